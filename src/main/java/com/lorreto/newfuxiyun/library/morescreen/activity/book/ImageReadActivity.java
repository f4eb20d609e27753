/*
 * Shows a book one page image at a time: each page is fetched by number, drawn into an ImageView
 * inside a ScrollView, and paged with the up/down buttons or by scrolling to either edge. Startup
 * sends the detail and favorite-status requests, then a history lookup that picks the first page
 * to show, then the catalog request that builds the chapter popup. Menu_page, max and isLoad
 * coordinate paging: a load sets isLoad and message 345 on the handler clears it. The collect
 * button switches between add and delete requests on isCollect and stays disabled until the
 * response arrives.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.book;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.PlayRecordBean;
import com.lorreto.newfuxiyun.library.morescreen.adapter.book.BooksImageContentBean;
import com.lorreto.newfuxiyun.library.morescreen.adapter.book.ImgReadMenuAdapter;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.book.ChaoBookBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.book.ChaoMenuBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.MD5Utils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImageReadActivity extends BaseActivity {


    private int MaxPage;
    String asset_id;
    String title;
    private Button btn_chaoxing_back;
    private RelativeLayout iv_back;
    private RelativeLayout iv_bg;
    private DrawerLayout drawerLayout;
    private TextView tv_bookname;
    private TextView tv_author;
    private TextView tv_up;
    private TextView tv_down;
    private TextView tv_collect;
    private RelativeLayout iv_load;
    private TextView tv_bg;
    private TextView tv_menu;//目录
    private LinearLayout normal_setting;
    private DisplayMetrics displayMetrics;
    private PopupWindow menupopupWindow;

    private TextView tv_play;

    private TvRecyclerView menuList;
    private ImgReadMenuAdapter adapter;
    /**
     * Catalog row to highlight when the popup opens; restored from history at startup and updated
     * when a row is tapped.
     */
    private int menuIndex = 0;//目录中选中的第几个item

    String cp_id;
    String cover;
    private String type;
    private ScrollView book_read_sv;
    private PopupWindow window;// 目录
    List<ChaoBookBean.DataBean.DetailListBean> detail_list;//目录中的数据

    /**
     * Makes onWindowFocusChanged measure the reading area only once, on the first focus change.
     */
    private boolean isFirst;//第一次进来的时候获得Height

    /**
     * Visible height of the scroll view in pixels, used as the popup height; it stays 0 until the
     * window first gains focus.
     */
    private int height;
    private ImageView book_iv;
    /**
     * Page currently shown; -1 means no page is known yet, which makes the first showimg call use
     * page 1.
     */
    private int Menu_page = -1;
    private int offset = 0;
    /**
     * Handler bound to the main thread's looper; every branch returns false after handling its
     * message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 must carry a Bundle; its "position" string is posted again as
                    // message 111 after 500 ms.
                    Bundle data = (Bundle) msg.obj;
                    Message m1 = new Message();
                    m1.what = 111;
                    m1.obj = data.getString("position");
                    handler.sendMessageDelayed(m1, 500);
                    break;
                case 3:
                    isMore = true;
                    break;
                case 4:
                    isMore = true;
                    break;

                case 5:
                    showMenu();
                    break;
                case 345:
                    // This message ends the scroll lock started in the scroll listener. It is
                    // posted from showimg's response and at the page bounds, so a request that
                    // never answers keeps scroll paging blocked.
                    isLoad = false;
                    break;
            }

            return false;
        }
    });

    /**
     * Loads one page image; every caller goes through here, so it owns the paging state.
     */
    public void showimg(int page) {
        Menu_page = page;
        // The lock is taken before scrollTo(0, 0) because scrolling to the top fires the scroll
        // listener's top-edge branch, which would otherwise start a previous-page load.
        isLoad = true;
        book_read_sv.scrollTo(0, 0);
        nextpage = 0;
        // The page number is appended to the id argument as a query suffix, e.g. id "abc" and page
        // 3 give "abc&page=3".
        LibraryOkGoHttpUtils.getChaoContent(this, asset_id + "&page=" + page, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long requestTime, String response) {
                BooksImageContentBean readBean = new Gson().fromJson(response, BooksImageContentBean.class);
                // A failed or empty response releases the lock at once, since no 345 message will
                // follow.
                if (!success || readBean == null || readBean.getData() == null) {
                    isLoad = false;
                    return;
                }

                String jpgpath = readBean.getData().getJpgpath();
                // The page count comes from the response text, e.g. "12" gives max 12; a null or
                // empty value gives 1, so next-page requests stop after the first page.
                if (!TextUtils.isEmpty(readBean.getData().getMax())) {
                    max = Integer.parseInt(readBean.getData().getMax());
                } else {
                    max = 1;
                }

                // Errors while converting the path or starting Glide are only printed; the lock is
                // still released below.
                try {
                    jpgpath = MorescreenFun.getChaoxingContentPic(jpgpath);

                    Glide.with(ImageReadActivity.this).load(jpgpath).fitCenter().into(book_iv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The lock is held one more second after the response, so scroll events caused by
                // the new image's layout do not immediately turn another page.
                handler.sendEmptyMessageDelayed(345, 1000);
            }
        });

    }

    /**
     * Favorite state mirrored from the server by setCollect, addCollection and deleteCollect; it
     * decides which request the collect button sends.
     */
    private boolean isCollect = false;
    private boolean isLoad = false;//是否正在加载页面
    boolean isCanceled = false;

    private int nextpage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_imgread;
    }

    /**
     * Startup order matters: the start time is stored in Constants.starttime (paired with endtime
     * in onDestroy), views are bound before any response can touch them, and favorite status is
     * looked up by the 32-character MD5 of asset_id.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

        isFirst = true;
        Constants.starttime = String.valueOf(System.currentTimeMillis());
        asset_id = getIntent().getStringExtra("asset_id");
        type = getIntent().getStringExtra("type");

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        initReadView();
        getData();
        setCollect(MD5Utils.strToMd5By32(asset_id));
        onCreateMenu();
        LibraryOkGoHttpUtils.getForIdSelectHis(ImageReadActivity.this, MD5Utils.strToMd5By32(asset_id), (success, requestTime, response) -> {
            if (success) {
                PlayRecordBean historyBean = new Gson().fromJson(response, PlayRecordBean.class);
                PlayRecordBean.DataBean data = historyBean.getData();
                // A successful lookup with data resumes at its chapter id; with no data it starts
                // at page 1; a failed request leaves Menu_page at -1, and showimg below still runs
                // with page 1.
                if (data != null) {
                    Menu_page = historyBean.getData().getChaptId();
                    // The last play time field must be a decimal integer string; it is used as the
                    // catalog row index.
                    menuIndex = Integer.parseInt(historyBean.getData().getLastPlayTime());
                } else {
                    Menu_page = 1;
                }
            }
            showimg(Menu_page == -1 ? 1 : Menu_page);
            // The catalog is requested only after the history lookup answers. Until then
            // tv_menu has no click listener and window stays null.
            LibraryOkGoHttpUtils.getChaoMenuData(ImageReadActivity.this, asset_id, (success1, requestTime1, response1) -> {
                Log.e("showimg", "initViews: " + response1);
                ChaoBookBean bookBean = new Gson().fromJson(response1, ChaoBookBean.class);
                // The catalog is built only for a successful request with result code "00000000".
                // Anything else leaves detail_list null and the menu button without a listener.
                if (success1 && bookBean != null && bookBean.getResultCode().equals("00000000")) {
                    detail_list = bookBean.getData().getDetail_list();
                    initMenu();
                    initReadListener();
                }
            });
        });
    }


    /**
     * Binds the reading views, hides the back, loading and background overlays, and wires the
     * back, scroll, collect and paging handlers.
     */
    private void initReadView() {
        btn_chaoxing_back = findViewById(R.id.btn_chaoxing_back);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.GONE);
        iv_bg = findViewById(R.id.iv_bg);
        drawerLayout = findViewById(R.id.v4_drawerlayout);
        tv_bookname = findViewById(R.id.tv_bookname);
        tv_author = findViewById(R.id.tv_author);
        tv_up = findViewById(R.id.tv_up);

        tv_up.setText("上一页");
        tv_down = findViewById(R.id.tv_down);
        tv_down.setText("下一页");
        tv_collect = findViewById(R.id.tv_collect);

        iv_load = findViewById(R.id.iv_load);
        iv_load.setVisibility(View.GONE);
        tv_bg = findViewById(R.id.tv_bg);
        tv_menu = findViewById(R.id.tv_menu);
        normal_setting = findViewById(R.id.setting);
        book_iv = findViewById(R.id.book_iv);
        book_read_sv = findViewById(R.id.book_read_sv);
        iv_bg.setVisibility(View.GONE);

        btn_chaoxing_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBack("102", "返回");
                }
                // When multi-screen binding is on, the back action is reported before the activity
                // finishes.
                finish();
            }
        });
        book_read_sv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Bottom is detected by exact equality: scrollY 600 with a viewport of 800 and no
            // padding matches a 1400-pixel child, so only a scroll that reaches the very end turns
            // the page.
            if ((book_read_sv.getScrollY() + book_read_sv.getHeight() - book_read_sv.getPaddingTop() - book_read_sv.getPaddingBottom()) == book_read_sv.getChildAt(0).getHeight()) {
                //滑到底部了
                if (!isLoad) {
                    // The lock is set before loading so the many scroll callbacks of one gesture
                    // start a single page load.
                    isLoad = true;
                    toLoadNext();
                    if (Constants.BIND_MORESCREEN)
                        MorescreenFun.morescreenBase("123", "超星下一页");
                }
                //上一页
            } else if (book_read_sv.getScrollY() == 0) {
                if (!isLoad) {
                    isLoad = true;
                    toLoadLast();
                    if (Constants.BIND_MORESCREEN)
                        MorescreenFun.morescreenBase("122", "超星上一页");

                }
            }
        });
        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.BIND_MORESCREEN)
                    MorescreenFun.morescreeCollect("112", MD5Utils.strToMd5By32(asset_id), "6", "超星图书收藏");
                // Disabled so a second tap cannot send another request before the first answers;
                // both request methods re-enable it.
                tv_collect.setClickable(false);
                if (isCollect) {
                    //取消收藏
                    List<String> arrayList = new ArrayList<String>();
                    // The delete list entry is the md5Decode32 form of asset_id wrapped in literal
                    // double quotes.
                    arrayList.add("\"" + MD5Utils.md5Decode32(asset_id) + "\"");
                    deleteCollect("1", arrayList);
                } else {
                    //添加收藏
                    addCollection("1", asset_id, cp_id, cover, "6", "6", title);
                }
            }
        });
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike scroll paging, the buttons neither check nor set isLoad themselves;
                // showimg sets it when a load starts.
                if (Constants.BIND_MORESCREEN)
                    MorescreenFun.morescreenBase("122", "超星上一页");
                toLoadLast();
            }
        });
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.BIND_MORESCREEN)
                    MorescreenFun.morescreenBase("123", "超星下一页");
                toLoadNext();
            }
        });
    }

    /**
     * Builds a focusable popup that dismisses on outside touches; the background drawable is set
     * because PopupWindow needs one to handle those touches.
     */
    public void onCreateMenu() {
        View view = View.inflate(this, R.layout.bookshop_popoly_right, null);
        menupopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        menupopupWindow.setOutsideTouchable(true);
        menupopupWindow.setTouchable(true);
        menupopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * Needs detail_list to be set, so it runs only from the catalog callback.
     */
    private void initMenu() {
        View view = View.inflate(this, R.layout.layout_read_menu, null);
        menuList = (TvRecyclerView) view.findViewById(R.id.read_rv_menu);
        adapter = new ImgReadMenuAdapter(this);
        adapter.setDatas(detail_list);

        adapter.setViewOnClickListen(position -> {
            menuIndex = position;
            // The row's page range is split on '-' and its first part parsed, e.g. "15-22" opens
            // page 15.
            Menu_page = Integer.parseInt(detail_list.get(position).getPage().split("\\-")[0]);
            showimg(Menu_page);
            if (Constants.BIND_MORESCREEN)
                MorescreenFun.morescreeEbookMenu("120", "1", position, "超星图书章节目录");
            // window is assigned below, before any row can be tapped, so it is non-null here.
            window.dismiss();
        });


        menuList.setAdapter(adapter);


        window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 点击其他地方消失


        window.setBackgroundDrawable(new BitmapDrawable());

    }


    /**
     * The reading area's visible height is only known after layout, so it is taken on the first
     * focus change rather than in initViews.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            //获取阅读区域的高度，方便后面定位popupWindow
            Rect frame1 = new Rect();
            book_read_sv.getLocalVisibleRect(frame1);
            height = frame1.height();
        }
        isFirst = false;
    }

    /**
     * Opens the catalog at the top-left of normal_setting's window and then resizes it; screens of
     * 280 dpi or more use the fixed offsets, others the smaller offset and dimension.
     */
    private void showMenu() {
        if (window != null) {
            window.showAtLocation(normal_setting, Gravity.TOP | Gravity.LEFT, 0, 0);
            if (displayMetrics.densityDpi >= 280) {
                window.update(430, 173, getResources().getDimensionPixelSize(R.dimen.sm_300), height);
            } else {
                window.update(250, getResources().getDimensionPixelSize(R.dimen.sm_165), getResources().getDimensionPixelSize(R.dimen.sm_300), height);
            }

            // Moves selection to the remembered row so the current chapter is focused when the
            // popup opens.
            menuList.setSelection(menuIndex);
        } else {
            // window is null until the catalog response arrives.
            Toast.makeText(ImageReadActivity.this, "内容未加载完成", Toast.LENGTH_SHORT).show();
        }
    }

    private void initReadListener() {
        // detail_list is already set when this listener is attached; an empty catalog shows a
        // toast instead of the popup.
        tv_menu.setOnClickListener(view -> {
            if (detail_list.size() > 0) {
                showMenu();
            } else {
                ToastUtils.showToast("暂无目录");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the back report is sent while the activity is already
        // finishing.
        super.onBackPressed();

        if (Constants.BIND_MORESCREEN)
            MorescreenFun.morescreenBack("102", "返回");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.endtime = String.valueOf(System.currentTimeMillis());
    }


    private boolean isMore;

    int max;//最大页数
    /**
     * max stays 0 until the first page response, so next-page requests are refused until then;
     * with max 12, page 11 loads 12 and page 12 shows the toast.
     */
    private void toLoadNext() {
        if (Menu_page >= max) {
            Toast.makeText(ImageReadActivity.this, "已经最后一页了", Toast.LENGTH_LONG).show();
            // No request is sent on this path, so the lock taken by the scroll listener is
            // released here after one second.
            handler.sendEmptyMessageDelayed(345, 1000);
        } else {
            Menu_page = Menu_page + 1;
            showimg(Menu_page);
        }
    }

    private void toLoadLast() {
        // Page 1 or lower cannot go back; the lock is released the same way as at the last page.
        if (Menu_page <= 1) {
            Toast.makeText(ImageReadActivity.this, "已经是第一页了", Toast.LENGTH_LONG).show();
            handler.sendEmptyMessageDelayed(345, 1000);
        } else {
            Menu_page = Menu_page - 1;

            showimg(Menu_page);
        }
    }

    /**
     * Forwards the reading position to the history service; the response is ignored.
     */
    private void addHistoryRecode(String asset_id, String type1, String cpId, String catalog_serial, String chaptId, String chaptName, String current_position, String total_position, String cp_id, String actor) {
        LibraryOkGoHttpUtils.getAddChaoXingHistory(this, asset_id, type1, cpId, catalog_serial, chaptId, chaptName, current_position, total_position, cp_id, actor, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long requestTime, String response) {

            }
        });
    }


    /**
     * Fills title and cover from the first basic_list entry and sets cp_id; if the request fails,
     * they stay null and a later addCollection sends nulls.
     */
    private void getData() {
        LibraryOkGoHttpUtils.getChaoDetailsData(ImageReadActivity.this, asset_id, (success, requestTime, response) -> {
            ChaoMenuBean bean = new Gson().fromJson(response, ChaoMenuBean.class);
            if (success && bean != null && bean.getResultCode().equals("00000000")) {
                cover = bean.getData().getBasic_list().get(0).getBasic_cover_url();
                title = bean.getData().getBasic_list().get(0).getBasic_title();//名称

                tv_bookname.setText(title);
                tv_author.setText("作者: " + bean.getData().getBasic_list().get(0).getBasic_creator());

                cp_id = "295";
                isGetData = true;
            }
        });
    }

    private String catatory_id;
    private String categories;
    private String tags;

    private boolean isGetData;

    private void deleteCollect(String type, List<String> arrayList) {
        // isCanceled requires both resultCode "00000000" and resultMsg "SUCCESS"; a failed request
        // or JSON error keeps the current state, and the button is re-enabled on every path.
        LibraryOkGoHttpUtils.getCancelCollect(type, arrayList, (success, requestTime, response) -> {
            if (success) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        //取消收藏
                        tv_collect.setText("收藏");
                        isCollect = false;
                        ToastUtils.showToast("取消收藏");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tv_collect.setClickable(true);
        });
    }

    /**
     * 添加收藏
     */
    private void addCollection(String type, String asset_id, String cp_id, String cover, String fromType, String type1, String name) {
        // The server gets both the md5Decode32 form and the raw asset_id; a network failure shows
        // a toast and leaves isCollect unchanged, while a non-success code sets it false.
        LibraryOkGoHttpUtils.getInsertCollect4Chao(type, MD5Utils.md5Decode32(asset_id), cp_id, cover, fromType, type1, name, asset_id, (success, requestTime, response) -> {
            if (success) {
                CollectBean bean = new Gson().fromJson(response, CollectBean.class);
                isCollect = bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS");
                if (isCollect) {
                    ToastUtils.showToast("收藏成功");
                    tv_collect.setText("已收藏");
                    isCollect = true;
                } else {
                    ToastUtils.showToast("收藏失败");
                    tv_collect.setText("收藏");
                    isCollect = false;
                }
            } else {
                ToastUtils.showToast("网络异常");
            }
            tv_collect.setClickable(true);
        });
    }

    /**
     * Favorited only if resultCode, resultMsg and data all match; if the request fails or parsing
     * throws, setClickable(true) is skipped and the button keeps the clickability the layout gives
     * it.
     */
    private void setCollect(String asset_id) {
        LibraryOkGoHttpUtils.getCollectStatus(asset_id, (success, requestTime, response) -> {
            if (success) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    isCollect = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏");
                    if (isCollect) {
                        tv_collect.setText("已收藏");
                        isCollect = true;
                    } else {
                        tv_collect.setText("收藏");
                        isCollect = false;
                    }
                    tv_collect.setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
