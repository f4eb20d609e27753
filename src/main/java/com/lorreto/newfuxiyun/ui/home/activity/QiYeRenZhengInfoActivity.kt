/*
 * Drives an enterprise certification screen. On creation it sets the header title from the intent,
 * builds an address picker, wires the click handlers and asks the server for the account's
 * certification status. The status reply is stored in Constants.RENZHENG_STATUS and decides which
 * layout panel is visible (reviewing, passed or failed), or sends the user to
 * QiYeRuKuCenterActivity. Submitting posts the logo and operate image URLs together with that
 * status; if the server answers that the user already exists, the same data goes to the update
 * endpoint, and a success there shows the reviewing panel. Picked images return through
 * onActivityResult, are uploaded as multipart, and the returned URL goes into the field chosen by
 * selectContent.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.UploadContentBean
import com.lorreto.newfuxiyun.bean.homepage.QiYeRzStatusBean
import com.lorreto.newfuxiyun.bean.homepage.QiYeUserInfoBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.utils.Constants
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.CustomDialog
import com.donkingliang.imageselector.utils.ImageSelector
import com.google.gson.Gson
import com.lljjcoder.citypickerview.widget.CityPicker
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_qiyerenzheng_info.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Implements View.OnClickListener, so a single onClick handles every registered view and tells
 * them apart by view id.
 */
class QiYeRenZhengInfoActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set by getCityPicher, which initView calls. Kotlin throws
     * UninitializedPropertyAccessException if this is read before initView has run.
     */
    lateinit var mCP: CityPicker
    /**
     * Compared in the upload callback against the REQUEST_*_CODE values to pick which URL field
     * gets the result. At its initial 0 it matches none of them, so the returned URL is stored
     * nowhere.
     */
    var selectContent = 0
    var cancelAccountDialog: CustomDialog? = null
    /**
     * Holds the last image file built in onActivityResult, the same one passed to uploadFile.
     */
    var file: File? = null
    /**
     * Collects the subscriptions of the status, user info, save and update calls so that onDestroy
     * can dispose them together and stop their callbacks.
     */
    private val disposables = CompositeDisposable()
    /**
     * The only request code passed to ImageSelector, and the only one onActivityResult acts on.
     * 10001 to 10005 serve as selectContent values that name the upload target.
     */
    val REQUEST_CODE = 10000;//拍照
    val REQUEST_FACE_CODE = 10001;//人像面
    val REQUEST_BACK_CODE = 10002;//国徽面
    val REQUEST_PERMIT_CODE = 10003;//营业执照
    val REQUEST_OPERATE_CODE = 10004;//经营许可证
    val REQUEST_LOGO_CODE = 10005;//logo
    val TAG = "企业认证"
    /**
     * The URL fields start empty. saveQiyeRzData and updateQiyeRzData send logoImg and operateImg
     * as they are, so an image that was never uploaded is sent as an empty string.
     */
    var sfzFaceImg = ""
    var sfzBackImg = ""
    var permitImg = ""
    var operateImg = ""
    var logoImg = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qiyerenzheng_info)
        // getStringExtra returns null when the intent has no "title" extra, and TextView.setText
        // treats null as empty text.
        val title = intent.getStringExtra("title")
        tv_header_title.setText(title)
        initView()
    }

    /**
     * The status request is subscribed before the listeners are set. Its reply is delivered
     * through the main-thread scheduler, so it is handled later and cannot touch the views before
     * this method finishes.
     */
    fun initView() {
        getCityPicher()
        getQiyeUserRzStatus()
        layout_header_back.setOnClickListener(this)
        renzheng_btn.setOnClickListener(this)
        btn_to_pay.setOnClickListener(this)
        btn_recommit.setOnClickListener(this)
        bn_renzheng_fanhui.setOnClickListener(this)

    }

    //时间选择器
    fun datePickerDialog(): DatePickerDialog {
        // The dialog opens on today's date, read from a fresh Calendar. Calendar.MONTH is
        // zero-based (March is 2), which is the form DatePickerDialog expects. The caller must
        // call show() on the returned dialog.
        var datePickerDialog: DatePickerDialog? = null;
        var calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var date = calendar.get(Calendar.DAY_OF_MONTH)
        datePickerDialog =
            DatePickerDialog(
                this,
                R.style.FullScreenDialogStyle,
                { datePicker: DatePicker, year: Int, month: Int, date: Int ->

                },
                year,
                month,
                date
            )
        return datePickerDialog;
    }

    //地址选择器
    private fun getCityPicher() {
        // provinceCyclic(true) makes only the province wheel wrap around, visibleItemsCount(7)
        // sets the number of rows shown, and onlyShowProvinceAndCity(false) keeps the district
        // wheel.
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
        //监听选择点击事件及返回结果
        mCP.setOnCityItemClickListener(object : CityPicker.OnCityItemClickListener {
            // Reads indices 0 to 3 as province, city, district and postcode. The array must hold
            // at least four entries, or index 3 throws.
            override fun onSelected(vararg citySelected: String) {
                //省份
                val province = citySelected[0]
                //城市
                val city = citySelected[1]
                //区县
                val district = citySelected[2]
                //邮编
                val code = citySelected[3]
            }

            override fun onCancel() {}
        })

    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }
            R.id.qiye_address_ll -> {
            }
            R.id.qiye_timer_ll -> {
            }
            R.id.renzheng_btn -> {
               saveQiyeRzData()
            }
            R.id.btn_to_pay -> {
                startActivity(Intent(this, GoToPayActivity::class.java))
            }
            // Starts the user info request and switches from the failed panel to the form at once,
            // without waiting for the reply.
            R.id.btn_recommit -> {
                getQiyeUserInfo()
                layout_qiyerenzheng_examine_failed.visibility = View.GONE
                layout_qiyerenzheng_info.visibility = View.VISIBLE
                renzheng_btn.visibility = View.VISIBLE
            }
            R.id.bn_renzheng_fanhui -> {
                startActivity(Intent(this, QiYeRuKuCenterActivity::class.java))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Disposing before super.onDestroy stops pending network callbacks from running against views
     * of a destroyed activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     *底部弹窗
     */
    private fun showDialog() {
        // The dialog cannot be cancelled, so only its three buttons close it. Both picker options
        // start ImageSelector and then dismiss the dialog; the result arrives later in
        // onActivityResult.
        cancelAccountDialog = CustomDialog(this)
        cancelAccountDialog!!.setCancelable(false)
        cancelAccountDialog!!.init(object :
            CustomDialog.DialogOnClickListener {
            override fun openAlbumOnclick(dialog: CustomDialog) {
                selectImage()
                dialog.dismiss()
            }

            override fun openPhotoOnclick(dialog: CustomDialog) {
                takePhoto()
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: CustomDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {

            }
        }, 0.3f)
            .show()
    }

    /**
     * Camera-only capture. Its result comes back under REQUEST_CODE and takes the same upload path
     * as an album pick.
     */
    private fun takePhoto() {
        ImageSelector.builder()
            .onlyTakePhoto(true) // 仅拍照，不打开选择器
            .start(this, REQUEST_CODE);
    }

    /**
     * Single selection, so the result list holds one path, and onActivityResult uses only the
     * first entry.
     */
    private fun selectImage() {
        ImageSelector.builder()
            .useCamera(true) // 设置是否使用拍照
            .setSingle(true) //设置是否单选
            .canPreview(false) //是否可以预览图片
            .start(this, REQUEST_CODE) // 打开相册
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code, or a cancelled pick, are ignored. data!! throws if
        // the intent is null.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Get the result list of select image paths
            val path =
                data!!.getStringArrayListExtra(ImageSelector.SELECT_RESULT)
            // A null list yields File(""). An empty list makes get(0) throw before the size check
            // below is reached.
            val path1 = path?.get(0) ?: ""
            var file: File = File(path1)
            this.file = file
            uploadFile(file)
            if (path != null) {
                if (path.size > 0) {
                    Log.e("上传图片", "selectContent $selectContent")
                }
            }
        }
    }


    // 上传文件
    private fun uploadFile(imageFile: File) {
        // Builds a form with one part named "file" that carries the image bytes. The parts are
        // then pulled out into a list because postUploadContent takes the parts rather than the
        // whole body.
        val mbody = MultipartBody.Builder().setType(MultipartBody.FORM)
        val imgBody: RequestBody =
            RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(),
                imageFile
            );//表单类型
        mbody.addFormDataPart("file", imageFile.name, imgBody)
        var multipartBody = mbody.build().parts.toMutableList()
        Api.apiService.postUploadContent(multipartBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UploadContentBean> {
            // Set only when onNext receives a URL, so onComplete shows the success toast only if a
            // URL actually arrived.
            var uploaded = false

            override fun onComplete() {
                Log.e(TAG, "onComplete")
                if (uploaded) ToastUtil.showToast("上传成功")
            }

            override fun onSubscribe(e: Disposable) {
                Log.e(TAG, "onSubscribe")
                ToastUtil.showToast("正在上传")
            }

            override fun onNext(value: UploadContentBean) {
                Log.e(TAG, "onNext ${Gson().toJson(value)}")
                // Example: with selectContent 10003 (REQUEST_PERMIT_CODE) a returned URL goes into
                // permitImg. A null URL shows the failure toast and returns, leaving uploaded
                // false.
                val url = value.data?.url
                if (url == null) {
                    ToastUtil.showToast("上传失败")
                    return
                }
                uploaded = true
                if (selectContent == REQUEST_FACE_CODE) {
                    sfzFaceImg = url
                } else if (selectContent == REQUEST_BACK_CODE) {
                    sfzBackImg = url
                } else if (selectContent == REQUEST_PERMIT_CODE) {
                    permitImg = url
                } else if (selectContent == REQUEST_OPERATE_CODE) {
                    operateImg = url
                } else if (selectContent == REQUEST_LOGO_CODE) {
                    logoImg = url
                }
            }

            override fun onError(it: Throwable) {
                Log.e(TAG, "onError" + it.message)
                ToastUtil.showToast("上传失败")
                // For HTTP errors the error body is read and logged. Reading it can throw
                // IOException, which is caught here so the callback does not crash.
                if (it is HttpException) {
                    val responseBody = it.response()?.errorBody();
                    try {
                        Log.e(TAG, responseBody?.string() ?: "")
                    } catch (e: IOException) {
                        e.printStackTrace();
                    }
                }
            }


        })
    }

    //企业用户信息回显.
    private fun getQiyeUserInfo() {
        Api.apiService.getQiyeUserInfo(Constants.accountId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<QiYeUserInfoBean> {
            override fun onComplete() {
                Log.e(TAG, "企业用户回显 onComplete")
            }

            override fun onSubscribe(e: Disposable) {
                Log.e(TAG, "企业用户回显 onSubscribe")
                disposables.add(e)
            }

            override fun onNext(data: QiYeUserInfoBean) {
                Log.e(TAG, "企业用户回显 ${Gson().toJson(data)}")
                // A resultCode other than "00000000" shows the server's resultMsg as a toast.
                if (data.resultCode == "00000000") {
                    if (Constants.RENZHENG_STATUS != "1" && Constants.RENZHENG_STATUS != "2") {
                        if (Constants.RENZHENG_STATUS == "3") {

                        }
                    } else {

                    }
                } else {
                    ToastUtil.showToast(data.resultMsg)
                }

            }

            override fun onError(e: Throwable) {
                Log.e(TAG, "企业用户回显 onError ${e.message}")
                ToastUtil.showToast("接口访问异常")
                if (e is HttpException) {
                    val responseBody = e.response()?.errorBody();
                    try {
                        Log.e(TAG, responseBody?.string() ?: "")
                    } catch (e: IOException) {
                        e.printStackTrace();
                    }
                }
            }
        })
    }

    //提交企业认证信息
    private fun saveQiyeRzData() {
        // Builds the JSON body. isOK carries the status last stored by getQiyeUserRzStatus. Unlike
        // updateQiyeRzData, this body has no accountId and no updateTime.
        val userInfo = HashMap<String, String>();
        userInfo["isOK"] = Constants.RENZHENG_STATUS
        userInfo["logoUri"] = logoImg
        userInfo["operateUri"] = operateImg
        userInfo["operator"] = ""
        userInfo["userType"] = "企业"
        Log.e(TAG, "提交企业认证信息 ${Gson().toJson(userInfo)}")
        Api.apiService.postQiyeUserInfo(HttpUtils.toRequestBody(Gson().toJson(userInfo)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<QiYeUserInfoBean> {
            override fun onComplete() {
                Log.e(TAG, "onComplete")

            }

            override fun onSubscribe(e: Disposable) {
                Log.e(TAG, "onSubscribe")
                disposables.add(e)
            }

            override fun onNext(data: QiYeUserInfoBean) {
                Log.e(TAG, "onNext ${Gson().toJson(data)}")
                // On success the status is fetched again, and that refetch updates the panels. A
                // failure whose message exactly equals "该用户已存在" resends the data through the
                // update endpoint; any other failure only shows a toast.
                if (data.resultCode == "00000000") {
                    //重新获取认证状态
                    getQiyeUserRzStatus()
                } else {
                    ToastUtil.showToast(data.resultMsg)
                    if (data.resultMsg == "该用户已存在") {
                        //调用修改接口
                        updateQiyeRzData()
                    }
                }
            }

            override fun onError(it: Throwable) {
                Log.e(TAG, "onError" + it.message)
                ToastUtil.showToast("接口访问异常")
                if (it is HttpException) {
                    val responseBody = it.response()?.errorBody();
                    try {
                        Log.e("fetch Error", responseBody?.string() ?: "")
                    } catch (e: IOException) {
                        e.printStackTrace();
                    }
                }
            }

        })

    }

    //修改企业认证信息数据
    private fun updateQiyeRzData() {
        // Timestamp is a java.util.Date, so SimpleDateFormat accepts it. The text follows the
        // pattern "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
        val timeStamp = Timestamp(System.currentTimeMillis())
        val simpleDateFormatTwo = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val updateTime = simpleDateFormatTwo.format(timeStamp)
        val userInfo = HashMap<String, String>();
        userInfo["accountId"] = Constants.accountId
        userInfo["isOK"] = Constants.RENZHENG_STATUS
        userInfo["logoUri"] = logoImg
        userInfo["operateUri"] = operateImg
        userInfo["operator"] = ""
        userInfo["updateTime"] = updateTime
        userInfo["userType"] = "企业"
        Log.e(TAG, "修改并提交企业认证信息 ${Gson().toJson(userInfo)}")
        Api.apiService.postUpdateQiyeUserInfo(HttpUtils.toRequestBody(Gson().toJson(userInfo)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<QiYeUserInfoBean> {
            override fun onComplete() {
                Log.e(TAG, "onComplete")
            }

            override fun onSubscribe(e: Disposable) {
                Log.e(TAG, "onSubscribe")
                disposables.add(e)
            }

            override fun onNext(data: QiYeUserInfoBean) {
                Log.e(TAG, "修改并提交企业认证信息 onNext ${Gson().toJson(data)}")
                // Success shows the same panel layout as status "1" from getQiyeUserRzStatus: the
                // flow and the form are hidden, and the reviewing panel is shown.
                if (data.resultCode == "00000000") {
                    ToastUtil.showToast("修改成功")
                    //跳转到正在审核中界面
                    renzheng_liucheng.visibility = View.GONE
                    layout_qiyerenzheng_info.visibility = View.GONE
                    layout_qiyerenzheng_examining.visibility = View.VISIBLE
                    renzheng_btn.visibility = View.GONE
                } else {
                    ToastUtil.showToast(data.resultMsg)
                }
            }

            override fun onError(it: Throwable) {
                Log.e(TAG, "onError" + it.message)
                ToastUtil.showToast("接口访问异常")
                if (it is HttpException) {
                    val responseBody = it.response()?.errorBody();
                    try {
                        Log.e("fetch Error", responseBody?.string() ?: "")
                    } catch (e: IOException) {
                        e.printStackTrace();
                    }
                }
            }

        })

    }

    //获取用户认证状态
    private fun getQiyeUserRzStatus() {
        Log.e(TAG, "Constants.accountId ${Constants.accountId}")
        Api.apiService.getQyrzStatus(Constants.accountId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<QiYeRzStatusBean> {
            override fun onComplete() {

            }

            override fun onSubscribe(e: Disposable) {
                disposables.add(e)
            }

            override fun onNext(data: QiYeRzStatusBean) {
                Log.e(TAG, "获取企业用户认证状态 onNext ${Gson().toJson(data)}")
                if (data.resultCode == "00000000") {
                    //0:未审核；1:正在审核中 2:审核已通过 3：审核失败不通过
                    Constants.RENZHENG_STATUS = data.data.isOK
                    // Each of the three known statuses hides the flow, the form and the submit
                    // button, and shows a single result panel.
                    if (data.data.isOK == "1") {
                        renzheng_liucheng.visibility = View.GONE
                        layout_qiyerenzheng_info.visibility = View.GONE
                        layout_qiyerenzheng_examining.visibility = View.VISIBLE
                        renzheng_btn.visibility = View.GONE
                    } else if (data.data.isOK == "2") {
                        renzheng_liucheng.visibility = View.GONE
                        layout_qiyerenzheng_info.visibility = View.GONE
                        layout_qiyerenzheng_info_complete.visibility = View.VISIBLE
                        renzheng_btn.visibility = View.GONE
                    } else if (data.data.isOK == "3") {
                        renzheng_liucheng.visibility = View.GONE
                        layout_qiyerenzheng_info.visibility = View.GONE
                        layout_qiyerenzheng_examine_failed.visibility = View.VISIBLE
                        renzheng_btn.visibility = View.GONE
                    } else {
                        //返回商业中心
                        this@QiYeRenZhengInfoActivity.finish()
                        startActivity(Intent(this@QiYeRenZhengInfoActivity, QiYeRuKuCenterActivity::class.java))
                    }
                } else {
                    // A non-success reply shows the form and the submit button, then requests the
                    // user info.
                    renzheng_liucheng.visibility = View.GONE
                    layout_qiyerenzheng_info.visibility = View.VISIBLE
                    layout_qiyerenzheng_examining.visibility = View.GONE
                    renzheng_btn.visibility = View.VISIBLE
                    getQiyeUserInfo()
                }
            }

            override fun onError(it: Throwable) {
                // On a network error QiYeRuKuCenterActivity is opened, but this activity is not
                // finished, so it stays on the back stack.
                startActivity(Intent(this@QiYeRenZhengInfoActivity, QiYeRuKuCenterActivity::class.java))
                Log.e(TAG, "认证状态 onError ${it.message}")
                ToastUtil.showToast("接口访问异常")
                if (it is HttpException) {
                    val responseBody = it.response()?.errorBody();
                    try {
                        Log.e(TAG, responseBody?.string() ?: "")
                    } catch (e: IOException) {
                        e.printStackTrace();
                    }
                }
            }
        })
    }
}
