/*
 * Drives the home screen grid: it sizes RedData tiles on a MetroGridLayoutManager, runs an image
 * carousel in the first tile, and loads each tile's picture. The constructor turns the banner
 * beans into carousel entries once, choosing the image source by Constants.areaSource. Binding
 * position 0 installs the carousel. A click opens a video or book detail screen for the banner at
 * the clicked index, and page changes update currentBannerIndex, which getPage returns. Later
 * tiles get spans by position band or layout type, a section index, and an image chosen by view
 * type, while getTitleView supplies section headers from the title list.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BannerImageBean;
import com.lorreto.newfuxiyun.fragment.adapter.BannerImageAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.HomeBannerBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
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

public class HomeAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {

    public static final int TYPE_ONE = 0;

    private Context context;
    private List<RedData> data;
    private List<String> title;
    private int page;
    private int Main_Data = 8;

    /**
     * Builds testData with one entry per banner bean in list order, so a carousel page index also
     * indexes mBannerList. contentData only gets the titles of beans whose asset type is
     * non-empty. Both lists are built here once, and a null banner list leaves them empty.
     */
    public HomeAdapter(Context context, List<RedData> data, List<String> title, List<HomeBannerBean.DataBeanX.DataBean> mBannerList, int Main_Data) {
        super(context);
        this.context = context;
        this.data = data;
        this.title = title;
        this.Main_Data = Main_Data;
        this.mBannerList=mBannerList;

        testData=new ArrayList<>();
        contentData=new ArrayList<>();
        if (mBannerList!=null){
            for (int i=0;i<mBannerList.size();i++){
                if (!TextUtils.isEmpty(mBannerList.get(i).getAsset_type())){
                    // The area source decides the picture: around_pic passed through getPic, or
                    // the asset cover as given. The else branch below makes the same choice and
                    // differs only in adding no title.
                    if (Constants.areaSource.equals("0931")){
                        String imageUrl=MorescreenFun.getPic(mBannerList.get(i).getAround_pic());
                        testData.add(new BannerView.BannerInfo(imageUrl,""));
                    }else {
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAsset().getCover(), ""));
                    }
                    contentData.add(mBannerList.get(i).getAsset().getTitle());
                }else {
                    if (Constants.areaSource.equals("0931")){
                        String imageUrl=MorescreenFun.getPic(mBannerList.get(i).getAround_pic());
                        testData.add(new BannerView.BannerInfo(imageUrl, ""));
                    }else {
                        testData.add(new BannerView.BannerInfo(mBannerList.get(i).getAsset().getCover(), ""));
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    /**
     * Index of the page last selected in the carousel, written by onPageSelected; getPage returns
     * this value.
     */
    int currentBannerIndex = 0;

    public int getPage() {
        return currentBannerIndex;
    }

    List<String> imageUrlData;
    String navCover;
    String navAdType;
    List<HomeBannerBean.DataBeanX.DataBean> mBannerList;
    ArrayList<BannerView.BannerInfo> testData;
    List<String> contentData;
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, RedData data, int position) {
        View itemView = holder.itemView;

        MetroGridLayoutManager.LayoutParams lp = ((MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams());


        // The banner view is looked up for every position. Tiles other than the first hide it when
        // their view type is 1.
        Banner banner = (Banner) holder.getHolder().getView(R.id.banner);

        if (position==0){
            // Only a first item with asset type "100" shows the carousel; any other first item
            // hides it.
            if (data.getAsset_type().equals("100")){
                banner.setVisibility(View.VISIBLE);

                // Rebuilt on each bind of position 0 from the image URLs held in testData.
                imageUrlData=new ArrayList<>();
                Log.e("首页轮播","首页轮播图片: "+new Gson().toJson(testData));
                for (int i=0;i<testData.size();i++){
                    imageUrlData.add(testData.get(i).mImgUrl);
                }
                // BannerImageBean.getData converts testData into the beans the carousel shows.
                // Each page loads its imageRes through Glide with 10-pixel rounded corners, tied
                // to the page's own view.
                banner.setAdapter(new BannerImageAdapter<BannerImageBean>(BannerImageBean.getData(testData)) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerImageBean data, int position, int size) {
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        Glide.with(holder.itemView)
                                .load(data.imageRes)
                                .apply(options)
                                .into(holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(App.getAppContext())).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The clicked page index is used directly on mBannerList. This works
                        // because testData was built with one entry per bean, in the same order.
                        String asset_id=mBannerList.get(position).getAsset().getAsset_id();
                        String asset_type=mBannerList.get(position).getAsset().getAsset_type();
                        Intent intent=new Intent();
                        intent.putExtra("assetId", asset_id);
                        intent.putExtra("assetType", asset_type);
                        // Lets startActivity run from a context that is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // When the morescreen binding flag is set, the selection is also reported
                        // through MorescreenFun before the local screen opens.
                        if (Constants.BIND_MORESCREEN) {
                            MorescreenFun.morescreenDetails("105",asset_id,asset_type);
                        }
                        // Types "0" and "1" open the video details screen and "2" the book details
                        // screen. Any other type builds the intent but starts nothing.
                        switch (asset_type) {
                            case "0":
                            case "1":
                                intent.setClass(App.getAppContext(),VideoDetailsActivity.class);
                                context.startActivity(intent);
                                break;
                            case "2":
                                intent.setClass(App.getAppContext(), BookDetailActivity.class);
                                context.startActivity(intent);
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
                        currentBannerIndex = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }else {
                banner.setVisibility(View.GONE);
            }

        }else if (position>4 && position<Main_Data+5 ){

        }else if (data.getViewType() == 1){
            Banner banner1 = (Banner) holder.getHolder().getView(R.id.banner);
            banner1.setVisibility(View.GONE);
        }

        // Position 0 holds the 20×30 carousel tile, and positions 1 to 4 are 10×15 tiles.
        switch (position) {
            case 0:     //Banner
                lp.rowSpan = 20;
                lp.colSpan = 30;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                lp.rowSpan = 10;
                lp.colSpan = 15;
                break;
            default:
                // The band of Main_Data small tiles is 4 rows high. It is 15 columns wide when
                // Main_Data is 4 or 8 and 12 wide otherwise, so 5 tiles give 5×12 = 60 columns;
                // every count gets a span here.
                if (position>4 && position<Main_Data+5 ){
                    if (Main_Data==4||Main_Data==8){
                        lp.rowSpan = 4;
                        lp.colSpan = 15;
                    } else {
                        lp.rowSpan = 4;
                        lp.colSpan = 12;
                    }
                }else {
                    // Layout type "0" spans the full 60 columns and hides the upper title, though
                    // its text is still set. An unknown type falls through to the 15×12 size of
                    // type "3".
                    if (data.getLayoutType().equals("0")){
                        lp.rowSpan = 10;
                        lp.colSpan = 60;
                        itemView.findViewById(R.id.content_title_up).setVisibility(View.GONE);
                        holder.getHolder().setText(R.id.content_title_up,data.getText());
                    }else if (data.getLayoutType().equals("2")){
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
                }
                break;
        }

        // Positions below Main_Data+5 are in section 0. Later items take their section from their
        // numeric type, and a non-integer type makes parseInt throw NumberFormatException.
        if (position < Main_Data+5) {
            lp.sectionIndex = 0;
        } else {
            lp.sectionIndex = Integer.parseInt(data.getType());
        }

        switch (holder.getItemViewType()) {
            case 1: //方形栏目
                // For area source "0851", the tile at position 2 shows a bundled drawable instead
                // of its URL image.
                if (Constants.areaSource.equals("0851")){
                    if (position==2){
                        showLocalImage(holder,R.id.iv_cover);
                    }else {
                        showUrlImage(holder,R.id.iv_cover,data.getImg());
                    }
                }else {
                    showUrlImage(holder,R.id.iv_cover,data.getImg());
                }
                break;
            case 2: //图标
                holder.getHolder().setText(R.id.home_column_text, data.getText());
                showUrlImage(holder,R.id.home_column_icon,data.getNav_icon());
                break;
            case 3: //广告图
                // Ad tiles read their picture from ad_pic rather than img.
                showUrlImage(holder,R.id.iv_cover,data.getAd_pic());
                break;
        }
    }

    /**
     * Runs the URL through MorescreenFun.getPic, then loads it at original size with fitCenter.
     * DiskCacheStrategy.AUTOMATIC lets Glide choose what to cache, and one placeholder drawable
     * covers both loading and failure. The view id must refer to an ImageView.
     */
    public void showUrlImage(CommonRecyclerViewHolder holder,int view,String url){
        url = MorescreenFun.getPic(url);
        ImageView imageView = (ImageView) holder.getHolder().getView(view);
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.mipmap.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(imageView);
    }

    /**
     * Loads the bundled nongjiashuwu drawable into the given ImageView with the same options as
     * showUrlImage, ignoring the item's own URLs.
     */
    public void showLocalImage(CommonRecyclerViewHolder holder,int view){
        ImageView imageView = (ImageView) holder.getHolder().getView(view);
        Glide.with(context)
                .load(R.mipmap.nongjiashuwu)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.mipmap.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(imageView);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // View type 2 inflates item_home_column for the icon tiles bound in case 2; every other
        // type uses item_home.
        switch (viewType) {
            case 2:
                return R.layout.item_home_column;
            default:
                return R.layout.item_home;
        }
    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        // Position 0 and positions at or above title.size() get null, so no title is drawn there.
        if (position>0&&position < title.size()){
            // Inflated with attachToRoot false, so the view is returned without being added to the
            // RecyclerView.
            View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_title, parent, false);

            TextView titleTv = (TextView) titleView.findViewById(R.id.title_item);
            titleTv.setText(title.get(position));
            return titleView;
        }
        return null;
    }

}
