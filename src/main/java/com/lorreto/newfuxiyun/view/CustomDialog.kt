/*
 * Shows a full-screen chooser with a transparent window background. init connects a cancel button
 * and two option rows to the caller's listener and forwards dismissal. Closing is left to the
 * listener, which receives the dialog. init must run before show because it inflates the layout
 * and sizes the window.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import com.lorreto.newfuxiyun.R

class CustomDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {
    fun init(listener: DialogOnClickListener, dim: Float = 0f):CustomDialog {
        setContentView(R.layout.dialog_custom)
        //取消
        val cancelBtn: Button = findViewById(R.id.exit_cancel)
        //打开相册
        val openAlbum: LinearLayout = findViewById(R.id.openAlbum_ll)
        val openPhoto: LinearLayout = findViewById(R.id.openPhoto_ll)

        cancelBtn.setOnClickListener {
            listener.cancelOnclick(this)
        }
        openAlbum.setOnClickListener {
            listener.openAlbumOnclick(this)
        }
        openPhoto.setOnClickListener {
            listener.openPhotoOnclick(this)
        }
        setOnDismissListener {
            listener.onDismiss()
        }
        // The dim amount ranges from 0 to 1; the default 0 leaves the screen behind undarkened.
        window?.setDimAmount(dim)
        //设置背景透明
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置Dialog的大小
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return  this
    }

    interface DialogOnClickListener{
        fun cancelOnclick(dialog:CustomDialog)
        fun openAlbumOnclick(dialog: CustomDialog)
        fun openPhotoOnclick(dialog: CustomDialog)
        fun onDismiss()
    }
}
