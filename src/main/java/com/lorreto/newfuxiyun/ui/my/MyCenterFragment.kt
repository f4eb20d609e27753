/*
 * Drives the personal-center screen: it fills the profile header, wallet and trial balances,
 * income, storage bar and membership badges from several network calls, and routes taps to other
 * screens. Screen data is loaded from onResume, which fires independent requests when the
 * IS_LOGIN_3 flag in SpUtils is set; each callback writes straight into views. Without that flag,
 * onResume resets the views to a logged-out state. The stored LOGIN_PHONE_NUMBER_3 value is the
 * account key for most requests, and SpUtils also carries IS_SUB_ACCOUNT and USER_CER_TYPE from
 * the identity check to the storage calculation. A QR scan started in onClick returns through
 * onActivityResult, which parses the scanned string's query parameters to choose a desktop
 * binding, a face page or a web link.
 */
package com.lorreto.newfuxiyun.ui.my

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.LoginActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.BaseBean
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.BindMoreBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.RenZhengBean
import com.lorreto.newfuxiyun.bean.UserInfoBean
import com.lorreto.newfuxiyun.config.Constant
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.community.WXUtil
import com.lorreto.newfuxiyun.ui.home.activity.WebLinkActivity
import com.lorreto.newfuxiyun.ui.my.activity.AssetDatabaseActivity
import com.lorreto.newfuxiyun.ui.my.activity.Card36Activity
import com.lorreto.newfuxiyun.ui.my.activity.DataOrderActivity
import com.lorreto.newfuxiyun.ui.my.activity.EquityBean
import com.lorreto.newfuxiyun.ui.my.activity.HttpContentListActivity
import com.lorreto.newfuxiyun.ui.my.activity.LearnMoreActivity
import com.lorreto.newfuxiyun.ui.my.activity.ManageSubAccountActivity
import com.lorreto.newfuxiyun.ui.my.activity.MyCaptureActivity
import com.lorreto.newfuxiyun.ui.my.activity.MyWalletActivity
import com.lorreto.newfuxiyun.ui.my.activity.MygetActivity
import com.lorreto.newfuxiyun.ui.my.activity.ProductOrderActivity
import com.lorreto.newfuxiyun.ui.my.activity.SettingActivity
import com.lorreto.newfuxiyun.ui.my.activity.Vip36Activity
import com.lorreto.newfuxiyun.ui.my.activity.chart.IncomeBean
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.utils.Constants
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.view.NormalDialog
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.jetbrains.anko.backgroundResource
import retrofit2.HttpException

/**
 * The fragment is its own view for the MyPresenter pair and its own click listener for the tiles
 * registered in initListener. onClick dispatches on view id.
 */
class MyCenterFragment : BaseFragment<MyView, MyPresenter>(), MyView, View.OnClickListener {


    /**
     * Holds the last successful profile payload from getUserInfo. onResume sets it back to null on
     * logout.
     */
    private var userInfoData: UserInfoBean.DataBean? = null
    var servicePhoneDialog: NormalDialog? = null

    private val TAG = "个人中心"

    /**
     * Raw storage figure returned by selectSizeByAccountId, read as megabytes. It is 1024 per G in
     * the labels and "MB" below that. onResume clears it to null on logout.
     */
    private var userUsedSize: String? = ""
    /**
     * Total quota in megabytes chosen in selectSizeByAccountId, either 5 * 1024 = 5120 or 50 *
     * 1024 = 51200. It is the denominator of the usage percentage.
     */
    var all: Int = 0
    var ss: Double = 0.0

    /**
     * Avatar URL from the last profile load. The header tap shows it full screen only when it is
     * non-empty, so until getUserInfo succeeds the tap shows a toast instead.
     */
    private var userHeaderImg: String = ""


    companion object {
        /**
         * Lazily creates one shared fragment using double-checked locking. The first null check
         * avoids locking once an instance exists, and the second, inside synchronized, stops two
         * threads from each creating one.
         */
        fun getInstance() = this@Companion
            .run {
                //单例
                sMyCenterFragment ?: synchronized(this) {
                    // Re-read under the lock, because another thread may have stored an instance
                    // between the outer check and acquiring the monitor.
                    sMyCenterFragment
                        ?: MyCenterFragment().also { sMyCenterFragment = it }
                }
            }

        /**
         * 创建单例
         */
        @Volatile
        private var sMyCenterFragment: MyCenterFragment? = null
    }

    override fun setContentView(): Int {
        return R.layout.fragment_my_center
    }

    /**
     * Start of the current visible period in epoch milliseconds. initView sets it, and
     * onHiddenChanged resets it each time the fragment is shown. The hide branch reports the
     * window from here to the hide time.
     */
    private var startTime: Long = 0

    /**
     * Recording the time here gives the first visible period a start even before any
     * onHiddenChanged call.
     */
    override fun initView(view: View) {
        // 开始计时  计算 启动时间的
        startTime = System.currentTimeMillis()
        // Disabled so the bar only displays storage usage set by code and cannot be dragged by the
        // user.
        requireView().findViewById<SeekBar>(R.id.my_seekbar).isEnabled = false
    }

    override fun initData() {

        // Sets a shared static in Constant before anything else runs in this fragment.
        Constant.Log_First = "个人中心"
        // Passing 0 as flags requests only the basic package info, which is enough for
        // versionName. The own package is always installed, so this lookup has a package to find.
        val packageManager = requireActivity().packageManager
        val packageInfo =
            packageManager.getPackageInfo(requireActivity().packageName, 0)

        // Published to the static Constants holder so other code can read the running version
        // without its own PackageManager lookup.
        Constants.APK_CURRENT_VERSION = packageInfo.versionName
        Log.e("MyFragment", "APK_CURRENT_VERSION  " + packageInfo.versionName)
        requireView().findViewById<TextView>(R.id.tv_version_info).text =
            "当前版本信息：V" + packageInfo.versionName
    }

    override fun initListener() {

        // All tiles registered with this share the single onClick dispatcher. The two listeners
        // below use lambdas and bypass it.
        requireView().findViewById<RelativeLayout>(R.id.scan_tv).setOnClickListener(this)  //扫码
        requireView().findViewById<RelativeLayout>(R.id.data_order_rl).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.product_order_rl).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.bind_account_rl).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.my_wallet).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.data_product_ll).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.account_manage_tv).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.my_get).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.understand_more_ll).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.http_content_ll).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.pay_quan_rl).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.order_vip_service).setOnClickListener(this)
        //我的服务
        requireView().findViewById<LinearLayout>(R.id.my_service).setOnClickListener(this)
        // 体验金
        requireView().findViewById<RelativeLayout>(R.id.cunzheng_balance_rl).setOnClickListener(this)

        // 名片跳转 --》 小程序

        requireView().findViewById<TextView>(R.id.go_wxguest).setOnClickListener {

            // Opens the external guest card through WXUtil with the hosting activity. No login
            // check is made here.
            WXUtil.getWxGuest(activity)

        }

        // The user-id row doubles as the login entry point when logged out and as an avatar viewer
        // when logged in.
        requireView().findViewById<LinearLayout>(R.id.tv_user_id_ll).setOnClickListener {
            if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                // An empty URL means getUserInfo has not delivered an avatar yet, or delivered
                // none, so there is nothing to show.
                if (userHeaderImg.length == 0) {
                    ToastUtil.showToast("头像获取失败")
                } else {
                    showResourcePop(userHeaderImg)
                }
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }

    /**
     * Only logs the presenter's string result; no view is updated from it.
     */
    override fun onFetchDataResult(t: String) {
        Log.e("MyFragment", t.toString())
    }

    /**
     * The presenter callbacks for collections and points are required by MyView but have no effect
     * on this screen.
     */
    override fun onFetchAllCollectResult(result: AllCollectBean) {}

    override fun createView(): MyView {
        return this
    }

    override fun createPresenter(): MyPresenter {
        return MyPresenter()
    }

    /**
     * Clears the shared instance only if it is this one, so a newer fragment already stored by
     * getInstance is not dropped by an older one being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (sMyCenterFragment === this) sMyCenterFragment = null
    }

    /**
     * Runs on every return to the screen, so balances, profile and storage refresh each time
     * rather than once per creation.
     */
    override fun onResume() {
        super.onResume()
        // The six requests below are started together and complete in any order; none waits for
        // another. Each updates its own views.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
            getUserInfo()
            getBalancePrice()
            getTiyanjinBalance()
            getIsShopOpen2()
            getCerStatus()
            requireView().findViewById<TextView>(R.id.account_manage_tv).visibility = View.VISIBLE
            // It reads USER_CER_TYPE, which getCerStatus writes only when its own response
            // arrives. So the quota chosen here can come from a value stored by an earlier
            // getCerStatus run.
            selectSizeByAccountId()
        } else {
            //未登录状态
            requireView().findViewById<TextView>(R.id.account_get_tv).text = "0"
            // Dropping the cached profile and size means a later login cannot show the previous
            // user's values.
            if (userInfoData != null) {
                userInfoData = null
            }
            if (userUsedSize != null) {
                userUsedSize = null
            }
            // The views below are reset to their placeholder state, matching what the logged-in
            // branch would otherwise overwrite.
            requireView().findViewById<RelativeLayout>(R.id.bind_account_rl).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_user_cerType).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_vip).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_huangguang).visibility = View.INVISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rl_bg_vip).setBackgroundResource(0)
            requireView().findViewById<ImageView>(R.id.used_buff_image).backgroundResource = R.mipmap.icon_use_size
            // Loads the bundled default avatar with both caches disabled and a circular crop. This
            // matches the settings the handler uses for remote avatars.
            Glide.with(App.getAppContext())
                .load(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做硬盘缓存
                .skipMemoryCache(true)//取消内存缓存
                .circleCrop()
                .into(requireView().findViewById(R.id.iv_user_avatar))
            requireView().findViewById<SeekBar>(R.id.my_seekbar).progress = 0
            requireView().findViewById<TextView>(R.id.used_buff).text = "已使用 0G"
            // Clearing the stored account id makes every request keyed on LOGIN_PHONE_NUMBER_3
            // send an empty value until the next login.
            SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "")
            Constants.LOCAL_ACCOUNT_ID = ""
            requireView().findViewById<TextView>(R.id.tv_user_name).text = "用户名"
            requireView().findViewById<TextView>(R.id.tv_user_id).text = "登录/注册"
            requireView().findViewById<TextView>(R.id.account_balance_tv).text = "0"
            requireView().findViewById<TextView>(R.id.tiyanjin_tv).text = "0"
            requireView().findViewById<TextView>(R.id.account_manage_tv).visibility =
                View.GONE
        }

    }

    //获取联通用户等级
    private fun getIsLian() {

        // Queries membership level through HttpUtils without a toast. The call chain is
        // getCerStatus to here, for personal or uncertified users only. A success code records
        // IS_LIAN true and shows the VIP row, then picks the badge. A failed call or other result
        // code records false and hides the row and crown. Any exception inside the callback, such
        // as a parse failure, is only printed.
        HttpUtils.getRequestData4ChinaUnicomAndNoToast { isSuccessfully, result ->
            Log.i("TTTA", "查询是否是联通用户：$result")
            try {
                if (isSuccessfully) {
                    val lianTBean = Gson().fromJson(result, LianTBean::class.java)
                    // The result code check comes before reading data, so lianTBean.data is only
                    // touched on a success code.
                    if (lianTBean.resultCode == "00000000") {
                        SpUtils.getInstance().put("IS_LIAN", true)
                        requireView().findViewById<RelativeLayout>(R.id.rl_vip).visibility = View.VISIBLE
                        // The checks run in order: minOrderStatus "1" wins first, then orderStatus
                        // "1". Both give the same member badge and background. Any other pair,
                        // including nulls, falls to the non-member badge.
                        when {
                            // Example: minOrderStatus "0" with orderStatus "1" skips this branch
                            // and takes the next one, still showing the member crown.
                            lianTBean.data.minOrderStatus == "1" -> {
                                //叮当当会员
                                requireView().findViewById<TextView>(R.id.tv_is_ding).visibility =
                                    View.GONE
                                requireView().findViewById<ImageView>(R.id.iv_is_ding).visibility =
                                    View.VISIBLE

                                requireView().findViewById<ImageView>(R.id.iv_huangguang).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.iv_huangguang)
                                    .setImageResource(R.mipmap.icon_huangguan_yi)
                                requireView().findViewById<RelativeLayout>(R.id.rl_bg_vip)
                                    .setBackgroundResource(R.drawable.bg_circle_center2)
                            }

                            lianTBean.data.orderStatus == "1" -> {
                                //叮当当会员
                                requireView().findViewById<TextView>(R.id.tv_is_ding).visibility =
                                    View.GONE
                                requireView().findViewById<ImageView>(R.id.iv_is_ding).visibility =
                                    View.VISIBLE

                                requireView().findViewById<ImageView>(R.id.iv_huangguang).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.iv_huangguang)
                                    .setImageResource(R.mipmap.icon_huangguan_yi)
                                requireView().findViewById<RelativeLayout>(R.id.rl_bg_vip)
                                    .setBackgroundResource(R.drawable.bg_circle_center2)

                            }

                            else -> {
                                //非叮当当会员

                                requireView().findViewById<TextView>(R.id.tv_is_ding).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.iv_is_ding).visibility =
                                    View.GONE

                                requireView().findViewById<ImageView>(R.id.iv_huangguang).visibility =
                                    View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.iv_huangguang)
                                    .setImageResource(R.mipmap.icon_huangguan_no)
                                requireView().findViewById<RelativeLayout>(R.id.rl_bg_vip)
                                    .setBackgroundResource(R.drawable.bg_circle_center)
                            }
                        }
                    } else {
                        // Non-success result: IS_LIAN false. The crown is made INVISIBLE rather
                        // than GONE so its space in the header layout is kept.
                        SpUtils.getInstance().put("IS_LIAN", false)
                        requireView().findViewById<RelativeLayout>(R.id.rl_vip).visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.iv_huangguang).visibility =
                            View.INVISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.rl_bg_vip)
                            .setBackgroundResource(0)
                    }
                } else {
                    // The request itself failed; the UI and flag are reset the same way as for a
                    // non-success code.
                    SpUtils.getInstance().put("IS_LIAN", false)
                    requireView().findViewById<RelativeLayout>(R.id.rl_vip).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_huangguang).visibility =
                        View.INVISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.rl_bg_vip)
                        .setBackgroundResource(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Used only from the "my income" tap. It asks whether the account has a shop open, then always
     * opens MygetActivity. The isOpen extra carries the answer.
     */
    private fun getIsShopOpen() {
        HttpUtils.getRequestData4getAndNoToast(
            "app/dataSup/queryByAccountId/v2" + "?accountId=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        ) { isSuccessfully: Boolean, result: String? ->
            Logger.i("查询是否开通店铺总json:$result")
            try {
                // result may be null or not JSON. Either case throws or yields a null bean, and
                // the catch below still opens the screen, without the extra.
                val baseBean = Gson().fromJson(result, BaseBean::class.java)

                // The intent is built before the check so both outcomes launch the same activity
                // and differ only in the boolean extra.
                val intent = Intent(context, MygetActivity::class.java)
                if (baseBean.resultCode == "00000000") {
                    intent.putExtra("isOpen", true)
                } else {
                    intent.putExtra("isOpen", false)
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // On any parsing error the screen still opens, and the receiver gets no isOpen
                // extra at all.
                startActivity(Intent(context, MygetActivity::class.java))
            }
        }
    }

    /**
     * Same shop query as getIsShopOpen, but run from onResume. Only an open shop triggers getData
     * for the income total; otherwise the income label is forced to "0".
     */
    private fun getIsShopOpen2() {
        HttpUtils.getRequestData4getAndNoToast(
            "app/dataSup/queryByAccountId/v2" + "?accountId=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        ) { isSuccessfully: Boolean, result: String? ->
            Logger.i("查询收益前是否开通店铺json:$result")
            try {
                val baseBean = Gson().fromJson(result, BaseBean::class.java)
                // getData is chained here, so income is requested only after this response
                // confirms the shop.
                if (baseBean.resultCode == "00000000") {
                    getData()
                } else {
                    requireView().findViewById<TextView>(R.id.account_get_tv).text = "0"
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询余额
     */
    private fun getBalancePrice() {
        // The key type is nullable String to fit HttpUtils' parameter map. The user id is the
        // stored login account, which is empty after logout.
        val bodyParams = hashMapOf<String?, String>()
        bodyParams["userId"] =
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // Same wallet endpoint as getTiyanjinBalance. This callback reads the stored-value wallet,
        // and the other reads the trial-fund wallet from a separate response.
        HttpUtils.getRequestData4post(
            "card/equity-wallet/balance",
            bodyParams
        ) { isSuccessfully, result: String? ->
            Log.e(TAG, "账户余额:$result")
            if (isSuccessfully) {
                val equityBean = Gson().fromJson(result, EquityBean::class.java)
                if (equityBean.resultCode == "00000000") {
                    // A null stored-value wallet leaves the label at its previous text. The amount
                    // is formatted by StringUtils.formatPrice.
                    if (equityBean.data.storedValueWallet != null) {
                        requireView().findViewById<TextView>(R.id.account_balance_tv).text =
                            StringUtils.formatPrice(equityBean.data.storedValueWallet.balance.toString())
                    }
                }
            }
        }
    }

    /**
     * Fetches the same balance payload as getBalancePrice but shows the copyEquityWallet balance
     * in the trial-fund label. Unlike getBalancePrice, parsing here is wrapped in try, so a bad
     * body is only printed.
     */
    private fun getTiyanjinBalance() {
        val bodyParams = hashMapOf<String?, String>()
        val userid = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        bodyParams["userId"] = userid
        HttpUtils.getRequestData4post("card/equity-wallet/balance", bodyParams)
        { success, resultStr ->
            Log.i("TTTA", "存证体验金余额:$resultStr")
            if (success) {
                try {
                    val equityBean = Gson().fromJson(resultStr, EquityBean::class.java)
                    // Other result codes leave the label unchanged. After logout onResume has
                    // already set it to "0".
                    if (equityBean.resultCode == "00000000") {
                        // 体验金钱包
                        requireView().findViewById<TextView>(R.id.tiyanjin_tv).text = "" + equityBean.data.copyEquityWallet.balance.toDouble()

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    //获取用户基本信息
    private fun getUserInfo() {
        // The Retrofit call runs on the IO scheduler and delivers on the main thread, so view
        // updates in onNext run on the UI thread. The subscription is not kept, so it is not
        // cancelled when the fragment goes away.
        Api.getApiService().getUserInfo(
            "fxcloud2.0"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserInfoBean?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}

                // On a success code the bean's data is cached, the avatar URL is stored and handed
                // to the handler, and the nickname and introduction fill the two header lines.
                // Placeholders are used when a field is null.
                override fun onNext(userInfoBean: UserInfoBean) {
                    Log.e(TAG, "查看用户资料 " + Gson().toJson(userInfoBean))
                    try {
                        // Non-success codes leave the header as it was.
                        if (userInfoBean.resultCode == "00000000") {
                            userInfoData = userInfoBean.data
                            // Stores the avatar URL in SpUtils under USER_AVATAR and in
                            // userHeaderImg. The header tap reads userHeaderImg.
                            if (requireView().findViewById<ImageView>(R.id.iv_user_avatar) != null) {
                                if (userInfoBean.data.imgUrl != null) {
                                    SpUtils.getInstance().put(
                                        "USER_AVATAR",
                                        userInfoBean.data.imgUrl
                                    )
                                    userHeaderImg = userInfoBean.data.imgUrl
                                    // The load is posted to the main-looper handler with what =
                                    // 1000 and the URL as obj. The handler then calls Glide.
                                    val msg = Message()
                                    msg.what = 1000
                                    msg.obj = userHeaderImg
                                    handler.sendMessage(msg)
                                }
                            }
                            if (userInfoBean.data.nickName != null) {
                                // Long nicknames are shortened by formatAndCheckString before
                                // display; see that method for the limits.
                                val truncateString = formatAndCheckString(userInfoBean.data.nickName)
                                requireView().findViewById<TextView>(R.id.tv_user_name).text =
                                    Editable.Factory.getInstance().newEditable(truncateString)
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_user_name).text = "请编辑昵称"
                            }

                            // tv_user_id holds the introduction when logged in. In the logged-out
                            // state the same view shows the login prompt.
                            if (userInfoBean.data.introduction != null) {
                                requireView().findViewById<TextView>(R.id.tv_user_id).text =
                                    Editable.Factory.getInstance()
                                        .newEditable(userInfoBean.data.introduction)
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_user_id).text =
                                    "请编辑个性签名"
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failures only log. For an HTTP error the error body is read once and logged;
                // reading it can throw IOException, which is caught.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "查看用户资料 onError " + e.message)
                    if (e is HttpException) {
                        //得到错误信息
                        val body = e.response()?.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Returns true only when the text has at least one CJK Unified Ideograph (U+4E00..U+9FFF) and
     * at least one other letter. Digits and punctuation count as neither.
     */
    fun isMixedString(input: String): Boolean {
        var hasChinese = false
        var hasEnglish = false

        for (char in input) {
            // The ideograph test comes first because those characters also satisfy isLetter.
            // Without this order every Chinese character would also set hasEnglish.
            when {
                char.code in 0x4E00..0x9FFF -> hasChinese = true // 中文字符
                char.isLetter() -> hasEnglish = true // 非中文字母
            }
        }
        // Example: "张san" gives true, "张三" gives false, "abc123" gives false.
        return hasChinese && hasEnglish // 判断是否同时包含中文和其他字母
    }

    // 按中文字符个数和长度截取字符串
    fun formatAndCheckString(input: String): String {
        // Shortens a nickname for the header. More than 10 ideographs cuts to 8 characters.
        // Otherwise, 15 or more characters cuts to 10 for mixed ideograph and letter text, or to
        // 12 for the rest. A "..." is then appended. Shorter input comes back unchanged.
        val containsChinese =
            isMixedString(input) // 检查是否同时包含中文和其他字母
        // 计算中文字符个数
        val chineseCharCount = input.count { it.code in 0x4E00..0x9FFF } // 判断是否是中文字符

        // Example: a name of 12 ideographs has a count over 10 and a length of 12, which is over
        // 8, so it returns the first 8 plus "...".
        return if (chineseCharCount > 10) {
            if (input.length > 8) {
                // 超过8个字符的处理 === 有中文展示8个的规则
                input.substring(0, 8) + "..."
            } else {
                input // 不超过8个字符直接返回原字符串
            }
        } else {
            // Example: "abcdefghijklmnop" has length 16 and no ideographs, so it is not mixed and
            // becomes "abcdefghijkl...". "张三abcdefghijklm" has length 15 and is mixed, so it
            // becomes its first 10 characters plus "...".
            if (input.length >= 15) {
                // Text of ideographs plus digits only is not mixed and so takes the 12-character
                // cut.
                if (containsChinese) {
                    // 10个字符的输出规则
                    input.substring(0, 10) + "..."
                } else {
                    // 12个字符的输出规则
                    input.substring(0, 12) + "..."
                }

            } else {
                input // 不超过15个字符直接返回原字符串
            }
        }
    }

    private fun showServiceDialog() {
        servicePhoneDialog = NormalDialog(requireContext())
        servicePhoneDialog?.let {
            it.setCancelable(false)
            it.init(
                "010-55501234",
                "关闭",
                "复制",
                2,
                object : NormalDialog.DialogOnClickListener {
                    override fun sureOnclick(dialog: NormalDialog) {
                        //获取剪贴板管理器：
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // 创建普通字符型ClipData
                        val mClipData = ClipData.newPlainText("text", "010-55501234")
                        // 将ClipData内容放到系统剪贴板里。
                        clipboard.setPrimaryClip(mClipData)
                        ToastUtil.showToast("已复制")
                        dialog.dismiss()
                    }

                    override fun cancelOnclick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }

                    override fun onDismiss() {}
                }, 0.3f
            ).show()
        }
    }

    /**
     * Most branches check IS_LOGIN_3 first and open LoginActivity when it is unset. The "learn
     * more" and "member rights" tiles open without a login check.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.scan_tv -> {  //扫码
                // Scanning needs a login because the scan result is compared with or bound to the
                // logged-in account.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    // Asks the PackageManager whether the named package holds CAMERA, rather than
                    // using a runtime permission check on the context.
                    val permission: Int = this.requireContext().packageManager
                        .checkPermission(
                            "android.permission.CAMERA",
                            "com.lorreto.newfuxiyun"
                        )
                    // Request code 1 is the value onActivityResult matches to handle the scan
                    // result.
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        //跳转扫描页面
                        startActivityForResult(
                            Intent(context, MyCaptureActivity::class.java),
                            1
                        )
                    } else {
                        //权限申请
                        PermissionUtils.getInstance().hasPermission(
                            requireActivity(),
                            arrayOf(Manifest.permission.CAMERA),
                            1002,
                            resources.getString(R.string.takePhoto),
                            object : PermissionUtils.PermissionDone {
                                override fun HasPermission() {

                                }

                                override fun cancle() {
                                }
                            }
                        )

                    }
                } else {
                    startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            // The order, wallet, asset and sub-account tiles follow the same pattern: logged in,
            // open the target screen; otherwise open login.
            R.id.data_order_rl -> { //用户形象定制订单
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(activity, DataOrderActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.product_order_rl -> {  //数字人订单
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(activity, ProductOrderActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.bind_account_rl -> {  //管理子账号
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, ManageSubAccountActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.my_wallet -> {  //钱包
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, MyWalletActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.data_product_ll -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, AssetDatabaseActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            // Income does not open directly; getIsShopOpen first checks whether a shop exists and
            // passes that to MygetActivity.
            R.id.my_get -> { //我的收益
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    getIsShopOpen()
                } else {
                    startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            // Informational tiles below open without the login check used elsewhere.
            R.id.understand_more_ll -> { //了解更多里的跳转三个
                startActivity(
                    Intent(
                        context,
                        LearnMoreActivity::class.java
                    )
                )
            }

            R.id.http_content_ll -> { //会员权益
                startActivity(
                    Intent(
                        context,
                        HttpContentListActivity::class.java
                    )
                )
            }

            // Settings is launched through the nullable context. If the fragment is detached,
            // context is null and the tap does nothing.
            R.id.account_manage_tv -> {
                // 设置
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    val intent = Intent(context, SettingActivity::class.java)
                    // Uses context?.startActivity instead of the fragment's startActivity, unlike
                    // the other branches.
                    context?.startActivity(intent)
                } else {
                    startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            // The voucher tile and the trial-fund balance tile open the same Card36Activity
            // screen.
            R.id.pay_quan_rl, R.id.cunzheng_balance_rl -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, Card36Activity::class.java))
                } else {
                    startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            // Opens Vip36Activity only after getRenZhengStatus answers; the "ren" extra carries
            // whether the certification audit passed.
            R.id.order_vip_service -> {  //查看实名认证
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    getRenZhengStatus()
                } else {
                    startActivity(
                        Intent(
                            context,
                            LoginActivity::class.java
                        )
                    )
                }
            }

            // This branch only shows a short toast; it navigates nowhere.
            R.id.my_service -> {  //服务
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    try {
                        Toast.makeText(activity, "尽情期待", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
        }
    }

    /**
     * JSON text built in bindPCFuxiyun and sent to the desktop by sendMorescreenMessage. It is
     * kept as a field rather than a local.
     */
    private var bindSuccessMsgBody: String = ""
    /**
     * Fetches storage used by the account, sets the total quota from the account type, and maps
     * usage to the seek bar, its drawable and icon, and the "used" label.
     */
    private fun selectSizeByAccountId() {

        // The IS_SUB_ACCOUNT and USER_CER_TYPE flags read below come from SpUtils as they stand
        // when onNext runs.
        Api.getApiService()
            .selectSizeByAccountId(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}

                override fun onNext(t: NormalBean) {
                    Log.e(TAG, "查询用户上传文件大小 " + Gson().toJson(t))
                    try {
                        if (t.resultCode == "00000000") {
                            // An empty data string skips all updates. toInt on a non-numeric value
                            // throws and is caught below.
                            if (t.data.length > 0) {
                                userUsedSize = t.data
                                // A zero size returns before any view update, so the bar and
                                // labels keep what they last showed. For a fresh login that is the
                                // reset state set by onResume.
                                if (userUsedSize!!.toInt() == 0) {
                                    return
                                }

                                // Parsed once here for the percentage; the labels below parse
                                // userUsedSize again.
                                val userSize = userUsedSize!!.toInt()
                                Log.e(TAG, "IS_SUB_ACCOUNT " + SpUtils.getInstance().getString("IS_SUB_ACCOUNT", ""))
                                // Sub-accounts, and accounts whose stored certification type is
                                // "1", get 50G (51200 MB); all others get 5G (5120 MB). The
                                // sub-account check is made first.
                                if (SpUtils.getInstance().getString("IS_SUB_ACCOUNT", "") == "1") {
                                    all = 50 * 1024
                                    requireView().findViewById<TextView>(R.id.all_space).text = "总容量 50G"
                                } else if (SpUtils.getInstance()
                                        .getString("USER_CER_TYPE", "") == "1"
                                ) {
                                    all = 50 * 1024
                                    requireView().findViewById<TextView>(R.id.all_space).text = "总容量 50G"
                                } else {
                                    // Stored "0" (personal) or an empty certification type both
                                    // land here with the 5G quota.
                                    all = 5 * 1024
                                    requireView().findViewById<TextView>(R.id.all_space).text = "总容量 5G"
                                }

                                // The percentage is truncated by toInt. For example, 4000 MB of
                                // 5120 is 78.125%, which gives 78.
                                val progressPercentage =
                                    (calculateProgressPercentage(userSize, all)).toInt()
                                Log.e(
                                    TAG,
                                    "已使用百分比 ${calculateProgressPercentage(userSize, all)}"
                                )
                                //超过百分之70
                                if (progressPercentage > 70) {
                                    // Above 70%, the label always shows whole gigabytes by integer
                                    // division (4000 / 1024 gives "已使用 3G"), and the bar switches
                                    // to the full-warning drawable and icon.
                                    requireView().findViewById<TextView>(R.id.used_buff).text =
                                        "已使用 ${userUsedSize!!.toInt() / 1024}G"

                                    requireView().findViewById<SeekBar>(R.id.my_seekbar).progress =
                                        progressPercentage
                                    requireView().findViewById<SeekBar>(R.id.my_seekbar)
                                        .setProgressDrawable(
                                            requireContext().getResources()
                                                .getDrawable(R.drawable.progress_background_tint_all_list)
                                        )

                                    requireView().findViewById<ImageView>(R.id.used_buff_image).backgroundResource =
                                        R.mipmap.icon_use_all_size

                                } else {
                                    // At 70% or below, values under 1024 show in MB and larger
                                    // ones in whole G. For example, 3000 MB shows "2G".
                                    if (userSize >= 1024) {
                                        requireView().findViewById<TextView>(R.id.used_buff).text =
                                            "已使用 ${userUsedSize!!.toInt() / 1024}G"
                                    } else {
                                        requireView().findViewById<TextView>(R.id.used_buff).text =
                                            "已使用 ${userUsedSize!!.toInt()}MB"
                                    }

                                    // Any nonzero usage gets at least 1% of the bar. For example,
                                    // 100 MB of 51200 is about 0.19%, which truncates to 0, so the
                                    // bar is raised to 1 to stay visible.
                                    if (progressPercentage <= 1) {
                                        requireView().findViewById<SeekBar>(R.id.my_seekbar).progress = 1
                                    } else {
                                        requireView().findViewById<SeekBar>(R.id.my_seekbar).progress =
                                            progressPercentage
                                    }

                                    // Restores the normal drawable and icon, so a bar that was
                                    // once over 70% returns to normal when usage drops.
                                    requireView().findViewById<SeekBar>(R.id.my_seekbar)
                                        .setProgressDrawable(
                                            requireContext().getResources()
                                                .getDrawable(R.drawable.progress_background_tint_list)
                                        )

                                    requireView().findViewById<ImageView>(R.id.used_buff_image).backgroundResource =
                                        R.mipmap.icon_use_size

                                }

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Errors only log; the bar keeps its current state.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "查询用户上传文件大小 onError " + e.message)
                    if (e is HttpException) {
                        //得到错误信息
                        val body = e.response()?.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Set when the fragment becomes visible through onHiddenChanged(false) and cleared on the next
     * hide. Only a hide preceded by such a show sends a usage report.
     */
    private var isStartInsertMine = false

    /**
     * Sends the visible time window (start and end in milliseconds) under the label "我的". A
     * success code is only logged, and failure is ignored.
     */
    private fun opusModelInfoInsert(startTime: Long, currentTimeMillis: Long) {
        HttpUtils.opusModelInfoInsert(startTime, currentTimeMillis, "我的")
        { isSuccessfully, result ->
            if (isSuccessfully) {
                val normalBean = Gson().fromJson(result, NormalBean::class.java)
                if (normalBean.resultCode == "00000000") {
                    Log.i("流量数据收集", "我的")
                }
            }
        }
    }


    /**
     * onHiddenChanged fires when the fragment is shown or hidden with FragmentTransaction show and
     * hide, not on every pause, so it times tab switches.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hide, a report is sent only if a visible period was opened and the XIEYI_OK flag is
        // set. The flag is cleared either way, so one period is never reported twice.
        if (hidden) {
            // fragment从显示到隐藏时调用
            if (isStartInsertMine) {
                if (SpUtils.getInstance().getBoolean("XIEYI_OK")) {
                    //上传流量数据
                    val endTime = System.currentTimeMillis()
                    // Example: shown at 10_000 ms and hidden at 25_000 ms, this reports the window
                    // 10_000 to 25_000, a 15-second view.
                    opusModelInfoInsert(startTime, endTime)
                }
                isStartInsertMine = false
            }

        } else {
            // Opens a new visible period and restarts the clock so the next hide measures only
            // this showing.
            isStartInsertMine = true
            startTime = System.currentTimeMillis()
            // fragment从隐藏到显示时调用
        }

    }

    /**
     * Sets the identity badge and related views. It also decides whether getIsLian runs, since
     * membership is only checked for non-institution accounts.
     */
    private fun getCerStatus() {
        // A stored sub-account flag of "1" short-circuits to the institution badge with no request
        // and no membership query.
        if (SpUtils.getInstance().getString("IS_SUB_ACCOUNT", "") == "1") {
            requireView().findViewById<RelativeLayout>(R.id.rl_vip).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_user_cerType).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_user_cerType).text = "机构"
        } else {
            // The certification status is asked for by username, the stored login account.
            val bodyParams = HashMap<String, String>()
            bodyParams["username"] =
                SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
            HttpUtils.getRequestData4postAndNoToast(
                "account/t-personal-user-cer/v1/status",
                bodyParams
            ) { isSuccessfully, result ->
                Logger.i("查询身份认证" + result)
                try {
                    if (isSuccessfully) {
                        val renZhengBean = Gson().fromJson(result, RenZhengBean::class.java)
                        // Only a success code shows the badge. Every failure path below hides it
                        // and still calls getIsLian, so membership is checked for any user not
                        // confirmed as an institution.
                        if (renZhengBean.resultCode == "00000000") {
                            requireView().findViewById<TextView>(R.id.tv_user_cerType).visibility =
                                View.VISIBLE
                            if (renZhengBean.data != null) {
                                if (renZhengBean.data.cerType != null) {
                                    // Saved for selectSizeByAccountId, which treats "1" as the 50G
                                    // tier.
                                    SpUtils.getInstance().put("USER_CER_TYPE", renZhengBean.data.cerType)
                                    // "0" means personal: 5G label, sub-account management hidden,
                                    // and the membership check follows.
                                    if (renZhengBean.data.cerType == "0") {
                                        requireView().findViewById<TextView>(R.id.tv_user_cerType).text =
                                            "个人"
                                        requireView().findViewById<TextView>(R.id.all_space).text =
                                            "总容量 5G"
                                        requireView().findViewById<RelativeLayout>(R.id.bind_account_rl).visibility =
                                            View.GONE
                                        //个人认证
                                        getIsLian()
                                    } else {
                                        // Any certification type other than "0" is treated as an
                                        // institution. It gets the 50G label and the sub-account
                                        // management row, and getIsLian is not called.
                                        requireView().findViewById<TextView>(R.id.tv_user_cerType).text =
                                            "机构"
                                        requireView().findViewById<TextView>(R.id.all_space).text =
                                            "总容量 50G"
                                        requireView().findViewById<RelativeLayout>(R.id.bind_account_rl).visibility =
                                            View.VISIBLE
                                    }
                                } else {
                                    // A null type or null data gives no badge, and the membership
                                    // check still runs.
                                    requireView().findViewById<TextView>(R.id.tv_user_cerType).visibility =
                                        View.GONE
                                    getIsLian()
                                }
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_user_cerType).visibility =
                                    View.GONE
                                getIsLian()
                            }

                        } else {
                            requireView().findViewById<TextView>(R.id.tv_user_cerType).visibility =
                                View.GONE
                            getIsLian()
                        }

                    } else {
                        // Network failure is handled like an uncertified user.
                        requireView().findViewById<TextView>(R.id.tv_user_cerType).visibility = View.GONE
                        getIsLian()
                    }
                } catch (e: Exception) {
                    Logger.i("查询身份认证" + e.message)
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Created at field initialisation on the main thread, so it uses the main looper; the Glide
     * load below runs on the UI thread. Only what = 1000 is handled.
     */
    var handler: Handler = Handler { msg ->
        if (msg.what == 1000) {
            // obj is the avatar URL string posted from getUserInfo.
            val userAvartar = msg.obj
            // Both caches are disabled so a changed avatar at the same URL is fetched again. On
            // load failure the default image is shown.
            Glide.with(App.getAppContext())
                .load(userAvartar)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做硬盘缓存
                .skipMemoryCache(true)//取消内存缓存
                .circleCrop()
                .error(R.mipmap.icon_default_img)
                .into(requireView().findViewById(R.id.iv_user_avatar))
        }
        // Returning false tells Handler the callback did not consume the message, so Handler's own
        // handleMessage also runs.
        false
    }


    /**
     * 启动相机扫一扫去识别:
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with RESULT_OK is handled. A cancelled scan or other codes do
        // nothing beyond the superclass call.
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK with request code 1 is expected to carry data; the !! below assumes it is
        // present.
        if (resultCode == Activity.RESULT_OK) { //RESULT_OK = -1
            when (requestCode) {
                // SCAN_RESULT is read from the intent extra of the same name that the scan screen
                // returns.
                1 -> {
                    //处理扫描结果
                    val SCAN_RESULT: String? = data!!.getStringExtra("SCAN_RESULT")

                    // All parameters are pulled from the one scanned string's query part. Any
                    // missing one comes back null.
                    Log.e("绑定PC", "扫码返回结果" + SCAN_RESULT)
                    //取数据
                    val smart = readValueFromUrlStrByParamName(SCAN_RESULT, "smart")

                    val vcode = readValueFromUrlStrByParamName(SCAN_RESULT, "vcode")
                    val person = readValueFromUrlStrByParamName(SCAN_RESULT, "person")
                    val cerType = readValueFromUrlStrByParamName(SCAN_RESULT, "cerType")
                    val personName = readValueFromUrlStrByParamName(SCAN_RESULT, "personName")
                    val cellphone = readValueFromUrlStrByParamName(SCAN_RESULT, "cellphone")
                    val idCard = readValueFromUrlStrByParamName(SCAN_RESULT, "idCard")

                    // Priority: both smart and vcode present means a desktop binding. Otherwise
                    // all five identity parameters present means the face flow. Anything else is
                    // treated as an external link.
                    if (smart.isNullOrEmpty() || vcode.isNullOrEmpty()) {
                        // Example: "a?person=p&cerType=0&personName=n&cellphone=c&idCard=i" has no
                        // smart or vcode but all five identity fields, so it takes the face
                        // branch.
                        if (!(person.isNullOrEmpty() || cerType.isNullOrEmpty() || personName.isNullOrEmpty()
                                    || cellphone.isNullOrEmpty() || idCard.isNullOrEmpty())) {
                            // The face flow continues only when the scanned cellphone equals the
                            // stored login account; a different value shows a mismatch toast and
                            // stops.
                            if (SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "") != cellphone) {
                                ToastUtils.showCustomToast(requireActivity(), "手机端和PC端登录账号不一致")
                            } else {
                                // FaceHomeActivity receives the full scanned string, not the
                                // parsed fields.
                                val intent = Intent(context, FaceHomeActivity::class.java)
                                intent.putExtra("url", SCAN_RESULT)
                                startActivity(intent)
                            }
                        } else {
                            // Any scan without the binding pair or the full identity set,
                            // including plain text, is opened by WebLinkActivity as a link.
                            ToastUtils.showCustomToast(requireActivity(), "即将跳转第三方链接")
                            val intent = Intent(context, WebLinkActivity::class.java)
                            intent.putExtra("webLink_url", SCAN_RESULT)
                            startActivity(intent)
                        }
                    } else {
                        // smart and vcode are non-empty here, so Kotlin smart-casts them to String
                        // for the call.
                        bindPCFuxiyun(smart, vcode)
                        Log.e("绑定PC", "smart$smart")
                        Log.e("绑定PC", "vcode$vcode")
                    }
                }
            }
        }
    }

    /**
     * Reached only from getIsShopOpen2 once a shop is confirmed. Shows the account's total income
     * from the income overview. Failure or a parse error shows "0".
     */
    private fun getData() {
        HttpUtils.getRequestData4get(
            "trade/myIncome/incomeOverview?accountId=" + SpUtils.getInstance().getString(
                "LOGIN_PHONE_NUMBER_3", ""
            ),
        ) { success, result ->
            Log.i("TTTA", "获取收益总览:$result")
            try {
                if (success) {
                    // The value is shown as returned, converted with string concatenation and with
                    // no price formatting.
                    val incomeBean = Gson().fromJson(result, IncomeBean::class.java)
                    requireView().findViewById<TextView>(R.id.account_get_tv).text = "" + incomeBean.data.totalIncome
                } else {
                    requireView().findViewById<TextView>(R.id.account_get_tv).text = "0"
                }
            } catch (e: Exception) {
                // A null data field or bad JSON lands here and resets the label to "0".
                e.printStackTrace()
                requireView().findViewById<TextView>(R.id.account_get_tv).text = "0"
            }
        }
    }


    /**
     * Returns the first value for paramName in a URL or bare query string, or null when the string
     * is null, empty or lacks the parameter. No percent-decoding is done.
     */
    private fun readValueFromUrlStrByParamName(
        url: String?,
        paramName: String?
    ): String? {
        // Null or empty input falls through to the final null.
        if (url != null && url.length > 0) {
            var valStr: String
            // Only the text after the first "?" is searched. Without a "?" the whole string is
            // treated as the query, so "smart=ab&vcode=12" also parses.
            var tempIndex = url.indexOf("?")
            valStr = if (tempIndex >= 0) {
                url.substring(tempIndex + "?".length)
            } else {
                url
            }
            // Splitting on "&" with trailing empty pieces dropped; a fragment after "#" stays
            // attached to the last value.
            val parray =
                valStr.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray() //分割出各个参数的整体字符串
            var pvalue: String
            // The prefix includes "=", so looking for "smart" does not match a parameter named
            // "smartx".
            val prefixstr = "$paramName="

            for (p in parray) { //遍历出目标参数值，并退出
                // Requiring the prefix at index 0 stops "xsmart=1" from matching "smart". The
                // first matching piece wins, so duplicate names return the earliest.
                tempIndex = p.indexOf(prefixstr)
                if (tempIndex == 0) {
                    // Everything after the first "=" is returned. For example, "vcode=a=b" gives
                    // "a=b", and "smart=" gives an empty string.
                    pvalue = p.substring(prefixstr.length)
                    return pvalue
                }
            }
        }
        return null
    }

    /**
     * @description:扫码登录接口封装
     */
    private fun bindPCFuxiyun(smart: String, vcode: String) {

        // First call of the desktop login chain. It binds the scanned smart and vcode pair through
        // OkGoHttpUtils with the "binding" action. On a success code it builds the message body
        // and passes the accessToken from the bind response on to sendMorescreenMessage. Either
        // failure ends with a toast.
        OkGoHttpUtils.bindPCFuxiyun(
            App.getAppContext(),
            "binding",
            smart,
            vcode
        ) { success: Boolean, statusCode: Long, returnResult: String ->
            Log.e("绑定PC", "绑定PC: $returnResult")
            // The body is parsed before success is checked, so it is parsed on both outcomes.
            val bindMoreBean = Gson().fromJson(returnResult, BindMoreBean::class.java)
            if (success) {
                // resultCode.equals is a null-safe Kotlin call here, so a null code is just
                // unequal.
                if (bindMoreBean.resultCode.equals("00000000")) {
                    // Clears the stored sub-account flag. getCerStatus and selectSizeByAccountId
                    // read it, so after a binding they no longer take their sub-account paths.
                    SpUtils.getInstance().put("IS_SUB_ACCOUNT", "")
                    if (Unit.equals("1")) {
                        bindSuccessMsgBody = """
                                        {
                                        "userid": "${
                            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
                        }",
                                        "token": "${SpUtils.getInstance().getString("LOGIN_TOKIN_3", "")}"
                                        }
                                        """.trimIndent()
                    } else {
                        bindSuccessMsgBody = """
                                        {
                                        "masterCellphone": "${
                            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
                        }",
                                        "userid": "${
                            SpUtils.getInstance()
                                .getString("LOGIN_USER_PHONE_NUMBER", "")
                        }",
                                        "token": "${SpUtils.getInstance().getString("LOGIN_TOKIN_3", "")}"
                                        }
                                        """.trimIndent()
                    }

                    // The token from the bind response authorises the follow-up message; the body
                    // carries the stored account and login token.
                    sendMorescreenMessage(bindSuccessMsgBody, smart, vcode, bindMoreBean.data.accessToken)
                } else {
                    // The server answered but with a non-success code.
                    ToastUtils.showCustomToast(requireActivity(), "登录失败")
                }
            } else {
                // The request itself failed, as opposed to returning a non-success code.
                ToastUtils.showCustomToast(requireActivity(), "登录失败：不在服务范围内！！！")
            }
        }
    }

    /**
     * @description:发送指令消息消息
     */
    private fun sendMorescreenMessage(msgBody: String, smart: String, vcode: String, token: String?) {
        // Second step of the desktop login. Sends the JSON body to the session named by smart and
        // vcode, and shows "登录成功" only when the response has the success code.
        OkGoHttpUtils.sendLoginPCMessage(
            App.getAppContext(),
            msgBody,
            smart,
            vcode,
            token
        ) { success: Boolean, statusCode: Long, returnResult: String? ->
            Log.e("绑定PC", "发送指令消息: $returnResult")
            // The response is parsed only on success. A null or non-JSON body still reaches Gson
            // here.
            if (success) {
                val bindMoreBean = Gson().fromJson(returnResult, BindMoreBean::class.java)
                if (bindMoreBean.resultCode.equals("00000000")) {
                    ToastUtils.showCustomToast(requireActivity(), "登录成功")
                } else {
                    ToastUtils.showCustomToast(requireActivity(), "登录失败")
                }
            } else {
                ToastUtils.showCustomToast(requireActivity(), "登录失败")
            }
        }
    }

    //认证状态
    private fun getRenZhengStatus() {
        //请求参数:
        val bodyParams = HashMap<String, String>()
        // Looks up the certification audit for the stored account and always opens Vip36Activity.
        // The "ren" extra is true only when auditStatus is 1.
        bodyParams["username"] =
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        Log.e(TAG, "获取认证状态 bodyParams: " + Gson().toJson(bodyParams))
        // The map is sent as a JSON request body, not form fields, through the project's network
        // HttpUtils helper.
        Api.getApiService()
            .getRenZhengStatus(com.lorreto.newfuxiyun.network.HttpUtils.toRequestBody(Gson().toJson(bodyParams)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RenZhengBean?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}

                override fun onNext(renZhengBean: RenZhengBean) {
                    Log.e(TAG, "获取认证状态: " + Gson().toJson(renZhengBean))
                    try {
                        // Every path except auditStatus == 1 passes false. That covers a
                        // non-success code, null auditStatus and any other status.
                        if (renZhengBean.resultCode == "00000000") {
                            if (renZhengBean.data.auditStatus != null) {
                                // Example: auditStatus 1 opens the screen with ren = true. A
                                // status of 0 or 2 opens it with ren = false.
                                if (renZhengBean.data.auditStatus == 1) {
                                    //审核通过
                                    val intent = Intent(context, Vip36Activity::class.java)
                                    intent.putExtra("ren", true)
                                    startActivity(intent)
                                } else {
                                    //未通过
                                    val intent = Intent(context, Vip36Activity::class.java)
                                    intent.putExtra("ren", false)
                                    startActivity(intent)
                                }
                            } else {
                                //未提交认证
                                val intent = Intent(context, Vip36Activity::class.java)
                                intent.putExtra("ren", false)
                                startActivity(intent)
                            }
                        } else {
                            //未提交认证
                            val intent = Intent(context, Vip36Activity::class.java)
                            intent.putExtra("ren", false)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // On error nothing opens, so the tap appears to do nothing.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }
            })
    }

    /**
     * Returns usage as a percentage in 0..100 for usage within quota, and above 100 when usage
     * exceeds it. A zero total returns 0.0 instead of dividing by zero.
     */
    fun calculateProgressPercentage(used: Int, total: Int): Double {
        // Example: used 2560, total 5120 gives 50.0; used 6000, total 5120 gives about 117.2,
        // which still takes the over-70 branch.
        return if (total == 0) 0.0 else (used.toDouble() / total.toDouble() * 100)
    }

    override fun onFetchSellectJiFenResult(result: IntegralBean) {}

    /**
     * 显示资源图片的pop
     */
    private fun showResourcePop(img: String) {
        // Opens the avatar in a full-screen zoomable popup with a close button. Called from the
        // header tap once an avatar URL is known.
        val layout = View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)

        val ivClose = layout.findViewById<RelativeLayout>(R.id.ll_close)
        val bluedImg = layout.findViewById<PhotoView>(R.id.image)
        // PhotoView zoom gestures are off until enable() is called.
        bluedImg.enable()
        // SIZE_ORIGINAL keeps the image at its source resolution so zooming stays sharp.
        // RoundedCorners(1) rounds by only one pixel.
        Glide.with(this)
            .load(img)
            .transform(RoundedCorners(1))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//原来大小
            .centerCrop()
            .into(bluedImg)

        // The last argument makes the popup focusable, so it takes input and the back key can
        // dismiss it.
        val popupWindow =
            PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        // A background drawable is set on the popup; the white fill is shown behind the image.
        val dw = ColorDrawable(Color.WHITE)
        popupWindow.setBackgroundDrawable(dw)

        ivClose.setOnClickListener {
            popupWindow.dismiss()
        }

        // A separate layout is inflated only to supply a view for showAtLocation, which uses the
        // view's window token.
        val mResourcesView = layoutInflater.inflate(R.layout.activity_assets_details, null)
        // The popup is placed at the window centre with no offset; with MATCH_PARENT it covers the
        // screen.
        popupWindow.showAtLocation(mResourcesView, Gravity.CENTER, 0, 0)

    }

}
