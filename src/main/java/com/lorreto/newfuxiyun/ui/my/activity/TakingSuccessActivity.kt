/*
 * Shown after a withdrawal request is submitted, reusing the shared order-status layout. onCreate
 * hides that layout's header title, order buttons and detail text, then shows the review tip and
 * the completion button row and sets the status and tip texts. Both the back button and the
 * completion button only close the screen.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R

class TakingSuccessActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = "收益成功"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_order_status)
        // The layout is shared, so these five visibility changes decide which variant appears and
        // must stay together.
        findViewById<LinearLayout>(R.id.layout_header_title).visibility = View.GONE
        findViewById<LinearLayout>(R.id.order_status_btn_ll).visibility = View.GONE
        findViewById<TextView>(R.id.taking_detail_tv).visibility = View.GONE
        findViewById<TextView>(R.id.shenhe_tips).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.taking_btn_ll).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.taking_complete_tv).setOnClickListener(this)

        findViewById<TextView>(R.id.buy_status_tv).text = "提现申请已提交"
        findViewById<TextView>(R.id.shenhe_tips).text = "请耐心等待客服审核"
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.layout_header_back -> finish()
            R.id.taking_complete_tv -> finish()
        }
    }
}
