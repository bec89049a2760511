/*
 * Implements ActivityComponent by wiring providers and member injectors around one AppComponent. A
 * Builder takes the AppComponent, and build checks it and calls the private constructor, which
 * runs initialize once. initialize creates everything in dependency order: an OrderApi provider
 * that calls appComponent.orderApi, three presenter factories that take that provider, and
 * per-screen injectors that take a presenter provider. After that, each inject overload only
 * forwards the screen to its injector, or to a no-op injector for screens with nothing to inject.
 * Every field is written only in initialize and read only in the inject overloads.
 */
package com.mirito.discovery.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.http.services.OrderApi;
import com.mirito.discovery.mvp.MortgageOrderPresenter;
import com.mirito.discovery.mvp.MortgageOrderPresenter_Factory;
import com.mirito.discovery.mvp.RedFlagPresenter;
import com.mirito.discovery.mvp.RedFlagPresenter_Factory;
import com.mirito.discovery.mvp.ReleaseOrderPresenter;
import com.mirito.discovery.mvp.ReleaseOrderPresenter_Factory;
import com.mirito.discovery.view.activity.FirstModuleActivity;
import com.mirito.discovery.view.activity.ImagePhotoActivity;
import com.mirito.discovery.view.activity.MessageCenterActivity;
import com.mirito.discovery.view.activity.MessageCenterActivity_MembersInjector;
import com.mirito.discovery.view.activity.MortgageOrderActivity;
import com.mirito.discovery.view.activity.OrderDetail_m1_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_m2_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_m3_1_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_m3_2_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_m4_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_R1_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_R2_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_R3_1_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_R3_2_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_R4_MembersInjector;
import com.mirito.discovery.view.activity.OrderDetail_R1;
import com.mirito.discovery.view.activity.OrderDetail_R2;
import com.mirito.discovery.view.activity.OrderDetail_R3_1;
import com.mirito.discovery.view.activity.OrderDetail_R3_2;
import com.mirito.discovery.view.activity.OrderDetail_R4;
import com.mirito.discovery.view.activity.OrderDetail_m1;
import com.mirito.discovery.view.activity.OrderDetail_m2;
import com.mirito.discovery.view.activity.OrderDetail_m3_1;
import com.mirito.discovery.view.activity.OrderDetail_m3_2;
import com.mirito.discovery.view.activity.OrderDetail_m4;
import com.mirito.discovery.view.activity.ReleaseOrderActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private MembersInjector<OrderDetail_m3_2> orderDetailM32Injector;

  /**
   * Supplies OrderApi to all three presenter factories. Each get calls appComponent.orderApi again
   * and throws NullPointerException if that returns null.
   */
  private Provider<OrderApi> apiServiceProvider;

  /**
   * Shared by the five m-screen injectors (m1, m2, m3_1, m3_2, m4), which build
   * MortgageOrderPresenter objects through MortgageOrderPresenter_Factory.
   */
  private Provider<MortgageOrderPresenter> orderDetailMPresenterProvider;

  private MembersInjector<OrderDetail_m1> orderDetailM1Injector;

  private MembersInjector<OrderDetail_m2> orderDetailM2Injector;

  private MembersInjector<OrderDetail_m3_1> orderDetailM31Injector;

  private MembersInjector<OrderDetail_m4> orderDetailM4Injector;

  private MembersInjector<OrderDetail_R1> orderDetailR1Injector;

  private MembersInjector<OrderDetail_R2> orderDetailR2Injector;

  private MembersInjector<OrderDetail_R3_1> orderDetailR31Injector;

  private MembersInjector<OrderDetail_R3_2> orderDetailR32Injector;

  private MembersInjector<OrderDetail_R4> orderDetailR4Injector;

  /**
   * Shared by the five R-screen injectors and built the same way, with
   * ReleaseOrderPresenter_Factory.
   */
  private Provider<ReleaseOrderPresenter> orderDetailRPresenterProvider;

  /**
   * Used only by messageCenterInjector. Each get builds a new RedFlagPresenter, as
   * RedFlagPresenter_Factory.get shows.
   */
  private Provider<RedFlagPresenter> redFlagPresenterProvider;

  private MembersInjector<MessageCenterActivity> messageCenterInjector;

  /**
   * Only Builder.build calls this, and it has already checked the AppComponent, so
   * builder.appComponent is non-null in initialize.
   */
  private DaggerActivityComponent(Builder builder) {  
    // The assert runs only with assertions enabled, and build always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Assignment order matters. Each create call receives the field's current value, so
   * apiServiceProvider must be set before the presenter factories, and each presenter provider
   * before the injectors that take it. Moving a line earlier would hand null to a factory.
   */
  private void initialize(final Builder builder) {  

    this.apiServiceProvider = new Factory<OrderApi>() {
      // Reads appComponent once, when this provider is built, so the component keeps the
      // AppComponent present at build time.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderApi get() {  
        // checkNotNull throws NullPointerException with this message when orderApi returns null,
        // instead of passing null on to a presenter.
        return Preconditions.checkNotNull(appComponent.orderApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.orderDetailMPresenterProvider =
        MortgageOrderPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

    this.orderDetailM1Injector =
            OrderDetail_m1_MembersInjector.create(orderDetailMPresenterProvider);

    this.orderDetailM2Injector =
            OrderDetail_m2_MembersInjector.create(orderDetailMPresenterProvider);

    this.orderDetailM31Injector =
            OrderDetail_m3_1_MembersInjector.create(orderDetailMPresenterProvider);

      this.orderDetailM32Injector =
              OrderDetail_m3_2_MembersInjector.create(orderDetailMPresenterProvider);

    this.orderDetailM4Injector =
            OrderDetail_m4_MembersInjector.create(orderDetailMPresenterProvider);

    this.orderDetailRPresenterProvider =
            ReleaseOrderPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

      this.orderDetailR1Injector =
              OrderDetail_R1_MembersInjector.create(orderDetailRPresenterProvider);

      this.orderDetailR2Injector =
              OrderDetail_R2_MembersInjector.create(orderDetailRPresenterProvider);

      this.orderDetailR31Injector =
              OrderDetail_R3_1_MembersInjector.create(orderDetailRPresenterProvider);

      this.orderDetailR32Injector =
              OrderDetail_R3_2_MembersInjector.create(orderDetailRPresenterProvider);

      this.orderDetailR4Injector =
              OrderDetail_R4_MembersInjector.create(orderDetailRPresenterProvider);

      this.redFlagPresenterProvider =
              RedFlagPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider);

      this.messageCenterInjector =
              MessageCenterActivity_MembersInjector.create(redFlagPresenterProvider);
  }

  /**
   * A no-op injector, so calling this changes nothing on the activity.
   */
  @Override
  public void inject(FirstModuleActivity activity) {  
    MembersInjectors.<FirstModuleActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(MortgageOrderActivity activity) {  
    MembersInjectors.<MortgageOrderActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(ReleaseOrderActivity activity) {  
    MembersInjectors.<ReleaseOrderActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_m1 activity) {  
    // Forwards to an injector built from orderDetailMPresenterProvider; the other m overloads do
    // the same with their own injectors.
    orderDetailM1Injector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_m2 activity) {  
    orderDetailM2Injector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_m3_1 activity) {  
    orderDetailM31Injector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_m3_2 activity) {
      orderDetailM32Injector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_m4 activity) {  
    orderDetailM4Injector.injectMembers(activity);
  }

  @Override
  public void inject(ImagePhotoActivity activity) {
    // Same no-op as the first three overloads: ImagePhotoActivity receives no fields.
    MembersInjectors.<ImagePhotoActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_R1 activity) {
      // The R overloads forward in the same way to injectors built from
      // orderDetailRPresenterProvider.
      orderDetailR1Injector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_R2 activity) {
      orderDetailR2Injector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_R3_1 activity) {
      orderDetailR31Injector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_R3_2 activity) {
      orderDetailR32Injector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetail_R4 activity) {
      orderDetailR4Injector.injectMembers(activity);
  }

  @Override
  public void inject(MessageCenterActivity activity) {
      // MessageCenterActivity is the only screen fed by redFlagPresenterProvider.
      messageCenterInjector.injectMembers(activity);
  }


  /**
   * Collects the single required AppComponent, so appComponent must be called before build.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Fails fast with IllegalStateException when appComponent was never called, so initialize never
     * sees a null AppComponent.
     */
    public ActivityComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {  
      // checkNotNull throws NullPointerException on a null argument, so a null AppComponent fails
      // here rather than in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
