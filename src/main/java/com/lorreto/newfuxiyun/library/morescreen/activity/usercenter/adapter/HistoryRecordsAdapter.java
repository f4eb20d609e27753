/*
 * Shows watch, listen and read history as cover tiles in a Metro grid. Each tile has a delete
 * overlay the screen toggles for all tiles, and a progress label built from the entry's content
 * type, chapter index and last play time. Covers get rounded corners through Glide. removeHisItem
 * deletes one entry from the list given to the constructor and notifies the shifted range.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.HisRecordsBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

public class HistoryRecordsAdapter extends CommonRecyclerViewAdapter<HisRecordsBean.DataBean.PageDataListBean> implements
        MetroTitleItemDecoration.Adapter {

    boolean isShowDeleteIcon=false;

    private List<HisRecordsBean.DataBean.PageDataListBean> hisPageDataList;

    private Context context;

    public HistoryRecordsAdapter(Context context, List<HisRecordsBean.DataBean.PageDataListBean> hisPageDataList) {
        super(context);
        this.context = context;
        this.hisPageDataList = hisPageDataList;
    }

    /**
     * Rebinds everything because each tile reads the shared flag during binding.
     */
    public void isShowDeleteIcon(Boolean bl){
        isShowDeleteIcon = bl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_collect_or_his;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, HisRecordsBean.DataBean.PageDataListBean bean, int i) {
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Each tile spans 15 rows by 12 columns of the Metro grid.
        layoutParams.rowSpan = 15;
        layoutParams.colSpan = 12;

        if(bean.getContentType().equals("6")){
            showUrlImage(holder, R.id.iv_cover, MorescreenFun.getChaoxingCoverPic(bean.getContentImg()));
        }else{
            showUrlImage(holder, R.id.iv_cover, MorescreenFun.getPic(bean.getContentImg()));
        }

        if(isShowDeleteIcon){
            Log.e("isShowDeleteIcon","onBindItemHolder: "+isShowDeleteIcon);
            holder.getHolder().getView(R.id.delete_record_rl).setVisibility(View.VISIBLE);
        }else{
            holder.getHolder().getView(R.id.delete_record_rl).setVisibility(View.GONE);
        }

        TextView playHistory = (TextView) holder.getHolder().getView(R.id.play_history);
        // Type "0" gets a watched-to label and "1" a listened-to label, both with a time. Type "2"
        // shows a chapter and "6" a page. Every other type hides the label, so recycled holders
        // don't keep a stale one.
        if(bean.getContentType().equals("0")){
            playHistory.setVisibility(View.VISIBLE);
            //根据目前播放的时间戳因数计算： 时分秒
            String time = JZUtils.stringForTime(Long.parseLong(bean.getLastPlayTime()));
            // An hour colon becomes 时 and the minute colon becomes 分, so "05:30" turns into "05分30".
            String showTime = time.split(":").length == 3 ? time.replaceFirst(":","时").replace(":","分") : time.replace(":","分");
            // chaptId is zero-based, so it is shown plus one: chaptId 2 reads as episode 3.
            playHistory.setText("观看至"+((bean.getChaptId()+1))+"集"+showTime);
        }else if(bean.getContentType().equals("1")){
            playHistory.setVisibility(View.VISIBLE);
            //根据目前播放的时间戳因数计算： 时分秒
            String time = StringUtils.formatMusicTime(Long.parseLong(bean.getLastPlayTime()));
            // Every colon becomes 分, so the result depends on how many fields formatMusicTime
            // produces.
            String showTime = time.replace(":","分");
            playHistory.setText("收听至"+((bean.getChaptId()+1))+"集"+showTime);
        }else if(bean.getContentType().equals("2")){
            playHistory.setVisibility(View.VISIBLE);
            // Text types report a chapter and type "6" reports a page, both numbered from one.
            playHistory.setText("阅读至第"+(bean.getChaptId()+1)+"章");
        }else if(bean.getContentType().equals("6")){
            playHistory.setVisibility(View.VISIBLE);

            playHistory.setText("阅读至第"+(bean.getChaptId()+1)+"页");
        }else{
            playHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public View getTitleView(int i, RecyclerView recyclerView) {
        return null;
    }


    /**
     * Loads through the application context, not the adapter's context, and rounds the corners
     * with a 21-pixel radius.
     */
    public void showUrlImage(CommonRecyclerViewHolder holder, int id, String url) {
        ImageView imageView = holder.getHolder().getView(id);
        Glide.with(App.getAppContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(21)))
                .placeholder(R.drawable.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(imageView);
    }

    /**
     * Positions outside the list are ignored. After the removal, items from that position to the
     * end rebind with the "removeItem" payload, e.g. position 0 of 3 rebinds the 2 that remain.
     */
    public void removeHisItem(int position){
        if(position>=0 && position<hisPageDataList.size()){
            hisPageDataList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position,hisPageDataList.size()-position,"removeItem");
        }
    }

}
