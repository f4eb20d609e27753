/*
 * Binds favorites entries into equal-sized cells of a MetroGridLayoutManager grid. Each cell loads
 * its preview image with Glide from a fixed host plus the entry's relative path and shows the
 * entry's name with the label hidden. getItemCount returns the stored count, while binding reads
 * mList, so mList must hold at least that many entries whenever the count is above zero.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectAllEntity;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

/**
 * 封面
 */
public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MetroTitleItemDecoration.Adapter {
    Context mContext;
    /**
     * Returned as is by getItemCount and never checked against mList, so it must not exceed the
     * list size.
     */
    int mCount;
    List<CollectAllEntity.DataBean> mList;

    public CollectAdapter(Context context, int count) {
        this.mContext = context;
        this.mCount = count;
    }

    public CollectAdapter(Context mContext, CollectAllEntity collectAllEntity) {
        this.mContext = mContext;
        // The count and the list come from the same getData() result, which keeps the two in step.
        this.mCount = collectAllEntity.getData().size();
        this.mList = collectAllEntity.getData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_common_cover, parent, false);
        CollectHolder commonCoverHolder = new CollectHolder(view);
        return commonCoverHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders are never recycled, so each position is bound into a freshly created view with
        // its own layout params.
        holder.setIsRecyclable(false);
        //行 13，列10
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Every item sits in section 0 and spans 13 rows by 10 columns, so all favorites get the
        // same tile size.
        lp.sectionIndex = 0;
        lp.rowSpan = 13;
        lp.colSpan = 10;

        // Glide is given the application context, so the load follows the application's lifecycle
        // rather than a screen's. RoundedCorners(10) rounds the corners with a 10-pixel radius.
        Glide.with(App.getAppContext()).load("http://203.0.113.10:8088" + mList.get(position).getPreviewUrl()).transform(new RoundedCorners(10)).into(((CollectHolder) holder).ivCover);
        ((CollectHolder) holder).tvCoverTitle.setText(mList.get(position).getCatalogConName());
        ((CollectHolder) holder).tvLable.setVisibility(View.GONE);
        // The spans are changed on the existing params object, then the object is set back on the
        // view.
        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every position uses the one cover layout.
        return super.getItemViewType(position);
    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        // Returns null for every position, so no title view is supplied to the decoration.
        return null;
    }

    /**
     * Wraps the shared item_common_cover layout; tvLable is looked up only so that binding can
     * hide it.
     */
    public class CollectHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvCoverTitle, tvLable;

        public CollectHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvCoverTitle = itemView.findViewById(R.id.tv_cover_title);
            tvLable = itemView.findViewById(R.id.tv_label);
        }
    }
}
