/*
 * Holds a second fixed base URL; its trailing slash lets Retrofit resolve relative paths below it.
 */
package com.mirito.common.http.services;

public interface NewsEndpoints {

    String zhihuBaseUrl = "http://news-at.zhihu.com/api/4/";
}
