/*
 * Runs a TV-style search screen where an on-screen letter and digit keyboard builds the query in
 * search_text and mirrors it into search_edit. Every text change clears the paging state, then
 * queries either the chaoxing endpoint (searchType "6") or the general search endpoint with the
 * current type. Category tabs set searchType, post a handler message that highlights exactly one
 * tab, and rerun the search. Each response callback drops results whose keyword no longer matches
 * search_text, builds the adapter on the first page or appends on later pages, and installs a
 * load-more listener that steps pageIndex up to allPage. Clicking a result shows its cover in
 * content_image and opens a detail screen chosen by asset type, and when Constants.BIND_MORESCREEN
 * is set most actions are also reported through MorescreenFun.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.search.adapter.KeyboardGridAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.search.adapter.SearchResultAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.library.morescreen.bean.SearchResultBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.history_linear)
    LinearLayout history_linear;
    @BindView(R.id.keyboard_content)
    TvRecyclerView2 keyboard_content;
    @BindView(R.id.delete)
    Button delete;
    @BindView(R.id.cleanBtn)
    Button cleanBtn;
    @BindView(R.id.search_result)
    TvRecyclerView2 search_result;
    @BindView(R.id.search_result_tip)
    TextView search_result_tip;
    @BindView(R.id.search_tips)
    TextView search_tips;
    @BindView(R.id.search_result_ll)
    LinearLayout search_result_ll;
    @BindView(R.id.btn_search_back)
    Button btn_search_back;
    @BindView(R.id.tv_search_video)
    TextView tv_search_video;
    @BindView(R.id.tv_search_book)
    TextView tv_search_book;
    @BindView(R.id.tv_search_all)
    TextView tv_search_all;
    @BindView(R.id.tv_search_audio)
    TextView tv_search_audio;
    @BindView(R.id.tv_search_chaoxing_book)
    TextView tv_search_chaoxing_book;
    @BindView(R.id.content_image)
    ImageView content_image;
    private KeyboardGridAdapter mAdapter;
    private SearchResultAdapter searchResultAdapter;
    private List<String> keyboardList;
    private List<SearchResultBean.DataBean.PageDataListBean> mSearchResultList;
    /**
     * 36 keys in grid order, A to Z at positions 0 to 25, then 1 to 9 at 26 to 34, with 0 last at
     * 35; a key's position is also its index in keyboardList.
     */
    private String[] keyboard = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "0",};
    /**
     * The query is kept here, not read back from search_edit; the keyboard, delete and clear
     * handlers edit this string and then push it into the edit box.
     */
    private String search_text = "";
    /**
     * Holds "0", "1", "2", "6" or the combined "0;1;2;6"; "6" routes searches to the chaoxing
     * endpoint, every other value goes to the general endpoint as the type parameter.
     */
    private String searchType = "0";
    private Random random = new Random();
    private String[] assetType = {"0", "1", "2", "3",};

    /**
     * random.nextInt(4) yields 0 to 3, so each call returns one of the four entries of assetType
     * with equal chance.
     */
    public String getAssetType() {
        int i = random.nextInt(this.assetType.length);
        return assetType[i];
    }

    /**
     * Last parsed response, overwritten by every successful callback of either search method.
     */
    private SearchResultBean searchContentData = null;
    /**
     * Page count from the server's getPageSize; load-more stops once pageIndex reaches it.
     */
    private int allPage = 1;
    /**
     * Rows asked for per request.
     */
    private int pageRows = 12;
    /**
     * One-based page of the next request; refreshData resets it to 1, load-more raises it, and
     * restorePage lowers it after a failed later page.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_search;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Copies the key labels into a list in the same order, since the keyboard adapter takes a
        // List.
        keyboardList = new ArrayList<String>();
        for (int j = 0; j < keyboard.length; j++) {
            keyboardList.add(j, keyboard[j]);
        }
        loadManager.showSuccess();
        btn_search_back.setOnClickListener(SearchActivity.this);
        tv_search_video.setOnClickListener(SearchActivity.this);
        tv_search_book.setOnClickListener(SearchActivity.this);
        tv_search_all.setOnClickListener(SearchActivity.this);
        tv_search_audio.setOnClickListener(SearchActivity.this);
        tv_search_chaoxing_book.setOnClickListener(SearchActivity.this);

        // Focus goes to the all tab first, but message 3 is handled later on the looper and moves
        // focus and highlight to the chaoxing tab.
        tv_search_all.requestFocus();
        //默认选中超星标签
        searchType = "6";
        handler.sendEmptyMessage(3);
        //默认超星搜索
        getSearchChaoxingResult(search_text);

        // The keyboard adapter is not set yet, so setListener links the focus-up of delete and
        // clean only if a child view already exists at keyboardIndex.
        setListener();
        mAdapter = new KeyboardGridAdapter(SearchActivity.this);
        keyboard_content.setSpacingWithMargins(30, 20);
        mAdapter.setDatas(keyboardList);
        keyboard_content.setAdapter(mAdapter);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Fires on every setText made by the keyboard, delete and clear handlers;
                // refreshData first resets pageIndex to 1 and drops the adapter, so the new
                // query's response takes the first-page branch and builds a fresh list.
                refreshData();
                if (searchType.equals("6")) {
                    // The search reads search_text rather than the changed characters passed to
                    // this method.
                    getSearchChaoxingResult(search_text);
                } else {
                    getSearchResult(searchType, search_text);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("SearchActivity", "afterTextChanged--------------->");
            }
        });
    }


    /**
     * Wires the keyboard grid, the delete and clean buttons and the result list; keyboard and
     * delete changes search only indirectly, through search_edit.setText triggering the
     * TextWatcher.
     */
    private void setListener() {
        if (keyboard_content.getChildAt(keyboardIndex) != null) {
            delete.setNextFocusUpId(keyboard_content.getChildAt(keyboardIndex).getId());
            cleanBtn.setNextFocusUpId(keyboard_content.getChildAt(keyboardIndex).getId());
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenBase("127","搜索删除");
                }
                // Guards the empty query; for example "AB1" becomes "AB", while "" is left alone
                // and no setText happens.
                if (search_text.length() >= 1) {
                    search_text = search_text.substring(0, search_text.length() - 1);
                    search_edit.setText(search_text);
                }
            }
        });
        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the cover image, since the cleared query has no results to show.
                content_image.setVisibility(View.GONE);
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBase("128", "搜索清空");
                }
                search_text = "";
                // This setText triggers the TextWatcher, which resets paging and hits the
                // empty-keyword guard; the explicit call below hits the same guard, so both end by
                // sending 1001.
                search_edit.setText(search_text);
                getSearchResult(searchType, search_text);
            }
        });
        keyboard_content.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // Remembered so that moving left out of the result list scrolls the keyboard back
                // to this key.
                keyboardIndex = position;
                // Appends the key's label, so position 0 adds "A" and position 35 adds "0".
                search_text += keyboardList.get(position);
                search_edit.setText(search_text);
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeSearch("126", search_text, searchType, "搜索内容");
                }
            }
        });
        search_result.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Shows the shared focus border only while the result list itself holds focus.
                mFocusBorder.setVisible(b);
            }
        });
        search_result.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int position, KeyEvent event) {
                // Only a left move at the list edge scrolls the keyboard; returning false leaves
                // normal focus handling to the list.
                if (direction == View.FOCUS_LEFT) {
                    keyboard_content.smoothScrollToPosition(keyboardIndex);
                }
                return false;
            }
        });
        search_result.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                resultIndex = position;
                // Clicking any of the first three items scrolls the list back to its start.
                if (position <= 2) {
                    search_result.smoothScrollToPositionWithOffset(0, 0);
                }
                String imgUrl = null;
                // Chaoxing results always build their cover from basic_cover_url; other results
                // use the raw cover URL in area "0851" and pass it through MorescreenFun.getPic in
                // every other area.
                if (Constants.areaSource.equals("0851")) {
                    if (searchType.equals("6")) {
                        /**
                         * 拉封面图片
                         */
                        imgUrl = MorescreenFun.getChaoxingCoverPic(mSearchResultList.get(position).getBasic_cover_url());
                    } else {
                        imgUrl = mSearchResultList.get(position).getCover();
                    }
                    Glide.with(App.getAppContext()).load(imgUrl).into(content_image);
                } else {
                    if (searchType.equals("6")) {
                        /**
                         * 拉封面图片
                         */
                        imgUrl = MorescreenFun.getChaoxingCoverPic(mSearchResultList.get(position).getBasic_cover_url());
                    } else {
                        imgUrl = MorescreenFun.getPic(mSearchResultList.get(position).getCover());
                    }
                    Glide.with(App.getAppContext()).load(imgUrl).into(content_image);
                }
                // The cover is loaded before the detail screen is opened for the same position.
                intentDetails(position);
            }
        });
    }

    int keyboardIndex = 0;
    int resultIndex = 0;

    /**
     * replaceFirst treats str as a pattern; the on-screen keyboard only produces A to Z and 0 to
     * 9, so the pattern matches the whole string and, for example, "AB1" becomes "ab1" in the
     * default locale.
     */
    public static String toLowerCase(String str) {
        return str.replaceFirst(str, str.toLowerCase(Locale.getDefault()));
    }

    /**
     * Messages 0 to 4 select one tab each, 0 video, 1 audio, 2 book, 3 chaoxing and 4 all, by
     * giving it focus, the focused background and the selected state and resetting the other four;
     * 1000 shows the result list and hides the tip, 1001 does the reverse.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    tv_search_video.requestFocus();
                    tv_search_video.setBackgroundResource(R.drawable.library_focused);
                    tv_search_video.setSelected(true);
                    tv_search_chaoxing_book.setSelected(false);
                    tv_search_book.setSelected(false);
                    tv_search_all.setSelected(false);
                    tv_search_audio.setSelected(false);

                    tv_search_chaoxing_book.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_book.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_all.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_audio.setBackgroundResource(R.drawable.library_unfocused);

                    break;
                case 1:
                    tv_search_audio.requestFocus();
                    tv_search_audio.setBackgroundResource(R.drawable.library_focused);
                    tv_search_video.setSelected(false);
                    tv_search_book.setSelected(false);
                    tv_search_chaoxing_book.setSelected(false);
                    tv_search_all.setSelected(false);
                    tv_search_audio.setSelected(true);
                    tv_search_chaoxing_book.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_book.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_video.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_all.setBackgroundResource(R.drawable.library_unfocused);
                    break;
                case 2:
                    tv_search_book.requestFocus();
                    tv_search_book.setBackgroundResource(R.drawable.library_focused);
                    tv_search_video.setSelected(false);
                    tv_search_book.setSelected(true);
                    tv_search_chaoxing_book.setSelected(false);
                    tv_search_all.setSelected(false);
                    tv_search_audio.setSelected(false);

                    tv_search_video.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_all.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_audio.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_chaoxing_book.setBackgroundResource(R.drawable.library_unfocused);
                    break;
                case 3:
                    tv_search_chaoxing_book.requestFocus();
                    tv_search_chaoxing_book.setBackgroundResource(R.drawable.library_focused);
                    tv_search_video.setSelected(false);
                    tv_search_book.setSelected(false);
                    tv_search_chaoxing_book.setSelected(true);
                    tv_search_all.setSelected(false);
                    tv_search_audio.setSelected(false);

                    tv_search_all.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_book.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_video.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_audio.setBackgroundResource(R.drawable.library_unfocused);
                    break;
                case 4:
                    tv_search_all.requestFocus();
                    tv_search_all.setBackgroundResource(R.drawable.library_focused);
                    tv_search_video.setSelected(false);
                    tv_search_chaoxing_book.setSelected(false);
                    tv_search_book.setSelected(false);
                    tv_search_all.setSelected(true);
                    tv_search_audio.setSelected(false);

                    tv_search_book.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_video.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_audio.setBackgroundResource(R.drawable.library_unfocused);
                    tv_search_chaoxing_book.setBackgroundResource(R.drawable.library_unfocused);
                    break;
                case 1000:
                    search_tips.setVisibility(View.GONE);
                    search_result.setVisibility(View.VISIBLE);
                    break;
                case 1001:
                    //无搜索结果
                    search_tips.setVisibility(View.VISIBLE);
                    search_result.setVisibility(View.GONE);
                    break;

            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void onClick(View view) {
        // Every tab case runs refreshData before changing searchType, so the new search starts at
        // page 1 with no adapter and rebuilds the list from its first page.
        switch (view.getId()) {
            case R.id.btn_search_back:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBack("102", "返回");
                }
                this.finish();
                break;
            case R.id.tv_search_video:
                refreshData();
                searchType = "0";
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeSearch("126",search_text,searchType,"搜索内容");
                }
                handler.sendEmptyMessage(0);
                getSearchResult(searchType, search_text);
                break;
            case R.id.tv_search_audio:
                refreshData();
                searchType = "1";
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeSearch("126",search_text,searchType,"搜索内容");
                }
                handler.sendEmptyMessage(1);
                getSearchResult(searchType, search_text);
                break;
            case R.id.tv_search_book:
                refreshData();
                searchType = "2";
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeSearch("126",search_text,searchType,"搜索内容");
                }
                handler.sendEmptyMessage(2);
                getSearchResult(searchType, search_text);
                break;
            case R.id.tv_search_all:
                refreshData();
                // The combined value still goes through getSearchResult, so the general endpoint
                // receives all four types in one request.
                searchType = "0;1;2;6";
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeSearch("126",search_text,searchType,"搜索内容");
                }
                handler.sendEmptyMessage(4);
                getSearchResult(searchType, search_text);
                break;
            case R.id.tv_search_chaoxing_book:
                refreshData();
                searchType = "6";
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeSearch("126",search_text,searchType,"搜索内容");
                }
                handler.sendEmptyMessage(3);
                // The chaoxing tab uses its own endpoint, which takes no type parameter.
                getSearchChaoxingResult(search_text);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the report below is sent while the activity is
        // already finishing.
        super.onBackPressed();
        if (Constants.BIND_MORESCREEN) {
            MorescreenFun.morescreenBack("102", "返回");
        }
    }


    /**
     * 超星搜索
     *
     * @param keyword 搜索关键字
     */
    private void getSearchChaoxingResult(final String keyword) {
        // An empty keyword never reaches the network; it only shows the no-results tip.
        if (TextUtils.isEmpty(keyword)) {
            handler.sendEmptyMessage(1001);
            return;
        }
        // Captures the page this request asks for, so restorePage can tell whether a failure
        // belongs to the page still current.
        final int requestPage = pageIndex;
        // The keyword is lowercased before sending, while search_text keeps the upper-case key
        // labels.
        LibraryOkGoHttpUtils.getSearchChaoxingContentData(SearchActivity.this, Constants.API_BASE_HTTP_URL + "api/search/v1/chaoxing",
                toLowerCase(keyword), pageRows, pageIndex, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean success, long code, String result) {
                        Log.e("getSearchChaoxingResult", "onCallBack: " + result);
                        // Drops responses for a query the user has since changed; if "A" is still
                        // in flight when "AB" is typed, the "A" result is ignored.
                        if (!keyword.equals(search_text)) {
                            return;
                        }
                        if (success) {
                            String imgUrl = null;
                            // Only a result code of "00000000" updates the list. Any other code
                            // or a failed request only steps a load-more page back, and a failed
                            // request also shows a toast.
                            searchContentData = new Gson().fromJson(result, SearchResultBean.class);
                            if (searchContentData.getResultCode().equals("00000000")) {
                                // Updated from every successful chaoxing page, not only the first.
                                allPage = searchContentData.getData().getPageSize();
                                // A null adapter means refreshData ran since the last list was
                                // built, so this response is treated as page 1 and replaces the
                                // list.
                                if (searchResultAdapter == null) {
                                    mSearchResultList = searchContentData.getData().getPageDataList();
                                    if (mSearchResultList.size() > 0) {
                                        handler.sendEmptyMessage(1000);
                                        search_result.setSpacingWithMargins(10, 10);
                                        searchResultAdapter = new SearchResultAdapter(SearchActivity.this);
                                        if (searchResultAdapter != null) {
                                            searchResultAdapter.setDatas(mSearchResultList);
                                            search_result.setAdapter(searchResultAdapter);
                                            searchResultAdapter.notifyDataSetChanged();
                                            content_image.setVisibility(View.VISIBLE);
                                            // Both branches build the same cover URL from the
                                            // first result; they differ only in the context passed
                                            // to Glide.
                                            if (Constants.areaSource.equals("0851")) {
                                                /**
                                                 * 拉封面图片
                                                 */
                                                imgUrl = MorescreenFun.getChaoxingCoverPic(mSearchResultList.get(0).getBasic_cover_url());
                                                Glide.with(App.getAppContext()).load(imgUrl).into(content_image);
                                            } else {
                                                imgUrl = MorescreenFun.getChaoxingCoverPic(mSearchResultList.get(0).getBasic_cover_url());
                                                Glide.with(SearchActivity.this).load(imgUrl).into(content_image);
                                            }
                                        }
                                    } else {
                                        content_image.setVisibility(View.GONE);
                                        handler.sendEmptyMessage(1001);
                                    }
                                } else {
                                    // Later pages append; an empty page turns off further
                                    // load-more requests.
                                    if (searchContentData.getData().getPageDataList().size() > 0) {
                                        searchResultAdapter.appendDatas(searchContentData.getData().getPageDataList());
                                        search_result.setHasMoreData(true);
                                    } else {
                                        search_result.setHasMoreData(false);
                                    }
                                }
                                // Clears the loading flag after each successful response, whether
                                // the page was first or later.
                                search_result.setLoadingMore(false);
                                // The listener is installed again after each success and reads
                                // pageIndex, allPage and search_text only when it fires.
                                search_result.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                                    @Override
                                    public boolean onLoadMore() {
                                        // With allPage 3, pages 2 and 3 are requested on two
                                        // load-more events, and a third event only clears the
                                        // loading flag.
                                        if (pageIndex < allPage) {
                                            pageIndex++;
                                            getSearchChaoxingResult(search_text);
                                            search_result.setLoadingMore(true);
                                        } else {
                                            search_result.setLoadingMore(false);
                                        }
                                        return false;
                                    }
                                });
                            } else {
                                // A result code other than "00000000" leaves the list unchanged
                                // and only steps a load-more page back.
                                restorePage(requestPage);
                            }
                        } else {
                            restorePage(requestPage);
                            ToastUtils.showToast("数据异常");
                        }

                    }
                });
    }

    /**
     * Steps pageIndex back after a failed load-more page and clears the loading flag.
     */
    private void restorePage(int requestPage) {
        // Lowers pageIndex only if it still equals the failed request's page and that page was
        // above 1; a failed page 3 returns pageIndex to 2 so the next load-more asks for 3 again,
        // and a failed page 1 leaves it at 1.
        if (pageIndex == requestPage && requestPage > 1) {
            pageIndex--;
        }
        search_result.setLoadingMore(false);
    }

    /**
     * 搜索结果
     *
     * @param type 资源类型
     * @param keyword 搜索关键字
     */
    private void getSearchResult(final String type, final String keyword) {
        // Same flow as the chaoxing search but sends the type as well, takes allPage only from the
        // first page, and builds covers from getCover.
        if (TextUtils.isEmpty(keyword)) {
            handler.sendEmptyMessage(1001);
            return;
        }
        // Captured for restorePage in the same way as the chaoxing search.
        final int requestPage = pageIndex;
        LibraryOkGoHttpUtils.getSearchContentData(SearchActivity.this, Constants.API_BASE_HTTP_URL + "api/search/v1",
                toLowerCase(keyword), type, pageRows, pageIndex, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean success, long code, String result) {
                        // Stale responses for a changed query are dropped here too, without
                        // logging.
                        if (!keyword.equals(search_text)) {
                            return;
                        }
                        if (success) {
                            String imgUrl = null;
                            searchContentData = new Gson().fromJson(result, SearchResultBean.class);
                            if (searchContentData.getResultCode().equals("00000000")) {
                                if (searchResultAdapter == null) {
                                    // allPage is read only on the first page here, so later pages
                                    // keep that first count.
                                    allPage = searchContentData.getData().getPageSize();
                                    mSearchResultList = searchContentData.getData().getPageDataList();
                                    if (mSearchResultList.size() > 0) {

                                        handler.sendEmptyMessage(1000);
                                        search_result.setSpacingWithMargins(10, 10);
                                        searchResultAdapter = new SearchResultAdapter(SearchActivity.this);
                                        searchResultAdapter.setDatas(mSearchResultList);
                                        search_result.setAdapter(searchResultAdapter);
                                        content_image.setVisibility(View.VISIBLE);
                                        // Area "0851" loads the raw cover URL of the first result;
                                        // other areas pass it through MorescreenFun.getPic first.
                                        if (Constants.areaSource.equals("0851")) {
                                            /**
                                             * 拉封面图片
                                             */
                                            imgUrl = mSearchResultList.get(0).getCover();
                                            Glide.with(SearchActivity.this).load(imgUrl).into(content_image);
                                        } else {
                                            Glide.with(SearchActivity.this).load(MorescreenFun.getPic(mSearchResultList.get(0).getCover())).into(content_image);
                                        }

                                    } else {
                                        content_image.setVisibility(View.GONE);
                                        handler.sendEmptyMessage(1001);
                                    }
                                } else {
                                    if (searchContentData.getData().getPageDataList().size() > 0) {
                                        searchResultAdapter.appendDatas(searchContentData.getData().getPageDataList());
                                        search_result.setHasMoreData(true);
                                    } else {
                                        search_result.setHasMoreData(false);
                                    }
                                }
                                search_result.setLoadingMore(false);
                                search_result.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                                    @Override
                                    public boolean onLoadMore() {
                                        if (pageIndex < allPage) {
                                            pageIndex++;
                                            // Load-more reuses the type captured by this call, not
                                            // the current searchType.
                                            getSearchResult(type, search_text);
                                            search_result.setLoadingMore(true);
                                        } else {
                                            search_result.setLoadingMore(false);
                                        }
                                        return false;
                                    }
                                });
                            } else {
                                restorePage(requestPage);
                            }
                        } else {
                            restorePage(requestPage);
                            ToastUtils.showToast("数据异常");
                        }

                    }
                });
    }


    /**
     * 列表点击事件
     *
     * @param position 点击位置
     */
    private void intentDetails(int position) {
        /**
         * type 为6的时候为超星资源
         *
         */
        String assetId = mSearchResultList.get(position).getAsset_id();
        // An asset type that is null, empty or "6" is handled as a chaoxing item in the else
        // branch below.
        String assetType = mSearchResultList.get(position).getAsset_type();
        Bundle bundle = new Bundle();
        bundle.putString("assetId", assetId);
        bundle.putString("assetType", assetType);
        Intent intent = new Intent();
        // Non-chaoxing items send assetId and assetType to the detail screen in a Bundle and
        // report the click with the same values.
        if (assetType != null && !assetType.equals("") && !assetType.equals("6")) {
            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreenDetails("105", assetId, assetType);
            }
            // Case "0" has no break and falls through to "1", so both video and audio open
            // VideoDetailsActivity; "2" opens the book screen and any other type, such as "3",
            // only shows a toast.
            switch (mSearchResultList.get(position).getAsset_type()) {
                case "0":
                    //视频
                case "1":
                    //音频
                    intent.setClass(SearchActivity.this, VideoDetailsActivity.class);
                    intent.putExtras(bundle);  //把bundle传给activity
                    startActivity(intent);
                    break;
                case "2":
                    //电子书
                    intent.setClass(SearchActivity.this, BookDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                default:
                    ToastUtils.showToast("未知内容！");
                    break;
            }
        } else {
            // Chaoxing items are identified by basic_title_url instead of asset_id, both in the
            // report and in the extras passed to BookDetailActivity.
            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreenDetails("105", mSearchResultList.get(position).getBasic_title_url(), "6");
            }
            intent.setClass(SearchActivity.this, BookDetailActivity.class);
            // Extras are put on the intent directly here, with the type fixed to "6".
            intent.putExtra("assetId", mSearchResultList.get(position).getBasic_title_url());
            intent.putExtra("assetType", "6");
            startActivity(intent);
        }
    }

    /**
     * Resets paging before any new query; the list is cleared in place and the adapter dropped
     * only when the list has items, so the next successful response builds a new adapter from its
     * first page.
     */
    private void refreshData() {
        if (mSearchResultList != null && mSearchResultList.size() > 0) {
            mSearchResultList.clear();
            if (searchResultAdapter != null) {
                searchResultAdapter.notifyDataSetChanged();
                searchResultAdapter = null;
            }
        }
        search_result.setLoadingMore(false);
        // Re-enables load-more, which a previous empty page may have turned off.
        search_result.setHasMoreData(true);
        // Every new query or tab switch asks for page 1 first.
        pageIndex = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last parsed response when the activity is destroyed.
        if (searchContentData != null) {
            searchContentData = null;
        }
    }
}
