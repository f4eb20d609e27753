/*
 * Lists epub chapters as white text rows with a free badge shown when the chapter's chapt_free
 * flag is "1". Taps on a row's text go to the listener registered through setViewOnClickListen.
 * changeSelected stores the selected index and rebinds every row when it changes.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.book;

import android.content.Context;
import android.view.View;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.book.EpubBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ReadMenuAdapter extends CommonRecyclerViewAdapter<EpubBean.DataBean> {
    int mSelect = 0;   //选中项
    private String allow_free;

    public ReadMenuAdapter(Context context, String allow_free) {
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

    private ViewOnClcikListener clcikListener;

    public void setViewOnClickListen(ViewOnClcikListener clickListen){
        clcikListener=clickListen;
    }


    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, EpubBean.DataBean item, int position) {
        helper.getHolder().setText(R.id.name_tv, item.getTitle()==null?"":item.getTitle());
        // The white text colour is set again on every bind, so recycled rows always show it.
        helper.getHolder().setTextColor(R.id.name_tv, App.getAppContext().getResources().getColor(R.color.white));
        View view=helper.itemView;
        view.findViewById(R.id.name_tv).setOnClickListener(v -> {
            if (clcikListener != null) {
                clcikListener.onClick(position);
            }
        });
        // A null chapt_free value throws NullPointerException here, and any value other than "1"
        // hides the badge.
        if (item.getChapt_free().equals("1")){
            view.findViewById(R.id.iv_read_free).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.iv_read_free).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_read_menu;
    }
}
