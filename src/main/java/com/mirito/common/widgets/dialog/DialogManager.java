/*
 * Shows and dismisses the app's common dialogs on a single FragmentManager, identifying each kind
 * by a fixed fragment tag so later calls can find the instance again. Each show method begins a
 * transaction, deals with any fragment already under its tag and passes the transaction to the new
 * dialog's show; each dismiss method looks up the tag, dismisses and commits a separate removal.
 * The update and download dialogs are also kept in fields and returned so callers can configure
 * them.
 */
package com.mirito.common.widgets.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

public class DialogManager {
    /**
     * All lookups and transactions go through this manager, so dialogs shown through another
     * FragmentManager are not found here.
     */
    protected FragmentManager fragmentManager;


    private static final String TAG_PROGRESS = "dialog_progress";
    private static final String TAG_CONFIRM = "dialog_comfirm";

    private static final String TAG_PROJECT_SHARE = "dialog_project_share";
    private static final String TAG_SHARE = "dialog_share";

    private static final String TAG_NOTICE = "dialog_notice";
    private static final String TAG_NOTICE_ADVERTISEMENT = "dialog_notice_adviertisement";



    private static final String TAG_UPDATE_VERSION = "dialog_update_version";
    private static final String TAG_DOWNLOAD_VERSION = "dialog_download_version";



    private VersionUpdateDialog updateDialog;
    private VersionDownloadDialog downloadDialog;


    public DialogManager(@NonNull FragmentManager fm, Bundle extras) {
        this.fragmentManager = fm;
    }

    public void showProgress(String message, boolean cancelable) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        Fragment oldDialog = fragmentManager.findFragmentByTag(TAG_PROGRESS);
        // A visible old dialog is removed in the same transaction that adds the new one, so both
        // changes commit together.
        if (oldDialog != null && oldDialog.isVisible()) {
            ft.remove(oldDialog);
        }
        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance(message, cancelable);
        dialog.show(ft, TAG_PROGRESS);
    }

    public void dismissProgress() {
        ProgressDialogFragment dialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag(TAG_PROGRESS);
        // Only a resumed dialog is dismissed; while it is paused or not yet resumed the call
        // leaves it in place.
        if (dialog != null && dialog.isResumed()) {
            try {
                dialog.dismiss();
                // The explicit removal is a second commit after dismiss; an
                // IllegalArgumentException from either call is logged and swallowed.
                fragmentManager.beginTransaction().remove(dialog).commit();
            } catch (IllegalArgumentException e) {
                Log.e("IllegalArgumentExc", "Error dismissing ");
            }
        }
    }

    public void showConfirm(String title, String message, boolean cancelable, ConfirmDialog.ConfirmListener listener) {
        FragmentTransaction ft = fragmentManager.beginTransaction();


        Fragment oldDialog = fragmentManager.findFragmentByTag(TAG_CONFIRM);
        // A visible confirm dialog blocks the new one: the call returns without showing it or
        // setting the new listener, and the transaction it began is never committed.
        if (oldDialog != null && oldDialog.isVisible()) {

                return;

        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(title, message, cancelable);
        dialog.show(ft, TAG_CONFIRM);
        // Runs the pending add immediately, so the fragment is attached before the listener is set
        // and before this method returns.
        fragmentManager.executePendingTransactions();
        dialog.setListener(listener);
    }

    public void dismissConfirm() {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_CONFIRM);
        if (fragment != null) {
            // Any fragment under this tag is taken to be a ConfirmDialog, and the cast throws if
            // it is not.
            ConfirmDialog dialog = (ConfirmDialog) fragment;
            dialog.dismiss();
            fragmentManager.beginTransaction().remove(dialog).commit();
        }
    }



    /**
     * 显示app更新对话框
     */
    public VersionUpdateDialog showUpdateDialog(String title, String message, boolean cancelable) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        //直接新建而不是复用
        Fragment oldDialog = fragmentManager.findFragmentByTag(TAG_UPDATE_VERSION);
        // Unlike showProgress, an old update dialog is removed whether or not it is visible, so a
        // new instance always replaces it.
        if (oldDialog != null) {
            ft.remove(oldDialog);
        }


        updateDialog = VersionUpdateDialog.newInstance(title, message, cancelable);
        updateDialog.show(ft, TAG_UPDATE_VERSION);
        // Returned so the caller can attach callbacks; updateDialog holds the latest instance.
        return updateDialog;
    }

    public void dismissUpdateDialog() {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_UPDATE_VERSION);
        if (fragment != null) {
            VersionUpdateDialog dialog = (VersionUpdateDialog) fragment;
            dialog.dismiss();
            fragmentManager.beginTransaction().remove(dialog).commit();
        }

    }

    /**
     * 显示app下载对话框
     */
    public VersionDownloadDialog showDownloadDialog(String title, String message, boolean cancelable) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        //直接新建而不是复用
        Fragment oldDialog = fragmentManager.findFragmentByTag(TAG_DOWNLOAD_VERSION);
        if (oldDialog != null) {
            ft.remove(oldDialog);
        }
        // Same replace-then-show pattern as showUpdateDialog, under the download tag, with the
        // latest instance kept in downloadDialog.
        downloadDialog = VersionDownloadDialog.newInstance(title, message, cancelable);
        downloadDialog.show(ft, TAG_DOWNLOAD_VERSION);
        return downloadDialog;
    }

    public void dismissDownloadDialog() {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_DOWNLOAD_VERSION);
        if (fragment != null) {
            VersionDownloadDialog dialog = (VersionDownloadDialog) fragment;
            dialog.dismiss();
            fragmentManager.beginTransaction().remove(dialog).commit();
        }
    }

}
