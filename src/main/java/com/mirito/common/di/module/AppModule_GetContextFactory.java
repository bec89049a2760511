/*
 * Supplies the Context binding by calling AppModule.getContext. get() rejects a null result with a
 * NullPointerException, while proxyProvideContext passes back whatever the module returns.
 */
package com.mirito.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() asks the module each time. proxyProvideContext calls it directly, with no provider
 * involved.
 */
public final class AppModule_GetContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_GetContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAppComponent wraps the factory made here in DoubleCheck, so within that component
   * getContext is called only once.
   */
  public static Factory<Context> create(AppModule module) {
    return new AppModule_GetContextFactory(module);
  }

  public static Context proxyProvideContext(AppModule instance) {
    return instance.getContext();
  }
}
