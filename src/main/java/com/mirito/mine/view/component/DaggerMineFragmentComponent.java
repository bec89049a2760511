/*
 * Injects MineFragment with a UserInfoPresenter. The Builder must be given an AppComponent.
 * initialize wraps its userApi() in a Provider, passes that to UserInfoPresenter_Factory, and
 * hands the resulting presenter provider to MineFragment_MembersInjector, which inject() then
 * uses.
 */
package com.mirito.mine.view.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.http.services.UserApi;
import com.mirito.mine.view.fragment.MineFragment;
import com.mirito.mine.view.fragment.MineFragment_MembersInjector;
import com.mirito.mine.view.settings.UserInfoPresenter;
import com.mirito.mine.view.settings.UserInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineFragmentComponent implements MineFragmentComponent {
  private Provider<UserApi> serviceProvider;

  private Provider<UserInfoPresenter> presenterProvider;

  private MembersInjector<MineFragment> fragmentInjector;

  private DaggerMineFragmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Reads builder.appComponent once, when created. Every get() calls userApi() again and throws
    // NullPointerException if it returns null.
    this.serviceProvider = new Factory<UserApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserApi get() {  
        return Preconditions.checkNotNull(
            appComponent.userApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // serviceProvider must already be set here. noOp() means the presenter gets no extra field
    // injection after it is built.
    this.presenterProvider =
        UserInfoPresenter_Factory.create(MembersInjectors.noOp(), serviceProvider);
    this.fragmentInjector = MineFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MineFragment fragment) {  
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Fails with IllegalStateException if appComponent was never set, so initialize never sees a
     * null component.
     */
    public MineFragmentComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {  
      // Rejects null at once with NullPointerException; a second call overwrites the earlier
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
