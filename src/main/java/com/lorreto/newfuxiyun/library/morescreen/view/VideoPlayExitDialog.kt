/*
 * Shows a centered two-button dialog and forwards both clicks and every dismissal to a listener.
 * The confirm button takes focus when `init` runs, so key or remote navigation starts on it.
 * `init` inflates and wires the layout and returns the same instance for chaining before `show`.
 */
package com.lorreto.newfuxiyun.library.morescreen.view

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lorreto.newfuxiyun.R

class VideoPlayExitDialog(context: Context) : Dialog(context, R.style.center_Dialog) {
    fun init(listener: DialogOnClickListener, dim: Float = 0F) : VideoPlayExitDialog {

        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_video_pause)
        val dialogTitle = findViewById<TextView>(R.id.tv_dialog_title)
        val dialogCancel = findViewById<Button>(R.id.exit_cancel)//取消
        val dialogSure = findViewById<Button>(R.id.exit_sure)//确定
        // The focus request has to come after `setContentView`, and it makes a plain Enter or
        // center-key press act on confirm by default.
        dialogSure.requestFocus()
        dialogCancel.setOnClickListener {
            listener.cancelOnclick(this)
        }
        dialogSure.setOnClickListener {
            listener.suerOnclick(this)
        }
        // The listener is told on any dismissal, including ones no button caused.
        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }

    interface DialogOnClickListener {
        fun cancelOnclick(dialog: VideoPlayExitDialog)
        fun suerOnclick(dialog: VideoPlayExitDialog)
        fun onDismiss()
    }
}
