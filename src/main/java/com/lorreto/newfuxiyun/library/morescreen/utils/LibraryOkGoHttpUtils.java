/*
 * Sends each backend request the app makes through one static method that builds an OkGo request,
 * adds identity headers read from Constants, and hands the response to a JsonCallBack wrapping the
 * caller's onJsonCallBack. Every method returns void right away, and results arrive later through
 * that callback, except sendLogUrl, which discards them. In most methods the try/catch guards only
 * the building and enqueuing of the request, so a failure there is printed and the callback never
 * runs. JSON bodies are assembled by string concatenation, so each argument's quoting decides
 * whether it is sent as a string or a number. Several methods pick their endpoint or body shape
 * from Constants.areaSource, and getVoiced keeps its chosen URL in the shared static field.
 */
package com.lorreto.newfuxiyun.library.morescreen.utils;

import android.content.Context;
import android.util.Log;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LibraryOkGoHttpUtils {
    /**
     * Written only by getVoiced and shared by every call, because it is static. A call whose
     * areaSource is neither 0851 nor 0931 reuses whatever URL an earlier call stored here, or null
     * if none was stored yet.
     */
    static String epubBooksVoicedUrl;

    /*---获取底部导航栏---*/
    public static void getNavigation(onJsonCallBack onJsonCallBack) {
        // POSTs with no body to the nav path under API_BASE_HTTP_URL. Apart from Content-Type,
        // navmajor is the only header not read from Constants and is fixed at "0". The tag is the
        // application context, so cancelling by that tag also drops this request.
        try {
            OkGo.<String>post(Constants.API_BASE_HTTP_URL + "api/setup/nav")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("navmajor", "0")
                    .headers("Content-Type", "application/json")
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            // Only exceptions thrown synchronously while the request is built or started land
            // here. They are printed and the callback is never invoked, so a caller waiting on it
            // receives nothing.
            e.printStackTrace();
        }
    }

    /**
     * 获取apkDetail
     *
     * @param onJsonCallBack
     */
    public static void getAPKDetail(onJsonCallBack onJsonCallBack) {
        try {
            // A GET with no body, so the shared headers alone identify product, terminal, area,
            // account and system. The path lies under the same API_BASE_HTTP_URL as getNavigation.
            OkGo.<String>get(Constants.API_BASE_HTTP_URL + "kit/consumer/apk/v1/notLogin/getApkInfo")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取红色文化列表
     */
    public static void getRedCulture(String url,onJsonCallBack onJsonCallBack) {
        try {
            // The body is a fixed literal and the method takes no id, so every call asks for the
            // same navId from whatever url the caller passes. navId is written as a bare JSON
            // number, not a quoted string.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\"navId\": 569152143878131761}");
            // Uses the untyped OkGo.post, where most methods here use OkGo.<String>post; the
            // response still goes through JsonCallBack. No Content-Type header is added because
            // the media type travels with requestBody.
            OkGo.post(url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取栏目列表
     *
     * @param onJsonCallBack
     */
    public static void getCateList(String categoryId, onJsonCallBack onJsonCallBack) {
        try {
            // categoryId is written as a quoted JSON string exactly as passed, so 42 gives
            // {"categoryId": "42"}. Nothing is escaped, so the id must not contain a double quote
            // or a backslash.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"categoryId\": \"" + categoryId + "\"\n" +
                            "}");
            OkGo.<String>post(Constants.API_BASE_HTTP_URL + "api/data/cate")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入到收藏
     *
     * @param onJsonCallBack
     */
    public static void getInsertCollect(String collType, String assetId, String cpId, String contentImg, String dataType,
                                        String assetType, String contentName, onJsonCallBack onJsonCallBack) {
        try {
            // Each of the seven fields is wrapped in quotes. A null argument is concatenated as
            // the text null inside quotes, so the server receives the string "null" rather than a
            // JSON null.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"collType\": \"" + collType + "\",\n" +
                            "  \"assetId\": \"" + assetId + "\",\n" +
                            "  \"cpId\":\"" + cpId + "\",\n" +
                            "  \"contentImg\":\"" + contentImg + "\",\n" +
                            "  \"dataType\":\"" + dataType + "\",\n" +
                            "  \"assetType\":\"" + assetType + "\",\n" +
                            "  \"contentName\": \"" + contentName + "\"\n" +
                            "}");
            // Favourite calls target API_COLLECT_OR_HIS_URL and add the sfrom header. That header
            // is the Log_First-Log_Seconed-Log_Third path, URL-encoded: with parts home, tv show
            // and detail it becomes home-tv+show-detail, because URLEncoder turns a space into a
            // plus sign.
            OkGo.<String>post(Constants.API_COLLECT_OR_HIS_URL + "consumer/collectCon/v1/insertContent")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            // URLEncoder.encode with "UTF-8" declares UnsupportedEncodingException, which the
            // chain must handle. UTF-8 is always available on Android, so in practice only runtime
            // exceptions raised while building land here.
            e.printStackTrace();
        }
    }

    /**
     * 插入到收藏
     *
     * @param onJsonCallBack
     */
    public static void getInsertCollect4Chao(String collType, String assetId, String cpId, String contentImg, String dataType,
                                             String assetType, String contentName, String basicTitleUrl, onJsonCallBack onJsonCallBack) {
        try {
            // The same body as getInsertCollect with one more quoted field, basicTitleUrl, placed
            // before contentName. Both methods post to the same insertContent endpoint with the
            // same headers, so that field is the only difference on the wire.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"collType\": \"" + collType + "\",\n" +
                            "  \"assetId\": \"" + assetId + "\",\n" +
                            "  \"cpId\":\"" + cpId + "\",\n" +
                            "  \"contentImg\":\"" + contentImg + "\",\n" +
                            "  \"dataType\":\"" + dataType + "\",\n" +
                            "  \"assetType\":\"" + assetType + "\",\n" +
                            "  \"basicTitleUrl\":\"" + basicTitleUrl + "\",\n" +
                            "  \"contentName\": \"" + contentName + "\"\n" +
                            "}");
            OkGo.<String>post(Constants.API_COLLECT_OR_HIS_URL + "consumer/collectCon/v1/insertContent")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消收藏
     *
     * @param collType
     * @param ids
     * @param onJsonCallBack
     */
    public static void getCancelCollect(String collType, List<String> ids, onJsonCallBack onJsonCallBack) {
        // Removes the favourites of one collType in a single request. A null ids list serialises
        // through Gson as null, giving "ids": null. collType is concatenated inside quotes as is.
        try {
            // ids is written as a JSON list of strings: ["12","34"] yields "ids": ["12","34"].
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"collType\": \"" + collType + "\",\n" +
                            "  \"ids\": " + new Gson().toJson(ids) + "\n" +
                            "}");
            OkGo.<String>post(Constants.API_COLLECT_OR_HIS_URL + "consumer/collectCon/v1/removeCollect")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除观看历史
     *
     * @param contentType    内容类型
     * @param ids
     * @param onJsonCallBack
     */
    public static void getDeleteRecord(String contentType, List<String> ids, onJsonCallBack onJsonCallBack) {

        // Deletes history entries by id. The body has the shape used by getCancelCollect but keys
        // the type as contentType, and this call sends no sfrom header. An empty ids list yields
        // "ids": [].
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"contentType\": \"" + contentType + "\",\n" +
                            "  \"ids\": " + new Gson().toJson(ids) + "\n" +
                            "}");
            OkGo.<String>post(Constants.API_COLLECT_OR_HIS_URL + "consumer/history/v1/deleteByIds")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询收藏状态接口
     *
     * @param statusId
     * @param onJsonCallBack
     */
    public static void getCollectStatus(String statusId, onJsonCallBack onJsonCallBack) {
        // statusId becomes the last path segment with no encoding, so it must be path-safe. A null
        // statusId makes the path end in the text null.
        try {
            OkGo.<String>get(Constants.API_COLLECT_OR_HIS_URL + "consumer/collectCon/v1/status/" + statusId)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空所有收藏
     *
     * @param onJsonCallBack
     */
    public static void getEmptyCollectData(onJsonCallBack onJsonCallBack) {
        try {
            // Clears every favourite with a bodiless GET. The final path segment is the literal
            // word accountId, not its value, so the account is identified only by the accountId
            // header.
            OkGo.<String>get(Constants.API_COLLECT_OR_HIS_URL + "consumer/collectCon/v1/delete/accountId")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取收藏接口
     *
     * @param collType    收藏类型
     * @param assetTypes  资源类型，多个以逗号分隔
     * @param contentName 内容名称
     * @param pageRows    每页要显示的数据
     * @param pageIndex   当前页码
     */
    public static void getAllCollectData(
            String collType,
            String assetTypes,
            String contentName,
            int pageRows,
            int pageIndex,
            onJsonCallBack onJsonCallBack
    ) {
        // This runs before the try, so a null assetTypes throws NullPointerException straight to
        // the caller. split keeps empty middle pieces and drops trailing ones: "1,,2" gives
        // ["1","","2"], while "1,2," gives ["1","2"].
        String[] assetTypesList = assetTypes.split(",");
        Gson gson = new Gson();
        // Gson writes the array as a JSON list of strings, so "1,2" becomes ["1","2"]. Only the
        // 0851 branch uses this value.
        String assetTypes_ = gson.toJson(assetTypesList);
        String apiUrl;
        String json;
        // areaSource 0851 selects the Tv search endpoint, which takes the array under the plural
        // key assetTypes. Every other area uses the plain endpoint and sends the original comma
        // string under the singular key assetType. With "1,2", 0851 sends "assetTypes":["1","2"]
        // while other areas send "assetType":"1,2". A null areaSource throws here, outside the
        // try.
        if (Constants.areaSource.equals("0851")) {
            apiUrl = Constants.API_COLLECT_OR_HIS_URL + "consumer/collectCon/v1/cSearchCollectConTv";
            // pageRows and pageIndex are bare JSON numbers, so 20 rows on page 2 reads "pageRows":
            // 20, "pageIndex": 2. collType and contentName are quoted in both branches.
            json = "{\n" +
                    "  \"collType\": \"" + collType + "\",\n" +
                    "  \"assetTypes\":" + assetTypes_ + ",\n" +
                    "  \"pageRows\": " + pageRows + ",\n" +
                    "  \"pageIndex\": " + pageIndex + ",\n" +
                    "  \"contentName\": \"" + contentName + "\"\n" +
                    "}";
        } else {
            apiUrl = Constants.API_COLLECT_OR_HIS_URL + "consumer/collectCon/v1/cSearchCollectCon";
            json = "{\n" +
                    "  \"collType\": \"" + collType + "\",\n" +
                    "  \"assetType\":\"" + assetTypes + "\",\n" +
                    "  \"pageRows\": " + pageRows + ",\n" +
                    "  \"pageIndex\": " + pageIndex + ",\n" +
                    "  \"contentName\": \"" + contentName + "\"\n" +
                    "}";
        }

        // The body is built before the try, so only the send below is guarded. Any earlier failure
        // in this method reaches the caller.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        try {
            OkGo.<String>post(apiUrl)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*---获取导航栏内容---*/
    public static void getNavData(String url, onJsonCallBack onJsonCallBack) {
        try {
            // The string from App.getCheckMD5() is appended straight after url with no separator,
            // so the caller passes url in a form that suffix can continue. No body is sent, only
            // headers.
            OkGo.post(url + App.getCheckMD5())
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---获取导航栏栏目内容---*/
    public static void getNavContentData(String navId, onJsonCallBack onJsonCallBack) {
        try {
            // navId is written unquoted, so it must be a numeric literal: "123" gives {"navId":
            // 123}. Non-numeric text would make the body invalid JSON.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"navId\": " + navId + "\n" +
                            "}");
            // The sfrom header here encodes Log_First alone, not the three-part path the other
            // methods send. A change to sfrom reporting must therefore treat this call separately.
            OkGo.<String>post(Constants.API_BASE_HTTP_URL + "api/data/channel" + App.getCheckMD5())
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First, "UTF-8"))

                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---获取雅昌栏目内容---*/
    public static void getYaChangContentData(String url, onJsonCallBack onJsonCallBack) {
        try {
            // Uses a header set of its own: a fixed Token value and a text/plain Content-Type,
            // keeping only sfrom from the common headers. None of the Constants identity headers
            // go with this GET.
            OkGo.<String>get(url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("Token", "artronWebData")
                    .headers("Content-Type", "text/plain;charset=UTF-8")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**---
     * 采集数据请求
     * ---
     * @param startAt 访问开始时间戳
     * @param endAt 访问结束时间戳
     */
    public static void getTimeRecordData(Context context, String startAt, String endAt, onJsonCallBack onJsonCallBack) {
        try {
            // sfrom is sent twice, in the body and as a header. The body copy uses the
            // one-argument URLEncoder.encode, which relies on the platform default charset, UTF-8
            // on Android, so both copies match. startAt and endAt are bare numbers: 1000 and 5000
            // give "startAt": 1000, "endAt": 5000.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"sfrom\": \"" + URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third) + "\",\n" +
                            "  \"startAt\": " + startAt + ",\n" +
                            "  \"endAt\": " + endAt + "\n" +
                            "}");

            // Tagged with the caller's context rather than the application context, so cancelling
            // by that context's tag also drops this report.
            OkGo.<String>post(Constants.API_BASE_HTTP_URL + "datastore/data-collection-time/v1/save" + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 采集数据请求
     *
     * @param context
     * @param assetId    基本单元ID
     * @param assetType  基本单元类型
     * @param startAt    访问开始时间戳
     * @param endAt      访问结束时间戳
     * @param tags       访问内容对应的标签
     * @param categories 访问内容对应的栏目
     * @param rightsId   访问内容对应的基本单元ID(该字段主要针对子单元）
     * @param title      访问内容对应的标题
     */
    public static void getBrowsingTimeRecordData(Context context, String assetId, String assetType, String startAt,
                                                 String endAt, String tags, String categories, String rightsId, String title, onJsonCallBack onJsonCallBack) {
        try {
            // assetId and assetType are bare values and must be numeric, while tags, categories,
            // rightsId and title are quoted strings. sfrom goes into the body unencoded, unlike in
            // getTimeRecordData, and no sfrom header is sent.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"assetId\": " + assetId + ",\n" +
                            "  \"assetType\": " + assetType + ",\n" +
                            "  \"sfrom\": \"" + Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third + "\",\n" +
                            "  \"startAt\": " + startAt + ",\n" +
                            "  \"endAt\": " + endAt + ",\n" +
                            "  \"tags\": \"" + tags + "\",\n" +
                            "  \"categories\": \"" + categories + "\",\n" +
                            "  \"rightsId\": \"" + rightsId + "\",\n" +
                            "  \"title\": \"" + title + "\"\n" +
                            "}");

            // The insertDataTime path carries the App.getCheckMD5() suffix, like the other
            // data-collection call, and the request is tagged with the caller's context.
            OkGo.<String>post(Constants.API_BASE_HTTP_URL + "/datastore2/data-collection-time/v1/insertDataTime" + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---  栏目与主题内容详情页数据---*/
    public static void getContentDetailsData(Context context,
                                             String url,
                                             String assetId,
                                             String assetType,
                                             onJsonCallBack onJsonCallBack) {
        try {
            // url comes from the caller, so this one method serves both column and topic detail
            // endpoints. assetId and assetType are bare numbers: 7 and 2 give {"assetId": 7,
            // "assetType": 2}.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"assetId\": " + assetId + ",\n" +
                            "  \"assetType\": " + assetType + "\n" +
                            "}");
            OkGo.<String>post(url + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*---超星栏目内容详情---*/
    public static void getChaoDetailsData(Context context,
                                          String basicTitleUrl,
                                          onJsonCallBack onJsonCallBack) {
        try {
            // basicTitleUrl goes into the query string unencoded, so the caller passes it already
            // encoded. The detail/0 path differs from getChaoMenuData's detail/1 only in that
            // segment.
            OkGo.<String>get(Constants.API_CHAO_URL + "/chaoxing/detail/0?basicTitleUrl=" + basicTitleUrl)
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .tag(context)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---超星栏目获取章节目录---*/
    public static void getChaoContent(Context context,
                                      String basicTitleUrl,
                                      onJsonCallBack onJsonCallBack) {
        try {
            // Same headers and query parameter as the detail calls but the reading path. Being a
            // GET, it carries no body for the Content-Type header to describe.
            OkGo.<String>get(Constants.API_CHAO_URL + "/chaoxing/reading?basicTitleUrl=" + basicTitleUrl)
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .tag(context)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---超星栏目获取目录菜单---*/
    public static void getChaoMenuData(Context context,
                                       String basicTitleUrl,
                                       onJsonCallBack onJsonCallBack) {
        try {
            // Identical to getChaoDetailsData except for the detail/1 segment, so the two must
            // keep the same headers and parameter.
            OkGo.<String>get(Constants.API_CHAO_URL + "/chaoxing/detail/1?basicTitleUrl=" + basicTitleUrl)
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .tag(context)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---超星栏目获取相似推荐---*/
    public static void getChaoRecommed(Context context,
                                       String keyword,
                                       onJsonCallBack onJsonCallBack) {
        try {
            // Unlike basicTitleUrl above, keyword is URL-encoded before it becomes a path segment,
            // so spaces or slashes stay inside one segment. A null keyword makes encode throw
            // NullPointerException; the catch prints it and no request is sent.
            OkGo.<String>get(Constants.API_CHAO_URL + "/chaoxing/search/9/" + URLEncoder.encode(keyword, "UTF-8") + "/1/10")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .tag(context)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---通过分类id获取对应的内容---*/
    public static void getColumnDataToCategoryId(Context context,
                                                 String url,
                                                 long categoryId,
                                                 onJsonCallBack onJsonCallBack) {
        try {
            // categoryId is a long written as a bare number, and pageOrder is fixed to priority:1.
            // The tab inside the literal is plain whitespace to a JSON parser.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            " \t\"pageOrder\": \"priority:1\",\n" +
                            "  \"categoryId\": " + categoryId + "\n" +
                            "}");
            // prodCode and termiCode are fixed strings here instead of Constants.prodCode and
            // Constants.termiCode. The remaining identity headers still come from Constants.
            OkGo.<String>post(url + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", "fxcloud2.0")
                    .headers("termiCode", "fxcloud2.0.ott")
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---通过搜索分类id获取对应的内容---*/
    public static void searchColumnDataToCategoryId(Context context,
                                                    String url,
                                                    String cateId,
                                                    int pageRows,
                                                    int pageIndex,
                                                    onJsonCallBack onJsonCallBack) {
        try {
            // pageRows fills both pageDataSize and pageRows, and cateId becomes the expression
            // cate_id(...). cateId 9 with 20 rows on page 1 yields search "cate_id(9)", ordered by
            // priority and then update_time.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "    \t\"field\": \"\",\n" +
                            "    \t\"pageDataSize\": " + pageRows + ",\n" +
                            "    \t\"pageIndex\": " + pageIndex + ",\n" +
                            "    \t\"pageOrder\": \"priority:1;update_time:1\",\n" +
                            "    \t\"pageRows\": " + pageRows + ",\n" +
                            "    \t\"search\": \"cate_id(" + cateId + ")\"\n" +
                            "    }");
            OkGo.<String>post(url + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询超星栏目列表
     *
     * @param context
     * @param onJsonCallBack
     */
    public static void searchChaoXingColumnData(Context context,
                                                String url,
                                                String onId,
                                                onJsonCallBack onJsonCallBack) {
        // The URL is chosen before the try. For 0851 it puts /search/ between the base and url;
        // for other areas only /chaoxing. In both, onId follows url with no separator: url "list/"
        // and onId "3" give base/chaoxing/search/list/3 for 0851 but base/chaoxinglist/3
        // elsewhere, so other areas need url to start with its own slash.
        String URL;
        if (Constants.areaSource.equals("0851")) {
            URL = Constants.API_CHAO_URL + "/chaoxing/search/" + url + onId;
        } else {
            URL = Constants.API_CHAO_URL + "/chaoxing" + url + onId;
        }

        // Logs the final URL at error level, which shows at run time which areaSource branch was
        // taken.
        Log.e("百万图书", "获取超星分类下的数据:requestUrl "+URL);
        try {
            // This GET sends no identity or sfrom headers at all, only the caller's tag and
            // NO_CACHE.
            OkGo.<String>get(URL)
                    .cacheMode(CacheMode.NO_CACHE)
                    .tag(context)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---搜索内容---*/
    public static void getSearchContentData(Context context,
                                            String url,
                                            String alp,
                                            String assetType,
                                            int pageRows,
                                            int pageIndex,
                                            onJsonCallBack onJsonCallBack) {
        // alp and assetType sit inside one quoted search expression: alp abc and assetType 2 give
        // "alp(abc) AND asset_type(2)". The string is built before the try, but concatenation
        // cannot throw, even on null, which prints as null.
        String json = "{\"search\":\"alp(" + alp + ") AND asset_type(" + assetType + ")\",\"pageRows\": " + pageRows + ",\n" +
                "\"pageIndex\":" + pageIndex + "}";
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json);
            OkGo.<String>post(url + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---超星搜索内容---*/
    public static void getSearchChaoxingContentData(Context context,
                                                    String url,
                                                    String alp,
                                                    int pageRows,
                                                    int pageIndex,
                                                    onJsonCallBack onJsonCallBack) {
        try {
            // Follows searchColumnDataToCategoryId but searches by alp(...) and orders by priority
            // only. pageRows again fills both size fields.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "    \t\"field\": \"\",\n" +
                            "    \t\"pageDataSize\": " + pageRows + ",\n" +
                            "    \t\"pageRows\": " + pageRows + ",\n" +
                            "    \t\"pageIndex\": " + pageIndex + ",\n" +
                            "    \t\"pageOrder\": \"priority:1\",\n" +
                            "    \t\"search\": \"alp(" + alp + ")\"\n" +
                            "    }");
            OkGo.<String>post(url + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---通过标签获取对应的内容---*/
    public static void getSearchForTags(Context context,
                                        String url,
                                        String assetId,
                                        String assetType,
                                        onJsonCallBack onJsonCallBack) {
        try {
            RequestBody requestBody;

            // assetType 0 or 1 searches by keyword(assetId); any other value searches by
            // tags(assetId). Both branches ask for page 1 with 200 rows, so assetType 3 and
            // assetId x give "tags(x) AND asset_type(3)". A null assetType throws in equals inside
            // the try, so nothing is sent and the callback never runs.
            if (assetType.equals("0") || assetType.equals("1")) {
                //对于资源内容（基本单元、频道项|规则项）的搜索
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\n" +
                                "    \t\"field\": \"\",\n" +
                                "    \t\"pageDataSize\": 200,\n" +
                                "    \t\"pageIndex\": 1,\n" +
                                "    \t\"pageOrder\": \"priority:0;update_time:1\",\n" +
                                "    \t\"pageRows\": 200,\n" +
                                "    \t\"search\": \"keyword(" + assetId + ") AND asset_type(" + assetType + ")\"\n" +
                                "    }");
            } else {
                //对于固定类型资源内容的搜索
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\n" +
                                "    \t\"field\": \"\",\n" +
                                "    \t\"pageDataSize\": 200,\n" +
                                "    \t\"pageIndex\": 1,\n" +
                                "    \t\"pageOrder\": \"priority:0;update_time:1\",\n" +
                                "    \t\"pageRows\": 200,\n" +
                                "    \t\"search\": \"tags(" + assetId + ") AND asset_type(" + assetType + ")\"\n" +
                                "    }");
            }
            OkGo.<String>post(url + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---获取"该栏目其他内容"、"猜你喜欢"的推荐内容---*/
    public static void getRecommendContentData(Context context,
                                               String url,
                                               String category,
                                               int pageRows,
                                               int pageIndex,
                                               String pageOrder,
                                               int id,
                                               String search,
                                               onJsonCallBack onJsonCallBack) {
        try {
            // The body fixes page 1 with 8 rows, sends no pageOrder key, and forwards search
            // verbatim as the search expression. search must therefore already be a complete
            // expression with no unescaped quotes.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "    \t\"field\": \"\",\n" +
                            "    \t\"pageDataSize\": " + 8 + ",\n" +
                            "    \t\"pageIndex\": " + 1 + ",\n" +
                            "    \t\"pageRows\": " + 8 + ",\n" +
                            "    \t\"search\": \"" + search + "\"\n" +
                            "    }");
            OkGo.<String>post(url + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*---获取视频推荐的内容---*/
    public static void getVideoRecommendContentData(Context context,
                                                    String url,
                                                    String assetId,
                                                    String condition,
                                                    onJsonCallBack onJsonCallBack) {
        try {
            // The search value opens with tags(assetId) AND, and condition is appended as is, so
            // condition must supply the rest of the expression through to the end of the JSON
            // string value. Six rows from page 1 are requested, ordered by priority and then
            // update_time.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "    \t\"field\": \"\",\n" +
                            "    \t\"pageDataSize\": 6,\n" +
                            "    \t\"pageIndex\": 1,\n" +
                            "    \t\"pageOrder\": \"priority:1;update_time:1\",\n" +
                            "    \t\"pageRows\": 6,\n" +
                            "    \t\"search\": \"tags(" + assetId + ") AND " + condition + "\n" +
                            "    }");
            // Logs the same text that was sent, but rebuilt rather than reused. Any edit to the
            // body above must be repeated here for the log to stay accurate.
            Log.e("SearchVideoResult", "{\n" +
                    "    \t\"field\": \"\",\n" +
                    "    \t\"pageDataSize\": 6,\n" +
                    "    \t\"pageIndex\": 1,\n" +
                    "    \t\"pageOrder\": \"priority:1;update_time:1\",\n" +
                    "    \t\"pageRows\": 6,\n" +
                    "    \t\"search\": \"tags(" + assetId + ") AND " + condition + "\n" +
                    "    }");
            OkGo.<String>post(url + App.getCheckMD5())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---获取订购项目信息---*/
    public static void getOrderProjectUrl(onJsonCallBack onJsonCallBack) {
        try {
            // Posts with no body to Constants.OrderProjectURL, a full URL rather than a path under
            // API_BASE_HTTP_URL, with the App.getCheckMD5() suffix appended.
            OkGo.<String>post(Constants.OrderProjectURL + App.getCheckMD5())
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---获取超星栏目---*/
    public static void getChaoXingColumnData(String url, onJsonCallBack onJsonCallBack) {

        try {
            // The four getChaoXing* methods build the same request: a GET to a caller-built url
            // with a second header set (busiDomain, area, smart and Termi, taken from
            // Constants.BusiDomain, AreaCode, SmartCard and Termi) plus sfrom. They differ only in
            // name, so the caller's url alone decides what is fetched.
            OkGo.<String>get(url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("busiDomain", Constants.BusiDomain)
                    .headers("area", Constants.AreaCode)
                    .headers("smart", Constants.SmartCard)
                    .headers("Termi", Constants.Termi)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---获取超星栏目内容---*/
    public static void getChaoXingColumnContentData(String url, onJsonCallBack onJsonCallBack) {
        try {
            // Same request as getChaoXingColumnData; only the url the caller passes differs.
            OkGo.<String>get(url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("busiDomain", Constants.BusiDomain)
                    .headers("area", Constants.AreaCode)
                    .headers("smart", Constants.SmartCard)
                    .headers("Termi", Constants.Termi)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---超星栏目详情页面---*/
    public static void getChaoXingContentDetailsData(String url, onJsonCallBack onJsonCallBack) {
        try {
            // Same request as getChaoXingColumnData; a change to its header set should be applied
            // here as well.
            OkGo.<String>get(url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("busiDomain", Constants.BusiDomain)
                    .headers("area", Constants.AreaCode)
                    .headers("smart", Constants.SmartCard)
                    .headers("Termi", Constants.Termi)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---读取超星阅读内容---*/
    public static void getChaoXingReadingData(String url, onJsonCallBack onJsonCallBack) {
        try {
            // Same request as getChaoXingColumnData, sent to the url the caller passes for reading
            // content.
            OkGo.<String>get(url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("busiDomain", Constants.BusiDomain)
                    .headers("area", Constants.AreaCode)
                    .headers("smart", Constants.SmartCard)
                    .headers("Termi", Constants.Termi)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---获取点赞数量、是否已点、评论数量、浏览量---*/
    public static void getAssetpartData(
            Context context,
            String assetId,
            onJsonCallBack onJsonCallBack
    ) {
        try {
            // assetId is a bare number while assetType is fixed to the quoted string "2", so every
            // call asks about that one asset type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "\t\"assetId\": " + assetId + ",\n" +
                            "  \"assetType\": \"2\"\n" +
                            "}");
            // tag is called twice, and OkGo keeps the last value, so the request ends up tagged
            // with context, not the application context.
            OkGo.<String>post(Constants.API_BASE_HTTP_URL + "api/data/asset-part" + App.getCheckMD5())
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .tag(context)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---获取语音---*/
    public static void getVoiced(String assetId, String text, onJsonCallBack onJsonCallBack) {

        // The URL is picked per call from areaSource: 0851 and 0931 each have their own media path
        // under API_BASE_HTTP_URL. Any other area leaves epubBooksVoicedUrl as an earlier call set
        // it, so the endpoint reached depends on call history.
        if (Constants.areaSource.equals("0851")) {
            epubBooksVoicedUrl = Constants.API_BASE_HTTP_URL + "xaudio/quick/v2/media";
        } else if (Constants.areaSource.equals("0931")) {
            epubBooksVoicedUrl = Constants.API_BASE_HTTP_URL + "yuyin/quick/v2/media";
        }

        // These three logs record the inputs and the URL actually chosen, which shows which
        // areaSource branch ran.
        Log.e("获取语音数据", "assetId: " + assetId);
        Log.e("获取语音数据", "text: " + text);
        Log.e("获取语音数据", "epubBooksVoicedUrl: " + epubBooksVoicedUrl);
        try {
            // text is inserted into a quoted JSON string as is, so it must not contain double
            // quotes, backslashes or raw line breaks. assetId is a bare number.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "    \t\"assetId\": " + assetId + ",\n" +
                            "      \"bookText\": \"" + text + "\"}");
            // No identity or sfrom headers go with this request, only the tag, NO_CACHE and the
            // body.
            OkGo.<String>post(epubBooksVoicedUrl)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---添加历史记录---*/
    public static void setHis(Context context, String json, onJsonCallBack onJsonCallBack) {
        try {
            // json is sent exactly as the caller built it, and this method adds only headers. The
            // target is a fixed full URL rather than one built from Constants, so it does not
            // follow areaSource.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json);
            OkGo.<String>post("http://10.2.35.84:51317/kit/consumer/history/v1/insert")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .headers("operateSystem", Constants.operateSystem)
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取历史记录
     *
     * @param collType
     * @param pageRows
     * @param onJsonCallBack
     */
    public static void getHis(String collType, String assetType, String contentName, int pageRows, int pageIndex, onJsonCallBack onJsonCallBack) {
        try {
            // pageRows and pageIndex are bare numbers, while collType, assetType and contentName
            // are quoted. No sfrom header is sent with this history query.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"collType\": \"" + collType + "\",\n" +
                            "  \"assetType\":\"" + assetType + "\",\n" +
                            "\"pageRows\": " + pageRows + ",\n" +
                            "\"pageIndex\": " + pageIndex + ",\n" +
                            "  \"contentName\": \"" + contentName + "\"\n" +
                            "}");
            OkGo.<String>post(Constants.API_COLLECT_OR_HIS_URL + "consumer/history/v1/selectlist")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---添加历史记录---*/
    public static void getAddChaoXingHistory(
            Context context,
            String assetId,
            String assetType,
            String data_type,
            String ip,
            String cpId,
            String contentImg,
            String contentName,
            String basicTitleUrl,
            String chaptId,
            String lastPlayTime,
            onJsonCallBack onJsonCallBack) {
        try {
            // Every field is a quoted string here, including assetId and lastPlayTime, unlike the
            // detail and data-collection calls that send assetId as a number. basicTitleUrl is the
            // one field this body has that getAddHistory's lacks.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"assetId\": \"" + assetId + "\",\n" +
                            "  \"assetType\": \"" + assetType + "\",\n" +
                            "  \"dataType\": \"" + data_type + "\",\n" +
                            "  \"ip\": \"" + ip + "\",\n" +
                            "  \"cpId\": \"" + cpId + "\",\n" +
                            "  \"contentImg\": \"" + contentImg + "\",\n" +
                            "  \"contentName\": \"" + contentName + "\",\n" +
                            "  \"basicTitleUrl\":\"" + basicTitleUrl + "\",\n" +
                            "  \"chaptId\": \"" + chaptId + "\",\n" +
                            "  \"lastPlayTime\": \"" + lastPlayTime + "\"\n" +
                            "}");

            // Posts to the same insert endpoint as getAddHistory. The later tag(context) replaces
            // the application-context tag.
            OkGo.<String>post(Constants.API_COLLECT_OR_HIS_URL + "consumer/history/v1/insert")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---添加历史记录---*/
    public static void getAddHistory(
            Context context,
            String assetId,
            String assetType,
            String data_type,
            String ip,
            String cpId,
            String contentImg,
            String contentName,
            String chaptId,
            String lastPlayTime,
            onJsonCallBack onJsonCallBack) {
        try {
            // The same fields as getAddChaoXingHistory minus basicTitleUrl, all quoted; a null
            // argument arrives as the string "null".
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"assetId\": \"" + assetId + "\",\n" +
                            "  \"assetType\": \"" + assetType + "\",\n" +
                            "  \"dataType\": \"" + data_type + "\",\n" +
                            "  \"ip\": \"" + ip + "\",\n" +
                            "  \"cpId\": \"" + cpId + "\",\n" +
                            "  \"contentImg\": \"" + contentImg + "\",\n" +
                            "  \"contentName\": \"" + contentName + "\",\n" +
                            "  \"chaptId\": \"" + chaptId + "\",\n" +
                            "  \"lastPlayTime\": \"" + lastPlayTime + "\"\n" +
                            "}");
            // The logged text is not the sent body: it adds a Constant.accountId entry so the
            // account in use can be read from the log alongside the fields.
            Log.e("添加历史记录", "{\n" +
                    "  \"assetId\": \"" + assetId + "\",\n" +
                    "  \"assetType\": \"" + assetType + "\",\n" +
                    "  \"dataType\": \"" + data_type + "\",\n" +
                    "  \"ip\": \"" + ip + "\",\n" +
                    "  \"cpId\": \"" + cpId + "\",\n" +
                    "  \"contentImg\": \"" + contentImg + "\",\n" +
                    "  \"contentName\": \"" + contentName + "\",\n" +
                    "  \"chaptId\": \"" + chaptId + "\",\n" +
                    "  \"lastPlayTime\": \"" + lastPlayTime + "\"\n" +
                    "  \"Constant.accountId\": \"" + Constants.accountId + "\"\n" +
                    "}");

            OkGo.<String>post(Constants.API_COLLECT_OR_HIS_URL + "consumer/history/v1/insert")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---查询该资源观看历史---*/
    public static void getForIdSelectHis(
            Context context,
            String history_id,
            onJsonCallBack onJsonCallBack) {
        try {
            // history_id becomes the contentId query parameter with no encoding, so the caller
            // passes a query-safe id.
            OkGo.<String>get(Constants.API_COLLECT_OR_HIS_URL + "consumer/history/v1/findById?contentId=" + history_id)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .tag(context)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---点播电视---*/
    public static void postMore(
            String smart,
            String vcode,
            onJsonCallBack onJsonCallBack) {

        try {
            // gateway is fixed to moresrceen in the body, whereas bindMorescreen takes it as a
            // parameter. smart and vcode are quoted strings.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "\"gateway\": \"moresrceen\",\n" +
                            "\"smart\": \"" + smart + "\"," +
                            "\"vcode\": \"" + vcode + "\"\n" +
                            "}");
            // The endpoint is a fixed full URL, not built from BASE_MORESCREEN_URL, and the
            // request carries the usual identity and sfrom headers.
            OkGo.<String>post("http://10.2.33.3:51317/socketio/h2/getQRContent")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接拼接参数到URL
     *
     * @param url
     * @param onJsonCallBack
     */
    public static void getUrl(String url, Map<String, String> params, onJsonCallBack onJsonCallBack) {

        try {
            // params go to OkGo, which encodes them and appends them to the GET's query string, so
            // callers pass raw values. The headers are the second set shared with the getChaoXing*
            // methods.
            OkGo.<String>get(url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("busiDomain", Constants.BusiDomain)
                    .headers("area", Constants.AreaCode)
                    .headers("smart", Constants.SmartCard)
                    .headers("Termi", Constants.Termi)
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .params(params)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送log日志
     *
     * @param url
     * @param params
     */
    public static void sendLogUrl(String url, Map<String, String> params) {
        try {
            // Sends the same request as getUrl minus sfrom, but the response goes to an inline
            // StringCallback, so callers get neither the result nor any sign of failure.
            OkGo.<String>get(url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("busiDomain", Constants.BusiDomain)
                    .headers("area", Constants.AreaCode)
                    .headers("smart", Constants.SmartCard)
                    .headers("Termi", Constants.Termi)
                    .params(params)
                    .execute(new StringCallback() {
                        // The empty onSuccess drops the response text. No error handler is
                        // overridden here.
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * post提交string格式的json
     *
     * @param url
     * @param json
     * @param onJsonCallBack
     */
    public static void postString(String url, String json, onJsonCallBack onJsonCallBack) {
        try {
            // upJson sets json as the body with a JSON media type. This is the one caller-bodied
            // POST here without a cacheMode call, and it sends the second header set without
            // sfrom.
            OkGo.<String>post(url)
                    .tag(App.getAppContext())

                    .headers("busiDomain", Constants.BusiDomain)
                    .headers("area", Constants.AreaCode)
                    .headers("smart", Constants.SmartCard)
                    .headers("Termi", Constants.Termi)

                    .upJson(json)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*---清空历史记录---*/
    public static void clearHis(onJsonCallBack onJsonCallBack) {
        try {
            // Like getEmptyCollectData, the path ends in the literal word accountId and the
            // account comes from the header; this call clears history rather than favourites.
            OkGo.<String>get(Constants.API_COLLECT_OR_HIS_URL + "consumer/history/v1/delete/accountId")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---获取封面、背景、直播视频url---*/
    public static void getRequestWelcomeData(
            String url,
            onJsonCallBack onJsonCallBack) {
        try {

            // url is a path appended to API_BASE_HTTP_URL, not a full URL, and the POST carries no
            // body.
            OkGo.<String>post(Constants.API_BASE_HTTP_URL + url)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---保存欢迎屏幕数据---*/
    public static void saveWelconmeData(String url, onJsonCallBack onJsonCallBack) {
        try {

            // A GET with no body and no tag to a path under API_BASE_HTTP_URL, sent with the usual
            // identity headers.
            OkGo.<String>get(Constants.API_BASE_HTTP_URL + url)
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---热点---*/
    public static void getZhuanData(Context context,
                                    String url,
                                    String topicId,
                                    onJsonCallBack onJsonCallBack) {

        try {
            // topicId is a bare number, and url is used as given with no App.getCheckMD5() suffix.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"topicId\": " + topicId + "\n" +
                            "}");
            OkGo.<String>post(url)
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---查询订单记录---*/
    public static void getOrderRecords(
            int pageRows,
            int pageIndex,
            onJsonCallBack onJsonCallBack) {

        try {
            // Every input travels in the query string: version, smart card id and MAC from
            // Constants, plus paging. With 10 rows on page 2 the query ends
            // &pageRows=10&pageIndex=2. No headers or tag are set.
            OkGo.<String>get(Constants.API_BASE_HTTP_URL + "pay/guizhou/v3/getOrderList?nns_version=" + Constants.SystemVersion +
                    "&nns_device_id=" + Constants.SmartCard + "&nns_mac_id=" + Constants.SystemMAC +
                    "&pageRows=" + pageRows +
                    "&pageIndex=" + pageIndex)
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /*---多屏互动的控制端绑定设备---*/
    public static void bindMorescreen(
            Context context,
            String gateway,
            String smart,
            String vcode,
            onJsonCallBack onJsonCallBack) {

        try {
            // gateway, smart and vcode are quoted strings. The connect request carries the
            // identity headers, while sendMoreScreenMessage authenticates only with its
            // huDongToken header.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "\"gateway\": \"" + gateway + "\",\n" +
                            "\"smart\": \"" + smart + "\",\n" +
                            "\"vcode\": \"" + vcode + "\"\n" +
                            "}");
            // The log label says BIND_MORESCREEN_URL, but it prints BASE_MORESCREEN_URL plus
            // h1/connect, the URL actually used below.
            Log.e("多屏绑定", "Constants.BIND_MORESCREEN_URL: " + Constants.BASE_MORESCREEN_URL + "h1/connect");
            OkGo.<String>post(Constants.BASE_MORESCREEN_URL + "h1/connect")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---发送消息---*/
    public static void sendMoreScreenMessage(
            Context context,
            String message,
            String smart,
            String vcode,
            onJsonCallBack onJsonCallBack) {
        try {
            // message is inserted unquoted, so it must already be a JSON value, such as an object
            // {"cmd":"play"} or a quoted string. smart and vcode are quoted.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"message\": " + message + ",\n" +
                            "\"smart\": \"" + smart + "\"," +
                            "\"vcode\": \"" + vcode + "\"}");

            Log.e("多屏消息", "sendMoreScreenMessage: {\n" +
                    "  \"message\": " + message + ",\n" +
                    "\"smart\": \"" + smart + "\"," +
                    "\"vcode\": \"" + vcode + "\"}");

            // Only huDongToken, from Constants.BIND_MORESCREEN_TOKEN, and a fixed sendType of
            // direct are sent as headers. None of the identity headers or sfrom go with this
            // request.
            OkGo.<String>post(Constants.BASE_MORESCREEN_URL + "h1/sendmsg")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("huDongToken", Constants.BIND_MORESCREEN_TOKEN)
                    .headers("sendType", "direct")
                    .tag(context)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //多屏disconnect
    public static void disconnectMoreScreen(
            Context context,
            String huDongToken,
            String smart,
            onJsonCallBack onJsonCallBack) {
        try {

            // huDongToken and smart go into the query string unencoded and there is no body. Here
            // the token is passed in by the caller rather than read from Constants.
            OkGo.<String>post(Constants.BASE_MORESCREEN_URL + "h1/disconnect?huDongToken=" + huDongToken + "&smart=" + smart)
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .headers("sfrom", URLEncoder.encode(Constants.Log_First + "-" + Constants.Log_Seconed + "-" + Constants.Log_Third, "UTF-8"))
                    .tag(context)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取视频暂停广告图
    public static void getVideoPauseImage(
            onJsonCallBack onJsonCallBack) {
        // Logs the same URL the POST below uses. The request has no body and no tag.
        Log.e("显示暂停广告图", "VideoGuangGaoURL: " + Constants.API_BASE_HTTP_URL + "api/advert/v1");
        try {
            OkGo.<String>post(Constants.API_BASE_HTTP_URL + "api/advert/v1")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .headers("Content-Type", "application/json")
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取播放地址
    public static void getVideoPlayLink(
            String assetId,
            onJsonCallBack onJsonCallBack) {

        Log.e("params", "assetId: " + assetId);

        String PLAY_URL;
        // areaSource 0851 builds a query of nns_ parameters from Constants.SystemVersion,
        // SmartCard and SystemMAC, with the asset in nns_ids. Every other area uses a second fixed
        // endpoint with a constant providerID and the asset in assetID. assetId is not encoded in
        // either form.
        if (Constants.areaSource.equals("0851")) {
            PLAY_URL = "http://10.68.57.21:10002/pay/guizhou/v3/findPlayString"
                    + "?nns_version=" + Constants.SystemVersion
                    + "&nns_device_id=" + Constants.SmartCard
                    + "&nns_mac_id=" + Constants.SystemMAC
                    + "&nns_index=0"
                    + "&nns_ids=" + assetId
                    + "&nns_video_type=0"
                    + "&nns_type=video"
                    + "&nns_mode=0"
                    + "&nns_tag=26"
                    + "&nns_service_type=iptv";
        } else {
            PLAY_URL = "http://10.117.223.5:8080/playUrl/gansu-import/vodPlay"
                    + "?providerID=" + "947"
                    + "&assetID=" + assetId;
        }

        try {
            // No headers are sent, so everything the server needs must already be in PLAY_URL's
            // query string.
            OkGo.<String>get(PLAY_URL)
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取二维码图片
     *
     * @param resource
     * @param onJsonCallBack
     */
    public static void getQrCodeImage(String resource, onJsonCallBack onJsonCallBack) {
        // resource is quoted and the image size is fixed at 200 by 200. The body is built before
        // the try, as in getAllCollectData, though concatenation here cannot throw.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\n" +
                        "  \"resource\": \"" + resource + "\",\n" +
                        "  \"height\": 200,\n" +
                        "  \"width\": 200\n" +
                        "}");
        try {
            OkGo.<String>post(Constants.API_BASE_HTTP_URL + "api/support/qrcode")
                    .tag(App.getAppContext())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("prodCode", Constants.prodCode)
                    .headers("termiCode", Constants.termiCode)
                    .headers("areaSource", Constants.areaSource)
                    .headers("accountId", Constants.accountId)
                    .headers("operateSystem", Constants.operateSystem)
                    .requestBody(requestBody)
                    .execute(new JsonCallBack(onJsonCallBack));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
