/*
 * Extends WebView to forward each scroll change to a single listener set through
 * setOnScrollChangeListener.
 */
package com.lorreto.newfuxiyun.library.morescreen.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView that hands its scroll changes to a listener (the e-book reader pages on them).
 */
public class MWebView extends WebView {
    /**
     * Holds one listener; setting another replaces it, and setting null stops the forwarding.
     */
    private OnScrollChangeListener mOnScrollChangeListener;

    public MWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Called first, so WebView finishes its own scroll handling before the listener sees the
        // new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
