/*
 * Extends WebView to report each scroll change as reaching the bottom, reaching the top or moving
 * in between, through one optional listener.
 */
package com.lorreto.newfuxiyun.view;

import android.content.Context;
import android.webkit.WebView;

public class MyWebView extends WebView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public MyWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        //内容高度与滚动位置误差在一个像素内即视为底端
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
            //已经处于底端
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        }else if(getScrollY() == 0){
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        }else {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
    /**
     * 监听webview滚动位置（底端、顶端、中间）
     */
    public interface OnScrollChangeListener{
        void onPageEnd(int l, int t, int oldl, int oldt);
        void onPageTop(int l, int t, int oldl, int oldt);
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
    public void setOnScrollChangeListener(OnScrollChangeListener listener){
        this.mOnScrollChangeListener = listener;
    }
}
