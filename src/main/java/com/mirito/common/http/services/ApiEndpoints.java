/*
 * Holds a base URL constant; interface fields are implicitly public, static and final.
 */
package com.mirito.common.http.services;

public interface ApiEndpoints {

    String devBaseUrl = "http://192.168.3.115/api/";

}
