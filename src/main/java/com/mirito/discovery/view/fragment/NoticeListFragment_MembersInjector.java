/*
 * Sets NoticeListFragment's presenter field to a MessagePresenter by direct assignment, so the
 * field must stay non-private and in this package. Each injection takes a fresh get(), so whether
 * fragments share one presenter depends on the provider.
 */
package com.mirito.discovery.view.fragment;

import com.mirito.discovery.mvp.MessagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NoticeListFragment_MembersInjector implements MembersInjector<NoticeListFragment> {
  private final Provider<MessagePresenter> presenterProvider;

  public NoticeListFragment_MembersInjector(Provider<MessagePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoticeListFragment> create(Provider<MessagePresenter> presenterProvider) {  
    return new NoticeListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoticeListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, no null check, so a null fragment fails on the field write.
   */
  public static void injectPresenter(NoticeListFragment instance, Provider<MessagePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
