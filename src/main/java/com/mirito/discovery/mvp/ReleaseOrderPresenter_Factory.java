/*
 * Creates ReleaseOrderPresenter objects for Dagger. Each get() pulls an OrderApi from the
 * provider, builds a new presenter with it and runs the members injector over it, so no instance
 * is cached.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.http.services.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReleaseOrderPresenter_Factory implements Factory<ReleaseOrderPresenter> {
  private final MembersInjector<ReleaseOrderPresenter> membersInjector;
  private final Provider<OrderApi> provider;

  public ReleaseOrderPresenter_Factory(MembersInjector<ReleaseOrderPresenter> membersInjector, Provider<OrderApi> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ReleaseOrderPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ReleaseOrderPresenter(provider.get()));
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<ReleaseOrderPresenter> create(MembersInjector<ReleaseOrderPresenter> membersInjector, Provider<OrderApi> provider) {  
    return new ReleaseOrderPresenter_Factory(membersInjector, provider);
  }
}
