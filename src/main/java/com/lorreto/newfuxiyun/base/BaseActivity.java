package com.lorreto.newfuxiyun.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lorreto.newfuxiyun.R;
import com.owen.focus.FocusBorder;
import com.tqzhang.stateview.core.LoadManager;

/**
 * Base of the app's activities, in two shapes that share the same start:
 * <ul>
 * <li>plain subclasses give getLayoutId() and fill the screen in initViews(Bundle), with the state
 * views (loadManager) and the TV focus border (mFocusBorder, onMoveFocusBorder) ready;</li>
 * <li>MVP subclasses (BaseActivity&lt;V, P&gt;) give setContentView(), createPresenter() and
 * createView(), then initView(), initListener() and initData() run in that order; the presenter
 * (getPresenter()) holds the view until the activity is destroyed.</li>
 * </ul>
 * Every hook is optional.
 */
public class BaseActivity<V extends BaseView, P extends BasePresenter> extends AppCompatActivity {
    protected LoadManager loadManager;
    protected FocusBorder mFocusBorder;
    private P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = setContentView();
        if (layoutId != 0) {
            setContentView(getLayoutInflater().inflate(layoutId, null, false));
        }
        ButterKnife.bind(this);
        loadManager = new LoadManager.Builder().setViewParams(this).setListener(view -> onStateRefresh()).build();
        if (mFocusBorder == null) {
            mFocusBorder = new FocusBorder.Builder()
                    .asColor()
                    .borderColorRes(R.color.button_bg)
                    .borderWidth(1, 3.2F)
                    .shadowColorRes(R.color.button_bg)
                    .shadowWidth(1, 22F)
                    .build(this);
        }
        presenter = createPresenter();
        V view = createView();
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
        initViews(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    /** The layout of the screen; by default getLayoutId(). */
    public int setContentView() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public P createPresenter() {
        return null;
    }

    public V createView() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    /** Called when the user taps the retry view of loadManager. */
    protected void onStateRefresh() {
    }

    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }

    public void setFocusVisiable(boolean visible) {
        if (mFocusBorder != null) {
            mFocusBorder.setVisible(visible);
        }
    }

    /** Moves the focus border onto view, scaled. */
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

    /** Lets the screen draw under a transparent status bar. */
    public void makeStatusBarTransparent(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
