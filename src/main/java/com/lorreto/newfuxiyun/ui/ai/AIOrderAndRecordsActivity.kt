/*
 * Shows AI packages and the user's order records, and opens the order-confirm screen with the
 * chosen package. Each time the screen comes to the foreground, onResume sends three independent
 * requests, and their callbacks fill the package list, the record list and the order status in
 * whatever order the responses arrive. prodId, productName and price hold the current package:
 * fetchPrice sets them to the first package, a tap on a package row replaces them, and the order
 * button forwards them as intent extras.
 */
package com.lorreto.newfuxiyun.ui.ai

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.AIPackageBean
import com.lorreto.newfuxiyun.bean.AiOrderRecordsBaen
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.ui.column.adapter.AiOrderListAdapter
import com.lorreto.newfuxiyun.ui.column.adapter.AiOrderRecordsListAdapter
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson

class AIOrderAndRecordsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * These fields hold the package that the order button sends on. They stay null and 0.0 until a
     * package response sets them.
     */
    var prodId: String? = null
    var productName: String? = null
    var price : Double = 0.0
    var productType: String? = null
    var totalAmount: Int = 0
    var aiOrderStatus: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_order)
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.ai_order_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "立即订购"
    }

    /**
     * This runs on every return to the foreground, including coming back from the confirm screen,
     * so both lists are rebuilt and the selection goes back to the first package. For example,
     * choosing the third package, opening the confirm screen and pressing back leaves prodId
     * pointing at the first package again.
     */
    override fun onResume() {
        super.onResume()
        getAiOrderStatus()
        fetchPrice()
        aiOrderRecords()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }

            // Sends whatever package is selected at tap time; if no package response has arrived
            // yet, the extras are null names and a price of 0.0.
            R.id.ai_order_tv -> {
                val intent =
                    Intent(this, AiComfirmOrderActivity::class.java)
                intent.putExtra("prodId", prodId)
                intent.putExtra("productName", productName)
                intent.putExtra("price", price)
                startActivity(intent)
            }
        }
    }

    private fun fetchPrice() {
        OkGoHttpUtils.selectAIPackage { success, _, body ->
            Log.e("会话页面", "查询AI套餐包: $body")
            if (success) {
                val bean = Gson().fromJson(body, AIPackageBean::class.java)
                if (bean.resultCode.equals("00000000") && bean.data.isNotEmpty()) {
                    // The first package becomes the default selection. An empty data list leaves
                    // the list and the selection as they were.
                    prodId = bean.data[0].packageId
                    productName = bean.data[0].packageName
                    price = bean.data[0].price
                    // A new layout manager and adapter replace any set by an earlier onResume.
                    val layoutManager = GridLayoutManager(this, 1)
                    findViewById<RecyclerView>(R.id.ai_price_list).layoutManager = layoutManager
                    val adapter = AiOrderListAdapter(this, bean.data)
                    findViewById<RecyclerView>(R.id.ai_price_list).adapter = adapter
                    adapter.setOnItemClickListener(object : AiOrderListAdapter.onItemClickListener {
                        // position indexes the same bean.data the adapter was built from, so the
                        // three fields match the tapped row.
                        override fun onItemClick(position: Int) {
                            adapter.changeSelected(position)
                            prodId = bean.data[position].packageId
                            productName = bean.data[position].packageName
                            price = bean.data[position].price
                        }
                    })
                }
            }
        }
    }

    private fun aiOrderRecords() {
        // Queries records for the phone number saved under the LOGIN_PHONE_NUMBER_3 key.
        OkGoHttpUtils.businessList(
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")

        ) { isSuccessful, headers, body ->
            Log.e("查询订购记录", "查询订购记录: $body")
            if (isSuccessful) {
                val bean = Gson().fromJson(body, AiOrderRecordsBaen::class.java)
                if (bean.resultCode.equals("00000000")) {
                    // A missing or empty data list shows the tip text instead of the list; both
                    // branches toggle the two views together, so exactly one of them is visible
                    // afterwards.
                    if (bean.data != null && bean.data.size > 0) {
                        findViewById<TextView>(R.id.ai_order_records_tips).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.ai_order_records_list).visibility = View.VISIBLE
                        val layoutManager = GridLayoutManager(this, 1)
                        findViewById<RecyclerView>(R.id.ai_order_records_list).layoutManager = layoutManager
                        val adapter = AiOrderRecordsListAdapter(
                            this,
                            bean.data
                        )
                        findViewById<RecyclerView>(R.id.ai_order_records_list).adapter = adapter
                    } else {
                        findViewById<TextView>(R.id.ai_order_records_tips).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.ai_order_records_list).visibility = View.GONE
                    }
                } else {
                    // A non-success result code shows the server's message and leaves both record
                    // views as they were.
                    ToastUtil.showToast(bean.resultMsg)
                }
            } else {
                // A failed request is only logged; the views keep their previous state.
                Log.e("订购状态", "接口访问异常")
            }
        }
    }


    private fun getAiOrderStatus() {
        OkGoHttpUtils.getAiOrderStatus { success, headers, body ->
            Log.e("查询订购状态", "查询订购状态: $body")
            if (success) {
                val bean = Gson().fromJson(body, NormalBean::class.java)
                // Only a success code updates aiOrderStatus; otherwise the value from an earlier
                // call, or the initial value, stays.
                if (bean.resultCode.equals("00000000")) {
                    aiOrderStatus = bean.data
                }
            } else {
                Log.e("订购状态", "接口访问异常")
            }
        }
    }
}
