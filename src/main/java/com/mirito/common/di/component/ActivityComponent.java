/*
 * Dagger component for activity-scoped objects; it takes its bindings from AppComponent and
 * injects them into H5WebActivity.
 */
package com.mirito.common.di.component;

import com.mirito.common.di.scope.ActivityScope;
import com.mirito.common.h5web.H5WebActivity;

import dagger.Component;

/**
 * 页面组件
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    void inject(H5WebActivity webActivity);

}
