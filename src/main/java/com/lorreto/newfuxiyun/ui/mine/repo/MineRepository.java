/*
 * Wraps apiService account, login, play-record and favourites calls in the same RxJava chain: the
 * request runs on Schedulers.io(), results arrive on the Android main thread, and the subscription
 * goes to addDisposable. A success is published through postData under an event key, taken from
 * Constant, a string literal or the caller. Lost connectivity posts StateConstants.NET_WORK_STATE
 * and any other failure posts ERROR_STATE; neither passes on the message or error code. Bodies are
 * built with Gson's JsonObject or Gson.toJson and sent as an application/json; charset=utf-8
 * OkHttp RequestBody. No method waits on another, so the caller decides the order of steps such as
 * login, then verify code.
 */
package com.lorreto.newfuxiyun.ui.mine.repo;

import com.auth0.android.jwt.JWT;
import com.lorreto.newfuxiyun.base.BaseRepository;
import com.lorreto.newfuxiyun.bean.LoginResponse;
import com.lorreto.newfuxiyun.bean.UserInfoResponse;
import com.lorreto.newfuxiyun.bean.VerifyLoginParams;
import com.lorreto.newfuxiyun.bean.VerifyLoginResponse;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.state.StateConstants;
import com.lorreto.newfuxiyun.ui.mine.entity.AccountEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectAllEntity;
import com.lorreto.newfuxiyun.ui.video.entity.ContentDetailEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataInt;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataString;
import com.lorreto.newfuxiyun.bean.login.LoginResult;
import com.lorreto.newfuxiyun.ui.mine.entity.PlayRecordEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.UserInfoEntity;
import com.lorreto.newfuxiyun.utils.MD5Utils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineRepository extends BaseRepository {
    //判断手机号是否已经注册
    public void isRegistered(String telephoneNo) {
        // The phone number is passed to apiService unchanged; the CommonResultDataInt reply is
        // published under EVENT_KEY_IS_REGISTERED.
        addDisposable(apiService.isRegistered(telephoneNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<CommonResultDataInt>() {
                    @Override
                    protected void onNoNetWork() {
                        // super.onNoNetWork() runs first so RxSubscriber's own handling still
                        // happens before the network state is posted.
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(CommonResultDataInt commonResultDataInt) {
                        postData(Constant.EVENT_KEY_IS_REGISTERED, commonResultDataInt);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        // Both message and errorCode are dropped. Every method here posts the same
                        // ERROR_STATE, so a state observer cannot tell which request failed.
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    //发送验证码到手机
    public void sendVerifyCode(String username, String sendType, String eventFlag) {
        // Unlike the other methods, the result key is the caller's eventFlag, so this one endpoint
        // can answer under whichever key the calling screen listens on.
        addDisposable(apiService.sendVerifyCode(username, sendType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<CommonResultDataString>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(CommonResultDataString data) {
                        postData(eventFlag, data);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    //注册
    public void registerReuqest(AccountEntity entity) {
        JsonObject json = new JsonObject();
        json.addProperty("username", entity.getUsername());
        // Only the value returned by MD5Utils.md5Decode32 goes into the body, not the password as
        // typed; resetPassword and the two-argument userLogin do the same.
        json.addProperty("password", MD5Utils.md5Decode32(entity.getPassword()));
        json.addProperty("verifyCode", entity.getVerifyCode());
        // The JsonObject is serialised to a string and wrapped with an explicit UTF-8 JSON media
        // type; the same pattern recurs in each JsonObject-based method below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addDisposable(apiService.registerReuqest(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<CommonResultDataString>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(CommonResultDataString commonResultDataString) {
                        postData(Constant.EVENT_KEY_REGISTER, commonResultDataString);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    public void isNeedTwoFactor(String account) {
        // account must be a JWT string. It is parsed on the calling thread before the Rx chain
        // exists, so a malformed token makes the JWT constructor throw here rather than reaching
        // onFailure.
        JWT jwt = new JWT(account);
        // The accountId claim is read as a string from the token payload and is the only value
        // taken from the token.
        String accountIdValue = jwt.getClaim("accountId").asString();
        JsonObject json = new JsonObject();
        json.addProperty("accountId", accountIdValue);
        // ntfl is always sent as the string "0", whatever the account.
        json.addProperty("ntfl", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addDisposable(apiService.isNeedTwoFactor(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<CommonResultDataString>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(CommonResultDataString commonResultDataString) {
                        postData(Constant.EVENT_KEY_NEED_TWO_FACTOR, commonResultDataString);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    //重置密码
    public void resetPassword(AccountEntity entity) {
        JsonObject json = new JsonObject();
        // Unlike registerReuqest, which identifies the user by username, the reset request
        // identifies the user by accountId.
        json.addProperty("accountId", entity.getAccountId());
        json.addProperty("password", MD5Utils.md5Decode32(entity.getPassword()));
        json.addProperty("verifyCode", entity.getVerifyCode());
        // st is fixed to "SHORT_MESSAGE", the same value that the SMS login sends as sendType.
        json.addProperty("st", "SHORT_MESSAGE");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addDisposable(apiService.resetPassword(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<CommonResultDataString>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(CommonResultDataString commonResultDataString) {
                        postData(Constant.EVENT_KEY_RESET_PASSWORD, commonResultDataString);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    //获取用户信息
    public void getUserInfo(String refreshToken) {
        // The stored token is read from SharedPreferences key "LOGIN_TOKIN" on every call rather
        // than cached. The cast assumes SpUtils returned a String for that key.
        String token = (String)SpUtils.getInstance().getSharedPreference("LOGIN_TOKIN",String.class);
        // Both the caller's refreshToken and the stored token go to the request.
        addDisposable(apiService.getUserInfo(refreshToken,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<UserInfoEntity>(){

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        postData(Constant.EVENT_KEY_USER_INFO, userInfoEntity);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
    //获取用户信息
    public void getUserInfo2(String refreshToken) {
        String token = (String)SpUtils.getInstance().getSharedPreference("LOGIN_TOKIN",String.class);
        // Same inputs as getUserInfo, but the call goes to a different endpoint and the reply is a
        // UserInfoResponse published under EVENT_KEY_GET_USER_INFO. Listeners on
        // EVENT_KEY_USER_INFO do not receive it.
        addDisposable(apiService.getUserInfo2(refreshToken,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<UserInfoResponse>(){
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(UserInfoResponse userInfoEntity) {
                        postData(Constant.EVENT_KEY_GET_USER_INFO, userInfoEntity);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
    //用户登录
    public void userLogin(String username, String password) {
        JsonObject json = new JsonObject();
        // captcha_token is always sent as an empty string.
        json.addProperty("captcha_token", "");
        json.addProperty("username", username);
        json.addProperty("password", MD5Utils.md5Decode32(password));
        // passMd5ed is sent as a JSON boolean true, not as a string.
        json.addProperty("passMd5ed", true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addDisposable(apiService.userLogin(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<LoginResult>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // verifyLogin publishes under the same EVENT_KEY_LOGIN, but with a
                        // LoginResponse instead of this LoginResult. A listener on this key has to
                        // check the payload type.
                        postData(Constant.EVENT_KEY_LOGIN, loginResult);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
    //登录
    public void verifyLogin(String username, String password) {
        // Here the body comes from Gson serialising a VerifyLoginParams, so the JSON field names
        // are set by that class. The password goes in as received, without the MD5Utils step used
        // by userLogin.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(new VerifyLoginParams(username, password, true)));

        addDisposable(apiService.verifyLogin(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<LoginResponse>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        postData(Constant.EVENT_KEY_LOGIN, loginResponse);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
    //登录验证码
    public void getLoginVerify(String accessToken, String username) {
        // Both values go to apiService unchanged; the VerifyLoginResponse is published under
        // EVENT_KEY_GET_LOGIN_VERIFY.
        addDisposable(apiService.getLoginVerify(accessToken, username).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<VerifyLoginResponse>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(VerifyLoginResponse verifyLoginResponse) {
                        postData(Constant.EVENT_KEY_GET_LOGIN_VERIFY, verifyLoginResponse);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
    //短信登录
    public void userLogin(String username, String temp_token,String verifyCode) {
        // This three-argument overload of userLogin sends the SMS code together with temp_token to
        // userLoginTwoFactor. Java picks it over the password login by argument count.
        JsonObject json = new JsonObject();
        json.addProperty("sendType", "SHORT_MESSAGE");
        json.addProperty("username", username);
        json.addProperty("temp_token", temp_token);
        json.addProperty("verifyCode", verifyCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addDisposable(apiService.userLoginTwoFactor(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<CommonResultDataString>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(CommonResultDataString commonResultDataString) {
                        // The result key is EVENT_KEY_LOGIN_TWO_FACTOR, not EVENT_KEY_LOGIN, so
                        // password and SMS logins reach different listeners.
                        postData(Constant.EVENT_KEY_LOGIN_TWO_FACTOR, commonResultDataString);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
    //查询观看历史
    public void queryPlayRecord(String smartCard, long startTime, long endTime) {
        JsonObject json = new JsonObject();
        // busiDomain and loadPage are fixed values sent on every query.
        json.addProperty("busiDomain", "6");
        json.addProperty("smartCard", smartCard);
        // startTime and endTime go in as JSON numbers exactly as given; their unit is whatever the
        // caller uses.
        json.addProperty("startTime", startTime);
        json.addProperty("endTime", endTime);
        json.addProperty("loadPage", 4);
        // The query always asks for pageIndex 0 with pageRows 100; no method here requests a later
        // page.
        json.addProperty("pageIndex", 0);
        json.addProperty("pageRows", 100);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addDisposable(apiService.playRecordQuery(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<PlayRecordEntity>(){
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(PlayRecordEntity playRecordEntity) {
                        // The key is a string literal, not a Constant, so listeners must use
                        // exactly "EVENT_KEY_PLAYRECORD_QUERY". This is the only success path in
                        // the class that also posts SUCCESS_STATE, and it does so after the data.
                        postData("EVENT_KEY_PLAYRECORD_QUERY", playRecordEntity);
                        postState(StateConstants.SUCCESS_STATE);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    //查询所有收藏：EVENT_KEY_COLLECT_SELECT_ALL
    public void selectAllCollect(String accountId) {
        // accountId goes to apiService unchanged; the reply is published under the literal key
        // "EVENT_KEY_COLLECT_SELECT_ALL".
        addDisposable(apiService.selectAllCollect(accountId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<CollectAllEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(CollectAllEntity collectAllEntity) {
                        postData("EVENT_KEY_COLLECT_SELECT_ALL", collectAllEntity);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    //收藏内容的详情：EVENT_KEY_COLLECT_DETAILS
    public void getContentDetails(int catalogConId) {
        JsonObject json = new JsonObject();
        // catalogConId is added as a JSON number, not a string.
        json.addProperty("catalogConId", catalogConId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addDisposable(apiService.getContentDetails(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<ContentDetailEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(ContentDetailEntity contentDetailEntity) {
                        // The ContentDetailEntity is published under the literal key
                        // "EVENT_KEY_COLLECT_DETAILS", which listeners must match exactly.
                        postData("EVENT_KEY_COLLECT_DETAILS", contentDetailEntity);
                    }

                    @Override
                    public void onFailure(String message, int errorCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
}
