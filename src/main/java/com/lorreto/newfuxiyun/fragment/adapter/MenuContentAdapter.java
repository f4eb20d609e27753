/*
 * Binds catalogue items into Metro-grid cells for the item_home layout. Each bind sizes the cell
 * from the asset type, loads the cover through Glide, shows the title, and then decides whether a
 * badge appears. The badge can be a VIP mark, a paid mark or none, chosen from allow_free,
 * bind_vip and price. Because holders are recycled, each branch sets visibility explicitly.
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
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

public class MenuContentAdapter extends CommonRecyclerViewAdapter<RedGeneMenuContent.DataBean.PageDataListBean> implements MetroTitleItemDecoration.Adapter {
    /**
     * Kept only for Glide.with in showUrlImage.
     */
    private Context context;

    public MenuContentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, RedGeneMenuContent.DataBean.PageDataListBean pageDataListBean, int i) {
        View itemView = holder.itemView;
        //设置item大小 宽度个数和高度个数
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // There are three cell shapes: types 2, 4 and 5 get 15 rows by 12 columns, type 3 gets 15
        // by 30, and anything else gets 12 by 15. A type 3 cell is twice as wide as a portrait
        // cell and just as tall.
        if (pageDataListBean.getAsset_type().equals("2") || pageDataListBean.getAsset_type().equals("4") || pageDataListBean.getAsset_type().equals("5")) {
            lp.rowSpan = 15;
            lp.colSpan = 12;
        } else if (pageDataListBean.getAsset_type().equals("3")) {
            lp.rowSpan = 15;
            lp.colSpan = 30;
        } else {
            lp.rowSpan = 12;
            lp.colSpan = 15;
        }
        showUrlImage(holder, R.id.iv_cover, pageDataListBean.getCover());
        // Visibility is forced on each bind, so a recycled view whose title was hidden elsewhere
        // shows it again.
        itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        holder.getHolder().setText(R.id.content_title, pageDataListBean.getTitle());

        // Badge: VIP if bound to a VIP plan, otherwise a paid marker when priced
        if (pageDataListBean.getAllow_free().equals("1")) {
            // A non-null bind_vip wins over price. With allow_free "1", no VIP binding and price
            // 5, the paid badge shows; with price 0 it is hidden.
            if (pageDataListBean.getBind_vip() != null) {
                itemView.findViewById(R.id.order_type).setVisibility(View.VISIBLE);
                holder.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
            } else {
                if (pageDataListBean.getPrice() > 0) {
                    itemView.findViewById(R.id.order_type).setVisibility(View.VISIBLE);
                    holder.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.order_type);
                } else {
                    itemView.findViewById(R.id.order_type).setVisibility(View.GONE);
                }
            }
        } else {

            // The badge is hidden whenever allow_free is anything but "1", so recycled cells drop
            // a badge from an earlier item.
            itemView.findViewById(R.id.order_type).setVisibility(View.GONE);
        }
    }

    /**
     * Loads with the same Glide settings as the library adapter: original size, full disk caching
     * and fitCenter. It uses the same placeholder and error drawables.
     */
    public void showUrlImage(CommonRecyclerViewHolder holder, int id, String url) {
        ImageView dstImageView = (ImageView) holder.getHolder().getView(id);
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.drawable.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(dstImageView);
    }

    @Override
    public int getItemLayoutId(int i) {
        // Every position inflates the same layout, which must contain iv_cover, content_title and
        // order_type for the lookups in onBindItemHolder.
        return R.layout.item_home;
    }

    @Override
    public View getTitleView(int i, RecyclerView recyclerView) {
        return null;
    }
}
