/*
 * Shows order rows from a list of BuyAllBean.DetailBean and runs one CountDownTimer per row. Each
 * row shows a name, a time, a red price, and status text and buttons chosen by the item type. Each
 * timer's length comes from timeMap, which the constructor fills by position from the item id
 * parsed as a long and each tick overwrites with the time left. The running timer is kept in the
 * item view's tag. Timers start only when the tag is empty and are cancelled on detach, so a
 * returning row resumes from its stored remaining time.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BuyAllBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.OrderViewHolder> {

    private Context context;
    /**
     * Row click callback. It is typed with SellAdapter's listener interface and receives the
     * clicked view and the position captured at bind time.
     */
    private SellAdapter.OnClickListener onClickListener;
    private List<BuyAllBean.DetailBean> detailBeans;
    /**
     * Holds only the most recently started timer; each row's own timer is reached through its view
     * tag.
     */
    CountDownTimer countDownTimer;
    /**
     * Maps adapter position to the milliseconds a newly started timer for that row counts down
     * from.
     */
    private Map<Integer,Long> timeMap;

    public void setOnClickListener(SellAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }


    public AllOrderAdapter(Context context, List<BuyAllBean.DetailBean> orderManagerBeans) {
        this.context = context;
        this.detailBeans = orderManagerBeans;
        timeMap = new HashMap<>();
        for (int i = 0; i < orderManagerBeans.size(); i++) {
            // A non-numeric id makes Long.parseLong throw NumberFormatException, so the adapter is
            // not built.
            timeMap.put(i, Long.parseLong(orderManagerBeans.get(i).getId()));
        }
    }

    @NonNull
    @Override
    public AllOrderAdapter.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allorder, parent, false);
        final AllOrderAdapter.OrderViewHolder holder = new AllOrderAdapter.OrderViewHolder(itemView);
        // A row's timer runs only while its view is attached to the window.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // NO_POSITION means the holder has no current item, so there is no timeMap entry
                // to start from; a tagged view already has a timer running.
                int position = holder.getAdapterPosition();
                if (v.getTag() == null && position != RecyclerView.NO_POSITION) {
                    startTimer(v, position);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (v.getTag() instanceof CountDownTimer) {
                    ((CountDownTimer) v.getTag()).cancel();
                    v.setTag(null);
                }
            }
        });
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull AllOrderAdapter.OrderViewHolder holder, int position) {
        holder.store_name_tv.setText(detailBeans.get(position).getName());
        holder.store_time_tv.setText(detailBeans.get(position).getTime());
        holder.money.setText("￥" + detailBeans.get(position).getMoney());
        holder.money.setTextColor(context.getResources().getColor(R.color.tv_red));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AllOrderAdapter.this.onClickListener != null) {
                    // Uses the position captured by this bind, not one read at click time.
                    AllOrderAdapter.this.onClickListener.onClick(v, position);
                }
            }
        });


        // A view that already carries a tag keeps its running timer. A view that left the window
        // had its timer cancelled and its tag cleared, so its next bind starts a new one.
        if (holder.itemView.getTag() == null) {
            startTimer(holder.itemView, position);
        }


        // An empty type, or a value other than 1, 2 or 3, leaves the status text and visibilities
        // as the view's previous bind set them.
        if (!TextUtils.isEmpty(detailBeans.get(position).getType())) {
            switch (detailBeans.get(position).getType()) {
                case "1":
                    holder.paying_tv.setText("已完成");
                    holder.other_ll.setVisibility(View.VISIBLE);
                    holder.download_btn.setVisibility(View.VISIBLE);
                    holder.cancel_order_btn.setVisibility(View.INVISIBLE);
                    holder.now_pay.setVisibility(View.INVISIBLE);
                    break;
                case "2":
                    holder.paying_tv.setText("待付款");
                    holder.other_ll.setVisibility(View.VISIBLE);
                    holder.download_btn.setVisibility(View.INVISIBLE);
                    holder.cancel_order_btn.setVisibility(View.VISIBLE);
                    holder.now_pay.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    holder.paying_tv.setText("已取消");
                    // For type 3 only other_ll changes; a later bind of type 1 or 2 makes it
                    // visible again.
                    holder.other_ll.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void startTimer(View itemView, final int position) {
        // The stored value is unboxed, so a position with no timeMap entry throws
        // NullPointerException. For example, a stored 60000 gives a 60 second timer ticking every
        // 1000 ms.
        countDownTimer = new CountDownTimer(timeMap.get(position), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This stores the time left in ms, rounded down to whole seconds. For example,
                // 4500 ms gives 4000.
                Long remainTime = millisUntilFinished / 1000;
                timeMap.put(position, remainTime * 1000);
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
        // The tag is how the attach and detach listener and later binds find this timer to skip or
        // cancel it.
        itemView.setTag(countDownTimer);
    }

    @Override
    public int getItemCount() {
        return detailBeans.size();
    }


    /**
     * Caches the order row's views once per inflated item_allorder layout.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        TextView tv_order_num;
        TextView paying_tv;
        TextView now_pay;
        TextView store_telephone_tv, store_name_tv;
        TextView download_btn;
        TextView cancel_order_btn;
        TextView store_time_tv;
        TextView money;
        RelativeLayout other_ll;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            paying_tv = itemView.findViewById(R.id.paying_tv);
            store_name_tv = itemView.findViewById(R.id.store_name_tv);
            store_time_tv = itemView.findViewById(R.id.store_time_tv);
            money = itemView.findViewById(R.id.store_total_price_tv);
            cancel_order_btn = itemView.findViewById(R.id.cancel_order_btn);
            download_btn = itemView.findViewById(R.id.download_btn);
            now_pay = itemView.findViewById(R.id.now_pay);
            other_ll = itemView.findViewById(R.id.other_ll);

        }

    }

    class time extends TimerTask {
        @Override
        public void run() {

        }
    }

}
