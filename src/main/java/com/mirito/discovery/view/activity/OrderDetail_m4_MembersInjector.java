/*
 * Fills OrderDetail_m4's MortgageOrderPresenter field by direct assignment, so the field must stay
 * non-private and in this package. Each call takes a fresh get(), and any sharing across instances
 * comes from the provider.
 */
package com.mirito.discovery.view.activity;

import com.mirito.discovery.mvp.MortgageOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetail_m4_MembersInjector implements MembersInjector<OrderDetail_m4> {
  private final Provider<MortgageOrderPresenter> provider;

  public OrderDetail_m4_MembersInjector(Provider<MortgageOrderPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<OrderDetail_m4> create(Provider<MortgageOrderPresenter> provider) {  
    return new OrderDetail_m4_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderDetail_m4 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mortgageOrderPresenter = provider.get();
  }

  /**
   * No null check, so a null instance fails on the field write.
   */
  public static void injectPresenter(OrderDetail_m4 instance, Provider<MortgageOrderPresenter> provider) {  
    instance.mortgageOrderPresenter = provider.get();
  }
}
