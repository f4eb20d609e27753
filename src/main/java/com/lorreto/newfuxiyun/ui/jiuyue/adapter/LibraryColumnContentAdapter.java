/*
 * Binds ItemBean entries into item_library_column_content cells. Each cell's image comes from
 * imgUrl through Glide when that is set, otherwise from the local drawable resource in image. The
 * title text is the same fixed string for every cell.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ItemBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class LibraryColumnContentAdapter extends CommonRecyclerViewAdapter<ItemBean> {

    private Context mcontext;

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, ItemBean item, int position) {
        if (item.imgUrl != null) {
            // Appending "" turns imgUrl into a String whatever its declared type; a null imgUrl
            // takes the drawable branch instead.
            showUrlImage(helper, R.id.column_grid_iv, item.imgUrl + "");
        } else {
            showImage(helper, R.id.column_grid_iv, item.image);
        }
        helper.getHolder().setText(R.id.column_grid_tv,"内容标题");
    }

    public LibraryColumnContentAdapter(Context context) {
        super(context);
        this.mcontext = context;
    }

    //    显示本地图片
    public void showImage(CommonRecyclerViewHolder helper, int viewId, int drawable) {
        ImageView imageView = (ImageView) helper.getHolder().getView(viewId);
        // Clearing first cancels any Glide load left on this recycled view, so an earlier URL
        // image cannot land over the local drawable.
        Glide.with(App.getAppContext()).clear(imageView);
        imageView.setBackgroundResource(drawable);
    }

    //    显示网络化图片
    public void showUrlImage(CommonRecyclerViewHolder helper, int viewId, String url) {
        ImageView imageView = (ImageView) helper.getHolder().getView(viewId);
        // Glide cancels any earlier request on the same view before starting this load, so a
        // recycled cell gets only the newest URL.
        Glide.with(App.getAppContext()).load(url).into(imageView);

    }

    /**
     * 返回元素布局的id
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_library_column_content;
    }
}
