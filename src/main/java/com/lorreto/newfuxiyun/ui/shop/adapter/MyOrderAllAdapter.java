/*
 * Binds a list of shop orders to item_myorder_all rows in a RecyclerView, filling the product
 * fields and then choosing the status label, hint text and buttons from the order status string.
 * setData must run first: it stores the list, fills timeMap with each row's payment deadline 15
 * minutes after creation, and records the snapshot time that diffFromNow subtracts. Unpaid rows
 * start a CountDownTimer stored as the item view's tag, so a bound view starts at most one, and
 * onViewRecycled cancels it. Button taps are forwarded to the OnClickListener set by the host,
 * with the bean and its bind-time position.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.bean.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderAllAdapter extends RecyclerView.Adapter<MyOrderAllAdapter.OrderViewHolder> {

    /**
     * Maps row index to payment deadline in epoch millis; setData seeds it, then onTick overwrites
     * it with time plus the remaining millis, so a later bind shows the last ticked value.
     */
    private Map<Integer, Long> timeMap;

    /**
     * Wall-clock snapshot taken in setData; diffFromNow measures from this value, not from the
     * current clock, so bind-time hints show the time left as of the last setData.
     */
    private Long time;

    /**
     * Null until setData, so getItemCount and binding need setData to have been called first.
     */
    private List<OrderBean.DataBean.PageDataListBean> detailBeans;

    private Context context;

    /**
     * Holds the most recently created timer; each unpaid bind that starts a timer replaces it, and
     * onFinish only updates the hint while it is non-null.
     */
    CountDownTimer countDownTimer;

    private OnClickListener onClickListener;

    public MyOrderAllAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OrderBean.DataBean.PageDataListBean> detailBeans) {
        this.detailBeans = detailBeans;
        timeMap = new HashMap<>();
        for (int i = 0; i < detailBeans.size(); i++) {
            // The deadline is creation time plus 900000 ms; for createAt 1000000 the entry is
            // 1900000.
            timeMap.put(i, detailBeans.get(i).getCreateAt() + 15 * 60 * 1000);
            // Reassigned on every pass, so it ends as the clock at the last iteration; an empty
            // list leaves it at its previous value, null on first use.
            time = System.currentTimeMillis();
        }
    }

    @NonNull
    @Override
    public MyOrderAllAdapter.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorder_all, parent, false);
        return new OrderViewHolder(view);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderAllAdapter.OrderViewHolder holder, int position) {
        holder.tv_title.setText(detailBeans.get(position).getCommodityName());
        // The checkbox from the shared layout is hidden on every row, whatever the status.
        holder.item_content_checkbox.setVisibility(View.GONE);
        holder.tv_sku.setText(detailBeans.get(position).getCommoditySpecsName());
        holder.tv_price.setText("￥ " + detailBeans.get(position).getUnitPrice());
        Glide.with(context).load(detailBeans.get(position).getCommodityCover()).into(holder.iv_icon);
        holder.tv_total.setText("共计" + detailBeans.get(position).getCommodityNum() + "件商品");
        holder.tv_count.setText("x" + detailBeans.get(position).getCommodityNum());
        holder.tv_total_price.setText("共计:￥ " + detailBeans.get(position).getPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Passes the index captured when this row was bound; it is not re-read at
                    // click time.
                    onClickListener.onItemClick(v, position);
                }
            }
        });

        /*
         * 订单状态(0,待付款)(1,待发货)(2,待收货)(3,已完成)(4,订单取消)(5,退货)
         **/
        switch (detailBeans.get(position).getOrderStatus()) {
            // Status is matched as a string; a value outside 0 to 5 matches no case and leaves the
            // type, hint and button views as an earlier bind left them, and a null status throws
            // from the switch.
            case "0":
                holder.tv_type.setText("等待付款");
                holder.tv_cancle.setVisibility(View.VISIBLE);
                holder.tv_cancle.setText("取消订单");
                holder.tv_topay.setVisibility(View.VISIBLE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                // While the deadline is ahead, the hint shows diffFromNow of the stored deadline;
                // a deadline 900000 ms after the snapshot reads 00:15:00. Otherwise the order
                // shows as closed.
                if (!"0".equals(detailBeans.get(position).getCreateAt()) &&
                        detailBeans.get(position).getCreateAt() + 15 * 60 * 1000 > System.currentTimeMillis()) {
                    holder.tv_hint.setText("剩" + diffFromNow(timeMap.get(position)) + "自动取消订单");
                } else {
                    holder.tv_hint.setText("订单已关闭");
                }
                // A tag means this view already runs a timer, so rebinding a view that was not
                // recycled keeps the old timer, which goes on writing to the same holder and the
                // position it captured.
                if (holder.itemView.getTag() == null) {
                    // The time left until the payment deadline is passed as the timer's duration,
                    // with one tick per second.
                    countDownTimer = new CountDownTimer(detailBeans.get(position).getCreateAt() + 15 * 60 * 1000 - System.currentTimeMillis(), 1000) {
                        public void onTick(long millisUntilFinished) {
                            // diffFromNow subtracts time again, so this reduces to
                            // millisUntilFinished; 754000 ms left shows 00:12:34.
                            holder.tv_hint.setText("剩" + diffFromNow(time + millisUntilFinished) + "自动取消订单");
                            // Stores the ticked deadline so the bind path shows the same remaining
                            // time when the row is rebound.
                            timeMap.put(position, time + millisUntilFinished);
                        }

                        public void onFinish() {
                            if (countDownTimer != null) {
                                // Calls this timer's own cancel, not the one on the field.
                                cancel();
                                holder.tv_hint.setText("订单已关闭");
                            }
                        }
                    };

                    countDownTimer.start();
                    // The tag is what onViewRecycled looks for when cancelling the timer.
                    holder.itemView.setTag(countDownTimer);
                }

                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onOrderCancel(detailBeans.get(position), position);
                        }

                    }
                });
                holder.tv_topay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onPay(detailBeans.get(position), position);
                        }
                    }
                });
                break;
            case "1":
                holder.tv_type.setText("待发货");
                holder.tv_cancle.setVisibility(View.VISIBLE);
                holder.tv_cancle.setText("取消订单并退款");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                // Expected shipping date is creation time plus five calendar days; an order
                // created on 29 January shows 3 February in the yyyy年MM月dd日 pattern.
                holder.tv_hint.setText("预计" + addDaysAndFormat(detailBeans.get(position).getCreateAt(), 5) + "发货");

                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            // A paid order's cancel is reported through onCancelPay, which is
                            // separate from onOrderCancel used for unpaid ones.
                            onClickListener.onCancelPay(detailBeans.get(position), position);
                        }
                    }
                });
                break;
            case "2":
                holder.tv_type.setText("待收货");
                holder.tv_cancle.setVisibility(View.VISIBLE);
                holder.tv_cancle.setText("确认收货");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                holder.tv_hint.setText("快递单号:" + detailBeans.get(position).getLogistics());
                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onOrderSure(detailBeans.get(position), position);
                        }
                    }
                });
                break;
            case "3":
                holder.tv_type.setText("已完成");
                // Both action views are hidden here and get no new listeners, so the text set on
                // tv_cancle is not shown.
                holder.tv_cancle.setVisibility(View.GONE);
                holder.tv_cancle.setText("加入购物车");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                holder.tv_hint.setText("快递单号:" + detailBeans.get(position).getLogistics());
                break;
            case "4":
                holder.tv_type.setText("已取消");
                holder.tv_cancle.setVisibility(View.VISIBLE);
                holder.tv_cancle.setText("继续付款");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                holder.tv_hint.setText("订单已取消");
                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            // The 继续付款 button on a cancelled order reports through onCar, not
                            // onPay.
                            onClickListener.onCar(detailBeans.get(position), position);
                        }
                    }
                });
                break;
            case "5":
                holder.tv_type.setText("退货");
                // Both action views are GONE for this status, so the listeners attached below
                // cannot be tapped while this bind holds.
                holder.tv_cancle.setVisibility(View.GONE);
                holder.tv_cancle.setText("加入购物车");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                holder.tv_hint.setText("待商家处理：退款中");
                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onCar(detailBeans.get(position), position);
                        }
                    }
                });
                holder.tv_topay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onPay(detailBeans.get(position), position);
                        }
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Throws if setData has not supplied a list yet.
        return detailBeans.size();
    }

    /**
     * Looks up the row's child views once per inflated item, so each bind reuses the cached
     * references.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        CheckBox item_content_checkbox;

        ImageView iv_icon;

        TextView tv_title;
        TextView tv_type;
        TextView tv_sku;
        TextView tv_price;
        TextView tv_hint;
        TextView tv_total;

        TextView tv_total_price;
        TextView tv_cancle;
        TextView tv_topay;
        TextView tv_count;

        public OrderViewHolder(View view) {
            super(view);
            item_content_checkbox = view.findViewById(R.id.item_content_checkbox);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_title = view.findViewById(R.id.tv_title);
            tv_type = view.findViewById(R.id.tv_type);
            tv_sku = view.findViewById(R.id.tv_sku);
            tv_price = view.findViewById(R.id.tv_price);
            tv_hint = view.findViewById(R.id.tv_hint);
            tv_total = view.findViewById(R.id.tv_total);
            tv_total_price = view.findViewById(R.id.tv_total_price);
            tv_cancle = view.findViewById(R.id.tv_cancle);
            tv_topay = view.findViewById(R.id.tv_topay);
            tv_count = view.findViewById(R.id.tv_count);
        }
    }

    /**
     * Host callbacks; each method that takes a bean gets the row's bean and its bind-time index,
     * and onItemClick gets the tapped view.
     */
    public interface OnClickListener {
        void onItemClick(View view, int pos);

        void onCancelPay(OrderBean.DataBean.PageDataListBean bean, int pos);

        void onCar(OrderBean.DataBean.PageDataListBean bean, int pos);

        void onPay(OrderBean.DataBean.PageDataListBean bean, int pos);

        void onOrderCancel(OrderBean.DataBean.PageDataListBean bean, int pos);

        void onOrderSure(OrderBean.DataBean.PageDataListBean bean, int pos);
    }


    /**
     * Adds the days in the default time zone and calendar, rolling over month and year ends, then
     * formats with the default locale; 29 January plus 5 days gives 3 February.
     */
    public static String addDaysAndFormat(long originalTime, int daysToAdd) {
        Calendar calendar = Calendar.getInstance();
        // 设置起始时间
        calendar.setTimeInMillis(originalTime);
        // 增加指定天数
        calendar.add(Calendar.DAY_OF_MONTH, daysToAdd);

        // 格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date newDate = calendar.getTime();
        return sdf.format(newDate);
    }

    /**
     * Splits the gap between the argument and the snapshot time into hours, minutes and seconds;
     * hours are not capped at 24, and a negative gap gives negative fields. A gap of 3725000 ms
     * returns 01:02:05.
     */
    public String diffFromNow(long millisUntilFinished) {

        long mss = (millisUntilFinished - time) / (1000) % 60;
        long minutes = (millisUntilFinished - time) / (60 * 1000) % 60;
        long hours = (millisUntilFinished - time) / (60 * 60 * 1000);

        return String.format("%02d:%02d:%02d", hours, minutes, mss);
    }

    //getter
    public CountDownTimer getCountDownTimer() {
        // Returns only the last timer created by any bind, not one per row.
        return countDownTimer;
    }

    @Override
    public void onViewRecycled(@NonNull OrderViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels the timer this view started, if any, and clears the tag so the next bind of the
        // view can start one for its own row.
        if (holder.itemView.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) holder.itemView.getTag()).cancel();
            holder.itemView.setTag(null);
        }
    }
}
