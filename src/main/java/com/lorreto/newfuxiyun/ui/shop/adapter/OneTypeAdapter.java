/*
 * Shows a list of strings as a menu with one highlighted row. The highlighted row,
 * selectedPosition, gets the title colour and a visible indicator view, and every other row is
 * greyed with the indicator gone. Taps are only reported to OnItemClickListener. The adapter never
 * changes selectedPosition itself, so the caller must set it and refresh the rows for the
 * highlight to move.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;

import java.util.List;

public class OneTypeAdapter extends RecyclerView.Adapter<OneTypeAdapter.OneTypeHolder> {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first row is highlighted. A value outside the list highlights no row.
     */
    public int selectedPosition = 0;

    public OneTypeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public OneTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_left, parent, false);
        OneTypeHolder Holder = new OneTypeHolder(view);
        return Holder;
    }

    @Override
    public void onBindViewHolder(OneTypeHolder holder, int position) {
        holder.tv1.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    // Passes the position captured at this bind.
                    onItemClickListener.onItemClickListener(view,position);
                }
            }
        });
        // Both branches reset colour and indicator, so a recycled holder never keeps another row's
        // highlight.
        if (position == selectedPosition) {
            // Context.getColor(int) needs API level 23 or higher.
            holder.tv1.setTextColor(context.getColor(R.color.title_color));
            holder.view1.setVisibility(View.VISIBLE);
        } else {
            holder.tv1.setTextColor(context.getColor(R.color.read_menu_bg_black));
            holder.view1.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list reference is final, but its contents can still change elsewhere. The caller
        // must then notify the adapter.
        return list.size();
    }


    public static class OneTypeHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        View view1;

        public OneTypeHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            view1 = itemView.findViewById(R.id.view1);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row view and its bound position. Moving the highlight is left to the
         * implementer.
         */
        void onItemClickListener(View v, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
