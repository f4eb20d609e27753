/*
 * Binds MineData items for a MetroGridLayoutManager list. Every position reports TYPE_HEADER and
 * inflates mine_list_item. On bind, each item is sized to 7 rows by 8 columns, and the item's
 * image resource is drawn as the background of R.id.image.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.MineData;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;

/** 我的页面适配器
 **/
public class AboutUsAdapter extends CommonRecyclerViewAdapter<MineData> {

    public static final int TYPE_HEADER = 1;   //分组

    public AboutUsAdapter(Context context) {
        super(context);
    }
    /*显示图片*/
    public void showImage(CommonRecyclerViewHolder holder, int id, int res) {
        // The id must point to an ImageView or the cast throws; the background stretches to the
        // view's bounds.
        ImageView imageView = (ImageView) holder.getHolder().getView(id);
        imageView.setBackgroundResource(res);
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, MineData item, int position) {
        com.owen.tvrecyclerview.widget.MetroGridLayoutManager.LayoutParams lp;
        // The case and default share one branch, so every item gets the same span and image
        // handling.
        switch (getItemViewType(position)){
            case TYPE_HEADER:
                default:
                    View itemView = holder.itemView;
                    // The cast holds only when the RecyclerView uses MetroGridLayoutManager, which
                    // creates these LayoutParams.
                    lp = (com.owen.tvrecyclerview.widget.MetroGridLayoutManager.LayoutParams)itemView.getLayoutParams();
                    lp.rowSpan = 7;
                    lp.colSpan = 8;
                    //显示图片
                    showImage(holder,R.id.image,item.getImage());
                    // Setting the params back after changing the spans triggers a new layout pass
                    // so the sizes take effect.
                    itemView.setLayoutParams(lp);
                break;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mine_list_item;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_HEADER;
    }

}
