/*
 * Supplies ChangePasswordPresenter instances for Dagger. Each get() builds a new presenter around
 * the UserApi from its provider, then applies the members injector and returns the result.
 */
package com.mirito.mine.view.settings;

import com.mirito.common.http.services.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> membersInjector;
  private final Provider<UserApi> userApiProvider;

  /**
   * The assert checks run only when assertions are enabled. Otherwise nulls pass through until
   * get() is called.
   */
  public ChangePasswordPresenter_Factory(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<UserApi> userApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }
  
  @Override
  public ChangePasswordPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ChangePasswordPresenter(userApiProvider.get()));
  }

  /**
   * Static way to build the factory from its two dependencies.
   */
  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> membersInjector, Provider<UserApi> userApiProvider) {  
    return new ChangePasswordPresenter_Factory(membersInjector, userApiProvider);
  }
}
