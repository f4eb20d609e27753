/*
 * Shows a centered dialog with a caller-supplied title and two buttons, and forwards both button
 * clicks and every dismissal to one listener. `init` inflates the layout and wires the views, so
 * it runs after construction and before `show`. It returns the same instance, so a caller can
 * chain `init(...).show()`.
 */
package com.lorreto.library3.view

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lorreto.newfuxiyun.R

class CleanRecordsDialog(context: Context) : Dialog(context, R.style.center_Dialog) {

    /**
     * A `dim` of 0 leaves the background undarkened. `setContentView` comes before the
     * `findViewById` calls because those views exist only once this layout is set.
     */
    fun init(title: String, listener: DialogOnClickListener, dim: Float = 0F): CleanRecordsDialog {
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_clean_records)
        val dialogTitle = findViewById<TextView>(R.id.tv_dialog_title)
        val dialogCancel = findViewById<Button>(R.id.exit_cancel)//取消
        val dialogSure = findViewById<Button>(R.id.exit_sure)//确定
        dialogTitle.text = title
        // Each button passes the dialog to the listener so the listener can dismiss it. The
        // buttons themselves do not close the dialog.
        dialogCancel.setOnClickListener {
            listener.cancelOnclick(this)
        }
        dialogSure.setOnClickListener {
            listener.suerOnclick(this)
        }
        // This fires however the dialog ends up dismissed, not only after a button click.
        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }

    interface DialogOnClickListener {
        fun cancelOnclick(dialog: CleanRecordsDialog)
        fun suerOnclick(dialog: CleanRecordsDialog)
        fun onDismiss()
    }
}
