/*
 * Supplies UserInfoPresenter instances for Dagger. Each get() constructs a new presenter with a
 * UserApi from its provider and passes it through the members injector.
 */
package com.mirito.mine.view.settings;

import com.mirito.common.http.services.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;
  private final Provider<UserApi> userApiProvider;

  /**
   * These asserts fire only with assertions enabled. Otherwise null arguments are stored and fail
   * later, at get().
   */
  public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> membersInjector, Provider<UserApi> userApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }
  
  @Override
  public UserInfoPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoPresenter(userApiProvider.get()));
  }

  /**
   * Static way to build the factory from its two dependencies.
   */
  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector, Provider<UserApi> userApiProvider) {  
    return new UserInfoPresenter_Factory(membersInjector, userApiProvider);
  }
}
