/*
 * Wires SettingActivity, RestPasswordActivity and UserInfoActivity to their presenters. The
 * Builder must receive an AppComponent before build(). initialize then wraps the UserApi, HomeApi
 * and FileDownloadApi accessors of that component as Providers and feeds them into the presenter
 * factories. Each factory backs a members injector, and each inject method only delegates to the
 * injector for its activity type. All fields are assigned once in initialize, in dependency order.
 */
package com.mirito.mine.view.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.http.services.UserApi;
import com.mirito.mine.view.activity.RestPasswordActivity;
import com.mirito.mine.view.activity.RestPasswordActivity_MembersInjector;
import com.mirito.mine.view.activity.SettingActivity;
import com.mirito.mine.view.activity.SettingActivity_MembersInjector;
import com.mirito.mine.view.activity.UserInfoActivity;
import com.mirito.mine.view.activity.UserInfoActivity_MembersInjector;
import com.mirito.mine.view.settings.AgentInfoPresenter;
import com.mirito.mine.view.settings.AgentInfoPresenter_Factory;
import com.mirito.mine.view.settings.AppUpdatePresenter;
import com.mirito.mine.view.settings.AppUpdatePresenter_Factory;
import com.mirito.mine.view.settings.ChangePasswordPresenter;
import com.mirito.mine.view.settings.ChangePasswordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineActivityComponent implements MineActivityComponent {
  private Provider<UserApi> userApiProvider;

  private Provider<HomeApi> homeApiProvider;

  private Provider<FileDownloadApi> fileDownloadApiProvider;

  private Provider<AppUpdatePresenter> appUpdatePresenterProvider;

  private MembersInjector<SettingActivity> settingInjector;

  private Provider<ChangePasswordPresenter> passwordPresenterProvider;

  private MembersInjector<RestPasswordActivity> passwordInjector;

  private Provider<AgentInfoPresenter> agentInfoPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoInjector;

  /**
   * Reached only through Builder.build, which has already ensured appComponent is non-null.
   */
  private DaggerMineActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The anonymous Factory copies builder.appComponent when it is created, so later builder
    // changes do not affect it. Each get() calls appComponent.userApi() again without caching, and
    // a null result throws NullPointerException with the message below.
    this.userApiProvider = new Factory<UserApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserApi get() {  
        return Preconditions.checkNotNull(
            appComponent.userApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.homeApiProvider = new Factory<HomeApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeApi get() {  
        return Preconditions.checkNotNull(
            appComponent.homeApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.fileDownloadApiProvider = new Factory<FileDownloadApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FileDownloadApi get() {  
        return Preconditions.checkNotNull(
            appComponent.fileDownloadApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must come after the three API providers are assigned, or null providers would be handed to
    // the factory. MembersInjectors.noOp() means the presenter gets no field injection after
    // construction.
    this.appUpdatePresenterProvider =
        AppUpdatePresenter_Factory.create(
            MembersInjectors.noOp(), userApiProvider, homeApiProvider, fileDownloadApiProvider);
    this.settingInjector = SettingActivity_MembersInjector.create(appUpdatePresenterProvider);
    // ChangePasswordPresenter and AgentInfoPresenter both draw from the same userApiProvider, so
    // both go through appComponent.userApi().
    this.passwordPresenterProvider = ChangePasswordPresenter_Factory.create(MembersInjectors.noOp(), this.userApiProvider);

    this.passwordInjector = RestPasswordActivity_MembersInjector.create(passwordPresenterProvider);
    this.agentInfoPresenterProvider = AgentInfoPresenter_Factory.create(MembersInjectors.noOp(), this.userApiProvider);

    this.userInfoInjector = UserInfoActivity_MembersInjector.create(agentInfoPresenterProvider);
  }

  @Override
  public void inject(SettingActivity settingActivity) {  
    settingInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(RestPasswordActivity restPasswordActivity) {  
    passwordInjector.injectMembers(restPasswordActivity);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {  
    userInfoInjector.injectMembers(userInfoActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Without a prior appComponent call, this throws IllegalStateException naming AppComponent's
     * canonical class name.
     */
    public MineActivityComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {  
      // A null argument fails here immediately rather than at build(); calling this again replaces
      // the stored component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
