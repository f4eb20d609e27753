/*
 * Shows a list of strings as checkboxes in a RecyclerView. At most one row is checked at a time.
 * checkedPosition holds the selected index, and -1 means no row is selected. Each bind colours the
 * row from checkedPosition and attaches a listener. When the user checks a row, the listener makes
 * it the only selection and calls the item-click callback. When the user unchecks it, the listener
 * drops the selection and calls the clear callback. In both cases every row is then redrawn.
 * Callers can preselect a row through the three-argument constructor or setCheckedPosition.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRecyclerAdapter extends RecyclerView.Adapter<OrderRecyclerAdapter.OrderViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Each row is drawn checked only if its index equals this value, so -1 matches no row.
     */
    private int checkedPosition = -1;
    /**
     * Keys are checked row indexes. The reset and last-removal paths leave the single key -1, so
     * the size check in the listener sees an empty map only right after a remove.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * True only while onBindViewHolder sets the checkbox state, so the listener skips those
     * programmatic changes.
     */
    private boolean onBind;
    public OnClearClick onClearClick;

    public void setOnClearClick(OnClearClick onClearClick) {
        this.onClearClick = onClearClick;
    }

    public interface OnClearClick{ public void OnClear(View view, int position);}
    public OrderRecyclerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * The position argument is one-based: a value of 3 checks row index 2. A value of 0 or less
     * leaves no row checked.
     */
    public OrderRecyclerAdapter(Context context, List<String> list,int position) {
        this.context = context;
        this.list = list;
        if(position>0){
            this.checkedPosition = position-1;
            map.put(checkedPosition,true);
        }
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //布局转换
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox_text, parent, false);
        return new OrderViewHolder(view);
    }

    /**
     * Replaces any earlier selection and rebinds every row. There is no range check, so an index
     * outside the list simply matches no row.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        map.clear();
        map.put(checkedPosition,true);
        Log.e("containsKey", "checkedPosition: " + this.checkedPosition);;
        notifyDataSetChanged();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Clears the selection; after this the map holds only the key -1.
     */
    public void resetCheckedPosition(){
        this.checkedPosition = -1;
        map.clear();
        map.put(checkedPosition,true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.textView.setText(list.get(position));
        // The listener is attached before the setChecked calls below, so those bind-time calls
        // also reach it. onBind makes the listener ignore them while RecyclerView is still
        // binding.
        holder.textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (onBind) return;
                // Checking a row discards every other mark, so the later rebind unchecks whichever
                // row was checked before.
                if (isChecked) {
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                    if (itemClick != null) itemClick.OnClick(compoundButton, position);
                }else {
                    map.remove(position);
                    // If the removed row was the only entry, the selection falls back to -1,
                    // meaning none.
                    if (map.size()==0){
                        checkedPosition = -1;
                        map.put(checkedPosition,true);
                    }
                    if (onClearClick != null) onClearClick.OnClear(compoundButton, position);
                }
                // The early return above means onBind is false here, so every user toggle redraws
                // the list.
                if (!onBind){ notifyDataSetChanged();}
            }
        });


        // From here to the reset below, setChecked also calls the listener attached above, which
        // the flag silences.
        onBind = true;
        if (checkedPosition == position) {
            holder.textView.setChecked(true);
            holder.textView.setTextColor(context.getResources().getColor(R.color.title_color));
        } else {
            holder.textView.setChecked(false);
            holder.textView.setTextColor(context.getResources().getColor(R.color.gray));
        }
        onBind = false;
    }

    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnItemClick {
        public void OnClick(View view, int i);
    }
    public OnItemClick itemClick;

    @Override
    public int getItemCount() {
        return list.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private CheckBox textView;

        public OrderViewHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.item_tv);

        }
    }
}
