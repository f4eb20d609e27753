/*
 * Order result screen whose text depends on the status extra. For "0" it shows a cancelled message
 * and hides the look-order button. For "5" it shows a submitted message, reveals the review tip
 * and hides the whole button row. Any other or missing value leaves the layout as inflated.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R

class OrderStatusActivity : AppCompatActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_order_status)
        findViewById<TextView>(R.id.tv_header_title).text = "订单详情"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        // getStringExtra gives null when the extra is absent; Kotlin's == compares null without
        // throwing, so a missing status skips both branches.
        val status = intent.getStringExtra("status")
        if (status == "0") {
            findViewById<TextView>(R.id.buy_status_tv).text = "取消成功"
            findViewById<TextView>(R.id.look_order_btn).visibility = View.GONE
        } else if (status == "5") {
            findViewById<TextView>(R.id.buy_status_tv).text = "提交成功"
            findViewById<TextView>(R.id.shenhe_tips).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.order_status_btn_ll).visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Back is the only handled tap; no other view on this screen is given this listener.
            R.id.layout_header_back -> finish()
        }
    }
}
