/*
 * OkHttp interceptor that lets the request proceed unchanged and then returns a copy of the
 * response whose body is rewritten so that a JSON field written as "data":null followed by a comma
 * becomes "data":"". The status code, message, headers, request and protocol are copied from the
 * real response; only the body is swapped for a wrapper that does the rewrite when it is read.
 */
package com.mirito.common.http.configuration;

import com.mirito.common.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class NullDataInterceptor implements Interceptor{
    // Replaces a null "data" field in the response body with an empty string.
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Response.Builder newBuilder = new Response.Builder();
        return newBuilder
                .body(wrapBody(response))
                .headers(response.headers())
                .message(response.message())
                .code(response.code())
                .request(response.request())
                .protocol(response.protocol())
                .build();
    }

    private ResponseBody wrapBody(final Response response) {
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return response.body().contentType();
            }

            @Override
            public long contentLength() {
                // Unknown, since a rewrite can make the body shorter than the original.
                return -1;
            }

            @Override
            public BufferedSource source() {
                try {
                    // Reads the whole original body into memory and consumes it, decoding with the
                    // platform default charset; the rewritten text is encoded back with the same
                    // default.
                    String result = new String(response.body().bytes());
                    LogUtils.print("result=====" + result);
                    if (result.contains("\"data\":null")) {
                        LogUtils.print("result=====服务端在搞事情");

                        // Only the pattern with a trailing comma is replaced; for example
                        // {"data":null,"code":1} becomes {"data":"","code":1}.
                        String newResult = result.replace("\"data\":null,", "\"data\":\"\",");
                        LogUtils.print("new_result=====" + newResult);
                        return Okio.buffer(Okio.source(new ByteArrayInputStream(newResult.getBytes())));
                    }

                    return Okio.buffer(Okio.source(new ByteArrayInputStream(result.getBytes())));
                } catch (IOException e) {
                    e.printStackTrace();
                    // source() cannot throw IOException, so the read failure is passed on wrapped.
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
