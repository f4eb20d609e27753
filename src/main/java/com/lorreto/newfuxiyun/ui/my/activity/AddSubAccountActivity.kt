/*
 * Binds a sub-account, a named phone number, to the logged-in account after an SMS code check.
 * Tapping the verify button checks the phone, then sends a GET through the callback-based
 * HttpUtils. A successful send starts a 120-second countdown on that same button. The add button
 * checks the name, phone and code, then posts them through the RxJava Api service. The click guard
 * works together with isSendingVerify and the button's own label so that only one code request is
 * in flight and none is sent during the countdown. The timer is released on back and in onDestroy.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.LoginActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.BaseBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException

class AddSubAccountActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = "绑定子账号";
    /**
     * Holds the running countdown so that releaseCountDownTimer can cancel it. It is null when no
     * countdown is active.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * This flag is true from the moment a code request is sent until its callback returns, whether
     * or not the send succeeded.
     */
    private var isSendingVerify = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sub_account);
        findViewById<TextView>(R.id.tv_header_title).text = "绑定子账号";
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.bind_getVerify).setOnClickListener(this)
        findViewById<TextView>(R.id.add_bind_account_btn).setOnClickListener(this)
    }

    override fun onClick(v: View){
        when(v.id){
            R.id.layout_header_back->{
                // The countdown is cancelled before finishing so that it does not keep ticking on
                // a closed screen.
                releaseCountDownTimer();
                finish()
            }
            R.id.bind_getVerify->{
                Log.e(TAG,"发送验证码: "+findViewById<EditText>(R.id.subNum_tv).text)
                // The phone is validated before any code is requested. An invalid number shows a
                // toast and sends nothing.
                if (!LoginActivity.CheckMobilePhoneNum(findViewById<EditText>(R.id.subNum_tv).text.toString())) {
                    ToastUtil.showToast("请输入正确手机号");
                    return;
                }

                // The button label also acts as state: during a countdown it reads like "87S", so
                // the check below blocks resends until onFinish sets it back.
                val strCode = findViewById<TextView>(R.id.bind_getVerify).text

                // A request goes out only if none is pending and the label is one of the two idle
                // texts.
                if (!isSendingVerify && (strCode == "发送验证码" || strCode == "重新获取")) {
                   sendRegisterVerify()
                }


            }
            R.id.add_bind_account_btn->{


                if(findViewById<EditText>(R.id.subName_tv).text.toString().isEmpty()){
                    ToastUtils.showCustomToast(this,"姓名不能为空")
                    return;
                }
                if(findViewById<EditText>(R.id.subNum_tv).text.toString().isEmpty()){
                    ToastUtils.showCustomToast(this,"手机号不能为空")
                    return;
                }

                // Only emptiness is checked here. The phone format is checked only when a code is
                // requested.
                if(findViewById<EditText>(R.id.et_bind_verify).text.toString().isEmpty()){
                    ToastUtils.showCustomToast(this,"验证码不能为空")
                    return;
                }
                addSubAccountInfo()
            }
        }
    }
    private fun sendRegisterVerify() {
        // The typed phone is appended unencoded to the query string. The purpose value is fixed
        // for this flow.
        val url = "account/selfHelp/v1/account/sendVerifyCode?purpose=5&identifier=" + findViewById<EditText>(R.id.subNum_tv).getText()

        val callback: HttpUtils.Callback = object : HttpUtils.Callback {
            override fun callback(success: Boolean, result: String) {
                Log.i("TTTA", "获取短信验证码：$result")
                // The pending flag is cleared first, so a failed or unparsable response still
                // allows another request.
                isSendingVerify = false
                if (success) {
                    try {
                        val bs: BaseBean = Gson().fromJson<BaseBean>(result, BaseBean::class.java)
                        // A failed HTTP call (success false) shows nothing. A parsed response with
                        // any other resultCode shows the failure toast.
                        if (success && bs.resultCode == "00000000") {
                            com.lljjcoder.citylist.Toast.ToastUtils.showShortToast(this@AddSubAccountActivity, "验证码发送成功，请注意查看")
                            var time = findViewById<TextView>(R.id.bind_getVerify)
                            // The countdown starts only after the server confirms the code was
                            // sent.
                            changeBtnTimer(time)
                        } else {
                            com.lljjcoder.citylist.Toast.ToastUtils.showShortToast(this@AddSubAccountActivity, "验证码发送失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The flag is set before the request is issued so that a second tap during the request is
        // ignored.
        isSendingVerify = true
        HttpUtils.getRequestData4get(url, callback)
    }

    private var isCountDownFinish = true

    private fun changeBtnTimer(timerView: TextView) {
        // The countdown runs 120 000 ms with a tick every 1000 ms.
        mCountDownTimer = object : CountDownTimer(1000 * 120.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder: for example, 119 500 ms shows "119S".
                val time = millisUntilFinished.toInt() / 1000
                timerView.setText("$time" + "S")
                isCountDownFinish = false
            }

            override fun onFinish() {
                isCountDownFinish = true
                timerView.setText("重新获取")
                // Once the countdown ends, the stored reference is cleared so that the next
                // successful send creates a new timer.
                releaseCountDownTimer()
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Cancels the countdown and sets the stored reference to null. Nothing happens when no timer
     * is stored.
     */
    fun releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
        }
    }

    /**
     * 绑定子账号
     */
    private fun addSubAccountInfo() {
        val parmMap: MutableMap<String, Any> = HashMap()
        // The parent account is the stored login phone value, or an empty string when none is
        // stored.
        parmMap["username"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        parmMap["noteName"] = findViewById<EditText>(R.id.subName_tv).text.toString()
        parmMap["cellphone"] = findViewById<EditText>(R.id.subNum_tv).text.toString()
        parmMap["verifyCode"] = findViewById<EditText>(R.id.et_bind_verify).text.toString()
        // bindId is always sent as an empty string.
        parmMap["bindId"] = ""

        Api.getApiService()
            .addBindInfo(
                com.lorreto.newfuxiyun.network.HttpUtils.toRequestBody(Gson().toJson(parmMap))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {
                }

                // As in the other forms, only the exact success literal closes the screen.
                // Otherwise resultMsg is toasted when present.
                override fun onNext(userWalleyBean: NormalBean) {
                    try {
                        Log.e(TAG,"绑定子账户 "+Gson().toJson(userWalleyBean).toString());
                        if(userWalleyBean.resultCode.toString().equals("00000000")){
                            ToastUtil.showToast("添加成功")
                            finish()
                        }else{
                            if(userWalleyBean.resultMsg!=null){
                                ToastUtil.showToast(userWalleyBean.resultMsg)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Network and HTTP failures show a generic toast, and for HttpException the error
                // body is logged.
                override fun onError(e: Throwable) {
                    Log.e(TAG,"添加支付宝 onError "+e.message);
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        val responseBody = e.response()?.errorBody() //拿到异常返回数据
                        try {
                            Log.e(TAG, responseBody?.string().toString())
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                }
            })

    }

    /**
     * The timer is cancelled here too, which covers leaving the screen other than through the back
     * header.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseCountDownTimer()
    }
}
