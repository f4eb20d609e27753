/*
 * Shows the commodity lines inside one order row: name, spec, unit price, cover image, quantity
 * and line total. A tap on a line reports only the View. The enclosing MyOrderAllv2Adapter adds
 * the order position when it forwards the tap, so this class needs no knowledge of its parent.
 * setData must be called before the list is attached, because getItemCount reads the list
 * unchecked.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.bean.OrderV2Bean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MyOrderInnerAdapter extends RecyclerView.Adapter<MyOrderInnerAdapter.OrderViewHolder> {

    private List<OrderV2Bean.DataBean.PageDataListBean.CommodityOrderDetailContentListBean> detailBeans;
    private Context context;

    public MyOrderInnerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list without notifying. The outer adapter calls this before setAdapter, so the
     * first layout already sees the data.
     */
    public void setData(List<OrderV2Bean.DataBean.PageDataListBean.CommodityOrderDetailContentListBean> detailBeans) {
        this.detailBeans = detailBeans;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("ResourceType")
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorder_inner, parent, false);
        return new OrderViewHolder(view);
    }

    private OnClickListener listener;

    //    选择某一项商品
    public interface OnClickListener {
        /**
         * Carries no position. The outer adapter supplies the order position.
         */
        void onItemClick(View view);
    }

    public void setonClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The lint suppression covers the concatenated price, quantity and total strings.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.tv_title.setText(detailBeans.get(position).getCommodityName());
        holder.tv_sku.setText(detailBeans.get(position).getCommoditySpecsName());
        // Unit price, which differs from the line total shown from getPrice below.
        holder.tv_price.setText("￥ " + detailBeans.get(position).getUnitPrice());
        // Glide loads the cover address from the bean into iv_icon and handles the download and
        // caching.
        Glide.with(context).load(detailBeans.get(position).getCommodityCover()).into(holder.iv_icon);
        holder.tv_count.setText("x" + detailBeans.get(position).getCommodityNum());
        // Line total as supplied by the bean. The value is not computed from the unit price and
        // quantity here.
        holder.tv_total_price.setText("共计:￥ " + detailBeans.get(position).getPrice());

        //        item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Only the tapped View is passed. The outer row position comes from the
                    // listener set in MyOrderAllv2Adapter.
                    listener.onItemClick(view);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return detailBeans.size();
    }

    /**
     * Caches the row's views once per holder, so binds do not repeat findViewById.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_sku;
        TextView tv_count;
        TextView tv_price;
        TextView tv_hint;
        TextView tv_total_price;
        TextView tv_cancle;
        TextView tv_topay;
        TextView tv_type;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_sku = itemView.findViewById(R.id.tv_sku);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_total_price = itemView.findViewById(R.id.tv_total_price);
            tv_cancle = itemView.findViewById(R.id.tv_cancle);
            tv_topay = itemView.findViewById(R.id.tv_topay);
            tv_count = itemView.findViewById(R.id.tv_count);

        }
    }

    /**
     * Adds whole days in the default time zone and formats the result as a 年/月/日 date.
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
}
