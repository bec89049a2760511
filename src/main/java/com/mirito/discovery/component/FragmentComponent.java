/*
 * Declares the fragment-level injector that depends on AppComponent. Each overload fills one
 * fragment's injected members through DaggerFragmentComponent, so a new fragment type needs both
 * an overload here and an override there.
 */
package com.mirito.discovery.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.di.scope.FragmentScope;
import com.mirito.discovery.view.fragment.DiscoveryFragment;
import com.mirito.discovery.view.fragment.MessageListFragment;
import com.mirito.discovery.view.fragment.NoticeListFragment;
import com.mirito.discovery.view.fragment.OrderListFragment;
import com.mirito.discovery.view.fragment.OrderListFragment2;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface FragmentComponent {

    void inject(DiscoveryFragment discoveryFragment);
    void inject(MessageListFragment messageListFragment);
    void inject(OrderListFragment orderListFragment);
    void inject(NoticeListFragment noticeListFragment);
    void inject(OrderListFragment2 orderListFragment2);
}
