/*
 * Shows the dialog_exit layout as a confirm/cancel prompt, with the root view's background set to
 * dialog_bg, and sends taps and dismissal to the listener. Call init before show(); it returns the
 * dialog for chaining.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.lorreto.newfuxiyun.R

class OrderPayDialog(context: Context) : Dialog(context, R.style.center_Dialog) {
    interface DialogOnClickListener {
        fun suerOnclick(dialog: OrderPayDialog)
        fun cancelOnclick(dialog: OrderPayDialog)
        fun onDismiss()
    }

    /**
     * The default dim of 0f leaves the screen behind the dialog undimmed.
     */
    fun init(title: String, listener: DialogOnClickListener, dim: Float = 0f): OrderPayDialog {
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_exit)

        val dialogLl: LinearLayout = findViewById(R.id.dialog_ll)
        val dialogTitle: TextView = findViewById(R.id.tv_dialog_title)
        val exitCancel: TextView = findViewById(R.id.exit_cancel)
        val exitSure: TextView = findViewById(R.id.exit_sure)

        // This runs after inflation, so it replaces the layout's background only in this dialog
        // and leaves other users of the layout unchanged.
        dialogLl.setBackgroundResource(R.drawable.dialog_bg)
        dialogTitle.text = title

        // Neither button dismisses the dialog; the listener receives it so it can close it.
        exitCancel.setOnClickListener {
            listener.cancelOnclick(this)
        }

        exitSure.setOnClickListener {
            listener.suerOnclick(this)
        }

        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }
}
