/*
 * Binds recommended e-book entries into a grid of cover image and title, using two helper methods
 * that look up a view in the row by id and fill it.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.EbookRecommEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class EbookRecommedAdapter extends CommonRecyclerViewAdapter<EbookRecommEntity.DataBean> {

    private Context mcontext;

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, EbookRecommEntity.DataBean item, int position) {
        // The entry's cover path is appended to the portal base address before loading.
        showImage(helper,R.id.column_grid_iv,"http://api.portal.example:8888/portal"+item.getConImg());
        Log.e("liming", "item.imgUrl = " + item.getConName());
        showText(helper,R.id.column_grid_tv,item.getConName());
    }


    public EbookRecommedAdapter(Context context) {
        super(context);
        mcontext = context;
    }
    /**
     * Loads the URL into the image view with Glide using the adapter's inherited context and
     * rounds the corners by 10 pixels; the view id must point to an ImageView in the row layout or
     * the cast fails.
     */
    public void showImage(CommonRecyclerViewHolder helper, int viewId, String url){
        final ImageView imageView = (ImageView) helper.getHolder().getView(viewId);
        Glide.with(mContext)
                .load(url)
                .transform(new RoundedCorners(10))
                .into(imageView);
    }

    public void showText(CommonRecyclerViewHolder helper, int viewId, String title){
        final TextView textView = (TextView) helper.getHolder().getView(viewId);
        textView.setText(title);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_ebook_recommend;
    }
}
