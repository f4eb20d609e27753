/*
 * Binds recommended videos on the details screen into cells, each with a title and a cover image
 * loaded through Glide.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.DetailsRecoBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class VideoDetailsRecommedAdapter extends CommonRecyclerViewAdapter<DetailsRecoBean.DataBean.PageDataListBean> {
    String recommendType = "";
    private Context context;

    public VideoDetailsRecommedAdapter(Context context, String recommendType) {
        super(context);
        this.context = context;
        this.recommendType = recommendType;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, DetailsRecoBean.DataBean.PageDataListBean item, int position) {
        // MorescreenFun.getPic turns the cover field into an image address that Glide can fetch;
        // the placeholder shows until the load finishes.
        String image = MorescreenFun.getPic(item.getCover());

        holder.getHolder().setText(R.id.video_content_title, item.getTitle());
        Glide.with(context).load(image).placeholder(R.drawable.zhanwei).into((ImageView) holder.itemView.findViewById(R.id.video_iv_cover));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses the same item layout.
        return R.layout.item_video;
    }
}
