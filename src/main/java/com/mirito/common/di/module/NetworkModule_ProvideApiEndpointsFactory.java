/*
 * Produces the ApiEndpoints service by fetching a Retrofit from its provider and passing it to
 * NetworkModule.provideApiEndpoints. In DaggerAppComponent the Retrofit provider is cached, so
 * every get() reuses one Retrofit. A null service fails with a NullPointerException.
 */
package com.mirito.common.di.module;

import javax.inject.Provider;

import com.mirito.common.http.services.ApiEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Provides ApiEndpoints from the Retrofit provider. get() calls the module on every request and
 * stores nothing.
 */
public final class NetworkModule_ProvideApiEndpointsFactory implements Factory<ApiEndpoints> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiEndpointsFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiEndpoints get() {  
    // retrofitProvider.get() runs first, so if building Retrofit throws, the module is never
    // called.
    return Preconditions.checkNotNull(
        module.provideApiEndpoints(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Taking a Provider instead of a Retrofit lets the Retrofit be built only when get() is first
   * called.
   */
  public static Factory<ApiEndpoints> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiEndpointsFactory(module, retrofitProvider);
  }

  /**
   * This static path calls the module with a given Retrofit, with no provider in between.
   */
  public static ApiEndpoints proxyProvideApiEndpoints(
      NetworkModule instance,
      Retrofit retrofit) {
    return instance.provideApiEndpoints(retrofit);
  }
}
