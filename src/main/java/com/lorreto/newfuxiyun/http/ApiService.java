/*
 * Declares the Retrofit endpoints the app calls, one abstract method per HTTP request; a Retrofit
 * instance turns each into a call whose Flowable or Observable sends the request only when
 * subscribed. Methods whose annotation carries a full URL go to that host whatever the instance's
 * base URL is, while relative paths such as catalog, content, pay and gateway-user resolve against
 * the base URL the instance was built with. One group covers verify codes, registration, login,
 * two-factor checks, password reset and token checks; the rest fetch catalogs, details, play and
 * pay records, collections and recommendations. No state is kept here; callers build request
 * bodies and pass tokens explicitly.
 */
package com.lorreto.newfuxiyun.http;

import com.lorreto.newfuxiyun.base.BaseEntity;
import com.lorreto.newfuxiyun.bean.LoginResponse;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.UserInfoResponse;
import com.lorreto.newfuxiyun.bean.VerifyLoginResponse;
import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.entity.LocationEntity;
import com.lorreto.newfuxiyun.entity.MainEntity;
import com.lorreto.newfuxiyun.entity.PayRecordEntity;
import com.lorreto.newfuxiyun.entity.QuanJingDetailsEntity;
import com.lorreto.newfuxiyun.entity.WeatherEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataInt;
import com.lorreto.newfuxiyun.bean.CommonResultDataList;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataString;
import com.lorreto.newfuxiyun.bean.login.LoginResult;
import com.lorreto.newfuxiyun.ui.mine.entity.PlayRecordEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.UserInfoEntity;

import com.lorreto.newfuxiyun.entity.BookContentBean;
import com.lorreto.newfuxiyun.entity.ChoiceHeaderEntity;
import com.lorreto.newfuxiyun.entity.EbookRecommEntity;
import com.lorreto.newfuxiyun.entity.IsCollectEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.ui.lookshow.bean.LookShowEntity;
import com.lorreto.newfuxiyun.ui.lookshow.bean.LookShowSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectAllEntity;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineDetailEntity;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineEntity;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.online.bean.TimeEntity;
import com.lorreto.newfuxiyun.ui.video.entity.ContentDetailEntity;
import com.lorreto.newfuxiyun.ui.video.entity.SubCategoryEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

// 这个类就是用 Retrofit 创建网络请求接口的方法
public interface ApiService {

    /**
     * Verify-code login: the caller posts a prebuilt RequestBody, and the instance's converter
     * parses the JSON answer into LoginResponse.
     */
    @POST("http://api.media-host.example:51317/user/user/v1/login/VERFYCODE")
    Flowable<LoginResponse> verifyLogin(@Body RequestBody requestBody);
    /**
     * Both values go into the query string, and Retrofit leaves out any query parameter passed as
     * null.
     */
    @GET("http://api.media-host.example:51317/user/userself/v1/verify-code")
    Flowable<VerifyLoginResponse> getLoginVerify(@Query("username") String username,@Query("purpose") String purpose);
    /**
     * Takes no arguments, so this sends a POST with no body; the reply is read as a
     * LocationEntity.
     */
    @POST("http://203.0.113.10:8083/test/getip")
    Flowable<LocationEntity> getLocation();

    /**
     * The city is sent as a query parameter even though the method is POST, so no request body is
     * written.
     */
    @POST("https://www.apiopen.top/weatherApi")
    Flowable<WeatherEntity> getWeather(@Query("city") String city);

    //TODO 根据用户名获取用户信息
    @GET("https://download.media-host.example:11999/userself/v1/account/{username}")
    Flowable<UserInfoEntity> getUserInfo(@Path("username") String username,
                                         @Header("normal_login_token") String token);

    /**
     * Same verify-code path as getLoginVerify on a different host, answered in the common
     * string-result wrapper; the parameter order here is purpose first, then username.
     */
    @GET("https://download.media-host.example:11999/userself/v1/verify-code")
    Flowable<CommonResultDataString> sendVerifyCode(@Query("purpose") String purpose,
                                                    @Query("username") String username);

    /**
     * The number is substituted into the last path segment; Retrofit URL-encodes it and throws on
     * a null value before any request is sent.
     */
    @GET("https://download.media-host.example:11999/userself/v1/account/username/unique-validate/{number}")
    Flowable<CommonResultDataInt> isRegistered(@Path("number") String number);

    //todo 发送注册请求
    @PUT("https://download.media-host.example:11999/userself/v1/account")
    Flowable<CommonResultDataString> registerReuqest(@Body RequestBody requestBody);

    /**
     * Posts the caller's body to the need-two-factor path; the answer comes back in the
     * string-result wrapper and is interpreted by the caller.
     */
    @POST("https://download.media-host.example:11999/userself/v1/account/need-two-factor")
    Flowable<CommonResultDataString> isNeedTwoFactor(@Body RequestBody requestBody);
    /**
     * Same path and method as userLoginTwoFactor; only the response type differs, so one reply is
     * parsed into LoginResult here and into the string-result wrapper there.
     */
    @POST("https://download.media-host.example:11999/user/v1/login/TWO_FACTOR")
    Flowable<LoginResult> userLogin(@Body RequestBody requestBody);

    //todo 用户两步验证后登录
    @POST("https://download.media-host.example:11999/user/v1/login/TWO_FACTOR")
    Flowable<CommonResultDataString> userLoginTwoFactor(@Body RequestBody requestBody);

    /**
     * Password reset is a POST whose body the caller builds; the outcome arrives in the
     * string-result wrapper.
     */
    @POST("https://download.media-host.example:11999/userself/v1/account/reset-pwd")
    Flowable<CommonResultDataString> resetPassword(@Body RequestBody requestBody);

    //todo 根据用户名获取用户信息
    @GET("https://download.media-host.example:11999/userself/v1/user-account/{username}")
    Flowable<UserInfoResponse> getUserInfo2(@Path("username") String username,
                                            @Header("normal_login_token") String token);

    //TODO 获取是否是会员
    @GET("pay/wx/vip/{userId}")
    Flowable<CommonResultDataString> getIsVIPUser(@Path("userId") String userId);

    //TODO 查询是否已经订购资源
    @GET("pay/wx/buy/{userId}/{assetId}")
    Flowable<CommonResultDataString> getIsOrderAsset(@Path("userId") String userId,
                                                     @Path("assetId") String asserId);

    //TODO 获取支付的储存订单的id
    @POST("pay/wx/order")
    Flowable<CommonResultDataList> getPrepayId(@Body RequestBody requestBody);

    //TODO 获取支付二维码
    @POST("pay/wx/native/order")
    Observable<ResponseBody> getPayQrCode(@Body RequestBody requestBody);

    /**
     * 获取播放记录
     */
    @POST("http://203.0.113.20/rest/logc/logDomainAccess/queryPagingLog")
    Flowable<PlayRecordEntity> playRecordQuery(@Body RequestBody requestBody);

    /**
     * Companion to playRecordQuery on the same host: posts one play record and gets an integer
     * result wrapper back.
     */
    @POST("http://203.0.113.20/rest/logc/logDomainAccess/insertLog")
    Flowable<CommonResultDataInt> playRecordInsert(@Body RequestBody requestBody);

    /**
     * Relative path, so it resolves against the instance's base URL, with the user id filling the
     * last segment; the overload further down hits the same path with an extra type query.
     */
    @GET("pay/wx/records/{userId}")
    Flowable<PayRecordEntity> getPayRecord(@Path("userId") String userId);

    //todo 获取首页数据
    @GET("http://home.media-host.example:8091/rest/2.0/home/index")
    Flowable<BaseEntity<List<MainEntity>>> getData();

    /**
     * Opens a session for the given account id with a GET on a relative path; the reply is parsed
     * into NormalBean.
     */
    @GET("gateway-user/nlpApp/ask/newSession/{accountId}")
    Flowable<NormalBean> createNewSession(@Path("accountId") String accountId);

    /**
     * The reply is delivered as a plain String rather than a parsed entity, so the instance needs
     * a converter able to produce String.
     */
    @POST("gateway-user/ask/question")
    Flowable<String> askQuestion(@Body RequestBody requestBody);

    /**
     * The four static headers are added to every call of this method. conId is an int, so Retrofit
     * writes its decimal text into the path; the same detail path backs the panorama, video and
     * e-book variants, which differ only in the entity the JSON is parsed into.
     */
    @GET("detail/{contentProper}/{conId}/{conArgsId}")
    @Headers({"busiDomain:20", "smart:4444", "termi:1", "area:27"})
    Observable<AudioDetailsEntity> getAudioDetailsData(@Path("contentProper") String contentProper,
                                                       @Path("conId") int conId,
                                                       @Path("conArgsId") String conArgsId);

    /**
     * Same request as getAudioDetailsData, parsed into QuanJingDetailsEntity instead.
     */
    @GET("detail/{contentProper}/{conId}/{conArgsId}")
    @Headers({"busiDomain:20", "smart:4444", "termi:1", "area:27"})
    Observable<QuanJingDetailsEntity> getQuanJingDetailsData(@Path("contentProper") String contentProper,
                                                             @Path("conId") int conId,
                                                             @Path("conArgsId") String conArgsId);

    /**
     * The token travels as a query parameter to a fixed host; the string-result wrapper carries
     * the verdict.
     */
    @GET("https://download.media-host.example:11999/user/v1/check")
    Flowable<CommonResultDataString> checkToken(@Query("token") String token);

    /**
     * Overload of getPayRecord with the same path plus a type query; passing null for type makes
     * Retrofit omit it, giving the same URL as the one-argument form.
     */
    @GET("pay/wx/records/{userId}")
    Flowable<PayRecordEntity> getPayRecord(@Path("userId") String userId, @Query("type") String type);

    // The portal's content service (rest/2.0 on the callers' hosts): catalogs, their contents,
    // details, e-book pages, collections and recommendations.
    @GET("catalog/{keyCode}/{page}/{pageCount}")
    @Headers({"busiDomain:20", "smart:4444", "termi:1", "area:27"})
    Observable<HomepageSubCategoryEntity> getChoiceCatalogName2(@Path("keyCode") String keyCode,
                                                               @Path("page") String page,
                                                               @Path("pageCount") String pageCount);

    /**
     * page and pageCount are strings placed as path segments, so passing "1" and "20" yields
     * content/<catalogId>/1/20 under the base URL.
     */
    @GET("content/{catalogId}/{page}/{pageCount}")
    @Headers({"busiDomain:20", "smart:4444", "termi:1", "area:27"})
    Observable<HomepageHeaderEntity> getChoiceHeaderData2(@Path("catalogId") String catalogId,
                                                          @Path("page") String page,
                                                          @Path("pageCount") String pageCount);

    @GET("detail/{contentProper}/{conId}/{conArgsId}")
    @Headers({"busiDomain:20", "smart:4444", "termi:1", "area:27"})
    Observable<VideoDetailsEntity> getVideoDetailsData(@Path("contentProper") String contentProper,
                                                       @Path("conId") int conId,
                                                       @Path("conArgsId") String conArgsId);

    /**
     * Same detail request parsed as an e-book; EbookDetailsEntity decides which fields of the
     * reply are read.
     */
    @GET("detail/{contentProper}/{conId}/{conArgsId}")
    @Headers({"busiDomain:20", "smart:4444", "termi:1", "area:27"})
    Observable<EbookDetailsEntity> getEbookDetailsData(@Path("contentProper") String contentProper,
                                                       @Path("conId") int conId,
                                                       @Path("conArgsId") String conArgsId);

    /**
     * id, colSize and colNum all go into the query string as strings, and unlike the detail calls
     * no static headers are sent.
     */
    @GET("ebook/content")
    Flowable<BookContentBean> getEbookContent(@Query("id") String id, @Query("colSize") String colSize,
                                              @Query("colNum") String colNum);

    /**
     * The int conArgsId becomes a path segment; this call and getRecommData send none of the
     * static headers.
     */
    @GET("collect/{contentProper}/{conArgsId}")
    Observable<IsCollectEntity> hasIsCollect(@Path("contentProper") String contentProper,
                                             @Path("conArgsId") int conArgsId);

    /**
     * count is passed as a string path segment, so "6" yields recommend/<contentProper>/6.
     */
    @GET("recommend/{contentProper}/{count}")
    Observable<EbookRecommEntity> getRecommData(@Path("contentProper") String contentProper,
                                                @Path("count") String count);

    // The repositories' service (Constant.Server.ROOT_URL).
    @POST("choice/header")
    Flowable<ChoiceHeaderEntity> getChoiceHeaderData(@Body RequestBody requestBody);

    /**
     * busiDomain and parentCatalogId are ints sent as query parameters, unlike the path-based
     * catalog call above.
     */
    @GET("catalog/sub")
    Flowable<SubCategoryEntity> getChoiceCatalogName(@Query("busiDomain") int busiDomain,
                                                     @Query("parentCatalogId") int parentCatalogId);

    /**
     * Posts a body built by the caller; getBookDetails returns the same ContentDetailEntity type
     * from a different path.
     */
    @POST("content/detail")
    Flowable<ContentDetailEntity> getContentDetails(@Body RequestBody requestBody);

    @POST("content/panorama")
    Flowable<OnlineDetailEntity> getPanoramaDetails(@Body RequestBody requestBody);

    @POST("content/book")
    Flowable<ContentDetailEntity> getBookDetails(@Body RequestBody requestBody);

    /**
     * The query parameters come in the order catalogId then busiDomain, the reverse of
     * getChoiceCatalogName.
     */
    @GET("catalog/lookshow")
    Flowable<LookShowSubCategoryEntity> getLookShowSubCategory(@Query("catalogId") int catalogId,
                                                               @Query("busiDomain") int busiDomain);

    /**
     * Companion to getLookShowSubCategory: the content list is fetched by POST with a caller-built
     * body.
     */
    @POST("catalog/lookshow/content")
    Flowable<LookShowEntity> getLookShowCategory(@Body RequestBody requestBody);

    @GET("catalog/online")
    Flowable<OnlineSubCategoryEntity> getOnlineSubCategory(@Query("catalogId") int catalogId,
                                                           @Query("busiDomain") int busiDomain);

    @POST("catalog/online/content")
    Flowable<OnlineEntity> getOnlineCategory(@Body RequestBody requestBody);

    @POST("content/online")
    Flowable<OnlineDetailEntity> getOnlineDetails(@Body RequestBody requestBody);

    @GET("order/validity")
    Flowable<TimeEntity> getTimeData(@Query("busiDomain") int busiDomain);

    /**
     * The account id is a path segment, and a null id makes Retrofit throw before sending.
     */
    @GET("collect/all/{accountId}")
    Flowable<CollectAllEntity> selectAllCollect(@Path("accountId") String accountId);
}
