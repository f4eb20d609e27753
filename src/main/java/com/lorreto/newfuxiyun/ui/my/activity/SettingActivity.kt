/*
 * Lets a signed-in user change a profile (avatar, nickname, intro), sign out, or close the
 * account, using remote API calls that run on the RxJava io scheduler and report back on the main
 * thread. On resume the profile is fetched and written into the views. The header's save text or
 * the keyboard's GO key sends the edited text back, and a successful save fetches the profile
 * again. The avatar comes from a gallery picker or a camera-only selector and is uploaded as a
 * multipart form; the returned image address reaches the avatar view through a Handler message.
 * IS_LOGIN_3 gates sign-out and closure, and IS_SUB_ACCOUNT decides which stored phone number is
 * sent and whether the closure entry is shown.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.UserInfoBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SharedPreferencesList
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.CustomDialog
import com.lorreto.newfuxiyun.view.NormalDialog
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.lorreto.newfuxiyun.widget.GlideEngine
import com.donkingliang.imageselector.utils.ImageSelector
import com.google.gson.Gson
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

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Acts as the single click listener for every view registered in initView; onClick tells them
 * apart by view id.
 */
class SettingActivity : AppCompatActivity(), View.OnClickListener {
    private val TAG = "用户编辑"
    /**
     * Assigned in onCreate before initView runs; both the Handler callback and getUserInfo load
     * images into it.
     */
    lateinit var iv_user_avatar: ImageView
    /**
     * Only the gallery path in selectImage creates this dialog. On the camera path it may be null
     * or may point at an earlier dialog, which is why uploadAvatarOSS checks for null before
     * dismissing it.
     */
    var progressDialog: CustomProgressDialog? = null
    /**
     * Holds the avatar-source dialog built in showDialog, replaced by a new instance on every
     * avatar tap.
     */
    var cancelAccountDialog: CustomDialog? = null
    var exitLoginDialog: NormalDialog? = null
    var disaccountDialog: NormalDialog? = null
    /**
     * Request code given to ImageSelector for the camera-only capture and matched again in
     * onActivityResult.
     */
    private val REQUEST_IMAGE_CODE = 1000
    /**
     * Used as the request code for the gallery's storage permission. The camera's request uses the
     * literal 1002, and onRequestPermissionsResult matches both codes.
     */
    private val REQUEST_CODE_TAKE_PHOTO = 1001
    /**
     * Last image chosen from either source, set just before uploadAvatarOSS is called with it.
     */
    var file: File? = null
    /**
     * Each flag makes sure its field's length-warning TextWatcher is attached only once, on the
     * field's first focus gain, although focus can change many times.
     */
    private var nicknameWatcherAdded = false
    private var introWatcherAdded = false
    /**
     * Becomes true only when getUserInfo receives a matching resultCode and is never reset, so
     * later resumes skip the fetch.
     */
    private var profileLoaded = false
    /**
     * Only getUserInfo adds its subscription here; disposing it in onDestroy stops a late profile
     * response from being delivered.
     */
    private val disposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        iv_user_avatar = findViewById<ImageView>(R.id.iv_user_avatar)
        val tv_header_title = findViewById<TextView>(R.id.tv_header_title)
        // The header's right-hand text is made visible, and initView and onClick turn it into the
        // button that calls insertUserInfo.
        tv_header_title.text = "设置"
        findViewById<TextView>(R.id.detail_edit_text).text = "保存"
        findViewById<TextView>(R.id.detail_edit_text).visibility = View.VISIBLE
        // initView needs iv_user_avatar already assigned, because it registers the click listener
        // on that field directly.
        initView()
        setEditListener()
    }

    fun initView(){
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.detail_edit_text).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.modify_password_ll).setOnClickListener(this)
        findViewById<TextView>(R.id.exit_login_ll).setOnClickListener(this)
        iv_user_avatar.setOnClickListener(this)
        findViewById<TextView>(R.id.disaccount_tv).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The profile is loaded until a load succeeds, so unsaved text in nickname and user_intro
        // is kept whenever the user comes back to this screen.
        if (!profileLoaded) {
            getUserInfo()
        }
        // Re-reads IS_SUB_ACCOUNT on every resume instead of once, so the closure entry follows
        // the value currently stored.
        getUserType()
        // setOnEditorActionListener keeps one listener per view, so registering again on each
        // resume replaces the handlers instead of stacking them.
        kayboardListener()
    }

    // 头像上传成功后加载新头像
    var handler: Handler = Handler(Handler.Callback { msg ->
        if (msg.what == 1) {
            // uploadAvatarOSS sends what = 1 with the response's data field as obj, and that value
            // is loaded as the image address; any other what value is ignored.
            val headerImg = msg.obj
            Log.e(TAG, "上传头像 headerImg $headerImg")
            // Both Glide caches are bypassed, so the picture is fetched again even when the server
            // returns the same address. Using the application context ties the request to the app,
            // not to this activity's lifecycle.
            Glide.with(App.appContext).load(headerImg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop()
                .into(iv_user_avatar!!)
        }
        // Returning false lets Handler.handleMessage run after this callback, and the base Handler
        // does nothing there. Because no Looper is passed, the Handler binds to the thread that
        // builds the activity, which is the main thread.
        false
    })

    /**
     * 监听EditText的文字输入
     */
    private fun setEditListener() {
        // The watcher is added inside the focus listener, so text set by getUserInfo before the
        // first focus raises no warning. Text set after the watcher exists does trigger it, for
        // example a stored nickname of 15 or more characters after a refresh.
        findViewById<EditText>(R.id.nickname).setOnFocusChangeListener { view, has ->
            if (has && !nicknameWatcherAdded) {
                nicknameWatcherAdded = true
                findViewById<EditText>(R.id.nickname).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The test is >= 15, so the warning appears as soon as the text reaches 15
                        // characters. It appears again on every change while the length stays at
                        // 15 or more, for example on the 15th and 16th characters. It only warns
                        // and does not shorten the text.
                        if (s!!.length >= 15) {
                            Toast.makeText(this@SettingActivity, "昵称最多输入十五个字", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
        }
        findViewById<EditText>(R.id.user_intro)
            .setOnFocusChangeListener { view, has ->
                if (has && !introWatcherAdded) {
                    introWatcherAdded = true
                    findViewById<EditText>(R.id.user_intro).addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Same rule as for the nickname: a warning on each change at 15 or
                            // more characters, with no trimming here.
                            if (s!!.length >= 15) {
                                Toast.makeText(this@SettingActivity, "简介最多输入十五个字", Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun afterTextChanged(s: Editable?) {
                        }
                    })
                }
            }
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed falls through and does nothing.
        when (v?.id) {
            R.id.iv_user_avatar -> showDialog()
            R.id.detail_edit_text -> insertUserInfo()
            R.id.exit_login_ll -> {
                // Sign-out and closure both need IS_LOGIN_3 to be true; otherwise only a prompt
                // toast appears and no dialog is built.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    showExitLoginDialog()
                } else {
                    ToastUtil.showToast("您还未登录，请先登录")
                }
            }
            R.id.layout_header_back -> finish()
            R.id.disaccount_tv -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    showDisaccountDialog()
                } else {
                    ToastUtil.showToast("您还未登录，请先登录")
                }
            }
        }
    }

    /**
     * 监听软键盘确定按钮
     */
    private fun kayboardListener() {
        // Only IME_ACTION_GO is consumed here; other actions return false, so the framework's
        // default handling still runs.
        findViewById<EditText>(R.id.nickname).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                Log.e(TAG, "kayboardListener: ")
                // The save request is asynchronous, so the keyboard closes at once without waiting
                // for the response.
                insertUserInfo()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)      //隐藏键盘
                true
            } else {
                false
            }
        }
        // GO on the intro field saves both fields together, because insertUserInfo always reads
        // nickname and intro.
        findViewById<EditText>(R.id.user_intro).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                Log.e(TAG, "user_intro: ")
                insertUserInfo()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)      //隐藏键盘
                true
            } else {
                false
            }
        }
    }

    private fun showDialog() {
        // A new dialog is made on every tap and cannot be cancelled. Each of its three button
        // callbacks below dismisses it.
        cancelAccountDialog = CustomDialog(this)
        cancelAccountDialog!!.setCancelable(false)
        cancelAccountDialog!!.init(object : CustomDialog.DialogOnClickListener {
            override fun openAlbumOnclick(dialog: CustomDialog) {
                // The code passed here is the one that onRequestPermissionsResult maps back to
                // selectImage.
                PermissionUtils.getInstance().hasPermission(
                    this@SettingActivity, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE_TAKE_PHOTO, resources.getString(R.string.openAlbum_tips),
                    object : PermissionUtils.PermissionDone {
                        override fun HasPermission() {
                            selectImage()
                        }

                        override fun cancle() {}
                    })
                // Dismissed right after the permission call starts, without waiting for the
                // result.
                dialog.dismiss()
            }

            override fun openPhotoOnclick(dialog: CustomDialog) {
                // The camera path asks for storage and camera together under code 1002, which
                // onRequestPermissionsResult maps back to takePhoto.
                PermissionUtils.getInstance().hasPermission(
                    this@SettingActivity, arrayOf<String>(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), 1002, resources.getString(R.string.takePhoto_tips),
                    object : PermissionUtils.PermissionDone {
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

    /************ 获取权限 *************/
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // super runs first; then the request code decides which picker to open.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            // An empty result array, as when the request is interrupted, opens nothing.
            REQUEST_CODE_TAKE_PHOTO ->                 // 打开相册
                if (grantResults.size > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    selectImage()
                }
            1002 -> if (grantResults.size > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                takePhoto()
            }
        }
    }

    /**
     * 拍照获取图片
     */
    fun takePhoto() {
        // ImageSelector returns its result through onActivityResult under REQUEST_IMAGE_CODE, not
        // through a callback.
        ImageSelector.builder()
            .onlyTakePhoto(true) // 仅拍照，不打开相册
            .start(this, REQUEST_IMAGE_CODE)
    }

    /**
     * 从相册选择一张图片并上传
     */
    fun selectImage() {
        // PictureSelector returns through the callback below instead of onActivityResult, and at
        // most one image can be picked.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // result is asserted non-null; an empty list uploads nothing and shows no
                    // dialog.
                    if (!result!!.isEmpty()) {
                        // The progress dialog is shown only on this gallery path; the camera path
                        // in onActivityResult uploads without one. It is dismissed when
                        // uploadAvatarOSS receives any response or error.
                        progressDialog = CustomProgressDialog(this@SettingActivity, "正在上传请稍后")
                        progressDialog!!.setCanceledOnTouchOutside(false)
                        progressDialog!!.show()
                        // The upload reads the image from the path that LocalMedia reports as its
                        // real path.
                        file = File(result.get(0)!!.getRealPath())
                        uploadAvatarOSS(file!!)
                    }
                }

                override fun onCancel() {}
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful capture under REQUEST_IMAGE_CODE is handled here; cancels and other
        // codes stop after super.
        if (requestCode == REQUEST_IMAGE_CODE && resultCode == RESULT_OK) {
            var imagePath: String? = ""
            // data is asserted non-null whenever the result is RESULT_OK.
            val images = data!!.getStringArrayListExtra(ImageSelector.SELECT_RESULT)
            // A null or empty list gives an empty path. For example, images = [] makes imagePath
            // "", and the size check below then skips the upload.
            imagePath = images?.getOrNull(0) ?: ""
            file = File(imagePath)
            if (images != null && images.size > 0) {
                uploadAvatarOSS(file!!)
            }
        }
    }

    private fun getPathFromUri(uri: Uri): String {
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
        val cursor: Cursor? = contentResolver.query(uri, projection, null, null, null)
        val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
        cursor!!.moveToFirst()
        return cursor!!.getString(column_index)
    }

    //上传头像
    private fun uploadAvatarOSS(imageFile: File) {
        // Builds one form part named "file" whose file name comes from the local file. The parts
        // list, not the built body, is handed to the API call.
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // OkHttp reads the file only when the request is written, which here happens on the io
        // thread.
        val imgBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), imageFile)
        builder.addFormDataPart("file", imageFile.name, imgBody)
        val requestPart = builder.build().parts
        Api.getApiService()
            .uploadAvatarOSS(requestPart.toMutableList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean?> {
                // This subscription is not added to disposables.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: NormalBean) {
                    Log.e(TAG, "上传头像 onNext " + Gson().toJson(t))
                    // The dialog is dismissed on any response, before resultCode is checked, so a
                    // rejected upload also closes it but shows no message.
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    // The avatar is refreshed only when resultCode matches and data is non-null;
                    // data is passed on unchanged as the image address.
                    if (t.resultCode == "00000000") {
                        if (t.data != null) {
                            Log.e(TAG, "上传头像 t.data " + t.data)
                            val msg = Message()
                            msg.what = 1
                            msg.obj = t.data
                            // observeOn already puts this callback on the main thread, so the
                            // message only queues the image load for a later pass of the loop.
                            handler.sendMessage(msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "上传头像 onError" + e.message)
                    // Every error closes the dialog and shows a failure toast; HTTP errors also
                    // log the error body.
                    progressDialog?.dismiss()
                    ToastUtil.showToast("上传失败")
                    if (e is HttpException) {
                        // string() consumes the error body and can throw IOException, which is
                        // caught and printed here.
                        val responseBody = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * 获取用户资料
     */
    private fun getUserInfo() {
        // The same product tag is sent as prodCode by insertUserInfo.
        Api.getApiService()
            .getUserInfo("fxcloud2.0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserInfoBean?> {
                // Registered so that onDestroy can cancel a pending load.
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onNext(t: UserInfoBean) {
                    Log.e(TAG, "查看用户资料 " + Gson().toJson(t))
                    if (t.resultCode == "00000000") {
                        // Set on any matching resultCode, even when every field in data is null.
                        profileLoaded = true
                        // t.data is dereferenced directly. Each field is applied only when it is
                        // non-null, so a null value leaves that view unchanged.
                        if (t.data.imgUrl != null) {
                            // The address is also stored under USER_AVATAR; the upload path in
                            // this class does not write that key.
                            SpUtils.getInstance().put("USER_AVATAR", t.data.imgUrl)
                            Glide.with(App.appContext).load(t.data.imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .circleCrop()
                                .into(iv_user_avatar!!)
                        }
                        if (t.data.nickName != null) {
                            // setText replaces whatever the user typed, so the refresh after a
                            // successful save shows the server's values.
                            val name = Editable.Factory.getInstance().newEditable(t.data.nickName)
                            findViewById<EditText>(R.id.nickname).setText(name)
                        }
                        if (t.data.introduction != null) {
                            val intro = Editable.Factory.getInstance().newEditable(t.data.introduction)
                            findViewById<EditText>(R.id.user_intro).setText(intro)
                        }
                        if (t.data.telNumber != null) {
                            // Shown through toString, so any non-null value type prints.
                            findViewById<TextView>(R.id.bind_phone_tv).text = t.data.telNumber.toString()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "查看用户资料 onError " + e.message)
                    // profileLoaded stays false after a failure, so the next onResume tries again.
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        val responseBody = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * 判断子账号还是主账号
     */
    private fun getUserType() {
        // An empty default means a missing flag counts as a main account and shows the closure
        // entry; only the exact string "1" hides it.
        if (SpUtils.getInstance().getString("IS_SUB_ACCOUNT", "") == "1") {
            findViewById<TextView>(R.id.disaccount_tv).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.disaccount_tv).visibility = View.VISIBLE
        }
    }

    /**
     * 退出登录的弹框
     */
    private fun showExitLoginDialog() {
        // A new dialog is built on each request and cannot be cancelled.
        exitLoginDialog = NormalDialog(this)
        exitLoginDialog!!.setCancelable(false)
        exitLoginDialog!!.init("退出登录后，下次进入需要重新登录号密码，您确定退出登录吗？", "退出", "我再想想", 2, object : NormalDialog.DialogOnClickListener {
            // In this listener sureOnclick only dismisses; sign-out runs in cancelOnclick,
            // whichever button NormalDialog binds it to.
            override fun sureOnclick(dialog: NormalDialog) {
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: NormalDialog) {
                // The login flag is written as false, and the token, phone numbers, identity and
                // other session keys are then removed one by one.
                SpUtils.getInstance().put("IS_LOGIN_3", false)
                SpUtils.getInstance().remove("LOGIN_TOKIN_3")
                SpUtils.getInstance().remove("LOGIN_PHONE_NUMBER_3")
                SpUtils.getInstance().remove("LOGIN_USER_PHONE_NUMBER")
                SpUtils.getInstance().remove("OPEN_ID")
                SpUtils.getInstance().remove("STORE_NAME")
                SpUtils.getInstance().remove("PERSOPN_NAME_3")
                SpUtils.getInstance().remove("AI_MESSAGE_SAVE")
                SpUtils.getInstance().remove("IS_LIAN")
                SpUtils.getInstance().remove("SHOW_FACE_IDENTITY_STATUS")
                SpUtils.getInstance().remove("IS_SUB_ACCOUNT")
                SpUtils.getInstance().remove("WX_CODE_CALLBACK")
                SpUtils.getInstance().remove("WX_CODE")
                SpUtils.getInstance().remove("AGREE_HEZUO_HTTP")
                // This list also removes IS_LIAN and UseCount, which the success path of
                // disaccountUser leaves in place; that path also keeps the two SharedPreferences
                // files deleted below.
                SpUtils.getInstance().remove("UseCount")
                //删除我的作品参数
                SharedPreferencesList.deleteSharedprefs(this@SettingActivity, "my_opus_perfect_sp")
                SharedPreferencesList.deleteSharedprefs(this@SettingActivity, "my_works_info_sp")
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    val account_id = SpUtils.getInstance()
                        .getSharedPreference("USER_ACCOUNT_ID_3", String::class.java) as String
                }
                // The two phone-number keys removed above are written back as empty strings, so
                // they end up present with the value "".
                SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "")
                SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", "")
                ToastUtil.showToast("已退出登录！")
                dialog.dismiss()
                // The activity closes after the toast; nothing in this method opens another
                // screen.
                finish()
            }
            override fun onDismiss() {}
        }, 0.3f).show()
    }

    /**
     * 注销账户的弹框
     */
    private fun showDisaccountDialog() {
        disaccountDialog = NormalDialog(this)
        disaccountDialog!!.setCancelable(false)
        disaccountDialog!!.init(
            "您确定要注销该账户吗？注销后将删除账户信息、实名信息、商品购物车信息、商城订单等信息！",
            "注销",
            "我再想想",
            2,
            object : NormalDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: NormalDialog) {
                    dialog.dismiss()
                }

                // The closure request starts and the dialog closes at once; only the callbacks in
                // disaccountUser report the outcome.
                override fun cancelOnclick(dialog: NormalDialog) {
                    disaccountUser()
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            }, 0.3f
        ).show()
    }

    /**
     * 注销用户
     */
    private fun disaccountUser() {
        val paramsMap = HashMap<String, String>()
        // cellPhone always comes from LOGIN_PHONE_NUMBER_3, with "" as the default, whatever
        // IS_SUB_ACCOUNT holds; insertUserInfo chooses between two keys instead.
        paramsMap["cellPhone"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        Api.getApiService()
            .disaccountUser(HttpUtils.toRequestBody(Gson().toJson(paramsMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: NormalBean) {
                    Log.e(TAG, "注销账户 " + Gson().toJson(t))
                    // Local data is cleared only after a matching resultCode. Any other code is
                    // only logged, keeps the session and leaves the activity open.
                    if (t.resultCode == "00000000") {
                        SpUtils.getInstance().put("IS_LOGIN_3", false)
                        SpUtils.getInstance().remove("LOGIN_TOKIN_3")
                        SpUtils.getInstance().remove("LOGIN_PHONE_NUMBER_3")
                        SpUtils.getInstance().remove("LOGIN_USER_PHONE_NUMBER")
                        SpUtils.getInstance().remove("OPEN_ID")
                        SpUtils.getInstance().remove("STORE_NAME")
                        SpUtils.getInstance().remove("PERSOPN_NAME_3")
                        SpUtils.getInstance().remove("AI_MESSAGE_SAVE")
                        SpUtils.getInstance().remove("SHOW_FACE_IDENTITY_STATUS")
                        SpUtils.getInstance().remove("IS_SUB_ACCOUNT")
                        SpUtils.getInstance().remove("WX_CODE_CALLBACK")
                        SpUtils.getInstance().remove("WX_CODE")
                        SpUtils.getInstance().remove("AGREE_HEZUO_HTTP")
                        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                            val account_id = SpUtils.getInstance()
                                .getSharedPreference("USER_ACCOUNT_ID_3", String::class.java) as String
                        }
                        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "")
                        SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", "")
                        ToastUtil.showToast("已注销！")
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "注销账户 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        val responseBody = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * 保存用户资料
     */
    private fun insertUserInfo() {
        val paramsMap = HashMap<String, String>()
        // The map is sent as JSON. Nickname and intro are always sent together, even when only one
        // of them was edited.
        paramsMap["prodCode"] = "fxcloud2.0"
        paramsMap["introduction"] = findViewById<EditText>(R.id.user_intro).text.toString()
        // Sub-accounts send LOGIN_USER_PHONE_NUMBER and all others send LOGIN_PHONE_NUMBER_3, each
        // read with "" as the default.
        if (SpUtils.getInstance().getString("IS_SUB_ACCOUNT", "") == "1") {
            paramsMap["telNumber"] = SpUtils.getInstance().getString("LOGIN_USER_PHONE_NUMBER", "")
        } else {
            paramsMap["telNumber"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        }
        paramsMap["nickName"] = findViewById<EditText>(R.id.nickname).text.toString()
        Log.e(TAG, "修改用户资料参数 " + Gson().toJson(paramsMap))

        Api.getApiService()
            .insertUserInfo(HttpUtils.toRequestBody(Gson().toJson(paramsMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: NormalBean) {
                    Log.e(TAG, "修改用户资料 " + Gson().toJson(t))
                    if (t.resultCode == "00000000") {
                        ToastUtils.showCustomToast(this@SettingActivity, "已保存")
                        // This fetch overwrites both fields with the server's stored values and
                        // sets profileLoaded if it was still false.
                        getUserInfo()
                    } else {
                        // The server's resultMsg is shown unchanged; the typed text stays in the
                        // fields.
                        Toast.makeText(this@SettingActivity, t.resultMsg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "修改用户资料 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        val responseBody = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    override fun onDestroy() {
        // Runs before super and cancels the subscriptions held in disposables, which in this class
        // are the profile loads.
        disposables.dispose()
        super.onDestroy()
    }
}
