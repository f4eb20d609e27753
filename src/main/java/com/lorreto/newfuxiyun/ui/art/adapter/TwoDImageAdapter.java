/*
 * Shows a list of image URL strings, loading each into the iv_cover view of art_list_item2,
 * center-cropped with 30-pixel rounded corners, with the zhanwei drawable on failure.
 */
package com.lorreto.newfuxiyun.ui.art.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorreto.newfuxiyun.R;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class TwoDImageAdapter   extends CommonRecyclerViewAdapter<String> {
    /**
     * Starts at position 0, and only changeSelected writes it.
     */
    int mSelect = 0;
    public TwoDImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.art_list_item2;
    }



    /**
     * Rebinds every item only when the position differs: with mSelect at 0, changeSelected(0) does
     * nothing, while changeSelected(2) stores 2 and calls notifyDataSetChanged.
     */
    public void changeSelected(int position) {
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, String item, int position) {
        ImageView imageView = (ImageView) holder.getHolder().getView(R.id.iv_cover);
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(30)));
        Glide.with(mContext).load(item).error(R.drawable.zhanwei).apply(options).into(imageView);
    }
}
