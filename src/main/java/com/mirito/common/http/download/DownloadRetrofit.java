/*
 * Builds a Retrofit for downloads on a private OkHttpClient. The Builder collects interceptors
 * into an OkHttpClient.Builder, and build() turns them into a client. The private constructor
 * binds that client to AppConfig.SERVER_URL, and callers then get service proxies through create.
 */
package com.mirito.common.http.download;

import com.mirito.common.AppConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A Retrofit with its own OkHttpClient for file downloads (the calls take the file's full URL
 * with @Url, so the base URL only completes relative links).
 */
public class DownloadRetrofit {

    private final Retrofit retrofit;

    private DownloadRetrofit(OkHttpClient client) {
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.SERVER_URL)
                .client(client)
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static class Builder {

        /**
         * Each Builder owns a fresh OkHttpClient.Builder, so interceptors added here reach only
         * the client of this DownloadRetrofit; they run in the order they were added.
         */
        private final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        public Builder addInterceptor(Interceptor interceptor) {
            clientBuilder.addInterceptor(interceptor);
            return this;
        }

        public DownloadRetrofit build() {
            return new DownloadRetrofit(clientBuilder.build());
        }
    }
}
