/*
 * Spaces items in a three-column grid. Column 0 gets leftspace on its right, column 1 gets half of
 * it on each side, column 2 gets it on its left, and every item gets bottonspace below.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration
{

    private int bottonspace;
    private int leftspace;

    public SpaceItemDecoration(int leftspace, int bottonspace)
    {
        this.leftspace = leftspace;
        this.bottonspace = bottonspace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {

        // The column comes from layout position modulo 3. With leftspace 20, position 4 is column
        // 1 and gets 10 pixels on each side.
        if(parent.getChildLayoutPosition(view) % 3 == 0){
            outRect.left=0;
            outRect.right=leftspace;
        }else if(parent.getChildLayoutPosition(view) % 3 == 1){
            outRect.left= leftspace/2;
            outRect.right=leftspace/2;
        }else {
            outRect.left= leftspace;
            outRect.right=0;
        }
        outRect.bottom=bottonspace;
    }
}
