/*
 * Drives a Metro grid home page from RedData rows, where a row's position and view type decide its
 * size and content. Position 0 can host an image carousel built in the constructor from the banner
 * list. A click on a slide routes to a detail screen by asset type, and type "3" first fetches
 * details over HTTP. Position 3 is a hidden full-width spacer, and the next Main_Data positions
 * are channel entries. Entries past the tenth stay hidden until the more button flips isExpand and
 * rebinds everything. Later rows are sized by layout type, grouped into sections by their numeric
 * type, and titled through getTitleView from the list of maps.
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

public class HomeAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {

    public static final int TYPE_ONE = 0;
    /**
     * Filled by the getContentDetails callback before it chooses which detail screen to open.
     */
    ContentDetailsBean.DataBean detailsData;
    /**
     * Indexed by getItemViewType. The bind receives its row from the base adapter, so both must
     * hold the same rows in the same order.
     */
    private List<RedData> data;
    private Context context;
    private List<String> title;
    /**
     * Click target, rewritten on every banner click before the switch below reads it.
     */
    String bannerAssetId;
    String bannerAssetType;
    private int page;
    /**
     * Updated by both page selection and clicks; getPage returns it.
     */
    int currentBannerIndex = 0;
    Bitmap blurBitmap2; //毛玻璃
    /**
     * Read during each bind of channel entries; only setExpand changes it.
     */
    boolean isExpand = false;   //是否展开
    /**
     * Starts at 1, so the first click makes it 2 and expands, and the second makes it 3 and
     * collapses.
     */
    int clickCount = 1;
    List<String> imageUrlData; //轮播图片地址
    /**
     * One picture per banner entry, filled in the constructor. contentData holds the matching
     * caption at the same index.
     */
    ArrayList<BannerView.BannerInfo> testData;  //轮播图
    /**
     * Section title data, one map per adapter position, read by getTitleView.
     */
    List<Map<String, Object>> list;
    List<HomeBannerBean.DataBeanX.DataBean> mBannerList;
    /**
     * Number of channel entries. They occupy positions 4 through Main_Data + 3.
     */
    private int Main_Data;
    String navAdType; //入口类型
    String navCover;  //入口封面
    List<String> contentData;

    Handler handler = new Handler((Handler.Callback) msg -> {
        int what = msg.what;
        return false;
    });


    /** A channel page with rows only: no banners, no channel entries, no section titles. */
    public HomeAdapter(Context context, List<RedData> data, List<String> title) {
        // A null banner list leaves testData empty. With 0 channel entries, content rows start
        // right after position 3.
        this(context, data, title, null, 0);
    }

    /** Rows with banners and main_Data channel entries, no section titles. */
    public HomeAdapter(Context context, List<RedData> data, List<String> title, List<HomeBannerBean.DataBeanX.DataBean> bannerList, int main_Data) {
        // Passing an empty map list makes getTitleView return null for every position.
        this(context, data, title, bannerList, null, null, main_Data, new ArrayList<>());
    }

    public HomeAdapter(Context context, List<RedData> data, List<String> title, List<HomeBannerBean.DataBeanX.DataBean> bannerList, String navAdType, String navCover, int main_Data, List<Map<String, Object>> values) {
        super(context);
        this.context = context;
        this.data = data;
        this.title = title;
        this.mBannerList = bannerList;
        this.Main_Data = main_Data;
        this.testData = new ArrayList<>();
        this.navAdType = navAdType;
        this.navCover = navCover;
        this.list = values;
        contentData = new ArrayList<>();
        // Each banner entry adds exactly one picture and one caption. With a non-empty asset type,
        // the around picture is preferred, then the ad picture, then the linked asset's cover and
        // title. Without an asset type, the around picture is used if present, else the ad
        // picture, even when that is null. Example: an entry with type "0", no around picture and
        // ad picture P yields P with its ad text.
        if (bannerList != null) {
            for (int i = 0; i < bannerList.size(); i++) {
                if (!TextUtils.isEmpty(bannerList.get(i).getAsset_type())) {
                    if (bannerList.get(i).getAround_pic() != null) {
                        testData.add(new BannerView.BannerInfo(bannerList.get(i).getAround_pic(), ""));
                        contentData.add(bannerList.get(i).getAround_txt());
                    } else if (bannerList.get(i).getAd_pic() != null) {
                        testData.add(new BannerView.BannerInfo(bannerList.get(i).getAd_pic(), ""));
                        contentData.add(bannerList.get(i).getAd_txt());
                    } else {
                        testData.add(new BannerView.BannerInfo(bannerList.get(i).getAsset().getCover(), ""));
                        contentData.add(bannerList.get(i).getAsset().getTitle());
                    }

                } else {
                    if (bannerList.get(i).getAround_pic() != null) {
                        testData.add(new BannerView.BannerInfo(bannerList.get(i).getAround_pic(), ""));
                        contentData.add(bannerList.get(i).getAround_txt());
                    } else {
                        testData.add(new BannerView.BannerInfo(bannerList.get(i).getAd_pic(), ""));
                        contentData.add(bannerList.get(i).getAd_txt());
                    }
                }
            }
        }
        Log.i("TTTA", "Main_Data:" + Main_Data);
    }

    //获取当前索引
    public int getPage() {
        return currentBannerIndex;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // View type 2 is a channel entry. Every other type uses the shared tile layout.
        if (viewType == 2) {
            return R.layout.home_column_item;
        } else {
            return R.layout.item_home;
        }
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, RedData data, int position) {
        View itemView = helper.itemView;
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        FrameLayout framLayout = helper.getHolder().getView(R.id.fl);
        Banner banner = helper.getHolder().getView(R.id.banner);
        ImageView backImage = helper.getHolder().getView(R.id.ll_bg);
        if (position == 0) {

            // Only a position-0 row of asset type "100" shows the carousel. Any other type hides
            // the banner frame and its title.
            if (data.getAsset_type().equals("100")) {
                //图片轮播类型
                framLayout.setVisibility(View.VISIBLE);     //轮播
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);     //标题toast
                imageUrlData = new ArrayList<>();
                // Prefers the banners gathered in the constructor. With none, the row's own image
                // and title become a single slide. That fallback appends to testData, so it runs
                // only on the first bind. Later binds find testData non-empty and reuse that
                // slide.
                if (testData.size() > 0) {
                    for (int i = 0; i < testData.size(); i++) {
                        imageUrlData.add(testData.get(i).mImgUrl);
                    }
                } else {
                    testData.add(new BannerView.BannerInfo(data.getImg(), ""));
                    imageUrlData.add(data.getImg());
                    contentData.add(data.getTitle());
                }
                banner.setAdapter(new BannerImageAdapter<BannerImageBean>(BannerImageBean.getData(testData)) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerImageBean data, int position, int size) {
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        // RoundedCorners(10) rounds each slide with a 10-pixel corner radius.
                        Glide.with(holder.itemView).load(data.imageRes).apply(options).into(holder.imageView);
                    }

                }).setIndicator(new CircleIndicator(App.getAppContext())).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object bannerItem, int position) {
                        currentBannerIndex = position;
                        // Sets shared static labels before routing, so every banner click
                        // overwrites them.
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                        Constant.Log_Seconed = "轮播推荐";
                        // Slide positions match mBannerList indices because the constructor adds
                        // one picture per banner entry.
                        if (mBannerList != null && mBannerList.size() > 0) {
                            // A banner with an asset opens that asset. Otherwise the clicked
                            // banner's topic id is used, falling back to its asset id when the
                            // topic id is "0". With no banner list, the row's own id and type are
                            // used.
                            if (mBannerList.get(position).getAsset() != null) {
                                bannerAssetId = mBannerList.get(position).getAsset().getAsset_id();
                                bannerAssetType = mBannerList.get(position).getAsset().getAsset_type();
                            } else {
                                bannerAssetId = mBannerList.get(position).getTopic_id();
                                if (bannerAssetId.equals("0")) {
                                    bannerAssetId = mBannerList.get(position).getAsset_id();
                                }
                                // data here is the position-0 row, whose asset type is "100".
                                // Banners without an asset therefore open WebLinkActivity.
                                bannerAssetType = data.getAsset_type();
                            }
                        } else {
                            bannerAssetId = data.getAsset_id();
                            bannerAssetType = data.getAsset_type();
                        }
                        Intent intent = new Intent();
                        intent.putExtra("assetId", bannerAssetId);
                        intent.putExtra("assetType", bannerAssetType);
                        // Needed because activities are started from the application context
                        // rather than from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Log.e("bannerAssetType", "bannerAssetId: " + bannerAssetId);
                        Log.e("bannerAssetType", "OnBannerClick: " + bannerAssetType);
                        // "3" fetches details before choosing a screen. "0" and "1" open video
                        // details, and "2", "5" and "7" open the book reader. "4" opens the PDF
                        // reader and "100" opens the web link screen. Any other type does nothing.
                        switch (bannerAssetType) {
                            case "3":
                                getContentDetails(bannerAssetId, bannerAssetType);
                                break;
                            case "0":
                                intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                App.getAppContext().startActivity(intent);
                                break;
                            case "1":
                                intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                App.getAppContext().startActivity(intent);
                                break;
                            case "2":
                                intent.setClass(App.getAppContext(), BookReadActivity.class);
                                App.getAppContext().startActivity(intent);
                                break;
                            case "5":
                                intent.setClass(App.getAppContext(), BookReadActivity.class);
                                App.getAppContext().startActivity(intent);
                                break;
                            case "7":
                                intent.setClass(App.getAppContext(), BookReadActivity.class);
                                App.getAppContext().startActivity(intent);
                                break;
                            case "4":
                                intent.setClass(App.getAppContext(), PDFReadActivity.class);
                                App.getAppContext().startActivity(intent);
                                break;
                            case "100":
                                intent.setClass(App.getAppContext(), WebLinkActivity.class);
                                App.getAppContext().startActivity(intent);
                                break;
                        }
                    }
                });
                banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the index current as the carousel auto-scrolls, not only on
                        // clicks.
                        currentBannerIndex = position;

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }else {
                framLayout.setVisibility(View.GONE);     //轮播
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);     //标题toast

            }

        } else {
            // View-type-1 rows after position 0 never show the carousel frame.
            if(data.getViewType() == 1){
                framLayout.setVisibility(View.GONE);     //轮播
            }
        }
        //按位置设置占位大小
        if (position == 0) {
            layoutParams.rowSpan = 20;
            layoutParams.colSpan = 38;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (position == 1 || position == 2) {
            layoutParams.rowSpan = 10;
            layoutParams.colSpan = 22;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (position == 3) {
            // Zero rows tall and hidden below, so it takes a full-width row while showing nothing.
            layoutParams.rowSpan = 0;
            layoutParams.colSpan = 60;
        } else if (position >= 3 && position < Main_Data + 4) {

            // The more button appears only at position 13, the tenth channel entry, and only with
            // more than 10 entries.
            if (Main_Data > 10 && position == 13) {
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.GONE);
            }
            // Checked in the order 6, 5, 4. Twelve entries give width 10 (six per row), 20 give
            // 12, and 8 give 15. A count matching none, such as 7, keeps whatever spans the params
            // already held.
            if (Main_Data % 6 == 0) {
                //展示频道是6的倍数，分六份，宽度是10
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 10;
            } else if (Main_Data % 5 == 0) {
                //展示频道是5的倍数，分五份，宽度是12
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 12;
            } else if (Main_Data % 4 == 0) {
                //展示频道是4的倍数，分4份，宽度是15
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 15;
            }
        } else {
            // Layout types "2" to "5" set size and title visibility. Any other value leaves both
            // as they were, and getLayoutType must not be null.
            if (data.getLayoutType().equals("2")) {
                //海报
                layoutParams.rowSpan = 12;
                layoutParams.colSpan = 15;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (data.getLayoutType().equals("3")) {
                //海报
                layoutParams.rowSpan = 15;
                layoutParams.colSpan = 12;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (data.getLayoutType().equals("4")) {
                //海报
                layoutParams.rowSpan = 14;
                layoutParams.colSpan = 30;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (data.getLayoutType().equals("5")) {
                layoutParams.rowSpan = 7;
                layoutParams.colSpan = 60;
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            }
        }

        // Position 3 is hidden on every bind, after its spans are set.
        if (position == 3) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        // All leading positions share section 0. Later rows use their type as the section index,
        // so getType must parse as an int.
        if (position < Main_Data + 4) {
            layoutParams.sectionIndex = 0;
        } else {
            layoutParams.sectionIndex = Integer.parseInt(data.getType());
        }

        // View type 1 is a content tile, 2 a channel entry and 4 an ad picture. Other types get no
        // content bound.
        switch (helper.getItemViewType()) {
            case 1:
                showUrlImage(helper, R.id.iv_cover, data.getImg());
                helper.getHolder().setText(R.id.content_title, data.getText());
                // A badge shows only when allow_free is "1": sell_type "1" gives the VIP mark and
                // "2" the paid mark. Anything else, including nulls, hides it.
                if (data.getAllow_free() != null) {
                    if (data.getAllow_free().equals("1")) {
                        if (data.getSell_type() != null) {
                            if (data.getSell_type().equals("1")) {
                                //VIP免费
                                helper.getHolder().setVisibility(R.id.order_type, View.VISIBLE);
                                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
                            } else if (data.getSell_type().equals("2")) {
                                //付费
                                helper.getHolder().setVisibility(R.id.order_type, View.VISIBLE);
                                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.order_type);
                            } else {
                                //免费
                                helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                            }
                        } else {
                            helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                        }

                    } else {
                        helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                    }
                } else {
                    helper.getHolder().setVisibility(R.id.order_type, View.GONE);
                }
                break;
            case 2:
                // Channel entries from position 14 on are hidden and collapsed to zero rows until
                // expanded. Earlier entries only switch the more button's label between its
                // collapse and expand texts.
                if (position >= 14 && position < Main_Data + 4) {
                    if (isExpand) {
                        itemView.setVisibility(View.VISIBLE);
                    } else {
                        itemView.setVisibility(View.GONE);
                        layoutParams.rowSpan = 0;
                        layoutParams.colSpan = 12;
                    }
                } else {
                    if (isExpand) {
                        helper.getHolder().setText(R.id.show_more_channel_tv, "收\n起");
                    } else {
                        helper.getHolder().setText(R.id.show_more_channel_tv, "更\n多");
                    }
                }
                // Attached on every channel bind, though the button is visible only at position
                // 13. All entries share one clickCount.
                itemView.findViewById(R.id.show_more_channel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickCount++;
                        if (clickCount % 2 == 0) {  //展开
                            setExpand(true);
                        } else {
                            setExpand(false);
                        }
                    }
                });
                helper.getHolder().setText(R.id.home_column_text, data.getText());
                showUrlImage(helper, R.id.home_column_icon, data.getNav_icon());
                break;
            case 4:
                showUrlImage(helper, R.id.iv_cover, data.getAd_pic());
                break;
        }
    }

    public void showUrlImage(CommonRecyclerViewHolder helper, int viewResId, String url) {
        ImageView imageView = (ImageView) helper.getHolder().getView(viewResId);
        GlideImgUtils.showRoundedImg(url, imageView);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the view type from this adapter's own row list.
        return data.get(position).getViewType();
    }

    //展开或收起频道
    public void setExpand(boolean isExpand) {
        // Rebinding every item lets channel entries past the tenth re-check isExpand.
        this.isExpand = isExpand;
        notifyDataSetChanged();
    }

    @Override
    public View getTitleView(int postion, RecyclerView rv) {
        // Titles come only for positions 1 through list.size() - 1, so position 0 never gets one.
        // With an empty list this returns null everywhere.
        if (0 < postion && postion < this.list.size()) {
            View item = LayoutInflater.from(rv.getContext()).inflate(R.layout.item_layout_title, rv, false);
            item.setOnClickListener(view -> {
                Log.e("getTitleView", "onClick: ");
            });
            TextView TitleText = (TextView) item.findViewById(R.id.title_item);
            TextView isShowMoreNews = (TextView) item.findViewById(R.id.isShowMoreNews);
            // String concatenation turns a missing key into the text "null" rather than failing.
            String adName = "" + this.list.get(postion).get("ad_name");
            String More = "" + this.list.get(postion).get("is_more");
            String TopicType = "" + this.list.get(postion).get("TopicType");
            String TopicValue = "" + this.list.get(postion).get("TopicValue");
            String TopicName = "" + this.list.get(postion).get("TopicName");
            TitleText.setText(adName);
            // An is_more value of "0" shows the more label; any other value hides it.
            if (More.equals("0")) {
                isShowMoreNews.setVisibility(View.VISIBLE);
            } else {
                isShowMoreNews.setVisibility(View.GONE);
            }
            return item;
        } else return null;
    }

    /**
     * Fetches the asset's details, then opens one of two detail screens from the callback. The
     * assetId and assetType are passed on as extras.
     */
    private void getContentDetails(String assetId, String assetType) {
        Log.e("displayImage", "contentId: " + assetId);
        Log.e("displayImage", "contentType: " + assetType);
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.media-service.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long errorCode, String JsonStr) {
                Log.e("displayImage", "Json: " + JsonStr);
                ContentDetailsBean detailsBean = new Gson().fromJson(JsonStr, ContentDetailsBean.class);
                // Any result code other than the one compared here shows a toast and opens
                // nothing.
                if (detailsBean.getResultCode().equals("00000000")) {
                    detailsData = detailsBean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    // A d3d typed value of "1" opens the art show screen. Any other value opens
                    // the 3D details screen.
                    if (typed.equals("1")) {
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getAppContext().startActivity(intent);
                    } else {
                        intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getAppContext().startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }

}
