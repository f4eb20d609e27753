/*
 * Shows column content entries as equal-sized cards in a MetroGridLayoutManager list. Each bound
 * item gets a fixed span and its title. It also gets a cover image, which Glide loads from the
 * path that MorescreenFun.getPic builds from the item's cover value. The Context stored at
 * construction is used for every Glide request.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.column.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.ColumnContentList;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;

public class ColumnContentListAdapter extends CommonRecyclerViewAdapter<ColumnContentList.DataBean.PageDataListBean> {
    private Context context;

    public ColumnContentListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_item_recommed;
    }

    @Override
    public void onBindItemHolder(final CommonRecyclerViewHolder helper, final ColumnContentList.DataBean.PageDataListBean item, final int position) {

        // The cast assumes the list uses MetroGridLayoutManager. Items placed in a list with
        // another layout manager would throw ClassCastException here.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();

        // Every card takes the same 15 rows by 12 columns of the metro grid, whatever its content.
        lp.rowSpan = 15;
        lp.colSpan = 12;

        helper.getHolder().setText(R.id.tv_list_item_title, item.getTitle());


        String cover = MorescreenFun.getPic(item.getCover());

        ImageView editBt = helper.itemView.findViewById(R.id.iv_list_item_icon);
        // The placeholder shows until the cover arrives. fitCenter scales the image to fit inside
        // the view without cropping.
        Glide.with(context)
                .load(cover)
                .placeholder(R.drawable.zhanwei)
                .fitCenter()
                .into(editBt);

    }

    /**
     * 网图
     */
    public void showUrlImage(CommonRecyclerViewHolder helper, int imageviewID, String path) {
        // Requests the image at its source size (SIZE_ORIGINAL) instead of the view size. The same
        // placeholder drawable is shown while loading and when the load fails.
        ImageView mImageview = helper.getHolder().getView(imageviewID);

        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.mipmap.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(mImageview);
    }

}
