/*
 * Displays a PDF file supplied by the caller in the layout_copyright_pdf view and routes close,
 * tap and download clicks to DialogOnClickListener. Unlike PDF4AssestDialog, it leaves dialogTitle
 * as the layout defines it and pages horizontally. Callers pass the file to init before calling
 * show, and onDismiss fires on every dismissal.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lorreto.newfuxiyun.R
import com.github.barteksc.pdfviewer.PDFView
import java.io.File

class PDFDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {

    fun init(
        file: File,
        listener: DialogOnClickListener,
        dim: Float = 0.0f
    ): PDFDialog {
        setContentView(R.layout.layout_copyright_pdf)
        val colse = findViewById<ImageView>(R.id.close_img)
        val copyright_img = findViewById<PDFView>(R.id.copyright_img)
        val download_btn = findViewById<TextView>(R.id.download_btn)
        // Loading starts at page 0, and the user swipes sideways between pages.
        copyright_img.fromFile(file)
            .defaultPage(0)
            .enableSwipe(true)
            .swipeHorizontal(true)
            .load()

        colse.setOnClickListener { listener.cancelOnclick(this) }
        copyright_img.setOnClickListener { listener.lookImgOnclick(this) }
        // Passes the viewer and the button along, so the listener can work with both without
        // looking them up.
        download_btn.setOnClickListener { listener.downImgOnclick(this,copyright_img, download_btn) }
        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }

    interface DialogOnClickListener {
        /**
         * 取消
         * @param dialog
         */
        fun cancelOnclick(dialog: PDFDialog)

        /**
         * 下载
         * @param dialog
         */
        fun downImgOnclick(dialog: PDFDialog,img: PDFView,download_btn: TextView)

        /**
         * 查看大图
         * @param dialog
         */
        fun lookImgOnclick(dialog: PDFDialog)

        /**
         * 监听dialog的销毁
         */
        fun onDismiss()
    }


}
