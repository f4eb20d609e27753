/*
 * Shows the detail page of one book in a focus-driven TV layout. It reads an asset id and a type
 * ("2" or "6") from the launching intent, fetches the book's metadata from one of two services,
 * loads the cover with Glide, shows a summary that can be expanded in a dialog, and fills a
 * recommendation row. Network callbacks and a background summary thread post to a Handler, which
 * sets the summary text, refreshes reading history and favourite state, and shows or hides the
 * recommendation row. The favourite button stays unclickable while a status, add or cancel request
 * is pending, and the request callbacks make it clickable again.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.book;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorreto.library3.view.DetailMoreDialog;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.library.morescreen.activity.search.SearchActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.bean.PlayRecordBean;
import com.lorreto.newfuxiyun.library.morescreen.adapter.book.BookChaoRecommedAdapter;
import com.lorreto.newfuxiyun.library.morescreen.adapter.book.BookRecommedAdapter;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.TJBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.book.ChaoMenuBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.book.ChaoTjBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.book.DetailBean;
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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class BookDetailActivity extends BaseActivity {

    @BindView(R.id.list_book_detail_recommend)
    TvRecyclerView list_book_detail_recommend;
    @BindView(R.id.btn_read)
    Button btn_read;
    @BindView(R.id.detail_iv_cover)
    ImageView detail_iv_cover;
    @BindView(R.id.detail_title)
    TextView detail_title;
    @BindView(R.id.detail_author)
    TextView detail_author;
    @BindView(R.id.detail_content)
    TextView detail_content;
    @BindView(R.id.detail_more)
    TextView detail_more;
    @BindView(R.id.book_recommend_ll)
    LinearLayout book_recommend_ll;
    @BindView(R.id.details_rl)
    RelativeLayout details_rl;
    @BindView(R.id.btn_collection)
    TextView btn_collection;

    /**
     * Last type "2" recommendation response, stored by setRecommend; the item click reads entries
     * from it by position.
     */
    TJBean tjBean;

    /**
     * Plain summary text without the "简介： " prefix; the more dialog shows this full text, while
     * the TextView may show a shortened version.
     */
    private String content;
    private String recommend_by;
    /**
     * Handler message code for showing the summary; codes 2, 3 and 4 are used as literals.
     */
    private static final int SHOW_MORE_BUTTON = 0x01;
    private String cover;
    private String title;
    /**
     * Sent as a string when adding a favourite; for type "6" it is fixed at 295, and for type "2"
     * it comes from the detail response.
     */
    private int rights_id;
    private String assetId;//点播id
    private String asset_type;//内容父类型

    @BindView(R.id.bookReadRecordsText)
    TextView bookReadRecordsText;
    PlayRecordBean playRecordBean;

    /**
     * Type "6" recommendation list after the current book has been removed from it; it is filled
     * by setChaoRecommend.
     */
    List<ChaoTjBean.DataBean.PageDataListBean> chaoxingRecomList;
    /**
     * Whole type "6" recommendation response; the item click reads positions from its page list.
     */
    ChaoTjBean chaoXingTjBean;
    /**
     * Id used for the history query; it may differ from assetId depending on area and type (see
     * selectHistoryRecode).
     */
    String bookAssetId;

    /**
     * Created with no Looper argument while the activity is being constructed, so it runs on the
     * main thread; the Jsoup worker thread depends on this to change views safely.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SHOW_MORE_BUTTON:
                    // The full text is set first so the layout can measure how many lines it takes
                    // before it is shortened.
                    detail_content.setText(msg.obj.toString());
                    if (TextUtils.isEmpty(msg.obj.toString())) {
                        // INVISIBLE rather than GONE, so the summary block keeps its space when
                        // there is no text.
                        details_rl.setVisibility(View.INVISIBLE);
                    }else {
                        details_rl.setVisibility(View.VISIBLE);
                        //大于两行显示更多的操作。一屏幕正好显示两行
                        if (detail_content.getLayout().getLineCount() > 2) {
                            //取第三行的结束位置，然后截取字符串
                            int lineEnd = detail_content.getLayout().getLineEnd(2);
                            // Keeps the text up to 8 characters before the end of the third line
                            // and adds "...". For example, if the third line ends at offset 120,
                            // the first 112 characters remain and the more link appears.
                            CharSequence text = detail_content.getText().subSequence(0, lineEnd - 8);
                            detail_content.setText(text + "...");
                            detail_more.setVisibility(View.VISIBLE);
                        } else {
                            detail_more.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Sent from onResume: refreshes the history label, then the favourite state. Type
                // "6" ids go through MD5Utils.md5Decode32 for the status lookup.
                case 2:
                    selectHistoryRecode(assetId);
                    if (asset_type.equals("6")) {
                        setCollect(MD5Utils.md5Decode32(assetId));
                    } else {
                        setCollect(assetId);
                    }
                    break;
                case 3:
                    // 3 and 4 come from either recommendation request and show or hide the whole
                    // recommendation block.
                    book_recommend_ll.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    book_recommend_ll.setVisibility(View.INVISIBLE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {

        return R.layout.activity_book_detail;
    }

    /**
     * Chapter or page index taken from the last history record; it is 0 when there is no record.
     */
    int currentReadIndex = 0;
    /**
     * Current favourite state. The collection click uses it to choose between add and cancel, and
     * each server response rewrites it.
     */
    private boolean isCollect = false;

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        // Stays unclickable until setCollect gets a valid status, so a favourite cannot be toggled
        // before its state is known.
        btn_collection.setClickable(false);
        list_book_detail_recommend.setSpacingWithMargins(0,20);
        // The shared focus border is shown only while the recommendation list has focus.
        list_book_detail_recommend.setOnFocusChangeListener((v, hasFocus) ->  getFocusBorder().setVisible(hasFocus));

        Bundle extras = getIntent().getExtras();

        // Requires the intent to carry extras with "assetId" and "assetType"; a recommendation
        // click that reopens this activity supplies both.
        assetId = extras.getString("assetId");
        asset_type = extras.getString("assetType");

        btn_read.requestFocus();

        // A null type shows a toast and sets no listeners. A type other than "2" or "6" still gets
        // listeners but loads no data.
        if (asset_type != null) {
            switch (asset_type) {
                case "2":
                    getData();
                    break;
                case "6":
                    getImgData();
                    break;
            }

            // Listeners are attached after the load starts; the read and recommendation handlers
            // read asset_type when they are clicked, not here.
            setClick();

        } else {
            ToastUtils.showToast("数据类型异常！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (asset_type != null) {
            // Runs on every resume, including after returning from a reader, so the history label
            // and favourite state show server changes. The 1000 ms delay defers the work to the
            // Handler.
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    private void selectHistoryRecode(String assetId) {

        // Only area "0851" with type "6" queries history by the md5Decode32 value. Every other
        // combination uses the raw asset id.
        if (Constants.areaSource.equals( "0851")) {
            if (asset_type.equals("6")) {
                bookAssetId = MD5Utils.md5Decode32(assetId);
            } else {
                bookAssetId = assetId;
            }
        } else {
            bookAssetId = assetId;
        }
        // Nothing changes when the request fails or the result code is not "00000000"; the button
        // keeps its layout text.
        LibraryOkGoHttpUtils.getForIdSelectHis(this, bookAssetId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long errorCode, String json) {
                if (isSuccess) {
                    playRecordBean = new Gson().fromJson(json, PlayRecordBean.class);
                    // A record is shown only when the code is "00000000" and data is present; the
                    // inner null checks repeat this test.
                    if (playRecordBean.getResultCode().equals("00000000") && playRecordBean.getData() != null) {
                        Log.e("查询历史记录", "onCallBack: " + json);
                        if (playRecordBean != null) { //播放历史记录
                            if (playRecordBean.getData() != null) {
                                btn_read.setText("继续阅读");
                                // Type "2" stores chapters from zero, so 1 is added for display: a
                                // chaptId of 4 shows chapter 5. Type "6" shows the page number as
                                // stored, so 4 shows page 4.
                                currentReadIndex = playRecordBean.getData().getChaptId();
                                switch (asset_type) {
                                    case "2":
                                        bookReadRecordsText.setText("上次观看至第" + (currentReadIndex + 1)+"章");
                                        break;
                                    case "6":
                                        bookReadRecordsText.setText("上次观看至第" + currentReadIndex+"页");
                                        break;
                                }
                            } else {

                                currentReadIndex = 0;
                                btn_read.setText("阅读");
                            }
                        } else {
                            currentReadIndex = 0;
                            btn_read.setText("阅读");
                        }
                    }

                }
            }
        });
    }

    private void getImgData() {
        // Detail load for type "6". Only the first entry of basic_list is read; its fields provide
        // the cover, title, author, publisher and description.
        LibraryOkGoHttpUtils.getChaoDetailsData(this, assetId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long errorCode, String json) {
                if (isSuccess) {
                    ChaoMenuBean parse = new Gson().fromJson(json, ChaoMenuBean.class);
                    if (parse.getResultCode().equals("00000000")) {
                        if (parse.getData()!=null){
                            if (parse.getResultCode().equals("00000000")) {
                                // cover and title are kept in fields because a later collection
                                // click sends them to the add-favourite request.
                                cover = parse.getData().getBasic_list().get(0).getBasic_cover_url();
                                title = parse.getData().getBasic_list().get(0).getBasic_title();

                                // Area "0851" builds the image URL with
                                // MorescreenFun.getChaoxingCoverPic. Other areas keep only the
                                // path of the cover URL and put Constants.API_CHAO_URL in front of
                                // it.
                                if (Constants.areaSource.equals("0851")) {

                                    String pic = MorescreenFun.getChaoxingCoverPic(cover);
                                    Glide.with(BookDetailActivity.this).load(pic).into(detail_iv_cover);
                                }else {

                                    int index = cover.indexOf("/", cover.indexOf("://") + 3);
                                    if (index < 0) index = cover.length();
                                    String coverPath = cover.substring(index);
                                    Glide.with(BookDetailActivity.this).load(Constants.API_CHAO_URL + coverPath).into(detail_iv_cover);

                                }


                                // Type "6" data has no rights id in this response, so a fixed
                                // value is used for the favourite request.
                                rights_id = 295;
                                // Titles longer than 38 characters get two lines; shorter ones get
                                // one.
                                if (title.length() >38) {
                                    detail_title.setLines(2);
                                }else {
                                    detail_title.setLines(1);
                                }
                                detail_title.setText(title);
                                detail_author.setText("作者: " + parse.getData().getBasic_list().get(0).getBasic_creator() + "    出版社:  " + parse.getData().getBasic_list().get(0).getBasic_publisher());
                                content = parse.getData().getBasic_list().get(0).getBasic_description();

                                // The summary goes through the Handler, in the same way as the
                                // type "2" path, so that one piece of code handles measuring,
                                // shortening and the more link.
                                Message message = new Message();
                                message.what = SHOW_MORE_BUTTON;
                                if (!TextUtils.isEmpty(content)){

                                    message.obj = "简介： "+content;
                                }else {
                                    message.obj ="";
                                }
                                handler.sendMessage(message);
                                // The type "6" recommendation query is based on the title, unlike
                                // the type "2" query, which depends on recommend_by.
                                setChaoRecommend(title);
                            }
                        }

                    }
                }
            }

        });
    }


    private void getData() {


        // Detail load for type "2" from the api/data/asset endpoint. The summary is a separate
        // document, and recommendations are queried after the detail is parsed.
        LibraryOkGoHttpUtils.getContentDetailsData(this, Constants.API_BASE_HTTP_URL + "api/data/asset", assetId, asset_type, (isSuccess, errorCode, json) -> {

            Log.e("查询历史记录", "getData: " + json);
            if (isSuccess) {
                DetailBean parse = new Gson().fromJson(json, DetailBean.class);
                if (parse.getResultCode().equals("00000000")) {

                    if (parse.getData() != null) {

                        cover = parse.getData().getCover();
                        title = parse.getData().getTitle();

                        // MorescreenFun.getPic turns the cover value into a loadable URL; the
                        // summary link goes through the same step below.
                        String pic = MorescreenFun.getPic(cover);
                        Glide.with(BookDetailActivity.this).load(pic).into(detail_iv_cover);
                        rights_id = parse.getData().getRights_id();
                        if (title.length()>38){
                            detail_title.setLines(2);
                        }else {
                            detail_title.setLines(1);
                        }
                        detail_title.setText(title);
                        detail_author.setText("作者: " + parse.getData().getAuthors() + "    出版社:  " + parse.getData().getRights());
                        // Captured as final so the worker thread below can use it.
                        final String summaryUrl = MorescreenFun.getPic(parse.getData().getSummary());
                        // Jsoup.connect(...).get() is a blocking network call, so it runs off the
                        // main thread, and its result goes back through the Handler. Any failure
                        // is only printed, and the summary block keeps its previous state.
                        new Thread(() -> {
                            try {
                                Document document = Jsoup.connect(summaryUrl).get();
                                if (document != null) {
                                    // Only the text of the body element is kept, without tags,
                                    // both for the TextView and for the more dialog.
                                    content = document.getElementsByTag("body").text();
                                    Message message = new Message();
                                    message.what = SHOW_MORE_BUTTON;
                                    if (!TextUtils.isEmpty(content)){
                                        message.obj = "简介： "+content;
                                    }else {
                                        message.obj ="";
                                    }
                                    handler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).start();


                        // Chooses the recommendation query. "0" uses the first category id, "1"
                        // joins the tags, "2" uses the title, "3" the rights holder, "4" the asset
                        // type, and any other value sends an empty query.
                        recommend_by = parse.getData().getRecommend_by();
                        String recommendQuery = "";
                        switch (recommend_by) {
                            case "0":
                                recommendQuery = "cate_id(" + parse.getData().getCategories().get(0).getCategoryId() + ")";
                                break;
                            case "1":
                                List<String> tags = parse.getData().getTags();
                                StringBuilder stb = new StringBuilder();
                                // Every tag is followed by a comma, so ["a","b"] gives "a,b," with
                                // a trailing comma.
                                for (String tag : tags) {
                                    stb.append(tag).append(",");
                                }
                                recommendQuery = stb.toString();
                                break;
                            case "2":
                                recommendQuery = "title(" + parse.getData().getTitle() + ")";
                                break;
                            case "3":
                                recommendQuery = "rights(" + parse.getData().getRights() + ")";
                                break;
                            case "4":
                                recommendQuery = "asset_type(" + parse.getData().getAsset_type() + ")";
                                break;
                            default:
                                break;
                        }
                        // Called for every recommend_by value, so an unknown value still sends a
                        // request with an empty query.
                        setRecommend(recommendQuery);
                    }

                }
            }
        });
    }

    private void setCollect(String assetId) {
        // Gets the favourite state of the given id. If the request fails or the JSON cannot be
        // parsed, the button stays unclickable and isCollect keeps its old value.
        LibraryOkGoHttpUtils.getCollectStatus(assetId, (isSuccess, code, json) -> {

            if (isSuccess) {
                try {
                    JSONObject jsStr = new JSONObject(json);
                    // Counts as a favourite only when the code is "00000000", the message is
                    // "SUCCESS" and data equals "已收藏". Any other response shows the "收藏" state.
                    isCollect = jsStr.getString("resultCode").equals("00000000") && jsStr.getString("resultMsg").equals("SUCCESS") && jsStr.getString("data").equals("已收藏");
                    if (isCollect) {
                        btn_collection.setText("已收藏");
                        setCollectDrawable(R.mipmap.icon_collect);
                        isCollect = true;
                    } else {
                        btn_collection.setText("收藏");
                        setCollectDrawable(R.mipmap.icon_uncollect);
                        isCollect = false;
                    }
                    // This is the only place that makes the button clickable after initViews
                    // disabled it.
                    btn_collection.setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    private void setRecommend(String recommed) {

        // The current asset id is passed as "asset_id:<id>" along with the query built by getData.
        // The response is kept in tjBean so that clicks can look up items.
        LibraryOkGoHttpUtils.getRecommendContentData(this, Constants.API_BASE_HTTP_URL + "api/search/v1", "asset_id:" + assetId, 100, 1, "", 100, recommed, (isSuccess, errorCode, json) -> {
            if (isSuccess) {
                tjBean = new Gson().fromJson(json, TJBean.class);
                if (tjBean.getResultCode().equals("00000000")) {
                    // A non-empty page list shows the row and installs a new adapter. An empty
                    // list sends 4 to hide it.
                    if (tjBean.getData().getPageDataList().size() > 0) {
                        handler.sendEmptyMessage(3);
                        //判断推荐列表内容数量
                        if (tjBean.getData().getPageDataList().size() == 0) return;

                        BookRecommedAdapter bookRecommedAdapter = new BookRecommedAdapter(BookDetailActivity.this);
                        bookRecommedAdapter.setDatas(tjBean.getData().getPageDataList());
                        list_book_detail_recommend.setAdapter(bookRecommedAdapter);
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        });
    }

    private void setChaoRecommend(String title) {

        // A title longer than 3 characters is cut down to its third character alone; shorter
        // titles keep their first character. For example, "Algebra" gives "g" and "Art" gives "A".
        if (title!=null) {
            if (title.length() > 3) {
                title = title.substring(2, 3);
            } else {
                title = title.substring(0, 1);
            }
        }
        LibraryOkGoHttpUtils.getChaoRecommed(this, title, (isSuccess, errorCode, json) -> {
            if (isSuccess) {
                chaoXingTjBean = new Gson().fromJson(json, ChaoTjBean.class);
                if (chaoXingTjBean.getResultCode().equals("00000000")) {

                    chaoxingRecomList = chaoXingTjBean.getData().getPageDataList();
                    if (chaoxingRecomList.size() > 0) {
                        handler.sendEmptyMessage(3);
                        //判断推荐列表内容数量
                        if (chaoXingTjBean.getData().getPageDataList().size() == 0) return;

                        BookChaoRecommedAdapter bookRecommedAdapter = new BookChaoRecommedAdapter(BookDetailActivity.this);
                        // Removes every entry whose basic_title_url equals the current assetId.
                        // Stepping i back after each removal rechecks the index the next entry has
                        // moved into, so neighbouring duplicates are also removed.
                        for (int i = 0; i < chaoxingRecomList.size(); i++) {
                            if (chaoxingRecomList.get(i).getBasic_title_url().equals(assetId)) {//过滤本页面的数据，当查询到本页面数据时将其移除
                                chaoxingRecomList.remove(i);
                                i--;
                            }
                        }
                        bookRecommedAdapter.setDatas(chaoxingRecomList);
                        list_book_detail_recommend.setAdapter(bookRecommedAdapter);
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                }

            }
        });
    }

    /**
     * 添加收藏
     */
    private void addCollection(String device_id, String asset_id, String rights_id, String cover_url, String asset_type, String content_type, String title) {

        // Content type "2" uses the standard insert. Every other type uses getInsertCollect4Chao,
        // which gets both the md5Decode32 value and the raw asset id.
        if (content_type.equals("2")) {
            LibraryOkGoHttpUtils.getInsertCollect(device_id, asset_id, rights_id, cover_url, asset_type, content_type, title, (isSuccess, errorCode, json) -> {

                if (isSuccess) {
                    CollectBean collectBean = new Gson().fromJson(json, CollectBean.class);
                    // Success requires code "00000000" and message "SUCCESS". The text, icon and
                    // isCollect are updated to match either outcome.
                    isCollect = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS");
                    if (isCollect) {
                        ToastUtils.showToast("收藏成功");
                        btn_collection.setText("已收藏");
                        setCollectDrawable(R.mipmap.icon_collect);
                        isCollect = true;
                    } else {
                        ToastUtils.showToast("收藏失败");
                        setCollectDrawable(R.mipmap.icon_uncollect);
                        btn_collection.setText("收藏");
                        isCollect = false;
                    }
                } else {
                    ToastUtils.showToast("网络异常");
                }

                // Runs on success, failure and network error alike, so the button never stays
                // disabled after an add request.
                btn_collection.setClickable(true);
            });

        } else {

            // Same response handling as the type "2" branch. Only the request and its id arguments
            // are different.
            LibraryOkGoHttpUtils.getInsertCollect4Chao(device_id, MD5Utils.md5Decode32(asset_id), rights_id, cover_url, asset_type, content_type, title, asset_id, (isSuccess, errorCode, json) -> {
                if (isSuccess) {
                    CollectBean collectBean = new Gson().fromJson(json, CollectBean.class);
                    isCollect = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS");
                    if (isCollect) {
                        ToastUtils.showToast("收藏成功");
                        btn_collection.setText("已收藏");
                        setCollectDrawable(R.mipmap.icon_collect);
                        isCollect = true;
                    } else {
                        ToastUtils.showToast("收藏失败");
                        btn_collection.setText("收藏");
                        setCollectDrawable(R.mipmap.icon_uncollect);
                        isCollect = false;
                    }
                } else {
                    ToastUtils.showToast("网络异常");
                }

                btn_collection.setClickable(true);
            });
        }

    }

    /**
     * 取消收藏
     */
    boolean isCanceled = false;

    /**
     * Sends the ids to be removed for the given device. The button text changes only when the
     * server confirms; otherwise the favourite state is left as it was.
     */
    private void deleteCollect(String deviceId, List<String> list) {
        LibraryOkGoHttpUtils.getCancelCollect(deviceId, list, (isSuccess, code, json) -> {
            if (isSuccess) {
                try {
                    JSONObject jsStr = new JSONObject(json);
                    // Cancelling counts as done only for code "00000000" with message "SUCCESS";
                    // then isCollect becomes false so the next click adds the favourite again.
                    isCanceled = jsStr.getString("resultCode").equals("00000000") && jsStr.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        btn_collection.setText("收藏");
                        setCollectDrawable(R.mipmap.icon_uncollect);
                        isCollect = false;
                        ToastUtils.showToast("取消收藏");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The button is enabled again whatever the outcome, including a network failure or a
            // parse error.
            btn_collection.setClickable(true);
        });
    }

    private void setCollectDrawable(int id) {
        // Looks up a drawable resource for the icon on the left of the collection text.
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws only within bounds that are already set, so the bounds are
        // set from the drawable's minimum size; without this the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn_collection.setCompoundDrawables(drawable, null, null, null);
    }

    private void setClick() {
        // Read click. When morescreen is bound, the action is reported first, then the reader that
        // matches the asset type is opened.
        btn_read.setOnClickListener(v -> {

            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreeEbookRead("106", "电子书阅读");
            }

            Intent intent;
            // Type "2" opens EBookReadActivity. Any other type, including "6", opens
            // ImageReadActivity.
            if (asset_type.equals("2")) {
                intent = new Intent(BookDetailActivity.this, EBookReadActivity.class);

            } else {
                //电子书学习
                intent = new Intent(BookDetailActivity.this, ImageReadActivity.class                                                               );
            }
            // The reader gets the raw asset id together with a fixed type of "2", whatever
            // asset_type is.
            intent.putExtra("asset_id", assetId);
            intent.putExtra("type", "2");
            startActivity(intent);
        });

        /**
         * 收藏
         */
        btn_collection.setOnClickListener(view -> {
            // Collection click. Morescreen reporting runs before the button is disabled and before
            // the request is sent.
            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreeCollect("112",assetId,asset_type,"电子书收藏");
            }

            // Disabled until the add or cancel callback enables it again, which prevents a second
            // request while one is pending.
            btn_collection.setClickable(false);
            if (!isCollect) {
                //添加收藏
                addCollection("1", assetId, "" + rights_id, cover, asset_type, asset_type, title);

            } else {
                //取消收藏
                List<String> assetIdList = new ArrayList<>();
                // Type "2" cancels by the raw id. Other types cancel by the md5Decode32 value
                // wrapped in double quotes, for example "abc" becomes "\"abc\"".
                if (asset_type.equals("2")) {
                    assetIdList.add(assetId);
                } else {
                    String assetId1 = "\"" + MD5Utils.md5Decode32(assetId) + "\"";
                    assetIdList.add(assetId1);
                }
                deleteCollect("1", assetIdList);

            }
        });

        // The more link opens a dialog with the full summary. When morescreen is bound, opening
        // and dismissing are reported with true and false.
        detail_more.setOnClickListener(view -> {
            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreeVideo("108",true,"显示更多简介");
            }
            DetailMoreDialog dialog = new DetailMoreDialog(BookDetailActivity.this);
            // The dialog gets the unshortened content field rather than the shortened text from
            // the TextView.
            dialog.init(title, content, "morescreen", new DetailMoreDialog.DialogOnClickListener() {
                @Override
                public void cancelOnclick(DetailMoreDialog dialog) {
                    dialog.dismiss();
                }
            }, 0.3f).show();

            // The dismiss listener is set after show(), but it still fires on any later dismissal,
            // including the cancel button.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreeVideo("108",false,"显示更多简介");
                    }
                }
            });

        });

        list_book_detail_recommend.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Moves the shared focus border onto the selected card.
                onMoveFocusBorder(itemView, 1f, 0f);

            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Sets the global Constants.Log_Third to "推荐" before it opens the chosen item.
                Constants.Log_Third="推荐";
                Intent intent = new Intent();
                String id="";
                String type="";

                // The detail type of this page decides which stored response the position is read
                // from: type "6" uses chaoXingTjBean and every other type uses tjBean.
                if (asset_type.equals("6")){
                    id = chaoXingTjBean.getData().getPageDataList().get(position).getBasic_title_url();
                    type="6";
                }else {
                    id = tjBean.getData().getPageDataList().get(position).getAsset_id();
                    type = tjBean.getData().getPageDataList().get(position).getAsset_type();
                }

                intent.putExtra("assetId", id);
                intent.putExtra("assetType", type);
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBack("102", "返回");
                }
                if (Constants.BIND_MORESCREEN && !id.isEmpty() && !type.isEmpty()) {
                    // The details event is reported only when both the id and the type are
                    // non-empty.
                    MorescreenFun.morescreenDetails("105",id,type);
                }

                // Types "0" and "1" open VideoDetailsActivity; "2" and "6" open a new
                // BookDetailActivity, and in each case this page is finished. Any other type opens
                // nothing.
                switch (type) {
                    case "0":
                        intent.setClass(BookDetailActivity.this, VideoDetailsActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    case "1":
                        intent.setClass(BookDetailActivity.this, VideoDetailsActivity.class);

                        startActivity(intent);
                        finish();
                        break;
                    case "2":
                    case "6":
                        intent.setClass(BookDetailActivity.this, BookDetailActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_video_back, R.id.btn_video_home, R.id.btn_video_search})
    public void onViewClicked(View view) {
        // Top bar buttons. Each reports to morescreen when bound, then goes back, goes home, or
        // opens search.
        switch (view.getId()) {
            case R.id.btn_video_back:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBack("102", "返回");
                }
                finish();
                break;
            case R.id.btn_video_home:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenNav("001","0","首页");
                }
                // Going home calls App.finishOrtherActivity and then posts GET_TAB_FOCUS with 0 on
                // LiveBus.
                App.finishOrtherActivity();
                LiveBus.getDefault().postEvent("GET_TAB_FOCUS", 0); //返回首页弹起顶部导航栏
                break;
            case R.id.btn_video_search:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenNav("001","6","搜索");
                }
                Intent intent = new Intent(BookDetailActivity.this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the morescreen back event is sent afterwards.
        super.onBackPressed();
        if (Constants.BIND_MORESCREEN) {
            MorescreenFun.morescreenBack("102", "返回");
        }
    }

}
