/*
 * Shows the personal-center screen and keeps it in step with the stored login flag "IS_LOGIN_3".
 * Each resume either fires three requests for a logged-in user (profile, the IS_LIAN check and
 * used storage) or resets every field and view to logged-out defaults. Row clicks go through
 * onClick to other activities, and most rows send a logged-out user to LoginActivity instead. The
 * scan row chains camera capture, then onActivityResult, then a bind request and finally a login
 * message that carries the returned access token. Show/hide transitions time how long the screen
 * is visible and report that span.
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
import com.lorreto.newfuxiyun.ui.my.activity.AssetDatabaseActivity
import com.lorreto.newfuxiyun.ui.my.activity.CardActivity
import com.lorreto.newfuxiyun.ui.my.activity.DataOrderActivity
import com.lorreto.newfuxiyun.ui.my.activity.HttpContentListActivity
import com.lorreto.newfuxiyun.ui.my.activity.LearnMoreActivity
import com.lorreto.newfuxiyun.ui.my.activity.MyCaptureActivity
import com.lorreto.newfuxiyun.ui.my.activity.MyWalletActivity
import com.lorreto.newfuxiyun.ui.my.activity.ProductOrderActivity
import com.lorreto.newfuxiyun.ui.my.activity.SettingActivity
import com.lorreto.newfuxiyun.ui.my.activity.USNActivity
import com.lorreto.newfuxiyun.ui.my.activity.Vip36Activity
import com.lorreto.newfuxiyun.ui.resources.activity.CopyRightApplyActivity
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.utils.Constants
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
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

import retrofit2.HttpException

/**
 * The fragment is its own MyView (createView returns this) and its own click listener, so the
 * presenter's callbacks and every row click land in this class.
 */
class MyFragment() : BaseFragment<MyView, MyPresenter>(), MyView, View.OnClickListener {


    private val TAG: String = "个人中心"

    /**
     * Holds the profile from the last successful user-info reply. It is cleared when a resume
     * finds the user logged out.
     */
    private var userInfoData: UserInfoBean.DataBean? = null;
    /**
     * Raw used-storage text from the server, in MB going by calculateProgressPercentage's units.
     * Each use parses it again with toInt. It is set to null on a logged-out resume.
     */
    private var userUsedSize: String? = "";
    /**
     * Avatar URL, changed only when a profile reply has a non-null imgUrl. Because it starts
     * empty, tapping the header before any avatar arrives shows the failure toast instead of the
     * popup.
     */
    private var userHeaderImg: String? = ""
    /**
     * Armed and disarmed by onHiddenChanged, so a usage report is sent only on a hide that follows
     * an arming call.
     */
    private var isStartInsertMine = false
    /**
     * Start of the currently timed visible period. It is set in initView and again every time the
     * fragment becomes shown.
     */
    private var startTime: Long? = 0
    /**
     * Keeps the dialog built by showServiceDialog, which is replaced on each call.
     */
    var servicePhoneDialog: NormalDialog? = null
    var ss = 0.0

    companion object {
        /**
         * 在此我们使用了 volatile，
         * 因为 Volatile 的主要作用就是保证指令不会被重排，
         * 还有就是每次使用 Volatile 修饰过的变量都会从主内存中拿，
         * 这样的就保证了 DCL 的有效性。
         */
        @Volatile
        private var instance: MyFragment? = null

        /**
         * Once the first call has created the fragment, every later call returns that same object.
         * The public constructor still allows separate instances to be made elsewhere.
         */
        fun getInstance(): MyFragment {
            if (instance == null) {
                synchronized(this) {     //保证异步处理安全操作
                    if (instance == null) {                   //双重检查是否为 null
                        instance = MyFragment()             //最终赋值 到instance
                    }
                }
            }
            // No code in this class ever resets instance to null, so after the block the non-null
            // assertion holds.
            return instance!!
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_my_new
    }

    override fun initView(view: View) {
        startTime = System.currentTimeMillis()
        // Disabling the SeekBar turns it into a read-only usage gauge: only selectSizeByAccountId
        // and onResume move its progress.
        requireView().findViewById<SeekBar>(R.id.my_seekbar).isEnabled = false
    }

    /**
     * Publishes the installed versionName through Constants.APK_CURRENT_VERSION for other code,
     * and also shows it in the version label.
     */
    override fun initData() {
        Constant.Log_First = "个人中心"
        val packageInfo = requireActivity().packageManager.getPackageInfo(
            requireActivity().packageName, 0
        )
        Constants.APK_CURRENT_VERSION = packageInfo.versionName
        Log.e("MyFragment", "APK_CURRENT_VERSION  " + packageInfo.versionName)
        requireView().findViewById<TextView>(R.id.tv_version_info).text = "当前版本信息：V" + packageInfo.versionName
    }

    /**
     * Message 1000 carries the avatar URL posted by getUserInfo's onNext. Returning false leaves
     * the message unconsumed, so the Handler's own handleMessage also runs.
     */
    var handler: Handler = Handler { msg ->
        when (msg.what) {
            1000 -> {
                var url = msg.obj
                // Disk and memory caching are both turned off, so a new picture served under an
                // unchanged URL is fetched again rather than taken from cache.
                Glide.with(App.appContext).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .circleCrop()
                    .placeholder(R.mipmap.icon_default_img)
                    .into(requireView().findViewById<ImageView>(R.id.iv_user_avatar))
            }
        }
        false
    }

    /**
     * Most rows share onClick and are told apart by view id. The guest link and the user header
     * use their own lambdas.
     */
    override fun initListener() {
        requireView().findViewById<TextView>(R.id.scan_tv).setOnClickListener(this)//扫码（web登录，转码等）
        requireView().findViewById<RelativeLayout>(R.id.data_order_rl)
            .setOnClickListener(this)//数字内容（数据订单）
        requireView().findViewById<RelativeLayout>(R.id.product_order_rl)
            .setOnClickListener(this)//实物商品订单
        requireView().findViewById<RelativeLayout>(R.id.my_wallet)
            .setOnClickListener(this)//我的钱包


        requireView().findViewById<RelativeLayout>(R.id.data_product_ll)
            .setOnClickListener(this)//资产库
        requireView().findViewById<TextView>(R.id.account_manage_tv)
            .setOnClickListener(this)//账号管理（设置）
        requireView().findViewById<RelativeLayout>(R.id.understand_more_ll)
            .setOnClickListener(this)//了解更多（详情介绍）
        requireView().findViewById<RelativeLayout>(R.id.http_content_ll)
            .setOnClickListener(this)//我的内容（网络回放）
        requireView().findViewById<RelativeLayout>(R.id.pay_quan_rl)
            .setOnClickListener(this)//支付券
        requireView().findViewById<RelativeLayout>(R.id.order_vip_service)
            .setOnClickListener(this)//会员服务
        requireView().findViewById<RelativeLayout>(R.id.my_service)
            .setOnClickListener(this)//生活服务

        requireView().findViewById<TextView>(R.id.go_wxguest).setOnClickListener {
            WXUtil.getWxGuest(activity)
        }

        // A logged-in user sees the avatar full screen, or a failure toast if no URL has arrived
        // yet. A logged-out user is sent to log in.
        requireView().findViewById<LinearLayout>(R.id.tv_user_id_ll)
            .setOnClickListener{
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (userHeaderImg!!.isEmpty()) {
                        ToastUtil.showToast("头像获取失败")
                    } else {
                        showResourcePop(userHeaderImg!!)
                    }
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
    }

    override fun onFetchDataResult(t: String) {
        Log.e("MyFragment", t)
    }

    /**
     * Requests the profile on the IO scheduler and handles the reply on the main thread. The
     * Disposable is not kept, so the reply may arrive after the view has gone.
     */
    private fun getUserInfo() {
        Api.apiService.getUserInfo("fxcloud2.0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserInfoBean> {

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "查看用户资料 onError " + e.message)
                    if (e is HttpException) {
                        // Reading the error body's string can throw IOException, which is why that
                        // read has its own catch.
                        val errorBody = e.response()?.errorBody()
                        try {
                            Log.e(TAG, errorBody?.string() ?: "");
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onNext(t: UserInfoBean) {
                    Log.e(TAG, "查看用户资料 " + Gson().toJson(t))
                    try {
                        // Only the result code "00000000" updates anything. Any other code leaves
                        // the views as they were.
                        if (t.resultCode == "00000000") {
                            userInfoData = t.data;
                            // The avatar URL is saved under "USER_AVATAR" and handed to the
                            // handler as message 1000 rather than loaded here.
                            if (requireView().findViewById<ImageView>(R.id.iv_user_avatar) != null) {
                                if (t.data.imgUrl != null) {
                                    SpUtils.getInstance().put("USER_AVATAR", t.data.imgUrl);
                                    userHeaderImg = t.data.imgUrl
                                    val message = Message()
                                    message.what = 1000
                                    message.obj = userHeaderImg
                                    handler.sendMessage(message)

                                }
                            }
                            // A null nickname or introduction is replaced by an edit prompt, so
                            // stale text from an earlier account does not stay on screen.
                            if (t.data.nickName != null) {
                                requireView().findViewById<TextView>(R.id.tv_user_name).text =
                                    Editable.Factory.getInstance().newEditable(t.data.nickName);
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_user_name).text ="请编辑昵称"
                            }
                            if (t.data.introduction != null) {
                                requireView().findViewById<TextView>(R.id.tv_user_id).text =
                                    Editable.Factory.getInstance().newEditable(t.data.introduction);
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_user_id).text = "请编辑个性签名"
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSubscribe(d: Disposable) {}

            })
    }

    override fun onResume() {
        super.onResume()
        try {
            // The VIP row is hidden first, inside a try so that a missing view cannot abort the
            // resume. The branches below then decide its final state.
            requireView().findViewById<RelativeLayout>(R.id.rl_vip).visibility = View.GONE
        } catch (e: Exception) {

        }
        // The login flag is read on every resume, so logging in or out elsewhere is picked up when
        // the user returns here.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {

            getUserInfo()
            getIsLian()

            // getIsLian is asynchronous, so this reads the IS_LIAN value stored by an earlier
            // check. Its callback sets the row again once the new answer arrives.
            if (SpUtils.getInstance().getBoolean("IS_LIAN")){
                requireView().findViewById<RelativeLayout>(R.id.rl_vip).visibility = View.VISIBLE

            }else{
                requireView().findViewById<RelativeLayout>(R.id.rl_vip).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.account_manage_tv).visibility = View.VISIBLE
            selectSizeByAccountId();
        } else {
            // On logout the cached profile and size are dropped, and the avatar, bar, labels and
            // settings entry return to their defaults.
            if (userInfoData != null) {
                userInfoData = null
            }
            if (userUsedSize != null) {
                userUsedSize = null
            }

            requireView().findViewById<RelativeLayout>(R.id.rl_vip).visibility = View.GONE
            Glide.with(App.appContext).load(R.mipmap.touxiang)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop()
                .into(requireView().findViewById<ImageView>(R.id.iv_user_avatar))
            requireView().findViewById<SeekBar>(R.id.my_seekbar).progress = 0
            requireView().findViewById<TextView>(R.id.used_buff).text =
                "已使用 " + 0 + "G"
            // Clearing the stored phone number means any later request built from
            // "LOGIN_PHONE_NUMBER_3" sends an empty string until the next login stores it again.
            SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "")
            Constants.LOCAL_ACCOUNT_ID = "";
            requireView().findViewById<TextView>(R.id.tv_user_name).text = "用户名";
            requireView().findViewById<TextView>(R.id.tv_user_id).text = "登录/注册";
            requireView().findViewById<TextView>(R.id.account_manage_tv).visibility = View.GONE
        }
    }

    /**
     * A failed request and any non-"00000000" code both store false, so the VIP row shows only
     * after a successful check. Using view?. lets the callback run without error when the view is
     * gone.
     */
    private fun getIsLian(){
        HttpUtils.getRequestData4ChinaUnicomAndNoToast { isOk, result ->
            Log.i("TTTA", "查询是否是联通用户：" + result)
            try {
                if (isOk) {
                    val bean = Gson().fromJson<BaseBean>(result, BaseBean::class.java)
                    if (bean.resultCode == "00000000") {
                        SpUtils.getInstance().put("IS_LIAN", true)
                    } else {
                        SpUtils.getInstance().put("IS_LIAN", false)
                    }
                } else {
                    SpUtils.getInstance().put("IS_LIAN", false)
                }
                view?.findViewById<RelativeLayout>(R.id.rl_vip)?.visibility =
                    if (SpUtils.getInstance().getBoolean("IS_LIAN")) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The presenter is created here and paired with this fragment as its view.
     */
    override fun createPresenter(): MyPresenter {
        return MyPresenter()
    }

    override fun createView(): MyView {
        return this
    }


    /**
     * These presenter results are received but not used on this screen.
     */
    override fun onFetchAllCollectResult(result: AllCollectBean) {

    }

    override fun onFetchSellectJiFenResult(result: IntegralBean) {

    }

    //服务电话弹窗
    private fun showServiceDialog() {
        // Because setCancelable(false) is set, the back key and outside taps do not close the
        // dialog; only its two buttons do. The same number shown in the dialog is copied in
        // sureOnclick.
        servicePhoneDialog = NormalDialog(requireContext())
        servicePhoneDialog!!.setCancelable(false)

        servicePhoneDialog!!.init(
            "000-00000000", "关闭", "复制", 2, object : NormalDialog.DialogOnClickListener {
                // Puts the number on the primary clip as plain text, confirms with a toast and
                // then closes the dialog.
                override fun sureOnclick(dialog: NormalDialog) {
                    //获取剪贴板管理器：
                    val cm =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData = ClipData.newPlainText("text", "000-00000000")
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData)
                    ToastUtil.showToast("已复制")
                    dialog.dismiss()
                }

                override fun cancelOnclick(dialog: NormalDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {

                }

            }, 0.3f
        ).show()
    }


    /**
     * Dispatches on the clicked view's id. Each gated row reads "IS_LOGIN_3" at click time, while
     * understand_more_ll and http_content_ll open without any login check.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.account_manage_tv -> {//账号管理（设置）
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    val intent = Intent(context, SettingActivity::class.java)
                    context?.startActivity(intent)
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }


            // The camera permission is checked through PackageManager for the named package. When
            // it is granted, the capture screen opens with request code 1, which onActivityResult
            // matches. Otherwise PermissionUtils asks with code 1002; both of its callbacks are
            // empty, so after a grant the user must tap again to start scanning.
            R.id.scan_tv -> {//扫码登录(web登录，转码等)
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    //打开二维码扫描界面   //是否有相机权限
                    val packageManager = requireContext().packageManager
                    val permission = packageManager.checkPermission(
                        Manifest.permission.CAMERA,
                        "com.lorreto.newfuxiyun"
                    )
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        val intent = Intent(context, MyCaptureActivity::class.java)
                        startActivityForResult(intent, 1)
                    } else {
                        PermissionUtils.getInstance().hasPermission(requireActivity(),
                            arrayOf(
                                Manifest.permission.CAMERA
                            ),
                            1002,
                            resources.getString(R.string.takePhoto),
                            object : PermissionUtils.PermissionDone {
                                override fun HasPermission() {

                                }

                                override fun cancle() {
                                }
                            })

                    }
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.data_order_rl -> {//数字内容
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(activity, DataOrderActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.product_order_rl -> {//实物订单
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(activity, ProductOrderActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.pay_quan_rl -> {//支付券
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, CardActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.my_wallet -> {//我的钱包
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, MyWalletActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.understand_more_ll -> {//详情介绍
                startActivity(Intent(context, LearnMoreActivity::class.java))
            }

            R.id.data_product_ll -> {//资产库
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, AssetDatabaseActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            R.id.http_content_ll -> {//我的内容（网络回放）
                startActivity(Intent(context, HttpContentListActivity::class.java))
            }

            // Logged-in users only get a toast here, and the try keeps a failing toast from
            // crashing the click.
            R.id.my_service -> {//生活服务（尽情期待）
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

            R.id.order_vip_service -> {//   会员服务
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, Vip36Activity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
        }
    }

    /**
     * Sends the stored phone number and expects the used size in MB as integer text. A reply of
     * "0" leaves the bar exactly as onResume or an earlier reply left it.
     */
    private fun selectSizeByAccountId() {
        Api.apiService.selectSizeByAccountId(
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "查询用户上传文件大小 onError " + e.message)
                    if (e is HttpException) {
                        val errorBody = e.response()?.errorBody()
                        try {
                            Log.e(TAG, errorBody?.string() ?: "");
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onNext(t: NormalBean) {
                    Log.e(TAG, "查询用户上传文件大小 " + Gson().toJson(t))
                    try {
                        if (t.resultCode == "00000000") {
                            // Empty data is skipped. Text that is not an integer makes toInt throw
                            // NumberFormatException, which the outer catch absorbs.
                            if (t.data.length > 0) {
                                userUsedSize = t.data;
                                if ((userUsedSize)!!.toInt() == 0) {
                                } else {
                                    Log.e(
                                        TAG,
                                        "已使用百分比 " + calculateProgressPercentage(
                                            (userUsedSize)!!.toInt(),
                                            5120
                                        )
                                    )
                                    // Usage above 70% of 5120 switches to the full-style bar and
                                    // icon, and the label is given in whole GB by integer
                                    // division. For example, 4000 MB gives 78.125%, progress 78,
                                    // and the label "已使用 3G" because 4000/1024 is 3.
                                    if ((calculateProgressPercentage(
                                            (userUsedSize)!!.toInt(),
                                            5120
                                        )).toInt() > 70) {
                                        requireView().findViewById<TextView>(R.id.used_buff).text =
                                            "已使用 " + userUsedSize!!.toInt() / 1024 + "G"
                                        requireView().findViewById<SeekBar>(R.id.my_seekbar).progress =
                                            (calculateProgressPercentage(
                                                (userUsedSize)!!.toInt(),
                                                5120
                                            )).toInt()
                                        requireView().findViewById<SeekBar>(R.id.my_seekbar)
                                            .progressDrawable =
                                            context!!.resources.getDrawable(R.drawable.progress_background_tint_all_list)
                                        requireView().findViewById<ImageView>(R.id.used_buff_image)
                                            .setBackgroundResource(R.mipmap.icon_use_all_size)
                                    } else {
                                        // Usage at or below 70% is shown in MB. Progress never
                                        // drops under 1, so any nonzero usage stays visible. For
                                        // example, 30 MB gives 0.586%, which toInt makes 0, so
                                        // progress is set to 1; 2000 MB gives 39.06%, so progress
                                        // is 39.
                                        requireView().findViewById<TextView>(R.id.used_buff).text =
                                            "已使用 " + userUsedSize!!.toInt() + "MB"
                                        if ((calculateProgressPercentage(
                                                (userUsedSize)!!.toInt(),
                                                5120
                                            )).toInt() <= 1
                                        ) {
                                            requireView().findViewById<SeekBar>(R.id.my_seekbar).progress =
                                                1
                                        } else {
                                            requireView().findViewById<SeekBar>(R.id.my_seekbar).progress =
                                                (calculateProgressPercentage(
                                                    (userUsedSize)!!.toInt(),
                                                    5120
                                                )).toInt()
                                        }
                                        requireView().findViewById<SeekBar>(R.id.my_seekbar)
                                            .progressDrawable =
                                            context!!.resources.getDrawable(R.drawable.progress_background_tint_list)
                                        requireView().findViewById<ImageView>(R.id.used_buff_image)
                                            .setBackgroundResource(R.mipmap.icon_use_size)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSubscribe(d: Disposable) {}

            })
    }

    /**
     * Reports a visible span as start and end milliseconds under the "我的" label. A success is only
     * logged, and a failure is ignored.
     */
    private fun opusModelInfoInsert(startTime: Long, endTime: Long) {
        HttpUtils.opusModelInfoInsert(
            startTime,
            endTime,
            "我的"
        ) { isOk, result ->
            if (isOk) {
                val bean = Gson().fromJson<NormalBean>(result, NormalBean::class.java)
                if (bean.resultCode == "00000000") {
                    Log.i("流量数据收集", "我的")
                }
            }
        }
    }

    /**
     * Shows the avatar in a full-screen popup. PhotoView's enable() switches on gesture zoom, and
     * Glide loads the image at its original size.
     */
    private fun showResourcePop(img: String) {
        val win_show: View =
            View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)
        val ll_close: RelativeLayout = win_show.findViewById(R.id.ll_close)
        val iv = win_show.findViewById<View>(R.id.image) as PhotoView
        iv.enable()
        // Using Glide.with(this) ties the load to the fragment's lifecycle, so the request is
        // cleared when the fragment is destroyed.
        Glide.with(this)
            .load(img)
            .transform(RoundedCorners(1))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .centerCrop()
            .into(iv)

        // The popup is focusable, so it receives the back key and outside touches. Its white
        // background fills the whole screen behind the image.
        val showDialog = PopupWindow(
            win_show,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )

        val dw = ColorDrawable(Color.WHITE)
        showDialog.setBackgroundDrawable(dw)
        // The close area is the only in-popup control that dismisses it.
        ll_close.setOnClickListener { showDialog.dismiss() }
        // The popup is centered with no offset. A freshly inflated layout is passed as the parent
        // view.
        showDialog.showAtLocation(
            layoutInflater
                .inflate(R.layout.activity_assets_details, null),
            Gravity.CENTER, 0, 0
        )
    }

    /**
     * Trace of the timing: the first call only arms the flag. Later, showing the fragment resets
     * startTime, and hiding it with "XIEYI_OK" set sends startTime-to-now and disarms. The next
     * show re-arms, so each later hide reports again. If "XIEYI_OK" is false at a hide, the flag
     * stays armed and nothing is sent.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            startTime = System.currentTimeMillis()
        }
        if (isStartInsertMine) {
            if (hidden && SpUtils.getInstance().getBoolean("XIEYI_OK")) {

                var endTime = System.currentTimeMillis()
                opusModelInfoInsert(startTime!!, endTime)
                isStartInsertMine = false
            }
        } else {
            isStartInsertMine = true
        }
    }

    private fun getCerStatus() {
        val hashMap = HashMap<String, String>()
        hashMap["username"] =
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        HttpUtils.getRequestData4post("account/t-personal-user-cer/v1/status", hashMap)
        { isOk, result ->
            Logger.i("查询身份认证" + result);
            try {
                if (isOk) {
                    val bean = Gson().fromJson(result, RenZhengBean::class.java)
                    if (bean.resultCode == "00000000") {
                        if (bean.data.code == null || bean.data.code == "" || bean.data.codeStatus != "2"
                        ) {
                            startActivity(Intent(context, USNActivity::class.java))
                        } else {
                            startActivity(Intent(context, CopyRightApplyActivity::class.java))
                        }
                    } else {
                        startActivity(Intent(context, FaceHomeActivity::class.java))
                    }
                } else {
                    startActivity(Intent(context, FaceHomeActivity::class.java))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The account id is appended to the query string as it is, without encoding. The result is
     * parsed whatever isOk says. A non-success code shows the server's message, a success goes on
     * to getCerStatus, and a parse failure or null bean ends in the catch.
     */
    private fun getIsShopOpen() {
        HttpUtils.getRequestData4getAndNoToast("app/dataSup/queryByAccountId/v2?accountId=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")) { isOk, result ->
            Logger.i("查询是否开通店铺总json:" + result);
            try {
                val bean = Gson().fromJson(result, BaseBean::class.java)
                if (bean.resultCode != "00000000") {
                    Toast.makeText(activity, bean.resultMsg, Toast.LENGTH_SHORT).show()
                } else {
                    getCerStatus()//这里做认证的判断
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only a successful return for request code 1 from the scan is handled. The scanned text is
     * split into its smart and vcode parameters, and either may be null if absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val stringExtra = data!!.getStringExtra("SCAN_RESULT")
            Log.e("绑定PC", "扫码返回结果" + stringExtra)
            var smart = readValueFromUrlStrByParamName(stringExtra, "smart")
            var vcode = readValueFromUrlStrByParamName(stringExtra, "vcode")
            Logger.i("smart"+smart)
            Logger.i("vcode"+vcode)
            bindPCFuxiyun(smart, vcode)
        }
    }


    /**
     * Takes the text after the first "?" (or the whole string if there is none), splits it on "&",
     * and returns whatever follows "name=" in the first piece that starts with it. Nothing is
     * URL-decoded. For example, "a?smart=ab&vcode=12" with "vcode" gives "12", and a piece like
     * "xvcode=9" does not match. Null or empty input, or no matching piece, returns null.
     */
    private fun readValueFromUrlStrByParamName(
        urlStr: String?,
        paramName: String
    ): String? {
        if ((urlStr != null) && (urlStr.length > 0)) {
            var str = urlStr
            val i = str.indexOf("?")
            if (i >= 0) str = urlStr.substring(i + 1)

            val arr = str.split("&").toTypedArray()
            val param_begin_key = "$paramName="

            for (item in arr) {
                val tempStr = item
                val inx = tempStr.indexOf(param_begin_key)
                if (inx == 0) return tempStr.substring(param_begin_key.length)
            }
            return null
        } else {
            return null
        }
    }

    /**
     * First step of the PC login. The reply is parsed before isOk is checked. On a success code,
     * the stored phone number and token are sent on together with the accessToken returned here.
     */
    private fun bindPCFuxiyun(smart: String?, vcode: String?) {
        OkGoHttpUtils.bindPCFuxiyun(
            App.appContext,
            "binding",
            smart,
            vcode
        ) { isOk, code, json ->
            // 返回内容含访问令牌，只记录请求结果
            Log.e("绑定PC", "绑定PC: " + isOk)
            var codeScanBean =
                Gson().fromJson(json, BindMoreBean::class.java)
            if (isOk) {
                if (codeScanBean.resultCode.equals("00000000")) {

                    /*手机号userid
                    手机token
                    二维码smart*/
                    sendMorescreenMessage(
                        """
                        {
                        "userid": "${SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")}",
                        "token": "${SpUtils.getInstance().getString("LOGIN_TOKIN_3","")}"
                        }
                        """.trimIndent(),
                        smart, vcode, codeScanBean.data.accessToken
                    )
                } else {
                    ToastUtils.showCustomToast(requireActivity(),"登录失败")

                }
            } else {
                ToastUtils.showCustomToast(requireActivity(),"登录失败：不在服务范围内！！！")

            }
        }
    }

    /**
     * Second step of the PC login: sends the message with smart, vcode and the token from the bind
     * step, then shows success only when the reply code is "00000000".
     */
    private fun sendMorescreenMessage(message: String, smart: String?, vcode: String?, token: String) {

        OkGoHttpUtils.sendLoginPCMessage(
            App.appContext,
            message,
            smart,
            vcode,
            token
        ) { isOk, code, json ->
            Log.e("绑定PC", "发送指令消息: " + json)
            if (isOk) {
                var mMessage = Gson().fromJson(json, BindMoreBean::class.java)
                var msgResult = mMessage.resultCode
                if (msgResult.equals("00000000")) {
                    ToastUtils.showCustomToast(requireActivity(),"登录成功")
                } else {
                    ToastUtils.showCustomToast(requireActivity(),"登录失败")
                }
            } else {
                ToastUtils.showCustomToast(requireActivity(),"登录失败")
            }
        }
    }




    /**
     * 根据已使用容量和总容量计算已用占百分比
     *
     * @param usedSize  已使用容量（单位：MB）
     * @param totalSize 总容量（单位：MB）
     * @return 已使用占百分比
     */
    fun calculateProgressPercentage(usedSize: Int, totalSize: Int): Double {
        // A total of 0 returns 0.0 instead of dividing. The result is not clamped, so for example
        // 2560 of 5120 gives 50.0, while 6000 of 5120 gives about 117.2.
        return if (totalSize == 0) {
            0.0
        } else {
            100 * (usedSize.toDouble() / totalSize)
        }
    }


}
