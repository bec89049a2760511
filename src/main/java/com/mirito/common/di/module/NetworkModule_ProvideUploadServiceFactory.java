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
public final class NetworkModule_ProvideUploadServiceFactory implements Factory<FileDownloadApi> {
  private final NetworkModule module;

  private final Provider<Builder> builderProvider;

  public NetworkModule_ProvideUploadServiceFactory(
      NetworkModule module,
      Provider<Builder> builderProvider) {  
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public FileDownloadApi get() {  
    return Preconditions.checkNotNull(
        module.provideUploadService(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileDownloadApi> create(
      NetworkModule module,
      Provider<Builder> builderProvider) {
    return new NetworkModule_ProvideUploadServiceFactory(module, builderProvider);
  }

  /**
   * Calls the module with a given builder, skipping the provider.
   */
  public static FileDownloadApi proxyProvideUploadService(
      NetworkModule instance,
      Builder builder) {
    return instance.provideUploadService(builder);
  }
}
