/*
 * Supplies RedFlagPresenter objects to DaggerActivityComponent, where they feed the
 * MessageCenterActivity injector. get builds a new presenter from the OrderApi its provider
 * returns and runs the members injector on it, so no presenter is reused across calls.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.http.services.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Description: 红点 Factory
 * <p>
 */

public final class RedFlagPresenter_Factory implements Factory<RedFlagPresenter> {
    private final MembersInjector<RedFlagPresenter> membersInjector;

    private final Provider<OrderApi> apiServiceProvider;

    public RedFlagPresenter_Factory(
            MembersInjector<RedFlagPresenter> membersInjector, Provider<OrderApi> apiServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RedFlagPresenter get() {
        // With the noOp injector that DaggerActivityComponent passes, injectMembers returns the
        // new presenter untouched.
        return MembersInjectors.injectMembers(
                membersInjector, new RedFlagPresenter(apiServiceProvider.get()));
    }

    public static Factory<RedFlagPresenter> create(
            MembersInjector<RedFlagPresenter> membersInjector, Provider<OrderApi> apiServiceProvider) {
        return new RedFlagPresenter_Factory(membersInjector, apiServiceProvider);
    }
}
