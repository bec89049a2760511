/*
 * Injects the presenter into MessageCenterActivity: a caller obtains the injector from create or
 * the constructor once, then passes each activity to injectMembers, which writes the provider's
 * current result into the field.
 */
package com.mirito.discovery.view.activity;

import com.mirito.discovery.mvp.RedFlagPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets redFlagPresenter on MessageCenterActivity, taking a new get() from the provider on each call. The
 * field must stay non-private and in this package.
 */
public final class MessageCenterActivity_MembersInjector implements MembersInjector<MessageCenterActivity> {
  private final Provider<RedFlagPresenter> presenterProvider;

  public MessageCenterActivity_MembersInjector(Provider<RedFlagPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails on
    // the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    // Rejects null with a clear message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.redFlagPresenter = presenterProvider.get();
  }

  public static MembersInjector<MessageCenterActivity> create(Provider<RedFlagPresenter> presenterProvider) {
    return new MessageCenterActivity_MembersInjector(presenterProvider);
  }

  /**
   * This static form has no null check, so a null instance fails on the field write.
   */
  public static void injectMembers(MessageCenterActivity instance, Provider<RedFlagPresenter> presenterProvider) {
    instance.redFlagPresenter = presenterProvider.get();
  }
}
