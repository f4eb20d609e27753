/*
 * Shows a confirmation dialog with a title and button labels chosen by the caller. init sets these
 * texts, forwards cancel, confirm and dismissal to the listener, and on confirm passes the content
 * view's current text. Closing is left to the listener, which receives the dialog.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.utils.ToastUtil

class EditDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {
    fun init(title:String, cancelTitle: String, sureTitle: String,isMain:Int,listener: DialogOnClickListener, dim: Float = 0f):EditDialog {
        // The dim is set before the content view; the default 0 means no darkening behind the
        // dialog.
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_normal3)
        //取消
        val cancelBtn: Button = findViewById(R.id.exit_cancel)
        //内容
        val contentTxt: TextView = findViewById(R.id.tips_content)

        //退出
        val sureBtn: Button = findViewById(R.id.exit_sure)
        findViewById<TextView>(R.id.dialog_title).text = title
        cancelBtn.text = cancelTitle
        sureBtn.text = sureTitle

        //取消
        cancelBtn.setOnClickListener {
            listener.cancelOnclick(this)
        }
        //确定
        sureBtn.setOnClickListener {
            // The text is read at tap time, not during init, so whatever the content view shows
            // when confirm is pressed is what the listener receives.
            listener.sureOnclick(this,contentTxt.text.toString())
        }
        // This runs on every dismissal, including ones the listener triggers from cancel or
        // confirm, so onDismiss follows those callbacks when they close the dialog.
        setOnDismissListener {
            listener.onDismiss()
        }

        return  this
    }
    //复制内容
    private fun copyContent() {
        val copyContent = "https://portal.media-host.example:51443/login"
        val cm: ClipboardManager = App.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("text", copyContent)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        ToastUtil.showToast("链接地址已复制到剪切板")
    }

    interface DialogOnClickListener{
        fun cancelOnclick(dialog:EditDialog)
        fun sureOnclick(dialog: EditDialog,txt:String)
        fun onDismiss()
    }
    inner class TextClick() : ClickableSpan() {

        override fun onClick(widget: View) {
        }

    }
}
