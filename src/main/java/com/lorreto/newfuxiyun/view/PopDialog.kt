/*
 * Shows an image from a URL in a centered dialog with a close image. Taps on the picture, taps on
 * the close image and any dismissal are sent to the listener. Call init before show(); it returns
 * the dialog.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R

class PopDialog(context: Context) : Dialog(context, R.style.center_Dialog) {
    interface DialogOnClickListener {
        fun Onclick(dialog: PopDialog)
        fun cancelOnclick(dialog: PopDialog)
        fun onDismiss()
    }

    fun init(imgUrl: String, listener: DialogOnClickListener, darkenStatusBar: Float = 0f): PopDialog {
        window?.setDimAmount(darkenStatusBar)
        setContentView(R.layout.dialog_pop)

        val popCover = findViewById<ImageView>(R.id.popCover)
        val exitCancel = findViewById<ImageView>(R.id.exit_cancel)
        // Puts the close image in the activated state, which state-list drawables can use to pick
        // their look.
        exitCancel.isActivated = true

        // Glide loads the image asynchronously, so it may appear after the dialog is shown;
        // fitCenter scales it to fit inside the view while keeping its aspect ratio.
        Glide.with(context).load(imgUrl).fitCenter().into(popCover)

        popCover.setOnClickListener {
            listener.Onclick(this)
        }

        exitCancel.setOnClickListener {
            listener.cancelOnclick(this)
        }

        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }
}
