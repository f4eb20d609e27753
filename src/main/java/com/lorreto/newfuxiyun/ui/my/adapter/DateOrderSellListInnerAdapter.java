/*
 * Shows the items of a sale order in item_date_order_list2 rows. Each bind fills the cover, name,
 * category, formatted price, licence years, description and entrust type. It also starts a
 * classification lookup on a background thread; the result reaches the row on the main thread.
 * Each lookup stamps the classification view with a fresh tag object, and a response is applied
 * only if that tag is still in place, so late replies for a recycled row are dropped. The status
 * and click-listener setters store values that onBindViewHolder does not read.
 */
package com.lorreto.newfuxiyun.ui.my.adapter;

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
import com.lorreto.newfuxiyun.bean.ClassifyBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.ui.my.activity.DataOrderDetailBean;
import com.lorreto.newfuxiyun.ui.my.activity.SellDetailBean;
import com.lorreto.newfuxiyun.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DateOrderSellListInnerAdapter extends RecyclerView.Adapter<DateOrderSellListInnerAdapter.OrderViewHolder> {

    private Context context;
    /**
     * Kept by reference; getItemCount and each bind read it directly.
     */
    private List<SellDetailBean.DataBean.OrderItemListBean> orderListBeans;
    private OnClickListener onClickListener;
    private String status;

    // 1.创建接口，定义一个点击事件的回调
    public interface OnClickListener {

        void onClick(DataOrderDetailBean.DataBean.ResourceByShopListBean.OrderItemListBean orderItemListBean,int position);

    }

    public void setStatus(String status){
        this.status = status;
    }

    public DateOrderSellListInnerAdapter(Context context, List<SellDetailBean.DataBean.OrderItemListBean> orderListBeans) {
        this.context = context;
        this.orderListBeans = orderListBeans;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This layout holds only the views found in OrderViewHolder below, so there is no download
        // button or type icon to toggle.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_order_list2, parent, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    // 3.公开点击事件的方法
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {

        // The preview loads by appending previewAddressUrl to the fixed base path; unlike the
        // inner order adapter, no centerCrop is applied.
        Glide.with(context).load("http://res2.resource-host.example:51324/res/" + orderListBeans.get(position).getPreviewAddressUrl()).into(holder.resource_cover);

        holder.resource_name_tv.setText(orderListBeans.get(position).getResourceName());
        if(orderListBeans.get(position).getCollectionType().equals("1")){
            holder.resource_collectionType.setText("类别: 文化资源数据");
        }else if(orderListBeans.get(position).getCollectionType().equals("2")){
            holder.resource_collectionType.setText("类别: 文化资源内容");
        }
        // The price is turned into a String and passed to StringUtils.formatPrice; a
        // NumberFormatException from it shows a fallback label instead of failing the bind.
        try {
            String num = String.valueOf(orderListBeans.get(position).getResourcePrice());
            String num_formatted = StringUtils.formatPrice(num);
            holder.resource_price_tv.setText(num_formatted);
        } catch (NumberFormatException e) {
            holder.resource_price_tv.setText("未知");
        }
        // Fee type "1" hides the licence line; any other value shows the value of getEmpowerLife
        // between a fixed prefix and suffix.
        if(orderListBeans.get(position).getFeeType().equals("1")){
            holder.resource_empowerLife.setVisibility(View.GONE);
        }else{
            holder.resource_empowerLife.setVisibility(View.VISIBLE);
            holder.resource_empowerLife.setText("授权年限: "+orderListBeans.get(position).getEmpowerLife()+"年");
        }
        // Runs on every bind, including binds of recycled rows; the tag set inside stops an
        // earlier reply from overwriting this item's label.
        selectClassifyForName(orderListBeans.get(position).getCollectionType(),orderListBeans.get(position).getClassIfication(),holder.resource_classIfication);

        // A null description shows up as the text "null" after the prefix, because of string
        // concatenation.
        holder.resource_label.setText("描述: "+orderListBeans.get(position).getDescribes());


        // Switching on a null String throws NullPointerException; values other than "1" to "3"
        // fall to default and keep the text the recycled view already had.
        switch (orderListBeans.get(position).getEntrustType()){
            case "1":
                holder.resource_entrustType.setText("委托类型: 永久性委托");
                break;
            case "2":
                holder.resource_entrustType.setText("委托类型: 一次性委托");
                break;
            case "3":
                holder.resource_entrustType.setText("委托类型：阶段性委托");
                break;
            default:
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the live size of the stored list.
        return orderListBeans.size();
    }



    /**
     * The id is the text after the last comma, for example "3,9,21" gives 21L. Input with no comma
     * is parsed whole. An empty id leaves the label blank; other non-numeric input throws before
     * the request starts.
     */
    private void selectClassifyForName(String collectionType, String classIFications, TextView tv_asset_classic) {

        String numericPart = classIFications.substring(classIFications.lastIndexOf(",") + 1);
        // The token is set before the empty check and before parsing, so even when no request is
        // made, any reply still pending for this view no longer matches and is dropped.
        final Object requestToken = new Object();
        tv_asset_classic.setTag(requestToken);
        // Blanking the label stops the previous item's classification from showing while this one
        // is pending.
        tv_asset_classic.setText("");
        if (numericPart.isEmpty()) {
            return;
        }

        Api.INSTANCE.getApiService().selectClassifyForName(collectionType, Long.parseLong(numericPart))
                .subscribeOn(Schedulers.io()) //在异步线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //在主线程显示请求结果
                .subscribe(new Observer<ClassifyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }


                    @Override
                    public void onNext(@NonNull ClassifyBean responseData) {
                        // Only the fixed success code for this view's latest request updates the label.
                        if (tv_asset_classic.getTag() == requestToken && responseData.getResultCode().equals("00000000")) {
                            tv_asset_classic.setText("分类：" + responseData.getData().getParentName());
                        }

                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                    }


                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Looks up each child view once when a row is inflated, so rebinding a recycled row needs no
     * findViewById calls.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        ImageView resource_cover;
        TextView resource_name_tv ,resource_collectionType,resource_price_tv,resource_empowerLife,resource_entrustType,resource_classIfication,resource_label;

        public OrderViewHolder(View view) {
            super(view);
            resource_cover = (ImageView) view.findViewById(R.id.resource_cover);
            resource_name_tv = (TextView) view.findViewById(R.id.resource_name_tv);
            resource_collectionType = (TextView) view.findViewById(R.id.resource_collectionType);
            resource_price_tv = (TextView) view.findViewById(R.id.resource_price_tv);
            resource_empowerLife = (TextView) view.findViewById(R.id.resource_empowerLife);
            resource_entrustType = (TextView) view.findViewById(R.id.resource_entrustType);
            resource_classIfication = (TextView) view.findViewById(R.id.resource_classIfication);
            resource_label = (TextView) view.findViewById(R.id.resource_label);
        }
    }


}
