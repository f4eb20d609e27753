/*
 * Shows store resources as tiles with a preview image built from a fixed server base and the
 * entry's preview address, a marker for resource type "3", the resource name and either a free
 * label or the target offer price. Countmap holds per-index state strings that changePosition
 * switches against originlCountmap before refreshing every row. Row taps are passed to the
 * OnClickListener with the item view and the position.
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
import com.lorreto.newfuxiyun.bean.ResourceListBean;
import com.lorreto.newfuxiyun.ui.community.adapter.Img9Adapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopItem4StoreAdapter extends RecyclerView.Adapter<ShopItem4StoreAdapter.OrderViewHolder> {
    private Context context;
    private OnClickListener onClickListener;
    private ImgOnclick onclick;
    private Img9Adapter adapter;
    /**
     * Keys are row indexes; changePosition switches each value to "4" or back to the value stored
     * at the same index in originlCountmap.
     */
    private Map<Integer, String> Countmap = new HashMap<>();
    private Map<Integer, String> originlCountmap = new HashMap<>();

    public ShopItem4StoreAdapter(Context context) {
        this.context = context;

    }

    List<ResourceListBean.DataBean.PageDataListBean> list;

    /**
     * Only replaces the reference; unlike changePosition it does not call notifyDataSetChanged, so
     * the caller has to refresh rows that are already shown.
     */
    public void setContent(List<ResourceListBean.DataBean.PageDataListBean> contents) {
        this.list = contents;
    }

    /**
     * If Countmap holds "1" or "3" for index, the value becomes "4". Any other value is restored
     * from originlCountmap; for example, "1" becomes "4" and "2" becomes the stored original.
     * An index with no entry in Countmap counts as any other value.
     */
    public void changePosition(int index) {
        if (!"1".equals(Countmap.get(index)) && !"3".equals(Countmap.get(index))) {
            // When originlCountmap has no entry for index, get returns null and that null is
            // stored in Countmap.
            Countmap.put(index, originlCountmap.get(index));
        } else {
            Countmap.put(index, "4");
        }
        // Every row is rebound even though only one index changed.
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_4store_item_, parent, false);
        return new OrderViewHolder(view);
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnImgClickListener(ImgOnclick listener) {
        onclick = listener;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }
            }
        });

        // The entry's preview address is appended as given to the fixed base, with no encoding.
        Glide.with(context).load("http://res2.media.example:51324/res/" + list.get(position).getPreviewAddressUrl()).into(holder.img_content);
        // equals is called on the value from the entry, so resource type and fee type have to be
        // non-null.
        if (list.get(position).getResourceType().equals("3")) {
            holder.icon_resource_type.setVisibility(View.VISIBLE);
        } else {
            holder.icon_resource_type.setVisibility(View.GONE);
        }
        holder.tv_title.setText(list.get(position).getResourceName());
        // Fee type "1" shows the free label; any other fee type shows the target offer after a
        // yuan sign, for example an offer of 9.9 shows as ￥9.9.
        if (list.get(position).getFeeType().equals("1"))
            holder.tv_price.setText("免费");
        else
            holder.tv_price.setText("￥" + list.get(position).getTargetOffer());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClickListener {
        void onClick(View view, int pos);
    }

    public interface ImgOnclick {
        void onImgClick(String url);
    }

    /**
     * The marker icon is shown or hidden on every bind, so a recycled tile does not keep the
     * marker from its previous entry.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView img_content,icon_resource_type;
        TextView tv_title, tv_price;


        public OrderViewHolder(View itemView) {
            super(itemView);
            img_content = itemView.findViewById(R.id.iv_content);
            icon_resource_type=itemView.findViewById(R.id.icon_resource_type);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);

        }
    }
}
