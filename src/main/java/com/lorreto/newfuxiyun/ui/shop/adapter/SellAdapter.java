/*
 * Shows sale records in a RecyclerView, one item_sell row per entry, with the entry's name, its
 * money after a yuan sign and a colored status line. onBindViewHolder reads the entry at the bound
 * position and sends row taps to the OnClickListener set through setOnClickListener, together with
 * the tapped view and that position.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BuyAllBean;

import java.util.List;

public class SellAdapter extends RecyclerView.Adapter<SellAdapter.SellViewHolder> {
    private Context context;
    /**
     * Held by reference and not copied, so the caller's own list backs the rows and getItemCount
     * follows its current size.
     */
    private List<BuyAllBean.DetailBean> detailBeans;
    private OnClickListener onClickListener;

    public SellAdapter(Context context, List<BuyAllBean.DetailBean> detailBeans) {
        this.context = context;
        this.detailBeans = detailBeans;
    }

    @Override
    public SellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sell, parent, false);
        return new SellViewHolder(view);
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public void onBindViewHolder(SellViewHolder holder, final int position) {
        // The entry is fetched again with detailBeans.get(position) for each field, always at the
        // index given for this bind.
        holder.name.setText(detailBeans.get(position).getName());
        holder.money.setText("￥ " + detailBeans.get(position).getMoney());
        // A new click listener is set on every bind and replaces the one left from the view's
        // earlier use, so a recycled row reports the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view, position);
                }
            }
        });
        // The status view is cleared first, so a null or empty type shows no status.
        holder.statu.setText("");
        // TextUtils.isEmpty treats null and "" the same, so both fall into the empty branch.
        if (TextUtils.isEmpty(detailBeans.get(position).getType())) {

        } else {
            // Only "1" (completed, green), "2" (awaiting payment, red) and "3" (cancelled, gray)
            // are mapped. Any other value also shows no status.
            switch (detailBeans.get(position).getType()) {
                case "1":
                    holder.statu.setText("・交易完成");
                    // Resources.getColor(int) resolves the color from the adapter's context
                    // without a theme.
                    holder.statu.setTextColor(context.getResources().getColor(R.color.text_green));
                    break;
                case "2":
                    holder.statu.setText("・待付款");
                    holder.statu.setTextColor(context.getResources().getColor(R.color.text_red));
                    break;
                case "3":
                    holder.statu.setText("・交易取消");
                    holder.statu.setTextColor(context.getResources().getColor(R.color.gray));
                    break;
            }

        }

    }

    @Override
    public int getItemCount() {
        // One row per entry, for example three records give three rows.
        return detailBeans.size();
    }

    public interface OnClickListener {
        void onClick(View view, int pos);
    }

    /**
     * Looks up the three text views once per inflated row, so later binds reuse them without
     * searching the view tree.
     */
    static class SellViewHolder extends RecyclerView.ViewHolder {
        TextView name, money, statu;

        public SellViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            money = itemView.findViewById(R.id.money);
            statu = itemView.findViewById(R.id.statu);
        }
    }
}
