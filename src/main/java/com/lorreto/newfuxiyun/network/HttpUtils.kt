/*
 * Holds the shared Retrofit instance used by Api and a helper that wraps a JSON string as a logged
 * request body.
 */
package com.lorreto.newfuxiyun.network

import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 创建retrofit实例
 *
 */
object HttpUtils {
    fun toRequestBody(content: String): RequestBody {
        Logger.i("请求报文- 请求参数: $content")
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), content)
    }

    /**
     * Built once on first access and then reused. RetrofitUrlManager wraps the OkHttp builder so
     * the base URL can be switched at runtime. Timeouts are 40 seconds for read and connect and 60
     * seconds for write. The RxJava2 adapter lets ApiService methods return RxJava types, and
     * every call passes through AddHeaderInterceptor.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("http://api.service.example:51317/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                    .readTimeout(40L, TimeUnit.SECONDS)
                    .connectTimeout(40L,TimeUnit.SECONDS)
                    .writeTimeout(60L,TimeUnit.SECONDS)
                    .addInterceptor(AddHeaderInterceptor())
                    .build()
            )
            .build()
    }
}
