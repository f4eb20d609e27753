/*
 * Shows the order confirmation screen, whose only wired control is the cancel button; it shows a
 * toast and closes the activity.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_confirm_order.*

class ConfirmOrderActivity : AppCompatActivity(),View.OnClickListener{

    var TAG = "确认订单"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order)
        btn_cancel_order.setOnClickListener(this)
    }

    // Clicks from any other view are ignored.
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_cancel_order ->{
                ToastUtil.showToast("取消订单")
                finish()
            }
        }
    }
}
