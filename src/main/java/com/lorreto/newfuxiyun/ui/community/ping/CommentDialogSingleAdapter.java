/*
 * Binds each PingFirstBean into one row of the item_comment_new layout. For each row, convert
 * shows an optional picture, the formatted time, the like icon and count, the text, the nickname
 * and the avatar. It also fills a nested VerticalCommentLayout with that comment's replies. Taps
 * on the row group, the like area and the avatar are registered as child clicks, so they reach
 * whatever child-click listener is set on the adapter. The listener given to the constructor goes
 * to every reply layout, together with the row's adapter position.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorreto.newfuxiyun.R;

public class CommentDialogSingleAdapter extends BaseQuickAdapter<PingFirstBean, BaseViewHolder> {
    /**
     * One listener instance, shared by every row's reply layout.
     */
    private VerticalCommentLayout.CommentItemClickListener mItemClickListener;


    /**
     * The layout id passed to super is the one inflated for every row.
     */
    public CommentDialogSingleAdapter(VerticalCommentLayout.CommentItemClickListener itemClickListener) {
        super(R.layout.item_comment_new);
        this.mItemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PingFirstBean item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        ImageView iv_like = helper.getView(R.id.iv_like);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_show_img = helper.getView(R.id.iv_show_img);
        // The picture is shown only when imgContent is neither null nor "". Otherwise it is set to
        // GONE, so a recycled row does not keep the visibility of the comment it showed before.
        if(item.getImgContent()!=null&&!item.getImgContent().equals("")) {
            iv_show_img.setVisibility(View.VISIBLE);
            // The picture gets 15-pixel rounded corners, and centerCrop is chained after these
            // options.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
            Glide.with(mContext)
                    .load(item.getImgContent())
                    .apply(requestOptions).centerCrop()
                    .into(iv_show_img);
        }else{
            iv_show_img.setVisibility(View.GONE);
        }


        // This call sits outside the try block, so an exception thrown while formatting createTime
        // is not caught in this method.
        tv_time.setText(com.lorreto.newfuxiyun.ui.community.ping.TimeFormatter.formatTimestamp(item.getCreateTime()));

        // These ids are only registered here. What a tap does is up to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.rl_group);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.iv_header);

        // If any step below throws, the trace is printed and the row is left partly bound. Fields
        // set before the failure keep their new values, and the rest keep values from a recycled
        // row.
        try {
            // Only "0" shows the not-liked icon. A null status shows the liked icon.
            iv_like.setImageResource("0".equals(item.getLikeStatus())?R.mipmap.shequ_dianzan_icon:R.mipmap.shequ_dianzan_icon2);

            // The count is turned into text with string concatenation. With 3 the label reads "3"
            // and is visible. With 0 or a negative value it is hidden.
            tv_like_count.setText(""+item.getLikeTimes());
            tv_like_count.setVisibility(item.getLikeTimes()>0?View.VISIBLE:View.GONE);

            tv_content.setText(item.getContent());
            tv_nickname.setText(item.getAccountName());
            Log.e("TTTA", "content.getAccountName(): "+item.getAccountName());
            Log.e("TTTA", "content.getAvatar(): "+item.getAvatar());

            // The avatar is cropped to a circle. A null avatar is still handed to Glide.
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .circleCrop()
                    .into(iv_header);

            VerticalCommentLayout verticalCommentLayout = helper.getView(R.id.verticalCommentLayout);
            // Only a null reply list hides the block. An empty list still shows it.
            if (item.getSecondBeanList() == null) {
                verticalCommentLayout.setVisibility(View.GONE);
            } else {
                verticalCommentLayout.setVisibility(View.VISIBLE);
                // replaySize sets the total, and it also sets the limit below. For example, 5
                // gives a limit of 15, so all 5 replies fit.
                int commentCount = item.getReplaySize();
                verticalCommentLayout.setTotalCount(commentCount);
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is not
                // attached to a position.
                verticalCommentLayout.setPosition(helper.getAdapterPosition());
                verticalCommentLayout.setOnCommentItemClickListener(mItemClickListener);
                // show all replies (plus headroom) without the "more" entry
                verticalCommentLayout.addCommentsWithLimit(item.getSecondBeanList(), commentCount + 10, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
