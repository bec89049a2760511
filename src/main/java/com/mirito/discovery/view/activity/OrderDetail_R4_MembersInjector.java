/*
 * Puts a ReleaseOrderPresenter into OrderDetail_R4 by writing the field directly, which requires
 * it to stay non-private and in this package. Each call takes its own get(), so any sharing comes
 * from the provider.
 */
package com.mirito.discovery.view.activity;

import com.mirito.discovery.mvp.ReleaseOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetail_R4_MembersInjector implements MembersInjector<OrderDetail_R4> {
  private final Provider<ReleaseOrderPresenter> provider;

  public OrderDetail_R4_MembersInjector(Provider<ReleaseOrderPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<OrderDetail_R4> create(Provider<ReleaseOrderPresenter> provider) {  
    return new OrderDetail_R4_MembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderDetail_R4 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.releaseOrderPresenter = provider.get();
  }

  /**
   * Without a null check, a null instance fails on the field write.
   */
  public static void injectPresenter(OrderDetail_R4 instance, Provider<ReleaseOrderPresenter> provider) {  
    instance.releaseOrderPresenter = provider.get();
  }
}
