/*
 * Fills MessageListFragment's presenter field with a MessagePresenter by direct assignment, so the
 * field must stay non-private and in this package. Each injection calls get() again, so sharing is
 * the provider's choice.
 */
package com.mirito.discovery.view.fragment;

import com.mirito.discovery.mvp.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<MessagePresenter> provider;

  public MessageListFragment_MembersInjector(Provider<MessagePresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MessageListFragment> create(Provider<MessagePresenter> provider) {  
    return new MessageListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  /**
   * No null check, so a null fragment fails on the field write.
   */
  public static void injectPresenter(MessageListFragment instance, Provider<MessagePresenter> provider) {  
    instance.presenter = provider.get();
  }
}
