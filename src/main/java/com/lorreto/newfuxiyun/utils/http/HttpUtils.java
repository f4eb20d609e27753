/*
 * Static helpers that send the app's HTTP requests through OkGo and pass the string response to an
 * onJsonBack wrapped in JsonBack or JsonBack4NoToast. Most helpers append a relative path to one
 * of two fixed base addresses and attach the same identity headers. They read the stored phone
 * number and token from SpUtils at call time, so a login that updates those keys affects only
 * later requests. Two collection methods instead wrap a field map in an InsertDataBean and post
 * it. Requests run asynchronously, and an exception while building one is printed without calling
 * the callback.
 */
package com.lorreto.newfuxiyun.utils.http;

import android.os.Build;
import android.util.Log;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.bean.InsertDataBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.utils.Constants;
import com.lorreto.newfuxiyun.utils.NetworkUtil;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.view.HarmonyOSDetector;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {

    /**
     * Data type that opusModelInfoInsert always sends; opusInfoInsert takes its type from the
     * caller instead.
     */
    public static final String FLOW = "FLOW";

    /** An onJsonBack whose result arrives in callback(success, result). */
    public interface Callback extends onJsonBack {
        /**
         * Lets a caller implement one method, for example with a lambda, instead of implementing
         * onJsonBack directly; the default onBack below forwards both arguments unchanged.
         */
        void callback(boolean success, String result);

        @Override
        default void onBack(boolean success, String json) {
            callback(success, json);
        }
    }

    /**
     * Post请求
     *
     * @param URL
     * @param map
     */

    public static void getRequestData4post(String URL, Map map, onJsonBack onJsonBack) {
        try {
            // The map is serialized with a new Gson, so nested maps or beans become nested JSON
            // objects and a null map gives the text null.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
            // URL is appended as given to the first base address. The application context serves
            // as the OkGo tag for most requests here, so cancelling by that tag stops them
            // together. The username and accountId headers both carry the stored
            // LOGIN_PHONE_NUMBER_3 value and the token comes from LOGIN_TOKIN_3; before login each
            // one is an empty string.
            OkGo.<String>post("http://api.service-one.example:51327/" + URL)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonBack(onJsonBack));

        } catch (Exception ex) {
            // Only exceptions raised while building or starting the request reach this block; they
            // are printed and onJsonBack is not called, so the caller gets no result for this
            // request.
            ex.printStackTrace();
        }

    }
    /**
     * Same request as getRequestData4post, except that JsonBack4NoToast handles the response
     * instead of JsonBack.
     */
    public static void getRequestData4postAndNoToast(String URL, Map map, onJsonBack onJsonBack) {
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
            OkGo.<String>post("http://api.service-one.example:51327/" + URL)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonBack4NoToast(onJsonBack));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Post请求
     *
     * @param URL
     * @param map
     */

    public static void getRequestFXY4post(String URL, Map map, onJsonBack onJsonBack) {
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
            // Headers and body match getRequestData4post, but the request goes to the second base
            // address, which getAPKDetail also uses.
            OkGo.<String>post("http://api.service-two.example:51317/" + URL)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonBack(onJsonBack));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Get请求
     *
     * @param URL
     * @param json
     */
    public static void getAllRequestHttp(String URL, String json, onJsonBack onJsonBack) {
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // GET to the first base address with the standard header set and JsonBack handling.
            OkGo.<String>get("http://api.service-one.example:51327/" + URL)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .execute(new JsonBack(onJsonBack));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Get请求
     *
     * @param URL
     */
    public static void getRequestData4get(String URL, onJsonBack onJsonBack) {
        try {

            // Nothing but URL and the headers is sent, so the caller must already have encoded any
            // query parameters into URL.
            OkGo.<String>get("http://api.service-one.example:51327/" + URL)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .execute(new JsonBack(onJsonBack));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Same request as getRequestData4get, answered through JsonBack4NoToast; it is the GET
     * counterpart of getRequestData4postAndNoToast.
     */
    public static void getRequestData4getAndNoToast(String URL, onJsonBack onJsonBack) {
        try {

            OkGo.<String>get("http://api.service-one.example:51327/" + URL)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .execute(new JsonBack4NoToast(onJsonBack));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    public static void getRequestData4ChinaUnicomAndNoToast(onJsonBack onJsonBack){
        try {
            // The stored phone number is appended to the query string as stored; before login it
            // is empty and the query ends in callNumber= with no value.
            OkGo.<String>get("http://api.service-one.example:51327/operators/ChinaUnicom/queryPhoneLocation/v4?callNumber=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .execute(new JsonBack4NoToast(onJsonBack));

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void opusInfoInsert(String dataType, onJsonBack onJsonBack){
        // Collects device and session fields for the collection endpoint; the caller picks
        // dataType, while opusModelInfoInsert always uses FLOW.
        HashMap<String,Object> map = new HashMap<>();
        map.put("accountId",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("operateSystem","3");
        // Milliseconds since the epoch when this method runs, not when the request is actually
        // sent.
        map.put("timeStamp",System.currentTimeMillis());
        map.put("areaSource","010");
        map.put("appVersion",SpUtils.getInstance().getString("APK_CURRENT_VERSION",""));
        map.put("sysVersion","Android " + Build.VERSION.RELEASE);
        // The IP address comes from NetworkUtil using the application context.
        map.put("ip", NetworkUtil.getIPAddress(App.Companion.getAppContext()));
        Log.e("启动量收集参数", "opusInfoInsert: "+ new Gson().toJson(map) );

        InsertDataBean insertDataBean = new InsertDataBean();
        // The field map is turned into a JSON string first and stored as a string field, so the
        // posted body carries dataContent as escaped text such as "{\"accountId\":...}" rather
        // than as a nested object; key order follows HashMap iteration and is not fixed.
        insertDataBean.setDataContent(new Gson().toJson(map));
        insertDataBean.setDataType(dataType);
        insertDataBean.setProdCode(Constant.prodCode);

        String json = new Gson().toJson(insertDataBean);

        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // Unlike the other helpers, this post sends only a Content-Type header, with no
            // username or token. The account travels inside dataContent instead.
            OkGo.<String>post("http://api.service-one.example:51327//collection/dataCollection/v1/opusInfoInsert")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonBack(onJsonBack));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static void opusModelInfoInsert(Long startTime,Long endTime,String sfrom, onJsonBack onJsonBack){
        // Uses the same envelope and endpoint as opusInfoInsert, but dataContent holds the
        // caller's startTime, endTime and sfrom in place of timeStamp, operateSystem and
        // areaSource.
        HashMap<String,Object> map = new HashMap<>();
        map.put("accountId",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("sfrom",sfrom);
        map.put("appVersion",SpUtils.getInstance().getString("APK_CURRENT_VERSION",""));
        map.put("sysVersion","Android " + Build.VERSION.RELEASE);
        map.put("ip", NetworkUtil.getIPAddress(App.Companion.getAppContext()));

        InsertDataBean insertDataBean = new InsertDataBean();
        insertDataBean.setDataContent(new Gson().toJson(map));
        insertDataBean.setDataType(FLOW);
        insertDataBean.setProdCode(Constant.prodCode);

        String json = new Gson().toJson(insertDataBean);

        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            OkGo.<String>post("http://api.service-one.example:51327//collection/dataCollection/v1/opusInfoInsert")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonBack(onJsonBack));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * 首页欢迎语信息
     *
     * @param URL
     */
    public static void saveWelconmeData(String URL, onJsonBack onJsonBack) {
        try {
            // 检测是否为鸿蒙HarmonyOS系统
            if (HarmonyOSDetector.isHarmonyOS()) {
                com.lorreto.newfuxiyun.utils.Constants.passage = "HarmonyOS";
                Log.d("渠道来源", "设备可能运行在 HarmonyOS 上");
            } else {
                com.lorreto.newfuxiyun.utils.Constants.passage = Build.MANUFACTURER;
                Log.d("渠道来源", "设备可能是 Android 或未知系统");
            }
            Log.e("渠道来源", "Constant.passage: " + com.lorreto.newfuxiyun.utils.Constants.passage);
            // URL is used whole with no base prefix, and no OkGo tag is set, so cancelling by the
            // application-context tag does not stop this request. Header values come from the
            // config Constant class rather than SpUtils, so no stored token is sent. passage is
            // URL-encoded as UTF-8 so that a manufacturer name with spaces or non-ASCII characters
            // still gives a valid header value; for example a space becomes +.
            OkGo.<String>get(URL)
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)
                    .headers("termiCode", Constant.termiCode)
                    .headers("areaSource", Constant.areaSource)
                    .headers("accountId", Constant.accountId)
                    .headers("Referer", Constant.Referer)
                    .headers("passage", URLEncoder.encode(com.lorreto.newfuxiyun.utils.Constants.passage, "UTF-8"))
                    .headers("operateSystem", Constant.operateSystem)
                    .headers("Content-Type", "application/json")
                    .execute(new JsonBack(onJsonBack));

        } catch (Exception ex) {
            // This block also catches the checked UnsupportedEncodingException that
            // URLEncoder.encode declares; the request is then not sent and the callback is not
            // called.
            ex.printStackTrace();
        }

    }

    /**
     * Get请求搜索相关用户
     *
     * @param URL
     */
    public static void getRequestData4get4SearchUser(String URL, String accountId, onJsonBack onJsonBack) {
        try {
            // Differs from getRequestData4get only in the accountId header, which takes the
            // caller's value instead of the stored phone number; username still carries the stored
            // number.
            OkGo.<String>get("http://api.service-one.example:51327/" + URL)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("accountId", accountId)
                    .headers("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .execute(new JsonBack(onJsonBack));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Json串提交
     *
     * @param URL
     * @param json
     */
    public static void getRequestData4Json(String URL, String json, onJsonBack onJsonBack) {
        try {
            // The caller's JSON text is posted unchanged as the body, so the caller controls
            // serialization, unlike getRequestData4post, which serializes a map.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            OkGo.<String>post("http://api.service-one.example:51327/" + URL)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                    .headers("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .params("accountId", "")
                    .execute(new JsonBack(onJsonBack));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



    /**
     * 获取最新版本信息
     */

    public static void getAPKDetail(onJsonBack onJsonBack) {
        try {

            // Fixed full URL on the second base address. Only the app identity headers and
            // Constants.accountId are sent, with no username or token header.
            OkGo.<String>get("http://api.service-two.example:51317/kit/consumer/apk/v1/notLogin/getApkInfo")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem","3")
                    .headers("Content-Type", "application/json")
                    .execute(new JsonBack(onJsonBack));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



}
