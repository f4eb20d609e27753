/*
 * Sets up each screen in a fixed order: content view, view binding, state views, focus border,
 * then initViews. The view model comes from a ViewModelProvider bound to the activity, so a
 * recreated screen gets back the same instance.
 */
package com.lorreto.newfuxiyun.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.utils.TUtil;
import com.owen.focus.FocusBorder;
import com.tqzhang.stateview.core.LoadManager;

/**
 * A plain base activity (getLayoutId, initViews, loadManager, the TV focus border) with a view
 * model: super.initViews(...) makes mViewModel, of the type argument, then calls dataObserver(),
 * where subclasses subscribe to the events its repository posts.
 */
public abstract class BaseLifecycleActivity<T extends BaseViewModel> extends AppCompatActivity
        implements BaseFragment.FocusBorderHelper {
    protected T mViewModel;
    protected LoadManager loadManager;
    protected FocusBorder mFocusBorder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId() must name a real layout, since it is inflated with no check; there is no
        // zero fallback as in BaseActivity.
        setContentView(getLayoutInflater().inflate(getLayoutId(), null, false));
        // Binding runs after setContentView so that the bound views already exist.
        ButterKnife.bind(this);
        loadManager = new LoadManager.Builder().setViewParams(this).setListener(view -> onStateRefresh()).build();
        // Built before initViews, so subclasses may show or move the border from there; unlike
        // BaseActivity it is rebuilt on each onCreate with no null check.
        mFocusBorder = new FocusBorder.Builder()
                .asColor()
                .borderColorRes(R.color.button_bg)
                .borderWidth(1, 3.2F)
                .shadowColorRes(R.color.button_bg)
                .shadowWidth(1, 22F)
                .build(this);
        initViews(savedInstanceState);
    }

    public abstract int getLayoutId();

    public void initViews(@Nullable Bundle savedInstanceState) {
        // A subclass that overrides initViews must call super first, or mViewModel stays null and
        // dataObserver never runs.
        mViewModel = new ViewModelProvider(this).get(TUtil.<T>getInstance(this, 0));
        dataObserver();
    }

    protected void dataObserver() {
    }

    /** Called when the user taps the retry view of loadManager. */
    protected void onStateRefresh() {
    }

    /**
     * Lets fragments read this border through BaseFragment.FocusBorderHelper in their onAttach.
     */
    @Override
    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }

    public void setFocusVisiable(boolean visible) {
        if (mFocusBorder != null) {
            mFocusBorder.setVisible(visible);
        }
    }

    protected void onMoveFocusBorder(View view, float scale) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(view, FocusBorder.OptionsFactory.get(scale, scale));
        }
    }

    protected void onMoveFocusBorder(View view, float scale, float roundRadius) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(view, FocusBorder.OptionsFactory.get(scale, scale, roundRadius));
        }
    }
}
