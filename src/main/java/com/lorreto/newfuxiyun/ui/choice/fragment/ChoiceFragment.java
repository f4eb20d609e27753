/*
 * Shows the home page's content grid in a TV-style recycler view and opens a detail screen for the
 * item the user clicks. Loading happens in two stages. getRemoteData fetches the list of section
 * titles, and getHomepageSubContentData then sends one request per title and stores each response
 * in myMap under its catalog name. When the requests end, setAdapter flattens the sections back
 * into title order, into both allItemList and the adapter. onItemClick looks up allItemList by
 * adapter position, so the two must stay in the same order. Positions 11 to 14 open entries from
 * the bundled art.json asset, parsed into listBean; every other item is routed by its content type
 * to a view-model call and a matching activity.
 */
package com.lorreto.newfuxiyun.ui.choice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleFragment;
import com.lorreto.newfuxiyun.entity.ArtShowEntity;
import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.entity.QuanJingDetailsEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.adapter.ChoiceNewAdapter;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.ui.education.VideoDetailsActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.listen.AudioTypeActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.read.ReadDetailActivity;
import com.lorreto.newfuxiyun.ui.view.WebActivity;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lorreto.newfuxiyun.utils.HttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceFragment extends BaseLifecycleFragment<HomepageViewModel> {

    private String TAG = "ChoiceFragment";
    @BindView(R.id.choice_recyclerView)
    TvRecyclerView mRecyclerView;
    private ChoiceNewAdapter mAdapter;
    private ArtShowEntity listBean;
    /**
     * Filled only by onNext: each non-empty response is stored under its first item's catalog
     * name, and a later response with the same name replaces the earlier one.
     */
    private Map<String, List<HomepageHeaderEntity.DataBean>> myMap = new HashMap<>();  //二次请求的数据
    /**
     * Replaced by the first-stage response; setAdapter walks it to restore section order.
     */
    private List<HomepageSubCategoryEntity.DataBean> myTitleList = new ArrayList<>();    //二级标题
    private int mPushConId;
    /**
     * After setAdapter this holds every shown item in adapter order, which onItemClick relies on
     * when it looks up an item by position.
     */
    private List<HomepageHeaderEntity.DataBean> allItemList = new ArrayList<>();
    /**
     * Subscription of the per-title merge, kept so onDestroyView can cancel it.
     */
    private Disposable mDisposable;

    public static ChoiceFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("Fragment_type", type);
        ChoiceFragment fragment = new ChoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_choice;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        loadManager.showSuccess();

        // The network load starts first and runs asynchronously. setEvent then parses the asset on
        // this thread, and the adapter is only filled later on the main thread, so the asset is
        // parsed before any item can be clicked.
        getRemoteData();

        setEvent();
    }

    private void setEvent() {
        try {
            // If the asset cannot be opened, the exception is only logged and listBean stays null;
            // that null is then what the art branch passes as author_info.
            InputStream is = this.getContext().getAssets().open("art.json");

            String convertString = convertStraemToString(is);
            Gson gson = new Gson();
            listBean = gson.fromJson(convertString, ArtShowEntity.class);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //InputStream转String
    public String convertStraemToString(InputStream is) {
        // Lines are appended without separators, so line breaks are dropped, which does not matter
        // for JSON. A read error is logged, and whatever was read up to that point is returned.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream and the reader are closed in finally, so the asset is released
                // whether or not the read succeeded.
                is.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    @Override
    public void initListener() {
        super.initListener();
        mRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                // The focus border is moved onto the item's cover image rather than onto the whole
                // card.
                View focusedView = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(focusedView, 1f, 10f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);

                // The lookup happens before the branch, so position must lie within allItemList,
                // which setAdapter keeps equal to the adapter contents.
                HomepageHeaderEntity.DataBean item = allItemList.get(position);

                // Positions 11 to 14 are fixed slots mapped to entries in the art asset, not to
                // the item's own data. For example, a click at position 12 opens the art details
                // with position 4, and position 14 falls through to the last branch, which gives
                // 14.
                if (position >= 11 && position <= 14) {   // 大家来画
                    Bundle artBundle = new Bundle();

                    Intent myIntent = new Intent(getContext(), ArtShowDetailsActivity.class);
                    if (position == 11) {
                        artBundle.putInt("position", 0);
                    } else if (position == 12) {
                        artBundle.putInt("position", 4);
                    } else if (position == 13) {
                        artBundle.putInt("position", 15);
                    } else {
                        artBundle.putInt("position", 14);
                    }
                    artBundle.putSerializable("author_info", listBean);
                    myIntent.putExtras(artBundle);
                    startActivity(myIntent);

                } else {
                        // Routes by the content type string; a value that matches no case does
                        // nothing on click.
                        switch (item.getContentProper()) {

                            case "0":      //视频信息
                                // Each case passes the item's content type, catalog id and
                                // argument id to the view-model, and the screen opens from the
                                // callback once the details arrive.
                                mViewModel.getChoiceVideoDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<VideoDetailsEntity>() {
                                    @Override
                                    public void onResult(VideoDetailsEntity mVideoDetailsEntity) {
                                        // Only the chapter list of the first data entry is
                                        // checked; if it is empty, a toast is shown instead of
                                        // opening the player.
                                        if ((mVideoDetailsEntity.getData().get(0).getChapts().size() < 1)) {
                                            ToastUtils.showToast("该内容数据为空，暂时无法观看！");
                                        } else {
                                            // videoBundle is a field, so the same bundle is reused
                                            // across clicks, and each put overwrites the keys left
                                            // by the previous item.
                                            videoBundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS", mVideoDetailsEntity);
                                            videoBundle.putInt("conId", item.getCatalogConId());

                                            Intent intent = new Intent(App.getAppContext(), VideoDetailsActivity.class);
                                            intent.putExtras(videoBundle);
                                            // Started through the host activity, whereas the other
                                            // cases call startActivity on the fragment.
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                });
                                break;

                            case "11":      //全景
                                mViewModel.getQuanJingDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<QuanJingDetailsEntity>() {
                                    @Override
                                    public void onResult(QuanJingDetailsEntity mQuanJingDetailsEntity) {
                                        quanjingBundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS", mQuanJingDetailsEntity);
                                        quanjingBundle.putInt("conId", item.getCatalogConId());
                                        quanjingBundle.putString("conArgsId", item.getConArgsId());
                                        // The panorama opens in a web view, with the first data
                                        // entry's rtspOtt as the address passed under siwei_url.
                                        quanjingBundle.putString("siwei_url", mQuanJingDetailsEntity.getData().get(0).getRtspOtt());

                                        Intent myIntent = new Intent(getContext(), WebActivity.class);
                                        myIntent.putExtras(quanjingBundle);
                                        startActivity(myIntent);
                                    }
                                });
                                break;

                            case "2":       //阅读 电子书

                                Log.e("ChoiceViewModel", "返回电子书详情 " + item.getContentProper() + " ,getCatalogConId " + item.getCatalogConId() + " ,getConArgsId " + item.getConArgsId());
                                mViewModel.getHomepageListenAndBookDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<EbookDetailsEntity>() {
                                    @Override
                                    public void onResult(EbookDetailsEntity mEbookDetailsEntity) {
                                        // Unlike the video and panorama cases, this case builds a
                                        // fresh bundle on each result.
                                        Bundle sBundle = new Bundle();
                                        Intent myIntent = new Intent(App.getAppContext(), ReadDetailActivity.class);
                                        sBundle.putSerializable("INTENT_EVENT_KEY_BOOK_DETAILS", mEbookDetailsEntity);
                                        sBundle.putString("conArgsId", item.getConArgsId());
                                        myIntent.putExtras(sBundle);
                                        startActivity(myIntent);
                                    }
                                });

                                break;

                            case "19":      //听：有声书 / 听：有声书系列

                                mViewModel.getAudioDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<AudioDetailsEntity>() {
                                    @Override
                                    public void onResult(AudioDetailsEntity mAudioDetailsEntity) {
                                        Bundle bundle = new Bundle();
                                        Intent intent = new Intent(getContext(), AudioTypeActivity.class);

                                        // songId and lrc are fixed values, not taken from the
                                        // item; the image address joins the portal base with the
                                        // item's relative image path.
                                        bundle.putString("songId", "4");
                                        bundle.putString("name", item.getConName());
                                        bundle.putString("lrc", "caoyuanshangshengqibuluodetaiyang.lrc");
                                        bundle.putString("image", "http://api.tvportal.example:8888/portal" + item.getConImg());

                                        bundle.putString("auth", item.getAuthor());
                                        // playUrl and audioUrl both take the first chapter of the
                                        // first data entry, so that chapter must exist.
                                        bundle.putString("playUrl", mAudioDetailsEntity.getData().get(0).getChapts().get(0).getRtspOtt());
                                        bundle.putString("audioUrl", mAudioDetailsEntity.getData().get(0).getChapts().get(0).getRtspOtt());
                                        bundle.putString("intro", item.getIntrod());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                                break;
                        }
                    }
                }
            });

        // The focus border is shown only while the recycler view holds focus.
        mRecyclerView.setOnFocusChangeListener((v, hasFocus) -> mFocusBorder.setVisible(hasFocus));
    }

    @Override
    protected void onStateRefresh() {
        //点击重新加载时触发
    }
    /**
     * Shared bundles for the video and panorama cases; they live as long as the fragment does.
     */
    Bundle videoBundle = new Bundle();
    Bundle quanjingBundle = new Bundle();
    Bundle bookAndListenBundle = new Bundle();

    @Override
    protected void getRemoteData() {
        super.getRemoteData();

        // 获取首页二级标题
        mViewModel.getHomepageCatalogName("ottlb_001", "1","10",new DataCallback<HomepageSubCategoryEntity>() {

            @Override
            public void onResult(HomepageSubCategoryEntity homepageSubCategoryEntity) {
                // The title list is kept in myTitleList so setAdapter can later restore section
                // order, and it is passed on to start the second stage.
                myTitleList = homepageSubCategoryEntity.getData();  //首页下的二级标题集合
                Log.e("获取首页数据", "首页 获取首页下的小标题 = " + new Gson().toJson(homepageSubCategoryEntity));

                getHomepageSubContentData(myTitleList);
            }
        });
    }

//     二次请求获取主页数据方法:
    public void getHomepageSubContentData(List<HomepageSubCategoryEntity.DataBean> titleList) {
        ApiService mService = HttpUtils.getInstance("http://api.tvportal.example:8086/rest/2.0/").create(ApiService.class);
        // One observable per title, where array index i matches titleList index i and the title's
        // id is sent as the catalog argument.
        Observable<HomepageHeaderEntity>[] observables = new Observable[titleList.size()];  //二级标题集合的长度
        for (int i = 0; i < titleList.size(); i++) {
            observables[i] = mService.getChoiceHeaderData2(titleList.get(i).getId(), "1","10");
        }
        // mergeArray emits responses in arrival order, not request order. That is why items are
        // keyed by catalog name here and put back into title order in setAdapter. If titleList is
        // empty, the merge completes at once and an empty list is shown. If any request errors,
        // onError ends the stream and setAdapter shows the sections received so far.
        Observable.mergeArray(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomepageHeaderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the whole merged request can be disposed when the view is
                        // destroyed.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(HomepageHeaderEntity myHomepage) {
                        if (myHomepage.getData().size() > 0) {
                            String title = myHomepage.getData().get(0).getCatalogName();
                            Log.e("获取首页数据", "首页 获取首页下的小标题 = " + title);

                        } else {
                            Log.e("获取首页数据", "首页 无内容");
                        }
                        // allItemList briefly holds only the latest response; setAdapter replaces
                        // it with the full ordered list when the stream ends.
                        allItemList = myHomepage.getData();
                        // key = 栏目名称 , value = 该栏目下的内容列表
                        if (myHomepage.getData().size() > 0) {
                            // Empty responses are not stored, so their section gets no items in
                            // setAdapter.
                            myMap.put(myHomepage.getData().get(0).getCatalogName(), myHomepage.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getHomepageSubContentData error", e);
                        setAdapter(myTitleList, myMap);
                    }

                    @Override
                    public void onComplete() {
                        setAdapter(myTitleList, myMap);
                    }
                });
    }

    /**
     * 填充列表数据
     */
    public void setAdapter(List<HomepageSubCategoryEntity.DataBean> myTitleList, Map<String, List<HomepageHeaderEntity.DataBean>> myMap) {  //myMap: 标题 -> 二次请求数据
        // Flattens the sections in title order by matching each title's name to a catalog name
        // key; a title with no entry adds nothing. For titles A, B and C, where the map holds 3
        // items for A and 2 for C, mList gets A's 3 items and then C's 2, 5 in all, and position 3
        // is C's first item.
        List<HomepageHeaderEntity.DataBean> mList = new ArrayList<>();
        for (int e = 0; e < myTitleList.size(); e++) {
            List<HomepageHeaderEntity.DataBean> mDataBeanList = myMap.get(myTitleList.get(e).getName());
            if (mDataBeanList != null) {
                mList.addAll(mDataBeanList);
            }
        }

        allItemList = mList;
        Log.e("获取首页数据", "首页所以数据= " + new Gson().toJson(allItemList));
        // The adapter receives both the titles and the flat list, and the title decoration reads
        // its section headers from this adapter.
        mAdapter = new ChoiceNewAdapter(getContext(), myTitleList, mList);

        mRecyclerView.setSpacingWithMargins(20, 20);
        // A new decoration is added on each call. The stream ends with exactly one onError or one
        // onComplete, so this runs once per load.
        mRecyclerView.addItemDecoration(new MetroTitleItemDecoration(mAdapter));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView so that no late response reaches setAdapter after
        // the view is torn down.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

}
