/*
 * Shows a comma-joined list of labels in a text box and reports the user's choice through
 * DialogOnClickListener. Callers construct it, call init once to inflate dialog_normal3 and wire
 * the buttons, then show the returned instance. The sure button passes the current text of
 * tips_content to the listener. Neither button dismisses the dialog itself, and onDismiss fires on
 * every dismissal, whatever causes it.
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

class LabelsDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {

    fun init(
        title: String,
        cancelTitle: String,
        sureTitle: String,
        mainInfo: ArrayList<String>,
        listener: DialogOnClickListener,
        dim: Float = 0.0f
    ): LabelsDialog {
        // Sets how much the window behind is darkened; the default 0.0 leaves it undimmed.
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_normal3)
        val tvTitle = findViewById<TextView>(R.id.dialog_title)
        val btnCancel = findViewById<Button>(R.id.exit_cancel)
        val tvTips = findViewById<TextView>(R.id.tips_content)
        val btnSure = findViewById<Button>(R.id.exit_sure)
        tvTitle.text = title
        tvTips.hint = "请输入资源的相关标签,多个标签请用英文逗号隔开"
        btnCancel.text = cancelTitle
        val builder = StringBuilder()
        // Stays null when mainInfo is empty or holds only '+自定义标签' entries, so the text is cleared
        // and the hint shows instead.
        var split: String? = null
        // Every kept label is followed by a comma, so ["a", "+自定义标签", "b"] yields "a,b," and the
        // trailing comma is kept.
        for (i in mainInfo.indices) {
            if (mainInfo.get(i) != "+自定义标签") {
                builder.append("${mainInfo.get(i)},")
                split = builder.toString()
            }
        }
        tvTips.text = split
        btnSure.text = sureTitle

        btnCancel.setOnClickListener { listener.cancelOnclick(this) }
        // Reads the text at click time, so the listener gets whatever the view holds when the
        // button is pressed.
        btnSure.setOnClickListener { listener.sureOnclick(this, tvTips.text.toString()) }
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
        fun cancelOnclick(dialog: LabelsDialog)

        /**
         * 确定
         * @param dialog
         */
        fun sureOnclick(dialog: LabelsDialog, txt: String)

        /**
         * 监听dialog的销毁
         */
        fun onDismiss()
    }


    private fun copyContent() {
        val cm: ClipboardManager =
            App.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText(
            "text", "https://portal01.example:51443/login"
        )
        cm.setPrimaryClip(mClipData)
        ToastUtil.showToast("链接地址已复制到剪切板")
    }

    inner class TextClick() : ClickableSpan() {
        override fun onClick(widget: View) {
            // 点击不做处理
        }
    }


}
