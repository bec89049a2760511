/*
 * Sets OrderListFragment2's presenter field to an OrderListPresenter by direct assignment, so the
 * field must stay non-private and in this package. Every injection takes a fresh get(), so whether
 * fragments share one presenter depends on the provider.
 */
package com.mirito.discovery.view.fragment;

import com.mirito.discovery.mvp.OrderListPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrderListFragment2_MembersInjector implements MembersInjector<OrderListFragment2> {
  private final Provider<OrderListPresenter> presenterProvider;

  public OrderListFragment2_MembersInjector(Provider<OrderListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderListFragment2> create(Provider<OrderListPresenter> presenterProvider) {  
    return new OrderListFragment2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check, so a null fragment fails on the field write.
   */
  public static void injectPresenter(OrderListFragment2 instance, Provider<OrderListPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
