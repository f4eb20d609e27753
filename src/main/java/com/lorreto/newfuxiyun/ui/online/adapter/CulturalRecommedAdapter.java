/*
 * Shows cultural entries as recommendation grid cells, each with a rounded, center-cropped cover
 * picture and the name returned by get_$Cultural_name96. onBindItemHolder hands the cover URL to
 * showImage and the name to showText, and logs the name.
 */
package com.lorreto.newfuxiyun.ui.online.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.CulturalEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class CulturalRecommedAdapter extends CommonRecyclerViewAdapter<CulturalEntity.DataBean> {
    private Context mcontext;

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, CulturalEntity.DataBean item, int position) {
        showImage(helper, R.id.column_grid_iv, item.getCover_pic());
        Log.e("wangjing", "item.imgUrl = " + item.get_$Cultural_name96());
        showText(helper, R.id.column_grid_tv, item.get_$Cultural_name96());
    }

    public CulturalRecommedAdapter(Context context) {
        super(context);
        mcontext = context;
    }

    public void showImage(CommonRecyclerViewHolder helper, int viewId, String url) {
        ImageView imageView = (ImageView) helper.getHolder().getView(viewId);
        // Caches both the source and the transformed image on disk and asks for the picture at its
        // original size instead of the view's size. It shows the launcher icon while loading and
        // when the load fails, and the corner radius of 10 is in pixels.
        Glide.with(mContext).load(url).transform(new RoundedCorners(10)).diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
    }

    public void showText(CommonRecyclerViewHolder helper, int viewId, String title) {
        TextView textView = (TextView) helper.getHolder().getView(viewId);
        textView.setText(title);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_recommend_list_grid;
    }

}
