/*
 * Implements EnterActivityComponent with a graph of providers built once per instance. Two
 * providers pull HomeApi and FileDownloadApi out of the parent AppComponent, and presenter
 * factories are fed from them. Members injectors then write a presenter into each activity's
 * @Inject field. The Builder must receive an AppComponent before build(), and the constructor
 * wires everything through initialize(), so each inject call afterwards only runs an injector that
 * already exists.
 */
package com.mirito.enter.di.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.HomeApi;
import com.mirito.enter.di.module.EnterModule;
import com.mirito.enter.mvp.LoginPresenter;
import com.mirito.enter.mvp.LoginPresenter_Factory;
import com.mirito.enter.mvp.RegisterPresenter;
import com.mirito.enter.mvp.RegisterPresenter_Factory;
import com.mirito.enter.mvp.VersionPresenter;
import com.mirito.enter.mvp.VersionPresenter_Factory;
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
  /**
   * Shared by the version, login and register presenter factories, so all three get their HomeApi
   * through this one provider.
   */
  private Provider<HomeApi> authServiceProvider;
  /**
   * Read only by the version presenter factory.
   */
  private Provider<FileDownloadApi> uploadServiceProvider;
  private Provider<VersionPresenter> versionPresenterProvider;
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

  /**
   * Order matters: each field is built from fields assigned above it, so the API providers come
   * first, then the presenter factories, then the injectors that use them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.authServiceProvider =
        new Factory<HomeApi>() {
          // Captured once from the builder; get() asks this AppComponent on every call, and this
          // provider keeps no instance of its own.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeApi get() {
            // A null from the parent component fails here with a NullPointerException instead of
            // reaching a presenter.
            return Preconditions.checkNotNull(
                appComponent.homeApi(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.uploadServiceProvider =
        new Factory<FileDownloadApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FileDownloadApi get() {
            return Preconditions.checkNotNull(
                appComponent.fileDownloadApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op members injector means VersionPresenter gets nothing beyond its constructor
    // arguments, and no scoping wrapper is applied to the factory here.
    this.versionPresenterProvider =
        VersionPresenter_Factory.create(
            MembersInjectors.<VersionPresenter>noOp(), authServiceProvider, uploadServiceProvider);
    this.mainActivityInjector = MainActivity_MembersInjector.create(versionPresenterProvider);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), authServiceProvider);
    this.loginActivityInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(), authServiceProvider);
    this.registerActivityInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    // Assigns the activity's injected presenter field from versionPresenterProvider; calling it
    // again assigns it again.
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

    /**
     * Fails fast when appComponent() was never called, because initialize reads
     * builder.appComponent for both API providers.
     */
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
      // Null is rejected here, so the null check in build() can only mean the setter was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
