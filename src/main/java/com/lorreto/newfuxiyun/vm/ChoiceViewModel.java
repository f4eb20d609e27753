/*
 * Loads data for the choice screens. getChoiceCatalogName just forwards to the repository. Each of
 * the other three methods builds an ApiService through HttpUtils, runs one request on the io
 * scheduler, switches to the main thread and hands each parsed entity to the caller's
 * DataCallback. Every subscription's Disposable goes into one shared CompositeDisposable, and
 * onCleared clears it, so requests still pending stop delivering once the ViewModel is finished.
 */
package com.lorreto.newfuxiyun.vm;

import android.app.Application;
import android.util.Log;

import com.lorreto.newfuxiyun.base.BaseViewModel;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.repo.ChoiceRepository;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lorreto.newfuxiyun.utils.HttpUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

public class ChoiceViewModel extends BaseViewModel<ChoiceRepository> {
    /**
     * Shared by all three request methods so their subscriptions can be cancelled together;
     * clear() disposes them but leaves the container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChoiceViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here stops each in-flight request from reaching its observer after the screen
        // that owns this ViewModel is gone.
        disposables.clear();
    }

    /**
     * Returns nothing to the caller; whatever result this produces is handled on the repository's
     * side, not passed back through here.
     */
    public void getChoiceCatalogName(int busiDomain, int parentCatalogId) {
        mRepository.getChoiceCatalogName(busiDomain, parentCatalogId);
    }

    /**
     * 获取首页二级页面分类返回数据
     */
    public void getHomepageCatalogName(String keyCode, String page, String pageCount, DataCallback<HomepageSubCategoryEntity> dataCallback) {
        // A client and ApiService are built again on every call with the same base path; the two
        // other request methods repeat these same two steps.
        HttpUtils retrofit = HttpUtils.getInstance("http://api.streambox.example:8086/rest/2.0/");
        ApiService httpService = retrofit.create(ApiService.class);
        // subscribeOn puts the network call on the io pool, and observeOn moves the callbacks to
        // the main thread, so dataCallback may update views directly.
        httpService.getChoiceCatalogName2(keyCode, page, pageCount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomepageSubCategoryEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable before any result arrives lets onCleared cancel a
                // request that is still running.
                disposables.add(d);
            }

            @Override
            public void onNext(HomepageSubCategoryEntity entity) {
                // The callback runs once per emitted entity; if the request fails, onError below
                // does nothing, so dataCallback is never called.
                dataCallback.onResult(entity);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 返回视频信息详情
     */
    public void getChoiceVideoDetails(String contentProper, int conId, String conArgsId, DataCallback<VideoDetailsEntity> dataCallback) {
        HttpUtils retrofit = HttpUtils.getInstance("http://api.streambox.example:8086/rest/2.0/");
        ApiService httpService = retrofit.create(ApiService.class);
        httpService.getVideoDetailsData(contentProper, conId, conArgsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VideoDetailsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(VideoDetailsEntity mVideoDetailsEntity) {
                dataCallback.onResult(mVideoDetailsEntity);
                // The whole entity is serialised to JSON only for this log line, and that happens
                // after the callback has already run.
                Log.e("ChoiceViewModel", "onItemClick: 视频详情 " + new Gson().toJson(mVideoDetailsEntity));

            }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged; dataCallback is not called, so the caller receives no
                // result in that case.
                Log.e("ChoiceViewModel", "onItemClick: 视频详情 " + e.getMessage() + " error");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 返回电子书详情
     */
    public void getHomepageListenAndBookDetails(String contentProper, int conId, String conArgsId, DataCallback<EbookDetailsEntity> dataCallback) {
        HttpUtils retrofit = HttpUtils.getInstance("http://api.streambox.example:8086/rest/2.0/");
        ApiService httpService = retrofit.create(ApiService.class);
        // Same flow as the video request, with EbookDetailsEntity as the result type and its own
        // log messages.
        httpService.getEbookDetailsData(contentProper, conId, conArgsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EbookDetailsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(EbookDetailsEntity mEbookDetailsEntity) {
                dataCallback.onResult(mEbookDetailsEntity);
                Log.e("ChoiceViewModel", "返回电子书详情 " + new Gson().toJson(mEbookDetailsEntity));

            }

            @Override
            public void onError(Throwable e) {
                Log.e("ChoiceViewModel", "返回电子书详情 " + e.getMessage() + " error");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
