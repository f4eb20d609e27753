/*
 * Shows category names as single-selection text rows, with the row at currentIndex in the main
 * text colour and every other row grey. A tap first notifies the listener with the position, then
 * moves currentIndex there and redraws every row so the highlight follows.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ClassifyItemBean;

import java.util.List;

public class ClassifyRecyclerAdapter extends RecyclerView.Adapter<ClassifyRecyclerAdapter.OrderViewHolder> {
    private Context context;
    private List<ClassifyItemBean> list;
    /**
     * Starts at 0, so the first row appears selected before any tap.
     */
    private int currentIndex = 0;

    public ClassifyRecyclerAdapter(Context context, List<ClassifyItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        holder.textView.setText(list.get(position).getName());
        if (currentIndex == position) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.text_color));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.txt_gray));
        }
        // The handler is attached only if a listener is already set when the row binds, so
        // setOnItemClick must be called before rows are bound for taps to work.
        if (itemClick != null) {
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before currentIndex moves, so during the callback the old
                    // row is still the highlighted one.
                    itemClick.OnClick(v, position);
                    currentIndex = position;
                    Log.e("currentIndex", "onClick: " + currentIndex);
                    // A full redraw is used because both the previously highlighted row and the
                    // new one change colour.
                    notifyDataSetChanged();
                }
            });
        }
    }

    //定义点击接口
    public interface OnItemClick {
        void OnClick(View view, int position);
    }

    public OnItemClick itemClick;

    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since size() is called on it.
        return list.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_spinner);
        }
    }
}
