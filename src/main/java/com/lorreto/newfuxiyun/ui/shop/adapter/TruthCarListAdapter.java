/*
 * Drives a shopping-cart list in which each row has a checkbox, a quantity with plus and minus
 * buttons, a price, a name and spec text. Two maps keyed by row position hold the state: Checkmap
 * for selection and Countmap for the quantity as text, both seeded by setDatas. Each checkbox or
 * quantity change, and each select-all or clear-all call, pushes a new per-row quantity list to
 * the registered CheckObserve, with zero for unchecked rows. Rows with empty spec ids are shown as
 * unavailable, and their rebuy button is routed to OnItemClick.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopCarBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TruthCarListAdapter extends RecyclerView.Adapter<TruthCarListAdapter.OrderViewHolder> {

    private List<ShopCarBean.DataBean.PageDataListBean> orderManagerBeans;
    private Context context;
    private OnItemClick itemClick;
    private CheckObserve observe;
    /**
     * getCountList clears and refills this same list on every call. A list returned earlier
     * therefore changes when the method is called again.
     */
    private List<Integer> countList = new ArrayList<>();
    /**
     * getCheckList reuses this list the same way, clearing and refilling it on each call.
     */
    private List<Integer> integers = new ArrayList<>();
    /**
     * Needs an entry for every position, because getCountList, getCheckList and onBindViewHolder
     * unbox its value directly.
     */
    private Map<Integer, Boolean> Checkmap = new HashMap<>();
    private Map<Integer, String> Countmap = new HashMap<>();

    public TruthCarListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Seeds both maps for indices 0 to size-1, with the quantity from getNum as text and every row
     * unchecked. For example, nums 2 and 5 give Countmap {0:"2", 1:"5"}. It does not notify, so
     * the caller must refresh the adapter.
     */
    public void setDatas(List<ShopCarBean.DataBean.PageDataListBean> orderManagerBeans) {
        this.orderManagerBeans = orderManagerBeans;
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            Countmap.put(i, orderManagerBeans.get(i).getNum() + "");
            Checkmap.put(i, false);
        }

    }


    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truthcar_list2, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(view1);
        return orderViewHolder;
    }

    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;

    }

    public void setDataobserve(CheckObserve observe) {
        this.observe = observe;

    }

    /**
     * Builds one entry per row: the parsed quantity if the row is checked, otherwise 0. For
     * example, with Countmap {0:"2", 1:"5"} and only row 1 checked, the result is [0, 5].
     */
    public List<Integer> getCountList() {
        countList.clear();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            if (Checkmap.get(i)) {
                countList.add(Integer.parseInt(Countmap.get(i)));

            } else {
                countList.add(0);
            }
        }
        return countList;
    }

    /**
     * Clearing first drops entries for positions beyond the current list. The observer is told
     * before the rows are rebound. This also checks rows whose checkbox was made unclickable,
     * since only a tap is blocked.
     */
    public void AllCheck() {
        Checkmap.clear();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            Checkmap.put(i, true);
        }
        onDataChange();
        notifyDataSetChanged();
    }

    /**
     * Same order as AllCheck, so the observer receives all zeros.
     */
    public void AllCheckRemove() {
        Checkmap.clear();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            Checkmap.put(i, false);
        }
        onDataChange();
        notifyDataSetChanged();
    }

    /**
     * Does nothing until setDataobserve has been called. Otherwise it rebuilds the quantity list
     * in full on each call.
     */
    public void onDataChange() {
        if (observe != null) {
            observe.OnChange(getCountList());
        }
    }

    /**
     * Returns the indices of checked rows in ascending order, for example [1] when only the second
     * row is checked.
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

    /**
     * Returns the adapter's own map, so edits made by the caller change what rows and getCountList
     * show.
     */
    public Map<Integer, String> getCountmap() {
        return Countmap;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The listener is replaced before setChecked because setChecked fires the listener when
        // the state changes on a recycled row. Replacing it first makes that callback write to
        // this position instead of the position the row was last bound to.
        holder.item_content_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                Checkmap.put(position, true);

            } else {
                Checkmap.put(position, false);
            }
            onDataChange();
        });
        holder.item_content_checkbox.setChecked(Checkmap.get(position));
        if (Countmap != null) {
            // Only positions with a stored quantity overwrite the picker text.
            if (Countmap.containsKey(position)) {
                holder.numberPicker.setText(Countmap.get(position));
            }

        }
        holder.tv_price.setText("￥ " + orderManagerBeans.get(position).getPrice());
        holder.tv1.setText(orderManagerBeans.get(position).getCommodityName());
        // An empty or null spec id marks the item as no longer available. The label says so, the
        // rebuy button appears and taps on the checkbox are ignored.
        if (TextUtils.isEmpty(orderManagerBeans.get(position).getSpecsIds())) {
            holder.tv2.setText("商品已失效");
            holder.tv_rebuy.setVisibility(View.VISIBLE);
            holder.item_content_checkbox.setClickable(false);
        } else {
            holder.tv_rebuy.setVisibility(View.GONE);
            holder.tv2.setText(orderManagerBeans.get(position).getSpecsContents());
            holder.item_content_checkbox.setClickable(true);
        }
        holder.tv_rebuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null)
                    itemClick.OnClick(holder.tv_rebuy, position);
            }
        });
        Glide.with(context)
                .load(orderManagerBeans.get(position).getCommodityImage())
                .into(holder.iv_icon);
        holder.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to the shown number and copies the new text into Countmap, then
                // notifies the observer. For example, "2" becomes "3". parseInt throws if the text
                // is not a whole number.
                holder.numberPicker.setText((Integer.parseInt(holder.numberPicker.getText().toString()) + 1) + "");
                Countmap.put(position, holder.numberPicker.getText().toString());
                onDataChange();
            }
        });

        holder.decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the quantity at 1 or more. "2" becomes "1", while "1" returns with no
                // change and no notification.
                if (Integer.parseInt(holder.numberPicker.getText().toString()) <= 1) {
                    return;
                }
                holder.numberPicker.setText((Integer.parseInt(holder.numberPicker.getText().toString()) - 1) + "");
                Countmap.put(position, holder.numberPicker.getText().toString());
                onDataChange();
            }
        });

    }

    @Override
    public int getItemCount() {
        return orderManagerBeans.size();
    }


    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv1;
        private TextView tv_rebuy;
        private TextView tv2;
        private TextView tv_price;
        private TextView numberPicker;
        private TextView decreaseButton;
        private TextView increaseButton;
        private CheckBox item_content_checkbox;


        OrderViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv1 = itemView.findViewById(R.id.tv1);
            tv_rebuy = itemView.findViewById(R.id.tv_rebuy);
            tv2 = itemView.findViewById(R.id.tv2);
            tv_price = itemView.findViewById(R.id.tv_price);
            numberPicker = itemView.findViewById(R.id.numberPicker);
            decreaseButton = itemView.findViewById(R.id.decreaseButton);
            increaseButton = itemView.findViewById(R.id.increaseButton);
            item_content_checkbox = itemView.findViewById(R.id.item_content_checkbox);
        }

    }

    public interface OnItemClick {
        void OnClick(View view, int position);
    }

    /**
     * Receives the list built by getCountList, with one entry per row in position order.
     */
    public interface CheckObserve {
        void OnChange(List<Integer> countList);

    }


}
