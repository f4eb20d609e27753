/*
 * Binds each page-data item of a ChaoXingContentBean response into a list row: the item's basic
 * title goes into the title text view, and its cover URL, passed through
 * MorescreenFun.getChaoxingCoverPic, is loaded by Glide into the icon view.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.million;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.ChaoXingContentBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ChaoXingContentListAdapter extends CommonRecyclerViewAdapter<ChaoXingContentBean.DataBean.PageDataListBean> {
    private Context context;
    public ChaoXingContentListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_item_millionbooks;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, ChaoXingContentBean.DataBean.PageDataListBean item, final int position) {
        holder.getHolder().setText(R.id.tv_list_item_title, item.getBasic_title());
        String path = MorescreenFun.getChaoxingCoverPic(item.getBasic_cover_url());
        // The zhanwei drawable is shown in the icon view while the converted cover path loads, and
        // the image view is found from the row's itemView on every bind.
        Glide.with(context).load(path).placeholder(R.drawable.zhanwei)
                .into((ImageView) holder.itemView.findViewById(R.id.iv_list_item_icon));
    }
}
