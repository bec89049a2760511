/*
 * Supplies the Activity binding by asking ActivityModule.getActivity. A null result fails with a
 * NullPointerException, so callers never receive null.
 */
package com.mirito.common.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on each get() and holds no instance of its own. The assert runs only with
 * assertions enabled.
 */
public final class ActivityModule_GetActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_GetActivityFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {  
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A component obtains the factory through this method, which only calls the constructor.
   */
  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_GetActivityFactory(module);
  }
}
