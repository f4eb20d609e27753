/*
 * Builds a centered share-card dialog. `init` inflates the layout, fills in the title and text,
 * loads the avatar and share picture with Glide, and draws a QR code for the link with ZXing. It
 * then returns the dialog so the caller can show it. Taps on the QR image and every dismissal go
 * to a `DialogOnClickListener`.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.HashMap

class ShareImageDialog(context: Context) :
    Dialog(context, R.style.center_Diaglog) {

    //声明 各种控件
    fun init(
        title: String, shareContent: String, shareImgUrl: Any, userCoverUrl: String, qrcodeUrl: String,
        listener: DialogOnClickListener, dim: Float = 0f
    ): ShareImageDialog {
        //设置背景变暗程度
        val window = window
        window?.setDimAmount(dim)
        // Must run before the lookups below, which search this inflated layout.
        setContentView(R.layout.dialog_share_image)
        //赋值
        val mshare_image_Linear = this.findViewById<LinearLayout>(R.id.share_image_Linear)
        val mshare_img = this.findViewById<ImageView>(R.id.share_img)
        val mshare_dialog_title = this.findViewById<TextView>(R.id.dialog_title)
        val mshare_user_cover = this.findViewById<ImageView>(R.id.user_cover)
        val mshare_content = this.findViewById<TextView>(R.id.share_content)
        val mshare_code_img = this.findViewById<ImageView>(R.id.share_qrcode_img)
        mshare_dialog_title.text = title
        mshare_content.text = shareContent

        // The avatar bypasses Glide's disk cache and is cropped to a circle; the placeholder shows
        // until loading ends.
        Glide.with(context).load(userCoverUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE) //禁用磁盘缓存
            .circleCrop()
            .placeholder(R.mipmap.icon_default_img).into(mshare_user_cover)
        // Because `shareImgUrl` is typed `Any`, any model Glide's `load` accepts can be passed,
        // such as a URL string, a `Uri` or a resource id.
        Glide.with(context).load(shareImgUrl)
            .placeholder(R.mipmap.icon_default_img).into(mshare_img)
        generateQRCode(qrcodeUrl, mshare_code_img)
        // A plain tap on the QR image calls `longOnclick` with the whole card container, not just
        // the QR view.
        mshare_code_img.setOnClickListener {
            listener.longOnclick(mshare_image_Linear, this@ShareImageDialog)
        }
        //监听消失
        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }

    /**
     * Encodes the text into a 500 by 500 QR matrix on the calling thread and paints true cells
     * black and false cells white.
     */
    fun generateQRCode(text: String, imageView: ImageView) {
        val writer = QRCodeWriter()
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        try {
            val bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, 500, 500, hints)
            val bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)
            // The ranges `0..499` are inclusive, matching the size 500 passed to `encode` and
            // `createBitmap`, so all three must change together.
            for (x in 0..499) {
                for (y in 0..499) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }

            imageView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }


    interface DialogOnClickListener {
        fun longOnclick(shareImageLin: LinearLayout, dialog: ShareImageDialog)

        fun onDismiss()

        //取消
        fun cancelOnclick(dialog: ShareImageDialog)
    }


    inner class TextClick : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }

    /**
     * Puts a fixed link on the clipboard through `App.appContext` and confirms with a toast.
     */
    private fun copyContent() {
        val clipboard = App.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", "https://share.example:51443/login")
        clipboard.setPrimaryClip(clipData)
        ToastUtil.showToast("链接地址已复制到剪切板")
    }


}
