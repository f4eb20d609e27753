/*
 * Binds a list of purchase orders to rows that show the order number, total price, a status label
 * and a nested list of the order's items. Taps on the row, on the pay and cancel buttons, and on
 * an inner item or its download button all go to one OnClickListener with the row position. The
 * list is given through setContent after construction. It must be set before the adapter is first
 * laid out, because getItemCount reads its size.
 */
package com.lorreto.newfuxiyun.ui.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BuyOrderBean;
import com.lorreto.newfuxiyun.ui.shop.adapter.MyOrderInner4dataAdapter;

import java.util.List;
import java.util.TimerTask;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.OrderViewHolder> {

    private Context context;
    private OnClickListener onClickListener;
    /**
     * Order list shared by reference with the caller; it is set only through setContent.
     */
    private List<BuyOrderBean.DataBean.PageDataListBean> detailBeans;
    private String orderType;

    public AllOrderAdapter(Context context, String orderType) {
        this.context = context;
        this.orderType = orderType;

    }

    /**
     * Stores the reference without notifying the RecyclerView; the caller must request a refresh
     * after replacing the list.
     */
    public void setContent(List<BuyOrderBean.DataBean.PageDataListBean> content) {
        this.detailBeans = content;

    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_allorder, parent, false);
        return new OrderViewHolder(view);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder,final int position) {
        showType(holder,position);
        // A new inner adapter is built on every bind and given both the items and the order
        // status, so the nested rows can reflect the order's state.
        MyOrderInner4dataAdapter adapter = new MyOrderInner4dataAdapter(context);
        adapter.setData(detailBeans.get(position).getResourceOrderItems(),detailBeans.get(position).getResourceOrderStatus());
        adapter.setonClickListener(new MyOrderInner4dataAdapter.OnClickListener() {
            // Download taps keep both indices: the outer position from this bind and the inner
            // itemPosition.
            @Override
            public void onDownClick(View view, int itemPosition) {
                if (onClickListener!=null){
                    onClickListener.onDownLoad(view,position,itemPosition);
                }
            }

            // A tap on an inner item is reported as a tap on the whole order; itemPosition is
            // dropped.
            @Override
            public void onItemClick(View view, int itemPosition) {
                if (onClickListener!=null){
                    onClickListener.onClick(view,position);
                }
            }
        });
        // Setting the adapter replaces any inner adapter left on a recycled holder.
        holder.inner_rv.setAdapter(adapter);
        holder.tv_order_num.setText("单号："+detailBeans.get(position).getResourceOrderNo());
        // The total price is appended as given, so 12.5 shows as "￥ 12.5", with no formatting
        // applied.
        holder.money.setText("￥ "+detailBeans.get(position).getTotalPrice());
        holder.money.setTextColor(context.getResources().getColor(R.color.tv_red));
        // Listeners capture the position at bind time, so they report the right index only until
        // the list changes and the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener!=null){
                    onClickListener.onClick(view,position);
                }
            }
        });
        // Pay and cancel are wired on every bind whatever the status; showType decides whether
        // opration_rl is visible.
        holder.now_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onClickListener!=null){
                    onClickListener.onPay(view,position);
                }
            }
        });
        holder.cancel_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onClickListener!=null){
                    onClickListener.onCancle(view,position);
                }
            }
        });

    }



    /**
     * 按订单状态设置状态文字，仅待付款时显示操作栏
     */
    private void showType(@NonNull OrderViewHolder holder, int position) {
        // An empty or null status, or an unlisted code, shows no status text and hides the
        // action bar, so a recycled holder keeps nothing from the previous row.
        holder.paying_tv.setText("");
        holder.opration_rl.setVisibility(View.GONE);
        // Statuses "2" and "3" share the cancelled label, and "6" shows the application label;
        // only "0" makes the action bar visible.
        if (!TextUtils.isEmpty(detailBeans.get(position).getResourceOrderStatus())){
            switch (detailBeans.get(position).getResourceOrderStatus()){
                case "0":

                    holder.paying_tv.setText("待付款");
                    holder.opration_rl.setVisibility(View.VISIBLE);
                    break;
                case "1":

                    holder.paying_tv.setText("已完成");
                    holder.opration_rl.setVisibility(View.GONE);
                    break;
                case "2":

                    holder.paying_tv.setText("已取消");
                    holder.opration_rl.setVisibility(View.GONE);
                    break;
                case "3":

                    holder.paying_tv.setText("已取消");
                    holder.opration_rl.setVisibility(View.GONE);
                    break;
                case "6":
                    holder.paying_tv.setText("申请使用");
                    holder.opration_rl.setVisibility(View.GONE);
                    break;

            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list set by setContent; with no list set this throws, so setContent must run
        // first.
        return detailBeans.size();

    }

    /**
     * Caches the row's views once per inflated layout so binding does no lookups.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderViewHolder(View inflate) {
            super(inflate);
            tv_order_num = inflate.findViewById(R.id.tv_order_num);
            inner_rv = inflate.findViewById(R.id.inner_rv);
            paying_tv = inflate.findViewById(R.id.paying_tv);
            store_name_tv = inflate.findViewById(R.id.store_name_tv);
            store_time_tv = inflate.findViewById(R.id.store_time_tv);
            money = inflate.findViewById(R.id.store_total_price_tv);
            cancel_order_btn = inflate.findViewById(R.id.cancel_order_btn);
            download_btn = inflate.findViewById(R.id.download_btn);
            now_pay = inflate.findViewById(R.id.now_pay);
            opration_rl = inflate.findViewById(R.id.opration_rl);
            other_ll = inflate.findViewById(R.id.other_ll);
            tv_type = inflate.findViewById(R.id.tv_type);
            iv_cover = inflate.findViewById(R.id.iv_cover);
            icon_resource_type = inflate.findViewById(R.id.icon_resource_type);
        }
        TextView tv_order_num;
        RecyclerView inner_rv;
        TextView paying_tv;
        TextView store_name_tv;
        TextView store_time_tv;
        TextView store_telephone_tv;
        TextView money;
        TextView cancel_order_btn;
        TextView download_btn;
        TextView now_pay;
        RelativeLayout opration_rl;
        LinearLayout other_ll;
        TextView tv_type;
        ImageView iv_cover;
        ImageView icon_resource_type;


    }

    public interface OnClickListener {
        /**
         * onClick serves both row taps and inner item taps; onDownLoad is the only callback that
         * carries an inner index.
         */
        void onClick(View view, int position);
        void onPay(View view, int position);
        void onCancle(View view, int position);
        void onDownLoad(View view, int position,int itemPosition);
    }
    class time extends TimerTask {
        @Override
        public void run() {
        }
    }
}
