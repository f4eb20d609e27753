/*
 * Binds detail-page menu rows from MineData with position-based background images, and lets the
 * first row show a collected label when the caller sets the collect flag.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.MineData;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

/**
 * 文学详情页 -
 */

public class DetailsMenuAdapter extends CommonRecyclerViewAdapter<MineData> {
    int mSelect = 0;
    boolean mIsCollectSelect = false;
    /**
     * Rebinds all rows so the first row's text switches at once between its content and the
     * collected label.
     */
    public void changeSelected(boolean isCollectSelect){
        mIsCollectSelect = isCollectSelect;
        notifyDataSetChanged();
    }


    public DetailsMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.details_item_list_menu;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, MineData item, int position) {
        helper.getHolder().setText(R.id.name_tv, item.getContent());
        // Only rows 1 to 3 have distinct backgrounds; row 0 and rows 4 and up use the same one.
        if (position == 0){
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.mipmap.zuozhejieshao);
        }else if (position == 1){
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.mipmap.zuopinjieshao);
        }else if (position == 2){
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.mipmap.guanxitupu);
        }else if (position == 3){
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.mipmap.xiangguanwenzhang);
        }else if (position == 4){
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.mipmap.zuozhejieshao);
        }else {
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.mipmap.zuozhejieshao);
        }

        // This runs after the content text is set above, so only row 0 is overridden; the else
        // branch restores the content when the flag is cleared, since a reused row would otherwise
        // keep the old label.
        if (position == 0){
            if (mIsCollectSelect){
                helper.getHolder().setText(R.id.name_tv, "已收藏");
            }else {
                helper.getHolder().setText(R.id.name_tv, item.getContent());
            }
        }
    }


}
