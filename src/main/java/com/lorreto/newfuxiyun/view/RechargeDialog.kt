/*
 * Collects a redemption code and hands it to DialogOnClickListener, either from the confirm button
 * or from the scan icon. Neither path checks the code or dismisses the dialog. Instead, the
 * listener gets the code field and the error-tips view, so it can read the entry and show a
 * message inside the dialog. The close icon dismisses the dialog directly, and onDismiss fires on
 * every dismissal.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lorreto.newfuxiyun.R

class RechargeDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {

    fun init(
        listener: DialogOnClickListener,
        dim: Float = 0.0f
    ): RechargeDialog {
        setContentView(R.layout.dialog_charge)
        val dialog_title = findViewById<TextView>(R.id.dialog_title)
        val error_tips_tv = findViewById<TextView>(R.id.error_tips_tv)
        //确认兑换
        val duihuan_btn = findViewById<Button>(R.id.duihuan_btn)
        //兑换码
        val et_card_num = findViewById<EditText>(R.id.et_card_num)
        //扫码兑换
        val iv_scan = findViewById<ImageView>(R.id.iv_scan)
        //关闭弹窗
        val close_dialog = findViewById<ImageView>(R.id.close_dialog)

        // The field itself is passed rather than its text, so the listener reads the value at the
        // moment it needs it.
        duihuan_btn.setOnClickListener { listener.sureOnclick(et_card_num,error_tips_tv, this) }
        // sanOnclick gets the same field and tips view as confirm, so the listener writes to or
        // reports on the same controls.
        iv_scan.setOnClickListener { listener.sanOnclick(et_card_num,error_tips_tv, this) }
        // The icon dismisses the dialog; the dismiss listener below then notifies the listener
        // once.
        close_dialog.setOnClickListener { dismiss() }
        setOnDismissListener {
            listener.onDismiss()
        }
        return this
    }

    interface DialogOnClickListener {
        /**
         * 确认兑换
         * @param dialog
         */
        fun sureOnclick(editText: EditText,error_tips_tv: TextView,dialog: RechargeDialog)
        /**
         * 扫码兑换
         * @param dialog
         */
        fun sanOnclick(editText: EditText,error_tips_tv: TextView,dialog: RechargeDialog)
        /**
         * 监听dialog的销毁
         */
        fun onDismiss()
    }


}
