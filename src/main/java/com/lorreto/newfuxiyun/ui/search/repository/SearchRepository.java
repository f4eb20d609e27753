/*
 * Exposes the app's search calls to the backend: a full search and a recommendation search, both
 * with a body built by the caller, and three detail lookups that build their own JSON body from a
 * catalog content id. Every method posts its result under its own data key and then posts
 * SUCCESS_STATE, ERROR_STATE or NET_WORK_STATE, values shared by all methods, so a listener can
 * tell which request finished only by the data key. The class keeps no fields of its own, and
 * calls may run at the same time in any order.
 */
package com.lorreto.newfuxiyun.ui.search.repository;

import android.util.Log;

import com.lorreto.newfuxiyun.base.BaseRepository;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.state.StateConstants;
import com.lorreto.newfuxiyun.ui.video.entity.ContentDetailEntity;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineDetailEntity;
import com.lorreto.newfuxiyun.ui.search.entity.SearchRecommEntity;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each method sends one request on the io scheduler and reports back on the main thread through
 * postData and postState.
 */
public class SearchRepository extends BaseRepository {

    //搜索所有内容
    public void searchtAllContent(RequestBody body) {
        // The subscriber returned by subscribeWith is handed to addDisposable, so each running
        // request is registered with BaseRepository's disposable handling rather than held by the
        // caller.
        addDisposable(apiService.getAllSearchContent(body)
                .subscribeOn(Schedulers.io())                                                       //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())                                          //请求完成后在主线程中执行
                .subscribeWith(new RxSubscriber<SearchResultEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        // The base handling runs first, and NET_WORK_STATE is posted after it.
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(SearchResultEntity bean) {
                        // Data is posted before SUCCESS_STATE, so anything reacting to the state
                        // can already read the result. Observers must use this exact key string.
                        postData("EVENT_KEY_SEARCH_ALL", bean);
                        postState(StateConstants.SUCCESS_STATE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The message and code are dropped here, so observers only ever see
                        // ERROR_STATE.
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    //搜索所有推荐搜索推荐内容
    public void searchtRecommendContent(RequestBody body) {
        // Same pipeline as searchtAllContent; only the endpoint, the result type and the data key
        // differ.
        addDisposable(apiService.getSearchRecommendContent(body)
                .subscribeOn(Schedulers.io())                                                       //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())                                          //请求完成后在主线程中执行
                .subscribeWith(new RxSubscriber<SearchRecommEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(SearchRecommEntity bean) {
                        postData("EVENT_KEY_SEARCH_RECOMMEND_ALL", bean);
                        postState(StateConstants.SUCCESS_STATE);
                        // The log runs after both posts, so observers have already been told of
                        // success when this line runs.
                        Log.e("tracer", "搜索推荐的数据内容："+bean.toString());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Every method in this class posts the same ERROR_STATE, so a listener
                        // watching state alone cannot tell which of the requests failed.
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    //点击搜索结果跳转至内容详情页面
    public void getContentDetails(int catalogConId) {
        // The JSON is built by concatenation; catalogConId 42 gives a body of {"catalogConId": 42}
        // with a newline before the key and after the value. Because the id is an int, it needs no
        // quoting or escaping, and -5 becomes "catalogConId": -5.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\n" +
                "  \"catalogConId\": " + catalogConId + "\n" +
                "}");
        // This body goes to the content detail endpoint, and the reply is parsed as
        // ContentDetailEntity.
        addDisposable(apiService.getContentDetails(body)
                .subscribeOn(Schedulers.io())                                                       //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())                                          //请求完成后在主线程中执行
                .subscribeWith(new RxSubscriber<ContentDetailEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(ContentDetailEntity bean) {
                        // Observers listen under the literal "EVENT_KEY_COLLECT_DETAILS", and
                        // SUCCESS_STATE follows only after the data is posted.
                        postData("EVENT_KEY_COLLECT_DETAILS", bean);
                        postState(StateConstants.SUCCESS_STATE);
                        Log.e("tracer", "搜索数据详情："+bean.toString());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }


    //获取搜索的全景内容详情
    public void getSearchContentDetails(int catalogConId,String eventKey) {
        // This body is built exactly as in getContentDetails; only the endpoint, the entity type
        // and the data key differ.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\n" +
                "  \"catalogConId\": " + catalogConId + "\n" +
                "}");
        // The online detail endpoint replies with OnlineDetailEntity, a different type from the
        // other detail calls, so the caller picks the event key to route it.
        addDisposable(apiService.getOnlineDetails(body)
                .subscribeOn(Schedulers.io())                                                       //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())                                          //请求完成后在主线程中执行
                .subscribeWith(new RxSubscriber<OnlineDetailEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(OnlineDetailEntity bean) {
                        // A fixed log line marks that the success path was reached, before any
                        // data is posted.
                        Log.e("传递数据","传递数据");
                        // The result goes to the event key passed in by the caller, so observers
                        // must use that key.
                        postData(eventKey, bean);
                        postState(StateConstants.SUCCESS_STATE);
                        Log.e("tracer", "获取全景内容详情 = " + bean.toString());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    //精选听书点击跳转至详情

    public void getChoiceListenAndBookDetails(int catalogConId) {
        // This is the third copy of the catalogConId body, identical to the two above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\n" +
                "  \"catalogConId\": " + catalogConId + "\n" +
                "}");
        // The book endpoint returns the same ContentDetailEntity type as getContentDetails, but it
        // is posted under a different key, so listeners of one never receive the other.
        addDisposable(apiService.getBookDetails(body)
                .subscribeOn(Schedulers.io())                                                       //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())                                          //请求完成后在主线程中执行
                .subscribeWith(new RxSubscriber<ContentDetailEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(ContentDetailEntity bean) {
                        // Unlike the literal keys above, this key comes from Constant, so
                        // observers must subscribe through that same constant.
                        postData(Constant.EVENT_KEY_CHOICE_BOOK_AND_LISTEN_DETAILS, bean);
                        postState(StateConstants.SUCCESS_STATE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
}
