package com.mirito.common.di.component;

import android.content.Context;
import android.content.res.Resources;

import com.mirito.common.di.module.AppModule;
import com.mirito.common.di.module.AppModule_GetContextFactory;
import com.mirito.common.di.module.AppModule_ProvideResourcesFactory;
import com.mirito.common.di.module.NetworkModule;
import com.mirito.common.di.module.NetworkModule_ProvideApiServiceFactory;
import com.mirito.common.di.module.NetworkModule_ProvideAuthServiceFactory;
import com.mirito.common.di.module.NetworkModule_ProvideCacheServiceFactory;
import com.mirito.common.di.module.NetworkModule_ProvideDataServiceFactory;
import com.mirito.common.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.mirito.common.di.module.NetworkModule_ProvideRetrofitBuilderFactory;
import com.mirito.common.di.module.NetworkModule_ProvideRetrofitFactory;
import com.mirito.common.di.module.NetworkModule_ProvideUploadServiceFactory;
import com.mirito.common.di.module.NetworkModule_ProvideUserServiceFactory;
import com.mirito.common.http.services.ApiEndpoints;
import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.FinanceApi;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.http.services.OrderApi;
import com.mirito.common.http.services.UserApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each binding is a provider created once in initialize. Every provision method just asks its
 * provider.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderApi> apiServiceProvider;

  private Provider<ApiEndpoints> dataServiceProvider;

  private Provider<UserApi> userServiceProvider;

  private Provider<HomeApi> authServiceProvider;

  private Provider<FinanceApi> cacheServiceProvider;

  private Provider<FileDownloadApi> uploadServiceProvider;

  /**
   * The assert runs only when assertions are enabled. build() has already checked the modules.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set AppModule before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. retrofitProvider takes the builder and client providers, and the service
   * providers take retrofitProvider, so each must be assigned before it is passed on.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = DoubleCheck.provider(AppModule_GetContextFactory.create(builder.appModule));

    this.resourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));

    this.retrofitBuilderProvider =
      DoubleCheck.provider(NetworkModule_ProvideRetrofitBuilderFactory.create(builder.networkModule));

    this.okHttpClientProvider =
      DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));

    this.retrofitProvider =
      DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(
          builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));

    this.apiServiceProvider =
      DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(builder.networkModule, retrofitProvider));

    this.dataServiceProvider =
      DoubleCheck.provider(NetworkModule_ProvideDataServiceFactory.create(builder.networkModule, retrofitProvider));

    this.userServiceProvider =
      DoubleCheck.provider(NetworkModule_ProvideUserServiceFactory.create(builder.networkModule, retrofitProvider));

    this.authServiceProvider =
      DoubleCheck.provider(NetworkModule_ProvideAuthServiceFactory.create(builder.networkModule, retrofitProvider));

    this.cacheServiceProvider =
      DoubleCheck.provider(NetworkModule_ProvideCacheServiceFactory.create(builder.networkModule, retrofitProvider));

    // The upload service takes the builder binding rather than the shared Retrofit, so it gets a
    // Retrofit and OkHttpClient of its own.
    this.uploadServiceProvider =
      DoubleCheck.provider(NetworkModule_ProvideUploadServiceFactory.create(builder.networkModule, retrofitBuilderProvider));
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Resources resources() {
    return resourcesProvider.get();
  }

  @Override
  public OrderApi apiService() {
    return apiServiceProvider.get();
  }

  @Override
  public ApiEndpoints dataService() {
    return dataServiceProvider.get();
  }

  @Override
  public UserApi userService() {
    return userServiceProvider.get();
  }

  @Override
  public HomeApi authService() {
    return authServiceProvider.get();
  }

  @Override
  public FinanceApi cacheService() {
    return cacheServiceProvider.get();
  }

  @Override
  public FileDownloadApi uploadService() {
    return uploadServiceProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;
    
    private Builder() {
    }
    
    /**
     * AppModule must be supplied because its only constructor takes a Context. NetworkModule is
     * created here when not set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }
    
    /**
     * Setters return the builder so calls can be chained before build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
    
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
