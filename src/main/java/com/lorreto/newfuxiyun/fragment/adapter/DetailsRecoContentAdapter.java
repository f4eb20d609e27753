/*
 * Binds recommendation entries into a Metro grid using one item layout. Each bind sizes the cell
 * from the entry's asset type, loads the cover through Glide, shows the title and picks the
 * order_type badge. showUrlImage is the image loader the bind relies on, and getTitleView supplies
 * no section titles.
 */
package com.lorreto.newfuxiyun.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.DetailsRecoBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

public class DetailsRecoContentAdapter extends CommonRecyclerViewAdapter<DetailsRecoBean.DataBean.PageDataListBean> implements MetroTitleItemDecoration.Adapter {
    /**
     * Kept so showUrlImage can hand Glide the same context the adapter was built with.
     */
    private Context context;

    public DetailsRecoContentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, DetailsRecoBean.DataBean.PageDataListBean data, int position) {
        View itemView = helper.itemView;
        // The cast assumes the RecyclerView uses MetroGridLayoutManager. The spans below are
        // written into the holder's own params, so each bind must set both of them.
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // Asset types "2", "4" and "5" get a 15×12 cell and "3" gets a 15×30 cell. Any other type
        // gets 12×15. getAsset_type must not be null, since equals is called on it.
        if (data.getAsset_type().equals("2") || data.getAsset_type().equals("4") || data.getAsset_type().equals("5")) {
            layoutParams.rowSpan = 15;
            layoutParams.colSpan = 12;
        } else if (data.getAsset_type().equals("3")) {
            layoutParams.rowSpan = 15;
            layoutParams.colSpan = 30;
        } else {
            layoutParams.rowSpan = 12;
            layoutParams.colSpan = 15;
        }
        showUrlImage(helper, R.id.iv_cover, data.getCover());
        itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        helper.getHolder().setText(R.id.content_title, data.getTitle());
        // A badge appears only when allow_free is "1". A non-null bind_vip is checked first, so an
        // entry with both a VIP binding and a price shows the VIP mark. A price of 0 or less hides
        // the badge.
        if (data.getAllow_free().equals("1")) {
            if (data.getBind_vip() != null) {
                //VIP免费
                itemView.findViewById(R.id.order_type).setVisibility(View.VISIBLE);
                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
            } else if (data.getPrice() > 0) {
                //付费
                itemView.findViewById(R.id.order_type).setVisibility(View.VISIBLE);
                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.order_type);
            } else {
                //免费
                itemView.findViewById(R.id.order_type).setVisibility(View.GONE);
            }
        } else {
            itemView.findViewById(R.id.order_type).setVisibility(View.GONE);
        }
    }

    public void showUrlImage(CommonRecyclerViewHolder helper, int viewResId, String url) {
        ImageView imageView = (ImageView) helper.getHolder().getView(viewResId);
        // DiskCacheStrategy.ALL keeps both the fetched source and the decoded result on disk.
        // SIZE_ORIGINAL decodes at the image's own pixel size rather than the view's. fitCenter
        // then scales it into the ImageView.
        Glide.with(context).load(url)
                //修改缓存策略 都缓存（本地和远程）
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.drawable.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(imageView);
    }

    @Override
    public View getTitleView(int position, RecyclerView rv) {
        // Returns null for every position, so this adapter supplies no title view.
        return null;
    }
}
