/*
 * Shows the detail of one income record. onCreate reads title, recordId and takingStatus from the
 * launching Intent. Only when recordId is present does it post the stored account id and that id
 * to carryIncomeDetails. A reply with the success code fills the labels, while any other code, or
 * a failed call, shows a toast instead. The subscription is kept in detailsDisposable and disposed
 * in onDestroy.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.IncomeDetailsBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_taking_details.*

class WalletTakingDetailsActivity : AppCompatActivity(),View.OnClickListener {
    var takingStatus :String? = ""
    var resourceOrderNo :String? = ""
    val TAG: String = "收入详情"
    private var detailsDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taking_details)
        tv_header_title.text = intent.getStringExtra("title")
        layout_header_back.setOnClickListener(this)
        val recordId = intent.getStringExtra("recordId")
        takingStatus = intent.getStringExtra("takingStatus")
        // Without recordId no request is made and the labels keep what the layout gives them.
        if (recordId!=null){
            carryStorageRecordDetails(recordId)
        }
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.layout_header_back->finish()
        }
    }

    override fun onDestroy() {
        // Disposing here stops a late response from writing into the views of a destroyed
        // activity; it is null if no request was made.
        detailsDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * 提现记录详情
     */
    private fun carryStorageRecordDetails(itemId: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        params["itemId"] = itemId
        Api.getApiService().carryIncomeDetails(
                HttpUtils.toRequestBody(
                    Gson().toJson(params)
                )
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<IncomeDetailsBean> {
                override fun onSubscribe(d: Disposable) {
                    detailsDisposable = d
                }
                override fun onNext(detailsBean: IncomeDetailsBean) {
                    Log.e(TAG, "提现记录 " + Gson().toJson(detailsBean))
                    // Only this exact result code counts as success; any other code leaves every
                    // label unchanged and shows a toast.
                    if (detailsBean.resultCode == "00000000"){
                        title_type_tv.text = "收入"
                        // Amounts are shown as received with a prefix: "+" before incomePrice here
                        // and "￥" before tradePrice below.
                        taking_amount_tv.text = "+"+detailsBean.data.incomePrice
                        order_num_tv.text = detailsBean.data.resourceOrderNo
                        resourceOrderNo = detailsBean.data.resourceOrderNo
                        applay_perple_tv.text = detailsBean.data.resourceName
                        pay_name_tv.text = detailsBean.data.shopName
                        // ledgerTime is handed to StringUtils.dateConvert together with the
                        // pattern shown, and the returned text goes into the label.
                        shoukuan_time_tv.text = StringUtils.dateConvert(detailsBean.data.ledgerTime,"yyyy年MM月dd日:HH:mm:ss")
                        walletMoney_tv.text = "￥"+detailsBean.data.tradePrice
                    }else{
                        ToastUtil.showToast("未查询到详情")
                    }
                }

                // Errors only log and toast; unlike the two list screens, this one reads no HTTP
                // error body.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "当日提现总额 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")
                }

                override fun onComplete() {}
            })
    }


}
