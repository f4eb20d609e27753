/*
 * A static screen showing the earnings rules from its layout, titled in onCreate, whose only
 * interaction is the header back button closing it.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R

class RuleActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rule)

        findViewById<TextView>(R.id.tv_header_title).text = "收益规则"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)

    }

    /**
     * The back row is the only view registered, so every click here finishes the screen.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.layout_header_back -> finish()
        }
    }
}
