/*
 * Clickable text span that passes taps to an OnAllSpanClickListener and styles itself with light
 * blue text, no underline, and a gray background while its pressed flag is set. Callers change the
 * flag through setPressed, and the new background shows only when the text is next drawn, because
 * updateDrawState reads the flag at draw time.
 */
package com.lorreto.newfuxiyun.utils.AllText;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ShowAllSpan extends ClickableSpan {


    private Context context;

    private boolean isPressed = false;

    private OnAllSpanClickListener clickListener;

    public ShowAllSpan(Context context, OnAllSpanClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    public void onClick(View widget) {
        // A null listener is allowed, and the tap is then ignored.
        if (clickListener != null){
            clickListener.onClick(widget);
        }
    }


    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        //在这里我们可以设置span文本的颜色以及背景色还有是否设置下划线
        if (isPressed){//修改span背景颜色
            ds.bgColor = context.getResources().getColor(android.R.color.darker_gray);
        } else {
            ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        }
        ds.setColor(context.getResources().getColor(android.R.color.holo_blue_light));  //设置文本颜色
        ds.setUnderlineText(false);//设置文本下划线
    }


    public interface OnAllSpanClickListener {
        void onClick(View view);
    }
}
