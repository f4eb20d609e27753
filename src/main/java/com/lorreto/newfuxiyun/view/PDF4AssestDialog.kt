/*
 * Shows the bundled 'open.pdf' asset in a PDFView under a fixed title and forwards close, tap and
 * download clicks to DialogOnClickListener. It shares layout_copyright_pdf with PDFDialog but
 * fills dialogTitle itself. The download callback receives the PDFView and the button, so the
 * listener can act on both, and onDismiss fires on every dismissal.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lorreto.newfuxiyun.R
import com.github.barteksc.pdfviewer.PDFView

class PDF4AssestDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {

    fun init(
        listener: DialogOnClickListener,
        dim: Float = 0.0f
    ): PDF4AssestDialog {
        setContentView(R.layout.layout_copyright_pdf)
        val colse = findViewById<ImageView>(R.id.close_img)
        val copyright_img = findViewById<PDFView>(R.id.copyright_img)
        val download_btn = findViewById<TextView>(R.id.download_btn)
        val dialogTitle = findViewById<TextView>(R.id.dialogTitle)

        dialogTitle.text = "代理码申请流程"
        // Opens at the first page with vertical swiping, unlike PDFDialog, which swipes
        // horizontally.
        copyright_img.fromAsset("open.pdf")
            .defaultPage(0)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .load()

        // The close icon only notifies the listener; dismissing the dialog is left to it.
        colse.setOnClickListener { listener.cancelOnclick(this) }
        copyright_img.setOnClickListener { listener.lookImgOnclick(this) }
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
        fun cancelOnclick(dialog: PDF4AssestDialog)

        /**
         * 下载
         * @param dialog
         */
        fun downImgOnclick(dialog: PDF4AssestDialog,img: PDFView,download_btn: TextView)

        /**
         * 查看大图
         * @param dialog
         */
        fun lookImgOnclick(dialog: PDF4AssestDialog)

        /**
         * 监听dialog的销毁
         */
        fun onDismiss()
    }


}
