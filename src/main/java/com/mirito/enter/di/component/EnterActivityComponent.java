/*
 * Declares the activity-scoped injection entry points for the login, register and main screens. It
 * draws its HTTP services from AppComponent and lists EnterModule as its module.
 */
package com.mirito.enter.di.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.di.scope.ActivityScope;
import com.mirito.enter.di.module.EnterModule;
import com.mirito.enter.view.activity.LoginActivity;
import com.mirito.enter.view.activity.MainActivity;
import com.mirito.enter.view.activity.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EnterModule.class, dependencies = AppComponent.class)
public interface EnterActivityComponent {
    void injectMainActivity(MainActivity activity);

    void injectLoginActivity(LoginActivity activity);

    void injectRegisterActivity(RegisterActivity activity);
}
