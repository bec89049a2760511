/*
 * Pairs the settings presenter that checks for a new version, downloads or cancels the APK and
 * logs out, with the view that shows the update prompt, download progress and install step.
 */
package com.mirito.mine.view.settings;

import com.mirito.common.entities.VersionEntity;

public interface AppUpdateContract {

    interface Presenter {
        void checkVersion();

        void downloadApk(boolean force, String url);

        void cancelDownload();

        void logout();
    }

    interface View {
        void showLoading(boolean show);

        void showVersionUpdate(VersionEntity versionEntity, boolean force);

        void installApk(String apkPath);

        void showDownloadProgress(boolean done, long totalProgress, long total);

        void onLogoutSuccess();
    }
}
