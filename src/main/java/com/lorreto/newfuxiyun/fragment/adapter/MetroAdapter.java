/*
 * Supplies item views and title views for the metro grid. Every position inflates layout_banner
 * and gets the same span in MetroGridLayoutManager, but only position 0 has its banner configured
 * with four drawable images, captions and autoplay. The same adapter is handed to
 * MetroTitleItemDecoration, which calls getTitleView for headers. Banner images reach the screen
 * through the inner MyLoader, which hands them to Glide.
 */
package com.lorreto.newfuxiyun.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ItemBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MetroAdapter extends CommonRecyclerViewAdapter<ItemBean> implements MetroTitleItemDecoration.Adapter {
    /**
     * Drawable ids and captions for the banner, filled in the same order with four entries each.
     */
    List<Integer> imageUrlData;
    List<String> contentData;

    public MetroAdapter(Context context) {
        super(context);

    }



    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, ItemBean item, int position) {
        View itemView = holder.itemView;

        // The cast assumes the grid uses MetroGridLayoutManager; any other layout manager makes
        // this throw ClassCastException.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        // Every item gets the same 22 by 30 span, so changing these values resizes every tile in
        // the grid.
        lp.rowSpan = 22;
        lp.colSpan = 30;


        // Other positions inflate the same banner layout but are left unconfigured.
        if (position == 0) {
            Banner banner = holder.getHolder().getView(R.id.banner);
            // New lists on each bind, so rebinding position 0 does not add the images a second
            // time.
            imageUrlData = new ArrayList<>();
            contentData = new ArrayList<>();
            imageUrlData.add(R.drawable.badusunzhixiang);
            imageUrlData.add(R.drawable.bingyangkangjiyiqing);
            imageUrlData.add(R.drawable.daihuaguandebingdu);
            imageUrlData.add(R.drawable.fangzeiji);
            contentData.add("1111111111111");
            contentData.add("22222222222");
            contentData.add("333333333333");
            contentData.add("44444444444");
            banner.setBannerStyle(5);
            banner.setImageLoader(new MyLoader());
            banner.setImages(imageUrlData);
            banner.setBannerTitles(contentData);
            banner.setBannerAnimation(Transformer.Default);
            // The delay is in milliseconds: two seconds between slides while autoplay is on.
            banner.setDelayTime(2000);
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(6);
            // start() comes after all the setters so it uses every setting above.
            banner.start();
        }

        // setLayoutParams requests a new layout, so the changed spans take effect.
        itemView.setLayoutParams(lp);
    }

    @Override
    public View getTitleView(int position, RecyclerView recyclerView) {
        View view = null;
        // Every position, cases 1 and 2 included, gets a new view from item_layout_title;
        // attachToRoot is false, so the decoration, not the RecyclerView, draws it.
        switch (position) {
            case 1:
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_layout_title, recyclerView, false);
                break;
            case 2:
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_layout_title, recyclerView, false);
                break;
            default:
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_layout_title, recyclerView, false);
                break;
        }
        return view;
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every position uses the banner layout, so all items share one view type.
        return R.layout.layout_banner;
    }

    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Accepts any source Glide can load, here drawable ids, at original size, caching on
            // disk. It scales with fitCenter and shows the launcher icon while loading or when
            // loading fails.
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(imageView);
        }
    }
}
