/*
 * Builds the HTTP stack for Dagger. One OkHttpClient gets SSL settings, a signing interceptor,
 * Stetho and timeouts, and one Retrofit aimed at AppConfig.SERVER_URL creates the service
 * interfaces as singletons. Responses go first to a scalars converter and then to a Gson instance
 * that turns JSON null strings into empty strings. File downloads get a separate client and
 * Retrofit made by the same helpers.
 */
package com.mirito.common.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.mirito.common.AppConfig;
import com.mirito.common.http.configuration.SignInterceptor;
import com.mirito.common.http.configuration.SslConfig;
import com.mirito.common.http.services.ApiEndpoints;
import com.mirito.common.http.services.FileDownloadApi;
import com.mirito.common.http.services.FinanceApi;
import com.mirito.common.http.services.HomeApi;
import com.mirito.common.http.services.OrderApi;
import com.mirito.common.http.services.UserApi;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class NetworkModule {

    /**
     * Singleton builder; buildRetrofit sets its base URL, factories and client each time before
     * calling build.
     */
    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder(){
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return createOkHttpClient(null);
    }
    @Provides
    @Singleton
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return buildRetrofit(builder, client, AppConfig.SERVER_URL);
    }

    /**
     * Each service below except FileDownloadApi comes from this one Retrofit, so they share its
     * client, base URL and converters.
     */
    @Provides
    @Singleton
    OrderApi provideOrderApi(Retrofit retrofit) {
        return retrofit.create(OrderApi.class);
    }

    @Provides
    @Singleton
    ApiEndpoints provideApiEndpoints(Retrofit retrofit) {
        return retrofit.create(ApiEndpoints.class);
    }

    @Provides
    @Singleton
    UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    @Provides
    @Singleton
    HomeApi provideHomeApi(Retrofit retrofit) {
        return retrofit.create(HomeApi.class);
    }

    @Provides
    @Singleton
    FinanceApi provideFinanceApi(Retrofit retrofit) {
        return retrofit.create(FinanceApi.class);
    }

    @Provides
    @Singleton
    FileDownloadApi provideFileDownloadApi(Retrofit.Builder builder) {
        // Creates a new OkHttpClient and Retrofit instead of using the singleton ones, so download
        // calls do not go through the shared Retrofit instance.
        return buildRetrofit(builder, createOkHttpClient(null), AppConfig.SERVER_URL).create(FileDownloadApi.class);
    }

    public OkHttpClient createOkHttpClient(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置请求的ssl证书
        builder.sslSocketFactory(SslConfig.getSslSocketFactory(), SslConfig.getTrustManager());
        //设置主机名校验
        builder.hostnameVerifier(SslConfig.getHostnameVerifier());
        // Application interceptors run in the order they are added, so SignInterceptor sees each
        // request before the optional extra interceptor.
        builder.addInterceptor(new SignInterceptor());
        if(interceptor!=null)builder.addInterceptor(interceptor);
        //使用Stetho查看网络请求
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.connectTimeout(10L, TimeUnit.SECONDS);
         builder.readTimeout(30L, TimeUnit.SECONDS);
         builder.writeTimeout(30L, TimeUnit.SECONDS);
         builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    // ========== private methods ========== //
    private Retrofit buildRetrofit(Retrofit.Builder builder, OkHttpClient client, String url){
        // Each Retrofit gets its own Gson: serializeNulls writes null fields as JSON null in
        // request bodies, and the factory puts in the null-safe String adapter.
        Gson gson = new GsonBuilder().serializeNulls()
                .registerTypeAdapterFactory(new StringAdapterFactory()).create();
        // Retrofit asks converter factories in order, so String and primitive bodies are handled
        // as plain text by scalars and everything else falls through to Gson.
        return builder.baseUrl(url)
                //增加返回值为Rxjava2支持
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        // 增加返回值为String的支持
                .addConverterFactory(ScalarsConverterFactory.create())
                        // 增加返回值为Gson的支持(以实体类返回)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    public class StringAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson this factory skips the type, so only String uses
            // NullSafeStringAdapter and all other types keep their normal adapters.
            if (type.getRawType() != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new NullSafeStringAdapter();
        }
    }

    //读取时将null字符串转为空字符串
    public class NullSafeStringAdapter extends TypeAdapter {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            writeString(out, (String) value);
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return readString(in);
        }

        public String readString(JsonReader in) throws IOException {
            // The null token must be consumed with nextNull, or the reader would stay on it; for
            // example {"name":null} reads name as "".
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }
            return in.nextString();
        }

        public void writeString(JsonWriter out, String value) throws IOException {
            // Nulls are written as JSON null, so a null string that is written and read back comes
            // out as "".
            if (value == null) {
                out.nullValue();
                return;
            }
            out.value(value);
        }
    }
 }
