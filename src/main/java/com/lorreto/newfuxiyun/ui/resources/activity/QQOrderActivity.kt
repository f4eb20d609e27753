package com.lorreto.newfuxiyun.ui.resources.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.OrderPayInfoBean
import com.lorreto.newfuxiyun.bean.OrderPayStatusBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.my.activity.EquityBean
import com.lorreto.newfuxiyun.ui.resources.adapter.ConfirmOrderListAdapter
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobePerfectFragment
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Handles its own clicks: back closes the page, the pay button submits the order and the cancel
 * button cancels it.
 */
class QQOrderActivity : AppCompatActivity(), View.OnClickListener {

    private var payChannel: String? = null
    /**
     * Remainder the user still pays after deductions; it starts equal to totalPrice, is reset to
     * it whenever balances load, and changeView lowers it by cun and qian.
     */
    private var amountPrice: Double = 0.0
    /**
     * Sum of item counts times stored per-type prices, rounded to two decimals; every deduction in
     * changeView is compared against this value.
     */
    private var totalPrice: Double = 0.0 //总价
    var count = 1
    var walletCount = 1
    /**
     * Number of resources of type "1" in the order, not an amount; it and the four counters below
     * are multiplied by their stored unit prices.
     */
    private var imagePrice = 0//图片资源
    private var filePrice = 0//电子文档资源资源
    private var videoPrice = 0//视频资源
    private var voicePrice = 0//音频资源
    private var d3dPrice = 0//3d模型资源
    private var resourceData: ResourceDataBean.DataBean? = null
    private var resourceDataList = ArrayList<ResourceDataBean.DataBean>()
    /**
     * Page of status entries from the last status query; only index 0 decides what the screen
     * does.
     */
    private var orderPayInfoBeanList: MutableList<OrderPayStatusBean.DataBean.PageDataListBean> = ArrayList()//选择订单状态的集合
    private var copyrightTypePrices = ArrayList<HashMap<Any, Any?>>()//参数
    /**
     * Blocks a second submit while createCopyOrder's request is in flight; every callback path
     * except the one that closes the page sets it back to true.
     */
    private var canClick = true
    /**
     * For one resource this is its plain name; for several, the names each followed by a comma,
     * e.g. "a,b,".
     */
    private var consDetail = ""//订单详细
    /**
     * Null until createCopyOrder gets data back; while it is null, onResume skips the status query
     * and hides the cancel button.
     */
    private var copyOrderNo: String? = null//版权订单号

    var TAG = "确认订单"
    private var walletBalance = 0.00
    /**
     * Selection flags read by changeView; the wallet checkbox listener keeps isSelecWalletBalance
     * in step with its checked state.
     */
    var isSelecBalance = false
    var isSelecWalletBalance = false

    /**
     * createCopyOrder posts cun and qian as rightsPrice and storedValueMoney, so they must reflect
     * the last changeView run.
     */
    var cun = 0.00//权益金抵扣
    var qian = 0.00//现金抵扣
    /**
     * Deductions remembered from a single selection, used by changeView when both are selected and
     * together they reach totalPrice.
     */
    var cun_1 = 0.00
    var qian_1 = 0.00
    private var rightsPrice = 0.00//权益金价格
    /**
     * After balances load, this is the smaller of the stored-value wallet balance and totalPrice;
     * e.g. balance 20 and total 30 give 20.
     */
    private var storedValueMoney = 0.00//现金价格
    /**
     * tv_2 keeps the wallet deduction label last shown, such as "20.0元".
     */
    private var tv_1 = ""
    private var tv_2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order_quequan)
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_cancel_order).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_sure_pay_order).setOnClickListener(this)
        findViewById<CheckBox>(R.id.select_walletbalance_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "确认订单"
        findViewById<TextView>(R.id.apply_type_tips_tv).text = "版权申请"
        val intent = intent
        // With isList "1" the whole list comes from resourceListData; otherwise the single
        // resourceData is wrapped in the list so the rest of onCreate treats both cases alike. The
        // single case requires that extra to be present.
        if (intent.getStringExtra("isList") == "1") {
            resourceDataList = intent.getSerializableExtra("resourceListData") as ArrayList<ResourceDataBean.DataBean>
        } else {
            resourceData = intent.getSerializableExtra("resourceData") as ResourceDataBean.DataBean?
            resourceDataList.add(resourceData!!)
        }

        val sb = StringBuilder()
        for (bean in resourceDataList) {//拼接订单详情
            var resourceName = bean.resourceName
            // With one resource the name is used as is; with several, each name gets a trailing
            // comma and consDetail is refreshed from the builder on each pass.
            if (resourceDataList.size == 1) {
                consDetail = resourceName
            } else {
                sb.append("$resourceName,")
                consDetail = sb.toString()
            }

            // A resource type outside "1" to "5" raises no counter, so it adds nothing to the
            // price.
            if (bean.resourceType == "1") { //"图片资源
                imagePrice += 1
            } else if (bean.resourceType == "2") { //"音频";
                voicePrice += 1
            } else if (bean.resourceType == "3") { //"视频资源";
                videoPrice += 1
            } else if (bean.resourceType == "4") { //"电子档资源"
                filePrice += 1
            } else if (bean.resourceType == "5") { //3D模型
                d3dPrice += 1
            }

            amountPrice =
                imagePrice * SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "").toDouble() +
                        voicePrice * SpUtils.getInstance().getString("PRICE_VOICE_CUN", "")
                            .toDouble() +
                        videoPrice * SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "")
                            .toDouble() +
                        filePrice * SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "").toDouble() +
                        d3dPrice * SpUtils.getInstance().getString("PRICE_D3D_CUN", "").toDouble()
            totalPrice =
                imagePrice * SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "").toDouble() +
                        voicePrice * SpUtils.getInstance().getString("PRICE_VOICE_CUN", "")
                            .toDouble() +
                        videoPrice * SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "")
                            .toDouble() +
                        filePrice * SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "").toDouble() +
                        d3dPrice * SpUtils.getInstance().getString("PRICE_D3D_CUN", "").toDouble()
            Log.e(TAG, "amountPrice:" + amountPrice)
            Log.e(TAG, "totalPrice:" + totalPrice)
            // Rounding is applied to a freshly computed sum on each pass, so rounding from earlier
            // passes does not build up.
            totalPrice = format(totalPrice)
            amountPrice = format(amountPrice)

            val hashMap = HashMap<Any, Any?>()
            hashMap["resourceId"] = bean.resourceId
            hashMap["copyPrice"] = bean.copyrightPrice
            copyrightTypePrices.add(hashMap)
        }

        // The shown date is the moment the screen opened, taken from the device clock.
        val orderTime = findViewById<TextView>(R.id.order_create_time_tv)//申请日期
        val time = System.currentTimeMillis()
        orderTime.text = StringUtils.dateConvert(time, "yyyy-MM-dd  HH:mm:ss")

        //填充订单内容
        Log.e(TAG, "resourceDataList:" + Gson().toJson(resourceDataList))
        val mRyPayList = findViewById<RecyclerView>(R.id.pay_list_ry)
        // Vertical list whose layout manager refuses horizontal scrolling.
        mRyPayList.layoutManager = object : LinearLayoutManager(mRyPayList.context, VERTICAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        //实例化adapter
        val adapter = ConfirmOrderListAdapter(
            R.layout.layout_confirm_order_item, resourceDataList,
            object : TobePerfectFragment.onItemClickRadioListener {
                // Item clicks are ignored on this screen.
                override fun onItemClick(position: Int) {
                }
            }, resourceDataList
        )
        mRyPayList.adapter = adapter
    }

    fun format(original: Double):Double{
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        return df.format(original).toDouble()
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "申请确认订单onResume: ")
        // Runs on first show and on every return, including after the pay screen. The status query
        // may close the page, and the balance reload reruns changeView when a deduction is
        // selected.
        selectCopyOrderPayStatus()
        getBalancePrice()

    }

    //创建确权订单
    private fun createCopyOrder() {
        val paramsMap: Map<Any, Any?> = HashMap()
        (paramsMap as HashMap<Any, Any?>)["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        paramsMap["amountPrice"] = amountPrice.toDouble()
        paramsMap["authPhone"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        paramsMap["author"] = SpUtils.getInstance().getString("PERSOPN_NAME_3","")
        paramsMap["payChannel"] = "1"
        paramsMap["copyrightTypePrices"] = copyrightTypePrices
        paramsMap["totalPrice"] = totalPrice
        // The deductions and amountPrice are whatever the last changeView run or balance reset
        // left, so they match the screen only if changeView ran after the last balance change.
        paramsMap["rightsPrice"] = cun
        paramsMap["storedValueMoney"] = qian
        Log.e(TAG, "版权下单: " + Gson().toJson(paramsMap))
        // Every outcome hides the progress view. All except a success without data, which closes
        // the page, also set canClick back to true.
        HttpUtils.getRequestData4post("trade/ownership/createOrder", paramsMap) { isSuccess: Boolean, response: String? ->
            Log.i("TTTA", "确权下单：$response")
            try {
                // If the response is null, fromJson returns null and reading resultCode throws.
                // That, like malformed JSON, lands in the catch, which hides the progress view and
                // frees the button as a failure does.
                val orderPayInfoBean = Gson().fromJson(
                    response,
                    OrderPayInfoBean::class.java
                )
                // Result code "00000000" marks success here and in the other replies handled on
                // this screen.
                if (orderPayInfoBean.resultCode == "00000000") {
                    val rl_order_progress = findViewById<RelativeLayout>(R.id.rl_order_progress)
                    rl_order_progress.visibility = View.GONE
                    if (orderPayInfoBean.data != null) {
                        // Storing the order id lets onResume query this order's status when the
                        // user comes back from the pay screen, and it makes the cancel button
                        // visible.
                        copyOrderNo = orderPayInfoBean.data.orderId
                        //调用微信下单接口
                        val bundle = Bundle()
                        bundle.putSerializable("wx_order_content", orderPayInfoBean.data)
                        val intent = Intent(this, WXPayEntryActivity::class.java)
                        intent.putExtra("id", "copyrightOrder")
                        intent.putExtras(bundle)
                        startActivity(intent)
                        canClick = true
                    } else {
                        // A success without payment data counts as finished and closes the page.
                        ToastUtil.showToast("申请成功")
                        finish()
                    }
                } else if (orderPayInfoBean.resultMsg != null) {
                    val rl_order_progress = findViewById<RelativeLayout>(R.id.rl_order_progress)
                    rl_order_progress.visibility = View.GONE
                    canClick = true
                    ToastUtil.showToast(orderPayInfoBean.resultMsg)
                } else {
                    findViewById<RelativeLayout>(R.id.rl_order_progress).visibility = View.GONE
                    canClick = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                findViewById<RelativeLayout>(R.id.rl_order_progress).visibility = View.GONE
                canClick = true
            }
        }
    }

    //查询版权订单支付状态
    private fun selectCopyOrderPayStatus() {
        // Clears the previous result before deciding whether to query again.
        if (orderPayInfoBeanList.size > 0 ) {
            orderPayInfoBeanList.clear()
        }

        // No order has been created yet, so there is nothing to query; the cancel button is hidden
        // so it cannot be pressed.
        if (copyOrderNo == null) {
            findViewById<TextView>(R.id.btn_cancel_order).visibility = View.INVISIBLE
            return
        } else {
            findViewById<TextView>(R.id.btn_cancel_order).visibility = View.VISIBLE
        }
        val paramsMap: MutableMap<Any, Any?> = HashMap()
        paramsMap["copyOrderNo"] = copyOrderNo
        Log.e(TAG, "版权下单支付的状态: " + Gson().toJson(paramsMap))
        Api.apiService
            .selectCopyOrderBanPayStatus(com.lorreto.newfuxiyun.network.HttpUtils.toRequestBody(Gson().toJson(paramsMap)))
            .subscribeOn(Schedulers.io()) //请求在新的线程中执行
            .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
            .subscribe(object : Observer<OrderPayStatusBean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(orderPayStatusBean: OrderPayStatusBean) {
                    try {
                        Log.e(TAG, "成功 支付的状态: " + Gson().toJson(orderPayStatusBean))
                        if (orderPayStatusBean.resultCode == "00000000") {
                            // The list is replaced by the server's page; an empty page leaves the
                            // screen as it is.
                            orderPayInfoBeanList = orderPayStatusBean.data.pageDataList
                            if (orderPayInfoBeanList.size > 0 ) {
                                // Status "1" closes the page; "0", "2" and "3" only show a toast;
                                // any other value does nothing.
                                if (orderPayInfoBeanList[0].copyOrderStatus == "1") {
                                    finish()
                                } else if (orderPayInfoBeanList[0].copyOrderStatus == "0") {
                                    ToastUtil.showToast("待支付")
                                } else if (orderPayInfoBeanList[0].copyOrderStatus == "2") {//2-已取消
                                    ToastUtil.showToast("已取消")
                                } else if (orderPayInfoBeanList[0].copyOrderStatus == "3") {//3-已关闭
                                    ToastUtil.showToast("已关闭")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }
                }

                // Request errors are only logged, and the page stays open.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {
                }
            })
    }

    //取消确权订单
    private fun cancelCopyOrder() {
        // Button visibility follows copyOrderNo the same way as in selectCopyOrderPayStatus.
        if (copyOrderNo == null) {
            findViewById<TextView>(R.id.btn_cancel_order).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.btn_cancel_order).visibility = View.VISIBLE
        }
        val paramsMap: MutableMap<Any, Any?> = HashMap()
        paramsMap["copyOrderNo"] = copyOrderNo
        Log.e(TAG, "版权下单支付的状态: " + Gson().toJson(paramsMap))
        // The order number itself is passed to cancelCopyOrder, and the non-null assertion
        // requires copyOrderNo to be set.
        Api.apiService
            .cancelCopyOrder(copyOrderNo!!)
            .subscribeOn(Schedulers.io()) //请求在新的线程中执行
            .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(normalBean: NormalBean) {
                    try {
                        Log.e(TAG, "成功 支付的状态: " + Gson().toJson(normalBean))
                        if (normalBean.resultCode == "00000000") {
                            // Only data "1" closes the page; other successful replies leave it
                            // open.
                            if (normalBean.data != null && normalBean.data == "1") {
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {}
            })
    }

    // 获取权益金价格和现金价格
    private fun getBalancePrice() {
        val paramsMap: HashMap<Any, Any?> = HashMap()
        paramsMap["userId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        HttpUtils.getRequestData4post(
            "card/equity-wallet/balance",
            paramsMap
        ) { isSuccess: Boolean, response: String? ->
            Log.e(
                TAG,
                "权益金余额:$response"
            )
            // Failed requests and non-success codes leave the balances and labels unchanged.
            if (isSuccess) {
                val equityBean = Gson().fromJson(response, EquityBean::class.java)
                if (equityBean.resultCode == "00000000") {
                    //更新界面
                    if (equityBean.data != null) {
                        walletBalance = equityBean.data.copyEquityWallet.balance.toDouble()
                        // Each reload resets amountPrice to the full total before any deduction is
                        // applied again.
                        amountPrice = totalPrice
                        // The wallet row appears only for a positive stored-value balance;
                        // otherwise storedValueMoney keeps its earlier value.
                        if (equityBean.data.storedValueWallet.balance.toDouble() > 0) {
                            findViewById<RelativeLayout>(R.id.rl_use_walletbalance).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(totalPrice)
                            // If the wallet is smaller than the total, the whole balance is
                            // offered; e.g. total 30 and balance 20 show 20.0元 and set
                            // storedValueMoney to 20. Otherwise only the total is needed, e.g.
                            // total 30 and balance 50 give 30.
                            if (totalPrice > equityBean.data.storedValueWallet.balance.toDouble()) {
                                findViewById<TextView>(R.id.tv_use_walletbalance).text = "使用全部钱包余额"
                                findViewById<TextView>(R.id.tv_use_walletbalance_price).text = equityBean.data.storedValueWallet.balance
                                    .toDouble().toString() + "元"
                                tv_2 = equityBean.data.storedValueWallet.balance
                                    .toDouble().toString() + "元"
                                storedValueMoney = equityBean.data.storedValueWallet.balance.toDouble()
                            } else if (totalPrice <= equityBean.data.storedValueWallet.balance.toDouble()) {
                                findViewById<TextView>(R.id.tv_use_walletbalance).text = "使用钱包余额抵扣"
                                findViewById<TextView>(R.id.tv_use_walletbalance_price).text = totalPrice.toString() + "元"
                                tv_2 = totalPrice.toString() + "元"
                                storedValueMoney = totalPrice.toDouble()
                            }
                        } else {
                            findViewById<RelativeLayout>(R.id.rl_use_walletbalance).visibility = View.GONE
                        }
                        //选择钱包抵扣
                        findViewById<CheckBox>(R.id.select_walletbalance_tv).setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                            isSelecWalletBalance = isChecked
                            //选择和反选,修改界面的总价格
                            changeView()
                        }
                        // Setting the listener again replaces the previous one. If a deduction was
                        // already chosen, changeView reruns so cun, qian and amountPrice match the
                        // fresh balances.
                        if (isSelecBalance || isSelecWalletBalance) {
                            changeView()
                        }
                    } else {
                        //总价格
                        findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(totalPrice)
                        // With no data, the wallet row is hidden and the full total is shown.
                        findViewById<RelativeLayout>(R.id.rl_use_walletbalance).visibility = View.GONE
                    }
                }
            }
        }
    }

    //修改界面的总价格
    fun changeView() {
        // Picks one of four cases by whether storedValueMoney and rightsPrice each cover
        // totalPrice, then sets cun, qian and amountPrice for the chosen deductions. Assigning
        // isChecked below fires the checkbox listener only when the state actually flips; that
        // updates isSelecWalletBalance and runs changeView again.
        if (storedValueMoney >= totalPrice && rightsPrice >= totalPrice) {
            if (isSelecBalance) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = false
                cun = totalPrice
                qian = 0.0
                amountPrice = 0.0
            }
            // When both flags are set in this case, the wallet block runs last, so qian takes the
            // whole total and cun ends at 0.
            if (isSelecWalletBalance) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = true
                qian = totalPrice
                cun = 0.0
                amountPrice = 0.0
            }
            if (isSelecWalletBalance == false && isSelecBalance == false) {
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥ " + formatDecimal(totalPrice)
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
            } else {
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(totalPrice - rightsPrice)
                amountPrice = 0.0
            }

        } else if (rightsPrice >= totalPrice && storedValueMoney < totalPrice) {
            // Equity covers the total here, so selecting it clears the wallet box and deducts the
            // full total from equity.
            if (isSelecBalance) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = false
                cun = totalPrice
                qian = 0.0
                amountPrice = 0.0
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(totalPrice - rightsPrice)
            }
            // The wallet can only pay part here; e.g. total 30 with a wallet of 20 leaves an
            // amountPrice of 10.
            if (isSelecWalletBalance) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = true
                cun = 0.0
                qian = storedValueMoney
                amountPrice = totalPrice - qian
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(totalPrice - storedValueMoney)
            }
            if (isSelecWalletBalance == false && isSelecBalance == false) {
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥ " + formatDecimal(totalPrice)
            }
        } else if (storedValueMoney >= totalPrice && rightsPrice < totalPrice) {
            // Wallet covers the total but equity does not, so equity deducts all of rightsPrice
            // and the rest remains to pay.
            if (isSelecBalance) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = false
                cun = rightsPrice
                qian = 0.0
                amountPrice = totalPrice - cun
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(totalPrice - rightsPrice)
            }
            if (isSelecWalletBalance) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = true
                cun = 0.0
                qian = totalPrice
                amountPrice = 0.0
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(totalPrice - storedValueMoney)
            }
            if (isSelecWalletBalance == false && isSelecBalance == false) {
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥ " + formatDecimal(totalPrice)
            }
        } else if (storedValueMoney < totalPrice && rightsPrice < totalPrice) {
            // Neither source covers the total alone. With both selected, each is used in full
            // while their sum stays below the total; e.g. total 50, equity 20 and wallet 10 give
            // cun 20, qian 10 and amountPrice 20.
            if (isSelecBalance == true && isSelecWalletBalance == true) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = true
                if (totalPrice - rightsPrice - storedValueMoney > 0) {
                    cun = rightsPrice
                    qian = storedValueMoney
                    amountPrice = totalPrice - rightsPrice - storedValueMoney
                    findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(
                        totalPrice - rightsPrice - storedValueMoney
                    )
                } else {
                    // When the sum reaches the total, the split remembered by the earlier single
                    // selection is used. With total 50, equity 30 and wallet 40, choosing equity
                    // first stores cun_1 30 and qian_1 20, so cun is 30, qian is 20 and nothing is
                    // left to pay.
                    cun = cun_1
                    qian = qian_1
                    amountPrice = 0.0
                    findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(amountPrice)
                }
            }
            // Equity only: qian_1 records how much the wallet would add, capped at
            // storedValueMoney, and the wallet label shows that amount when it is the smaller
            // value.
            if (isSelecBalance == true && isSelecWalletBalance == false) {
                cun = rightsPrice
                cun_1 = rightsPrice
                qian = 0.0
                amountPrice = totalPrice - cun
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(totalPrice - rightsPrice)
                if (totalPrice - rightsPrice < storedValueMoney) {
                    qian_1 = totalPrice - rightsPrice
                    findViewById<TextView>(R.id.tv_use_walletbalance_price).text =
                        formatDecimal(totalPrice - rightsPrice).toString() + "元"
                } else {
                    qian_1 = storedValueMoney
                }
            }
            // Wallet only: cun_1 records the equity needed for the rest, capped at rightsPrice;
            // e.g. total 50 and wallet 40 give cun_1 10.
            if (isSelecBalance == false && isSelecWalletBalance == true) {
                cun = 0.0
                qian = storedValueMoney
                qian_1 = storedValueMoney
                amountPrice = totalPrice - qian
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥" + formatDecimal(
                    totalPrice - storedValueMoney
                )
                if (totalPrice - storedValueMoney < rightsPrice) {
                    cun_1 = totalPrice - storedValueMoney
                } else {
                    cun_1 = rightsPrice
                }
            }
            if (isSelecWalletBalance == false && isSelecBalance == false) {
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
                findViewById<TextView>(R.id.totalPrice_tv).text = "￥ " + formatDecimal(totalPrice)
            }
        }
    }

    //保留两位小数
    fun formatDecimal(value: Double): Double {
        // %.2f rounds half up, and Locale.US keeps '.' for the parse. The returned Double drops
        // trailing zeros, so 9.999 becomes 10.0 and 6.50 shows as 6.5.
        return String.format(Locale.US, "%.2f", value).toDouble()
    }

    override fun onClick(v: View?) {
        // Clicks on the wallet checkbox also arrive here but match no branch; its checked-state
        // listener does that work.
        when(v?.id) {
            R.id.layout_header_back -> {
                finish()
            }
            R.id.btn_sure_pay_order ->{//确权下单
                // The button is locked and the progress overlay with its GIF is shown before the
                // request; createCopyOrder's callback hides the overlay and unlocks the button.
                if (canClick) {
                    canClick = false
                    val rl_order_progress = findViewById<RelativeLayout>(R.id.rl_order_progress)
                    rl_order_progress.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(R.mipmap.progress_gif)
                        .into(findViewById<ImageView>(R.id.progress_bar))
                    createCopyOrder()

                }
            }
            R.id.btn_cancel_order ->{//取消版权订单
                // This is reachable only while the button is visible, which
                // selectCopyOrderPayStatus allows only once copyOrderNo is set.
                cancelCopyOrder()
            }
        }
    }

}
