/*
 * Builds MortgageOrderPresenter instances for Dagger. Each get() asks the OrderApi provider for a
 * service, constructs a new presenter with it and passes that presenter through the members
 * injector before returning it, so nothing is cached here.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.http.services.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MortgageOrderPresenter_Factory implements Factory<MortgageOrderPresenter> {
  private final MembersInjector<MortgageOrderPresenter> membersInjector;
  private final Provider<OrderApi> provider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider is stored and
   * fails later in get().
   */
  public MortgageOrderPresenter_Factory(MembersInjector<MortgageOrderPresenter> membersInjector, Provider<OrderApi> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MortgageOrderPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MortgageOrderPresenter(provider.get()));
  }

  public static Factory<MortgageOrderPresenter> create(MembersInjector<MortgageOrderPresenter> membersInjector, Provider<OrderApi> provider) {  
    return new MortgageOrderPresenter_Factory(membersInjector, provider);
  }
}
