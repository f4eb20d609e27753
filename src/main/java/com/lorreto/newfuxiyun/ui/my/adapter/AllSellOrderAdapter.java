/*
 * Binds a list of sell orders, passed in at construction, to rows showing the order number, a
 * formatted total price, a nested list of order items and a status label. The label depends on the
 * tab name in orderType: a specific tab shows its own name on every row, while "全部" maps each
 * order's status code through showType. Row taps and taps inside the nested list both reach the
 * single OnClickListener with the outer position.
 */
package com.lorreto.newfuxiyun.ui.my.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BuyOrderBean;
import com.lorreto.newfuxiyun.ui.shop.adapter.SellAdapter;
import com.lorreto.newfuxiyun.utils.StringUtils;

import java.util.List;
import java.util.TimerTask;

public class AllSellOrderAdapter extends RecyclerView.Adapter<AllSellOrderAdapter.OrderViewHolder> {
    CountDownTimer countDownTimer;
    private OnClickListener onClickListener;
    private Context context;
    /**
     * List shared by reference with the caller; getItemCount reads its size, so it must not be
     * null.
     */
    private List<BuyOrderBean.DataBean.PageDataListBean> detailBeans;
    /**
     * Tab name that selects the status text for every row; it must not be null, because a switch
     * on a null string throws.
     */
    private String orderType;

    public AllSellOrderAdapter(Context context, List<BuyOrderBean.DataBean.PageDataListBean> data, String orderType) {
        this.context = context;
        this.detailBeans = data;
        this.orderType = orderType;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_sell_order, parent, false);
        return new OrderViewHolder(view);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderViewHolder holder, final int position) {

        holder.tv_order_num.setText(  "单号：" + detailBeans.get(position).getResourceOrderNo());
        try {
            // The price is turned into a string and passed to StringUtils.formatPrice; a
            // NumberFormatException from it shows "未知" instead of a price.
            String price = StringUtils.formatPrice(String.valueOf(detailBeans.get(position).getTotalPrice()));
            holder.resource_total_price_tv.setText("￥" + price);
        } catch (NumberFormatException e) {
            holder.resource_total_price_tv.setText("未知");
        }
        holder.resource_total_price_tv.setTextColor(context.getResources().getColor(R.color.tv_red));

        //设置列表订单
        DateOrderListAdapter dateOrderListAdapter = new DateOrderListAdapter(context, detailBeans.get(position).getResourceOrderItems());
        // A new inner adapter is built on every bind and holds only this order's items.
        holder.rv_order_list.setAdapter(dateOrderListAdapter);
        // Taps inside the nested list are reported as taps on the whole order; the inner
        // itemPosition is dropped.
        dateOrderListAdapter.setOnClickListener(new SellAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int itemPosition) {
                if (onClickListener != null) {
                    onClickListener.onClick(view, position);
                }
            }
        });

        // The listener captures position at bind time, so it stays correct only until the list
        // changes and the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view, position);
                }
            }
        });


        //设置支付状态
        switch (orderType) {
            case "已关闭":
                holder.paying_status_tv.setText("已关闭");
                break;
            case "已完成":
                holder.paying_status_tv.setText("已完成");
                break;
            case "待支付":
                holder.paying_status_tv.setText("待支付");
                break;
            case "已取消":
                holder.paying_status_tv.setText("已取消");
                break;
            //全部显示支付状态
            case "全部":
                // Only the "全部" tab reads each order's own status; any tab name not listed leaves
                // the label as the holder last had it.
                showType(holder, position);
                break;
        }
    }

    /**
     * 按订单状态显示支付状态文字
     *
     * @param holder   布局控件的holder
     * @param position 当前item
     */
    private void showType(@NonNull OrderViewHolder holder, int position) {
        // Maps status codes to text. Here "3" reads as closed and "6" as free use. Empty or
        // unlisted codes show no text.
        holder.paying_status_tv.setText("");
        // A null or empty status skips the switch and leaves the label cleared.
        if (!TextUtils.isEmpty(detailBeans.get(position).getResourceOrderStatus())) {
            switch (detailBeans.get(position).getResourceOrderStatus()) {
                case "0":
                    holder.paying_status_tv.setText("待支付");
                    break;
                case "1":
                    holder.paying_status_tv.setText("已完成");
                    break;
                case "2":
                    holder.paying_status_tv.setText("已取消");
                    break;
                case "3":
                    holder.paying_status_tv.setText("已关闭");
                    break;
                case "6":
                    holder.paying_status_tv.setText("免费使用");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return detailBeans.size();

    }

    /**
     * Holds the four views each row binds, looked up once per inflated layout.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_num, paying_status_tv, resource_total_price_tv;
        RecyclerView rv_order_list;
        public OrderViewHolder(View inflate) {
            super(inflate);
            tv_order_num = inflate.findViewById(R.id.tv_order_num);
            paying_status_tv = inflate.findViewById(R.id.paying_status_tv);
            rv_order_list = inflate.findViewById(R.id.rv_order_list);
            resource_total_price_tv = inflate.findViewById(R.id.resource_total_price_tv);
        }


    }

    /**
     * There is only one callback, and the adapter reports no inner item index.
     */
    public interface OnClickListener {
        void onClick(View view, int position);
    }

    class time extends TimerTask {
        @Override
        public void run() {
        }
    }
}
