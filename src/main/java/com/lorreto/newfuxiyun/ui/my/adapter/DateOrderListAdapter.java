/*
 * Shows a list of order items in a RecyclerView, one item_date_order_list row per item.
 * onCreateViewHolder inflates a row, and OrderViewHolder looks up its views once. On each bind,
 * onBindViewHolder picks a cover image source, fills the name, category and formatted price, and
 * hides the other fields the shared layout carries. A tap on a row goes to the listener given to
 * setOnClickListener, along with the position captured at bind time. The list is kept as passed in
 * and read directly by both getItemCount and each bind.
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
import com.lorreto.newfuxiyun.bean.BuyOrderBean;
import com.lorreto.newfuxiyun.bean.ClassifyBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.ui.shop.adapter.SellAdapter;
import com.lorreto.newfuxiyun.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DateOrderListAdapter extends RecyclerView.Adapter<DateOrderListAdapter.OrderViewHolder> {

    private Context context;
    /**
     * Stored as passed in, not copied, so after the caller changes it the adapter must be notified
     * before RecyclerView asks for counts or binds again.
     */
    private List<BuyOrderBean.DataBean.PageDataListBean.ResourceOrderItemsBean> orderListBeans;

    CountDownTimer countDownTimer;

    public DateOrderListAdapter(Context context,List<BuyOrderBean.DataBean.PageDataListBean.ResourceOrderItemsBean> orderListBeans) {
        this.context = context;
        this.orderListBeans = orderListBeans;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_order_list, parent, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }


    /**
     * Null until setOnClickListener is called, and row taps do nothing while it stays null.
     */
    private SellAdapter.OnClickListener onClickListener;

    public interface OnClickListener {

        void onClick(View view, int position);
    }

    // 3.公开点击事件的方法
    public void setOnClickListener(SellAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {

        // Resource type "4" shows the bundled file icon, and every other type loads its preview by
        // appending previewAddressUrl to the fixed base path. Calling equals on the getter means a
        // null resource type throws here.
        if(orderListBeans.get(position).getResourceType().equals("4")){
            Glide.with(context).load(R.mipmap.icon_file).into(holder.resource_cover);
        }else{
            Glide.with(context).load("http://res2.resource-host.example:51324/res/" + orderListBeans.get(position).getPreviewAddressUrl()).into(holder.resource_cover);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows be tapped before a listener is set; the position passed
                // on is the one captured when this row was bound.
                if(onClickListener!=null)
                    onClickListener.onClick(holder.itemView,position);
            }
        });


        holder.resource_name_tv.setText(orderListBeans.get(position).getResourceName());
        // The layout is also used by other lists; these six views are hidden on every bind, so a
        // recycled row never shows one of them.
        holder.download_btn.setVisibility(View.GONE);
        holder.icon_resource_type.setVisibility(View.GONE);
        holder.resource_empowerLife.setVisibility(View.GONE);

        holder.resource_classIfication.setVisibility(View.GONE);

        holder.resource_entrustType.setVisibility(View.GONE);
        holder.resource_label.setVisibility(View.GONE);

        // Only "1" and "2" write the category line; any other value leaves the text the view
        // already held.
        if(orderListBeans.get(position).getCollectionType().equals("1")){
            holder.resource_collectionType.setText("类别: 文化资源数据");
        }else if(orderListBeans.get(position).getCollectionType().equals("2")){
            holder.resource_collectionType.setText("类别: 文化资源内容");
        }


        // The price is turned into a String and passed to StringUtils.formatPrice; if that throws
        // NumberFormatException, the row shows a fallback label instead of failing the bind.
        try {
            String num = String.valueOf(orderListBeans.get(position).getResourcePrice());
            String num_formatted = StringUtils.formatPrice(num);
            holder.resource_price_tv.setText(num_formatted);
        } catch (NumberFormatException e) {
            holder.resource_price_tv.setText("未知");
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the live size of the stored list.
        return orderListBeans.size();
    }





    private void selectClassifyForName(String collectionType, String classIFications, TextView tv_asset_classic) {

        // lastIndexOf returns -1 when there is no comma, so the whole string is parsed. For
        // example, "7,15" gives index 1, the text "15" and the id 15L. Empty or non-numeric text
        // makes Long.parseLong throw before any request starts.
        String numericPart = classIFications.substring(classIFications.lastIndexOf(",") + 1);

        Api.INSTANCE.getApiService().selectClassifyForName(collectionType, Long.parseLong(numericPart))
                .subscribeOn(Schedulers.io()) //在异步线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) //在主线程显示请求结果
                .subscribe(new Observer<ClassifyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }


                    @Override
                    public void onNext(@NonNull ClassifyBean responseData) {
                        // The label changes only when the response carries the fixed success code;
                        // any other code, and any error, leaves it as it was.
                        if (responseData.getResultCode().equals("00000000")) {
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
     * Looks up each child view once when a row is inflated, so binding a recycled row needs no
     * findViewById calls.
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
