/*
 * Builds a centered confirm/cancel dialog from the dialog_exit layout and sends its button taps
 * and its dismissal to a listener given by the caller. Callers construct it, then call one of the
 * init overloads before show(), because the views only exist once setContentView has run. Each
 * init returns the dialog for chaining. The overload with button texts delegates to the basic one,
 * then replaces the two labels.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import com.lorreto.newfuxiyun.R

class ExitDialog(context: Context) : Dialog(context, R.style.center_Dialog) {
    /**
     * Each click callback receives the dialog so the caller can dismiss it, since neither button
     * closes the dialog by itself.
     */
    interface DialogOnClickListener {
        fun suerOnclick(dialog: ExitDialog)
        fun cancelOnclick(dialog: ExitDialog)
        fun onDismiss()
    }

    /** The same, with the texts of the confirm and cancel buttons. */
    fun init(title: String, sureText: String, cancelText: String, listener: DialogOnClickListener, darkenStatusBar: Float = 0f): ExitDialog {
        // Must run first, because the findViewById calls below find the buttons only after
        // setContentView has inflated the layout.
        init(title, listener, darkenStatusBar)
        findViewById<TextView>(R.id.exit_sure).text = sureText
        findViewById<TextView>(R.id.exit_cancel).text = cancelText
        return this
    }

    fun init(title: String, listener: DialogOnClickListener, darkenStatusBar: Float = 0f): ExitDialog {
        // The default of 0f means nothing behind the dialog is dimmed; setDimAmount takes values
        // from 0 to 1.
        window?.setDimAmount(darkenStatusBar)
        setContentView(R.layout.dialog_exit)

        val dialogTitle = findViewById<TextView>(R.id.tv_dialog_title)
        val exitCancel = findViewById<TextView>(R.id.exit_cancel)
        val exitSure = findViewById<TextView>(R.id.exit_sure)

        dialogTitle.text = title

        exitCancel.setOnClickListener {
            listener.cancelOnclick(this)
        }

        exitSure.setOnClickListener {
            listener.suerOnclick(this)
        }

        // Fires on every dismissal, whether from the listener calling dismiss() or from Dialog's
        // own cancel handling.
        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }
}
