/*
 * Shows shop home products as uniform item_shop_home tiles, one per entry passed to setContent,
 * each with a Glide-loaded cover image, the commodity name and the price after a yuan sign. Row
 * taps go to the listener set through setOnClickListener(OnClickListener), together with the item
 * view and the bound position.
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
import com.lorreto.newfuxiyun.ui.shop.bean.ShopHome4MarkBean;

import java.util.List;

public class ShopHomeNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnClickListener onClickListener;
    private ImgOnclick onclick;

    public ShopHomeNewAdapter(Context context) {
        this.context = context;

    }

    /**
     * Null until setContent runs; getItemCount reads it directly, so content has to be set before
     * the adapter is laid out.
     */
    List<ShopHome4MarkBean.DataBean.CommodityHomeListBean.PageDataListBean> list;

    public void setContent(List<ShopHome4MarkBean.DataBean.CommodityHomeListBean.PageDataListBean> contents) {
        this.list = contents;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        // With a single view type, every row inflates the same layout whatever viewType is.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_home, parent, false);
        holder = new OrderViewHolder(view);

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

        // The listener field is read when a tap happens, so a listener set after binding still
        // receives taps on rows already shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }
            }
        });


        // Glide.with(context) ties the image request to the lifecycle of the context given to the
        // constructor.
        Glide.with(context).load(list.get(position).getCover()).into(((OrderViewHolder) holder).iv_content);
        ((OrderViewHolder) holder).tv_title.setText(list.get(position).getCommodityName());
        ((OrderViewHolder) holder).tv_price.setText("¥ " + list.get(position).getPrice());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnClickListener(ShopHomeAdapter.OnClickListener listener) {
    }

    public interface OnClickListener {
        void onClick(View view, int pos);
    }

    public interface ImgOnclick {
        void onImgClick(String url);
    }


    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_price;
        ImageView iv_content;
        View rl1;


        public OrderViewHolder(View itemView) {
            super(itemView);
            iv_content = itemView.findViewById(R.id.iv_content);
            rl1 = itemView.findViewById(R.id.rl1);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_title = itemView.findViewById(R.id.tv_title);

        }
    }
}
