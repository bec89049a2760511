/*
 * Assigns SettingActivity.appUpdatePresenter from a Provider as a Dagger MembersInjector. The
 * provider is fixed at construction and queried once per injection, so every injected activity
 * gets whatever that get() returns.
 */
package com.mirito.mine.view.activity;

import com.mirito.mine.view.settings.AppUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Stored once; each injection calls get() on it again.
   */
  private final Provider<AppUpdatePresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<AppUpdatePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails on the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<AppUpdatePresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Only this path rejects a null instance; injectAppUpdatePresenter dereferences it directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appUpdatePresenter = presenterProvider.get();
  }

  public static void injectAppUpdatePresenter(SettingActivity instance, Provider<AppUpdatePresenter> presenterProvider) {
    // Uses the provider passed in rather than a stored one, so it works without creating an
    // injector.
    instance.appUpdatePresenter = presenterProvider.get();
  }
}
