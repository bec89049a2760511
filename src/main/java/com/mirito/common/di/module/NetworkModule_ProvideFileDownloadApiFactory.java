/*
 * Produces FileDownloadApi by fetching a Retrofit.Builder from its provider and passing it to
 * NetworkModule.provideFileDownloadApi, without going through the Retrofit binding. In
 * DaggerAppComponent the builder provider is cached, so this uses the same Builder object that the
 * shared Retrofit is built from.
 */
package com.mirito.common.di.module;

import javax.inject.Provider;

import com.mirito.common.http.services.FileDownloadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit.Builder;

/**
 * Takes the builder provider, not Retrofit, so each get() makes the module build a separate
 * Retrofit and client.
 */
public final class NetworkModule_ProvideFileDownloadApiFactory implements Factory<FileDownloadApi> {
  private final NetworkModule module;

  private final Provider<Builder> builderProvider;

  public NetworkModule_ProvideFileDownloadApiFactory(
      NetworkModule module,
      Provider<Builder> builderProvider) {  
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public FileDownloadApi get() {  
    // A null API from the module becomes a NullPointerException here rather than a null return.
    return Preconditions.checkNotNull(
        module.provideFileDownloadApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory depends only on the builder binding, so it never asks the OkHttpClient binding for
   * anything.
   */
  public static Factory<FileDownloadApi> create(
      NetworkModule module,
      Provider<Builder> builderProvider) {
    return new NetworkModule_ProvideFileDownloadApiFactory(module, builderProvider);
  }

  /**
   * Calls the module with a given builder, skipping the provider.
   */
  public static FileDownloadApi proxyProvideFileDownloadApi(
      NetworkModule instance,
      Builder builder) {
    return instance.provideFileDownloadApi(builder);
  }
}
