/*
 * Bank card screen that reuses the income-records layout. It sets the header title, makes the
 * add-card button visible and routes taps: back closes the screen and add-card opens
 * AddBankCardActivity.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R

class MyBankCardActivity :AppCompatActivity(),View.OnClickListener{
    val TAG = "我的银行卡"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_income_records)
        findViewById<TextView>(R.id.tv_header_title).text ="我的银行卡"
        // Visibility is set in code, so whatever the shared layout declares for this button, this
        // screen always shows it.
        findViewById<TextView>(R.id.add_bank_card_btn).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.add_bank_card_btn).setOnClickListener(this)
        initDate()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_header_back -> finish()
            R.id.add_bank_card_btn -> startActivity(Intent(this, AddBankCardActivity::class.java))
        }
    }

    private fun initDate() {

    }
}
