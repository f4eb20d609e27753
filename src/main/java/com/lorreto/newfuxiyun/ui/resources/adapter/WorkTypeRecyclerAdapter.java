/*
 * Lists each WorkTypeBean.DataBean's work name in the single text view of item_spinner_text and
 * forwards taps on that text to the listener with the row's position at tap time. The listener can
 * be set or replaced at any time; because the click handler reads the field when tapped, a new one
 * applies without rebinding.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.WorkTypeBean;

import java.util.List;

/**
 * The work types of the resource form's picker, one text row each; a tap reports the position.
 */
public class WorkTypeRecyclerAdapter extends RecyclerView.Adapter<WorkTypeRecyclerAdapter.OrderViewHolder> {
    private final Context context;
    private final List<WorkTypeBean.DataBean> list;
    private OnItemClick itemClick;

    public WorkTypeRecyclerAdapter(Context context, List<WorkTypeBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClick {
        void OnClick(View view, int position);
    }

    public void setOnItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.textView.setText(list.get(position).getWorkName());
        // The color is set on every bind so each recycled view shows the same text color whatever
        // the layout default is.
        holder.textView.setTextColor(context.getResources().getColor(R.color.text_color));
        holder.textView.setOnClickListener(v -> {
            // Taps before a listener is set are ignored.
            if (itemClick != null) {
                itemClick.OnClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        OrderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_spinner);
        }
    }
}
