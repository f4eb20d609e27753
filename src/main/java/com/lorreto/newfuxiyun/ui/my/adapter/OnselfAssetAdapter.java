/*
 * Binds a list of asset records into a RecyclerView, one item_asset_database row per record. Each
 * bind fills the row's text straight from the record at that position. It picks the cover, price
 * text and icon visibility from the record's string type codes. It also starts an asynchronous
 * lookup that fills the classification label later, on the main thread. Row taps go to the
 * listener given to setOnClickListener, along with the position the row was bound at.
 */
package com.lorreto.newfuxiyun.ui.my.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ClassifyBean;
import com.lorreto.newfuxiyun.bean.ResourceDataBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.ui.shop.adapter.SellAdapter;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OnselfAssetAdapter extends RecyclerView.Adapter<OnselfAssetAdapter.OrderViewHolder> {

    private Context context;
    /**
     * Kept as given, not copied, and read by every bind and by getItemCount. It must not be null,
     * and any change to it needs a matching notify call on this adapter.
     */
    private List<ResourceDataBean.DataBean> detailBeans;
    private String orderType;
    CountDownTimer countDownTimer;
    /**
     * Null until setOnClickListener is called. The row handlers read this field at click time, so
     * a listener set after rows were bound still receives their taps.
     */
    private SellAdapter.OnClickListener onClickListener;

    public OnselfAssetAdapter(Context context, List<ResourceDataBean.DataBean> detailBeans) {
        this.context = context;
        this.detailBeans = detailBeans;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asset_database, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        return orderViewHolder;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public void setOnClickListener(SellAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Type codes are compared by calling equals on the record's value, so a null resourceType,
     * feeType or collectionType throws during binding. Visibilities are set both ways because a
     * recycled holder keeps whatever the previous record left.
     */
    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // 资源类型为4时使用本地文件图标作为封面
        if (detailBeans.get(position).getResourceType().equals("4")){
            Glide.with(context).load(R.mipmap.icon_file).into(holder.iv_asset_cover);
        }else {
            // Any other resource type loads a rounded preview from a fixed server path joined with
            // the record's previewAddressUrl.
            GlideImgUtils.showRoundedImg("http://res.example:51324/res/" +detailBeans.get(position).getPreviewAddressUrl(), holder.iv_asset_cover);
        }

        holder.tv_asset_name.setText(detailBeans.get(position).getResourceName());
        holder.tv_asset_id.setText("资产ID:" + detailBeans.get(position).getResourceId());
        holder.tv_copyright_num.setText("版权编号：" + detailBeans.get(position).getCopyrightNo());
        holder.tv_credentials_num.setText("存证编号：" + detailBeans.get(position).getPersonNo());
        holder.tv_asset_shop.setText("店铺：" + detailBeans.get(position).getStoreName());



        Log.e("getFeeType", "getFeeType: "+detailBeans.get(position).getFeeType() );
        // feeType "1" hides the authorization line. Any other value shows it; for example,
        // empowerLife 3 gives 授权年限：3年.
        if (detailBeans.get(position).getFeeType().equals("1")) {
            holder.tv_asset_authorize_time.setVisibility(View.GONE);
        } else {
            holder.tv_asset_authorize_time.setVisibility(View.VISIBLE);
            holder.tv_asset_authorize_time.setText("授权年限：" + detailBeans.get(position).getEmpowerLife() + "年");
        }


        // Only collectionType "1" and "2" set the category text. Any other value leaves the view's
        // text unchanged.
        if (detailBeans.get(position).getCollectionType().equals("1")) {
            holder.tv_asset_type.setText("类别：文化资源数据");
        } else if (detailBeans.get(position).getCollectionType().equals("2")) {
            holder.tv_asset_type.setText("类别：文化资源内容");
        }

        if (detailBeans.get(position).getResourceType().equals("3")){
            holder.icon_resource_type.setVisibility(View.VISIBLE);
        }else {
            holder.icon_resource_type.setVisibility(View.GONE);
        }


        // The label is blanked at once and filled only if the lookup answers; see
        // selectClassifyForName.
        selectClassifyForName(detailBeans.get(position).getCollectionType(), detailBeans.get(position).getClassIfication(), holder.tv_asset_classic);

        holder.tv_asset_script.setText("描述：" + detailBeans.get(position).getDescribes());

        // A null targetOffer shows 未定价 whatever the fee type. Otherwise feeType "1" shows 免费, and
        // any other fee type shows ￥ before the offer, so 20 gives ￥20.
        if (detailBeans.get(position).getTargetOffer() != null) {
            if (detailBeans.get(position).getFeeType().equals("1")){
                holder.tv_asset_price.setText("免费");
            }else {
                holder.tv_asset_price.setText("￥" + detailBeans.get(position).getTargetOffer());
            }
        } else {
            holder.tv_asset_price.setText("未定价");
        }

        // Each bind sets a new handler, replacing the one from the row's previous record. The
        // handler passes the position captured at this bind, not one read at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return detailBeans.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_asset_cover,icon_resource_type;
        TextView tv_asset_price;

        TextView tv_asset_name,tv_asset_id, tv_asset_shop, tv_credentials_num, tv_copyright_num, tv_asset_type, tv_asset_classic, tv_asset_script, tv_asset_authorize_time;
        TextView btn_asset_download;

        public OrderViewHolder(View itemView) {
            super(itemView);
            iv_asset_cover = (ImageView) itemView.findViewById(R.id.iv_asset_cover);
            tv_asset_name = (TextView) itemView.findViewById(R.id.tv_asset_name);
            tv_asset_id = (TextView) itemView.findViewById(R.id.tv_asset_id);
            tv_credentials_num = (TextView) itemView.findViewById(R.id.tv_credentials_num);
            tv_copyright_num = (TextView) itemView.findViewById(R.id.tv_copyright_num);
            tv_asset_type = (TextView) itemView.findViewById(R.id.tv_asset_type);
            tv_asset_classic = (TextView) itemView.findViewById(R.id.tv_asset_classic);
            tv_asset_script = (TextView) itemView.findViewById(R.id.tv_asset_script);
            tv_asset_price = (TextView) itemView.findViewById(R.id.tv_asset_price);
            tv_asset_authorize_time = (TextView) itemView.findViewById(R.id.tv_asset_authorize_time);
            tv_asset_shop = (TextView) itemView.findViewById(R.id.tv_asset_shop);
            btn_asset_download = (TextView) itemView.findViewById(R.id.btn_asset_download);
            icon_resource_type = (ImageView) itemView.findViewById(R.id.icon_resource_type);
        }
    }


    /**
     * Looks up the display name for the last segment of a comma-separated classification path.
     * "12,34,56" sends 56, and a value with no comma is sent whole. An empty segment leaves the
     * label blank; a null or other non-numeric one throws here, while binding, before any request
     * is made.
     */
    private void selectClassifyForName(String collectionType, String classIfication, TextView tv_asset_classic) {
        Log.e("自有资产", "collectionType: " + collectionType);
        Log.e("自有资产", "id: " + classIfication);
        // A fresh object tags the view for this request. A later bind of the same recycled view
        // replaces the tag, so the identity check in onNext drops the older answer.
        Object requestTag = new Object();
        tv_asset_classic.setTag(requestTag);
        tv_asset_classic.setText("");
        // lastIndexOf gives -1 when there is no comma, so adding 1 starts at index 0. A trailing
        // comma, as in "12,", yields the empty string.
        String substring = classIfication.substring(classIfication.lastIndexOf(",") + 1);
        if (substring.isEmpty()) {
            return;
        }
        // Work runs on the io scheduler and results arrive on the main thread, so onNext may touch
        // the view. The Disposable is not kept, so recycling the row does not cancel the request;
        // the tag check is what keeps a late answer off a reused row.
        Api.INSTANCE.getApiService()
                .selectClassifyForName(collectionType, Long.parseLong(substring))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassifyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(ClassifyBean mBean) {
                        Log.e("自有资产", "分类: " + new Gson().toJson(mBean));
                        // Only result code "00000000" for this view's latest request changes the
                        // text. Other codes and errors leave it blank.
                        if (tv_asset_classic.getTag() == requestTag && mBean.getResultCode().equals("00000000")) {
                            tv_asset_classic.setText("分类：" + mBean.getData().getParentName());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the label stays blank from the clear above.
                        Log.e("自有资产", "error: " + e.getMessage());
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
