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
 * inject overload forwards to one of them. Field names do not follow the types:
 * homeFragmentInjector injects OrderListFragment, and messageFragmentInjector injects
 * NoticeListFragment.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private MembersInjector<MessageListFragment> messageListFragmentInjector;

  private Provider<OrderApi> apiServiceProvider;

  private Provider<OrderCountPresenter> orderCountPresenterProvider;

    private MembersInjector<OrderListFragment2> contentFragmentInjector;

  private MembersInjector<DiscoveryFragment> discoveryFragmentInjector;

  private Provider<OrderListPresenter> homePresenterProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<OrderListFragment> homeFragmentInjector;

    private MembersInjector<NoticeListFragment> messageFragmentInjector;

  private DaggerFragmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Same ordering rule as the activity component. apiServiceProvider comes first, then each
   * presenter provider, then the injectors that take it.
   */
  private void initialize(final Builder builder) {  

    this.apiServiceProvider = new Factory<OrderApi>() {
      private final AppComponent appComponent = builder.module;

      @Override
      public OrderApi get() {  
        // A null OrderApi from AppComponent throws NullPointerException at get().
        return Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orderCountPresenterProvider =
        OrderCountPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

    this.discoveryFragmentInjector =
            DiscoveryFragment_MembersInjector.create(orderCountPresenterProvider);

    // OrderListFragment and OrderListFragment2 share this OrderListPresenter provider.
    this.homePresenterProvider =
            OrderListPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

    this.homeFragmentInjector =
            OrderListFragment_MembersInjector.create(homePresenterProvider);

    this.contentFragmentInjector =
            OrderListFragment2_MembersInjector.create(homePresenterProvider);

    // MessageListFragment and NoticeListFragment both take their presenter from this provider.
    this.messagePresenterProvider =
            MessagePresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

    this.messageListFragmentInjector =
            MessageListFragment_MembersInjector.create(messagePresenterProvider);

    this.messageFragmentInjector =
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
    homeFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderListFragment2 fragment) {
      contentFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NoticeListFragment fragment) {
      messageFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent module;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException when appComponent was not called first.
     */
    public FragmentComponent build() {  
      if (module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder appComponent(AppComponent module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
