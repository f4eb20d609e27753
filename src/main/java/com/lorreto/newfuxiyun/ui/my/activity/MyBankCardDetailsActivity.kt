/*
 * Bank card details screen. It sets the header, wires back and the cancel-binding text, and
 * attaches a vertical RecyclerView to a BankCardPayListAdapter that is built only from a context,
 * with no list passed in. Back and cancel-binding both just finish the activity.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.my.adapter.BankCardPayListAdapter

class MyBankCardDetailsActivity :AppCompatActivity(),View.OnClickListener{
    val TAG = "我的银行卡"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_card_details)
        findViewById<TextView>(R.id.tv_header_title).text = "我的银行卡"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.cancel_bind_bank).setOnClickListener(this)
        initDate()
    }

    private fun initDate() {
        // The application context, not the activity, is passed to both the layout manager and the
        // adapter.
        val manager = LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_bankCard_records_list).layoutManager = manager
        val adapter = BankCardPayListAdapter(App.getAppContext())
        findViewById<RecyclerView>(R.id.rv_bankCard_records_list).adapter = adapter
        adapter.setOnItemClickListener(object : BankCardPayListAdapter.onItemClickListener{
            // Item taps are received but do nothing.
            override fun onItemClick(position: Int) {

            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_header_back -> finish()
            // Cancel-binding sends no request; it closes the screen exactly like back.
            R.id.cancel_bind_bank -> finish()
        }
    }
}
