/*
 * Binds a product list into rows inflated from item_shop_item_tui, filling each row with a
 * Glide-loaded cover, the name and a yen price. setContent hands over the list, and an optional
 * OnClickListener receives the row view and position on tap. changePosition switches a
 * per-position code between "4" and its stored original, then rebinds all rows. Binding draws only
 * on the product list.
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
import com.lorreto.newfuxiyun.ui.shop.bean.ShopSortCotentBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopTuiAdapter extends RecyclerView.Adapter<ShopTuiAdapter.OrderViewHolder> {

    private OnClickListener onClickListener;
    private ImgOnclick onclick;
    private Img9Adapter adapter;
    List<ShopSortCotentBean.DataBean.PageDataListBean> list;
    /**
     * Per-position string codes, written only by changePosition.
     */
    private Map<Integer, String> Countmap = new HashMap<>();
    /**
     * Original codes that changePosition puts back. A missing entry puts back null.
     */
    private Map<Integer, String> originlCountmap = new HashMap<>();

    public ShopTuiAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without notifying, so rows change only after a later refresh. It must
     * be set before the adapter is first laid out, since getItemCount reads it.
     */
    public void setContent(List<ShopSortCotentBean.DataBean.PageDataListBean> adapterData) {
        list = adapterData;
    }

    /**
     * The value "1" or "3" becomes "4", and any other value is restored from originlCountmap. A
     * position with no Countmap entry counts as any other value.
     */
    public void changePosition(int positon) {
        if ("1".equals(Countmap.get(positon)) || "3".equals(Countmap.get(positon))) {
            Countmap.put(positon, "4");
        } else {
            Countmap.put(positon, originlCountmap.get(positon));
        }
        // A full refresh, which rebinds every visible row.
        notifyDataSetChanged();
    }

    private Context context;

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_item_tui, parent, false);
        OrderViewHolder holder = new OrderViewHolder(itemView);
        return holder;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnImgClickListener(ImgOnclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The position is captured at bind time and passed to the listener with the row's view.
        // Taps are ignored while no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }

            }
        });
        // Loads asynchronously into the reused image view, tied to the context passed to the
        // constructor.
        Glide.with(context).load(list.get(position).getCover()).into(holder.img_content);
        holder.tv_title.setText(list.get(position).getCommodityName());
        // For example, a price of 8 appears as "¥ 8".
        holder.tv_price.setText("¥ " + list.get(position).getPrice());


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the cover, title and price views for reuse across binds.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView img_content;
        TextView tv_title;
        TextView tv_price;


        public OrderViewHolder(View itemView) {
            super(itemView);

            img_content = itemView.findViewById(R.id.iv_content);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);

        }

    }


    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public interface ImgOnclick {
        void onImgClick(String url);
    }

}
