/*
 * Shows an input dialog. init sets the title and button labels, forwards cancel and dismissal, and
 * on confirm hands the edit field's text to the listener. Closing is left to the listener, which
 * receives the dialog.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lorreto.newfuxiyun.R

class EditViewDialog(context: Context) : Dialog(context, R.style.center_Diaglog) {
    fun init(title:String, cancelTitle: String, sureTitle: String,listener: DialogOnClickListener, dim: Float = 0f):EditViewDialog {
        window?.setDimAmount(dim)
        setContentView(R.layout.dialog_editview)
        //取消
        val cancelBtn: Button = findViewById(R.id.exit_cancel)
        //标题
        val dialog_title: TextView = findViewById(R.id.dialog_title)
        //输入框
        val contentTxt: EditText = findViewById(R.id.tips_content)
        val sureBtn: Button = findViewById(R.id.exit_sure)
        dialog_title.text = title
        cancelBtn.text = cancelTitle
        sureBtn.text = sureTitle

        //取消
        cancelBtn.setOnClickListener {
            listener.cancelOnclick(this)
        }
        //确定
        sureBtn.setOnClickListener {
            // The EditText is read when confirm is tapped; an untouched field gives an empty
            // string, not null, because toString is called on its Editable.
            listener.sureOnclick(this,contentTxt.text.toString())
        }
        setOnDismissListener {
            listener.onDismiss()
        }
        return  this
    }

    interface DialogOnClickListener{
        fun cancelOnclick(dialog:EditViewDialog)
        fun sureOnclick(dialog: EditViewDialog,content:String)
        fun onDismiss()
    }
}
