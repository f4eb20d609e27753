/*
 * Binds a list of RedData into a Metro grid, sizing each cell by its position and layout type and
 * supplying the section header views. The constructor flattens the banner beans into two parallel
 * lists, one of images and one of captions. The position-0 item of asset type "100" shows a
 * carousel built from them. A banner click resolves an asset id and type and opens a detail
 * screen, or for type "3" first fetches details over the network. Channel items past the tenth
 * stay collapsed until the show-more toggle flips isExpand through setExpand, which rebinds every
 * item. currentBannerIndex is shared between the carousel listeners and getPage.
 */
package com.lorreto.newfuxiyun.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import java.util.Map;

/**
 * Acts as both the grid's item adapter and the title-decoration source, so getTitleView is queried
 * per section alongside the normal bind cycle.
 */
public class CommonChannelAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter{

    /**
     * Position-indexed items read by getItemViewType, so their order must match the adapter's
     * positions.
     */
    private List<RedData> data;
    private List<String> title;
    private int page;

    /**
     * Count of channel entries that follow the first four slots: positions 4 to 3 + Main_Data are
     * treated as channels and belong to section 0.
     */
    private int Main_Data;
    /**
     * Upper bound used when expanded: a hidden channel at position p is shown only while p <
     * updateDate + 4.
     */
    private int updateDate;

    private Context context;
    public static final int TYPE_ONE = 0;

    List<HomeBannerBean.DataBeanX.DataBean> mBannerList;
    List<Map<String, Object>> list;
    /**
     * Banner images built in the constructor, one per banner bean, kept index-aligned with
     * contentData.
     */
    ArrayList<BannerView.BannerInfo> testData;
    List<String> imageUrlData;//这里是 轮播图URL数据
    String bannerAssetId;
    String bannerAssetType;
    /**
     * Written by both the page-change listener and the click handler, and read through getPage.
     */
    int currentBannerIndex = 0;
    List<String> contentData;
    String navAdType;
    String navCover;
    boolean isExpand = false;//是否展开显示更多栏目
    /**
     * Starts at 1, so the first toggle click makes it 2 (even, expand), the second makes it 3
     * (collapse), and so on.
     */
    int clickCount = 1;
    Bitmap blurBitmap2;
    /**
     * Filled by the details callback in getContentDetails.
     */
    ContentDetailsBean.DataBean detailsData;

    /**
     * Returns the banner index last set by a page change or click, not the page field.
     */
    public int getPage() {
        return currentBannerIndex;
    }

    /**
     * Stores the lists by reference and precomputes the banner images and captions, so banner
     * changes made after construction are not picked up.
     */
    public CommonChannelAdapter(Context context, List<RedData> data,List<String> title, List<HomeBannerBean.DataBeanX.DataBean> mBannerData,
                                String navAdType, String navCover, int Main_Data, int updateDate, List<Map<String, Object>> list) {
        super(context);
        this.context = context;
        this.data = data;
        this.title = title;
        mBannerList = mBannerData;
        this.Main_Data = Main_Data;
        this.updateDate = updateDate;
        testData = new ArrayList<>();
        this.navAdType = navAdType;
        this.navCover = navCover;
        this.list = list;
        contentData = new ArrayList<>();

        // Each banner bean adds exactly one image and one caption, which keeps testData and
        // contentData index-aligned with mBannerList.
        if (mBannerList != null){
            for (int i = 0; i < mBannerList.size(); i++) {
                // With a non-empty asset type the fallback order is around_pic, then ad_pic, then
                // the linked asset's cover and title; without one, ad_pic is used whenever
                // around_pic is null, even if ad_pic is also null.
                if (!TextUtils.isEmpty(mBannerList.get(i).getAsset_type())){
                    if (mBannerList.get(i).getAround_pic() != null){
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAround_pic(),""));
                        contentData.add(mBannerList.get(i).getAround_txt());
                    }else if (mBannerList.get(i).getAd_pic() != null){
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAd_pic(),""));
                        contentData.add(mBannerList.get(i).getAd_txt());
                    }else {
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAsset().getCover(),""));
                        contentData.add(mBannerList.get(i).getAsset().getTitle());
                    }
                }else {
                    if (mBannerList.get(i).getAround_pic() != null){
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAround_pic(),""));
                        contentData.add(mBannerList.get(i).getAround_txt());
                    }else {
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAd_pic(),""));
                        contentData.add(mBannerList.get(i).getAd_txt());
                    }
                }
            }
        }

        Log.i("TTTA", "Main_Data:"+this.Main_Data);
        Log.e("TTTA", "data"+new Gson().toJson(data));
    }

    /**
     * Sets banner visibility for slot 0, then grid spans and section index by position, then fills
     * the views according to the view type; later steps override earlier ones for the same view.
     */
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, RedData item, int position) {

        View itemView = helper.itemView;
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        FrameLayout mFrameLayout = (FrameLayout) helper.getHolder().getView(R.id.fl);
        Banner mBanner = (Banner) helper.getHolder().getView(R.id.banner);
        ImageView bannerBg = (ImageView) helper.getHolder().getView(R.id.ll_bg);

        // Slot 0 is the banner slot; the carousel frame and caption show only when its asset type
        // is "100".
        if (position == 0) {
            if (item.getAsset_type().equals("100")){
                mFrameLayout.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);

                // Rebuilt on every bind of slot 0, so it always mirrors testData at that moment.
                imageUrlData = new ArrayList<>();
                if (testData.size() > 0){
                    for (int i = 0; i < testData.size(); i++) {
                        imageUrlData.add(testData.get(i).mImgUrl);
                    }
                }else {
                    // With no banner entries, the item's own image and title are used.
                    testData.add(new BannerView.BannerInfo(item.getImg(), ""));
                    // Because this also appends to testData, later binds of slot 0 take the first
                    // branch and reuse this single entry.
                    imageUrlData.add(item.getImg());
                    contentData.add(item.getTitle());
                }

                // - set adapter 添加轮播图数据
                List<BannerImageBean> bannerImageBeans= BannerImageBean.getData(testData);
                mBanner.setAdapter(new BannerImageAdapter<BannerImageBean>(bannerImageBeans) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerImageBean data, int position, int size) {
                        // Every slide gets the same corner radius of 10 pixels before Glide loads
                        // it.
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        //图片加载自己实现
                        Glide.with(holder.itemView)
                                .load(data.imageRes)
                                .apply(options)
                                .into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(App.getAppContext()))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            //点击轮播图触发的方法
                            public void OnBannerClick(Object data, int position) {
                                currentBannerIndex = position;
                                // These shared Constant fields are set before any launch, so code
                                // that reads them afterward sees the banner-recommendation values.
                                Constant.module = "推荐模块";
                                Constant.special = "推荐";
                                Constant.Log_Seconed = "轮播推荐";

                                // Id resolution example: a bean with no asset and topic_id "0"
                                // falls back to its own asset_id, and its type comes from the
                                // slot-0 item, so with type "100" it opens WebLinkActivity.
                                if (mBannerList != null && mBannerList.size() > 0){
                                    if (mBannerList.get(position).getAsset() != null){
                                        bannerAssetId = mBannerList.get(position).getAsset().getAsset_id();
                                        bannerAssetType = mBannerList.get(position).getAsset().getAsset_type();
                                    }else {
                                        bannerAssetId = mBannerList.get(position).getTopic_id();
                                        if (bannerAssetId.equals("0")){
                                            bannerAssetId = mBannerList.get(position).getAsset_id();
                                        }
                                        bannerAssetType = item.getAsset_type();
                                    }
                                }else {
                                    // With no banner beans, the carousel holds only the item's own
                                    // image, so the click opens the item itself.
                                    bannerAssetId = item.getAsset_id();
                                    bannerAssetType = item.getAsset_type();
                                }
                                Intent intent = new Intent();
                                intent.putExtra("assetId",bannerAssetId);
                                intent.putExtra("assetType",bannerAssetType);
                                // Needed because the activity is started from the application
                                // context rather than from an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                Log.e("bannerAssetType", "bannerAssetId: "+bannerAssetId);
                                Log.e("bannerAssetType", "OnBannerClick: "+bannerAssetType);

                                // Types not listed here only log and do nothing.
                                switch (bannerAssetType){
                                    case "0"://视频
                                    case "1"://视频

                                        intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                        App.getAppContext().startActivity(intent);
                                        break;

                                    case "2":
                                    case "5":
                                    case "7":
                                        intent.setClass(App.getAppContext(), BookReadActivity.class);
                                        App.getAppContext().startActivity(intent);
                                        break;

                                    case "4"://书籍
                                        intent.setClass(App.getAppContext(), PDFReadActivity.class);
                                        App.getAppContext().startActivity(intent);
                                        break;

                                    case "100":

                                        intent.setClass(App.getAppContext(), WebLinkActivity.class);
                                        App.getAppContext().startActivity(intent);
                                        break;

                                    // Type "3" cannot be routed directly; getContentDetails looks
                                    // up the 3D subtype and then picks the screen.
                                    case "3"://立体
                                        getContentDetails(bannerAssetId,bannerAssetType);
                                        break;

                                }
                            }
                        });
                //添加滚动监听
                mBanner.addOnPageChangeListener(new OnPageChangeListener() {
                    //被选中
                    @Override
                    public void onPageSelected(int position) {
                        // Tracks swipes as well as clicks, so getPage reflects the slide currently
                        // shown.
                        currentBannerIndex = position;
                    }

                    //滚动的时候调用
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

                    //滚动状态改变的时候调用
                    @Override
                    public void onPageScrollStateChanged(int state) { }
                });

            }else {
                mFrameLayout.setVisibility(View.GONE);
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            }
        }else {
            // On other positions only view type 1 hides the frame; other types keep whatever
            // visibility the recycled view had.
            if (item.getViewType() == 1){
                mFrameLayout.setVisibility(View.GONE);
            }
        }

        if (position == 0) {
            // Spans are in grid units: the banner takes 38x20, positions 1 and 2 take 22x10 each,
            // and position 3 is a zero-height full-width row that is also hidden below.
            lp.rowSpan = 20;
            lp.colSpan = 38;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (position == 1 || position == 2) {
            lp.rowSpan = 10;
            lp.colSpan = 22;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (position == 3){
            lp.rowSpan = 0;
            lp.colSpan = 60;

        } else if (position >= 3 && position < 4 + Main_Data){
            // Position 13 is the tenth channel, so the show-more button appears on it only when
            // there are more than ten channels.
            if (Main_Data > 10 && position == 13){
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.VISIBLE);
            }else {
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.GONE);
            }

            // Channel width depends on the channel count: 12 gives 12 % 6 == 0 and colSpan 10; 10
            // gives colSpan 12; 8 gives colSpan 15. A count such as 7 matches none, and the spans
            // are left unchanged.
            if (Main_Data % 6 == 0){
                lp.rowSpan = 4;
                lp.colSpan = 10;
            }else if (Main_Data % 5 == 0){
                lp.rowSpan = 4;
                lp.colSpan = 12;
            }else if (Main_Data % 4 == 0){
                lp.rowSpan = 4;
                lp.colSpan = 15;
            }
        } else {
            // Later positions are sized by layout type; a type other than "2" to "5" keeps the
            // existing spans.
            if (item.getLayoutType().equals("2")){
                lp.rowSpan = 12;
                lp.colSpan = 15;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }else if (item.getLayoutType().equals("3")){
                lp.rowSpan = 15;
                lp.colSpan = 12;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }else if (item.getLayoutType().equals("4")){
                lp.rowSpan = 14;
                lp.colSpan = 30;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }else if (item.getLayoutType().equals("5")){
                lp.rowSpan = 7;
                lp.colSpan = 60;
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            }
        }
        // Visibility is set explicitly both ways because views are recycled between positions.
        if (position == 3){
            itemView.setVisibility(View.GONE);
        }else {
            itemView.setVisibility(View.VISIBLE);
        }
        // All positions up to the last channel share section 0; later items use their type parsed
        // as an integer, so that type must be a decimal string.
        if (position < Main_Data + 4){
            lp.sectionIndex = 0;
        }else {
            lp.sectionIndex = Integer.parseInt(item.getType());
        }

        // View type 1 is a content card, 2 a channel entry with icon, and 4 an ad image.
        switch (helper.getItemViewType()) {
            case 1:
                showUrlImage(helper,R.id.iv_cover,item.getImg());
                helper.getHolder().setText(R.id.content_title,item.getText());

                // The badge shows only when allow_free is "1" and sell_type is "1" or "2"; every
                // other combination, including nulls, hides it.
                if (item.getAllow_free() != null){
                    if (item.getAllow_free().equals("1")){
                        if (item.getSell_type() != null){
                            if (item.getSell_type().equals("1") ){
                                helper.getHolder().setVisibility(R.id.order_type, View.VISIBLE);
                                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
                            }else if (item.getSell_type().equals("2")){
                                helper.getHolder().setVisibility(R.id.order_type, View.VISIBLE);
                                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.order_type);
                            }else {
                                helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                            }
                        }else {
                            helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                        }
                    }else {
                        helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                    }
                }else {
                    helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                }

                break;
            case 2:
                // Channels from position 14 onward, past the tenth, are extra entries. When
                // collapsed they are hidden with rowSpan 0 so they take no height. When expanded
                // with updateDate 16, for example, positions 14 to 19 show.
                if (position >= 14 && position < 4 + Main_Data){
                    //更多栏目数据
                    if (isExpand){
                        if (position < updateDate + 4){
                            itemView.setVisibility(View.VISIBLE);
                        }else {
                            itemView.setVisibility(View.GONE);
                        }
                    }else {
                        itemView.setVisibility(View.GONE);
                        lp.rowSpan = 0;
                        lp.colSpan = 12;
                    }
                }else {
                    // The toggle label is set one character per line to fit the narrow button.
                    if (isExpand){
                        helper.getHolder().setText(R.id.show_more_channel_tv,"收\n起");
                    }else {
                        helper.getHolder().setText(R.id.show_more_channel_tv,"更\n多");
                    }
                }

                // Registered again on every bind, and clickCount is shared, so any channel's
                // button alternates the same expand state.
                itemView.findViewById(R.id.show_more_channel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCount++;
                        if (clickCount % 2 == 0){
                            setExpand(true);
                        }else {
                            setExpand(false);
                        }
                    }
                });
                helper.getHolder().setText(R.id.home_column_text,item.getText());
                // The channel icon uses nav_icon, while content cards use img and ads use ad_pic.
                showUrlImage(helper,R.id.home_column_icon,item.getNav_icon());
                break;
            case 4:
                showUrlImage(helper,R.id.iv_cover,item.getAd_pic());
                break;

        }
    }

    /**
     * Looks up the ImageView by id in the holder and loads the URL with rounded corners through
     * GlideImgUtils.
     */
    public void showUrlImage(CommonRecyclerViewHolder helper, int id, String url) {
        ImageView image = (ImageView)helper.getHolder().getView(id);
        GlideImgUtils.showRoundedImg(url, image);
    }

    /**
     * Reads the type from data, so an index past data's size fails here.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    /**
     * Only channel entries (type 2) use the column layout; every other type, including 1 and 4,
     * shares item_home.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.home_column_item;
            default:
                return R.layout.item_home;
        }
    }
    //设置是否展开显示更多栏目数据
    public void setExpand(boolean expand) {
        isExpand = expand;
        notifyDataSetChanged();//刷新适配器
    }

    Handler handler = new Handler(message -> false);

    /**
     * Returns a header only for positions 1 to list.size() - 1; position 0 and anything beyond
     * list get no title view.
     */
    @Override
    public View getTitleView(int position, RecyclerView parent) {
        if (position > 0 && position < list.size()) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_layout_title, parent, false);
            view.setOnClickListener(view1 -> {
                Log.e("getTitleView", "onClick: ");
            });

            TextView title = (TextView) view.findViewById(R.id.title_item);
            TextView moreNews = (TextView) view.findViewById(R.id.isShowMoreNews);
            // Concatenating with an empty string turns a missing key into the text "null" rather
            // than throwing.
            String ad_name = ""+list.get(position).get("ad_name");
            String is_more = ""+list.get(position).get("is_more");
            String topicType = ""+list.get(position).get("TopicType");
            String topicId = ""+list.get(position).get("TopicValue");
            String topicName = ""+list.get(position).get("TopicName");

            title.setText(ad_name);
            // The more-news label shows only when is_more is exactly "0".
            if (is_more.equals("0")){
                moreNews.setVisibility(View.VISIBLE);
            }else {
                moreNews.setVisibility(View.GONE);
            }

            return view;
        }
        return null;
    }

    /**
     * Fetches the asset details, then chooses between the art-show and 3D detail screens from the
     * d3d typed field.
     */
    private void getContentDetails(String bannerAssetId, String bannerAssetType) {

        Log.e("displayImage", "contentId: "+bannerAssetId);
        Log.e("displayImage", "contentType: "+bannerAssetType);
        //获取内容详情后按展示类型跳转
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(),
                "http://api.content.example:51317/api/data/asset",
                bannerAssetId,
                bannerAssetType,
                new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean isSuccess, long tag, String msg) {
                        Log.e("displayImage", "Json: "+msg);

                        // Parsed on the callback regardless of isSuccess; only the result code
                        // decides whether to navigate.
                        ContentDetailsBean baseBean = new Gson().fromJson(msg, ContentDetailsBean.class);
                        // Any result code other than this literal shows the no-details toast and
                        // opens nothing.
                        if (baseBean.getResultCode().equals("00000000")) {
                            detailsData = baseBean.getData();

                            String typed = detailsData.getD3d().getTyped();

                            // Both target screens receive the same bundle of asset id, asset type
                            // and source string.
                            Bundle bundle = new Bundle();
                            bundle.putString("assetId",bannerAssetId);
                            bundle.putString("assetType",bannerAssetType);
                            bundle.putString("source","非雅昌");
                            Intent intent = new Intent();
                            if (typed.equals("1")){
                                //1为图片美术展览，其余进入3D详情
                                intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.getAppContext().startActivity(intent);
                            }else {
                                intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.getAppContext().startActivity(intent);
                            }

                        } else {
                            ToastUtils.showToast("暂无详情");
                        }
                    }});
    }

}
