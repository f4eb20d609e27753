/*
 * Binds YaCulturalBean items into a metro grid as equal tiles, each with a rounded cover and the
 * work's title. The item count comes from the list given to the constructor, kept by reference,
 * rather than from the base adapter. Every item uses the item_home layout, and no group title view
 * is supplied.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.YaCulturalBean;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

/**
 * 栏目列表 RecyclerView Adapter
 */
public class YaColumnContentAdapter extends CommonRecyclerViewAdapter<YaCulturalBean.DataBean> implements MetroTitleItemDecoration.Adapter {
    private Context context;
    int currentBannerIndex = 0;
    boolean isShowTitleLayout = false;
    /**
     * Held by reference, so adding or removing entries changes the count reported after the next
     * refresh.
     */
    private List<YaCulturalBean.DataBean> data;

    public YaColumnContentAdapter(Context context, List<YaCulturalBean.DataBean> data, boolean isShowTitleLayout) {
        super(context);
        this.context = context;
        this.data = data;
        this.isShowTitleLayout = isShowTitleLayout;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, YaCulturalBean.DataBean obj, int position) {

        View itemView = holder.itemView;
        MetroGridLayoutManager.LayoutParams params = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // Every tile spans 13 rows by 20 columns, whatever its position.
        params.rowSpan = 13;
        params.colSpan = 20;

        itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        showUrlImage(holder, R.id.iv_cover, obj.getWork_pic());
        holder.getHolder().setText(R.id.content_title, obj.getWork_name());
    }


    /**
     * 设置图片
     *
     * @param itemViewHolder
     * @param id
     * @param url
     */
    public void showUrlImage(CommonRecyclerViewHolder itemViewHolder, int id, String url) {
        ImageView view = (ImageView) itemViewHolder.getHolder().getView(id);
        // Loading goes through the shared helper, so how the image is shaped and loaded is decided
        // by GlideImgUtils, not by this class.
        GlideImgUtils.showRoundedImg(url, view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_home;
    }

    @Override
    public View getTitleView(int i, RecyclerView recyclerView) {
        // Returning null gives the decoration no title view for any group.
        return null;
    }


}
