/*
 * Lays out a grid like GridLayoutManager and, after each layout pass, estimates the full content
 * height and hands it to a registered listener. Only grids with two or three spans report a
 * height. The estimate is the decorated height of item 0 times the number of rows, so it assumes
 * every row is as tall as the first item.
 */
package com.lorreto.newfuxiyun.ui.column.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NoScrollGridLayoutManager extends GridLayoutManager {


    public NoScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NoScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Optional; when null the height is still computed but not reported.
     */
    geiHightListener listener;
    public void setListener(geiHightListener listener){
        this.listener=listener;
    }
    public interface geiHightListener{
        void getHight(int HightxX);
    }

    // Reports the total content height (row height times row count) to the listener
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        int itemCount = state.getItemCount();
        if(getSpanCount()==2){
            if (itemCount > 0) {
                int totalHeight=0;
                View itemView = recycler.getViewForPosition(0);
                measureChildWithMargins(itemView, 0, 0);
                totalHeight = getDecoratedMeasuredHeight(itemView);
                // Row count is itemCount rounded up to whole rows of two: 5 items give 5/2+1 = 3
                // rows, 4 items give 4/2 = 2.
                int num=itemCount%2==1?itemCount/2+1:itemCount/2;
                if(listener!=null){
                    listener.getHight(totalHeight*num);
                }
            }
        }else if(getSpanCount()==3){
            if (itemCount > 0) {
                int totalHeight=0;
                View itemView = recycler.getViewForPosition(0);
                measureChildWithMargins(itemView, 0, 0);
                totalHeight = getDecoratedMeasuredHeight(itemView);
                // A remainder of 1 or 2 adds one partial row: 7 items give 7/3+1 = 3 rows, 6 items
                // give 6/3 = 2.
                int num=itemCount%3==1||itemCount%3==2?itemCount/3+1:itemCount/3;
                if(listener!=null){
                    listener.getHight(totalHeight*num);
                }
            }

        }

    }
}
