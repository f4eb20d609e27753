/*
 * Runs the search screen's network calls: a paged search and several detail lookups for e-book,
 * video, panorama and audio content. Each request method builds an ApiService from HttpUtils,
 * subscribes on the io scheduler and observes on the Android main thread. It hands the single
 * parsed entity to the caller's DataCallback and then logs it as JSON. Failures are only logged
 * and the callback is not called, so a caller waiting on it receives nothing. Two methods instead
 * forward to the SearchRepository held in mRepository and return nothing.
 */
package com.lorreto.newfuxiyun.ui.search.model;

import android.app.Application;
import android.util.Log;

import com.lorreto.newfuxiyun.base.BaseViewModel;
import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.entity.QuanJingDetailsEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.ui.search.repository.SearchRepository;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lorreto.newfuxiyun.utils.HttpUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Typed on SearchRepository, so the inherited mRepository used by the two forwarding methods is a
 * SearchRepository.
 */
public class SearchViewModel extends BaseViewModel<SearchRepository> {
    /**
     * Passes the Application straight to BaseViewModel; no other setup happens here.
     */
    public SearchViewModel(Application application) {
        super(application);
    }

    /** 获取搜索索引内容（首页）
     * @param contentProper 搜索框输入的文字
     * @param firstLetter   搜索框输入的文字
     * @param page          页码数
     * @param pageCount     每页显示条数
     */
    public void getSearchtAllContent(String contentProper, String firstLetter, String page, String pageCount, final DataCallback<SearchResultEntity> dataCallback) {
        // A new ApiService is created from the same base URL on every call; the method returns at
        // once and the result arrives later through dataCallback.
        ApiService service = HttpUtils.getInstance("http://api.media.example:8086/rest/2.0/").create(ApiService.class);
        // All four arguments go to the service as given, page and pageCount included as strings,
        // so a caller must format them itself, for example "1" and "10"; no null or range checks
        // are made.
        service.getSearchtAllContent(contentProper,firstLetter,page,pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchResultEntity>() {
                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchResultEntity mSearchResultEntity) {
                        dataCallback.onResult(mSearchResultEntity);
                        // Builds a new Gson and serialises the whole entity only to produce this
                        // debug log entry.
                        Log.d("SearchViewModel", "mSearchResultEntity = " + new Gson().toJson(mSearchResultEntity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("SearchViewModel", "mSearchResultEntity = " + e.getMessage() +" error");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 通过catalogConId查看详情
     * @param catalogConId
     */
    public void getContentDetails(int catalogConId) {
        // Delegates to the repository without a callback, so any result comes out through whatever
        // the repository exposes, not through this method.
        mRepository.getContentDetails(catalogConId);
    }

    /**
     * 通过eventKey查看详情是电子书 还是视频 还是 其他的
     * @param catalogConId
     */
    public void getSearchContentDetails(int catalogConId,String eventKey) {
        // Passes both arguments to the repository unchanged and returns nothing; no checks are
        // made on eventKey here.
        mRepository.getSearchContentDetails(catalogConId,eventKey);
    }
    /**
     * 获取首页听书的数据
     */
    public void getHomepageListenAndBookDetails(String contentProper,int conId,String conArgsId,final DataCallback<EbookDetailsEntity> dataCallback) {
        // Same request shape as the search call: the three arguments go unchanged to
        // getEbookDetailsData, and the EbookDetailsEntity result reaches dataCallback on the main
        // thread.
        ApiService service = HttpUtils.getInstance("http://api.media.example:8086/rest/2.0/").create(ApiService.class);
        service.getEbookDetailsData(contentProper,conId,conArgsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EbookDetailsEntity mEbookDetailsEntity) {
                        dataCallback.onResult(mEbookDetailsEntity);
                        Log.e("SearchViewModel", "返回电子书详情 " + new Gson().toJson(mEbookDetailsEntity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This method and the other detail methods log both success and failure at
                        // error level, while the search method uses debug level.
                        Log.e("SearchViewModel", "返回电子书详情 " + e.getMessage() +" error");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 搜索音频内容
     */
    public void getSearchListenDetails(String contentProper,int conId,String conArgsId,final DataCallback<VideoDetailsEntity> dataCallback) {
        // Calls getVideoDetailsData and yields a VideoDetailsEntity, the same endpoint and result
        // type that getSearchVideoDetails uses; only the log text differs.
        ApiService service = HttpUtils.getInstance("http://api.media.example:8086/rest/2.0/").create(ApiService.class);
        service.getVideoDetailsData(contentProper,conId,conArgsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoDetailsEntity mVideoDetailsEntity) {
                        dataCallback.onResult(mVideoDetailsEntity);
                        Log.e("SearchViewModel", "搜索音频详情内容 " + new Gson().toJson(mVideoDetailsEntity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SearchViewModel", "搜索音频详情内容" + e.getMessage() +" error");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 搜索视频内容
     */
    public void getSearchVideoDetails(String contentProper,int conId,String conArgsId,final DataCallback<VideoDetailsEntity> dataCallback) {
        // Request, threading and result handling match getSearchListenDetails; the log messages
        // here are prefixed with onItemClick.
        ApiService service = HttpUtils.getInstance("http://api.media.example:8086/rest/2.0/").create(ApiService.class);
        service.getVideoDetailsData(contentProper,conId,conArgsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoDetailsEntity mVideoDetailsEntity) {
                        dataCallback.onResult(mVideoDetailsEntity);
                        Log.e("SearchViewModel", "onItemClick: 视频详情 " + new Gson().toJson(mVideoDetailsEntity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SearchViewModel", "onItemClick: 视频详情 " + e.getMessage() +" error");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 搜索全景内容
     */
    public void getSearchQuanJingDetails(String contentProper,int conId,String conArgsId,final DataCallback<QuanJingDetailsEntity> dataCallback) {
        // Uses getQuanJingDetailsData with the three arguments in the same order;
        // getQuanJingDetails below issues the same request and differs only in log text.
        ApiService service = HttpUtils.getInstance("http://api.media.example:8086/rest/2.0/").create(ApiService.class);
        service.getQuanJingDetailsData(contentProper,conId,conArgsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuanJingDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuanJingDetailsEntity mQuanJingDetailsEntity) {
                        dataCallback.onResult(mQuanJingDetailsEntity);
                        Log.e("SearchViewModel", "搜索全景详情内容" + new Gson().toJson(mQuanJingDetailsEntity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SearchViewModel", "搜索全景详情内容" + e.getMessage() + " error");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches audio details through getAudioDetailsData; like the other detail methods, the caller
     * hears of success only through dataCallback and hears nothing on failure.
     */
    public void getAudioDetails(String contentProper, int conId, String conArgsId, final DataCallback<AudioDetailsEntity> dataCallback) {
        ApiService service = HttpUtils.getInstance("http://api.media.example:8086/rest/2.0/").create(ApiService.class);
        service.getAudioDetailsData(contentProper, conId, conArgsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AudioDetailsEntity mAudioDetailsEntity) {
                        // 成功结果返回
                        dataCallback.onResult(mAudioDetailsEntity);
                        // Logging comes after the callback, so the JSON is written only once the
                        // caller's handler has returned normally.
                        Log.e("SearchViewModel", "音频详情内容" + new Gson().toJson(mAudioDetailsEntity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 错误回调
                        Log.e("SearchViewModel", "音频详情内容" + e.getMessage() + " error");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Shares endpoint, argument order and callback type with getSearchQuanJingDetails, so a change
     * to the panorama request has to be made in both methods to keep them alike.
     */
    public void getQuanJingDetails(String contentProper,int conId,String conArgsId,final DataCallback<QuanJingDetailsEntity> dataCallback) {
        ApiService service = HttpUtils.getInstance("http://api.media.example:8086/rest/2.0/").create(ApiService.class);
        service.getQuanJingDetailsData(contentProper,conId,conArgsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuanJingDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuanJingDetailsEntity mQuanJingDetailsEntity) {
                        dataCallback.onResult(mQuanJingDetailsEntity);
                        Log.e("SearchViewModel", "全景详情内容" + new Gson().toJson(mQuanJingDetailsEntity));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SearchViewModel", "全景详情内容" + e.getMessage() +" error");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
