/*
 * Binds a metro-grid home list of RedData items, giving each position fixed row and column spans,
 * a section index for title headers and a layout chosen by the item's own view type. The
 * constructor flattens the banner list into image and caption lists, and the carousel in the first
 * item shows those images. Clicking a carousel page opens a detail screen picked by asset type;
 * for type "3" the asset details are fetched first. The channel tiles after position 3 can
 * collapse or expand: the "more" tile flips a shared flag and rebinds every row, and getTitleView
 * builds section headers from the title list.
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
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class RedAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {
    private Context context;
    private List<RedData> data;
    private List<String> title;
    /**
     * Number of channel tiles. They fill positions 4 through Main_Data + 3, and this range drives
     * their spans, the section-0 boundary and the collapse logic.
     */
    private int Main_Data;
    List<HomeBannerBean.DataBeanX.DataBean> mBannerList;
    String bannerAssetId, bannerAssetType;
    /**
     * Carousel entries, one per banner entry and in the same order, so carousel page j always
     * matches mBannerList index j; each is built with an empty second argument.
     */
    ArrayList<BannerView.BannerInfo> testData;
    public static final int TYPE_ONE = 0;
    ContentDetailsBean.DataBean detailsData;
    String navAdType, navCover;
    /**
     * Captions collected alongside testData, one per banner entry, in the same order.
     */
    List<String> contentData;
    List<String> imageUrlData;

    public RedAdapter(Context context, List<RedData> data, List<String> title, List<HomeBannerBean.DataBeanX.DataBean> bannerList1, String adType, String navCover, int mainData) {
        super(context);
        this.context = context;
        this.data = data;
        this.title = title;
        this.mBannerList = bannerList1;
        this.Main_Data = mainData;
        testData = new ArrayList<BannerView.BannerInfo>();
        this.navAdType = adType;
        this.navCover = navCover;
        contentData = new ArrayList<>();
        // Picks each banner's picture by priority. With a non-empty asset type: around pic, then
        // ad pic, then the asset's cover and title. With an empty type: around pic, otherwise ad
        // pic. Example: type "1", no around pic, ad pic present gives the ad pic and ad text.
        if (mBannerList!=null){for (int j = 0; j < mBannerList.size(); j++) {
            if (!TextUtils.isEmpty(mBannerList.get(j).getAsset_type())) {
                if (mBannerList.get(j).getAround_pic() != null) {
                    testData.add(new BannerView.BannerInfo(mBannerList.get(j).getAround_pic(), ""));
                    contentData.add(mBannerList.get(j).getAround_txt());
                } else if (mBannerList.get(j).getAd_pic() != null) {
                    testData.add(new BannerView.BannerInfo(mBannerList.get(j).getAd_pic(), ""));
                    contentData.add(mBannerList.get(j).getAd_txt());
                } else {
                    testData.add(new BannerView.BannerInfo(mBannerList.get(j).getAsset().getCover(), ""));
                    contentData.add(mBannerList.get(j).getAsset().getTitle());
                }
            } else {
                if (mBannerList.get(j).getAround_pic() != null) {
                    testData.add(new BannerView.BannerInfo(mBannerList.get(j).getAround_pic(), ""));
                    contentData.add(mBannerList.get(j).getAround_txt());
                } else {
                    testData.add(new BannerView.BannerInfo(mBannerList.get(j).getAd_pic(), ""));
                    contentData.add(mBannerList.get(j).getAd_txt());
                }
            }
            // Exactly one entry is added per loop pass, so index j is always valid here.
            Log.i("TTTA", testData.get(j).mTargetUrl);
        }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // View type 2 (channel tiles) gets its own layout; every other type shares item_home.
        switch (viewType) {
            case 2:
                return R.layout.red_view_type_2;
            default:
                return R.layout.item_home;
        }
    }

    /**
     * currentBannerIndex follows the last clicked or selected carousel page. clickCount starts at
     * 1, so the first click on the "more" tile makes it 2 (even) and expands the channel block.
     */
    int currentBannerIndex = 0, clickCount = 1;

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, final RedData item, final int position) {
        final View itemView = holder.itemView;
        final MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        Banner banner = holder.getHolder().getView(R.id.banner);
        // Only position 0 can host the carousel, and only when that item's asset type is "100";
        // otherwise the banner and its title are hidden.
        if (position == 0) {
            if (item.getAsset_type().equals("100")) {
                banner.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
                // Rebuilt on each bind of position 0 from the current testData image URLs.
                imageUrlData = new ArrayList<>();
                for (int j = 0; j < testData.size(); j++) {
                    imageUrlData.add(testData.get(j).mImgUrl);
                }
                // Page images come from testData through BannerImageBean.getData, and each is
                // loaded with a 10-pixel rounded-corner transform.
                banner.setAdapter(new BannerImageAdapter<BannerImageBean>(BannerImageBean.getData(testData)) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerImageBean data, int position, int size) {
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        Glide.with(holder.itemView).load(data.imageRes).apply(options).into(holder.imageView);
                    }
                })
                        .setIndicator(new CircleIndicator(App.getAppContext()))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // The page index is used directly against mBannerList, which works
                                // because testData was built one entry per banner in the same
                                // order.
                                currentBannerIndex = position;
                                // Stores module, special and second-level log labels in static
                                // Constant fields before navigation starts.
                                Constant.module = "推荐模块";
                                Constant.special = "推荐";
                                Constant.Log_Seconed = "轮播推荐";

                                if (mBannerList != null && mBannerList.size() > 0) {
                                    // Resolves the target. If the banner has an asset object, its
                                    // id and type are used. Otherwise the topic id is used,
                                    // falling back to the banner's asset id when the topic id is
                                    // "0", and the type comes from the position-0 item, which is
                                    // "100" in this branch. Example: no asset, topic id "0", asset
                                    // id "A" gives id "A" and type "100".
                                    if (mBannerList.get(position).getAsset() != null) {
                                        bannerAssetId = mBannerList.get(position).getAsset().getAsset_id();
                                        bannerAssetType = mBannerList.get(position).getAsset().getAsset_type();
                                    } else {
                                        bannerAssetId = mBannerList.get(position).getTopic_id();
                                        if (bannerAssetId.equals("0")) {
                                            bannerAssetId = mBannerList.get(position).getAsset_id();
                                        }
                                        bannerAssetType = item.getAsset_type();
                                    }
                                } else {
                                    // Without a banner list, the row item's own id and type are
                                    // used.
                                    bannerAssetId = item.getAsset_id();
                                    bannerAssetType = item.getAsset_type();
                                }
                                final Intent intent = new Intent();
                                intent.putExtra("assetId", bannerAssetId);
                                intent.putExtra("assetType", bannerAssetType);
                                // NEW_TASK is needed because activities are started from the
                                // application context, not from an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Routes by asset type. Type "3" goes through a network lookup
                                // first; types not listed do nothing.
                                switch (bannerAssetType) {
                                    case "100":
                                        intent.setClass(App.getAppContext(), WebLinkActivity.class);
                                        App.getAppContext().startActivity(intent);
                                        break;
                                    case "3":
                                        getContentDetails(bannerAssetId, bannerAssetType);
                                        break;
                                    case "0":
                                    case "1":
                                        intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                        App.getAppContext().startActivity(intent);
                                        break;
                                    case "2":
                                    case "7":
                                    case "5":
                                        intent.setClass(App.getAppContext(), BookReadActivity.class);
                                        App.getAppContext().startActivity(intent);
                                        break;
                                    case "4":
                                        intent.setClass(App.getAppContext(), PDFReadActivity.class);
                                        App.getAppContext().startActivity(intent);
                                        break;
                                }
                            }
                        });
                // Keeps currentBannerIndex in step with swipes as well as clicks.
                banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentBannerIndex = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            } else {
                banner.setVisibility(View.GONE);
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            }
        }else {
            // Away from position 0, the banner view is hidden only in view-type-1 rows.
            if (item.getViewType()==1){
                banner.setVisibility(View.GONE);
            }
        }
        // Fixed slots: position 0 is 20 by 38; positions 1 and 2 are each 10 by 22; position 3 has
        // zero rows across all 60 columns and is also hidden further down.
        if (position == 0) {
            lp.rowSpan = 20;
            lp.colSpan = 38;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (position == 1 || position == 2) {
            lp.rowSpan = 10;
            lp.colSpan = 22;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        } else if (position == 3) {
            lp.rowSpan = 0;
            lp.colSpan = 60;
        } else if ((position > 3) && (position < Main_Data + 4)) {
            // With more than 10 channels, position 13 (the tenth channel) shows the "more" tile.
            if (Main_Data > 10 && position == 13) {
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.show_more_channel).setVisibility(View.GONE);
            }
            // Column width is chosen so whole rows fill the 60-column width used at position 3.
            // Divisible by 6 gives 10 columns (six per row), by 5 gives 12, by 4 gives 15, and
            // anything else gives 12. The order matters: 30 channels match 6 first and get six per
            // row.
            if (Main_Data%6==0){
                lp.rowSpan = 4;
                lp.colSpan = 10;
            }else if (Main_Data%5==0){
                lp.rowSpan = 4;
                lp.colSpan = 12;
            }else if (Main_Data%4==0){
                lp.rowSpan = 4;
                lp.colSpan = 15;
            }else {
                lp.rowSpan = 4;
                lp.colSpan = 12;
            }
        } else {
            // Items after the channel block take their shape from the layout type string, and
            // unknown values fall back to 15 by 12. Layout "5" is a full-width strip without a
            // title.
            if (item.getLayoutType().equals("2")) {
                lp.rowSpan = 12;
                lp.colSpan = 15;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (item.getLayoutType().equals("3")) {
                lp.rowSpan = 15;
                lp.colSpan = 12;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (item.getLayoutType().equals("4")) {
                lp.rowSpan = 14;
                lp.colSpan = 30;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (item.getLayoutType().equals("5")) {
                lp.rowSpan = 7;
                lp.colSpan = 60;
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            } else {
                lp.rowSpan = 15;
                lp.colSpan = 12;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }
        }
        // Position 3 is hidden; every other row is explicitly made visible again, because views
        // are recycled.
        if (position == 3) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
        // Everything up to the end of the channel block shares section 0. Later items use their
        // type parsed as an int, so that type must be numeric.
        if (position < Main_Data + 4) {
            lp.sectionIndex = 0;
        } else {
            lp.sectionIndex = Integer.parseInt(item.getType());
        }
        // This is the same value getItemViewType returned, taken from the item itself.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 4:
                showUrlImage(holder, R.id.iv_cover, item.getAd_pic());
                break;
            case 3:
                showUrlImage(holder, R.id.red_column_icon, item.getImg());
                holder.getHolder().setText(R.id.title, "这个是标题:" + position);
                holder.getHolder().setText(R.id.content, "这个是内容:" + position);
                break;
            case 2:
                // When collapsed, channels from position 14 on (the eleventh onward) are hidden
                // with zero row span so they take no vertical space. Example: with 15 channels,
                // positions 14 to 18 disappear. Other type-2 rows get the vertical label that
                // matches the current state.
                if (position >= 14 && position < Main_Data + 4) {
                    if (isExpand) {
                        itemView.setVisibility(View.VISIBLE);
                    } else {
                        itemView.setVisibility(View.GONE);
                        lp.rowSpan = 0;
                        lp.colSpan = 12;
                    }
                } else {
                    if (isExpand) {
                        holder.getHolder().setText(R.id.show_more_channel_tv, "收\n起");
                    } else {
                        holder.getHolder().setText(R.id.show_more_channel_tv, "更\n多");
                    }
                }
                // The listener is re-attached on every bind. The parity of clickCount, not the
                // current isExpand, decides the next state.
                itemView.findViewById(R.id.show_more_channel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each click rebinds the whole list through setExpand.
                        clickCount++;
                        if (clickCount % 2 == 0) {
                            setExpand(true);
                        } else {
                            setExpand(false);
                        }
                    }
                });
                // Caption and icon come from the nav fields, not from the cover fields used by
                // view type 1.
                holder.getHolder().setText(R.id.red_text, item.getText());
                showUrlImage(holder, R.id.red_column_icon, item.getNav_icon());
                break;
            case 1:
                showUrlImage(holder, R.id.iv_cover, item.getImg());
                holder.getHolder().setText(R.id.content_title, item.getText());
                // The order badge shows only when allow_free is "1" and sell_type is "1" or "2",
                // and each of the two picks a different mipmap. A null or any other value hides
                // the badge, which also clears it on recycled views.
                if (item.getAllow_free() != null) {
                    if (item.getAllow_free().equals("1")) {
                        if (item.getSell_type() != null) {
                            if (item.getSell_type().equals("1")) {
                                holder.getHolder().setVisibility(R.id.order_type, View.VISIBLE);
                                holder.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
                            } else if (item.getSell_type().equals("2")) {
                                holder.getHolder().setVisibility(R.id.order_type, View.VISIBLE);
                                holder.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.order_type);
                            } else {
                                holder.getHolder().setVisibility(R.id.order_type, View.GONE);
                            }
                        } else {
                            holder.getHolder().setVisibility(R.id.order_type, View.GONE);
                        }
                    } else {
                        holder.getHolder().setVisibility(R.id.order_type, View.GONE);
                    }
                } else {
                    holder.getHolder().setVisibility(R.id.order_type, View.GONE);
                }
                break;
        }
    }

    /**
     * Loads through GlideImgUtils with rounded corners into the ImageView found by id in the
     * holder.
     */
    public void showUrlImage(CommonRecyclerViewHolder holder, int viewId, String imgUrl) {
        GlideImgUtils.showRoundedImg(imgUrl, (ImageView) holder.getHolder().getView(viewId));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read from the list passed to the constructor, so that list must stay
        // aligned with the positions the adapter binds.
        return data.get(position).getViewType();
    }

    boolean isExpand = false;

    /**
     * A full notifyDataSetChanged is needed because visibility, spans and the label of every
     * channel tile depend on this flag.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        notifyDataSetChanged();
    }

    @Override
    public View getTitleView(int position, RecyclerView rv) {
        // Index 0 and indexes past the title list get no header (null); any other index inflates a
        // header with the title at that index.
        if (position > 0 && position < title.size()) {
            View itemView = LayoutInflater.from(rv.getContext()).
                    inflate(R.layout.item_layout_title, rv, false);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.title_item);
            tvTitle.setText(title.get(position));
            return itemView;
        }
        return null;
    }

    /**
     * Fetches asset details. If the result code matches the compared string, the 3D "typed" field
     * picks the screen: "1" opens the art show screen and anything else opens the 3D details
     * screen, each with the id, the type and a fixed source label. Any other result code shows a
     * toast.
     */
    private void getContentDetails(final String assetId, final String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.mediabox.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long callBackTag, String json) {
                // The response JSON is parsed whatever the success flag says.
                ContentDetailsBean bean = new Gson().fromJson(json, ContentDetailsBean.class);
                if (bean.getResultCode().equals("00000000")) {
                    detailsData = bean.getData();
                    String type = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    if (type.equals("1")) {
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
