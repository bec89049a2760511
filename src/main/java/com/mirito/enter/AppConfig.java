/*
 * Holds build settings as static final constants: debug flag, channel, retry count, version name,
 * base URL and build type.
 */
package com.mirito.enter;

public final class AppConfig {
    public static final boolean debug = false;
    public static final String channel = "";
    public static final int retryCount = 5;
    public static final String versionName = "1.4.3";

    public static final String baseUrl = "";
    public static final String buildType = "release";
}
