/*
 * Passes each request through unchanged and only inspects the response. A 401 marks the user as
 * logged out, removes the stored token, phone number and related keys, and clears
 * Constants.accountId. It then opens SettingActivity and shows a login toast. A 402 shows a
 * real-name prompt, and the response is always returned as is.
 */
package com.lorreto.newfuxiyun.network

import android.content.Intent
import android.util.Log
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.ui.my.activity.SettingActivity
import com.lorreto.newfuxiyun.utils.Constants
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AddTokenInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        // Compared with AddHeaderInterceptor's 401 path, this one removes fewer keys, also empties
        // Constants.accountId, and opens SettingActivity instead of LoginActivity.
        if (response.code == 401) {
            SpUtils.getInstance().put("IS_LOGIN_3",false)
            SpUtils.getInstance().remove("LOGIN_TOKIN_3")
            SpUtils.getInstance().remove("SHOW_FACE_IDENTITY_STATUS")
            SpUtils.getInstance().remove("WX_CODE_CALLBACK")
            SpUtils.getInstance().remove("WX_CODE")
            SpUtils.getInstance().remove("LOGIN_PHONE_NUMBER_3")
            SpUtils.getInstance().remove("OPEN_ID")
            if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
                var API_USER_ACCOUNT_ID = SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID_3", String::class.java) as String
            }
            Constants.accountId =""
            val intent = Intent(App.appContext, SettingActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is needed because the launch uses the application context,
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.appContext.startActivity(intent)
            ToastUtil.showToast("请登录")
        } else if (response.code == 402) {
            ToastUtil.showToast("请实名")
        }
        // Logs every status code, including successful ones.
        Log.e("HttpUtils"," response.code: " + response.code)
        return response
    }
}
