/*
 * Lists table-of-contents entries for the image reader, one text row per entry with the free badge
 * always hidden. Taps on a row's text go to the listener registered through setViewOnClickListen.
 * changeSelected stores the selected index and triggers a full rebind.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.book;

import android.content.Context;
import android.view.View;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.book.ChaoBookBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ImgReadMenuAdapter extends CommonRecyclerViewAdapter<ChaoBookBean.DataBean.DetailListBean> {
    int mSelect = 0;   //选中项

    public ImgReadMenuAdapter(Context context)
    {
        super(context);
    }

    //刷新
    public void changeSelected(int positions) {
        //刷新之前先和选中的tag作比较，如果一样则不必刷新了
        if (positions != mSelect){
            // notifyDataSetChanged rebinds every row, not only the old and new selections.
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
    public void onBindItemHolder(CommonRecyclerViewHolder helper, ChaoBookBean.DataBean.DetailListBean item, int position) {
        helper.getHolder().setText(R.id.name_tv, item.getContent()==null?"":item.getContent());
        View view=helper.itemView;
        // The listener is looked up when the tap happens, so one set after binding still receives
        // it; the position is the one given at bind time.
        view.findViewById(R.id.name_tv).setOnClickListener(v -> {
            if (clcikListener != null) {
                clcikListener.onClick(position);
            }
        });
        // These entries never show the free badge.
        view.findViewById(R.id.iv_read_free).setVisibility(View.GONE);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_read_menu;
    }
}
