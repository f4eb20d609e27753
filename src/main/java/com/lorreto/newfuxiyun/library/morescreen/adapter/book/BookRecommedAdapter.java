/*
 * Binds recommendation rows from TJBean items. Each row shows the item's title and loads its cover
 * through Glide, using the address that MorescreenFun.getPic builds from getCover.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.book;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.TJBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class BookRecommedAdapter extends CommonRecyclerViewAdapter<TJBean.DataBean.PageDataListBean> {
    private Context context;
    public BookRecommedAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, TJBean.DataBean.PageDataListBean item, int position) {
        // The cover address is rebuilt for every bind, and the placeholder shows until Glide
        // finishes loading.
        String pic=MorescreenFun.getPic(item.getCover());
        helper.getHolder().setText(R.id.tv_list_item_title, item.getTitle());
        Glide.with(context).load(pic).placeholder(R.drawable.zhanwei)
               .into((ImageView) helper.itemView.findViewById(R.id.iv_list_item_icon));
    }
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.layout_item_recommed;
    }
}
