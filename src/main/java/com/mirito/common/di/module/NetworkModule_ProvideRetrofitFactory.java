/*
 * Combines the Retrofit.Builder and OkHttpClient bindings into the Retrofit binding by passing
 * both to NetworkModule.provideRetrofit. The component wraps this factory with DoubleCheck, so the
 * two providers are asked once and every service API built on Retrofit uses the result.
 */
package com.mirito.common.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.Retrofit.Builder;

/**
 * Builds Retrofit from the builder and client providers. get() calls the module each time and
 * keeps nothing itself.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {  
    // Asserts run only with assertions enabled. Otherwise null arguments pass through unchecked
    // here.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {  
    // Arguments are evaluated left to right, so the builder is obtained before the client. A
    // failure in either stops provideRetrofit from running, and a null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Providers are taken rather than values, so nothing is built until get() is first called.
   */
  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, builderProvider, clientProvider);
  }

  /**
   * Calls provideRetrofit directly with the given values, bypassing the providers.
   */
  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance,
      Builder builder,
      OkHttpClient client) {
    return instance.provideRetrofit(builder, client);
  }
}
