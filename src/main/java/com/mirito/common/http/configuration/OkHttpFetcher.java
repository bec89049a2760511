/*
 * Glide data fetcher that downloads a GlideUrl through an OkHttpClient and hands Glide the body as
 * an InputStream. loadData runs the call synchronously on the calling thread and keeps the stream
 * and body in fields, which cleanup closes after Glide has finished reading; getId gives Glide the
 * URL's cache key.
 */
package com.mirito.common.http.configuration;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFetcher implements DataFetcher<InputStream> {

    private final OkHttpClient client;
    private final GlideUrl glideUrl;
    private InputStream stream;
    private ResponseBody responseBody;


    public OkHttpFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder()
                .url(glideUrl.toStringUrl());

        // Copies every header carried by the GlideUrl onto the request.
        for (Map.Entry<String, String> entry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        Request request = requestBuilder.build();
        Response response = client.newCall(request).execute();

        // Stored before the status check so cleanup() can still close the body when a non-2xx response
        // throws.
        responseBody = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }

        long contentLength = responseBody.contentLength();
        // When the length is known, the wrapper checks that the stream yields that many bytes; a
        // length of -1 leaves it unchecked.
        stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        return stream;
    }

    @Override
    public void cleanup() {
        // The stream is closed first, and the body is closed even if that close fails, which
        // releases the connection.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public void cancel() {
        // We're not making any guarantees about canceling the call.
    }

    @Override
    public String getId() {
        return glideUrl.getCacheKey();
    }

}
