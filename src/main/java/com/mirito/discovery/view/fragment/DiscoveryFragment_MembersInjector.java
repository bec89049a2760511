/*
 * Fills DiscoveryFragment's presenter field with an OrderCountPresenter by direct assignment, so
 * the field must stay non-private and in this package. Each injection takes a fresh get(), leaving
 * sharing to the provider.
 */
package com.mirito.discovery.view.fragment;

import com.mirito.discovery.mvp.OrderCountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  private final Provider<OrderCountPresenter> provider;

  public DiscoveryFragment_MembersInjector(Provider<OrderCountPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DiscoveryFragment> create(Provider<OrderCountPresenter> provider) {  
    return new DiscoveryFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  /**
   * No null check, so a null fragment fails on the field write.
   */
  public static void injectPresenter(DiscoveryFragment instance, Provider<OrderCountPresenter> provider) {  
    instance.presenter = provider.get();
  }
}
