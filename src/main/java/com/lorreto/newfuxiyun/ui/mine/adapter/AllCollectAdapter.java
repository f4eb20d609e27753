/*
 * Lays out collected items on a metro grid and sizes each cell by its content type. Each cell also
 * gets a badge from its isFree flag and, in delete mode, an edit overlay whose icon follows the
 * select flag of the matching entry in hisBean. isShowDeleteIcon toggles delete mode and rebinds
 * everything, and removeHisItem drops several positions in one call. getTitleView supplies the
 * section headers for MetroTitleItemDecoration from the three-entry title array.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.AllCollectBean;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllCollectAdapter extends CommonRecyclerViewAdapter<AllCollectBean.DataBean.PageDataListBean>
        implements MetroTitleItemDecoration.Adapter {

    /**
     * Section titles indexed by getTitleView; only positions 0 to 2 exist, and any other index
     * throws.
     */
    private String[] dateTypeTitle = {"今天", "昨天", "更早"};
    int mSelect = -1;
    boolean isShowDeleteIcon = false;

    private Context mContext;
    /**
     * Parallel list read by position for the select flag, so it must hold at least as many entries
     * as are bound.
     */
    List<AllCollectBean.DataBean.PageDataListBean> hisBean;

    public AllCollectAdapter(Context context, List<AllCollectBean.DataBean.PageDataListBean> hisBean) {
        super(context);
        this.mContext = context;
        this.hisBean = hisBean;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_historyrecords;
    }

    /**
     * Switches delete mode and rebinds every item so each overlay updates.
     */
    public void isShowDeleteIcon(Boolean isShowDeleteIcon) {
        this.isShowDeleteIcon = isShowDeleteIcon;
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, AllCollectBean.DataBean.PageDataListBean item, int position) {

        View itemView = holder.itemView;
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        RelativeLayout edit_rl = (RelativeLayout) holder.getHolder().getView(R.id.edit_rl);
        ImageView edit_img = (ImageView) holder.getHolder().getView(R.id.edit_img);
        ImageView iv_cover = (ImageView) holder.getHolder().getView(R.id.iv_cover);
        TextView content_title = (TextView) holder.getHolder().getView(R.id.content_title);
        TextView data_type = (TextView) holder.getHolder().getView(R.id.data_type);
        // Spans are in grid units and depend on content type. "0" is 12 rows by 15 columns. "3" is
        // 13 by 20 when artType is "1" and 12 by 15 otherwise. "2" and "4" are 15 by 12, and any
        // other type is 14 by 30. The content type, and for "3" the art type, must be non-null.
        if (item.getContentType().equals("0")) {
            layoutParams.rowSpan = 12;
            layoutParams.colSpan = 15;
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        } else if (item.getContentType().equals("3")) {
            if (item.getArtType().equals("1")) {
                layoutParams.rowSpan = 13;
                layoutParams.colSpan = 20;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else {
                layoutParams.rowSpan = 12;
                layoutParams.colSpan = 15;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }
        } else if (item.getContentType().equals("2") || item.getContentType().equals("4")) {
            layoutParams.rowSpan = 15;
            layoutParams.colSpan = 12;
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        } else {
            layoutParams.rowSpan = 14;
            layoutParams.colSpan = 30;
            itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        }
        GlideImgUtils.showRoundedImg(item.getContentImg(), iv_cover);
        content_title.setText(item.getContentName());
        // A missing isFree value, or any value other than "1" and "2", hides the badge; "1" shows
        // the vip_type background and "2" shows order_type.
        if (item.getIsFree() != null) {
            if (item.getIsFree().equals("1")) {
                data_type.setVisibility(View.VISIBLE);
                data_type.setBackgroundResource(R.mipmap.vip_type);
            } else if (item.getIsFree().equals("2")) {
                data_type.setVisibility(View.VISIBLE);
                data_type.setBackgroundResource(R.mipmap.order_type);

            } else {
                data_type.setVisibility(View.GONE);
            }
        } else {
            data_type.setVisibility(View.GONE);
        }

        if (isShowDeleteIcon) {
            edit_rl.setVisibility(View.VISIBLE);
        } else {
            edit_rl.setVisibility(View.GONE);
        }
        if (hisBean.get(position).isSelect()) {
            edit_img.setBackgroundResource(R.mipmap.icon_edit_focus);
        } else {
            edit_img.setBackgroundResource(R.mipmap.icon_edit_default);
        }
    }

    /**
     * 移除历史记录
     *
     * @param pos
     */
    public void removeHisItem(List<Integer> pos) {

        // Sorting and then removing from the highest index down keeps the remaining indexes valid.
        // For [4, 1], item 4 is removed first; removing 1 first would shift the old item 4 to
        // index 3. The caller's list is sorted in place.
        Collections.sort(pos);
        for (int i = pos.size() - 1; i >= 0; i--) {
            removeItem(pos.get(i));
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
     * Returns the parallel list, replacing null with a new empty list that is kept for later
     * calls.
     */
    public List<AllCollectBean.DataBean.PageDataListBean> getMyHisList() {
        if (hisBean == null)
            hisBean = new ArrayList<>();
        return hisBean;
    }

}
