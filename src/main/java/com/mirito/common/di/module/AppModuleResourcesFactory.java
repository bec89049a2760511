package com.mirito.common.di.module;

import android.content.res.Resources;

import dagger.internal.d;
import dagger.internal.i;

/**
 * Each get() calls provideResources. The static proxy method calls it on a given instance without
 * a provider.
 */
public final class AppModuleResourcesFactory implements d<Resources> {
  private final AppModule module;

  public AppModuleResourcesFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Resources get() {  
    return i.a(module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d<Resources> create(AppModule module) {
    return new AppModuleResourcesFactory(module);
  }

  public static Resources proxyProvideResources(AppModule instance) {
    return instance.provideResources();
  }
}
