/*
 * Builds a shop home grid for a MetroGridLayoutManager, where position 0 is a banner carousel and
 * every later position is a product tile. The constructor turns the banner URLs into BannerBean
 * entries, and setContent supplies the product list, whose size is the item count and whose
 * entries fill the tiles by the same index. onBindViewHolder first gives each item a row and
 * column span by position, then fills the holder type chosen by getItemViewType. getItemCount
 * reads the list directly, so setContent has to run before the grid lays out.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.adapter.Img9Adapter;
import com.lorreto.newfuxiyun.ui.shop.bean.BannerBean;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopHomeUseBean;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnClickListener onClickListener;
    private ImgOnclick onclick;
    private Img9Adapter adapter;
    private List<BannerBean> bannerBeanList;

    /**
     * Wraps each URL in a new BannerBean of type "2"; an empty list gives a banner with no pages.
     */
    public ShopHomeAdapter(Context context, List<String> banners) {
        this.context = context;
        bannerBeanList = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setType("2");
            bannerBean.setUrl(banners.get(i));
            bannerBeanList.add(bannerBean);
        }
    }

    /**
     * Package-private, and null until setContent runs.
     */
    List<ShopHomeUseBean> list;

    public void setContent(List<ShopHomeUseBean> contents) {
        this.list = contents;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which yields only 1 or 2, so one of the two cases
        // always sets the holder.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_banner, parent, false);
                holder = new BannerHolder(view);

                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_home, parent, false);
                holder = new OrderViewHolder(view);

                break;

        }
        return holder;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnImgClickListener(ImgOnclick listener) {
        onclick = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Position 3, the full-width item only 6 rows tall, ignores taps; every other position
        // reports its item view and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (position == 3) {

                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }
            }
        });
        MetroGridLayoutManager.LayoutParams layoutParams = null;
        // The cast works only when the RecyclerView uses MetroGridLayoutManager, whose
        // LayoutParams carry rowSpan and colSpan.
        layoutParams = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Spans by position: 0 takes 29 rows by 60 columns, 1 and 2 take 19 by 30 each, half the
        // width of position 0, 3 takes 6 by 60, and each later item takes 34 by 30.
        if (position == 0) {
            layoutParams.rowSpan = 29;
            layoutParams.colSpan = 60;
        } else if (position == 1 || position == 2) {
            layoutParams.rowSpan = 19;
            layoutParams.colSpan = 30;
        } else if (position == 3) {
            layoutParams.rowSpan = 6;
            layoutParams.colSpan = 60;
        } else {

            layoutParams.rowSpan = 34;
            layoutParams.colSpan = 30;
        }
        switch (getItemViewType(position)) {
            case 1:
                // The banner is set up and started again on every bind of position 0, each time
                // with a new BannerAdapter4Shop over the same bannerBeanList.
                IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
                margins.bottomMargin = 100;
                BannerHolder bannerHolder = (BannerHolder) holder;
                bannerHolder.banner.setIndicatorWidth(50, 50);
                bannerHolder.banner.setIndicatorNormalColorRes(R.color.white);
                bannerHolder.banner.setIndicatorSelectedColorRes(R.color.black);
                bannerHolder.banner.setIndicatorMargins(margins);
                bannerHolder.banner.setIndicator(new CircleIndicator(context));
                bannerHolder.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                bannerHolder.banner.setAdapter(new BannerAdapter4Shop(bannerBeanList));
                bannerHolder.banner.start();
                break;

            case 2:

                // Every branch sets all three views' visibility, because a recycled tile may still
                // show the layout of the position it held before.
                if (position == 0) {
                    OrderViewHolder holder2 = (OrderViewHolder) holder;
                    holder2.rl1.setVisibility(View.GONE);
                    holder2.tv_tui.setVisibility(View.GONE);
                    holder2.layout_search.setVisibility(View.VISIBLE);

                } else if (position == 1 || position == 2) {
                    OrderViewHolder holder2 = (OrderViewHolder) holder;
                    holder2.rl1.setVisibility(View.GONE);
                    holder2.tv_tui.setVisibility(View.GONE);
                    holder2.layout_search.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    // Position 3 shows tv_tui and hides both the search layout and rl1.
                    OrderViewHolder holder2 = (OrderViewHolder) holder;
                    holder2.rl1.setVisibility(View.GONE);
                    holder2.tv_tui.setVisibility(View.VISIBLE);
                    holder2.layout_search.setVisibility(View.GONE);

                } else {
                    // From position 4 on, a tile shows rl1 and the search layout together and
                    // hides tv_tui.
                    OrderViewHolder holder2 = (OrderViewHolder) holder;
                    holder2.layout_search.setVisibility(View.VISIBLE);
                    holder2.tv_tui.setVisibility(View.GONE);
                    holder2.rl1.setVisibility(View.VISIBLE);
                }
                // Tiles read list.get(position) directly, so list index 0 sits under the banner
                // and is never shown as a product; five entries give the banner plus four tiles.
                Glide.with(context).load(list.get(position).getCover()).into(((OrderViewHolder) holder).iv_content);
                ((OrderViewHolder) holder).tv_title.setText(list.get(position).getName());
                ((OrderViewHolder) holder).tv_price.setText("¥ " + list.get(position).getPrice());

                break;


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 gets the banner type; everything else uses the product tile type.
        return position == 0 ? 1 : 2;
    }

    public interface OnClickListener {
        void onClick(View view, int pos);
    }

    public interface ImgOnclick {
        void onImgClick(String url);
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public BannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_price, tv_tui;
        ImageView iv_content;
        View rl1, layout_search;


        public OrderViewHolder(View itemView) {
            super(itemView);
            iv_content = itemView.findViewById(R.id.iv_content);
            rl1 = itemView.findViewById(R.id.rl1);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_tui = itemView.findViewById(R.id.tv_tui);
            layout_search = itemView.findViewById(R.id.layout_search);
        }
    }
}
