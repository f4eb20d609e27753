/*
 * Shows the AI service page: on load it asks the server for the user's AI order status and caches
 * the answer as a boolean under "AI_IS_ORDER" through SpUtils. Its three buttons lead to the order
 * and records screen, the AI screen, or a WeChat customer-service chat. For the first two buttons,
 * the "IS_LOGIN_3" preference decides whether the target opens or LoginActivity does instead. The
 * fragment acts as its own ColumnView and is paired with a fresh ColumnPresenter.
 */
package com.lorreto.newfuxiyun.ui.column.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.LoginActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.BookDetailsBean
import com.lorreto.newfuxiyun.bean.EpubChapterBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.bean.RedTrueData
import com.lorreto.newfuxiyun.bean.TopicIdBean
import com.lorreto.newfuxiyun.bean.YaCulturalBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.ai.AIActivity
import com.lorreto.newfuxiyun.ui.ai.AIOrderAndRecordsActivity
import com.lorreto.newfuxiyun.ui.column.ColumnPresenter
import com.lorreto.newfuxiyun.ui.column.ColumnView
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AIFragment : BaseFragment<ColumnView, ColumnPresenter>(), ColumnView,
    View.OnClickListener {

    override fun setContentView(): Int {
        return R.layout.fragment_ai
    }

    override fun createPresenter(): ColumnPresenter {
        return ColumnPresenter()
    }

    override fun createView(): ColumnView{
        return this
    }

    override fun initView(view: View) {
        // This fragment is the single click handler for all three buttons, and onClick tells them
        // apart by view id.
        getView()!!.findViewById<TextView>(R.id.ai_order).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.ai_try_use).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.ai_online_kf).setOnClickListener(this)
    }

    override fun initListener() {
    }

    override fun initData() {
        // Each call to initData sends a new status request, which rewrites the cached flag when a
        // response arrives.
        sendRequestWithPathParam()
    }

    private fun sendRequestWithPathParam() {
        // The stored phone number and token default to empty strings when nothing was saved, and
        // both are sent with the fixed "1" argument.
        val userPhoneNumber = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        val token = SpUtils.getInstance().getString("LOGIN_TOKIN_3", "")
        Api.getApiService().selectAIOrderStatus(userPhoneNumber,"1",
            token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(normalBean: NormalBean) {
                    Log.e("AIFragment", "结果返回: ${Gson().toJson(normalBean)}")
                    // All three checks must pass to store true. For example, resultCode "00000000"
                    // and resultMsg "SUCCESS" with data "0" stores false.
                    if(normalBean.resultCode == "00000000" && normalBean.resultMsg == "SUCCESS" && normalBean.data == "1"){
                        SpUtils.getInstance().put("AI_IS_ORDER", true)
                    }else{
                        SpUtils.getInstance().put("AI_IS_ORDER", false)
                    }
                }

                // On error the flag is left untouched and keeps its last written value.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }
    override fun onClick(v: View?) {
        // A null view matches no branch, so the click does nothing.
        when(v?.id){
            R.id.ai_order ->{
                //AI服务点击事件
                if(SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
                    // Logged-in users open the order and records screen, while others are sent to
                    // LoginActivity.
                    val intent = Intent(App.appContext, AIOrderAndRecordsActivity::class.java)
                    startActivity(intent)
                }else{
                    val intent = Intent(App.appContext, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.ai_try_use ->{
                //立即使用点击事件
                if(SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
                    val intent = Intent(App.appContext, AIActivity::class.java)
                    // The "title" extra is the label handed to the AI screen.
                    intent.putExtra("title","AI服务")
                    startActivity(intent)
                }else{
                    val intent = Intent(App.appContext, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.ai_online_kf ->{
                //在线客服点击事件
                val wxapi = WXAPIFactory.createWXAPI(App.appContext, "WX_APP_ID_PLACEHOLDER")
                // The chat opens only when the installed WeChat reports a supported API level at
                // or above this threshold; otherwise a toast is shown.
                if(wxapi.getWXAppSupportAPI() >= 671090490){
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "WX_CORP_ID_PLACEHOLDER" // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER" // 客服URL
                    // The request names the enterprise through corpId and the customer-service
                    // account through url, and sendReq passes it to WeChat.
                    wxapi.sendReq(req)
                }else{
                    ToastUtil.showToast("当前版本不支持拉起客服会话")
                }
            }
        }
    }

    override fun onFetchDataResult(data: RedTrueData) {
        TODO("Not yet implemented")
    }

    override fun onFetchBookDetailsResult(result: BookDetailsBean) {
        TODO("Not yet implemented")
    }

    override fun getColumnData(data: TopicIdBean) {
        TODO("Not yet implemented")
    }

    override fun searchColumnDataToCategoryId(data: RedGeneMenuContent) {
        TODO("Not yet implemented")
    }

    override fun searchColumnDataToYachang(data: YaCulturalBean) {
        TODO("Not yet implemented")
    }

    override fun Chapter(mEpubChapterBean: EpubChapterBean) {
        TODO("Not yet implemented")
    }


    companion object {
        /**
         * Returns a new fragment with no arguments bundle.
         */
        fun newInstance(): AIFragment {
            return AIFragment()
        }
    }
}
