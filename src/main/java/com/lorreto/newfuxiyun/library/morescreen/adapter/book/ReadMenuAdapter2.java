/*
 * Lists the child chapters of an epub entry as white text rows with the free badge always hidden.
 * Taps on a row's text go to the registered listener. changeSelected keeps the selected index and
 * rebinds every row when it changes.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.book;

import android.content.Context;
import android.view.View;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.book.EpubBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ReadMenuAdapter2 extends CommonRecyclerViewAdapter<EpubBean.DataBean.ChildrenBean> {
    int mSelect = 0;   //选中项
    private String allow_free;
    public ReadMenuAdapter2(Context context, String allow_free) {
        super(context);
        this.allow_free = allow_free;
    }
    //刷新
    public void changeSelected(int positions) {
        //刷新之前先和选中的tag作比较，如果一样则不必刷新了
        if (positions != mSelect){
            mSelect = positions;
            notifyDataSetChanged();
        }
    }
    public interface ViewOnClcikListener {
        void onClick(int position);
    }
    /**
     * The listener type is ReadMenuAdapter's interface, not the one declared in this class, so
     * callers must pass a ReadMenuAdapter.ViewOnClcikListener.
     */
    private ReadMenuAdapter.ViewOnClcikListener clcikListener;
    public void setViewOnClickListen(ReadMenuAdapter.ViewOnClcikListener clickListen){
        clcikListener=clickListen;
    }
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, EpubBean.DataBean.ChildrenBean item, int position) {
        helper.getHolder().setText(R.id.name_tv, item.getTitle()==null?"":item.getTitle());
        helper.getHolder().setTextColor(R.id.name_tv, App.getAppContext().getResources().getColor(R.color.white));
        View view=helper.itemView;
        view.findViewById(R.id.name_tv).setOnClickListener(v -> {
            if (clcikListener != null) {
                clcikListener.onClick(position);
            }
        });
        // Unlike ReadMenuAdapter, these rows never read chapt_free and never show the badge.
        view.findViewById(R.id.iv_read_free).setVisibility(View.GONE);
    }
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_read_menu;
    }
}
