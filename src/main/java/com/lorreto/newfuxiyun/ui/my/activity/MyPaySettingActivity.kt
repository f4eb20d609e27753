/*
 * Pay settings menu in which each row opens one pay-password flow and the header back closes the
 * screen. Setting a password opens SetPayPasswordActivity with the extra isSetPsw set to "0".
 * Modifying opens ModifyPayPasswordActivity. Recovering a forgotten password starts at
 * CheckPhoneNumActivity. The last two pass no extras.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.my.paysetting.CheckPhoneNumActivity
import com.lorreto.newfuxiyun.ui.my.paysetting.ModifyPayPasswordActivity
import com.lorreto.newfuxiyun.ui.my.paysetting.SetPayPasswordActivity

/**
 * 支付设置页面
 */
class MyPaySettingActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = "支付设置"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_setting)
        findViewById<TextView>(R.id.tv_header_title).text = "支付设置"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.set_pay_psw_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.modify_pay_psw_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.find_pay_psw_rl).setOnClickListener(this)
        findViewById<TextView>(R.id.sure_btn).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_header_back -> finish()
            R.id.set_pay_psw_rl -> {
                val intent = Intent(this, SetPayPasswordActivity::class.java)
                // The extra is stored as a String, so the receiver must read it with
                // getStringExtra; reading it with getIntExtra would return the default instead.
                intent.putExtra("isSetPsw", "0")
                startActivity(intent)
            }
            R.id.modify_pay_psw_rl -> startActivity(
                Intent(
                    this,
                    ModifyPayPasswordActivity::class.java
                )
            )
            // A forgotten password is not reset here; the flow starts with the phone-number check
            // screen.
            R.id.find_pay_psw_rl -> startActivity(
                Intent(
                    this,
                    CheckPhoneNumActivity::class.java
                )
            )

        }
    }


}
