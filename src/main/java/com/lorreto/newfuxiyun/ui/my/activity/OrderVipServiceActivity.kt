/*
 * Sells two membership plans, a monthly one and a yearly one, and either starts a purchase or uses
 * a plan the account already holds. On creation it asks the server whether the stored account owns
 * each plan and records the answers in isBuyMon and isBuyYear. Only after that reply does the buy
 * button get its click listener. Two checkboxes act as one radio choice that restyles the cards
 * and sets the price and button text. The monthly plan is paid on a web page opened for result
 * 10001; on return a Timer polls the order status every three seconds for up to a minute, and a
 * confirmed payment posts the data extra and closes the screen, while the yearly plan goes to
 * StoreComfirmActivity instead.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.BaseBean
import com.lorreto.newfuxiyun.base.StringBaseBean
import com.lorreto.newfuxiyun.base.VipBaseBean
import com.lorreto.newfuxiyun.ui.NormalWebActivity
import com.lorreto.newfuxiyun.ui.store.StoreComfirmActivity
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.google.gson.Gson

import java.util.Timer
import java.util.TimerTask

import org.jetbrains.anko.textColor

class OrderVipServiceActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * JSON text from the launching intent's "data" extra; commit posts it as the request body and
     * toComfirm forwards it unchanged.
     */
    private var data: String? = null
    var progressDialog: CustomProgressDialog? = null
    /**
     * Set from the server reply in getFirstPayResult; when true the matching plan counts as owned,
     * so the button reads "使用" and a tap calls commit instead of starting a purchase.
     */
    var isBuyMon = false
    var isBuyYear = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_order_vip_service_store)
        findViewById<TextView>(R.id.tv_header_title).text = "会员套餐"
        findViewById<TextView>(R.id.edit_content_tv).setOnClickListener {
            startActivity(Intent(this, AllVipOrderActivity::class.java))
        }
        findViewById<ImageView>(R.id.iv_header_back).setOnClickListener(this)
        data = intent.getStringExtra("data")
        // Sent before the listeners below exist; its callback is where tv_buy gets its click
        // listener, so taps on the button do nothing until this request answers.
        getFirstPayResult()

        // Tapping the whole row only flips the checkboxes; the restyling comes from the checkbox
        // listeners, which these assignments trigger.
        findViewById<LinearLayout>(R.id.ll_t1).setOnClickListener {
            findViewById<CheckBox>(R.id.cb_1).isChecked = true
            findViewById<CheckBox>(R.id.cb_2).isChecked = false
        }
        findViewById<LinearLayout>(R.id.ll_t2).setOnClickListener {
            findViewById<CheckBox>(R.id.cb_1).isChecked = false
            findViewById<CheckBox>(R.id.cb_2).isChecked = true
        }
        // Checking cb_1 unchecks cb_2, which calls cb_2's listener with false and so does nothing,
        // keeping exactly one plan selected. The selected card gets the drawables ending in 1 with
        // a white title and #947431 text, the other card gets the drawables ending in 2 and grey
        // #767676.
        findViewById<CheckBox>(R.id.cb_1).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                try {
                    findViewById<CheckBox>(R.id.cb_2).isChecked = false
                    findViewById<TextView>(R.id.order_service_price).text = "20"
                    findViewById<TextView>(R.id.order_service_type).text = "元/月"
                    findViewById<RelativeLayout>(R.id.rl_1).setBackgroundResource(R.drawable.vip_select_title_1)
                    findViewById<LinearLayout>(R.id.ll_1).setBackgroundResource(R.drawable.vip_select_content_1)
                    findViewById<TextView>(R.id.tv_title1).textColor = Color.parseColor("#FFFFFF")
                    findViewById<TextView>(R.id.tv_1_1).textColor = Color.parseColor("#947431")
                    findViewById<TextView>(R.id.tv_1_2).textColor = Color.parseColor("#947431")
                    findViewById<TextView>(R.id.tv_1_3).textColor = Color.parseColor("#947431")
                    findViewById<TextView>(R.id.tv_1_4).textColor = Color.parseColor("#947431")
                    findViewById<TextView>(R.id.tv_title_tip1).textColor = Color.parseColor("#947431")

                    findViewById<RelativeLayout>(R.id.rl_2).setBackgroundResource(R.drawable.vip_select_title_2)
                    findViewById<LinearLayout>(R.id.ll_2).setBackgroundResource(R.drawable.vip_select_content_2)
                    findViewById<TextView>(R.id.tv_title2).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_2_1).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_2_2).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_2_3).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_2_4).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_title_tip2).textColor = Color.parseColor("#767676")
                    // The button text follows the flag of the plan just selected, e.g. with
                    // monthly owned and yearly not, cb_1 shows "使用" and cb_2 shows "立即订购".
                    if (isBuyMon) {
                        findViewById<TextView>(R.id.tv_buy).text = "使用"
                    } else {
                        findViewById<TextView>(R.id.tv_buy).text = "立即订购"
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Mirror of the cb_1 listener for the yearly plan at 200 per year; price and unit are set
        // outside the try, so they change even if a later styling call throws.
        findViewById<CheckBox>(R.id.cb_2).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.cb_1).isChecked = false
                findViewById<TextView>(R.id.order_service_price).text = "200"
                findViewById<TextView>(R.id.order_service_type).text = "元/年"
                try {
                    findViewById<RelativeLayout>(R.id.rl_2).setBackgroundResource(R.drawable.vip_select_title_1)
                    findViewById<LinearLayout>(R.id.ll_2).setBackgroundResource(R.drawable.vip_select_content_1)
                    findViewById<TextView>(R.id.tv_title2).textColor = Color.parseColor("#FFFFFF")
                    findViewById<TextView>(R.id.tv_2_1).textColor = Color.parseColor("#947431")
                    findViewById<TextView>(R.id.tv_2_2).textColor = Color.parseColor("#947431")
                    findViewById<TextView>(R.id.tv_2_3).textColor = Color.parseColor("#947431")
                    findViewById<TextView>(R.id.tv_2_4).textColor = Color.parseColor("#947431")


                    findViewById<RelativeLayout>(R.id.rl_1).setBackgroundResource(R.drawable.vip_select_title_2)
                    findViewById<LinearLayout>(R.id.ll_1).setBackgroundResource(R.drawable.vip_select_content_2)
                    findViewById<TextView>(R.id.tv_title1).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_1_1).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_1_2).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_1_3).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_1_4).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_title_tip1).textColor = Color.parseColor("#767676")
                    findViewById<TextView>(R.id.tv_title_tip2).textColor = Color.parseColor("#947431")

                    if (isBuyYear) {
                        findViewById<TextView>(R.id.tv_buy).text = "使用"
                    } else {
                        findViewById<TextView>(R.id.tv_buy).text = "立即订购"
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Done after both listeners are attached so the change event applies the monthly styling
        // and price as the default choice.
        findViewById<CheckBox>(R.id.cb_1).isChecked = true
    }

    /**
     * Yearly purchase path: hands the same data extra to the confirmation screen and closes this
     * one, so going back from there does not return here.
     */
    fun toComfirm() {
        val intent = Intent(this, StoreComfirmActivity::class.java)
        intent.putExtra("data", data)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_header_back -> finish()
        }
    }

    /**
     * Monthly purchase path: asks the server for a payment page for the stored phone number and
     * opens it with request code 10001, which onActivityResult uses to start polling. A missing or
     * empty url, a failed request or unparseable JSON leaves the screen as it is.
     */
    private fun getPayWeb() {
        val map = HashMap<String, String>()
        map["userId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        HttpUtils.getRequestData4post("operators/ChinaUnicom/onePointProductMon", map) { isOk, json ->
            Log.i("TTTA", "查询联通用户跳转支付页面地址：" + json)
            if (isOk) {
                try {
                    val url = Gson().fromJson(json, LTUrlBean::class.java)
                    if (url.getData().url != null && "" != url.getData().url) {
                        val intent = Intent(this, NormalWebActivity::class.java)
                        intent.putExtra("title", "联通订购")
                        intent.putExtra("URL", url.getData().url)
                        startActivityForResult(intent, 10001)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Closes the screen once the data extra has been posted and the reply's resultCode equals
     * "00000000"; any other code or a parse error keeps the screen open. With a null or empty data
     * extra nothing is posted and the screen closes at once.
     */
    private fun commit() {
        if (data != null && "" != data) {
            HttpUtils.getRequestData4Json(
                "app/dataSup/insertDataSup",
                data
            ) { isOk, json ->
                Log.i("TTTA", "开通店铺:" + json)
                try {
                    val bean = Gson().fromJson(json, BaseBean::class.java)
                    if (bean.resultCode == "00000000") {
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Replaced on every polling run; startTime and isPaid below belong to that run and are reset
     * in onActivityResult before it starts.
     */
    var timer = Timer()
    private var startTime: Long = 0
    private var isPaid = false

    /**
     * Polls getPayResult on the UI thread, once at once and then every three seconds; with
     * startTime set just before, polls fall at about 0, 3, ..., 57 seconds, and the tick at 60
     * seconds sends message 123 and cancels instead.
     */
    fun startTimer() {
        // a cancelled Timer can't be scheduled again, so each polling run gets a fresh one
        stopTimer()
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (System.currentTimeMillis() - startTime >= 60 * 1000) {
                    handler.sendEmptyMessage(123)
                    // Cancelling from inside run stops later ticks, and the return keeps this tick
                    // from issuing one more poll.
                    stopTimer()
                    return
                }
                runOnUiThread { getPayResult() }
            }
        }, 0, 3 * 1000L)
    }

    /**
     * Called before each new run, on success, on timeout and in onDestroy, so no Timer keeps
     * polling after the screen is gone; repeated cancel calls on the same Timer have no further
     * effect.
     */
    fun stopTimer() {
        try {
            timer?.cancel()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    // 123: payment polling timed out without a result
    var handler: Handler = Handler { msg ->
        if (msg.what == 123) {
            try {
                Toast.makeText(this, "未查询到订购信息", Toast.LENGTH_SHORT).show()
                progressDialog?.dismiss()
            } catch (e: Exception) {
            }
        }
        false
    }


    /**
     * Touching outside closes the dialog but does not stop polling; the Timer keeps running until
     * success or timeout.
     */
    fun showDialog() {
        progressDialog = CustomProgressDialog(this, "查询支付结果中...")
        progressDialog?.setCanceledOnTouchOutside(true)
        progressDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Polling starts for any result code from the web page, so backing out without paying
        // still shows the dialog and polls for up to a minute.
        if (requestCode == 10001) {
            startTime = System.currentTimeMillis()
            isPaid = false
            showDialog()
            startTimer()
        }
    }

    /**
     * Treats data equal to "1" as paid. isPaid makes the success path run only once even if
     * several replies carry "1", since requests already sent can still answer after stopTimer.
     */
    private fun getPayResult() {
        val phoneNum: String? = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        HttpUtils.getRequestData4getAndNoToast("operators/ChinaUnicom/orderStatus?callNumber=$phoneNum") { isOk, json ->
            Log.i("TTTA", "查询联通用户支付结果：" + json)
            if (isOk) {
                try {
                    val stringBaseBean = Gson().fromJson(json, StringBaseBean::class.java)
                    if (stringBaseBean.data != null && "" != stringBaseBean.data) {
                        if (stringBaseBean.data == "1" && !isPaid) {
                            isPaid = true
                            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
                            stopTimer()
                            try {
                                progressDialog?.dismiss()
                            } catch (e: Exception) {

                            }
                            // Success posts the data extra via commit, which closes the screen
                            // when the server accepts it.
                            commit()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets the ownership flags from isExistMonth and isExistYear, where "0" counts as owned and
     * also shows that plan's tip text; a failed request clears both flags and hides both tips.
     */
    private fun getFirstPayResult() {
        val phoneNum: String? = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        HttpUtils.getRequestData4getAndNoToast("trade/authenticOrder/authentic/IsExistOrder?accountId=$phoneNum") { isOk, json ->
            Log.i("TTTA", "进页面查询支付结果：" + json)
            try {
                if (isOk) {
                    val baseBean = Gson().fromJson(json, VipBaseBean::class.java)
                    if (baseBean.data != null) {
                        if (baseBean.data.isExistMonth == "0") {
                            findViewById<TextView>(R.id.tv_title_tip1).visibility = View.VISIBLE
                            isBuyMon = true
                            findViewById<TextView>(R.id.tv_buy).text = "使用"
                        } else {
                            findViewById<TextView>(R.id.tv_title_tip1).visibility = View.GONE
                            isBuyMon = false
                        }

                        if (baseBean.data.isExistYear == "0") {
                            findViewById<TextView>(R.id.tv_title_tip2).visibility = View.VISIBLE
                            isBuyYear = true
                            // Monthly is the default selection, so the yearly text is only swapped
                            // when the user picked the yearly plan before the reply arrived.
                            if (findViewById<CheckBox>(R.id.cb_2).isChecked) {
                                findViewById<TextView>(R.id.tv_buy).text = "使用"
                            }
                        } else {
                            findViewById<TextView>(R.id.tv_title_tip2).visibility = View.GONE
                            isBuyYear = false
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.tv_title_tip1).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_title_tip2).visibility = View.GONE
                    isBuyMon = false
                    isBuyYear = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Attached after the try, so a parse error still leaves the button wired; the branch
            // depends on which plan is checked at tap time and on the flags as they stand then.
            findViewById<TextView>(R.id.tv_buy).setOnClickListener {
                if (findViewById<CheckBox>(R.id.cb_1).isChecked) {
                    if (isBuyMon) {
                        commit()
                    } else {
                        getPayWeb()
                    }
                } else if (findViewById<CheckBox>(R.id.cb_2).isChecked) {
                    if (isBuyYear) {
                        commit()
                    } else {
                        toComfirm()
                    }
                }
            }
        }
    }
}
