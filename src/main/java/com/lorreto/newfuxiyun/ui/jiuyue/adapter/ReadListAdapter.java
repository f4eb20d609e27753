/*
 * Shows each BookChapterBean as a read_item row that holds only its title, set on read_item_name,
 * with no selection state.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.jiuyue.model.BookChapterBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ReadListAdapter extends CommonRecyclerViewAdapter<BookChapterBean> {
    public ReadListAdapter(Context context) {
        super(context);
    }

    /**
     * 返回元素布局的id
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.read_item;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, BookChapterBean item, int position) {
        helper.getHolder().setText(R.id.read_item_name, item.getTitle());
    }
}
