/*
 * Shows one list of the signed-in account's orders, loaded once when the screen opens. onCreate
 * inflates the layout and calls initView, which wires the back button, sets the title and starts
 * the request. The request body is a JSON map built from a stored account id and a fixed status.
 * It is sent on an IO thread and its result is handled on the main thread. A successful result
 * with at least one order builds the list's layout manager and adapter, and every other outcome
 * ends in a toast. The subscription is kept in a field so onDestroy can dispose it.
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

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 全部版权订单
 * */
class AllCopyrightOrderActivity : AppCompatActivity(), View.OnClickListener {
    private val TAG = "全部版权订单"

    /**
     * Starts empty and is replaced by the response's data list on success rather than added to.
     */
    private var copyrightOrderList: MutableList<AllPayOederBean.DataBean> = ArrayList()
    /**
     * Holds the one request's subscription, set in onSubscribe, so onDestroy can cancel it if the
     * screen closes before the response arrives.
     */
    private var disposable: Disposable? = null
    /**
     * Assigned only when a successful response has at least one order, so reading it before then
     * throws.
     */
    private lateinit var allResourceOrderListAdapter: AllResourceOrderListAdapter<AllPayOederBean.DataBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_all_reaource_order)

        initView()

    }

    fun initView() {
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "全部订单"
        selectCopyOrderByAccountId()
    }

    fun initListener() {

    }

    private fun selectCopyOrderByAccountId() {
        var map = HashMap<String, String>()
        // The account id is read through SpUtils under this key, with the given default if nothing
        // is stored; the status is always sent as "1".
        map["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        map["copyOrderStatus"] = "1"

        Log.e(TAG, "根据状态查询所有确权数据: ${Gson().toJson(map)}")

        Api.getApiService().selectCopyOrderByAccountId(HttpUtils.toRequestBody(Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AllPayOederBean> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: AllPayOederBean) {
                    try {
                        // Only this result code counts as success; any other code shows a failure
                        // message.
                        if ("00000000" == t.resultCode) {
                            copyrightOrderList = t.data
                            Log.e(TAG, "copyrightOrderList.size: ${copyrightOrderList.size}")
                            if (copyrightOrderList.size > 0) {
                                // The layout manager and adapter are created only here, so the
                                // list stays empty until a response with orders arrives; the same
                                // list is passed as both list arguments.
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
                                        "版权"
                                    )
                                    adapter = allResourceOrderListAdapter
                                }
                            } else {
                                ToastUtil.showToast("暂无成功数据")
                            }
                        } else {
                            ToastUtil.showToast("加载失败")
                        }
                    } catch (e: Exception) {
                        // Any exception while handling the response gets the same toast as a bad
                        // result code, so the user cannot tell the two apart.
                        e.printStackTrace()
                        ToastUtil.showToast("加载失败")
                    }
                }

                // Network failures are logged and a failure message is shown.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                    ToastUtil.showToast("加载失败")
                }

                override fun onComplete() {}

            })
    }

    override fun onDestroy() {
        // Disposing before super stops the pending request's callbacks from reaching a destroyed
        // activity; the field is null if no request was subscribed.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> finish()
        }
    }
}
