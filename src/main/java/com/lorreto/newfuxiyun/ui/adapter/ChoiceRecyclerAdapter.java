/*
 * Feeds the home selection page into a sectioned MetroGridLayoutManager grid where an item's
 * position decides its view type, layout file, section, span and which child views it fills.
 * getItemViewType and getItemLayoutId pick one of three layouts, and onBindItemHolder must use the
 * view ids of the layout chosen for that same position. Images are loaded with Glide from the
 * server base address plus the item's focus-image path, and MetroTitleItemDecoration asks
 * getTitleView for a fixed heading per section.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.ChoiceHeaderEntity;
import com.lorreto.newfuxiyun.ui.video.entity.SubCategoryEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 - 甄选信息 adapter
 */
public class ChoiceRecyclerAdapter extends CommonRecyclerViewAdapter<ChoiceHeaderEntity.DataBean> implements MetroTitleItemDecoration.Adapter {
    public static final int TYPE_TWO_BIG = 0;
    public static final int TYPE_TWO_MIDDLE = 1;
    public static final int TYPE_TWO_LITTLE = 2;
    public static final int TYPE_OTHER = 3;

    List<SubCategoryEntity.DataBean> myTitleList = new ArrayList<>();

    public ChoiceRecyclerAdapter(Context context, List<SubCategoryEntity.DataBean> titleList) {
        super(context);
        myTitleList = titleList;

    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 use the large header layout, 2 to 5 share the middle header layout,
        // and every later position uses the image-and-introduction layout.
        switch (position) {
            case 0:
            case 1:
                return TYPE_TWO_BIG;
            case 2:
            case 3:
                return TYPE_TWO_MIDDLE;
            case 4:
            case 5:
                return TYPE_TWO_LITTLE;
            default:
                return TYPE_OTHER;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == TYPE_TWO_BIG) {
            return R.layout.item_select_head_two_large;
        } else if (viewType == TYPE_TWO_MIDDLE) {
            return R.layout.item_select_head_two_middle;
        } else if (viewType == TYPE_TWO_LITTLE) {
            // The little type reuses the middle layout file, so positions 4 and 5 bind the same
            // view ids as 2 and 3.
            return R.layout.item_select_head_two_middle;
        } else {
            return R.layout.item_image_and_introduce;
        }
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, ChoiceHeaderEntity.DataBean item, int position) {
        View itemView =  helper.itemView;
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        // Branches run from the highest position down, so each test needs only a lower bound: 18
        // and up is section 4, 13 to 17 section 3, 10 to 12 section 2, 6 to 9 section 1, and 0 to
        // 5 section 0.
        if (position > 17) {
            lp.sectionIndex = 4;
            lp.rowSpan = 2;
            lp.colSpan = 3;
            // Positions above 5 all use the image-and-introduction layout, so the same two ids
            // exist in every branch down to section 1.
            ImageView imageView = itemView.findViewById(R.id.iv_img_introduce);
            TextView textView_title = itemView.findViewById(R.id.tv_img_introduce);
            // The focus-image path is appended to the server base address, and the corners are
            // rounded by 10 pixels.
            Glide.with(mContext).load("http://203.0.113.10:8088" + item.getImgFocus()).transform(new RoundedCorners(10)).into(imageView);
            textView_title.setText(item.getConName());
        } else if (position > 12) {
            lp.sectionIndex = 3;
            // Sections 1 to 3 set these two scroll flags explicitly; sections 0 and 4 leave
            // whatever the params already hold.
            lp.isSuportIntelligentScrollEnd = false;
            lp.isSuportIntelligentScrollStart = true;
            lp.rowSpan = 4;
            lp.colSpan = 3;
            ImageView imageView = itemView.findViewById(R.id.iv_img_introduce);
            TextView textView_title = itemView.findViewById(R.id.tv_img_introduce);
            Glide.with(mContext).load("http://203.0.113.10:8088" + item.getImgFocus()).transform(new RoundedCorners(10)).into(imageView);
            textView_title.setText(item.getConName());

        } else if (position > 9) {
            lp.sectionIndex = 2;
            lp.isSuportIntelligentScrollEnd = false;
            lp.isSuportIntelligentScrollStart = true;
            // Section 2 tiles are as tall as the header tiles, 7 rows by 12 columns.
            lp.rowSpan = 7;
            lp.colSpan = 12;
            ImageView imageView = itemView.findViewById(R.id.iv_img_introduce);
            TextView textView_title = itemView.findViewById(R.id.tv_img_introduce);
            Glide.with(mContext).load("http://203.0.113.10:8088" + item.getImgFocus()).transform(new RoundedCorners(10)).into(imageView);
            textView_title.setText(item.getConName());

        } else if (position > 5) {
            lp.sectionIndex = 1;
            lp.isSuportIntelligentScrollEnd = false;
            lp.isSuportIntelligentScrollStart = true;
            lp.rowSpan = 2;
            lp.colSpan = 3;
            ImageView imageView = itemView.findViewById(R.id.iv_img_introduce);
            TextView textView_title = itemView.findViewById(R.id.tv_img_introduce);
            Glide.with(mContext).load("http://203.0.113.10:8088" + item.getImgFocus()).transform(new RoundedCorners(10)).into(imageView);
            textView_title.setText(item.getConName());

        } else {
            // Within section 0 the spans follow the view types: 7 by 18 for the two large tiles, 7
            // by 6 for positions 2 and 3, and 7 by 12 for positions 4 and 5.
            lp.sectionIndex = 0;
            switch (position) {
                case 0:
                case 1:
                    lp.rowSpan = 7;
                    lp.colSpan = 18;
                    ImageView imageView_large = itemView.findViewById(R.id.iv_large_header);
                    TextView textView_label_large = itemView.findViewById(R.id.tv_large_label);
                    TextView textView_enter = itemView.findViewById(R.id.tv_large_enter);

                    // An empty focus-image path shows the bundled header image instead of a
                    // network load.
                    Glide.with(mContext)
                            .load(item.getImgFocus().isEmpty() ? R.mipmap.img_header_ljh : "http://203.0.113.10:8088"+ item.getImgFocus())
                            .transform(new RoundedCorners(10))
                            .into(imageView_large);
                    // Only a five-character index key yields a label, its last two characters:
                    // "AB-12" gives "12"; any other length gives an empty label.
                    textView_label_large.setText(item.getIndexKey().length() == 5 ? item.getIndexKey().substring(3, 5) : "");
                    textView_enter.setVisibility(View.GONE);
                    break;
                case 2:
                case 3:
                    lp.rowSpan = 7;
                    lp.colSpan = 6;
                    ImageView imageView_small = itemView.findViewById(R.id.iv_middle_header);
                    TextView textView_label_small = itemView.findViewById(R.id.tv_middle_label);
                    Glide.with(mContext)
                            .load(item.getImgFocus().isEmpty() ? R.mipmap.img_header_ljh : "http://203.0.113.10:8088"+ item.getImgFocus())
                            .transform(new RoundedCorners(10))
                            .into(imageView_small);
                    textView_label_small.setText(item.getIndexKey().length() == 5 ? item.getIndexKey().substring(3, 5) : "");
                    break;
                default:
                    lp.rowSpan = 7;
                    lp.colSpan = 12;
                    ImageView imageView = itemView.findViewById(R.id.iv_middle_header);
                    TextView textView_label = itemView.findViewById(R.id.tv_middle_label);
                    Glide.with(mContext)
                            .load(item.getImgFocus().isEmpty() ? R.mipmap.img_header_ljh : "http://203.0.113.10:8088"+  item.getImgFocus())
                            .transform(new RoundedCorners(10))
                            .into(imageView);
                    textView_label.setText(item.getIndexKey().length() == 5 ? item.getIndexKey().substring(3, 5) : "");
                    break;
            }
        }
        // Writing the params back lets the layout manager apply the section and spans chosen
        // above.
        itemView.setLayoutParams(lp);
    }


    @Override
    public View getTitleView(int index, RecyclerView parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_title, parent, false);
        TextView choice_title = itemView.findViewById(R.id.choice_title);
        // Section 0 gets no heading; sections 1 to 3 have their own titles, and every index from 4
        // up shares the last one.
        switch (index) {
            case 0:
                return null;
            case 1:
                choice_title.setText("数字藏品");
                break;
            case 2:
                choice_title.setText("全景体验");
                break;
            case 3:
                choice_title.setText("文山书海");
                break;
            default:
                choice_title.setText("寓教于乐");
                break;
        }
        return itemView;
    }
}
