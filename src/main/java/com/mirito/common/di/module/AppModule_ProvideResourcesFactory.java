/*
 * Supplies Resources by calling AppModule.provideResources. get() turns a null result into a
 * NullPointerException with a fixed message, whereas the static proxy returns the result
 * unchecked.
 */
package com.mirito.common.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideResources. The static proxy method calls it on a given instance without
 * a provider.
 */
public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  public AppModule_ProvideResourcesFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Resources get() {  
    return Preconditions.checkNotNull(module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAppComponent caches the factory made here with DoubleCheck, so provideResources runs at
   * most once per component.
   */
  public static Factory<Resources> create(AppModule module) {
    return new AppModule_ProvideResourcesFactory(module);
  }

  public static Resources proxyProvideResources(AppModule instance) {
    return instance.provideResources();
  }
}
