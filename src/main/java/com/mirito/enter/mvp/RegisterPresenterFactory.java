package com.mirito.enter.mvp;

import com.mirito.common.http.services.HomeApi;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements dagger.internal.d {
  private final dagger.b<RegisterPresenter> membersInjector;
  private final Provider<HomeApi> serviceProvider;

  public RegisterPresenterFactory(
      dagger.b<RegisterPresenter> membersInjector, Provider<HomeApi> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public RegisterPresenter get() {
    return dagger.internal.h.a(
        membersInjector, new RegisterPresenter(serviceProvider.b()));
  }

  public static dagger.internal.d<RegisterPresenter> create(
      dagger.b<RegisterPresenter> membersInjector, Provider<HomeApi> serviceProvider) {
    return new RegisterPresenterFactory(membersInjector, serviceProvider);
  }
}
