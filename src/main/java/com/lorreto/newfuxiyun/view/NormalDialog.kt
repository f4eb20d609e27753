/*
 * Builds a two-button confirmation dialog and picks its title, button visibility and login-address
 * handling by matching the button captions against fixed strings. init inflates dialog_normal,
 * puts the message in tips_content, then takes the first matching branch. Only the '继续操作' branch
 * colours the login address, opens it in a browser when the message is tapped and shows the copy
 * icon. Button clicks go straight to DialogOnClickListener without dismissing, and onDismiss fires
 * on every dismissal.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.utils.ToastUtil

/**
 * Shared by the highlighted span, the browser intent and the clipboard copy, so all three refer to
 * the same address.
 */
private const val LOGIN_URL = "https://portal01.example:51443/login"

class NormalDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {

    fun init(
        title: String,
        cancelTitle: String,
        sureTitle: String,
        isMain: Int,
        listener: DialogOnClickListener,
        dim: Float = 0.0f
    ): NormalDialog {
        setContentView(R.layout.dialog_normal)
        val btnCancel = findViewById<Button>(R.id.exit_cancel)
        val tvTitle = findViewById<TextView>(R.id.dialog_title)
        val tvTips = findViewById<TextView>(R.id.tips_content)
        val btnSure = findViewById<Button>(R.id.exit_sure)
        val ivCopyUrl = findViewById<ImageView>(R.id.copy_http)
        // Hidden by default; only the '继续操作' branch makes it visible, so the copy listener set
        // later can be reached only there.
        ivCopyUrl.visibility = View.GONE
        tvTips.text = title
        btnCancel.text = cancelTitle
        btnSure.text = sureTitle
        // Branches are tested in order and the first match wins, so a '继续操作' sure caption is
        // ignored when the cancel caption is '注销', '退出' or '提交成功'.
        if (cancelTitle == "注销") {
            tvTitle.text = "注销账户"
            ivCopyUrl.visibility = View.GONE
        } else if (cancelTitle == "退出") {
            ivCopyUrl.visibility = View.GONE
        } else if (cancelTitle == "提交成功") {
            tvTitle.text = "提交成功"
            btnCancel.visibility = View.GONE
        } else if (sureTitle == "继续操作") {
            val builder = SpannableStringBuilder(title)
            // Assumes the message contains the login address; if it starts after a 30-character
            // prefix, the span runs from index 30 to 30 plus the address length.
            val foregroundStart = title.indexOf(LOGIN_URL)
            val foregroundSpanEnd = foregroundStart + LOGIN_URL.length
            builder.setSpan(
                TextClick(),
                foregroundStart,
                foregroundSpanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#F8A05C")),
                foregroundStart, foregroundSpanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTips.text = builder
            ivCopyUrl.visibility = View.VISIBLE

            // The whole message view reacts to a tap, not only the coloured span, because
            // TextClick does nothing.
            tvTips.setOnClickListener {
                // 在浏览器中打开登录地址
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(LOGIN_URL)
                )
                // Needed because the activity is started from the application context rather than
                // from an Activity.
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                App.appContext.startActivity(browserIntent)
            }
        }else if (cancelTitle == "说明") {
            tvTitle.text = "说明"
            btnCancel.visibility = View.GONE
        }
        ivCopyUrl.setOnClickListener {
            copyContent()
        }
        btnCancel.setOnClickListener { listener.cancelOnclick(this) }
        btnSure.setOnClickListener { listener.sureOnclick(this) }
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
        fun cancelOnclick(dialog: NormalDialog)

        /**
         * 确定
         * @param dialog
         */
        fun sureOnclick(dialog: NormalDialog)

        /**
         * 监听dialog的销毁
         */
        fun onDismiss()
    }


    private fun copyContent() {
        val cm: ClipboardManager =
            App.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText(
            "text", LOGIN_URL
        )
        cm.setPrimaryClip(mClipData)
        ToastUtil.showToast("链接地址已复制到剪切板")
    }

    inner class TextClick() : ClickableSpan() {
        override fun onClick(widget: View) {
            // 点击由tvTips的监听处理
        }
    }


}
