package com.lorreto.newfuxiyun.ui.community.ping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;

import java.util.List;

/**
 * The replies under one comment of the comment sheet, one row each (avatar, "name 回复 name", text, picture, time,
 * likes), and an entry that asks for the next page of replies while fewer are shown than there are.
 */
public class VerticalCommentLayout extends LinearLayout {
    private CommentItemClickListener listener;
    private int position;
    private int totalCount;
    private int pageIndex = 1;

    public VerticalCommentLayout(Context context) {
        this(context, null);
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCommentItemClickListener(CommentItemClickListener listener) {
        this.listener = listener;
    }

    /** The position of the comment in the sheet's list, handed back with each click. */
    public void setPosition(int position) {
        if (this.position != position) pageIndex = 1;
        this.position = position;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /** Shows at most {@code limit} replies; with {@code showMore} a "more" entry while some are not loaded yet. */
    public void addCommentsWithLimit(List<PingSecondBean> replies, int limit, boolean showMore) {
        removeAllViews();
        int shown = Math.min(limit, replies.size());
        for (int i = 0; i < shown; i++) addView(row(replies.get(i)));
        if (showMore && replies.size() < totalCount) {
            TextView more = new TextView(getContext());
            more.setText("展开更多回复");
            more.setTextColor(0xFF3F6FB5);
            more.setOnClickListener(v -> {
                if (listener != null) listener.onMoreClick(v, position, pageIndex++);
            });
            addView(more);
        }
    }

    private View row(PingSecondBean bean) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_comment_reply, this, false);
        ImageView avatar = row.findViewById(R.id.iv_reply_header);
        TextView name = row.findViewById(R.id.tv_reply_name);
        TextView content = row.findViewById(R.id.tv_reply_content);
        ImageView img = row.findViewById(R.id.iv_reply_img);
        TextView time = row.findViewById(R.id.tv_reply_time);
        ImageView like = row.findViewById(R.id.iv_reply_like);
        TextView likeCount = row.findViewById(R.id.tv_reply_like_count);

        Glide.with(getContext()).load(bean.getAvatar()).circleCrop().into(avatar);
        // replayStatus "0": an answer to another reply, which names whom it answers
        name.setText("0".equals(bean.getReplayStatus()) && bean.getClientName() != null
                ? bean.getAccountName() + " 回复 " + bean.getClientName() : bean.getAccountName());
        content.setText(bean.getContent());
        if (bean.getImgContent() != null && !bean.getImgContent().isEmpty()) {
            img.setVisibility(VISIBLE);
            Glide.with(getContext()).load(bean.getImgContent()).centerCrop().into(img);
        } else {
            img.setVisibility(GONE);
        }
        time.setText(TimeFormatter.formatTimestamp(bean.getCreateTime()));
        like.setImageResource("1".equals(bean.getLikeStatus()) ? R.mipmap.shequ_dianzan_icon2 : R.mipmap.shequ_dianzan_icon);
        likeCount.setText(bean.getLikeTimes() > 0 ? "" + bean.getLikeTimes() : "");

        row.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, bean, position);
        });
        row.findViewById(R.id.ll_reply_like).setOnClickListener(v -> {
            if (listener != null) listener.onLikeClick(v, bean, position);
        });
        avatar.setOnClickListener(v -> {
            if (listener != null) listener.onImageClick(v, bean.getAccountId(), position);
        });
        return row;
    }

    public interface CommentItemClickListener {
        /** The next page ({@code pageIndex}) of replies to the comment at {@code position}. */
        void onMoreClick(View view, int position, int pageIndex);

        /** A reply was tapped: answer it. */
        void onItemClick(View view, PingSecondBean bean, int position);

        void onLikeClick(View view, PingSecondBean bean, int position);

        /** A reply's avatar was tapped. */
        void onImageClick(View view, String accountId, int position);
    }
}
