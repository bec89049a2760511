/*
 * Writes to Android's log under one shared tag at debug, info, verbose or error level depending on
 * the method. The error methods and the show methods also route the message to ToastUtils.
 */
package com.mirito.common.utils;

import android.util.Log;

/**
 * 日志工具。d/debug/logDebug/info/logInfo/log/print only write the log; e/error/show/showToast
 * carry texts meant for the user, so they also show them as a toast.
 */
public class LogUtils {

    private static final String TAG = "mirito";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", so the log call always
        // receives a string.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        // This overload uses the caller's tag instead of the shared one.
        Log.i(tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    /**
     * 记录错误并提示用户
     */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
        // The raw message goes to the toast, so a null or empty message is logged but shows no
        // toast.
        ToastUtils.show(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
        ToastUtils.show(msg);
    }

    public static void show(String msg) {
        ToastUtils.show(msg);
    }

    public static void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
