/*
 * Sets the layout, gives the header its title and back action, and on first creation puts
 * IncomeTakingRecordsFragment into fl_container.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.my.fragment.IncomeTakingRecordsFragment

/**
 * 提现记录: the income withdrawals of IncomeTakingRecordsFragment (all statuses) under the screen's header.
 * MyWalletActivity and MygetActivity start it with no extras.
 */
class IncomeTakingRecordsActivity : AppCompatActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_income_taking_records)
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "提现记录"
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids stacking two copies.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, IncomeTakingRecordsFragment(""))
                .commit()
        }
    }

    /**
     * Only the header's back area has this listener, so any other id, or a null view, does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> finish()
        }
    }
}
