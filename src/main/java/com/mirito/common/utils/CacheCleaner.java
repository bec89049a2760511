/*
 * Deletes app data on request. Each public method picks a location, such as the internal or
 * external cache, the files directory, a preferences folder, an arbitrary path or WebView state,
 * and passes directories to one recursive helper. The WebView work needs a WebView instance, so it
 * is posted to the Activity's UI thread. clearAll runs the internal cache, external cache, full
 * WebView cleanup and any extra paths, in that order.
 */
package com.mirito.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public class CacheCleaner {

    public void clearInternalCache(Context context) {
        File dir = context.getCacheDir();
        deleteRecursively(dir);
    }

    public void clearAppSpData(Context context){//app偏好
        // The path is built from the package name under a fixed root rather than from a Context
        // directory method; a folder that does not exist is ignored by deleteRecursively.
        File dir = new File("/data/data/" + context.getPackageName() + "/vehicle_app_sp");
        deleteRecursively(dir);
    }

    public void clearFilesDir(Context context){//files文件夹
        File dir = context.getFilesDir();
        deleteRecursively(dir);
    }

    public void clearExternalCache(Context context) {
        // Nothing happens unless storage is mounted; a null external cache directory is also
        // ignored by the helper.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = context.getExternalCacheDir();
            deleteRecursively(dir);
        }
    }

    public void clearDirectory(String path) {
        File dir = new File(path);
        deleteRecursively(dir);
    }

    public void clearWebViewAllCache(final Context context) {// Cookies
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        // Cookies are removed for any context, but the WebView part runs only for an Activity. An
        // Application context leaves the WebView cache, history, form data and web storage in
        // place.
        if (context instanceof  Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.log("clearWebViewAllCache" + context.getClass().getSimpleName());
                    // The throwaway WebView is used only to reach the shared cache and is never
                    // attached to a layout.
                    WebView webView = new WebView(context);
                    webView.clearCache(true);
                    WebSettings mWebSettings = webView.getSettings();
                    mWebSettings.setJavaScriptEnabled(true);
                    webView.clearHistory();
                    webView.clearFormData();
                    WebStorage.getInstance().deleteAllData();
                }
            });
        }
    }

    public void clearWebViewCache(final Context context){//H5缓存
        if (context instanceof  Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.log("clearWebViewCache" + context.getClass().getSimpleName());
                    WebView webView = new WebView(context);
                    webView.clearCache(true);
                    WebSettings mWebSettings = webView.getSettings();
                    mWebSettings.setJavaScriptEnabled(true);
                    webView.clearHistory();
                    webView.clearFormData();
                }
            });
        }
    }

    public void clearCookies(final Context context){
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
    }

    public void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    public void clearAll(Context context, String... directories) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearWebViewAllCache(context);
        // With no extra paths the varargs array is empty and the loop is skipped.
        for (String path : directories) {
            clearDirectory(path);
        }
    }

    /**
     * Deletes only files. Directories, including the starting one, are descended into but kept, so
     * a tree of empty folders remains. A null, missing, unreadable or empty directory returns at
     * once. A plain file passed directly is not deleted, because only children are removed. Delete
     * results are ignored.
     */
    private void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null || children.length == 0) {
                return;
            }
            for (File child : children) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }
        }
    }
}
