/*
 * RecyclerView item decoration that sets offsets per item. The first item gets all four sides from
 * firstAndlastRect. The last item gets zero on the left, firstAndlastRect.left on its right and
 * firstAndlastRect's top and bottom. Every other item gets the space rect.
 */
package com.lorreto.newfuxiyun.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacesDecoration extends RecyclerView.ItemDecoration {

    private final Rect space;
    private final Rect firstAndlastRect;

    public HorizontalSpacesDecoration(Rect space, Rect firstAndlastRect) {
        this.space = space;
        this.firstAndlastRect = firstAndlastRect;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {

        // Uses the layout position. For example, with 3 items, position 0 takes firstAndlastRect,
        // position 2 the last-item rule and position 1 the space rect. With a single item,
        // position 0 also equals itemCount - 1, and the first-item branch wins.
        int position = ((RecyclerView.LayoutParams)
                view.getLayoutParams()).getViewLayoutPosition();
        // Requires an adapter to be attached to the parent.
        int itemCount = parent.getAdapter().getItemCount();

        //outRect：父容器为之item view分配的边界（假定边界原始大小为0，上下左右均已补好间隔=0)
        if (position == 0) {
            outRect.left = firstAndlastRect.left;
            outRect.right = firstAndlastRect.right;
            outRect.bottom = firstAndlastRect.bottom;
            outRect.top = firstAndlastRect.top;
        } else if (position == itemCount - 1) {
            outRect.left = 0;
            outRect.right = firstAndlastRect.left;
            outRect.bottom = firstAndlastRect.bottom;
            outRect.top = firstAndlastRect.top;
        } else {
            setOutRect(outRect, space);
        }
    }

    private void setOutRect(Rect outRect, Rect rect) {
        outRect.left = rect.left;
        outRect.right = rect.right;
        outRect.bottom = rect.bottom;
        outRect.top = rect.top;
    }

}
