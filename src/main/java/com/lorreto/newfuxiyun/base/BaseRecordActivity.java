/*
 * Base activity for screens that share a single focus border. onCreate inflates the subclass
 * layout, binds its views and builds a LoadManager state view whose refresh action calls
 * onStateRefresh. It then creates the FocusBorder and only after that calls initViews. Fragments
 * hosted here get the same border through getFocusBorder, and the onMoveFocusBorder helpers move
 * it onto a view with one scale for both axes.
 */
package com.lorreto.newfuxiyun.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lorreto.newfuxiyun.R;
import com.owen.focus.FocusBorder;
import com.tqzhang.stateview.core.LoadManager;

public abstract class BaseRecordActivity extends AppCompatActivity implements BaseRecordFragment.FocusBorderHelper{
    protected LoadManager loadManager;
    protected FocusBorder mFocusBorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        // The layout is inflated once here and handed to the two-argument setContentView below,
        // which ignores the id and installs this view.
        View view=getLayoutInflater().inflate(getLayoutId(),null,false);
        setContentView(getLayoutId(),view);
        // Binding must follow setContentView, or the annotated views would not be found in the
        // window.
        ButterKnife.bind(this);
        loadManager=new LoadManager.Builder().setViewParams(this).setListener(view1 -> onStateRefresh()).build();
        if(mFocusBorder==null){
            mFocusBorder=new FocusBorder.Builder()
                    .asColor()
                    .borderColorRes(R.color.button_bg)
                    .borderWidth(1,3.2F)
                    .shadowColorRes(R.color.button_bg)
                    .shadowWidth(1,22F)
                    .build(this);
        }
        // Runs last so subclasses can already use loadManager, mFocusBorder and the bound views.
        initViews(savedInstanceState);
    }

    public abstract int getLayoutId();
    protected void onStateRefresh(){};
    public abstract void initViews(@Nullable Bundle savedInstanceState);
    protected void initStatusBar(){};
    protected void initToolBar(){};
    public void showProgressBar(){};
    public void hideProgressBar(){};

    @Override
    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }
    public void setContentView(@LayoutRes int resId, View view){

        super.setContentView(view);
    }
    /**
     * Dereferences mFocusBorder directly, so call it only after onCreate.
     */
    public void setFocusVisiable(Boolean visiable){
        mFocusBorder.setVisible(visiable);
    }
    /**
     * 移動焦點框
     * @param view
     */
    protected void onMoveFocusBorder(View view, float scale, float roundRadius) {

        if (mFocusBorder != null) {
            mFocusBorder.onFocus(view, FocusBorder.OptionsFactory.get(scale, scale, roundRadius));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    protected void onMoveFocusBorder(View view, float scale) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(view, FocusBorder.OptionsFactory.get(scale, scale));
        }
    }
}
