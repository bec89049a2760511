package com.mirito.common.di.module;

import android.app.Activity;

import dagger.internal.d;
import dagger.internal.i;

/**
 * Calls the module on each get() and holds no instance of its own. The assert runs only with
 * assertions enabled.
 */
public final class ActivityModuleActivityFactory implements d<Activity> {
  private final ActivityModule module;

  public ActivityModuleActivityFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {  
    return i.a(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d<Activity> create(ActivityModule module) {
    return new ActivityModuleActivityFactory(module);
  }
}
