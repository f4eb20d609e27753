/*
 * Shows a static "learn more" screen that sets the header title and closes when the back button is
 * tapped.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R
import kotlinx.android.synthetic.main.activity_learn_more.*

class LearnMoreActivity :AppCompatActivity(),View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_learn_more)
        tv_header_title.text = "了解更多"
        layout_header_back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The clicked view is asserted non-null, and only the back button id acts.
        when(v!!.id){
            R.id.layout_header_back -> finish()
        }
    }
}
