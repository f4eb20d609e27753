/*
 * Adapter for search result rows, where each row shows a title chosen by the item's asset type. It
 * keeps a selected position that changeSelected updates, and any change redraws the whole list. A
 * helper loads an image into a given view of a holder through Glide.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.search.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.SearchResultBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class SearchResultAdapter extends CommonRecyclerViewAdapter<SearchResultBean.DataBean.PageDataListBean> {

    int mSelect = 0;

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_search_result;
    }

    public void changeSelected(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder commonRecyclerViewHolder, SearchResultBean.DataBean.PageDataListBean item, int i) {

        // A null, empty or "6" asset type shows basic_title, and any other value shows title. For
        // example, "6" gives basic_title and "1" gives title. The null check comes first, so
        // equals is never called on null.
        if (item.getAsset_type()==null||item.getAsset_type().equals("")||item.getAsset_type().equals("6")){
            commonRecyclerViewHolder.getHolder().setText(R.id.content_title, item.getBasic_title());
        }else {
            commonRecyclerViewHolder.getHolder().setText(R.id.content_title, item.getTitle());
        }

    }

    public void showImage(CommonRecyclerViewHolder helper, int imageviewID, String path) {
        ImageView mImageview = helper.getHolder().getView(imageviewID);
        // Uses the application context, so the request follows the app's lifecycle rather than any
        // activity's.
        Glide.with(App.getAppContext()).load(path).into(mImageview);
    }

}
