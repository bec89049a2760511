/*
 * Supplies OrderCountPresenter objects to the DiscoveryFragment injector in
 * DaggerFragmentComponent. Each get fetches an OrderApi from its provider, constructs a new
 * presenter with it and runs the members injector on that presenter.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.http.services.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Description: 订单数量 Factory
 * <p>
 */

public final class OrderCountPresenter_Factory implements Factory<OrderCountPresenter> {
    private final MembersInjector<OrderCountPresenter> membersInjector;

    private final Provider<OrderApi> apiServiceProvider;

    public OrderCountPresenter_Factory(
            MembersInjector<OrderCountPresenter> membersInjector, Provider<OrderApi> apiServiceProvider) {
        // These asserts run only when assertions are enabled. With them off, a null argument is
        // stored here and fails later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public OrderCountPresenter get() {
        return MembersInjectors.injectMembers(
            membersInjector, new OrderCountPresenter(apiServiceProvider.get()));
    }

    public static Factory<OrderCountPresenter> create(
            MembersInjector<OrderCountPresenter> membersInjector, Provider<OrderApi> apiServiceProvider) {
        return new OrderCountPresenter_Factory(membersInjector, apiServiceProvider);
    }

}
