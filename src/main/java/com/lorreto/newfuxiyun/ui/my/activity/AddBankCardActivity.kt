/*
 * Collects a bank card holder's name, card number, bank name, ID number and phone from the form
 * and posts them to the add-bank-card API. A click on the add button first checks the fields, and
 * only a valid form reaches addBankCardInfo. That method reads the same EditTexts again and builds
 * a JSON body. It subscribes on the IO scheduler and delivers to the main thread, where the result
 * toasts and, on success, closes the screen. The activity keeps no state between clicks; each
 * request reads the views afresh.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.regex.Pattern

import retrofit2.HttpException

class AddBankCardActivity : AppCompatActivity(), View.OnClickListener {
   val TAG = "添加银行卡";
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        findViewById<TextView>(R.id.tv_header_title).text = "添加银行卡";
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.addBankBtn).setOnClickListener(this)
    }

    override fun onClick(v: View){
        when(v.id){
            R.id.layout_header_back->{
                finish()
            }
            R.id.addBankBtn->{
               // The four required fields are checked in order, and the first empty one shows its
               // own toast and stops the click. Whitespace-only input is not empty here and
               // passes.
               if(findViewById<EditText>(R.id.cardName_tv).text.toString().isEmpty()){
                   ToastUtil.showToast("请输入持卡人名称")
                   return;
               }
                if(findViewById<EditText>(R.id.cardNum_tv).text.toString().isEmpty()){
                    ToastUtil.showToast("请输入卡号")
                    return;
                }
                if(findViewById<EditText>(R.id.bankName_tv).text.toString().isEmpty()){
                    ToastUtil.showToast("请输入银行卡名称")
                    return;
                }
                if(findViewById<EditText>(R.id.identityNum_tv).text.toString().isEmpty()){
                    ToastUtil.showToast("请输入身份证号")
                    return;
                }

                // The phone is checked last and only for format. A valid number triggers the
                // request; any other value, including an empty one, shows the phone toast.
                if(checkMobilePhoneNum(findViewById<EditText>(R.id.usePhone_tv).text.toString())){
                    addBankCardInfo()
                }else{
                    ToastUtil.showToast("请输入正确的手机号")
                }
            }
        }
    }

    /**
     * 添加银行卡
     */
    private fun addBankCardInfo(){
        // Keys are the JSON field names the add-bank-card API receives. The bank name EditText is
        // sent under cardType.
        val parmMap: MutableMap<String, Any> = HashMap()
        // The account id is the stored login phone value, or an empty string when nothing is
        // stored.
        parmMap["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        parmMap["cardName"] = findViewById<EditText>(R.id.cardName_tv).text.toString()
        parmMap["cardNum"] = findViewById<EditText>(R.id.cardNum_tv).text.toString()
        parmMap["cardType"] = findViewById<EditText>(R.id.bankName_tv).text.toString()
        // createTime is epoch milliseconds as a Long, so Gson writes it as a JSON number.
        parmMap["createTime"] = System.currentTimeMillis()
        parmMap["identityNum"] = findViewById<EditText>(R.id.identityNum_tv).text.toString()
        parmMap["usePhone"] = findViewById<EditText>(R.id.usePhone_tv).text.toString()

        // The network call runs on Schedulers.io(), and the callbacks run on the main thread
        // because of observeOn. Toasts and finish() rely on that.
        Api.getApiService()
            .addBankCardInfo(
                HttpUtils.toRequestBody(Gson().toJson(parmMap))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(userWalleyBean: NormalBean) {
                    try {
                        Log.e(TAG,"添加支付宝 "+Gson().toJson(userWalleyBean).toString());
                        // Only a resultCode exactly equal to this literal closes the screen. Any
                        // other code shows the server's resultMsg, or nothing when it is null.
                        if(userWalleyBean.resultCode.toString().equals("00000000")){
                            ToastUtil.showToast("添加成功")
                            finish()
                        }else{
                            if(userWalleyBean.resultMsg!=null){
                                ToastUtil.showToast(userWalleyBean.resultMsg)
                            }
                        }
                    } catch (e: Exception) {
                        // An exception thrown while handling the response is printed here and does
                        // not reach onError.
                        e.printStackTrace()
                    }
                }

                // Transport and HTTP failures end up here. Every failure shows the same generic
                // toast.
                override fun onError(e: Throwable) {
                    Log.e(TAG,"添加支付宝 onError "+e.message);
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        // For an HTTP error status the error body is read once as a string for the
                        // log. Reading it can throw IOException, which is caught below.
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
     * Null or any length other than 11 returns false before the regex runs.
     */
    private fun checkMobilePhoneNum(phoneNumStr: String?): Boolean {
        if (phoneNumStr?.length != 11) {
            return false;
        }
        // The string must be a 1, then a digit from 3 to 9, then nine more digits. For example,
        // 13812345678 matches, while 12812345678 fails on its second digit.
        val pattern = Pattern.compile("^(1[3-9]\\d{9}$)")
        val matcher = pattern.matcher(phoneNumStr)
        return matcher.matches();
    }
}
