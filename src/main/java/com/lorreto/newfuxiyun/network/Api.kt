package com.lorreto.newfuxiyun.network

object Api {
    val apiService: ApiService by lazy {
        HttpUtils.retrofit.create(ApiService::class.java)
    }
}
