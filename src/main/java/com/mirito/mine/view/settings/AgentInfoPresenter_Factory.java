/*
 * Builds AgentInfoPresenter instances for Dagger. Each get() takes a fresh UserApi from its
 * provider, constructs a new presenter, then passes it through the members injector before
 * returning it.
 */
package com.mirito.mine.view.settings;

import com.mirito.common.http.services.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AgentInfoPresenter_Factory implements Factory<AgentInfoPresenter> {
  private final MembersInjector<AgentInfoPresenter> membersInjector;
  private final Provider<UserApi> userApiProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise
   * nulls are stored as given and fail later, at get().
   */
  public AgentInfoPresenter_Factory(MembersInjector<AgentInfoPresenter> membersInjector, Provider<UserApi> userApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
  }
  
  @Override
  public AgentInfoPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AgentInfoPresenter(userApiProvider.get()));
  }

  public static Factory<AgentInfoPresenter> create(
      MembersInjector<AgentInfoPresenter> membersInjector, Provider<UserApi> userApiProvider) {  
    return new AgentInfoPresenter_Factory(membersInjector, userApiProvider);
  }
}
