/*
 * Wires the application-wide object graph. Each binding's factory is wrapped with DoubleCheck, so
 * every provision method returns one shared instance per component. The Retrofit binding combines
 * the Retrofit.Builder and OkHttpClient bindings, and ApiEndpoints plus the order, user, home and
 * finance APIs are created from that shared Retrofit, while the file download API is built from
 * the builder binding instead. Nothing is created until a provision method is first called.
 */
package com.mirito.common.di.component;

import android.content.Context;
import android.content.res.Resources;

import com.mirito.common.di.module.AppModule;
import com.mirito.common.di.module.AppModule_GetContextFactory;
import com.mirito.common.di.module.AppModule_ProvideResourcesFactory;
import com.mirito.common.di.module.NetworkModule;
import com.mirito.common.di.module.NetworkModule_ProvideOrderApiFactory;
import com.mirito.common.di.module.NetworkModule_ProvideHomeApiFactory;
import com.mirito.common.di.module.NetworkModule_ProvideFinanceApiFactory;
import com.mirito.common.di.module.NetworkModule_ProvideApiEndpointsFactory;
import com.mirito.common.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.mirito.common.di.module.NetworkModule_ProvideRetrofitBuilderFactory;
import com.mirito.common.di.module.NetworkModule_ProvideRetrofitFactory;
import com.mirito.common.di.module.NetworkModule_ProvideFileDownloadApiFactory;
import com.mirito.common.di.module.NetworkModule_ProvideUserApiFactory;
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
  /**
   * Every provider is cached, so each holds at most one instance for the component's lifetime.
   * They are assigned once in initialize and never change.
   */
  private Provider<Context> contextProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderApi> orderApiProvider;

  private Provider<ApiEndpoints> apiEndpointsProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<HomeApi> homeApiProvider;

  private Provider<FinanceApi> financeApiProvider;

  private Provider<FileDownloadApi> fileDownloadApiProvider;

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
    // DoubleCheck.provider synchronizes the first get() and returns that same result afterwards.
    // As a result, the module's method runs at most once per binding, even when several threads
    // ask at the same time.
    this.contextProvider = DoubleCheck.provider(AppModule_GetContextFactory.create(builder.appModule));

    this.resourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));

    // This provider is cached like the rest, so the Retrofit binding and the file download binding
    // receive the same Retrofit.Builder object.
    this.retrofitBuilderProvider =
      DoubleCheck.provider(NetworkModule_ProvideRetrofitBuilderFactory.create(builder.networkModule));

    this.okHttpClientProvider =
      DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));

    // The first retrofitProvider.get() pulls the builder and the client from their providers and
    // hands both to the module. Later calls return that Retrofit without asking the builder or
    // client providers again.
    this.retrofitProvider =
      DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(
          builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));

    // Each service provider calls retrofitProvider.get(), so all of them share one Retrofit and
    // therefore one OkHttpClient. For example, orderApi() and userApi() both use the Retrofit made
    // by whichever of them is called first.
    this.orderApiProvider =
      DoubleCheck.provider(NetworkModule_ProvideOrderApiFactory.create(builder.networkModule, retrofitProvider));

    this.apiEndpointsProvider =
      DoubleCheck.provider(NetworkModule_ProvideApiEndpointsFactory.create(builder.networkModule, retrofitProvider));

    this.userApiProvider =
      DoubleCheck.provider(NetworkModule_ProvideUserApiFactory.create(builder.networkModule, retrofitProvider));

    this.homeApiProvider =
      DoubleCheck.provider(NetworkModule_ProvideHomeApiFactory.create(builder.networkModule, retrofitProvider));

    this.financeApiProvider =
      DoubleCheck.provider(NetworkModule_ProvideFinanceApiFactory.create(builder.networkModule, retrofitProvider));

    // The download API takes the builder binding rather than the shared Retrofit, so it gets a
    // Retrofit and OkHttpClient of its own.
    this.fileDownloadApiProvider =
      DoubleCheck.provider(NetworkModule_ProvideFileDownloadApiFactory.create(builder.networkModule, retrofitBuilderProvider));
  }

  @Override
  public Context context() {
    // Each accessor returns the cached instance. The first call creates that instance and any
    // bindings it depends on.
    return contextProvider.get();
  }

  @Override
  public Resources resources() {
    return resourcesProvider.get();
  }

  @Override
  public OrderApi orderApi() {
    // For example, the first orderApi() call creates the builder, the client, the Retrofit and the
    // OrderApi, in that order. A later homeApi() call reuses that Retrofit and creates only the
    // HomeApi.
    return orderApiProvider.get();
  }

  @Override
  public ApiEndpoints apiEndpoints() {
    return apiEndpointsProvider.get();
  }

  @Override
  public UserApi userApi() {
    return userApiProvider.get();
  }

  @Override
  public HomeApi homeApi() {
    return homeApiProvider.get();
  }

  @Override
  public FinanceApi financeApi() {
    return financeApiProvider.get();
  }

  @Override
  public FileDownloadApi fileDownloadApi() {
    // Calling this creates at most the Retrofit.Builder binding, never the shared Retrofit or
    // OkHttpClient bindings.
    return fileDownloadApiProvider.get();
  }

  public static final class Builder {
    /**
     * Both modules stay null until set, and build() fills in only networkModule.
     */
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
      // Leaving out App's networkModule(new NetworkModule()) call would give the same kind of
      // module.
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
