/*
 * Collects bank account details from a logged-in user as either an individual or an organisation,
 * shows the matching form, and submits it. On creation it starts a bank-name search and fetches
 * the current certification record; that record's cerType picks one of two layouts and sets
 * identity, which later steers how picked images are handled. Tapping an ID-card or licence image
 * stores a slot code in selectContent and opens a camera/gallery chooser; the picked image is
 * compressed, previewed and, once front and back files both exist, uploaded for recognition.
 * Submitting validates the visible form, posts it, and on result code "00000000" opens
 * StoreInfoActivity and finishes. One progressDialog field is shared by every step that shows a
 * wait dialog.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CheckBankBean
import com.lorreto.newfuxiyun.bean.FilleUploadBean
import com.lorreto.newfuxiyun.bean.RenZhengBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.ui.store.BitmapUtil
import com.lorreto.newfuxiyun.ui.store.StoreInfoActivity
import com.lorreto.newfuxiyun.utils.GlideImgUtils
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.CustomDialog
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.lorreto.newfuxiyun.widget.GlideEngine
import com.google.gson.Gson
import com.lljjcoder.citypickerview.widget.CityPicker
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Serves as its own click listener: onCreate registers every tappable view with this, and onClick
 * dispatches on the view id.
 */
class AuthenticationActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Holds the most recent camera/gallery chooser built by showDialog; each call replaces it with
     * a new instance.
     */
    var cancelAccountDialog: CustomDialog? = null
    /**
     * Compressed file from the latest pick, assigned in updateStoreAvatar and then copied into the
     * side-specific field that selectContent selects.
     */
    var file: File? = null
    /**
     * Read from the launching intent; when true it relabels both submit buttons, and it is passed
     * on as the commit extra to StoreInfoActivity after a submit is accepted.
     */
    var isCommit = false
    /**
     * One rotation counter shared by the front and back previews: each turn button adds 90, and
     * changeImage resets it to 0 once it passes 360, or sets it to 90 when it is 0 and the image
     * is taller than wide.
     */
    var turnAngle: Int? = 0  //图片转的角度
    /**
     * Holds either the front image reference from the certification response or, after a personal
     * pick, the compressed local file path; both submit handlers refuse to proceed while it is
     * empty.
     */
    var sfzFaceId: String? = ""  //身份证 正面ID
    var sfzBackId: String? = ""  //身份证 背面ID
    /**
     * Set by updateStoreAvatar on both forms; once the front and back files are both non-null,
     * uploadFile sends them for recognition.
     */
    var sfzFaceFile: File? = null //身份证 正面File
    var sfzBackFilke: File? = null //身份证 背面File
    var businessLicenseFile: File? = null //营业执照file
    /**
     * province and city are overwritten by the city picker's selection callback each time a place
     * is chosen.
     */
    var  province: String = ""
    var city: String = ""
    /**
     * Built anew by getCityPicher for each tap on an address field, and set to null when the user
     * cancels while it is showing.
     */
    var mCP: CityPicker? = null
    /**
     * Target slot for the next picked picture; set to one of the REQUEST_*_CODE values just before
     * showDialog and read in updateStoreAvatar to decide where the image goes.
     */
    var selectContent = 0
    /**
     * Shared wait dialog: each flow assigns a new instance, and the callback that ends the step
     * dismisses it and sets it to null, so a later step's dialog replaces any earlier reference.
     */
    private var progressDialog: CustomProgressDialog? = null

    /**
     * Compared only in onActivityResult, together with RESULT_OK.
     */
    val REQUEST_CODE: Int = 10000

    //    个人
    val REQUEST_FACE_CODE: Int = 10001  //身份证 正面
    /**
     * These slot codes are never passed to an activity-result or permission API; they are only
     * stored in selectContent and compared, so they just need to differ from each other.
     */
    val REQUEST_BACK_CODE: Int = 10002  //身份证 背面

    //    机构
    val REQUEST_CORPORATION_FACE_CODE: Int = 10003
    val REQUEST_CORPORATION_BACK_CODE: Int = 10004
    val REQUEST_BUSINESS_IMAGE_CODE: Int = 10005
    var auditStatus = -1
    /**
     * Starts as the personal value and changes to "0" or "1" only when the certification status
     * response arrives; getBankListInfo and updateStoreAvatar read whatever value it holds at call
     * time.
     */
    var identity: String? = "0" // 0代表个人 1代表机构
    var institutionType: String? = "0"
    var bankAccountType: String? = "0"
    /**
     * Log tag for every message written by this screen.
     */
    val TAG = "填写开户信息"
    /**
     * Wires every tappable view to onClick, then starts the bank-list and certification-status
     * requests. getBankListInfo reads identity synchronously, so it is sent with the initial "0",
     * because the status response that may change identity arrives later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        // Placeholder title; getRenZhengStatus replaces it with the personal or organisation title
        // once the record is known.
        findViewById<TextView>(R.id.tv_header_title).text = "填写开户信息"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.sfzFaceImg).setOnClickListener(this)
        findViewById<ImageView>(R.id.sfzBackImg).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.personal_commit_ll).setOnClickListener(this)
        findViewById<TextView>(R.id.personal_name).setOnClickListener(this)
        findViewById<TextView>(R.id.personal_idcard).setOnClickListener(this)
        findViewById<ImageView>(R.id.businessLicenseImage).setOnClickListener(this)
        findViewById<ImageView>(R.id.corporationFaceImg).setOnClickListener(this)
        findViewById<ImageView>(R.id.corporationBackImg).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.organization_commit_ll).setOnClickListener(this)
        findViewById<TextView>(R.id.personal_bankAddressCode_et).setOnClickListener(this)
        findViewById<TextView>(R.id.bankAddressCode_et).setOnClickListener(this)
        findViewById<TextView>(R.id.face_turn_90).setOnClickListener(this)
        findViewById<TextView>(R.id.back_turn_90).setOnClickListener(this)

        // When the extra is set, both submit buttons show the next-step label instead of their
        // layout text.
        isCommit = intent.getBooleanExtra("isCommit", false)
        if (isCommit) {
            findViewById<TextView>(R.id.tv_recommit).text = "下一步"
            findViewById<TextView>(R.id.tv_recommit_2).text = "下一步"
        }
        //     获取银行列表
        getBankListInfo("银行")
        // Its response decides which layout is visible and pre-fills the fields, so until it
        // arrives the layout's initial visibility and contents stand.
        getRenZhengStatus()
    }

    /**
     * Dispatches on the tapped view id; a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }

            // Name and ID number are filled from the certification record or by recognition, so
            // tapping them only shows a hint toast.
            R.id.personal_name,
            R.id.personal_idcard -> {
                ToastUtil.showToast("上传身份证自动识别")
            }

            // Each image branch records the target slot before opening the chooser;
            // updateStoreAvatar later uses selectContent to decide where the picked image is
            // stored and previewed.
            R.id.sfzFaceImg -> {
                selectContent = REQUEST_FACE_CODE
                showDialog()
            }

            R.id.sfzBackImg -> {
                selectContent = REQUEST_BACK_CODE
                showDialog()
            }

            R.id.personal_commit_ll -> {
                Log.e(TAG, "店铺名称: " + SpUtils.getInstance().getString("STORE_NAME", ""))
                // Checks run in order and stop at the first failure with its own toast; these
                // personal fields are trimmed, so whitespace-only input counts as empty.
                if (findViewById<EditText>(R.id.personal_bankAccountName_et).text.toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入银行开户名")
                    return
                }
                if (findViewById<EditText>(R.id.personal_backAccount_et).text.toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入银行账号")
                    return
                }
                // The account format check is delegated to StringUtils.validateCardNumber, which
                // receives the untrimmed text.
                if (!StringUtils.validateCardNumber(findViewById<EditText>(R.id.personal_backAccount_et).text.toString())) {
                    ToastUtil.showToast("请输入正确的银行账号")
                    return
                }
                if (findViewById<AutoCompleteTextView>(R.id.personal_bankName_et).text.toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入开户行银行支行名称")
                    return
                }
                // This field holds the address text written by the city picker or by the status
                // response, so it stays empty until a place is chosen or a record supplies one.
                if (findViewById<TextView>(R.id.personal_bankAddressCode_et).text.toString().trim().isEmpty()) {
                    ToastUtil.showToast("请输入开户行省市编码")
                    return
                }

                // An empty front or back reference blocks submission; they are filled either by
                // the status response or by a personal pick in updateStoreAvatar.
                if (sfzFaceId!!.isEmpty() || sfzBackId!!.isEmpty()) {
                    ToastUtil.showToast("请重新上传身份证图片")
                    return
                }
                // The request starts before the dialog is built; its callbacks are delivered on
                // the main thread, which stays busy in this handler until it returns, so onNext
                // finds progressDialog already assigned.
                insertPersonalCerInfo()
                // Touching outside does not close the dialog; it is dismissed in
                // insertPersonalCerInfo's onNext.
                progressDialog = CustomProgressDialog(this, "正在提交请稍后")
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()
            }

            R.id.businessLicenseImage -> { // 营业执照
                selectContent = REQUEST_BUSINESS_IMAGE_CODE
                showDialog()
            }

            R.id.corporationFaceImg -> {
                selectContent = REQUEST_CORPORATION_FACE_CODE
                showDialog()
            }

            R.id.corporationBackImg -> {
                selectContent = REQUEST_CORPORATION_BACK_CODE
                showDialog()
            }

            // Email is validated first: an empty or malformed address shows the email toast no
            // matter what the other fields contain.
            R.id.organization_commit_ll -> { // 提交机构开户信息
                if (!findViewById<EditText>(R.id.email_et).text.toString().isEmpty() && isEmailValid(findViewById<EditText>(R.id.email_et).text.toString())) {
                    Log.e(TAG, "请输入银行开户名: " + findViewById<EditText>(R.id.bankAccountName_et).text)
                    if (findViewById<EditText>(R.id.bankAccountName_et).text.toString().isEmpty()) {
                        ToastUtil.showToast("请输入银行开户名")
                        return
                    }
                    if (findViewById<EditText>(R.id.backAccount_et).text.toString().isEmpty()) {
                        ToastUtil.showToast("请输入银行账号")
                        return
                    }
                    if (!StringUtils.validateCardNumber(findViewById<EditText>(R.id.backAccount_et).text.toString())) {
                        ToastUtil.showToast("请输入正确的银行账号")
                        return
                    }
                    if (findViewById<EditText>(R.id.bankName_et).text.toString().isEmpty()) {
                        ToastUtil.showToast("请输入开户行银行支行名称")
                        return
                    }
                    if (findViewById<TextView>(R.id.bankAddressCode_et).text.toString().isEmpty()) {
                        ToastUtil.showToast("请输入开户行省市编码")
                        return
                    }
                    Log.e(TAG, "backAccount_et: " + findViewById<EditText>(R.id.backAccount_et).text)
                    // On the organisation form only the status response sets sfzFaceId and
                    // sfzBackId, because updateStoreAvatar's organisation branch stores files but
                    // not these IDs; submission therefore needs a record that already carries
                    // both.
                    if (sfzFaceId!!.isEmpty() || sfzBackId!!.isEmpty()) {
                        ToastUtil.showToast("请重新上传身份证图片")
                        return
                    }
                    // Same order as the personal branch: request first, then the dialog, which the
                    // main-thread callback dismisses.
                    insertEnterpriseInfo()
                    progressDialog = CustomProgressDialog(this, "正在提交请稍后")
                    progressDialog!!.setCanceledOnTouchOutside(false)
                    progressDialog!!.show()
                } else {
                    ToastUtil.showToast("请输入正确的法人联系邮箱")
                }
            }

            // A new picker is built for the tapped field each time, so its selection callback
            // writes into that field; mCP is non-null right after getCityPicher assigns it.
            R.id.personal_bankAddressCode_et -> { // 个人开户行界面编码
                Log.e(TAG, "个人编码: ")
                getCityPicher(findViewById<TextView>(R.id.personal_bankAddressCode_et))
                mCP!!.show()
            }

            R.id.bankAddressCode_et -> { // 机构开户行界面编码
                Log.e(TAG, "机构编码: ")
                getCityPicher(findViewById<TextView>(R.id.bankAddressCode_et))
                mCP!!.show()
            }

            // Rotates the front preview by the shared turnAngle. changeImage decodes sfzFaceId as
            // a local file; updateStoreAvatar stores the compressed path there and makes this
            // button visible.
            R.id.face_turn_90 -> { // 身份证正面旋转
                turnAngle = turnAngle?.plus(90)
                changeImage(sfzFaceId!!, findViewById<ImageView>(R.id.sfzFaceImg), turnAngle!!)
            }

            // Uses the same turnAngle counter as the front, so the angle continues from wherever
            // front taps left it: if front taps reached 180, one back tap rotates the back preview
            // by 270.
            R.id.back_turn_90 -> {//身份证反面旋转
                turnAngle = turnAngle?.plus(90)
                changeImage(sfzBackId!!, findViewById<ImageView>(R.id.sfzBackImg), turnAngle!!)

            }
        }

    }

    /***
     * 验证手机号是否合法
     * **/
    private fun checkMobilePhoneNum(phoneNum: String): Boolean {
        // Length is checked before the regex, so anything not exactly 11 characters fails early;
        // the pattern then requires a leading 1, a second digit from 3 to 9 and nine more digits,
        // so 13912345678 passes and 12912345678 fails.
        if (phoneNum.length == 11) {
            val patternStr = "^(1[3-9]\\d{9}$)" //手机号正则表达式
            val pattern = Pattern.compile(patternStr)
            val matcher = pattern.matcher(phoneNum)
            return matcher.matches()
        }
        return false
    }

    /**
     * 验证邮箱地址是否合法
     */
    private fun isEmailValid(email: String): Boolean {
        // 定义验证邮箱地址的正则表达式
        val regex = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(email)

        return matcher.matches()
    }

    /**
     * Accepts exactly 18 characters drawn from digits and the uppercase letters other than I, O, U
     * and V; lowercase fails. The length test returns before the regex, which would reject other
     * lengths anyway.
     */
    private fun isValidCreditCode(code: String): Boolean {
        // 统一社会信用代码长度必须为18位
        if (code.length != 18) {
            return false
        }
        // 统一社会信用代码正则表达式
        val regex = "^[0-9ABCDEFGHJKLMNPQRSTWXYZ]{18}$"
        val pattern = Pattern.compile(regex)
        return pattern.matcher(code).matches()
    }


    /**
     * 获取认证状态
     */
    private fun getRenZhengStatus() {
        // Posts the stored login username as JSON and, on result code "00000000", fills whichever
        // form matches the returned cerType; other codes leave the form untouched, and network
        // errors are only logged.
        val bodyParams: MutableMap<String, String> = HashMap()
        val username = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        bodyParams["username"] = username

        Log.e(TAG, "获取认证状态 bodyParams: " + Gson().toJson(bodyParams))
        Api.getApiService().getRenZhengStatus(HttpUtils.toRequestBody(Gson().toJson(bodyParams)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RenZhengBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(renZhengBean: RenZhengBean) {
                    try {
                        Log.e(TAG, "获取认证状态: " + Gson().toJson(renZhengBean))
                        // Only this result code leads to form filling; any other value skips the
                        // whole block without a message.
                        if (renZhengBean.resultCode == "00000000") {
                            Log.e(TAG, "renZhengBean.data.cerType: " + renZhengBean.data.cerType)
                            // cerType "0" selects the personal layout and identity "0"; any other
                            // value, including null, selects the organisation layout and identity
                            // "1".
                            if (renZhengBean.data.cerType == "0") {
                                // oneself
                                identity = "0"
                                // Only one of the two form containers is visible at a time; the
                                // other is set to GONE.
                                findViewById<TextView>(R.id.tv_header_title).text = "填写个人开户信息"
                                findViewById<View>(R.id.layout_renzheng_info).visibility = View.VISIBLE
                                findViewById<View>(R.id.layout_organization_info).visibility = View.GONE

                                // A missing front or back ID shows the placeholder drawable as
                                // background and leaves sfzFaceId/sfzBackId unchanged, so
                                // submission stays blocked until a pick or another response
                                // supplies them.
                                if (renZhengBean.data.frontOfId != null) {
                                    sfzFaceId = renZhengBean.data.frontOfId
                                    GlideImgUtils.showRoundedImg(
                                        renZhengBean.data.frontOfId,
                                        findViewById<ImageView>(R.id.sfzFaceImg)
                                    )
                                } else {
                                    findViewById<ImageView>(R.id.sfzFaceImg).setBackgroundResource(R.mipmap.icon_sfz_face)
                                }

                                if (renZhengBean.data.backOfId != null) {
                                    sfzBackId = renZhengBean.data.backOfId
                                    GlideImgUtils.showRoundedImg(
                                        renZhengBean.data.backOfId,
                                        findViewById<ImageView>(R.id.sfzBackImg)
                                    )
                                } else {
                                    findViewById<ImageView>(R.id.sfzBackImg).setBackgroundResource(R.mipmap.icon_sfz_face)
                                }

                                // The validity period appears as begin, 至, end only when both ends
                                // exist; otherwise the hint text is shown.
                                if (renZhengBean.data.beginTime != null && renZhengBean.data.endTime != null) {
                                    findViewById<TextView>(R.id.personal_idCard_time_tv).text = renZhengBean.data.beginTime + "至" + renZhengBean.data.endTime
                                } else {
                                    findViewById<TextView>(R.id.personal_idCard_time_tv).text = "上传身份证自动识别"
                                }

                                if (renZhengBean.data.cellphone != null) {
                                    findViewById<TextView>(R.id.personal_phone).text = Editable.Factory.getInstance().newEditable(renZhengBean.data.cellphone.toString())
                                }

                                if (renZhengBean.data.idCard != null) {
                                    findViewById<TextView>(R.id.personal_idcard).text = renZhengBean.data.idCard
                                }

                                if (renZhengBean.data.personName != null) {
                                    // The person's name also pre-fills the bank account name on
                                    // the personal form.
                                    findViewById<TextView>(R.id.personal_name).text = renZhengBean.data.personName
                                    findViewById<EditText>(R.id.personal_bankAccountName_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.personName))
                                }

                                // tinstitutionCer is null-checked here before any of its bank
                                // fields are read.
                                if (renZhengBean.data.tinstitutionCer != null) {
                                    if (renZhengBean.data.tinstitutionCer.backAccount != null) {
                                        findViewById<EditText>(R.id.personal_backAccount_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.tinstitutionCer.backAccount))
                                    }

                                    if (renZhengBean.data.tinstitutionCer.bankName != null) {
                                        findViewById<AutoCompleteTextView>(R.id.personal_bankName_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.tinstitutionCer.bankName))
                                    }

                                    if (renZhengBean.data.tinstitutionCer.bankAddressCodeMessage != null) {
                                        findViewById<TextView>(R.id.personal_bankAddressCode_et).text = renZhengBean.data.tinstitutionCer.bankAddressCodeMessage
                                    }

                                }
                            } else {
                                // enterprise
                                identity = "1"
                                // Fills the organisation form in the order below; an exception
                                // from any step ends the filling at that point and is only printed
                                // by the catch below.
                                findViewById<TextView>(R.id.tv_header_title).text = "填写机构开户信息"
                                findViewById<View>(R.id.layout_renzheng_info).visibility = View.GONE
                                findViewById<View>(R.id.layout_organization_info).visibility = View.VISIBLE
                                //营业执照
                                if (renZhengBean.data.tinstitutionCer.businessLicense != null) {
                                    GlideImgUtils.showRoundedImg(
                                        renZhengBean.data.tinstitutionCer.businessLicense,
                                        findViewById<ImageView>(R.id.businessLicenseImage)
                                    )
                                }
                                //身份证正面
                                if (renZhengBean.data.frontOfId != null) {
                                    // The organisation previews use their own image views but
                                    // share sfzFaceId and sfzBackId with the personal form.
                                    sfzFaceId = renZhengBean.data.frontOfId
                                    GlideImgUtils.showRoundedImg(
                                        renZhengBean.data.frontOfId,
                                        findViewById<ImageView>(R.id.corporationFaceImg)
                                    )
                                } else {
                                    findViewById<ImageView>(R.id.corporationFaceImg).setBackgroundResource(R.mipmap.icon_sfz_face)
                                }
                                //身份证反面
                                if (renZhengBean.data.backOfId != null) {
                                    sfzBackId = renZhengBean.data.backOfId
                                    GlideImgUtils.showRoundedImg(
                                        renZhengBean.data.backOfId,
                                        findViewById<ImageView>(R.id.corporationBackImg)
                                    )
                                } else {
                                    findViewById<ImageView>(R.id.corporationBackImg).setBackgroundResource(R.mipmap.icon_sfz_face)
                                }
                                //身份证有效期
                                if (renZhengBean.data.beginTime != null && renZhengBean.data.endTime != null) {
                                    findViewById<TextView>(R.id.idCard_time_tv).text = renZhengBean.data.beginTime + "至" + renZhengBean.data.endTime
                                } else {
                                    findViewById<TextView>(R.id.idCard_time_tv).text = "上传身份证自动识别"
                                }
                                //法人联系电话
                                if (renZhengBean.data.cellphone != null) {
                                    findViewById<EditText>(R.id.eterprise_phone_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.cellphone.toString()))
                                }
                                //法人身份证号码
                                if (renZhengBean.data.idCard != null) {
                                    findViewById<EditText>(R.id.eterprise_idCard_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.idCard))
                                }
                                //法人姓名
                                if (renZhengBean.data.personName != null) {
                                    findViewById<EditText>(R.id.personName_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.personName))
                                }
                                //机构名称
                                if (renZhengBean.data.tinstitutionCer.institutionName != null) {
                                    findViewById<EditText>(R.id.institutionName_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.tinstitutionCer.institutionName))
                                }
                                //机构注册号码
                                if (renZhengBean.data.tinstitutionCer.institutionCode != null) {
                                    findViewById<EditText>(R.id.institutionCode_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.tinstitutionCer.institutionCode))
                                }
                                //银行开户名
                                if (renZhengBean.data.tinstitutionCer != null && renZhengBean.data.tinstitutionCer.institutionName != null) {
                                    findViewById<EditText>(R.id.bankAccountName_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.tinstitutionCer.institutionName))
                                }

                                //机构银行预留邮箱
                                if (renZhengBean.data.email != null) {
                                    findViewById<EditText>(R.id.email_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.email))
                                }
                                //银行开户名
                                if (renZhengBean.data.tinstitutionCer.bankAccountName != null) {
                                    findViewById<EditText>(R.id.bankAccountName_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.tinstitutionCer.bankAccountName))
                                }
                                //对公账号
                                if (renZhengBean.data.tinstitutionCer.backAccount != null) {
                                    findViewById<EditText>(R.id.backAccount_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.tinstitutionCer.backAccount))
                                }
                                //开户银行
                                if (renZhengBean.data.tinstitutionCer.bankName != null) {
                                    findViewById<EditText>(R.id.bankName_et).setText(Editable.Factory.getInstance().newEditable(renZhengBean.data.tinstitutionCer.bankName))
                                }

                                // This restores the picker's address text, which the submit method
                                // sends back as bankAddressCode.
                                if (renZhengBean.data.tinstitutionCer.bankAddressCodeMessage != null) {
                                    findViewById<TextView>(R.id.bankAddressCode_et).text = renZhengBean.data.tinstitutionCer.bankAddressCodeMessage
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Errors are only logged; the form keeps whatever it showed before.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * 是否允许点击
     * */
    private fun isClicked(clickStatus: Boolean) {

        // Toggles clickability of the twelve organisation form views together, including the
        // licence and ID images and the address field that opens the picker.
        findViewById<EditText>(R.id.institutionName_et).setClickable(clickStatus)
        findViewById<EditText>(R.id.institutionCode_et).setClickable(clickStatus)
        findViewById<ImageView>(R.id.businessLicenseImage).setClickable(clickStatus)
        findViewById<EditText>(R.id.personName_et).setClickable(clickStatus)
        findViewById<EditText>(R.id.eterprise_phone_et).setClickable(clickStatus)
        findViewById<EditText>(R.id.email_et).setClickable(clickStatus)
        findViewById<ImageView>(R.id.corporationFaceImg).setClickable(clickStatus)
        findViewById<ImageView>(R.id.corporationBackImg).setClickable(clickStatus)
        findViewById<EditText>(R.id.bankAccountName_et).setClickable(clickStatus)
        findViewById<EditText>(R.id.backAccount_et).setClickable(clickStatus)
        findViewById<EditText>(R.id.bankName_et).setClickable(clickStatus)
        findViewById<TextView>(R.id.bankAddressCode_et).setClickable(clickStatus)
    }

    /**
     * 是否启用
     * */
    private fun isEnabled(enabledStatus: Boolean) {
        // Same twelve views as isClicked, switching enabled state instead; a disabled view
        // performs no click and an EditText stops accepting input.
        findViewById<EditText>(R.id.institutionName_et).setEnabled(enabledStatus)
        findViewById<EditText>(R.id.institutionCode_et).setEnabled(enabledStatus)
        findViewById<ImageView>(R.id.businessLicenseImage).setEnabled(enabledStatus)
        findViewById<EditText>(R.id.personName_et).setEnabled(enabledStatus)
        findViewById<EditText>(R.id.eterprise_phone_et).setEnabled(enabledStatus)
        findViewById<EditText>(R.id.email_et).setEnabled(enabledStatus)
        findViewById<ImageView>(R.id.corporationFaceImg).setEnabled(enabledStatus)
        findViewById<ImageView>(R.id.corporationBackImg).setEnabled(enabledStatus)
        findViewById<EditText>(R.id.bankAccountName_et).setEnabled(enabledStatus)
        findViewById<EditText>(R.id.backAccount_et).setEnabled(enabledStatus)
        findViewById<EditText>(R.id.bankName_et).setEnabled(enabledStatus)
        findViewById<TextView>(R.id.bankAddressCode_et).setEnabled(enabledStatus)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Codes 1001 and 1002 match those given to PermissionUtils in showDialog; after a grant
        // this resumes the gallery or camera action that was waiting on the permission.
        when (requestCode) {
            1001 -> {   // 访问相册
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage()
                }
            }

            1002 -> {   // 访问相机
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto()
                }
            }
        }
    }

    /*
     * 显示选择弹框
     * */
    private fun showDialog() {
        // The chooser cannot be closed by the back key because cancelable is false, so one of its
        // three buttons must close it; each button calls dismiss.
        cancelAccountDialog = CustomDialog(this)
        cancelAccountDialog!!.setCancelable(false)
        cancelAccountDialog!!.init(object : CustomDialog.DialogOnClickListener {
            override fun openAlbumOnclick(dialog: CustomDialog) {
                // Uses request code 1001, which onRequestPermissionsResult maps back to
                // selectImage after a grant; the HasPermission callback calls selectImage
                // directly.
                PermissionUtils.getInstance().hasPermission(
                    this@AuthenticationActivity,  arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1001, getResources().getString(R.string.openAlbum), object : PermissionUtils.PermissionDone {
                        override fun HasPermission() {
                            selectImage()
                        }

                        override fun cancle() {}
                    })
                // The chooser is dismissed right after the permission check starts, so the gallery
                // or the permission prompt replaces it on screen.
                dialog.dismiss()
            }

            override fun openPhotoOnclick(dialog: CustomDialog) {
                // The camera path asks for both storage and camera permissions under code 1002,
                // which maps back to takePhoto.
                PermissionUtils.getInstance().hasPermission(
                    this@AuthenticationActivity,  arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 1002, getResources().getString(R.string.takePhoto), object : PermissionUtils.PermissionDone {
                        override fun HasPermission() {
                            takePhoto()
                        }

                        override fun cancle() {}
                    })
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: CustomDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {}
        }, 0.3f).show()
    }

    /**
     * 拍照
     */
    internal fun takePhoto() {
        // Opens the camera for one image; on a non-empty result it shows the upload dialog and
        // passes the real path to updateStoreAvatar, which compresses it and dismisses the dialog.
        PictureSelector.create(this@AuthenticationActivity)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isNotEmpty()) {
                        progressDialog = CustomProgressDialog(this@AuthenticationActivity, "正在上传请稍后")
                        progressDialog!!.setCanceledOnTouchOutside(false)
                        progressDialog!!.show()
                        BitmapUtil.compressImageUpload(result[0]!!.realPath)
                        updateStoreAvatar(result[0]!!.realPath)
                    }
                }

                override fun onCancel() {
                    // Cancelling the camera shows a toast, whereas cancelling the gallery does
                    // nothing.
                    ToastUtil.showToast("取消拍照")
                }
            })
    }

    /**
     * 选择图库的图片
     */
    internal fun selectImage() {
        // Gallery limited to one image, using GlideEngine for thumbnails; a non-empty result takes
        // the same route through updateStoreAvatar as the camera.
        PictureSelector.create(this@AuthenticationActivity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isNotEmpty()) {
                        progressDialog =
                            CustomProgressDialog(this@AuthenticationActivity, "正在上传请稍后")
                        progressDialog!!.setCanceledOnTouchOutside(false)
                        progressDialog!!.show()
                        updateStoreAvatar(result[0]!!.realPath)
                    }
                }
                override fun onCancel() {}
            })
    }

    /**
     * Routes a picked image by identity and selectContent. Personal picks store both the
     * compressed file and its path and preview through changeImage; organisation picks store the
     * file and preview a downscaled bitmap of the original path.
     */
    private fun updateStoreAvatar(realPicturePath: String) {
        //先压缩再构建File,然后进行上传
        val compressPath = BitmapUtil.compressImageUpload(realPicturePath)
        // file points at the compressed output, not at the original picture path.
        file = File(compressPath)
        if (identity == "0") {
            if (selectContent == REQUEST_FACE_CODE) {  //正面
                sfzFaceFile = file
                sfzFaceId = compressPath
                findViewById<TextView>(R.id.face_turn_90).visibility = View.VISIBLE
                // Previews with the current turnAngle; for a portrait image with turnAngle 0,
                // changeImage shows it rotated 90 and sets turnAngle to 90.
                changeImage(sfzFaceId!!, findViewById<ImageView>(R.id.sfzFaceImg), turnAngle!!)
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                    progressDialog = null
                }
            } else if (selectContent == REQUEST_BACK_CODE) {
                sfzBackFilke = file
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                    progressDialog = null
                }
                // The back path is stored after the dialog is dismissed, whereas the front branch
                // stores it before; either way the dialog is gone before recognition starts.
                sfzBackId = compressPath
                findViewById<TextView>(R.id.back_turn_90).visibility = View.VISIBLE
                changeImage(sfzBackId!!, findViewById<ImageView>(R.id.sfzBackImg), turnAngle!!)
            }

            //如果正反两面身份证都不为空
            if (sfzFaceFile != null && sfzBackFilke != null) {
                uploadFile(sfzFaceFile!!, sfzBackFilke!!)
                progressDialog = CustomProgressDialog(this, "正在识别信息请稍后")
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()
            }
        } else if (identity == "1") {
            // 企业
            if (selectContent == REQUEST_CORPORATION_FACE_CODE) {
                //                企业法人身份证正面
                sfzFaceFile = file
                // Organisation previews decode the original path through BitmapUtil.getSmallBitmap
                // from the utils package, not the compressed file, and are never rotated.
                findViewById<ImageView>(R.id.corporationFaceImg).setImageBitmap(
                    com.lorreto.newfuxiyun.utils.BitmapUtil.getSmallBitmap(realPicturePath)
                )
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                    progressDialog = null
                }
            } else if (selectContent == REQUEST_CORPORATION_BACK_CODE) {
                //                企业法人身份证反面
                sfzBackFilke = file
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                    progressDialog = null
                }
                findViewById<ImageView>(R.id.corporationBackImg).setImageBitmap(
                    com.lorreto.newfuxiyun.utils.BitmapUtil.getSmallBitmap(realPicturePath)
                )

                //如果正反两面身份证都不为空
                if (sfzFaceFile != null && sfzBackFilke != null) {
                    uploadFile(sfzFaceFile!!, sfzBackFilke!!)
                    progressDialog = CustomProgressDialog(this, "正在识别信息请稍后")
                    progressDialog!!.setCanceledOnTouchOutside(false)
                    progressDialog!!.show()
                }
            } else if (selectContent == REQUEST_BUSINESS_IMAGE_CODE) {
                //   营业执照
                businessLicenseFile = file
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                    progressDialog = null
                }
                findViewById<ImageView>(R.id.businessLicenseImage).setImageBitmap(
                    com.lorreto.newfuxiyun.utils.BitmapUtil.getSmallBitmap(realPicturePath)
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE with RESULT_OK shows the upload dialog and reads the select_result
        // list; every other result just goes to the superclass.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            progressDialog = CustomProgressDialog(this, "正在上传请稍后")
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.show()
            data!!.getStringArrayListExtra("select_result")
        }
    }

    /**
     * 上传文件
     * @param fontFile
     * @param backFile
     */
    private fun uploadFile(
        fontFile: File,
        backFile: File,
    ) {
        // Builds a multipart form in which index 0 becomes part "font" and index 1 becomes part
        // "back", each named after its file, so the argument order fixes which file goes under
        // which part name.
        val files: MutableList<File> = ArrayList()
        files.add(fontFile)
        files.add(backFile)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (i in files.indices) {
            val file = files[i]
            // With a media type and a File, RequestBody.create streams the file contents when the
            // request is written rather than loading them here.
            val fileBody = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(), file
            )
            if (i == 0) {
                builder.addFormDataPart("font", files[i].name, fileBody)
            } else {
                builder.addFormDataPart("back", files[i].name, fileBody)
            }
        }
        val parts = builder.build().parts
        Log.e(TAG, "uploadFile: 0" + Gson().toJson(parts))
        // addUserCer receives the part list and the stored username separately.
        val username = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        Api.getApiService().addUserCer(
            parts.toMutableList(), username
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FilleUploadBean> {
                override fun onSubscribe(d: Disposable) {
                    Log.e(TAG, "onSubscribe")
                }

                // Dismisses the recognition dialog on any response. On "00000000" the returned
                // validity period fills the ID-period text of the form matching identity;
                // otherwise resultMsg is shown, with a fallback text when it is null for codes
                // other than 60000013.
                override fun onNext(t: FilleUploadBean) {
                    try {
                        Log.e(TAG, "onNext " + Gson().toJson(t))
                        if (progressDialog != null) {
                            progressDialog!!.dismiss()
                            progressDialog = null
                        }
                       if (t.resultCode=="00000000"){
                           if (identity == "0") {
                               findViewById<TextView>(R.id.personal_idCard_time_tv).text =
                                   t.data.beginTime + "至" + t.data.endTime
                           } else {
                               findViewById<TextView>(R.id.idCard_time_tv).text =
                                   t.data.beginTime + "至" + t.data.endTime
                           }
                       }else{
                           if (t.resultCode=="60000013"){
                               if (t.resultMsg!=null){
                                   ToastUtils.showCustomToast(this@AuthenticationActivity,t.resultMsg)
                               }
                           }else{
                               if (t.resultMsg!=null){
                                   ToastUtils.showCustomToast(this@AuthenticationActivity,t.resultMsg)
                               }else{
                                   ToastUtils.showCustomToast(this@AuthenticationActivity,"接口异常")
                               }
                           }
                       }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Errors are only logged; for an HTTP error the raw error body is read and logged,
                // and reading it can throw IOException, which is caught.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val body = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                    Log.e(TAG, "onComplete")
                }
            })
    }

    /**
     * 添加个人账户开户信息
     */
    private fun insertPersonalCerInfo() {
        // Sends the username plus the four bank fields from the personal form as JSON to
        // openAccountData; ID images are not in this body, since uploadFile sent them earlier.
        val bodyParams: MutableMap<String, String> = HashMap()
        val username = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        bodyParams["username"] = username
        bodyParams["bankAccountName"] =
            findViewById<EditText>(R.id.personal_bankAccountName_et).text.toString()
        bodyParams["backAccount"] =
            findViewById<EditText>(R.id.personal_backAccount_et).text.toString()
        bodyParams["bankName"] =
            findViewById<AutoCompleteTextView>(R.id.personal_bankName_et).text.toString()
        bodyParams["bankAddressCode"] =
            findViewById<TextView>(R.id.personal_bankAddressCode_et).text.toString()
        Log.e(TAG, "onNext " + Gson().toJson(bodyParams))
        Api.getApiService().openAccountData(HttpUtils.toRequestBody(Gson().toJson(bodyParams)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FilleUploadBean> {
                override fun onSubscribe(d: Disposable) {
                    Log.e(TAG, "onSubscribe")
                }

                override fun onNext(t: FilleUploadBean) {
                    try {
                        Log.e(TAG, "onNext " + Gson().toJson(t))
                        if (progressDialog != null) {
                            progressDialog?.dismiss()
                            progressDialog = null
                        }
                        // On "00000000" it opens StoreInfoActivity with the commit flag and
                        // finishes, so back navigation does not return here; otherwise the server
                        // message is shown as a toast.
                        if (t.resultCode == "00000000") {
                            val intent =
                                Intent(this@AuthenticationActivity,
                                    StoreInfoActivity::class.java)
                            intent.putExtra("commit", isCommit)
                            startActivity(intent)
                            finish()
                        } else {
                            ToastUtil.showToast(t.resultMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val body = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                    Log.e(TAG, "onComplete")
                }
            })
    }

    /**
     * 添加机构认证信息
     */
    private fun insertEnterpriseInfo() {
        // Same endpoint and response handling as insertPersonalCerInfo; the body carries username,
        // email and the four bank fields read from the organisation inputs.
        val bodyParams: MutableMap<String, String> = HashMap()
        val username = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        bodyParams["username"] = username
        bodyParams["email"] = findViewById<EditText>(R.id.email_et).text.toString()
        bodyParams["bankAccountName"] =
            findViewById<EditText>(R.id.bankAccountName_et).text.toString()
        bodyParams["backAccount"] = findViewById<EditText>(R.id.backAccount_et).text.toString()
        bodyParams["bankName"] = findViewById<EditText>(R.id.bankName_et).text.toString()
        bodyParams["bankAddressCode"] =
            findViewById<TextView>(R.id.bankAddressCode_et).text.toString()
        Log.e(TAG, "添加企业身份信息 " + Gson().toJson(bodyParams))
        Api.getApiService().openAccountData(HttpUtils.toRequestBody(Gson().toJson(bodyParams)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<FilleUploadBean> {
                override fun onSubscribe(d: Disposable) {
                    Log.e(TAG, "onSubscribe")
                }

                override fun onNext(t: FilleUploadBean) {
                    try {
                        Log.e(TAG, "onNext " + Gson().toJson(t))
                        if (progressDialog != null) {
                            progressDialog!!.dismiss()
                            progressDialog = null
                        }
                        // Like the personal submit, an accepted response replaces this screen with
                        // StoreInfoActivity and leaves the dialog dismissed.
                        if (t.resultCode == "00000000") {
                            val intent =
                                Intent(this@AuthenticationActivity,
                                    StoreInfoActivity::class.java)
                            intent.putExtra("commit", isCommit)
                            startActivity(intent)
                            finish()
                        } else {
                            ToastUtil.showToast(t.resultMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val body = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                    Log.e(TAG, "onComplete")
                }
            })
    }

    /**
     * 选择省市编码
     */
    private fun getCityPicher(address: TextView) {
        // Builds a province/city/district picker whose province wheel wraps around; the chosen
        // place is written into the given TextView, and that text is what the submit methods send
        // as bankAddressCode.
        mCP = CityPicker.Builder(this).textSize(20)
            .title("地址选择")
            .backgroundPop(-0x60000000)
            .titleBackgroundColor("#0CB6CA")
            .titleTextColor("#000000")
            .backgroundPop(-0x60000000)
            .confirTextColor("#000000")
            .cancelTextColor("#000000")
            .province("xx省")
            .city("xx市")
            .district("xx区")
            .textColor(Color.parseColor("#000000"))
            .provinceCyclic(true)
            .cityCyclic(false)
            .districtCyclic(false)
            .visibleItemsCount(7)
            .itemPadding(10)
            .onlyShowProvinceAndCity(false)
            .build()

        mCP!!.setOnCityItemClickListener(object : CityPicker.OnCityItemClickListener {
            // citySelected is read at indexes 0 to 3 as province, city, district and code; the
            // code is only logged. Picking A省, B市, C区 writes 中国,A省,B市,C区 into the field.
            override fun onSelected(vararg citySelected: String) {
                //省份
                province = citySelected[0]
                //城市
                city = citySelected[1]
                //区县
                val district = citySelected[2]
                //邮编
                val code = citySelected[3]
                address.text = "中国," + province + "," + city + "," + district
                Log.e(TAG, "省: " + province)
                Log.e(TAG, "城市: " + city)
                Log.e(TAG, "邮证编码: " + code)
            }

            override fun onCancel() {
                // Cancelling hides a visible picker and drops the reference; the next tap on an
                // address field builds a new one anyway.
                if (mCP!!.isShow) {
                    mCP!!.hide()
                    mCP = null
                }
            }
        })
    }

    /**
     * 改变身份证方向
     */
    private fun changeImage(imageResourceId: String, imageView: ImageView, angle: Int) {
        // Decodes the image from a local path and shows a rotated copy. Past 360 turnAngle resets
        // to 0; an image taller than wide with turnAngle 0 is turned 90 and turnAngle becomes 90;
        // otherwise the requested angle is used.
        val bitmap = BitmapFactory.decodeFile(imageResourceId)  //从本地路径解码图片
        val matrix = Matrix()
        val mBitmapWidth = bitmap.width //原始图片的宽
        val mBitmapHeight = bitmap.height //原始图片的高

        // Example for a landscape image: taps give 90, 180, 270 and 360; the fifth gives 450,
        // which resets turnAngle to 0 while this call still rotates by 450, the same as 90.
        if (angle > 360) {
            turnAngle = 0;
        }
        // Example: a 3000x4000 portrait picked with turnAngle 0 is shown rotated 90 and turnAngle
        // becomes 90, so the next tap asks for 180.
        if ((mBitmapHeight > mBitmapWidth) && (turnAngle == 0)) { //自动识别后是否发生了旋转
            matrix.setRotate(90f);  //顺时针旋转的角度
            turnAngle = 90
        } else {
            matrix.setRotate(angle.toFloat())  //顺时针旋转的角度
        }

        // Passing the full source rectangle applies the matrix to the whole image with filtering;
        // a 90 or 270 turn yields a bitmap whose width and height are swapped.
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, mBitmapWidth, mBitmapHeight, matrix, true)
        imageView.setImageBitmap(rotatedBitmap)
    }

    /**
     * 获得银行列表信息
     */
    private val compositeDisposable = CompositeDisposable() // 统一管理订阅，在销毁时释放
    /**
     * Suggestion list for the personal bank-name field; cleared at the start of each search and
     * refilled from the response.
     */
    private val bankList: MutableList<String> = ArrayList<String>()
    /**
     * Searches banks by the given text and by identity as it stands at call time; accepted
     * responses feed bankAlias values into the personal bank-name autocomplete.
     */
    private fun getBankListInfo(searchBank: String) {
        if (bankList.size > 0) {
            bankList.clear()
        }
        val disposable = Api.getApiService().getBankSearch(searchBank, identity!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                try {
                    val json: String = Gson().toJson(bean)
                    Log.i(TAG, "银行列表查询 " + json)
                    // The response is serialised to JSON and parsed back as CheckBankBean, so only
                    // fields matching that class are read.
                    val bankBean: CheckBankBean = Gson().fromJson(json, CheckBankBean::class.java)
                    if (bankBean.resultCode == "00000000") {
                        for (i in bankBean.data.indices) {
                            // Aliases are appended in response order, and duplicates are kept.
                            bankList.add(bankBean.data[i].bankAlias)
                        }
                        Log.e(TAG, "setListener bankList : " + Gson().toJson(bankList))
                        // A fresh ArrayAdapter wraps bankList on every accepted response and
                        // replaces the previous adapter.
                        val arrays = ArrayAdapter<String>(this,
                            android.R.layout.simple_dropdown_item_1line,
                            bankList)
                        findViewById<AutoCompleteTextView>(R.id.personal_bankName_et).setAdapter(
                            arrays
                        )
                    } else {
                        ToastUtil.showToast(bankBean.resultMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { e ->
                Log.i("拦截", "error.code() " + e.message)
                if (e is HttpException) {
                    // Only HTTP 503 produces a user-visible toast; every other error is just
                    // logged.
                    if (e.code() == 503) {
                        ToastUtil.showToast("服务器暂时无法处理请求，请稍后再试")
                    }
                }
            })
        // Storing the disposable lets onDestroy end this subscription together with the screen.
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels the stored bank-search subscription, so its callback no longer reaches
        // views after the activity is destroyed.
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

}
