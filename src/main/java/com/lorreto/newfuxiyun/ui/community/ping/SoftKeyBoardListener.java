package com.lorreto.newfuxiyun.ui.community.ping;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes: the visible height of the activity's window shrinks or grows by
 * more than a fifth of the screen.
 */
public class SoftKeyBoardListener {
    private int visibleHeight;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            int change = visibleHeight - height;
            int threshold = root.getHeight() / 5;
            if (change > threshold) {
                listener.keyBoardShow(change);
                visibleHeight = height;
            } else if (-change > threshold) {
                listener.keyBoardHide(-change);
                visibleHeight = height;
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
