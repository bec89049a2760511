/*
 * Puts a VersionPresenter taken from a Provider into a MainActivity's field. The field can be
 * filled through an instance made by create(), which keeps the provider, or through the static
 * overload that takes the provider directly.
 */
package com.mirito.enter.view.activity;

import com.mirito.enter.mvp.VersionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity.versionPresenter and calls provider.get() once per injection.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<VersionPresenter> provider;

  public MainActivity_MembersInjector(Provider<VersionPresenter> provider) {  
    // A Java assert only runs when assertions are enabled, so a null provider may be stored and
    // only fail when get() is called.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MainActivity> create(Provider<VersionPresenter> provider) {  
      return new MainActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    // The null check exists only here; the static injectMembers overload assigns without it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.versionPresenter = provider.get();
  }

  public static void injectMembers(MainActivity instance, Provider<VersionPresenter> provider) {  
      instance.versionPresenter = provider.get();
  }
}
