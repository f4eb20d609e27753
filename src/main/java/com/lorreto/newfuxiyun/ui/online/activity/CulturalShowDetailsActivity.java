/*
 * Shows the details of one cultural asset on a focus-driven screen. initViews reads source,
 * assetId and assetType from the intent extras, builds a four-entry menu, asks the server for the
 * collect state and then requests the asset details. The details callback fills the text labels,
 * stores detailsData and passes the asset's story page URL to getIma. getIma fetches that page on
 * a worker thread, collects image URLs into listImage and posts one to handler, which draws it
 * with Glide. imageCurrentPage and imageAllPages are shared between getIma and the previous/next
 * buttons. Menu clicks and adding a collect do nothing until detailsData is set, and onDestroy
 * records a history entry only if it was.
 */
package com.lorreto.newfuxiyun.ui.online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.YaCulturalBean;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.adapter.CulturalDetailsMenuAdapter;
import com.lorreto.newfuxiyun.ui.art.activity.ArticlesRelatedActivity;
import com.lorreto.newfuxiyun.ui.art.activity.BooksRelatedActivity;
import com.lorreto.newfuxiyun.ui.view.WebActivity;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectAllEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectSelectEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.MineBean;
import com.lorreto.newfuxiyun.ui.mine.entity.MineData;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public class CulturalShowDetailsActivity extends BaseLifecycleActivity<HomepageViewModel> {

    @BindView(R.id.level_one_menu)
    TvRecyclerView level_one_menu;
    @BindView(R.id.art_detail_recommend)
    TvRecyclerView art_detail_recommend;
    @BindView(R.id.content_title)
    TextView content_title;
    @BindView(R.id.cultural_date)
    TextView cultural_date;
    @BindView(R.id.existing_museum)
    TextView existing_museum;
    @BindView(R.id.cultural_shape)
    TextView cultural_shape;
    @BindView(R.id.cultural_style)
    TextView cultural_style;
    @BindView(R.id.add_collect)
    TextView add_collect;
    @BindView(R.id.last_image)
    TextView last_image;
    @BindView(R.id.next_image)
    TextView next_image;
    @BindView(R.id.quanjing_url)
    LinearLayout quanjing_url;
    @BindView(R.id.content_url)
    ImageView content_url;
    @BindView(R.id.btn_back)
    Button btn_back;

    private String linkUrl;
    YaCulturalBean mYaCulturalDetailsEntity;
    ContentDetailsBean.DataBean detailsData;
    private AgentWeb agentWeb;
    private String sourceStr, assetId, assetType,contentProper = "11", introd;
    /**
     * Follows the server's collect state: checkCollectStatus, insertCollect and deleteVideoCollect
     * set it, and onViewClicked reads it to choose between adding and cancelling.
     */
    private boolean isCollect = false;
    /**
     * Order matters: onItemClick maps positions 0 to 3 onto these entries (introduction, relation
     * graph, related articles, related books).
     */
    private String[] menuTitle = {"藏品介绍", "关系图谱", "相关文章", "相关书籍"};
    private String conArgsId = "";
    private String source;
    int catalogConId = 0;
    /**
     * Never changed in this class, so every "position" extra sent from the menu is 0.
     */
    int parentPosition = 0;
    /**
     * Count of images found by getIma; it stays 0 when the page gave none, which makes next_image
     * clamp to index 0.
     */
    int imageAllPages = 0;
    /**
     * Index into listImage of the picture now shown; it starts at 0, so getIma first shows the
     * first match.
     */
    int imageCurrentPage = 0;
    CollectSelectEntity hasCollect;
    CollectAllEntity.DataBean collectDetails;
    /**
     * One Bundle reused by every menu click, so keys put there by an earlier click, such as
     * searchTags, are still in the extras of later intents.
     */
    Bundle bundleInfo = new Bundle();
    private Random random=new Random();
    /**
     * Appended to by the worker thread in getIma and read on the UI thread by the previous/next
     * buttons.
     */
    List<String> listImage = new ArrayList<>();

    /**
     * Built with the no-argument Handler constructor while the activity is created, so it uses
     * that thread's Looper and handleMessage runs on the UI thread, where touching content_url is
     * allowed.
     */
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(android.os.Message msg) {
            // what 1000 is the only message used; its "work_pic" string is the image URL to show.
            if (msg.what == 1000){
                Bundle bundle = msg.getData();
                Log.e("文物详情","work_pic："+bundle.getString("work_pic"));
                // Loads at the source's own size with every cache level on disk, then fitCenter
                // scales it to fit inside content_url.
                Glide.with(App.getAppContext())
                        .load(bundle.getString("work_pic"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .fitCenter()
                        .into(content_url);
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_cultural_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 设置达到数据标记状态
        loadManager.showSuccess();
        // 初始化的时候获取焦点
        add_collect.requestFocus();

        // 添加焦点切换事件
        setListener();

        // 初始化bundle
        Bundle bundle = getIntent().getExtras();
        // getExtras must not be null here, or these reads throw; a missing key just leaves the
        // field null.
        sourceStr = bundle.getString("source");
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");

        // 初始化默认展示数据
        setInitData();

        // 获取详情数据
        getContentDetails();
    }

    /**
     * The page is fetched off the UI thread because Jsoup's get() blocks on the network, and
     * Android rejects network calls on the main thread.
     */
    private void getIma(String culturalImageUrl, String cover){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Document document = null;
                try {
                    // jsoup建立url到doc的链接
                    document = Jsoup.connect(culturalImageUrl)
                            .userAgent("Mozilla/5.0 (Windows NT 6.1; rv:30.0) Gecko/20100101 Firefox/30.0")
                            .get();
                } catch (IOException e) {
                    // After an IOException document stays null, so the page counts as empty and
                    // the cover is shown instead.
                    e.printStackTrace();
                }
                // 取到doc中的xml字符串，加载失败时按无图片处理
                String xmlSource = document == null ? "" : document.toString();
                // Turns entities such as &amp; back into plain characters, so URLs written inside
                // attributes match the pattern below as literal text.
                xmlSource = Parser.unescapeEntities(xmlSource, true);
                // 定义好Matcher的正则表达式，匹配图片地址
                String reg = "http://[^\\s<>\"']+?\\.(gif|jpeg|png|jpg|bmp)";
                Pattern pattern = Pattern.compile(reg);
                Matcher m = pattern.matcher(xmlSource);
                // Matches are added in page order, duplicates included, after anything already in
                // listImage.
                while (m.find()) {
                    // 通过定义的正则表达式对xml字符串进行匹配，将符合正则的结果加入列表
                    listImage.add(m.group());
                }
                Log.e("文物详情","图片："+new Gson().toJson(listImage));
                Message msg = handler.obtainMessage();
                Bundle bundle = new Bundle();
                // When there are no matches the cover is posted and imageAllPages stays 0.
                // Otherwise the count is recorded and the picture at imageCurrentPage is posted.
                if (listImage.isEmpty()){
                    bundle.putString("work_pic", cover);
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }else {
                    imageAllPages = listImage.size();
                    bundle.putString("work_pic", listImage.get(imageCurrentPage));
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    // 默认加载的数据
    private void setInitData() {
        // 获取收藏状态
        checkCollectStatus(assetId);

        // 初始化菜单
        List<MineData> list = new ArrayList<>();
        MineBean bean = new MineBean();
        for (String s : menuTitle) {
            MineData data = new MineData();
            data.setContent(s);
            list.add(data);
        }
        bean.setData(list);
        level_one_menu.setSpacingWithMargins(0, 30);
        CulturalDetailsMenuAdapter detailsMenuAdapter = new CulturalDetailsMenuAdapter(this);
        detailsMenuAdapter.setDatas(list);
        level_one_menu.setAdapter(detailsMenuAdapter);
    }

    private void setListener() {
        // Selection moves the focus border to the item's menu_title_rl, and a click opens the
        // screen chosen by position.
        level_one_menu.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                View view = itemView.findViewById(R.id.menu_title_rl);
                onMoveFocusBorder(view, 1.0f, 5f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // Clicks are ignored until getContentDetails has stored detailsData.
                if (detailsData == null) return;
                Intent intent = new Intent();
                switch (position) {
                    case 0: {
                        bundleInfo.putString("culturalStory", detailsData.getSummary());
                        intent.putExtras(bundleInfo);
                        intent.setClass(CulturalShowDetailsActivity.this, CulturalStoryActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 1: {
                        // An empty relation image shows a toast. Otherwise WebActivity receives
                        // only the siwei_url extra, not bundleInfo.
                        if (detailsData.getD3d().getRelationImg().isEmpty()) {
                            ToastUtils.showToast("暂无关系图谱");
                        } else {
                            bundleInfo.putInt("position", parentPosition);
                            Intent webIntent = new Intent(CulturalShowDetailsActivity.this, WebActivity.class);
                            webIntent.putExtra("siwei_url", detailsData.getD3d().getRelationImg());
                            startActivity(webIntent);
                        }
                    }
                    break;
                    case 2: {
                        // Tags are joined with commas, for example tags "bronze" and "vessel"
                        // become "bronze,vessel". ArticlesRelatedActivity and BooksRelatedActivity
                        // receive the result as searchTags.
                        String searchTags = StringUtils.join(detailsData.getTags(), ",");
                        bundleInfo.putInt("position", parentPosition);
                        bundleInfo.putString("searchTags", searchTags);
                        intent.putExtras(bundleInfo);
                        intent.setClass(CulturalShowDetailsActivity.this, ArticlesRelatedActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 3: {
                        bundleInfo.putInt("position", parentPosition);
                        String searchForTags = StringUtils.join(detailsData.getTags(), ",");
                        bundleInfo.putInt("position", parentPosition);
                        bundleInfo.putString("searchTags", searchForTags);
                        intent.putExtras(bundleInfo);
                        intent.setClass(CulturalShowDetailsActivity.this, BooksRelatedActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
            }
        });
    }

    private void getContentDetails() {
        // The response is parsed with Gson, and a result code of "00000000" is the only one
        // treated as success.
        OkGoHttpUtils.getContentDetailsData(
                this, "http://api.culture-app.example:51317/api/data/asset", assetId, assetType,
                new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean Success, long time, String Json) {
                        Log.e("getContentDetails", "onCallBack: " + Json);
                        ContentDetailsBean contentDetailsBean = new Gson().fromJson(Json, ContentDetailsBean.class);
                        if ("00000000".equals(contentDetailsBean.getResultCode())) {
                            // Setting detailsData here is what enables the menu, the collect
                            // button and the history record in onDestroy.
                            detailsData = contentDetailsBean.getData();
                            content_title.setText(detailsData.getTitle());
                            existing_museum.setText("现存博物馆：" + detailsData.getD3d().getPublish());
                            cultural_date.setText("文物时期：" + detailsData.getD3d().getDynasty());
                            cultural_shape.setText("形制：" + detailsData.getD3d().getShaped());
                            cultural_style.setText("类别：" + detailsData.getD3d().getClassify());

                            // The story page URL is scanned for images, and the cover is the
                            // fallback when none are found.
                            getIma(detailsData.getD3d().getStoryHttp(),detailsData.getCover());

                        } else {
                            ToastUtils.showToast("暂无详情");
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    /**
     * One handler for the four views that CulturalShowDetailsActivity_ViewBinding wires with click
     * listeners.
     */
    @OnClick({R.id.btn_back, R.id.add_collect, R.id.last_image, R.id.next_image})
    public void onViewClicked(View view) {
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.add_collect: {
                List<String> idLists = new ArrayList<>();
                // The id is sent wrapped in double quotes, e.g. assetId 123 becomes "\"123\"".
                idLists.add("\"" + assetId + "\"");
                if (!isCollect) {
                    // Without details there is nothing to send, so the break leaves the switch
                    // without a request.
                    if (detailsData == null) break;
                    insertCollect(
                            "1",
                            detailsData.getAsset_id(),          // 关联的内容id
                            String.valueOf(detailsData.getRights_id()), // 服务提供商id
                            detailsData.getCover(),             // 收藏内容的海报信息
                            detailsData.getD3d().getTyped(),    // 资源二级类型
                            detailsData.getAsset_type(),        // 资源类型
                            detailsData.getTitle()              // 收藏内容名称
                    );
                } else {
                    deleteVideoCollect("1", idLists);
                }
            }
            break;
            // Going back from index 0 gives -1, which is clamped to 0 with a toast, and nothing is
            // redrawn.
            case R.id.last_image:
                imageCurrentPage--;
                Log.e("文物详情","imageCurrentPage："+imageCurrentPage+",imageAllPages = "+imageAllPages);
                if (imageCurrentPage<0){
                    imageCurrentPage = 0;
                    ToastUtils.showToast("已经是第一张");
                }else {
                    bundle.putString("work_pic", listImage.get(imageCurrentPage));
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }
                break;
            case R.id.next_image:
                imageCurrentPage++;
                // Past the end the index is clamped to the last image. For example, with 3 images,
                // pressing next at index 2 gives 3 > 2, so a toast shows and the index returns to
                // 2. With no images max(-1, 0) keeps it at 0.
                if (imageCurrentPage>imageAllPages-1){
                    ToastUtils.showToast("已经是最后一张");
                    imageCurrentPage = Math.max(imageAllPages-1, 0);
                }else {
                    bundle.putString("work_pic", listImage.get(imageCurrentPage));
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
            }
            break;
            case R.id.btn_back: {
                onBackPressed();
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 添加历史记录
        if (detailsData != null)
            addHistoryRecode(assetId, assetType, detailsData.getD3d().getTyped(), "", String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getTitle(), "0", "0");
        if (agentWeb != null) agentWeb.destroy();
    }

    // 收藏内容
    private void insertCollect(
            String collType, String assetId, String cpId,
            String contentImg, String dataType, String assetType, String contentName
    ) {
        // Counts as collected only when resultCode is "00000000" and resultMsg is "SUCCESS". A
        // transport failure shows a toast and leaves isCollect unchanged.
        OkGoHttpUtils.getInsertCollect(collType, assetId, cpId, contentImg, dataType, assetType, contentName, (Success, time, Json) -> {
            Log.e("CollectEntity", "添加收藏 = " + Json);
            if (Success) {
                CollectBean collectBean = new Gson().fromJson(Json, CollectBean.class);
                isCollect = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS");
                if (isCollect) {
                    ToastUtils.showToast("收藏成功");
                    add_collect.setText("已收藏");
                    isCollect = true;
                } else {
                    ToastUtils.showToast("收藏失败");
                    add_collect.setText("收藏");
                    isCollect = false;
                }
            } else {
                ToastUtils.showToast("网络异常");
            }
        });
    }

    // 取消收藏
    private void deleteVideoCollect(String collType, List<String> ids) {
        // The label and isCollect change only on a successful cancel. Failed or unparsable
        // responses leave them as they were, and parse errors are only printed.
        OkGoHttpUtils.getCancelCollect(collType, ids, (Success, time, Json) -> {
            if (Success) {
                try {
                    JSONObject jsonObject = new JSONObject(Json);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        add_collect.setText("收藏");
                        isCollect = false;
                        ToastUtils.showToast("取消收藏");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds the result of the last cancel request and is read only in deleteVideoCollect's
     * callback.
     */
    boolean isCanceled = false;

    // 查询收藏状态
    private void checkCollectStatus(String assetId) {
        // Collected only if the request succeeds and data reads "已收藏". A missing key throws
        // JSONException, which is caught, so the label keeps its current text.
        OkGoHttpUtils.getCollectStatus(assetId, (Success, time, Json) -> {
            if (Success) {
                try {
                    JSONObject jsonObject = new JSONObject(Json);
                    isCollect = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏");
                    if (isCollect) {
                        add_collect.setText("已收藏");
                        isCollect = true;
                    } else {
                        add_collect.setText("收藏");
                        isCollect = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 添加历史记录
    private void addHistoryRecode(
            String assetId, String assetType, String dataType, String ip,
            String cpId, String contentImg, String contentName,
            String chaptId, String lastPlayTime)
    {
        // The response is only logged, so a failed history write is not reported to the user.
        OkGoHttpUtils.getAddHistory(this, assetId, assetType, dataType, ip, cpId,
                contentImg, contentName, chaptId, lastPlayTime, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean Success, long time, String Json) {
                        Log.e("添加历史记录", "onCallBack: " + Json);
                    }
                });
    }

}
