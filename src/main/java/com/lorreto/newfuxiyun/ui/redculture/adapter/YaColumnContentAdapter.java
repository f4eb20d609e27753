/*
 * Shows a grid of YaCulturalBean.DataBean items in the item_column_content layout, with the work's
 * picture loaded from its URL by Glide and the work's name beneath it. onBindItemHolder logs the
 * picture URL, passes it to showUrlImage for column_grid_iv, and sets column_grid_tv directly.
 */
package com.lorreto.newfuxiyun.ui.redculture.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.YaCulturalBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class YaColumnContentAdapter extends CommonRecyclerViewAdapter<YaCulturalBean.DataBean> {


    private Context mcontext;

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, YaCulturalBean.DataBean item, int position) {
        Log.e("ColumnContentAdapter", "onBindItemHolder: " + item.getWork_pic());
        showUrlImage(helper, R.id.column_grid_iv, item.getWork_pic());
        helper.getHolder().setText(R.id.column_grid_tv, item.getWork_name());
    }

    public YaColumnContentAdapter(Context context) {
        super(context);
        this.mcontext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_column_content;
    }

    public void showImage(CommonRecyclerViewHolder helper, int ViewId, int id) {
        ImageView imageView = (ImageView) helper.getHolder().getView(ViewId);
        // Sets the background rather than the image source, so any image later loaded into the
        // view draws on top of it.
        imageView.setBackgroundResource(id);
    }

    public void showUrlImage(CommonRecyclerViewHolder helper, int ViewId, String urlid) {
        ImageView imageView = (ImageView) helper.getHolder().getView(ViewId);
        // Glide is bound to the application context, so the load is not tied to an activity
        // lifecycle. A failed load shows the zhanwei placeholder, and centerCrop fills the view's
        // bounds.
        Glide.with(App.getAppContext())
                .load(urlid)
                .error(R.mipmap.zhanwei)
                .centerCrop()
                .into(imageView);
    }

}
