/*
 * Banner adapter for the youth banner library that shows each BannerBean as one image, loaded from
 * its URL with Glide into the item_banner_shop layout.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerAdapter4Shop extends BannerAdapter<BannerBean, BannerAdapter4Shop.BannerViewHolder> {
    private List<BannerBean> datas;

    public BannerAdapter4Shop(List<BannerBean> datas) {
        super(datas);
        this.datas = datas;
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because the banner's
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_shop, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // Glide.with on the view ties the request to that view's host lifecycle, and into()
        // replaces any image a recycled holder still shows.
        Glide.with(holder.fresh_iv).load(data.getUrl()).into(holder.fresh_iv);
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView fresh_iv;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            fresh_iv = itemView.findViewById(R.id.fresh_iv);
        }

    }

}
