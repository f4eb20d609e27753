/*
 * Shows the items of one data order, one row per OrderItemListBean from the constructor's list.
 * Each bind loads the preview image from the resource server path and fills in the name, category,
 * classification, label, authorization years, entrustment type and price. A click listener of
 * SellAdapter's interface type is stored through setOnClickListener.
 */
package com.lorreto.newfuxiyun.ui.my.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.OrderDetailsBean;
import com.lorreto.newfuxiyun.ui.shop.adapter.SellAdapter;

import java.util.List;

public class DateOrderDetailsListAdapter extends RecyclerView.Adapter<DateOrderDetailsListAdapter.OrderViewHolder> {
    CountDownTimer countDownTimer;
    private Context context;
    /**
     * Kept as passed in; every bind and getItemCount read it by position.
     */
    private java.util.List<OrderDetailsBean.DataBean.OrderItemListBean> orderListBeans;

    public DateOrderDetailsListAdapter(Context context, List<OrderDetailsBean.DataBean.OrderItemListBean> orderListBeans) {
        this.context = context;
        this.orderListBeans = orderListBeans;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_date_order_list, viewGroup, false);
        return new OrderViewHolder(view);
    }

    private SellAdapter.OnClickListener onClickListener;


    public void setOnClickListener(SellAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, final int position) {
        // The preview path is appended to a fixed resource server prefix, and no placeholder or
        // error image is set.
        Glide.with(context).load("http://res2.media.example:51324/res/" + orderListBeans.get(position).getPreviewAddressUrl()).into(orderViewHolder.resource_cover);
        orderViewHolder.resource_name_tv.setText(orderListBeans.get(position).getResourceName());
        // Only collection types "1" and "2" write the category; other values leave the recycled
        // holder's previous text.
        if (orderListBeans.get(position).getCollectionType().equals("1")) {
            orderViewHolder.resource_collectionType.setText("类别：文化资源数据");
        } else if (orderListBeans.get(position).getCollectionType().equals("2")) {
            orderViewHolder.resource_collectionType.setText("类别：文化资源内容");
        }
        // The classification is shown exactly as received, with no name lookup such as
        // BuyAssetsAdapter performs.
        orderViewHolder.resource_classIfication.setText("分类：" + orderListBeans.get(position).getClassIfication());
        orderViewHolder.resource_label.setText("标注：" + orderListBeans.get(position).getLabel());
        orderViewHolder.resource_empowerLife.setText("授权年限：" + orderListBeans.get(position).getEmpowerLife());
        // Entrust type "1" shows the permanent label and "2" the one-time label; any other value
        // falls through to the staged label.
        if (orderListBeans.get(position).getEntrustType().equals("1")) {
            orderViewHolder.resource_entrustType.setText("委托类型：永久性委托");
        } else if (orderListBeans.get(position).getEntrustType().equals("2")) {
            orderViewHolder.resource_entrustType.setText("委托类型：一次性委托");
        }else{
            orderViewHolder.resource_entrustType.setText("委托类型：阶段性委托");
        }
        // Concatenating with an empty string turns the price into a String, so setText receives
        // text to display rather than a number.
        orderViewHolder.resource_price_tv.setText(""+orderListBeans.get(position).getResourcePrice());

    }


    @Override
    public int getItemCount() {
        return orderListBeans.size();
    }

    /**
     * Caches the row's views, found once per inflated item_date_order_list layout.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView resource_cover;//图片
        TextView resource_name_tv, resource_collectionType, resource_classIfication;
        TextView resource_label;
        TextView resource_empowerLife;
        TextView resource_entrustType;
        TextView resource_price_tv;

        public OrderViewHolder(View view) {
            super(view);
            resource_cover = (ImageView) view.findViewById(R.id.resource_cover);
            resource_name_tv = (TextView) view.findViewById(R.id.resource_name_tv);
            resource_collectionType = (TextView) view.findViewById(R.id.resource_collectionType);
            resource_classIfication = (TextView) view.findViewById(R.id.resource_classIfication);
            resource_label = (TextView) view.findViewById(R.id.resource_label);
            resource_empowerLife = (TextView) view.findViewById(R.id.resource_empowerLife);
            resource_entrustType = (TextView) view.findViewById(R.id.resource_entrustType);
            resource_price_tv = (TextView) view.findViewById(R.id.resource_price_tv);
        }
    }


    /**
     * Has the same shape as SellAdapter.OnClickListener, but setOnClickListener takes
     * SellAdapter's type, not this one.
     */
    public interface OnClickListener {
        void onClick(View v, int pos);
    }

}
