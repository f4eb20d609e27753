/*
 * Binds community posts to RecyclerView rows and picks one of three media layouts per post: a
 * single video cover in a banner, a thumbnail grid for posts with zero, four, six or nine images,
 * or a swipeable banner for any other image count. onBindViewHolder reads each post from the list
 * given to setContent, fills text, avatar, follow and like views, and sends taps to the
 * OnClickListener the host registers. A like tap changes the post object and the row at once, then
 * fires a like request through ChangeZan. setContent must run before the RecyclerView asks for
 * getItemCount, which reads list.size().
 */
package com.lorreto.newfuxiyun.ui.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.community.bean.Community36HomeBean;
import com.lorreto.newfuxiyun.ui.community.video.VideoListPlayActivity;
import com.lorreto.newfuxiyun.ui.shop.BannerImg;
import com.lorreto.newfuxiyun.utils.AllText.ShowAllSpan;
import com.lorreto.newfuxiyun.utils.AllText.ShowAllTextView;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.lake.banner.HBanner;
import com.lake.banner.Transformer;
import com.lake.banner.listener.OnBannerListener;
import com.lake.banner.loader.VideoLoader;
import com.lake.banner.loader.ViewItemBean;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

//圈子列表。精选1/1 4/6/9图
public class Rec36Adapter extends RecyclerView.Adapter<Rec36Adapter.OrderViewHolder> {

    /**
     * Read and written only by changePosition, keyed by adapter position.
     */
    private Map<Integer, String> Countmap = new HashMap<>();
    private Map<Integer, String> originlCountmap = new HashMap<>();
    private Context context;
    /**
     * setContent stores the caller's list itself, so like taps write into the caller's post
     * objects. setContent does not call a notify method, so the caller must refresh the
     * RecyclerView after setting data.
     */
    List<Community36HomeBean.DataDTO.PageDataListDTO> list;

    /**
     * The context is used for drawables, colors, Glide loads, the external files path and starting
     * the video activity.
     */
    public Rec36Adapter(Context context) {
        this.context = context;
    }

    public void setContent(List<Community36HomeBean.DataDTO.PageDataListDTO> data) {
        this.list = data;
    }

    
    /**
     * A stored value of "1" or "3" becomes "4". Any other value is replaced by the entry for the
     * same position in originlCountmap. Every row is then rebound, not just the one at position.
     */
    public void changePosition(int position) {
        if (!Countmap.get(position).equals("1") && !Countmap.get(position).equals("3")) {
            Countmap.put(position,originlCountmap.get(position));

        } else {
            Countmap.put(position,"4");

        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_36, parent, false);
        return new OrderViewHolder(inflate);
    }

    /**
     * May be null. Every handler in onBindViewHolder checks it before calling, so taps do nothing
     * until setOnClickListener is called.
     */
    OnClickListener onClickListener;

    /**
     * Callbacks the host implements. The adapter only reports taps and never changes follow state
     * itself.
     */
    public interface OnClickListener {
        void onImgClick(int position);

        void onGuanClick(int position, Boolean isFollow, String beConcernedUserId);

        void onShareClick(int position, String id, String title, String content, String img, List<Community36HomeBean.DataDTO.ImageData> opportunity, String beCreatorId);

        void onPingClick(String id, int position);

        void NoLogin();

        void onClick(View itemView, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * creatAt is in seconds and is multiplied by 1000 because Date expects milliseconds. For
     * example, 60 gives a Date one minute after the epoch, formatted in the device's default time
     * zone. The formatter is created on first use and reused for later rows.
     */
    public String getTime(long creatAt) {
        if (format == null) {
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        return format.format(new Date(creatAt * 1000));
    }

    public interface ImgOnclick {
        void onImgClick(String url);
    }

    SimpleDateFormat format;

    private ImgOnclick onclick;

    public void setOnImgClickListener(ImgOnclick imgOnclick) {
        this.onclick = imgOnclick;
    }

    //单9图
    private Img9Adapter adapter;

    /**
     * Every listener here captures the position passed in, not a later adapter position. A tap
     * reports the index the row had when it was last bound, so the caller must notify the adapter
     * after inserting or removing posts.
     */
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // Taps on the "show all" span, the row itself, the default banner and grid images all end
        // in onClick(itemView, position), so each opens the post the same way.
        holder.all_text.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }
            }
        });
        // Only the avatar reports onImgClick.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onImgClick(position);
                }
            }
        });
        holder.tv_title.setText(list.get(position).getPostTitle());
        // The drawable is fetched on every bind but used only to mark selected posts in the grid
        // layout.
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_jingxuan);
        // Content longer than 100 characters is cut to its first 99. For example, 150 characters
        // show 99, while exactly 100 characters show all 100.
        if (list.get(position).getPostContent().length() > 100) {
            holder.all_text.setMyText(list.get(position).getPostContent().substring(0, 99));
        } else {
            holder.all_text.setMyText(list.get(position).getPostContent());
        }
        holder.time.setText(getTime(list.get(position).getCreateAt()));
        holder.all_text.setMaxShowLines(2);
        //设置视频
        holder.banner.setBannerAnimation(Transformer.Default)
                .setBannerStyle(4)
                .setCache(true)//设置是否缓存
                .setCachePath(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + "hbanner")
                .setVideoGravity(2)
                .setImageGravity(1)
                .setImageLoader(new BannerImg())
                .setVideoLoader(new VideoLoader())
                .setPageBackgroundColor(0)
                .setShowTitle(false)
                .setViewPagerIsScroll(true)
                .start();// 最后调用此方法开启轮播
        // This default banner tap opens the post. The video branch below replaces it with a
        // listener that starts the player.
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position1) {
                if (onClickListener != null) {
                    onClickListener.onClick(holder.itemView, position);
                }
            }
        });
        // Page counter "n/total" with a 1-based index. Scrolling to the second of five images
        // gives "2/5". An exception, such as from a missing image list, is only printed.
        holder.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position1, float positionOffset, int positionOffsetPixels) {
                try {
                    holder.tv_page.setText(position1 + 1 + "/" + list.get(position).getPostImg().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Holds the image used when sharing. An empty value makes the share tap fall back to a
        // default image address.
        String url = "";
        // A post type of "3" is a video. Only the first getPostImg entry is read, so a video post
        // needs at least one entry.
        if (list.get(position).getPostType() != null && !"".equals(list.get(position).getPostType()) && list.get(position).getPostType().equals("3")) {
            //单个视频
            List<ViewItemBean> bannerlist = new ArrayList<>();
            url = list.get(position).getPostImg().get(0).getVideoCover();
            bannerlist.add(new ViewItemBean(1, "标题",
                    list.get(position).getPostImg().get(0).getVideoCover(),
                    10000));
            holder.banner.update(bannerlist);
            // Replaces the listener set above, so tapping the video cover starts
            // VideoListPlayActivity with the creator and post id instead of calling onClick.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
            holder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position1) {
                    Intent play_intent = new Intent(context, VideoListPlayActivity.class);
                    play_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    play_intent.putExtra("createById", list.get(position).getCreateBy());
                    play_intent.putExtra("id", list.get(position).getPostId());
                    Log.e("视频播放列表", "OnBannerClick: " + list.get(position).getPostId());
                    context.startActivity(play_intent);
                }
            });
            // In the video and banner layouts a selected post shows the iv_jingxuan badge. The
            // grid layout shows the same status as an icon at the start of the title. Each branch
            // sets every visibility so a recycled row never keeps another layout's state.
            if (list.get(position).getSelectedStatus() != null && !"".equals(list.get(position).getSelectedStatus()) && list.get(position).getSelectedStatus().equals("1")) {
                holder.iv_jingxuan.setVisibility(View.VISIBLE);
            } else {
                holder.iv_jingxuan.setVisibility(View.GONE);
            }
            holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.rl_banner.setVisibility(View.VISIBLE);
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.img_rv.setVisibility(View.GONE);
            holder.tv_page.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.VISIBLE);
            // The duration is read as milliseconds. For example, 125000 becomes 125 seconds, which
            // formats as "02:05".
            holder.tv_time.setText(formatMillisToMinutesSeconds(list.get(position).getPostImg().get(0).getVideoDuration()));

        } else if (list.get(position).getPostImg().size() < 1 || list.get(position).getPostImg().size() == 4 || list.get(position).getPostImg().size() == 6 || list.get(position).getPostImg().size() == 9) {
            //无图或4,6个或9个图片
            holder.rl_banner.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
            holder.img_rv.setVisibility(View.VISIBLE);
            holder.tv_page.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            if (list.get(position).getSelectedStatus() != null && !"".equals(list.get(position).getSelectedStatus()) && list.get(position).getSelectedStatus().equals("1")) {
                holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            holder.iv_jingxuan.setVisibility(View.GONE);
            // Four images use two columns (2x2). Six use three columns (3x2) and nine use three
            // (3x3). No images gives an empty three-column grid.
            if (list.get(position).getPostImg().size() == 4) {
                holder.img_rv.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                holder.img_rv.setLayoutManager(new GridLayoutManager(context, 3));
            }
            // A new Img9Adapter is made on every bind. The field keeps only the most recently
            // bound one.
            adapter = new Img9Adapter(context);
            ArrayList<String> arrayList = new ArrayList<>();
            // Only the zero-image case reaches the else branch, because one image is not among the
            // counts routed here. It leaves the grid empty and url empty, so sharing uses the
            // default image.
            if (list.get(position).getPostImg().size() > 1) {
                url = list.get(position).getPostImg().get(0).getThumbnail();
                for (int i = 0; i < list.get(position).getPostImg().size(); i++) {
                    arrayList.add(list.get(position).getPostImg().get(i).getThumbnail());
                }
            }else{
                url = "";
            }

            adapter.setContent(arrayList);
            adapter.setOnClickListener(new Img9Adapter.onClickListener() {
                @Override
                public void onOpen(int preimgposition) {

                }

                @Override
                public void onClose(int preimgposition) {

                }

                @Override
                public void onImgClick(int position1) {
                    if (onClickListener != null) {
                        onClickListener.onClick(holder.itemView, position);
                    }
                }
            });
            holder.img_rv.setAdapter(adapter);
            // The hidden banner gets one item with an empty address. This replaces images a
            // recycled row may still hold from an earlier binding.
            List<ViewItemBean> bannerlist = new ArrayList<>();
            bannerlist.add(new ViewItemBean(1, "标题", "",
                    10000));
            holder.banner.update(bannerlist);
        } else {
            //其余张数的图片，轮播显示
            List<ViewItemBean> bannerlist = new ArrayList<>();
            // Covers counts such as 1, 2, 3, 5, 7, 8 or more than 9. The list cannot be empty
            // here, since zero images take the grid branch.
            url = list.get(position).getPostImg().get(0).getThumbnail();
            for (int i = 0; i < list.get(position).getPostImg().size(); i++) {
                bannerlist.add(new ViewItemBean(1, "标题",
                        list.get(position).getPostImg().get(i).getThumbnail(),
                        10000));
            }
            holder.banner.update(bannerlist);
            holder.iv_play.setVisibility(View.GONE);
            holder.rl_banner.setVisibility(View.VISIBLE);
            holder.img_rv.setVisibility(View.GONE);
            // A single image hides the counter. The text is still reset to "1/size" so a recycled
            // row does not show a stale page, and the page listener updates it on scroll.
            if (list.get(position).getPostImg().size() == 1) {
                holder.tv_page.setVisibility(View.GONE);
            } else {
                holder.tv_page.setVisibility(View.VISIBLE);
            }
            holder.tv_page.setText("1" + "/" + list.get(position).getPostImg().size());
            holder.tv_time.setVisibility(View.GONE);
            if (list.get(position).getSelectedStatus() != null && !"".equals(list.get(position).getSelectedStatus()) && list.get(position).getSelectedStatus().equals("1")) {
                holder.iv_jingxuan.setVisibility(View.VISIBLE);
            } else {
                holder.iv_jingxuan.setVisibility(View.GONE);
            }
            holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
        // Appending "" turns the counts into strings, so TextView.setText does not take them as
        // resource ids.
        holder.tv_zan.setText(list.get(position).getPraise() + "");
        holder.tv_ping.setText(list.get(position).getReply() + "");
        holder.name.setText(list.get(position).getPostNikename() + "");

        // Loads the avatar circle-cropped, skipping Glide's disk cache, with a placeholder shown
        // until it arrives.
        Glide.with(context)
                .load(list.get(position).getPostPfp())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .placeholder(R.mipmap.icon_default_img)
                .into(holder.iv_img);
        // The follow button is hidden on the user's own posts, found by matching the creator with
        // the stored login value. When the creator is null, the button's visibility is left
        // unchanged.
        if (list.get(position).getCreateBy() != null) {
            if (list.get(position).getCreateBy().equals(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))) {
                holder.rl_guan.setVisibility(View.GONE);
            } else {
                holder.rl_guan.setVisibility(View.VISIBLE);
            }
        }


        // FlowStatus "1" or "3" is shown as followed, matching the isFollow the click handler
        // below reports. Every other value, or a missing one, is shown as not followed.
        if (list.get(position).getFlowStatus() != null && !"".equals(list.get(position).getFlowStatus())) {
            ChangeStateGuan(!(list.get(position).getFlowStatus().equals("1") || list.get(position).getFlowStatus().equals("3")), holder.rl_guan, holder.tv_guan);
        } else {
            ChangeStateGuan(true, holder.rl_guan, holder.tv_guan);
        }
        // Without the "IS_LOGIN_3" flag the tap reports NoLogin and stops. Otherwise it reports
        // onGuanClick only when FlowStatus is non-empty, so a post with no status ignores the tap.
        // The button's look changes only when the host updates the post and rebinds.
        holder.rl_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (onClickListener != null) {
                        onClickListener.NoLogin();
                    }
                    return;
                }
                if (list.size() > 0) {
                    if (list.get(position).getFlowStatus() != null && !"".equals(list.get(position).getFlowStatus())) {
                        if (onClickListener != null) {
                            onClickListener.onGuanClick(position, list.get(position).getFlowStatus().equals("1") || list.get(position).getFlowStatus().equals("3"), list.get(position).getCreateBy());
                        }
                    }
                }
            }
        });
        // The anonymous listener below needs an effectively final copy, because url is reassigned
        // across the branches above.
        String finalUrl = url;
        // Sends the post's id, title, content, image list and creator along with a share image. An
        // empty finalUrl is replaced by a fixed default image address.
        holder.rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onShareClick(position, list.get(position).getPostId(), list.get(position).getPostTitle(), list.get(position).getPostContent(), TextUtils.isEmpty(finalUrl) ?
                            "https://res2.media-host.example:51324/res/share/default.png"
                            : finalUrl, list.get(position).getPostImg(), list.get(position).getCreateBy());
                }

            }
        });
        // Reports the post id and position so the host can open comments.
        holder.rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onPingClick(list.get(position).getPostId(), position);

                }
            }
        });
        // The like is applied before the server answers. The icon, the shown count, LikeStatus and
        // praise all change at once. ChangeZan is then called even if the toggle threw an
        // exception.
        holder.rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e("点赞", "list.get(position).getLikeStatus(): " + list.get(position).getLikeStatus());
                    // "0" or a null status means not liked yet, so this click likes. Any other
                    // value unlikes.
                    if (list.get(position).getLikeStatus() == null || list.get(position).getLikeStatus().equals("0")) {//0 点赞 1取消
                        holder.iv3.setImageResource(R.mipmap.shequ_dianzan_icon2);
                        // The addition runs before the string append. A praise of 5 shows "6" and
                        // stores 6 with status "1".
                        holder.tv_zan.setText(list.get(position).getPraise() + 1 + "");
                        list.get(position).setLikeStatus("1");
                        list.get(position).setPraise(list.get(position).getPraise() + 1);

                    } else {
                        holder.iv3.setImageResource(R.mipmap.shequ_dianzan_icon);
                        holder.tv_zan.setText(list.get(position).getPraise() - 1 + "");
                        list.get(position).setLikeStatus("0");
                        list.get(position).setPraise(list.get(position).getPraise() - 1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("点赞", "onClick: " + e.getMessage());
                }
                Log.e("点赞", "getCreateBy: " + list.get(position).getCreateBy());
                Log.e("点赞", "getPostId: " + list.get(position).getPostId());

                ChangeZan( list.get(position).getCreateBy(), list.get(position).getPostId());
            }
        });
        // When binding, only a LikeStatus of "1" shows the filled icon. Null or any other value
        // shows the empty one.
        try {
            if ("1".equals(list.get(position).getLikeStatus())) {
                holder.iv3.setImageResource(R.mipmap.shequ_dianzan_icon2);
            } else {
                holder.iv3.setImageResource(R.mipmap.shequ_dianzan_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //点赞
    private void ChangeZan(String uid, String post_id) {
        // The request body sends only the creator and post id, with contentType "2" and a fixed
        // prodCode. It carries no like or unlike flag.
        Map map = new HashMap();
        map.put("beLikeUserId", uid);
        map.put("contentId", post_id);
        map.put("contentType", "2");
        map.put("prodCode", "fxcloud2.0");
        // The response is only logged and parsed. The row keeps the state the tap set, whatever
        // the server returns.
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-likes/insertAndUpdateLike", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Logger.i("修改点赞状态：" + json);
                if (isSuccess) {
                    try {
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        baseBean.getResultCode().equals("00000000");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Throws if setContent has not been called, because list starts as null.
        return list.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding does not search the layout
     * again. iv3 is the view with id iv_zan.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        HBanner banner;
        TextView name, tv_zan, tv_ping;
        ImageView iv_img, iv_jingxuan, iv_play;
        TextView time, examine_status_img;
        ShowAllTextView all_text;
        RecyclerView img_rv;
        TextView tv_title;
        View rl_banner;
        TextView tv_page, tv_time;

        View rl_guan, rl1, rl2;

        TextView tv_guan;
        View rl3;
        ImageView iv3;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_ping = itemView.findViewById(R.id.tv_ping);
            iv_img = itemView.findViewById(R.id.iv_img);
            time = itemView.findViewById(R.id.time);
            img_rv = itemView.findViewById(R.id.img_rv);
            iv_jingxuan = itemView.findViewById(R.id.iv_jingxuan);
            iv_play = itemView.findViewById(R.id.iv_play);
            all_text = itemView.findViewById(R.id.all_text);
            examine_status_img = itemView.findViewById(R.id.examine_status_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            banner = itemView.findViewById(R.id.banner);
            rl_banner = itemView.findViewById(R.id.rl_banner);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_page = itemView.findViewById(R.id.tv_page);

            rl_guan = itemView.findViewById(R.id.rl_guan);
            tv_guan = itemView.findViewById(R.id.tv_guan);
            rl1 = itemView.findViewById(R.id.rl1);
            rl2 = itemView.findViewById(R.id.rl2);

            rl3 = itemView.findViewById(R.id.rl3);
            iv3 = itemView.findViewById(R.id.iv_zan);
        }
    }

    /**
     * isGuan true means not followed: a black background with white "关注" text. False shows the
     * white background and title-colored "已关注" text.
     */
    private void ChangeStateGuan(boolean isGuan, View rl_guan, TextView tv_guan) {
        if (isGuan) {
            //未关注
            rl_guan.setBackgroundResource(R.drawable.black_unchecked_bg_r20);
            tv_guan.setTextColor(context.getResources().getColor(R.color.white));

            tv_guan.setText("关注");
        } else {
            //已关注
            rl_guan.setBackgroundResource(R.drawable.white_unchecked_bg_r20);
            tv_guan.setTextColor(context.getResources().getColor(R.color.title_color));
            tv_guan.setText("已关注");
        }
    }


    //视频播放时间
    public static String formatMillisToMinutesSeconds(long millis) {
        // 将毫秒转换为秒
        long totalSeconds = millis / 1000;
        // 计算分钟数
        long minutes = totalSeconds / 60;
        // 计算剩余的秒数
        long seconds = totalSeconds % 60;
        // 格式化结果为两位数的字符串
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

}
