/*
 * Binds comment notices into rows, and the layout of each row depends on commentType. A value of
 * "2" is a reply to the user's comment, with the replied-to text shown in ll_1; any other value is
 * a comment on the user's post. Each row carries three actions: the avatar opens a profile, the
 * row opens the post, and the like area toggles likeTimes in the list entry. The like area also
 * redraws the row through ChangeZanView and posts the change through ChangeZan. The reply area
 * passes the target's name and ids to the onRePlay listener set by the hosting screen. setContent
 * must be given a list before rows appear, because getItemCount returns 0 for a null list.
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
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity;
import com.lorreto.newfuxiyun.ui.community.StrangerHomeActivity;
import com.lorreto.newfuxiyun.ui.community.message.bean.PingBean;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingAdapter extends RecyclerView.Adapter<PingAdapter.OrderViewHolder> {
    private List<PingBean.DataDTO.PageDataListDTO> list;

    /**
     * Stays null until setOnRePlayListener is called; while null, tapping the reply area does
     * nothing.
     */
    private onRePlay onRePlay;
    public void setOnRePlayListener(onRePlay listener) {
        onRePlay = listener;
    }
    public interface onRePlay{
        /**
         * Receives the addressed user's name, the id of the item being answered, that user's
         * account id and the top-level commentId, chosen per commentType in the reply handler.
         */
        void RePlay(String userName,String replayId,String userID,String commentId);
    }

    Context context;
    public PingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference and does not notify RecyclerView, so the caller must trigger a
     * refresh afterwards.
     */
    public void setContent(List<PingBean.DataDTO.PageDataListDTO> list) {
        this.list = list;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pinglist_item, parent, false);

        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Glide.with(context).load(list.get(position).getAccountAvatar()).circleCrop().into(holder.iv_user);
        holder.iv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StrangerHomeActivity.class);
                // A reply ("2") opens replayAccount's profile; anything else opens
                // commentAccountID's. commentType must be non-null here, because equals is called
                // on it.
                if(list.get(position).getCommentType().equals("2"))
                {//二级评论
                    intent.putExtra("id", list.get(position).getReplayAccount());
                }else{//一级评论帖子

                    intent.putExtra("id", list.get(position).getCommentAccountID());
                }

                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes modelId as the post id, together with both replayId and commentId,
                // whatever the comment type.
                Intent intent = new Intent(context, CommunityContentActivity.class);
                intent.putExtra("id", list.get(position).getModelId());
                intent.putExtra("replayId", list.get(position).getReplayId());
                intent.putExtra("commentId", list.get(position).getCommentId());
                context.startActivity(intent);
            }
        });

        // Every branch below sets the visibility of ll_1, iv_content and iv_replay_content.
        // Holders are recycled, so a row would otherwise keep the previous row's images.
        if("2".equals(list.get(position).getCommentType()))
        {//回复
            holder.tv_type.setText("回复了你的评论");
            // In a reply, tv_content shows this entry's own content, while tv_main_content and
            // tv_user show the replied-to text and replayName.
            holder.ll_1.setVisibility(View.VISIBLE);
            holder.tv_content.setText(list.get(position).getContent());

            holder.tv_user.setText(list.get(position).getReplayName());
            holder.tv_main_content.setText(list.get(position).getReplayContent());

            //二级评论图片
            if(list.get(position).getReplayImgContent() != null && !"".equals(list.get(position).getReplayImgContent()))
            {
                // Shown only when replayImgContent is non-null and non-empty; otherwise the view
                // is hidden.
                holder.iv_replay_content.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).getReplayImgContent()).centerCrop().into(holder.iv_replay_content);

            }else{
                holder.iv_replay_content.setVisibility(View.GONE);
            }

            if(list.get(position).getImgContent() != null && !"".equals(list.get(position).getImgContent()))
            {
                holder.iv_content.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).getImgContent()).centerCrop().into(holder.iv_content);
            }else{
                holder.iv_content.setVisibility(View.GONE);
            }



        }else{
            // For a comment on a post, the content goes to tv_main_content, the name comes from
            // accountName, and the quoted block ll_1 is hidden.
            holder.tv_type.setText("评论了你的帖子");
            holder.ll_1.setVisibility(View.GONE);
            holder.tv_main_content.setText( list.get(position).getContent());

            holder.tv_user.setText(list.get(position).getAccountName());

            if(list.get(position).getImgContent() != null && !"".equals(list.get(position).getImgContent()))
            {
                holder.iv_content.setVisibility(View.VISIBLE);
                holder.iv_replay_content.setVisibility(View.GONE);

                Glide.with(context).load(list.get(position).getImgContent()).centerCrop().into(holder.iv_content);

            }else{
                holder.iv_content.setVisibility(View.GONE);
                holder.iv_replay_content.setVisibility(View.GONE);
            }
        }
        holder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //改变状态
                if(list.get(position).getLikeTimes().equals("0"))
                {
                    // "0" becomes "1", and any other value becomes "0". The new value is written
                    // into the list entry, so it is kept when the row is rebound.
                    list.get(position).setLikeTimes("1");
                }else{
                    list.get(position).setLikeTimes("0");
                }

                // The view changes before the request is sent, and the request's outcome never
                // reverts it.
                ChangeZanView(list.get(position).getLikeTimes(),holder.iv_zan,holder.tv_zan);

                // A reply sends contentType "4", beLikeUserId replayAccount and contentId
                // replayId. Anything else sends "3", commentAccountID and commentId. The order
                // matches ChangeZan(like_type, parentID, child_id).
                ChangeZan(list.get(position).getCommentType().equals("2") ? "4" : "3",list.get(position).getCommentType().equals("2") ? list.get(position).getReplayAccount() : list.get(
                        position).getCommentAccountID(),list.get(position).getCommentType().equals("2") ? list.get(position).getReplayId() : list.get(position).getCommentId());

            }
        });


        //回复
        holder.ll_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onRePlay != null)
                {
                    // A reply passes replayName, replayId and replayAccount; a top-level comment
                    // passes accountName, commentId and commentAccountID. The fourth argument is
                    // commentId in both cases.
                    String user = list.get(position).getCommentType().equals("2") ? list.get(position).getReplayName() : list.get(position).getAccountName();
                    String id = list.get(position).getCommentType().equals("2") ? list.get(position).getReplayId() : list.get(position).getCommentId();
                    String userId = list.get(position).getCommentType().equals("2") ? list.get(position).getReplayAccount()  : list.get(position).getCommentAccountID();
                    String commentId = list.get(position).getCommentId();

                    onRePlay.RePlay(user,id,userId,commentId);
                }

            }
        });


        // Drawn on every bind from the entry's likeTimes, which keeps a recycled row in line with
        // earlier toggles.
        ChangeZanView(list.get(position).getLikeTimes(),holder.iv_zan,holder.tv_zan);
        // replayTime must be a numeric string in milliseconds. Long.parseLong throws otherwise,
        // and this method has no catch around it.
        holder.tv_time.setText(getTime(Long.parseLong(list.get(position).getReplayTime())));

        //帖子封面
        if(list.get(position).getImgUrl() != null && !"".equals(list.get(position).getImgUrl()))
        {
            // The post cover appears only when imgUrl is non-null and non-empty; both paths set
            // visibility for recycled rows.
            holder.iv_cover.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getImgUrl()).centerCrop().into(holder.iv_cover);
        }else{
            holder.iv_cover.setVisibility(View.GONE);
        }

    }

    //更改点赞展示
    private void ChangeZanView(String like_times,ImageView iv_zan,TextView tv_zan){
        // Only "0" counts as not liked, and any other string shows the liked icon and label. A
        // null value would throw here.
        if(like_times.equals("0"))
        {
            iv_zan.setImageResource(R.mipmap.shequ_dianzan_icon);
            tv_zan.setText("点赞");
        }else{
            iv_zan.setImageResource(R.mipmap.shequ_dianzan_icon2);
            tv_zan.setText("已赞");
        }

    }

    //点赞或取消赞
    private void ChangeZan(String like_type,String parentID,String child_id){
        // Posts the four fields as JSON. The reply is logged, and on success it is parsed as
        // BaseBean inside a try, so malformed JSON is only printed.
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("beLikeUserId", parentID);
        parms.put("contentId", child_id);
        parms.put("contentType", like_type);
        parms.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-likes/insertAndUpdateLike", new Gson().toJson(parms), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {

                Logger.i("修改点赞状态："+json);

                if(isSuccess)
                {

                    try{
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if(bean.getResultCode().equals("00000000"))
                        {

                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }




            }
        });
    }




    SimpleDateFormat format;

    /**
     * Treats time as milliseconds since the epoch and passes it to Date unchanged. The formatter
     * is created once, with the default locale and time zone.
     */
    public String getTime(long time) {
        if (format == null)
            format = new SimpleDateFormat("yyyy/MM/dd");// 输出格式
        Date date = new Date(time);
        return format.format(date);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn before setContent.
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
        TextView tv_main_content;
        View ll_zan;
        TextView tv_zan;
        ImageView iv_zan;
        View ll_replay;

        View layout_search;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_user = itemView.findViewById(R.id.iv_user);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            iv_replay_content = itemView.findViewById(R.id.iv_replay_content);
            iv_content = itemView.findViewById(R.id.iv_content);
            tv_user = itemView.findViewById(R.id.tv_user);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_1 = itemView.findViewById(R.id.ll_1);
            tv_main_content = itemView.findViewById(R.id.tv_main_content);
            ll_zan = itemView.findViewById(R.id.ll_zan);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            iv_zan = itemView.findViewById(R.id.iv_zan);
            ll_replay = itemView.findViewById(R.id.ll_replay);

            layout_search = itemView.findViewById(R.id.layout_search);

        }
        /**
         * Declared after the constructor, but Java field order does not matter, and the
         * constructor above assigns both fields.
         */
        ImageView iv_replay_content;
        ImageView iv_content;
    }


}
