/*
 * Singleton helpers for showing short toasts. The plain showToast overloads depend on bindContext
 * having run first, because mContext is lateinit. showContentToast and showToastSafely instead
 * take application contexts from other classes. showToast1 keeps one shared Toast in the toast
 * field and reuses it by changing its text.
 */
package com.lorreto.newfuxiyun.utils

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import com.lorreto.newfuxiyun.App
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.luck.picture.lib.thread.PictureThreadUtils

object ToastUtil {
    /**
     * Set only by bindContext. Reading it before that throws, and only the String overload of
     * showToast catches this.
     */
    private lateinit var mContext: Context
    var toast: Toast? = null //定义一个空的Toast  全局变量

    var toastLayout: LinearLayout? = null //定义一个线性布局，用来存放Toast的View


    fun bindContext(context: Context) {
        mContext = context
    }

    fun showToast(str: String) {
        // Any exception, including an unbound mContext, is dropped, so no toast is shown.
        try {
            Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }

    }



    fun showToast(strResID: Int) {
        // Resolves the resource ID through mContext outside any try, so an unbound context throws
        // here.
        val str = mContext.getString(strResID)
        showToast(str)
    }

    /**
     * 在中间显示自定义的toast
     */
    fun showContentToast(messge: String) {
        val toast = Toast.makeText(App.appContext, messge, Toast.LENGTH_SHORT)
        //我们把利用线性布局，将toast中的文本在屏幕的横向上水平居中，
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            17f
        )
        toast.view?.layoutParams = params
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * 安全显示Toast的方法
     * @param message 消息内容
     */
    fun showToastSafely(
        message: String,
    ) {
        // Posts to the UI thread so the method can be called from any thread.
        PictureThreadUtils.runOnUiThread() {
            Toast.makeText(AppUtils.getApp(), message, Toast.LENGTH_SHORT).show()
        }
    }



    fun showToast1(context: Context?, message: String?) {
        // Only the first call's context is used to create the toast. Later calls ignore context
        // and only replace the text.
        if (toast == null) {
            //判断toast是否为空，为空则创建
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        } else {
            //不是第一次显示，直接修改显示的文本
            toast!!.setText(message)
        }
        toast!!.show()
    }

}
