/*
 * Produces UserApi by handing the Retrofit from its provider to NetworkModule.provideUserApi and
 * rejecting a null result with a NullPointerException. In DaggerAppComponent the provider is
 * cached, so UserApi is built on the same Retrofit as the other service APIs.
 */
package com.mirito.common.di.module;

import javax.inject.Provider;

import com.mirito.common.http.services.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Provides UserApi from the Retrofit provider. get() calls the module each time and keeps no
 * instance.
 */
public final class NetworkModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserApiFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {  
    // The Retrofit is fetched first, so an error while building it stops here before
    // provideUserApi is called.
    return Preconditions.checkNotNull(
        module.provideUserApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Storing a provider delays creating the Retrofit until the first get().
   */
  public static Factory<UserApi> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  /**
   * This static path calls the module with a given Retrofit, skipping the provider.
   */
  public static UserApi proxyProvideUserApi(
      NetworkModule instance,
      Retrofit retrofit) {
    return instance.provideUserApi(retrofit);
  }
}
