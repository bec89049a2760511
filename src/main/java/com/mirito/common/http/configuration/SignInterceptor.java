/*
 * Runs on each OkHttp request, adding the stored login token as a header just before the request
 * is sent.
 */
package com.mirito.common.http.configuration;

import com.mirito.common.database.LoginManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the saved login's token to every request as the "token" header; nothing is added when
 * logged out.
 */
public class SignInterceptor implements Interceptor {

    public static final String HEADER_TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so logging in or out takes effect on the next call without
        // rebuilding the client.
        String token = LoginManager.getInstance().getToken();
        // A null or empty token adds no header at all, rather than an empty one.
        if (token != null && token.length() > 0) {
            // header() replaces any token header already on the request, so only one is ever sent.
            request = request.newBuilder().header(HEADER_TOKEN, token).build();
        }
        return chain.proceed(request);
    }
}
