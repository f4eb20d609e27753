/*
 * Sends the app's HTTP requests to its content, history, collection, statistics, search, AI-order,
 * login and VIP services, all through OkGo. Each public method does the same three things. It
 * builds a JSON body by string concatenation, with text values escaped by jsonString, or it builds
 * query or form parameters instead. It adds identification headers read from the static fields of
 * Constant, or a token read from SpUtils shared preferences. It then calls execute with a
 * JsonCallBack that wraps the caller's onJsonCallBack. Requests run asynchronously and the methods
 * return at once, and an exception thrown before execute is only printed, so the caller gets no
 * callback for it. Methods further down share the header set through postJson and getJson and
 * build paged search bodies with searchBody, and is404WithOkHttp is the only blocking call.
 */
package com.lorreto.newfuxiyun.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.bean.VerifyLoginParams;
import com.lorreto.newfuxiyun.config.Constant;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds no instance state: every member is static. The values each request carries come from
 * Constant fields and SpUtils preferences at the moment of the call, so those must be filled in
 * before a request is made or the headers and bodies carry whatever they held then.
 */
public class OkGoHttpUtils {
    private static String jsonString(Object value) {
        return new Gson().toJson(String.valueOf(value));
    }

    //绑定PC
    public static void bindPCFuxiyun(Context context, String gateway, String smart, String vcode, onJsonCallBack jsonCallBack) {
        // Posts the gateway, smart and vcode values as one JSON object to the socket service's
        // connect endpoint. The header values here are fixed literals, except accountId, which is
        // read from Constants.accountId.
        try {
            // The charset in the media type makes OkHttp encode the string body as UTF-8 and label
            // the request with it.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // Each value is escaped through jsonString, so a quote in the input stays inside its
            // string. Example: vcode 12"3 is sent as "12\"3".
            RequestBody body = RequestBody.create(JSON, "{\n" +
                    "\"gateway\": " + jsonString(gateway) + ",\n" +
                    "\"smart\": " + jsonString(smart) + ",\n" +
                    "\"vcode\": " + jsonString(vcode) + "\n" +
                    "}");
            // NO_CACHE sends every call to the network. Tagging with the caller's context lets
            // OkGo.cancelTag(context) drop the request when that screen closes.
            OkGo.<String>post("http://203.0.113.10:51327/socketio/h1/connect")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.app")
                    .headers("areaSource", "010")
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", "3")
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            // Only printed: the caller's callback is never reached for an exception thrown while
            // the request is built.
            e.printStackTrace();
        }
    }

    //确认登录PC
    public static void sendLoginPCMessage(Context context, String message, String smart, String vcode, String huDongToken, onJsonCallBack jsonCallBack) {
        // The message value is inserted as it is, not through jsonString, so the caller must pass
        // text that is already valid JSON, such as an object, an array or a quoted string. smart
        // and vcode are escaped.
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, "{\n" +
                    "  \"message\": " + message + ",\n" +
                    "\"smart\": " + jsonString(smart) + "," +
                    "\"vcode\": " + jsonString(vcode) +
                    "}"
            );
            // Log copy only. It quotes smart and vcode by hand, so it matches the body that is
            // sent only while those values hold no characters that Gson escapes.
            Log.e("绑定PC", "sendMoreScreenMessage: " + "{\n" +
                    "  \"message\": " + message + ",\n" +
                    "\"smart\": " + "\"" + smart + "\"," +
                    "\"vcode\": " + "\"" + vcode + "\"" +
                    "}"
            );

            // This request carries only the huDongToken and sendType headers. With no Content-Type
            // header set, OkHttp takes the content type from the request body's media type.
            OkGo.<String>post("http://203.0.113.10:51327/socketio/h1/sendmsg")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("huDongToken", huDongToken)
                    .headers("sendType", "direct")
                    .tag(context)
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //影视视频播放页面内容
    public static void getContentDetailsData(Context context, String url, String assetId, String type, onJsonCallBack jsonCallBack) {
        // assetId and type are inserted without quotes, so each must already be a JSON literal.
        // Example: assetId "1024" and type "2" give {"assetId": 1024, "assetType": 2}. A value
        // that is not a valid JSON literal produces a body the server cannot parse.
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, "{\n" +
                    "  \"assetId\": " + assetId + ",\n" +
                    "  \"assetType\": " + type + "\n" +
                    "}");
            Log.e("displayImage", "Constant.module: " + Constant.module);
            Log.e("displayImage", "Constant.channel: " + Constant.channel);

            // The request goes out only when both Constant.module and Constant.channel are
            // non-empty. Otherwise nothing is sent and the callback is never called.
            if (!Constant.module.equals("") && Constant.module != null && !Constant.channel.equals("") && Constant.channel != null) {
                // channel, module and sfrom are URL-encoded because OkHttp rejects header values
                // outside printable ASCII, which makes Chinese names unusable as raw headers.
                // URLEncoder turns a space into +. sfrom joins the three log levels with hyphens
                // even when one is empty. Example: levels A, empty and C give A--C.
                OkGo.<String>post(url)
                        .cacheMode(CacheMode.NO_CACHE)
                        .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                        .headers("termiCode", Constant.termiCode)    //应用公司标识
                        .headers("areaSource", Constant.areaSource)   //区域code
                        .headers("accountId", Constant.accountId)   //账号ID
                        .headers("Referer", Constant.Referer)    //数据来源的URL地址
                        .headers("channel", URLEncoder.encode(Constant.channel, "UTF-8"))
                        .headers("module", URLEncoder.encode(Constant.module, "UTF-8"))
                        .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                        .headers("Content-Type", "application/json")
                        .headers("sfrom", URLEncoder.encode(Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third, "UTF-8"))  //来源
                        .tag(context)
                        .requestBody(body)
                        .execute(new JsonCallBack(jsonCallBack));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Logs the exception message under its own tag, in addition to the stack trace above.
            Log.e("tv_red", "type: " + e.getMessage());
        }
    }

    //判断歌名 是否在历史记录里
    public static void getForIdSelectHis(Context context, String contentId, onJsonCallBack jsonCallBack) {
        // contentId is appended to the query string without encoding, so it must already be
        // URL-safe.
        try {
            // The later tag(context) call replaces this tag, so the request can be cancelled by
            // the caller's context, not by the application context.
            OkGo.<String>get("http://api.portal-one.example:51317/kit/consumer/history/v1/findById?contentId=" + contentId)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                    .headers("termiCode", Constant.termiCode)    //应用公司标识
                    .headers("areaSource", Constant.areaSource)   //区域code
                    .headers("accountId", Constant.accountId)   //账号ID
                    .headers("Referer", Constant.Referer)    //数据来源的URL地址
                    .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                    .tag(context)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends form parameters rather than JSON. When a POST has params and no request body, OkGo
     * encodes them as a form body. No identification headers are added, and the play link comes
     * back through the callback.
     */
    public static void getVideoPlayLink(String assetId, String chaptId, onJsonCallBack jsonCallBack) {
        HttpParams params = new HttpParams();
        params.put("assetId", assetId);
        params.put("chaptId", chaptId);
        params.put("prodCode", Constant.prodCode);
        // termiCode here is a fixed literal, not Constant.termiCode as most other requests use.
        params.put("termiCode", "fxcloud2.0.app");
        params.put("termiType", Constant.termiType);

        Log.e("params", "assetId: " + assetId);
        Log.e("params", "chaptId: " + chaptId);
        // Gson serializes HttpParams' internal maps; the result is used only for this log line.
        Log.e("params", "getVideoPlayLink: " + new Gson().toJson(params));
        try {
            // Tagged with the application context, so cancelling the tags of an activity does not
            // stop this request.
            OkGo.<String>post("http://api.portal-one.example:51317/ai/platform/vod/getMediaPlayUrl")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .params(params)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //收藏
    public static void getInsertCollect(String isFree, String collType, String assetId, String cpId,
                                        String contentImg, String dataType, String assetType, String contentName,
                                        String artType, onJsonCallBack jsonCallBack) {
        // Every field is sent as a JSON string through jsonString, and a null argument arrives as
        // the string "null". The shorter overload further down calls this one with isFree "0" and
        // artType "".
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, "{\n" +
                    "  \"isFree\": " + jsonString(isFree) + ",\n" +
                    "  \"collType\": " + jsonString(collType) + ",\n" +
                    "  \"assetId\": " + jsonString(assetId) + ",\n" +
                    "  \"cpId\":" + jsonString(cpId) + ",\n" +
                    "  \"contentImg\":" + jsonString(contentImg) + ",\n" +
                    "  \"dataType\":" + jsonString(dataType) + ",\n" +
                    "  \"assetType\":" + jsonString(assetType) + ",\n" +
                    "  \"artType\":" + jsonString(artType) + ",\n" +
                    "  \"contentName\": " + jsonString(contentName) + "\n" +
                    "}");
            // Tagged with the application context, so the request keeps running after the calling
            // screen goes away. The sfrom header joins all three log levels, even empty ones.
            OkGo.<String>post("http://api.portal-one.example:51317/kit/consumer/collectCon/v1/insertContent")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                    .headers("termiCode", Constant.termiCode)    //应用公司标识
                    .headers("areaSource", Constant.areaSource)   //区域code
                    .headers("accountId", Constant.accountId)   //账号ID
                    .headers("Referer", Constant.Referer)    //数据来源的URL地址
                    .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                    .headers("sfrom", URLEncoder.encode(Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third, "UTF-8"))  //来源
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取消收藏
    public static void getCancelCollect(String collType, List<String> ids, onJsonCallBack jsonCallBack) {
        // Gson writes ids as a JSON array. Example: a list of 7 and 9 gives ["7","9"], an empty
        // list gives [] and a null list gives null.
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, "{\n" +
                    "  \"collType\": " + jsonString(collType) + ",\n" +
                    "  \"ids\": " + new Gson().toJson(ids) + "\n" +
                    "}");
            OkGo.<String>post("http://api.portal-one.example:51317/kit/consumer/collectCon/v1/removeCollect")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                    .headers("termiCode", Constant.termiCode)    //应用公司标识
                    .headers("areaSource", Constant.areaSource)   //区域code
                    .headers("accountId", Constant.accountId)   //账号ID
                    .headers("Referer", Constant.Referer)    //数据来源的URL地址
                    .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                    .headers("sfrom", URLEncoder.encode(Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third, "UTF-8"))  //来源
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取收藏状态
    public static void getCollectStatus(String contentId, onJsonCallBack jsonCallBack) {
        try {
            // contentId becomes the last path segment without encoding, so a slash or space in it
            // changes the path.
            OkGo.<String>get("http://api.portal-one.example:51317/kit/consumer/collectCon/v1/status/" + contentId)
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                    .headers("termiCode", Constant.termiCode)    //应用公司标识
                    .headers("areaSource", Constant.areaSource)   //区域code
                    .headers("accountId", Constant.accountId)   //账号ID
                    .headers("Referer", Constant.Referer)    //数据来源的URL地址
                    .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                    .headers("sfrom", URLEncoder.encode(Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third, "UTF-8"))  //来源
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one history entry with eleven fields, each sent as a JSON string. The shorter
     * overload further down calls this one with isFree "0" and artType "". Like getForIdSelectHis,
     * the later tag(context) call replaces the application-context tag.
     */
    public static void getAddHistory(Context context, String assetId, String assetType, String dataType, String ip,
                                     String cpId, String contentImg, String contentName, String chaptId,
                                     String isFree, String artType, String lastPlayTime,
                                     onJsonCallBack jsonCallBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, "{\n" +
                    "  \"assetId\": " + jsonString(assetId) + ",\n" +
                    "  \"assetType\": " + jsonString(assetType) + ",\n" +
                    "  \"dataType\": " + jsonString(dataType) + ",\n" +
                    "  \"ip\": " + jsonString(ip) + ",\n" +
                    "  \"cpId\": " + jsonString(cpId) + ",\n" +
                    "  \"contentImg\": " + jsonString(contentImg) + ",\n" +
                    "  \"contentName\": " + jsonString(contentName) + ",\n" +
                    "  \"chaptId\": " + jsonString(chaptId) + ",\n" +
                    "  \"isFree\": " + jsonString(isFree) + ",\n" +
                    "  \"artType\": " + jsonString(artType) + ",\n" +
                    "  \"lastPlayTime\": " + jsonString(lastPlayTime) + "\n" +
                    "}");

            // Log copy only: it quotes values by hand and leaves out artType, so it can differ
            // from the body actually sent.
            Log.e("AddHistory", "getAddHistory: " + "{\n" +
                    "  \"assetId\": \"" + assetId + "\",\n" +
                    "  \"assetType\": \"" + assetType + "\",\n" +
                    "  \"dataType\": \"" + dataType + "\",\n" +
                    "  \"ip\": \"" + ip + "\",\n" +
                    "  \"cpId\": \"" + cpId + "\",\n" +
                    "  \"contentImg\": \"" + contentImg + "\",\n" +
                    "  \"contentName\": \"" + contentName + "\",\n" +
                    "  \"chaptId\": \"" + chaptId + "\",\n" +
                    "  \"isFree\": \"" + isFree + "\",\n" +
                    "  \"lastPlayTime\": \"" + lastPlayTime + "\"\n" +
                    "}");
            // The headers include Referer but not sfrom, unlike the collect requests above.
            OkGo.<String>post("http://api.portal-one.example:51317/kit/consumer/history/v1/insert")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                    .headers("termiCode", Constant.termiCode)    //应用公司标识
                    .headers("areaSource", Constant.areaSource)   //区域code
                    .headers("accountId", Constant.accountId)   //账号ID
                    .headers("Referer", Constant.Referer)    //数据来源的URL地址
                    .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                    .tag(context)
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存首页点击数据汇聚
    public static void saveClickAssetData(String assetId, String categories, String contentId, String tags, String title,onJsonCallBack jsonCallBack){
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // behavior is always the string "1". The other five values are escaped through
            // jsonString.
            RequestBody body = RequestBody.create(JSON, "{\n" +
                    "  \"assetId\": " + jsonString(assetId) + ",\n" +
                    "  \"behavior\": \"1" + "\",\n" +
                    "  \"categories\": " + jsonString(categories) + ",\n" +
                    "  \"contentId\": " + jsonString(contentId) + ",\n" +
                    "  \"tags\": " + jsonString(tags) + ",\n" +
                    "  \"title\": " + jsonString(title) + "\n" +
                    "}");
            // Only module and channel decide whether the request goes out. The joined three-level
            // string always contains two hyphens, so it is never empty or null. If either field is
            // empty, nothing is sent and no callback follows.
            if (!Constant.module.equals("") && Constant.module != null && !Constant.channel.equals("") && Constant.channel != null
                    && !(Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third).equals("") &&
                    Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third != null) {

                //sfrom只拼接已有的来源层级
                String sendSfrom = "";
                // sfrom keeps only the leading log levels that are present. TextUtils.isEmpty
                // treats null and "" alike. Example: home, banner and empty give home-banner.
                // home, empty and x give just home, because the third level is dropped once the
                // second is empty.
                String encodeSfrom = "";
                if (TextUtils.isEmpty(Constant.Log_Seconed)) {
                    encodeSfrom = URLEncoder.encode(Constant.Log_First, "UTF-8");
                    sendSfrom = Constant.Log_First;
                } else if (TextUtils.isEmpty(Constant.Log_Third)) {
                    encodeSfrom = URLEncoder.encode(Constant.Log_First + "-" + Constant.Log_Seconed, "UTF-8");
                    sendSfrom = Constant.Log_First + "-" + Constant.Log_Seconed;
                } else {
                    sendSfrom = Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third;
                    encodeSfrom = URLEncoder.encode(Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third, "UTF-8");
                }

                // Log copy only. special, channel, module and sfrom appear here but travel as
                // headers, not in the JSON body.
                Log.e("saveClickCount", "onCallBack: " + "{\n" +
                        "  \"assetId\": \"" +assetId + "\",\n" +
                        "  \"behavior\": \"1" + "\",\n" +
                        "  \"categories\": \"" + categories + "\",\n" +
                        "  \"contentId\": \"" + contentId + "\",\n" +
                        "  \"special\": \"" + Constant.special + "\",\n" +
                        "  \"tags\": \"" + tags + "\",\n" +
                        "  \"title\": \"" + title + "\"\n" +
                        "  \"channel\": \"" + Constant.channel + "\"\n" +
                        "  \"module\": \"" + Constant.module + "\"\n" +
                        "  \"sfrom\": " + sendSfrom + "\n" +
                        "}");
                // special, channel and module are URL-encoded for the same ASCII reason as above.
                // sfrom uses the already encoded, trimmed value from the branches above, and no
                // Referer header is sent.
                OkGo.<String>post("http://api.portal-one.example:51317/datastore2/data-collection-click/v2/insertClickData")
                        .cacheMode(CacheMode.NO_CACHE)
                        .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                        .headers("termiCode", Constant.termiCode)    //应用公司标识
                        .headers("areaSource", Constant.areaSource)   //区域code
                        .headers("accountId", Constant.accountId)   //账号ID
                        .headers("special", URLEncoder.encode(Constant.special,"UTF-8"))
                        .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                        .headers("Content-Type", "application/json")
                        .headers("channel", URLEncoder.encode(Constant.channel, "UTF-8"))
                        .headers("module", URLEncoder.encode(Constant.module, "UTF-8"))
                        .headers("sfrom", encodeSfrom)  //来源
                        .requestBody(body)
                        .execute(new JsonCallBack(jsonCallBack));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //AI问答查询价格
    public static void selectAIPackage(onJsonCallBack jsonCallBack) {
        try {
            // A GET adds serviceId as a query parameter. The token is read from preferences and
            // cast to String, so a stored value of another type throws ClassCastException, which
            // is caught below.
            OkGo.<String>get("http://api2.portal-two.example:51327/ai/package/orderPackage")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("fxcloud2_api_token", (String) SpUtils.getInstance().getSharedPreference("LOGIN_TOKIN_3", String.class))
                    .params("serviceId", "1")
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //AI问答购买套餐
    public static void aiOrder(String packageId, Double walletPay, Boolean isWalletPay, onJsonCallBack jsonCallBack) {
        // isWalletPay is unboxed here, so a null Boolean throws NullPointerException. It is caught
        // below and no order is sent. userId is the phone number stored under
        // LOGIN_PHONE_NUMBER_3.
        try {
            String orderParams;
            // Only wallet payments add walletPay. It goes through jsonString, so 12.5 is sent as
            // the string "12.5".
            if (isWalletPay) {  //如果是钱包支付要把钱包支付的字段传上后台
                orderParams = "{\n" +
                        "  \"packageId\": " + jsonString(packageId) + ",\n" +
                        "  \"walletPay\": " + jsonString(walletPay) + ",\n" +
                        "  \"userId\": " + jsonString(SpUtils.getInstance().getSharedPreference("LOGIN_PHONE_NUMBER_3", String.class)) + "\n" +
                        "}";
            } else {  //不是钱包支付则不上传钱包字段
                orderParams = "{\n" +
                        "  \"packageId\": " + jsonString(packageId) + ",\n" +
                        "  \"userId\": " + jsonString(SpUtils.getInstance().getSharedPreference("LOGIN_PHONE_NUMBER_3", String.class)) + "\n" +
                        "}";
            }

            // The JSON built in either branch is wrapped as a UTF-8 JSON body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                    orderParams);
            Log.e("订购状态", "aiOrderParms " + orderParams);
            String token = (String) SpUtils.getInstance().getSharedPreference("LOGIN_TOKIN_3", String.class);
            // Logs only whether the token is empty, not its value.
            Log.e("订购状态", "ai问答订购微信支付 token " + (TextUtils.isEmpty(token) ? "empty" : "set"));
            // The order is authorised by the stored token in the fxcloud2_api_token header. The
            // result of creating the order comes back through the callback.
            OkGo.<String>post("http://api2.portal-two.example:51327/ai/order/createOrder")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("fxcloud2_api_token", token)
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //订购成功记录
    public static void businessList(String userId, onJsonCallBack jsonCallBack) {
        try {
            // userId is escaped through jsonString. A null userId is sent as the string "null".
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\n" +
                    "  \"userId\": " + jsonString(userId) + "\n" +
                    "}");
            // Log text only: it names the key serviceId, while the body above sends userId.
            Log.e("订购成功记录", "{\n" +
                    "  \"serviceId\": \"" + userId + "\"\n" +
                    "}");
            // The token read here is sent as the fxcloud2_api_token header. A missing preference
            // leaves the header value to whatever SpUtils returns.
            String token = (String) SpUtils.getInstance().getSharedPreference("LOGIN_TOKIN_3", String.class);
            OkGo.<String>post("http://api2.portal-two.example:51327/ai/order/authList")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("fxcloud2_api_token", token)
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //AI问答会员状态
    public static void getAiOrderStatus(onJsonCallBack jsonCallBack) {
        try {
            // The user is identified only by the stored phone number, read again from preferences
            // on each call.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\n" +
                    "  \"userId\": " + jsonString(SpUtils.getInstance().getSharedPreference("LOGIN_PHONE_NUMBER_3", String.class)) + "\n" +
                    "}");
            Log.e("订购状态", "{\n" +
                    "  \"userId\": \"" + SpUtils.getInstance().getSharedPreference("LOGIN_PHONE_NUMBER_3", String.class) + "\"\n" +
                    "}");
            String token = (String) SpUtils.getInstance().getSharedPreference("LOGIN_TOKIN_3", String.class);
            OkGo.<String>post("http://api2.portal-two.example:51327/ai/order/auth")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("fxcloud2_api_token", token)
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发起举报
    public static void aiReport(String askId, String title, onJsonCallBack jsonCallBack) {
        try {
            // accountId in this body is the stored phone number, not Constant.accountId.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\n" +
                    "  \"accountId\": " + jsonString(SpUtils.getInstance().getSharedPreference("LOGIN_PHONE_NUMBER_3", String.class)) + ",\n" +
                    "  \"askId\": " + jsonString(askId) + ",\n" +
                    "  \"title\": " + jsonString(title) + "\n" +
                    "}");
            Log.e("发起举报", "{\n" +
                    "  \"accountId\": \"" + SpUtils.getInstance().getSharedPreference("LOGIN_PHONE_NUMBER_3", String.class) + "\",\n" +
                    "  \"askId\": \"" + askId + "\",\n" +
                    "  \"title\": \"" + title + "\"\n" +
                    "}");
            String token = (String) SpUtils.getInstance().getSharedPreference("LOGIN_TOKIN_3", String.class);
            // The report is tied to the user through both the body's accountId and the token
            // header.
            OkGo.<String>post("http://api2.portal-two.example:51327/ai/report/initiate")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("fxcloud2_api_token", token)
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加搜索记录
    public static void addSearchRecords(String keyWord, String ip, onJsonCallBack jsonCallBack) {
        try {
            // Two spaces after the ip key are only whitespace inside the JSON and do not change
            // the value.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"keyWord\": " + jsonString(keyWord) + ",\n" +
                            "  \"ip\":  " + jsonString(ip) + "\n" +
                            "}");
            // The headers carry no Referer or sfrom, so the search service sees only the
            // identification set.
            OkGo.<String>post("http://api.portal-one.example:51317/kit/consumer/search/v1/insert")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                    .headers("termiCode", Constant.termiCode)    //应用公司标识
                    .headers("areaSource", Constant.areaSource)   //区域code
                    .headers("accountId", Constant.accountId)   //账号ID
                    .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询搜索记录
    public static void selectSearchRecords(String ip, onJsonCallBack jsonCallBack) {
        try {
            // Logs the account and ip so a missing Constant.accountId can be seen when records
            // come back empty.
            Log.e("搜索页", "Constant.accountId: " + Constant.accountId);
            Log.e("搜索页", "ip: " + ip);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"ip\":  " + jsonString(ip) + "\n" +
                            "}");
            // The list is selected by the accountId header plus the ip in the body.
            OkGo.<String>post("http://api.portal-one.example:51317/kit/consumer/search/v1/selectlist")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                    .headers("termiCode", Constant.termiCode)    //应用公司标识
                    .headers("areaSource", Constant.areaSource)   //区域code
                    .headers("accountId", Constant.accountId)   //账号ID
                    .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清空搜索记录
    public static void cleanSearchRecords(String ip, onJsonCallBack jsonCallBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, "{\n" +
                    "    \t\"ip\": " + jsonString(ip) + "\n" +
                    "    }");
            // ip travels as a query parameter, because this request is a GET and carries no body.
            HttpParams params = new HttpParams();
            params.put("ip", ip);
            // The records removed are those of the accountId header and the ip parameter.
            OkGo.<String>get("http://api.portal-one.example:51317/kit/consumer/search/v1/delete/accountid")
                    .tag(App.Companion.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                    .headers("termiCode", Constant.termiCode)    //应用公司标识
                    .headers("areaSource", Constant.areaSource)   //区域code
                    .headers("accountId", Constant.accountId)   //账号ID
                    .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                    .params(params)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Blocks the calling thread until the server answers. On Android's main thread the call throws
     * NetworkOnMainThreadException, which is caught and gives false. Only an exact 404 gives true:
     * a 500, a timeout or a failed connection all give false.
     */
    public static boolean is404WithOkHttp(String pictureUrl) {
        OkHttpClient client = new OkHttpClient();
        // The request is built before the try, so a malformed or null pictureUrl throws to the
        // caller instead of returning false.
        Request request = new Request.Builder()
                .url(pictureUrl)
                .build();
        // Try-with-resources closes the response, which releases its connection even though the
        // body is never read.
        try (Response response = client.newCall(request).execute()) {
            return response.code() == 404;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void getBrowsingTimeRecordData(Context context, String assetId, String assetType, String startAt,
                                                 String endAt, String tags, String categories, String rightsId,
                                                 String title, onJsonCallBack jsonCallBack) {
        // sfrom here always joins all three levels, empty ones included, unlike the trimmed value
        // in saveClickAssetData. Example: A, B and empty give "A-B-".
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, "{\n" +
                    "  \"sfrom\": " + jsonString(Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third) + ",\n" +
                    "  \"startAt\": " + jsonString(startAt) + ",\n" +
                    "  \"endAt\": " + jsonString(endAt) + ",\n" +
                    "  \"assetType\": " + jsonString(assetType) + ",\n" +
                    "  \"tags\": " + jsonString(tags) + ",\n" +
                    "  \"categories\": " + jsonString(categories) + ",\n" +
                    "  \"rightsId\": " + jsonString(rightsId) + ",\n" +
                    "  \"assetId\": " + jsonString(assetId) + ",\n" +
                    "  \"title\": " + jsonString(title) + "\n" +
                    "}");

            Log.e("添加浏览记录", "添加浏览记录 " + "{\n" +
                    "  \"sfrom\": \"" + Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third + "\",\n" +
                    "  \"startAt\": \"" + startAt + "\",\n" +
                    "  \"endAt\": \"" + endAt + "\",\n" +
                    "  \"assetType\": \"" + assetType + "\",\n" +
                    "  \"tags\": \"" + tags + "\",\n" +
                    "  \"categories\": \"" + categories + "\",\n" +
                    "  \"rightsId\": \"" + rightsId + "\",\n" +
                    "  \"assetId\": \"" + assetId + "\",\n" +
                    "  \"title\": \"" + title + "\"\n" +
                    "}");
            // channel and module are encoded with no emptiness check here, so a null value throws
            // inside URLEncoder and is caught below.
            OkGo.<String>post("http://api.portal-one.example:51317//datastore2/data-collection-time/v1/insertDataTime")
                    .headers("prodCode", Constant.prodCode)    //application标识：fxcloud
                    .headers("termiCode", Constant.termiCode)    //应用公司标识
                    .headers("areaSource", Constant.areaSource)   //区域code
                    .headers("accountId", Constant.accountId)   //账号ID
                    .headers("Referer", Constant.Referer)    //数据来源的URL地址
                    .headers("channel", URLEncoder.encode(Constant.channel, "UTF-8"))
                    .headers("module", URLEncoder.encode(Constant.module, "UTF-8"))
                    .headers("operateSystem", Constant.operateSystem)   //0-IOS:1-Android:2-WEB:3-APP
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Requests of the content, collect and history services: JSON posted (or a GET) with the app's
    // identification headers; the reply goes through JsonCallBack.
    private static void postJson(Object tag, String url, String json, onJsonCallBack jsonCallBack) {
        // Shared by the methods below. It sends the common identification headers plus sfrom,
        // which joins all three log levels, and wraps json as a UTF-8 JSON body. The tag decides
        // which OkGo.cancelTag call can drop the request.
        try {
            OkGo.<String>post(url)
                    .tag(tag)
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)
                    .headers("termiCode", Constant.termiCode)
                    .headers("areaSource", Constant.areaSource)
                    .headers("accountId", Constant.accountId)
                    .headers("Referer", Constant.Referer)
                    .headers("operateSystem", Constant.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third, "UTF-8"))
                    .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same identification headers as postJson except sfrom, and sets a Content-Type
     * header even though a GET has no body.
     */
    private static void getJson(Object tag, String url, onJsonCallBack jsonCallBack) {
        try {
            OkGo.<String>get(url)
                    .tag(tag)
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constant.prodCode)
                    .headers("termiCode", Constant.termiCode)
                    .headers("areaSource", Constant.areaSource)
                    .headers("accountId", Constant.accountId)
                    .headers("Referer", Constant.Referer)
                    .headers("operateSystem", Constant.operateSystem)
                    .headers("Content-Type", "application/json")
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The search body of api/search/v1: one page of pageRows rows.
    private static String searchBody(String search, String pageOrder, int pageRows, int pageIndex) {
        // Builds one page of a search query. pageRows is written under two keys, and both numbers
        // stay unquoted. Example: searchBody("cate_id(12)", "priority:1", 20, 1) gives
        // pageDataSize 20, pageIndex 1, pageOrder "priority:1", pageRows 20, search "cate_id(12)"
        // and an empty field.
        return "{\n" +
                "  \"field\": \"\",\n" +
                "  \"pageDataSize\": " + pageRows + ",\n" +
                "  \"pageIndex\": " + pageIndex + ",\n" +
                "  \"pageOrder\": " + jsonString(pageOrder) + ",\n" +
                "  \"pageRows\": " + pageRows + ",\n" +
                "  \"search\": " + jsonString(search) + "\n" +
                "}";
    }

    //收藏 (without the isFree and artType fields)
    public static void getInsertCollect(String collType, String assetId, String cpId, String contentImg,
                                        String dataType, String assetType, String contentName, onJsonCallBack jsonCallBack) {
        // Fills isFree with "0" and artType with "", so both keys are still present in the body.
        getInsertCollect("0", collType, assetId, cpId, contentImg, dataType, assetType, contentName, "", jsonCallBack);
    }

    //添加历史记录 (without the isFree and artType fields)
    public static void getAddHistory(Context context, String assetId, String assetType, String dataType, String ip,
                                     String cpId, String contentImg, String contentName, String chaptId,
                                     String lastPlayTime, onJsonCallBack jsonCallBack) {
        // Fills isFree with "0" and artType with "" before delegating, so the body always has all
        // eleven keys.
        getAddHistory(context, assetId, assetType, dataType, ip, cpId, contentImg, contentName, chaptId,
                "0", "", lastPlayTime, jsonCallBack);
    }

    //AI能力开通订单
    public static void aiOrder(String assetId, double totalAmount, String productName, String productType, String type,
                               double price, onJsonCallBack jsonCallBack) {
        // totalAmount and price are written as raw doubles through Double.toString. Example: 9.9
        // gives 9.9, and 1.0E7 stays a valid JSON number. They must be finite, because NaN or
        // Infinity would not be valid JSON. userId falls back to "" when no phone number is
        // stored.
        postJson(App.getAppContext(), "http://api2.portal-two.example:51327/ai/order/createOrder", "{\n" +
                "  \"assetId\": " + jsonString(assetId) + ",\n" +
                "  \"totalAmount\": " + totalAmount + ",\n" +
                "  \"productName\": " + jsonString(productName) + ",\n" +
                "  \"productType\": " + jsonString(productType) + ",\n" +
                "  \"type\": " + jsonString(type) + ",\n" +
                "  \"price\": " + price + ",\n" +
                "  \"userId\": " + jsonString(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")) + "\n" +
                "}", jsonCallBack);
    }

    //查询AI能力订单状态 ("1" when ordered)
    public static void selectAIOrderStatus(onJsonCallBack jsonCallBack) {
        try {
            // The phone number becomes a path segment followed by /1. The token goes in a
            // normal_login_token header rather than the fxcloud2_api_token used by the other AI
            // calls.
            OkGo.<String>get("http://api.portal.example:51317/user/aiServer/aiCommon/isOrdered/"
                    + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "") + "/1")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("normal_login_token", SpUtils.getInstance().getString("LOGIN_TOKIN_3", ""))
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取导航栏栏目内容
    public static void getNavContentData(String url, Long navId, onJsonCallBack jsonCallBack) {
        // The string returned by App.getCheckMD5() is appended to url. navId is concatenated as a
        // number, so a null Long produces the JSON literal null.
        postJson(App.getAppContext(), url + App.getCheckMD5(), "{\n  \"navId\": " + navId + "\n}", jsonCallBack);
    }

    //获取导航栏栏目内容 (navName, the tab's name, is not sent)
    public static void getNavContentData(String navName, String url, Long navId, onJsonCallBack jsonCallBack) {
        getNavContentData(url, navId, jsonCallBack);
    }

    //获取专题内容
    public static void getZhuanData(Context context, String url, String topicId, onJsonCallBack jsonCallBack) {
        // url is used as given, without App.getCheckMD5(). topicId is inserted raw, so "35"
        // arrives as the number 35.
        postJson(context, url, "{\n  \"topicId\": " + topicId + "\n}", jsonCallBack);
    }

    //获取分类下的栏目
    public static void getColumnDataToCategoryId(Context context, String url, long categoryId, onJsonCallBack jsonCallBack) {
        // categoryId is a long and is written as a JSON number, and results are ordered by the
        // fixed pageOrder priority:1.
        postJson(context, url + App.getCheckMD5(), "{\n" +
                "  \"pageOrder\": \"priority:1\",\n" +
                "  \"categoryId\": " + categoryId + "\n" +
                "}", jsonCallBack);
    }

    //按分类搜索内容
    public static void searchColumnDataToCategoryId(Context context, String url, String cateId, int pageRows,
                                                    int pageIndex, onJsonCallBack jsonCallBack) {
        // cateId is wrapped into the search expression. Example: cateId "12" gives search
        // "cate_id(12)", ordered by priority and then update time.
        postJson(context, url + App.getCheckMD5(),
                searchBody("cate_id(" + cateId + ")", "priority:1;update_time:1", pageRows, pageIndex), jsonCallBack);
    }

    //按分类和资源类型搜索内容
    public static void searchColumnDataToCategoryId(Context context, String url, int pageRows, int pageIndex,
                                                    String cateId, String assetTypes, onJsonCallBack jsonCallBack) {
        // Both filters are joined with AND. Example: cateId "12" and assetTypes "3" give
        // "cate_id(12) AND asset_type(3)".
        postJson(context, url + App.getCheckMD5(), searchBody("cate_id(" + cateId + ") AND asset_type(" + assetTypes + ")",
                "priority:1;update_time:1", pageRows, pageIndex), jsonCallBack);
    }

    //按分类搜索内容 (the first page of 20)
    public static void searchColumnDataToCategoryId(Context context, String url, String cateId, onJsonCallBack jsonCallBack) {
        searchColumnDataToCategoryId(context, url, cateId, 20, 1, jsonCallBack);
    }

    //按标签搜索内容: types "0" and "1" search keywords, the others tags
    public static void getSearchForTags(Context context, String url, String tags, String assetType, int pageRows,
                                        int pageIndex, onJsonCallBack jsonCallBack) {
        // assetType "0" or "1" searches the keyword field, and any other type searches tags.
        // Example: tags "music" with type "5" gives "tags(music) AND asset_type(5)". There is no
        // try here, so a null assetType throws at equals straight to the caller.
        String field = assetType.equals("0") || assetType.equals("1") ? "keyword" : "tags";
        postJson(context, url + App.getCheckMD5(), searchBody(field + "(" + tags + ") AND asset_type(" + assetType + ")",
                "priority:0;update_time:1", pageRows, pageIndex), jsonCallBack);
    }

    public static void getSearchForTags(Context context, String url, String tags, String assetType, onJsonCallBack jsonCallBack) {
        // Asks for up to 200 results in one page, page index 1.
        getSearchForTags(context, url, tags, assetType, 200, 1, jsonCallBack);
    }

    //推荐内容 (the first 8)
    public static void getRecommendContentData(Context context, String url, String category, int pageRows, int pageIndex,
                                               String pageOrder, int id, String search, onJsonCallBack jsonCallBack) {
        // The body comes from searchBody(search, "", 8, 1): the given search with an empty
        // pageOrder, pageRows and pageDataSize of 8, and page index 1.
        postJson(context, url + App.getCheckMD5(), searchBody(search, "", 8, 1), jsonCallBack);
    }

    //电子书的章节
    public static void getAssetpartData(Context context, String assetId, onJsonCallBack jsonCallBack) {
        // Reuses the content-details endpoint with assetType fixed to the string "2". assetId is
        // inserted raw and must already be a JSON literal.
        postJson(context, Constant.ContentDetailsInfoURL + App.getCheckMD5(), "{\n" +
                "  \"assetId\": " + assetId + ",\n" +
                "  \"assetType\": \"2\"\n" +
                "}", jsonCallBack);
    }

    //雅昌文化内容
    public static void getYaChangContentData(String url, onJsonCallBack jsonCallBack) {
        // url is fetched as given, with getJson's identification headers and no App.getCheckMD5()
        // suffix.
        getJson(App.getAppContext(), url, jsonCallBack);
    }

    //最新版本信息
    public static void getAPKDetail(onJsonCallBack jsonCallBack) {
        // A fixed endpoint; the version data comes back through the callback.
        getJson(App.getAppContext(), "http://api.service-two.example:51317/kit/consumer/apk/v1/notLogin/getApkInfo", jsonCallBack);
    }

    //产品包月列表
    public static void getOrderProjectUrl(onJsonCallBack jsonCallBack) {
        // App.getCheckMD5() is appended after the vip path, and the body is the empty object {}.
        postJson(App.getAppContext(), Constant.API_BASE_HTTP_URL + "api/vip/list" + App.getCheckMD5(), "{}", jsonCallBack);
    }

    //收藏列表
    public static void getAllCollectData(String collType, String assetTypes, String contentName, int pageRows,
                                         int pageIndex, onJsonCallBack jsonCallBack) {
        // The assetTypes argument is sent under the key assetType. pageRows and pageIndex are raw
        // numbers and the text values are escaped.
        postJson(App.getAppContext(), "http://api.portal-one.example:51317/kit/consumer/collectCon/v1/cSearchCollectCon", "{\n" +
                "  \"collType\": " + jsonString(collType) + ",\n" +
                "  \"assetType\": " + jsonString(assetTypes) + ",\n" +
                "  \"pageRows\": " + pageRows + ",\n" +
                "  \"pageIndex\": " + pageIndex + ",\n" +
                "  \"contentName\": " + jsonString(contentName) + "\n" +
                "}", jsonCallBack);
    }

    //历史记录
    public static void getHis(Context context, String collType, String assetType, String contentName, int pageRows,
                              int pageIndex, onJsonCallBack jsonCallBack) {
        // Uses the same body shape as the collect list, but against the history service and tagged
        // with the caller's context.
        postJson(context, "http://api.portal-one.example:51317/kit/consumer/history/v1/selectlist", "{\n" +
                "  \"collType\": " + jsonString(collType) + ",\n" +
                "  \"assetType\": " + jsonString(assetType) + ",\n" +
                "  \"pageRows\": " + pageRows + ",\n" +
                "  \"pageIndex\": " + pageIndex + ",\n" +
                "  \"contentName\": " + jsonString(contentName) + "\n" +
                "}", jsonCallBack);
    }

    //删除历史记录
    public static void getDeleteRecord(String contentType, List<String> ids, onJsonCallBack jsonCallBack) {
        // Gson writes ids as a JSON array: an empty list gives [] and a null list gives null.
        postJson(App.getAppContext(), "http://api.portal-one.example:51317/kit/consumer/history/v1/deleteByIds", "{\n" +
                "  \"contentType\": " + jsonString(contentType) + ",\n" +
                "  \"ids\": " + new Gson().toJson(ids) + "\n" +
                "}", jsonCallBack);
    }

    //发送登录验证码
    public static void getLoginVerify(String phoneNum, onJsonCallBack jsonCallBack) {
        // phoneNum is appended to the query without encoding, and the request is sent as a GET
        // with getJson's headers.
        getJson(App.getAppContext(), "http://api.media-host.example:51317/user/userself/v1/verify-code?purpose=LOGIN&username="
                + phoneNum, jsonCallBack);
    }

    //验证码登录
    public static void verifyLogin(String phoneNum, String verifyCode, onJsonCallBack jsonCallBack) {
        // Gson serializes the VerifyLoginParams object built from phoneNum, verifyCode and true,
        // and the result is posted as the body.
        postJson(App.getAppContext(), "http://api.media-host.example:51317/user/user/v1/login/VERFYCODE",
                new Gson().toJson(new VerifyLoginParams(phoneNum, verifyCode, true)), jsonCallBack);
    }

    // The VIP service of the older portal: its card exchange and membership time.
    private static final String VIP_URL = "http://api.payhost.example/pay/vip/";

    //会员到期时间 (data: seconds)
    public static void getVipEndTime(onJsonCallBack jsonCallBack) {
        // Constant.accountId is appended to the query without encoding. The callback receives the
        // end time, which the comment above says is in seconds.
        getJson(App.getAppContext(), VIP_URL + "endTime?userId=" + Constant.accountId, jsonCallBack);
    }

    //延长会员时间
    public static void getExtendedVIPTime(String productName, String period, onJsonCallBack jsonCallBack) {
        // accountId, productName and period are all sent as JSON strings through jsonString.
        postJson(App.getAppContext(), VIP_URL + "extend", "{\n" +
                "  \"userId\": " + jsonString(Constant.accountId) + ",\n" +
                "  \"productName\": " + jsonString(productName) + ",\n" +
                "  \"period\": " + jsonString(period) + "\n" +
                "}", jsonCallBack);
    }

    //验证会员卡 (params: the query, cardNo=...&password=...)
    public static void getExchangeVipCardStatus(String params, onJsonCallBack jsonCallBack) {
        // params is appended verbatim after the ?, so the caller must join the pairs with & and
        // encode each value.
        getJson(App.getAppContext(), VIP_URL + "card/check?" + params, jsonCallBack);
    }

    //兑换会员卡 (params: the query, phone=...&userId=...; card: the checked card as JSON)
    public static void exchangeVipCard(String params, String card, onJsonCallBack jsonCallBack) {
        // card is posted verbatim as the JSON body, so it must already be valid JSON. params is
        // appended verbatim as the query.
        postJson(App.getAppContext(), VIP_URL + "card/exchange?" + params, card, jsonCallBack);
    }

    //兑换记录
    public static void getExchangeRecords(String phone, onJsonCallBack jsonCallBack) {
        // phone is appended to the query without encoding.
        getJson(App.getAppContext(), VIP_URL + "card/records?phone=" + phone, jsonCallBack);
    }

    //微信支付下单
    public static void postOrder(String url, RequestBody body, onJsonCallBack jsonCallBack) {
        // The caller supplies the whole body. Only the Content-Type header is added, with none of
        // the identification headers, and the request is tagged with the application context.
        try {
            OkGo.<String>post(url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("Content-Type", "application/json")
                    .requestBody(body)
                    .execute(new JsonCallBack(jsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
