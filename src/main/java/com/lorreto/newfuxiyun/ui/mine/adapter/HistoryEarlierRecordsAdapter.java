/*
 * Binds history records into metro grid cells sized by data type. In delete mode each cell shows
 * an edit overlay whose icon is driven by a single selected position or a select-all flag.
 * changeHisSelected, isShowDeleteIcon and isSelectAll each update one of those fields and rebind
 * the list. removeHisItem deletes from the list passed to the constructor and notifies the removed
 * slot and the ones after it.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.AAABean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class HistoryEarlierRecordsAdapter extends CommonRecyclerViewAdapter<AAABean>
        implements MetroTitleItemDecoration.Adapter {

    /**
     * Indexed by getTitleView; only 0 to 2 are valid.
     */
    private String[] dateTypeTitle = {"今天", "昨天", "更早"};

    int mSelect = -1;//被选中的item position
    boolean isShowDeleteIcon = false;
    /**
     * When true, every item shows the focused edit icon regardless of mSelect.
     */
    boolean isAllSelect = false;

    private Context mContext;
    List<AAABean> hisBean;

    public HistoryEarlierRecordsAdapter(Context context, List<AAABean> hisBean) {
        super(context);
        this.mContext = context;
        this.hisBean = hisBean;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_historyrecords;
    }

    /**
     * 根据pos,点亮历史记录 item
     *
     * @param pos
     */
    public void changeHisSelected(int pos) {
        // Rebinds only when the position changes, so repeated calls for the same item do nothing;
        // -1 means no item is lit.
        if (pos != mSelect) {
            mSelect = pos;
            notifyDataSetChanged();
        }
    }

    public void isShowDeleteIcon(Boolean isShowDeleteIcon) {
        this.isShowDeleteIcon = isShowDeleteIcon;
        notifyDataSetChanged();
    }

    public void isSelectAll(Boolean isSelectAll) {
        this.isAllSelect = isSelectAll;
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, AAABean item, int position) {

        View itemView = holder.itemView;
        RelativeLayout edit_rl = (RelativeLayout) holder.getHolder().getView(R.id.edit_rl);
        ImageView edit_img = (ImageView) holder.getHolder().getView(R.id.edit_img);
        ImageView iv_cover = (ImageView) holder.getHolder().getView(R.id.iv_cover);
        TextView content_title = (TextView) holder.getHolder().getView(R.id.content_title);

        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        Log.e("getDataType", "item.getDataType(): " + item.getDataType());
        // Spans depend on data type: "2", "4" and "5" are 15 rows by 12 columns, and "0" and "3"
        // are 12 by 15. Any other type leaves the params as they were, which on a recycled view
        // are the previous item's spans. A null data type throws in the switch.
        switch (item.getDataType()) {
            case "2":
            case "4":
            case "5":
                layoutParams.rowSpan = 15;
                layoutParams.colSpan = 12;
                break;
            case "0":
            case "3":
                layoutParams.rowSpan = 12;
                layoutParams.colSpan = 15;
                break;
        }
        // An empty image string shows the empty_server image; a null one fails on isEmpty.
        Glide.with(App.getAppContext()).load(item.getContentImg().isEmpty() ? R.mipmap.empty_server : item.getContentImg()).into(iv_cover);
        content_title.setText(item.getContentName());

        //绑定一个展示删除按钮的状态
        if (isShowDeleteIcon) {
            holder.getHolder().getView(R.id.edit_rl).setVisibility(View.VISIBLE);
        } else {
            holder.getHolder().getView(R.id.edit_rl).setVisibility(View.GONE);
        }
        if (isAllSelect) {
            holder.getHolder().getView(R.id.edit_img).setBackgroundResource(R.mipmap.icon_edit_focus);
        } else {
            holder.getHolder().getView(R.id.edit_img).setBackgroundResource(R.mipmap.icon_edit_default);
        }
        // This check sets the final icon, replacing the one just chosen. The icon is focused when
        // select-all is on or this is the lit position, and default otherwise.
        if (isAllSelect || mSelect == position) {
            //选中的item单独设置背景
            holder.getHolder().getView(R.id.edit_img).setBackgroundResource(R.mipmap.icon_edit_focus);
        } else {
            //没有选中的恢复默认背景效果
            holder.getHolder().getView(R.id.edit_img).setBackgroundResource(R.mipmap.icon_edit_default);
        }
    }


    @Override
    public View getTitleView(int position, RecyclerView parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_title, parent, false);
        TextView textView = inflate.findViewById(R.id.title_item);
        textView.setText(dateTypeTitle[position]);
        return inflate;
    }

    /**
     * 移除历史记录
     *
     * @param pos
     */
    public void removeHisItem(int pos) {
        // Out-of-range positions are ignored. After removal, the range from pos to the new end is
        // rebound with the removeItem payload so later items pick up their shifted positions. With
        // five items and pos 1, four remain and items 1 to 3 are rebound.
        if (pos >= 0 && pos < hisBean.size()) {
            hisBean.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, hisBean.size() - pos, "removeItem");
        }
    }


    /**
     * 根据时间戳返回 "今天"、"昨天" 或 "更早"
     *
     * @param timestamp 时间戳
     * @return "今天"、"昨天" 或 "更早"
     */
    public static String getTodayOrYesterday(long timestamp) {

        // Both times are shifted by the raw zone offset and divided by 86,400,000 ms; a day
        // difference of 0 gives 今天, -1 gives 昨天, and anything else gives 更早. A timestamp exactly
        // 24 hours before now always lands one day back, giving 昨天. Being static, it can classify
        // records without an adapter instance.
        TimeZone tz = Calendar.getInstance().getTimeZone();
        int offset = tz.getRawOffset();

        long today = (System.currentTimeMillis() + offset) / (24 * 60 * 60 * 1000);
        long date = (timestamp + offset) / (24 * 60 * 60 * 1000);

        long number = date - today;
        if (number == 0) {
            return "今天";
        } else if (number == -1) {
            return "昨天";
        } else {
            return "更早";
        }
    }

    /**
     * Holds the cover, badge and title views found by id in an item layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView content_title;
        TextView data_type;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            data_type = itemView.findViewById(R.id.data_type);
            content_title = itemView.findViewById(R.id.content_title);
        }
    }

}
