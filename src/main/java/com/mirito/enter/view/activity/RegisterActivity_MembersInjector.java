/*
 * Puts a RegisterPresenter taken from a Provider into RegisterActivity.registerPresenter. That
 * package-private field is what RegisterActivity.injectPresenter returns after the component calls
 * this injector.
 */
package com.mirito.enter.view.activity;

import com.mirito.enter.mvp.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RegisterActivity.registerPresenter and calls provider.get() once per injection.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> provider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> provider) {  
    // A Java assert runs only with assertions enabled, so a null provider can be stored and fail
    // only at get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> provider) {  
      return new RegisterActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {  
    // Only the instance method guards against null; the static overload writes the field directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.registerPresenter = provider.get();
  }

  public static void injectMembers(RegisterActivity instance, Provider<RegisterPresenter> provider) {  
      instance.registerPresenter = provider.get();
  }
}
