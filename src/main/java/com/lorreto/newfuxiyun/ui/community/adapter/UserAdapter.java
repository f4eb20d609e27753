/*
 * Fills item_user rows from a list of user search results: circular avatar, nickname, introduction
 * text and a follow button. Countmap holds each row's follow state keyed by position. setContent
 * seeds it from the data, and changePosition flips an entry and redraws. The button's text,
 * colours, background and icon are picked from that state on every bind. Avatar taps call
 * OnClickListener.onClick, and follow-button taps call onImgClick with the state currently in
 * Countmap.
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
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
import com.lorreto.newfuxiyun.ui.community.bean.UserSearchBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.OrderViewHolder> {

    private Context context;
    /**
     * Keys are list indexes, so they match adapter positions. A value of "0" or no entry at all
     * counts as not followed.
     */
    private Map<Integer,String> Countmap=new HashMap<>();

    private OnClickListener onClickListener;
    private ImgOnclick onclick;
    private Img9Adapter adapter;
    List<UserSearchBean.DataBean.PageDataListBean> list;


    public UserAdapter(Context context) {
        this.context = context;
    }

    /**
     * Needs a non-null list. Each index i is paired with that user's follow status, so row i
     * starts in the state the data reports.
     */
    public void setContent(List<UserSearchBean.DataBean.PageDataListBean> list) {
        this.list = list;
        for (int i=0;i<list.size();i++){
            Countmap.put(i,list.get(i).getFollowStatus());
        }
    }

    /**
     * Toggles between two values: "0" or no entry becomes "1", and any other string, such as "1",
     * becomes "0". All rows are then rebound to show the new look.
     */
    public void changePosition(int pos){
       if(Objects.equals(Countmap.get(pos), "0")||Objects.equals(Countmap.get(pos), null)){
           Countmap.put(pos,"1");
       }else {
           Countmap.put(pos,"0");
       }
       notifyDataSetChanged();
    }


    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        OrderViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener {
        void onClick(View view, int position);
        void onImgClick(Boolean followed,int position);

    }
    public void setOnImgClickListener(ImgOnclick onclick) {
        this.onclick = onclick;
    }

    public interface ImgOnclick{
        void onImgClick(String url);
    }


    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        // The avatar opens the row through onClick, while the follow button further down uses
        // onImgClick.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onClick(holder.itemView,position);
                }
            }
        });
        // The first branch is the not-followed look, with white text and a black background. Any
        // other value shows the followed label, title-coloured text and a white background.
        if(Objects.equals(Countmap.get(position), "0")||Objects.equals(Countmap.get(position), null)){
            holder.tv1.setText("关注");
            holder.tv1.setTextColor(context.getResources().getColor(R.color.white));
            holder.rl1.setBackgroundResource(R.drawable.black_unchecked_bg_r20);
            holder.iv1.setImageResource(R.mipmap.icon_add);
        }else {
            holder.tv1.setText("已关注");
            holder.tv1.setTextColor(context.getResources().getColor(R.color.title_color));
            holder.rl1.setBackgroundResource(R.drawable.white_unchecked_bg_r20);
            holder.iv1.setImageResource(R.mipmap.icon_ticket);
        }
        // followed comes from Countmap, matching the displayed state, so it changes after
        // changePosition. No entry counts as not followed.
        holder.rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onImgClick(!Objects.equals(Countmap.get(position), "0")&&!Objects.equals(Countmap.get(position), null),position);
                }
            }
        });
        // Loads the avatar circle-cropped with no placeholder set.
        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .circleCrop()
                .into(holder.iv_img);
        holder.name.setText(list.get(position).getNickName());
        // Here the view named time shows the user's introduction.
        holder.time.setText(list.get(position).getIntroduction());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches each row's child views once at inflation so recycled rows skip the lookups.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView name,time;
        ImageView iv_img,iv1;
        RelativeLayout rl1;
        TextView tv1;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img=itemView.findViewById(R.id.iv_img);
            iv1=itemView.findViewById(R.id.iv1);
            tv1=itemView.findViewById(R.id.tv1);
            name=itemView.findViewById(R.id.name);
            time=itemView.findViewById(R.id.time);
            rl1=itemView.findViewById(R.id.rl1);
        }
    }
}
