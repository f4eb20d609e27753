package com.lorreto.newfuxiyun.http.rx;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.utils.NetworkUtil;

import java.io.IOException;

import io.reactivex.subscribers.DisposableSubscriber;
import retrofit2.HttpException;

/**
 * Subscriber of the Retrofit Flowables: each item goes to onSuccess; an HTTP error to onFailure with
 * its status code; a failure with no network to onNoNetWork; any other error to onFailure with -1.
 */
public abstract class RxSubscriber<T> extends DisposableSubscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg, int code);

    protected void onNoNetWork() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFailure(e.getMessage(), ((HttpException) e).code());
        } else if (e instanceof IOException && !NetworkUtil.isNetwork(App.getAppContext())) {
            onNoNetWork();
        } else {
            onFailure(e.getMessage(), -1);
        }
    }

    @Override
    public void onComplete() {
    }
}
