/*
 * Fills a Metro grid with search results, each showing a cover loaded through Glide and a title in
 * the item_video layout. The column type string given at construction sets both the item count and
 * the cell size. Binding receives its items from the CommonRecyclerViewAdapter base class, while
 * getItemCount reads the list passed to the constructor. Both must hold the same data for
 * positions to line up.
 */
package com.lorreto.newfuxiyun.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

public class SearchContentAdapter extends CommonRecyclerViewAdapter<SearchResultEntity.DataBean.PageDataListBean> implements MetroTitleItemDecoration.Adapter {
    /**
     * Read only by getItemCount; the items that get bound come from the base adapter's data.
     */
    private List<SearchResultEntity.DataBean.PageDataListBean> mCrushList;
    private Context context;
    private String cloumnDataType;

    public SearchContentAdapter(Context context, List<SearchResultEntity.DataBean.PageDataListBean> mCrushList, String cloumnDataType) {
        super(context);
        this.context = context;
        this.mCrushList = mCrushList;
        this.cloumnDataType = cloumnDataType;
    }

    @Override
    public int getItemCount() {
        // For the literal checked here, the count is capped at 8: 20 results show 8, and 5 show 5.
        // Any other column type shows the whole list.
        if(cloumnDataType.equals("全部")){
            if(mCrushList.size()<8){
                return mCrushList.size();

            }else {
                return 8;
            }
        }else {
            return mCrushList.size();
        }
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, SearchResultEntity.DataBean.PageDataListBean item, int position) {


        MetroGridLayoutManager.LayoutParams  params = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // The capped type uses cells 12 rows by 15 columns; other types swap these to 15 by 12.
        // The cast requires a MetroGridLayoutManager on the hosting view.
        if(cloumnDataType.equals("全部")){
            params.rowSpan = 12;
            params.colSpan = 15;
        }else {
            params.rowSpan = 15;
            params.colSpan = 12;
        }
        showUrlImage(holder, R.id.video_iv_cover, item.getCover());
        holder.getHolder().setText(R.id.video_content_title, item.getTitle());
    }

    public void showUrlImage(CommonRecyclerViewHolder holder, int id, String coverImgUrl) {
        // Glide caches both the fetched and the transformed image on disk, loads at the original
        // size and fits it inside the view. It shows drawable zhanwei while loading and mipmap
        // zhanwei if the load fails.
        Glide.with(context).load(coverImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL).fitCenter().placeholder(R.drawable.zhanwei).error(R.mipmap.zhanwei).into(((ImageView) holder.getHolder().getView(id)));
    }


    @Override
    public int getItemLayoutId(int viewType) {
            return R.layout.item_video;
    }

    interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Assigned through setOnItemClickListener; it is null until a listener is set.
     */
    private onItemClickListener clickListener;

    public void setOnItemClickListener(onItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Resolves the cover and title views once per holder; setData fills in only the title.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View crushView;
        ImageView crushImage;

        TextView crushName;


        public ViewHolder(View crushView) {
            super(crushView);
            this.crushView = crushView;
            crushImage = crushView.findViewById(R.id.video_iv_cover);
            crushName = crushView.findViewById(R.id.video_content_title);
        }
        public void setData(SearchResultEntity.DataBean.PageDataListBean dataBean) {
            crushName.setText(dataBean.getTitle());

        }

    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        // Returns null for every position, so MetroTitleItemDecoration gets no title view from
        // this adapter.
        return null;
    }
}
