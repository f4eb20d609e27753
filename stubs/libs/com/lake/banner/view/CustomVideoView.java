// Stand-in for HBanner's com.lake.banner.view.CustomVideoView (not served by any registry): a VideoView
// whose gravity type chooses how it fills its box: 2 fills the whole box (stretched), any other value keeps
// VideoView's own measuring (the video's aspect ratio).
package com.lake.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    private int gravityType;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGravityType(int gravityType) {
        this.gravityType = gravityType;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (gravityType == 2) {
            setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
