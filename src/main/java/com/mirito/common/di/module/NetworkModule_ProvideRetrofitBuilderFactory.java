/*
 * Supplies the Retrofit.Builder binding from NetworkModule.provideRetrofitBuilder. A null builder
 * makes get() throw a NullPointerException.
 */
package com.mirito.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit.Builder;

/**
 * Each get() asks the module, which returns a new Retrofit.Builder. The static method does so
 * without a provider.
 */
public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Builder> {
  private final NetworkModule module;

  public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Builder get() {  
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Because DaggerAppComponent caches this factory, the Retrofit binding and the file download
   * binding receive one and the same Builder.
   */
  public static Factory<Builder> create(NetworkModule module) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Builder proxyProvideRetrofitBuilder(NetworkModule instance) {
    return instance.provideRetrofitBuilder();
  }
}
