package com.mirito.common.di.module;

import javax.inject.Provider;

import com.mirito.common.http.services.HomeApi;

import dagger.internal.d;
import dagger.internal.i;

import retrofit2.Retrofit;

/**
 * Provides HomeApi from the Retrofit provider. get() calls the module every time and keeps no
 * instance.
 */
public final class NetworkModuleAuthServiceFactory implements d<HomeApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModuleAuthServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {  
    return i.a(
        module.provideAuthService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d<HomeApi> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModuleAuthServiceFactory(module, retrofitProvider);
  }

  /**
   * This static path calls the module with a given Retrofit, skipping the provider.
   */
  public static HomeApi proxyProvideAuthService(
      NetworkModule instance,
      Retrofit retrofit) {
    return instance.provideAuthService(retrofit);
  }
}
