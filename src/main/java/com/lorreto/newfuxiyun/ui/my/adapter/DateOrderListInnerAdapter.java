/*
 * Shows the items of one order detail in item_date_order_list rows. Each bind fills the cover,
 * name, category, type icon, raw price, licence years, description and entrust type. It also
 * starts a classification lookup on a background thread; the result is written to the row's
 * classification view on the main thread. The download button is shown and wired only when
 * setStatus has been given "1"; its tap passes the item at that position to OnClickListener.
 * status is read only inside onBindViewHolder, so set it before rows bind, or notify the adapter
 * afterward.
 */
package com.lorreto.newfuxiyun.ui.my.adapter;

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
import com.lorreto.newfuxiyun.bean.ClassifyBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.ui.my.activity.DataOrderDetailBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DateOrderListInnerAdapter extends RecyclerView.Adapter<DateOrderListInnerAdapter.OrderViewHolder> {

    private Context context;
    /**
     * Kept by reference; getItemCount and each bind read it directly.
     */
    private List<DataOrderDetailBean.DataBean.ResourceByShopListBean.OrderItemListBean> orderListBeans;
    private OnClickListener onClickListener;
    /**
     * Only "1" shows the download button; null, empty and any other value hide it.
     */
    private String status;

    // 1.创建接口，定义一个点击事件的回调
    public interface OnClickListener {

        /**
         * Receives the bean at the tapped position along with that position, so the caller does
         * not need to look it up again.
         */
        void onClick(DataOrderDetailBean.DataBean.ResourceByShopListBean.OrderItemListBean orderItemListBean,int position);

    }

    public void setStatus(String status){
        this.status = status;
    }

    public DateOrderListInnerAdapter(Context context,List<DataOrderDetailBean.DataBean.ResourceByShopListBean.OrderItemListBean> orderListBeans) {
        this.context = context;
        this.orderListBeans = orderListBeans;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_order_list, parent, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    // 3.公开点击事件的方法
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {

        // centerCrop makes the preview fill the cover view, cropping whatever overflows, before it
        // is shown.
        Glide.with(context).load("http://res2.resource-host.example:51324/res/" + orderListBeans.get(position).getPreviewAddressUrl()).centerCrop().into(holder.resource_cover);

        holder.resource_name_tv.setText(orderListBeans.get(position).getResourceName());
        if(orderListBeans.get(position).getCollectionType().equals("1")){
            holder.resource_collectionType.setText("类别: 文化资源数据");
        }else if(orderListBeans.get(position).getCollectionType().equals("2")){
            holder.resource_collectionType.setText("类别: 文化资源内容");
        }
        // Both branches set visibility, so a recycled row never keeps the icon state from its
        // previous item.
        if(orderListBeans.get(position).getResourceType().equals("3")){
            holder.icon_resource_type.setVisibility(View.VISIBLE);
        }else{
            holder.icon_resource_type.setVisibility(View.GONE);
        }
        // Concatenating with "" makes the value a String, so setText shows the number rather than
        // treating an int as a string resource id.
        holder.resource_price_tv.setText(orderListBeans.get(position).getResourcePrice()+"");
        // Fee type "1" hides the licence line; any other value shows the value of getEmpowerLife
        // between a fixed prefix and suffix.
        if(orderListBeans.get(position).getFeeType().equals("1")){
            holder.resource_empowerLife.setVisibility(View.GONE);
        }else{
            holder.resource_empowerLife.setVisibility(View.VISIBLE);
            holder.resource_empowerLife.setText("授权年限: "+orderListBeans.get(position).getEmpowerLife()+"年");
        }
        // Starts a classification request on every bind. The result is written into this holder's
        // view when it arrives, unless the holder has been rebound since.
        selectClassifyForName(orderListBeans.get(position).getCollectionType(),orderListBeans.get(position).getClassIfication(),holder.resource_classIfication);

        // A null description shows up as the text "null" after the prefix, because of string
        // concatenation.
        holder.resource_label.setText("描述: "+orderListBeans.get(position).getDescribes());



        // TextUtils.isEmpty covers both null and "", so status.equals is reached only with a
        // non-empty value.
        if(!TextUtils.isEmpty(status)){
            if(status.equals("1")){
                holder.download_btn.setVisibility(View.VISIBLE);
                holder.download_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is read from the list when the tap happens, using the position
                        // captured at bind time.
                        if(onClickListener!=null)
                            onClickListener.onClick(orderListBeans.get(position),position);
                    }
                });
            }else{
                holder.download_btn.setVisibility(View.GONE);
            }
        }else{
            holder.download_btn.setVisibility(View.GONE);
        }


        // Switching on a null String throws NullPointerException; values other than "1" to "3"
        // fall to default and leave the text unchanged.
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
     * Takes the text after the last comma as the id, for example "7,15" gives 15L. A string with
     * no comma is parsed whole. An empty id leaves the label blank; other non-numeric input throws
     * NumberFormatException synchronously.
     */
    private void selectClassifyForName(String collectionType, String classIFications, TextView tv_asset_classic) {

        // Each call makes a new token object and stores it as the view's tag, replacing the tag
        // from any earlier bind. onNext then compares identity with this token, so a response that
        // arrives after the row was rebound is ignored.
        Object requestTag = new Object();
        tv_asset_classic.setTag(requestTag);
        // Clearing first means the previous item's classification is not shown while this request
        // is pending or when the id is empty.
        tv_asset_classic.setText("");
        String numericPart = classIFications.substring(classIFications.lastIndexOf(",") + 1);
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
                        // Only a response with the fixed success code for the latest request of
                        // this label updates it. Errors are dropped.
                        if (tv_asset_classic.getTag() == requestTag && responseData.getResultCode().equals("00000000")) {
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
     * Looks up each child view once when a row is inflated, including the download button and type
     * icon that this adapter toggles.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        ImageView resource_cover,icon_resource_type;
        TextView resource_name_tv ,resource_collectionType,resource_price_tv,resource_empowerLife,resource_entrustType,resource_classIfication,resource_label,download_btn;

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
            download_btn = (TextView) view.findViewById(R.id.download_btn);
            icon_resource_type = (ImageView) view.findViewById(R.id.icon_resource_type);
        }
    }


}
