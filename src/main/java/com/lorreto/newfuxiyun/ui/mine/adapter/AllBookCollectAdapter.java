/*
 * Binds each collected item into an item_historyrecords cell, showing its cover through Glide and
 * its name as the title.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.AllCollectBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class AllBookCollectAdapter extends CommonRecyclerViewAdapter<AllCollectBean.DataBean.PageDataListBean> {

    public AllBookCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_historyrecords;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, AllCollectBean.DataBean.PageDataListBean item, int position) {

        showImage(holder, R.id.iv_cover, item.getContentImg());
        holder.getHolder().setText(R.id.content_title, item.getContentName());


    }


    /**
     * Loads src, fitted to center, into the view with the given id; an empty string shows the
     * zhanwei placeholder instead, and a null src fails on isEmpty. Glide is tied to the
     * application context, so loads are not cancelled along with the activity.
     */
    public void showImage(CommonRecyclerViewHolder holder, int imgResId, String src) {
        ImageView imageView = (ImageView) holder.getHolder().getView(imgResId);
        Glide.with(App.getAppContext())
                .load(src.isEmpty() ? R.mipmap.zhanwei : src)
                .fitCenter()
                .into(imageView);
    }
}
