/*
 * Sets RecyclerView item spacing by adding a leading offset of mSpace before every item except
 * layout position 0. The spacing side is chosen by mType, which defaults to 0 and can only be set
 * through the secondary constructor, and by mOrientation.
 */
package com.lorreto.newfuxiyun.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(private var mSpace: Int, //条目之间的间隔
                                      private var mOrientation: Int //横向 竖向
) : RecyclerView.ItemDecoration() {
    //类型：0原始状态 最后一个没有间距；1无间距；2第一个之外左侧间距
    private var mType = 0

    /**
     * Runs the primary constructor first, then replaces the default type 0 with the given type.
     */
    constructor(space: Int, orientation: Int, type: Int) : this(space, orientation) {
        mType = type
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        // Any type other than 0, 1 or 2 leaves outRect unchanged.
        if (mType == 0) {
            //如果是横向的布局
            if (mOrientation == 1) {
                if (position == 0) {
                    outRect.left = 0
                } else {
                    outRect.left = mSpace
                }
            } else {
                //竖向的布局
                if (position == 0) {
                    outRect.top = 0
                } else {
                    outRect.top = mSpace
                }
            }
        } else if (mType == 1) {
            // Type 1 only zeroes left and leaves the other sides as they are.
            outRect.left = 0
        } else if (mType == 2) {
            //如果是横向的布局
            if (position == 0) {
                // Type 2 ignores mOrientation and always uses the left side.
                outRect.left = 0
            } else {
                outRect.left = mSpace
            }
        }
    }



}
