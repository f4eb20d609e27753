/*
 * Binds search-result entries into one grid layout, showing each entry's cover image and title.
 * onBindItemHolder hands the work to two public helpers, each of which finds a view by id in the
 * holder and fills it.
 */
package com.lorreto.newfuxiyun.ui.book.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class CulturalBooksRelatedAdapter extends CommonRecyclerViewAdapter<SearchResultEntity.DataBean.PageDataListBean> {
    private Context mcontext;
    public CulturalBooksRelatedAdapter(Context context) {
        super(context);
        this.mcontext=context;
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every position uses the same layout, so any holder can be recycled for any item.
        return R.layout.item_book_related_listgrid;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, SearchResultEntity.DataBean.PageDataListBean bean, int position) {
        // Cover and title are set on every bind, so a recycled holder never keeps the previous
        // entry's image or text.
        showImage(holder, R.id.column_grid_iv,bean.getCover() );
        showText(holder,R.id.column_grid_tv,bean.getTitle());

    }
    public void showImage(CommonRecyclerViewHolder commonRecyclerViewHolder, int id, String url){
        ImageView imageView = (ImageView) commonRecyclerViewHolder.getHolder().getView(id);
        // Glide loads the url asynchronously into the view and shows the launcher icon if the load
        // fails.
        Glide.with(mContext).load(url).error(R.mipmap.ic_launcher).into(imageView);
    }
    /**
     * The string is set as the text exactly as given.
     */
    public void showText(CommonRecyclerViewHolder commonRecyclerViewHolder, int id, String text){
        TextView textView = (TextView) commonRecyclerViewHolder.getHolder().getView(id);
        textView.setText(text);
    }
}
