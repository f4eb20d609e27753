/*
 * Wraps a set of remote calls for navigation content, column, category search, e-book chapter and
 * book detail data. Most methods build a hand-written JSON string, turn it into a body with
 * HttpUtils.toRequestBody, call the matching method on Api.getApiService(), and subscribe with
 * RxJava. Work runs on the io scheduler, and results are observed on the Android main thread,
 * where onNext hands the received object to the caller's DataCallback. Failures only reach the
 * log: onError never calls the callback, so a caller waiting on dataCallback gets nothing back
 * when a request fails. The methods share no state beyond TAG and can be called in any order.
 */
package com.lorreto.newfuxiyun.ui.column

import android.text.TextUtils
import android.util.Log
import com.lorreto.newfuxiyun.bean.BookDetailsBean
import com.lorreto.newfuxiyun.bean.EpubChapterBean
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.bean.RedTrueData
import com.lorreto.newfuxiyun.bean.TopicIdBean
import com.lorreto.newfuxiyun.bean.YaCulturalBean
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

class ColumnModel {

    /**
     * Log tag for the lifecycle and onError messages of every observer below; HTTP error bodies
     * are logged under the separate tag "fetch Error".
     */
    val TAG = "ColumnModel"

    /**
     * 获取导航栏内容数据
     */
    fun getColumnContentData(navId: Long, dataCallback: DataCallback<RedTrueData>) {
        // navId is inserted as a bare JSON number, so navId 12 gives {"navId": 12}; trimIndent
        // only removes the common leading indentation, which JSON ignores anyway.
        val jsonString = """
                {
                    "navId": $navId
                }
                """.trimIndent()
        val body = HttpUtils.toRequestBody(jsonString)
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // makes onNext and onError, and so dataCallback, run on the main thread.
        Api.getApiService().getNavContentData(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RedTrueData> {
                override fun onComplete() {
                    Log.e(TAG, "onComplete")
                }

                override fun onSubscribe(d: Disposable) {
                    Log.e(TAG, "onSubscribe")
                }

                // The response is serialized back to JSON only for the log line; the same object t
                // is then passed unchanged to dataCallback.
                override fun onNext(t: RedTrueData) {
                    Log.e(TAG, "onNext " + Gson().toJson(t))
                    dataCallback.onResult(t)
                }

                // The callback is not invoked here. For an HttpException the error body is read
                // once and logged, a null body logs an empty string, and an IOException while
                // reading it is only printed.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val errorBody: ResponseBody? =
                            e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", errorBody?.string() ?: "")
                        } catch (e2: IOException) {
                            e2.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * topicId is a String but is inserted without quotes, so it must already be a valid JSON
     * value; "42" gives "topicId": 42.
     */
    fun getColumnData(topicId: String, dataCallback: DataCallback<TopicIdBean>) {
        Log.e(TAG, "topicId " + topicId)
        val jsonString = """
                {
                    "topicId": ${topicId}
                }
                """.trimIndent()
        val body = HttpUtils.toRequestBody(jsonString)
        Api.getApiService().getColumnData(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TopicIdBean> {
                override fun onComplete() {
                    Log.e(TAG, "onComplete")
                }

                override fun onSubscribe(d: Disposable) {
                    Log.e(TAG, "onSubscribe")
                }

                override fun onNext(t: TopicIdBean) {
                    Log.e(TAG, "onNext " + Gson().toJson(t))
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val errorBody: ResponseBody? =
                            e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", errorBody?.string() ?: "")
                        } catch (e2: IOException) {
                            e2.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Builds one of three search strings. If content is null or empty and typed is "-1", the
     * filter is category and asset type only; for any other typed value it adds a typed clause. If
     * content is non-empty, the filter is title, category and asset type, and typed is ignored.
     * With the default typed "" and categoryId 5, cateType book, the search is "cate_id(5) AND
     * asset_type(book) AND typed()".
     */
    fun searchColumnDataToCategoryId(
        pageRows: Int,
        pageIndex: Int,
        categoryId: String,
        cateType: String,
        content: String? = "",
        typed: String = "",
        dataCallback: DataCallback<RedGeneMenuContent>
    ) {
        // This log text is not the request body: it puts content into "field" and leaves out typed
        // and title, while every body below sends "field" as an empty string.
        Log.e(TAG, "根据分类id查询所有数据: {\n" +
                "    \t\"field\": $content,\n" +
                "    \t\"pageDataSize\": $pageRows,\n" +
                "    \t\"pageIndex\": $pageIndex,\n" +
                "    \t\"pageOrder\": \"priority:1;update_time:1\",\n" +
                "    \t\"pageRows\": $pageRows,\n" +
                "    \t\"search\": \"cate_id($categoryId) AND asset_type($cateType)\"\n" +
                "    }")
        val jsonString: String
        // TextUtils.isEmpty is true for both null and "", so either value selects the
        // category-only branches.
        if (TextUtils.isEmpty(content)) {
            // Only the exact string "-1" drops the typed clause; the trailing space inside that
            // search string is sent as written.
            jsonString = if (typed == "-1") {
                """
                  {
                      	"field": "",
                      	"pageDataSize": $pageRows,
                      	"pageIndex": $pageIndex,
                      	"pageOrder": "priority:1;update_time:1",
                      	"pageRows": $pageRows,
                     	"search": "cate_id($categoryId) AND asset_type($cateType) "
                      }
                      """.trimIndent()
            } else {
                """
                  {
                      	"field": "",
                      	"pageDataSize": $pageRows,
                      	"pageIndex": $pageIndex,
                      	"pageOrder": "priority:1;update_time:1",
                      	"pageRows": $pageRows,
                     	"search": "cate_id($categoryId) AND asset_type($cateType) AND typed($typed)"
                      }
                      """.trimIndent()
            }

        } else {
            // 转义搜索词中的JSON特殊字符
            val safeContent = Gson().toJson(content).let { it.substring(1, it.length - 1) }
            // Gson.toJson on a String returns it quoted and escaped, and the substring drops the
            // outer quotes, so content a"b becomes a\"b inside title(...) and cannot end the JSON
            // string early. pageRows fills both pageDataSize and pageRows.
            jsonString = """
                  {
                      	"field": "",
                      	"pageDataSize": $pageRows,
                      	"pageIndex": $pageIndex,
                      	"pageOrder": "priority:1;update_time:1",
                      	"pageRows": $pageRows,
                      	"search": "title($safeContent) AND cate_id($categoryId) AND asset_type($cateType)"
                      }
                      """.trimIndent()
        }
        // This request goes to the same searchColumnDataToCategoryId endpoint as the search-page
        // variant below; the two differ only in the search string they build.
        val body = HttpUtils.toRequestBody(jsonString)
        Api.getApiService().searchColumnDataToCategoryId(
            body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RedGeneMenuContent> {
                override fun onComplete() {
                    Log.e(TAG, "onComplete")
                }

                override fun onSubscribe(d: Disposable) {
                    Log.e(TAG, "onSubscribe")
                }

                override fun onNext(t: RedGeneMenuContent) {
                    Log.e(TAG, "onNext " + Gson().toJson(t))
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val errorBody: ResponseBody? =
                            e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", errorBody?.string() ?: "")
                        } catch (e2: IOException) {
                            e2.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Search-page variant with no category filter. Empty content gives "asset_type(X)", and
     * non-empty content gives "title(...)  AND asset_type(X)". Unlike the method above, content is
     * non-null and there is no typed option.
     */
    fun searchColumnDataToCategoryId4search(
        pageRows: Int,
        pageIndex: Int,
        cateType: String,
        content: String = "",
        dataCallback: DataCallback<RedGeneMenuContent>
    ) {
        Log.e(TAG, "根据分类id查询所有数据: {\n" +
                "    \t\"field\": $content,\n" +
                "    \t\"pageDataSize\": $pageRows,\n" +
                "    \t\"pageIndex\": $pageIndex,\n" +
                "    \t\"pageOrder\": \"priority:1;update_time:1\",\n" +
                "    \t\"pageRows\": $pageRows,\n" +
                "    \t\"search\": \"asset_type($cateType)\"\n" +
                "    }")
        val jsonString: String
        if (TextUtils.isEmpty(content)) {
            jsonString = """
                  {
                      	"field": "",
                      	"pageDataSize": $pageRows,
                      	"pageIndex": $pageIndex,
                      	"pageOrder": "priority:1;update_time:1",
                      	"pageRows": $pageRows,
                      	"search": "asset_type($cateType)"
                      }
                      """.trimIndent()

        } else {
            // 转义搜索词中的JSON特殊字符
            val safeContent = Gson().toJson(content).let { it.substring(1, it.length - 1) }
            // The title is escaped the same way as above, and the double space before AND is sent
            // exactly as written.
            jsonString = """
                  {
                      	"field": "",
                      	"pageDataSize": $pageRows,
                      	"pageIndex": $pageIndex,
                      	"pageOrder": "priority:1;update_time:1",
                      	"pageRows": $pageRows,
                      	"search": "title($safeContent)  AND asset_type($cateType)"
                      }
                      """.trimIndent()
        }
        // The body is posted through searchColumnDataToCategoryId, so both search methods share
        // one endpoint and one response type, RedGeneMenuContent.
        val body = HttpUtils.toRequestBody(jsonString)
        Api.getApiService().searchColumnDataToCategoryId(
            body
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RedGeneMenuContent> {
                override fun onComplete() {
                    Log.e(TAG, "onComplete")
                }

                override fun onSubscribe(d: Disposable) {
                    Log.e(TAG, "onSubscribe")
                }

                override fun onNext(t: RedGeneMenuContent) {
                    Log.e(TAG, "onNext " + Gson().toJson(t))
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val errorBody: ResponseBody? =
                            e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", errorBody?.string() ?: "")
                        } catch (e2: IOException) {
                            e2.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Sends no JSON body: navName and two fixed strings are passed straight to
     * getYachangClassicContent, and their meaning depends on how that Api method declares its
     * parameters.
     */
    fun searchColumnDataToYachang(
        navName: String,dataCallback: DataCallback<YaCulturalBean>
    ){
        Log.i("内容分类","1111navName："+navName)
        Api.getApiService().getYachangClassicContent(navName,
            "artronWebData","text/plain;charset=UTF-8")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<YaCulturalBean>{
                // Left empty, so the Disposable is not kept and the request cannot be cancelled
                // from here.
                override fun onSubscribe(d: Disposable) {

                }

                // Unlike the methods above, nothing is logged on success; t goes directly to
                // dataCallback.
                override fun onNext(t: YaCulturalBean) {
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val errorBody: ResponseBody? =
                            e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", errorBody?.string() ?: "")
                        } catch (e2: IOException) {
                            e2.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }

            })
    }


    /**
     * The raw string is not trimIndented, so its newlines and spaces are sent, which JSON
     * tolerates between tokens. assetType is a String inserted without quotes, so assetId 100 with
     * assetType "3" gives {"assetId": 100, "assetType": 3}.
     */
    fun fetchEpubChaptersBeanData(
        assetId: Long, assetType: String, dataCallback: DataCallback<EpubChapterBean>
    ) {
        Api.getApiService().getEpubChaptersData(
            HttpUtils.toRequestBody(
                """{
                  "assetId": $assetId,
                  "assetType": $assetType
                }"""
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<EpubChapterBean> {
                override fun onSubscribe(d: Disposable) {

                }

                // Chapter data is passed straight to the callback on the main thread, with no
                // success logging.
                override fun onNext(t: EpubChapterBean) {
                    dataCallback.onResult(t)
                }

                // The same error handling as the other observers: it is only logged and never
                // reported to dataCallback.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val errorBody: ResponseBody? =
                            e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", errorBody?.string() ?: "")
                        } catch (e2: IOException) {
                            e2.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                }

            })
    }


    /**
     * Sends the same body shape as fetchEpubChaptersBeanData but to getContentDetailsData, so
     * assetType must again be a valid unquoted JSON value.
     */
    fun fetchBookDetailsData(assetId: Long,assetType: String,
                             dataCallback: DataCallback<BookDetailsBean>) {
        Api.getApiService()
            .getContentDetailsData(HttpUtils.toRequestBody(
                """{
                  "assetId": $assetId,
                  "assetType": $assetType
                }"""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BookDetailsBean> {
                override fun onSubscribe(d: Disposable) {

                }

                // Book details reach the caller only on success; an error leaves dataCallback
                // uncalled.
                override fun onNext(t: BookDetailsBean) {
                    dataCallback.onResult(t)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val errorBody: ResponseBody? =
                            e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", errorBody?.string() ?: "")
                        } catch (e2: IOException) {
                            e2.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                }

            })
    }




}
