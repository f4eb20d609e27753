/*
 * Shows and edits the signed-in account's store profile: name, short name, avatar, cover,
 * introduction and customer phone. It also shows the store review, account-opening and
 * certification-fee state, and sends the user on to submit or resubmit. Each resume runs getData,
 * which calls selectByStoreStatus, whose result feeds getPaidOrder(StoreInfoBean). That step
 * either restores a locally saved draft or calls getStoreDataIsDisplayed, which fills the form,
 * refreshes the fee rows through the no-argument getPaidOrder and passes the review and opening
 * codes to changeView. Image picks go through a source dialog, a permission request,
 * PictureSelector and uploadStoreInfoImg, with Handler messages driving the progress dialog, and
 * the returned server paths land in storeAvatar and storeCover. The account id stored under
 * "LOGIN_PHONE_NUMBER_3" keys every request and names the preferences file where getParam keeps
 * the draft JSON.
 */
package com.lorreto.newfuxiyun.ui.store

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.NormalV1ListBean
import com.lorreto.newfuxiyun.bean.StoreInfoBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.resources.activity.AuthenticationActivity
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.view.CustomDialog
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.lorreto.newfuxiyun.widget.GlideEngine
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_store_info.*
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Hashtable
import java.util.HashMap
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Every button registered in initView shares the single onClick below, which dispatches on the
 * view id.
 */
class StoreInfoActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Request code whose activity result is read as a "select_result" list of paths; only the
     * first path is compressed and uploaded.
     */
    private val REQUEST_IMAGE_CODE = 1000
    /**
     * This and the cover code are not request codes but the values held in selectImgContent,
     * telling a finished upload whether it fills the avatar slot or the cover slot.
     */
    private val REQUEST_STORE_AVATAR_CODE = 1001
    private val REQUEST_STORE_COVER_CODE = 1002
    private val TAG = "店铺设置"
    /**
     * Server-relative image paths, either returned by an upload or loaded from the store record or
     * draft; they are sent as storeAvatar and storeBackground and drawn by prefixing the image
     * host.
     */
    private var storeAvatar = ""
    private var storeCover = ""
    /**
     * Set when the avatar or cover button is tapped and read only when an upload succeeds, so the
     * slot filled is the one from the last tap before the response arrives.
     */
    private var selectImgContent = 0
    /**
     * Stays empty until an upload succeeds ("1" avatar, "2" cover); once it is non-empty, neither
     * the server record nor the local draft replaces the images on screen.
     */
    private var imageType = ""
    /**
     * Review code of the store ("0" unreviewed, "1" approved, "2" failed, per the legend in
     * changeView); it picks the confirm and details paths in onClick and is sent as storeStatus.
     */
    private var storeShenheStatus: String? = null
    /**
     * Opening code copied from the store record's accountOpen, one of the values listed in
     * changeView.
     */
    private var UserStatus: String? = null
    /**
     * Replaced by a new dialog on each message 3 and dismissed by message 4, so it only tracks the
     * latest dialog shown.
     */
    private var progressDialog: CustomProgressDialog? = null
    private var cancelAccountDialog: CustomDialog? = null
    /**
     * Last store record received in getStoreDataIsDisplayed; only the accessor reads it.
     */
    private var storeInfoBean: StoreInfoBean.DataBean? = null
    private var isBindWechat: Boolean = false
    private var click = 0
    private var applyDetailsDialog: ApplyDetailsDialog? = null
    /**
     * Last compressed image file produced in onActivityResult before it is uploaded.
     */
    private var file: File? = null
    /**
     * Read from the "commit" extra; when true, changeView shows only the resubmit button wired to
     * updateDataSup, and getStoreDataIsDisplayed unlocks the form whatever the review state.
     */
    private var isCommit: Boolean = false
    /**
     * Read from the "isXu" extra and only forwarded, under the same key, to the confirm screen
     * chosen in getUserType.
     */
    private var isXu: Boolean = false
    fun getTAG(): String {
        return TAG
    }

    fun getSelectImgContent(): Int {
        return selectImgContent
    }

    fun setSelectImgContent(
        selectImgContent: Int
    ) {
        this.selectImgContent = selectImgContent
    }

    fun getStoreCover(): String {
        return storeCover
    }

    fun setStoreCover(
        storeCover: String
    ) {
        this.storeCover = storeCover
    }

    fun getStoreAvatar(): String {
        return storeAvatar
    }

    fun setStoreAvatar(
        storeAvatar: String
    ) {
        this.storeAvatar = storeAvatar
    }

    fun getStoreShenheStatus(): String? {
        return storeShenheStatus
    }

    fun setStoreShenheStatus(
        storeShenheStatus: String?
    ) {
        this.storeShenheStatus = storeShenheStatus
    }

    fun getUserStatus(): String? {
        return UserStatus
    }

    fun setUserStatus(
        UserStatus: String?
    ) {
        this.UserStatus = UserStatus
    }

    fun getStoreInfoBean(): StoreInfoBean.DataBean? {
        return storeInfoBean
    }

    fun setStoreInfoBean(
        storeInfoBean: StoreInfoBean.DataBean?
    ) {
        this.storeInfoBean = storeInfoBean
    }

    fun getImageType(): String {
        return imageType
    }

    fun setImageType(
        imageType: String
    ) {
        this.imageType = imageType
    }

    fun isBindWechat(): Boolean {
        return isBindWechat
    }

    fun setBindWechat(
        bindWechat: Boolean
    ) {
        isBindWechat = bindWechat
    }

    fun isCommit(): Boolean {
        return isCommit
    }

    fun setCommit(commit: Boolean) {
        isCommit = commit
    }

    fun isXu(): Boolean {
        return isXu
    }

    fun setXu(xu: Boolean) {
        isXu = xu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_info)
        isCommit = intent.getBooleanExtra("commit", false)
        isXu = intent.getBooleanExtra("isXu", false)
        try {
            // Pull-to-refresh restarts the load chain and finishes the spinner at once; the
            // chain's callbacks finish it again when their responses arrive, and the try swallows
            // any failure from the refresh view.
            smartRefresh.setOnRefreshListener {
                getData()
                smartRefresh.finishRefresh(true)
            }
        } catch (_: Exception) {
        }
        initView()
    }

    /**
     * Wires the buttons to onClick and starts the animated loading image.
     */
    fun initView() {
        layout_header_back.setOnClickListener(this)
        upload_store_avatar.setOnClickListener(this)
        upload_store_cover.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        shenhe_details.setOnClickListener(this)
        go_pay_rl.setOnClickListener(this)
        tv_header_title.text = "店铺设置"
        rl_qr_and_tip.visibility = View.GONE
        // ll_progress stays visible until getPaidOrder(StoreInfoBean) gets a fee-order response
        // with result code "00000000".
        ll_progress.visibility = View.VISIBLE
        Glide.with(this@StoreInfoActivity).load(R.mipmap.progress_gif)
            .into(loading_img)
    }

    //--开户失败原因
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getUserStatus_2() {
        // The stored account id is the accountId query parameter of the opening-status endpoint,
        // which getUserQr, getData and getData2 also call.
        var weixinCode = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")

        HttpUtils.getRequestData4get("app/dataSup/selectAccountOpen?accountId=$weixinCode") { success: Boolean, result: String? ->
            Log.i("TTTA", "开户状态失败原因：$result")
            if (success) {
                try {
                    val bean = Gson().fromJson(result, ReasonBean::class.java)
                    if (bean.resultCode == "00000000") {
                        // Only the first audit entry's rejectReason is shown; an empty auditDetail
                        // list throws inside the try, the error is printed and no dialog appears.
                        showApplyDetailsDialog(
                            (bean.data.auditDetail[0] as ReasonBean.DataDTO.AuditDetailDTO).rejectReason
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    //--开户状态生成二维码--------------------------------------------------------------------------
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getUserQr() {
        var weixinCode = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")

        // Calls the same opening-status endpoint as getUserStatus_2 but uses signUrl instead,
        // drawing it as a QR code into iv_qrcode.
        HttpUtils.getRequestData4get("app/dataSup/selectAccountOpen?accountId=$weixinCode") { success: Boolean, result: String? ->
            Log.i("TTTA", "开户状态二维码：$result")
            if (success) {
                try {
                    val bean = Gson().fromJson(result, ReasonBean::class.java)
                    if (bean.resultCode == "00000000") {
                        var content = ""
                        content = bean.data.signUrl.toString()

                        // The code is drawn at 400 by 400 pixels with the "H" error-correction
                        // name and a one-module margin, all passed as string hints to
                        // createQRCodeBitmap.
                        val width = 400
                        val height = 400
                        val character_set = "UTF-8"
                        val error_correction_level = "H"
                        val margin = "1"
                        val color_black = 0xff000000.toInt()
                        val color_white = 0xFFFFFFFF.toInt()
                        val qr_image = iv_qrcode
                        var bitmap: Bitmap? = null

                        bitmap = createQRCodeBitmap(
                            content, width, height, character_set,
                            error_correction_level, margin, color_black, color_white, qr_image
                        )
                        // The form is hidden while the QR code is shown, as stage "2" in
                        // changeView also does.
                        storeInfoLL.visibility = View.GONE
                        // The click handler keeps this bitmap; if encoding returned null, the save
                        // button does nothing.
                        tv_tosave.setOnClickListener {
                            if(bitmap != null)
                                saveBitmapToGallery(this, bitmap)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getData() {
        var weixinCode = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // The response is only logged, and selectByStoreStatus runs from the callback whatever the
        // success flag, so the store lookup still happens when this call fails.
        HttpUtils.getRequestData4getAndNoToast("app/dataSup/selectAccountOpen?accountId=$weixinCode") { success: Boolean, result: String? ->
            Log.i("TTTA", "开页先调用一次：$result")
            try {
                selectByStoreStatus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getData2() {
        var weixinCode = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // Refreshes the opening status and reloads the store record only on success;
        // commitStoreInfo calls it after an insert is accepted.
        HttpUtils.getRequestData4get("app/dataSup/selectAccountOpen?accountId=$weixinCode") { success: Boolean, result: String? ->
            Log.i("TTTA", "刷新：$result")
            if (success) {
                try {
                    getStoreDataIsDisplayed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Picks the visible layout from the review code and the opening code. The API 23 requirement
     * matches the step rows' use of Context.getColor(int), and getStoreDataIsDisplayed guards its
     * call with the same version check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun changeView(storeType: String?, userType: String?) {
        //storeType 店铺状态（  0：未审核 1：已审核 2：审核失败）  ---  （店铺可编辑）
        //userType  1：未开户 2：已开户待实名 3：已开户待签约 4.开户失败 5.待预审 6.预审失败 7.待用户签 8.用户开户失败 9.开户成功

        if(isCommit){
            reUp.visibility = View.VISIBLE
            tv_reconfirm.text = "提交"
            tv_reconfirm.setOnClickListener {
                updateDataSup()
            }
            return
        }

        Log.i("TTTA", "店铺状态：$storeType/开户状态:$userType")
        //店铺
        if (storeType == "0") {
            rl_user.visibility = View.VISIBLE
            storeInfoLL.visibility = View.VISIBLE
        } else if (storeType == "2") {//店铺审核失败
            rl_user.visibility = View.GONE
            shenhe_status.visibility = View.VISIBLE
            shenhe_details.visibility = View.VISIBLE
            shenhe_status.setBackgroundResource(R.mipmap.shenhe_failed_bg)
            shenhe_img.setBackgroundResource(R.mipmap.shenhe_failed_icon)
            shenhe_tv.setTextColor(resources.getColor(R.color.tv_red))
            shenhe_tv.text = "店铺审核不通过"
            reUp.visibility = View.VISIBLE
            storeInfoLL.visibility = View.VISIBLE
            tv_reconfirm.setOnClickListener {
                if(isCommit){
                    updateDataSup()
                }else {
                    var intent = Intent(this, AuthenticationActivity::class.java)
                    intent.putExtra("isCommit", true)
                    startActivity(intent)
                    finish()
                }
            }
            return
        } else {
            //开户
            var number = ""
            // Opening code "6" hides the progress row and leaves only the form.
            if (userType == "6") {
                rl_user.visibility = View.GONE
                storeInfoLL.visibility = View.VISIBLE
                return
            } else if (userType == "5") {
                rl_user.visibility = View.VISIBLE
                rl_qr_and_tip.visibility = View.VISIBLE
                getUserQr()
                number = "2"
            } else if (userType == "4" || userType == "7" || userType == "8") {
                rl_user.visibility = View.GONE
                shenhe_status.visibility = View.VISIBLE
                shenhe_details.visibility = View.VISIBLE
                shenhe_status.setBackgroundResource(R.mipmap.shenhe_failed_bg)
                shenhe_img.setBackgroundResource(R.mipmap.shenhe_failed_icon)
                shenhe_tv.setTextColor(resources.getColor(R.color.tv_red))
                shenhe_tv.text = "开户失败"
                storeInfoLL.visibility = View.VISIBLE
                //开户失败原因
                getUserStatus_2()
                reUp.visibility = View.VISIBLE
                tv_reconfirm.setOnClickListener {
                    if(isCommit){
                        updateDataSup()
                    }else {
                        var intent = Intent(this, AuthenticationActivity::class.java)
                        intent.putExtra("isCommit", true)
                        startActivity(intent)
                        finish()
                    }
                }
                return
            } else if (userType == "9") {  //开户成功
                rl_user.visibility = View.VISIBLE
                rl_qr_and_tip.visibility = View.GONE
                number = "3"
            } else {
                rl_user.visibility = View.VISIBLE
                number = "1"
            }

            // The stage fills the three-step indicator. "1" marks step one done and step two
            // pending; "2" marks two steps done with signing pending; "3" also marks two steps
            // done, but shows signing in progress and rl_qr_and_tip2. For example, review "1" with
            // opening "9" gives stage "3".
            when (number) {
                "1" -> {
                    iv1.setBackgroundResource(R.mipmap.store_bg_circle_2)
                    iv1.setImageResource(R.mipmap.store_bg_circle_3)
                    tv_1.text = "已审核"
                    tv_1.setTextColor(getColor(R.color.black))
                    storeInfoLL.visibility = View.VISIBLE
                    iv2.setBackgroundResource(R.mipmap.store_bg_circle_4)
                    iv2.setImageResource(R.mipmap.store_bg_circle_1)
                    tv_2_1.text = "开户中"
                    tv_2_1.setTextColor(getColor(R.color.orange_tx))
                    rl_qr_and_tip2.visibility = View.GONE
                }
                "2" -> {
                    iv1.setBackgroundResource(R.mipmap.store_bg_circle_2)
                    iv1.setImageResource(R.mipmap.store_bg_circle_3)
                    tv_1.text = "已审核"
                    tv_1.setTextColor(getColor(R.color.black))

                    iv2.setBackgroundResource(R.mipmap.store_bg_circle_2)
                    iv2.setImageResource(R.mipmap.store_bg_circle_3)
                    tv_2_1.text = "已开户"
                    tv_2_1.setTextColor(getColor(R.color.black))
                    iv3.setBackgroundResource(R.mipmap.store_bg_circle_4)
                    iv3.setImageResource(R.mipmap.store_bg_circle_1)
                    tv_3.text = "待签约"
                    tv_3.setTextColor(getColor(R.color.orange_tx))
                    storeInfoLL.visibility = View.GONE
                    rl_qr_and_tip2.visibility = View.GONE
                }
                "3" -> {
                    iv1.setBackgroundResource(R.mipmap.store_bg_circle_2)
                    iv1.setImageResource(R.mipmap.store_bg_circle_3)
                    tv_1.text = "已审核"
                    tv_1.setTextColor(getColor(R.color.black))

                    iv2.setBackgroundResource(R.mipmap.store_bg_circle_2)
                    iv2.setImageResource(R.mipmap.store_bg_circle_3)
                    tv_2_1.text = "已开户"
                    tv_2_1.setTextColor(getColor(R.color.black))
                    iv3.setBackgroundResource(R.mipmap.store_bg_circle_4)
                    iv3.setImageResource(R.mipmap.store_bg_circle_1)
                    tv_3.text = "签约中"
                    tv_3.setTextColor(getColor(R.color.orange_tx))
                    storeInfoLL.visibility = View.GONE
                    rl_qr_and_tip2.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Reloads everything each time the screen returns, so changes made on the certification or
     * confirm screens show up without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    // --认证交费状态--------------------------------------------------------------------------
    private fun getPaidOrder() {
        // Chooses between the renewal row (go_pay_rl) and the validity row (youxiaoqi_rl) from the
        // certification-fee order; a non-"00000000" result hides both, and a failed request leaves
        // them as they were.
        var weixinCode = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        HttpUtils.getRequestData4getAndNoToast("trade/authenticOrder/own/paidOrder/v1?accountId=$weixinCode") { success: Boolean, result: String? ->
            if (success) {
                Log.i("TTTA", "认证交费：$result")
                try {
                    var bean = Gson().fromJson(result, NormalV1ListBean::class.java)
                    if (bean.resultCode == "00000000") {
                        if (bean.data != null) {
                            // isExistOrder "0" shows the validity period and hides the payment
                            // row, unless the end date is within 15 days.
                            if (bean.data.isExistOrder == "0") {
                                go_pay_rl.visibility = View.GONE
                                youxiaoqi_rl.visibility = View.VISIBLE
                                youxiaoqi_tv_time.text = bean.data.authenticTime
                                pay_status_img.visibility = View.GONE
                                pay_status_details.visibility = View.GONE

                                // Both stamps are parsed from "yyyy.MM.dd" strings, so the current
                                // time is first cut down to its day and the comparison works in
                                // whole days.
                                var datemills = StringUtils.dateStamp(bean.data.authenticEndTime, "yyyy.MM.dd")//截止日期
                                var nowtime = StringUtils.dateStamp(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy.MM.dd"), "yyyy.MM.dd")
                                // The window is 15 × 24 × 60 × 60 × 1000 = 1,296,000,000 ms. With
                                // the end date 10 days away, now ≥ end − window holds, so the
                                // payment row returns and the validity row hides; at 20 days away
                                // the validity row stays.
                                if (nowtime >= (datemills - 15 * 24 * 60 * 60 * 1000)) {//15天，毫秒
                                    go_pay_rl.visibility = View.VISIBLE
                                    youxiaoqi_rl.visibility = View.GONE
                                }
                            } else {
                                go_pay_rl.visibility = View.VISIBLE
                                youxiaoqi_rl.visibility = View.GONE
                            }
                        } else {
                            go_pay_rl.visibility = View.GONE
                            youxiaoqi_rl.visibility = View.GONE
                        }
                    } else {
                        go_pay_rl.visibility = View.GONE
                        youxiaoqi_rl.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    fun getClick(): Int {
        return click
    }

    fun setClick(click: Int) {
        this.click = click
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()

            }
            R.id.upload_store_avatar -> {
                // Picking an image needs a store name first, matching uploadStoreInfoImg, which
                // refuses to upload without one.
                val storeName = storeName.text
                if (storeName.isEmpty()) {
                    ToastUtil.showToast("店铺名称不能为空")
                    return
                }
                // Records the target slot before the source dialog opens, since the upload
                // callback reads it later.
                selectImgContent = REQUEST_STORE_AVATAR_CODE
                showDialog()
            }
            R.id.upload_store_cover -> {
                val storeName = storeName.text
                if (storeName.isEmpty()) {
                    ToastUtil.showToast("店铺名称不能为空")
                    return
                }
                // showDialog assigns a new dialog either way, so this reset only drops the old
                // reference.
                if (cancelAccountDialog != null) {
                    cancelAccountDialog = null
                }
                selectImgContent = REQUEST_STORE_COVER_CODE
                showDialog()
            }
            R.id.shenhe_details -> {
                // The details link shows the store review reason when the review failed, and the
                // account-opening reject reason otherwise.
                if (storeShenheStatus == "2")
                    getShenheFailedReason()
                else {
                    getUserStatus_2()
                }
            }
            R.id.tv_confirm -> {
                // Checks run in the order name, avatar, cover, short name, phone, phone format,
                // introduction; the first failure shows a toast and stops.
                if (storeName.text.isEmpty()){
                    ToastUtil.showToast("店铺名称不能为空")
                    return
                }
                if (storeAvatar.isEmpty()){
                    ToastUtil.showToast("店铺头像不能为空")
                    return
                }
                if (storeCover.isEmpty()){
                    ToastUtil.showToast("店铺封面不能为空")
                    return
                }
                if (storeAbbreviation_tv.text.isEmpty()){
                    ToastUtil.showToast("店铺简称不能为空")
                    return
                }
                if (customerPhone_tv.text.isEmpty()){
                    ToastUtil.showToast("客服电话不能为空")
                    return
                }

                // 校验客服电话格式
                val phoneUtil = PhoneNumberUtil.getInstance()
                // The text is parsed as a Chinese number. It passes only if libphonenumber calls
                // it possible and it is a fixed line, fixed-line-or-mobile, or a match for
                // CheckMobilePhoneNum. Parse errors and impossible numbers both get the format
                // toast, and updateDataSup repeats the same test.
                try {
                    // 按中国地区解析号码
                    val numberProto = phoneUtil.parse(customerPhone_tv.text.toString(), "CN")
                    if (phoneUtil.isPossibleNumber(numberProto)) {
                        val numberType = phoneUtil.getNumberType(numberProto)
                        // 允许固话或手机号
                        if (numberType != PhoneNumberUtil.PhoneNumberType.FIXED_LINE &&
                            numberType != PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE &&
                            !CheckMobilePhoneNum(customerPhone_tv.text.toString())) {
                            ToastUtil.showToast("请输入正确的客服电话")
                            return
                        }
                    }else{
                        ToastUtil.showToast("电话号码格式不正确")
                        return
                    }
                }catch (e: Exception) {
                    Log.e(TAG, "校验客服电话错误: ${e.message}")
                    ToastUtil.showToast("电话号码格式不正确")
                    return
                }

                if (shopDesc.text.isEmpty()){
                    ToastUtil.showToast("店铺简介不能为空")
                    return
                }
                // Only the "提交" label together with review "2" goes to updateDataSup; every other
                // case, including a first store with no review state, goes through toComfirm to
                // the certification screens.
                if(tv_confirm.text == "提交"){
                    if (storeShenheStatus == "2") {
                        updateDataSup()
                    }else{
                        toComfirm()
                    }
                }else{
                    toComfirm()
                }

            }
            else -> {
            }
        }
    }

    /**
     * 校验手机号
     *
     */
    private fun CheckMobilePhoneNum(phoneNum: String): Boolean {
        // Accepts exactly 11 characters: a 1, a second digit from 3 to 9, then nine digits.
        // "13912345678" matches, "12912345678" fails on the second digit, and a 12-digit string
        // fails the length test before the pattern runs.
        if (phoneNum.length == 11) {
            val pattern = Pattern.compile("^(1[3-9]\\d{9}\$)")
            val matcher = pattern.matcher(phoneNum)
            return matcher.matches()
        }
        return false
    }

    /**
     * 确定提交
     */
    fun toComfirm(
        s: String = "1"
    ) {
        // The argument is not read; confirming only starts the certification-type lookup.
        getUserType()
    }

    fun getUserType() {
        var weixinCode =
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // Asks for the account's certification type. cerType "0" opens StoreComfirmActivity and
        // "1" opens StoreComfirm4JGActivity, each with the form as JSON plus the review state; any
        // other type or a failed request opens nothing.
        HttpUtils.getRequestData4get("account/t-personal-user-cer/v3/real?username=$weixinCode") { success: Boolean, result: String? ->
            Log.i("TTTA", "查询用户的认证类型$result")
            if (success) {
                try {
                    val bean = Gson().fromJson(result, TypeBean::class.java)
                    if (bean.resultCode == "00000000") {
                        // getParam runs here and again for the extra, so the draft is written to
                        // preferences twice and the two snapshots may carry different createTime
                        // values.
                        Log.e(TAG, "身份认证缴费下单params ${Gson().toJson(getParam())}")
                        if (bean.data.cerType == "0") {
                                val intent = Intent(
                                    this,
                                    StoreComfirmActivity::class.java
                                )
                                intent.putExtra("data", Gson().toJson(getParam()))
                            if(isXu){
                                intent.putExtra("isXu",true)
                            }
                            intent.putExtra("storeStatus", storeShenheStatus)
                                startActivity(intent)
                        } else if (bean.data.cerType == "1") {
                                val intent = Intent(
                                    this,
                                    StoreComfirm4JGActivity::class.java
                                )
                                intent.putExtra("data", Gson().toJson(getParam()))
                            if(isXu){
                                intent.putExtra("isXu",true)
                            }
                            intent.putExtra("storeStatus", storeShenheStatus)
                                startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Snapshots the form into the map passed to the confirm screen. As a side effect, it saves the
     * map's JSON as "StoreJson" in a preferences file named after the account id, which
     * putLocalStoreData reads back when the server has no store.
     */
    fun getParam(): MutableMap<String, Any?> {
        val paramsMap: MutableMap<String, Any?> =
            HashMap()
        paramsMap["accountId"] = SpUtils.getInstance()
            .getString("LOGIN_PHONE_NUMBER_3", "")
        paramsMap["identity"] = SpUtils.getInstance().getString("identityType", "")
        // createTime is the device clock at the moment of the call, in milliseconds.
        paramsMap["createTime"] = System.currentTimeMillis()
        paramsMap["storeAvatar"] = storeAvatar
        paramsMap["storeBackground"] = storeCover
        paramsMap["storeIntroduction"] = shopDesc.text.toString()
        paramsMap["storeName"] = storeName.text.toString()
        paramsMap["customerPhone"] = customerPhone_tv.text.toString()
        paramsMap["storeAbbreviation"] = storeAbbreviation_tv.text.toString()
        paramsMap["storeStatus"] = storeShenheStatus
        //存入本地
        var editor = App.appContext.getSharedPreferences(
            SpUtils.getInstance()
                .getString("LOGIN_PHONE_NUMBER_3", ""), Context.MODE_PRIVATE
        ).edit()
        editor.putString("StoreJson", Gson().toJson(paramsMap))
        // commit writes synchronously, so the draft is stored before the next screen starts.
        editor.commit()
        return paramsMap
    }

    fun getApplyDetailsDialog(): ApplyDetailsDialog? {
        return applyDetailsDialog
    }

    fun setApplyDetailsDialog(applyDetailsDialog: ApplyDetailsDialog?) {
        this.applyDetailsDialog = applyDetailsDialog
    }

    /**
     * Shows a cancellable failure dialog with the given text; cancel and close only dismiss it,
     * while confirm opens AuthenticationActivity and closes this screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun showApplyDetailsDialog(failDetails: String) {
        applyDetailsDialog = ApplyDetailsDialog(this)
        applyDetailsDialog!!.setCancelable(true)
        applyDetailsDialog!!.init(
            "审核失败", failDetails,
            object : ApplyDetailsDialog.DialogOnClickListener {
                override fun cancelOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }

                override fun closeOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {}
                override fun sureOnclick(dialog: ApplyDetailsDialog) {
                    startActivity(
                        Intent(
                            this@StoreInfoActivity,
                            AuthenticationActivity::class.java
                        )
                    )
                    // tv_confirm is made visible again just before this activity finishes.
                    tv_confirm.setVisibility(View.VISIBLE)
                    dialog.dismiss()
                    finish()
                }
            },
            0.3f
        ).show()
    }

    fun getCancelAccountDialog(): CustomDialog? {
        return cancelAccountDialog
    }

    fun setCancelAccountDialog(cancelAccountDialog: CustomDialog?) {
        this.cancelAccountDialog = cancelAccountDialog
    }

    //弹出拍照和选择本地照片的提示框
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun showDialog() {
        // Offers album or camera; since the dialog is not cancelable, it can only be left through
        // one of its buttons.
        cancelAccountDialog = CustomDialog(this)
        cancelAccountDialog!!.setCancelable(false)
        cancelAccountDialog!!.init(
            object : CustomDialog.DialogOnClickListener {
                override fun openAlbumOnclick(dialog: CustomDialog) {
                    // The permission request code 1001 (album) and 1002 (camera) are handled in
                    // onRequestPermissionsResult and have no link to the slot codes with the same
                    // numbers.
                    PermissionUtils.getInstance().hasPermission(
                        this@StoreInfoActivity, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 1001, resources.getString(R.string.openAlbum_tips),
                        StoreInfoOpenAlbumPermission(this@StoreInfoActivity))
                    dialog.dismiss()
                }

                override fun openPhotoOnclick(dialog: CustomDialog) {
                    PermissionUtils.getInstance().hasPermission(
                        this@StoreInfoActivity,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ), 1002, resources.getString(R.string.takePhoto_tips),
                        StoreInfoTakePhotoPermission(this@StoreInfoActivity))
                    dialog.dismiss()
                }

                override fun cancelOnclick(dialog: CustomDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            },
            0.3f
        ).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        @NonNull permissions: Array<String>,
        @NonNull grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is checked: the storage result for 1001, and the
        // first of storage and camera for 1002.
        when (requestCode) {
            1001 -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage()
                }
            }
            1002 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
            }
        }
    }

    fun takePhoto() {
        // The camera result comes back through this callback rather than onActivityResult; the
        // progress dialog opens before the first item is compressed and uploaded.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onCancel() {
                    ToastUtil.showToast("取消拍照")
                }

                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (!result.isEmpty()) {
                        handler.sendEmptyMessage(3)
                        val media = result[0]
                        // realPath is passed to BitmapUtil.compressImageUpload, and the path it
                        // returns is the file that gets uploaded.
                        val compressImage = media!!.realPath
                        val imagePathUpload: String =
                            BitmapUtil.compressImageUpload(compressImage)
                        uploadStoreInfoImg(File(imagePathUpload))
                    }
                }
            })
    }

    fun selectImage() {
        // Limits the pick to one image with preview; the result arrives in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isPreviewFullScreenMode(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    fun getFile(): File? {
        return file
    }

    fun setFile(file: File?) {
        this.file = file
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches open the progress dialog before compressing and pass the file to
        // uploadStoreInfoImg, whose callbacks send message 4 to close it.
        if (requestCode == REQUEST_IMAGE_CODE){
            if (resultCode == Activity.RESULT_OK) {
                handler.sendEmptyMessage(3)
                val path = data!!.getStringArrayListExtra("select_result")
                var imagePath: String? = null
                imagePath = path?.get(0)
                // 压缩图片
                val imagePathUpload: String =
                    BitmapUtil.compressImageUpload(imagePath)
                file = File(imagePathUpload)
                if (path != null) {
                    if (path.size > 0) {
                        uploadStoreInfoImg(file!!)
                    }
                }
            }
        }else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            handler.sendEmptyMessage(3)
            val mSelectList: MutableList<LocalMedia> =
                PictureSelector.obtainSelectorList(data)
            if (mSelectList != null) {
                if (mSelectList.size > 0) {
                    val media = mSelectList[0]
                    val imagePathUpload: String =
                        BitmapUtil.compressImageUpload(media.getRealPath())
                    file = File(imagePathUpload)
                    uploadStoreInfoImg(file!!)
                }
            }
        }

    }

    fun getProgressDialog(): CustomProgressDialog? {
        return progressDialog
    }

    fun setProgressDialog(progressDialog: CustomProgressDialog?) {
        this.progressDialog = progressDialog
    }

    fun getHandler(): Handler {
        return handler
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run there.
     * Message 1 shows the buffer view over the form, 2 reverses that, 3 opens a new progress
     * dialog and 4 dismisses the current one.
     */
    private var handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1 -> {//加载中
                    progress_buffer_rl.visibility = View.VISIBLE
                    storeInfoLL.visibility = View.GONE
                }
                2 -> {//加载完成
                    progress_buffer_rl.visibility = View.GONE
                    storeInfoLL.visibility = View.VISIBLE
                }
                3 -> {
                    progressDialog = CustomProgressDialog(
                        this@StoreInfoActivity as Context,
                        "正在上传请稍后"
                    )
                    progressDialog!!.setCanceledOnTouchOutside(false)
                    progressDialog!!.show()
                }
                4 -> progressDialog!!.dismiss()
            }
            // Returning false lets Handler's own handleMessage run as well; it does nothing here.
            return false
        }
    })

    /**
     * Maps selectImgContent to imageType and shows a local bitmap in the matching view; uploads
     * set imageType on their own in uploadStoreInfoImg.
     */
    private fun setBitMap(bitMap: Bitmap?) {
        Log.e(TAG, "selectImgContent: $selectImgContent")
        if (selectImgContent == REQUEST_STORE_AVATAR_CODE) {//店铺头像
            imageType = "1"
            upload_store_avatar.setImageBitmap(bitMap)
        } else if (selectImgContent == REQUEST_STORE_COVER_CODE) {//店铺封面
            imageType = "2"
            upload_store_cover.setImageBitmap(bitMap)
        }
    }

    //上传店铺资料图片（有简单划分）------------------------------------------------------------------------
    private fun uploadStoreInfoImg(imageFile: File) {
        // Sends the file as a single "file" form part. On result code "00000000" with data, the
        // returned path goes into the slot named by selectImgContent and is previewed. Message 4
        // closes the progress dialog whether or not the upload was accepted.
        if(storeName.text.toString().isEmpty()){
            ToastUtil.showToast("请输入店铺名称")
            return
        }

        //构建body
        val builder: okhttp3.MultipartBody.Builder =
            okhttp3.MultipartBody.Builder().setType(MultipartBody.FORM)
        // 只接收单个文件
        val requestBody = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        builder.addFormDataPart(
            "file",
            imageFile.name,
            requestBody
        )
        // The full multipart body is built only to take its parts list, which is the form
        // postUploadPicFile accepts.
        val parts: List<MultipartBody.Part> = builder.build().parts
        Log.e(TAG, "上传店铺资料图片 parts ${Gson().toJson(parts)}")
        // The request runs on the io scheduler and its callbacks on the main thread, so views can
        // be touched in onNext and onError.
        Api.getApiService().postUploadPicFile(parts.toMutableList()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: NormalBean) {
                    Log.e(TAG, "上传店铺资料图片 onNext ${Gson().toJson(bean)}")
                    if (bean.resultCode == "00000000") {
                        if (bean.data != null) {
                            val imageUrl = bean.data.toString()
                            Log.e(TAG, "selectImgContent: $selectImgContent")
                            // Setting imageType here keeps later reloads from replacing this
                            // picture with the server or draft image.
                            if (selectImgContent == REQUEST_STORE_AVATAR_CODE) {//店铺头像
                                storeAvatar = imageUrl
                                imageType = "1"
                                Glide.with(this@StoreInfoActivity)
                                    .load("http://res.images.example:51324/res/" + imageUrl).centerCrop()
                                    .into(upload_store_avatar)
                                Log.e(TAG, "头像: $storeAvatar")
                            } else if (selectImgContent == REQUEST_STORE_COVER_CODE) {
                                storeCover = imageUrl
                                imageType = "2"
                                Glide.with(this@StoreInfoActivity)
                                    .load("http://res.images.example:51324/res/" + imageUrl).centerCrop()
                                    .into(upload_store_cover)
                                Log.e(TAG, "店铺背景: $storeCover")

                            }
                        }
                    }
                    handler.sendEmptyMessage(4)
                }

                // Errors close the dialog and show a toast; for an HttpException, the error body
                // is read once and logged.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "上传店铺资料图片onError" + e.message)
                    handler.sendEmptyMessage(4)
                    ToastUtil.showToast("上传失败")
                    if (e is HttpException) {
                        val body: ResponseBody? = e.response()?.errorBody()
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

    //查询店铺信息-------------------
    private fun getStoreDataIsDisplayed() {
        // Loads the store record. On "00000000" it refreshes the fee rows, shows the form, applies
        // the review state and field lock, runs changeView and fills the fields. Any other code
        // shows the form with the account phone locked and the saved draft restored.
        Api.getApiService()
            .selectByAccountId(
                SpUtils.getInstance()
                    .getString("LOGIN_PHONE_NUMBER_3", "")
            )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<StoreInfoBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: StoreInfoBean) {
                    Log.e(TAG, "店铺数据回显 ${Gson().toJson(bean)}")
                    if (bean.resultCode == "00000000") {
                        // The fee rows are refreshed on every accepted load, whatever the review
                        // state.
                        getPaidOrder()
                        // Message 2 hides the buffer view and shows the form.
                        handler.sendEmptyMessage(2)
                        storeInfoLL.visibility = View.VISIBLE
                        storeInfoBean = bean.data
                        // Review "0" and "1" lock the form; "2" unlocks it, hides the price and
                        // relabels the button "提交", which is what makes onClick route to
                        // updateDataSup.
                        if (bean.data.storeStatus == "0") {//有开通店铺，未审核
                            storeShenheStatus = "0"
                            go_pay_rl.visibility = View.GONE
                            shenhe_status.visibility = View.GONE
                            rl_user.visibility = View.VISIBLE
                            isClick(false)
                        } else if (bean.data.storeStatus == "1") {//已审核
                            storeShenheStatus = "1"
                            shenhe_status.visibility = View.GONE
                            go_pay_rl.visibility = View.GONE
                            shenhe_status.setBackgroundResource(R.mipmap.shenhe_success_bg)
                            shenhe_img.setBackgroundResource(R.mipmap.shenhe_success_icon)
                            shenhe_tv.setTextColor(resources.getColor(R.color.tv_green))
                            shenhe_tv.text = "审核通过"
                            pay_status_rl.visibility = View.VISIBLE
                            pay_status_img.setBackgroundResource(R.mipmap.icon_pay_status)
                            pay_status_details.text = "按年收费，缴费成功后即可使用店铺功能"
                            pay_status_details.setTextColor(resources.getColor(R.color.txt_gray))
                            isClick(false)
                        } else if (bean.data.storeStatus == "2") {
                            storeShenheStatus = "2"
                            isClick(true)
                            renzheng_price.visibility = View.GONE
                            tv_confirm.text = "提交"

                        }
                        // The commit extra unlocks the form after the per-state lock, so it
                        // overrides "0" and "1".
                        if(isCommit){
                            isClick(true)
                        }
                        // accountOpen is stored first, because changeView reads it through
                        // UserStatus.
                        setUserStatus(bean.data.accountOpen)
                        // Below API 23, changeView is skipped and the step indicator keeps its
                        // layout defaults.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            changeView(storeShenheStatus, UserStatus)
                        }
                        //--------显示
                        customerPhone_tv.text = Editable.Factory.getInstance()
                            .newEditable(
                                SpUtils.getInstance()
                                    .getString("LOGIN_PHONE_NUMBER_3", "")
                            )
                        // The phone field is filled from the account id rather than from the
                        // record, and the short name and introduction are skipped when the record
                        // has none.
                        if (bean.data.storeAbbreviation != null)
                            storeAbbreviation_tv.text = Editable.Factory.getInstance()
                                .newEditable(bean.data.storeAbbreviation)

                        storeName.text = Editable.Factory.getInstance().newEditable(
                            bean.data.storeName
                        )
                        if (bean.data.storeIntroduction != null)
                            shopDesc.text = Editable.Factory.getInstance().newEditable(
                                bean.data.storeIntroduction
                            )
                        try {
                            // Server images are stored and drawn only while imageType is empty, so a
                            // picture uploaded here stays on screen and is the one submitted.
                            if (imageType.isEmpty()) {//没有上传才回显
                                storeAvatar = bean.data.storeAvatar
                                storeCover = bean.data.storeBackground
                                Glide.with(this@StoreInfoActivity)
                                    .load("http://res.images.example:51324/res/" + bean.data.storeAvatar).centerCrop()
                                    .into(upload_store_avatar)
                                Glide.with(this@StoreInfoActivity)
                                    .load("http://res.images.example:51324/res/" + bean.data.storeBackground).centerCrop()
                                    .into(upload_store_cover)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        //--------显示
                        customerPhone_tv.text = Editable.Factory.getInstance()
                            .newEditable(
                                SpUtils.getInstance()
                                    .getString("LOGIN_PHONE_NUMBER_3", "")
                            )
                        // With no store record, the phone field shows the account id and is
                        // locked, and putLocalStoreData restores any draft.
                        customerPhone_tv.setClickable(false)
                        customerPhone_tv.setEnabled(false)
                        putLocalStoreData()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "店铺数据回显 onError " + e.message)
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
     * Sets enabled and clickable together for the text fields. The two image views only get
     * clickable, which is enough to stop taps reaching onClick, since their listeners were set
     * earlier in initView.
     */
    private fun isClick(click: Boolean) {
        storeName.isEnabled = click
        shopDesc.isEnabled = click
        storeName.isClickable = click
        shopDesc.isClickable = click
        upload_store_avatar.isClickable = click
        upload_store_cover.isClickable = click
        customerPhone_tv.isClickable = click
        storeAbbreviation_tv.isClickable = click
        customerPhone_tv.isEnabled = click
        storeAbbreviation_tv.isEnabled = click
    }

    private fun selectByStoreStatus() {
        // The store-status result code, not a success flag, drives getPaidOrder(StoreInfoBean); on
        // a request error the chain stops and only the refresh spinner is finished.
        Api.getApiService().selectByStoreStatus(
            SpUtils.getInstance()
                .getString("LOGIN_PHONE_NUMBER_3", "")
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<StoreInfoBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: StoreInfoBean) {
                    Log.e(TAG, "查询用户是否已开通店铺 onNext: ${Gson().toJson(bean)}")
                    getPaidOrder(bean)
                }

                override fun onError(e: Throwable) {
                    try {
                        smartRefresh.finishRefresh(true)
                    } catch (_: Exception) {
                    }
                }

                override fun onComplete() {}
            })
    }

    private fun getPaidOrder(statusBean: StoreInfoBean) {
        // Combines the fee-order answer with the store code from selectByStoreStatus. ll_progress
        // hides only on result "00000000", and a null data stops the chain there.
        Api.getApiService().paidOrderV1(
            SpUtils.getInstance()
                .getString("LOGIN_PHONE_NUMBER_3", "")
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<NormalV1ListBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(normalListBean: NormalV1ListBean) {
                    Log.e(TAG, "是否已缴认证费: ${Gson().toJson(normalListBean)}")
                    if (normalListBean.resultCode == "00000000") {
                        ll_progress.visibility = View.GONE
                        if (normalListBean.data != null) {
                            // With isExistOrder "0" the store code picks the path; any other
                            // isExistOrder goes straight to getStoreDataIsDisplayed.
                            if (normalListBean.data.isExistOrder == "0") {
                                // This branch clears the saved store name, prefills the phone,
                                // labels the button "提交" and shows the saved draft, without
                                // calling getStoreDataIsDisplayed.
                                if (statusBean.resultCode == "store-00000001") {//未开通
                                    rl_user.visibility = View.GONE
                                    SpUtils.getInstance().put("STORE_NAME", "")
                                    customerPhone_tv.text = Editable.Factory.getInstance()
                                        .newEditable(
                                            SpUtils.getInstance()
                                                .getString("LOGIN_PHONE_NUMBER_3", "")
                                        )
                                    tv_confirm.text = "提交"
                                    putLocalStoreData()
                                    handler.sendEmptyMessage(2)
                                } else if (statusBean.resultCode == "store-00000008" || statusBean.resultCode == "store-00000002") {
                                    setStoreShenheStatus(statusBean.data.storeStatus)
                                    rl_user.visibility = View.GONE
                                    SpUtils.getInstance().put("STORE_NAME", statusBean.data.storeName)
                                    getStoreDataIsDisplayed()

                                } else if (statusBean.resultCode == "store-00000003" || statusBean.resultCode == "store-00000004" || statusBean.resultCode == "store-00000006") {
                                    // These codes hide the progress row and the payment row but do
                                    // not save the store name.
                                    setStoreShenheStatus(statusBean.data.storeStatus)
                                    rl_user.visibility = View.GONE
                                    go_pay_rl.visibility = View.GONE
                                    getStoreDataIsDisplayed()
                                } else if (statusBean.resultCode == "store-00000005" || statusBean.resultCode == "store-00000007" || statusBean.resultCode == "store-00000009") {
                                    // These codes save the name but leave rl_user to changeView;
                                    // codes outside all four groups load nothing more.
                                    setStoreShenheStatus(statusBean.data.storeStatus)
                                    SpUtils.getInstance().put("STORE_NAME", statusBean.data.storeName)
                                    getStoreDataIsDisplayed()
                                }
                            } else {
                                getStoreDataIsDisplayed()
                            }
                        }
                    }
                    try {
                        // The refresh spinner is finished on every response, whether the result
                        // codes matched or not.
                        smartRefresh.finishRefresh(true)
                    } catch (_: Exception) {
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "是否已缴认证费onError: ${e.message}")
                    try {
                        smartRefresh.finishRefresh(true)
                    } catch (_: Exception) {
                    }
                }

                override fun onComplete() {}
            })
    }


    /**
     * Restores the draft that getParam saved for this account. Images follow the same rule as the
     * server path and are restored only while imageType is empty.
     */
    private fun putLocalStoreData() {
        var config = App.appContext.getSharedPreferences(
            SpUtils.getInstance()
                .getString("LOGIN_PHONE_NUMBER_3", ""), Context.MODE_PRIVATE
        )
        var storeJson = config.getString("StoreJson", "")
        if ("" != storeJson) {
            tv_tips.text = "建议尺寸375*130，小于10MB的jpg、png格式的图片"
            // The draft is parsed into LocalStoreBean, using the field names getParam wrote.
            var bean = Gson().fromJson(storeJson, LocalStoreBean::class.java)
            customerPhone_tv.text = Editable.Factory.getInstance()
                .newEditable(
                    bean.customerPhone
                )
            if (bean.storeAbbreviation != null)
                storeAbbreviation_tv.text = Editable.Factory.getInstance()
                    .newEditable(bean.storeAbbreviation)

            storeName.text = Editable.Factory.getInstance().newEditable(
                bean.storeName
            )
            if (bean.storeIntroduction != null)
                shopDesc.text = Editable.Factory.getInstance().newEditable(
                    bean.storeIntroduction
                )
            try {
                if (imageType.isEmpty()) {//没有上传才回显
                    storeAvatar = bean.storeAvatar
                    storeCover = bean.storeBackground
                    Glide.with(this)
                        .load("http://res.images.example:51324/res/" + bean.storeAvatar).centerCrop()
                        .into(upload_store_avatar)
                    Glide.with(this)
                        .load("http://res.images.example:51324/res/" + bean.storeBackground).centerCrop()
                        .into(upload_store_cover)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The form is shown whether or not a draft was found.
        storeInfoLL.visibility = View.VISIBLE
    }

    private fun getShenheFailedReason() {
        // Asks for the store review reason. On "00000000" the record's remark is shown, otherwise
        // the server's resultMsg appears in the same dialog; a request error shows nothing.
        Api.getApiService().getReason(
            SpUtils.getInstance()
                .getString("LOGIN_PHONE_NUMBER_3", ""), "0"
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<StoreInfoBean> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(data: StoreInfoBean) {
                Log.e(TAG, "获取店铺审核失败原因 onNext: ${Gson().toJson(data)}")
                if (data!!.resultCode == "00000000") {
                    showApplyDetailsDialog(data.data.remark)
                } else {
                    showApplyDetailsDialog(data.resultMsg)
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })

    }

    //提交店铺资料----------------------------------------------------------------------------
    private fun commitStoreInfo() {
        // Builds the same fields as getParam, but without saving a draft, and posts them with
        // insertStoreInfo. On "00000000" it refreshes through getData2; other codes show
        // resultMsg, and errors are only logged.
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["accountId"] = SpUtils.getInstance()
            .getString("LOGIN_PHONE_NUMBER_3", "")
        paramsMap["identity"] = SpUtils.getInstance().getString("identityType", "")
        paramsMap["createTime"] = System.currentTimeMillis()
        paramsMap["storeAvatar"] = storeAvatar
        paramsMap["storeBackground"] = storeCover
        paramsMap["storeIntroduction"] = shopDesc.text.toString()
        paramsMap["storeName"] = storeName.text.toString()
        paramsMap["customerPhone"] = customerPhone_tv.text.toString()
        paramsMap["storeAbbreviation"] = storeAbbreviation_tv.text.toString()
        paramsMap["storeStatus"] = storeShenheStatus
        Log.e(TAG, "新增店铺信息 ${Gson().toJson(paramsMap)}")
        Api.getApiService()
            .insertStoreInfo(
            com.lorreto.newfuxiyun.network.HttpUtils.toRequestBody(Gson().toJson(paramsMap))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: NormalBean) {
                    Log.e(TAG, "提交 onNext ${Gson().toJson(bean)}")
                    if (bean.resultCode == "00000000") {
                        getData2()
                    } else {
                        ToastUtil.showToast(bean.resultMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError${e.message}")
                    if (e is HttpException) {
                        val body = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", body?.string() ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    private fun updateDataSup() {
        //校验数据
        if (storeName.text.isEmpty()) {
            // Runs the same checks, in the same order, as onClick's confirm branch before posting
            // the form to coverDataSup.
            ToastUtil.showToast("店铺名称不能为空")
            return
        } else if (storeAvatar.isEmpty()) {
            ToastUtil.showToast("店铺头像不能为空")
            return
        } else if (storeCover.isEmpty()) {
            ToastUtil.showToast("店铺封面不能为空")
            return
        } else if (storeAbbreviation_tv.text.isEmpty()) {
            ToastUtil.showToast("店铺简称不能为空")
            return
        } else if (customerPhone_tv.text.isEmpty()) {
            ToastUtil.showToast("客服电话不能为空")
            return
        }

        // 校验客服电话格式（与提交时一致，支持座机+手机号）
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // 按中国地区解析号码
            val numberProto = phoneUtil.parse(customerPhone_tv.text.toString(), "CN")
            // Written with an empty pass branch, but it accepts exactly the same numbers as
            // onClick.
            if (phoneUtil.isPossibleNumber(numberProto)) {
                val numberType = phoneUtil.getNumberType(numberProto)
                // 允许固话或手机号
                if (numberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE ||
                    numberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE ||
                    CheckMobilePhoneNum(customerPhone_tv.text.toString())) {
                    // 通过校验，继续执行
                } else {
                    ToastUtil.showToast("请输入正确的客服电话")
                    return
                }
            } else {
                ToastUtil.showToast("电话号码格式不正确")
                return
            }
        }catch (e: Exception) {
            Log.e(TAG, "校验客服电话错误: ${e.message}")
            ToastUtil.showToast("电话号码格式不正确")
            return
        }

        if (shopDesc.text.isEmpty()) {
            ToastUtil.showToast("店铺简介不能为空")
            return
        }
        Log.e(TAG, "customerPhone_tv.text: ${customerPhone_tv.text}")
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["accountId"] = SpUtils.getInstance()
            .getString("LOGIN_PHONE_NUMBER_3", "")
        paramsMap["identity"] = SpUtils.getInstance().getString("identityType", "")
        paramsMap["createTime"] = System.currentTimeMillis()
        paramsMap["storeAvatar"] = storeAvatar
        paramsMap["storeBackground"] = storeCover
        paramsMap["storeIntroduction"] = shopDesc.text.toString()
        paramsMap["storeAbbreviation"] = storeAbbreviation_tv.text.toString()
        paramsMap["storeName"] = storeName.text.toString()
        paramsMap["customerPhone"] = customerPhone_tv.text.toString()
        // storeStatus carries the review code held on screen, for example "2" after a failed
        // review.
        paramsMap["storeStatus"] = storeShenheStatus
        Log.e(TAG, "店铺审核未通过重新开通params ${Gson().toJson(paramsMap)}")
        Api.getApiService()
            .coverDataSup(
                com.lorreto.newfuxiyun.network.HttpUtils.toRequestBody(Gson().toJson(paramsMap))
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: NormalBean) {
                    Log.e(TAG, "店铺审核未通过重新开通 onNext ${Gson().toJson(bean)}")
                    // An accepted resubmission closes the screen and confirms with a toast; a
                    // rejected one shows resultMsg and keeps the form open.
                    if (bean.resultCode == "00000000") {
                        finish()
                        ToastUtil.showToast("已提交，等待审核")
                    } else {
                        ToastUtil.showToast(bean.resultMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "修改店铺资料 onError${e.message}")
                    if (e is HttpException) {
                        val body = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", body?.string() ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     *
     * @param content             内容
     * @param width               图像宽度
     * @param height              图像高度
     * @param character_set       编码类型
     * @param error_correction_level      容错率
     * @param margin              外边框
     * @param color_black         二维码颜色
     * @param color_white         二维码背景色
     * @param qr_image            显示二维码的控件
     */
    fun createQRCodeBitmap(
        content: String?, width: Int, height: Int,
        character_set: String?, error_correction_level: String?,
        margin: String?, color_black: Int, color_white: Int, qr_image: ImageView
    ): Bitmap? { // 字符串内容判空
        // Returns null for empty content, a negative size or a WriterException. Otherwise it also
        // sets the bitmap on qr_image, so the caller gets an image that is already displayed.
        if (TextUtils.isEmpty(content)) {
            return null
        } // 宽和高>=0
        if (width < 0 || height < 0) {
            return null
        }
        try {
            /** 1.设置二维码相关配置  */
            val hints =
                Hashtable<EncodeHintType, String?>()
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when given, so an empty argument leaves ZXing's default
                // for that setting.
                hints[EncodeHintType.CHARACTER_SET] = character_set
            } // 容错率设置
            if (!TextUtils.isEmpty(error_correction_level)) {
                hints[EncodeHintType.ERROR_CORRECTION] = error_correction_level
            } // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints[EncodeHintType.MARGIN] = margin
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象  */
            val bitMatrix = QRCodeWriter().encode(
                content, BarcodeFormat.QR_CODE, width, height, hints
            )

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
            val pixels =
                IntArray(width * height)
            // Copies row by row: pixel (x, y) goes to index y × width + x. For the 400 × 400 code,
            // x = 3 and y = 2 land at index 803, and the array holds 160,000 entries.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black //第y行的第x个像素点
                    } else {
                        pixels[y * width + x] = color_white
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象  */
            val bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // setPixels with stride width writes the whole array from the top-left corner.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            qr_image.setImageBitmap(bitmap)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Inserts a MediaStore image row, writes the PNG through the row's stream and asks for a media
     * scan; any exception deletes the row and shows a failure toast. If the insert returns null,
     * nothing is written and no toast appears.
     */
    fun saveBitmapToGallery(context: Context?, bitmap: Bitmap) {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "cnc_qr")
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "认证二维码")
        // DATA points into the app's external files directory under a fixed name, so every save
        // targets the same file path.
        contentValues.put(MediaStore.MediaColumns.DATA, context!!.getExternalFilesDir(null)!!.absolutePath + "/cnc_qr.png")
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            try {
                val stream: OutputStream?
                stream = resolver.openOutputStream(uri)
                if (stream != null) {
                    // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                stream!!.close()

                // 使图库应用重新加载图片文件
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                // Both toasts use the activity rather than the context passed in.
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                resolver.delete(uri, null, null)
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
