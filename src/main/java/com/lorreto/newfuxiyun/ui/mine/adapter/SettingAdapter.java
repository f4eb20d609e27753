/*
 * Shows settings entries from MineData as image tiles in a MetroGridLayoutManager grid, one
 * mine_list_item per entry. Binding sizes each tile and then sets the entry's image as the
 * background of its image view.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.MineData;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;

public class SettingAdapter  extends CommonRecyclerViewAdapter<MineData> {
        Context context;
        public SettingAdapter(Context context) {
            super(context);
            this.context = context;
        }



        /**
         * The int is passed to setBackgroundResource, so it must be a drawable resource id.
         */
        public void showImage(CommonRecyclerViewHolder holder, int imgId, int imgUrl) {
            ImageView img = (ImageView) holder.getHolder().getView(imgId);
            img.setBackgroundResource(imgUrl);
        }


        @Override
        public void onBindItemHolder(CommonRecyclerViewHolder holder, MineData mineData, int position) {
            /*动态设置横向和纵向所占的比例，获取View的父类的布局管理*/
            View v = holder.itemView;
            // The cast requires a MetroGridLayoutManager. Each tile spans 5 rows by 6 columns.
            MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) v.getLayoutParams();
            layoutParams.rowSpan = 5;
            layoutParams.colSpan = 6;

            // MineData.getImage supplies the resource id drawn as the tile background.
            showImage(holder, R.id.image, mineData.getImage());

            // The params are set back so the layout manager applies the new spans.
            v.setLayoutParams(layoutParams);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.mine_list_item;
        }

}
