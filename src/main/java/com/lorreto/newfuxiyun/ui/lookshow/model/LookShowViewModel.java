/*
 * Runs the panoramic-video requests for a screen. Most calls go straight to the repository, which
 * reports results through its own posted data and states. getLookShowCatalogName is the exception:
 * it builds its own ApiService from HttpUtils with a fixed base address and hands the parsed
 * result to a caller-supplied DataCallback on the main thread. The subscriptions it creates live
 * in mCatalogNameDisposables until onCleared disposes them.
 */
package com.lorreto.newfuxiyun.ui.lookshow.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorreto.newfuxiyun.base.BaseViewModel;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.lookshow.bean.LookShowSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.lookshow.repository.LookShowRepository;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lorreto.newfuxiyun.utils.HttpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class LookShowViewModel extends BaseViewModel<LookShowRepository> {
    /**
     * Holds only the subscriptions made by getLookShowCatalogName; the repository calls register
     * theirs through the repository's own addDisposable.
     */
    private final CompositeDisposable mCatalogNameDisposables = new CompositeDisposable();

    public LookShowViewModel(@NonNull Application application) {
        super(application);
    }

    //获取全景视频二级栏目
    public void getLookShowSubCategory(int catalogId, int busiDomain) {
        // Nothing is returned here; the result arrives later as data posted under
        // EVENT_KEY_LOOKSHOW_SUB_CATEGORY plus a state from postState.
        mRepository.getLookShowSubCategory(catalogId, busiDomain);
    }

    //获取全景栏目封面图片
    public void getLookShowCategory(RequestBody requestBody) {
        mRepository.getLookShowCategory(requestBody);
    }

    //获取全景栏目封面图片
    public void getCategory(List<LookShowSubCategoryEntity.DataBean> data) {
        // The repository sends one request per entry in data and posts each cover result
        // separately; an empty list only posts ERROR_STATE.
        mRepository.getCategory(data);
    }

    //获取全景视频内容详情内页
    public void getContentDetails(int catalogConId, String eventKey) {
        mRepository.getContentDetails(catalogConId, eventKey);
    }
    public void getYouXiaoQi(int busiDomain) {
        // The repository does not post data for this call; on success it sets the static
        // Constant.EVENT_KEY_ENDTIME to 0 or 1.
        mRepository.getYouXiaoQi(busiDomain);
    }
    /**
     * Only onNext reaches dataCallback, so an error or an empty stream leaves the callback
     * uncalled and the caller gets no signal.
     */
    public void getLookShowCatalogName(String keyCode, String page, String pageCount, DataCallback<HomepageSubCategoryEntity> dataCallback) {
        // This client uses its own base address, separate from the apiService the repository uses.
        HttpUtils httpUtils = HttpUtils.getInstance("http://api.demo-host.example:8086/rest/2.0/");
        ApiService testApiService = httpUtils.create(ApiService.class);
        testApiService.getChoiceCatalogName2(keyCode,page,pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomepageSubCategoryEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering each subscription lets onCleared cancel a request still in
                        // flight, so onNext cannot call back after the view model is gone.
                        mCatalogNameDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull HomepageSubCategoryEntity homepageSubCategoryEntity) {
                        dataCallback.onResult(homepageSubCategoryEntity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onCleared() {
        // clear() disposes every held subscription but leaves the container usable, and it runs
        // before the base class cleanup.
        mCatalogNameDisposables.clear();
        super.onCleared();
    }

}
