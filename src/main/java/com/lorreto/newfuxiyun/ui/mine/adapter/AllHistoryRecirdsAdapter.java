/*
 * Adapter whose item count is the size of listAll, one entry per map from section name to records,
 * rather than the base adapter's data. Binding reads the cell's grid layout params and logs the 今天
 * entry of the map at that position. getTitleView builds section headers from the three-entry
 * title array, and a private helper maps a timestamp to one of those titles.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.AAABean;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class AllHistoryRecirdsAdapter extends CommonRecyclerViewAdapter<AAABean>
        implements MetroTitleItemDecoration.Adapter {

    private String[] title = {"今天", "昨天", "更早"};
    private List<AAABean> data;
    private Context context;
    List<String> dateTypeTitle = Arrays.asList(title);
    List<HashMap<String, List<AAABean>>> listAll;

    public AllHistoryRecirdsAdapter(Context context, List<HashMap<String, List<AAABean>>> listAll) {
        super(context);
        this.context = context;
        this.data = data;
        this.listAll = listAll;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home;
    }

    int currentBannerIndex = 0;

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, AAABean item, int position) {
        View itemView = holder.itemView;
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        Log.e("总条数", "item.getTitleType(): " + listAll.get(position).get("今天"));
    }

    /**
     * 专属自己框架的图片加载方法
     *
     * @param holder
     */
    public void showUrlImage(CommonRecyclerViewHolder holder, int imgResId, String url) {
        ImageView imageView = (ImageView) holder.getHolder().getView(imgResId);
        GlideImgUtils.showRoundedImg(url, imageView);
    }

    /**
     * listAll must be non-null; it drives both the count and the per-position lookup in binding.
     */
    @Override
    public int getItemCount() {
        return listAll.size();
    }

    /**
     * Positions 0 to 2 give 今天, 昨天 and 更早; any other position throws.
     */
    @Override
    public View getTitleView(int position, RecyclerView parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_title, parent, false);
        TextView textView = inflate.findViewById(R.id.title_item);
        textView.setText(title[position]);
        Log.e("总条数", "dateTypeTitle: " + dateTypeTitle.get(position));
        return inflate;
    }

    /**
     * 根据时间戳返回 "今天"、"昨天" 或 "更早"
     *
     * @param timestamp 时间戳
     * @return "今天"、"昨天" 或 "更早"
     */
    private String getTodayOrYesterday(long timestamp) {

        // Shifts both times by the zone's raw offset and divides by 86,400,000 ms to get whole
        // local day numbers, whose difference picks the title. In UTC+8 the offset is 28,800,000.
        // A timestamp at 23:00 local yesterday and a now of 10:00 local today are one day apart,
        // giving -1 and 昨天. Any difference other than 0 or -1, including a future day, gives 更早.
        TimeZone tz = Calendar.getInstance().getTimeZone();
        int offset = tz.getRawOffset();

        long today = (System.currentTimeMillis() + offset) / (24 * 60 * 60 * 1000);
        long date = (timestamp + offset) / (24 * 60 * 60 * 1000);

        long number = date - today;
        if (number == 0) {
            return "今天";
        } else if (number == -1) {
            return "昨天";
        }
        return "更早";
    }

}
