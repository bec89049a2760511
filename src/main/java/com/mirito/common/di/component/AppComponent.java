/*
 * Application-wide singleton Dagger component built from AppModule and NetworkModule; its
 * provision methods expose the context, resources and Retrofit service interfaces, so dependent
 * components such as ActivityComponent can inject them.
 */
package com.mirito.common.di.component;

import android.content.Context;
import android.content.res.Resources;

import com.mirito.common.di.module.AppModule;
import com.mirito.common.di.module.NetworkModule;
import com.mirito.common.http.services.ApiEndpoints;
import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.FinanceApi;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.http.services.OrderApi;
import com.mirito.common.http.services.UserApi;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 应用组件
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {

    Context context();

    Resources resources();

    OrderApi orderApi();

    ApiEndpoints apiEndpoints();

    UserApi userApi();

    HomeApi homeApi();

    FinanceApi financeApi();

    // Unlike the other services, this one comes from its own Retrofit and client built in
    // NetworkModule.
    FileDownloadApi fileDownloadApi();

}
