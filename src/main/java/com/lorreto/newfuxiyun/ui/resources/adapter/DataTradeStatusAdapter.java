/*
 * Binds each ResourceDataBean.DataBean in a caller-owned list to an item_resource_manage row
 * showing cover, type label, name, ID, size, trade status badge, price and apply and review times.
 * onBindViewHolder reads every value from the bean at the bound position and loads the cover
 * through GlideImgUtils or a bundled placeholder. The publish status picks the badge text and
 * background, the edit button text and which time rows appear. Two helpers fill the time rows and
 * hide them when the value is null or empty. Taps on the status badge and on the operation area
 * are reported with the bound position to two optional listeners set through the setters.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ResourceDataBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class DataTradeStatusAdapter extends RecyclerView.Adapter<DataTradeStatusAdapter.OrderViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied: getItemCount and every bind read it directly, so the owner
     * must call the notify methods after changing it.
     */
    private List<ResourceDataBean.DataBean> detailBeans;
    /**
     * Both listeners may stay null, and clicks are then ignored, because each handler checks its
     * listener when the tap happens rather than when the row is bound.
     */
    private OnClickListener onClickListener;
    private OnClickStatusListener onClickStatusListener;
    private ArrayList<Long> resourceIdArray = new ArrayList<>();
    private String tradeStatus;


    public DataTradeStatusAdapter(Context context, List<ResourceDataBean.DataBean> detailBeans, String tradeStatus) {
        this.context = context;
        this.detailBeans = detailBeans;
        this.tradeStatus = tradeStatus;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resource_manage, parent, false);
        return new DataTradeStatusAdapter.OrderViewHolder(view);
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnClickStatusListener(OnClickStatusListener onClickStatusListener) {
        this.onClickStatusListener = onClickStatusListener;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull DataTradeStatusAdapter.OrderViewHolder holder, int position) {
        // 背景图

        if (!detailBeans.get(position).getResourceType().equals("2") && !detailBeans.get(position).getResourceType().equals("4") && !detailBeans.get(position).getResourceType().equals("5")) {
            // Resource types other than 2, 4 and 5 always load the preview path appended to the
            // fixed base without checking the path; getResourceType must be non-null here, since
            // calling equals on null throws NullPointerException.
            GlideImgUtils.showRoundedImg("http://res.example:51324/res/" + detailBeans.get(position).getPreviewAddressUrl(), holder.iv_resource_cover);
        } else {
            // 判断音频或文档类型
            if (detailBeans.get(position).getPreviewAddressUrl() != null && !detailBeans.get(position).getPreviewAddressUrl().isEmpty()) {
                // Types 2, 4 and 5 use the remote preview only when a non-empty path exists, and
                // otherwise show the bundled file icon.
                GlideImgUtils.showRoundedImg("http://res.example:51324/res/" + detailBeans.get(position).getPreviewAddressUrl(), holder.iv_resource_cover);
            } else {
                Glide.with(this.context).load(R.mipmap.icon_file).into(holder.iv_resource_cover);
            }
        }

        // 是否显示播放图标
        if (detailBeans.get(position).getResourceType().equals("3")) {
            // Only type 3 shows the small overlay icon, and the else branch hides it again so that
            // a recycled row from a type 3 item does not keep it.
            holder.icon_resource_type.setVisibility(View.VISIBLE);
        } else {
            holder.icon_resource_type.setVisibility(View.GONE);
        }

        // 名称
        holder.tv_resource_name.setText(detailBeans.get(position).getResourceName());

        // 资源ID
        holder.resource_id_tv.setText("资源ID：" + detailBeans.get(position).getResourceId());


        // 文件类型
        showType(holder, position);

        // 文件大小
        if (Integer.parseInt(detailBeans.get(position).getMetadataFileSize()) > 1000000) {
            // Above 1,000,000 the size is shown in MB: 2,500,000 gives 2500000 / 1000 = 2500 by
            // integer division, then 2500 / 1024.0 = 2.441, times 10 = 24.41, rounded to 24,
            // divided by 10 = 2.4, so "大小2.4MB".
            double fileSize = (double) Math.round(Integer.parseInt(detailBeans.get(position).getMetadataFileSize()) / 1000 / 1024.0 * 10) / 10;
            holder.tv_resource_size.setText("大小" + fileSize + "MB");
        } else {
            // Otherwise the size is shown in KB with one decimal: 512,345 / 1000.0 = 512.345,
            // times 10 = 5123.45, rounded to 5123, divided by 10 = 512.3. A null, non-numeric or
            // out-of-int-range size string makes Integer.parseInt throw during binding.
            double fileSize = (double) Math.round(Integer.parseInt(detailBeans.get(position).getMetadataFileSize()) / 1000.0 * 10) / 10;
            holder.tv_resource_size.setText("大小" + fileSize + "KB");
        }



        // The position is captured when the row is bound and handed unchanged to the listener. The
        // listener is looked up on each tap, so one set after binding still receives it.
        holder.tv_data_trade_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickStatusListener != null) {
                    onClickStatusListener.onClick(v,position);
                }
            }
        });

        // The same pattern applies to the operation area, but taps here go to onClickListener
        // instead of onClickStatusListener.
        holder.resouece_oprat_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v,position);
                }
            }
        });

        // 复用时重置按钮和价格的显示状态
        holder.resource_edit_btn.setVisibility(View.VISIBLE);
        // Only status 2 shows the price again, and only statuses 1 and 5 hide the button, so every
        // other case relies on this reset. The switch compares strings, so getPublishStatus must
        // be non-null. A value outside 0 to 8 matches no case and leaves the badge, the button
        // text and the time rows as the recycled row had them.
        holder.tv_resource_price.setVisibility(View.GONE);

        // 发布状态
        switch (detailBeans.get(position).getPublishStatus()) {
            // 未定价
            case "0":
                // Status 0 has no times, so both time rows are hidden directly instead of through
                // the helpers.
                holder.tv_data_trade_status.setText("未定价");
                holder.tv_data_trade_status.setBackgroundResource(R.mipmap.trade_01);
                holder.resource_edit_btn.setText("去定价");
                holder.tv_check_time.setVisibility(View.GONE);
                holder.tv_apply_time.setVisibility(View.GONE);
                break;
            // 审核中
            case "1":
                holder.tv_data_trade_status.setText("审核中");
                holder.tv_data_trade_status.setBackgroundResource(R.mipmap.trade_02);
                // Under review, the edit button is hidden and no review time is shown, so only the
                // apply time row can appear.
                holder.resource_edit_btn.setVisibility(View.GONE);
                holder.tv_check_time.setVisibility(View.GONE);
                showTimeDetails(detailBeans.get(position).getReleaseApplyTime(), holder.tv_apply_time);
                break;
            // 定价成功
            case "2":
                holder.tv_data_trade_status.setText("定价成功");
                holder.tv_data_trade_status.setBackgroundResource(R.mipmap.trade_04);
                holder.resource_edit_btn.setText("申请撤销");
                // The price appears only in this status, as the yuan sign followed by the target
                // offer string exactly as the bean holds it.
                holder.tv_resource_price.setVisibility(View.VISIBLE);
                holder.tv_resource_price.setText("￥" + detailBeans.get(position).getTargetOffer());
                showExamineTimeDetails(detailBeans.get(position).getReleaseExamineTime(), holder.tv_check_time);
                showTimeDetails(detailBeans.get(position).getReleaseApplyTime(), holder.tv_apply_time);
                break;
            // 定价失败
            case "3":
                holder.tv_data_trade_status.setText("定价失败");
                holder.tv_data_trade_status.setBackgroundResource(R.mipmap.trade_03);
                holder.resource_edit_btn.setText("重新定价");
                showExamineTimeDetails(detailBeans.get(position).getReleaseExamineTime(), holder.tv_check_time);
                showTimeDetails(detailBeans.get(position).getReleaseApplyTime(), holder.tv_apply_time);
                break;
            // 撤销成功
            case "4":
                holder.tv_data_trade_status.setText("撤销成功");
                holder.tv_data_trade_status.setBackgroundResource(R.mipmap.trade_01);
                holder.resource_edit_btn.setText("重新委托");
                // 判断撤销审核时间
                if (detailBeans.get(position).getRevokeExamineTime() != null) {
                    // Statuses 4, 6, 7 and 8 prefer the revoke times and fall back to the release
                    // times only when the revoke value is null. An empty revoke string is still
                    // passed on, and the helper then hides the row instead of falling back.
                    showExamineTimeDetails(detailBeans.get(position).getRevokeExamineTime(), holder.tv_check_time);
                } else {
                    showExamineTimeDetails(detailBeans.get(position).getReleaseExamineTime(), holder.tv_check_time);
                }
                // 判断撤销申请时间
                if (detailBeans.get(position).getRevokeApplyTime() != null) {
                    showTimeDetails(detailBeans.get(position).getRevokeApplyTime(), holder.tv_apply_time);
                } else {
                    showTimeDetails(detailBeans.get(position).getReleaseApplyTime(), holder.tv_apply_time);
                }
                break;
            // 撤销待审核
            case "5":
                holder.tv_data_trade_status.setText("撤销待审核");
                holder.tv_data_trade_status.setBackgroundResource(R.mipmap.trade_01);
                // While a revoke awaits review, the button and the review time row are hidden, and
                // the apply time uses the same revoke-then-release fallback.
                holder.resource_edit_btn.setVisibility(View.GONE);
                holder.tv_check_time.setVisibility(View.GONE);
                // 判断撤销申请时间
                if (detailBeans.get(position).getRevokeApplyTime() != null) {
                    showTimeDetails(detailBeans.get(position).getRevokeApplyTime(), holder.tv_apply_time);
                } else {
                    showTimeDetails(detailBeans.get(position).getReleaseApplyTime(), holder.tv_apply_time);
                }
                break;
            // 撤销失败
            case "6":
                holder.tv_data_trade_status.setText("撤销失败");
                holder.tv_data_trade_status.setBackgroundResource(R.mipmap.trade_01);
                holder.resource_edit_btn.setText("申请撤销");
                // 判断撤销审核时间
                if (detailBeans.get(position).getRevokeExamineTime() != null) {
                    showExamineTimeDetails(detailBeans.get(position).getRevokeExamineTime(), holder.tv_check_time);
                } else {
                    showExamineTimeDetails(detailBeans.get(position).getReleaseExamineTime(), holder.tv_check_time);
                }
                // 判断撤销申请时间
                if (detailBeans.get(position).getRevokeApplyTime() != null) {
                    showTimeDetails(detailBeans.get(position).getRevokeApplyTime(), holder.tv_apply_time);
                } else {
                    showTimeDetails(detailBeans.get(position).getReleaseApplyTime(), holder.tv_apply_time);
                }
                break;
            // 系统撤销
            case "7":
                holder.tv_data_trade_status.setText("系统撤销");
                // Statuses 7 and 8 use drawable backgrounds, while the other statuses use mipmap
                // badge images.
                holder.tv_data_trade_status.setBackgroundResource(R.drawable.bg_solid_left_and_bottom_radius_red);
                holder.resource_edit_btn.setText("重新委托");
                // 判断撤销审核时间
                if (detailBeans.get(position).getRevokeExamineTime() != null) {
                    showExamineTimeDetails(detailBeans.get(position).getRevokeExamineTime(), holder.tv_check_time);
                } else {
                    showExamineTimeDetails(detailBeans.get(position).getReleaseExamineTime(), holder.tv_check_time);
                }
                // 判断撤销申请时间
                if (detailBeans.get(position).getRevokeApplyTime() != null) {
                    showTimeDetails(detailBeans.get(position).getRevokeApplyTime(), holder.tv_apply_time);
                } else {
                    showTimeDetails(detailBeans.get(position).getReleaseApplyTime(), holder.tv_apply_time);
                }
                break;
            // 委托到期
            case "8":
                holder.tv_data_trade_status.setText("委托到期");
                holder.tv_data_trade_status.setBackgroundResource(R.drawable.bg_solid_left_and_bottom_radius);
                holder.resource_edit_btn.setText("重新委托");
                // 判断撤销审核时间
                if (detailBeans.get(position).getRevokeExamineTime() != null) {
                    showExamineTimeDetails(detailBeans.get(position).getRevokeExamineTime(), holder.tv_check_time);
                } else {
                    showExamineTimeDetails(detailBeans.get(position).getReleaseExamineTime(), holder.tv_check_time);
                }
                // 判断撤销申请时间
                if (detailBeans.get(position).getRevokeApplyTime() != null) {
                    showTimeDetails(detailBeans.get(position).getRevokeApplyTime(), holder.tv_apply_time);
                } else {
                    showTimeDetails(detailBeans.get(position).getReleaseApplyTime(), holder.tv_apply_time);
                }
                break;
        }
    }


    /**
     * Hides the row for a null or empty value. Otherwise it parses the string as a long and
     * formats it with StringUtils.dateConvert and the given pattern, so a non-numeric string
     * throws NumberFormatException while the row is bound.
     */
    private void showTimeDetails(String time, TextView titleView) {
        if (time == null || time.isEmpty()) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("申请时间：" + StringUtils.dateConvert(Long.parseLong(time), "yyyy-MM-dd HH:mm:ss"));
        }
    }


    /**
     * Differs from showTimeDetails only in the label prefix, which marks the row as the review
     * time.
     */
    private void showExamineTimeDetails(String time, TextView titleView) {
        if (time == null || time.isEmpty()) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("审核时间：" + StringUtils.dateConvert(Long.parseLong(time), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Only types 1 to 4 set a label. Any other non-empty value clears it. An empty type leaves the
     * text the recycled holder already had.
     */
    private void showType(OrderViewHolder holder, int position) {
        if (!TextUtils.isEmpty(detailBeans.get(position).getResourceType())) {
            switch (detailBeans.get(position).getResourceType()) {
                case "1":
                    holder.tv_resource_type.setText("图片");
                    break;
                case "2":
                    holder.tv_resource_type.setText("音频");
                    break;
                case "3":
                    holder.tv_resource_type.setText("视频");
                    break;
                case "4":
                    holder.tv_resource_type.setText("文档");
                    break;
                default:
                    holder.tv_resource_type.setText("");
                    break;
            }
        }
    }


    /**
     * Looks up each row view once when the row is inflated, so binding only sets values on these
     * cached references.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        // 类型
        TextView tv_resource_type;
        // 名称
        TextView tv_resource_name;
        // 大小
        TextView tv_resource_size;
        // 定价成功 价格
        TextView tv_resource_price;
        // 交易状态
        TextView tv_data_trade_status;
        // ID
        TextView resource_id_tv;
        // 审核时间
        TextView tv_check_time;
        // 申请时间
        TextView tv_apply_time;
        // 编辑
        TextView resource_edit_btn;
        // 背景图
        ImageView iv_resource_cover;
        // 小图片
        ImageView icon_resource_type;
        /**
         * Operation area whose taps are reported to onClickListener.
         */
        RelativeLayout resouece_oprat_ll;


        public OrderViewHolder(View view) {
            super(view);
            // 文件类型
            tv_resource_type = view.findViewById(R.id.tv_resource_type);
            // 资源名称
            tv_resource_name = view.findViewById(R.id.tv_resource_name);
            // 文件大小
            tv_resource_size = view.findViewById(R.id.tv_resource_size);
            // 价格
            tv_resource_price = view.findViewById(R.id.tv_resource_price);
            // 状态
            tv_data_trade_status = view.findViewById(R.id.tv_data_trade_status);
            // ID
            resource_id_tv = view.findViewById(R.id.resource_id_tv);
            // 审核时间
            tv_check_time = view.findViewById(R.id.tv_check_time);
            // 申请时间
            tv_apply_time = view.findViewById(R.id.tv_apply_time);
            // 编辑按钮
            resource_edit_btn = view.findViewById(R.id.resource_edit_btn);
            // 背景
            iv_resource_cover = view.findViewById(R.id.iv_resource_cover);
            // 类型
            icon_resource_type = view.findViewById(R.id.icon_resource_type);
            // 点击事件
            resouece_oprat_ll = view.findViewById(R.id.resouece_oprat_ll);
        }
    }

    /**
     * Receives taps on the operation area, with the adapter position captured when the row was
     * bound.
     */
    public interface OnClickListener {
        void onClick(View view,int position);
    }

    /**
     * Receives taps on the status badge, with the same position argument as OnClickListener.
     */
    public interface OnClickStatusListener {
        void onClick(View view,int position);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so its size must match what the owner last reported
        // through the notify methods.
        return detailBeans.size();
    }


    private void getTime(Long resourceId, TextView tv_check_time) {
        if (resourceIdArray.size() > 0) {
            resourceIdArray.clear();
        }
        resourceIdArray.add(resourceId);
        // 调用查询资源审核基础接口
        Log.e("获取时间", "resourceIdArray: " + new Gson().toJson(resourceIdArray));
        Api.INSTANCE.getApiService().selectVerifyTime(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(resourceIdArray)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<ResourceDataBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResourceDataBean bean) {
                        if (bean.getResultCode().equals("00000000")) {
                            if (resourceId.equals(bean.getData().get(0).getResourceId())) {
                                tv_check_time.setVisibility(View.VISIBLE);
                                tv_check_time.setText("审核时间：" + StringUtils.dateConvert(bean.getData().get(0).getVerifyTime(), "yyyy-MM-dd HH:mm:ss"));
                            } else {
                                tv_check_time.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );

    }

    class time extends TimerTask {

        @Override
        public void run() {


        }

    }

}
