/*
 * Lists the stores the logged-in account follows and lets the user open one or unfollow it.
 * onResume calls queryMyFollow, which posts a page request with the account id read from SpUtils.
 * Its callback hides the progress view, parses an InterestStoreBean and installs a new adapter
 * over pageDataList. Tapping "go to store" starts ShopStoreActivity with the row's followId.
 * Tapping cancel sends an isFollow request through ChangeGuan, and on success that request reruns
 * queryMyFollow so the list is rebuilt.
 */
package com.lorreto.newfuxiyun.ui.store

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.BaseBean
import com.lorreto.newfuxiyun.bean.InterestStoreBean
import com.lorreto.newfuxiyun.ui.shop.ShopStoreActivity
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class InterestStoreListActivity : AppCompatActivity() {

    var isInterested = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interest_store)
        findViewById<TextView>(R.id.tv_header_title).setText("关注店铺")
        // The progress view shows and the list stays hidden until the first successful response
        // arrives.
        findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.interest_store_rv).visibility = View.GONE
        //返回
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener {
            this.finish()
        }

    }

    /**
     * Querying here rather than in onCreate reloads the list every time the activity resumes,
     * including on return from ShopStoreActivity.
     */
    override fun onResume() {
        super.onResume()
        queryMyFollow()
    }

    private fun queryMyFollow() {
        val map = mutableMapOf<String, Any>()

        val accountInfo5 = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        map.put("accountId", accountInfo5)
        // Only page 1 is requested, with pageRows 10 and pageDataSize 100. No later page is ever
        // asked for.
        map.put("pageRows", 10)
        map.put("pageIndex", 1)
        map.put("pageDataSize", 100)
        map.put("followType", "3")
        map.put("pageOrder", "field1;field2:1")
        val url = "userBehavior/user-behavior-follow/queryMyFollow"
        HttpUtils.getRequestData4Json(url, Gson().toJson(map)) { isSuccess, jsonBean ->
            Logger.i("查询我关注的店铺：$jsonBean")
            if (isSuccess) {
                try {
                    // This swap happens as soon as the HTTP call succeeds, before the body is
                    // parsed or the result code is checked. A failed call leaves the progress view
                    // showing.
                    findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
                        View.GONE
                    findViewById<RecyclerView>(R.id.interest_store_rv).visibility = View.VISIBLE
                    // A malformed body throws here and lands in the catch below, after the
                    // progress view has already been hidden.
                    var interestBean = Gson().fromJson(jsonBean, InterestStoreBean::class.java)
                    if (interestBean.getResultCode() == "00000000") {
                        // An empty pageDataList shows the text_tips_rl message in place of the
                        // list. The adapter is still installed with zero rows.
                        if (interestBean.data.pageDataList.size > 0) {
                            findViewById<RelativeLayout>(R.id.text_tips_rl).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.interest_store_rv).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<RelativeLayout>(R.id.text_tips_rl).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.interest_store_rv).visibility = View.GONE
                        }

                        // Each successful response builds a new layout manager and adapter, so the
                        // whole list is replaced on every reload rather than updated row by row.
                        var lm: LinearLayoutManager =
                            LinearLayoutManager(App.appContext, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.interest_store_rv).layoutManager = lm
                        var adapter = InterestStoreListAdapter(
                            App.appContext, interestBean.data.pageDataList
                        )
                        findViewById<RecyclerView>(R.id.interest_store_rv).adapter = adapter

                        adapter.setOnItemClickListener(object :
                            InterestStoreListAdapter.onItemClickListener {
                            override fun onGoStoreClick(position: Int) {
                                // The position comes from the adapter bound to this same
                                // pageDataList, so it indexes the list the user actually sees.
                                if (interestBean.data.pageDataList.size > 0) {
                                    val intent = Intent(
                                        this@InterestStoreListActivity,
                                        ShopStoreActivity::class.java
                                    )
                                    intent.putExtra(
                                        "storeAccountId",
                                        interestBean.data.pageDataList[position].followId
                                    )
                                    startActivity(intent)
                                }
                            }

                            override fun onCancelClick(position: Int) {
                                // The row is not removed locally. The list changes only after
                                // ChangeGuan's request succeeds and the query runs again.
                                ChangeGuan(interestBean.data.pageDataList[position].followId)
                            }
                        })
                    }
                } catch (e: Exception) {
                    // Parsing or view errors are only printed. The screen keeps whatever
                    // visibility state it last had.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends the followId with followStatus "1", followType "3" (the same type used by the query)
     * and a fixed prodCode.
     */
    private fun ChangeGuan(userid: String) {
        val map = mutableMapOf<String, Any>()
        map.put("followId", userid)
        map.put("followStatus", "1")
        map.put("followType", "3")
        map.put("prodCode", "fxcloud2.0")
        Logger.i("修改关注状态params：${Gson().toJson(map)}")
        val url = "userBehavior/user-behavior-follow/isFollow"
        HttpUtils.getRequestData4Json(url, Gson().toJson(map)) { isSuccess, jsonBean ->
            Logger.i("修改关注状态：$jsonBean")
            if (isSuccess) {
                try {
                    val json = Gson().fromJson(jsonBean, BaseBean::class.java)
                    // The list is queried again only when the reply parses as a BaseBean with
                    // resultCode "00000000". Any other reply is just logged.
                    if (json.resultCode == "00000000") {
                        queryMyFollow()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
