/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose generated proxy
 * turns each method call into one request. Relative paths resolve against the base URL of the
 * Retrofit instance that creates the proxy. Paths that start with a slash resolve against that
 * host's root. Full URLs bypass the base URL entirely, so this one interface reaches several
 * servers. Most methods return an RxJava Observable, which sends nothing until it is subscribed to
 * and sends the request again on every new subscription. One upload method returns a raw Call
 * instead. Callers build request bodies and multipart parts themselves and pass them in.
 */
package com.lorreto.newfuxiyun.network

import com.lorreto.newfuxiyun.NormalArrayBean
import com.lorreto.newfuxiyun.bean.AISearchBean
import com.lorreto.newfuxiyun.bean.AlipayInfoBean
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.AllPayOederBean
import com.lorreto.newfuxiyun.bean.AssetsDetailsBean
import com.lorreto.newfuxiyun.bean.BankListBean
import com.lorreto.newfuxiyun.bean.BaseBean
import com.lorreto.newfuxiyun.bean.BindAccountListBean
import com.lorreto.newfuxiyun.bean.BookDetailsBean
import com.lorreto.newfuxiyun.bean.BuyOrderBean
import com.lorreto.newfuxiyun.bean.CartListBean
import com.lorreto.newfuxiyun.bean.CheckBankBean
import com.lorreto.newfuxiyun.bean.CityAreaBean
import com.lorreto.newfuxiyun.bean.ClassifyBean
import com.lorreto.newfuxiyun.bean.CopyrightInfoBean
import com.lorreto.newfuxiyun.bean.CopyrightOrderBean
import com.lorreto.newfuxiyun.bean.CopyrightPriceListBean
import com.lorreto.newfuxiyun.bean.EpubChapterBean
import com.lorreto.newfuxiyun.bean.FilleUploadBean
import com.lorreto.newfuxiyun.bean.IncomeDetailsBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.NormalListBean
import com.lorreto.newfuxiyun.bean.NormalV1ListBean
import com.lorreto.newfuxiyun.bean.OrderDetailsBean
import com.lorreto.newfuxiyun.bean.OrderPayInfoBean
import com.lorreto.newfuxiyun.bean.OrderPayStatusBean
import com.lorreto.newfuxiyun.bean.OwerInfoBean
import com.lorreto.newfuxiyun.bean.PackageListBean
import com.lorreto.newfuxiyun.bean.RechargeListBean
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.bean.RedTrueData
import com.lorreto.newfuxiyun.bean.RenZhengBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ResourceDataListBean
import com.lorreto.newfuxiyun.bean.ResourceListBean
import com.lorreto.newfuxiyun.bean.ResultFailedBean
import com.lorreto.newfuxiyun.bean.SearchContentBean
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.StoreBean
import com.lorreto.newfuxiyun.bean.StoreInfoBean
import com.lorreto.newfuxiyun.bean.StoreListBean
import com.lorreto.newfuxiyun.bean.SupplementFileBean
import com.lorreto.newfuxiyun.bean.TakingBean
import com.lorreto.newfuxiyun.bean.TakingRecordsBean
import com.lorreto.newfuxiyun.bean.TakingTypeBean
import com.lorreto.newfuxiyun.bean.TopicIdBean
import com.lorreto.newfuxiyun.bean.UploadContentBean
import com.lorreto.newfuxiyun.bean.UploadRecordsBean
import com.lorreto.newfuxiyun.bean.UploadVideoFileBean
import com.lorreto.newfuxiyun.bean.UserInfoBean
import com.lorreto.newfuxiyun.bean.UserWalleyBean
import com.lorreto.newfuxiyun.bean.VideoDetailsBean
import com.lorreto.newfuxiyun.bean.VideoListBean
import com.lorreto.newfuxiyun.bean.WxCarBean
import com.lorreto.newfuxiyun.bean.YaCulturalBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.bean.homepage.QiYeRzStatusBean
import com.lorreto.newfuxiyun.bean.homepage.QiYeUserInfoBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean
import com.lorreto.newfuxiyun.bean.LoginResponse
import com.lorreto.newfuxiyun.bean.VerifyLoginResponse
import com.lorreto.newfuxiyun.bean.search.ChoiceSearchRecordsBean
import com.lorreto.newfuxiyun.bean.search.InsertSearchRecordsBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods have no bodies. Retrofit reads the annotations when a method is invoked, so each method
 * needs one HTTP method annotation and each argument needs a parameter annotation. Overloaded
 * names are allowed, and the argument list decides which request is sent.
 */
interface ApiService {

    /**
     * Posts the caller-built body to the login path whose last segment selects the mode.
     * passwordLogin uses the same prefix with TWO_FACTOR, and both parse into LoginResponse
     * through the instance's converter.
     */
    @POST("user/v1/login/VERFYCODE")
    fun verifyLogin(@Body body: RequestBody): Observable<LoginResponse>

    /**
     * Both values are URL-encoded into the query string, e.g. ("a", "b") gives
     * userself/v1/verify-code?username=a&purpose=b. checkVerifyCode POSTs to the same path, so
     * only the HTTP method separates the two requests.
     */
    @GET("userself/v1/verify-code")
    fun getRegisterVerify(
        @Query("username") cellphone: String,
        @Query("purpose") purpose: String
    ): Observable<VerifyLoginResponse>

    /**
     * The value replaces {username} and is percent-encoded by Retrofit, so a slash inside it
     * becomes %2F and cannot add path segments.
     */
    @GET("userself/v1/account/username/unique-validate/{username}")
    fun checkPhoneIsRegisted(@Path("username") cellphone: String): Observable<VerifyLoginResponse>

    /**
     * There is a second checkVerifyCode further down that takes two Strings and reaches a
     * different server. Passing one RequestBody selects this POST.
     */
    @POST("userself/v1/verify-code")
    fun checkVerifyCode(@Body body: RequestBody): Observable<VerifyLoginResponse>

    /**
     * Sends a PUT with the caller's body to the account path. The reply parses into the same
     * LoginResponse type as the login calls.
     */
    @PUT("userself/v1/app/account")
    fun verifyRegister(@Body body: RequestBody): Observable<LoginResponse>

    /**
     * Takes enc and time as query parameters next to the body, and so do getLibraryData,
     * getSearchContentData, getaddHisRecordsData and getAllCollectData. The caller supplies both
     * values; nothing here computes them. getColumnData posts to this same path without them and
     * parses the reply as TopicIdBean.
     */
    @POST("api/data/topic")
    fun getHomeShowMoreContentData(
        @Query("enc") enc: String,
        @Query("time") time: Long,
        @Body body: RequestBody
    ): Observable<ShowMoreBean>

    /**
     * Shares api/data/channel with getNavContentData. The two differ only in the enc/time query
     * parameters and in the bean the reply is parsed into.
     */
    @POST("api/data/channel")
    fun getLibraryData(
        @Query("enc") enc: String,
        @Query("time") time: Long,
        @Body body: RequestBody
    ): Observable<LibraryHomeBean>

    @POST("api/data/asset")
    fun getContentDetailsData(@Body body: RequestBody): Observable<BookDetailsBean>

    @POST("api/data/asset-part")
    fun getEpubChaptersData(@Body body: RequestBody): Observable<EpubChapterBean>

    @POST("userself/v1/account/forget-pwd ")
    fun forgetPassword(@Body body: RequestBody): Observable<LoginResponse>

    /**
     * Same login prefix as verifyLogin, with only the final segment differing.
     */
    @POST("user/v1/login/TWO_FACTOR")
    fun passwordLogin(@Body body: RequestBody): Observable<LoginResponse>

    /**
     * The leading slash makes Retrofit resolve this from the root of the base URL's host, dropping
     * any path the base URL carries. The relative paths around it keep that path.
     */
    @POST("/prototype-functionality/applyVpnAccount")
    fun applyVpnAccount(@Body body: RequestBody): Observable<LoginResponse>

    /**
     * Takes no arguments, so Retrofit sends a POST with an empty body.
     */
    @POST("api/setup/nav")
    fun getHomeNavigationData(): Observable<NavigationBean>

    /**
     * Posts to an advert path but parses into NavigationBean, the same type that
     * getHomeNavigationData returns.
     */
    @POST("advert/v1/queryList")
    fun getHomeNoticaData(@Body body: RequestBody): Observable<NavigationBean>

    /**
     * parentId is percent-encoded into the path segment, e.g. "a b" becomes a%20b.
     */
    @GET("userAuthInfo/region/{parentId}")
    fun getCityArea(@Path("parentId") parentId: String): Observable<CityAreaBean>

    /**
     * A POST whose only data is the accountId query parameter. Retrofit still attaches an empty
     * body.
     */
    @POST("userAuthInfo/appEnterpriseInfo")
    fun getPartnerUserInfo(@Query("accountId") accountId: String): Observable<QiYeUserInfoBean>

    /**
     * Parses into CityAreaBean, the same type as getCityArea, so the reply is read through that
     * bean's fields.
     */
    @POST("invitationRecord/getInvitationRecordByAccountId")
    fun getInviteRecords(@Query("accountId") accountId: String): Observable<CityAreaBean>

    @POST("api/data/topic")
    fun getColumnData(@Body body: RequestBody): Observable<TopicIdBean>

    /**
     * Shares api/search/v1 with getSearchContentData. This variant omits enc/time and parses into
     * RedGeneMenuContent.
     */
    @POST("api/search/v1")
    fun searchColumnDataToCategoryId(@Body body: RequestBody): Observable<RedGeneMenuContent>

    @POST("api/search/v1")
    fun getSearchContentData(
        @Query("enc") enc: String,
        @Query("time") time: Long,
        @Body body: RequestBody
    ): Observable<SearchContentBean>

    @POST("api/data/channel")
    fun getNavContentData(@Body body: RequestBody): Observable<RedTrueData>

    /**
     * The argument goes out under the query name cellPhone, spelled with that capitalization.
     */
    @POST("userAuthInfo/sendCode")
    fun sendPartnerVerify(@Query("cellPhone") cellphone: String): Observable<VerifyLoginResponse>

    /**
     * The result parses as QiYeUserInfoBean, the same type that getPartnerUserInfo returns.
     */
    @POST("userAuthInfo/appAdd")
    fun addPartnerUser(@Body body: RequestBody): Observable<QiYeUserInfoBean>

    /**
     * From here on many methods carry full http URLs, which Retrofit uses in place of the base
     * URL. Changing the base URL does not move these requests, so their host and port must be
     * edited method by method.
     */
    @POST("http://api.backend.example:51327/app/opusInfo/v1/uploadFile")
    fun addFileInfo(@Body body: RequestBody): Observable<ResourceDataBean>

    @POST("http://api.backend.example:51327/resource/resource/updateResMsg")
    fun updateResMsg(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/resource/resource/priceResMsg")
    fun priceResMsg(@Body body: RequestBody): Observable<NormalBean>

    @GET("http://api.backend.example:51327/resource/upload/v1/getUplodRecord")
    fun getUplodRecord(@Query("accountId") accountId: String): Observable<UploadRecordsBean>

    @GET("http://api.backend.example:51327/resource/upload/v1/selectSizeByAccountId")
    fun selectSizeByAccountId(@Query("accountId") accountId: String): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/opusInfo/v1/updateFile")
    fun updateFile(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/solr/resource/v1/query")
    fun queryResource(@Body body: RequestBody): Observable<ResourceListBean>

    @GET("http://api.backend.example:51327/app/opusInfo/v1/getTemFileUrl")
    fun getTemFileUrl(@Query("belongType") belongType: String): Observable<NormalArrayBean>

    @POST("http://api.backend.example:51327/app/copy-opusInfo/v1/opusInfoInsert")
    fun opusInfoInsert(@Body body: RequestBody): Observable<NormalBean>

    @GET("http://api.backend.example:51327/app/opusInfo/v1/queryOpusCopyrightInfoById")
    fun queryOpusCertificateInfoById(@Query("opusId") opusId: Long): Observable<CopyrightInfoBean>

    /**
     * accountBalance and queryBalance both parse into UserWalleyBean but read from different paths
     * under trade.
     */
    @GET("http://api.backend.example:51327/trade/carryCash/accountBalance")
    fun accountBalance(@Query("accountId") accountId: String): Observable<UserWalleyBean>

    @GET("http://api.backend.example:51327/trade/alipay/getAlipayInfo")
    fun getAlipayInfo(@Query("accountId") accountId: String): Observable<AlipayInfoBean>

    @GET("http://api.backend.example:51327/trade/alipay/getAlipayAndBank")
    fun getAlipayAndBank(@Query("accountId") accountId: String): Observable<TakingTypeBean>

    /**
     * Method names and paths cross here. selectCertificateInfo posts to selectConfirmResMsg, and
     * the method named selectConfirmResMsg posts to selectOwnerMsg. Pick by the path, not the
     * name.
     */
    @POST("http://api.backend.example:51327/resource/resource/selectConfirmResMsg")
    fun selectCertificateInfo(@Body body: RequestBody): Observable<ResourceDataBean>

    @GET("http://api.backend.example:51327/trade/bank/getBankCardInfo")
    fun getBankCardInfo(@Query("accountId") accountId: String): Observable<BankListBean>

    @POST("http://api.backend.example:51327/resource/resource/selectOwnerMsg")
    fun selectConfirmResMsg(@Body body: RequestBody): Observable<ResourceDataBean>

    /**
     * The v2 path parses into the list bean ResourceDataListBean, unlike the neighbouring resource
     * queries, which use ResourceDataBean.
     */
    @POST("http://api.backend.example:51327/resource/resource/v2/selectResourceMessage")
    fun selectResourceMessage(@Body body: RequestBody): Observable<ResourceDataListBean>

    @POST("http://api.backend.example:51327/trade/copyManage/selectVerifyTime")
    fun selectVerifyTime(@Body body: RequestBody): Observable<ResourceDataBean>

    @GET("http://api.backend.example:51327/resource/classify/selectClassify")
    fun selectClassify(@Query("collectionType") collectionType: String): Observable<ClassifyBean>

    /**
     * A POST carrying only resourceId in the query, with the Long written in decimal, e.g. 42
     * gives ?resourceId=42.
     */
    @POST("http://api.backend.example:51327/trade/copyManage/getReason")
    fun getCopyrightReason(@Query("resourceId") resourceId: Long): Observable<ResultFailedBean>

    /**
     * selectAudit and selectVerifyLog take the same two query parameters and the same result type.
     * Only the last path segment differs.
     */
    @GET("http://api.backend.example:51327/resource/manage/selectAudit")
    fun selectAudit(
        @Query("accountId") accountId: String,
        @Query("resourceId") resourceId: String
    ): Observable<ResultFailedBean>

    @GET("http://api.backend.example:51327/resource/manage/selectVerifyLog")
    fun selectVerifyLog(
        @Query("accountId") accountId: String,
        @Query("resourceId") resourceId: String
    ): Observable<ResultFailedBean>

    @POST("http://api.backend.example:51327/app/copy-opusInfo/v1/opusInfoUpdate")
    fun opusInfoUpdate(@Body body: RequestBody): Observable<NormalBean>

    /**
     * Adds id to the collectionType filter that selectClassify sends, e.g. ("x", 7) gives
     * ?collectionType=x&id=7.
     */
    @GET("http://api.backend.example:51327/resource/classify/selectClassifyForName")
    fun selectClassifyForName(
        @Query("collectionType") collectionType: String,
        @Query("id") id: Long
    ): Observable<ClassifyBean>

    @POST("http://api.backend.example:51327/app/copy-opusInfo/rightSave")
    fun commitFileInfo(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/resource/resource/selectResourceTrade")
    fun selectResourceTrade(@Body body: RequestBody): Observable<ResourceDataBean>

    @POST("http://api.backend.example:51327/resource/resource/v1/getResourceMessageByIds")
    fun getResourceMessageByIds(@Body body: RequestBody): Observable<ResourceDataBean>

    /**
     * Same URL as getResourceMessageByIds. The extra version query parameter is the only
     * difference in the request, e.g. "2" appends ?version=2.
     */
    @POST("http://api.backend.example:51327/resource/resource/v1/getResourceMessageByIds")
    fun getResourcePerfectDetails(
        @Query("version") version: String,
        @Body body: RequestBody
    ): Observable<ResourceDataBean>

    /**
     * createCopyOrder, createAuthentic and createRechargeOrder all parse into OrderPayInfoBean,
     * although they post to three different order routes.
     */
    @POST("http://api.backend.example:51327/trade/order/createCopyOrder")
    fun createCopyOrder(@Body body: RequestBody): Observable<OrderPayInfoBean>

    /**
     * The copy-opusInfo counterpart of queryOpusCertificateInfoById, with the same argument and
     * result type.
     */
    @GET("http://api.backend.example:51327/app/copy-opusInfo/v1/queryOpusCopyrightInfoById")
    fun queryOpusCopyrightInfoById(@Query("opusId") opusId: Long): Observable<CopyrightInfoBean>

    /**
     * A GET that takes only opusId. opusStatusSet1 instead posts a body to the path with a
     * trailing 1.
     */
    @GET("http://api.backend.example:51327/app/copyrightInfo/v1/opusStatusSet")
    fun opusStatusSet(@Query("opusId") opusId: Long): Observable<NormalBean>

    @GET("http://api.backend.example:51327/app/copyrightInfo/v1/queryOpusStateUrl")
    fun queryOpusStateUrl(@Query("opusId") opusId: Long): Observable<CopyrightInfoBean>

    @GET("http://api.backend.example:51327/app/copy-book/v1/bookInfo")
    fun bookInfo(@Query("opusId") opusId: Long): Observable<CopyrightInfoBean>

    @GET("http://api.backend.example:51327/app/book/v1/bookInfo")
    fun certificateInfo(@Query("opusId") opusId: Long): Observable<CopyrightInfoBean>

    /**
     * No arguments, so the POST goes out with an empty body.
     */
    @POST("http://api.backend.example:51327/trade/copyManage/priceList")
    fun selectPriceList(): Observable<CopyrightPriceListBean>


    /**
     * Reads trade/order, while selectCopyOrderByAccountId reads trade/ownership. Both parse into
     * AllPayOederBean.
     */
    @POST("http://api.backend.example:51327/trade/order/selectCopyOrderByAccountIdNew")
    fun selectCertificateOrderList(@Body body: RequestBody): Observable<AllPayOederBean>

    /**
     * Reads trade/ownership, while selectCopyOrderPayStatus reads trade/order. Both parse into
     * OrderPayStatusBean.
     */
    @POST("http://api.backend.example:51327/trade/ownership/selectOwnershipOrder")
    fun selectCopyOrderBanPayStatus(@Body body: RequestBody): Observable<OrderPayStatusBean>

    @POST("http://api.backend.example:51327/trade/ownership/selectOrderByAccountId")
    fun selectCopyOrderByAccountId(@Body body: RequestBody): Observable<AllPayOederBean>

    @POST("http://api.backend.example:51327/trade/order/selectCopyOrder")
    fun selectCopyOrderPayStatus(@Body body: RequestBody): Observable<OrderPayStatusBean>

    /**
     * Cancels through a GET, with the order number sent only as the copyOrderNo query parameter.
     */
    @GET("http://api.backend.example:51327/trade/order/cancelCopyOrder")
    fun cancelCopyOrder(@Query("copyOrderNo") copyOrderNo: String): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/copy-book/v1/bookInsert")
    fun bookInsert(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/copy-book/v1/bookUpdate")
    fun bookUpdate(@Body body: RequestBody): Observable<NormalBean>

    /**
     * The certificate-prefixed book and opusInfo methods mirror bookInsert, bookUpdate,
     * opusInfoInsert and opusInfoUpdate. They use the paths without the copy- prefix, so the same
     * body reaches a different server route.
     */
    @POST("http://api.backend.example:51327/app/book/v1/bookInsert")
    fun certificateBookInsert(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/book/v1/bookUpdate")
    fun certificateBookUpdate(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/opusInfo/v1/opusInfoInsert")
    fun certificateOpusInfoInsert(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/opusInfo/v1/opusInfoUpdate")
    fun certificateOpusInfoUpdate(@Body body: RequestBody): Observable<NormalBean>

    /**
     * In both author and owner families, list and delete calls pass their ids as query parameters
     * on a POST, and insert calls send a body. The certificate- variants use authorAndOwner, and
     * the unprefixed variants below use copy-authorAndOwner.
     */
    @POST("http://api.backend.example:51327/app/authorAndOwner/v1/authorInfoList")
    fun certificateAuthorInfoList(@Query("opusId") opusId: Long): Observable<OwerInfoBean>

    @POST("http://api.backend.example:51327/app/authorAndOwner/v1/authorInsert")
    fun certificateAuthorInsert(@Body body: RequestBody): Observable<NormalBean>

    /**
     * id is an Int here, while opus ids elsewhere are Long, so a caller holding a Long must
     * convert it.
     */
    @POST("http://api.backend.example:51327/app/authorAndOwner/v1/authorDelete")
    fun certificateAuthorDelete(@Query("id") id: Int): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/authorAndOwner/v1/ownerInfoList")
    fun certificateOwnerInfoList(@Query("opusId") opusId: Long): Observable<OwerInfoBean>

    @POST("http://api.backend.example:51327/app/authorAndOwner/v1/ownerInsert")
    fun certificateOwnerInsert(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/authorAndOwner/v1/ownerDelete")
    fun certificateOwnerDelete(@Query("id") id: Int): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/authorInfoList")
    fun authorInfoList(@Query("opusId") opusId: Long): Observable<OwerInfoBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/authorInsert")
    fun authorInsert(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/ownerInfoList")
    fun ownerInfoList(@Query("opusId") opusId: Long): Observable<OwerInfoBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/authorDelete")
    fun authorDelete(@Query("id") id: Int): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/ownerDelete")
    fun ownerDelete(@Query("id") id: Int): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/ownerInsert")
    fun ownerInsert(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/authorInfo")
    fun authorInfoDetails(@Query("id") id: Int): Observable<CopyrightInfoBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/ownerInfo")
    fun ownerInfoDetails(@Query("id") id: Int): Observable<CopyrightInfoBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/authorUpdate")
    fun authorUpdate(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/copy-authorAndOwner/v1/ownerUpdate")
    fun ownerUpdate(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/resource/resource/revokeResourceMessage")
    fun revokeResourceMessage(@Body body: RequestBody): Observable<NormalBean>

    @Multipart
    @POST("http://api.backend.example:51327/account/t-personal-user-cer/analysis")
    fun addUserCer(
        @Part partLis: MutableList<MultipartBody.Part>,
        @Query("username") username: String
    ): Observable<FilleUploadBean>

    /**
     * Same URL as addEnterpriseCerInfo. This variant sends five query parameters and the
     * enterprise one sends fourteen, so the request differs only in which parameters are present.
     */
    @Multipart
    @POST("http://api.backend.example:51327/account/t-personal-user-cer/v2/cer")
    fun addUserCerInfo(
        @Part partLis: MutableList<MultipartBody.Part>,
        @Query("username") username: String,
        @Query("cerType") cerType: String,
        @Query("cellphone") cellphone: String,
        @Query("idCard") idCard: String,
        @Query("personName") personName: String
    ): Observable<FilleUploadBean>

    /**
     * Every parameter is a non-null String, so all fourteen appear in the URL even when a value is
     * empty, e.g. email "" yields a bare email=.
     */
    @Multipart
    @POST("http://api.backend.example:51327/account/t-personal-user-cer/v2/cer")
    fun addEnterpriseCerInfo(
        @Part partLis: MutableList<MultipartBody.Part>,
        @Query("username") username: String,
        @Query("cerType") cerType: String,
        @Query("cellphone") cellphone: String,
        @Query("idCard") idCard: String,
        @Query("personName") personName: String,
        @Query("backAccount") backAccount: String,
        @Query("bankAccountName") bankAccountName: String,
        @Query("bankAccountType") bankAccountType: String,
        @Query("bankAddressCode") bankAddressCode: String,
        @Query("bankName") bankName: String,
        @Query("email") email: String,
        @Query("institutionCode") institutionCode: String,
        @Query("institutionName") institutionName: String,
        @Query("institutionType") institutionType: String,
    ): Observable<FilleUploadBean>

    /**
     * One of three ways this interface reaches v3/cer: multipart files here, query parameters only
     * in uploadPCBusinessCerInfo, and a form-encoded body in submitPernalForm. The caller passes
     * verifyToken in.
     */
    @Multipart
    @POST("http://api.backend.example:51327/account/t-personal-user-cer/v3/cer")
    fun uploadBusinessCerInfo(
        @Part partLis: MutableList<MultipartBody.Part>,
        @Query("verifyToken") verifyToken: String,
        @Query("username") username: String,
        @Query("cerType") cerType: String,
        @Query("cellphone") cellphone: String,
        @Query("idCard") idCard: String,
        @Query("personName") personName: String,
    ): Observable<NormalBean>

    @POST("http://api.backend.example:51327/account/t-personal-user-cer/v3/cer")
    fun uploadPCBusinessCerInfo(
        @Query("businessLicenseUrl") businessLicenseUrl: String,
        @Query("verifyToken") verifyToken: String,
        @Query("username") username: String,
        @Query("cerType") cerType: String,
        @Query("cellphone") cellphone: String,
        @Query("idCard") idCard: String,
        @Query("personName") personName: String,
    ): Observable<NormalBean>

    @FormUrlEncoded
    @POST("http://api.backend.example:51327/account/t-personal-user-cer/v3/cer")
    fun submitPernalForm(
        @Field("verifyToken") verifyToken: String,
        @Field("username") username: String,
        @Field("cerType") cerType: String,
        @Field("cellphone") cellphone: String,
        @Field("idCard") idCard: String,
        @Field("personName") personName: String
    ): Observable<NormalBean>

    @POST("http://api.backend.example:51327/account/t-personal-user-cer/v1/addCerInfo")
    fun addCerInfo(@Body body: RequestBody): Observable<FilleUploadBean>

    @POST("http://api.backend.example:51327/account/t-personal-user-cer/openAccountData")
    fun openAccountData(@Body body: RequestBody): Observable<FilleUploadBean>

    @GET("http://api.backend.example:51327/account/t-personal-user-cer/v1/real")
    fun getRealStatus(@Query("username") username: String): Observable<RenZhengBean>

    /**
     * getRealStatus sends username as a GET query, while this call POSTs a body. Both parse into
     * RenZhengBean.
     */
    @POST("http://api.backend.example:51327/account/t-personal-user-cer/v1/status")
    fun getRenZhengStatus(@Body body: RequestBody): Observable<RenZhengBean>

    /**
     * Sends resourceId and belongWay in the query of a POST and parses into SupplementFileBean,
     * the same type as queryFile.
     */
    @POST("http://api.backend.example:51327/app/copy-opusInfo/getRightPath")
    fun selectCommitFileInfo(
        @Query("resourceId") resourceId: Long,
        @Query("belongWay") belongWay: String
    ): Observable<SupplementFileBean>

    /**
     * opusId is a String here, unlike the Long opusId in the other methods.
     */
    @POST("http://api.backend.example:51327/app/opusInfo/v1/queryFile")
    fun queryFile(@Query("opusId") opusId: String): Observable<SupplementFileBean>

    /**
     * Takes a single MultipartBody.Part rather than a list. The part carries its own name and
     * content type, and resourceId goes in the query.
     */
    @Multipart
    @POST("http://api.backend.example:51327/trade/ownershipmanage/upload")
    fun uploadBelongWayFile(
        @Part filePart: MultipartBody.Part,
        @Query("resourceId") resourceId: Long
    ): Observable<NormalBean>

    @POST("http://api.backend.example:51327/resource/assets/selectDataAssets")
    fun selectDataAssets(@Body body: RequestBody): Observable<ResourceDataBean>

    @POST("http://api.backend.example:51327/trade/authenticOrder/createAuthentic")
    fun createAuthentic(@Body body: RequestBody): Observable<OrderPayInfoBean>

    @POST("http://api.backend.example:51327/resource/assets/selectSelfDataAssets")
    fun selectSelfDataAssets(@Body body: RequestBody): Observable<ResourceDataBean>

    /**
     * queryIncomeList and queryWithdrawList both parse into TakingBean from different trade paths.
     */
    @POST("http://api.backend.example:51327/trade/myIncome/incomeList")
    fun queryIncomeList(@Body body: RequestBody): Observable<TakingBean>

    /**
     * getCarryCount, getCarrySum and getMoneyByAccountId send the same accountId query and all
     * parse into NormalBean. The caller decides which field of each reply to read.
     */
    @GET("http://api.backend.example:51327/trade/carryCash/getCarryCount")
    fun getCarryCount(@Query("accountId") accountId: String): Observable<NormalBean>

    @GET("http://api.backend.example:51327/trade/carryCash/getCarrySum")
    fun getCarrySum(@Query("accountId") accountId: String): Observable<NormalBean>

    @GET("http://api.backend.example:51327/trade/carryCash/getMoneyByAccountId")
    fun getMoneyByAccountId(@Query("accountId") accountId: String): Observable<NormalBean>

    @POST("http://api.backend.example:51327/trade//carryCash/carryStorage")
    fun startCarryStorage(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/trade//fx/fundWithdraw/fundWithdraw")
    fun fundWithdraw(@Body body: RequestBody): Observable<NormalBean>

    @GET("http://api.backend.example:51327/trade/fx/fundWithdraw/queryBalance")
    fun queryBalance(@Query("accountId") accountId: String): Observable<UserWalleyBean>

    @POST("http://api.backend.example:51327/trade/fx/fundWithdraw/queryWithdrawList")
    fun queryWithdrawList(@Body body: RequestBody): Observable<TakingBean>

    /**
     * Relative paths again, resolved against the base URL. commitStoreInfo, storeDataIsDisplayed
     * and queryStoreDetail all parse into StoreBean.
     */
    @POST("edsp-shop-info/submiStoreInformation")
    fun commitStoreInfo(@Body body: RequestBody): Observable<StoreBean>

    /**
     * The only parameter is the list of pre-named parts.
     */
    @Multipart
    @POST("edsp-shop-info/uploadStoreInformationImg")
    fun postUploadStoreInfoImg(@Part partLis: MutableList<MultipartBody.Part>): Observable<UploadContentBean>

    @POST("edsp-shop-info/theStoreDataIsDisplayed")
    fun storeDataIsDisplayed(@Query("accountId") accountId: String): Observable<StoreBean>

    @GET("edsp-shop-info/queryStoreDetail")
    fun queryStoreDetail(@Query("shopId") shopId: String): Observable<StoreBean>

    @POST("edsp-shop-info/queryStoreList")
    fun selectStoreList(@Body body: RequestBody): Observable<StoreListBean>

    /**
     * The caller's accountId goes out under the query name acId, while getQiyeUserInfo sends the
     * same kind of value as accountId.
     */
    @GET("gateway-caee/position/auth-infoDesc/qy-status")
    fun getQyrzStatus(@Query("acId") accountId: String): Observable<QiYeRzStatusBean>

    @GET("gateway-caee/position/auth-infoDesc/v1/infoDatatails")
    fun getQiyeUserInfo(@Query("accountId") accountId: String): Observable<QiYeUserInfoBean>

    /**
     * Saving and updating the user info post the same kind of body to different paths and share
     * QiYeUserInfoBean.
     */
    @POST("gateway-caee/position/auth-infoDesc/infoDesc-Save")
    fun postQiyeUserInfo(@Body body: RequestBody): Observable<QiYeUserInfoBean>


    @POST("gateway-caee/position/auth-infoDesc/infoDescUpdata")
    fun postUpdateQiyeUserInfo(@Body body: RequestBody): Observable<QiYeUserInfoBean>

    @POST("gateway-caee/position/advert/v1/upload")
    @Multipart
    fun postUploadContent(@Part partLis: MutableList<MultipartBody.Part>): Observable<UploadContentBean>

    /**
     * An absolute-URL multipart upload that parses into UploadContentBean, like the relative
     * upload calls above.
     */
    @Multipart
    @POST("http://api.backend.example:51327/card/card/identify")
    fun postUploadCard(@Part partLis: MutableList<MultipartBody.Part>): Observable<UploadContentBean>

    /**
     * postUploadVideoFile and postUploadInvoice both parse into UploadVideoFileBean from relative
     * paths.
     */
    @POST("userAuthInfo/videoUpload")
    @Multipart
    fun postUploadVideoFile(@Part partLis: MutableList<MultipartBody.Part>): Observable<UploadVideoFileBean>

    @POST("invitationRecord/uploadInvoice")
    @Multipart
    fun postUploadInvoice(@Part partLis: MutableList<MultipartBody.Part>): Observable<UploadVideoFileBean>

    @POST("http://api.backend.example:51327/account/selfHelp/v1/account/logoff")
    fun disaccountUser(@Body body: RequestBody): Observable<NormalBean>

    /**
     * A relative upload path. postUploadFile below posts to an absolute file-upload route and adds
     * accountId and storeName as query parameters.
     */
    @Multipart
    @POST("upload/v1/file-upload")
    fun postUploadGoodsCover(@Part partLis: MutableList<MultipartBody.Part>): Observable<NormalBean>

    @Multipart
    @POST("http://api.backend.example:51327/resource/upload/v1/file-upload")
    fun postUploadFile(
        @Part partLis: MutableList<MultipartBody.Part>,
        @Query("accountId") accountId: String,
        @Query("storeName") storeName: String
    ): Observable<NormalBean>

    /**
     * Overload of postUploadPicFile. Passing resourceId sends the parts to uploadStampConfirm,
     * while the one-argument form below posts to file-upload-picture.
     */
    @Multipart
    @POST("http://api.backend.example:51327/trade/ownershipmanage/uploadStampConfirm")
    fun postUploadPicFile(
        @Part partLis: MutableList<MultipartBody.Part>,
        @Query("resourceId") resourceId: Long
    ): Observable<NormalBean>

    @Multipart
    @POST("http://api.backend.example:51327/resource/upload/v1/file-upload-picture")
    fun postUploadPicFile(@Part partLis: MutableList<MultipartBody.Part>): Observable<NormalBean>

    /**
     * Record details come from a GET with recordId, and income details come from a POST body. Both
     * parse into IncomeDetailsBean.
     */
    @GET("http://api.backend.example:51327/trade/carryCash/carryStorageRecordDetails")
    fun carryStorageRecordDetails(@Query("recordId") recordId: String): Observable<IncomeDetailsBean>

    @POST("http://api.backend.example:51327/trade/myIncome/details")
    fun carryIncomeDetails(@Body body: RequestBody): Observable<IncomeDetailsBean>

    @GET("http://api.backend.example:51327/trade/resourceManagement/selectAmount")
    fun selectAmount(@Query("id") id: String): Observable<StoreInfoBean>

    @POST("http://api.backend.example:51327/trade/resourceOrder/sellOrBuyOrder")
    fun sellOrBuyOrder(@Body body: RequestBody): Observable<BuyOrderBean>

    /**
     * Both values go in the query, e.g. ("a", "n1") gives ?accountId=a&orderNo=n1.
     */
    @GET("http://api.backend.example:51327/trade/resourceOrderItem/sellDetail")
    fun sellDetail(
        @Query("accountId") accountId: String,
        @Query("orderNo") orderNo: String
    ): Observable<OrderDetailsBean>

    /**
     * createResourceOrder4one and createResourceOrder both parse into WxCarBean. The first posts
     * to the single-order route and the second to the cart payment route.
     */
    @POST("http://api.backend.example:51327/trade/resourceOrder/sft/createOrder")
    fun createResourceOrder4one(@Body body: RequestBody): Observable<WxCarBean>

    @POST("http://api.backend.example:51327/trade/resourceCart/createCart")
    fun addCart(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/trade/resourceCart/getCartList")
    fun getCartList(@Body body: RequestBody): Observable<CartListBean>

    @POST("http://api.backend.example:51327/trade/resourceCart/sft/payByShopCart")
    fun createResourceOrder(@Body body: RequestBody): Observable<WxCarBean>

    /**
     * A GET with no arguments.
     */
    @GET("kit/consumer/integral/v1/findIntegral")
    fun selectJiFenData(): Observable<IntegralBean>

    /**
     * Parses into BaseBean, unlike the NormalBean results around it.
     */
    @POST("http://api.backend.example:51327/card/card/activation")
    fun cardActivation(@Body body: RequestBody): Observable<BaseBean>

    @POST("http://api.backend.example:51327/card/stored-value/createOrder")
    fun createRechargeOrder(@Body body: RequestBody): Observable<OrderPayInfoBean>

    @POST("http://api.backend.example:51327/card/stored-value-records/recordsList")
    fun rechargeRecordsList(@Body body: RequestBody): Observable<RechargeListBean>

    /**
     * A GET with no arguments, returning the package list.
     */
    @GET("http://api.backend.example:51327/card/stored-value-package/list")
    fun getPackageList(): Observable<PackageListBean>

    /**
     * A POST whose only data is copyOrderNo in the query.
     */
    @POST("http://api.backend.example:51327/trade/order/selectResourceByOrderId")
    fun selectResourceByOrderId(@Query("copyOrderNo") copyOrderNo: String): Observable<CopyrightOrderBean>

    /**
     * aiSearch and aiRecommList both parse into AISearchBean.
     */
    @POST("http://api.backend.example:51327/ai/data/search")
    fun aiSearch(@Body body: RequestBody): Observable<AISearchBean>

    @POST("http://api.backend.example:51327/resource/upload/file-fragmente-upload")
    fun chunkFile(@Body body: MultipartBody): Observable<NormalBean>

    /**
     * Returns a raw Call<ResponseBody>, so nothing is sent until execute() or enqueue(). A Call
     * runs once, so use clone() to retry. The body is not converted, so the caller must read and
     * close it. A null header value or a null filePart is left out of the request. The counts go
     * as decimal query values, e.g. chunk 3 of 10 gives chunkNumber=3&totalNumber=10. The path is
     * the relative form of the chunkFile route.
     */
    @Multipart
    @POST("resource/upload/file-fragmente-upload")
    fun testPost(
        @Header("fxcloud2_api_token") fxcloud2_api_token: String?, @Query("accountId") accountId: String, @Query(
            "storeName"
        ) storeName: String, @Query("chunkSize") chunkSize: Long, @Query("chunkNumber") chunkNumber: Long,
        @Query("totalNumber") totalNumber: Long, @Query("md5") md5: String, @Part filePart: MultipartBody.Part?
    ): Call<ResponseBody>

    @Multipart
    @POST("http://api.backend.example:51327/userInfo/user-pfp-info/uploadAvatarOSS")
    fun uploadAvatarOSS(@Part partLis: MutableList<MultipartBody.Part>): Observable<NormalBean>

    /**
     * A relative GET keyed by propertyId, returning AssetsDetailsBean.
     */
    @GET("edsp-shop-info/gainMetadataById")
    fun queryAssetsDetail(@Query("propertyId") propertyId: String): Observable<AssetsDetailsBean>

    /**
     * A GET that parses into UploadRecordsBean, the same type as getUplodRecord.
     */
    @GET("http://api.backend.example:51327/resource/upload/v1/deleteRecordByResourceId")
    fun deleteRecordByResourceId(@Query("resourceId") resourceId: Long): Observable<UploadRecordsBean>

    /**
     * Both Longs go in the query, e.g. (3600, 5) gives ?expiry=3600&resourceId=5.
     */
    @GET("http://api.backend.example:51327/resource/upload/v1/getFileUrl")
    fun getFileUrl(
        @Query("expiry") expiry: Long,
        @Query("resourceId") resourceId: Long
    ): Observable<NormalBean>

    @POST("http://api.backend.example:51327/app/dataSup/updateDataSup")
    fun updateDataSup(@Body body: RequestBody): Observable<NormalBean>

    /**
     * Posts to dataSup/insertDataSup. updateDataSup and coverDataSup use the same dataSup prefix.
     */
    @POST("http://api.backend.example:51327/app/dataSup/insertDataSup")
    fun insertStoreInfo(@Body body: RequestBody): Observable<NormalBean>

    @GET("http://api.backend.example:51327/app/dataSup/selectByStoreStatus")
    fun selectByStoreStatus(@Query("accountId") accountId: String): Observable<StoreInfoBean>

    @GET("http://api.backend.example:51327/app/dataSup/selectByAccountId")
    fun selectByAccountId(@Query("accountId") accountId: String): Observable<StoreInfoBean>

    /**
     * Two overloads share this name. With no argument it GETs getVideoManageInfo into
     * VideoListBean; with an id it GETs getVideoManageById into VideoDetailsBean.
     */
    @GET("http://api.backend.example:51327/app/videoManage/getVideoManageInfo")
    fun getVideoManageById(): Observable<VideoListBean>

    @GET("http://api.backend.example:51327/app/videoManage/getVideoManageById")
    fun getVideoManageById(@Query("id") id: String): Observable<VideoDetailsBean>

    @POST("http://api.backend.example:51327/app/dataSup/coverDataSup")
    fun coverDataSup(@Body body: RequestBody): Observable<NormalBean>

    /**
     * Setting, updating and checking the pay password each post a caller-built body to its own
     * paySet/v1 path.
     */
    @POST("http://api.backend.example:51327/trade/paySet/v1/setPassword")
    fun setPayPassword(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/trade/paySet/v1/updatePassword")
    fun updatePassword(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/trade/paySet/v1/checkPassword")
    fun checkPassword(@Body body: RequestBody): Observable<NormalBean>

    /**
     * sendVerifyCode and the two-String checkVerifyCode use trade/paySet/v1 on the absolute host,
     * separate from the userself verify-code path.
     */
    @GET("http://api.backend.example:51327/trade/paySet/v1/verify-code")
    fun sendVerifyCode(@Query("accountId") accountId: String): Observable<NormalBean>

    /**
     * Two String arguments select this GET with both values in the query. A single RequestBody
     * selects the POST to userself/v1/verify-code.
     */
    @GET("http://api.backend.example:51327/trade/paySet/v1/checkVerifyCode")
    fun checkVerifyCode(
        @Query("accountId") accountId: String,
        @Query("verifyCode") verifyCode: String
    ): Observable<NormalBean>

    @POST("http://api.backend.example:51327/trade/bank/addBankCardInfo")
    fun addBankCardInfo(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/trade/alipay/addAlipayInfo")
    fun addAlipayInfo(@Body body: RequestBody): Observable<NormalBean>

    @GET("http://api.backend.example:51327/trade/paySet/v1/isHavePassword")
    fun isHavePassword(@Query("accountId") accountId: String): Observable<NormalBean>

    /**
     * paidOrder and unPayOrder parse into NormalListBean. paidOrderV1 parses into NormalV1ListBean
     * from the path with /v1 appended.
     */
    @GET("http://api.backend.example:51327/trade/authenticOrder/own/paidOrder")
    fun paidOrder(@Query("accountId") accountId: String): Observable<NormalListBean>

    @GET("http://api.backend.example:51327/trade/authenticOrder/own/paidOrder/v1")
    fun paidOrderV1(@Query("accountId") accountId: String): Observable<NormalV1ListBean>

    @GET("http://api.backend.example:51327/trade/authenticOrder/own/unPayOrder")
    fun unPayOrder(@Query("accountId") accountId: String): Observable<NormalListBean>

    /**
     * A POST with a body that parses into TakingRecordsBean.
     */
    @POST("http://api.backend.example:51327/trade/carryCash/carryStorageRecord")
    fun carryStorageRecord(@Body body: RequestBody): Observable<TakingRecordsBean>

    /**
     * The Kotlin parameter types is sent under the query name type.
     */
    @GET("http://api.backend.example:51327/account/bank/bankSearch")
    fun getBankSearch(
        @Query("bankName") bankName: String,
        @Query("type") types: String
    ): Observable<CheckBankBean>

    /**
     * Sends two query parameters on a POST and parses into StoreInfoBean.
     */
    @POST("http://api.backend.example:51327/app/shopManage/getReason")
    fun getReason(
        @Query("accountId") accountId: String,
        @Query("type") type: String
    ): Observable<StoreInfoBean>

    /**
     * Posts to getVerifyStatus with only accountId in the query.
     */
    @POST("http://api.backend.example:51327/app/shopManage/getVerifyStatus")
    fun infoUpdateDetails(@Query("accountId") accountId: String): Observable<StoreInfoBean>

    @POST("http://api.backend.example:51327/userInfo/user-basic-info/insertUserInfo")
    fun insertUserInfo(@Body body: RequestBody): Observable<NormalBean>

    /**
     * The only input is prodCode in the query, returning UserInfoBean.
     */
    @GET("http://api.backend.example:51327/userInfo/user-basic-info/getUserInfo")
    fun getUserInfo(@Query("prodCode") prodCode: String): Observable<UserInfoBean>

    /**
     * The leading slash resolves this from the host root, as with applyVpnAccount.
     */
    @POST("/datastore2/data-collection-time/v1/insertDataTime")
    fun getBrowsingTimeData(@Body body: RequestBody): Observable<NormalBean>

    /**
     * Sends enc and time as query parameters alongside the body.
     */
    @POST("kit/consumer/history/v1/insert")
    fun getaddHisRecordsData(@Query("enc") enc: String, @Query("time") time: Long, @Body body: RequestBody): Observable<NormalBean>

    /**
     * An absolute https URL to a host unlike the others here. The Token and Content-Type headers
     * are taken from the arguments on each call.
     */
    @GET("https://tulu.artron.net/wap/share/jyartData")
    fun getYachangClassicContent(@Query("name") name: String, @Header("Token") token: String, @Header("Content-Type") ContentType: String): Observable<YaCulturalBean>

    /**
     * Sends enc and time in the query and parses into AllCollectBean.
     */
    @POST("kit/consumer/collectCon/v1/cSearchCollectCon")
    fun getAllCollectData(@Query("enc") enc: String, @Query("time") time: Long, @Body body: RequestBody): Observable<AllCollectBean>

    @POST("shopApp/addShop")
    fun addShop(@Body body: RequestBody): Observable<NormalBean>

    /**
     * getBindAccountList, deleteBindAccount and addBindInfo post bodies to the account/master/v1
     * routes.
     */
    @POST("http://api.backend.example:51327/account/master/v1/bindList")
    fun getBindAccountList(@Body body: RequestBody): Observable<BindAccountListBean>

    /**
     * Overloads of uploadFile repeat the postUploadPicFile split with one part. A lone part goes
     * to file-upload-picture, and a part plus resourceId goes to uploadStampConfirm.
     */
    @Multipart
    @POST("http://api.backend.example:51327/resource/upload/v1/file-upload-picture")
    fun uploadFile(@Part filePart: MultipartBody.Part): Observable<NormalBean>

    @Multipart
    @POST("http://api.backend.example:51327/trade/ownershipmanage/uploadStampConfirm")
    fun uploadFile(
        @Part filePart: MultipartBody.Part,
        @Query("resourceId") resourceId: Long
    ): Observable<NormalBean>

    /**
     * Both path segments are filled from the arguments and encoded, e.g. ("u1", "t") ends the path
     * in isOrdered/u1/t. The URL uses a different host and port from the other absolute URLs, and
     * the normal_login_token header comes from the argument.
     */
    @GET("http://api.portal.example:51317/user/aiServer/aiCommon/isOrdered/{userId}/{type}")
    fun selectAIOrderStatus(@Path("userId") userId: String, @Path("type") type: String, @Header("normal_login_token") normal_login_token: String): Observable<NormalBean>

    @POST("http://api.backend.example:51327/ai/questionApi/list")
    fun aiRecommList(@Body body: RequestBody): Observable<AISearchBean>

    @POST("http://api.backend.example:51327/account/master/v1/delete")
    fun deleteBindAccount(@Body body: RequestBody): Observable<NormalBean>

    /**
     * The caller's accountId value is sent under the query name ip.
     */
    @GET("kit/consumer/search/v1/delete/accountid")
    fun clearSearchHistory(@Query("ip") accountId: String): Observable<NormalBean>

    /**
     * userId is encoded into the path segment, and the reply parses into NormalBean.
     */
    @GET("http://api.backend.example:51327/ai/ai/num/{userId}")
    fun selectAIremainingTimes(@Path("userId") userId: String): Observable<NormalBean>

    @POST("http://api.backend.example:51327/account/master/v1/bind")
    fun addBindInfo(@Body body: RequestBody): Observable<NormalBean>

    /**
     * Search history insert, select and delete each post a body. Insert and delete share
     * InsertSearchRecordsBean.
     */
    @POST("kit/consumer/search/v1/insert")
    fun addSearchHistory(@Body bodys: RequestBody): Observable<InsertSearchRecordsBean>

    @POST("kit/consumer/search/v1/selectlist")
    fun getSearchHistory(@Body bodys: RequestBody): Observable<ChoiceSearchRecordsBean>

    @POST("kit/consumer/search/v1/delete")
    fun deleteSearchHistory(@Body body: RequestBody): Observable<InsertSearchRecordsBean>

    /**
     * Posts a body to the path with a trailing 1, unlike opusStatusSet, which sends opusId as a
     * GET query.
     */
    @POST("http://api.backend.example:51327/app/copyrightInfo/v1/opusStatusSet1")
    fun opusStatusSet1(@Body body: RequestBody): Observable<NormalBean>

    @POST("http://api.backend.example:51327/account/t-account/v1/login/account/wechat")
    fun bindWechat(@Body body: RequestBody): Observable<NormalBean>

}
