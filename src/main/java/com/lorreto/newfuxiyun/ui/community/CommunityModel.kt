/*
 * Builds small JSON request bodies and sends them through Api.apiService. Each request runs on the
 * IO scheduler, and the parsed result is delivered on the Android main thread to the DataCallback
 * the presenter supplies. Both working requests share one shape: a one-field JSON body, a
 * timestamp taken once per model, and an Observer that forwards onNext and only logs failures. A
 * failed request therefore never reaches the callback.
 */
package com.lorreto.newfuxiyun.ui.community

import android.util.Log

import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.DataCallback
import com.lorreto.newfuxiyun.network.HttpUtils
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.HttpException

class CommunityModel {

    val TAG = "LibraryModel"
    /**
     * Read once when the model is built, so every request from one instance sends the same
     * millisecond value, not the time of the call.
     */
    val systemTimeMillis = System.currentTimeMillis()


    fun getLibraryContentData(navId: Long, dataCallback: DataCallback<LibraryHomeBean>) {

        // With navId 42 the body is a JSON object holding "navId": 42. The number is inserted
        // unquoted, so it is sent as a JSON number.
        val requestJson = "{\n" +
                "    \"navId\": $navId\n" +
                "}"
        Api.apiService.getLibraryData(
            "",systemTimeMillis,
            HttpUtils.toRequestBody(requestJson))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LibraryHomeBean> {
                override fun onNext(t: LibraryHomeBean) {
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        // For HTTP error statuses the server's error body is logged. Reading it
                        // with string() can throw IOException, which is caught so that onError
                        // itself does not throw.
                        val body: ResponseBody? = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", body?.string() ?: "")
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    fun getHomeShowMoreContentData(topicId: Long, dataCallback: DataCallback<ShowMoreBean>) {

        val requestJson = "{\n" +
                "    \"topicId\": $topicId\n" +
                "}"
        Api.apiService.getHomeShowMoreContentData(
            "",systemTimeMillis,
            HttpUtils.toRequestBody(requestJson))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ShowMoreBean> {
                override fun onNext(t: ShowMoreBean) {
                    // Serializes the whole response with Gson only to build this log line.
                    Log.e(TAG, "onNext"+ Gson().toJson(t))
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val body: ResponseBody? = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", body?.string() ?: "")
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }
            })



    }

    fun getNaviIDData(dataCallback: DataCallback<NavigationBean>) {

    }




}
