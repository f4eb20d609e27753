/*
 * Lays out the children's home grid for a MetroGridLayoutManager, setting each item's column and
 * row span and its section from its position. Positions 0–4 are the large header tiles, the next
 * Main_Data positions are column buttons, and every later position is a content tile sized by its
 * layoutType. The view type chosen from each RedData selects the layout and decides which image is
 * loaded. getTitleView gives MetroTitleItemDecoration a header for each section after the first.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.children;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

public class ChildrenAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {
    private Context context;
    private List<RedData> data;
    private List<String> title;
    /**
     * Number of column items that follow the five header tiles; it sets the limit of the column
     * block and its span width.
     */
    private int Main_Data;
    public ChildrenAdapter(Context context, List<RedData> data, List<String> title, int module_num) {
        super(context);
        this.context = context;
        this.data = data;
        this.title = title;
        this.Main_Data = module_num;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the data item itself, so the constructor list must be the same
        // list the adapter displays.
        return data.get(position).getViewType();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Type 2 uses the column layout, and every other type falls back to item_home.
        int layouty = R.layout.item_home;
        switch (viewType) {
            case 2:
                layouty = R.layout.item_children_column;
                break;
        }
        return layouty;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, RedData item, int position) {
        View itemView = helper.itemView;
        // The cast assumes the RecyclerView uses MetroGridLayoutManager; its span fields are then
        // set directly on each bind.
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        //设置 控件大小
        if (position == 0 || position == 1) {
            // Positions 0 and 1 span 30 columns each and 2–4 span 20 each, so both rows add up to
            // 60 columns.
            layoutParams.colSpan = 30;
            layoutParams.rowSpan = 14;
        } else if (position == 2 || position == 3 || position == 4) {
            layoutParams.colSpan = 20;
            layoutParams.rowSpan = 12;
        } else if (position > 4 && position < (Main_Data+5)) {
            //栏目项的宽度按栏目数量分配
            switch (Main_Data) {
                // 4×15, 5×12 and 6×10 each total 60, so 8, 10 or 12 items fill two such rows. Any
                // other count leaves the spans as they were.
                case 4:
                case 8:
                    layoutParams.colSpan = 15;
                    layoutParams.rowSpan = 4;
                    break;
                case 5:
                case 10:
                    layoutParams.colSpan = 12;
                    layoutParams.rowSpan = 4;
                    break;
                case 6:
                case 12:
                    layoutParams.colSpan = 10;
                    layoutParams.rowSpan = 4;
                    break;
            }
        } else {
            // A null layoutType throws NullPointerException. Every branch shows content_title_up,
            // and any unknown type gets the same 12×15 size as type "3".
            if (item.getLayoutType().equals("2")) {
                layoutParams.colSpan = 15;
                layoutParams.rowSpan = 10;
                itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                helper.getHolder().setText(R.id.content_title_up, item.getText());
            } else if (item.getLayoutType().equals("3")) {
                layoutParams.colSpan = 12;
                layoutParams.rowSpan = 15;
                itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                helper.getHolder().setText(R.id.content_title_up, item.getText());
            } else if (item.getLayoutType().equals("5")) {
                layoutParams.colSpan = 10;
                layoutParams.rowSpan = 13;
                itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                helper.getHolder().setText(R.id.content_title_up, item.getText());
            } else if (item.getLayoutType().equals("4")) {
                layoutParams.colSpan = 30;
                layoutParams.rowSpan = 15;
                itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                helper.getHolder().setText(R.id.content_title_up, item.getText());
            } else if (item.getLayoutType().equals("6")) {
                layoutParams.colSpan = 20;
                layoutParams.rowSpan = 12;
                itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                helper.getHolder().setText(R.id.content_title_up, item.getText());
            } else {
                layoutParams.colSpan = 12;
                layoutParams.rowSpan = 15;
                itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                helper.getHolder().setText(R.id.content_title_up, item.getText());
            }
        }
        //设置分组id(根据不同的布局进行设置id)
        if (position < Main_Data+5) {
            // With Main_Data 5, positions 0–9 are in section 0, and from position 10 on the
            // section is the item's type parsed as an int, so a non-numeric type throws
            // NumberFormatException.
            layoutParams.sectionIndex = 0;
        } else {
            layoutParams.sectionIndex = Integer.parseInt(item.getType());
        }
        // Type 0 gets only its spans and section, type 1 loads a cover and text, and type 2 loads
        // the column's nav icon.
        switch (helper.getItemViewType()) {
            case 0:
                break;
            case 1:
                //加载网络图片
                showUrlImage(helper, R.id.iv_cover, item.getImg());
                helper.getHolder().setText(R.id.content_title, item.getText());
                break;
            case 2:
                //加载网络图片
                showUrlImage(helper, R.id.children_column_icon, item.getNav_icon());
                break;
        }
    }

    //网络图片显示
    public void showUrlImage(CommonRecyclerViewHolder helper, int id, String url) {
        // Loads the image at its full size with disk caching of all versions, and shows the
        // placeholder both while loading and on error.
        String newUrl = MorescreenFun.getPic(url);
        ImageView imageView = (ImageView) helper.getHolder().getView(id);
        Glide.with(context)
                .load(newUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.mipmap.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(imageView);
    }

    @Override
    public View getTitleView(int index, RecyclerView parent) {
        // Index 0 and any index past the title list return null, so the first section never gets a
        // title view.
        if (index > 0 && index < title.size()) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_title, parent, false);
            TextView t = inflate.findViewById(R.id.title_item);
            t.setText(title.get(index));
            return inflate;
        }
        return null;
    }
}
