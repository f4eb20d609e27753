package com.lorreto.newfuxiyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.owen.focus.FocusBorder;
import com.tqzhang.stateview.core.LoadManager;

/**
 * Base of the app's fragments, in two shapes:
 * <ul>
 * <li>plain subclasses give getLayoutResId() and fill the view in initView(Bundle) while it is
 * made, with loadManager ready; the host's focus border (FocusBorderHelper) is mFocusBorder;</li>
 * <li>MVP subclasses (BaseFragment&lt;V, P&gt;) give setContentView(), createPresenter() and
 * createView(); once the view exists initView(View) and initData() run.</li>
 * </ul>
 * initListener() runs once the view exists, in both shapes. Every hook is optional.
 */
public class BaseFragment<V extends BaseView, P extends BasePresenter> extends Fragment {
    protected LoadManager loadManager;
    protected FocusBorder mFocusBorder;
    private P presenter;
    private View rootView;
    private Unbinder unbinder;

    /** Implemented by activities that lend their focus border to their fragments. */
    public interface FocusBorderHelper {
        FocusBorder getFocusBorder();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() instanceof FocusBorderHelper) {
            mFocusBorder = ((FocusBorderHelper) getActivity()).getFocusBorder();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The state views take the place of the first child of the root (of the root's context
        // when it has none), so the root itself stays the fragment's view.
        Object loadView = rootView.findViewById(getContentResId());
        if (loadView == null) {
            if (rootView instanceof ViewGroup && ((ViewGroup) rootView).getChildCount() > 0) {
                loadView = ((ViewGroup) rootView).getChildAt(0);
            } else {
                loadView = rootView.getContext();
            }
        }
        loadManager = new LoadManager.Builder().setViewParams(loadView).setListener(view -> onStateRefresh()).build();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = createPresenter();
        V view = createView();
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
        initView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    /** The layout of the fragment; by default getLayoutResId(). */
    public int setContentView() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /** The id of the view that the state views replace; the root's first child by default. */
    protected int getContentResId() {
        return -1;
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initView(View view) {
    }

    protected void initListener() {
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

    protected void setFocusVisiable(boolean visible) {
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

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
