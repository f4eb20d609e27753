/*
 * Shows a centered dialog with a title, tips text, and cancel and confirm buttons, and passes
 * clicks and dismissal to a caller's listener. Call init before show, because it sets the layout
 * and wires the buttons; it returns the dialog for chaining.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.lorreto.newfuxiyun.R

class UpdateVersionDialog(context: Context)
    : Dialog(context, R.style.center_Diaglog) {
    fun init(title: String, tips: String, listener: DialogOnClickListener, dim: Float = 0f): UpdateVersionDialog {
        // With the default dim of 0f, the screen behind the dialog stays undarkened.
        this.window?.setDimAmount(dim);
        setContentView(R.layout.activity_update_apk_dialog)
        val text = findViewById<TextView>(R.id.text)
        val updateTips = findViewById<TextView>(R.id.update_tips)
        val cancel = findViewById<TextView>(R.id.cancel)
        val sure = findViewById<TextView>(R.id.sure)
        text.text = title
        updateTips.text = tips
        // Gives the confirm button initial focus.
        sure.requestFocus()

        // Neither button closes the dialog itself; the listener gets the dialog and decides
        // whether to dismiss it.
        cancel.setOnClickListener { listener.cancelOnclick(this) }
        sure.setOnClickListener { listener.suerOnclick(this) }
        // Fires on every dismissal, including ones the listener triggers.
        setOnDismissListener { _-> listener.onDismiss() }
        return this
    }

    public interface DialogOnClickListener {
        fun cancelOnclick(updateDialog: UpdateVersionDialog)
        fun suerOnclick(updateDialog: UpdateVersionDialog)
        fun onDismiss()
    }
}
