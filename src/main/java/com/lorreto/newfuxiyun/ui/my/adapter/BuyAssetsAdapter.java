/*
 * Shows purchased asset records in a RecyclerView, one card per ResourceDataBean.DataBean from the
 * list passed to the constructor. onCreateViewHolder inflates item_asset_database, and
 * OrderViewHolder looks up its views once; onBindViewHolder then fills the cover, texts, type icon
 * and price for the row's position. When a row's classification is numeric, selectClassifyForName
 * asks the API for the category name on an IO thread and writes it back on the main thread, using
 * the TextView's tag to match the answer to the row. Taps on a row and on its download button go,
 * with the row position, to two listeners that may be left unset.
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
import com.lorreto.newfuxiyun.bean.ResourceDataBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BuyAssetsAdapter extends RecyclerView.Adapter<BuyAssetsAdapter.OrderViewHolder> {
    private Context context;
    /**
     * Kept as the caller's own list, not copied; every bind reads it by position and getItemCount
     * returns its size, so changes the caller makes show only after the adapter is notified.
     */
    private List<ResourceDataBean.DataBean> detailBeans;

    public BuyAssetsAdapter(Context context, List<ResourceDataBean.DataBean> detailBeans) {
        this.context = context;
        this.detailBeans = detailBeans;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_asset_database, viewGroup, false);
        return new OrderViewHolder(view);
    }

    /**
     * Both listeners may stay null. The tap handlers set in onBindViewHolder read these fields
     * only when tapped, so a listener set after binding still receives taps.
     */
    private OnClickListener onClickListener;
    private OnClickDownListener onClickDownListener;


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickDownListener(OnClickDownListener onClickDownListener) {
        this.onClickDownListener = onClickDownListener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, final int position) {
        // A null list leaves the holder unbound.
        if (detailBeans == null) return;
        // Resource type "4" always shows the bundled file icon instead of a preview image; other
        // types load the preview path appended to the resource server prefix, with zhanwei shown
        // if loading fails.
        if (detailBeans.get(position).getResourceType().equals("4")){
            Glide.with(context)
                    .load(R.mipmap.icon_file)
                    .into(orderViewHolder.iv_asset_cover);
        }else {
            if (detailBeans.get(position).getPreviewAddressUrl() != null) {//图片加载
               //  拼接图片地址
                Glide.with(context)
                        .load("http://res2.media.example:51324/res/" + detailBeans.get(position).getPreviewAddressUrl())
                        .error(R.mipmap.zhanwei)
                        .into(orderViewHolder.iv_asset_cover);
            } else {
                // Clearing cancels any pending load and empties the ImageView, so a recycled
                // holder does not keep the previous row's cover when this row has no preview path.
                Glide.with(context).clear(orderViewHolder.iv_asset_cover);
            }
        }

        orderViewHolder.tv_asset_name.setText(detailBeans.get(position).getResourceName());
        orderViewHolder.tv_asset_id.setText("资产ID:" + detailBeans.get(position).getResourceId());
        orderViewHolder.tv_copyright_num.setText("版权编号：" + detailBeans.get(position).getCopyrightNo());
        orderViewHolder.tv_credentials_num.setText("存证编号：" + detailBeans.get(position).getPersonNo());
        orderViewHolder.tv_asset_shop.setText("店铺：" + detailBeans.get(position).getStoreName());
        orderViewHolder.tv_asset_authorize_time.setText("授权年限：");
        // Only collection types "1" and "2" write the category text; any other value leaves
        // whatever the recycled holder showed before.
        if (detailBeans.get(position).getCollectionType().equals("1")) {
            orderViewHolder.tv_asset_type.setText("类别：文化资源数据");
        } else if (detailBeans.get(position).getCollectionType().equals("2")) {
            orderViewHolder.tv_asset_type.setText("类别：文化资源内容");
        }
        // Resource type "3" shows the extra type icon, and every other type hides it, which also
        // resets a recycled holder.
        if (detailBeans.get(position).getResourceType().equals("3")){
            orderViewHolder.icon_resource_type.setVisibility(View.VISIBLE);
        }else {
            orderViewHolder.icon_resource_type.setVisibility(View.GONE);
        }
        // Tagging the TextView with this row's classification before the lookup starts lets the
        // asynchronous callback check that the holder still shows the same row after recycling.
        orderViewHolder.tv_asset_classic.setTag(detailBeans.get(position).getClassIfication());
        // The label is reset to its bare prefix first, so a recycled holder does not show the
        // previous row's category while the lookup runs or when the classification is not numeric.
        orderViewHolder.tv_asset_classic.setText("分类：");
        if (StringUtils.isNumericContent(detailBeans.get(position).getClassIfication())) {   //是不是全为数字
            selectClassifyForName(detailBeans.get(position).getCollectionType(), detailBeans.get(position).getClassIfication(), orderViewHolder.tv_asset_classic);
        }

        orderViewHolder.tv_asset_shop.setVisibility(View.VISIBLE);
        orderViewHolder.btn_asset_download.setVisibility(View.VISIBLE);
        orderViewHolder.tv_asset_script.setText("描述：" + detailBeans.get(position).getDescribes());
        // A null target offer shows the unpriced label. With an offer, fee type "1" shows the free
        // label, and any other fee type puts the offer after a yuan sign; an offer of 20 shows
        // "￥20".
        if (detailBeans.get(position).getTargetOffer() != null) {
            if (detailBeans.get(position).getFeeType().equals("1")) {
                orderViewHolder.tv_asset_price.setText("免费");
            } else {//付费显示金额
                orderViewHolder.tv_asset_price.setText("￥" + detailBeans.get(position).getTargetOffer());
            }
        } else {
            orderViewHolder.tv_asset_price.setText("未定价");
        }

        // The handler keeps the position given at this bind and passes it along with the tapped
        // view.
        orderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v, position);
                }
            }
        });
        orderViewHolder.btn_asset_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDownListener != null) {
                    onClickDownListener.onClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailBeans.size();
    }

    /**
     * Holds the row's views, found once per inflated layout so that binding does not search the
     * view tree again.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_asset_cover;
        TextView tv_asset_name;
        TextView tv_asset_id;
        TextView tv_copyright_num;
        TextView tv_credentials_num;
        TextView tv_asset_type;
        TextView tv_asset_classic;
        TextView tv_asset_script;
        TextView tv_asset_price;
        TextView tv_asset_authorize_time;
        TextView tv_asset_shop;
        TextView btn_asset_download;
        ImageView icon_resource_type;
        public OrderViewHolder(View view) {
            super(view);
            iv_asset_cover = (ImageView) view.findViewById(R.id.iv_asset_cover);
            tv_asset_name = (TextView) view.findViewById(R.id.tv_asset_name);
            tv_asset_id = (TextView) view.findViewById(R.id.tv_asset_id);
            tv_copyright_num = (TextView) view.findViewById(R.id.tv_copyright_num);
            tv_credentials_num = (TextView) view.findViewById(R.id.tv_credentials_num);
            tv_asset_type = (TextView) view.findViewById(R.id.tv_asset_type);
            tv_asset_classic = (TextView) view.findViewById(R.id.tv_asset_classic);
            tv_asset_script = (TextView) view.findViewById(R.id.tv_asset_script);
            tv_asset_price = (TextView) view.findViewById(R.id.tv_asset_price);
            tv_asset_authorize_time = (TextView) view.findViewById(R.id.tv_asset_authorize_time);
            tv_asset_shop = (TextView) view.findViewById(R.id.tv_asset_shop);
            btn_asset_download = (TextView) view.findViewById(R.id.btn_asset_download);
            icon_resource_type = (ImageView) view.findViewById(R.id.icon_resource_type);
        }
    }


    /**
     * Receives the tapped row view and the position bound when the tap handler was set.
     */
    public interface OnClickListener {
        void onClick(View v, int pos);
    }

    /**
     * Same shape as OnClickListener, but fired only by the download button.
     */
    public interface OnClickDownListener {
        void onClick(View v, int pos);
    }

    /**
     * Only the text after the last comma is used as the numeric id; a classification of "12,345"
     * queries id 345 under the given collection type. The request runs on an IO scheduler and its
     * result arrives on the main thread, so onNext can update the TextView directly.
     */
    private void selectClassifyForName(String collectionType, String classIfication, TextView tv_asset_classic) {
        String substring = classIfication.substring((classIfication.lastIndexOf(",") + 1));
        Api.INSTANCE.getApiService().selectClassifyForName(collectionType, Long.parseLong(substring))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassifyBean>() {

                    // The Disposable is not stored. A late answer for a holder that now shows
                    // another row is filtered out by the tag check in onNext.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }


                    @Override
                    public void onNext(@NonNull ClassifyBean bean) {

                        // The text changes only when the result code equals "00000000" and the
                        // TextView is still tagged with this classification. Other
                        // codes, errors and completion leave the TextView as it was.
                        if (bean.getResultCode().equals("00000000") && classIfication.equals(tv_asset_classic.getTag())) {
                            tv_asset_classic.setText("分类：" + bean.getData().getParentName());
                        }
                    }
                });
    }
}
