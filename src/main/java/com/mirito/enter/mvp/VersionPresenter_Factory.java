/*
 * Creates a new VersionPresenter on each get() from two providers, one for HomeApi and one for
 * FileDownloadApi, then passes it through the members injector before returning it. Neither
 * service is cached here; whether repeated get() calls share them depends on the providers.
 */
package com.mirito.enter.mvp;

import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.HomeApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final MembersInjector<VersionPresenter> membersInjector;

  private final Provider<HomeApi> apiServiceProvider;

  private final Provider<FileDownloadApi> downloadServiceProvider;

  public VersionPresenter_Factory(
      MembersInjector<VersionPresenter> membersInjector,
      Provider<HomeApi> apiServiceProvider,
      Provider<FileDownloadApi> downloadServiceProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert downloadServiceProvider != null;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public VersionPresenter get() {  
    // Arguments are evaluated left to right, so the HomeApi is fetched before the FileDownloadApi.
    // Their order must match the parameters of the VersionPresenter constructor.
    return MembersInjectors.injectMembers(membersInjector, new VersionPresenter(apiServiceProvider.get(), downloadServiceProvider.get()));
  }

  public static Factory<VersionPresenter> create(
      MembersInjector<VersionPresenter> membersInjector,
      Provider<HomeApi> apiServiceProvider,
      Provider<FileDownloadApi> downloadServiceProvider) {  
    return new VersionPresenter_Factory(membersInjector, apiServiceProvider, downloadServiceProvider);
  }
}
