/*
 * Sorts each scroll change into bottom reached, at top, or in between, and passes the raw scroll
 * values to the matching listener callback; nothing is reported until a listener is set.
 */
package com.lorreto.newfuxiyun.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NewWebView extends WebView {
    private OnScrollChangeListener mOnScrollChangeListener;

    public NewWebView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        // The bottom is reached when the scaled content height differs from the visible height
        // plus the scroll offset by under one pixel. This check runs first, so content that
        // exactly fills the view reports onPageEnd rather than onPageTop at scroll 0.
        if (Math.abs((getScale() * getContentHeight()) - (getHeight() + getScrollY())) < 1) {
            // WebView滑动到低端,
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);

        } else if (getScrollY() == 0) {
            // WebView滑动到了顶端
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        /**
         * 滑动到底端
         */
        void onPageEnd(int l, int t, int oldl, int oldt);

        /**
         * 滑动到顶端
         */
        void onPageTop(int l, int t, int oldl, int oldt);

        /**
         * 滑动到中间
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.mOnScrollChangeListener = onScrollChangeListener;
    }
}
