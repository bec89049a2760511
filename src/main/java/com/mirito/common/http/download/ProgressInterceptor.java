/*
 * An OkHttp interceptor that lets the request through unchanged and hands back a copy of the
 * response whose body is a DownloadResponseBody tied to the shared listener.
 */
package com.mirito.common.http.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body in a DownloadResponseBody that reports the download progress.
 */
public class ProgressInterceptor implements Interceptor {

    private final DownloadResponseBody.ProgressListener listener;

    public ProgressInterceptor(DownloadResponseBody.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Only the body is swapped; newBuilder copies status and headers, and one listener serves
        // every response that passes through this interceptor.
        return response.newBuilder()
                .body(new DownloadResponseBody(response.body(), listener))
                .build();
    }
}
