/*
 * Shows the user's wallet: it loads recharge packages into a grid, refreshes the stored-value
 * balance and bound data-card label on every resume, and sends header and row taps to other
 * screens. Recharging first checks real-name status, then creates an order and hands its data to
 * the WeChat pay screen. Binding a card opens a dialog where the code is typed or filled in by
 * recognising a photo from the camera or gallery. The photo upload runs on an OkHttp background
 * thread and reports back through the handler, which closes the progress dialogs. packageId,
 * inputCardNum and the dialog fields are set by one step and read by a later one.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.BaseBean
import com.lorreto.newfuxiyun.bean.BindDataCardBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.OrderPayInfoBean
import com.lorreto.newfuxiyun.bean.PackageListBean
import com.lorreto.newfuxiyun.bean.RenZhengBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.community.bean.CardBean
import com.lorreto.newfuxiyun.ui.my.adapter.RechargeAdapter
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.CustomDialog
import com.lorreto.newfuxiyun.view.RechargeDialog
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.lorreto.newfuxiyun.widget.GlideEngine
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity
import com.donkingliang.imageselector.utils.ImageSelector
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.HttpException

class MyWalletActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Log tag for most log lines here; the card-recognition and bind-detail lines log under their
     * own tag instead.
     */
    val TAG: String = "我的钱包"

    /**
     * Passed to ImageSelector in takePhoto and matched in onActivityResult; the two uses must stay
     * equal or camera results are ignored.
     */
    private val REQUEST_SACN_IMAGE_CODE = 1000

    /**
     * The open card-entry dialog, replaced on each showRechargeDialog call; closed after a
     * successful activation or when bindCardDetail finds a bound card.
     */
    private var rechargeDialog: RechargeDialog? = null
    /**
     * Set from the dialog's callbacks before activation or photo recognition starts; handler
     * message 1 writes the recognised code into this field, so it must already point at the
     * dialog's input.
     */
    private var inputCardNum: EditText? = null
    /**
     * The dialog's error label, handed to cardActivation so failures can be shown inside the
     * dialog.
     */
    private var errorTipsTv: TextView? = null

    /**
     * Replaced wholesale by the server list in getPackageList; the adapter and the item-click
     * lookup both read this list.
     */
    var chargeList = ArrayList<PackageListBean.DataBean>()
    /**
     * Package sent by createRechargeOrder: empty until the list loads, then the first package,
     * then whichever item was last tapped.
     */
    var packageId = ""

    /**
     * Recognition progress shown by sendPhoto for both camera and gallery images; handler messages
     * 1, 2 and 3 all dismiss it.
     */
    var dialog: CustomProgressDialog? = null
    var cancelAccountDialog: CustomDialog? = null

    /**
     * Upload progress shown only for gallery picks in selectImage; only handler message 3
     * dismisses it.
     */
    var progressDialog: CustomProgressDialog? = null

    var file: File? = null

    /**
     * Built on the main thread when the activity is created, so messages posted from OkHttp's
     * background thread are handled where views may be touched. Message 1 carries the recognised
     * code in obj, message 2 means recognition failed, and message 3 is the cleanup sent after
     * every finished upload. Returning false lets the Handler's own handleMessage run too.
     */
    var handler = Handler { msg ->
        when (msg.what) {
            1 -> {
                dialog?.dismiss()
                // Fills the dialog's input with the recognised code so the user can check it
                // before confirming; nothing is activated automatically.
                inputCardNum!!.setText(msg.obj.toString())
            }

            2 -> {
                dialog?.dismiss()
                Toast.makeText(this, "识别失败，请重新拍照或使用手动输入", Toast.LENGTH_SHORT).show()
            }

            3 -> {
                // Closes both progress dialogs; a failure while dismissing is only printed, so
                // cleanup never crashes the handler.
                try {
                    progressDialog?.dismiss()
                    dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        false
    }


    /**
     * Binds every tappable row to onClick. The package list is fetched once here, while the
     * balance and card state are refreshed in onResume so they are current after returning from
     * the pay or card screens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_wallet)
        findViewById<TextView>(R.id.tv_header_title).text = "我的钱包"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)

        findViewById<TextView>(R.id.go_taking_btn).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shouyi_rule_rl).setOnClickListener(this)
        findViewById<TextView>(R.id.charge_records_rl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.income_details_rl).setOnClickListener(this)
        findViewById<TextView>(R.id.balance_details_tv).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.pay_quan_rl).setOnClickListener(this)
        findViewById<TextView>(R.id.recharge_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.bind_datacard).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.taking_records_rl).setOnClickListener(this)

        // Loads the recharge packages; until this succeeds packageId stays empty.
        getPackageList()

    }

    override fun onResume() {
        super.onResume()
        //查询会员权益金钱包余额
        getBalancePrice()
        bindCardDetail()
    }


    /**
     * Fetches recharge packages on an IO thread and delivers them on the main thread so onNext can
     * build the RecyclerView directly. On the expected result code it stores the list, preselects
     * the first package and attaches an adapter; any other code leaves the grid empty without a
     * message.
     */
    private fun getPackageList() {
        Api.apiService.getPackageList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PackageListBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(packageListBean: PackageListBean) {
                    Log.e(TAG, "查询充值套餐列表 " + Gson().toJson(packageListBean))
                    if (packageListBean.resultCode == "00000000") {
                        chargeList = packageListBean.data as ArrayList<PackageListBean.DataBean>
                        // Preselects the first package so pressing recharge without tapping an
                        // item still orders something.
                        packageId = chargeList[0].packageId

                        // Three columns, scrolling vertically.
                        val manager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                        findViewById<RecyclerView>(R.id.recy_recharge).layoutManager = manager
                        val adapter = RechargeAdapter(this@MyWalletActivity, chargeList)
                        findViewById<RecyclerView>(R.id.recy_recharge).adapter = adapter
                        // A tap only changes packageId; the order is created later from whatever
                        // is selected when recharge is pressed.
                        adapter.setOnItemClickListener(object : RechargeAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {
                                packageId = chargeList[position].packageId
                            }
                        })


                    }
                }

                // Shows a generic toast; for HTTP errors the server's error body is also read into
                // the log.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "查询充值套餐列表 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")

                    if (e is HttpException) {
                        val body: ResponseBody? = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Recharge gate: asks the server for the audit status of the stored phone number. Only
     * auditStatus 1 proceeds, by showing the progress overlay and creating the order. A null or
     * other status asks the user to verify first, and a non-success result shows the server
     * message when there is one.
     */
    private fun getRenZhengStatus() {
        val bodyParams = HashMap<String, String>()
        bodyParams["username"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        Log.e(TAG, "获取认证状态 bodyParams: " + Gson().toJson(bodyParams))
        val toRequestBody = HttpUtils.toRequestBody(Gson().toJson(bodyParams))
        Api.apiService.getRenZhengStatus(toRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RenZhengBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(renZhengBean: RenZhengBean) {
                    // Any exception while reading the response, such as missing data, falls
                    // through to a generic toast.
                    try {
                        Log.e(TAG, "获取认证状态: " + Gson().toJson(renZhengBean))
                        if ("00000000" == renZhengBean.resultCode) {
                            val auditStatus = renZhengBean.data.auditStatus
                            if (auditStatus != null && auditStatus == 1) {
                                findViewById<RelativeLayout>(R.id.ll_recharge_progress).visibility = View.VISIBLE
                                createRechargeOrder()
                            } else {
                                ToastUtils.showCustomToast(this@MyWalletActivity, "请先实名认证")
                            }
                        } else {
                            if (renZhengBean.resultMsg != null) {
                                ToastUtils.showCustomToast(this@MyWalletActivity, renZhengBean.resultMsg)
                            }
                        }

                    } catch (e: Exception) {
                        Log.e(TAG, "获取认证状态 异常: " + e.message)
                        ToastUtil.showToast("接口访问异常")
                    }
                }

                // Only logs, so a failed status check gives the user no feedback.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)

                }

                override fun onComplete() {

                }

            })
    }


    private fun createRechargeOrder() {
        val bodyParams = HashMap<String, String>()
        bodyParams["userId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        bodyParams["packageId"] = packageId
        Log.e(TAG, "储值创建订单params " + Gson().toJson(bodyParams))
        val toRequestBody = HttpUtils.toRequestBody(Gson().toJson(bodyParams))
        Api.apiService.createRechargeOrder(toRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<OrderPayInfoBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(orderPayInfoBean: OrderPayInfoBean) {
                    Log.e(TAG, "储值创建订单 " + Gson().toJson(orderPayInfoBean))
                    // Hidden before the result is checked, so it goes away on both success and
                    // failure.
                    findViewById<RelativeLayout>(R.id.ll_recharge_progress).visibility = View.GONE
                    if (orderPayInfoBean.resultCode == "00000000") {
                        val bundle = Bundle()
                        bundle.putSerializable("wx_order_content", orderPayInfoBean.data)
                        val intent = Intent(this@MyWalletActivity, WXPayEntryActivity::class.java)
                        intent.putExtra("id", "copyrightOrder")
                        intent.putExtras(bundle)
                        startActivity(intent)

                    } else {
                        ToastUtils.showCustomToast(this@MyWalletActivity, orderPayInfoBean.resultMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "储值创建订单 onError " + e.message)
                    findViewById<RelativeLayout>(R.id.ll_recharge_progress).visibility = View.GONE
                    ToastUtil.showToast("接口访问异常")

                    if (e is HttpException) {
                        val body: ResponseBody? = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                }
            })
    }


    /**
     * Reads the equity-wallet balance through the project's other HttpUtils, whose callback gives
     * a success flag and the raw JSON text. The text is parsed into EquityBean, and balance_tv is
     * updated only when storedValueWallet is present; otherwise the label keeps its previous text.
     * Parse errors are printed and ignored.
     */
    private fun getBalancePrice() {
        val bodyParams = HashMap<String, String>()
        bodyParams["userId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4post(
            "card/equity-wallet/balance",
            bodyParams
        ) { success, response ->
            Log.e(TAG, "权益金余额:$response")
            if (success) {
                try {
                    val equityBean = Gson().fromJson(response, EquityBean::class.java)
                    if (equityBean.resultCode == "00000000") {
                        if (equityBean.data.storedValueWallet != null) {
                            findViewById<TextView>(R.id.balance_tv).text = equityBean.data.storedValueWallet.balance.toString()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Redeems a typed or recognised card code for the stored user, sending the phone number as
     * usedBy and the stored name as username. On success the bind label switches to the last four
     * digits. For example, "ABCD123456" becomes 数据超市卡（3456), and the records link is shown. On
     * failure two known server messages map to fixed hints and any other message is shown as is,
     * all inside the dialog's error label.
     */
    private fun cardActivation(cardId: String, textView: TextView) {
        var params = HashMap<String, String>()
        params["cardCode"] = cardId
        params["usedBy"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        params["username"] = SpUtils.getInstance().getString("PERSOPN_NAME_3", "")

        Api.apiService.cardActivation(HttpUtils.toRequestBody(Gson().toJson(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(baseBean: BaseBean) {
                    try {
                        Log.e(TAG, "兑换卡 " + Gson().toJson(baseBean))
                        if (baseBean.resultCode == "00000000") {
                            ToastUtil.showContentToast("兑换成功")
                            // Codes shorter than four characters still count as redeemed, but the
                            // bind label stays unchanged, so tapping it keeps opening the dialog.
                            if (!TextUtils.isEmpty(cardId)) {
                                if (cardId.length >= 4) {
                                    setCollectDrawable(R.mipmap.my_bg_03)
                                    val cardNum = cardId.substring(cardId.length - 4, cardId.length)
                                    // Once the label loses the bind-prompt text, onClick opens
                                    // CardActivity instead of the dialog.
                                    findViewById<TextView>(R.id.bind_datacard).text = "数据超市卡（$cardNum)"
                                    findViewById<TextView>(R.id.charge_records_rl).visibility = View.VISIBLE
                                }
                            }
                            // Clears any earlier error hint before closing the dialog.
                            textView.visibility = View.GONE
                            if (rechargeDialog != null) {
                                rechargeDialog!!.dismiss()
                            }
                        } else {
                            // A failed activation hides the records link even if a card was bound
                            // earlier.
                            findViewById<TextView>(R.id.charge_records_rl).visibility = View.GONE
                            if (baseBean.resultMsg != null) {
                                if (baseBean.resultMsg.contains("卡不存在")) {
                                    textView.text = "该卡号不存在，请重新输入"
                                } else if (baseBean.resultMsg.contains("卡已被激活")) {
                                    textView.text = "该卡号已兑换，无法再次兑换"
                                } else {
                                    textView.text = baseBean.resultMsg
                                }
                                // Shown only when the server sent a message; a null message leaves
                                // the hint unchanged.
                                textView.visibility = View.VISIBLE

                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Shows a generic toast; for HTTP errors the error body is logged. The dialog
                // stays open so the user can retry.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "查询账户余额 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")

                    if (e is HttpException) {
                        val body: ResponseBody? = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }

            })
    }


    private fun getMoneyByAccountId() {
        Api.apiService.getMoneyByAccountId(
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(userWalleyBean: NormalBean) {
                    try {
                        Log.e(TAG, "查询用户可提现余额 " + Gson().toJson(userWalleyBean))
                        if (userWalleyBean.resultCode == "00000000") {
                            val data = userWalleyBean.data
                            findViewById<TextView>(R.id.can_taking_amount).text = data.toString()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "查询用户可提现余额 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")

                    if (e is HttpException) {
                        val body: ResponseBody? = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }

            })
    }

    private fun getCarryCount() {
        Api.apiService.getCarryCount(
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(userWalleyBean: NormalBean) {
                    try {
                        Log.e(TAG, "当日提现次数 " + Gson().toJson(userWalleyBean))
                        if (userWalleyBean.resultCode == "00000000") {
                            val data = userWalleyBean.data
                            findViewById<TextView>(R.id.tixian_count_tv).text = data.toString()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "当日提现次数 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")

                    if (e is HttpException) {
                        val body: ResponseBody? = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }

            })
    }

    private fun getCarrySum() {
        Api.apiService.getCarrySum(
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(userWalleyBean: NormalBean) {
                    try {
                        Log.e(TAG, "当日提现总额 " + Gson().toJson(userWalleyBean))
                        if (userWalleyBean.resultCode == "00000000") {
                            val data = userWalleyBean.data
                            findViewById<TextView>(R.id.taking_amount_tv).text = "${data}元"
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "当日提现总额 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")

                    if (e is HttpException) {
                        val body: ResponseBody? = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Dispatches every click target registered in onCreate; most rows just open another screen.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.layout_header_back -> {
                finish()
            }

            R.id.go_taking_btn -> {//去提现
                // Compares label text rather than a parsed amount, so any non-empty text,
                // including "0", opens the withdrawal screen.
                if (findViewById<TextView>(R.id.can_taking_amount).text.toString().isEmpty()) {
                    ToastUtil.showToast("暂无可提现金额")
                } else {
                    val intent = Intent(this, GoTakingActivity::class.java)
                    startActivity(intent)
                }

            }

            R.id.shouyi_rule_rl -> {//收益规则
                val intent = Intent(this, RuleActivity::class.java)
                startActivity(intent)
            }

            R.id.income_details_rl -> {//收益明细
                val intent = Intent(this, IncomeDetailsRecordsActivity::class.java)
                startActivity(intent)
            }

            R.id.balance_details_tv -> {//余额明细
                val intent = Intent(this, WalletTakingRecordsActivity::class.java)
                startActivity(intent)
            }

            R.id.pay_quan_rl -> {//会员权益卡
                val intent = Intent(this, CardActivity::class.java)
                startActivity(intent)
            }

            R.id.recharge_btn -> {//充值
                // Starts the recharge chain: status check, then createRechargeOrder, then the pay
                // screen.
                getRenZhengStatus() //先查询实名认证状态
            }

            R.id.taking_records_rl -> {//提现记录
                val intent = Intent(this, IncomeTakingRecordsActivity::class.java)
                startActivity(intent)
            }

            R.id.charge_records_rl -> {//充值记录
                val intent = Intent(this, CardActivity::class.java)
                startActivity(intent)
            }

            R.id.bind_datacard -> {//绑定数据超市卡
                val bindDatacard: String =
                    findViewById<TextView>(R.id.bind_datacard).getText().toString()
                // The label text is the only record of binding state: while it still contains the
                // bind prompt, the entry dialog opens; after cardActivation or bindCardDetail
                // rewrites it, the card screen opens.
                if (bindDatacard.contains("绑定数据超市卡")) {
                    showRechargeDialog() //兑换数据卡
                } else {
                    val intent = Intent(this, CardActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Builds a fresh, non-cancelable card dialog, so it closes only through an explicit dismiss.
     * Both buttons first store the dialog's input and error views in the activity. Confirm
     * activates the typed code right away. Scan opens the image-source chooser, and the recognised
     * code is later written back into the stored input.
     */
    private fun showRechargeDialog() {
        rechargeDialog = RechargeDialog(this)
        rechargeDialog!!.setCancelable(false)
        rechargeDialog!!.init(object : RechargeDialog.DialogOnClickListener {
            override fun sureOnclick(editText: EditText, error_tips_tv: TextView, dialog: RechargeDialog) {
                this@MyWalletActivity.inputCardNum = editText
                this@MyWalletActivity.errorTipsTv = error_tips_tv
                // Activates with the text as typed; no trimming or length check happens here.
                cardActivation(this@MyWalletActivity.inputCardNum!!.text.toString(), this@MyWalletActivity.errorTipsTv!!)
            }

            override fun sanOnclick(editText: EditText, error_tips_tv: TextView, dialog: RechargeDialog) {
                //camera
                this@MyWalletActivity.inputCardNum = editText
                this@MyWalletActivity.errorTipsTv = error_tips_tv
                // Storing the views before this call matters, because the recognition result
                // arrives later through handler message 1, which writes into inputCardNum.
                showDialog()
            }

            override fun onDismiss() {
                rechargeDialog!!.dismiss()
            }
        })

        rechargeDialog!!.show()
    }


    /**
     * Offers gallery or camera as the source of the card photo. Gallery needs storage permission
     * under request code 1001; camera needs storage and camera under 1002. When PermissionUtils
     * reports the permission as held, the action runs at once; otherwise
     * onRequestPermissionsResult resumes it using the same codes. The chooser closes right after
     * the request either way.
     */
    private fun showDialog() {
        cancelAccountDialog = CustomDialog(this)
        cancelAccountDialog!!.setCancelable(false)
        cancelAccountDialog!!.init(object : CustomDialog.DialogOnClickListener {
            override fun openAlbumOnclick(dialog: CustomDialog) {
                PermissionUtils.getInstance().hasPermission(
                    this@MyWalletActivity,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1001,
                    resources.getString(R.string.openAlbum),
                    object : PermissionUtils.PermissionDone {
                        override fun HasPermission() {
                            selectImage()
                        }

                        override fun cancle() {
                        }
                    }
                )
                dialog.dismiss()
            }

            override fun openPhotoOnclick(dialog: CustomDialog) {
                PermissionUtils.getInstance().hasPermission(
                    this@MyWalletActivity,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                    1002,
                    resources.getString(R.string.takePhoto),
                    object : PermissionUtils.PermissionDone {
                        override fun HasPermission() {
                            takePhoto()
                        }

                        override fun cancle() {
                        }
                    }
                )
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: CustomDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {
            }
        }, 0.3.toFloat())

        cancelAccountDialog!!.show()
    }

    /**
     * Resumes the gallery or camera action after the user answers the system prompt; the codes
     * must match the ones in showDialog. Denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1001 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImage()
            }

            1002 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
            }
        }
    }


    /**
     * Opens the camera only; the photo path comes back through onActivityResult under
     * REQUEST_SACN_IMAGE_CODE.
     */
    fun takePhoto() {
        ImageSelector.builder()
            .onlyTakePhoto(true) // 仅拍照，不打开相册
            .start(this, REQUEST_SACN_IMAGE_CODE)
    }

    // 直接开启相册选择
    fun selectImage() {
        // 进入相册
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // Single selection, so only the first item is uploaded; the upload progress shown
                // here is closed by handler message 3.
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isNotEmpty()) {
                        progressDialog = CustomProgressDialog(this@MyWalletActivity, "正在上传请稍后")
                        progressDialog!!.setCanceledOnTouchOutside(false)
                        progressDialog!!.show()
                        sendPhoto(result[0]!!.realPath)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Handles only the camera request when it returns RESULT_OK; the first returned path goes to
     * recognition, and an empty list does nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_SACN_IMAGE_CODE && resultCode == RESULT_OK) {
            val images: List<String>? = data!!.getStringArrayListExtra(ImageSelector.SELECT_RESULT)
            if (images != null && images.size > 0) {
                val path = images[0]
                sendPhoto(path)
            }
        }
    }


    /**
     * Uploads the image for card-code recognition and reports through the handler, since OkHttp
     * runs these callbacks off the main thread. The file goes as the single multipart part "card"
     * together with the stored login token header. Each call builds its own client with 40-second
     * connect, read and write timeouts.
     */
    private fun sendPhoto(path: String) {
        dialog = CustomProgressDialog(this, "识别中请稍候")
        dialog!!.show()
        val httpclient = OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS).writeTimeout(40, TimeUnit.SECONDS).build()

        val file = File(path)

        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        multipartBodyBuilder.addFormDataPart(
            "card",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )

        val requestBody: RequestBody = multipartBodyBuilder.build()

        val request =
            Request.Builder().url("http://api.example:51327/card/card/identify")
                .post(requestBody)
                .addHeader("fxcloud2_api_token", SpUtils.getInstance().getString("LOGIN_TOKIN_3", ""))
                .build()
        try {
            // Asynchronous, so this method returns at once and the progress dialog stays up until
            // a handler message arrives.
            httpclient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    // A network failure only clears the progress dialogs; no failure toast is
                    // shown on this path.
                    handler.sendEmptyMessage(3)
                }

                override fun onResponse(call: Call, response: Response) {
                    // Only a 2xx reply is parsed; the expected result code sends the code in
                    // message 1, and any other code sends message 2.
                    if (response.isSuccessful) {
                        // Reading the body string consumes and closes it, which is why only the
                        // non-2xx branch closes the response explicitly.
                        val string = response.body!!.string()
                        Log.i("TTTA", "识别卡片信息：$string")
                        val cardBean = Gson().fromJson(string, CardBean::class.java)
                        if (cardBean.resultCode == "00000000") {
                            val message = Message()
                            message.what = 1
                            message.obj = cardBean.data
                            handler.sendMessage(message)
                        } else {
                            handler.sendEmptyMessage(2)
                        }
                    } else {
                        Log.e(
                            "TTTA",
                            "Request failed: " + response.message + "     response.code():" + response.code
                        )
                        // A non-2xx reply is only logged, so the user just sees the progress
                        // dialog close.
                        response.close()
                    }
                    // Sent after every completed reply, after 1 or 2 where those were sent, so the
                    // handler always closes both progress dialogs last.
                    handler.sendEmptyMessage(3)
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            handler.sendEmptyMessage(3)
            throw RuntimeException(e)
        }
    }


    /**
     * Asks which data card the stored user has bound, passing userId in the query string, and
     * mirrors cardActivation's label update when the code has at least four characters. Called
     * from onResume, so binding done elsewhere shows up on return. A non-success result with a
     * message is shown as a toast.
     */
    private fun bindCardDetail() {
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get(
            ("card/card/bindCardDetail?userId=" +SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""))
        ) { success, response ->
            Log.i("TTTA", "绑定卡详情json:$response")
            if (success) {
                try {
                    val baseBean = Gson().fromJson<BindDataCardBean>(
                        response,
                        BindDataCardBean::class.java
                    )
                    if (baseBean.resultCode == "00000000") {
                        val cardCode = baseBean.data.cardCode
                        if (cardCode != null && cardCode.length >= 4) {
                            setCollectDrawable(R.mipmap.my_bg_03)
                            val cardNum = cardCode.substring(cardCode.length - 4, cardCode.length)
                            findViewById<TextView>(R.id.bind_datacard).text = "数据超市卡（$cardNum)"
                            findViewById<TextView>(R.id.charge_records_rl).visibility = View.VISIBLE
                        }
                        // Runs on every success response, even one without a card code, so an open
                        // card dialog closes whenever the screen resumes.
                        if (rechargeDialog != null) {
                            rechargeDialog!!.dismiss()
                        }
                    } else if (baseBean.resultMsg != null) {
                        ToastUtil.showContentToast(baseBean.resultMsg)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Puts the given image at the left of the bind label. Bounds must be set by hand because
     * setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws nothing for a
     * drawable without bounds.
     */
    private fun setCollectDrawable(id: Int) {
        val drawable = resources.getDrawable(id)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.bind_datacard)
            .setCompoundDrawables(drawable, null, null, null)
    }


}
