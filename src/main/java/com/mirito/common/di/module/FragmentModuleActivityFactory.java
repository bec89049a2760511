package com.mirito.common.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideActivity on every get(), so the result follows the fragment's current attachment.
 */
public final class FragmentModuleActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModuleActivityFactory(FragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {  
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModuleActivityFactory(module);
  }
}
