/*
 * Fetches collection and points data through Api.apiService with RxJava and hands results to a
 * DataCallback. getMyData instead returns its input synchronously. Each network method subscribes
 * on the io scheduler and observes on the Android main thread, so callbacks run on the UI thread.
 * On success onNext passes the bean to the callback. On failure the error is only logged and the
 * callback is never called, so callers receive no result.
 */
package com.lorreto.newfuxiyun.ui.my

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

import retrofit2.HttpException

class MyModel{
    /**
     * Echoes params straight back through the callback on the calling thread, with no network
     * request.
     */
    fun getMyData(params:String,dataCallback: DataCallback<String>){
        dataCallback.onResult(params)
    }
    fun getAllCollectData(collType:String,assetType:String,contentName:String,dataCallback: DataCallback<AllCollectBean>){

        // The JSON body is built by concatenation with the three arguments inserted verbatim, e.g.
        // "1", "2", "abc" yields {"collType": "1","assetType":"2","contentName": "abc"}.
        Api.apiService.getAllCollectData("",0L,
                HttpUtils.toRequestBody(
                        "{\n" +
                                "  \"collType\": \""+collType+"\",\n" +
                                "  \"assetType\":\""+assetType+"\",\n" +
                                "  \"contentName\": \""+contentName+"\"\n" +
                                "}"

                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Observer<AllCollectBean>{
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: AllCollectBean) {
                        dataCallback.onResult (t)
                    }

                    // Errors are only logged; for an HTTP error the server's error body is also
                    // logged.
                    override fun onError(e: Throwable) {
                        Log.e("SearchModel", "onError" + e.message)
                        if (e is HttpException) {
                            // A missing error body logs an empty string; reading it with string()
                            // can throw IOException, which is caught.
                            val errorString = e.response()?.errorBody()
                            try {
                                Log.e("fetch Error", errorString?.string() ?: "")
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onComplete() {

                    }
                })

    }
    /**
     * Requests points data with no parameters, using the same threading and error handling as
     * getAllCollectData.
     */
    fun fetchSelsectJiFen(dataCallback:DataCallback<IntegralBean>){
        Api.apiService.selectJiFenData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(object : Observer<IntegralBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: IntegralBean) {
                    // The whole bean is serialised with Gson only for logging, before it reaches
                    // the callback.
                    Log.e("MyModel", "onNext" + Gson().toJson(t))

                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e("MyModel", "onError" + e.message)
                    if (e is HttpException) {
                        val errorString = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", errorString?.string() ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                }
            })
    }
}
