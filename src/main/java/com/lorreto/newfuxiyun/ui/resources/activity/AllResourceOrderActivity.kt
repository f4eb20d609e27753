/*
 * Shows the signed-in account's full order list and lets the user pull to reload it. onCreate
 * inflates the layout and runs initView, which sets up the header, sends the first request and
 * then attaches the refresh listener. Each refresh sends the same request again and rebuilds the
 * list from scratch, so nothing carries over between loads. Every subscription is added to one
 * CompositeDisposable, and onDestroy clears it, which cancels any request still pending. Results
 * arrive on the main thread and end in a rebuilt list, a cleared list or a toast.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.AllPayOederBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.resources.adapter.AllResourceOrderListAdapter
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 全部存证订单
 */
class AllResourceOrderActivity : AppCompatActivity(), View.OnClickListener {
    private val TAG = "全部存证订单"
    /**
     * Reassigned to each successful response's list and never merged, so after a refresh only the
     * latest data is shown.
     */
    private var copyrightOrderList: MutableList<AllPayOederBean.DataBean> = ArrayList()
    private lateinit var allResourceOrderListAdapter: AllResourceOrderListAdapter<AllPayOederBean.DataBean>
    /**
     * Collects one disposable per request, since pull-to-refresh can start several requests before
     * earlier ones finish.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_reaource_order)
        initView()
    }

    override fun onDestroy() {
        // clear disposes every request added so far, so no callback reaches a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    fun initView() {
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "全部订单"
        selectCopyOrderByAccountId()
        // The listener is attached after the first request is sent; a pull made before that
        // request returns starts a second one.
        initListener()
    }

    private fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setRefreshFooter(ClassicsFooter(this))
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more sends no request; it only closes the footer after a 2000 ms delay.
                refreshLayout.finishLoadMore(2000)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // finishRefresh(2000) runs right after the request is sent, not when the response
                // arrives, so the header closes after 2000 ms whatever the response time; a later
                // reply still updates the list.
                selectCopyOrderByAccountId()
                refreshLayout.finishRefresh(2000)
            }
        })
    }

    //根据所有状态id查询所有订单
    private fun selectCopyOrderByAccountId() {
        var map = HashMap<String, String>()
        map["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        map["copyOrderStatus"] = ""
        Api.getApiService().selectCertificateOrderList(HttpUtils.toRequestBody(Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AllPayOederBean> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(t: AllPayOederBean) {
                    try {
                        // Logs the whole response as JSON at error level before the result code is
                        // checked, so failed replies are logged as well.
                        Log.e(TAG, "全部订单请求成功: ${Gson().toJson(t)}")
                        if ("00000000" == t.resultCode) {
                            copyrightOrderList = t.data
                            Log.e(TAG, "copyrightOrderList.size: ${copyrightOrderList.size}")
                            if (copyrightOrderList.size > 0) {
                                // A new layout manager and adapter are set on each successful
                                // non-empty load, replacing those from the previous refresh; the
                                // same list is passed as both list arguments.
                                findViewById<RecyclerView>(R.id.recycler_apply_data).run {
                                    layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
                                        override fun canScrollHorizontally(): Boolean {
                                            return false
                                        }
                                    }
                                    allResourceOrderListAdapter = AllResourceOrderListAdapter(
                                        R.layout.activity_order_recyleview,
                                        copyrightOrderList,
                                        copyrightOrderList,
                                        "存证"
                                    )
                                    adapter = allResourceOrderListAdapter
                                }
                            } else {
                                // If a refresh returns no orders, the adapter from the previous
                                // load is detached and this toast appears.
                                findViewById<RecyclerView>(R.id.recycler_apply_data).adapter = null
                                ToastUtil.showToast("暂无成功数据")
                            }
                        } else {
                            ToastUtil.showToast("加载失败")
                        }
                    } catch (e: Exception) {
                        // An exception while handling the response gets the same toast as a bad
                        // result code, and the list from an earlier load stays as it was.
                        e.printStackTrace()
                        ToastUtil.showToast("加载失败")
                    }
                }

                // Failures are logged and a failure message is shown; an active refresh indicator
                // still closes on its own timer.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                    ToastUtil.showToast("加载失败")
                }

                override fun onComplete() {}
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> finish()
        }
    }
}
