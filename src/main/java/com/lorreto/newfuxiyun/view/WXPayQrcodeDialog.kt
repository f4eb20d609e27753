/*
 * Displays a given QR code bitmap in the dialog_wx_pay_qrcode layout with a cancel Button. Only
 * the cancel tap and the dismissal reach the listener. Call init before show(); it returns the
 * dialog for chaining.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.lorreto.newfuxiyun.R

class WXPayQrcodeDialog(context: Context) : Dialog(context, R.style.center_Dialog) {

    fun init(bitmap: Bitmap, listener: DialogOnClickListener, darkenStatusBar: Float = 0f): WXPayQrcodeDialog {
        window?.setDimAmount(darkenStatusBar)
        setContentView(R.layout.dialog_wx_pay_qrcode)

        val dialogTitle: TextView = findViewById(R.id.dialogTitle)
        val exitCancel:Button = findViewById(R.id.exit_cancel)
        val wxPayQrcode: ImageView = findViewById(R.id.wxPayQrcode)

        // The bitmap is shown as given; nothing here scales or recycles it.
        wxPayQrcode.setImageBitmap(bitmap)

        exitCancel.setOnClickListener {
            listener.cancelOnclick(this)
        }

        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }

    var isStart: Boolean = false
    var count: Int = 0

    /**
     * Implementations must provide all three methods; init connects cancelOnclick to the cancel
     * button and onDismiss to every dismissal.
     */
    interface DialogOnClickListener {
        fun suerOnclick(dialog: WXPayQrcodeDialog)
        fun cancelOnclick(dialog: WXPayQrcodeDialog)
        fun onDismiss()
    }
}
