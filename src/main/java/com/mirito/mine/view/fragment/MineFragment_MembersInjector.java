package com.mirito.mine.view.fragment;

import com.mirito.mine.view.settings.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public MineFragment_MembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<UserInfoPresenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userInfoPresenter = presenterProvider.get();
  }

  public static void injectUserInfoPresenter(MineFragment instance, Provider<UserInfoPresenter> presenterProvider) {
    instance.userInfoPresenter = presenterProvider.get();
  }
}
