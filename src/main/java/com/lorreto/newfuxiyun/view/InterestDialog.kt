/*
 * Shows a store's name and round avatar with a confirm button and a close icon, and forwards both
 * taps and dismissal to the listener, which decides whether to close. init must be called before
 * show because it inflates the layout.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R

class InterestDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {
    fun init(storeName:String, imgUrl: String,listener: DialogOnClickListener, dim: Float = 0f):InterestDialog {
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_interest)

        //关注&&下载
        val sureBtn: Button = findViewById(R.id.intAndDownload)
        val dialog_title: TextView = findViewById(R.id.dialog_title)
        val storeHeaderCover: ImageView = findViewById(R.id.storeHeaderCover)
        //关闭
        val closeBtn: ImageView = findViewById(R.id.closeDialog)
        dialog_title.text = storeName
        if (imgUrl.contains("http://") || imgUrl.contains("https://")){
            // Glide is bound to the application context, so the load is not tied to this dialog's
            // lifecycle; a failed load shows the default avatar, cropped to a circle.
            Glide.with(App.appContext)
                .load(imgUrl)
                .circleCrop()
                .error(R.mipmap.touxiang)
                .into(storeHeaderCover)
        }else{
            Glide.with(App.appContext)
                .load("http://res.media-host.example:51324/res/${imgUrl}")
                .circleCrop()
                .error(R.mipmap.touxiang)
                .into(storeHeaderCover)
        }


        //确定
        sureBtn.setOnClickListener {
            listener.sureOnclick(this)
        }
        //关闭
        closeBtn.setOnClickListener {
            listener.closeOnclick(this)
        }
        // This fires on every dismissal, including ones the listener causes from close or confirm.
        setOnDismissListener {
            listener.onDismiss()
        }
        return  this
    }

    interface DialogOnClickListener{
        fun closeOnclick(dialog:InterestDialog)
        fun sureOnclick(dialog: InterestDialog)
        fun onDismiss()
    }
}
