/*
 * Fetches library content and topic show-more content over the network with RxJava, handing each
 * parsed bean to a DataCallback supplied by the presenter. Each request runs on the io scheduler
 * and delivers its result on the Android main thread, so callbacks may touch views directly.
 * Failures are only logged, and the callback is not called on error, so callers get no signal for
 * a failed request.
 */
package com.lorreto.newfuxiyun.ui.product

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
import retrofit2.HttpException

class ProductModel {
    val TAG = "LibraryModel"
    /**
     * Captured once when the model is created and sent unchanged with every request this instance
     * makes, so two calls made minutes apart carry the same timestamp.
     */
    val systemTimeMillis = System.currentTimeMillis()

    // No request is made here; the callback is never invoked.
    fun getNaviIDData(dataCallback: DataCallback<NavigationBean>) {
    }

    //======================== Library content for a NavId ========================
    fun getLibraryContentData(navId: Long, dataCallback: DataCallback<LibraryHomeBean>) {
        // The JSON body is built by string concatenation; navId is a Long, so 42 gives {"navId":
        // 42} with a newline and four-space indent, and no escaping is needed.
        Api.apiService.getLibraryData("", systemTimeMillis, HttpUtils.toRequestBody("{\n" +
                "    \"navId\": " + navId + "\n}"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LibraryHomeBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: LibraryHomeBean) {
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    // Only HTTP status failures carry a response body worth reading; network or
                    // parsing errors stop after the message log above.
                    if (e is HttpException) {
                        val body = e.response()?.errorBody()
                        try {
                            // string() reads and consumes the error body and can throw
                            // IOException, hence the catch; a missing body is logged as blank.
                            Log.e("fetch Error", body?.string() ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }
            })
    }
    //======================== Show-more content for a topic ========================
    fun getHomeShowMoreContentData(topicId: Long, dataCallback: DataCallback<ShowMoreBean>) {
        Api.apiService.getHomeShowMoreContentData("", systemTimeMillis, HttpUtils.toRequestBody("{\n" +
                "    \"topicId\": " + topicId + "\n}"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ShowMoreBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ShowMoreBean) {
                    // Serializes the whole bean back to JSON only for logging, which costs an
                    // extra Gson pass on the main thread for each response.
                    Log.e(TAG, "onNext" + Gson().toJson(t))
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val body = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", body?.string() ?: "")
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
