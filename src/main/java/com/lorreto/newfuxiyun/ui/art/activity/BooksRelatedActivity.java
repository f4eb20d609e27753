/*
 * Shows the resources related to a tag string passed in by the launching screen as a focusable
 * grid, and opens the matching detail or reader screen for the item the user clicks. initViews
 * reads the intent extras and installs the list listeners. It then starts the search request and
 * blocks focus on the back button. When the search returns, the adapter is set and a delayed
 * handler message moves focus to the first item and re-enables the back button. Clicking an item
 * maps its asset_type string to an internal item type, which picks a video screen, the book
 * reader, or a further content-details request that chooses between two art detail screens.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.entity.ArtShowEntity;
import com.lorreto.newfuxiyun.entity.CulturalEntity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.adapter.CulturalBooksRelatedAdapter;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * 相关图书
 */
public class BooksRelatedActivity extends BaseActivity {
    @BindView(R.id.books_related)
    TvRecyclerView books_related;
    @BindView(R.id.btn_back)
    Button btn_back;

    int selectPosition;
    String searchTags;
    ArtShowEntity mArtDetailsEntity;//非遗作品详情返回实体类
    public List<ArtShowEntity.DataBean.AboutsBookBean> mAboutsBookBean;//非遗作品详情-相关图书
    CulturalEntity mCulturalDetailsEntity;//文创作品详情返回实体类
    public List<CulturalEntity.DataBean.AboutsBookBean> mCulturalAboutsBookBean;//文创作品详情-相关图书
    ContentDetailsBean.DataBean detailsData;
    private List<SearchResultEntity.DataBean.PageDataListBean> mSearchResultList;
    private int pageRows = 12;//每页条数
    private int pageIndex = 1;//页数

    @Override
    public int getLayoutId() {
        return R.layout.activity_books_related;
    }
    /**
     * Runs on the thread that creates the activity. Message 1 is posted 500 ms after the adapter
     * is set, so the first child usually exists by then; the null check covers an empty or not yet
     * laid-out list. The back button only becomes focusable here, so that initial focus lands on
     * the list instead of the button.
     */
    Handler handler = new Handler(msg -> {
        switch (msg.what){
            case 1:
                if(books_related.getChildAt(0) != null){
                    books_related.getChildAt(0).requestFocus();//TvRecyclerView 控制焦点
                }
                btn_back.setFocusable(true);
                break;
        }
        return false;
    });

    @Override
    public void initViews(final Bundle savedInstanceState) {
        //隐藏加载框
        loadManager.showSuccess();
        // Assumes the launcher always supplies extras; "searchTags" is the only value the shown
        // code goes on to use, as the query for getSearchResult.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        selectPosition = extras.getInt("position");
        searchTags = extras.getString("searchTags");
        mArtDetailsEntity = (ArtShowEntity) extras.getSerializable("book_info");
        mCulturalDetailsEntity = (CulturalEntity) extras.getSerializable("cultural_book_info");

        setListener();
        getSearchResult(searchTags);
        // Runs right after the request is started; the button stays unfocusable until the
        // handler's message 1 runs.
        btn_back.setFocusable(false);//返回按钮暂不可获取焦点，列表加载后恢复
    }
    private void setListener() {
        //item 选中监听事件
        books_related.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                // Moves the shared focus border from BaseActivity onto the item's image view
                // rather than the whole item view.
                View focusView=itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(focusView,1.0f,0.0f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // Positions index mSearchResultList, which is the same list handed to the adapter,
                // so grid position and list index match.
                String mAsset_type = mSearchResultList.get(position).getAsset_type();
                String mAsset_id = mSearchResultList.get(position).getAsset_id();
                // Maps the server's asset_type string to the item type used below. For example,
                // "2" becomes 3 and opens BookReadActivity. "4" becomes 6 and unknown strings stay
                // -1; neither has a case in the second switch, so the click does nothing.
                int itemType = -1;
                switch (mAsset_type){
                    case "0":
                        itemType = 0;
                        break;
                    case "1":
                        itemType = 1;
                        break;
                    case "2":
                        itemType = 3;
                        break;
                    case "3":
                        itemType = 5;
                        break;
                    case "4":
                        itemType = 6;
                        break;
                    case "5":
                        itemType = 2;
                        break;
                    case "7":
                        itemType = 4;
                        break;
                }
                switch (itemType) {
                    case 0:
                    case 1:
                        Intent intent = new Intent();
                        intent.setClass(BooksRelatedActivity.this, VideoDetailsActivity.class);
                        intent.putExtra("assetId",mAsset_id);
                        // The raw asset_type string is passed on, not the mapped itemType.
                        intent.putExtra("assetType",mAsset_type);
                        startActivity(intent);
                        return;
                    case 2:
                    case 3:
                    case 4:
                        Intent intent2 = new Intent(BooksRelatedActivity.this, BookReadActivity.class);
                        intent2.putExtra("assetId", mAsset_id);
                        intent2.putExtra("assetType", mAsset_type);
                        startActivity(intent2);
                        return;
                    case 5:
                        // Type 5 (asset_type "3") needs a details request before the target screen
                        // is known, so no activity is started here.
                        getContentDetails(mAsset_id,mAsset_type);
                        return;
                }
            }
        });
        books_related.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus border is shown only while the grid holds focus and hidden when focus
                // moves away, for example to the back button.
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }
    //搜索相关资源接口
    private void getSearchResult(String searchTag) {
        // Search type "2" with pageRows 12 and pageIndex 1 requests only the first page of up to
        // 12 results; pageIndex is never advanced in this class.
        String searchType = "2";
        String url = "http://api.vendor.example:51317/api/search/v1";
        OkGoHttpUtils.getSearchForTags(this, url, searchTag, searchType, pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long time, String response) {
                // The response body is parsed without checking the success flag. Results are only
                // shown when the result code is "00000000"; any other code leaves the grid empty
                // with no message.
                SearchResultEntity searchResultEntity = new Gson().fromJson(response, SearchResultEntity.class);
                if (searchResultEntity.getResultCode().equals("00000000")) {
                    mSearchResultList = searchResultEntity.getData().getPageDataList();
                    if (mSearchResultList.size() > 0) {
                        // A new adapter is created on each successful response, replacing whatever
                        // the grid showed before.
                        CulturalBooksRelatedAdapter mCulturalBooksRelatedAdapter = new CulturalBooksRelatedAdapter(BooksRelatedActivity.this);
                        mCulturalBooksRelatedAdapter.setDatas(mSearchResultList);
                        books_related.setSpacingWithMargins(10, 20);//设置item间距
                        books_related.setAdapter(mCulturalBooksRelatedAdapter);
                        handler.sendEmptyMessageDelayed(1,500);//延时请求焦点
                    } else {
                        ToastUtils.showToast("暂无相关推荐");
                    }
                }
            }
        });
    }

    //获取内容详情接口
    private void getContentDetails(String assetId,String assetType) {
        String url = "http://api.vendor.example:51317/api/data/asset";
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), url, assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean onSuccess, long time, String response) {
                // The outcome depends on the d3d "typed" value of the returned details: "1" opens
                // ArtShowDetailsActivity, and any other value opens D3dDetailsActivity. Both
                // receive the same bundle of assetId, assetType and source.
                ContentDetailsBean mContentDetailsBean = new Gson().fromJson(response, ContentDetailsBean.class);
                if (mContentDetailsBean.getResultCode().equals("00000000")) {
                    detailsData = mContentDetailsBean.getData();
                    String type = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    bundle.putString("source", "非雅昌");//数据来源
                    Intent intent = new Intent();
                    // The activity is started from the application context rather than this
                    // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (type.equals("1")) {
                        intent.setClass(App.getAppContext(),ArtShowDetailsActivity.class);
                        intent.putExtras(bundle);
                        App.getAppContext().startActivity(intent);
                    } else {
                        intent.setClass(App.getAppContext(),D3dDetailsActivity.class);
                        intent.putExtras(bundle);
                        App.getAppContext().startActivity(intent);
                    }

                }  else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        // Only btn_back is wired to this method, so finish() is the only action.
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
