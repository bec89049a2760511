/*
 * Supplies OrderListPresenter to Dagger. Every get() creates a fresh presenter from the OrderApi
 * provider and runs the members injector on it before handing it out.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.http.services.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> membersInjector;
  private final Provider<OrderApi> provider;

  /**
   * Non-null arguments are only asserted, and Java skips asserts unless assertions are enabled.
   */
  public OrderListPresenter_Factory(MembersInjector<OrderListPresenter> membersInjector, Provider<OrderApi> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public OrderListPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OrderListPresenter(provider.get()));
  }

  public static Factory<OrderListPresenter> create(MembersInjector<OrderListPresenter> membersInjector, Provider<OrderApi> provider) {  
    return new OrderListPresenter_Factory(membersInjector, provider);
  }
}
