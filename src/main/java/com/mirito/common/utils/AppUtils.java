/*
 * Hands an APK file to the system package installer through a content URI obtained from
 * FileProvider.
 */
package com.mirito.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AppUtils {

    public static final String FILE_PROVIDER_AUTHORITY = "com.mirito.vehicle.fileprovider";

    /**
     * 交给系统安装器安装
     */
    public static void installApk(Context context, File file) {
        // The authority must match the provider declared for this app, and the file must lie under
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK allows the call from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
