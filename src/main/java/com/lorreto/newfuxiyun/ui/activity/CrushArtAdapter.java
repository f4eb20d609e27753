/*
 * Shows at most eight 3D content entries as cards inflated from item_d3d, each with a rounded
 * cover, a title and an order_type badge set from the entry's free, VIP and price fields. Clicks
 * refresh the whole list and then hand the bound position to any listener set through
 * setOnItemClickListener.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;

import java.util.List;

public class CrushArtAdapter extends RecyclerView.Adapter<CrushArtAdapter.ViewHolder> {
    private Context context;
    private List<RedData> mCrushList;
    /**
     * May stay null; the click handler checks it before calling.
     */
    private onItemClickListener clickListener;
    private String cloumnDataType;
    String typed;
    // 添加一个点击事件接口
    interface onItemClickListener {
        public void onItemClick(int position);
    }

    public CrushArtAdapter(Context context, List<RedData> mCrushList,String dataType) {
        this.context = context;
        this.mCrushList = mCrushList;
        this.cloumnDataType = dataType;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // item_d3d must contain the d3d_iv_cover, d3d_content_title and order_type ids that the
        // ViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_d3d, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RedData mCrushs = mCrushList.get(position);
        // Sets 60 px of right padding and 20 px of bottom padding on every bind, spacing
        // neighbouring cards.
        holder.crushView.setPadding(0,0,60,20);
        GlideImgUtils.showRoundedImg(mCrushs.getImg(),holder.crushImage);
        // A null allow_free, or any value other than 1, hides the badge. With allow_free 1, a
        // bound VIP wins and shows the VIP icon. Otherwise a price of 3 shows the order icon and a
        // price of 0 hides it. Visibility is set on every path because holders are recycled.
        if (mCrushs.getAllow_free() != null){
            if (mCrushs.getAllow_free().equals("1")) { //判断是开启vip和开启关卡类型
                if (mCrushs.getBind_vip() != null){ //开启vip类型
                    holder.order_type.setVisibility(View.VISIBLE);
                    holder.order_type.setBackgroundResource(R.mipmap.vip_type);
                }else {
                    if (mCrushs.getPrice() > 0){ //开启关卡类型
                        holder.order_type.setVisibility(View.VISIBLE);
                        holder.order_type.setBackgroundResource(R.mipmap.order_type);
                    }else {
                        holder.order_type.setVisibility(View.GONE);
                    }

                }
            } else {
                holder.order_type.setVisibility(View.GONE);
            }
        }else {
            holder.order_type.setVisibility(View.GONE);
        }
        holder.setData(mCrushs);

        // 点击时刷新列表，设置了回调则通知
        holder.crushView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds all cards first, then reports the position this card had when it was
                // bound.
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Never more than eight: 20 entries yield 8 cards, and 3 entries yield 3.
        if (mCrushList.size() >= 8){
            return 8;
        }else {
            return mCrushList.size();
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView crushName;
        ImageView crushImage;
        View crushView;
        TextView order_type;
        public ViewHolder(View view) {
            super(view);
            crushView = view;
            crushImage = (ImageView) view.findViewById(R.id.d3d_iv_cover);
            crushName = (TextView) view.findViewById(R.id.d3d_content_title);
            order_type = (TextView) view.findViewById(R.id.order_type);
        }

        /**
         * Only the title is set here; the cover and the badge are set in onBindViewHolder.
         */
        public void setData(RedData mCrushs) {
            crushName.setText(mCrushs.getTitle());
        }

    }

    public void setOnItemClickListener(onItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private String getDataType(String asset_id, String assetDataType){
        return typed;
    }
}
