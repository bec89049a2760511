/*
 * Builds the activity-level component that injects H5WebActivity. The builder requires an
 * AppComponent before build() succeeds, and the component is then created from the builder. inject
 * sets none of the activity's fields.
 */
package com.mirito.common.di.component;

import com.mirito.common.h5web.H5WebActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * The AppComponent given to the builder is checked in build() but not passed on to this component.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private DaggerActivityComponent(Builder builder) {  
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(H5WebActivity webActivity) {
    // The no-op injector leaves every field of the activity as it was.
    MembersInjectors.<H5WebActivity>noOp().injectMembers(webActivity);
  }

  public static final class Builder {
    
    private Builder() {
    }
    
    private AppComponent appComponent;
    
    /**
     * An AppComponent must be set; there is no default.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
    
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once, before build() is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
