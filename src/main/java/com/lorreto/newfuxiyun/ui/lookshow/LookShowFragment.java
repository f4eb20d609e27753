/*
 * Builds a TV grid of content grouped under sub-headings. It first fetches the list of
 * sub-categories, then fires one request per sub-category in parallel and collects each non-empty
 * result into a map keyed by the catalog name of that result's first item. Once every request has
 * ended, whether it succeeded or not, setAdapter flattens the map in sub-category order into one
 * list. That list backs both the adapter and click handling. A click fetches the item's details by
 * content type and opens the matching screen, while focus on the grid drives the shared focus
 * border.
 */
package com.lorreto.newfuxiyun.ui.lookshow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleFragment;
import com.lorreto.newfuxiyun.entity.QuanJingDetailsEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.ui.education.VideoDetailsActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.read.ReadDetailActivity;
import com.lorreto.newfuxiyun.ui.lookshow.adapter.LookShowAdapter;
import com.lorreto.newfuxiyun.ui.lookshow.bean.LookShowEntity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookShowFragment extends BaseLifecycleFragment<HomepageViewModel> {

    /**
     * Sub-categories from the first request; setAdapter walks this list to fix the display order
     * of the groups.
     */
    private List<HomepageSubCategoryEntity.DataBean> listSubCategoryEntity = new ArrayList<>();
    /**
     * Items per group, keyed by the catalog name of a response's first item. It is a HashMap, so
     * it keeps no order, and a repeated name keeps only the last response.
     */
    private Map<String, List<HomepageHeaderEntity.DataBean>> mapCategoryEntity = new HashMap<>();
    /**
     * List that click positions index into. Each onNext swaps in that response's items, and
     * setAdapter finally sets it to the flattened list the adapter shows.
     */
    List<HomepageHeaderEntity.DataBean> listCategoryEntity = new ArrayList<HomepageHeaderEntity.DataBean>();
    @BindView(R.id.lookshow_recyclerView)
    TvRecyclerView lookshow_recyclerView;
    
    /**
     * Holds the name from the latest non-empty response; an empty response leaves the previous
     * value in place.
     */
    String columnTitle;//首页下栏目名称

    LookShowAdapter mLookShowAdapter;
    Bundle bundle = new Bundle();

    /**
     * Stores the title in the arguments under "Fragment_type".
     */
    public static LookShowFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("Fragment_type", title);
        LookShowFragment fragment = new LookShowFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lookshow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Switches the load manager to its success state up front, then starts the two-stage
        // fetch.
        loadManager.showSuccess();

        getRemoteData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        lookshow_recyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                // Moves the shared focus border onto the selected item's cover image.
                View view = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(view,1.0f,10f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // Position comes from the adapter, so it lines up with listCategoryEntity once
                // setAdapter has replaced it with the flattened list.
                HomepageHeaderEntity.DataBean item = listCategoryEntity.get(position);
                // The contentProper value picks the detail request and the target screen; any
                // value other than "0", "2" or "11" does nothing.
                switch(item.getContentProper()){
                    case "0"://videoDetail
                        mViewModel.getChoiceVideoDetails(item.getContentProper(), item.getCatalogConId(),item.getConArgsId(), new DataCallback<VideoDetailsEntity>() {
                            @Override
                            public void onResult(VideoDetailsEntity mVideoDetailsEntity) {
                                // A video with no entries, or whose first entry has no chapters,
                                // shows a toast instead of opening the detail screen.
                                if (mVideoDetailsEntity.getData().isEmpty() || mVideoDetailsEntity.getData().get(0).getChapts().size()<1) {
                                    ToastUtils.showToast("该内容数据为空，暂时无法观看！");
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS", mVideoDetailsEntity);
                                    // Passes the catalog content id alongside the serialized
                                    // details.
                                    bundle.putInt("conId", item.getCatalogConId());
                                    Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                        break;
                    case "2"://ebookDetail
                        // Book details open ReadDetailActivity without the emptiness check the
                        // video branch makes.
                        mViewModel.getHomepageListenAndBookDetails(item.getContentProper(), item.getCatalogConId(),item.getConArgsId(), new DataCallback<EbookDetailsEntity>() {
                            @Override
                            public void onResult(EbookDetailsEntity mEbookDetailsEntity) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("INTENT_EVENT_KEY_BOOK_DETAILS", mEbookDetailsEntity);
                                bundle.putString("conArgsId",item.getConArgsId());
                                Intent intent = new Intent(getActivity(), ReadDetailActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "11"://全景
                        mViewModel.getQuanJingDetails(item.getContentProper(), item.getCatalogConId(),item.getConArgsId(), new DataCallback<QuanJingDetailsEntity>() {
                            @Override
                            public void onResult(QuanJingDetailsEntity mQuanJingDetailsEntity) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS", mQuanJingDetailsEntity);
                                bundle.putInt("conId", item.getCatalogConId());
                                bundle.putString("conArgsId", item.getConArgsId());
                                // Reads the first data entry, so the response must hold at least
                                // one; its rtspOtt value is passed to WebActivity as "siwei_url".
                                bundle.putString("siwei_url", mQuanJingDetailsEntity.getData().get(0).getRtspOtt());
                                Intent intent = new Intent(getContext(), WebActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                    default:
                        break;
                }

            }
        });
        lookshow_recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The border shows only while the grid itself holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });

    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        /**
         * 先获取在 展视 界面下需要展示小标题个数、名称、编号
         */
        mViewModel.getHomepageCatalogName("ottlb_006", "1", "10", new DataCallback<HomepageSubCategoryEntity>() {
            //获取首页下的小标题
            @Override
            public void onResult(HomepageSubCategoryEntity homepageSubCategoryEntity) {
                Log.e("获取首页下的小标题", "看  展 获取首页下的小标题 = " + new Gson().toJson(homepageSubCategoryEntity));
                listSubCategoryEntity = homepageSubCategoryEntity.getData();
                /** 最外层的遍历，存放在map */
                getHomepageSubContentData(listSubCategoryEntity);
            }
        });
    }

    //加载 上一级标题下的小节标题
    public void getHomepageSubContentData(List<HomepageSubCategoryEntity.DataBean> titleList) {

        /** 最内层循环 */
        ApiService apiService = HttpUtils.getInstance("http://api.example:8086/rest/2.0/").create(ApiService.class);
        // One request per sub-category, in titleList order. An empty list gives an empty array,
        // and the merge then completes at once, which builds an empty grid.
        Observable<HomepageHeaderEntity>[] observables = new Observable[titleList.size()];

        for (int i = 0; i < titleList.size(); i++) {
            observables[i] = apiService.getChoiceHeaderData2(titleList.get(i).getId(),"1","10");
        }

        // Runs all requests concurrently on the io scheduler. Results reach the main thread in
        // completion order, not list order, and errors are held back until every request has
        // ended.
        Observable.mergeArrayDelayError(observables)//同时多网络请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomepageHeaderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HomepageHeaderEntity homepageHeaderEntity) {
                        // Empty responses are only logged and never reach the map, so their
                        // sub-category shows no items.
                        if(homepageHeaderEntity.getData().size()>0){
                            columnTitle = homepageHeaderEntity.getData().get(0).getCatalogName();
                            Log.e("获取首页下的小标题", "看  展 获取首页下的小标题 = " + columnTitle);
                        }else{
                            Log.e("获取首页下的小标题", "看  展 无内容");
                        }
                        listCategoryEntity = homepageHeaderEntity.getData();
                        if(homepageHeaderEntity.getData().size()>0){
                            // The key is the response's own catalog name, which setAdapter later
                            // matches against each sub-category's name.
                            mapCategoryEntity.put(columnTitle,homepageHeaderEntity.getData());//按返回的顺序put
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Because errors are delayed, this runs once after all requests end, so
                        // the grid is still built from the responses that succeeded.
                        setAdapter(mapCategoryEntity,listSubCategoryEntity);
                    }

                    @Override
                    public void onComplete() {
                        setAdapter(mapCategoryEntity,listSubCategoryEntity);
                    }
                });


    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    /**  展视 列表，循环展示*/
    public void setAdapter(Map<String, List<HomepageHeaderEntity.DataBean>> map, List<HomepageSubCategoryEntity.DataBean> list) {
        // Flattens the groups in sub-category order. For example, sub-categories [A, B] with map
        // {B:[b1], A:[a1, a2]} give [a1, a2, b1], so a click at position 2 opens b1. Names without
        // a map entry add nothing.
        List<HomepageHeaderEntity.DataBean> mList = new ArrayList<>();

        for(int i = 0 ; i<list.size() ; i++){
            List<HomepageHeaderEntity.DataBean> items = map.get(list.get(i).getName());
            if (items != null) {
                mList.addAll(items);
            }
        }

        listCategoryEntity = mList;
        // The adapter gets both the flat items and the sub-category list, and the title decoration
        // below is built from this adapter.
        mLookShowAdapter = new LookShowAdapter(getContext(),mList,list);

        lookshow_recyclerView.setSpacingWithMargins(20, 20);
        lookshow_recyclerView.addItemDecoration(new MetroTitleItemDecoration(mLookShowAdapter));
        lookshow_recyclerView.setAdapter(mLookShowAdapter);
        mLookShowAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts in place by the integer in the first two characters of indexKey and returns the same
     * list; for example, "03x" sorts before "12y". A key shorter than two characters, or whose
     * first two characters are not an integer, throws.
     */
    public List<LookShowEntity.DataBean> sortList(List<LookShowEntity.DataBean> someThingList) {
        Collections.sort(someThingList, new Comparator<LookShowEntity.DataBean>() {
            @Override
            public int compare(LookShowEntity.DataBean o1, LookShowEntity.DataBean o2) {
                return Integer.compare(Integer.parseInt(o1.getIndexKey().substring(0, 2)),
                        Integer.parseInt(o2.getIndexKey().substring(0, 2)));
            }
        });
        return someThingList;
    }


    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
