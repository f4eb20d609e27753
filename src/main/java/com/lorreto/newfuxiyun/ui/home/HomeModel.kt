/*
 * Fetches the home navigation list from the API service and hands it to a DataCallback. The
 * request runs on the io scheduler and its results are delivered on the Android main thread, so
 * the callback can update views directly. Only a received item reaches the callback; errors are
 * logged, and the callback is never called for them.
 */
package com.lorreto.newfuxiyun.ui.home

import android.util.Log
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.DataCallback
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * 内容 M层
 */
class HomeModel {

    val TAG: String = "HomeModel"

    fun getNaviIDData(dataCallback: DataCallback<NavigationBean>) {
        Api.getApiService()
            .getHomeNavigationData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NavigationBean> {

                override fun onComplete() {
                    Log.e(TAG, "onComplete")
                }

                override fun onSubscribe(d: Disposable) {
                    Log.e(TAG, "onSubscribe")
                }

                override fun onNext(t: NavigationBean) {
                    Log.e(TAG, "onNext " + Gson().toJson(t))
                    dataCallback.onResult(t)
                }

                // On failure the caller gets no result. For HTTP errors the error body of the
                // response is read and logged, and an IOException while reading it is printed
                // rather than thrown.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val errorBody: ResponseBody? = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", errorBody?.string() ?: "")
                        } catch (exception: IOException) {
                            exception.printStackTrace()
                        }
                    }
                }
            })
    }
}
