/*
 * Payment-method screen where the user picks one of two payment rows (zfb or wx), toggles an
 * agreement checkbox and can open the agreement text in a popup. The zfb row is preselected in
 * initView, and the two row handlers keep the two method flags mutually exclusive. Pressing
 * pay-now with a method chosen swaps the payment panel for the success panel on the same screen.
 * The back-to-certification button opens QiYeRuKuCenterActivity.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.widget.PopDialog

class GoToPayActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * At most one of this flag and isWxChecked is true; each row handler sets its own flag and
     * clears the other.
     */
    private var isZfbChecked: Boolean = false
    private var isWxChecked: Boolean = false
    private var isChecked: Boolean = false
    /**
     * Click counter for the agreement checkbox; its parity decides the checked state.
     */
    var count=-1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_to_pay)
        findViewById<TextView>(R.id.tv_header_title).setText("支付认证")
        initView()
    }

    fun initView() {
        // The preselected icon must match the flag set two lines below, or the screen would show
        // one choice while holding another.
        findViewById<ImageView>(R.id.zfb_img).setBackgroundResource(R.mipmap.icon_examine_01)
        findViewById<ImageView>(R.id.wx_img).setBackgroundResource(R.mipmap.icon_unselect)
        isZfbChecked = true
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        //支付宝支付
        findViewById<RelativeLayout>(R.id.zfb_pay_rl).setOnClickListener(this)
        //微信支付
        findViewById<RelativeLayout>(R.id.wx_pay_rl).setOnClickListener(this)
        //支付协议勾选
        findViewById<ImageView>(R.id.pay_checkBox_http).setOnClickListener(this)
        //开通协议
        findViewById<TextView>(R.id.payHttp).setOnClickListener(this)
        //立即支付
        findViewById<Button>(R.id.btn_now_pay).setOnClickListener(this)
        //返回企业入库认证
        findViewById<Button>(R.id.btn_back_rz).setOnClickListener(this)
        //重新支付
        findViewById<Button>(R.id.btn_re_pay).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }
            R.id.wx_pay_rl -> {
                findViewById<ImageView>(R.id.wx_img).setBackgroundResource(R.mipmap.icon_examine_01)
                findViewById<ImageView>(R.id.zfb_img).setBackgroundResource(R.mipmap.icon_unselect)
                isWxChecked = true
                isZfbChecked = false
            }
            R.id.zfb_pay_rl -> {
                findViewById<ImageView>(R.id.zfb_img).setBackgroundResource(R.mipmap.icon_examine_01)
                findViewById<ImageView>(R.id.wx_img).setBackgroundResource(R.mipmap.icon_unselect)
                isZfbChecked = true
                isWxChecked = false

            }
            R.id.btn_now_pay -> {
//                支付完成
                if (!isZfbChecked && !isWxChecked) {
                    ToastUtil.showToast("请选择支付方式")
                } else {
                    // Hides the payment panel, shows the success panel and hides the failed panel;
                    // it stays in this activity rather than opening a new one.
                    findViewById<RelativeLayout>(R.id.pay_ll).visibility = View.GONE
                    findViewById<View>(R.id.layout_qiyerenzheng_pay_success).visibility =
                        View.VISIBLE
                    findViewById<View>(R.id.layout_qiyerenzheng_pay_failed).visibility = View.GONE
                }
            }
            R.id.btn_back_rz -> {
                // Starts QiYeRuKuCenterActivity without finishing this one, so back returns here.
                startActivity(Intent(
                    this@GoToPayActivity,
                    QiYeRuKuCenterActivity::class.java
                ))
            }
            R.id.pay_checkBox_http -> {
                // Starting from -1, the first tap makes count 0 (even, so checked), the second
                // makes it 1 (unchecked), and so on alternately.
                count++
                if (count%2==0){
                    findViewById<ImageView>(R.id.pay_checkBox_http).setBackgroundResource(R.mipmap.frame_selected)
                    isChecked=true
                }else{
                    findViewById<ImageView>(R.id.pay_checkBox_http).setBackgroundResource(R.mipmap.frame_normal)
                    isChecked=false
                }

            }
            R.id.payHttp -> {
                var httpText =
                    "支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议支付协议"
                showPayHttpPop(httpText)
            }
            R.id.btn_re_pay -> {
            }
        }
    }

    /**
     * Both the confirm and the cancel callbacks dismiss the dialog, and onDismiss does nothing, so
     * either button only closes the popup.
     */
    private fun showPayHttpPop(httpText: String) {
        var dialog = PopDialog(this).init(
            httpText, object : PopDialog.DialogOnClickListener {
                override fun Onclick(dialog: PopDialog?) {
                    dialog!!.dismiss()
                }

                override fun onDismiss() {

                }

                override fun cancelOnclick(dialog: PopDialog?) {
                    dialog!!.dismiss()
                }
            },
            .3f
        )
        // The !! throws if init returns null.
        dialog!!.show()
    }
}
