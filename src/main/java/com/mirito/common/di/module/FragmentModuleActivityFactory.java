package com.mirito.common.di.module;

import android.app.Activity;

import dagger.internal.d;
import dagger.internal.i;

/**
 * Calls provideActivity on every get(), so the result follows the fragment's current attachment.
 */
public final class FragmentModuleActivityFactory implements d<Activity> {
  private final FragmentModule module;

  public FragmentModuleActivityFactory(FragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {  
    return i.a(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d<Activity> create(FragmentModule module) {
    return new FragmentModuleActivityFactory(module);
  }
}
