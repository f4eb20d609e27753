/*
 * Binds like notices into rows that show the liker's avatar and name, a date, an optional quoted
 * comment and an optional post cover. The hosting screen supplies the list through setContent, and
 * onBindViewHolder picks the row layout from each entry's type. Tapping the avatar opens the
 * liker's profile in StrangerHomeActivity. Tapping the row opens CommunityContentActivity, but
 * only when the entry has a post id.
 */
package com.lorreto.newfuxiyun.ui.community.message.adapter;

import android.annotation.SuppressLint;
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
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity;
import com.lorreto.newfuxiyun.ui.community.StrangerHomeActivity;
import com.lorreto.newfuxiyun.ui.community.message.bean.ZanListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZanAdapter extends RecyclerView.Adapter<ZanAdapter.OrderViewHolder> {
    private List<ZanListBean.DataDTO.PageDataListDTO> list;

    Context context;
    public ZanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference, so the caller must notify the adapter afterwards.
     */
    public void setContent(List<ZanListBean.DataDTO.PageDataListDTO> list) {
        this.list = list;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zanlist_item, parent, false);

        return new OrderViewHolder(view);
    }


    @Override
    public void onBindViewHolder(OrderViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Glide.with(context).load(list.get(position).getUserImg()).circleCrop().into(holder.iv_user);

        holder.iv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StrangerHomeActivity.class);
                intent.putExtra("id", list.get(position).getAccountId());
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null or empty postId the tap is ignored and no screen opens.
                if(list.get(position).getPostId() != null && !"".equals(list.get(position).getPostId()))
                {
                    Intent intent = new Intent(context, CommunityContentActivity.class);
                    intent.putExtra("id", list.get(position).getPostId());
                    context.startActivity(intent);
                }

            }
        });


        holder.tv_user.setText(list.get(position).getNikeName());

        // Type "2" is a like on a post, so no quoted text is shown. Any other type is a like on a
        // comment, and ll_1 is shown only when content is non-empty. getType must be non-null,
        // because equals is called on it.
        if(list.get(position).getType().equals("2"))
        {//帖子
            holder.tv_type.setText("了你的帖子");
            holder.ll_1.setVisibility(View.GONE);
        }else{
            holder.tv_type.setText("了你的评论");
            if(list.get(position).getContent() != null && !"".equals(list.get(position).getContent()))
            {
                holder.ll_1.setVisibility(View.VISIBLE);
                holder.tv_content.setText(list.get(position).getContent());
            }else{
                holder.ll_1.setVisibility(View.GONE);
            }

        }

        // updateTime goes straight to getTime, which reads it as milliseconds since the epoch.
        holder.tv_time.setText(getTime(list.get(position).getUpdateTime()));


        // The cover and layout_search are shown or hidden together, and both paths set them, so a
        // recycled row never keeps another row's cover.
        if(list.get(position).getPostImg() != null && !"".equals(list.get(position).getPostImg()))
        {
            holder.iv_cover.setVisibility(View.VISIBLE);
            holder.layout_search.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getPostImg()).centerCrop().into(holder.iv_cover);

        }else{
            holder.iv_cover.setVisibility(View.GONE);
            holder.layout_search.setVisibility(View.GONE);
        }

    }


    SimpleDateFormat format;

    /**
     * The formatter is built on first use and reused for every row, with the default locale and
     * time zone.
     */
    public String getTime(long time) {
        if (format == null)
            format = new SimpleDateFormat("yyyy/MM/dd");// 输出格式
        Date date = new Date(time);
        return format.format(date);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_user;
        ImageView iv_cover;
        TextView tv_user;
        TextView tv_type;
        TextView tv_time;
        TextView tv_content;

        View ll_1;
        View layout_search;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_user = itemView.findViewById(R.id.iv_user);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_user = itemView.findViewById(R.id.tv_user);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_1 = itemView.findViewById(R.id.ll_1);
            layout_search = itemView.findViewById(R.id.layout_search);

        }
    }


}
