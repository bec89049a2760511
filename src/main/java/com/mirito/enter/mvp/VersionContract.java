/*
 * Pairs the version view and presenter: the presenter checks for a new version, downloads the APK
 * and cancels that download, while the view shows download progress as a finished flag with
 * current and total bytes, shows update dialogs or version info with a force flag, and installs a
 * file path.
 */
package com.mirito.enter.mvp;

import com.mirito.common.entities.VersionEntity;

public interface VersionContract {
    interface View {
        void showDownloadProgress(boolean finished, long current, long total);
        void showUpdateDialog(VersionEntity data, boolean forceUpdate);
        void showVersionInfo(VersionEntity versionInfo, boolean forceUpdate);
        void installApk(String apkFile);
    }

    interface Presenter {
        void checkVersion();
        void downloadApk(boolean showProgress, String url);
        void cancelDownload();
    }

}
