/*
 * Shows each EquityTypeBean as a checkbox row whose text is the bean's title and whose checked
 * state comes from the bean's flag. isSelect switches on a single-select mode and rebinds all
 * rows. In that mode each bound row forces its own flag true for the chosen index and false for
 * every other. Taps are only reported with the row position through OnItemClick, and the caller
 * decides what changes.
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

public class EquityTypeNewRecyclerAdapter extends RecyclerView.Adapter<EquityTypeNewRecyclerAdapter.OrderViewHolder> {
    private Context context;
    private List<EquityTypeBean> list;
    public OnItemClick itemClick;
    ArrayList<String> mEquityTypeMap;
    int curentIndex;



    /**
     * 标识是否只选中 curentIndex 对应的一项
     */
    private Boolean isSelect = false;

    public EquityTypeNewRecyclerAdapter(Context context, List<EquityTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkbox_text, parent, false);
        return new EquityTypeNewRecyclerAdapter.OrderViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull EquityTypeNewRecyclerAdapter.OrderViewHolder holder, int position) {

        holder.textView.setVisibility(View.GONE);
        holder.checkBox01.setVisibility(View.VISIBLE);

        //赋值
        holder.checkBox01.setText(list.get(position).getTitle());
        holder.checkBox01.setChecked(list.get(position).getChecked());

        // In single-select mode each bound row overwrites its bean's flag. For example, with four
        // items and isSelect(true, 2), rows 0, 1 and 3 become unchecked and row 2 checked, in both
        // the views and the beans. Beans for rows that are never bound keep their old flags.
        if (isSelect){
            if (curentIndex == position){
                holder.checkBox01.setChecked(true);
                list.get(position).setChecked(true);
            }else{
                holder.checkBox01.setChecked(false);
                list.get(position).setChecked(false);
            }
        }

        //添加监听器
        if (itemClick != null) {
            // The listener is attached only if itemClick is set when the row binds, so
            // setOnItemClick must come before the rows are shown. The position passed is the one
            // captured when the row was bound.
            holder.checkBox01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.OnClick(v, position);
                }
            });
        }

    }

    /**
     * Sets the mode and the index, then rebinds every row through notifyDataSetChanged so the new
     * selection shows at once. Turning the mode off restores no earlier flags, and rows then show
     * whatever the beans hold, including values rewritten while the mode was on.
     */
    public void isSelect(Boolean b, int curentIndex) {
        isSelect = b;
        this.curentIndex = curentIndex;
        notifyDataSetChanged();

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
        // The list is held by reference, so its size must match what the owner last reported
        // through the notify methods.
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
