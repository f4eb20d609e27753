/*
 * Posts an Alipay account name and number for the logged-in account to the add-Alipay API. The add
 * button sends at once. The RxJava call runs on the IO scheduler and reports on the main thread. A
 * success literal in resultCode closes the screen, while other codes toast the server message.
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

import retrofit2.HttpException

class AddZhifubaoActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = "添加支付宝";
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhifubao);
        findViewById<TextView>(R.id.tv_header_title).text = "添加支付宝";
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.add_zfb_btn).setOnClickListener(this)
    }

    override fun onClick(v: View){
        when(v.id){
            R.id.layout_header_back->{
                finish()
            }
            R.id.add_zfb_btn->{
                // No field is checked before sending, so empty inputs are posted as empty strings.
                getAlipayInfo()
            }
        }
    }

    /**
     * 添加支付宝
     */
    private fun getAlipayInfo(){
        val parmMap: MutableMap<String, Any> = HashMap()
        // The account id is read from the stored login phone value, defaulting to an empty string.
        parmMap["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        parmMap["alipayName"] = findViewById<EditText>(R.id.alipayName_tv).text.toString()
        parmMap["alipayNum"] = findViewById<EditText>(R.id.alipayNum_tv).text.toString()
        // createTime is the device clock in epoch milliseconds, serialized as a JSON number.
        parmMap["createTime"] = System.currentTimeMillis()

        Api.getApiService()
            .addAlipayInfo(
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
                        // Only an exact match with this literal counts as success. Otherwise
                        // resultMsg is shown if it is not null.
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

                // Any failure shows the same toast. For HTTP errors the error body is read once
                // for the log, and an IOException while reading it is only printed.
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
}
