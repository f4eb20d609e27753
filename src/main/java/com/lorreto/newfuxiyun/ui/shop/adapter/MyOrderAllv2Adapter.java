/*
 * Shows a list of shop orders, one row per order, each with a nested MyOrderInnerAdapter for its
 * commodity lines and buttons and hints chosen by the order status string "0" to "5". setData must
 * run before the adapter is attached, because getItemCount and onBindViewHolder read detailBeans
 * without a null check. Every click is passed to the single OnClickListener set by the host, with
 * the outer row position. For status "0", the row's view holder runs a one-second CountDownTimer
 * towards creation time plus 15 minutes. onViewRecycled and each new bind cancel that timer, so a
 * reused row view never runs two timers.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.bean.OrderV2Bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderAllv2Adapter extends RecyclerView.Adapter<MyOrderAllv2Adapter.OrderViewHolder> {

    /**
     * Orders in display order. Click handlers call detailBeans.get(position) when clicked, not
     * when bound, so replacing the list without a refresh makes a click report whatever order now
     * sits at that index.
     */
    private List<OrderV2Bean.DataBean.PageDataListBean> detailBeans;
    private Context context;
    /**
     * Keyed by list index, not by order, so the entries are only valid for the list last passed to
     * setData.
     */
    private Map<Integer, Long> timeMap;//用于待付款状态下，保存每个订单的到期时间点
    private Long time;//设置数据时记录的当前时间

    public MyOrderAllv2Adapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and rebuilds timeMap, one entry per index. It does not notify the
     * RecyclerView, so the caller must refresh the view. A null list throws at size(), and an
     * empty list leaves the map empty.
     */
    public void setData(List<OrderV2Bean.DataBean.PageDataListBean> detailBeans) {
        this.detailBeans = detailBeans;
        timeMap = new HashMap<Integer, Long>();
        for (int i = 0; i < detailBeans.size(); i++) {
            // 86,400,000 ms (one day) / 96 = 900,000 ms. For example, createAt 1,700,000,000,000
            // gives an expiry of 1,700,000,900,000.
            timeMap.put(i, detailBeans.get(i).getCreateAt()+(86400000/96));//创建时间+15分钟的毫秒数
            time = System.currentTimeMillis();//记录设置数据时的时间
        }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("ResourceType")
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorderv2_all, parent, false);
        return new OrderViewHolder(view);
    }

    /**
     * Null until setOnClickListener is called. Every handler checks it, so clicks before then do
     * nothing.
     */
    private OnClickListener listener;

    //    选择某一项商品
    public interface OnClickListener {
        /**
         * Fired both by a tap on the whole row and by a tap on any commodity line in the nested
         * list, in each case with the outer order position.
         */
        void onItemClick(View view, int position);

        /**
         * Fired by the pay button, which is wired for status "0" and status "5".
         */
        void onPay(View view, OrderV2Bean.DataBean.PageDataListBean detailBean, int position);

        /**
         * Fired by the cancel button for status "0" (awaiting payment).
         */
        void onOrderCancel(View view, OrderV2Bean.DataBean.PageDataListBean detailBean, int position);

        /**
         * Fired by the cancel button for status "1", where it is labelled as cancel and refund.
         */
        void onCancelPay(View view, OrderV2Bean.DataBean.PageDataListBean detailBean, int position);

        /**
         * Fired by the cancel button for status "2", where it is relabelled as confirm receipt.
         */
        void onOrderSure(View view, OrderV2Bean.DataBean.PageDataListBean detailBean, int position);

        /**
         * Fired by the cancel button for statuses "4" and "5".
         */
        void onCar(View view, OrderV2Bean.DataBean.PageDataListBean detailBean, int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Binding order matters. The nested list and click handlers come first. bind() then restarts
     * or stops the timer, and the switch then sets the labels. For status "0", the text set by the
     * switch is replaced by the first timer tick. Any status outside "0" to "5" matches no case,
     * so the labels and buttons keep whatever the holder last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.order_id.setText("订单编号:" + detailBeans.get(position).getOrderCode());

        // A new inner adapter is created on every bind. Its item click, which carries no position,
        // is turned into an outer onItemClick with this row's position.
        MyOrderInnerAdapter adapter = new MyOrderInnerAdapter(context);
        adapter.setData(detailBeans.get(position).getCommodityOrderDetailContentList());
        holder.inner_rv.setAdapter(adapter);
        adapter.setonClickListener(new MyOrderInnerAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }

        });

        //        item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        //item绑定数据
        holder.bind(detailBeans.get(position));

        //订单状态(0:待付款,1:待发货,2:已发货,3:已完成,4:已取消,5:退货中)
        switch (detailBeans.get(position).getOrderStatus()) {
            // Awaiting payment: both buttons and the hint are shown. Every case sets the
            // visibility of each button because holders are reused across statuses.
            case "0":
                holder.tv_type.setText("等待付款");
                holder.tv_cancle.setVisibility(View.VISIBLE);
                holder.tv_cancle.setText("取消订单");
                holder.tv_topay.setVisibility(View.VISIBLE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                //创建订单时间15分钟内才显示计时功能，否则显示订单已关闭
                if (!"0".equals(detailBeans.get(position).getCreateAt())
                        && detailBeans.get(position).getCreateAt()+(86400000/96)>System.currentTimeMillis()) {
                    // Initial text, shown until the first tick. For example, 605,000 ms before
                    // expiry shows 剩00:10:05自动取消订单.
                    holder.tv_hint.setText("剩" + diffFromNow(timeMap.get(position)) + "自动取消订单");
                } else {
                    // Reached once the 15 minutes have passed. The timer started in bind() then
                    // has a non-positive duration and shows the same text from onFinish.
                    holder.tv_hint.setText("订单已关闭");
                }

                //取消订单
                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onOrderCancel(view, detailBeans.get(position), position);
                        }
                    }
                });
                //支付订单
                holder.tv_topay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onPay(view, detailBeans.get(position), position);
                        }
                    }
                });
                break;
            // Awaiting shipment: the pay button is hidden, and the hint shows the creation date
            // plus 5 days through addDaysAndFormat.
            case "1":
                holder.tv_type.setText("待发货");
                holder.tv_cancle.setVisibility(View.VISIBLE);
                holder.tv_cancle.setText("取消订单并退款");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                holder.tv_hint.setText("预计" + addDaysAndFormat(detailBeans.get(position).getCreateAt(), 5) + "发货");
                //取消订单
                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCancelPay(view, detailBeans.get(position), position);
                        }
                    }
                });
                break;
            // Shipped: the single button now confirms receipt, and the hint shows the logistics
            // number.
            case "2":
                holder.tv_type.setText("待收货");
                holder.tv_cancle.setVisibility(View.VISIBLE);
                holder.tv_cancle.setText("确认收货");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                holder.tv_hint.setText("快递单号:" + detailBeans.get(position).getLogistics());
                //确认订单
                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onOrderSure(view, detailBeans.get(position), position);
                        }
                    }
                });
                break;
            // Completed: both buttons are hidden, so the cancel button's label and any listener
            // left from an earlier bind cannot be reached.
            case "3":
                holder.tv_type.setText("已完成");
                holder.tv_cancle.setVisibility(View.GONE);
                holder.tv_cancle.setText("加入购物车");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                holder.tv_hint.setText("快递单号:" + detailBeans.get(position).getLogistics());
                break;
            // Cancelled: the button reads as continue payment but reports onCar.
            case "4":
                holder.tv_type.setText("已取消");
                holder.tv_cancle.setVisibility(View.VISIBLE);
                holder.tv_cancle.setText("继续付款");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                holder.tv_hint.setText("订单已取消");

                //确认订单
                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCar(view, detailBeans.get(position), position);
                        }
                    }
                });
                break;
            // Return in progress: both buttons are hidden, and the hint shows the refund as
            // pending.
            case "5":
                holder.tv_type.setText("退货");
                holder.tv_cancle.setVisibility(View.GONE);
                holder.tv_cancle.setText("加入购物车");
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_hint.setVisibility(View.VISIBLE);
                holder.tv_hint.setText("待商家处理：退款中");

                //确认订单
                holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCar(view, detailBeans.get(position), position);
                        }
                    }
                });

                //支付订单
                holder.tv_topay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onPay(view, detailBeans.get(position), position);
                        }
                    }
                });
                break;

        }
    }

    //回收时关闭计时器
    @Override
    public void onViewRecycled(@NonNull OrderViewHolder holder) {
        super.onViewRecycled(holder);
        // bind() also cancels the timer, but cancelling here stops ticks while the holder sits
        // unused in the recycled pool.
        holder.cancelTimer();
    }

    @Override
    public int getItemCount() {
        return detailBeans.size();
    }

    /**
     * Holds one row's views and at most one timer. The timer belongs to the holder, not to an
     * order, which is why every bind cancels it first.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        RecyclerView inner_rv;
        TextView order_id;
        TextView tv_hint;
        TextView tv_total_price;
        TextView tv_cancle;
        TextView tv_topay;
        TextView tv_type;

        //创建计时器
        CountDownTimer countDownTimer;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_total_price = itemView.findViewById(R.id.tv_total_price);
            tv_cancle = itemView.findViewById(R.id.tv_cancle);
            tv_topay = itemView.findViewById(R.id.tv_topay);
            order_id = itemView.findViewById(R.id.order_id);
            tv_type = itemView.findViewById(R.id.tv_type);
            inner_rv = itemView.findViewById(R.id.inner_rv);

        }

        //绑定另一个item数据
        public void bind(OrderV2Bean.DataBean.PageDataListBean detailBeans) {
            //记得在绑定数据时候关闭旧资源，重新启动新的计时器
            cancelTimer();
            // Only unpaid orders get a timer. For other statuses the old timer is only cancelled.
            // Duration is expiry minus now, so an order created 5 minutes ago counts down 600,000
            // ms in 1,000 ms steps.
            if (detailBeans.getOrderStatus().equals("0")) {
                //启动计时器,传入总时间，和间隔时间.
                countDownTimer = new CountDownTimer((detailBeans.getCreateAt()+(86400000/96)) - System.currentTimeMillis(),
                        1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick recomputes the text from the wall clock instead of using
                        // millisUntilFinished. The try/catch keeps a failure from escaping the
                        // timer callback.
                        try {
                            //每秒回调一次
                            tv_hint.setText("剩" + diffFromNow(detailBeans.getCreateAt()+(86400000/96)) + "自动取消订单");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The null check skips the text change when cancelTimer has already
                        // cleared the field.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            tv_hint.setText("订单已关闭");
                        }
                    }
                };
                // Android's CountDownTimer calls onFinish at once when the duration is zero or
                // negative, so an expired order shows as closed straight away.
                countDownTimer.start();
            }
        }

        //关闭计时器并且置为空
        public void cancelTimer() {
            // Setting the field to null makes a second call do nothing.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    /**
     * Uses the default time zone and locale. Calendar.add rolls the month and year over as needed,
     * and the date is printed as a 年/月/日 pattern without a time.
     */
    public static String addDaysAndFormat(long timestamp, int days) {
        // 将时间戳转换为 Calendar 对象
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        // 添加天数
        calendar.add(Calendar.DATE, days);

        // 获取格式化后的时间字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String formattedDate = sdf.format(calendar.getTime());

        return formattedDate;
    }

    /*时间差毫秒计算不会按天来计算*/
    public static String diffFromNow(long timeDiffMillis) {

        // 将时差分解为小时、分钟、秒
        long seconds = (timeDiffMillis - System.currentTimeMillis()) / 1000 % 60;
        // Each field reads the clock separately. Hours do not wrap at 24. For example, 3,725,000
        // ms ahead gives 01:02:05. A target 5 s in the past gives negative fields and prints
        // 00:00:-5.
        long minutes = ((timeDiffMillis - System.currentTimeMillis()) / (1000 * 60)) % 60;
        long hours = (timeDiffMillis - System.currentTimeMillis()) / (1000 * 60 * 60);
        return String.format("%02d:%02d:%02d",hours,minutes,seconds);
    }
}
