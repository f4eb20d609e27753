/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife and wraps a
 * content view in a LoadManager whose refresh action calls onStateRefresh. Visibility arrives
 * through onViewCreated, onHiddenChanged and setUserVisibleHint, and the mIsFirstVisible flag
 * makes lazyLoad run at most once per instance. The focus border is borrowed from the host
 * activity in onAttach when the host implements FocusBorderHelper. newInstance picks the concrete
 * fragment from a title.
 */
package com.lorreto.newfuxiyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.mine.fragment.HistoryRecordsFragment;
import com.lorreto.newfuxiyun.ui.mine.fragment.MyCollectFragment;
import com.owen.focus.FocusBorder;
import com.tqzhang.stateview.core.LoadManager;

public abstract class BaseRecordFragment extends Fragment {


    private  View rootView;
    private Unbinder unbinder;
    protected FragmentActivity activity;
    protected LoadManager loadManager;
    /**
     * Null unless the host activity implements FocusBorderHelper; the move helpers then do
     * nothing.
     */
    protected FocusBorder mFocusBorder;
    /**
     * 移动焦点框
     * @param view
     * @param scale
     */
    protected void onMoveFocusBorder(View view,float scale) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(view, FocusBorder.OptionsFactory.get(scale, scale));
        }
    }

    protected void onMoveFocusBorder(View view,float scale,float roundRadius) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(view, FocusBorder.OptionsFactory.get(scale, scale,roundRadius));
        }
    }

    /**
     * Unlike the move helpers this has no null check, so the host must supply a border.
     */
    protected void setFocusVisiable(Boolean visiable){
        mFocusBorder.setVisible(visiable);
    }
    /**
     * 获取当前Fragment的布局id
     * @return 当前Fragment的XML id
     */
    public abstract int getLayoutResId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(getLayoutResId(),null,false);
        // With the default id of -1 (View.NO_ID) nothing is found and the fallback below is used.
        Object loadView=rootView.findViewById(getContentResId());
        unbinder=ButterKnife.bind(this,rootView);
        LoadManager.Builder builder=new LoadManager.Builder();
        // 未找到状态化界面时，使用根布局的第一个子View，否则使用Context
        if(loadView==null) {
            if (rootView instanceof ViewGroup && ((ViewGroup) rootView).getChildCount() > 0) {
                loadView = ((ViewGroup) rootView).getChildAt(0);
            } else {
                loadView = rootView.getContext();
            }
        }
        loadManager = builder.setViewParams(loadView).setListener(view -> onStateRefresh()).build();

        // initView runs once binding and loadManager exist, then initListener follows.
        initView(savedInstanceState);
        initListener();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment shown directly: getUserVisibleHint stays true unless
        // setUserVisibleHint(false) was called, so the first load happens as soon as the view
        // exists.
        boolean visible = !isHidden() && getUserVisibleHint();
        if (visible && mIsFirstVisible) {
            lazyLoad();
            mIsFirstVisible=false;
        }
    }

    /**
     * 获取根布局里需要的状态化界面的id
     * @return
     */
    protected int getContentResId() {
        return -1;
    }

    /**
     * 初始化界面
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);


    /**
     * 初始化点击事件
     */
    protected void initListener(){}

    /**
     * Not reset in onDestroyView, so a recreated view of the same instance does not trigger
     * lazyLoad again.
     */
    protected boolean mIsFirstVisible = true;

    /**
     * Returns null for any title other than the two handled ones, and a null title throws from the
     * string switch. A match also records the title in Constant.Log_First.
     */
    public static BaseRecordFragment newInstance(String title) {
        BaseRecordFragment baseFragment=null;
        switch (title) {
            case "历史记录":
                Constant.Log_First="历史记录";
                baseFragment = new HistoryRecordsFragment();
                break;
            case "我的收藏":
                Constant.Log_First="我的收藏";
                baseFragment=new MyCollectFragment();
                break;
        }
        return baseFragment;
    }

    protected void onInVisible() {}

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInVisible();
        }
    }

    /**
     * The isResumed check stops a visibility hint that arrives before the fragment is resumed from
     * loading early; onViewCreated handles that first load instead.
     */
    protected void onVisible() {
        if (mIsFirstVisible&&isResumed()) {
            lazyLoad();
            mIsFirstVisible=false;
        }
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {}

    protected abstract void onStateRefresh();


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // unbinder is set in onCreateView, so this relies on that having run.
        unbinder.unbind();
        super.onDestroyView();
        //置空当前绑定的activity，防止内存泄漏
        activity = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        activity = (FragmentActivity) context;
        if(getActivity() instanceof BaseRecordFragment.FocusBorderHelper){
            mFocusBorder = ((BaseRecordFragment.FocusBorderHelper) getActivity()).getFocusBorder();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }



    /**
     * Searches the inflated root, so it is only usable after onCreateView; the return type is
     * inferred from the caller.
     */
    protected <T extends View>T getViewById(int id){
        return rootView.findViewById(id);
    }
    /**
     * Implemented by hosts that own the focus border shared with their fragments.
     */
    public  static interface FocusBorderHelper{
        public FocusBorder getFocusBorder();
    }
}
