/*
 * Shows the detail page for one asset, identified by the asset_id and asset_type intent extras.
 * For one particular source value every field comes from intent extras and no request is made.
 * Otherwise getData posts to api/data/asset and fills the header, the story banner, the tags and
 * the click targets. It then fetches the intro text on a worker thread, which hands it back
 * through the handler, and builds five recommendation tabs. A SharedViewModel observer can replace
 * this screen with another activity. onDestroy sends a history record and a browsing-time record,
 * and only does so once the network path has stored detailsData.
 */
package com.lorreto.newfuxiyun.ui.column;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.ui.column.fragment.VedioTuiFragment;
import com.lorreto.newfuxiyun.ui.community.adapter.ImgListAdapter;
import com.lorreto.newfuxiyun.ui.home.activity.BookReadActivity;
import com.lorreto.newfuxiyun.ui.home.activity.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
import com.lorreto.newfuxiyun.ui.shop.adapter.BannerAdapter4Shop2;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.adapter.TagsAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.BannerBean;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ContentDetailActivity extends AppCompatActivity {
    private View iv_header_back;
    private LinearLayout layout_header_title;
    private TextView tv_shoucang;
    private TextView tv_shiqi;
    private TextView tv_title;
    private TextView tv_content;
    private ImageView resource_Img;
    private RecyclerView rv_tag;
    /**
     * iv_full and iv_full_2 get their click handlers only after data arrives, so before that they
     * do nothing when tapped.
     */
    private ImageView iv_tu, iv_full, iv_full_2;
    private View ll_tu;
    /**
     * Created in initData; each one reports its content height so the pager can be resized.
     */
    VedioTuiFragment fragment1;
    VedioTuiFragment fragment2;
    VedioTuiFragment fragment3;
    VedioTuiFragment fragment4;
    VedioTuiFragment fragment5;
    CardView layout_search;
    Banner banner;
    /**
     * Link read from the d3d section. The click handlers treat it as usable only if it is
     * non-null, non-empty and does not contain the character 无.
     */
    String url;
    private String id;
    private String type;
    private ViewPager viewPager;
    private TabLayout tableLayout;
    private ViewpagerAdapter adapter;
    SharedViewModel model;
    private List<Fragment> fragmentList;
    /**
     * Set only on a successful getData response. onDestroy uses a non-null value as the gate for
     * sending its records.
     */
    ContentDataBean.DataBean detailsData;
    private String source;
    /**
     * Created during construction on the main thread, so its messages run there. Messages with
     * what 2 carry the intro text under "intro". Empty text shows the placeholder; other text is
     * truncated with a trailing span. Returning false lets the handler's own handleMessage still
     * run.
     */
    Handler handler = new Handler(message -> {
        if (message.what == 2) {
            String result = message.getData().getString("intro");
            if (TextUtils.isEmpty(result)) {
                tv_content.setText("暂无");
            } else {
                TextEllipsizeSpanUtil.INSTANCE.setTextEndTextSpan(tv_content, result, "全文");
            }
        }
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);
        // Stored in the static Constant so onDestroy can pair it with endtime. Opening another
        // instance of this activity overwrites the value.
        Constant.starttime = String.valueOf(System.currentTimeMillis());


        id = getIntent().getStringExtra("asset_id");
        type = getIntent().getStringExtra("asset_type");
        source = getIntent().getStringExtra("source");

        iv_header_back = findViewById(R.id.iv_header_back);
        layout_header_title = findViewById(R.id.layout_header_title);
        ll_tu = findViewById(R.id.ll_tu);
        layout_search = findViewById(R.id.layout_search);
        iv_full_2 = findViewById(R.id.iv_full_2);
        banner = findViewById(R.id.banner);
        layout_header_title.setVisibility(View.INVISIBLE);
        iv_full = findViewById(R.id.iv_full);

        // The model is scoped to this activity, so any code that gets SharedViewModel from this
        // activity posts data2 values that arrive here.
        model = new ViewModelProvider(this).get(SharedViewModel.class);
        model.getData2().observe(this, newData -> {
            Intent mIntent = new Intent();
            mIntent.putExtra("asset_id", newData.getAsset_id());
            mIntent.putExtra("asset_type", newData.getAsset_type());

            Log.i("TTTA", " newData.getTyped():" + newData.getTyped());
            // Chooses the target screen by asset type: "0" video, "2" e-book, "4" journal. Any
            // other value, for example "3", reopens this same activity with the new id.
            switch (newData.getAsset_type()) {
                case "0":
                    mIntent.setClass(ContentDetailActivity.this, VideoActivity.class);
                    break;
                case "2":
                    //电子书
                    mIntent.setClass(ContentDetailActivity.this, BookReadActivity.class);
                    break;
                case "4":
                    //期刊
                    mIntent.setClass(ContentDetailActivity.this, PDFReadActivity.class);
                    break;
                default:
                    mIntent.setClass(ContentDetailActivity.this, ContentDetailActivity.class);
                    break;
            }
            startActivity(mIntent);
            // Finishing means the new screen replaces this one rather than stacking on top of it.
            ContentDetailActivity.this.finish();
        });

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tableLayout = (TabLayout) findViewById(R.id.tabLayout);
        // The two listeners keep tab and page in sync both ways: selecting a tab moves the pager,
        // and swiping the pager moves the tab indicator.
        tableLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        //给viewpage设置监听   给TabLayout设置 Indicator 随着 Viewpage 条目移动  监听改变
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));
        iv_tu = findViewById(R.id.iv_tu);
        fragmentList = new ArrayList<>();

        //点击事件
        iv_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resource_Img = findViewById(R.id.resource_img);
        rv_tag = findViewById(R.id.rv_tag);
        tv_content = findViewById(R.id.tv_content);
        tv_title = findViewById(R.id.tv_title);

        tv_shiqi = findViewById(R.id.tv_shiqi);
        tv_shoucang = findViewById(R.id.tv_shoucang);

        // Without an id there is nothing to load. The return stops getData from running, although
        // the views and listeners above are already set up.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        // Lays the tags out left to right and wraps them onto new rows like text.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // 设置FlexboxLayoutManager中子元素的排列方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 设置FlexboxLayoutManager中子元素的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_tag.setLayoutManager(flexboxLayoutManager);

        // This source skips the request entirely, so detailsData stays null and onDestroy records
        // nothing. The related-image row is hidden because no relation data exists on this path.
        if (source!=null && source.equals("雅昌文化")){
            Glide.with(ContentDetailActivity.this).load(getIntent().getStringExtra("cover")).into(resource_Img);
            tv_title.setText(getIntent().getStringExtra("title"));
            tv_shiqi.setText("作者: " + getIntent().getStringExtra("author_name"));
            tv_shoucang.setText("作者信息: " + getIntent().getStringExtra("author_info"));
            ll_tu.setVisibility(View.GONE);

            // The description goes through the same handler message as the network path, so both
            // paths format the text the same way. The message is queued and handled after onCreate
            // returns.
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("intro", getIntent().getStringExtra("description"));
            message.setData(bundle);
            message.what = 2;
            handler.sendMessage(message);

            // On this path the full-image button always opens the web screen with the fullImg
            // extra.
            iv_full.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ContentDetailActivity.this, WebActicity.class);
                    intent.putExtra("arts_pic_url", getIntent().getStringExtra("fullImg"));
                    startActivity(intent);
                }
            });
        }else {
            getData();
        }
    }

    /**
     * The summary field is treated as a URL. The page is fetched with Jsoup on a new thread,
     * because Android rejects network calls on the main thread.
     */
    private void getIntroText(String url) {
        new Thread(() -> {
            Document doc = null;
            try {
                doc = Jsoup.connect(url).get();
                Elements article = doc.getElementsByTag("body");
                // Joins the text of all body elements. If that is empty, the method returns
                // without a message and tv_content keeps its current text.
                String text = article.text();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // Sent through the handler because views may only be touched on the main thread.
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("intro", text);
                message.setData(bundle);
                message.what = 2;
                handler.sendMessage(message);
            } catch (Exception e) {
                // On any fetch or parse failure the placeholder is shown instead of leaving the
                // field as it was.
                runOnUiThread(() -> tv_content.setText("暂无"));
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Posts assetId and assetType. The callback fills every view on the network path and triggers
     * the later steps: intro fetch, click counting and tab building.
     */
    private void getData() {
        HashMap map = new HashMap<>();
        map.put("assetId", id);
        map.put("assetType", type);
        HttpUtils.getRequestFXY4post("api/data/asset", map, new onJsonBack() {
            @Override
            public void onBack(boolean success, String backData) {
                Log.i("TTTA", "伏羲云内容搜索：" + backData);
                //把返回值解析成对象
                ContentDataBean bean = new Gson().fromJson(backData, ContentDataBean.class);
                // Declared outside the branch so the iv_full_2 click handler keeps the same list
                // of story images.
                List<BannerBean> storyImages = new ArrayList<>();
                if (success) {
                    // Nothing is updated unless the request succeeded and the result code matches
                    // this literal. Otherwise detailsData stays null.
                    if (bean.getResultCode().equals("00000000")) {
                        // One try covers all later steps. An exception, such as one from an empty
                        // categories list, skips everything after it, while the view updates
                        // already made remain.
                        try {
                            // Stored first, so onDestroy still records the visit even if a later
                            // step throws.
                            detailsData = bean.getData();
                            Glide.with(ContentDetailActivity.this).load(bean.getData().getCover()).into(resource_Img);
                            tv_title.setText(bean.getData().getTitle());

                            // When the story HTML is present, the banner replaces the single cover
                            // image.
                            String html = bean.getData().getD3d().getAssetStory();
                            if (!TextUtils.isEmpty(html)) {
                                //以下取出文物历程中的图片放在轮播布局显示
                                resource_Img.setVisibility(View.GONE);
                                layout_search.setVisibility(View.VISIBLE);
                                Document doc = Jsoup.parse(html);
                                Elements media = doc.select("img");
                                // Each img tag becomes one banner page in document order, using
                                // its src attribute. For example, three images give three pages.
                                for (Element element : media) {
                                    BannerBean item = new BannerBean();
                                    item.setType("2");
                                    item.setUrl(element.attr("src"));
                                    storyImages.add(item);
                                }
                                try {
                                    // Styles the indicator: 50 px dots, white when normal and
                                    // black when selected, centered with a 100 px bottom margin.
                                    IndicatorConfig.Margins mMargins = new IndicatorConfig.Margins();
                                    mMargins.bottomMargin = 100;
                                    banner.setIndicatorWidth(50, 50);
                                    banner.setIndicatorNormalColorRes(R.color.white);
                                    banner.setIndicatorSelectedColorRes(R.color.black);
                                    banner.setIndicatorMargins(mMargins);
                                    banner.setIndicator(new CircleIndicator(ContentDetailActivity.this));
                                    banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                                    banner.setAdapter(new BannerAdapter4Shop2(storyImages));
                                    banner.addOnPageChangeListener(new OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                            Log.i("TTTA", "banner第：" + position);
                                            // Stores the current page in the field p. iv_full_2
                                            // uses it to open the image viewer at the image being
                                            // shown.
                                            p = position;
                                        }

                                        @Override
                                        public void onPageSelected(int position) {

                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                                    banner.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Without a story the cover image is shown and the banner area is
                                // hidden.
                                resource_Img.setVisibility(View.VISIBLE);
                                layout_search.setVisibility(View.GONE);
                            }

                            tv_shiqi.setText("文物时期: " + bean.getData().getD3d().getDynasty());
                            tv_shoucang.setText("现存博物馆: " + bean.getData().getD3d().getPublish());
                            url = bean.getData().getD3d().getHttp();

                            // This local variable hides the type field. It holds the first
                            // category's label and is passed to saveClickCount as the category
                            // name.
                            String type = bean.getData().getCategories().get(0).getLabel();
                            StringBuilder tags = new StringBuilder();

                            // Joins the tags with commas and then drops the trailing comma. For
                            // example, ["a","b"] becomes "a,b," and then "a,b"; no tags gives "".
                            for (int i = 0; i < detailsData.getTags().size(); i++) {
                                tags.append(detailsData.getTags().get(i));
                                tags.append(",");
                            }

                            String topic = tags.toString().length() > 0 ? tags.toString().substring(0, tags.toString().length() - 1) : "";

                            // The asset id is sent both as the id and as the assetId argument.
                            saveClickCount(detailsData.getAsset_id(), type, detailsData.getAsset_id(), topic, bean.getData().getTitle());

                            // For typed "0" or "2" this opens WebActicity, using the link as
                            // siwei_url if it is usable and the cover as arts_pic_url if not.
                            // Every other typed opens ShowArtWebActivity with the link or the
                            // cover as arts_pic_url.
                            iv_full.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (bean.getData().getD3d().getTyped().equals("0") || bean.getData().getD3d().getTyped().equals("2")) {
                                        Intent intent = new Intent(ContentDetailActivity.this, WebActicity.class);
                                        if (url != null && !url.equals("") && !url.contains("无")) {
                                            intent.putExtra("siwei_url", url);
                                        } else {
                                            intent.putExtra("arts_pic_url", bean.getData().getCover());
                                        }
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(ContentDetailActivity.this, ShowArtWebActivity.class);
                                        if (url != null && !url.equals("") && !url.contains("无")) {
                                            intent.putExtra("arts_pic_url", url);
                                        } else {
                                            intent.putExtra("arts_pic_url", bean.getData().getCover());
                                        }
                                        startActivity(intent);
                                    }
                                }
                            });
                            //跳转图片为轮播点击的图片
                            iv_full_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (bean.getData().getD3d().getTyped().equals("0") || bean.getData().getD3d().getTyped().equals("2")) {
                                        if (url != null && !url.equals("") && !url.contains("无")) {
                                            Intent intent = new Intent(ContentDetailActivity.this, WebActicity.class);
                                            intent.putExtra("siwei_url", url);
                                            startActivity(intent);
                                        } else {
                                            // The popup works on plain URLs, so the URLs are
                                            // copied out of the banner beans. With no story images
                                            // the list is empty.
                                            ArrayList<String> imgUrls = new ArrayList<>();
                                            for (int i = 0; i < storyImages.size(); i++) {
                                                imgUrls.add(storyImages.get(i).getUrl());
                                            }
                                            showResourcePop(imgUrls, p);
                                        }
                                    } else {
                                        Intent intent = new Intent(ContentDetailActivity.this, ShowArtWebActivity.class);
                                        if (url != null && !url.equals("") && !url.contains("无")) {
                                            intent.putExtra("arts_pic_url", url);
                                        } else {
                                            intent.putExtra("arts_pic_url", bean.getData().getCover());
                                        }
                                        startActivity(intent);
                                    }
                                }

                            });

                            // The related-image row is shown only when relationImg is non-empty.
                            // Its button opens that value in the web screen.
                            String relatedUrls = bean.getData().getD3d().getRelationImg();
                            if (TextUtils.isEmpty(relatedUrls)) {
                                ll_tu.setVisibility(View.GONE);
                            } else {
                                ll_tu.setVisibility(View.VISIBLE);
                            }
                            iv_tu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent1 = new Intent(ContentDetailActivity.this, WebActicity.class);
                                    intent1.putExtra("arts_pic_url", bean.getData().getD3d().getRelationImg());
                                    startActivity(intent1);
                                }
                            });
                            List<String> tageList = bean.getData().getTags();
                            TagsAdapter adapter = new TagsAdapter(ContentDetailActivity.this, tageList);
                            rv_tag.setAdapter(adapter);
                            // The summary holds a URL whose page text becomes the intro.
                            getIntroText(bean.getData().getSummary());

                            //渲染所以fragment
                            initData(bean.getData().getCategories().get(0).getCategoryId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Current banner page. It starts at 0, so the viewer opens on the first image if the banner
     * has not scrolled yet.
     */
    int p = 0;

    /**
     * Shows a full-screen popup with a ViewPager2 that swipes through the given image URLs. It
     * opens at position without animation, on a white background, and the close area dismisses it.
     */
    private void showResourcePop(ArrayList<String> list, int position) {
        View imgpopupWindow = View.inflate(ContentDetailActivity.this, R.layout.layout_look_copyright_img_4page, null);
        RelativeLayout ll_close = imgpopupWindow.findViewById(R.id.ll_close);
        ViewPager2 viewpage_img = imgpopupWindow.findViewById(R.id.viewPager);
        ImgListAdapter adapter = new ImgListAdapter(ContentDetailActivity.this);
        adapter.setContent(list, position);
        viewpage_img.setAdapter(adapter);
        viewpage_img.setCurrentItem(position, false);
        // Focusable, so the popup takes input away from the activity until it is dismissed.
        PopupWindow popupWindow = new PopupWindow(imgpopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View rootView = new LayoutInflater(ContentDetailActivity.this) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                return null;
            }
        }.inflate(R.layout.item_image, null);
        //显示窗口
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Builds five tabs for the category gid. The first two both use type "3" but carry different
     * labels. Each call adds five more fragments to fragmentList, and getData calls it once per
     * successful response.
     */
    private void initData(String gid) {
        fragment1 = new VedioTuiFragment("3", gid, "文物");
        fragment2 = new VedioTuiFragment("3", gid, "字画");
        fragment3 = new VedioTuiFragment("0", gid, "视频");
        fragment4 = new VedioTuiFragment("2", gid, "电子书");
        fragment5 = new VedioTuiFragment("4", gid, "期刊");
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
        adapter = new ViewpagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // ViewPager does not size itself to its content, so each fragment reports its height and
        // the pager is set to that height plus 100 px. For example, 800 becomes 900.
        fragment1.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = height + 100;
                viewPager.setLayoutParams(params);
            }
        });
        fragment2.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = height + 100;
                viewPager.setLayoutParams(params);
            }
        });
        fragment3.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = height + 100;
                viewPager.setLayoutParams(params);
            }
        });
        fragment4.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = height + 100;
                viewPager.setLayoutParams(params);
            }
        });
        fragment5.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = height + 100;
                viewPager.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Records are sent only when the network path stored detailsData. The intent-only source
        // path sends nothing.
        super.onDestroy();
        //记录浏览记录
        if (detailsData != null) {
            // Sends a history record with an empty ip, chapter "0" and last play time "0". The
            // content id is the rights id.
            addHisRecords(id, type, detailsData.getD3d().getTyped(), "", String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getTitle(), "0", "0");
            //埋点统计
            String title = detailsData.getTitle();
            String content_id = String.valueOf(detailsData.getRights_id());

            // Guards against an empty category list by falling back to an empty label.
            String label = detailsData.getCategories().isEmpty() ? "" : detailsData.getCategories().get(0).getLabel();
            Constant.endtime = String.valueOf(System.currentTimeMillis());

            detailsData.getTags().toString();

            StringBuilder tags = new StringBuilder();

            // Builds the same comma-joined topic as getData. For example, ["a","b"] gives "a,b".
            for (int i = 0; i < detailsData.getTags().size(); i++) {
                tags.append(detailsData.getTags().get(i));
                tags.append(",");
            }

            String topic = tags.toString().length() > 0 ? tags.toString().substring(0, tags.toString().length() - 1) : "";

            // Uses the application context because the activity is being destroyed. The reply is
            // only logged.
            OkGoHttpUtils.getBrowsingTimeRecordData(App.Companion.getAppContext(), id, type, Constant.starttime, Constant.endtime, topic, label, content_id, title, new onJsonCallBack() {
                @Override
                public void onCallBack(boolean success, long tag, String backValue) {
                    Log.e("艺术博物馆", "返回浏览记录状态" + backValue);
                }
            });
        }
    }

    /*
      添加历史足迹记录
     */
    private void addHisRecords(String assetId, String assetType, String dataType, String ip, String cpId, String contentImg, String contentName, String chaptId, String lastPlayTime) {
        JsonObject json = new JsonObject();
        json.addProperty("assetId", String.valueOf(assetId));
        json.addProperty("assetType", String.valueOf(assetType));
        json.addProperty("dataType", String.valueOf(dataType));
        json.addProperty("ip", String.valueOf(ip));
        json.addProperty("cpId", String.valueOf(cpId));
        json.addProperty("contentImg", String.valueOf(contentImg));
        json.addProperty("contentName", String.valueOf(contentName));
        json.addProperty("chaptId", String.valueOf(chaptId));
        json.addProperty("lastPlayTime", String.valueOf(lastPlayTime));
        // Sent as UTF-8 JSON through OkHttp's RequestBody.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        // The request runs on the IO scheduler and the result is delivered on the main thread.
        // Success and error are only logged, and the subscription is not kept.
        Api.INSTANCE.getApiService().getaddHisRecordsData("", 0L, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NormalBean resultBean) {
                        Log.e("艺术博物馆", "返回历史记录状态" + new Gson().toJson(resultBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("艺术博物馆", "返回历史记录状态 error" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Passes the click data on to the HTTP helper and only logs the reply.
     */
    private void saveClickCount(String id, String categoryName, String assetId, String firstTags, String title) {
        OkGoHttpUtils.saveClickAssetData(id, categoryName, assetId, firstTags, title, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long tag, String backValue) {
                Log.e("saveClickCount", "onCallBack: " + backValue);
            }
        });
    }
}
