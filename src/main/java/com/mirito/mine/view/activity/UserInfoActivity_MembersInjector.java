/*
 * Assigns UserInfoActivity.agentInfoPresenter from a Provider as a Dagger MembersInjector. It does
 * so either through injectMembers, which rejects a null activity, or through the static
 * injectAgentInfoPresenter, which takes its own provider and skips that check.
 */
package com.mirito.mine.view.activity;

import com.mirito.mine.view.settings.AgentInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<AgentInfoPresenter> presenterProvider;

  public UserInfoActivity_MembersInjector(Provider<AgentInfoPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails on the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Does the same as the constructor, but gives callers a factory method typed as MembersInjector.
   */
  public static MembersInjector<UserInfoActivity> create(Provider<AgentInfoPresenter> presenterProvider) {
    return new UserInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that gives a shared presenter depends on the
    // provider.
    instance.agentInfoPresenter = presenterProvider.get();
  }

  public static void injectAgentInfoPresenter(UserInfoActivity instance, Provider<AgentInfoPresenter> presenterProvider) {
    // The instance reference is checked only after the right side is evaluated, so a null instance
    // throws a NullPointerException after get() has already run.
    instance.agentInfoPresenter = presenterProvider.get();
  }
}
