package com.mirito.mine.view.settings;

import com.mirito.common.entities.VersionEntity;

public interface AppUpdateContract {

    interface Presenter {
        void checkVersion();

        void downloadApk(boolean force, String url);

        void cancelDownload();

        void logout();
    }

    interface View2 {
        void showLoading(boolean show);

        void showVersionUpdate(VersionEntity versionEntity, boolean force);

        void showError(String error);

        void showDownloadProgress(boolean done, long totalProgress, long total);

        void onLogoutSuccess();
    }
}
