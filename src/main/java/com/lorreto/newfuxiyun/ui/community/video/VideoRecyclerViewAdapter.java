/*
 * Binds community video posts to list rows. Each row gets its text, author, counts, avatar, like
 * icon, follow button and a looping player whose source is the post's first image URL. The adapter
 * does not act on taps: every clickable area passes its view and position to the one
 * OnClickListener the host sets. When the user is logged in, each bind also asks the server
 * whether the author is followed. The follow button's tag holds the author id, so a late reply can
 * be matched to the row that asked.
 */
package com.lorreto.newfuxiyun.ui.community.video;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseDataBean;
import com.lorreto.newfuxiyun.ui.community.bean.CommunityHomeBean;
import com.lorreto.newfuxiyun.utils.AllText.ShowAllSpan;
import com.lorreto.newfuxiyun.utils.AllText.ShowAllTextView;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.MyViewHolder> {
    public static final String TAG = "VideoRecyclerViewAdapter";
    SimpleDateFormat format;
    private Context context;
    /**
     * Replaced by the list given to the constructor, which is kept by reference; getItemCount
     * reads its size, so the host must notify the adapter after changing that list.
     */
    private List<CommunityHomeBean.DataBean.PageDataListBean> videoList = new ArrayList<>();
    /**
     * Null until setOnClickListener is called; every click handler checks it, so taps before then
     * do nothing.
     */
    private OnClickListener onClickListener;
    public VideoRecyclerViewAdapter(Context context, List<CommunityHomeBean.DataBean.PageDataListBean> videoList) {
        this.context = context;
        this.videoList = videoList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comm_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder [" + holder.jzvdStd.hashCode() + "] position=" + position);
        // getPostContent must not be null, since isEmpty is called on it directly; empty text
        // hides the view.
        if(!videoList.get(position).getPostContent().isEmpty()){//内容不为空
            holder.video_content.setVisibility(View.VISIBLE);
            // Long text is cut before display: a 150-character post shows its first 99 characters,
            // while a 100-character post is shown whole.
            if(videoList.get(position).getPostContent().length()>100){
                holder.video_content.setMyText(videoList.get(position).getPostContent().substring(0,99));
            }else{
                holder.video_content.setMyText(videoList.get(position).getPostContent());//设置内容
            }
            // Caps the view at three lines; its show-all span is wired to onShowAllTxtClick
            // further down.
            holder.video_content.setMaxShowLines(3);

        }else{//内容为空
            holder.video_content.setVisibility(View.GONE);
        }
        holder.iv_author_name.setText(videoList.get(position).getPostNikename());//昵称
        // getCreateAt is treated as seconds; see getTime.
        holder.video_publish_time.setText(getTime(videoList.get(position).getCreateAt()));//视频发布时间
        // Appending an empty string turns the count into text; an int passed to setText would be
        // read as a string resource id.
        holder.like_video_tv.setText(videoList.get(position).getPraise()+"");//点赞数
        holder.tv_comment.setText(videoList.get(position).getReply()+"");//评论数


        // The avatar is cropped to a circle and never written to Glide's disk cache; the default
        // icon shows while it loads.
        Glide.with(context).load(videoList.get(position).getPostPfp()).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop().placeholder(R.mipmap.icon_default_img).into(holder.iv_author_image);

        // Only the string "1" means liked; null or any other value shows the plain icon.
        if(videoList.get(position).getLikeStatus() != null && videoList.get(position).getLikeStatus().equals("1")){
            holder.like_video_img.setImageResource(R.mipmap.shequ_dianzan_icon2);
        }else {
            holder.like_video_img.setImageResource(R.mipmap.shequ_dianzan_icon);
        }
        // Hides the follow button on the user's own posts by comparing the creator id with the
        // stored login phone number; getCreateBy must not be null.
        if(videoList.get(position).getCreateBy().equals(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""))){
            holder.interest_tv.setVisibility(View.GONE);
        }else {
            holder.interest_tv.setVisibility(View.VISIBLE);
        }
        // Holders are recycled, so the tag and the followed look are reset first; otherwise a row
        // would keep the previous author's id and state.
        holder.interest_tv.setTag(R.id.interest_tv, null);
        ChangeStateGuan(holder.interest_tv,false);
        if(SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
            // getGuan compares this tag with the id it asked about, so a reply that arrives after
            // the row was rebound to another author is ignored.
            holder.interest_tv.setTag(R.id.interest_tv, videoList.get(position).getCreateBy());
            getGuan(holder.interest_tv,videoList.get(position).getCreateBy());
        }

        // Requires at least one entry in getPostImg; the first entry's URL is the video source and
        // the post title is the player title.
        JZDataSource jzDataSource = new JZDataSource(videoList.get(position).getPostImg().get(0).getImgUrl(), videoList.get(position).getPostTitle());
        // Playback restarts from the beginning when the clip ends.
        jzDataSource.looping = true;
        holder.jzvdStd.setUp(jzDataSource, 0);

        // Each listener captures the position passed to this bind call and hands it to the host
        // with the tapped view; the host performs the action.
        holder.like_video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onLikeClick(holder.like_video_img,holder.like_video_tv,position);
                }
            }
        });
        holder.comment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onCommentClick(holder.tv_comment,position);
                }
            }
        });
        holder.share_video_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onShareClick(holder.share_video_tv,position);
                }
            }
        });
        holder.interest_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onInterestClick(holder.interest_tv,position);
                }
            }
        });
        holder.video_info_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onShowAllClick(holder.video_info_rl,position);
                }
            }
        });
        holder.video_content.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null){
                    onClickListener.onShowAllTxtClick(holder.video_content,position);
                }
            }
        });
    }
    //时间戳转换
    private String getTime(long createAttime) {
        // Multiplies by 1000 to turn seconds into milliseconds, e.g. 2 becomes 2000. The result is
        // formatted as year/month/day hour:minute:second in the default time zone. The formatter
        // is created on first use and reused for all rows.
        long millis = createAttime*1000;
        if(format == null){
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        String time = format.format(new Date(millis));
        return time;
    }
    /**
     * One flag for the whole adapter, written by getGuan and ChangeStateGuan; it holds the state
     * last applied to any row, not a per-row value.
     */
    private boolean isGuanzhu;//视频播放界面，关注状态
    private void getGuan(TextView textView, String uid) {
        // Asynchronous request; the button keeps the not-followed look set during bind until the
        // reply arrives, and stays that way if the request or parsing fails.
        HttpUtils.getRequestData4get("userBehavior/user-behavior-follow/queryFollowStatus?followId="+uid, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("视频播放状态","查询关注状态："+json);
                if(isSuccess){
                    try {
                        Gson gson = new Gson();
                        BaseDataBean basedataBean = gson.fromJson(json, BaseDataBean.class);
                        // Applies the reply only when the result code is "00000000" and the button
                        // still carries this uid as its tag.
                        if(basedataBean.getResultCode().equals("00000000") && uid.equals(textView.getTag(R.id.interest_tv))){
                            // Data "0" means not followed; any other value counts as followed.
                            if(basedataBean.getData().equals("0")){
                                isGuanzhu = false;

                            }else {
                                isGuanzhu = true;

                            }
                            ChangeStateGuan(textView,isGuanzhu);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * 修改关注状态
     **/
    private void ChangeStateGuan(TextView my_follow, boolean gz) {
        // Not followed gives a white background with black "关注" text, and followed gives a black
        // background with white "已关注". Both cases also store the state in isGuanzhu.
        if (!gz) {
            isGuanzhu = false;//设置状态为未关注
            my_follow.setBackgroundResource(R.drawable.white_unchecked_bg_r20);
            my_follow.setTextColor(context.getResources().getColor(R.color.black));
            my_follow.setText("关注");
        } else {
            isGuanzhu = true;//设置状态为已关注
            my_follow.setBackgroundResource(R.drawable.black_unchecked_bg_r20);
            my_follow.setTextColor(context.getResources().getColor(R.color.white));
            my_follow.setText("已关注");
        }
    }
    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * 设置自定义点击事件
     * @param onClickListener
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        // Replaces any earlier listener, because only one is held.
        this.onClickListener = onClickListener;
    }

    /**
     * 自定义点击事件
     */
    public interface OnClickListener{
        //点赞
        void onLikeClick(ImageView bt, TextView tv, int position);
        //评论
        void onCommentClick(TextView tv, int position);
        //分享
        void onShareClick(View v,  int position);
        //关注
        void onInterestClick(TextView tv, int position);
        //展开RelativeLayout
        void onShowAllClick(View v,  int position);
        //ShowAllTextView
        void onShowAllTxtClick(View v,  int position);
    }
    /**
     * Looks up each row view by id once, when the row is inflated, so binding does not search the
     * layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private JzvdStdTikTok jzvdStd;
        private LinearLayout like_video_ll, comment_ll;
        private ImageView iv_author_image,like_video_img, comment_img;
        private TextView iv_author_name, like_video_tv, tv_comment, share_video_tv, interest_tv;
        private ShowAllTextView video_content;
        private TextView video_publish_time;
        RelativeLayout video_info_rl;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            jzvdStd = itemView.findViewById(R.id.videoplayer);//视频区域
            like_video_ll = itemView.findViewById(R.id.like_video_ll);//动态like点击区域
            comment_ll = itemView.findViewById(R.id.comment_ll);//评论点击区域
            iv_author_image = itemView.findViewById(R.id.iv_author_image);//用户头像
            iv_author_name = itemView.findViewById(R.id.iv_author_name);//视频发布者昵称
            like_video_img = itemView.findViewById(R.id.like_video_img);//动态like
            comment_img = itemView.findViewById(R.id.comment_img);//评论
            like_video_tv = itemView.findViewById(R.id.like_video_tv);//动态like num
            tv_comment = itemView.findViewById(R.id.tv_comment);//评论num
            share_video_tv = itemView.findViewById(R.id.share_video_tv);//分享
            interest_tv = itemView.findViewById(R.id.interest_tv);//视频关注与未关注
            video_content = itemView.findViewById(R.id.video_content);//视频文字
            video_publish_time = itemView.findViewById(R.id.video_publish_time);//发布时间
            video_info_rl = itemView.findViewById(R.id.video_info_rl);
        }
    }
}
