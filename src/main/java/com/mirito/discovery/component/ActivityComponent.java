/*
 * Declares the activity-level injector that depends on AppComponent. Each inject overload takes
 * one screen and fills its injected members from objects built on top of AppComponent.
 * DaggerActivityComponent implements it, so a new screen needs an overload here and a matching
 * override there.
 */
package com.mirito.discovery.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.di.scope.ActivityScope;
import com.mirito.discovery.view.activity.FirstModuleActivity;
import com.mirito.discovery.view.activity.ImagePhotoActivity;
import com.mirito.discovery.view.activity.MessageCenterActivity;
import com.mirito.discovery.view.activity.MortgageOrderActivity;
import com.mirito.discovery.view.activity.OrderDetail_R1;
import com.mirito.discovery.view.activity.OrderDetail_R2;
import com.mirito.discovery.view.activity.OrderDetail_R3_1;
import com.mirito.discovery.view.activity.OrderDetail_R3_2;
import com.mirito.discovery.view.activity.OrderDetail_R4;
import com.mirito.discovery.view.activity.OrderDetail_m1;
import com.mirito.discovery.view.activity.OrderDetail_m2;
import com.mirito.discovery.view.activity.OrderDetail_m3_1;
import com.mirito.discovery.view.activity.OrderDetail_m3_2;
import com.mirito.discovery.view.activity.OrderDetail_m4;
import com.mirito.discovery.view.activity.ReleaseOrderActivity;

import dagger.Component;

/**
 * The scope annotation marks the component, but DaggerActivityComponent wraps none of its
 * providers in a caching layer.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    /**
     * In DaggerActivityComponent these first three screens, and ImagePhotoActivity, get a no-op
     * injector, so injecting them sets nothing.
     */
    void inject(FirstModuleActivity activity);
    void inject(MortgageOrderActivity activity);
    void inject(ReleaseOrderActivity activity);

    //m
    void inject(OrderDetail_m1 activity);
    void inject(OrderDetail_m2 activity);
    void inject(OrderDetail_m3_1 activity);
    void inject(OrderDetail_m3_2 activity);
    void inject(OrderDetail_m4 activity);

    void inject(ImagePhotoActivity activity);

    //R
    void inject(OrderDetail_R1 activity);
    void inject(OrderDetail_R2 activity);
    void inject(OrderDetail_R3_1 activity);
    void inject(OrderDetail_R3_2 activity);
    void inject(OrderDetail_R4 activity);
    //消息通知
    void inject(MessageCenterActivity activity);
}
