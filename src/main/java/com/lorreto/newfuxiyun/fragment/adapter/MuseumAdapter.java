/*
 * Lays out a metro-style TV grid of RedData tiles. onBindItemHolder gives each tile spans from its
 * position, the small-tile count and its layout type, assigns its section, then fills a cover card
 * or a column entry by view type. Content cards here carry no price badge. Layout type "4" and
 * unknown types use 12-row spans.
 */
package com.lorreto.newfuxiyun.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

public class MuseumAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {
    private List<RedData> data;
    private Context context;
    private List<String> title;
    /**
     * Small tiles after the three large top tiles; positions below Main_Data + 3 form section 0.
     */
    private int Main_Data;

    public MuseumAdapter(Context context, List<RedData> data, List<String> title, int main_Data) {
        super(context);
        this.context = context;
        this.data = data;
        this.title = title;
        Main_Data = main_Data;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, RedData item, int position) {
        View view = helper.itemView;
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Position 0 spans 22 × 38, and positions 1 and 2 span 11 × 22 each, so the pair matches
        // the first tile's 22 rows.
        if (position == 0) {
            layoutParams.rowSpan = 22;
            layoutParams.colSpan = 38;
            view.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (position == 1 || position == 2) {
            layoutParams.rowSpan = 11;
            layoutParams.colSpan = 22;
            view.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (position > 2 && position < Main_Data + 3) {
            if (Main_Data == 4 || Main_Data == 8) {
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 15;
            } else if (Main_Data == 5 || Main_Data == 10) {
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 12;
            } else if (Main_Data == 6 || Main_Data == 12) {
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 10;
            }
        } else if (item.getLayoutType().equals("2")) {
            layoutParams.rowSpan = 12;
            layoutParams.colSpan = 15;
            view.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        } else if (item.getLayoutType().equals("3")) {
            layoutParams.rowSpan = 15;
            layoutParams.colSpan = 12;
            view.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        } else if (item.getLayoutType().equals("4")) {
            layoutParams.rowSpan = 12;
            layoutParams.colSpan = 30;
            view.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        } else {
            layoutParams.rowSpan = 12;
            layoutParams.colSpan = 15;
        }

        // Later items use getType as their section, which must be a decimal integer or parseInt
        // throws.
        if (position < (Main_Data + 3)) {
            layoutParams.sectionIndex = 0;
        } else {
            layoutParams.sectionIndex = Integer.parseInt(item.getType());
        }

        // Type 1 shows cover and caption; type 2 shows the column text and nav icon.
        switch (helper.getItemViewType()) {
            case 1:
                showUrlImage(helper, R.id.iv_cover, item.getImg());
                helper.getHolder().setText(R.id.content_title,item.getText());
                break;
            case 2:
                helper.getHolder().setText(R.id.home_column_text, item.getText());
                showUrlImage(helper, R.id.home_column_icon, item.getNav_icon());
                break;
            default:
                break;
        }
    }


    public void showUrlImage(CommonRecyclerViewHolder helper, int viewId, String urlStr) {
        ImageView iv = helper.getHolder().getView(viewId);
        GlideImgUtils.showRoundedImg(urlStr,iv);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        // A header exists only for positions 1 to title.size() - 1; e.g. two titles give one
        // header, at position 1.
        if (position > 0 && position < title.size()) {
            View buildTitleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_title, parent, false);
            final TextView textView = buildTitleView.findViewById(R.id.title_item);
            textView.setText(title.get(position));
            return buildTitleView;
        } else {
            return null;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 2) {
            return R.layout.home_column_item;
        }
        return R.layout.item_home;
    }
}
