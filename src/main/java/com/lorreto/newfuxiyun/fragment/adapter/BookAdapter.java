/*
 * Lays out a TV-style Metro grid of home-page rows and binds each row's images, texts and badges.
 * The constructor flattens the banner entries into two parallel lists: image entries in testData
 * and captions in contentData. onBindItemHolder uses them to build the carousel and sets each
 * cell's row and column spans, visibility and section index from the viewType argument. A banner
 * click resolves an asset id and type and opens the matching screen, or for type "3" first fetches
 * details over the network. The channel tiles past the tenth are folded or unfolded through
 * isExpand, which the "more" tile toggles and setExpand rebinds.
 */
package com.lorreto.newfuxiyun.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {
    public static final int TYPE_ONE = 0;
    private Context context;
    /**
     * The viewType values 6 through Main_Data+5 are treated below as channel tiles, so this count
     * also fixes where later content rows start.
     */
    private int Main_Data;       //栏目可创建的数据篮数量
    List<HomeBannerBean.DataBeanX.DataBean> mBannerList;
    /**
     * Banner image entries, one per mBannerList element and in the same order, so carousel
     * position i refers to mBannerList.get(i).
     */
    ArrayList<BannerView.BannerInfo> testData;
    private List<RedData> data;
    private List<String> title;
    /**
     * Written both by page changes and by clicks, so it always holds the page the user last saw or
     * touched.
     */
    int currentBannerIndex = 0;
    String navAdType;
    String navCover;
    /**
     * Banner captions, appended in step with testData so both lists share indices.
     */
    List<String> contentData;
    /**
     * Folded state of the channel tiles past the tenth; read during binding, changed only through
     * setExpand.
     */
    boolean isExpand = false;
    String bannerAssetId;
    String bannerAssetType;
    /**
     * Rebuilt from testData on every bind of the banner row.
     */
    List<String> imageUrlData;
    ContentDetailsBean.DataBean detailsData;
    /**
     * Starts at 1, so the first tap makes it even and expands, the second makes it odd and folds.
     */
    int clickCount = 1;

    @Override
    public int getItemLayoutId(int viewType) {
        // Only view type 2 uses the column-tile layout; every other type, including the banner,
        // inflates the general item layout.
        switch (viewType) {
            case 2:
                return R.layout.home_column_item;
            default:
                return R.layout.item_home;
        }
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, RedData item, int viewType) {
        final View itemView = helper.itemView;
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        Banner banner = (Banner) helper.getHolder().getView(R.id.banner);
        // Of the viewType 0 rows, only one whose asset type is "100" carries the carousel; any
        // other such row hides both the banner and its title.
        if (viewType == 0) {
            if (item.getAsset_type().equals("100")) {
                banner.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
                imageUrlData = new ArrayList<>();
                for (int i = 0; i < testData.size(); i++) {
                    imageUrlData.add(testData.get(i).mImgUrl);
                }
                // Requires one caption per image before attaching an adapter to the carousel.
                if (imageUrlData.size() == contentData.size()) {
                    banner.setAdapter(new BannerImageAdapter<BannerImageBean>(BannerImageBean.getData(testData)) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerImageBean bean, int position, int size) {
                            // The radius is 10 pixels, applied as a bitmap transform so the banner
                            // image itself is clipped.
                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                            Glide.with(holder.itemView).load(bean.imageRes).apply(options).into(holder.imageView);
                        }
                    }).setIndicator(new CircleIndicator(App.getAppContext()))
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object bannerData, int position) {
                                    currentBannerIndex = position;
                                    // These shared static labels on Constant are set before any
                                    // screen is opened for this click.
                                    Constant.module = "推荐模块";
                                    Constant.special = "推荐";
                                    Constant.Log_Seconed = "轮播推荐";
                                    if (mBannerList != null && mBannerList.size() > 0) {
                                        // If the entry has a nested asset, its id and type are
                                        // used. Otherwise topic_id is tried, and a topic_id of "0"
                                        // falls back to the entry's own asset_id. In that fallback
                                        // the type comes from the row item, which is "100" here,
                                        // so such banners open the web-link screen.
                                        if (mBannerList.get(currentBannerIndex).getAsset() != null) {
                                            bannerAssetId = mBannerList.get(currentBannerIndex).getAsset().getAsset_id();
                                            bannerAssetType = mBannerList.get(currentBannerIndex).getAsset().getAsset_type();
                                        } else {
                                            bannerAssetId = mBannerList.get(currentBannerIndex).getTopic_id();
                                            if (bannerAssetId.equals("0")) {
                                                bannerAssetId = mBannerList.get(currentBannerIndex).getAsset_id();
                                            }
                                            bannerAssetType = item.getAsset_type();
                                        }
                                    } else {
                                        // With no banner entries the row item's own id and type
                                        // are used.
                                        bannerAssetId = item.getAsset_id();
                                        bannerAssetType = item.getAsset_type();
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("assetId", bannerAssetId);
                                    intent.putExtra("assetType", bannerAssetType);
                                    // Needed because the activity is started from the application
                                    // context rather than from an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // open the screen that matches the banner's asset type
                                    switch (bannerAssetType) {
                                        case "0":
                                        case "1":
                                            intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                            App.getAppContext().startActivity(intent);
                                            break;
                                        case "2":
                                        case "5":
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
                                        // Type "3" cannot be routed directly; the details request
                                        // decides between two art screens. Any type not listed
                                        // does nothing.
                                        case "3":
                                            getContentDetails(bannerAssetId, bannerAssetType);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                    // Keeps currentBannerIndex in step with auto-scrolling and swiping, not just
                    // clicks.
                    banner.addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            currentBannerIndex = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }
                    });
                }

            } else {
                banner.setVisibility(View.GONE);
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            }
        } else {
            // Rows other than viewType 0 hide the banner only when the item's own view type is 1.
            if (item.getViewType() == 1) {
                banner.setVisibility(View.GONE);
            }
        }
        if (viewType == 0) {
            // Spans are in grid units on a 60-column grid, judging by the full-width rows using
            // colSpan 60: the banner takes 38 columns and the four cards 1 to 4 take 11 each
            // beside it.
            layoutParams.rowSpan = 20;
            layoutParams.colSpan = 38;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (viewType == 1 || viewType == 2 || viewType == 3 || viewType == 4) {
            layoutParams.rowSpan = 10;
            layoutParams.colSpan = 11;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (viewType == 5) {
            // Row 5 gets zero height and the full width and is hidden below, so it occupies no
            // space.
            layoutParams.rowSpan = 0;
            layoutParams.colSpan = 60;
        } else if (viewType > 5 && viewType < Main_Data+6) {
            // viewType 15 is the tenth channel (6 through 15), so the "more" tile appears only on
            // it and only when there are more than ten channels.
            if (Main_Data > 10
                    &&
                    viewType ==15
            ) {
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.GONE);
            }
            if (Main_Data % 6 == 0) {
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 10;
            } else if (Main_Data % 5 == 0) {
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 12;
            } else if (Main_Data % 4 == 0) {
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 15;
            } else {
                layoutParams.rowSpan = 4;
                layoutParams.colSpan = 12;
            }
        } else {
            // Later content rows take their shape from the layout type: "2" wide, "3" tall, "4"
            // double-width, "5" a full-width strip without a title, anything else tall.
            if (item.
                    getLayoutType()
                    .equals("2")) {
                layoutParams.rowSpan = 12;
                layoutParams.colSpan = 15;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (item.getLayoutType().equals("3")) {
                layoutParams.rowSpan = 15;
                layoutParams.colSpan = 12;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (item.getLayoutType().equals("4")) {
                layoutParams.rowSpan = 14;
                layoutParams.colSpan = 30;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (item.getLayoutType().equals("5")) {
                layoutParams.rowSpan = 7;
                layoutParams.colSpan = 60;
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            } else {
                layoutParams.rowSpan = 15;
                layoutParams.colSpan = 12;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }
        }
        if (viewType == 5) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
        // Everything up to the last channel tile falls in section 0. Later rows need a type string
        // holding a decimal integer, since parseInt throws NumberFormatException otherwise.
        if (viewType < Main_Data+6) {
            layoutParams.sectionIndex = 0;  //序号
        } else {
            layoutParams.sectionIndex = Integer.parseInt(item.getType());  //序号
        }

        // Branches on the holder's real view type, not on the viewType argument used above, so the
        // two can differ.
        switch (helper.getItemViewType()) {
            case 1:
                showUrlImage(helper, R.id.iv_cover, item.getImg());
                helper.getHolder().setText(R.id.content_title, item.getText());
                helper.getHolder().setText(R.id.content_title_up, item.getText());
                // The badge shows only when allow_free is "1" and sell_type is "1" (VIP icon) or
                // "2" (order icon). Every other case, nulls included, sets it GONE explicitly so a
                // recycled holder never keeps an old badge.
                if (
                        item.getAllow_free() != null
                ) {
                    if (item.getAllow_free().equals("1")){
                        if (
                                item.getSell_type() != null
                        ){
                            if (item.getSell_type().equals("1")){
                                helper.getHolder().setVisibility(R.id.order_type, View.VISIBLE);
                                helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
                            } else if (item.getSell_type().equals("2")) {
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
                // Channel tiles from viewType 16 onward, those past the tenth, are hidden with
                // zero height while folded so they leave no gap. Earlier tiles only update the
                // vertical "collapse"/"more" label.
                if (viewType >= 16 && viewType < Main_Data+6) {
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
                // The listener is re-set on every bind. Only tapping the visible tile changes
                // clickCount, and its parity decides the new state.
                itemView.findViewById(R.id.show_more_channel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCount ++;
                            if (clickCount%2==0){
                                setExpand(true);
                            }
                        else {
                            setExpand(false);
                           }
                    }
                });
                // The column tile is given its nav icon and label.
                showUrlImage(helper, R.id.home_column_icon, item.getNav_icon());
                helper.getHolder().setText(R.id.home_column_text, item.getText());
                break;
            case 4:
                // Ad rows show only the ad picture.
                showUrlImage(helper, R.id.iv_cover, item.getAd_pic());
                break;
            default:
                break;
        }
    }

    /**
     * Builds testData and contentData from the banner entries. An entry with an asset type prefers
     * the around picture and text, then the ad picture and text, then the nested asset's cover and
     * title. An entry without an asset type uses the around picture if present and otherwise the
     * ad fields, which may be null. A null banner list leaves both lists empty.
     */
    public BookAdapter(Context context, List<RedData> data, List<String> title, List<HomeBannerBean.DataBeanX.DataBean> mBannerList, String navAdType, String navCover,int  Main_Data) {
        super(context);
        this.context = context;
        this.data = data;
        this.title = title;
        this.mBannerList = mBannerList;
        this.Main_Data = Main_Data;
        testData = new ArrayList<>();
        this.navAdType = navAdType;
        this.navCover = navCover;
        contentData = new ArrayList<>();
        if (mBannerList != null) {
            for (int i = 0; i < mBannerList.size(); i++) {
                if (!TextUtils.isEmpty(mBannerList.get(i).getAsset_type())) {
                    if (mBannerList.get(i).getAround_pic() != null) {
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAround_pic(), ""));
                        contentData.add(mBannerList.get(i).getAround_txt());
                    } else if (mBannerList.get(i).getAd_pic() != null) {
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAd_pic(), ""));
                        contentData.add(mBannerList.get(i).getAd_txt());
                    } else {
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAsset().getCover(), ""));
                        contentData.add(mBannerList.get(i).getAsset().getTitle());
                    }

                } else {
                    if (mBannerList.get(i).getAround_pic() != null) {
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAround_pic(), ""));
                        contentData.add(mBannerList.get(i).getAround_txt());
                    } else {
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAd_pic(), ""));
                        contentData.add(mBannerList.get(i).getAd_txt());
                    }
                }
            Log.i("TTTA",new Gson().toJson(mBannerList));
            }

        }
        Log.e("getTitleView", "ColumnHomeContentAdapter: " + new Gson().toJson(title));
    }

    /**
     * Loads a URL with rounded corners into the given view, which must be an ImageView since it is
     * cast.
     */
    public void showUrlImage(CommonRecyclerViewHolder helper, int viewId, String url) {
        GlideImgUtils.
                showRoundedImg(url, (ImageView) helper.getHolder()
                        .getView(viewId));
    }

    /**
     * The view type is read from the RedData at that index of the list handed to the constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    /**
     * A full notifyDataSetChanged is used because folding changes visibility and spans of many
     * channel tiles plus the label on the "more" tile, so each must be rebound.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        this.notifyDataSetChanged();
    }

    /**
     * Returns a header only for indices 1 up to title.size() - 1. Index 0 and any index past the
     * list yield null, so no header is drawn for them.
     */
    @Override
    public View getTitleView(int position, RecyclerView parent) {
        if (position > 0 && position < title.size()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_title, parent, false);
            TextView textView = (TextView) itemView.findViewById(R.id.title_item);
            textView.setText(title.get(position));
            return itemView;
        } else {
            return null;
        }
    }

    /**
     * Requests the asset's details and opens a screen only when the parsed result code is
     * "00000000". The d3d "typed" value "1" opens the art-show screen and any other value opens
     * the 3D screen, each receiving id, type and a fixed source label. Any other code shows a "no
     * details" toast.
     */
    private void getContentDetails(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.service.example:51317/api/data/asset",
                assetId,
                assetType, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean state, long size, String json) {
                        ContentDetailsBean contentDetailsBean = new Gson().fromJson(json, ContentDetailsBean.class);
                        if (contentDetailsBean.getResultCode().equals("00000000")) {
                            detailsData = contentDetailsBean.getData();
                            String videoType = detailsData.getD3d().getTyped();
                            Bundle bundle = new Bundle();
                            bundle.putString("assetId", assetId);
                            bundle.putString("assetType", assetType);
                            bundle.putString("source", "非雅昌");
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (videoType.equals("1")) {
                                intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                                intent.putExtras(bundle);
                                App.getAppContext().startActivity(intent);
                            } else {
                                intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                                intent.putExtras(bundle);
                                App.getAppContext().startActivity(intent);
                            }
                        } else {
                            ToastUtils.showToast("暂无详情");
                        }
                    }
                });
    }

}
