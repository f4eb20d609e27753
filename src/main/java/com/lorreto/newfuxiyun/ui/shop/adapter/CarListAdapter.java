/*
 * Shows cart items with a checkbox and a preview image, and records which positions are checked in
 * Checkmap. setDatas must run before the RecyclerView asks for the item count, since it supplies
 * the list and marks every position unchecked. Checkbox changes, AllCheck and AllCheckRemove
 * update Checkmap, then pass the observer a 0/1 list from getCountList. getCheckList returns the
 * checked positions instead.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CartListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.OrderViewHolder> {

    private Context context;

    private List<CartListBean.DataBean.PageDataListBean> orderManagerBeans;
    /**
     * Reused by every call: each call clears and refills the same instance, so a list returned
     * earlier changes with it.
     */
    private List<Integer> countList = new ArrayList<>();
    private List<Integer> integers = new ArrayList<>();
    private OnItemClick itemClick;
    private CheckObserve observe;
    /**
     * Position to checked flag; a position's entry must exist before it is bound or counted.
     */
    private Map<Integer,Boolean > Checkmap = new HashMap<>();


    public CarListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Entries are added without clearing, so keys beyond a shorter new list stay but are never
     * read.
     */
    public void setDatas(List<CartListBean.DataBean.PageDataListBean> orderManagerBeans){
        this.orderManagerBeans=orderManagerBeans;
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            Checkmap.put(i,false);
        }
    }
    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_list, parent, false);
        return new OrderViewHolder(itemView);
    }


    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setDataobserve(CheckObserve itemClick) {
        this.observe = itemClick;
       }

    /**
     * Clearing first drops stale keys. The observer is told before notifyDataSetChanged rebinds
     * the checkboxes.
     */
    public void AllCheck(){
        Checkmap.clear();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            Checkmap.put(i,true);
        }
        onDataChange();
        notifyDataSetChanged();
    }

    public void AllCheckRemove(){
        Checkmap.clear();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            Checkmap.put(i,false);
        }
        onDataChange();
        notifyDataSetChanged();
    }

    public void onDataChange() {
        if (observe != null) {
            observe.OnChange(getCountList());
        }

    }

    /**
     * Gives one entry per item in list order, e.g. three items with only item 1 checked give [0,
     * 1, 0]. A missing key unboxes null and throws NullPointerException.
     */
    public List<Integer> getCountList() {
        countList.clear();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            if (Checkmap.get(i)) {
                countList.add(1);
            } else {
                countList.add(0);
            }
        }
        return countList;
    }
    /**
     * Gives the checked positions in ascending order, e.g. [1] for the example above.
     */
    public List<Integer> getCheckList() {
        integers.clear();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            if (Checkmap.get(i)) {
                integers.add(i);
            }
        }

        return integers;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {

        // The listener is replaced before setChecked, so the change that setChecked fires on a
        // recycled checkbox updates this row, not an earlier row bound to the same view; it writes
        // the same value back and notifies the observer.
        holder.item_content_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked){
                Checkmap.put(position,true);
            }else {
                Checkmap.put(position,false);
            }

            onDataChange();

        });
        holder.item_content_checkbox.setChecked(Checkmap.get(position));
        CartListBean.DataBean.PageDataListBean.ResourceMessageBean message = orderManagerBeans.get(position).getResourceMessage();
        // A null message loads a null model, which makes Glide clear the image instead of leaving
        // a recycled row's picture; otherwise the preview address is appended to a fixed base
        // path.
        Glide.with(context).load(message == null ? null : "http://media-host.example:51324/res/" + message.getPreviewAddressUrl()).into(holder.iv_icon);

    }

    @Override
    public int getItemCount() {
        return orderManagerBeans.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private CheckBox item_content_checkbox;

        OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            item_content_checkbox = itemView.findViewById(R.id.item_content_checkbox);
        }
    }

    /**
     * Receives the 0/1 list from getCountList after every checkbox or bulk change.
     */
    public interface CheckObserve {
        void OnChange(List<Integer> List);
    }

    public interface OnItemClick {
        void OnClick(View view, int pos);

    }
}
