/*
 * Shows one topic's column list and, for the selected column, a grid of either video results from
 * the column service or artwork entries from a second artwork feed. initViews reads the launch
 * extras and wires the views; getColumnData then builds the column menu and calls SearchContent
 * for the current column. The fields navName, navId and cloumnDataType are shared state: the menu,
 * the type tabs and the "more" button change them and then call SearchContent again. The adapter
 * left on column_3d_result decides which list a content click reads from. A scroll listener moves
 * the tab strip between two containers and fades the top menu in or out.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ColumnBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.TopicIdBean;
import com.lorreto.newfuxiyun.bean.YaCulturalBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.ui.redculture.adapter.ColumnContentAdapter;
import com.lorreto.newfuxiyun.ui.adapter.YaColumnContentAdapter;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.book.adapter.LibraryMenuListAdapter;
import com.lorreto.newfuxiyun.ui.search.SearchActivity;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so one onClick switch handles the back, search and type-tab
 * buttons registered in initViews.
 */
public class YaChangColumnListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag, used only when the artwork response is logged.
     */
    private static final String TAG = "雅昌分类页面";
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.btn_column_search)
    Button btn_column_search;
    @BindView(R.id.column_menu)
    TvRecyclerView2 column_menu;//分类栏
    @BindView(R.id.tv_column_all)
    TextView tv_column_all;
    @BindView(R.id.tv_column_video)
    TextView tv_column_video;
    @BindView(R.id.tv_column_book)
    TextView tv_column_book;
    @BindView(R.id.tv_column_pdf)
    TextView tv_column_pdf;
    @BindView(R.id.tv_column_d3d)
    TextView tv_column_d3d;
    @BindView(R.id.tv_column_art)
    TextView tv_column_art;
    /**
     * These views are looked up by hand in init(), not bound by annotation, so they stay null
     * until init() has run.
     */
    private LinearLayout column_top_menu_ll;
    private TextView show_menu;
    private LinearLayout show_menu_ll;
    private FrameLayout layout_column_top_menu;
    private RelativeLayout top_box;
    private LinearLayout sliding_box;
    @BindView(R.id.all_cloumn)
    RelativeLayout all_cloumn;
    /**
     * Display name of the selected column, spaces kept; it is passed to changeSelectClassic to
     * highlight the menu entry.
     */
    private String column_text = "";
    ColumnContentAdapter columnContentAdapter;
    /**
     * Parsed from the "columnList" extra; only getMenuList reads it, while the shown start-up path
     * builds the menu from getColumnData instead.
     */
    List<ColumnBean.DataBeanX> childrenBeans;//所有内容大分类
    @BindView(R.id.column_3d_result)
    TvRecyclerView2 column_3d_result;
    /**
     * Video results of the last search; the item click reads it by position whenever the grid
     * holds a ColumnContentAdapter.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;//分类内容
    /**
     * Artwork results of the last artwork request; cleared before each new one so the old grid
     * empties while it loads.
     */
    private List<YaCulturalBean.DataBean> yaPageDataList;//雅昌分类内容
    /**
     * Filled by getColumnData with every column id joined by ";", for example ids "12" and "15"
     * give "12;15;".
     */
    String cateId;
    /**
     * Position of the selected column; set from the "currentIndex" extra, then by getColumnData on
     * a name match and by menu clicks.
     */
    private int menuCurrentIndex;
    ContentDetailsBean.DataBean detailsData;
    RedGeneMenuContent contentBean;
    /**
     * Whole artwork response; the artwork item click reads its data list by position, so it has to
     * match what the grid shows.
     */
    YaCulturalBean yaCulturalBean;
    List<RedData> columnTitleList;
    /**
     * 视频结果集合
     */
    private List<RedData> videoResultList = new ArrayList<>();
    /**
     * 图书结果集合
     */
    private List<RedData> bookResultList = new ArrayList<>();
    /**
     * pdf结果集合
     */
    private List<RedData> pdfResultList = new ArrayList<>();
    /**
     * 3D结果集合
     */
    private List<RedData> column3DResultList = new ArrayList<>();

    @BindView(R.id.column_more_art)
    LinearLayout column_more_art;
    @BindView(R.id.fenlei_linear)
    LinearLayout fenlei_linear;
    @BindView(R.id.type_linear)
    LinearLayout type_linear;
    @BindView(R.id.column_text_tips)
    RelativeLayout column_text_tips;
    @BindView(R.id.ll_art)
    LinearLayout ll_art;
    @BindView(R.id.column_select_bottom_icon)
    View column_select_bottom_icon;
    /**
     * Resource type filter checked by SearchContent; the start value "0;1;2;3" passes both the
     * video and the artwork branch, while single values like "2" pass neither.
     */
    private String cloumnDataType = "0;1;2;3";//资源类型
    /**
     * Page size and page number sent with every video search; neither changes in this class, so
     * only the first 100 results load.
     */
    private int pageRows = 100;
    private int pageIndex = 1;
    private String topicId;
    private String navId;
    private String navName;
    LibraryMenuListAdapter columnMenuListAdapter;
    /**
     * Records which type tab was chosen last; it is written on every tab click but not read here.
     */
    private String tvColumnAll = "全部类型";
    /**
     * Builder behind cateId; as a field it keeps what earlier getColumnData calls appended.
     */
    private StringBuilder mMessage = new StringBuilder();
    /**
     * Horizontal strip of type tabs, moved between sliding_box and top_box by the scroll listener.
     */
    private HorizontalScrollView A;
    private List<RedGeneMenuContent.DataBean.PageDataListBean> allResultList;

    @BindView(R.id.rl_art)
    RelativeLayout rl_art;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.art_text)
    TextView art_text;

    @Override
    public int getLayoutId() {
        // Layout the base activity inflates; the annotated fields above are bound against it.
        return R.layout.activity_column_list_yachang;
    }

    /**
     * Empty hook called from initViews.
     */
    public void listener() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        /**获取首页专栏点击参数**/
        Bundle mBundle = getIntent().getExtras();
        // All start-up state comes from the launching intent: the column index, topic id, column
        // id and name, and a JSON column list.
        menuCurrentIndex = mBundle.getInt("currentIndex");
        topicId = mBundle.getString("topicId");
        navId = mBundle.getString("navId");
        navName = mBundle.getString("navName");
        // JSON text of the topic's columns, parsed just below into ColumnBean.
        String string = mBundle.getString("columnList");
        /**将返回的json数据进行封装**/
        ColumnBean columnBean = new Gson().fromJson(string, ColumnBean.class);
        /**获取所有内容大分类**/
        childrenBeans = columnBean.getData();
        btn_back.setOnClickListener(this);
        btn_column_search.setOnClickListener(this);
        tv_column_all.setOnClickListener(this);
        tv_column_video.setOnClickListener(this);
        tv_column_book.setOnClickListener(this);
        tv_column_pdf.setOnClickListener(this);
        tv_column_d3d.setOnClickListener(this);
        tv_column_art.setOnClickListener(this);

        column_more_art.setOnClickListener(this);

        // Hides the container that shows all columns; only the menu and the results are shown at
        // start.
        all_cloumn.setVisibility(View.GONE);
        tv_column_all.requestFocus();
        // Queues message 1, which the handler runs later on the main thread to focus and select
        // the "all" tab.
        handler.sendEmptyMessage(1);
        // init() must come before setListener, whose scroll callback uses sliding_box, top_box and
        // layout_column_top_menu.
        init();
        listener();
        setListener();
        // Runs last, so its callback can build the menu and fill the grid with every listener
        // already in place.
        getColumnData();
    }

    /**
     * 获取栏目分类数据
     */
    private void getColumnData() {
        // Requests the topic's columns by topicId; the callback runs later and does nothing unless
        // the request succeeds.
        OkGoHttpUtils.getZhuanData(YaChangColumnListActivity.this, "http://api.columnservice.example:51317/api/data/topic", topicId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long time, String data) {
                if (success) {
                    TopicIdBean menuContent = new Gson().fromJson(data, TopicIdBean.class);
                    // Goes on only when the result code matches "00000000"; any other code leaves
                    // the menu and grid empty without a message.
                    if (menuContent.getResultCode().equals("00000000")) {
                        /**集合清空**/
                        columnTitleList = new ArrayList<>();
                        /**循环获取栏目分类数据**/
                        for (int i = 0; i < menuContent.getData().getData().size(); i++) {
                            RedData redData = new RedData();
                            // Keeps only entries whose nav_type is "0"; others are skipped and
                            // never reach the menu.
                            if (menuContent.getData().getData().get(i).getNav_type().equals("0")) {
                                redData.setNav_id(menuContent.getData().getData().get(i).getNav_id());
                                redData.setNav_name(menuContent.getData().getData().get(i).getNav_name());
                                // When the server name equals the launch name, menuCurrentIndex
                                // takes the loop index i counted over the full server list,
                                // including skipped entries.
                                if (menuContent.getData().getData().get(i).getNav_name().equals(navName)) {
                                    menuCurrentIndex = i;
                                }
                                /**将获取出来的分类数据添加到集合中**/
                                columnTitleList.add(redData);
                            }
                        }
                        // Each pass assigns the builder's whole text to cateId, so after the loop
                        // it holds every id with a trailing ";".
                        for (int i = 0; i < columnTitleList.size(); i++) {//拼接所有栏目分类ID
                            cateId = mMessage.append(columnTitleList.get(i).getNav_id().concat(";")).toString();
                        }
                        columnMenuListAdapter = new LibraryMenuListAdapter(App.getAppContext());
                        columnMenuListAdapter.setDatas(columnTitleList);
                        column_menu.setAdapter(columnMenuListAdapter);
                        /**选中当前专栏分类**/
                        columnMenuListAdapter.changeSelectClassic(navName);
                        // Strips spaces so later checks against "视频" (video) match, for example "视
                        // 频" becomes "视频".
                        navName = navName.replace(" ", "");
                        // Loads the launch column's content by navId; cloumnDataType is still
                        // "0;1;2;3" here, so whichever branch navName selects is allowed.
                        SearchContent(pageRows, pageIndex, navId);
                    }
                }
            }
        });
    }

    /**
     * 获取专栏分类数据
     */
    private void getMenuList() {
        /**集合清空**/
        columnTitleList = new ArrayList<>();
        /**循环获取栏目分类数据**/
        for (int i = 0; i < childrenBeans.size(); i++) {
            RedData redData = new RedData();
            if (childrenBeans.get(i).getNav_type().equals("0")) {
                redData.setNav_id(childrenBeans.get(i).getNav_id());
                redData.setNav_name(childrenBeans.get(i).getNav_name());
                redData.setNav_type(childrenBeans.get(i).getNav_type());
                /**将获取出来的分类数据添加到集合中**/
                columnTitleList.add(redData);
            }
        }
        // Picks the name at menuCurrentIndex inside the filtered list, so that index has to be
        // below columnTitleList.size().
        column_text = columnTitleList.get(menuCurrentIndex).getNav_name();
        columnMenuListAdapter = new LibraryMenuListAdapter(App.getAppContext());
        columnMenuListAdapter.setDatas(columnTitleList);
        column_menu.setAdapter(columnMenuListAdapter);
        columnMenuListAdapter.changeSelectClassic(navName);
        // The video column gets type "0" and every other column type "3", the two values
        // SearchContent accepts for its branches.
        navName = columnTitleList.get(menuCurrentIndex).getNav_name().replace(" ", "");
        if (navName.equals("视频")) {
            cloumnDataType = "0";
        } else {
            cloumnDataType = "3";
        }
        SearchContent(pageRows, pageIndex, navId);
    }

    /**
     * 分类内容数据
     */
    private void SearchContent(int pageRows, int pageIndex, String cateId) {
        // Leaves 250 px above the results for the floating tab strip; the scroll listener changes
        // this later.
        ll_art.setPadding(0, 250, 0, 0);
        // Column name picks the source: the "视频" column searches the column service, any other
        // name asks the artwork feed.
        if (navName.equals("视频")) {
            // Inside the video branch only type "0" or the start value fetches; other tabs fall to
            // the else below and show the empty tip.
            if (cloumnDataType.equals("0") || cloumnDataType.equals("0;1;2;3")) {
                art_text.setText("视频");

                // Clears the old results and refreshes whatever adapter is attached, so stale
                // cells vanish while the new request runs.
                if (pageDataList != null && pageDataList.size() > 0) {
                    pageDataList.clear();
                    if (column_3d_result.getAdapter() != null) {
                        column_3d_result.getAdapter().notifyDataSetChanged();
                    }
                }

                // Video search by category id, page size and page number, with "0" as the resource
                // type.
                OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.columnservice.example:51317/api/search/v1", pageRows, pageIndex, cateId, "0", new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean success, long time, String data) {
                        if (success) {
                            contentBean = new Gson().fromJson(data, RedGeneMenuContent.class);
                            if (contentBean.getResultCode().equals("00000000")) {
                                pageDataList = contentBean.getData().getPageDataList();
                                // An empty or missing result list shows the empty tip and hides
                                // the results block.
                                if (pageDataList == null || pageDataList.size() <= 0) {
                                    column_text_tips.setVisibility(View.VISIBLE);
                                    ll_art.setVisibility(View.GONE);
                                } else {
                                    loadManager.showSuccess();
                                    column_text_tips.setVisibility(View.GONE);
                                    ll_art.setVisibility(View.VISIBLE);
                                    // A new layout manager and adapter on every response, so the
                                    // grid never holds rows of an earlier search.
                                    MetroGridLayoutManager layoutManager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                                    column_3d_result.setLayoutManager(layoutManager);
                                    ColumnContentAdapter columnContentAdapter = new ColumnContentAdapter(App.getAppContext());
                                    columnContentAdapter.setDatas(pageDataList);
                                    column_3d_result.setAdapter(columnContentAdapter);
                                    columnContentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast("暂无数据");
                            }
                        }
                    }
                });
            } else {
                // The video column with a non-video type tab shows only the empty tip and sends no
                // request.
                column_text_tips.setVisibility(View.VISIBLE);
                ll_art.setVisibility(View.GONE);
            }
        } else {
            // Non-video columns fetch only on type "3" or the start value.
            if (cloumnDataType.equals("3") || cloumnDataType.equals("0;1;2;3")) {
                art_text.setText("文物字画");
                if (yaPageDataList != null && yaPageDataList.size() > 0) {
                    yaPageDataList.clear();
                    if (column_3d_result.getAdapter() != null) {
                        column_3d_result.getAdapter().notifyDataSetChanged();
                    }
                }
                // Copies the column name at request time; the callback below ignores the reply if
                // navName changed meanwhile, so a slow reply for an earlier column cannot replace
                // the current grid.
                final String requestName = navName;
                // The artwork feed is asked by column name with spaces removed, not by navId.
                OkGoHttpUtils.getYaChangContentData("https://tulu.artron.net/wap/share/jyartData?name=" + navName.replace(" ", ""), new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean success, long time, String data) {
                        // Failed requests and replies for a column no longer selected are dropped
                        // without any message.
                        if (success && requestName.equals(navName)) {
                            yaCulturalBean = new Gson().fromJson(data, YaCulturalBean.class);
                            if (yaCulturalBean.getMsg().equals("successful")) {
                                yaPageDataList = yaCulturalBean.getData();
                                // Reads yaPageDataList without a null check; an empty list shows
                                // the empty tip.
                                if (yaPageDataList.size() <= 0) {
                                    column_text_tips.setVisibility(View.VISIBLE);
                                    ll_art.setVisibility(View.GONE);
                                } else {
                                    loadManager.showSuccess();
                                    column_text_tips.setVisibility(View.GONE);
                                    ll_art.setVisibility(View.VISIBLE);
                                    Log.e(TAG, "YaChang: " + new Gson().toJson(yaCulturalBean.getData()));
                                    MetroGridLayoutManager layoutManager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                                    column_3d_result.setLayoutManager(layoutManager);
                                    // Putting a YaColumnContentAdapter on the grid is what makes
                                    // the content click read yaCulturalBean instead of
                                    // pageDataList.
                                    YaColumnContentAdapter columnContentAdapter = new YaColumnContentAdapter(App.getAppContext(), yaPageDataList, false);
                                    columnContentAdapter.setDatas(yaPageDataList);
                                    column_3d_result.setAdapter(columnContentAdapter);
                                    columnContentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast("暂无分类数据");
                            }
                        }
                    }
                });
            } else {
                // A non-video column on a type other than "3" shows only the empty tip.
                column_text_tips.setVisibility(View.VISIBLE);
                ll_art.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 分类栏点击事件处理
     */
    private void setListener() {
        // The column menu reacts only to clicks; focus moving over items loads nothing.
        column_menu.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, final int position) {
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, final int position) {
                // Updates every shared field before the reload, because SearchContent reads
                // navName and cloumnDataType, and the item click later reads the lists.
                menuCurrentIndex = position;
                navName = columnTitleList.get(position).getNav_name().replace(" ", "");
                navId = columnTitleList.get(position).getNav_id();
                column_text = columnTitleList.get(position).getNav_name();
                columnMenuListAdapter.changeSelectClassic(column_text);

                // videoResultList is cleared here but not filled or read elsewhere in this class.
                if (videoResultList != null && videoResultList.size() > 0) {
                    videoResultList.clear();
                }
                // Same rule as getMenuList: the video column gets type "0", others "3", so a menu
                // click always leaves a type that fetches.
                if (navName.equals("视频")) {
                    cloumnDataType = "0";
                } else {
                    cloumnDataType = "3";
                }

                SearchContent(pageRows, pageIndex, navId);
            }
        });

        column_3d_result.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
            }

            /**内容item点击事件**/
            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // The adapter type shows which source filled the grid, and so which list the
                // clicked position belongs to.
                if (column_3d_result.getAdapter() instanceof ColumnContentAdapter) {
                    intentDetails(pageDataList.get(position).getAsset_id(), pageDataList.get(position).getAsset_type());
                } else {
                    // Artwork items open their detail screen straight from the cached response
                    // fields, with source "雅昌文化", and need no further request.
                    Intent intent = new Intent(YaChangColumnListActivity.this, ArtShowDetailsActivity.class);
                    intent.putExtra("source", "雅昌文化");
                    intent.putExtra("work_name", yaCulturalBean.getData().get(position).getWork_name());
                    intent.putExtra("work_pic", yaCulturalBean.getData().get(position).getWork_pic());
                    intent.putExtra("workDescription", yaCulturalBean.getData().get(position).getDescription());
                    intent.putExtra("size", yaCulturalBean.getData().get(position).getSize());
                    intent.putExtra("quality", yaCulturalBean.getData().get(position).getQuality());
                    intent.putExtra("years", yaCulturalBean.getData().get(position).getYears());
                    intent.putExtra("author_name", yaCulturalBean.getData().get(position).getAuthor_name());
                    intent.putExtra("type_name", yaCulturalBean.getData().get(position).getType_name());
                    intent.putExtra("big_pic", yaCulturalBean.getData().get(position).getBig_pic());
                    startActivity(intent);
                }
            }
        });
        /**内容RecyclerView滑动监听**/
        column_3d_result.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast assumes the grid keeps the MetroGridLayoutManager that SearchContent
                // installs.
                MetroGridLayoutManager gridLayoutManager = (MetroGridLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked only when scrolling stops: with a first visible position under 4,
                    // near the top, the strip goes back into the sliding area with the 250 px gap
                    // and the top menu fades in; deeper down it pins to top_box, the gap goes and
                    // the menu fades out.
                    if (gridLayoutManager.getFirstVisiblePosition() < 4) {
                        // A view can have only one parent, and addView on a view that still has
                        // one throws, so it is detached first.
                        removeOneself(A);
                        sliding_box.addView(A);
                        ll_art.setPadding(0, 250, 0, 0);
                        if (layout_column_top_menu.getVisibility() == View.GONE) {
                            showAnimaition();
                        }
                    } else {
                        removeOneself(A);
                        top_box.addView(A);
                        ll_art.setPadding(0, 0, 0, 0);
                        if (layout_column_top_menu.getVisibility() == View.VISIBLE) {
                            hideAnimaition();
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll clears the grid's own padding.
                column_3d_result.setPadding(0, 0, 0, 0);
            }
        });
    }

    /**
     * 根据资源类型，判断跳入相应详情
     */
    private void intentDetails(String assetId, String assetType) {
        // Asset type picks the detail screen: "0" video, "2" book, "4" PDF, "3" needs a details
        // request first; any other value shows a toast.
        switch (assetType) {
            case "0"://视频
                Bundle mBundle = new Bundle();
                mBundle.putString("assetId", assetId);
                mBundle.putString("assetType", assetType);
                Intent videoIntents = new Intent(YaChangColumnListActivity.this, VideoDetailsActivity.class);
                videoIntents.putExtras(mBundle);
                startActivity(videoIntents);
                break;
            case "2"://图书
                Bundle bundle = new Bundle();
                Intent intentBook = new Intent(YaChangColumnListActivity.this, BookReadActivity.class);
                bundle.putString("assetId", assetId);
                bundle.putString("assetType", assetType);
                intentBook.putExtras(bundle);
                startActivity(intentBook);
                break;
            case "4"://pdf文件
                Bundle mbundle = new Bundle();
                Intent intents = new Intent(YaChangColumnListActivity.this, PDFReadActivity.class);
                mbundle.putString("assetId", assetId);
                mbundle.putString("assetType", assetType);
                intents.putExtras(mbundle);
                startActivity(intents);
                break;
            // 3D assets are not opened directly; getContentDetails decides the screen from the
            // returned data.
            case "3"://3d文件
                getContentDetails(assetId, assetType);
                break;
            default:
                ToastUtils.showToast("未知内容！");
                break;
        }
    }

    /**
     * Created while the activity is built, so it uses that thread's looper; messages 0 to 5 select
     * exactly one type tab and move focus to it, 1004 and 1005 switch between the full top menu
     * and its compact label.
     */
    Handler handler = new Handler(message -> {
        switch (message.what) {
            case 0:
                tv_column_video.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(true);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(false);
                break;
            case 1:
                tv_column_all.requestFocus();
                tv_column_all.setSelected(true);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(false);
                break;
            case 2:
                tv_column_book.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(true);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(false);
                break;
            // Message numbers do not follow the type codes: 3 selects the 3D tab and 4 the PDF
            // tab, while onClick sets types "5" and "4" for those.
            case 3:
                tv_column_d3d.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(true);
                tv_column_art.setSelected(false);
                break;
            case 4:
                tv_column_pdf.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(true);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(false);
                break;
            case 5:
                tv_column_art.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(true);
                break;
            // Sent when the hide fade ends: the full menu goes and the compact label shows
            // instead.
            case 1004:
                layout_column_top_menu.setVisibility(View.GONE);
                show_menu.setVisibility(View.VISIBLE);
                break;
            // Sent when the show fade ends; the menu comes back with a transparent background,
            // unlike the colored one set when the label is clicked in init().
            case 1005:
                layout_column_top_menu.setVisibility(View.VISIBLE);
                show_menu.setVisibility(View.GONE);
                column_top_menu_ll.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_column_search:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                startActivity(searchIntent);
                break;
            // The "all" tab does not restore "0;1;2;3"; it picks "0" or "3" from the current
            // column, so it always matches the branch SearchContent takes.
            case R.id.tv_column_all:
                tvColumnAll = "全部类型";
                if (navName.equals("视频")) {
                    cloumnDataType = "0";
                } else {
                    cloumnDataType = "3";
                }
                handler.sendEmptyMessage(1);
                SearchContent(pageRows, pageIndex, navId);
                break;
            // The "more" IDs listed with the tabs are not registered in this class; only the
            // tv_column_* views and column_more_art get this listener.
            case R.id.tv_column_video:
            case R.id.column_more_video:
                tvColumnAll = "0";
                cloumnDataType = "0";
                handler.sendEmptyMessage(0);
                SearchContent(pageRows, pageIndex, navId);
                break;
            case R.id.tv_column_book:
            case R.id.column_more_book:
                tvColumnAll = "2";
                cloumnDataType = "2";
                handler.sendEmptyMessage(2);
                SearchContent(pageRows, pageIndex, navId);
                break;
            case R.id.tv_column_pdf:
            case R.id.column_more_pdf:
                tvColumnAll = "4";
                cloumnDataType = "4";
                handler.sendEmptyMessage(4);
                SearchContent(pageRows, pageIndex, navId);
                break;
            // The 3D tab sets type "5" but sends message 3; SearchContent accepts neither "5" nor
            // the book or PDF types, so these tabs show the empty tip.
            case R.id.tv_column_d3d:
            case R.id.column_more_d3d:
                tvColumnAll = "5";
                cloumnDataType = "5";
                handler.sendEmptyMessage(3);
                SearchContent(pageRows, pageIndex, navId);
                break;
            case R.id.tv_column_art:
                tvColumnAll = "3";
                cloumnDataType = "3";
                handler.sendEmptyMessage(5);
                SearchContent(pageRows, pageIndex, navId);
                break;
            // Hides rl_art and picks the type from the label SearchContent last wrote: "视频" gives
            // the video type, any other text the artwork type.
            case R.id.column_more_art:
                rl_art.setVisibility(View.GONE);
                if (art_text.getText().toString().equals("视频")) {
                    tvColumnAll = "0";
                    cloumnDataType = "0";
                    handler.sendEmptyMessage(0);
                } else {
                    tvColumnAll = "3";
                    cloumnDataType = "3";
                    handler.sendEmptyMessage(5);
                }
                // Fades the top menu back in if scrolling had hidden it, then reloads with the
                // chosen type.
                if (layout_column_top_menu.getVisibility() == View.GONE) {
                    showAnimaition();
                }
                SearchContent(pageRows, pageIndex, navId);
                break;
            default:
                break;
        }
    }

    private void getContentDetails(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.columnservice.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long time, String data) {
                // Parses the reply before checking success, then opens a screen only when the code
                // matches and a 3D block is present; any other outcome shows a toast.
                ContentDetailsBean detailsBean = new Gson().fromJson(data, ContentDetailsBean.class);
                if (success && detailsBean.getResultCode().equals("00000000") && detailsBean.getData().getD3d() != null) {
                    detailsData = detailsBean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    // Typed "1" opens the artwork detail screen; any other value opens the 3D
                    // viewer, and both get the asset id, type and source "非雅昌".
                    if (typed.equals("1")) {
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }

    /**
     * Finds the views the scroll listener and animations use, and starts with the full top menu
     * shown and the 250 px gap set.
     */
    public void init() {
        column_top_menu_ll = findViewById(R.id.column_top_menu_ll);
        show_menu_ll = findViewById(R.id.show_menu_ll);
        show_menu = findViewById(R.id.show_menu);
        layout_column_top_menu = findViewById(R.id.layout_column_top_menu);
        top_box = findViewById(R.id.top_box);
        sliding_box = findViewById(R.id.sliding_box);
        A = findViewById(R.id.A);
        ll_art.setPadding(0, 250, 0, 0);
        layout_column_top_menu.setVisibility(View.VISIBLE);
        show_menu.setVisibility(View.GONE);
        // Tapping the compact label brings the full menu back at once, without the fade, and gives
        // it a colored background.
        show_menu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_menu.setVisibility(View.GONE);
                layout_column_top_menu.setVisibility(View.VISIBLE);
                column_top_menu_ll.setBackgroundColor(getResources().getColor(R.color.column_top_menu_ll));

            }
        });
    }

    /**
     * Detaches a view from its parent if it has one and does nothing for null or a view that has
     * no parent, so the caller can add it to another container.
     */
    public static void removeOneself(View viewContainer) {
        if (viewContainer != null) {
            ViewGroup parent = (ViewGroup) viewContainer.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    parent.removeView(viewContainer);
                }
            }
        }
    }

    /**
     * 展开动画
     */
    private void showAnimaition() {
        // Fades from 10% to full opacity over 500 ms; the one animation object is attached to both
        // the menu and the label.
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(500);
        layout_column_top_menu.setAnimation(animation);
        show_menu.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The visibility change waits for the fade to end, posted through the handler as
                // message 1005.
                handler.sendEmptyMessage(1005);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 隐藏动画
     */
    private void hideAnimaition() {
        // Mirror of showAnimaition, fading from full to 10% opacity over 500 ms.
        Animation animation = new AlphaAnimation(1.0f, 0.1f);
        animation.setDuration(500);
        layout_column_top_menu.setAnimation(animation);
        show_menu.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the fade ends, message 1004 hides the full menu and shows the compact
                // label.
                handler.sendEmptyMessage(1004);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
