/*
 * Adds detail, collection-status and recommendation requests to the view model it extends. Each
 * request is an RxJava chain built on an ApiService from HttpUtils, and all of them use the same
 * base URL. Every chain runs its network call on the io scheduler, delivers on the Android main
 * thread, and adds its Disposable to the shared disposables set so onCleared can cancel all
 * pending requests together. Results reach the caller only through the DataCallback passed in,
 * from onNext; errors and completion are ignored, so a failed request produces no callback. The
 * three channel catalog methods start no request of their own and pass through to the inherited
 * getHomepageCatalogName.
 */
package com.lorreto.newfuxiyun.model;

import android.app.Application;

import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.entity.EbookRecommEntity;
import com.lorreto.newfuxiyun.entity.IsCollectEntity;
import com.lorreto.newfuxiyun.entity.QuanJingDetailsEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lorreto.newfuxiyun.utils.HttpUtils;
import com.lorreto.newfuxiyun.vm.ChoiceViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The view model of the portal's screens: the catalog, content and detail requests of
 * ChoiceViewModel, and the ones below. Its requests build their ApiService through HttpUtils
 * directly instead of going through the repository.
 */
public class HomepageViewModel extends ChoiceViewModel {

    /**
     * Collects the subscription of each request started here; onCleared clears it so no result is
     * delivered to a callback after the view model is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public HomepageViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every held subscription, ending in-flight requests, and leaves the set
        // usable, unlike dispose().
        disposables.clear();
    }


    /**
     * Loads one item's details by id, user and content type and hands the parsed entity to
     * dataCallback on the main thread.
     */
    public void getQuanJingDetails(String id, int user_id, String content_type, DataCallback<QuanJingDetailsEntity> dataCallback) {
        // subscribeOn(io) moves the HTTP call off the main thread; observeOn(mainThread) makes
        // onNext, and so the callback, run on the UI thread, where it may touch views.
        HttpUtils.getInstance("http://api.media-host.example:8086/rest/2.0/").create(ApiService.class)
                .getQuanJingDetailsData(id, user_id, content_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuanJingDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered before any result arrives, so clearing the set in onCleared
                        // can cancel this request mid-flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(QuanJingDetailsEntity quanjingDetailsEntity) {
                        dataCallback.onResult(quanjingDetailsEntity);
                    }

                    // On failure nothing is called, so a caller waiting on dataCallback gets no
                    // reply at all and must not rely on one coming.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getAudioDetails(String id, int user_id, String content_type, DataCallback<AudioDetailsEntity> dataCallback) {
        // Same chain as getQuanJingDetails, differing only in the ApiService method called and the
        // entity type delivered.
        HttpUtils.getInstance("http://api.media-host.example:8086/rest/2.0/").create(ApiService.class)
                .getAudioDetailsData(id, user_id, content_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AudioDetailsEntity audioDetailsEntity) {
                        dataCallback.onResult(audioDetailsEntity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** The sub-catalogs of the culture-class channel (文化课); same request as getHomepageCatalogName. */
    public void getWenHuaKeCatalogName(String keyCode, String page, String pageCount, DataCallback<HomepageSubCategoryEntity> dataCallback) {
        // The channel methods differ only in name; each forwards keyCode, page and pageCount
        // unchanged, so the channel is chosen by keyCode alone.
        getHomepageCatalogName(keyCode, page, pageCount, dataCallback);
    }

    /** The sub-catalogs of the library channel (图书馆). */
    public void getTuShuGuanCatalogName(String keyCode, String page, String pageCount, DataCallback<HomepageSubCategoryEntity> dataCallback) {
        getHomepageCatalogName(keyCode, page, pageCount, dataCallback);
    }

    /** The sub-catalogs of the museum channel (博物馆). */
    public void getBoWuGuanCatalogName(String keyCode, String page, String pageCount, DataCallback<HomepageSubCategoryEntity> dataCallback) {
        getHomepageCatalogName(keyCode, page, pageCount, dataCallback);
    }

    /** Whether the content is collected: the answer's data is null when it is not. */
    public void hasIsCollect(String contentProper, int conArgsId, DataCallback<IsCollectEntity> dataCallback) {
        // contentProper and conArgsId go straight to ApiService.hasIsCollect; the result is
        // delivered on the main thread and the subscription is registered in disposables like the
        // others.
        HttpUtils.getInstance("http://api.media-host.example:8086/rest/2.0/").create(ApiService.class)
                .hasIsCollect(contentProper, conArgsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsCollectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(IsCollectEntity isCollectEntity) {
                        dataCallback.onResult(isCollectEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** count recommended contents of the same kind. */
    public void getRecommData(String contentProper, String count, DataCallback<EbookRecommEntity> dataCallback) {
        // count is passed on as a string without parsing, so its format is left to the server.
        HttpUtils.getInstance("http://api.media-host.example:8086/rest/2.0/").create(ApiService.class)
                .getRecommData(contentProper, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EbookRecommEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(EbookRecommEntity ebookRecommEntity) {
                        dataCallback.onResult(ebookRecommEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
