/*
 * Grid adapter for the Metro TV layout that sorts content entries into four titled sections by
 * their asset_type string. getItemViewType turns the string into a view type, and getItemLayoutId
 * picks a layout from that type. onBindItemHolder sets the item's sectionIndex from the same type
 * before loading its cover and title. getTitleView supplies the heading for each of sections 0 to
 * 3.
 */
package com.lorreto.newfuxiyun.ui.column.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

public class MyAdapter extends CommonRecyclerViewAdapter<RedGeneMenuContent.DataBean.PageDataListBean> implements
        MetroTitleItemDecoration.Adapter {

    private Context context;

    private List<RedGeneMenuContent.DataBean.PageDataListBean> data;

    /**
     * View type codes; each is one more than the sectionIndex set for it in onBindItemHolder.
     */
    int VIDEO_ITEM = 1;
    int BOOK_ITEM  = 2;
    int PDF_ITEM   = 3;
    int D3D_ITEM   = 4;

    public MyAdapter(Context context, List<RedGeneMenuContent.DataBean.PageDataListBean> data) {
        super(context, data);
        this.context = context;
        this.data    = data;

    }

    @Override
    public int getItemViewType(int position) {

        // Only "0", "2" and "4" have their own types; any other string, such as "3", becomes
        // D3D_ITEM.
        if (data.get(position).getAsset_type().equals("0")) {
            return VIDEO_ITEM;
        } else if (data.get(position).getAsset_type().equals("2")) {
            return BOOK_ITEM;
        } else if (data.get(position).getAsset_type().equals("4")) {
            return PDF_ITEM;
        } else {
            return D3D_ITEM;
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {

        // Only VIDEO_ITEM (1) uses item_classic_content; book, PDF and D3D rows all share
        // item_book_content.
        if (viewType != 1){
            return R.layout.item_book_content;
        }else {
            return R.layout.item_classic_content;
        }

    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, RedGeneMenuContent.DataBean.PageDataListBean bean, int position) {

        // The cast requires the RecyclerView to use MetroGridLayoutManager, whose params carry
        // sectionIndex.
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

        // For example, asset_type "4" gives PDF_ITEM and section 2, which getTitleView labels 期刊.
        if (getItemViewType(position) == VIDEO_ITEM) {

            layoutParams.sectionIndex = 0;

        } else if (getItemViewType(position) == BOOK_ITEM) {

            layoutParams.sectionIndex = 1;

        } else if (getItemViewType(position) == PDF_ITEM) {

            layoutParams.sectionIndex = 2;

        } else if (getItemViewType(position) == D3D_ITEM) {

            layoutParams.sectionIndex = 3;

        }


        ImageView iv_content_cover = (ImageView) holder.getHolder().getView(R.id.iv_content_cover);
        // Covers get 15 px rounded corners, and the zhanwei drawable is shown if loading fails.
        Glide.with(context).load(bean.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))  //设置圆角弧度
                .error(R.mipmap.zhanwei)
                .into(iv_content_cover);
        holder.getHolder().setText(R.id.tv_content_title, bean.getTitle());

    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_title, parent, false);

        // Position is matched against the section numbers 0 to 3 set above; any other value
        // returns the inflated title view with its text unchanged.
        if (position == 0) {

            TextView textView = (TextView) view.findViewById(R.id.title_item);
            textView.setText("视频");

        } else if (position == 1) {

            TextView textView = (TextView) view.findViewById(R.id.title_item);
            textView.setText("电子书");

        } else if (position == 2) {

            TextView textView = (TextView) view.findViewById(R.id.title_item);
            textView.setText("期刊");

        } else if (position == 3) {

            TextView textView = (TextView) view.findViewById(R.id.title_item);
            textView.setText("文物");

        }

        return view;
    }

}
