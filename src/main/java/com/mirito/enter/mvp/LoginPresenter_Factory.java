/*
 * Builds a new LoginPresenter on every get(). It first calls the constructor with a HomeApi taken
 * from the provider, then runs the members injector over the new object and returns it. Anything
 * the injector sets is therefore still unset while the constructor runs.
 */
package com.mirito.enter.mvp;

import com.mirito.common.http.services.HomeApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<HomeApi> serviceProvider;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector, Provider<HomeApi> serviceProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LoginPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(serviceProvider.get()));
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<HomeApi> serviceProvider) {  
    return new LoginPresenter_Factory(membersInjector, serviceProvider);
  }
}
