/*
 * A modal message dialog that puts a text into the common_empty_view layout, centered with a light
 * dim, ignores touches outside it, and closes itself whenever its window loses focus.
 */
package com.lorreto.newfuxiyun.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.lorreto.newfuxiyun.R

class CustomProgressDialog : Dialog {

    constructor(context: Context, strMessage: String) : this(context, R.style.CustomProgressDialog, strMessage)

    constructor(context: Context, theme: Int, strMessage: String) : super(context, theme) {
        setContentView(R.layout.common_empty_view)
        window?.attributes?.gravity = Gravity.CENTER
        window?.attributes?.dimAmount = 0.1f
        findViewById<TextView>(R.id.tv_error_desc).text = strMessage
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(message: String) {
        findViewById<TextView>(R.id.tv_error_desc).text = message
    }

    /**
     * Any focus loss, such as another window coming to the front, dismisses the dialog; gaining
     * focus does nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            dismiss()
        }
    }
}
