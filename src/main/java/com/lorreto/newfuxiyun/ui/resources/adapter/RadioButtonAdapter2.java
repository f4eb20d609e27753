package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ItemBean;

import java.util.List;

/**
 * The read-only form of RadioButtonAdapter: shows which item is selected; taps change nothing.
 */
public class RadioButtonAdapter2 extends RecyclerView.Adapter<RadioButtonAdapter2.ViewHolder> {
    private final List<ItemBean> list;
    private int selectedItem = -1;

    public RadioButtonAdapter2(List<ItemBean> list) {
        this.list = list;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_button, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.radioButton.setText(list.get(position).title);
        holder.radioButton.setChecked(position == selectedItem);
        holder.radioButton.setEnabled(false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton radioButton;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.item_rb);
        }
    }
}
