package com.lorreto.newfuxiyun.model;

import android.app.Application;

import com.lorreto.newfuxiyun.base.BaseViewModel;
import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.entity.QuanJingDetailsEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lorreto.newfuxiyun.utils.HttpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Both requests below build their ApiService through HttpUtils directly instead of going through
 * ChoiceRepository.
 */
public class HomepageViewModel extends BaseViewModel<ChoiceRepository> {

    public HomepageViewModel(Application application) {
        super(application);
    }


    /**
     * Fetches QuanJingDetailsEntity for id, user_id and content_type. The request runs on the io
     * scheduler and dataCallback runs on the main thread, so the callback may touch views.
     */
    public void getQuanJingDetails(String id, int user_id, String content_type, DataCallback<QuanJingDetailsEntity> dataCallback) {
        // subscribeOn picks the thread for the request; observeOn switches to the main thread
        // before onNext runs.
        HttpUtils.getInstance("http://api.media-host.example:8086/rest/2.0/").create(ApiService.class)
                .getQuanJingDetailsData(id, user_id, content_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuanJingDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuanJingDetailsEntity quanjingDetailsEntity) {
                        dataCallback.onResult(quanjingDetailsEntity);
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
     * Same flow as getQuanJingDetails, but for AudioDetailsEntity via getAudioDetailsData.
     */
    public void getAudioDetails(String id, int user_id, String content_type, DataCallback<AudioDetailsEntity> dataCallback) {
        HttpUtils.getInstance("http://api.media-host.example:8086/rest/2.0/").create(ApiService.class)
                .getAudioDetailsData(id, user_id, content_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioDetailsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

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

}
