/*
 * Adapter for a home-screen grid of RedData cells laid out by MetroGridLayoutManager. The
 * constructor turns the banner beans into a list of image URLs. Each bind then does three things:
 * it decides whether cell 0 is a carousel or a plain tile, sets row and column spans and a section
 * index from the cell's position relative to Main_Data, and fills the cell by its view type.
 * Banner clicks and menu-row clicks build NEW_TASK intents and choose the target activity from
 * asset or nav type strings. getTitleView supplies the header views for the sections.
 */
package com.lorreto.newfuxiyun.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.HomeBannerBean;
import com.lorreto.newfuxiyun.bean.MenuBean;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.column.ContentColumnListActivity;
import com.lorreto.newfuxiyun.ui.column.ContentDetailActivity;
import com.lorreto.newfuxiyun.ui.column.YaContentColumnListActivity;
import com.lorreto.newfuxiyun.ui.column.adapter.MenuAdapter;
import com.lorreto.newfuxiyun.ui.home.activity.BookReadActivity;
import com.lorreto.newfuxiyun.ui.home.activity.CommonChannelActivity;
import com.lorreto.newfuxiyun.ui.home.activity.ExhibitionHallActivity;
import com.lorreto.newfuxiyun.ui.home.activity.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity;
import com.lorreto.newfuxiyun.ui.home.activity.WebLinkActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class RedAdapter extends CommonRecyclerViewAdapter<RedData> implements MetroTitleItemDecoration.Adapter {

    public final static int TYPE_ONE = 0;

    private Context context;
    private List<RedData> data;
    private List<String> title;
    /**
     * Set on each banner click and read right after by the switch in the same handler; holds the
     * id of the banner item that was clicked.
     */
    String bannerAssetId;
    String bannerAssetType;
    List<HomeBannerBean.DataBeanX.DataBean> mBannerList;
    /**
     * Banner image URLs, one per entry of mBannerList and in the same order, so banner page i maps
     * back to mBannerList.get(i).
     */
    ArrayList<String> testData;
    RecyclerView menu_recyle;
    String navAdType;
    String navCover;
    /**
     * Raw menu JSON. It is parsed into cloumnJsonList when a menu row is bound, and it is also
     * passed whole to the column list screen.
     */
    String cloumnJson;
    /**
     * Passed to MenuAdapter, and when it is 1 it selects the 20x30 span for the main tiles.
     */
    int index;
    int currentBannerIndex =0;
    List<MenuBean.DataBeanX> cloumnJsonList = new ArrayList<>();
    boolean isExpand = false;
    /**
     * Position boundary for the grid. Positions below it are the top section, the cell at exactly
     * this position is a full-width row sized by screen width, and later positions are sized by
     * layout type.
     */
    private int Main_Data;

    int clickCount = 1;
    /**
     * The testData parameter holds banner beans and is stored as mBannerList, while the field
     * testData is rebuilt as the URL list derived from it.
     */
    public RedAdapter(Context context, List<RedData> data, List<String> title, List<HomeBannerBean.DataBeanX.DataBean> testData,String navAdType,String navCover,int Main_Data,String cloumnJson,int index) {
        super(context);
        Log.e("Main_Data","navAdType: "+this.navAdType);
        Log.e("Main_Data","index: "+index);
        this.context = context;
        this.data = data;
        this.title = title;
        this.mBannerList = testData;
        this.Main_Data = Main_Data;
        this.testData = new ArrayList<>();
        this.navAdType = navAdType;
        this.navCover = navCover;
        this.index = index;
        this.cloumnJson = cloumnJson;
        // With a null banner list the URL list stays empty, and banner clicks fall back to the
        // row's own asset.
        if(mBannerList!=null){
            for(int i=0;i<testData.size();i++){
                // Each bean adds exactly one URL, which keeps URL index and bean index aligned.
                // Beans with an asset type try around_pic, then ad_pic, then the asset cover.
                // Beans without one take around_pic, else ad_pic even when it is null.
                if(!TextUtils.isEmpty(testData.get(i).getAsset_type())){
                    if (testData.get(i).getAround_pic()!=null){
                        this.testData.add(testData.get(i).getAround_pic());
                    }else if (testData.get(i).getAd_pic()!=null){
                        this.testData.add(testData.get(i).getAd_pic());
                    }else {
                        this.testData.add(testData.get(i).getAsset().getCover());
                    }
                }else{
                    if (testData.get(i).getAround_pic()!=null){
                        this.testData.add(testData.get(i).getAround_pic());
                    }else {
                        this.testData.add(testData.get(i).getAd_pic());
                    }
                }


            }
            Logger.i("banner bannerList"+new Gson().toJson(mBannerList));
        }

    }

    /**
     * Visibility is handled first, then the spans and section index are written into the existing
     * layout params in place, then content is bound according to the holder's view type.
     */
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, RedData redData, int position) {
        View itemView = holder.itemView;
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        // Every item_home cell contains a banner view, so it is looked up for each bind and hidden
        // for cells that are not the carousel.
        Banner banner = ((Banner) holder.getHolder().getView(R.id.banner));
        if (position == 0) {
            // A first cell whose asset type is "100" becomes the carousel. Any other first cell
            // shows the select frame as a plain tile.
            if (redData.getAsset_type().equals("100")){
                itemView.findViewById(R.id.fl).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.select_frame_rl).setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
                // Click positions index mBannerList directly, which relies on the one-URL-per-bean
                // order built in the constructor.
                banner.setAdapter(new BannerAdapter(testData))
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // Beans with an asset use that asset's id and type. Beans without
                                // one use topic_id, or the bean's asset_id when topic_id is "0",
                                // and take the type from this row. This row's type is "100", so
                                // such beans open WebLinkActivity.
                                if(mBannerList!=null &&  mBannerList.size()>0){
                                    if(mBannerList.get(position).getAsset()!=null){
                                        bannerAssetId = mBannerList.get(position).getAsset().getAsset_id();
                                        bannerAssetType = mBannerList.get(position).getAsset().getAsset_type();
                                    }else{
                                        bannerAssetId = mBannerList.get(position).getTopic_id();
                                        if(bannerAssetId.equals("0")){
                                            bannerAssetId = mBannerList.get(position).getAsset_id();
                                        }
                                        bannerAssetType = redData.getAsset_type();
                                    }
                                }else{
                                    bannerAssetId = redData.getAsset_id();
                                    bannerAssetType =redData.getAsset_type();
                                }
                                Intent intent = new Intent();
                                // The same id and type go under both key spellings, so a receiving
                                // screen that reads either pair finds them.
                                intent.putExtra("assetId", bannerAssetId);
                                intent.putExtra("assetType", bannerAssetType);
                                intent.putExtra("asset_id", bannerAssetId);
                                intent.putExtra("asset_type", bannerAssetType);
                                // Lets startActivity succeed when context is not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Logger.i("banner bannerAssetType "+bannerAssetType );
                                Logger.i("banner bannerAssetId "+bannerAssetId);

                                // Type "3" is routed through getContentDetails, where it reaches
                                // the default branch and opens ContentDetailActivity. A type not
                                // listed here starts nothing.
                                switch (bannerAssetType) {
                                    case "0":
                                        intent.setClass(context, VideoActivity.class);
                                        context.startActivity(intent);
                                        break;
                                    case "4":
                                        intent.setClass(context, PDFReadActivity.class);
                                        context.startActivity(intent);
                                        break;
                                    case "2":
                                        intent.setClass(context, BookReadActivity.class);
                                        context.startActivity(intent);
                                        break;
                                    case "3":
                                        getContentDetails(bannerAssetId, bannerAssetType);
                                        break;
                                    case "100":
                                        //加载网页
                                        intent.setClass(context,WebLinkActivity.class);
                                        context.startActivity(intent);
                                        break;
                                }
                            }
                        });
                banner.start();
                banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Records the page that is showing whenever the carousel moves.
                        currentBannerIndex =i;

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }else{
                banner.setVisibility(View.GONE);
                itemView.findViewById(R.id.fl).setVisibility(View.GONE);
                itemView.findViewById(R.id.select_frame_rl).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
            }
        }else{
            // For cells after the first, only view type 1 has its visibility reset to the tile
            // state. Other types keep whatever visibility their view already had.
            if(redData.getViewType()==1){
                banner.setVisibility(View.GONE);
                itemView.findViewById(R.id.fl).setVisibility(View.GONE);
                itemView.findViewById(R.id.select_frame_rl).setVisibility(View.VISIBLE);
            }
        }
        // colSpan 60 is the widest span used here and 30 is half of it, so the first cell spans
        // the full width and the top tiles sit two per row.
        if (position == 0) {
            layoutParams.rowSpan = 30;
            layoutParams.colSpan =60;
            itemView.findViewById(R.id.content_title).setVisibility(View.GONE);
        }
        else if (position < Main_Data) {

            if(index==1){
                layoutParams.rowSpan = 20;
                layoutParams.colSpan = 30;
            }else{
                if(Main_Data ==5){
                    layoutParams.rowSpan = 30;
                    layoutParams.colSpan = 30;
                }else {
                    layoutParams.rowSpan = 16;
                    layoutParams.colSpan = 30;
                }
            }
        }

        else if (position == Main_Data) {
            int screenWidth = Integer.parseInt(SpUtils.getInstance().getString("SAVE_SCREEN_WIDTH",""));
            int screenDpi= Integer.parseInt(SpUtils.getInstance().getString("SAVE_SCREEN_DPI",""));
            if (screenWidth<=1080){
                layoutParams.rowSpan = 20;
                layoutParams.colSpan =60;
            }else if(screenWidth<=1280){
                layoutParams.rowSpan = 20;
                layoutParams.colSpan =60;
            }else if(screenWidth<=1600){
                layoutParams.rowSpan = 18;
                layoutParams.colSpan =60;
            }else {
                layoutParams.rowSpan = 10;
                layoutParams.colSpan =60;
            }

        }else if (position > Main_Data){
            if (redData.getLayoutType().equals("2")){
                layoutParams.rowSpan = 26;
                layoutParams.colSpan =30;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            } else if (redData.getLayoutType().equals("3")){
                layoutParams.rowSpan = 38;
                layoutParams.colSpan =30;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }else if (redData.getLayoutType().equals("4")){
                layoutParams.rowSpan = 25;
                layoutParams.colSpan =60;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }else if (redData.getLayoutType().equals("5")){
                layoutParams.rowSpan = 7;
                layoutParams.colSpan =60;
                itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
            }
        }

        // Positions up to and including Main_Data share section 0. Later cells use their type
        // parsed as an int, so type "3" gives section 3. If parsing fails, the stack trace is
        // printed and sectionIndex keeps its prior value.
        if(position <Main_Data+1){
            layoutParams.sectionIndex = 0;
        }else{
            try {
                layoutParams.sectionIndex = Integer.parseInt(redData.getType());
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        int viewType = holder.getItemViewType();
        switch (viewType) { //根据返回的viewType值来判断不同的情况
            case 1:
                // An empty isNull marks a real tile. Otherwise the image is loaded from an empty
                // URL and the title is cleared, so the cell shows blank.
                if(TextUtils.isEmpty(redData.getIsNull())){
                    showUrlImage(holder, R.id.iv_cover, redData.getImg());
                    holder.getHolder().setText(R.id.content_title,redData.getText());
                }else{
                    showUrlImage(holder, R.id.iv_cover, "");
                    holder.getHolder().setText(R.id.content_title,"");
                }
                break;
            case 4:
                showUrlImage(holder, R.id.iv_cover, redData.getAd_pic());
                break;
            case 2:
                // Reparsed on every bind of a menu row and stored in the field that the click
                // listener reads, so clicks use the most recent parse.
                cloumnJsonList = new Gson().fromJson(cloumnJson, MenuBean.class).getData();
                menu_recyle = itemView.findViewById(R.id.menu_recyle);

                MenuAdapter adapter = new MenuAdapter(mContext,index);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                menu_recyle.setLayoutManager(layoutManager);
                // The menu shows the nested data of this row, while clicks look up cloumnJsonList
                // by the same index, so entry i in each list must describe the same nav item.
                adapter.setContent(data.get(position).getData());
                menu_recyle.setAdapter(adapter);
                adapter.setOnClickListener(new MenuAdapter.OnClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        Log.e("cloumnJson","getNav_type: "+cloumnJsonList.get(position).getNav_type());
                        Log.e("cloumnJson","navId: "+cloumnJsonList.get(position).getNav_id());
                        Log.e("cloumnJson","navName: "+cloumnJsonList.get(position).getNav_name());

                        // Nav type "0" sets the shared Constant module and special values before
                        // launching. It then picks the column list variant by comparing
                        // Constant.channel with the literal, and passes the full menu JSON in the
                        // bundle.
                        if(cloumnJsonList.get(position).getNav_type().equals("0")) {
                            Constant.module ="分类模块";
                            Constant.special ="分类";
                            bundle.putString("columnList", cloumnJson);
                            if(Constant.channel.equals("雅昌文化")){
                                Log.e("内容分类","雅昌文化");
                                intent.setClass(mContext, YaContentColumnListActivity.class);
                            }else{
                                Log.e("内容分类","普通");
                                intent.setClass(mContext, ContentColumnListActivity.class);
                            }

                            intent.putExtra("navId", cloumnJsonList.get(position).getNav_id());
                            intent.putExtra("navName", cloumnJsonList.get(position).getNav_name());
                            intent.putExtra("topicId", cloumnJsonList.get(position).getTopic_id());
                            Log.e("cloumnJson","position: "+position);

                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                        }else if(cloumnJsonList.get(position).getNav_type().equals("1")){
                            intent.putExtra("TopicName", cloumnJsonList.get(position).getNav_name());
                            intent.putExtra("TopicValue", cloumnJsonList.get(position).getNav_id());
                            if(cloumnJsonList.get(position).getNav_name().contains("其他展馆")){
                                intent.setClass(App.Companion.getAppContext(), ExhibitionHallActivity.class);
                            }else{
                                intent.setClass(App.Companion.getAppContext(), CommonChannelActivity.class);
                            }
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }});

                break;
        }
    }

    /**
     * The view type comes from the data item, so data must line up with adapter positions.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    /**
     * Type 2 inflates the layout holding menu_recyle. Every other type uses item_home, which holds
     * the banner, image, title and frame views used in binding.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 2) { //循环区（RecyclerView）
            return R.layout.layout_recyle;
        }else {
            return R.layout.item_home;
        }

    }

    /**
     * 设置图片，使用Glide
     */
    public void showUrlImage(CommonRecyclerViewHolder holder, int resId, String url) {
        // Loads through the application context, so the request is not tied to an activity's
        // lifecycle, and rounds corners with a radius of 15 pixels.
        ImageView imageView = (ImageView) holder.getHolder().getView(resId);
        Glide.with(App.Companion.getAppContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(imageView);
    }

    /**
     * Stores the flag and rebinds every item.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
        notifyDataSetChanged();
    }

    /**
     * Only positions 1 to title.size()-1 get a header, each showing title.get(position). Example:
     * with three titles, positions 1 and 2 get headers, and position 0 and every later position
     * return null.
     */
    @Override
    public View getTitleView(int position, RecyclerView parent) {
        if(position>0 && position <title.size()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_layout_title, parent, false);
            TextView textView = view.findViewById(R.id.title_item);
            textView.setText(title.get(position));
            return view;
        }else {
            return null;
        }
    }


    /**
     * Opens a detail page by asset type using the extra keys "asset_id" and "asset_type". Types
     * other than "0", "2" and "4" open ContentDetailActivity.
     */
    private void getContentDetails(String assetId,String assetType){
        Intent intent = new Intent();
        intent.putExtra("asset_id",assetId);
        intent.putExtra("asset_type",assetType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (assetType){
            case "0":
                intent.setClass(context,VideoActivity.class);
                context.startActivity(intent);
                break;
            case "2":
                intent.setClass(context,BookReadActivity.class);
                context.startActivity(intent);
                break;
            case "4":
                intent.setClass(context,PDFReadActivity.class);
                context.startActivity(intent);
                break;
            // Banner items of type "3" land here and open ContentDetailActivity.
            default:
                intent.setClass(context, ContentDetailActivity.class);
                context.startActivity(intent);
        }
    }

}
