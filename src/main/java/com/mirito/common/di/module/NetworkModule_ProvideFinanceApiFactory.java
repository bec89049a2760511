/*
 * Produces FinanceApi by taking a Retrofit from its provider, passing it to
 * NetworkModule.provideFinanceApi and checking that the result is not null. In DaggerAppComponent
 * the Retrofit provider is the cached one, so FinanceApi shares its Retrofit and OkHttpClient with
 * the other service APIs.
 */
package com.mirito.common.di.module;

import javax.inject.Provider;

import com.mirito.common.http.services.FinanceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Provides FinanceApi from the Retrofit provider. get() calls the module every time and holds no
 * instance.
 */
public final class NetworkModule_ProvideFinanceApiFactory implements Factory<FinanceApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFinanceApiFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FinanceApi get() {  
    // The Retrofit is fetched on every get(). The component wraps this factory in DoubleCheck, so
    // in practice that happens once.
    return Preconditions.checkNotNull(
        module.provideFinanceApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAppComponent.initialize calls this with the cached Retrofit provider.
   */
  public static Factory<FinanceApi> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFinanceApiFactory(module, retrofitProvider);
  }

  /**
   * This static path calls the module with a given Retrofit, skipping the provider.
   */
  public static FinanceApi proxyProvideFinanceApi(
      NetworkModule instance,
      Retrofit retrofit) {
    return instance.provideFinanceApi(retrofit);
  }
}
