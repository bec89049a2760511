/*
 * Produces OrderApi by handing the Retrofit from its provider to NetworkModule.provideOrderApi and
 * rejecting a null result with a NullPointerException. Inside DaggerAppComponent that provider is
 * cached, so OrderApi uses the same Retrofit and client as the other service APIs.
 */
package com.mirito.common.di.module;

import javax.inject.Provider;

import com.mirito.common.http.services.OrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Provides OrderApi from the Retrofit provider. get() calls the module every time and keeps no
 * instance.
 */
public final class NetworkModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOrderApiFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApi get() {  
    // The Retrofit is obtained before the module runs, so an exception while building it
    // propagates from here.
    return Preconditions.checkNotNull(
        module.provideOrderApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Taking the provider rather than a Retrofit means nothing is built until get() is first called.
   */
  public static Factory<OrderApi> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOrderApiFactory(module, retrofitProvider);
  }

  /**
   * This static path calls the module with a given Retrofit, skipping the provider.
   */
  public static OrderApi proxyProvideOrderApi(
      NetworkModule instance,
      Retrofit retrofit) {
    return instance.provideOrderApi(retrofit);
  }
}
