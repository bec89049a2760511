/*
 * Produces HomeApi by handing the Retrofit from its provider to NetworkModule.provideHomeApi and
 * rejecting a null result with a NullPointerException. Within DaggerAppComponent the Retrofit
 * comes from the cached provider, so HomeApi uses the same Retrofit as the other service APIs.
 */
package com.mirito.common.di.module;

import javax.inject.Provider;

import com.mirito.common.http.services.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Provides HomeApi from the Retrofit provider. get() calls the module every time and keeps no
 * instance.
 */
public final class NetworkModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHomeApiFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {  
    // A failure while building Retrofit surfaces from this get() before provideHomeApi runs.
    return Preconditions.checkNotNull(
        module.provideHomeApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Storing the provider rather than a Retrofit delays building the Retrofit until the first
   * get().
   */
  public static Factory<HomeApi> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideHomeApiFactory(module, retrofitProvider);
  }

  /**
   * This static path calls the module with a given Retrofit, skipping the provider.
   */
  public static HomeApi proxyProvideHomeApi(
      NetworkModule instance,
      Retrofit retrofit) {
    return instance.provideHomeApi(retrofit);
  }
}
