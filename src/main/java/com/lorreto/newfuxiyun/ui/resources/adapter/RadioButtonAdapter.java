/*
 * Keeps a single selected position and draws each ItemBean title as a radio button checked only at
 * that position. A tap stores the tapped position through setSelectedItem, which rebinds all rows
 * so the old choice clears, then passes the same position to the listener if one is set.
 */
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
 * One radio button per item, one of them selected; a tap selects the item and tells the listener.
 */
public class RadioButtonAdapter extends RecyclerView.Adapter<RadioButtonAdapter.ViewHolder> {
    private final List<ItemBean> list;
    /**
     * -1 means nothing is selected; any value outside 0..size-1 likewise leaves every row
     * unchecked.
     */
    private int selectedItem = -1;
    private OnItemClick itemClick;

    public RadioButtonAdapter(List<ItemBean> list) {
        this.list = list;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick listener) {
        this.itemClick = listener;
    }

    public interface OnItemClick {
        void OnClick(View view, int position);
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
        holder.radioButton.setOnClickListener(v -> {
            // Taken at tap time so the current index is used; if the row is being removed this is
            // RecyclerView.NO_POSITION (-1), which clears the selection.
            int index = holder.getAdapterPosition();
            // The selection is stored and rows rebound before the listener runs, so the adapter's
            // state is already updated when it is called.
            setSelectedItem(index);
            if (itemClick != null) {
                itemClick.OnClick(v, index);
            }
        });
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
