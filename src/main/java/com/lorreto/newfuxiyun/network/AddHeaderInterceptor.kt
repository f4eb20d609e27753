/*
 * Adds the app's fixed and per-user headers to every outgoing request, then reacts to selected
 * error statuses in the response. It first chooses the account id from stored preferences based on
 * the URL and writes it into the top-level headerPhone, which every request through any instance
 * shares. It then rebuilds the request with the same method and body, proceeds, logs the result,
 * and maps 400, 401, 402 and 503 to toasts. A 401 also clears the stored login and opens
 * LoginActivity.
 */
package com.lorreto.newfuxiyun.network

import android.content.Intent
import android.util.Log
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.LoginActivity
import com.lorreto.newfuxiyun.config.Constant
import com.lorreto.newfuxiyun.utils.Constants
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.orhanobut.logger.Logger
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 添加头的拦截器
 * AddHeaderInterceptor : Interceptor
 */
class AddHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var oldRequest: Request = chain.request()
        var requestUrl = oldRequest.url
        // The user-info and avatar-upload endpoints take the account id from
        // LOGIN_USER_PHONE_NUMBER, and all other URLs use LOGIN_PHONE_NUMBER_3. Matching is a
        // substring test on the full URL, so the query string counts, and "" is passed as the
        // default for a missing key.
        if (requestUrl.toString().contains("userInfo/user-basic-info/getUserInfo?prodCode=fxcloud2.0")){
            headerPhone = SpUtils.getInstance().getString("LOGIN_USER_PHONE_NUMBER","")
        }else if (requestUrl.toString().contains("user-pfp-info/uploadAvatarOSS")){
            headerPhone = SpUtils.getInstance().getString("LOGIN_USER_PHONE_NUMBER","")
        }else{
            headerPhone = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        }
        Log.e("HttpUtils","requestUrl: ${requestUrl},headerPhone ${headerPhone}")
        // The new request keeps the original URL, method and body and only adds headers. Free-text
        // values are URL-encoded as UTF-8 because OkHttp's addHeader rejects non-ASCII characters
        // in header values. For example, a space becomes "+", while "-" stays unchanged.
        var newRequest: Request = oldRequest.newBuilder()
            .method(oldRequest.method, oldRequest.body)
            .addHeader("fxcloud2_api_token", SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
            .addHeader("prodCode", "fxcloud2.0")
            .addHeader("termiCode", "fxcloud2.0.app")
            .addHeader("areaSource", "010")
            .addHeader("accountId", headerPhone)
            .addHeader("navmajor", Constants.IS_NAVMAJOR)
            .addHeader("sfrom", URLEncoder.encode(Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third,"UTF-8"))
            .addHeader("channel", URLEncoder.encode(Constant.channel,"UTF-8"))
            .addHeader("module", URLEncoder.encode( Constant.module,"UTF-8"))
            .addHeader("operateSystem", "3")
            .build()
        Log.e("HomeFragment"," Constant.channel" + Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third)
        var response =  chain.proceed(newRequest)
        // Any code other than exactly 200, including other 2xx codes, is logged as an error.
        if (response.code!=200){
            Logger.e("有接口报错了: " + response.code +"/" + "chain:" + chain.request().url)
        }else{
            Logger.e("请求接口URL:" + chain.request().url)
        }

        // Only 400, 401, 402 and 503 get user-facing handling; every other code passes through
        // silently.
        if (response.code == 400){
            ToastUtil.showToast("请求的格式错误或参数不正确")
        }else if(response.code == 401){
            SpUtils.getInstance().put("IS_LOGIN_3",false)
            SpUtils.getInstance().remove("LOGIN_TOKIN_3")
            SpUtils.getInstance().remove("LOGIN_PHONE_NUMBER_3")
            SpUtils.getInstance().remove("OPEN_ID")
            SpUtils.getInstance().remove("STORE_NAME")
            SpUtils.getInstance().remove("PERSOPN_NAME_3")
            SpUtils.getInstance().remove("AI_MESSAGE_SAVE")
            SpUtils.getInstance().remove("IS_LIAN")
            SpUtils.getInstance().remove("SHOW_FACE_IDENTITY_STATUS")
            SpUtils.getInstance().remove("WX_CODE_CALLBACK")
            SpUtils.getInstance().remove("WX_CODE")
            SpUtils.getInstance().remove("UseCount")
            // After removal, the phone-number key is written back as "", so the else branch above
            // sends an empty accountId until a new login stores one.
            SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3","")
            val intent = Intent(App.appContext, LoginActivity::class.java)
            // Starting an activity from the application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.appContext.startActivity(intent)
            ToastUtil.showToast("请登录")
        }else if(response.code == 402){
            ToastUtil.showToast("请实名")
        }else if(response.code == 503){
            ToastUtil.showToast("服务器暂时无法处理请求")
        }
        // Error responses are returned, not thrown, so callers still receive the status and body.
        return response
    }

}
