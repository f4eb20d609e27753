/*
 * Gives every item in a RecyclerView the same left and bottom gap, in pixels taken from the
 * constructor, and leaves the top and right offsets at zero.
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//设置item之间的缝隙
public class SpaceItem4NongDecoration extends RecyclerView.ItemDecoration {

    private int leftspace;
    private int bottonspace;

    public SpaceItem4NongDecoration(int leftspace,int bottonspace) {
        this.leftspace = leftspace;
        this.bottonspace = bottonspace;

    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //left表示每个item绘制的padding缝隙
        outRect.left = leftspace;
        outRect.bottom = bottonspace;


    }

}
