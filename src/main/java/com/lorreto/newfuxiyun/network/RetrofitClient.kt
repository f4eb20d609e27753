/*
 * Lazily builds a Retrofit per RetrofitClient instance, using AddHeaderInterceptor and Gson. No
 * RxJava call adapter is added, unlike HttpUtils.retrofit.
 */
package com.lorreto.newfuxiyun.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 带请求头拦截器和Gson转换器的Retrofit客户端
 */
class RetrofitClient {
    private var retrofit: Retrofit? = null

    fun getClient(): Retrofit? {
        // Each instance caches its own Retrofit, so separate RetrofitClient objects build separate
        // clients.
        if (retrofit == null) {
            val builder = OkHttpClient.Builder()
            val interceptor = AddHeaderInterceptor()
            builder.addInterceptor(interceptor)
            retrofit = Retrofit.Builder()
                .baseUrl("http://api.service.example:51317/")
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit
    }
}
