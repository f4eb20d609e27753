/*
 * Shows a recording prompt pinned to the top of the screen. `init` inflates the layout, routes the
 * upload button, the upload image and the close area to separate listener methods, and reports
 * every dismissal. It returns the dialog so creating it and showing it can be chained.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorreto.newfuxiyun.R

class VideoRcordingDialog(context: Context) :
    Dialog(context, R.style.center_Diaglog) {

    //声明 各种控件
    fun init(
        listener: DialogOnClickListener, dim: Float = 0f
    ): VideoRcordingDialog {
        //设置背景变暗程度并置顶显示
        val window = window
        window?.setDimAmount(dim)
        // `TOP` gravity places the window at the top edge rather than centered.
        window?.setGravity(Gravity.TOP);
        setContentView(R.layout.dialog_video_recording)
        //赋值
        val mupload_inteview_btn = this.findViewById<Button>(R.id.upload_video)
        val mupload_inteview_img = this.findViewById<ImageView>(R.id.upload_video_img)
        val mclose_ll = this.findViewById<LinearLayout>(R.id.dialog_close_ll)

        mupload_inteview_btn.setOnClickListener {
            listener.btnOnclick(this@VideoRcordingDialog)
        }

        mupload_inteview_img.setOnClickListener {
            listener.uploadOnclick(this@VideoRcordingDialog)
        }

        // None of the three handlers dismisses the dialog, so closing is up to whoever implements
        // `closeOnclick`.
        mclose_ll.setOnClickListener{
            listener.closeOnclick(this@VideoRcordingDialog)
        }

        //监听消失
        setOnDismissListener {
            listener.onDismiss()
        }

        return this
    }


    /**
     * Each control has its own callback, and every callback receives the dialog so it can dismiss
     * or reuse it.
     */
    interface DialogOnClickListener {
        fun btnOnclick(dialog: VideoRcordingDialog)

        fun onDismiss()

        //关闭
        fun closeOnclick(dialog: VideoRcordingDialog)

        fun uploadOnclick(dialog: VideoRcordingDialog)
    }

}
