/*
 * Binds RedData items into a metro grid and gives each tile a size from its layout type and
 * position. Each tile then gets its cover image and title. The grid's layout manager reads rowSpan
 * and colSpan from each item's layout params, so the spans set here decide each tile's size. Every
 * item uses the same item_home layout, and no group title view is supplied.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedData;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

/**
 * 栏目更多 RecyclerView Adapter
 */
public class ColumnHomeContentAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {
    private Context context;


    public ColumnHomeContentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, RedData obj, int position) {
        View itemView = holder.itemView;
        // The cast requires the RecyclerView to use MetroGridLayoutManager, since other managers
        // give params of another class.
        MetroGridLayoutManager.LayoutParams params = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        if (obj.getLayoutType().equals("1")) {
            params.rowSpan = 12;
            params.colSpan = 15;
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        } else if (obj.getLayoutType().equals("2")) {
            params.rowSpan = 15;
            params.colSpan = 12;
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        } else if (obj.getLayoutType().equals("3")) {
            // For type "3", the first two positions become 15-by-30 banners and the rest 12-by-15
            // tiles. For example, positions 0 and 1 span 30 columns and position 2 spans 15.
            if (position == 0 || position == 1) {
                params.rowSpan = 15;
                params.colSpan = 30;
            } else {
                params.rowSpan = 12;
                params.colSpan = 15;
            }
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        } else {
            // Any type other than "1", "2" or "3" gets the same 15-by-12 size as type "2".
            params.rowSpan = 15;
            params.colSpan = 12;
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        }

        showUrlImage(holder, R.id.iv_cover, obj.getImg());
        itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        holder.getHolder().setText(R.id.content_title, obj.getTitle());
    }

    /**
     * 设置图片
     *
     * @param itemViewHolder
     * @param id
     * @param url
     */
    public void showUrlImage(CommonRecyclerViewHolder itemViewHolder, int id, String url) {
        ImageView view = (ImageView) itemViewHolder.getHolder().getView(id);
        // Loads the image at its own size and fits it inside the view. Both the original and the
        // resized data are cached on disk. One drawable shows while loading and a separate one if
        // the load fails.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.drawable.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(view);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_home;
    }

    @Override
    public View getTitleView(int i, RecyclerView recyclerView) {
        return null;
    }

}
