/*
 * Declares one inject entry point for each of SettingActivity, RestPasswordActivity and
 * UserInfoActivity. It depends on AppComponent, which must be given to the builder before build().
 */
package com.mirito.mine.view.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.di.scope.ActivityScope;
import com.mirito.mine.view.activity.RestPasswordActivity;
import com.mirito.mine.view.activity.SettingActivity;
import com.mirito.mine.view.activity.UserInfoActivity;

import dagger.Component;

/**
 * The ActivityScope annotation ties any bindings scoped to ActivityScope to one instance of this
 * component.
 */
@ActivityScope
@Component(
    dependencies = AppComponent.class
)
public interface MineActivityComponent {
  void inject(SettingActivity settingActivity);

  void inject(RestPasswordActivity restPasswordActivity);

  void inject(UserInfoActivity userInfoActivity);
}
