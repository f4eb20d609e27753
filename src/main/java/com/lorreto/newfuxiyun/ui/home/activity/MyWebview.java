/*
 * A WebView that turns quick horizontal swipes into page navigation. On finger lift it compares x
 * and time with the values saved on touch down. A right swipe of more than 400 px in under 170 ms
 * animates the flipper back and calls onLast. The same swipe to the left only calls onNext.
 * Detection runs only while the view is clickable.
 */
package com.lorreto.newfuxiyun.ui.home.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.lorreto.newfuxiyun.R;

public class MyWebview extends WebView {
    private float lastTouchX;
    private float lastTouchY;
    private boolean hasMoved = false;
    float downXValue;
    long downTime;
    private ViewFlipper flipper;
    Lis lis;

    interface Lis {
        void onNext();

        void onLast();

    }

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor sets the flipper; views inflated from XML leave it null, so their
     * swipes only reach the listener.
     */
    public MyWebview(Context context, ViewFlipper flipper) {
        super(context);
        this.flipper = flipper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The WebView handles every event first, so the page still receives the touches the swipe
        // check also reads.
        boolean onTouchEvent = super.onTouchEvent(ev);
        if (isClickable()) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    downXValue = ev.getX();//获取按下时的X坐标

                    downTime = ev.getEventTime();
                    hasMoved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    hasMoved = moved(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    float currentX = ev.getX();
                    long currentTime = ev.getEventTime();
                    float xDistance = Math.abs(downXValue - currentX);
                    long timeSpan = currentTime - downTime;
                    Log.i("Touch Event========", "Distance: " + xDistance + "px Time: " + timeSpan + "ms");

                    // A swipe counts when it covers more than 400 px in under 170 ms
                    //判断左滑还是右滑 ，并设置动画
                    if (downXValue < currentX && xDistance > 400 && timeSpan < 170) {// user slides to the RIGHT
                        // next view come from LEFT and current view to RIGHT
                        if (flipper != null) {
                            flipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in));
                            flipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out));
                            flipper.showPrevious();
                        }
                        if (lis != null) {
                            lis.onLast();
                        }

                    }
                    //左滑进入下一页
                    if (downXValue > currentX && xDistance > 400 && timeSpan < 170) {  // user slides to the LEFT
                        if (lis != null) {
                            lis.onNext();
                        }

                    }
                    break;
            }
        }

        // Returning true while clickable claims the gesture from ACTION_DOWN, which lets ACTION_UP
        // reach this view.
        return onTouchEvent || isClickable();
    }


    private boolean moved(MotionEvent ev) {
        return hasMoved || (Math.abs(ev.getX() - lastTouchX) > 10)
                || (Math.abs(ev.getY() - lastTouchY) > 10);
    }

    public void setLis(Lis lis) {
        this.lis=lis;
    }

}
