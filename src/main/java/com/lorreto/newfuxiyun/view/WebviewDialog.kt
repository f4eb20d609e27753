/*
 * Shows a full-screen dialog that loads one URL in a WebView and covers it with a loading overlay
 * until the page reaches 100%. Call init once before show. It inflates the layout, looks up the
 * views, configures zoom and scaling, starts the load and installs a chrome client. That client
 * turns each progress value into a message for handler, which updates the overlay. The back button
 * and any dismissal are passed to the caller's listener.
 */
package com.lorreto.newfuxiyun.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorreto.newfuxiyun.R

class WebviewDialog(context: Context) : Dialog(context, R.style.center_Dialog) {
    /**
     * All views stay null until init runs, and handler dereferences loading_rl with !!.
     */
    private var webView: WebView? = null
    private var loading_rl: RelativeLayout? = null
    private var btn_back: ImageView? = null
    private var pb_progressBar1: ProgressBar? = null
    private var tipsText: TextView? = null


        /**
         * Progress arrives as what=1 with the percent in arg1. Below 100 the loading overlay shows
         * "已加载 progress%"; at 100 it is hidden.
         */
        var handler:Handler = Handler(object : Handler.Callback{
        override fun handleMessage(msg: Message): Boolean {
            if(msg.what==1){
                val progress = msg.arg1
                if (progress < 100) {
                    loading_rl!!.visibility = View.VISIBLE
                    if (tipsText != null)
                        tipsText!!.setText("已加载" + progress + "%")
                } else {
                    loading_rl!!.visibility = View.GONE
                }
            }
            // Returning false lets Handler's own handleMessage run after this callback.
            return false
        }
    })

    /**
     * dim defaults to 0, so nothing behind the dialog is darkened. Returning this allows
     * WebviewDialog(ctx).init(url, l).show().
     */
    fun init(quanJingUrl: String, listener: DialogOnClickListener, dim: Float = 0f): WebviewDialog {
        //设置背景昏暗度
        this.window?.setDimAmount(dim)
        setContentView(R.layout.activity_web2)
        // Called after setContentView so the window fills the screen instead of wrapping its
        // content.
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView = findViewById(R.id.webview)
        loading_rl = findViewById(R.id.loading_rl)
        btn_back = findViewById(R.id.btn_back)
        pb_progressBar1 = findViewById(R.id.pb_progressBar1)
        tipsText = findViewById(R.id.tips_text)
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE,null)//当视图层次结构不是硬件加速的时候，强制开启硬件加速。
        webView?.getSettings()?.setSupportZoom(true) //支持缩放
        webView?.getSettings()?.setBuiltInZoomControls(true) //内置缩放控件
        webView?.getSettings()?.setUseWideViewPort(true) //将图片调整到适合webview的大小
        webView?.getSettings()?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webView?.getSettings()?.setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        webView?.loadUrl(quanJingUrl)
        webView?.setWebChromeClient(object : com.just.agentweb.WebChromeClient() {
            // Each percent is wrapped as what=1 with arg1=newProgress. For example, 45 shows
            // "已加载45%" and 100 hides the overlay.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                val message = Message()
                message.what = 1
                message.arg1 = newProgress
                handler.sendMessage(message)
            }
        })
        // The button only notifies the listener and does not dismiss by itself, so the listener
        // decides whether to close.
        btn_back?.setOnClickListener { listener.suerOnclick(this) }
        setOnDismissListener(DialogInterface.OnDismissListener{listener.onDismiss()})
        return this
    }

    interface DialogOnClickListener {
        fun suerOnclick(dialog: WebviewDialog)
        fun onDismiss()
    }

}
