/*
 * Forces an image view to be square after normal measuring.
 */
package com.lorreto.newfuxiyun.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形ImageView，边长取测量宽高中的较小值
 */

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {super(context);}

    public SquareImageView(Context context, AttributeSet attrs) {super(context, attrs);}

    public SquareImageView(Context context,AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);}

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so the measured sizes exist; for example, 300 by 200 becomes
        // 200 by 200.
        int size= Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
}
