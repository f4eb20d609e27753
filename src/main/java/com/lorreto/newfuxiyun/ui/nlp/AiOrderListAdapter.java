/*
 * Shows AI packages as a list with one item per entry of the given list. Each item shows a
 * background chosen by package type, the package name, the price in yuan, and a mark if it is the
 * selected item. current holds the selected position and changes only through changeSelected. A
 * tap refreshes the list and reports the position to the one registered listener, which
 * AIOrderActivity uses to call changeSelected and record the choice.
 */
package com.lorreto.newfuxiyun.ui.nlp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.AIPackageBean;

import java.util.List;

public class AiOrderListAdapter extends RecyclerView.Adapter<AiOrderListAdapter.ViewHolder> {
    private List<AIPackageBean.DataBean> itemList;
    private Context context;
    /**
     * It defaults to 0, so the first item is marked before any tap, which matches the activity's
     * default pick of entry 0.
     */
    int current;
    private onItemClickListener clickListener;

    public AiOrderListAdapter(Context context, List<AIPackageBean.DataBean> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ai_order_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AiOrderListAdapter.ViewHolder holder, final int position) {
        AIPackageBean.DataBean data = itemList.get(position);
        // The padding values are in pixels, so the spacing looks different on screens of different
        // density.
        holder.crushView.setPadding(0, 60, 60, 20);
        // Types 1, 2 and 4 each get their own background image; any other type leaves the
        // background as it was.
        if (data.getPackageType().equals("1")) {
            holder.ai_order_item_bg.setBackgroundResource(R.mipmap.ai_order_month);
        } else if (data.getPackageType().equals("2")) {
            holder.ai_order_item_bg.setBackgroundResource(R.mipmap.ai_order_season);
        } else if (data.getPackageType().equals("4")) {
            holder.ai_order_item_bg.setBackgroundResource(R.mipmap.ai_order_year);
        }

        if (current == position) {
            Log.e("onBindItemHolder", "if==========");
            holder.ai_order_status.setVisibility(View.VISIBLE);
        } else {
            Log.e("onBindItemHolder", "else==========");
            holder.ai_order_status.setVisibility(View.GONE);
        }

        holder.ai_order_time.setText(data.getPackageName());
        // The money is turned into text, parsed back as a double and divided by 100, so 990 shows
        // as 9.9元 and 1000 shows as 10.0元.
        holder.ai_order_price.setText(Double.parseDouble("" + data.getPackageMoney()) / 100.0 + "元");


        // A new listener is set on every bind, and it captures the position of that bind.
        holder.crushView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View crushView;
        LinearLayout ai_order_item_bg;
        TextView ai_order_time;
        TextView ai_order_price;
        ImageView ai_order_status;

        public ViewHolder(View view) {
            super(view);
            crushView = view;
            ai_order_item_bg = view.findViewById(R.id.ai_order_item_bg);
            ai_order_time = view.findViewById(R.id.ai_order_time);
            ai_order_price = view.findViewById(R.id.ai_order_price);
            ai_order_status = view.findViewById(R.id.ai_order_status);
        }
    }

    public void changeSelected(int position) {
        // Skipping an equal position avoids a second full refresh when the already selected item
        // is tapped again.
        if (position != current) { //更新数据前 检查是否不同
            current = position;
            notifyDataSetChanged();
        }
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.clickListener = listener;
    }

    interface onItemClickListener {
        void onItemClick(int position);
    }

}
