/*
 * Shows the split-account details screen. It sets the header title and lets the back button close
 * it, and the rest of the content comes from activity_divide_details.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R

class WalletDivideAccountsDetailsActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = "分账详情"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_divide_details)

        findViewById<TextView>(R.id.tv_header_title).text = "分账详情"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)

    }

    /**
     * Only the back row is registered as a click target, so this is the sole case.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.layout_header_back -> finish()
        }
    }
}
