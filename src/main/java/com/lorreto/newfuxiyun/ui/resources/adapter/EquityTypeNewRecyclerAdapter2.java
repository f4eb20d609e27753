/*
 * Binds a list of EquityTypeBean rows into disabled checkboxes labelled with each title. One mode
 * flag decides which boxes look checked: off, each row mirrors its bean's own checked flag; on,
 * only the row whose position equals the stored index is checked. Calling isSelect switches the
 * mode and rebinds every row at once.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.EquityTypeBean;

import java.util.List;

/**
 * The read-only form of EquityTypeNewRecyclerAdapter: the items' checked flags are shown and can't be
 * changed; isSelect(true, i) shows item i alone as checked.
 */
public class EquityTypeNewRecyclerAdapter2 extends RecyclerView.Adapter<EquityTypeNewRecyclerAdapter2.OrderViewHolder> {
    private final Context context;
    private final List<EquityTypeBean> list;
    private boolean isSelect = false;
    /**
     * Read only while isSelect is true; an index outside 0..size-1 leaves every box unchecked in
     * that mode.
     */
    private int curentIndex;

    public EquityTypeNewRecyclerAdapter2(Context context, List<EquityTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox_text, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The layout's item_tv view is hidden so only the checkbox shows in each row.
        holder.textView.setVisibility(View.GONE);
        holder.checkBox01.setVisibility(View.VISIBLE);
        // Disabled so a tap can't toggle the box away from the state that bind sets from the bean
        // or the index.
        holder.checkBox01.setEnabled(false);
        holder.checkBox01.setText(list.get(position).getTitle());
        holder.checkBox01.setChecked(isSelect ? position == curentIndex : list.get(position).getChecked());
    }

    public void isSelect(Boolean b, int curentIndex) {
        isSelect = b;
        this.curentIndex = curentIndex;
        // Every row is rebound because a mode change can alter the checked state of any of them.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox textView, checkBox01;

        OrderViewHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.item_tv);
            checkBox01 = view.findViewById(R.id.checkBox01);
        }
    }
}
