/*
 * Builds a Retrofit client for the given base URL with RxJava2 call adaptation and Gson
 * conversion, and returns an INetApi implementation bound to it.
 */
package com.lorreto.newfuxiyun.utils.download

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtil {
    fun createRetrofit(baseUrl: String): INetApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return  retrofit.create(INetApi::class.java)
    }
}
