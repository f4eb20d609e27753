/*
 * Shows a TV library page built from a two-step remote load: getRemoteData fetches the
 * sub-category titles, then getHomepageSubContentData requests each title's items in parallel.
 * When every request has finished or failed, setAdapter flattens the results in title order into
 * one sectioned TvRecyclerView. Responses are stored in myMap keyed by catalog name and matched
 * back to titles by name, so the order in which they arrive does not matter. The click handler
 * uses the clicked position to pick an item from allItemList and opens a detail screen chosen by
 * its content type. Pending requests are disposed when the view is destroyed, and a state refresh
 * reruns the whole load.
 */
package com.lorreto.newfuxiyun.ui.jiuyue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleFragment;
import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.entity.QuanJingDetailsEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.adapter.JiuYueListAdapter;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.ui.education.VideoDetailsActivity;
import com.lorreto.newfuxiyun.ui.video.entity.ContentDetailEntity;
import com.lorreto.newfuxiyun.ui.jiuyue.activity.LibraryColumnActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.listen.ListenActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiuYueFragment extends BaseLifecycleFragment<HomepageViewModel> {

    /**
     * Maps a section name to its items; onNext fills it and setAdapter reads it. Later loads reuse
     * the same map, so a section with the same name replaces its earlier list.
     */
    private Map<String , List<HomepageHeaderEntity.DataBean>> myMap = new HashMap<>();
    /**
     * Sub-categories from the first request; their order sets the order of the sections on screen.
     */
    private List<HomepageSubCategoryEntity.DataBean> myTitleList = new ArrayList<>();
    /**
     * Flat list whose indexes match adapter positions, so a clicked position maps straight to its
     * item.
     */
    private List<HomepageHeaderEntity.DataBean> allItemList= new ArrayList<>();
    private JiuYueListAdapter mAdapter;
    /**
     * Kept so setAdapter can remove the old decoration before it adds a new one.
     */
    private MetroTitleItemDecoration mTitleDecoration;
    /**
     * Subscription to the parallel section requests; onDestroyView disposes it.
     */
    private Disposable mSubContentDisposable;
    private  int mPosition = -1;
    @BindView(R.id.jiuyue_list)
    TvRecyclerView mRecyclerView;
    private ContentDetailEntity mDetailsData;
    String columnTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_jiuyue;
    }

    /**
     * Passes the type through setArguments, so it survives when the system recreates the fragment.
     */
    public static JiuYueFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("Fragment_type", type);
        JiuYueFragment fragment = new JiuYueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    /**
     * Builds the flat item list by walking the titles in order and appending each title's section
     * from the map. A title with no entry adds nothing. For example, titles [A, B] with map {B:
     * [b1, b2], A: [a1]} give [a1, b1, b2], so position 1 is b1, however the responses arrived.
     */
    public void setAdapter(List<HomepageSubCategoryEntity.DataBean> titleList, Map<String , List<HomepageHeaderEntity.DataBean>> map) {
        List<HomepageHeaderEntity.DataBean> mList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            List<HomepageHeaderEntity.DataBean> items = map.get(titleList.get(i).getName());
            if (items != null) {
                mList.addAll(items);
            }
        }
        allItemList = mList;
        mAdapter = new JiuYueListAdapter(getContext(), titleList, mList );

        mRecyclerView.setSpacingWithMargins(20, 20);
        // Without this removal, each reload would add another title decoration to the list.
        if (mTitleDecoration != null) {
            mRecyclerView.removeItemDecoration(mTitleDecoration);
        }
        mTitleDecoration = new MetroTitleItemDecoration(mAdapter);
        mRecyclerView.addItemDecoration(mTitleDecoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Sections can only be requested once the titles are known, so the second stage starts
        // from this callback.
        mViewModel.getTuShuGuanCatalogName("ottlb_003","1","10" ,new DataCallback<HomepageSubCategoryEntity>() {
            @Override
            public void onResult(HomepageSubCategoryEntity homepageSubCategoryEntity) {
                Log.e("获取首页下的小标题","图书馆 获取首页下的小标题 = " + new Gson().toJson(homepageSubCategoryEntity));
                myTitleList = homepageSubCategoryEntity.getData();
                getHomepageSubContentData(myTitleList);
            }
        });
    }

    public void getHomepageSubContentData(List<HomepageSubCategoryEntity.DataBean> titleList) {

        ApiService mApiService = HttpUtils.getInstance("http://api.tvservice.example:8086/rest/2.0/").create(ApiService.class);
        //数组大小根据titleList.size()动态设置
        Observable<HomepageHeaderEntity>[] observableArray = new Observable[titleList.size()];
        // Creates one request per title, in title order. Results still arrive in completion order.
        for (int i = 0; i < titleList.size(); i++) {
            observableArray[i] = mApiService.getChoiceHeaderData2(titleList.get(i).getId(), "1", "10");
        }

        // Subscribes to all requests at once and holds back any error until the rest finish. With
        // no titles, the empty merge completes at once and onComplete shows an empty page.
        Observable.mergeArrayDelayError(observableArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomepageHeaderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubContentDisposable = d;
                    }

                    @Override
                    public void onNext(HomepageHeaderEntity homepageHeaderEntity) {
                        // An empty section is only logged and never stored, so setAdapter skips
                        // its title.
                        if (homepageHeaderEntity.getData().size()>0) {
                            // The map key is the catalog name of the first item. setAdapter finds
                            // the section only when this key equals a title's name.
                            columnTitle = homepageHeaderEntity.getData().get(0).getCatalogName();
                            Log.e("获取图书馆首页下的小标题", "图书馆 获取首页下的小标题 = " + columnTitle);
                            myMap.put(columnTitle,homepageHeaderEntity.getData());
                        } else {
                            Log.e("获取图书馆首页下的小标题","图书馆 无内容");
                        }
                        allItemList = homepageHeaderEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("获取图书馆首页下的小标题", "图书馆 加载失败", e);
                        ToastUtils.showToast("加载失败，请稍后重试！");
                        setAdapter(myTitleList, myMap);
                    }

                    // Runs only after every request completes. If any request errors, onError runs
                    // instead, once the others have finished, and shows the sections that arrived.
                    @Override
                    public void onComplete() {
                        setAdapter(myTitleList, myMap);
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Marks the page as loaded before any data arrives, so the list is visible. The sections
        // fill in when setAdapter runs.
        loadManager.showSuccess();
        getRemoteData();
    }

    /**
     * One bundle shared by all video clicks; each click overwrites the same key in it.
     */
    Bundle videoBundle = new Bundle();

    @Override
    protected void initListener() {
        super.initListener();
        mRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Moves the focus border onto the cover image of the selected card.
                View focusView = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(focusView, 1f, 10f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // Relies on allItemList holding the same order as the adapter, which setAdapter
                // ensures.
                HomepageHeaderEntity.DataBean item = allItemList.get(position);
                String contentProper = item.getContentProper();
                // 根据所点击的资源调用对应的详情界面
                switch (contentProper) {
                    case "0":
                        //视频详情
                        mViewModel.getChoiceVideoDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<VideoDetailsEntity>() {
                            @Override
                            public void onResult(VideoDetailsEntity mVideoDetailsEntity) {
                                // Reads the chapters of the first data entry. If there are none, a
                                // toast is shown instead of the video screen.
                                if (mVideoDetailsEntity.getData().get(0).getChapts().size() <1) {
                                    ToastUtils.showToast("该内容数据为空，暂时无法观看！");
                                } else {
                                    videoBundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS", mVideoDetailsEntity);
                                    Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                                    intent.putExtras(videoBundle);
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                        break;
                    case "2":
                        //电子读物
                        Log.e("JiuYueFragment","onItemClick: getContentProper "+item.getContentProper()+"getCatalogConId "+item.getCatalogConId() + "getConArgsId "+item.getConArgsId());
                        mViewModel.getHomepageListenAndBookDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<EbookDetailsEntity>() {
                            @Override
                            public void onResult(EbookDetailsEntity mEbookDetailsEntity) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("INTENT_EVENT_KEY_BOOK_DETAILS", mEbookDetailsEntity);
                                // The library column screen gets conArgsId in addition to the
                                // serialized details.
                                bundle1.putString("conArgsId", item.getConArgsId());
                                Intent intent = new Intent(getActivity(), LibraryColumnActivity.class);
                                intent.putExtras(bundle1);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "11":
                        //全景展示详情
                        mViewModel.getQuanJingDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<QuanJingDetailsEntity>() {
                            @Override
                            public void onResult(QuanJingDetailsEntity mQuanJingDetailsEntity) {

                            }
                        });
                        break;
                    case "19":
                        //听书详情
                        mViewModel.getAudioDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<AudioDetailsEntity>() {
                            @Override
                            public void onResult(AudioDetailsEntity mAudioDetailsEntity) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("INTENT_EVENT_KEY_LISTEN_DETAILS", mAudioDetailsEntity);
                                // The listen screen gets both ids in addition to the serialized
                                // audio details.
                                bundle.putInt("conId", item.getCatalogConId());
                                bundle.putString("conArgsId", item.getConArgsId());
                                Intent intent = new Intent(getContext(), ListenActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                }
            }
        });
        // The focus border is shown only while the list itself has focus.
        mRecyclerView.setOnFocusChangeListener((v, hasFocus) -> mFocusBorder.setVisible(hasFocus));
    }


    @Override
    public void onDestroyView() {
        // Stops results that have not yet arrived from calling setAdapter after the view is gone.
        if (mSubContentDisposable != null) {
            mSubContentDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected void onStateRefresh() {
        // Reloads the titles and all sections from the start.
        getRemoteData();
    }
}
