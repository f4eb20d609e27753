/*
 * Shows each EquityTypeBean as a checkbox row whose text is the bean's title and whose checked
 * state comes from the bean's flag. A tap does not change any flag here. It is reported with the
 * row position through OnItemClick, and a row changes only when it is bound again. isSelect only
 * records an index and does not refresh the list.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.EquityTypeBean;

import java.util.ArrayList;
import java.util.List;

public class EntitlementHaveRecyclerAdapter extends RecyclerView.Adapter<EntitlementHaveRecyclerAdapter.OrderViewHolder> {
    private Context context;
    private List<EquityTypeBean> list;
    public OnItemClick itemClick;
    /**
     * Declared without an initial value, so it stays null unless assigned elsewhere.
     */
    ArrayList<String> mEquityTypeMap;
    int curentIndex;



    public EntitlementHaveRecyclerAdapter(Context context, List<EquityTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkbox_text, parent, false);
        return new EntitlementHaveRecyclerAdapter.OrderViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull EntitlementHaveRecyclerAdapter.OrderViewHolder holder, int position) {

        // The layout's item_tv view is hidden on every bind, so only checkBox01 is visible.
        holder.textView.setVisibility(View.GONE);
        holder.checkBox01.setVisibility(View.VISIBLE);

        //赋值
        holder.checkBox01.setText(list.get(position).getTitle());
        holder.checkBox01.setChecked(list.get(position).getChecked());

        if (curentIndex == position) {
            if (list.get(position).getChecked()) {
                holder.checkBox01.setChecked(true);
                list.get(position).setChecked(true);
            } else {
                holder.checkBox01.setChecked(false);
                list.get(position).setChecked(false);
            }
        } else {
            holder.checkBox01.setChecked(list.get(position).getChecked());
        }

        //添加监听器
        if (itemClick != null) {
            // The click listener is attached only if itemClick is already set when the row binds,
            // so setOnItemClick must be called before the rows are shown or the rows must be bound
            // again. The position passed is the one captured when the row was bound.
            holder.checkBox01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.OnClick(v, position);
                }
            });
        }

    }

    /**
     * Stores the index without calling any notify method, so it affects rows only on their next
     * bind. Before any call the index is 0.
     */
    public void isSelect(int curentIndex) {
        this.curentIndex = curentIndex;


    }

    public void setOnItemClick(OnItemClick listener) {
        this.itemClick = listener;
    }

    //监听回调
    public interface OnItemClick {

        void OnClick(View v, int position);

    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the owner must notify the adapter after adding or
        // removing beans.
        return list.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {


        //选项
        private CheckBox textView, checkBox01;

        public OrderViewHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.item_tv);
            checkBox01 = view.findViewById(R.id.checkBox01);
        }
    }

}
