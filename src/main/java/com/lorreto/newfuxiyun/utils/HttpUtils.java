/*
 * Keeps one Retrofit per base URL string, all sharing one OkHttpClient with 30-second connect and
 * read timeouts. getInstance finds or builds the holder under the class lock, and create then gets
 * a service interface whose calls decode JSON with Gson and may return RxJava 2 types.
 */
package com.lorreto.newfuxiyun.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit (Gson, RxJava 2) per base URL; create(Class) makes a service interface on it.
 */
public class HttpUtils {
    private static final Map<String, HttpUtils> INSTANCES = new HashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Retrofit retrofit;

    private HttpUtils(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in "/", so construction throws
        // there.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The HashMap is guarded only by this lock, so two callers with a new URL cannot both build
     * one.
     */
    public static synchronized HttpUtils getInstance(String baseUrl) {
        HttpUtils instance = INSTANCES.get(baseUrl);
        if (instance == null) {
            instance = new HttpUtils(baseUrl);
            INSTANCES.put(baseUrl, instance);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
