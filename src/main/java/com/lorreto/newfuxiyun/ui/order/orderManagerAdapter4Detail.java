/*
 * Shows order rows for a detail screen with a toggleable delete mode in which each row gets a
 * checkbox. showDeleteView flips the mode, reports it to onDelateViewObserve and rebinds so
 * checkbox visibility follows isShowDelateView. Ticked rows are kept in a position-keyed map, and
 * checkbox changes, AllCheck and AllCheckRemove refresh the integers list through onDataChange and
 * pass it to CheckObserve. removeView deletes a row and renumbers the remaining selection to match
 * the shifted positions.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class orderManagerAdapter4Detail extends RecyclerView.Adapter<orderManagerAdapter4Detail.OrderViewHolder> {
    private Context context;
    private List<OrderManagerBean.DetailBean> orderManagerBeans;
    private OnItemClick itemClick;
    private orderManagerAdapter4Detail.CheckObserve observe;//勾选观察
    /**
     * Cleared and refilled on each selection update; getIntegers returns this same instance.
     */
    private List<Integer> integers = new ArrayList<>();
    /**
     * Selected positions. Values are always true, only the keys are used, and removeView keeps
     * them aligned with the list.
     */
    private Map<Integer, Boolean> map;

    orderManagerAdapter4Detail(Context context, List<OrderManagerBean.DetailBean> orderManagerBeans) {
        map = new HashMap<>();
        this.context = context;
        this.orderManagerBeans = orderManagerBeans;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_content_order4detail, parent, false);
        return new OrderViewHolder(itemView);
    }

    void setOnItemClick(orderManagerAdapter4Detail.OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    void setDataobserve(orderManagerAdapter4Detail.CheckObserve checkObserve) {
        this.observe = checkObserve;
    }

    public List<Integer> getIntegers() {
        return integers;
    }

    /**
     * Rebuilds integers from the map keys in HashMap order and returns how many rows are ticked.
     */
    int getCheckSize() {
        integers.clear();
        for (Map.Entry<Integer, Boolean> integerBooleanEntry : map.entrySet()) {
            integers.add(integerBooleanEntry.getKey());
        }
        return integers.size();
    }

    /**
     * Selects rows whose type is "2"; for example, types [2,1,2] select 0 and 2, even though
     * checkboxes are visible only in delete mode.
     */
    void AllCheck() {
        map.clear();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            if (orderManagerBeans.get(i).getType().equals("2")) {
                map.put(i, true);
            }
        }
        onDataChange();
        notifyDataSetChanged();
    }

    void AllCheckRemove() {
        map.clear();
        onDataChange();
        notifyDataSetChanged();
    }

    /**
     * showDeleteView always sets these two together, so they hold the same value.
     */
    boolean isShow;
    boolean isShowDelateView;
    private onDelateViewObserve viewObserve;

    public void setOnDelateViewObserve(onDelateViewObserve onDelateViewObserve) {
        this.viewObserve = onDelateViewObserve;
    }

    interface onDelateViewObserve {
        void onChange(boolean isShow);
    }

    /**
     * Each call flips delete mode. The selection map is left untouched, so earlier ticks reappear
     * when the mode is turned back on.
     */
    void showDeleteView() {
        if (!isShow) {
            isShowDelateView = true;
            isShow = true;
        } else {
            isShowDelateView = false;
            isShow = false;
        }
        if (viewObserve != null) {
            viewObserve.onChange(isShowDelateView);
        }
        notifyDataSetChanged();
    }
    /**
     * Positions after the removed row move down by one, so the keys are renumbered: with {1,3,5}
     * ticked, removing 3 drops key 3 and gives {1,4}.
     */
    public void removeView(int position){
        orderManagerBeans.remove(position);
        // Must run before the shift; otherwise the removed row's key would survive unchanged and
        // mark the row that moved into its place.
        map.remove(position);
        Map<Integer, Boolean> shifted = new HashMap<>();
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            int key = entry.getKey();
            shifted.put(key > position ? key - 1 : key, entry.getValue());
        }
        // The map is replaced as a whole because keys cannot be renamed while iterating over it.
        map = shifted;
        notifyDataSetChanged();
    }
    private void onDataChange() {
        getCheckSize();
        if (observe != null) {
            observe.OnChange(integers);
        }
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final int temPosition = position;
        // Every row is clickable here, whatever its type.
        holder.itemView.setOnClickListener(v -> {
            if (itemClick!=null){
                itemClick.OnClick(v,position);
            }
        });
        // The listener is swapped before setChecked, so a recycled holder never writes its old
        // position. A state change from setChecked re-applies the map's own value and notifies the
        // observer.
        holder.item_content_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.i("TTTA","item_content_checkbox:"+isChecked);
            if (isChecked) {
                map.put(temPosition, true);
            } else {
                map.remove(temPosition);
            }
            onDataChange();
        });
        if (map != null && map.containsKey(temPosition)) {
            holder.item_content_checkbox.setChecked(true);
        } else {
            holder.item_content_checkbox.setChecked(false);
        }

        holder.company.setText(orderManagerBeans.get(position).getCompany());
        holder.name.setText(orderManagerBeans.get(position).getName());
        holder.time.setText(orderManagerBeans.get(position).getTime());
        holder.id.setText(orderManagerBeans.get(position).getId());
        holder.money.setText("￥ " + orderManagerBeans.get(position).getMoney());
        // Checkbox visibility follows delete mode rather than the row type, and the type badge is
        // always hidden.
        if (isShowDelateView) {
            holder.item_content_checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.item_content_checkbox.setVisibility(View.GONE);
        }
        holder.type.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return orderManagerBeans.size();
    }

    /**
     * Looks up the row's child views once per inflated layout.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        private TextView name, time, company, id, money, type;
        private CheckBox item_content_checkbox;


        OrderViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            company = itemView.findViewById(R.id.company);
            id = itemView.findViewById(R.id.id);
            money = itemView.findViewById(R.id.money);
            type = itemView.findViewById(R.id.type);
            item_content_checkbox = itemView.findViewById(R.id.item_content_checkbox);

        }
    }

    interface OnItemClick {
        void OnClick(View view, int position);
    }

    interface CheckObserve {
        void OnChange(List<Integer> integers);
    }
}
