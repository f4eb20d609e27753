/*
 * Builds an order-confirmation screen for one or more resources passed in the Intent. It counts
 * the resources per resourceType and multiplies each count by a unit price read from SpUtils,
 * which gives totalPrice. On every resume it checks the pay status of any order it has already
 * created and fetches two balances: the equity-wallet balance and the stored-value wallet balance.
 * These cap rightsPrice and storedValueMoney. Checkbox listeners call changeView, which splits
 * totalPrice into cun, qian and the remaining amountPrice and pushes them to the list adapter. The
 * pay button posts those amounts, opens WXPayEntryActivity for a result when the response carries
 * data, and onActivityResult closes the screen.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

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
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.my.activity.EquityBean
import com.lorreto.newfuxiyun.ui.resources.adapter.ConfirmOrder37ListAdapter
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobePerfectFragment
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CertificateApplyOrderActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Order id returned by createCopyOrder. While it is null, selectCopyOrderPayStatus hides the
     * cancel button and skips the status request, and the !! in cancelCopyOrder would throw.
     */
    private  var copyOrderNo: String?=null
    private var payChannel: String?=null
    /**
     * Receives the deduction flags and amounts through setCheck, so the rows can show how the
     * payment is split.
     */
    private lateinit var payedListAdapter: ConfirmOrder37ListAdapter<ResourceDataBean.DataBean>
    /**
     * Starts equal to totalPrice. changeView lowers it by whatever cun and qian cover, and
     * createCopyOrder sends it as the amount still to pay.
     */
    private var amountPrice = 0.0//支付时总金额
    private var totalPrice = 0.0//该资源的总的金额大小,是累加的每个资源的价格
    var isSelecBalance: Boolean = false   // 是否选择存证体验金支付 true选中，false未选
    var isSelecWalletBalance =  false       // 是否选择钱包余额支付 true选中，false未选
    private var resourceData: ResourceDataBean.DataBean? = null
    private var resourceDataList = ArrayList<ResourceDataBean.DataBean>()
    private val copyrightTypePrices = ArrayList<HashMap<Any, Any?>>()
    /**
     * imagePrice through d3dPrice hold counts of resources with resourceType "1" to "5", not
     * money. onCreate multiplies each count by its unit price.
     */
    private var imagePrice = 0
    private var voicePrice = 0
    private var videoPrice = 0
    private var filePrice = 0
    private var d3dPrice = 0
    /**
     * Blocks a second order request while one is in flight. The pay tap clears it, and onError,
     * onComplete and a successful onNext set it back.
     */
    private var canClick = true
    private var consDetail = ""
    /**
     * tv_1 and tv_2 keep the deduction labels built in getBalancePrice, so unchecking one box can
     * restore the other box's label after changeView has overwritten it with a remainder.
     */
    private var tv_1 = ""
    private var tv_2 = ""
    //使用体验金的钱：
    var cun = 0.0
    //使用钱包余额的钱
    var qian = 0.0
    var count = 1
    var walletCount = 1

    /**
     * Equity-wallet (copyEquityWallet) balance. The stored-value balance is read straight from the
     * response and never stored here.
     */
    private var walletBalance: Double = 0.0
    /**
     * Cap for the experience deduction, set in getBalancePrice to the smaller of totalPrice and
     * walletBalance. It stays 0 until that response arrives, so changeView run earlier deducts
     * nothing.
     */
    private var rightsPrice = 0.0//使用体验金的钱
    /**
     * Cap for the stored-value deduction: the smaller of totalPrice and the stored-value wallet
     * balance, 0 until getBalancePrice succeeds.
     */
    private var storedValueMoney = 0.0//使用存证余额
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order)
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_cancel_order).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_sure_pay_order).setOnClickListener(this)
        findViewById<CheckBox>(R.id.select_balance_tv).setOnClickListener(this)
        findViewById<CheckBox>(R.id.select_walletbalance_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).setText("确认订单")
        findViewById<TextView>(R.id.apply_type_tips_tv).setText("存证申请")
        var intent = getIntent()
        // With "isList" equal to "1" the whole list comes from resourceListData. Otherwise a
        // single resourceData item is wrapped into the list. If the chosen extra is missing, the
        // non-null cast throws.
        if (intent.getStringExtra("isList") == "1") {
            resourceDataList =
                intent.getSerializableExtra("resourceListData") as ArrayList<ResourceDataBean.DataBean>
        } else {
            resourceData = intent.getSerializableExtra("resourceData") as ResourceDataBean.DataBean
            resourceDataList.add(resourceData!!)
        }
        // With one resource consDetail is its plain name. With several, each name is appended with
        // a comma, so resources A and B give "A,B,".
        val sb = StringBuilder()
        for (item in resourceDataList) {
            val resourceName = item.resourceName
            if (resourceDataList.size == 1) {
                consDetail = resourceName
            } else {
                sb.append("$resourceName,")
                consDetail = sb.toString()
            }

          //无论是不是体验金，这个资源已经存在，总的多少键资源
            item.resourceType?.let {
                if (it == "1") {
                    imagePrice = imagePrice + 1
                } else if (it == "2") {
                    voicePrice = voicePrice + 1
                } else if (it == "3") {
                    videoPrice = videoPrice + 1
                } else if (it == "4") {
                    filePrice = filePrice + 1
                } else if (it == "5") {
                    d3dPrice = d3dPrice + 1
                }
            }
            //金额累计
            amountPrice =
                imagePrice.toDouble() * SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "")
                    .toDouble() + voicePrice.toDouble() * SpUtils.getInstance()
                    .getString("PRICE_VOICE_CUN", "").toDouble() + videoPrice.toDouble() * SpUtils.getInstance()
                    .getString("PRICE_VIDEO_CUN", "").toDouble() + filePrice.toDouble() * SpUtils.getInstance()
                    .getString("PRICE_EBOOK_CUN", "").toDouble() + d3dPrice.toDouble() * SpUtils.getInstance()
                    .getString("PRICE_D3D_CUN", "").toDouble()

            // Same formula as amountPrice. totalPrice stays the undiscounted base that every
            // deduction is measured against, while amountPrice is later reduced.
            totalPrice =
                imagePrice.toDouble() * SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "")
                    .toDouble() + voicePrice.toDouble() * SpUtils.getInstance()
                    .getString("PRICE_VOICE_CUN", "").toDouble() + videoPrice.toDouble() * SpUtils.getInstance()
                    .getString("PRICE_VIDEO_CUN", "").toDouble() + filePrice.toDouble() * SpUtils.getInstance()
                    .getString("PRICE_EBOOK_CUN", "").toDouble() + d3dPrice.toDouble() * SpUtils.getInstance()
                    .getString("PRICE_D3D_CUN", "").toDouble()
            // Rounds both sums to at most two decimals, so 3.14159 becomes 3.14. The US symbols
            // keep a dot separator so the string parses back to Double.
            amountPrice = format(amountPrice)
            totalPrice = format(totalPrice)
            Log.e(TAG, "amountPrice:"+ amountPrice)
            Log.e(TAG, "totalPrice:" + totalPrice)
            val map = HashMap<Any, Any?>()
            map["resourceId"] = item.resourceId
            map["copyPrice"] = item.copyrightPrice
            copyrightTypePrices.add(map)
        }
        findViewById<TextView>(R.id.order_create_time_tv).setText(
            StringUtils.dateConvert(
                System.currentTimeMillis(),
                "yyyy-MM-dd  HH:mm:ss"
            )
        )
        Log.e(TAG, "resourceDataList:" + Gson().toJson(resourceDataList))
        findViewById<RecyclerView>(R.id.pay_list_ry).apply {
            // Vertical list whose layout manager refuses horizontal scrolling.
            layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }

        }
        // The item click callback is a no-op. The same list is passed in both list parameters.
        payedListAdapter = ConfirmOrder37ListAdapter(R.layout.layout_confirm_order37_item,
            resourceDataList,
            object : TobePerfectFragment.onItemClickRadioListener {
                override fun onItemClick(position: Int) {

                }
            },
            resourceDataList
        )
        // Both flags are false and both deductions are 0 at this point, so the rows first render
        // the full price.
        payedListAdapter.setCheck(isSelecBalance, isSelecWalletBalance, cunPrice, qianPrice, totalPrice)
        findViewById<RecyclerView>(R.id.pay_list_ry).adapter = payedListAdapter

    }

    /**
     * cunPrice and qianPrice copy cun and qian at the end of changeView and are what the adapter
     * receives.
     */
    private var cunPrice = 0.0//一共使用了多少钱的积分权限进行抵扣
    private var qianPrice = 0.0//一共使用了多少钱的钱包余额进行抵扣

    /**
     * cun_1 and qian_1 are filled only when exactly one box is checked and both caps are below the
     * total. When the second box is then checked and the two caps together reach the total,
     * changeView uses these saved amounts in place of the full caps.
     */
    var cun_1 = 0.0//使用体验金的钱
    var qian_1 = 0.0//使用存证余额

    /**
     * Runs on first display and on return from any other screen. The status check goes first, then
     * both balances are fetched again and the split is recomputed from scratch.
     */
    override fun onResume() {
        super.onResume()

        Log.e(TAG, "申请确认订单onResume: ")
       selectCopyOrderPayStatus()
        getBalancePrice()
    }

    var TAG = "确认存证订单"

    //存证申请创建订单
    private fun createCopyOrder() {
        //请求参数

        val map = HashMap<String, Any?>()
        // accountId and authPhone both come from the same stored login phone key.
        map["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        //存证申请时创建时的总价格
        map["amountPrice"] = amountPrice
        map["authPhone"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        map["author"] = SpUtils.getInstance().getString("PERSOPN_NAME_3", "")
        // Always sends payChannel "1". The payChannel field is not used here.
        map["payChannel"] = "1"
        map["copyrightTypePrices"] = copyrightTypePrices
        // totalPrice is the undiscounted sum. amountPrice, cun and qian together describe how it
        // is split.
        map["totalPrice"] = totalPrice

       //体验金支付的金额
        map["rightsPrice"] = cun
        map["storedValueMoney"] = qian//钱包支付的金额

        Log.e(TAG, "存证下单: " + Gson().toJson(map))
        // The map is posted as a JSON request body. Results are observed on the main thread
        // because the callbacks touch views.
        Api.getApiService()?.createCopyOrder(HttpUtils.toRequestBody(Gson().toJson(map)))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<OrderPayInfoBean> {
                // A network failure re-enables the pay button and hides the progress overlay that
                // onClick showed.
                override fun onError(e: Throwable) {
                    canClick = true
                    Log.e(TAG, "onError: " + e.message)
                    findViewById<RelativeLayout>(R.id.rl_order_progress).visibility = View.GONE
                    ToastUtil.showToast("下单失败")
                }

                override fun onComplete() {
                    canClick = true
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(orderPayInfoBean: OrderPayInfoBean) {
                    try {
                        Log.e(TAG, "成功存证下单: " + Gson().toJson(orderPayInfoBean))
                        // Only this exact result code counts as an accepted order. Any other code
                        // falls to the else branch.
                        if (orderPayInfoBean.resultCode == "00000000") {
                            findViewById<RelativeLayout>(R.id.rl_order_progress).visibility = View.GONE
                            // With data present, the order id is stored so later resumes can query
                            // its status, and the payment screen is opened. With no data the order
                            // is only announced and this screen closes.
                            if (orderPayInfoBean.data!=null){
                                copyOrderNo = orderPayInfoBean.data!!.orderId
                                val bundle = Bundle()
                                bundle.putSerializable("wx_order_content", orderPayInfoBean.data as Serializable)
                                val intent = Intent(
                                    this@CertificateApplyOrderActivity,
                                    WXPayEntryActivity::class.java
                                )
                                intent.putExtra("id", "copyrightOrder")
                                intent.putExtras(bundle)
                                // Request code 10002 is one of the two codes onActivityResult
                                // reacts to.
                                startActivityForResult(intent, 10002)
                                canClick = true
                            }else{
                                ToastUtil.showToast("下单成功")
                                finish()
                            }
                        }else{
                            // Error code with no message: nothing is shown.
                            if (orderPayInfoBean.resultMsg!=null){
                                findViewById<RelativeLayout>(R.id.rl_order_progress).visibility = View.GONE
                                ToastUtil.showToast(orderPayInfoBean.resultMsg)
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * For request codes 10002 and 10003 only the toast depends on the outcome. Either way this
     * screen returns RESULT_OK to its caller and closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10002 || requestCode == 10003) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "购买失败", Toast.LENGTH_SHORT).show()
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private var orderPayInfoBeanList: MutableList<OrderPayStatusBean.DataBean.PageDataListBean> =
        ArrayList()

    //查询存证订单支付状态
    private fun selectCopyOrderPayStatus() {
        // Old results are dropped before each query, so the list only ever holds the latest
        // response.
        if (orderPayInfoBeanList != null && orderPayInfoBeanList.size > 0) {
            orderPayInfoBeanList.clear()
        }
        //请求参数
        if (copyOrderNo == null){
            findViewById<TextView>(R.id.btn_cancel_order).visibility = View.INVISIBLE
            return
        }else{
            findViewById<TextView>(R.id.btn_cancel_order).visibility = View.VISIBLE
        }
        val map = HashMap<String, Any?>()
        map["copyOrderNo"] = copyOrderNo
        Log.e(TAG, "存证下单支付的状态: " + Gson().toJson(map))
        Api.getApiService()?.selectCopyOrderPayStatus(HttpUtils.toRequestBody(Gson().toJson(map)))
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<OrderPayStatusBean> {
                override fun onError(e: Throwable) {

                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(orderPayStatusBean: OrderPayStatusBean) {
                    try {
                        Log.e(TAG, "成功 支付的状态: " + Gson().toJson(orderPayStatusBean))
                        if (orderPayStatusBean.resultCode == "00000000") {
                            // Only the first entry of pageDataList is inspected. An empty list
                            // throws inside the try and is only printed.
                            orderPayInfoBeanList = orderPayStatusBean.data.pageDataList
                            // Status "1" closes the screen. Statuses "0", "2" and "3" show a toast
                            // and keep it open. Any other value does nothing.
                            if (orderPayInfoBeanList[0].copyOrderStatus == "1"){
                                finish()
                            }else if (orderPayInfoBeanList[0].copyOrderStatus == "0"){
                                ToastUtil.showToast("待支付")
                            }else if (orderPayInfoBeanList[0].copyOrderStatus == "2"){
                                ToastUtil.showToast("已取消")
                            }else if (orderPayInfoBeanList[0].copyOrderStatus == "3"){
                                ToastUtil.showToast("已关闭")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //取消下单
    private fun cancelCopyOrder() {
        // Button visibility is refreshed here as well. The request below still runs whatever
        // copyOrderNo holds.
        if (copyOrderNo == null){
            findViewById<TextView>(R.id.btn_cancel_order).visibility = View.INVISIBLE
        }else{
            findViewById<TextView>(R.id.btn_cancel_order).visibility = View.VISIBLE
        }
        //请求参数
        val map = HashMap<String, Any?>()
        map["copyOrderNo"] = copyOrderNo
        Log.e(TAG, "存证下单支付的状态: " + Gson().toJson(map))
        Api.getApiService()?.cancelCopyOrder(copyOrderNo!!)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<NormalBean> {
                override fun onError(e: Throwable) {

                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(orderPayStatusBean: NormalBean) {
                    Log.e(TAG, "成功 支付的状态: " + Gson().toJson(orderPayStatusBean))
                    if (orderPayStatusBean.resultCode == "00000000") {
                        // The screen closes only when the response data is exactly "1". Any other
                        // data or result code leaves it open.
                        if (orderPayStatusBean.data != null && orderPayStatusBean.data == "1"){
                            finish()
                        }

                    }
                }
            })
    }

    //存证余额
    private fun getBalancePrice() {
        val map = HashMap<String, Any?>()
        // The user is identified by the stored login phone number.
        map["userId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // Uses the callback-style HttpUtils from the utils.http package, not the Rx Api service
        // used by the order calls.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4post("card/equity-wallet/balance",
            map) { isSuccess, result ->
            Log.e(TAG, "权益金余额:" + result)
            if (isSuccess) {
                // The result string is parsed only when isSuccess is true. A failed request leaves
                // every price and row as it was.
                val datesBean = Gson().fromJson(
                    result, EquityBean::class.java)

                if (datesBean.resultCode == "00000000") {


            //不使用储存余额
                    if (datesBean.data != null) {
              walletBalance = datesBean.data.copyEquityWallet.balance.toDouble()
                     // Every refresh starts from the full price; changeView then reapplies any selected deduction.
                     amountPrice = totalPrice

                         // A positive equity balance shows its row and caps rightsPrice at the
                         // smaller of the two amounts. Example: total 30 and balance 12.5 give
                         // rightsPrice 12.5 and the "use all" label. Balance 50 gives rightsPrice
                         // 30.
                         if (walletBalance > 0.0) {
                            findViewById<RelativeLayout>(R.id.rl_use_balance_price).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice))
                             if(totalPrice > walletBalance){
                                 findViewById<TextView>(R.id.tv_use_balance).text = "使用全部存证体验金"
                                 findViewById<TextView>(R.id.tv_use_balance_price).text = walletBalance.toString() + "元"
                                 tv_1 = walletBalance.toString() + "元"
                                 rightsPrice = walletBalance

                            }else if(totalPrice <= walletBalance){
                                 findViewById<TextView>(R.id.tv_use_balance).text = "使用存证体验金抵扣"
                                 findViewById<TextView>(R.id.tv_use_balance_price).text = totalPrice.toString() + "元"
                                 tv_1 = totalPrice.toString() + "元"
                                 rightsPrice = totalPrice

                            }

                        }else{
                            findViewById<RelativeLayout>(R.id.rl_use_balance_price).visibility = View.GONE
                        }

                        // Same capping for the stored-value wallet, which fills storedValueMoney
                        // and the tv_2 label.
                        if (datesBean.data.storedValueWallet.balance.toDouble() > 0.0) {
                            findViewById<RelativeLayout>(R.id.rl_use_walletbalance).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice))
                            if(totalPrice > datesBean.data.storedValueWallet.balance.toDouble()){

                                findViewById<TextView>(R.id.tv_use_walletbalance).text = "使用全部钱包余额"
                                findViewById<TextView>(R.id.tv_use_walletbalance_price).text = datesBean.data.storedValueWallet.balance.toDouble().toString() + "元"
                                tv_2 =  datesBean.data.storedValueWallet.balance.toDouble().toString() + "元"
                                //处理点击后存证与余额不够时，使用的金额
                                storedValueMoney = datesBean.data.storedValueWallet.balance.toDouble()

                            }else if(totalPrice <= datesBean.data.storedValueWallet.balance.toDouble()){
                                findViewById<TextView>(R.id.tv_use_walletbalance).text = "使用钱包余额抵扣"
                                findViewById<TextView>(R.id.tv_use_walletbalance_price).text = totalPrice.toString() + "元"
                                tv_2 = totalPrice.toString() + "元"
                                storedValueMoney = totalPrice
                            }

                        }else{
                            findViewById<RelativeLayout>(R.id.rl_use_walletbalance).visibility = View.GONE
                        }
                        // Re-registered on every balance refresh, and each call replaces the
                        // earlier listener. changeView itself sets isChecked on these boxes, and a
                        // real change fires this listener again, which updates the flag and runs
                        // changeView once more.
                        findViewById<CheckBox>(R.id.select_balance_tv).setOnCheckedChangeListener { buttonView, isChecked ->
                            Log.i("TTTA","11111")
                            isSelecBalance = isChecked
                            // Unchecking the experience box puts back the wallet label that
                            // changeView may have replaced with a remainder. The wallet listener
                            // does the same for the experience label.
                            if(isSelecBalance == false){
                                findViewById<TextView>(R.id.tv_use_walletbalance_price).text = tv_2
                            }

                            changeView()
                        }
                        findViewById<CheckBox>(R.id.select_walletbalance_tv).setOnCheckedChangeListener { buttonView, isChecked ->
                            Log.i("TTTA","22222")
                            isSelecWalletBalance = isChecked
                            if(isSelecWalletBalance == false){
                                findViewById<TextView>(R.id.tv_use_balance_price).text = tv_1
                            }
                            changeView()
                        }
                        // After a refresh with a box still ticked, the split is rebuilt from the
                        // fresh caps, because amountPrice was just reset to totalPrice.
                        if (isSelecBalance || isSelecWalletBalance) {
                            changeView()
                        }

                    } else {
                        // With no balance data both deduction rows are hidden and only the full
                        // price is shown.
                        findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice))
                            findViewById<RelativeLayout>(R.id.rl_use_balance_price).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_use_walletbalance).visibility = View.GONE
                    }

                }


            }
        }
    }
    /**
     * Chooses one of four branches by whether each capped amount covers totalPrice on its own.
     * Since both caps are at most totalPrice, ">=" here means the cap equals the total. The branch
     * then sets cun, qian and amountPrice and the displayed remainder for the checked boxes.
     */
    fun changeView() {
        // Either source alone covers everything, so the two blocks below keep the boxes exclusive:
        // checking one forces the other off and puts the whole total on it.
        if (storedValueMoney >= totalPrice && rightsPrice >= totalPrice) {//剩余的额度大于未加余额的资源支付金额

            if (isSelecBalance) {
                findViewById<CheckBox>(R.id.select_balance_tv).isChecked = true
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = false
                cun = totalPrice
                qian = 0.0
                amountPrice = 0.0

            }
            if (isSelecWalletBalance) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = true
                findViewById<CheckBox>(R.id.select_balance_tv).isChecked = false
                qian = totalPrice
                cun = 0.0
                amountPrice = 0.0


            }
            if (!isSelecWalletBalance && !isSelecBalance) {

                findViewById<TextView>(R.id.totalPrice_tv).setText("￥ "+ formatDecimal(totalPrice))
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
            } else {
                // rightsPrice equals totalPrice in this branch, so this shows 0 even when the
                // wallet box is the one checked.
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice - rightsPrice))
                //够用，该资源单次支付金额<积分()
                amountPrice = 0.0
            }
        } else if (rightsPrice >= totalPrice && storedValueMoney < totalPrice){

            if (isSelecBalance) {
                findViewById<CheckBox>(R.id.select_balance_tv).isChecked = true
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = false
                cun = totalPrice
                qian = 0.0
                amountPrice = 0.0
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice - rightsPrice))
            }
            if (isSelecWalletBalance) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = true
                findViewById<CheckBox>(R.id.select_balance_tv).isChecked = false
                cun = 0.0
                qian = storedValueMoney
                amountPrice = totalPrice.bigdiff(qian)
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice - storedValueMoney))
            }
            if (!isSelecWalletBalance && !isSelecBalance) {

                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥ "+ formatDecimal(totalPrice))

            }
        }else if (storedValueMoney >= totalPrice && rightsPrice < totalPrice){
            if (isSelecBalance) {
                findViewById<CheckBox>(R.id.select_balance_tv).isChecked = true
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = false
                cun = rightsPrice
                qian = 0.0
                amountPrice = totalPrice.bigdiff(cun)
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice - rightsPrice))
            }
            if (isSelecWalletBalance) {
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = true
                findViewById<CheckBox>(R.id.select_balance_tv).isChecked = false
                cun = 0.0
                qian = totalPrice
                amountPrice = 0.0
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice - storedValueMoney))
            }
            if (!isSelecWalletBalance && !isSelecBalance) {

                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥ "+ formatDecimal(totalPrice))

            }

        }else if(rightsPrice<totalPrice && storedValueMoney<totalPrice){
            if (isSelecBalance && isSelecWalletBalance) {
                findViewById<CheckBox>(R.id.select_balance_tv).isChecked = true
                findViewById<CheckBox>(R.id.select_walletbalance_tv).isChecked = true
                // If the two caps reach the total, the saved cun_1 and qian_1 are used. Example:
                // total 30, rights 20, stored 15 with the experience box checked first gives cun_1
                // 20 and qian_1 10, so the order sends 20 and 10 with nothing left to pay.
                if (totalPrice - rightsPrice - storedValueMoney > 0) {
                    cun = rightsPrice
                    qian = storedValueMoney
                    amountPrice =
                        totalPrice.bigdiff(rightsPrice).bigdiff(storedValueMoney)
                    findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice - rightsPrice - storedValueMoney))
                } else {
                    cun = cun_1
                    qian = qian_1
                    amountPrice = 0.0
                    findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(0.0))
                }
            }
            if (isSelecBalance && !isSelecWalletBalance) {
                cun = rightsPrice
                cun_1 = rightsPrice
                qian = 0.0
                amountPrice = totalPrice.bigdiff(cun)
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice - rightsPrice))
                // Records how much the wallet would still need and shows that on its label: 30 -
                // 20 = 10 is under 15, so the label reads 10.0元.
                if (totalPrice - rightsPrice < storedValueMoney){
                    qian_1 = totalPrice.bigdiff(rightsPrice)
                    findViewById<TextView>(R.id.tv_use_walletbalance_price).setText(formatDecimal(totalPrice - rightsPrice).toString()+"元")
                }else{
                    qian_1 = storedValueMoney
                }

            }
            if (!isSelecBalance && isSelecWalletBalance) {
                cun = 0.0
                qian = storedValueMoney
                qian_1 = storedValueMoney
                amountPrice = totalPrice.bigdiff(qian)
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥"+formatDecimal(totalPrice - storedValueMoney))
                // Mirror case: with the wallet taken first, the experience label and cun_1 become
                // whichever is smaller, the remainder or rightsPrice.
                if (totalPrice - storedValueMoney < rightsPrice){
                    cun_1 = totalPrice.bigdiff(storedValueMoney)
                    findViewById<TextView>(R.id.tv_use_balance_price).setText(formatDecimal(totalPrice - storedValueMoney).toString()+"元")
                }else{
                    cun_1 = rightsPrice
                }

            }
            if (!isSelecWalletBalance && !isSelecBalance) {
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
                findViewById<TextView>(R.id.totalPrice_tv).setText("￥ "+ formatDecimal(totalPrice))

            }
        }


 //已使用的积分（抵扣）
        cunPrice = cun
        //已使用的钱的抵扣
        qianPrice = qian
        // The adapter gets the final split and redraws every row.
        payedListAdapter.setCheck(isSelecBalance, isSelecWalletBalance, cunPrice, qianPrice, totalPrice)
        payedListAdapter.notifyDataSetChanged()
    }
    /**
     * Converts both doubles exactly with BigDecimal, subtracts, then rounds HALF_UP to two
     * decimals. 0.3.bigdiff(0.1) gives 0.2 where plain subtraction gives 0.19999999999999998.
     */
    fun Double.bigdiff(one: Double): Double {
        Log.i("TTTA","参数1："+this)
        Log.i("TTTA","参数2："+one)
        var result = BigDecimal (this).subtract (BigDecimal (one)).setScale(2,
            RoundingMode.HALF_UP).toDouble()
        Log.i("TTTA","参数3："+result)
        return result
    }
    /**
     * Exact BigDecimal sum with no rounding step, unlike bigdiff.
     */
    fun Double.bigadd(one: Double): Double {//相加
        return (BigDecimal (this).add (BigDecimal (one))).toDouble()
    }
    override fun onClick(v: View?) {
        // The two checkboxes also point their click listener here, but no branch matches their
        // ids. Their effect comes only from the checked-change listeners set in getBalancePrice.
        when (v?.id) {
            R.id.btn_cancel_order -> {
                //取消下单
                cancelCopyOrder()
            }


            R.id.btn_sure_pay_order -> {
                // The flag makes repeated taps ignored until the request finishes or fails.
                if (canClick) {
                    canClick = false
                    findViewById<RelativeLayout>(R.id.rl_order_progress).visibility = View.VISIBLE
                    // Shows an animated progress image inside the overlay while the order request
                    // runs.
                    Glide.with(this).load(R.mipmap.progress_gif).into(findViewById<ImageView>(R.id.progress_bar))
                    createCopyOrder()

                }
            }

            R.id.layout_header_back -> {
                finish()
            }
        }
    }
    //保留后两位
    fun formatDecimal(value: Double): Double {
        // Rounds HALF_UP to two decimals through a US-locale string so the dot always parses.
        // 17.456 becomes 17.46. Because the result is a Double, trailing zeros are lost, so 17.5
        // is shown as "17.5".
        val result = String.format(Locale.US, "%.2f", value)
        return result.toDouble()
    }
    private fun format(original: Double): Double {
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        return df.format(original).toDouble()
    }
}
