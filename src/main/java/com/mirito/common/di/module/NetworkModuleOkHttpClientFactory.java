package com.mirito.common.di.module;

import dagger.internal.d;
import dagger.internal.i;

import okhttp3.OkHttpClient;

/**
 * Each get() asks the module, which builds a new client. The static method does the same without a
 * provider.
 */
public final class NetworkModuleOkHttpClientFactory implements d<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModuleOkHttpClientFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    return i.a(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d<OkHttpClient> create(NetworkModule module) {
    return new NetworkModuleOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance) {
    return instance.provideOkHttpClient();
  }
}
