/*
 * Shows a list of shop products as rows inflated from item_shop_item_home, each with a
 * Glide-loaded cover image, the product name and a yen price. The caller supplies the list with
 * setContent and may register an OnClickListener, which gets the tapped row's view and its
 * position. The two code maps are keyed by row position and change only through changePosition,
 * which then rebinds every row. The row binding itself reads only the product list.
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

public class ShopItemAdapter extends RecyclerView.Adapter<ShopItemAdapter.OrderViewHolder> {

    private OnClickListener onClickListener;
    private ImgOnclick onclick;
    List<ShopSortCotentBean.DataBean.PageDataListBean> list;
    /**
     * Holds a string code per row position. changePosition reads this code and overwrites it.
     */
    private Map<Integer, String> Countmap = new HashMap<>();
    /**
     * Supplies the value that changePosition restores when a position's code is neither "1" nor
     * "3". A position with no entry here restores null.
     */
    private Map<Integer, String> originlCountmap = new HashMap<>();
    private Img9Adapter adapter;

    public ShopItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference and does not notify. The caller must refresh the adapter, or
     * set the list before the adapter is attached, for rows to change. getItemCount and
     * onBindViewHolder both read this list, so it has to be set before the first layout.
     */
    public void setContent(List<ShopSortCotentBean.DataBean.PageDataListBean> adapterData) {
        list = adapterData;
    }

    /**
     * Toggles the code stored for a position: "1" or "3" becomes "4", and anything else is put
     * back from originlCountmap. A position with no entry in Countmap counts as anything else.
     */
    public void changePosition(int positon) {
        if ("1".equals(Countmap.get(positon)) || "3".equals(Countmap.get(positon))) {
            Countmap.put(positon, "4");
        } else {
            Countmap.put(positon, originlCountmap.get(positon));
        }
        // Rebinds every row, not only the one whose code changed.
        notifyDataSetChanged();
    }

    private Context context;

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_item_home, parent, false);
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
        // The handler reports the position the row was bound at. With no listener set, a tap does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }

            }
        });
        // Glide follows the lifecycle of the constructor's context and loads the cover
        // asynchronously into the recycled image view.
        Glide.with(context).load(list.get(position).getCover()).into(holder.img_content);
        holder.tv_title.setText(list.get(position).getCommodityName());
        // A price of 12.5, for example, is shown as "¥ 12.5".
        holder.tv_price.setText("¥ " + list.get(position).getPrice());


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three views once per inflated row, so each bind only sets their content.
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
