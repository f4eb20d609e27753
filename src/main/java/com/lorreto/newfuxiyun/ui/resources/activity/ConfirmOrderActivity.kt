package com.lorreto.newfuxiyun.ui.resources.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.OrderPayInfoBean
import com.lorreto.newfuxiyun.bean.OrderPayStatusBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean.DataBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.my.activity.EquityBean
import com.lorreto.newfuxiyun.ui.resources.adapter.CopyrightConfirmOrderListAdapter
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
import java.util.Locale

import kotlinx.android.synthetic.main.activity_confirm_order.*

class ConfirmOrderActivity : AppCompatActivity(), View.OnClickListener {

    var TAG = "确认订单"
    // Filled once in onCreate from the intent; both the price loop and the list adapter read this
    // same list.
    private var resourceDataList: ArrayList<DataBean> = ArrayList()  //接受传递过来的数据集合
    private var resourceData: DataBean? = null //接受传递过来的数据对象
    // Set only in onCreate. Every later step, including the wallet caps and changeView's four
    // cases, measures against this fixed value.
    private var totalPrice = 0.0 //总价格
    // Remaining amount to pay after wallet deductions. It is reset to totalPrice on each balance
    // load, rewritten by changeView, and sent as amountPrice with the order.
    private var amountPrice = 0.0  // 实际支付
    var walletCount = 1
    private var consDetail = "" //资源名
    // Despite the Price suffix, these five fields count resources of types 1 to 5; onCreate
    // multiplies each count by its stored unit price.
    private var imagePrice = 0
    private var voicePrice = 0
    private var videoPrice = 0
    private var filePrice = 0
    private var d3dPrice = 0
    // Capped at totalPrice by getBalancePrice, so rightsPrice >= totalPrice in changeView means
    // this wallet alone covers the order.
    private var rightsPrice = 0.0  // 权益钱包的价格
    // Capped at totalPrice the same way, so storedValueMoney >= totalPrice means the stored-value
    // wallet alone covers the order.
    private var storedValueMoney = 0.0  // 钱包余额价格
    // These two flags mirror the checkboxes and are written only by the checkbox listeners set in
    // getBalancePrice.
    var isSelecBalance = false  // 是否选择了权益钱包
    var isSelecWalletBalance = false  // 是否选择了钱包余额
    private var payChannel: String? = null //支付渠道
    // cun is the equity amount sent as rightsPrice, and qian is the stored-value amount sent as
    // storedValueMoney. Both start at 0, so an order placed with nothing checked uses no wallet.
    var cun = 0.0
    var qian = 0.0
    // Remember how the second wallet should top up after only one box was checked, so checking
    // both covers just the remainder. Example: total 50, equity 30, stored 40; checking equity
    // first sets cun_1 to 30 and qian_1 to 20.
    var cun_1 = 0.0
    var qian_1 = 0.0

    // Replaced by the server's page list in selectCopyOrderPayStatus; only its first entry is ever
    // read.
    private var orderPayInfoBeanList: MutableList<OrderPayStatusBean.DataBean.PageDataListBean> = ArrayList()
    // Null until createCopyOrder succeeds with order data. While it is null, the cancel button
    // stays invisible and no status query is sent.
    private var copyOrderNo :String? = null
    // Holds one map per resource with resourceId and copyPrice. It is built in onCreate and sent
    // unchanged with the order.
    private  var copyrightTypePrices : ArrayList<HashMap<Any,Any>>  = ArrayList()
    // Guards the pay button against duplicate orders. It is cleared on click and set back when the
    // request errors, completes, or launches the payment screen.
    private var canClick = true
    // Raw equity wallet balance from the last load, before it is capped into rightsPrice.
    private var walletBalance = 0.0   //权益钱包的价格

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_order)
        layout_header_back.setOnClickListener(this)
        btn_cancel_order.setOnClickListener(this)  //关闭订单按钮
        btn_sure_pay_order.setOnClickListener(this)  //确认支付按钮
        select_balance_tv.setOnClickListener(this)  //选择权益钱包
        select_walletbalance_tv.setOnClickListener(this)  //选择余额

        //设置标题
        tv_header_title.text = "确认订单"
        apply_type_tips_tv.text = "版权申请"

        val intent = intent
        // An isList value of "1" means the caller passed a whole list. Any other value, including
        // a missing extra, expects a single resourceData extra, and the non-null cast throws if
        // that extra is absent.
        if (intent.getStringExtra("isList") == "1") {
            resourceDataList = intent.getSerializableExtra("resourceListData") as ArrayList<DataBean>
        } else {
            resourceData = intent.getSerializableExtra("resourceData") as DataBean
            resourceDataList.add(resourceData!!)
        }

        //遍历 设置资源价格合  以及资源名
        val itemName = StringBuilder()
        for (bean in resourceDataList) {
            //设置资源名
            val resourceName = bean.resourceName
            // With one resource the name is used as is. With several, each name is followed by a
            // comma; for example, A and B give "A,B,".
            if (resourceDataList.size == 1) {
                consDetail = resourceName
            } else {
                itemName.append("$resourceName,")
                consDetail = itemName.toString()
            }

            //根据资源类型 取出不同价格，求和
            if (bean.resourceType == "1") {
                imagePrice++
            } else if (bean.resourceType == "2") {
                voicePrice++
            } else if (bean.resourceType == "3") {
                videoPrice++
            } else if (bean.resourceType == "4") {
                filePrice++
            } else if (bean.resourceType == "5") {
                d3dPrice++
            }

            amountPrice = 0.0 + imagePrice * (SpUtils.getInstance().getString("PRICE_IMAGE", "").toDouble()) +
                    voicePrice * (SpUtils.getInstance().getString("PRICE_VOICE", "").toDouble()) +
                    videoPrice * (SpUtils.getInstance().getString("PRICE_VIDEO", "").toDouble()) +
                    filePrice * (SpUtils.getInstance().getString("PRICE_EBOOK", "").toDouble()) +
                    d3dPrice * (SpUtils.getInstance().getString("PRICE_D3D", "").toDouble())

            totalPrice = imagePrice * (SpUtils.getInstance().getString("PRICE_IMAGE", "").toDouble()) +
                    voicePrice * (SpUtils.getInstance().getString("PRICE_VOICE", "").toDouble()) +
                    videoPrice * (SpUtils.getInstance().getString("PRICE_VIDEO", "").toDouble()) +
                    filePrice * (SpUtils.getInstance().getString("PRICE_EBOOK", "").toDouble()) +
                    d3dPrice * (SpUtils.getInstance().getString("PRICE_D3D", "").toDouble())
            Log.e(TAG, "amountPrice:${amountPrice}")
            Log.e(TAG, "totalPrice:${totalPrice}")


           val priceMap = HashMap<Any, Any>()
            priceMap.put("resourceId", bean.resourceId)
            priceMap.put("copyPrice", bean.copyrightPrice)
            copyrightTypePrices.add(priceMap)
        }

        //设置下单时间
        order_create_time_tv.text = StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd  HH:mm:ss")

        Log.e(TAG, "resourceDataList:${Gson().toJson(resourceDataList)}")

        //设置展示列表
        pay_list_ry.run {
            // Horizontal scrolling is turned off, so the order list only scrolls vertically.
            layoutManager =
                object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
            // The item click listener has an empty body, so tapping a row does nothing.
            val orderAdapter = CopyrightConfirmOrderListAdapter(
                R.layout.layout_confirm_order_item,
                resourceDataList,
                object : TobePerfectFragment.onItemClickRadioListener {
                    override fun onItemClick(position: Int) {
                    }
                },
                resourceDataList
            )
            adapter = orderAdapter

        }
    }


    // Runs on first show and again on return from the payment screen. The status check closes this
    // screen once the order reads as paid, and the balance reload refreshes the wallet caps and
    // reapplies any checked boxes.
    override fun onResume() {
        super.onResume()
        Log.e(TAG, "申请确认订单onResume: ")
        selectCopyOrderPayStatus()
        getBalancePrice()

    }

    /**
     * 版权下单
     */
    private fun createCopyOrder() {
        // accountId and authPhone both come from the same stored login value.
        val paramsMap = HashMap<Any, Any>()
        paramsMap["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        paramsMap["amountPrice"] = amountPrice
        paramsMap["authPhone"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        paramsMap["author"] = SpUtils.getInstance().getString("PERSOPN_NAME_3", "")
        // The channel sent is always the fixed value "1".
        paramsMap["payChannel"] = "1"
        paramsMap["copyrightTypePrices"] = copyrightTypePrices
        paramsMap["totalPrice"] = totalPrice   //原价
        // cun and qian hold whatever changeView last chose; with no box checked, both are 0.
        paramsMap["rightsPrice"] = cun    //权益金价格
        paramsMap["storedValueMoney"] = qian   //钱包余额支付

        Log.e(TAG, "版权下单: ${Gson().toJson(paramsMap)}")

        Api.getApiService().createCopyOrder(HttpUtils.toRequestBody(Gson().toJson(paramsMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<OrderPayInfoBean> {
                // On failure the button is re-enabled and the progress overlay hidden, so the user
                // can try again.
                override fun onError(e: Throwable) {
                    canClick = true
                    rl_order_progress.visibility = View.GONE
                    ToastUtil.showToast("下单失败")
                    Log.e(TAG, "onError: ${e.message}")
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(orderPayInfoBean: OrderPayInfoBean) {
                    try {
                        Log.e(TAG, "成功版权下单: ${Gson().toJson(orderPayInfoBean)}")
                        // "00000000" is the success code that every request in this screen checks
                        // for.
                        if (orderPayInfoBean.resultCode == "00000000") {

                            rl_order_progress.visibility = View.GONE

                            // With order data, the orderId is kept for the later status check and
                            // cancel, and the data is handed to WXPayEntryActivity. Without data,
                            // the application counts as done and the screen closes.
                            if (orderPayInfoBean.data != null  ){
                                copyOrderNo = orderPayInfoBean.data.orderId

                                val bundle = Bundle()
                                bundle.putSerializable("wx_order_content", orderPayInfoBean.data)
                                val intent = Intent(this@ConfirmOrderActivity, WXPayEntryActivity::class.java)
                                intent.putExtra("id", "copyrightOrder")
                                intent.putExtras(bundle)
                                startActivity(intent)
                                canClick = true
                            }else{
                                ToastUtil.showToast("申请成功")
                                finish()
                            }

                        } else if (orderPayInfoBean.resultMsg != null) {
                            rl_order_progress.visibility = View.GONE
                            ToastUtil.showToast(orderPayInfoBean.resultMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    canClick = true
                }
            })
    }

    /**
     * 查询支付状态
     */
    private fun selectCopyOrderPayStatus() {
        // Results from any earlier query are dropped before a new one is sent.
        if (orderPayInfoBeanList.size > 0) {
            orderPayInfoBeanList.clear()
        }
        // Without an order number there is nothing to query. INVISIBLE hides the cancel button
        // while keeping its layout space.
        if (copyOrderNo == null){
            btn_cancel_order.visibility =View.INVISIBLE
            return
        }
        btn_cancel_order.visibility =View.VISIBLE

        val paramsMap = HashMap<Any, Any>()
        paramsMap["copyOrderNo"] = copyOrderNo!!
        Log.e(TAG, "版权下单支付的状态: ${Gson().toJson(paramsMap)}")
        Api.getApiService().selectCopyOrderPayStatus(HttpUtils.toRequestBody(Gson().toJson(paramsMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<OrderPayStatusBean> {
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onNext(orderPayStatusBean: OrderPayStatusBean) {
                    try {
                        Log.e(TAG, "成功 支付的状态: ${Gson().toJson(orderPayStatusBean)}")
                        if (orderPayStatusBean.resultCode == "00000000") {
                            orderPayInfoBeanList = orderPayStatusBean.data.pageDataList
                            // Only the first entry's status is read. "1" closes the screen, "0",
                            // "2" and "3" show a toast, and other values do nothing. An empty list
                            // throws here, and the catch below absorbs it.
                            if (orderPayInfoBeanList[0].copyOrderStatus == "1") {
                                finish()
                            } else if (orderPayInfoBeanList[0].copyOrderStatus == "0") {
                                ToastUtil.showToast("待支付")
                            } else if (orderPayInfoBeanList[0].copyOrderStatus == "2") {
                                ToastUtil.showToast("已取消")
                            } else if (orderPayInfoBeanList[0].copyOrderStatus == "3") {
                                ToastUtil.showToast("已关闭")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 取消订单
     */
    private fun cancelCopyOrder() {

        // cancelCopyOrder relies on the button being hidden while copyOrderNo is null, because the
        // request below dereferences it with !!.
        if (copyOrderNo == null){
            btn_cancel_order.visibility =View.INVISIBLE
        }else {
            btn_cancel_order.visibility =View.VISIBLE
        }

        // This map is only logged; the order number is passed to the request directly.
        val paramsMap = HashMap<Any, Any?>()
        paramsMap["copyOrderNo"] = copyOrderNo
        Log.e(TAG, "版权下单支付的状态: ${Gson().toJson(paramsMap)}")
        Api.getApiService().cancelCopyOrder(copyOrderNo!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onNext(orderPayStatusBean: NormalBean) {
                    try {
                        Log.e(TAG, "成功 支付的状态: ${Gson().toJson(orderPayStatusBean)}")
                        if (orderPayStatusBean.resultCode == "00000000") {
                            // The screen closes only when the server returns data "1"; other
                            // successful responses leave it open.
                            if (orderPayStatusBean.data != null && orderPayStatusBean.data == "1"){
                                finish()
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //点击事件
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> finish()
            R.id.btn_sure_pay_order -> {
                // canClick is set false before the request, so a second tap while the order is
                // pending is ignored.
                if (canClick){
                    canClick = false
                    rl_order_progress.visibility = View.VISIBLE
                    // The progress overlay shows an animated image loaded through Glide.
                    Glide.with(this).load(R.mipmap.progress_gif).into(progress_bar)
                    createCopyOrder()
                }
            }
            R.id.btn_cancel_order -> {
                cancelCopyOrder()
            }
        }
    }

    var count = 1

    // Keep the capped equity and stored-value labels from the last balance load. A label that
    // changeView overwrote with a remainder can then be restored when the other box is unchecked.
    private var tv_1 = ""
    private var tv_2 = ""

    /**
     * 获取 权益钱包  和钱包余额价格
     */
    private fun getBalancePrice() {
        val paramsMap = HashMap<String, Any>()
        paramsMap["userId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // Uses a separate request helper from the Api service; the user id sent is the stored
        // login value.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4post("card/equity-wallet/balance", paramsMap) { success, json ->
            Log.e(TAG, "权益金余额:$json")
            if (success) {
                val bean = Gson().fromJson(json, EquityBean::class.java)
                if (bean.resultCode == "00000000") {
                    if (bean.data != null) {
                        walletBalance = bean.data.copyEquityWallet.balance .toDouble() // 权益钱包余额

                        // Each balance load resets the amount to pay to the full price. Boxes
                        // still checked are applied again by changeView below.
                        amountPrice = totalPrice
                        // Each wallet is capped at the total, so rightsPrice = min(balance,
                        // total). Example: total 50 with an equity balance of 20 gives 20, and a
                        // balance of 80 gives 50. A zero balance hides the row and leaves
                        // rightsPrice as it was.
                        if (walletBalance > 0) {
                            rl_use_balance_price.visibility = View.VISIBLE
                            totalPrice_tv.text =
                                "￥" + formatDecimal(totalPrice)

                            if (totalPrice > walletBalance) {
                                tv_use_balance.text = "使用全部存证体验金"
                                tv_use_balance_price.text = "${walletBalance}元"
                                tv_1 = "${walletBalance}元"
                                rightsPrice = walletBalance
                            } else if (totalPrice <= walletBalance) {
                                tv_use_balance.text = "使用存证体验金抵扣"
                                tv_use_balance_price.text = "${totalPrice}元"
                                tv_1 = "${totalPrice}元"
                                rightsPrice = totalPrice
                            }

                        } else {
                            rl_use_balance_price.visibility = View.GONE
                        }

                        // The stored-value wallet is capped into storedValueMoney the same way,
                        // and its row is hidden when the balance is zero.
                        if (bean.data.storedValueWallet.balance  .toDouble()> 0) {
                            rl_use_walletbalance.visibility = View.VISIBLE
                            totalPrice_tv.text =
                                "￥" + formatDecimal(totalPrice)
                            if (totalPrice > bean.data.storedValueWallet.balance   .toDouble() ) {
                                tv_use_walletbalance.text = "使用全部钱包余额"
                                tv_use_walletbalance_price.text = "${bean.data.storedValueWallet.balance   .toDouble() }元"
                                tv_2 = "${bean.data.storedValueWallet.balance   .toDouble() }元"
                                storedValueMoney = bean.data.storedValueWallet.balance   .toDouble()
                            } else if (totalPrice <= bean.data.storedValueWallet.balance   .toDouble()) {
                                tv_use_walletbalance.text = "使用钱包余额抵扣"
                                tv_use_walletbalance_price.text = "${totalPrice}元"
                                tv_2 = "${totalPrice}元"
                                storedValueMoney = totalPrice
                            }
                        } else {
                            rl_use_walletbalance.visibility = View.GONE
                        }

                        //判断权益金 复选框
                        select_balance_tv.setOnCheckedChangeListener { buttonView, isChecked ->
                            isSelecBalance = isChecked
                            // The listeners are set again on every load, replacing the previous
                            // ones. Unchecking the equity box restores the stored-value label,
                            // which changeView may have set to a remainder.
                            if (!isChecked) {
                                tv_use_walletbalance_price.text =
                                    tv_2
                            }
                            changeView()
                        }

                        //判断余额 复选框
                        select_walletbalance_tv.setOnCheckedChangeListener { buttonView, isChecked ->
                            isSelecWalletBalance = isChecked
                            // Unchecking the stored-value box likewise restores the equity label
                            // from tv_1.
                            if (!isChecked) {
                                tv_use_balance_price.text =
                                    tv_1
                            }

                            changeView()

                        }
                        // Boxes still checked from before are applied again against the fresh
                        // caps, since amountPrice was reset to the full price above.
                        if (isSelecBalance || isSelecWalletBalance) {
                            changeView()
                        }
                    } else {
                        // With no data, the full price is shown and both wallet rows are hidden.
                        totalPrice_tv.text =
                            "￥" + formatDecimal(totalPrice)
                        rl_use_balance_price.visibility = View.GONE
                        rl_use_walletbalance.visibility = View.GONE
                    }
                }
            }
        }
    }

    // Recomputes cun, qian, amountPrice and the shown total from the two flags. It picks one of
    // four cases by whether each capped wallet covers the whole price. Because neither cap exceeds
    // totalPrice, the >= tests hold only when a wallet equals the total.
    fun changeView() {

        //钱包>=原价 权益金 >=原价
        if (storedValueMoney >= totalPrice && rightsPrice >= totalPrice) {
            // When a wallet covers everything, checking one box unchecks the other. Changing
            // isChecked fires that box's listener, which clears its flag and calls changeView
            // again.
            if (isSelecBalance) {
                select_balance_tv.isChecked = true
                select_walletbalance_tv.isChecked = false
                cun = totalPrice  //钱包使用的额度
                qian = 0.0
                amountPrice = 0.0
            }
            if (isSelecWalletBalance) {
                select_walletbalance_tv.isChecked = true
                select_balance_tv.isChecked = false
                qian = totalPrice
                cun = 0.0
                amountPrice = 0.0
            }
            if (!isSelecWalletBalance && !isSelecBalance) {
                totalPrice_tv.text = "￥ ${formatDecimal(totalPrice)}"
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
            } else {
                // In this case rightsPrice equals totalPrice, so the shown total is 0 whichever
                // box is checked.
                totalPrice_tv.text =
                    "￥" + formatDecimal(totalPrice - rightsPrice)
                amountPrice = 0.0
            }
        } else if (rightsPrice >= totalPrice && storedValueMoney < totalPrice) {//权益金 >原价   钱包<原价
            // Equity alone covers the total here, while stored value alone leaves total minus
            // storedValueMoney to pay. Example: total 50 and stored 35 leave 15.
            if (isSelecBalance) {
                select_balance_tv.isChecked = true
                select_walletbalance_tv.isChecked = false
                cun = totalPrice  //钱包使用的额度
                qian = 0.0
                amountPrice = 0.0
                totalPrice_tv.text =
                    "￥" + formatDecimal(totalPrice - rightsPrice)
            }
            if (isSelecWalletBalance) {
                select_walletbalance_tv.isChecked = true
                select_balance_tv.isChecked = false
                cun = 0.0  //钱包使用的额度
                qian = storedValueMoney
                amountPrice = totalPrice - qian
                totalPrice_tv.text =
                    "￥" + formatDecimal(totalPrice - storedValueMoney)
            }
            if (!isSelecWalletBalance && !isSelecBalance) {
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
                totalPrice_tv.text = "￥ ${formatDecimal(totalPrice)}"
            }
        } else if (storedValueMoney >= totalPrice && rightsPrice < totalPrice) {  //钱包 >原价 权益金<原价
            // Mirror of the previous case: stored value covers everything, and equity alone leaves
            // total minus rightsPrice to pay.
            if (isSelecBalance) {
                select_balance_tv.isChecked = true
                select_walletbalance_tv.isChecked = false
                cun = rightsPrice
                qian = 0.0
                amountPrice = totalPrice - cun
                totalPrice_tv.text =
                    "￥" + formatDecimal(totalPrice - rightsPrice)
            }
            if (isSelecWalletBalance) {
                select_walletbalance_tv.isChecked = true
                select_balance_tv.isChecked = false
                cun = 0.0  //钱包使用的额度
                qian = totalPrice
                amountPrice = 0.0
                totalPrice_tv.text =
                    "￥" + formatDecimal(totalPrice - storedValueMoney)
            }
            if (!isSelecWalletBalance && !isSelecBalance) {
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
                totalPrice_tv.text = "￥ ${formatDecimal(totalPrice)}"
            }
        } else if (storedValueMoney < totalPrice && rightsPrice < totalPrice) { //钱包<原价 权益金<原价
            // Neither wallet covers the total alone, so both boxes may stay checked. If the two
            // together still fall short, each is used in full. Otherwise the top-up saved by the
            // earlier single selection is used and nothing remains to pay. Example: total 50,
            // equity 30 then stored 40 gives cun 30, qian 20, amount 0.
            if (isSelecBalance && isSelecWalletBalance) {
                select_balance_tv.isChecked = true
                select_walletbalance_tv.isChecked = true
                if (totalPrice - rightsPrice - storedValueMoney > 0) { //如果第一次输入后小于0了就不管了  否则变成负数
                    cun = rightsPrice
                    qian = storedValueMoney
                    amountPrice = totalPrice - rightsPrice - storedValueMoney
                    totalPrice_tv.text =
                        "￥" + formatDecimal(totalPrice - rightsPrice -storedValueMoney)
                }else{
                    cun = cun_1
                    qian = qian_1
                    amountPrice = 0.0
                    totalPrice_tv.text =
                        "￥" + formatDecimal(0.0)
                }


            }
            // With only equity checked, qian_1 becomes what stored value must add to finish,
            // min(total - rightsPrice, storedValueMoney). The stored label shows that remainder
            // when it is smaller than the balance.
            if (isSelecBalance && !isSelecWalletBalance) {
                cun = rightsPrice
                cun_1 = rightsPrice
                qian = 0.0
                amountPrice = totalPrice - rightsPrice
                totalPrice_tv.text =
                    "￥" + formatDecimal(totalPrice - rightsPrice)

                if (totalPrice - rightsPrice <storedValueMoney){
                    qian_1 = totalPrice - rightsPrice
                    tv_use_walletbalance_price.text = "${formatDecimal(totalPrice - rightsPrice)}元"
                }else{
                    qian_1 = storedValueMoney
                }


            }
            // With only stored value checked, cun_1 becomes min(total - storedValueMoney,
            // rightsPrice). Example: total 50 and stored 40 give cun_1 10, and the equity label
            // shows 10.
            if (!isSelecBalance && isSelecWalletBalance) {
                qian = storedValueMoney
                qian_1 = storedValueMoney
                cun = 0.0
                amountPrice = totalPrice - storedValueMoney
                totalPrice_tv.text =
                    "￥" + formatDecimal(totalPrice - storedValueMoney)

                if (totalPrice - storedValueMoney <rightsPrice){
                    cun_1 = totalPrice - storedValueMoney
                    tv_use_balance_price.text = "${formatDecimal(totalPrice - storedValueMoney)}元"
                }else{
                    cun_1 = rightsPrice
                }

            }
            // With nothing checked, no wallet is used and the full price is due.
            if (!isSelecWalletBalance && !isSelecBalance) {
                cun = 0.0
                qian = 0.0
                amountPrice = totalPrice
                totalPrice_tv.text =
                    "￥ ${formatDecimal(totalPrice)}"
            }
        }
    }

    fun formatDecimal(d: Double): Double {
        return String.format(Locale.US, "%.2f", d).toDouble()
    }

}
