/*
 * Puts a LoginPresenter taken from a Provider into a LoginActivity's field. The field can be
 * filled through an instance made by create(), which keeps the provider, or through the static
 * overload that takes the provider directly.
 */
package com.mirito.enter.view.activity;

import com.mirito.enter.mvp.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LoginActivity.loginPresenter and calls provider.get() once per injection.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> provider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> provider) {  
    // A Java assert only runs when assertions are enabled, so a null provider may be stored and
    // fail later at get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> provider) {  
      return new LoginActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // Only this instance method rejects a null target; the static overload below assigns without
    // checking.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginPresenter = provider.get();
  }

  public static void injectMembers(LoginActivity instance, Provider<LoginPresenter> provider) {  
      instance.loginPresenter = provider.get();
  }
}
