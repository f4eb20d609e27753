/*
 * Fetches shop data for ShopPresenter and hands results back through DataCallback. getMyData
 * answers at once with its own input. The two network calls go through Api's service with RxJava,
 * running on the io scheduler and delivering results on the Android main thread. On success the
 * callback receives the parsed bean. On any error the callback is never called; only the message
 * is logged, plus the error body for HTTP errors.
 */
package com.lorreto.newfuxiyun.ui.shop

import android.util.Log
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.DataCallback
import com.lorreto.newfuxiyun.network.HttpUtils
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.json.JSONObject
import retrofit2.HttpException

class ShopModel {

    /**
     * Makes no network call: the callback runs synchronously on the caller's thread with params
     * unchanged.
     */
    fun getMyData(params: String, dataCallback: DataCallback<String>) {
        dataCallback.onResult(params)
    }

    /**
     * The body is a hand-built JSON object with three string fields. For example, the inputs a, b
     * and c produce a four-line object with collType "a", assetType "b" and contentName "c".
     */
    fun getAllCollectData(collType: String,assetType: String,contentName: String, dataCallback: DataCallback<AllCollectBean>) {

        // values are quoted and escaped so they cannot break out of the JSON strings
        Api.getApiService().getAllCollectData("",0,
            HttpUtils.toRequestBody(
                "{\n" +
                        "  \"collType\": " + JSONObject.quote(collType) + ",\n" +
                        "  \"assetType\":" + JSONObject.quote(assetType) + ",\n" +
                        "  \"contentName\": " + JSONObject.quote(contentName) + "\n" +
                        "}"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<AllCollectBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: AllCollectBean) {
                    dataCallback.onResult(t)
                }

                // Reading the error body can throw IOException, which is caught and printed so
                // logging does not raise a second error.
                override fun onError(e: Throwable) {
                    Log.e("SearchModel", "onError" + e.message)
                    if (e is HttpException) {
                        val responseBody = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", responseBody?.string() ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            })

    }

    /**
     * Takes no parameters and follows the same thread and error rules as getAllCollectData. It
     * also logs each result as JSON through Gson before passing it on.
     */
    fun fetchSelsectJiFen(dataCallback: DataCallback<IntegralBean>){
        Api.getApiService().selectJiFenData().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<IntegralBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: IntegralBean) {
                    Log.e("MyModel", "onNext" + Gson().toJson(t))
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e("MyModel", "onError" + e.message)
                    if (e is HttpException) {
                        val responseBody = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", responseBody?.string() ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }


}
