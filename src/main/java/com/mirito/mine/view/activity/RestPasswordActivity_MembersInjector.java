/*
 * Fills RestPasswordActivity.changePasswordPresenter from a Provider, as a Dagger MembersInjector.
 * injectMembers and the static injectChangePasswordPresenter make the same assignment. A new get()
 * is made on every injection, so one injector can serve many activities.
 */
package com.mirito.mine.view.activity;

import com.mirito.mine.view.settings.ChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestPasswordActivity_MembersInjector implements MembersInjector<RestPasswordActivity> {
  /**
   * Kept for the injector's whole life and never replaced after construction.
   */
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public RestPasswordActivity_MembersInjector(Provider<ChangePasswordPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is accepted here
    // and fails later on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestPasswordActivity> create(Provider<ChangePasswordPresenter> presenterProvider) {
    return new RestPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RestPasswordActivity instance) {
    // injectMembers rejects a null instance; the static injectChangePasswordPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.changePasswordPresenter = presenterProvider.get();
  }

  public static void injectChangePasswordPresenter(RestPasswordActivity instance, Provider<ChangePasswordPresenter> presenterProvider) {
    // Lets a caller inject with a provider other than a stored one. A null instance fails with a
    // NullPointerException on the field assignment.
    instance.changePasswordPresenter = presenterProvider.get();
  }
}
