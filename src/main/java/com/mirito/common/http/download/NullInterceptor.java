package com.mirito.common.http.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NullInterceptor implements Interceptor {

    /**
     * Never calls chain.proceed, so no request goes past this interceptor; the call fails with
     * an IOException.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        throw new IOException("request blocked: " + chain.request().url());
    }
}
