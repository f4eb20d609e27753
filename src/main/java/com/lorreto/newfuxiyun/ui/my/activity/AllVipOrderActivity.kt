/*
 * Shows the signed-in user's VIP order history in a vertical list. onCreate inflates the layout
 * and calls initView, which sets up the refresh header and footer, the back button and a link to
 * VipBuySuccessActivity, and then sends a POST request keyed by the stored user id. When the
 * callback reports success, the response is parsed into VipBean and an adapter is attached to the
 * RecyclerView only if at least one record came back. Otherwise the list stays without an adapter,
 * and parse errors are only printed.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CopyrightOrderBean
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.android.synthetic.main.activity_all_reaource_order_vip.*

class AllVipOrderActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var allResourceOrderListAdapter: AllVipOrderListAdapter<List<VipBean.DataDTO>>
    private val TAG = "订购记录"
    private var copyrightOrderList: List<CopyrightOrderBean.DataBean> = mutableListOf()


    @SuppressLint("MissingInflatedId", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_reaource_order_vip)
        initView()
    }

    fun initView() {

        smartRefresh.setRefreshHeader(ClassicsHeader(this))
        smartRefresh.setRefreshFooter(ClassicsFooter(this))

        layout_header_back.setOnClickListener(this)

        tv_header_title.text = "订购记录"
        // The safe call below skips the listener if the layout has no view with this id.
        var tv_chakan = findViewById<TextView>(R.id.tv_chakan)
        // 直接通过findViewById查找控件，并设置点击事件
        tv_chakan?.setOnClickListener {
            startActivity(Intent(this, VipBuySuccessActivity::class.java))
        }
        // 查询 VIP 所有订阅
        selectCopyOrderByAccountId()
    }

    private fun selectCopyOrderByAccountId() {
        val params: MutableMap<String, String> = HashMap<String, String>()
        // The user id comes from SpUtils under this key and falls back to an empty string, which
        // is still sent as the userId parameter.
        params["userId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        HttpUtils.getRequestData4post(
            "operators/history/recordList",
            params
        ) { flag, data ->
            Log.i("TTTA", "查询VIP订购记录：" + data)
            // A false flag means the request did not succeed, and nothing on screen changes.
            if (flag) {
                try {

                    val vipBeanR = Gson().fromJson(data, VipBean::class.java)
                    // A null or empty data list leaves the RecyclerView without an adapter, so no
                    // rows are drawn.
                    if (vipBeanR.data != null && vipBeanR.data.size > 0) {
                        recycler_apply_data.apply {
                            // The layout manager is vertical and also refuses horizontal
                            // scrolling, so rows scroll only up and down.
                            layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
                                override fun canScrollHorizontally(): Boolean {
                                    return false
                                }
                            }
                            // Each successful response builds a new adapter from the parsed list,
                            // replacing any earlier one.
                            allResourceOrderListAdapter = AllVipOrderListAdapter(
                                R.layout.activity_vip_item,
                                vipBeanR.data!!
                            )
                            recycler_apply_data.adapter = allResourceOrderListAdapter
                        }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    fun initListener() {

    }


    // Only the header back button is handled, and it closes the screen.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> finish()
        }
    }
}
