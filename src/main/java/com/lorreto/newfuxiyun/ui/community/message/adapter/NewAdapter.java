/*
 * Binds follower notices into rows that show an avatar, a name, a date and a follow-state button.
 * The hosting screen hands the list to setContent, and onBindViewHolder reads each entry from it.
 * Tapping the avatar opens StrangerHomeActivity with the entry's account id. Tapping the button
 * sends a request through ChangeGuan, flips the entry's followStatus in place and redraws the
 * button through ChangeStateGuan. The list is held by reference, so these status changes are
 * visible to whoever passed it in.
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
import com.lorreto.newfuxiyun.ui.community.StrangerHomeActivity;
import com.lorreto.newfuxiyun.ui.community.message.bean.NewListBean;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAdapter extends RecyclerView.Adapter<NewAdapter.OrderViewHolder> {
    private List<NewListBean.DataDTO.PageDataListDTO> list;

    Context context;
    public NewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference and does not notify RecyclerView, so the caller must call a notify
     * method afterwards for rows to change.
     */
    public void setContent(List<NewListBean.DataDTO.PageDataListDTO> list) {
        this.list = list;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newlist_item, parent, false);

        return new OrderViewHolder(view);
    }


    @Override
    public void onBindViewHolder(OrderViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception while binding is printed and the rest of this row is skipped, for example
        // a null followStatus or a non-numeric time. Views not yet set then keep what they showed
        // for an earlier row.
        try {
            Glide.with(context).load(list.get(position).getUserImg()).circleCrop().into(holder.iv_user);
            holder.tv_user.setText(list.get(position).getName());
            // Status "1" or "3" counts as followed; any other value draws the follow-back style.
            ChangeStateGuan(list.get(position).getFollowStatus().equals("3") || list.get(position).getFollowStatus().equals("1"),holder.rl_guan,holder.tv_guan);
            holder.tv_time.setText(getTime(Long.parseLong(list.get(position).getTime())));
            //头像
            holder.iv_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, StrangerHomeActivity.class);
                    intent.putExtra("id", list.get(position).getAccountId());
                    context.startActivity(intent);
                }
            });

            //关注
            holder.rl_guan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The request goes out before the local toggle, and its reply is only logged,
                    // so the button shows the new state whether or not the server accepted it.
                    ChangeGuan(list.get(position).getAccountId());

                    // Example: status "3" becomes "0" and the button switches to the follow-back
                    // style; "0" or any other value becomes "1" and the button shows followed.
                    if(list.get(position).getFollowStatus().equals("3") || list.get(position).getFollowStatus().equals("1"))
                    {
                        list.get(position).setFollowStatus("0");
                    }else{
                        list.get(position).setFollowStatus("1");
                    }

                    ChangeStateGuan(list.get(position).getFollowStatus().equals("0") ? false : true,holder.rl_guan,holder.tv_guan);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    SimpleDateFormat format;

    /**
     * Treats time as seconds since the epoch and multiplies it by 1000 for Date, so 1600000000
     * becomes 1600000000000 ms. The formatter is built on first use and reused, with the default
     * locale and time zone.
     */
    public String getTime(long time) {
        if (format == null)
            format = new SimpleDateFormat("yyyy/MM/dd");// 输出格式
        Date date = new Date(time * 1000);
        return format.format(date);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }



    /**
     * Finds each child view once when the row is created, so binding does not search the view tree
     * again.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_user;
        TextView tv_user;
        TextView tv_type;
        TextView tv_time;
        View rl_guan;
        TextView tv_guan;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_user = itemView.findViewById(R.id.iv_user);
            tv_user = itemView.findViewById(R.id.tv_user);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            rl_guan = itemView.findViewById(R.id.rl_guan);
            tv_guan = itemView.findViewById(R.id.tv_guan);

        }
    }

    //更改关注展示
    private void ChangeStateGuan(boolean isCancel,View rl_guan,TextView tv_guan){

        // isCancel true means followed: white background, title colour and the followed label.
        // False gives a black background, white text and the follow-back label.
        if(!isCancel)
        {
            rl_guan.setBackgroundResource(R.drawable.black_unchecked_bg_r20);
            tv_guan.setTextColor(context.getResources().getColor(R.color.white));
            tv_guan.setText("回关");
        }else{
            rl_guan.setBackgroundResource(R.drawable.white_unchecked_bg_r20);
            tv_guan.setTextColor(context.getResources().getColor(R.color.title_color));
            tv_guan.setText("已关注");
        }

    }

    //关注或取关
    private void ChangeGuan(String id){
        // Posts followId plus constant followStatus, followType and prodCode strings as JSON. The
        // callback only logs the reply, so a failed request changes nothing on screen.
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("followId", id);
        parms.put("followStatus", "1");
        parms.put("followType", "1");
        parms.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(parms), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {

                Logger.i("修改关注状态："+json);

            }
        });
    }




}
