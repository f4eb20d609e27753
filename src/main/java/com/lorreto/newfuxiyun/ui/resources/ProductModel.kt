/*
 * Queries resource trades and topic show-more content for the resources screen, returning each
 * parsed bean through a DataCallback on the main thread. selectResourceTrade turns a status label
 * into a list of publish-status codes, combines it with the account id and resource name into a
 * JSON body, and posts it; the code list is a field reused by every call. Errors are logged and,
 * for HTTP codes that ErrorHttpException.checkCode accepts, passed to ErrorHttpException; the
 * callback never sees a failure.
 */
package com.lorreto.newfuxiyun.ui.resources

import android.util.Log
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.DataCallback
import com.lorreto.newfuxiyun.network.ErrorHttpException
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException
import java.util.HashMap

class ProductModel {

    val TAG = "数据交易"
    /**
     * Fixed at construction, so every show-more request from this instance sends the same
     * timestamp.
     */
    val systemTimeMillis = System.currentTimeMillis()
    /**
     * Shared between calls to selectResourceTrade and rebuilt at the start of each one.
     */
    private var publishStatusArray = mutableListOf<String>()

    // No request is made here; the callback is never invoked.
    fun getNaviIDData(dataCallback: DataCallback<NavigationBean>) {
    }
    //======================== Resource Transaction Interface ========================
    fun selectResourceTrade(tradeStatus: String, resourceName: String, dataCallback: DataCallback<ResourceDataBean>){
        // Clearing first stops codes from the previous call leaking in; without it, two calls with
        // "审核中" would send ["1","1"].
        if (publishStatusArray.size > 0) {
            publishStatusArray.clear()
        }
        // Each label maps to one or more codes, and "6" appears under both "定价成功" and "资源撤销"; for
        // example "资源撤销" yields ["4","5","6","7","8"]. Any label not listed leaves the list empty,
        // so publishStatus is sent as [].
        when (tradeStatus) {
            "未定价" -> {
                publishStatusArray.add("0")
            }
            "审核中" -> {
                publishStatusArray.add("1")
            }
            "定价成功" -> {
                publishStatusArray.add("2")
                publishStatusArray.add("6")
            }
            "定价失败" -> {
                publishStatusArray.add("3")
            }
            "资源撤销" -> {
                publishStatusArray.add("4")
                publishStatusArray.add("5")
                publishStatusArray.add("6")
                publishStatusArray.add("7")
                publishStatusArray.add("8")
            }
            else -> {}
        }
        Log.e(TAG, "数据交易: "+Gson().toJson(publishStatusArray))
        // A HashMap is serialized, so key order in the JSON body follows hashing rather than the
        // order the keys are put.
        val map = HashMap<String, Any>()
        map["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        map["publishStatus"] = publishStatusArray
        map["resourceName"] = resourceName

        Log.e(TAG, "数据交易: "+ Gson().toJson(map))
        // Gson turns the map into a string here, before subscribing, so the request body is a
        // snapshot and a later call clearing publishStatusArray cannot change a request already
        // built.
        Api.apiService.selectResourceTrade(HttpUtils.toRequestBody(Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceDataBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResourceDataBean) {
                    Log.e(TAG, "onNext")
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val body = e.response()?.errorBody()
                        try {
                            // When checkCode accepts the status code, connectException gets the
                            // application context and that code before the error body is logged;
                            // an IOException thrown inside the try skips straight to the stack
                            // trace.
                            if (ErrorHttpException.checkCode(e.code())) {
                                ErrorHttpException.connectException(App.appContext, e.code())
                            }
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
