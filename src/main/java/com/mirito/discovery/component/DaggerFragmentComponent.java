/*
 * Builds fragment injectors over a single OrderApi source. The Builder supplies AppComponent, and
 * initialize turns its orderApi into a provider, feeds that to three presenter factories and hands
 * each factory to the fragment injectors that need it. DiscoveryFragment gets OrderCountPresenter,
 * both order list fragments share the OrderListPresenter provider, and the message and notice list
 * fragments share the MessagePresenter provider. Every get on those presenter providers constructs
 * a new presenter, as their factories show.
 */
package com.mirito.discovery.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.http.services.OrderApi;
import com.mirito.discovery.mvp.MessagePresenter;
import com.mirito.discovery.mvp.MessagePresenter_Factory;
import com.mirito.discovery.mvp.OrderCountPresenter;
import com.mirito.discovery.mvp.OrderCountPresenter_Factory;
import com.mirito.discovery.mvp.OrderListPresenter;
import com.mirito.discovery.mvp.OrderListPresenter_Factory;
import com.mirito.discovery.view.fragment.DiscoveryFragment;
import com.mirito.discovery.view.fragment.DiscoveryFragment_MembersInjector;
import com.mirito.discovery.view.fragment.MessageListFragment;
import com.mirito.discovery.view.fragment.MessageListFragment_MembersInjector;
import com.mirito.discovery.view.fragment.NoticeListFragment;
import com.mirito.discovery.view.fragment.NoticeListFragment_MembersInjector;
import com.mirito.discovery.view.fragment.OrderListFragment;
import com.mirito.discovery.view.fragment.OrderListFragment2;
import com.mirito.discovery.view.fragment.OrderListFragment_MembersInjector;
import com.mirito.discovery.view.fragment.OrderListFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent. Providers and injectors are wired once in initialize, and each
 * inject overload forwards to one of them.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private MembersInjector<MessageListFragment> messageListFragmentInjector;

  /**
   * Each get calls appComponent.orderApi and rejects a null result with NullPointerException.
   */
  private Provider<OrderApi> apiServiceProvider;

  private Provider<OrderCountPresenter> orderCountPresenterProvider;

    private MembersInjector<OrderListFragment2> orderListFragment2Injector;

  private MembersInjector<DiscoveryFragment> discoveryFragmentInjector;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<OrderListFragment> orderListFragmentInjector;

    private MembersInjector<NoticeListFragment> noticeListFragmentInjector;

  /**
   * Private, so only Builder.build reaches it, after checking that an AppComponent was set.
   */
  private DaggerFragmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters, because create takes a field's value at the moment it is called.
   * apiServiceProvider is assigned before the presenter factories that receive it, and each
   * presenter provider before its injectors.
   */
  private void initialize(final Builder builder) {  

    this.apiServiceProvider = new Factory<OrderApi>() {
      // Captured once, so the provider keeps the AppComponent present at build time.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderApi get() {  
        return Preconditions.checkNotNull(appComponent.orderApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orderCountPresenterProvider =
        OrderCountPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

    this.discoveryFragmentInjector =
            DiscoveryFragment_MembersInjector.create(orderCountPresenterProvider);

    this.orderListPresenterProvider =
            OrderListPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

    this.orderListFragmentInjector =
            OrderListFragment_MembersInjector.create(orderListPresenterProvider);

    // OrderListFragment2 reuses the same presenter provider as OrderListFragment.
    this.orderListFragment2Injector =
            OrderListFragment2_MembersInjector.create(orderListPresenterProvider);

    this.messagePresenterProvider =
            MessagePresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

    this.messageListFragmentInjector =
            MessageListFragment_MembersInjector.create(messagePresenterProvider);

    // NoticeListFragment shares the MessagePresenter provider with MessageListFragment.
    this.noticeListFragmentInjector =
            NoticeListFragment_MembersInjector.create(messagePresenterProvider);

  }

  @Override
  public void inject(DiscoveryFragment fragment) {  
    discoveryFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MessageListFragment fragment) {
    messageListFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderListFragment fragment) {
    orderListFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderListFragment2 fragment) {
      orderListFragment2Injector.injectMembers(fragment);
  }

  @Override
  public void inject(NoticeListFragment fragment) {
      noticeListFragmentInjector.injectMembers(fragment);
  }

  /**
   * Needs exactly one dependency: build fails unless appComponent was called with a non-null
   * value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException when appComponent was not called first.
     */
    public FragmentComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {  
      // A null argument throws NullPointerException here, before build's own check.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
