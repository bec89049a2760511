package com.mirito.common.di.component;

import com.mirito.common.h5web.H5WebActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * The AppComponent given to the builder is checked in build() but not passed on to this component.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  private ActivityComponentImpl(ActivityComponentBuilder builder) {  
    assert builder != null;
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  @Override
  public void inject(H5WebActivity webActivity) {
    MembersInjectors.<H5WebActivity>noOp().injectMembers(webActivity);
  }

  public static final class ActivityComponentBuilder {
    
    private ActivityComponentBuilder() {
    }
    
    private AppComponent appComponent;
    
    /**
     * An AppComponent must be set; there is no default.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }
    
    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
