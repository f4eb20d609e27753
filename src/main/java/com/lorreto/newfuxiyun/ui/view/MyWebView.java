/*
 * A WebView that sorts each scroll change into reaching the bottom of the page, sitting at the
 * top, or scrolling in between, and reports it to one registered listener. The listener must be
 * set through setOnScrollChangeListener before any scrolling happens, because onScrollChanged
 * calls it without a null check.
 */
package com.lorreto.newfuxiyun.ui.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * 扩展的WebView，回调onScrollChanged方法
 */
public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
    }

    private OnScrollChangeListener mOnScrollChangeListener;


    /**
     * The end test compares the scaled content height with the visible bottom edge (height plus
     * scrollY) within 1 pixel. For example, content 1000 at scale 1.5 gives 1500, so a view of
     * height 800 at scrollY 700 counts as the end. The end test runs first, so a page exactly as
     * tall as the view, at scrollY 0, reports onPageEnd, not onPageTop.
     */
    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        //1是容差值
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
            mOnScrollChangeListener.onPageEnd(scrollX, scrollY, oldScrollX, oldScrollY);
        } else if (getScrollY() == 0) {
            mOnScrollChangeListener.onPageTop(scrollX, scrollY, oldScrollX, oldScrollY);
        } else {
            mOnScrollChangeListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener mOnScrollChangeListener) {
        this.mOnScrollChangeListener = mOnScrollChangeListener;

    }

    /**
     * Each scroll event fires exactly one of these three, and each gets the new and old offsets
     * exactly as onScrollChanged received them.
     */
    public interface OnScrollChangeListener {        //接口定义过程

        public void onPageEnd(int l, int t, int oldl, int oldt);

        public void onPageTop(int l, int t, int oldl, int oldt);

        public void onScrollChanged(int l, int t, int oldl, int oldt);
    }


}
