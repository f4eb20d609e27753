/*
 * Lays out a metro-style TV grid of RedData tiles. onBindItemHolder sets each tile's spans from
 * its position and the small-tile count, assigns its section, then fills either a content card
 * with cover, caption and price badge, or a column entry, by view type. getItemViewType and
 * getItemLayoutId choose the layout each holder inflates, and getTitleView builds section headers
 * from the title list. getVideoChapters separately fetches an asset's chapter list over HTTP and
 * labels a holder view by how many chapters come back.
 */
package com.lorreto.newfuxiyun.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ChaptersBean;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.List;

public class CultureAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {
    private List<RedData> data;
    private Context context;
    private List<String> title;
    /**
     * Number of small tiles after the three large top tiles, at positions 3 to Main_Data + 2; it
     * also marks where section 0 ends.
     */
    private int Main_Data;

    public CultureAdapter(Context context, List<RedData> data, List<String> title, int main_Data) {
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
        // The three top tiles form a block whose row spans agree: position 0 is 22 × 38, and
        // positions 1 and 2 are 11 × 22 each, 11 + 11 = 22.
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
            layoutParams.rowSpan = 15;
            layoutParams.colSpan = 30;
            view.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        } else {
            layoutParams.rowSpan = 15;
            layoutParams.colSpan = 12;
        }

        // Everything before Main_Data + 3 is section 0. Later sections come from getType, which
        // must parse as an int or NumberFormatException is thrown.
        if (position < (Main_Data + 3)) {
            layoutParams.sectionIndex = 0;
        } else {
            layoutParams.sectionIndex = Integer.parseInt(item.getType());
        }

        // helper.getItemViewType() returns what getItemViewType gave for this position: 1 is a
        // content card, and 2 is a column entry with text and nav icon.
        switch (helper.getItemViewType()) {
            case 1:
                showUrlImage(helper, R.id.iv_cover, item.getImg());
                helper.getHolder().setText(R.id.content_title,item.getText());
                // The badge is visible with vip_type for sell_type "1" or order_type for "2", but
                // only when allow_free is "1". Every other case, nulls included, sets it GONE, so
                // a reused holder loses an old badge.
                if (item.getAllow_free()!=null) {//是否收费
                    if (item.getAllow_free().equals("1")){
                        if (item.getSell_type()!=null){//收费类型  1vip收费   2付费收费
                            if (item.getSell_type().equals("1")){
                                helper.getHolder().setVisibility(R.id.order_type, View.VISIBLE);
                                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
                            }else if (item.getSell_type().equals("2")){
                                helper.getHolder().setVisibility(R.id.order_type, View.VISIBLE);
                                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.order_type);
                            }else{
                                helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                            }
                        }else{
                            helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                        }
                    }else{
                        helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                    }
                }else{
                    helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                }
                break;
            case 2:
                helper.getHolder().setText(R.id.home_column_text, item.getText());
                showUrlImage(helper, R.id.home_column_icon, item.getNav_icon());
                break;
            default:
                break;
        }
    }


    /**
     * Finds the ImageView by id and lets GlideImgUtils.showRoundedImg load the URL into it.
     */
    public void showUrlImage(CommonRecyclerViewHolder helper, int viewId, String urlStr) {
        ImageView iv = helper.getHolder().getView(viewId);
        GlideImgUtils.showRoundedImg(urlStr,iv);
    }

    /**
     * The view type comes from the record at this position in the list given to the constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        // Position 0 gets no title. Position p reads title.get(p), so title index 0 is never shown
        // and positions from title.size() on get none.
        if (position > 0 && position < title.size()) {
            View buildTitleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_title, parent, false);
            final TextView textView = buildTitleView.findViewById(R.id.title_item);
            textView.setText(title.get(position));
            return buildTitleView;
        } else {
            return null;
        }
    }

    /* 获取专题剧集信息 */
    List<ChaptersBean.DataBean> chaptersList;
    /**
     * Requests the chapters of assetId for contentType, parses the reply with Gson and, on a
     * matching result code, stores the list in chaptersList, replacing any earlier one. It then
     * shows and labels the view at viewId in the captured holder.
     */
    private void getVideoChapters(CommonRecyclerViewHolder helper, int viewId, String assetId, String contentType) {
        OkGoHttpUtils.getContentDetailsData(context, "http://api.media-portal.example:51317/api/data/asset-part",assetId,contentType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long sysTime, String jsonStr) {
                ChaptersBean chaptersBean = new Gson().fromJson(jsonStr, ChaptersBean.class);
                // Only this result code counts as success. Any other shows an error toast and
                // leaves the view and chaptersList unchanged.
                if (chaptersBean.getResultCode().equals("00000000")) {
                    chaptersList = chaptersBean.getData();
                    helper.getHolder().setVisibility(viewId, View.VISIBLE);
                    // More than one chapter gets the first label; one or zero chapters get the
                    // second.
                    if (chaptersList.size() > 1) {
                        helper.getHolder().setText(viewId, "系列课");
                    } else {
                        helper.getHolder().setText(viewId, "微课堂");
                    }
                } else {
                    ToastUtils.showToast("获取视频剧集异常");
                }
            }
        });
    }

    /**
     * Type 2 inflates home_column_item; all other types use item_home.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 2) {
            return R.layout.home_column_item;
        }
        return R.layout.item_home;
    }
}
