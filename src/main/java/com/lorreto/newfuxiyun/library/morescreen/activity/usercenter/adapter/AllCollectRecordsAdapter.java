/*
 * Shows the user's collected items as cover tiles in a Metro grid, each with a delete overlay the
 * screen can show or hide for all tiles at once. Binding picks a cover URL helper by content type
 * and loads it with Glide. removeCollItem deletes one entry from the list passed to the
 * constructor and tells the RecyclerView which positions moved.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.AllCollectBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

public class AllCollectRecordsAdapter extends CommonRecyclerViewAdapter<AllCollectBean.DataBean.PageDataListBean> implements
        MetroTitleItemDecoration.Adapter {
    /**
     * Read on each bind, so toggling it only takes effect after the rebind that
     * isShowDeleteIcon(Boolean) triggers.
     */
    boolean isShowDeleteIcon=false;
    private List<AllCollectBean.DataBean.PageDataListBean> collPageDataList;
    private Context context;

    public AllCollectRecordsAdapter(Context context, List<AllCollectBean.DataBean.PageDataListBean> collPageDataList) {
        super(context);
        this.context = context;
        this.collPageDataList = collPageDataList;
    }

    /**
     * Redraws every item because every tile's overlay depends on this one flag.
     */
    public void isShowDeleteIcon(Boolean bl){
        isShowDeleteIcon = bl;
        notifyDataSetChanged();
    }
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, AllCollectBean.DataBean.PageDataListBean mList, int position) {
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Every tile takes 15 rows by 12 columns of the Metro grid.
        layoutParams.rowSpan = 15;
        layoutParams.colSpan = 12;

        // Content type "6" takes its cover from getChaoxingCoverPic, and all other types use
        // getPic.
        if(mList.getContentType().equals("6")){
            showUrlImage(holder, R.id.iv_cover, MorescreenFun.getChaoxingCoverPic(mList.getContentImg()));
        }else{
            showUrlImage(holder, R.id.iv_cover, MorescreenFun.getPic(mList.getContentImg()));
        }
        // Both branches set visibility because recycled holders keep the last state they were
        // given.
        if(isShowDeleteIcon){
            holder.getHolder().getView(R.id.delete_record_rl).setVisibility(View.VISIBLE);
        }else{
            holder.getHolder().getView(R.id.delete_record_rl).setVisibility(View.GONE);
        }
    }

    /**
     * SIZE_ORIGINAL loads the image at full resolution and fitCenter then scales it into the view.
     * The same image serves as placeholder and error picture.
     */
    public void showUrlImage(CommonRecyclerViewHolder holder, int id, String url) {
        ImageView imageView = holder.getHolder().getView(id);
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.mipmap.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(imageView);
    }

    /**
     * Out-of-range positions are ignored. Because the list is the caller's own reference, the
     * caller's list shrinks too.
     */
    public void removeCollItem(int position){
        if(position>=0 && position<collPageDataList.size()){
            collPageDataList.remove(position);
            notifyItemRemoved(position);
            // Rebinds the items that shifted up. For example, removing position 1 from five items
            // leaves four, so positions 1 to 3 (count 3) rebind with the "removeItem" payload.
            notifyItemRangeChanged(position,collPageDataList.size()-position,"removeItem");
        }
    }



    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_collect_or_his;
    }

    @Override
    public View getTitleView(int i, RecyclerView recyclerView) {
        // Returning null gives the title decoration no title view for any position.
        return null;
    }
}
