/*
 * Binds each uploaded resource record into one item_resource_manage row. The cover comes from the
 * record's preview path on the media server, or a generic file icon; the type code picks a text
 * label and shows the type icon only for code "3"; the raw byte count becomes a one-decimal size.
 * The orderType string given at construction is shown as the row's status and picks the edit
 * button's label, and the button starts ResourcePerfectActivity with the record's status and ID.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ResourceDataListBean;
import com.lorreto.newfuxiyun.ui.resources.activity.ResourcePerfectActivity;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;

import java.util.List;

/**
 * The rows of the data-processing tabs ("待完善" / "已完善"): cover, name, ID, type and size of each
 * uploaded resource. A tap on the cover goes to the listener (preview); the button opens the
 * resource's info form.
 */
public class ResourcePerfectAdapter extends RecyclerView.Adapter<ResourcePerfectAdapter.OrderViewHolder> {
    private final Context context;
    private final List<ResourceDataListBean.DataBean.RecordsBean> list;
    /**
     * Shown verbatim in the status view; only the exact value "待完善" makes the button read "去完善",
     * any other value gives "编辑".
     */
    private final String orderType;
    private OnClickListener onClickListener;

    public ResourcePerfectAdapter(Context context, List<ResourceDataListBean.DataBean.RecordsBean> list, String orderType) {
        this.context = context;
        this.list = list;
        this.orderType = orderType;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource_manage, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        ResourceDataListBean.DataBean.RecordsBean item = list.get(position);
        // A null type becomes "" so the equals and switch below don't throw, and it then falls to
        // the blank label.
        String type = item.getResourceType() == null ? "" : item.getResourceType();
        // Null or empty preview paths fall back to the bundled file icon, loaded through Glide so
        // it replaces any cover left in this recycled view.
        if (item.getPreviewAddressUrl() != null && !item.getPreviewAddressUrl().isEmpty()) {
            GlideImgUtils.showRoundedImg("http://media.example:51324/res/" + item.getPreviewAddressUrl(), holder.iv_resource_cover);
        } else {
            Glide.with(context).load(R.mipmap.icon_file).into(holder.iv_resource_cover);
        }
        holder.icon_resource_type.setVisibility(type.equals("3") ? View.VISIBLE : View.GONE);
        holder.tv_resource_name.setText(item.getResourceName());
        holder.resource_id_tv.setText("资源ID：" + item.getResourceId());
        switch (type) {
            case "1": holder.tv_resource_type.setText("图片"); break;
            case "2": holder.tv_resource_type.setText("音频"); break;
            case "3": holder.tv_resource_type.setText("视频"); break;
            case "4": holder.tv_resource_type.setText("文档"); break;
            case "5": holder.tv_resource_type.setText("三维"); break;
            default: holder.tv_resource_type.setText("");
        }
        // Stays 0 when the size string is null or not a whole number, since Long.parseLong throws
        // NumberFormatException for both; the row then reads "大小0.0KB".
        long size = 0;
        try {
            size = Long.parseLong(item.getMetadataFileSize());
        } catch (NumberFormatException ignored) {
        }
        // Above 1048576 bytes the value is divided by 1000000 and rounded to one decimal: 2500000
        // gives 25.0 tenths, rounded 25, so "大小2.5MB". At or below it the division is by 1000:
        // exactly 1048576 gives 10485.76 tenths, rounded 10486, so "大小1048.6KB".
        if (size > 1024 * 1024) {
            holder.tv_resource_size.setText("大小" + Math.round(size / 1000.0 / 1000.0 * 10) / 10.0 + "MB");
        } else {
            holder.tv_resource_size.setText("大小" + Math.round(size / 1000.0 * 10) / 10.0 + "KB");
        }
        holder.tv_data_trade_status.setText(orderType);
        holder.tv_resource_price.setVisibility(View.GONE);
        holder.tv_apply_time.setVisibility(View.GONE);
        holder.tv_check_time.setVisibility(View.GONE);
        holder.resource_edit_btn.setText(orderType.equals("待完善") ? "去完善" : "编辑");
        holder.resource_edit_btn.setOnClickListener(v -> {
            Intent intent = new Intent(context, ResourcePerfectActivity.class);
            // The ID is sent as a String, so the receiving activity has to read it with
            // getStringExtra; the status goes as whatever type its getter returns.
            intent.putExtra("resourceStatus", item.getResourceStatus());
            intent.putExtra("resourceID", String.valueOf(item.getResourceId()));
            context.startActivity(intent);
        });
        // The position is read at tap time; with no listener set the tap does nothing.
        holder.iv_resource_cover.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_resource_type, tv_resource_name, tv_resource_size, tv_resource_price, tv_data_trade_status,
                resource_id_tv, tv_check_time, tv_apply_time, resource_edit_btn;
        ImageView iv_resource_cover, icon_resource_type;

        OrderViewHolder(View view) {
            super(view);
            tv_resource_type = view.findViewById(R.id.tv_resource_type);
            tv_resource_name = view.findViewById(R.id.tv_resource_name);
            tv_resource_size = view.findViewById(R.id.tv_resource_size);
            tv_resource_price = view.findViewById(R.id.tv_resource_price);
            tv_data_trade_status = view.findViewById(R.id.tv_data_trade_status);
            resource_id_tv = view.findViewById(R.id.resource_id_tv);
            tv_check_time = view.findViewById(R.id.tv_check_time);
            tv_apply_time = view.findViewById(R.id.tv_apply_time);
            resource_edit_btn = view.findViewById(R.id.resource_edit_btn);
            iv_resource_cover = view.findViewById(R.id.iv_resource_cover);
            icon_resource_type = view.findViewById(R.id.icon_resource_type);
        }
    }
}
