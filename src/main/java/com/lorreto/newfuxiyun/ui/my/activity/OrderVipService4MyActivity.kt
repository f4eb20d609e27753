/*
 * Shows a monthly plan card (checkbox cb_1) and a yearly one (cb_2), and sends the buy button
 * either to a web payment page or to StoreComfirmActivity. On creation it queries the order status
 * for the stored phone number. A "1" reply sets isBuy, which locks the monthly card and forces the
 * yearly selection. When the payment page returns with request code 10001, it records startTime,
 * shows a progress dialog and polls the same status endpoint every three seconds. A "1" reply
 * closes the screen, and a minute without one posts message 123 to handler.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.StringBaseBean
import com.lorreto.newfuxiyun.ui.NormalWebActivity
import com.lorreto.newfuxiyun.ui.store.StoreComfirmActivity
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.google.gson.Gson

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.layout_order_vip_service.*

class OrderVipService4MyActivity : AppCompatActivity(), View.OnClickListener {

    // Created only in showDialog, so it stays null until the payment page has returned at least
    // once.
    var progressDialog: CustomProgressDialog? = null
    // Set when the payment page returns; the polling task measures its 60000 ms limit from here.
    private var startTime: Long = 0

    // Set to true only when the entry query reports "1"; the row and checkbox listeners and the
    // buy button read it to keep the monthly plan from being chosen again.
    var isBuy = false


    // The timer thread posts message 123 here so the toast and the dialog dismissal run on the
    // main thread. Returning false lets the Handler's own handleMessage run as well.
    var handler = Handler { msg ->
        if (msg.what == 123) {
            try {
                Toast.makeText(this, "未查询到订购信息", Toast.LENGTH_SHORT)
                    .show()
                progressDialog?.dismiss()

            } catch (e: Exception) {
            }
        }
        false
    }

    // Holds the current polling timer; stopTimer cancels whichever instance is stored here.
    var timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_order_vip_service)
        tv_header_title.text = "套餐订购"

        edit_content_tv.setOnClickListener {
            startActivity(Intent(this, AllVipOrderActivity::class.java))
        }
        iv_header_back.setOnClickListener(this)

        getFirstPayResult()


        // When isBuy is true, tapping the monthly row selects the yearly plan instead.
        ll_t1.setOnClickListener {
            if (isBuy) {

                cb_1.isChecked = false
                cb_2.isChecked = true

            } else {
                cb_1.isChecked = true
                cb_2.isChecked = false
            }


        }
        ll_t2.setOnClickListener {

            cb_1.isChecked = false
            cb_2.isChecked = true
        }
        // Runs on taps and on programmatic isChecked changes alike. With isBuy set it switches to
        // cb_2, whose listener then does the styling.
        cb_1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                try {
                    if (isBuy) {
                        cb_1.isChecked = false
                        cb_2.isChecked = true
                        return@setOnCheckedChangeListener
                    }
                    // Unchecking cb_2 fires its listener with isChecked false, which does nothing,
                    // so the two boxes behave as one choice.
                    cb_2.isChecked = false
                    order_service_price.text = "20"
                    order_service_type.text = "元/月"

                    // The selected card gets the _1 drawables and highlighted text colours, and
                    // the other card gets the _2 drawables and grey text.
                    rl_1.setBackgroundResource(R.drawable.vip_select_title_1)
                    ll_1.setBackgroundResource(R.drawable.vip_select_content_1)


                    tv_title1.setTextColor(Color.parseColor("#FFFFFF"))
                    tv_1_1.setTextColor(Color.parseColor("#947431"))
                    tv_1_2.setTextColor(Color.parseColor("#947431"))
                    tv_1_3.setTextColor(Color.parseColor("#947431"))
                    tv_1_4.setTextColor(Color.parseColor("#947431"))
                    tv_title_tip1.setTextColor(Color.parseColor("#947431"))

                    rl_2.setBackgroundResource(R.drawable.vip_select_title_2)
                    ll_2.setBackgroundResource(R.drawable.vip_select_content_2)


                    tv_title2.setTextColor(Color.parseColor("#767676"))
                    tv_2_1.setTextColor(Color.parseColor("#767676"))
                    tv_2_2.setTextColor(Color.parseColor("#767676"))
                    tv_2_3.setTextColor(Color.parseColor("#767676"))
                    tv_2_4.setTextColor(Color.parseColor("#767676"))
                } catch (e: Exception) {
                }

            }
        }
        // Selecting the yearly plan is always allowed. With isBuy set it stops before re-styling
        // card 1, leaving the used-plan styling from getFirstPayResult in place.
        cb_2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cb_1.isChecked = false
                order_service_price.text = "200"
                order_service_type.text = "元/年"

                try {


                    rl_2.setBackgroundResource(R.drawable.vip_select_title_1)
                    ll_2.setBackgroundResource(R.drawable.vip_select_content_1)


                    tv_title2.setTextColor(Color.parseColor("#FFFFFF"))
                    tv_2_1.setTextColor(Color.parseColor("#947431"))
                    tv_2_2.setTextColor(Color.parseColor("#947431"))
                    tv_2_3.setTextColor(Color.parseColor("#947431"))
                    tv_2_4.setTextColor(Color.parseColor("#947431"))


                    if (isBuy) {
                        return@setOnCheckedChangeListener
                    }
                    rl_1.setBackgroundResource(R.drawable.vip_select_title_2)
                    ll_1.setBackgroundResource(R.drawable.vip_select_content_2)



                    tv_title1.setTextColor(Color.parseColor("#767676"))

                    tv_1_1.setTextColor(Color.parseColor("#767676"))
                    tv_1_2.setTextColor(Color.parseColor("#767676"))
                    tv_1_3.setTextColor(Color.parseColor("#767676"))
                    tv_1_4.setTextColor(Color.parseColor("#767676"))

                    tv_title_tip1.setTextColor(Color.parseColor("#767676"))
                    tv_buy.text = "立即订购"

                } catch (e: Exception) {
                }


            }
        }




        // Checking cb_1 after the listeners are attached runs cb_1's listener, so the screen opens
        // with the monthly card styled and the price shown as 20. If isBuy is already true, the
        // listener redirects to cb_2.
        cb_1.isChecked = true

        // The monthly plan opens the payment page only while it is not bought, and the yearly plan
        // opens the confirm screen. With neither box checked, nothing happens.
        tv_buy.setOnClickListener {
            if (cb_1.isChecked) {
                if (!isBuy) {
                    getPayWeb()

                }

            } else if (cb_2.isChecked) {
                toComfirm()
            }
        }

    }

    // Finishing here means Back from the confirm screen does not return to this screen.
    fun toComfirm() {

        val intent = Intent(this, StoreComfirmActivity::class.java)
        startActivity(intent)
        finish()

    }

    override fun onResume() {
        super.onResume()
    }

    // Only the header back arrow is registered with this listener.
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_header_back -> {
                finish()
            }
        }
    }

    // Posts the stored phone number, or "" if none is stored, as userId. A non-empty data.url
    // opens NormalWebActivity with request code 10001, and onActivityResult then starts polling.
    private fun getPayWeb() {

        val map = HashMap<String, String>()
        val phone = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        map["userId"] = phone


        HttpUtils.getRequestData4post(
            "operators/ChinaUnicom/onePointProductMon",
            map
        ) { result, response ->

            Log.i("TTTA", "查询联通用户跳转支付页面地址：${response}")

            // A failed request, a missing or empty url, or a parse error opens nothing and shows
            // nothing to the user.
            if (result) {

                // 需要跳转支付 url
                try {
                    val data = Gson().fromJson(response, LTUrlBean::class.java)
                    if (null != data.data.url && "" != data.data.url) {
                        val intent =
                            Intent(this, NormalWebActivity::class.java)
                        intent.putExtra("title", "联通订购")
                        intent.putExtra("URL", data.data.url)
                        startActivityForResult(intent, 10001)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        }

    }


    //定时任务
    fun startTimer() {
        // 已取消的 Timer 不能再调度，每次查询使用新的 Timer
        stopTimer()
        timer = Timer()
        // Runs at once and then every 3000 ms on the Timer's own thread, so each query is moved to
        // the UI thread.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Example: with polling started at t=0, the ticks at 0, 3, … 57 s query, about 20
                // in all. The tick at 60 s finds 60000 >= 60000, posts 123 and cancels.
                if (System.currentTimeMillis() - startTime >= 1000 * 60) {
                    handler.sendEmptyMessage(123)
                    // Cancelling from inside its own task prevents any further runs.
                    stopTimer()
                } else {
                    runOnUiThread {
                        //开始查询
                        getPayResult()
                    }
                }
            }
        }, 0, 1000 * 3)//三秒
    }

    //停止定时任务
    fun stopTimer() {
        // Calling cancel on an already cancelled Timer has no effect, so the success path, the
        // timeout path and onDestroy can all call this.
        try {
            timer?.cancel()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling once the activity is destroyed.
        stopTimer()
    }


    // Each call builds a new dialog and replaces the stored reference. A tap outside closes it,
    // but polling continues.
    fun showDialog() {
        progressDialog = CustomProgressDialog(this, "查询支付结果中...")
        progressDialog!!.setCanceledOnTouchOutside(true)
        progressDialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is not checked, so the payment page closing for any reason starts a new
        // one-minute polling window.
        if (requestCode == 10001) {
            startTime = System.currentTimeMillis()
            showDialog()
            startTimer()

        }
    }

    // Acts only on status "1". Other values, failed requests and parse errors leave the timer to
    // retry on the next tick.
    private fun getPayResult() {
        HttpUtils.getRequestData4getAndNoToast(
            "operators/ChinaUnicom/orderStatus?callNumber=" +
                    SpUtils.getInstance()
                        .getString("LOGIN_PHONE_NUMBER_3", "")
        ) { result, response ->

            Log.i("TTTA", "查询联通用户支付结果：${response}")

            if (result) {

                try {
                    val data = Gson().fromJson(response, StringBaseBean::class.java)
                    if (null != data.data && "" != data.data) {
                        if (data.data == "1") {

                            // 支付成功，关闭页面

                            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
                            stopTimer()
                            try {
                                // The !! throws if progressDialog is null, and the surrounding try
                                // keeps finish() reachable in that case.
                                progressDialog!!.dismiss()

                            } catch (e: Exception) {
                            }
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }


    // Runs once from onCreate against the same status endpoint. "1" marks the monthly plan as
    // used. "4" or a failed request hides the tip and clears isBuy, and any other value changes
    // nothing.
    private fun getFirstPayResult() {
        var tv1 = findViewById<TextView>(R.id.tv_title_tip1)
        HttpUtils.getRequestData4getAndNoToast(
            "operators/ChinaUnicom/orderStatus?callNumber=" +
                    SpUtils.getInstance()
                        .getString("LOGIN_PHONE_NUMBER_3", "")
        ) { result, response ->

            Log.i("TTTA", "进页面查询支付结果：${response}")


            try {


                if (result) {
                    val data = Gson().fromJson(response, StringBaseBean::class.java)
                    if (null != data.data && "" != data.data) {
                        if (data.data == "1") {


                            tv1.visibility = View.VISIBLE
                            isBuy = true
                            tv1.text = "已使用"
                            cb_1.visibility = View.INVISIBLE
                            ll_1.isClickable = false
                            // isBuy is already true here, so cb_2's listener returns before
                            // re-styling card 1; the lines below apply the used-plan look
                            // themselves.
                            cb_2.isChecked = true
                            rl_1.setBackgroundResource(R.drawable.vip_select_title_2)
                            ll_1.setBackgroundResource(R.drawable.vip_select_content_2)
                            tv_title1.setTextColor(Color.parseColor("#767676"))

                            tv_1_1.setTextColor(Color.parseColor("#767676"))
                            tv_1_2.setTextColor(Color.parseColor("#767676"))
                            tv_1_3.setTextColor(Color.parseColor("#767676"))
                            tv_1_4.setTextColor(Color.parseColor("#767676"))

                            // The tip uses its own grey, different from the rest of the card's
                            // text.
                            tv_title_tip1.setTextColor(Color.parseColor("#999999"))


                        } else if (data.data == "4") {
                            tv1.visibility = View.GONE
                            isBuy = false

                        }
                    }
                } else {
                    tv1.visibility = View.GONE
                    isBuy = false
                }

            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }
}
