/*
 * Supplies AppUpdatePresenter instances for Dagger. Each get() pulls one UserApi, HomeApi and
 * FileDownloadApi from their providers, in the constructor's parameter order. It builds a new
 * presenter and runs the members injector on it before returning, so every call yields a separate
 * instance with its own download state.
 */
package com.mirito.mine.view.settings;

import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.http.services.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppUpdatePresenter_Factory implements Factory<AppUpdatePresenter> {
  private final MembersInjector<AppUpdatePresenter> membersInjector;
  private final Provider<UserApi> userApiProvider;
  private final Provider<HomeApi> updateApiProvider;
  private final Provider<FileDownloadApi> fileDownloadApiProvider;

  /**
   * The null checks rely on assert, which runs only with assertions enabled. Without them, a null
   * provider fails later, at get().
   */
  public AppUpdatePresenter_Factory(MembersInjector<AppUpdatePresenter> membersInjector, Provider<UserApi> userApiProvider, Provider<HomeApi> updateApiProvider, Provider<FileDownloadApi> fileDownloadApiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;  
    assert updateApiProvider != null;
    this.updateApiProvider = updateApiProvider;  
    assert fileDownloadApiProvider != null;
    this.fileDownloadApiProvider = fileDownloadApiProvider;
  }
  
  @Override
  public AppUpdatePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AppUpdatePresenter(userApiProvider.get(), updateApiProvider.get(), fileDownloadApiProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<AppUpdatePresenter> create(
      MembersInjector<AppUpdatePresenter> membersInjector, Provider<UserApi> userApiProvider, Provider<HomeApi> updateApiProvider, Provider<FileDownloadApi> fileDownloadApiProvider) {  
    return new AppUpdatePresenter_Factory(membersInjector, userApiProvider, updateApiProvider, fileDownloadApiProvider);
  }
}
