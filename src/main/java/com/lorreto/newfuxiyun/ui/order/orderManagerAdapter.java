/*
 * Renders order rows in a RecyclerView and tracks which rows the user has ticked. The selection
 * lives in a map keyed by adapter position. Every change, whether from a row checkbox, AllCheck or
 * AllCheckRemove, goes through onDataChange, which rebuilds the integers list from the map keys
 * and passes it to CheckObserve. Rows of type "2" show a checkbox, are the rows AllCheck selects
 * and forward clicks to OnItemClick. Callers read the selection through getIntegers or
 * getCheckSize.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.content.Context;
import android.text.TextUtils;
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

public class orderManagerAdapter extends RecyclerView.Adapter<orderManagerAdapter.OrderViewHolder> {
    private Context context;
    private List<OrderManagerBean.DetailBean> orderManagerBeans;
    private OnItemClick itemClick;
    private CheckObserve observe;//勾选观察
    /**
     * Reused output list that getCheckSize clears and refills; getIntegers hands out this same
     * instance, so its contents change on the next selection update.
     */
    private List<Integer> integers =new ArrayList<>();
    /**
     * Selected positions. Only the keys matter: values are always true, and unticked rows are
     * removed rather than stored as false.
     */
    private Map<Integer,Boolean> map;
    orderManagerAdapter( Context context,List<OrderManagerBean.DetailBean> orderManagerBeans) {
        map=new HashMap<>();
        this.context=context;
        this.orderManagerBeans =orderManagerBeans;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_content_order, parent, false);
        return new OrderViewHolder(itemView);
    }

    void   setOnItemClick(OnItemClick itemClick){
      this.  itemClick=itemClick;
    }
    void  setDataobserve(CheckObserve checkObserve){
        this.observe=checkObserve;
    }
    public List<Integer> getIntegers() {
        return integers;
    }

    /**
     * Copies the map keys into integers and returns their count. HashMap iteration has no defined
     * order, so the list is not sorted by position.
     */
    int getCheckSize(){
        integers.clear();
        for (Map.Entry<Integer,Boolean> integerBooleanEntry : map.entrySet()){
            integers.add(integerBooleanEntry.getKey());
        }
        return integers.size();
    }
    /**
     * Replaces the selection with every row whose type is "2"; for example, types [1,2,3,2] select
     * positions 0 and 3. The null-tolerant equals skips rows without a type.
     */
    void AllCheck(){
        map.clear();
        for (int i=0;i<orderManagerBeans.size();i++){
            if ("2".equals(orderManagerBeans.get(i).getType())){
                map.put(i,true);
            }
        }
        // The observer is told first, then the rows rebind so their checkboxes match the map.
        onDataChange();
        notifyDataSetChanged();
    }
    void AllCheckRemove(){
        map.clear();
        onDataChange();
        notifyDataSetChanged();
    }
    private void  onDataChange(){
        getCheckSize();
        if (observe!=null){
            observe.OnChange(integers);
        }
    }
    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final int temPosition =position;
         // The listener is replaced before setChecked below, so a recycled holder's previous
         // listener cannot write its old position into the map. If setChecked changes the box, it
         // fires this listener with the state already in the map, which leaves the map as it was
         // but notifies the observer again.
         holder. item_content_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked){
                map.put(temPosition,true);
            }else {
                map.remove(temPosition);
            }
             onDataChange();
        });
         if (map!=null&&map.containsKey(temPosition)){
             holder.item_content_checkbox.setChecked(true);
         }else {
             holder.  item_content_checkbox.setChecked(false);
         }
        holder.company.setText(orderManagerBeans.get(position).getCompany());
        holder.name.setText(orderManagerBeans.get(position).getName());
        holder.time.setText(orderManagerBeans.get(position).getTime());
        holder.id.setText(orderManagerBeans.get(position).getId());
        holder.money.setText("￥ "+orderManagerBeans.get(position).getMoney());
        //1：已支付,2：未结算,3：结算未支付
        if (!TextUtils.isEmpty(orderManagerBeans.get(position).getType())){
            holder.type.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            switch (orderManagerBeans.get(position).getType()){
                case "1":
                    holder.type.setText("已支付");
                    holder.type.setBackgroundResource(R.drawable.item_type_1);
                    holder.type. setTextColor(context.getResources().getColor(R.color.text_green));
                    holder. item_content_checkbox.setVisibility(View.GONE);
                    break;
                case "2":
                    holder.type.setText("未结算");
                    holder.type.setBackgroundResource(R.drawable.item_type_2);
                    holder.type. setTextColor(context.getResources().getColor(R.color.text_red));
                    holder.    item_content_checkbox.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(v -> {
                        if (itemClick!=null){
                            itemClick.OnClick(v,temPosition);
                        }
                    });
                    break;
                case "3":
                    holder.type.setText("已结算未支付");
                    holder.type.setBackgroundResource(R.drawable.item_type_3);
                    holder.type.setTextColor(context.getResources().getColor(R.color.text_blue));
                    holder. item_content_checkbox.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }else {
            // Rows with no type hide both the badge and the checkbox but stay clickable.
            holder.type.setVisibility(View.GONE);
            holder.item_content_checkbox.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (itemClick!=null){
                    itemClick.OnClick(v,temPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return orderManagerBeans.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        private TextView name,time,company,id,money,type;
        private CheckBox item_content_checkbox;


        OrderViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            time=itemView.findViewById(R.id.time);
            company=itemView.findViewById(R.id.company);
            id=itemView.findViewById(R.id.id);
            money=itemView.findViewById(R.id.money);
            type=itemView.findViewById(R.id.type);
            item_content_checkbox=itemView.findViewById(R.id.item_content_checkbox);

        }
    }
    /**
     * Receives the clicked view and the position captured when the row was bound.
     */
    interface OnItemClick{
        void OnClick(View view, int position);
    }
    /**
     * Receives the shared integers list after each selection change.
     */
    interface  CheckObserve{
        void OnChange(List<Integer> integers);
    }
}
