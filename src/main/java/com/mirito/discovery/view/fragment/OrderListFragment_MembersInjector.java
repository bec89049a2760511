/*
 * Sets the presenter field of an OrderListFragment from a Provider, as a Dagger MembersInjector.
 * injectMembers and the static injectPresenter make the same assignment, but only injectMembers
 * rejects a null fragment with a NullPointerException. Each call asks the provider again.
 */
package com.mirito.discovery.view.fragment;

import com.mirito.discovery.mvp.OrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListPresenter> provider;

  public OrderListFragment_MembersInjector(Provider<OrderListPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<OrderListFragment> create(Provider<OrderListPresenter> provider) {  
    return new OrderListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field must be reachable from this package for this direct assignment to compile.
    instance.presenter = provider.get();
  }

  public static void injectPresenter(OrderListFragment instance, Provider<OrderListPresenter> provider) {  
    instance.presenter = provider.get();
  }
}
