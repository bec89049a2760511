/*
 * Creates a fresh RegisterPresenter on each get() from a HomeApi provider, then applies the
 * members injector to it before returning it.
 */
package com.mirito.enter.mvp;

import com.mirito.common.http.services.HomeApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;
  private final Provider<HomeApi> serviceProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector, Provider<HomeApi> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Construction comes first, so the constructor sees only the HomeApi and anything the members
    // injector sets is assigned afterwards. MembersInjectors.injectMembers hands back the same
    // instance it injected.
    return MembersInjectors.injectMembers(
        membersInjector, new RegisterPresenter(serviceProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector, Provider<HomeApi> serviceProvider) {
    return new RegisterPresenter_Factory(membersInjector, serviceProvider);
  }
}
