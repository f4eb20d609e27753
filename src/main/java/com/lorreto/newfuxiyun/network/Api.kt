package com.lorreto.newfuxiyun.network

object Api {
    // The JVM getter is renamed so that getApiService(), which Kotlin callers also use, can stand.
    @get:JvmName("apiService")
    val apiService: ApiService by lazy {
        HttpUtils.retrofit.create(ApiService::class.java)
    }

    fun getApiService(): ApiService = apiService
}
