/*
 * Binds a list of per-shop order groups into rows, each showing the shop name, the summed trade
 * price of that shop's items, and a nested list driven by DateOrderListInnerAdapter. The status
 * from setStatus is handed to each inner adapter when its row is bound, so it should be set before
 * rows are bound. Clicks on inner items are forwarded to the listener set through
 * setOnClickListener. Tapping the shop name opens ShopStoreActivity for that shop.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.my.adapter.DateOrderListInnerAdapter;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.ui.shop.ShopStoreActivity;

import java.util.List;

/**
 * 功能描述: 详情适配器
 */
public class BuyDetailAdapter extends RecyclerView.Adapter<BuyDetailAdapter.OrderViewHolder> {
    private Context context;
    private List<DataOrderDetailBean.DataBean.ResourceByShopListBean> detailBeans;
    /**
     * Read only in onBindViewHolder, so a new value reaches only rows bound after it is set.
     */
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public BuyDetailAdapter(Context context, List<DataOrderDetailBean.DataBean.ResourceByShopListBean> ResourceByShopListBean) {
        this.context = context;
        // The list is stored as passed, and getItemCount reads its size directly.
        detailBeans = ResourceByShopListBean;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_sell_order_1, parent, false);
        return new OrderViewHolder(itemView);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, int position) {
        orderViewHolder.tv_shop.setText(detailBeans.get(position).getStoreName());
        orderViewHolder.tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // position is the one captured at bind time, and a null or empty shop id shows
                    // a toast instead of navigating.
                    if (detailBeans.get(position).getShopId() != null && !detailBeans.get(position).getShopId().isEmpty()) {
                        Intent intent = new Intent(context, ShopStoreActivity.class);
                        intent.putExtra("storeAccountId", detailBeans.get(position).getShopId());
                        context.startActivity(intent);
                    } else {
                        // The cast needs context to be an Activity; if it is not, the
                        // ClassCastException is caught and printed below.
                        ToastUtils.showCustomToast((Activity) context, "\u5e97\u94fa\u4e0d\u5b58\u548b");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 合计该店铺下所有商品的成交价
        float totalPrice = 0;
        // getOrderItemList must not be null; an empty list leaves the total at 0, shown as "￥0.0",
        // and items of 12.5 and 7.5 show "￥20.0".
        for (int i = 0; i < detailBeans.get(position).getOrderItemList().size(); i++) {
            totalPrice += detailBeans.get(position).getOrderItemList().get(i).getTradePrice();
        }

        orderViewHolder.tv_price.setText("￥" + totalPrice);
        // A fresh inner adapter is built on every bind, so a recycled row never keeps another
        // shop's items.
        DateOrderListInnerAdapter orderListInnerAdapter = new DateOrderListInnerAdapter(context, detailBeans.get(position).getOrderItemList());
        orderListInnerAdapter.setStatus(status);
        orderViewHolder.rv_order_list.setAdapter(orderListInnerAdapter);
        orderListInnerAdapter.setOnClickListener(new DateOrderListInnerAdapter.OnClickListener() {
            @Override
            public void onClick(DataOrderDetailBean.DataBean.ResourceByShopListBean.OrderItemListBean orderItemListBean, int itemPosition) {
                // With no listener registered, item clicks are dropped.
                if (onClickListener != null) {
                    // Reports the shop row's position from this adapter, not itemPosition, the item's
                    // index in the inner list.
                    onClickListener.onClick(orderItemListBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailBeans.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_order_list;
        TextView tv_price;
        TextView tv_shop;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null if item_all_sell_order_1 lacks one of these ids, and
            // binding would then fail.
            rv_order_list = itemView.findViewById(R.id.rv_order_list);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_shop = itemView.findViewById(R.id.tv_shop);
        }
    }

    public interface OnClickListener {
        /**
         * position is the index of the shop row in this adapter.
         */
        void onClick(DataOrderDetailBean.DataBean.ResourceByShopListBean.OrderItemListBean income, int position);
    }
}
