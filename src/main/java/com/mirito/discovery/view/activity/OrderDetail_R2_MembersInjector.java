/*
 * Injects the release order presenter into OrderDetail_R2: a single injector from create or the
 * constructor handles every instance given to injectMembers, while the static form takes its
 * provider as an argument each time.
 */
package com.mirito.discovery.view.activity;

import com.mirito.discovery.mvp.ReleaseOrderPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets releaseOrderPresenter on OrderDetail_R2 from the provider on each call. The field must stay
 * non-private and in this package.
 */
public final class OrderDetail_R2_MembersInjector implements MembersInjector<OrderDetail_R2> {
  private final Provider<ReleaseOrderPresenter> modelProvider;

  public OrderDetail_R2_MembersInjector(Provider<ReleaseOrderPresenter> modelProvider) {
    // Effective only with assertions enabled; without them a null provider surfaces later, at
    // get().
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(OrderDetail_R2 instance) {
    // Fails fast on null before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.releaseOrderPresenter = modelProvider.get();
  }

  public static MembersInjector<OrderDetail_R2> create(Provider<ReleaseOrderPresenter> modelProvider) {
    return new OrderDetail_R2_MembersInjector(modelProvider);
  }

  /**
   * This static form has no null check, so a null instance fails on the field write.
   */
  public static void injectMembers(OrderDetail_R2 instance, Provider<ReleaseOrderPresenter> modelProvider) {
    instance.releaseOrderPresenter = modelProvider.get();
  }
}
