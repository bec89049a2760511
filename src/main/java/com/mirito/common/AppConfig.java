/*
 * Holds the server base address as one static field that is not final, so other code can reassign
 * it at runtime.
 */
package com.mirito.common;

/**
 * 服务器地址. Read once from the system property "server.url" (ends in "/"); the default points
 * at a server on this machine.
 */
public class AppConfig {

    public static String SERVER_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");
}
