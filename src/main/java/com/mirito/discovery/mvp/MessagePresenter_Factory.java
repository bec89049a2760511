/*
 * Creates MessagePresenter objects for DaggerFragmentComponent. get asks the OrderApi provider for
 * a service, constructs a new presenter with it, and runs the members injector on that presenter
 * before returning it.
 */
package com.mirito.discovery.mvp;

import com.mirito.common.http.services.OrderApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    private final MembersInjector<MessagePresenter> membersInjector;

    private final Provider<OrderApi> apiServiceProvider;

    public MessagePresenter_Factory(
            MembersInjector<MessagePresenter> membersInjector, Provider<OrderApi> apiServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public MessagePresenter get() {
        // MembersInjectors.injectMembers returns the same instance it injected. With the noOp
        // injector that DaggerFragmentComponent passes, nothing is set on it.
        return MembersInjectors.injectMembers(
                membersInjector, new MessagePresenter(apiServiceProvider.get()));
    }

    public static Factory<MessagePresenter> create(
            MembersInjector<MessagePresenter> membersInjector, Provider<OrderApi> apiServiceProvider) {
        return new MessagePresenter_Factory(membersInjector, apiServiceProvider);
    }
}
