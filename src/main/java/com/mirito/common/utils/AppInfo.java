/*
 * Reads the app's own manifest data: the debuggable flag through the App singleton and the version
 * name through a given Context's PackageManager.
 */
package com.mirito.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mirito.common.App;

public class AppInfo {

    /**
     * 是否为调试包（manifest 的 debuggable）
     */
    public static boolean isDebugMode() {
        ApplicationInfo info = App.getInstance().getApplicationInfo();
        // Only the FLAG_DEBUGGABLE bit is tested, so other flags set alongside it do not change
        // the result.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string, not null, stands for a version name that could not be read.
            return "";
        }
    }
}
