package com.mirito.enter.di.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.HomeApi;
import com.mirito.enter.di.module.EnterModule;
import com.mirito.enter.mvp.LoginPresenter;
import com.mirito.enter.mvp.LoginPresenterFactory;
import com.mirito.enter.mvp.RegisterPresenter;
import com.mirito.enter.mvp.RegisterPresenterFactory;
import com.mirito.enter.mvp.VersionPresenter;
import com.mirito.enter.mvp.VersionPresenterFactory;
import com.mirito.enter.view.activity.LoginActivity;
import com.mirito.enter.view.activity.LoginActivity_MembersInjector;
import com.mirito.enter.view.activity.MainActivity;
import com.mirito.enter.view.activity.MainActivity_MembersInjector;
import com.mirito.enter.view.activity.RegisterActivity;
import com.mirito.enter.view.activity.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEnterActivityComponent implements EnterActivityComponent {
  private Provider<HomeApi> userServiceProvider;
  private Provider<FileDownloadApi> configServiceProvider;
  private Provider<VersionPresenter> mainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityInjector;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private MembersInjector<RegisterActivity> registerActivityInjector;

  private DaggerEnterActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userServiceProvider =
        new Factory<HomeApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeApi get() {
            return Preconditions.checkNotNull(
                appComponent.homeApi(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.configServiceProvider =
        new Factory<FileDownloadApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FileDownloadApi get() {
            return Preconditions.checkNotNull(
                appComponent.fileDownloadApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.mainPresenterProvider =
        VersionPresenterFactory.create(
            MembersInjectors.<VersionPresenter>noOp(), userServiceProvider, configServiceProvider);
    this.mainActivityInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    this.loginPresenterProvider =
        LoginPresenterFactory.create(
            MembersInjectors.<LoginPresenter>noOp(), userServiceProvider);
    this.loginActivityInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.registerPresenterProvider =
        RegisterPresenterFactory.create(
            MembersInjectors.<RegisterPresenter>noOp(), userServiceProvider);
    this.registerActivityInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
    loginActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectRegisterActivity(RegisterActivity activity) {
    registerActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public EnterActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnterActivityComponent(this);
    }

    @Deprecated
    public Builder enterModule(EnterModule enterModule) {
      Preconditions.checkNotNull(enterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
