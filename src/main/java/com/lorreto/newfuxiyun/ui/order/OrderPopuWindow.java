/*
 * Subclasses PopupWindow to show the order_search_pop layout, the same layout OrderActivity uses
 * for its own filter popup, at full width and content height. The window is focusable and accepts
 * touches outside its area. backgroundAlpha can dim the window of the activity passed to it.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorreto.newfuxiyun.R;

public class OrderPopuWindow extends PopupWindow {
    private static final String TAG = "CustomPopWindow";
    private final View view;
    private Activity context;

    public OrderPopuWindow(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the popup size comes from initPopWindow rather than the
        // layout root's params.
        view = inflater.inflate(R.layout.order_search_pop, null);
        this.context = context;
        initView();
        initPopWindow();
    }

    private void initPopWindow() {
        this.setContentView(view);//设置显示的View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置显示宽度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置显示高度
        this.setFocusable(true);//可以获取点击
        this.setOutsideTouchable(true);//设置非PopupWindow区域可触摸
    }
    @Override
    public void showAsDropDown(View parent){
        super.showAsDropDown(parent);
    }

    private void initView(){

    }

    public void backgroundAlpha(Activity context, float bgAlpha)
    {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The value ranges from 0.0 to 1.0; for example, 0.5 makes the activity window half
        // transparent and 1.0 restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND dims whatever lies behind this window, and the changed attributes take
        // effect only once setAttributes is called.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
