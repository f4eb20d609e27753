/*
 * Builds a search query from a keyword and an asset type and posts it through the Api service on
 * an IO thread. The decoded SearchContentBean is then passed to a DataCallback on the main thread.
 * The query is quoted into a fixed JSON body that asks for page 1, with up to 100 rows ordered by
 * priority. On failure the message is logged, and for HTTP errors the server's error body is read
 * and logged as well.
 */
package com.lorreto.newfuxiyun.ui.search

import android.util.Log
import com.lorreto.newfuxiyun.bean.SearchContentBean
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

class SearchModel {
    /**
     * With keyword "cat" and asset_type "video", the body's search field becomes the JSON string
     * "title(cat) AND asset_type(video)".
     */
    fun searchData(keyword: String, asset_type: String, dataCallback: DataCallback<SearchContentBean>) {
        // quoted and escaped so the keyword cannot break the JSON body
        val search = JSONObject.quote("title($keyword) AND asset_type($asset_type)")
        // The first two arguments go as an empty string and 0L; only the body carries the query.
        Api.getApiService()
            .getSearchContentData(
                "",
                0L,
                HttpUtils.toRequestBody(
                    """{
    	"field": "",
    	"pageDataSize": 100,
    	"pageIndex": 1,
    	"pageOrder": "priority:1",
    	"pageRows": 100,
    	"search": $search
    }"""
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SearchContentBean> {
                override fun onSubscribe(d: Disposable) {

                }

                // Because of observeOn, each emitted bean reaches the callback on the main thread.
                override fun onNext(value: SearchContentBean) {
                    dataCallback.onResult(value)
                }

                override fun onError(e: Throwable) {
                    Log.e("SearchModel", "onError" + e.message)
                    // Only an HttpException carries a Retrofit response whose error body can be
                    // read.
                    if (e is HttpException) {
                        val body = e.response()?.errorBody()
                        try {
                            // Reading the body with string() consumes it and can throw
                            // IOException, which is caught below.
                            Log.e("fetch Error", body?.string() ?: "")
                        } catch (exception: IOException) {
                            exception.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }
            })
    }
}
