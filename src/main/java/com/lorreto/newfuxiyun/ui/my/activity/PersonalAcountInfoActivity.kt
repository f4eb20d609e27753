/*
 * Shows the user's linked Alipay accounts and bank cards, with rows for adding either. Every
 * onResume fires two independent Retrofit/RxJava queries keyed by the phone number stored in
 * SpUtils. Each query runs on the io scheduler, delivers on the main thread, and rebuilds its
 * RecyclerView from the response. Both subscriptions go into one CompositeDisposable that onPause
 * clears. Requests still pending when the screen leaves the foreground are cancelled, and fresh
 * ones start on return, which is how the lists pick up entries made in the add screens.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.AlipayInfoBean
import com.lorreto.newfuxiyun.bean.BankListBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.my.adapter.AliCardListAdapter
import com.lorreto.newfuxiyun.ui.my.adapter.BankCardListAdapter
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import java.io.IOException

class PersonalAcountInfoActivity : AppCompatActivity(), View.OnClickListener{
    val TAG = "个人账户信息"
    /**
     * Holds the in-flight subscriptions of both queries. It is cleared rather than disposed, so it
     * keeps accepting new subscriptions after each resume.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_account)

        //标题
        findViewById<TextView>(R.id.tv_header_title).text = "个人账户信息"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)

        findViewById<RelativeLayout>(R.id.add_zhifubao_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.add_bank_rl).setOnClickListener(this)

    }

    override fun onResume() {
        super.onResume()
        // Querying here rather than in onCreate re-runs both lookups each time the screen
        // reappears, for example after returning from AddZhifubaoActivity or AddBankCardActivity,
        // so newly added entries show up.
        getAlipayInfo()
        getBankCardInfo()
    }

    override fun onPause() {
        super.onPause()
        // Disposes every pending request so no callback touches the views while paused. clear()
        // leaves the container usable for the subscriptions added on the next onResume.
        disposables.clear()
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.layout_header_back -> finish()
            R.id.add_zhifubao_rl -> startActivity(Intent(this,AddZhifubaoActivity::class.java))
            R.id.add_bank_rl -> startActivity(Intent(this, AddBankCardActivity::class.java))
        }
    }

    //查询支付宝信息
    private fun getAlipayInfo(){
        // Looks up the Alipay accounts bound to the phone number saved under LOGIN_PHONE_NUMBER_3.
        // The call runs on Schedulers.io() and its result is handled on the main thread, where the
        // views may be changed.
        Api.getApiService()
            .getAlipayInfo(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AlipayInfoBean> {
                // Registering the Disposable here is what lets onPause cancel this request.
                override fun onSubscribe(d: Disposable) {
                    //请求订阅
                    disposables.add(d)
                }

                override fun onNext(alipayInfoBean: AlipayInfoBean) {
                    //请求成功
                    Log.e(TAG, "查询支付宝信息 " + Gson().toJson(alipayInfoBean))
                    // There are three outcomes. A matching resultCode with data hides the
                    // add-Alipay row and lists the data. A matching resultCode with null data, or
                    // any other resultCode, shows the add row again and leaves the list as it was.
                    if(alipayInfoBean.resultCode.equals("00000000")){
                        if(alipayInfoBean.data!=null){
                            findViewById<RelativeLayout>(R.id.add_zhifubao_rl).visibility = View.GONE
                            // A new LayoutManager and adapter are built on every response,
                            // replacing whatever the previous resume bound.
                            val linearlayoutmanager = LinearLayoutManager(App.appContext, RecyclerView.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.rv_zhifubao_list).layoutManager = linearlayoutmanager
                            val adapter = AliCardListAdapter(App.appContext, alipayInfoBean.data)
                            findViewById<RecyclerView>(R.id.rv_zhifubao_list).adapter = adapter
                            adapter.setOnItemClickListener(object : AliCardListAdapter.onItemClickListener{
                                // The position is not read, so every item opens
                                // MyBankCardDetailsActivity with no extras.
                                override fun onItemClick(position: Int) {
                                    startActivity(Intent(this@PersonalAcountInfoActivity, MyBankCardDetailsActivity::class.java))
                                }
                            })
                        }else{
                            findViewById<RelativeLayout>(R.id.add_zhifubao_rl).visibility = View.VISIBLE
                        }
                    }else{
                        findViewById<RelativeLayout>(R.id.add_zhifubao_rl).visibility = View.VISIBLE
                    }

                }

                override fun onError(e: Throwable) {
                    //请求失败
                    Log.e(TAG, "查询支付宝信息 onError " + e.message)
                    // Any failure, network or HTTP, shows the same toast.
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        // For HTTP error statuses the server's error body is logged, and a missing
                        // body logs an empty line. Reading the body can throw IOException, which
                        // is only printed.
                        val responseBody = e.response()?.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")

                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                    //请求完成
                }
            })
    }

    //查询银行卡信息
    private fun getBankCardInfo(){
        // Uses the same pipeline as getAlipayInfo, for bank cards.
        Api.getApiService()
            .getBankCardInfo(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BankListBean> {
                override fun onSubscribe(d: Disposable) {
                    //请求订阅
                    disposables.add(d)
                }

                override fun onNext(bankListBean: BankListBean) {
                    //请求成功
                    Log.e(TAG, "查询银行卡信息 " + Gson().toJson(bankListBean))
                    // Unlike the Alipay branch, add_bank_rl visibility is never changed here. A
                    // non-matching code or null data leaves the previously bound list in place.
                    if(bankListBean.resultCode.equals("00000000")){
                        if(bankListBean.data!=null){
                            val linearlayoutmanager = LinearLayoutManager(App.appContext, RecyclerView.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.rv_bank_list).layoutManager = linearlayoutmanager
                            val adapter = BankCardListAdapter(App.appContext, bankListBean.data)
                            findViewById<RecyclerView>(R.id.rv_bank_list).adapter = adapter
                            adapter.setOnItemClickListener(object : BankCardListAdapter.onItemClickListener{
                                override fun onItemClick(position: Int) {
                                    startActivity(Intent(this@PersonalAcountInfoActivity, MyBankCardDetailsActivity::class.java))
                                }
                            })
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    //请求失败
                    Log.e(TAG, "查询支付宝信息 onError " + e.message)
                    // Handling matches getAlipayInfo's onError.
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        val responseBody = e.response()?.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")

                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                    //请求完成
                }
            })
    }
}
