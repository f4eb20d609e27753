/*
 * Builds a two-button dialog from the dialog_normal2 layout and sends its button presses and its
 * dismissal to one caller-supplied listener. Call init before show, because init sets the content
 * and wires the buttons; it returns the dialog so the two calls can be chained.
 */
package com.lorreto.newfuxiyun.ui

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import com.lorreto.newfuxiyun.R

class NormalDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {

    interface DialogOnClickListener {
        fun cancelOnclick(dialog: NormalDialog)
        fun sureOnclick(dialog: NormalDialog)
        fun onDismiss();
    }

    fun init(
        title: Spannable, cancelTitle: String, sureTitle: String, isMain: Int,
        listener: DialogOnClickListener, dim: Float = 0f
    ): NormalDialog {
        // With the default of 0, the screen behind the dialog is not dimmed.
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_normal2)
        val cancel = findViewById<Button>(R.id.exit_cancel)
        val content = findViewById<TextView>(R.id.dialog_title)
        val tv_int = findViewById<TextView>(R.id.tips_content)
        val sure = findViewById<Button>(R.id.exit_sure)
        // Without LinkMovementMethod, clickable spans in the Spannable would show but would not
        // react to taps.
        tv_int.setMovementMethod(LinkMovementMethod.getInstance());
        tv_int.setText(title);
        cancel.text = cancelTitle;
        sure.text = sureTitle;
        cancel.setOnClickListener {
            listener.cancelOnclick(this@NormalDialog)
        }
        sure.setOnClickListener {
            listener.sureOnclick(this@NormalDialog)
        }
        // This runs on each dismissal, including one started from inside a button callback.
        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }

}
