/*
 * Lays out RedData tiles on a MetroGridLayoutManager grid and fills them in. Each bind picks a row
 * and column span from the item's position: two large tiles, three medium ones, a band of
 * Main_Data small tiles, and then tiles sized by their layout type string. The first Main_Data+5
 * positions form section 0, and later items take their section from their type field. getTitleView
 * gives MetroTitleItemDecoration a header view built from the matching entry of the title list.
 * The view type read from RedData picks both the inflated layout and which image gets loaded.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.education;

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

/**
 * Binds RedData items into a MetroGridLayoutManager grid and supplies section title views
 * through MetroTitleItemDecoration.
 */
public class EducationAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {

    private Context context;
    private List<RedData> data;
    /**
     * Header texts that getTitleView reads by index; the entry at index 0 is never shown.
     */
    private List<String> title;


    public EducationAdapter(Context context, List<RedData> data,List<String> title,int Main_Data) {
        super(context);
        this.context = context;
        this.data = data;
        this.title = title;
        this.Main_Data = Main_Data;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemLayoutId turns this value into a layout: 2 inflates the column layout, and any
        // other value uses the home tile layout.
        return data.get(position).getViewType();
    }


    /**
     * Number of small tiles after the first five. They take positions 5 through Main_Data+4, so a
     * value of 8 covers positions 5 to 12.
     */
    private int Main_Data;
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, RedData data, int position){
        View itemView = holder.itemView;

        // This cast holds only while the RecyclerView uses MetroGridLayoutManager, whose params
        // carry the span and section fields set below.
        MetroGridLayoutManager.LayoutParams lp = ((MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams());

        switch (position) {
            case 0:
            case 1:
                lp.rowSpan = 14;
                lp.colSpan = 30;
                break;
            case 2:
            case 3:
            case 4:
                lp.rowSpan = 12;
                lp.colSpan = 20;
                break;
            default:
                // The widths make one row of the band add up to 60 columns: 4×15, 5×12 or 6×10.
                // With 8, 10 or 12 tiles the band fills two such rows. For any other count, the
                // spans stay as the recycled params had them.
                if (position>4 && position<Main_Data+5 ){
                    if (Main_Data==4||Main_Data==8){
                        lp.rowSpan = 4;
                        lp.colSpan = 15;
                    } else if (Main_Data==5||Main_Data==10){
                        lp.rowSpan = 4;
                        lp.colSpan = 12;
                    } else if (Main_Data==6||Main_Data==12){
                        lp.rowSpan = 4;
                        lp.colSpan = 10;
                    }
                    // This break leaves the switch, so band tiles skip the layout-type sizing
                    // below.
                    break;
                }
                // Tiles after the band are sized by their layout type, and every branch shows the
                // upper title with the item's text. An unknown type falls through to the same
                // 15×12 size as type 3.
                if (data.getLayoutType().equals("2")){
                    lp.rowSpan = 10;
                    lp.colSpan = 15;
                    itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                    holder.getHolder().setText(R.id.content_title_up,data.getText());
                }else if (data.getLayoutType().equals("3")){
                    lp.rowSpan = 15;
                    lp.colSpan = 12;
                    itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                    holder.getHolder().setText(R.id.content_title_up,data.getText());
                }else if (data.getLayoutType().equals("5")){
                    lp.rowSpan = 13;
                    lp.colSpan = 10;
                    itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                    holder.getHolder().setText(R.id.content_title_up,data.getText());
                }else if (data.getLayoutType().equals("4")){
                    lp.rowSpan = 15;
                    lp.colSpan = 30;
                    itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                    holder.getHolder().setText(R.id.content_title_up,data.getText());
                }else if (data.getLayoutType().equals("6")){
                    lp.rowSpan = 12;
                    lp.colSpan = 20;
                    itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                    holder.getHolder().setText(R.id.content_title_up,data.getText());
                }else {
                    lp.rowSpan = 15;
                    lp.colSpan = 12;
                    itemView.findViewById(R.id.content_title_up).setVisibility(View.VISIBLE);
                    holder.getHolder().setText(R.id.content_title_up,data.getText());
                }
                break;
        }

        // With Main_Data 5, positions 0 to 9 land in section 0 and position 10 onward uses its
        // numeric type. A type that is not an integer makes parseInt throw NumberFormatException.
        if (position < Main_Data+5) {
            lp.sectionIndex = 0;
        } else {
            lp.sectionIndex = Integer.parseInt(data.getType());
        }

        // Only view types 1 and 2 get content here; other types keep just the spans set above.
        switch (holder.getItemViewType()) {
            case 1: //方形栏目
                showUrlImage(holder,R.id.iv_cover,data.getImg());
                holder.getHolder().setText(R.id.content_title,data.getText());
                break;
            case 2: //图标
                showUrlImage(holder,R.id.children_column_icon,data.getNav_icon());
                break;
        }
    }

    /**
     * Rewrites the URL through MorescreenFun.getPic, then has Glide load it at original size with
     * fitCenter. Both source and transformed images are cached on disk, and one placeholder covers
     * loading and error. The view id must refer to an ImageView.
     */
    public void showUrlImage(CommonRecyclerViewHolder holder,int view,String url){
        url = MorescreenFun.getPic(url);
        ImageView imageView = (ImageView) holder.getHolder().getView(view);
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.mipmap.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(imageView);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.item_children_column;
            default:
                return R.layout.item_home;
        }
    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        // Position 0 and positions at or above title.size() get null, so no title is drawn there.
        if (position>0&&position < title.size()){
            // Inflating with attachToRoot false returns the new view without adding it to the
            // RecyclerView.
            View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_title, parent, false);
            TextView titleTv = (TextView) titleView.findViewById(R.id.title_item);
            titleTv.setText(title.get(position));
            return titleView;
        }
        return null;
    }

}
