/*
 * Gives the absolute path of the downloaded install package: a fixed file name inside the app's
 * external downloads directory or, when that directory is unavailable, inside its cache directory.
 */
package com.mirito.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ApkUtils {

    private static final String APK_NAME = "vehicle.apk";

    /**
     * 安装包下载路径：应用的外部文件目录（不可用时为缓存目录），与 file_paths.xml 对应
     */
    public static String getApkPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // mkdirs makes sure the directory exists before the path is handed out; its result is not
        // checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, APK_NAME).getAbsolutePath();
    }
}
