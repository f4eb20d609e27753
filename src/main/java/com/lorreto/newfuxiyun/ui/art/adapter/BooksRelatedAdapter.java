/*
 * Binds related books into a grid through the base CommonRecyclerViewAdapter, inflating
 * item_book_related_listgrid for each item. For each AboutsBookBean it sends book_pic to showImage
 * and book_name to showText, which find their views by id in the holder.
 */
package com.lorreto.newfuxiyun.ui.art.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.ArtShowEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class BooksRelatedAdapter extends CommonRecyclerViewAdapter<ArtShowEntity.DataBean.AboutsBookBean> {

    private Context mcontext;
    public BooksRelatedAdapter(Context context) {
        super(context);
        this.mcontext =context;
    }

    @Override
    public int getItemLayoutId(int viewType) {

        return R.layout.item_book_related_listgrid;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, ArtShowEntity.DataBean.AboutsBookBean arts, int position) {
       showImage(holder, R.id.column_grid_iv, arts.getBook_pic());
       showText(holder, R.id.column_grid_tv, arts.getBook_name());

    }
    public void  showImage(CommonRecyclerViewHolder holder,int id,String url){
        ImageView columnIv  = (ImageView) holder.getHolder().getView(id);
        // A single MultiTransformation applies FitCenter first and then 10-pixel rounded corners
        // to the full-size source image, and the launcher icon shows while loading and after a
        // failure. The context used is the inherited mContext, not the mcontext field.
        Glide.with(mContext)
                .load(url)
                 .transform(new MultiTransformation<Bitmap>(new FitCenter(), new RoundedCorners(10)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//设置原图片尺寸
                .placeholder(R.mipmap.ic_launcher)//加载状态时显示的图片
                .error(R.mipmap.ic_launcher)//出错时显示的图片
                .into(columnIv);
    }
    public void  showText(CommonRecyclerViewHolder holder,int id,String text){
        // The id must name a TextView in the item layout, since the found view is cast.
        TextView columnTv  = (TextView) holder.getHolder().getView(id);
        columnTv.setText(text);
    }
}
