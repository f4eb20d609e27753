package com.lorreto.newfuxiyun.base;

/**
 * A presenter holds its view only while the screen is open: view is null before the screen
 * attaches it and after the screen is destroyed, so results that come later are dropped.
 */
public class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }
}
