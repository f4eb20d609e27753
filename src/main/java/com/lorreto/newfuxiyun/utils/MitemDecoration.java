/*
 * Sets spacing for each RecyclerView item by filling outRect from the constructor's type and the
 * item's layout position; types 0 to 5 each follow their own pattern, and any other type leaves
 * outRect as it is.
 */
package com.lorreto.newfuxiyun.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * HomeRecyclerView item间距
 */
public class MitemDecoration extends RecyclerView.ItemDecoration {
    private int mSpaceVertical, mSpaceHorizontal;//间距大小//水平垂直
    private int mType;//间距排布方向

    /**
     * @param spaceVertical   垂直间距大小
     * @param spaceHorizontal 水平间距大小
     */
    public MitemDecoration(int spaceVertical, int spaceHorizontal, int type) {
        this.mSpaceVertical = spaceVertical;
        this.mSpaceHorizontal = spaceHorizontal;
        mType = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,RecyclerView parent, RecyclerView.State state) {
        //当前View在recyclerView里的位置

        int postion = parent.getChildLayoutPosition(view);
        // Two-column pattern: with vertical 10 and horizontal 20, position 4 gets left 20 and
        // right 0, position 5 gets left 10 and right 20, and every item gets top 10.
        if (mType == 0 || mType == 1) {
            if (postion % 2 == 0) {
                outRect.left = mSpaceHorizontal;
                outRect.right = 0;
            } else {
                outRect.right = mSpaceHorizontal;
                outRect.left = mSpaceVertical;
            }
            outRect.top = mSpaceVertical;
        }  else if (mType == 2) {
            // Position 0 gets no top offset from this branch.
            if(postion!=0){
                outRect.top = mSpaceVertical;
            }
            outRect.left = 0;
            outRect.right = 0;
        } else if (mType == 3) {
            outRect.top = mSpaceVertical;
            outRect.bottom = mSpaceVertical;
            outRect.right = 0;
            // Multiplies before dividing, so a spacing of 28 gives 84/14 = 6, and any spacing
            // under 5 gives 0.
            outRect.left=  mSpaceHorizontal*3/14;
            if(postion==0){
                outRect.left=0;
            }
        }  else if (mType == 4) {
            outRect.top = mSpaceVertical;
            outRect.bottom = mSpaceVertical;
            // Integer division, so a spacing below 14 gives a right offset of 0.
            outRect.right = mSpaceHorizontal/14;
            if(postion==0){
                outRect.left=0;
            }
        } else if (mType == 5) {
            // Three columns chosen by position % 3: with spacing 20, position 3 gets left 20 and
            // right 10, position 4 gets 10 on each side, and position 5 gets right 20 only.
            if (postion % 3 == 0) {
                outRect.left = mSpaceHorizontal;
                outRect.right = mSpaceHorizontal / 2;
            } else if (postion % 3 == 2) {
                outRect.right = mSpaceHorizontal;
            } else {
                outRect.left = mSpaceHorizontal / 2;
                outRect.right = mSpaceHorizontal / 2;
            }
            outRect.top = mSpaceVertical;
        }
    }
}
