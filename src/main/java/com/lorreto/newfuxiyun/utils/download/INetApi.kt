/*
 * Declares one Retrofit GET that takes its URL per call and emits the raw response body.
 */
package com.lorreto.newfuxiyun.utils.download

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface INetApi {
    @GET
    fun downloadFile(@Url relativePath: String): Single<ResponseBody>
}
