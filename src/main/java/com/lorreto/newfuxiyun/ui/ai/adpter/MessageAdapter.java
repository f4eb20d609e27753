/*
 * Renders a chat as Msg rows, all inflated from one layout that holds a left bot part and a right
 * user part. Type 0 shows search results in a nested list. Type 2 shows either a plain prompt or a
 * mode selector, and type 1 shows the user's text with an avatar. The adapter-wide searchMode is
 * set from a type 2 selector, posted on LiveBus and read by type 0 rows. It is read when a nested
 * result adapter is built and again on each result click, so clicks use the mode selected at click
 * time, not the one in force when the row was bound.
 */
package com.lorreto.newfuxiyun.ui.ai.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ContentData;
import com.lorreto.newfuxiyun.bean.Msg;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.column.ContentDetailActivity;
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity;
import com.lorreto.newfuxiyun.ui.home.activity.BookReadActivity;
import com.lorreto.newfuxiyun.ui.home.activity.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity;
import com.lorreto.newfuxiyun.ui.shop.ShopDetailActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * Caller's list, kept by reference; getItemCount and binding follow its current contents.
     */
    private List<Msg> mMsgList;
    private Context mContext;

    private List<ContentData> mContentList = new ArrayList<>();
    /**
     * Index of the selected mode, 0 until a type 2 selector item is tapped; 0 to 3 choose which
     * detail screen a result click opens.
     */
    private int searchMode = 0;

    /**
     * Caches every view of msg_item; both the left and right parts exist in each row and are shown
     * or hidden per message type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView currentTime, rightMsg, searchContent;
        RecyclerView recycler_ai_search;
        RelativeLayout leftLayout;
        LinearLayout rightLayout, right_header_ll, left_header_img;
        ImageView right_header_img;

        public ViewHolder(View view) {
            super(view);

            currentTime = view.findViewById(R.id.currentTime);
            leftLayout = view.findViewById(R.id.left_layout);
            rightLayout = view.findViewById(R.id.right_layout);
            rightMsg = view.findViewById(R.id.right_msg);
            searchContent = view.findViewById(R.id.searchContent);
            recycler_ai_search = view.findViewById(R.id.recycler_ai_search);
            left_header_img = view.findViewById(R.id.left_header_img);
            right_header_ll = view.findViewById(R.id.right_header_ll);
            right_header_img = view.findViewById(R.id.right_header_img);
        }
    }

    public MessageAdapter(Context context, List<Msg> mMsgList) {
        mContext = context;
        this.mMsgList = mMsgList;

    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type uses the same layout and holders are recycled between types, which is why
        // each branch sets the visibility of the parts it uses.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Msg msg = mMsgList.get(position);
        holder.currentTime.setText(msg.getCurrentTime());
        // Resets the typeface because a recycled holder may come from a type 2 selector row that
        // set it bold.
        holder.searchContent.setTypeface(Typeface.DEFAULT);

        if (msg.getType() == 0) {
            //判断是否存在数据
            holder.left_header_img.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.recycler_ai_search.setVisibility(View.VISIBLE);

            // With results, the text names the searched content and a vertical nested list shows
            // them; with none, a not-found text shows and the nested list is hidden.
            if (msg.getAiSearchResultList().size() > 0) {
                holder.searchContent.setText("已经为您找到有关" + msg.getContent() + "的数据");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                holder.recycler_ai_search.setLayoutManager(linearLayoutManager);
                // The nested adapter receives searchMode as it stands at bind time.
                AiSearchResultAdapter aiSearchResultAdapter = new AiSearchResultAdapter(mContext, searchMode, msg.getContentDataList());
                Log.e("数据搜索", " msg.getContentDataList(): " + new Gson().toJson(msg.getContentDataList()));
                holder.recycler_ai_search.setAdapter(aiSearchResultAdapter);

                //点击事件
                aiSearchResultAdapter.setOnItemClickListener(new AiSearchResultAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context rather than from an activity.
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Log.e("数据搜索", "searchMode: " + searchMode);
                        // Mode 0 chooses the screen by asset_type: "0" opens VideoActivity, "2"
                        // BookReadActivity, "3" ContentDetailActivity and "4" PDFReadActivity; "1"
                        // or any other value leaves the intent without a target.
                        if (searchMode == 0) {
                            String asset_type = msg.getContentDataList().get(position).getAsset_type();
                            intent.putExtra("asset_id", msg.getContentDataList().get(position).getAsset_id());
                            intent.putExtra("asset_type", asset_type);
                            if (asset_type.equals("0")) {
                                intent.setClass(mContext, VideoActivity.class);
                            } else if (asset_type.equals("1")) {
                                // no target activity for this type
                            } else if (asset_type.equals("2")) {
                                intent.setClass(mContext, BookReadActivity.class);
                            } else if (asset_type.equals("4")) {
                                intent.setClass(mContext, PDFReadActivity.class);
                            } else if (asset_type.equals("3")) {
                                intent.setClass(mContext, ContentDetailActivity.class);
                            }
                        } else if (searchMode == 1) {
                            //社区
                            intent.putExtra("id", msg.getContentDataList().get(position).getAsset_id());
                            // Modes 1 and 3 pass the asset id as "id"; mode 2 passes it as
                            // "resourceId" to AssetsDetailsActivity.
                            intent.setClass(mContext, CommunityContentActivity.class);
                        } else if (searchMode == 2) {
                            //商城
                            intent.putExtra("resourceId", msg.getContentDataList().get(position).getAsset_id());
                            intent.setClass(mContext, AssetsDetailsActivity.class);
                        } else if (searchMode == 3) {
                            intent.putExtra("id", msg.getContentDataList().get(position).getAsset_id());
                            intent.setClass(mContext, ShopDetailActivity.class);
                        }
                        // Starts only when a target class was set, so asset_type "1", an unlisted
                        // type or a searchMode outside 0 to 3 makes the click do nothing.
                        if (intent.getComponent() != null) {
                            App.Companion.getAppContext().startActivity(intent);
                        }
                    }
                });
            } else {
                holder.searchContent.setText("很抱歉，未找到有关" + msg.getContent() + "的数据");
                holder.recycler_ai_search.setVisibility(View.GONE);
            }

        } else if (msg.getType() == 2) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            // The first prompt must match exactly, the second need only be contained; either shows
            // as plain text with the bot avatar and no nested list.
            if (msg.getContent().equals("请选择您想要咨询的板块，我将为您查找。") || msg.getContent().contains("请输入你的问题吧")) {
                holder.searchContent.setText(msg.getContent());
                holder.recycler_ai_search.setVisibility(View.GONE);
                holder.left_header_img.setVisibility(View.VISIBLE);
            } else {
                holder.left_header_img.setVisibility(View.GONE);
                holder.recycler_ai_search.setVisibility(View.VISIBLE);
                Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                holder.searchContent.setTypeface(boldTypeface);

                // Any other type 2 text is replaced by the bold title and a horizontal selector
                // over the message's own mode list, marked at the current searchMode.
                holder.searchContent.setText("选择模块");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

                holder.recycler_ai_search.setLayoutManager(linearLayoutManager);
                AiModeAdapter aiModeAdapter = new AiModeAdapter(mContext, msg.getAiModeList());
                holder.recycler_ai_search.setAdapter(aiModeAdapter);
                aiModeAdapter.showIcon(searchMode);
                aiModeAdapter.setOnItemClickListener(new AiModeAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int searchMode) {
                        aiModeAdapter.showIcon(searchMode);
                        //更新模式
                        LiveBus.getDefault().postEvent("UPDATE_AI_SEARCH_MODE", searchMode);
                        MessageAdapter.this.searchMode = searchMode;
                    }
                });

            }

        } else if (msg.getType() == 1) {
            // A user message fills the right part with the text and the avatar URL from
            // preferences, defaulting to an empty string.
            holder.right_header_img.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightMsg.setText(msg.getContent());
            String avatar = SpUtils.getInstance().getString("USER_AVATAR", "");
            // Skipping Glide's disk cache means a changed avatar at the same URL is fetched again
            // rather than served from disk, and circleCrop makes it round.
            Glide.with(mContext)
                    .load(avatar)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .into(holder.right_header_img);
        }
    }
}
