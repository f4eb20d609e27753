package com.lorreto.newfuxiyun.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorreto.newfuxiyun.utils.TUtil;

/**
 * A plain base fragment with a view model: super.initView(...) makes mViewModel, of the type
 * argument, then calls dataObserver(); subclasses load their data in getRemoteData().
 */
public class BaseLifecycleFragment<T extends BaseViewModel> extends BaseFragment {
    protected T mViewModel;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TUtil.<T>getInstance(this, 0));
        dataObserver();
    }

    protected void dataObserver() {
    }

    protected void getRemoteData() {
    }
}
