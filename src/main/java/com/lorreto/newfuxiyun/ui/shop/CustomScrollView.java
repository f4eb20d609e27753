package com.lorreto.newfuxiyun.ui.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * The shop tab's outer scroll view. It scrolls no further than maxSlideDis (the tab bar then stays
 * at the top, and the inner lists take over), and tells its listener whether the current touch
 * may still be a tap (true on touch down) or has become a scroll (false).
 */
public class CustomScrollView extends NestedScrollView {

    public interface onCLick {
        void CanClick(Boolean isClick);
    }

    private onCLick canClick;
    private int maxSlideDis;
    private boolean touching;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanClick(onCLick canClick) {
        this.canClick = canClick;
    }

    public void setMaxSlideDis(int maxSlideDis) {
        this.maxSlideDis = maxSlideDis;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            if (canClick != null) canClick.CanClick(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, maxSlideDis > 0 ? Math.min(y, maxSlideDis) : y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (touching && t != oldt && canClick != null) canClick.CanClick(false);
    }
}
