/*
 * Shows education content on a TV-style recycler grid, grouped under sub-titles fetched from the
 * server. initView requests the sub-title list through the view model, then
 * getHomepageSubContentData sends one content request per sub-title in parallel with RxJava. Each
 * response is stored in mapCategoryEntity under its first item's catalog name. When all requests
 * have finished, setAdapter flattens the groups in sub-title order into listCategoryEntity and
 * installs the adapter. A click looks up its position in that flattened list and, by the item's
 * contentProper, fetches details and opens the reader, video or listening screen.
 */
package com.lorreto.newfuxiyun.ui.education;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleFragment;
import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.entity.QuanJingDetailsEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.ui.education.adapter.EducateCoverAdapter;
import com.lorreto.newfuxiyun.ui.jiuyue.listen.ListenActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.read.ReadDetailActivity;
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

public class EducationFragment extends BaseLifecycleFragment<HomepageViewModel> {

    @BindView(R.id.trv_education)
    TvRecyclerView trvEducation;

    EducateCoverAdapter adapter;

    /**
     * Sub-titles in the order the server returned them; setAdapter uses this order to lay out the
     * groups.
     */
    private List<HomepageSubCategoryEntity.DataBean> listSubCategoryEntity = new ArrayList<>();//文化大类的小标题列表
    /**
     * Maps the catalog name of a response's first item to all items of that response; filled in
     * onNext and read in setAdapter.
     */
    private Map<String, List<HomepageHeaderEntity.DataBean>> mapCategoryEntity = new HashMap<>();//存放多个大类的集合容器
    /**
     * After setAdapter, holds the same flattened list the adapter shows, so click positions index
     * into it directly.
     */
    List<HomepageHeaderEntity.DataBean> listCategoryEntity = new ArrayList<>();//文化大类首页下的某个小标题下的内容列表

    Bundle bundle = new Bundle();
    /**
     * Shared by every video click, so each click overwrites the same keys rather than starting a
     * fresh bundle.
     */
    Bundle videoBundle = new Bundle();

    /**
     * Holds only the group name of the most recent response handled in onNext.
     */
    String columnTitle;

    /**
     * Gives the base class the recycler view's id.
     */
    @Override
    protected int getContentResId() {
        return R.id.trv_education;
    }

    public static EducationFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("Fragment_type", type);
        EducationFragment fg = new EducationFragment();
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_education;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The success state is shown before any data arrives; the grid fills in later, once
        // setAdapter runs.
        loadManager.showSuccess();
        getRemoteData();

    }

    @Override
    protected void initListener() {
        super.initListener();

        trvEducation.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                // The focus border follows the item's cover image rather than the whole item view.
                View view = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(view, 1f, 10);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                Log.e("EducationFragment", "onItemClick: " + position);
                // The position is only meaningful once setAdapter has replaced this list with the
                // flattened groups, because those groups are in the same order as the adapter's
                // items.
                HomepageHeaderEntity.DataBean item = listCategoryEntity.get(position);
                // contentProper decides which detail request runs and which screen opens; a value
                // with no matching case, for example "5", does nothing.
                switch (item.getContentProper()) {
                    case "2"://听书
                        // The book details go to ReadDetailActivity together with the item's
                        // conArgsId, so that screen gets both the result and its argument id.
                        mViewModel.getHomepageListenAndBookDetails(item.getContentProper(),
                                item.getCatalogConId(),
                                item.getConArgsId(),
                                new DataCallback<EbookDetailsEntity>() {
                                    @Override
                                    public void onResult(EbookDetailsEntity mEbookDetailsEntity) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("INTENT_EVENT_KEY_BOOK_DETAILS", mEbookDetailsEntity);
                                        bundle.putString("conArgsId", item.getConArgsId());
                                        Intent in = new Intent(getActivity(), ReadDetailActivity.class);
                                        in.putExtras(bundle);
                                        startActivity(in);
                                    }
                                });
                        break;
                    case "0"://视频
                        mViewModel.getChoiceVideoDetails(item.getContentProper(),
                                item.getCatalogConId(),
                                item.getConArgsId(),
                                new DataCallback<VideoDetailsEntity>() {
                                    @Override
                                    public void onResult(VideoDetailsEntity mVideoDetailsEntity) {
                                        // If the first data entry has no chapters, a toast is
                                        // shown and no screen opens.
                                        if (mVideoDetailsEntity.getData().get(0).getChapts().size() < 1) {
                                            ToastUtils.showToast("该内容数据为空，暂时无法观看！");
                                        } else {
                                            videoBundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS",
                                                    mVideoDetailsEntity);
                                            // The catalog content id from the clicked item travels
                                            // under "conId" next to the fetched details.
                                            videoBundle.putInt("conId", item.getCatalogConId());
                                            videoBundle.putString("assetId", "564911667046125593");

                                            videoBundle.putString("assetType", "0");
                                            Intent i = new Intent(App.getAppContext(), VideoDetailsActivity.class);
                                            i.putExtras(videoBundle);
                                            getActivity().startActivity(i);
                                        }
                                    }
                                });

                        break;
                    case "11"://全景
                        mViewModel.getQuanJingDetails(item.getContentProper(),
                                item.getCatalogConId(),
                                item.getConArgsId(),
                                new DataCallback<QuanJingDetailsEntity>() {
                                    @Override
                                    public void onResult(QuanJingDetailsEntity mQuanJingDetailsEntity) {
                                    }
                                });
                        break;
                    case "19"://听音频(单个音频)
                        // A single audio item opens ListenActivity with its details and both of
                        // the item's ids.
                        mViewModel.getAudioDetails(item.getContentProper(),
                                item.getCatalogConId(),
                                item.getConArgsId(),
                                new DataCallback<AudioDetailsEntity>() {
                                    @Override
                                    public void onResult(AudioDetailsEntity mAudioDetailsEntity) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("INTENT_EVENT_KEY_LISTEN_DETAILS", mAudioDetailsEntity);
                                        bundle.putInt("conId", item.getCatalogConId());
                                        bundle.putString("conArgsId", item.getConArgsId());
                                        Intent i = new Intent(getContext(), ListenActivity.class);
                                        i.putExtras(bundle);
                                        startActivity(i);
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        trvEducation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus border is visible only while the recycler itself holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        //取得文化课需要展示的所有小标题列表
        mViewModel.getWenHuaKeCatalogName("ottlb_002", "1", "10", new DataCallback<HomepageSubCategoryEntity>() {
            @Override
            public void onResult(HomepageSubCategoryEntity homepageSubCategoryEntity) {
                Log.e("获取首页下的小标题", "文化课 获取首页下的小标题 = " + new Gson().toJson(homepageSubCategoryEntity));
                listSubCategoryEntity = homepageSubCategoryEntity.getData();
                //-----------------------------以上为解析所有列表-----------------------
                //-----------------------------以下解析多个大小标题下面多条内容
                //发起多个网络请求
                getHomepageSubContentData(listSubCategoryEntity);
            }
        });
    }

    /**
     * 获取文化课首页下每个小标题对应的内容列表
     * 用rxJava发起多个请求
     */
    public void getHomepageSubContentData(List<HomepageSubCategoryEntity.DataBean> titles) {
        // This path builds its own ApiService instead of going through the view model, so each
        // sub-title request is made here.
        ApiService apiService = HttpUtils.getInstance("http://api.media-portal.example:8086/rest/2.0/").create(ApiService.class);
        // Each sub-title gets one observable at the same index. With no sub-titles the array is
        // empty, the merge completes at once, and setAdapter shows an empty grid.
        Observable[] observableArray = new Observable[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            observableArray[i] = apiService.getChoiceHeaderData2(titles.get(i).getId(), "1", "10");
        }
        // Runs every request at once on the io scheduler and delivers the results on the main
        // thread. Results arrive in the order the requests finish, not in sub-title order. Because
        // errors are delayed, onError fires at most once and only after every other request has
        // run, so all successful groups reach onNext before setAdapter.
        Observable.mergeArrayDelayError(observableArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomepageHeaderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomepageHeaderEntity homepageHeaderEntity) {
                        // Empty responses are logged and left out of the map. If two responses
                        // share a catalog name, the later one replaces the earlier.
                        if (homepageHeaderEntity.getData().size() > 0) {
                            columnTitle = homepageHeaderEntity.getData().get(0).getCatalogName();
                            Log.e("获取首页下的小标题", "文化课 获取首页下的小标题 = " + columnTitle);
                            mapCategoryEntity.put(columnTitle, homepageHeaderEntity.getData());
                        } else {
                            Log.e("获取首页下的小标题", "文化课 无内容");
                        }
                        // Overwritten by each response; setAdapter sets the final flattened list
                        // at the end.
                        listCategoryEntity = homepageHeaderEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("EducationFragment", "sub-title content request failed", e);
                        // Shows the groups that did arrive.
                        setAdapter(mapCategoryEntity, listSubCategoryEntity);
                    }

                    @Override
                    public void onComplete() {
                        // Runs once every request has succeeded; whatever the map holds is then
                        // laid out.
                        setAdapter(mapCategoryEntity, listSubCategoryEntity);
                    }
                });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    /**
     * 实体数据处理（包含多个分组）
     */
    public void setAdapter(Map<String, List<HomepageHeaderEntity.DataBean>> mapCategoryEntity, List<HomepageSubCategoryEntity.DataBean> listSubCategoryEntity) {
        // Builds the groups in sub-title order, whatever order the responses came in.
        List<HomepageHeaderEntity.DataBean> mList = new ArrayList<>();
        for (int i = 0; i < listSubCategoryEntity.size(); i++) {
            // Looks up each group by the sub-title's name, so a group appears only if that name
            // equals the catalog name used as its key in onNext. Example: titles [A, B] with only
            // B in the map gives mList equal to B's items.
            List<HomepageHeaderEntity.DataBean> contents = mapCategoryEntity.get(listSubCategoryEntity.get(i).getName());
            if (contents != null) {
                mList.addAll(contents);
            }
        }
        // Keeps the click lookup list in step with what the adapter displays.
        listCategoryEntity = mList;
        // The adapter gets both the sub-title list and the flat item list.
        adapter = new EducateCoverAdapter(getContext(), listSubCategoryEntity, mList);
        trvEducation.setSpacingWithMargins(20, 20);
        trvEducation.addItemDecoration(new MetroTitleItemDecoration(adapter));
        trvEducation.setAdapter(adapter);
    }

    /**
     * Refreshing does nothing on this screen.
     */
    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
