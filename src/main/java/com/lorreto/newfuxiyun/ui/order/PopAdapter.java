/*
 * Binds strings to checkbox rows for a popup list. The highlighted row is fixed by the index given
 * to the constructor: the bind step checks and colours only that row. Taps are passed to the
 * item-click callback with the row index. The checkedPosition and map fields are set by
 * setCheckedPosition and resetCheckedPosition, which also force a full rebind. The highlight still
 * follows the constructor index.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.OrderViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Starts at 1 and is returned unchanged by getCheckedPosition until a setter runs.
     */
    private int checkedPosition = 1;
    private Map<Integer, Boolean> map = new HashMap<>();
    private boolean onBind;
    /**
     * Index of the highlighted row. Nothing shown here changes it after construction.
     */
    private int position;

    public PopAdapter(Context context, List<String> list, int position) {
        this.context = context;
        this.list = list;
        this.position = position;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //布局转换
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_text, parent, false);
        return new OrderViewHolder(view);
    }

    /**
     * Unlike the other adapter, this adds to the map without clearing it first.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        map.put(checkedPosition,true);
        Log.e("containsKey", "checkedPosition: " + this.checkedPosition);;
        notifyDataSetChanged();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void resetCheckedPosition(){
        this.checkedPosition = -1;
        map.clear();
        map.put(checkedPosition,true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.textView.setText(list.get(position));

        onBind = true;
        // The highlight compares against the constructor index, not checkedPosition. For example,
        // with 2 passed in, only row 2 is drawn checked and coloured title_color.
        if (this.position == position) {
            holder.textView.setChecked(true);
            holder.textView.setTextColor(context.getResources().getColor(R.color.title_color));
        } else {
            holder.textView.setChecked(false);
            holder.textView.setTextColor(context.getResources().getColor(R.color.gray));
        }
        onBind = false;

        // The click listener is attached only if a callback was registered before this row was
        // bound. Rows bound earlier get no listener until they are rebound.
        if (itemClick!=null){
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the index captured when the row was bound.
                    itemClick.OnClick(view,position);
                }
            });
        }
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
