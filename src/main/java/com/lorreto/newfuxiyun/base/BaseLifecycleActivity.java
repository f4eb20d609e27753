package com.lorreto.newfuxiyun.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorreto.newfuxiyun.utils.TUtil;

/**
 * A plain base activity (getLayoutId, initViews, loadManager, mFocusBorder) with a view model:
 * super.initViews(...) makes mViewModel, of the type argument, then calls dataObserver(), where
 * subclasses subscribe to the events its repository posts.
 */
public abstract class BaseLifecycleActivity<T extends BaseViewModel> extends BaseRecordActivity
        implements BaseFragment.FocusBorderHelper {
    protected T mViewModel;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TUtil.<T>getInstance(this, 0));
        dataObserver();
    }

    protected void dataObserver() {
    }
}
