/*
 * Lists the resource items of one purchased data order. Each row shows the name, the price, a
 * category from collectionType, a marker for resource type "3" and a cover image loaded with
 * Glide. The download button is shown or hidden by the single order status passed to setData,
 * which applies to every row. Row taps and download taps are passed to the listener with the row
 * position. setData must run before attachment, because getItemCount reads the list unchecked.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BuyOrderBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MyOrderInner4dataAdapter extends RecyclerView.Adapter<MyOrderInner4dataAdapter.OrderViewHolder> {

    private List<BuyOrderBean.DataBean.PageDataListBean.ResourceOrderItemsBean> detailBeans;
    private Context context;
    /**
     * Status of the parent order, shared by all rows. Only "1" reveals the download button.
     */
    private String status;

    public MyOrderInner4dataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores both values without notifying the RecyclerView. The caller refreshes the view.
     */
    public void setData(List<BuyOrderBean.DataBean.PageDataListBean.ResourceOrderItemsBean> detailBeans, String status) {
        this.detailBeans = detailBeans;
        this.status = status;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("ResourceType")
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorder4data_inner, parent, false);
        return new OrderViewHolder(view);
    }

    /**
     * Null until setonClickListener is called. Taps are ignored until then.
     */
    private OnClickListener listener;

    //    选择某一项商品
    public interface OnClickListener {
        void onItemClick(View view, int position);

        /**
         * Fired only by the download button, with the item's position in this list.
         */
        void onDownClick(View view, int position);
    }

    public void setonClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // Runs first, so the download button's visibility is set before the row's other fields.
        showType(holder, position);
        holder.store_name_tv.setText(detailBeans.get(position).getResourceName());
        // Concatenating "" makes a String, so setText never takes a numeric value as a string
        // resource id.
        holder.store_time_tv.setText(detailBeans.get(position).getResourcePrice() + "");
        // A collectionType other than "1" or "2" leaves tv_type with the text from the holder's
        // previous item.
        if (detailBeans.get(position).getCollectionType().equals("1")) {
            holder.tv_type.setText("类别：文化资源数据");
        } else if (detailBeans.get(position).getCollectionType().equals("2")) {
            holder.tv_type.setText("类别：文化数字内容");
        }
        // Both branches set visibility, so a reused holder never keeps the marker from another
        // item.
        if (detailBeans.get(position).getResourceType().equals("3")) {
            holder.icon_resource_type.setVisibility(View.VISIBLE);
        } else
            holder.icon_resource_type.setVisibility(View.GONE);
        // Type "4" shows a bundled file icon. Other types load a preview from a fixed server base
        // followed by the item's preview address.
        if (detailBeans.get(position).getResourceType().equals("4")) {
            Glide.with(context).load(R.mipmap.icon_file).centerCrop().into(holder.iv_cover);
        } else
            Glide.with(context).load("http://res.example:51324/res/" + detailBeans.get(position).getPreviewAddressUrl()).centerCrop().into(holder.iv_cover);

        // The position is captured at bind time, so inserting or removing items without a rebind
        // passes a stale index.
        holder.download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDownClick(view, position);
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

    }

    @Override
    public int getItemCount() {
        return detailBeans.size();
    }

    /**
     * Holds the row's views. They are looked up once here, so onBindViewHolder avoids repeated
     * findViewById calls.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView store_name_tv;
        TextView store_time_tv;
        TextView download_btn;
        TextView tv_type;
        ImageView icon_resource_type;
        TextView timer_tv;
        TextView tv;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_cover = itemView.findViewById(R.id.iv_cover);
            icon_resource_type = itemView.findViewById(R.id.icon_resource_type);
            store_name_tv = itemView.findViewById(R.id.store_name_tv);
            tv_type = itemView.findViewById(R.id.tv_type);
            store_time_tv = itemView.findViewById(R.id.store_time_tv);
            download_btn = itemView.findViewById(R.id.download_btn);
            timer_tv = itemView.findViewById(R.id.timer_tv);
            tv = itemView.findViewById(R.id.tv);

        }
    }

    /**
     * Adds whole calendar days in the default time zone and formats the result as a 年/月/日 date.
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

    /**
     * Null or empty status changes nothing. "1" shows the button. "0", "2" and "3" use INVISIBLE,
     * which keeps the button's space in the layout. Any other value leaves the visibility from the
     * holder's previous bind.
     */
    private void showType(OrderViewHolder holder, int position) {
        if (!TextUtils.isEmpty(status)){
            switch (status) {
                case "0":
                    holder.download_btn.setVisibility(View.INVISIBLE);
                    break;
                case "1":
                    holder.download_btn.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    holder.download_btn.setVisibility(View.INVISIBLE);

                    break;
                case "3":
                    holder.download_btn.setVisibility(View.INVISIBLE);

                    break;
            }
        }
    }
}
