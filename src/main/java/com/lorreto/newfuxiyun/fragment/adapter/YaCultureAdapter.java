/*
 * Adapts a list of RedData rows for a TV metro grid whose layout parameters the adapter sets
 * directly on each item. Position 0 can host an image carousel built from the banner beans,
 * positions 1 and 2 are half-height tiles, position 3 is a hidden full-width row break, positions
 * 4 to Main_Data+3 are channel entries with a more/collapse toggle, and later rows are sized by
 * their layout type and grouped into numbered sections. The constructor precomputes carousel
 * images and captions, and onBindItemHolder first sets span, section and visibility, then fills
 * content by view type. Click listeners write shared fields (currentBannerIndex,
 * bannerAssetId/Type, clickCount, isExpand) that later clicks and rebinds read.
 */
package com.lorreto.newfuxiyun.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BannerImageBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.HomeBannerBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.ui.activity.WebLinkActivity;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.view.BannerView;
import com.google.gson.Gson;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MetroTitleItemDecoration.Adapter so the grid decoration can ask getTitleView for a
 * heading view per index.
 */
public class YaCultureAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {

    private Context context;
    private List<RedData> data;
    /**
     * Channel entries occupy positions 4 through Main_Data+3, so this count sets where the header
     * block ends and where item-driven sections begin.
     */
    private int Main_Data;  //主页频道数量

    public static final int TYPE_ONE = 0;
    List<HomeBannerBean.DataBeanX.DataBean> mBannerList;
    /**
     * Set by both the page-change and the click listener and used to index mBannerList, which
     * works because testData, the carousel's source, is built with exactly one entry per banner in
     * the same order.
     */
    int currentBannerIndex = 0;
    /**
     * One BannerInfo per banner at the same index as mBannerList; the carousel reads only mImgUrl,
     * and the second constructor argument is always "".
     */
    ArrayList<BannerView.BannerInfo> testData;
    String navAdType;   //广告类型
    String navCover;    //广告封面图
    private List<String> title;
    /**
     * Resolved on each carousel click and kept in fields so the switch and getContentDetails see
     * the same pair.
     */
    String bannerAssetId,bannerAssetType;
    ContentDetailsBean.DataBean detailsData;

    /**
     * Read when binding channel rows; changed only through setExpand, which rebinds every row.
     */
    boolean isExpand = false;   //更多开关


    /** Rows only: no banners and no channel entries. */
    public YaCultureAdapter(Context context, List<RedData> data, List<String> title) {
        // Null banners skip the constructor's banner loop, and Main_Data 0 leaves no channel
        // range, so every position from 4 on is sized by its layout type and sectioned by its own
        // type.
        this(context, data, title, null, null, null, 0);
    }

    public YaCultureAdapter(Context context, List<RedData> data, List<String> title,List<HomeBannerBean.DataBeanX.DataBean> datas,String NavAdType,String NavCover,int main_Data) {
        super(context);
        this.context = context;
        this.data = data;
        this.title = title;
        this.mBannerList = datas;
        Main_Data = main_Data;
        testData = new ArrayList<>();
        navAdType = NavAdType;
        navCover = NavCover;
        // Captions kept parallel to testData, one per banner.
        contentData = new ArrayList<>();
        if (mBannerList!=null){
            // With an asset type set, the order is around_pic, then ad_pic, then the asset's cover
            // and title; without one, around_pic, else ad_pic even if that is null. Example: asset
            // type "1" with only ad_pic set gives the ad picture and ad text.
            for (int i = 0;i<mBannerList.size();i++){
                //优先使用周边图，其次广告图，最后使用内容封面
                if (!TextUtils.isEmpty(mBannerList.get(i).getAsset_type())){
                    if (mBannerList.get(i).getAround_pic()!=null){
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAround_pic(),""));
                        contentData.add(mBannerList.get(i).getAround_txt());
                    }else if (mBannerList.get(i).getAd_pic()!=null){
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAd_pic(),""));
                        contentData.add(mBannerList.get(i).getAd_txt());
                    }else {
                        // Reached only when both pictures are null, and it requires getAsset() to
                        // be non-null.
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAsset().getCover(),""));
                        contentData.add(mBannerList.get(i).getAsset().getTitle());
                    }
                }else if (mBannerList.get(i).getAround_pic()!=null){
                    testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAround_pic(),""));
                    contentData.add(mBannerList.get(i).getAround_txt());
                }else {
                    testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAd_pic(),""));
                    contentData.add(mBannerList.get(i).getAd_txt());
                }
                // testData.get(i) is valid because each iteration adds exactly one entry.
                Log.i("TTTA",testData.get(i).mTargetUrl);
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Only view type 2 (channel rows) uses the column layout; types 1, 4 and any other use
        // item_home.
        switch (viewType){
            case 2:
                return R.layout.home_column_item;
            default:
                return R.layout.item_home;
        }
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, final RedData item, int position) {

        View itemView = helper.itemView;

        // The cast requires the RecyclerView to use MetroGridLayoutManager; the spans and section
        // set below take effect on the next layout pass.
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        Banner view = helper.getHolder().getView(R.id.banner);
        //首条广告设置为banner展示
        if (position == 0) {
            // The carousel shows only when the first row's asset type is "100"; getAsset_type()
            // must be non-null here.
            if (item.getAsset_type().equals("100")){
                view.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
                // Rebuilt on every bind of position 0; the carousel itself takes its images from
                // BannerImageBean.getData(testData).
                imageUrlData = new ArrayList<>();
                for (int i = 0;i<testData.size();i++){
                    imageUrlData.add(testData.get(i).mImgUrl);
                }
                view.setAdapter(new BannerImageAdapter<BannerImageBean>(BannerImageBean.getData(testData)) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerImageBean data, int position, int size) {
                        // Rounds the image corners with a 10-pixel radius.
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        Glide.with(holder.itemView)
                                .load(data.imageRes)
                                .apply(options)
                                .into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(App.getAppContext()))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                currentBannerIndex = position;
                                Constant.module = "推荐模块";
                                Constant.special = "推荐";
                                Constant.Log_Seconed = "轮播推荐";

                                // A banner with an asset object uses that asset's id and type.
                                // Otherwise topic_id is used, falling back to the banner's own
                                // asset_id when topic_id is "0", and the type comes from the row,
                                // which is always "100" because the carousel only appears then, so
                                // such banners open WebLinkActivity.
                                if (mBannerList != null && mBannerList.size()>0) {
                                    if (mBannerList.get(currentBannerIndex).getAsset() != null) {
                                        bannerAssetId = mBannerList.get(currentBannerIndex).getAsset().getAsset_id();
                                        bannerAssetType = mBannerList.get(currentBannerIndex).getAsset().getAsset_type();
                                    } else {
                                        bannerAssetId = mBannerList.get(currentBannerIndex).getTopic_id();
                                        // topic_id must be non-null here or equals throws.
                                        if (bannerAssetId.equals("0")) {
                                            bannerAssetId = mBannerList.get(currentBannerIndex).getAsset_id();
                                        }
                                        bannerAssetType = item.getAsset_type();
                                    }
                                } else {
                                    bannerAssetId = item.getAsset_id();
                                    bannerAssetType = item.getAsset_type();
                                }

                                Intent intent = new Intent();
                                intent.putExtra("assetId", bannerAssetId);
                                intent.putExtra("assetType", bannerAssetType);
                                // Needed because the activity is started from the application
                                // context rather than an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                //按内容类型跳转到对应的详情界面
                                switch (bannerAssetType) {
                                    case "0":
                                    case "1": {
                                        intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                        App.getAppContext().startActivity(intent);
                                    }
                                    break;
                                    case "2":
                                    case "5":
                                    case "7": {
                                        intent.setClass(App.getAppContext(), BookReadActivity.class);
                                        App.getAppContext().startActivity(intent);
                                    }
                                    break;
                                    case "4": {
                                        intent.setClass(App.getAppContext(), PDFReadActivity.class);
                                        App.getAppContext().startActivity(intent);
                                    }
                                    break;
                                    case "100":{
                                        intent.setClass(App.getAppContext(), WebLinkActivity.class);
                                        App.getAppContext().startActivity(intent);
                                    }
                                    break;
                                    case "3": {
                                        // Type "3" needs a network lookup before the target screen
                                        // is known.
                                        getContentDetails(bannerAssetId,bannerAssetType);
                                    }
                                    break;
                                }
                            }
                        });
                view.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the index in step when the user pages without clicking.
                        currentBannerIndex = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                view.setVisibility(View.GONE);
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            }
        }
        else if (item.getViewType() == 1){
            view.setVisibility(View.GONE);
        }

        // Spans are grid units: position 0 is 20 rows by 38 columns and positions 1 and 2 are 10
        // by 22 each, so the two stacked tiles plus the big one fill a 20-row block 60 columns
        // wide, the width that position 3 spans.
        if (position == 0){
            layoutParams.rowSpan = 20;
            layoutParams.colSpan = 38;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        }
        else if (position == 1 || position == 2) {
            layoutParams.rowSpan = 10;
            layoutParams.colSpan = 22;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        }
        else if (position==3){
            // Zero height across all 60 columns forces the channels that follow onto a new row
            // without taking space.
            layoutParams.rowSpan = 0;
            layoutParams.colSpan = 60;
        }
        else if ((position>3 && position <Main_Data + 4)){
            // Position 13 is the tenth channel (positions 4 to 13), so the toggle appears on it
            // only when there are more than ten channels.
            if (Main_Data>10 && position == 13){
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.VISIBLE);
            }else {
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.GONE);
            }

            // Channel width follows divisibility so each row splits evenly across 60 columns: 6
            // per row at 10, 5 at 12, 4 at 15, otherwise 12. Order matters: 12 channels hit the %6
            // test and get 10, and 20 channels hit %5 first and get 12, not 15.
            if (Main_Data % 6 == 0){
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 10;
            }else if (Main_Data % 5 == 0){
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 12;
            }
            else if (Main_Data % 4 == 0){
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 15;
            }else {
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 12;
            }
        }
        else {
            //布局类型
            if (item.getLayoutType().equals("2")){
                layoutParams.rowSpan = 12;
                layoutParams.colSpan = 15;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (item.getLayoutType().equals("3")){
                layoutParams.rowSpan = 15;
                layoutParams.colSpan = 12;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }else if (item.getLayoutType().equals("4")){
                layoutParams.rowSpan = 14;
                layoutParams.colSpan = 30;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }else if (item.getLayoutType().equals("5")){
                layoutParams.rowSpan = 7;
                layoutParams.colSpan = 60;
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            }
            else {
                layoutParams.rowSpan = 15;
                layoutParams.colSpan = 12;
            }
        }
        //设置显示位置（分行）
        if (position == 3){
            itemView.setVisibility(View.GONE);
        }else {
            itemView.setVisibility(View.VISIBLE);
        }

        // The header block and channels form section 0; after them the item's type must be a
        // numeric string, or parseInt throws NumberFormatException.
        if (position<(Main_Data + 4)){
            layoutParams.sectionIndex = 0;
        } else {
            layoutParams.sectionIndex = Integer.parseInt(item.getType());
        }
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                showUrlImage(helper, R.id.iv_cover, item.getImg());
                helper.getHolder().setText(R.id.content_title, item.getText());
                //vip会员标识
                if (item.getAllow_free()!=null){
                    if (item.getAllow_free().equals("1")){
                        if (item.getSell_type()!=null){
                            if (item.getSell_type().equals("1")){
                                helper.getHolder().setVisibility(R.id.order_type,View.VISIBLE);
                                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
                            }else if (item.getSell_type().equals("2")){
                                helper.getHolder().setVisibility(R.id.order_type,View.VISIBLE);
                                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.order_type);
                            }else {
                                helper.getHolder().setVisibility(R.id.order_type,View.GONE);
                            }
                        }else {
                            helper.getHolder().setVisibility(R.id.order_type,View.GONE);
                        }
                    }else {
                        helper.getHolder().setVisibility(R.id.order_type,View.GONE);
                    }
                }else {
                    helper.getHolder().setVisibility(R.id.order_type,View.GONE);
                }
            break;
            case 2:
                // Channels from position 14 on (the eleventh onward) show only when expanded;
                // collapsed, they are hidden with zero height so they leave no gap.
                if (position>=14 && position < Main_Data+4){
                    if (isExpand){
                        itemView.setVisibility(View.VISIBLE);
                    }else {
                        itemView.setVisibility(View.GONE);
                        layoutParams.rowSpan = 0;
                        layoutParams.colSpan = 12;
                    }
                }
                else if (isExpand){
                    // Other channel rows carry the toggle label, written one character per line
                    // for a vertical button: collapse when expanded, more when collapsed.
                    helper.getHolder().setText(R.id.show_more_channel_tv,"收\n起");
                }else {
                    helper.getHolder().setText(R.id.show_more_channel_tv,"更\n多");
                }
                // Re-attached on every bind; clickCount is shared by all rows, so any row's toggle
                // advances the same counter.
                itemView.findViewById(R.id.show_more_channel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击次数为偶数时展开，奇数时收起
                        clickCount++;
                        if (clickCount%2==0){
                            setExpand(true);
                        }else {
                            setExpand(false);
                        }
                    }
                });
                // Channel rows show only their text; the icon is always hidden.
                helper.getHolder().setText(R.id.home_column_text,item.getText());
                View icon = helper.getHolder().getView(R.id.home_column_icon);
                icon.setVisibility(View.GONE);
                break;
            case 4:
                // View type 4 shows just the ad picture.
                showUrlImage(helper,R.id.iv_cover,item.getAd_pic());
                break;

        }
    }
    List<String> contentData;
    List<String> imageUrlData;
    /**
     * Starting at 1 makes the first click reach 2, an even count, so it expands.
     */
    int clickCount = 1;
    public void showUrlImage(CommonRecyclerViewHolder helper, int Layout, String url) {
        GlideImgUtils.showRoundedImg(url, helper.getHolder().getView(Layout));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, so this list must stay in step with what the
        // base adapter binds.
        return data.get(position).getViewType();
    }


    public void setExpand(boolean expand) {
        isExpand = expand;
        // A full rebind is needed because visibility, spans and the toggle label of many channel
        // rows depend on this flag.
        notifyDataSetChanged();
    }

    @Override
    public View getTitleView(int index, RecyclerView rv) {
        // Index 0 and indices past the title list give no heading view.
        if (index<=0 || index>=title.size()){
            return null;
        }
        // Inflated against rv for its layout parameters but not attached to it.
        View display = LayoutInflater.from(rv.getContext()).inflate(R.layout.item_layout_title, rv, false);
        TextView textView = display.findViewById(R.id.title_item);
        textView.setText(title.get(index));
        return display;
    }

    private void getContentDetails(String contentId, String contentType) {
        // Parses the response as ContentDetailsBean. On result code "00000000", a d3d typed value
        // of "1" opens ArtShowDetailsActivity and any other value opens D3dDetailsActivity, both
        // given the asset id, type and a source tag; any other result code shows a no-details
        // toast.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(),"http://api.culture-portal.example:51317/api/data/asset", contentId, contentType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long time, String response) {
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(response,ContentDetailsBean.class);
                if (contentDetailsBean.getResultCode().equals("00000000")){
                    detailsData = contentDetailsBean.getData();
                    // getD3d() and its typed value must be non-null in a successful response, or
                    // this throws.
                    String type = detailsData.getD3d().getTyped();

                    Bundle bundle = new Bundle();
                    bundle.putString("assetId",contentId);
                    bundle.putString("assetType",contentType);

                    // Passes a fixed source tag to the detail screens alongside the asset id and
                    // type.
                    bundle.putString("source","非雅昌");
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (type.equals("1")){
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                        intent.putExtras(bundle);
                        App.getAppContext().startActivity(intent);
                    }else {
                        intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                        intent.putExtras(bundle);
                        App.getAppContext().startActivity(intent);
                    }
                }else {
                    ToastUtils.showToast("暂无详情");
                }

            }
        });
    }

}
