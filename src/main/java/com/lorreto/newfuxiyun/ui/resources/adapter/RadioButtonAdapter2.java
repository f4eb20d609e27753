package com.lorreto.newfuxiyun.ui.resources.adapter;

import androidx.annotation.NonNull;

import com.lorreto.newfuxiyun.bean.ItemBean;

import java.util.List;

/**
 * The read-only form of RadioButtonAdapter: shows which item is selected; taps change nothing.
 */
public class RadioButtonAdapter2 extends RadioButtonAdapter {
    public RadioButtonAdapter2(List<ItemBean> list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.radioButton.setOnClickListener(null);
        holder.radioButton.setEnabled(false);
    }
}
