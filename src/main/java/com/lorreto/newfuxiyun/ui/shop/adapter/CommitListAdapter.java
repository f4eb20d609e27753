/*
 * Lists goods for an order about to be committed, showing cover, title, spec text, price and a "×
 * n" count per row. setDatas stores the list and copies each item's goodCount into Countmap as a
 * string keyed by position. getCountList parses those strings back into ints in item order.
 * setDatas must run before the adapter is shown because getItemCount reads the list.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.bean.commitBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommitListAdapter extends RecyclerView.Adapter<CommitListAdapter.OrderViewHolder> {

    private Context context;

    private List<commitBean> orderManagerBeans;
    /**
     * Reused by every getCountList call, which clears and refills this same instance.
     */
    private List<Integer> countList = new ArrayList<>();
    private List<Integer> integers = new ArrayList<>();
    private OnItemClick itemClick;
    private CheckObserve observe;
    /**
     * Position to count text, e.g. a goodCount of 3 is stored as "3" and shown as "× 3".
     */
    private Map<Integer, String> Countmap = new HashMap<>();


    public CommitListAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<commitBean> orderManagerBeans) {
        this.orderManagerBeans = orderManagerBeans;
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            Countmap.put(i, String.valueOf(orderManagerBeans.get(i).getGoodCount()));
        }
    }

    /**
     * Parses each stored count in item order, e.g. "2" and "1" give [2, 1]. A missing key makes
     * Integer.parseInt fail on null.
     */
    public List<Integer> getCountList() {
        countList.clear();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            countList.add(Integer.parseInt(Countmap.get(i)));

        }
        return countList;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_commit_list, parent, false);
        return new OrderViewHolder(itemView);
    }


    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setDataobserve(CheckObserve itemClick) {
        this.observe = itemClick;
    }


    private void onDataChange() {
        if (observe != null) {
            observe.OnChange(getCountList());
        }

    }


    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // Rows without a count entry keep whatever count text the view already had.
        if (Countmap != null && Countmap.containsKey(position)) {
            holder.numberPicker.setText("× " + Countmap.get(position));
        }


        holder.tv1.setText(orderManagerBeans.get(position).getGoodTitle());
        holder.tv2.setText(orderManagerBeans.get(position).getSpecificationDesc());
        // The price is shown after a yuan sign and a space, as returned by the item.
        holder.tv_price.setText("￥ " + orderManagerBeans.get(position).getCurrentPrice());

        Glide.with(context).load(orderManagerBeans.get(position).getGoodCover()).into(holder.iv_icon);

    }

    @Override
    public int getItemCount() {
        return orderManagerBeans.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv1;
        private TextView tv2;
        private TextView tv_price;
        private TextView numberPicker;

        OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv_price = itemView.findViewById(R.id.tv_price);
            numberPicker = itemView.findViewById(R.id.numberPicker);
        }
    }

    /**
     * Receives the counts list built by getCountList.
     */
    public interface CheckObserve {
        void OnChange(List<Integer> List);
    }

    public interface OnItemClick {
        void OnClick(View view, int pos);

    }
}
