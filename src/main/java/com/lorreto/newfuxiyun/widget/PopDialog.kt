/*
 * A centered popup showing one text with a close icon; init sets the dim, inflates dialog_pop,
 * fills the text and connects the close icon and dismissal to the caller's listener, returning the
 * dialog for chaining.
 */
package com.lorreto.newfuxiyun.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView
import com.lorreto.newfuxiyun.R

class PopDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {
    interface DialogOnClickListener {
        fun cancelOnclick(dialog: PopDialog?)
        fun Onclick(dialog: PopDialog?)
        fun onDismiss()
    }

    fun init(httpText: String,listener: DialogOnClickListener,dim:Float = 0f): PopDialog {
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_pop)
        val cancelBtn = findViewById<TextView>(R.id.http_text)
        val exit_cancel = findViewById<ImageView>(R.id.exit_cancel)
        //加载数据
        cancelBtn.text = httpText

        // The icon only calls cancelOnclick; the dialog closes only if the listener dismisses it.
        exit_cancel.setOnClickListener { listener.cancelOnclick(this) }
        // onDismiss fires on every dismissal, however it happens.
        this.setOnDismissListener { dialog: DialogInterface? -> listener.onDismiss() }
        return this
    }

}
