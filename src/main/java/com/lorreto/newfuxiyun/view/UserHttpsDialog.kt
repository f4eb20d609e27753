/*
 * Builds a centered consent dialog whose body is a fixed notice about the user agreement and the
 * privacy policy. `init` inflates the layout and turns each 《用户服务协议》 and 《隐私政策》 in the notice into
 * a clickable span. It forwards both buttons and any dismissal to a `DialogOnClickListener`, then
 * returns the dialog for chaining.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lorreto.newfuxiyun.R
import java.util.regex.Pattern

class UserHttpsDialog(context: Context) :
    Dialog(context, R.style.center_Diaglog) {

    //声明 各种控件
    fun init(
        title: String, listener: DialogOnClickListener, dim: Float = 0f
    ): UserHttpsDialog {
        //设置背景变暗程度
        val window = window
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_user_https)
        //赋值
        val mdialog_title = this.findViewById<TextView>(R.id.tv_dialog_title)
        val mdialog_content = this.findViewById<TextView>(R.id.tv_dialog_content)

        val mcancelBtn = this.findViewById<Button>(R.id.exit_cancel)
        val msurBtn = this.findViewById<Button>(R.id.exit_sure)

        // This local named `context` shadows the dialog's `context` for the rest of `init`; the
        // runs of four tabs indent the paragraphs.
        val context = "\t\t\t\t欢迎使用超级平台app！我们非常重视您的个人信息和隐私安全保护。为更好的保障您的权益，在" +
                "使用前请您务必审慎阅读并充分理解《用户服务协议》和《隐私政策》，以了解我们的服务内容和我们在收集并使用您相关个人信息时的处理规则。\n" +
                "\t\t\t\t在提供注册登录等服务时，我们会根据您使用服务的具体功能，收集必要的用户信息。其中：\n" +
                "《隐私政策》中是关于个人设备信息的收集和使用说明。\n" +
                "同意后可在个人中心--设置中再次查看相关协议条款,如果您同意并接受全部条款后请点击“同意”开始接受我们的服务！感谢您的信任！\n"
        // Span ends are exclusive, so the black span from 9 to 11 colors positions 9 and 10; the
        // four leading tabs take positions 0 to 3.
        val ss = SpannableString(context)
        //需要变色的字
        ss.setSpan(
            ForegroundColorSpan(Color.BLACK), 9, 11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //括号内的内容
        val p1 = Pattern.compile("《用户服务协议》")
        // Neither pattern contains a regex metacharacter, so each matches its bracketed title
        // literally; the notice holds the agreement title once and the policy title twice, so the
        // second loop runs two times.
        val p2 = Pattern.compile("《隐私政策》")

        val matcher1 = p1.matcher(context)
        val matcher2 = p2.matcher(context)

        // The text and movement method are set only inside these loops, so if neither title
        // matched, the `TextView` would keep its layout text; `LinkMovementMethod` is what
        // delivers taps to the spans.
        while (matcher1.find()) {
            //对匹配到的字符串进行处理
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(textView: View) {
                    }
                },
                matcher1.start(), matcher1.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mdialog_content.text = ss
            //必不可少，否则点击不生效
            mdialog_content.movementMethod = LinkMovementMethod.getInstance()
        }

        while (matcher2.find()) {
            //对匹配到的字符串进行处理
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(textView: View) {
                    }

                },
                matcher2.start(), matcher2.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mdialog_content.text = ss
            //必不可少，否则点击不生效
            mdialog_content.movementMethod = LinkMovementMethod.getInstance()
        }

        mdialog_title.text = title
        // Neither button dismisses the dialog itself; the listener receives the dialog and
        // decides.
        mcancelBtn.setOnClickListener {
            listener.cancelOnclick(this@UserHttpsDialog)
        }
        msurBtn.setOnClickListener {
            listener.suerOnclick(this@UserHttpsDialog)
        }
        //监听消失
        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }


    /**
     * Callback contract for the two buttons and dismissal; `suerOnclick` belongs to the
     * `exit_sure` button.
     */
    interface DialogOnClickListener {
        //确定
        fun suerOnclick(dialog: UserHttpsDialog)

        fun onDismiss()

        //取消
        fun cancelOnclick(dialog: UserHttpsDialog)
    }

}
