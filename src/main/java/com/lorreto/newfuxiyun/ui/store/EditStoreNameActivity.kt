/*
 * Shows an editable text prefilled from the "name" intent extra under a header set from the
 * "title" extra, and on save writes the edited text into SpUtils. The header text chosen by the
 * caller therefore decides which SpUtils key receives the value. The back button closes the screen
 * without writing anything.
 */
package com.lorreto.newfuxiyun.ui.store

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.utils.SpUtils

class EditStoreNameActivity : AppCompatActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_store_name)
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this@EditStoreNameActivity)
        findViewById<TextView>(R.id.save_edit_text).setOnClickListener(this@EditStoreNameActivity)

        findViewById<TextView>(R.id.tv_header_title).setText(intent.getStringExtra("title"))

        findViewById<EditText>(R.id.store_name_tv).setText(Editable.Factory.getInstance().newEditable(intent.getStringExtra("name")))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                this.finish()
            }

            R.id.save_edit_text -> {

                // The key is picked by matching the header text set in onCreate: "编辑简介" goes to
                // storeIntro, "店铺简称" goes to storeShortName, and any other title goes to
                // storeName.
                if (findViewById<TextView>(R.id.tv_header_title).text == "编辑简介") {
                    SpUtils.getInstance().put("storeIntro", findViewById<EditText>(R.id.store_name_tv).text.toString())
                } else if (findViewById<TextView>(R.id.tv_header_title).text == "店铺简称") {
                    SpUtils.getInstance().put("storeShortName", findViewById<EditText>(R.id.store_name_tv).text.toString())
                } else {
                    SpUtils. getInstance().put("storeName", findViewById<EditText>(R.id.store_name_tv).text.toString())
                }
                // No result is set for the caller, so the edited value is passed on only through
                // SpUtils.
                finish()

            }
        }
    }
}
