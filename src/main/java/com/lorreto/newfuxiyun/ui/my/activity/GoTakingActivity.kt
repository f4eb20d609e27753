/*
 * Runs the balance-withdrawal screen: onCreate starts two requests, one for the withdrawable
 * balance (stored in withdrawalPrice) and one for the user's Alipay and bank accounts (built into
 * bankList). Each edit of the amount field posts a delayed message 2 to the handler, which checks
 * the amount against withdrawalPrice and enables or greys out the submit button. Picking an
 * account in the popup copies its fields into the activity's withdrawal* properties and posts
 * message 1 to update the account label. Submitting re-checks the amount, sends it with those
 * properties, and on success shows a dialog that clears the field and reloads the balance.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CustomTakingBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.TakingTypeBean
import com.lorreto.newfuxiyun.bean.UserWalleyBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.my.adapter.SelectTakingCardListAdapter
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.NormalDialog
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException

/**
 * Handles every click itself: onCreate registers this activity as the listener for the back, rule,
 * submit, account-picker and withdraw-all views, and onClick switches on the view id.
 */
class GoTakingActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = "余额提现"

    /**
     * Balance in yuan as shown on screen. It starts at 0.0, so until the balance reply arrives any
     * positive amount fails the checks in the handler and in startCarryStorage.
     */
    var withdrawalPrice: Double? = 0.0
    /**
     * These five values describe the selected account and go straight into the withdrawal request.
     * They keep their "0" defaults if the user never picks an entry in the popup.
     */
    var withdrawalType: String? = "0"//提现账户类型 0：支付宝、 1：银行卡
    var withdrawalCard: String? = "0"
    var withdrawalNum: String? = "0"
    var phone: String? = "0"//预留手机号
    var accountName: String? = "0"//账户名称

    /**
     * Created again on each successful submit by showSuccessDialog.
     */
    var disaccountDialog: NormalDialog? = null

    /**
     * Both are rebuilt each time the account popup opens, and popupWindow is set back to null when
     * it is closed.
     */
    var pay_type_recy: RecyclerView? = null
    var popupWindow: PopupWindow? = null

    /**
     * Remembered so the adapter can highlight the same entry when the popup opens again.
     */
    private var selectBankType: Int = 0//当前选中的提现账户位置

    /**
     * Filled by getAlipayAndBank, with Alipay at position 0 and bank cards after it. Entries are
     * only appended, and the popup adapter reads this same list, so positions from item clicks
     * index into it.
     */
    private var bankList: MutableList<CustomTakingBean> = ArrayList()

    // 1：更新所选账户类型；2：校验输入金额
    var handler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            // Any withdrawalType other than "0" is shown as a bank card.
            1 ->{
                if (withdrawalType == "0") {
                    findViewById<TextView>(R.id.select_bankcard).text = "支付宝"
                }else{
                    findViewById<TextView>(R.id.select_bankcard).text = "银行卡"
                }
            }
            // An empty field skips the comparison and falls through to enable the button. Text
            // that does not parse as a number, such as "1.2.", returns early and leaves the button
            // as it was.
            2 ->{
                if (findViewById<EditText>(R.id.taking_price_et).getText().toString().isNotEmpty()) {
                    var enterPrice = findViewById<EditText>(R.id.taking_price_et).getText()
                        .toString()
                        .toDoubleOrNull() ?: return@Callback false

                    // Example: balance 50.0 and input 60 gives a red warning and a disabled grey
                    // button. The return keeps the reset below from undoing this.
                    if (enterPrice > withdrawalPrice!!) {
                        findViewById<TextView>(R.id.current_taking_price).setText("输入金额大于提现金额")
                        findViewById<TextView>(R.id.current_taking_price)
                            .setTextColor(resources.getColor(R.color.red))
                        findViewById<TextView>(R.id.now_taking_btn).setClickable(false)
                        findViewById<TextView>(R.id.now_taking_btn).setEnabled(false)
                        findViewById<TextView>(R.id.now_taking_btn).setBackgroundResource(
                            R.drawable.bg_text_gray_2_r20
                        )
                        findViewById<TextView>(R.id.now_taking_btn).setTextColor(
                            resources.getColor(R.color.txt_gray)
                        )
                        return@Callback false
                    }
                }

                // Reached when the field is empty or the amount is within the balance. It restores
                // the balance text and the active button style.
                findViewById<TextView>(R.id.current_taking_price).setText("当前可提现金额" + withdrawalPrice + "元")
                findViewById<TextView>(R.id.current_taking_price).setTextColor(resources.getColor(R.color.txt_gray))
                findViewById<TextView>(R.id.now_taking_btn).setClickable(true)
                findViewById<TextView>(R.id.now_taking_btn).setEnabled(true)
                findViewById<TextView>(R.id.now_taking_btn).setBackgroundResource(R.mipmap.icon_qiye_btn)
                findViewById<TextView>(R.id.now_taking_btn).setTextColor(resources.getColor(R.color.white))
            }
        }
        false
    })

    /**
     * Both requests start together and can finish in either order. The watcher is attached
     * afterwards, so the first validation only runs after the user edits the field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_go_taking)
        findViewById<TextView>(R.id.tv_header_title).setText("余额提现")
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.rule_Tv).setOnClickListener(this)
        findViewById<TextView>(R.id.now_taking_btn).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.select_bankcard_rl).setOnClickListener(this)//选择支付方式
        findViewById<TextView>(R.id.taking_all).setOnClickListener(this)//全部提现

        getMoneyByAccountId()
        getAlipayAndBank()

        setListener()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.layout_header_back -> {
                finish()
            }

            R.id.rule_Tv -> {
                startActivity(Intent(this, RuleActivity::class.java))
            }

            R.id.select_bankcard_rl -> {
                showResourceUploadPop()//选择银行卡弹窗
            }

            R.id.now_taking_btn -> {
                startCarryStorage()
            }

            R.id.taking_all -> {
                // Fills the field with the whole balance using Double.toString, for example 123.45
                // gives "123.45". The text watcher then checks it like typed input.
                findViewById<EditText>(R.id.taking_price_et).text =
                    Editable.Factory.getInstance().newEditable(withdrawalPrice!!.toString())
            }
        }
    }

    /**
     * The watcher only reacts in onTextChanged; the other two callbacks do nothing.
     */
    private fun setListener() {
        findViewById<EditText>(R.id.taking_price_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Earlier pending messages are not removed, so a check runs about one second after
                // each change. Every check reads the field's text at the time it runs, not the
                // text at the time of the keystroke.
                handler.sendEmptyMessageDelayed(2, 1000)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * 查询用户可提现余额
     */
    private fun getMoneyByAccountId() {
        // The account id sent to the server is the value stored under "LOGIN_PHONE_NUMBER_3" in
        // SpUtils, with an empty string if it is missing. The same key is used by the other two
        // requests.
        Api.getApiService().queryBalance(
            SpUtils.getInstance()
                .getString("LOGIN_PHONE_NUMBER_3", "")
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<UserWalleyBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(userWalleyBean: UserWalleyBean) {
                try {
                    Log.e(
                        TAG, "查询用户可提现余额 " + Gson().toJson(
                            userWalleyBean
                        )
                    )

                    // "00000000" is treated as success here and in the other two replies. Any
                    // other code leaves withdrawalPrice unchanged.
                    if (userWalleyBean.resultCode.equals("00000000")) {
                        // The server amount is divided by 100 to get the yuan shown, for example
                        // 12345.0 becomes 123.45. The submit request multiplies by 100 again.
                        withdrawalPrice = userWalleyBean.data.availableAmount / 100
                        findViewById<TextView>(R.id.current_taking_price).setText("当前可提现金额" + withdrawalPrice + "元")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Only shows a generic toast; withdrawalPrice stays at its previous value.
            override fun onError(e: Throwable) {
                Log.e(TAG, "查询用户可提现余额 onError " + e.message)
                ToastUtil.showToast("接口访问异常")
                if (e is HttpException) {
                    // For HTTP errors the error body is read just so it can be logged; reading it
                    // can throw IOException.
                    val body = e.response()?.errorBody()
                    try {
                        Log.e(TAG, body?.string() ?: "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onComplete() {}
        })
    }


    /**
     * 发送提现申请
     */
    private fun startCarryStorage() {
        // Checks the amount again because the button may have been enabled by a stale or skipped
        // handler check. Empty or non-numeric input stops here with a toast.
        if (findViewById<EditText>(R.id.taking_price_et).getText().toString().toDoubleOrNull() == null) {
            ToastUtil.showToast("请输入提现金额")
            return
        }
        var enterPrice = findViewById<EditText>(R.id.taking_price_et).getText()
            .toString()
            .toDouble()
        // Same bound as handler message 2. An amount equal to the balance is allowed.
        if (enterPrice > withdrawalPrice!!) {
            ToastUtil.showToast("提现金额不能大于提现金额")
            return
        }

        val params: MutableMap<String, Any?> = HashMap()
        params["accountId"] =
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // Converts yuan to the server's unit, 100 times smaller. Rounding removes floating-point
        // error: 0.29 * 100 is 28.999999999999996, which rounds to 29.
        params["amount"] =
            Math.round((findViewById<EditText>(R.id.taking_price_et).getText().toString()
                .toDouble()) * 100).toDouble()
        // The account chosen in the popup: type, card, number, reserved phone and account name.
        params["withdrawalType"] = withdrawalType
        params["withdrawalCard"] = withdrawalCard
        params["withdrawalNum"] = withdrawalNum
        params["phone"] = phone
        params["accountName"] = accountName
        Log.e(TAG, "提现记录params: " + Gson().toJson(params))

        // Disabled so the request cannot be sent twice. onError and onComplete enable it again;
        // onNext does not.
        findViewById<TextView>(R.id.now_taking_btn).setEnabled(false)
        Api.getApiService().fundWithdraw(
            HttpUtils.toRequestBody(
                Gson().toJson(
                    params
                )
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<NormalBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(userWalleyBean: NormalBean) {
                try {
                    Log.e(
                        TAG, "开始提现 " + Gson().toJson(
                            userWalleyBean
                        )
                    )

                    // Only a success code opens the dialog. Other codes show the server's message,
                    // and the field keeps its value.
                    if (userWalleyBean.resultCode.equals("00000000")) {
                        showSuccessDialog()
                    } else {
                        ToastUtil.showToast(userWalleyBean.resultMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                Log.e(TAG, "开始提现 onError " + e.message)
                // Re-enabled here because onComplete is not called after an error.
                findViewById<TextView>(R.id.now_taking_btn).setEnabled(true)
                ToastUtil.showToast("接口访问异常")
                if (e is HttpException) {
                    val body = e.response()?.errorBody()
                    try {
                        Log.e(TAG, body?.string() ?: "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Runs after onNext, whether the reply was a success or not.
            override fun onComplete() {
                findViewById<TextView>(R.id.now_taking_btn).setEnabled(true)
            }
        })
    }


    /**
     * 查询支付宝和银行卡信息
     */
    private fun getAlipayAndBank() {
        // Builds bankList from the reply. Failed replies and errors add nothing, so the popup then
        // shows an empty list.
        Api.getApiService().getAlipayAndBank(
            SpUtils.getInstance()
                .getString("LOGIN_PHONE_NUMBER_3", "")
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<TakingTypeBean> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(bankListBean: TakingTypeBean) {
                try {
                    Log.e(
                        TAG, "查询支付宝和银行卡信息 " + Gson().toJson(
                            bankListBean
                        )
                    )

                    // Every successful reply appends at least two entries, the Alipay slot and the
                    // bank slot. Either one can be an empty CustomTakingBean.
                    if (bankListBean.resultCode.equals("00000000")) {
                        var customTakingBean = CustomTakingBean()
                        // For Alipay, takingTypeCardNum, withdrawalNum and phone all come from
                        // alipayNum, and withdrawalCard and accountName both come from alipayName.
                        if (bankListBean.data.alipayCard != null) {
                            customTakingBean.takingTypeName = "支付宝"
                            customTakingBean.takingTypeCardNum = bankListBean.data.alipayCard.alipayNum
                            customTakingBean.cardType = "0"//提现账户类型 0：支付宝、 1：银行卡
                            customTakingBean.withdrawalCard = bankListBean.data.alipayCard.alipayName
                            customTakingBean.withdrawalNum = bankListBean.data.alipayCard.alipayNum
                            customTakingBean.phone = bankListBean.data.alipayCard.alipayNum
                            customTakingBean.accountName =bankListBean.data.alipayCard.alipayName
                        }
                        // The Alipay slot is always added, even when there is no Alipay account,
                        // so position 0 is Alipay and the bank cards follow from position 1. Item
                        // clicks rely on this order.
                        bankList.add(customTakingBean)

                        var bankCardBean = CustomTakingBean()
                        // One bank entry is built per card. Each pass after the first adds the
                        // previous entry and starts a new one; the last is added after the loop.
                        if (bankListBean.data.bankCards.size > 0){
                            // Example: three cards are appended on passes 1 and 2 and after the
                            // loop, which gives three bank entries after the Alipay slot.
                            for (i in 0 until bankListBean.data.bankCards.size) {
                                if (i > 0) {
                                    bankList.add(bankCardBean)
                                    bankCardBean = CustomTakingBean()
                                }
                                bankCardBean.takingTypeName = bankListBean.data.bankCards[i].cardType
                                bankCardBean.takingTypeCardNum = bankListBean.data.bankCards[i].cardNum
                                bankCardBean.cardType = "1"//提现账户类型 0：支付宝、 1：银行卡
                                bankCardBean.withdrawalCard = bankListBean.data.bankCards[i].cardType
                                bankCardBean.withdrawalNum = bankListBean.data.bankCards[i].cardNum
                                bankCardBean.phone = bankListBean.data.bankCards[i].usePhone
                                bankCardBean.accountName = bankListBean.data.bankCards[i].cardName
                            }
                        }

                        // The bank slot is added even when no cards came back, so the list always
                        // has at least two entries per successful reply.
                        bankList.add(bankCardBean)
                        Log.e(
                            TAG, "查询支付宝和银行卡信息 bankList " + Gson().toJson(
                                bankList
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                Log.e(TAG, "查询支付宝和银行卡信息 onError " + e.message)
                ToastUtil.showToast("接口访问异常")
                if (e is HttpException) {
                    val body = e.response()?.errorBody()
                    try {
                        Log.e(TAG, body?.string() ?: "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onComplete() {}
        })
    }

    /**
     * 选择提现账户弹窗
     */
    private fun showResourceUploadPop() {
        // Builds a new popup and adapter on each open, using the current bankList. If the accounts
        // reply has not arrived yet, the list is empty.
        val view = View.inflate(this, R.layout.layout_pop_select_bank, null)
        pay_type_recy = view.findViewById<RecyclerView>(R.id.pay_type_recy)
        val close_btn = view.findViewById<TextView>(R.id.close_pop_btn)
        val bank_bt = view.findViewById<RelativeLayout>(R.id.add_bank_bt)
        // The popup fills the screen width and is as tall as its content; the last argument makes
        // it focusable.
        popupWindow = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        close_btn.setOnClickListener {
            popupWindow!!.dismiss()
            popupWindow = null
        }

        val linearLayoutManager = LinearLayoutManager(App.getAppContext(), RecyclerView.VERTICAL, false)
        pay_type_recy!!.layoutManager = linearLayoutManager
        var adapter = SelectTakingCardListAdapter(App.getAppContext(), bankList)
        pay_type_recy!!.adapter = adapter
        // Highlights the entry chosen last time. On the first open this is position 0, the Alipay
        // slot.
        adapter.isSelect(selectBankType)

        adapter.setOnItemClickListener(object : SelectTakingCardListAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                // Copies the chosen entry into the fields that startCarryStorage sends. An empty
                // placeholder entry gives null values here.
                withdrawalType = bankList[position].cardType//提现账户类型 0：支付宝、 1：银行卡
                withdrawalCard = bankList[position].withdrawalCard
                withdrawalNum = bankList[position].withdrawalNum
                phone = bankList[position].phone//预留手机号
                accountName = bankList[position].accountName//账户名称

                // Message 1 updates the account label on screen. The highlight in the open popup
                // is moved to the clicked position.
                handler.sendEmptyMessage(1)
                selectBankType = position
                adapter.isSelect(position)
            }
        })

        bank_bt.setOnClickListener {
            // Opens card entry and closes the popup. bankList is filled only from onCreate, so new
            // cards are not added here.
            startActivity(Intent(this, AddBankCardActivity::class.java))
            popupWindow!!.dismiss()
            popupWindow = null
        }

        // Shown at the bottom of the window; the account label view is used only to get the window
        // token.
        popupWindow!!.showAtLocation(this.findViewById<View>(R.id.select_bankcard), Gravity.BOTTOM, 0, 0)
    }


    /**
     * Non-cancelable, so only the button or the listener can close it. The integer and float
     * passed to init are handled by NormalDialog.
     */
    private fun showSuccessDialog() {
        disaccountDialog = NormalDialog(this)
        disaccountDialog!!.setCancelable(false)
        disaccountDialog!!.init(
            "您申请的提现金额已受理，平台正在处理中，请注意查收微信钱包的到账金额。",
            "提交成功",
            "确定",
            2,
            object : NormalDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: NormalDialog) {
                    // Clearing the field makes the watcher post message 2, which sees an empty
                    // field and enables the button again. The balance is then fetched again to
                    // show what is left.
                    findViewById<EditText>(R.id.taking_price_et).setText(
                        Editable.Factory.getInstance().newEditable("")
                    )
                    getMoneyByAccountId()
                    dialog.dismiss()
                }

                // Closes the dialog without clearing the field or reloading the balance.
                override fun cancelOnclick(dialog: NormalDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            },
            0.3f
        ).show()
    }
}
