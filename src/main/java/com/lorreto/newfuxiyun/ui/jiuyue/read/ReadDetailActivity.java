/*
 * Shows the detail page of one e-book: it takes an EbookDetailsEntity from the launching intent,
 * fills cover, title, author, publisher and introduction from its first data entry, and loads
 * recommended books for the same contentProper. Clicking a recommendation requests that book's
 * details and, through the handler, redraws this same page in place rather than opening a new
 * screen. The collect label and isCollect flag are refreshed from the server only while the
 * IS_LOGIN preference is true. mContent and conArgsId are the shared state that the read button,
 * the collect check and the recommendation request read, so each refresh replaces both together.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.read;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.entity.EbookRecommEntity;
import com.lorreto.newfuxiyun.entity.IsCollectEntity;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.adapter.EbookRecommedAdapter;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.jiuyue.CoverDataUtil;
import com.lorreto.newfuxiyun.ui.jiuyue.model.BookChapterBean;
import com.lorreto.newfuxiyun.ui.jiuyue.model.CollBookBean;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectSelectEntity;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * mViewModel, a HomepageViewModel, serves the detail, recommendation and collect-status requests,
 * each answered through a DataCallback.
 */
public class ReadDetailActivity extends BaseLifecycleActivity<HomepageViewModel> {
    int cpId;

    @BindView(R.id.list_book_detail_recommend)
    TvRecyclerView list_book_detail_recommend;

    @BindView(R.id.read_go)
    TextView read_go;

    @BindView(R.id.btn_back)
    TextView btn_back;

    @BindView(R.id.read_img)
    ImageView read_img;

    @BindView(R.id.read_publisher)
    TextView read_publisher;

    @BindView(R.id.read_auth)
    TextView read_auth;

    @BindView(R.id.read_name)
    TextView read_name;

    @BindView(R.id.read_intro)
    TextView read_intro;

    @BindView(R.id.tv_book_detail_more)
    TextView tv_book_detail_more;

    @BindView(R.id.read_collection)
    TextView read_collection;

    String cataId;
    String cataName;
    String catalogName;
    String chaptId;
    String contentProper;
    String conName;
    String chaptName;
    String conImg;
    int catalogConId;
    /**
     * Recommendation entries from the last getRecommData response; the same list is given to the
     * adapter, so a clicked position indexes the matching row.
     */
    List<EbookRecommEntity.DataBean> mItems;
    /**
     * Both are rebuilt from mContent by CoverDataUtil on the first load and again in the handler
     * whenever mContent is replaced.
     */
    private ArrayList<BookChapterBean> chapterData;  //章节列表信息
    private CollBookBean collBookData;  //电子书数据信息
    private EbookDetailsEntity mContent;
    /**
     * Starts as the intent's conArgsId extra and is replaced by the clicked recommendation's id;
     * checkIsCollect parses it as an int.
     */
    private String conArgsId; //推荐目录Id
    /**
     * Set only from checkIsCollect's response and reset to false in the handler; onViewClicked
     * derives insertCollect's argument from it.
     */
    private boolean isCollect;    //是否收藏
    private CollectSelectEntity hasCollect;
    
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_ebook_detail;
    }

    /**
     * Order matters: getDataDetails must fill mContent before checkIsCollect reads it, and focus
     * goes to the read button so key navigation starts there.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        getDataDetails();
    if (SpUtils.getInstance().getBoolean("IS_LOGIN")) checkIsCollect();
        read_go.requestFocus();
        setListener();
    }

    /**
     * 获取数据
     */
    private void getDataDetails() {
        // The extras must carry an EbookDetailsEntity under INTENT_EVENT_KEY_BOOK_DETAILS with at
        // least one data entry, because every step below reads get(0).
        Bundle bundle = getIntent().getExtras();
        mContent = (EbookDetailsEntity) bundle.getSerializable("INTENT_EVENT_KEY_BOOK_DETAILS");
        conArgsId = bundle.getString("conArgsId");
        //回显控件
        Glide.with(App.getAppContext())
                .load(mContent.getData().get(0).getConDetailImg().isEmpty()? R.drawable.zhanwei
                        : "http://api.media.example:8888/content" + mContent.getData().get(0).getConDetailImg())
                .transform(new RoundedCorners(10))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .into(read_img);

        Log.e("ReadDetailActivity", "onItemClick: getConDetailImg http://api.media.example:8888/content"+mContent.getData().get(0).getConDetailImg());
        // Chapter and book data are derived from mContent here, so they always describe the book
        // currently shown.
        chapterData = CoverDataUtil.converChapterData(mContent);
        collBookData = CoverDataUtil.converBookData(mContent);
        read_name.setText(mContent.getData().get(0).getTxtName());
        read_auth.setText("作者："+mContent.getData().get(0).getAuthor());
        read_publisher.setText("出版社："+mContent.getData().get(0).getPublishOrg());
        read_intro.setText(mContent.getData().get(0).getIntrod());
        //recomm
        getRecommData();
    }

    private void setListener() {

        //推荐目录
        list_book_detail_recommend.setOnItemListener(new SimpleOnItemListener() {

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // The id is captured as a final string now, so the callback posts the id of the
                // item that was clicked even if mItems changes before the response arrives.
                final String recommArgsId = String.valueOf(mItems.get(position).getConArgsId());
                //加载推荐详情，交给 handler 刷新当前页面
                mViewModel.getHomepageListenAndBookDetails(
                        mItems.get(position).getContentProper(),
                        mItems.get(position).getCatalogConId(),
                        mItems.get(position).getConArgsId(),
                        new DataCallback<EbookDetailsEntity>() {
                            @Override
                            public void onResult(EbookDetailsEntity mEbookDetailsEntity) {
                                // The response is handed to the handler instead of being drawn
                                // here; obtainMessage leaves what at 0, the value handleMessage
                                // tests.
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                //封装信息 电子书详情
                                bundle.putSerializable("recomm_ebook_details", mEbookDetailsEntity);
                                bundle.putString("conArgsId", recommArgsId);
                                msg.setData(bundle);
                                msg.arg1 = 0;
                                handler.sendMessage(msg);
                            }
                        });

            }

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
                onMoveFocusBorder(itemView, 1.1f, 10);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                itemView = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(itemView, 1.0f, 5);
            }
        });

        // The shared focus border is visible only while the recommendation list itself holds
        // focus.
        list_book_detail_recommend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mFocusBorder.setVisible(hasFocus);
            }
        });

    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views even if a DataCallback answers on another thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Bundle bundle = msg.getData();
                mContent = (EbookDetailsEntity) bundle.getSerializable("recomm_ebook_details");
                // Repeats the first-load rendering for the recommended book, with only rounded
                // corners applied to the cover request.
                Glide.with(App.getAppContext()).load(mContent.getData().get(0).getConDetailImg().isEmpty()? R.drawable.zhanwei
                        : "http://api.media.example:8888/content" + mContent.getData().get(0).getConDetailImg()).transform(new RoundedCorners(10)).into(read_img);
                Log.e("ReadDetailActivity", "onItemClick: getConDetailImg http://api.media.example:8888/content"+mContent.getData().get(0).getConDetailImg());
                chapterData = CoverDataUtil.converChapterData(mContent);
                collBookData = CoverDataUtil.converBookData(mContent);
                read_name.setText(mContent.getData().get(0).getTxtName());
                read_auth.setText("作者："+mContent.getData().get(0).getAuthor());
                read_publisher.setText("出版社："+mContent.getData().get(0).getPublishOrg());
                read_intro.setText(mContent.getData().get(0).getIntrod());
                // conArgsId is replaced together with mContent so the collect check and later
                // reads target the new book.
                conArgsId = bundle.getString("conArgsId");
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    // Label and flag are reset before the new check so the previous book's
                    // collected state does not linger while the request is pending; when logged
                    // out they are left as they were.
                    isCollect = false;
                    read_collection.setText("收藏");
                    checkIsCollect();
                }
            }
        }
    };

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }


    //推荐目录 接口
    private void getRecommData() {
        try {
            // Requests recommendations by the current contentProper with the argument "6", then
            // hands the same data list to mItems and to a new EbookRecommedAdapter so click
            // positions match rows.
            mViewModel.getRecommData(mContent.getData().get(0).getContentProper(),
                    "6",
                    new DataCallback<EbookRecommEntity>() {
                        @Override
                        public void onResult(EbookRecommEntity isEbookRecommEntity) {
                            mItems = isEbookRecommEntity.getData();

                            Log.e("ReadDetailActivity", "getRecommData = " + new Gson().toJson(isEbookRecommEntity));
                            list_book_detail_recommend.setSpacingWithMargins(10, 10);
                            EbookRecommedAdapter gridAdapter = new EbookRecommedAdapter(ReadDetailActivity.this);
                            gridAdapter.setDatas(isEbookRecommEntity.getData());
                            list_book_detail_recommend.setAdapter(gridAdapter);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles clicks from the three views wired in ReadDetailActivity_ViewBinding.
     */
    @OnClick({R.id.read_collection, R.id.btn_back,R.id.read_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.read_go:
                // While Constant.EVENT_KEY_ENDTIME is 0 the reader is never opened; a toast is
                // shown instead.
                if (Constant.EVENT_KEY_ENDTIME==0){
                    ToastUtils.showToast("您暂时没有观看权限，请联系管理员！");
                    return;
                }
                Bundle bundle=new Bundle();
                // Passes the current mContent, which after a recommendation click is the
                // recommended book rather than the one this screen opened with.
                bundle.putSerializable("ebook_details", mContent);
                Intent intent = new Intent(this, EbookReadActivity.class);
                intent.putExtras(bundle);

               startActivity(intent);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.read_collection: //收藏OR取消收藏
                // Logged-out users only get a toast; for logged-in users insertCollect receives
                // the opposite of isCollect.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {

                    if (isCollect) {
                        insertCollect(false);
                    } else {
                        insertCollect(true);
                    }
                } else {
                    ToastUtils.showToast("检测到您尚未登录，登录后即可使用收藏功能！");
                }
                break;
        }
    }

    /**
     * Asks the server whether the current contentProper and conArgsId pair is collected, counting
     * any non-empty data list as collected. parseInt runs first inside the log line, so a null or
     * non-numeric conArgsId throws before the request, is only printed, and leaves the label and
     * isCollect unchanged.
     */
    private void checkIsCollect(){
        try {
            Log.e("CollectEntity", "ContentProper = " + mContent.getData().get(0).getContentProper() +",conArgsId " + Integer.parseInt(conArgsId));

            mViewModel.hasIsCollect(mContent.getData().get(0).getContentProper(),
                    Integer.parseInt(conArgsId),
                    new DataCallback<IsCollectEntity>() {
                        @Override
                        public void onResult(IsCollectEntity isCollectEntity) {
                            Log.e("CollectEntity", "isCollectEntity = " + new Gson().toJson(isCollectEntity));
                            if (isCollectEntity.getData().size() > 0) {
                                read_collection.setText("已收藏");
                                isCollect = true;
                            } else {
                                read_collection.setText("收藏");
                                isCollect = false;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //收藏 接口
    private void insertCollect(boolean isCancelCollect) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requires at least one data entry, or get(0) throws here after super.onDestroy() has run.
        cataId = String.valueOf(mContent.getData().get(0).getCatalogId());
        cataName = mContent.getData().get(0).getCatalogName();
        // Chapter id and title are read only when the chapter list is non-empty; otherwise chaptId
        // and chaptName keep whatever they held, null unless assigned earlier.
        if (!mContent.getData().get(0).getChapts().isEmpty()) {
            chaptId = String.valueOf(mContent.getData().get(0).getChapts().get(0).getChapterId());
            chaptName = mContent.getData().get(0).getChapts().get(0).getChapterTitle();
        }
        catalogConId = mContent.getData().get(0).getCatalogConId();
        conImg = mContent.getData().get(0).getConImg();
        conName = mContent.getData().get(0).getTxtName();
        contentProper = mContent.getData().get(0).getContentProper();
        catalogName = mContent.getData().get(0).getCatalogName();
        cpId = mContent.getData().get(0).getCpId();
        System.currentTimeMillis();
    }
}
