/*
 * Shows a focusable list of content items grouped under subtitles: it first fetches the subtitle
 * list, then requests every subtitle's items in parallel, and finally joins the results into one
 * adapter in subtitle order. initView calls getRemoteData, whose callback calls
 * getHomepageSubContentData, whose end event calls setAdapter, so the list is built only after
 * every per-subtitle request has finished or failed. Clicks look up the item by position in the
 * joined list kept in listCategoryEntity. The item's content type then picks which detail request
 * runs and which screen opens. The merged subscription is cancelled when the view is destroyed.
 */
package com.lorreto.newfuxiyun.ui.redculture;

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
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.ui.jiuyue.listen.AudioTypeActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.read.ReadDetailActivity;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineEntity;
import com.lorreto.newfuxiyun.ui.redculture.activity.RedGeneColumnActivity;
import com.lorreto.newfuxiyun.ui.redculture.adapter.RedCultureListAdapter;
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

public class RedCultureFragment extends BaseLifecycleFragment<HomepageViewModel> {

    @BindView(R.id.trv_redcunture)
    TvRecyclerView trv_redcunture;
    RedCultureListAdapter mRedCultureListAdapter;
    
    String columnTitle;//小标题
    /**
     * Subtitles from the first request, replaced whole by its response; their order decides the
     * order of sections in the built list.
     */
    private List<HomepageSubCategoryEntity.DataBean> listSubCategoryEntity = new ArrayList<>();
    /**
     * Items for each section, keyed by the catalog name of a response's first item; setAdapter
     * looks sections up by subtitle name, so a section shows only when those two names match, and
     * a later response with the same name replaces an earlier one.
     */
    private Map<String, List<HomepageHeaderEntity.DataBean>> mapCategoryEntity = new HashMap<>();
    /**
     * Items in adapter order, so a clicked position maps straight to its item; onNext overwrites
     * it while responses arrive, and setAdapter replaces it with the joined list before the
     * adapter is attached.
     */
    List<HomepageHeaderEntity.DataBean> listCategoryEntity = new ArrayList<>();
    /**
     * Subscription to the merged per-subtitle requests, kept so onDestroyView can cancel it.
     */
    private Disposable mSubContentDisposable;


    public static RedCultureFragment newInstance(String type) {
        Bundle args = new Bundle();
        // The type is stored in the arguments under the key Fragment_type.
        args.putString("Fragment_type",type);
        RedCultureFragment fragment = new RedCultureFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_redculture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The success state is shown at once; the list itself fills in later, when setAdapter runs
        // after all requests end.
        loadManager.showSuccess();
        getRemoteData();
        initListener();
    }

    //列表的选中、点击和焦点监听
    @Override
    protected void initListener() {
        trv_redcunture.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);

                View iv_cover = itemView.findViewById(R.id.iv_cover);
                // The focus border follows the cover image of whichever item gets selected.
                onMoveFocusBorder(iv_cover, 1.0f, 10f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // position indexes the joined list that setAdapter built, which is the same list
                // the adapter shows.
                HomepageHeaderEntity.DataBean item = listCategoryEntity.get(position);
                // The content type code picks the detail request and the target screen; codes
                // other than 0, 11, 2 and 19 do nothing on click.
                switch (item.getContentProper()) {
                    case "0"://视频
                        mViewModel.getChoiceVideoDetails(item.getContentProper(),item.getCatalogConId(),item.getConArgsId(), new DataCallback<VideoDetailsEntity>() {

                            @Override
                            public void onResult(VideoDetailsEntity mVideoDetailsEntity) {
                                VideoDetailsEntity.DataBean dataBean = mVideoDetailsEntity.getData().get(0);
                                // Only the first data entry is checked: if it has no chapters, a
                                // toast is shown and no screen opens.
                                if(dataBean.getChapts().size()<1){
                                    ToastUtils.showToast("该内容数据为空，暂时无法观看！");
                                }else{
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS",mVideoDetailsEntity);
                                    bundle.putInt("conId",item.getCatalogConId());
                                    Intent intent = new Intent(getContext(), RedGeneColumnActivity.class);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        });
                        break;
                    case "11"://全景
//                        进去走接口传云平台id、栏目id和资讯id
                        mViewModel.getQuanJingDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<QuanJingDetailsEntity>() {
                            @Override
                            public void onResult(QuanJingDetailsEntity mQuanJingDetailsEntity) {
//                                形成新的界面后再跳过去
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS", mQuanJingDetailsEntity);
                                bundle.putInt("conId",item.getCatalogConId());
                                bundle.putString("conArgsId",item.getConArgsId());
                                // The RtspOtt value of the first data entry is passed to the web
                                // screen as siwei_url.
                                bundle.putString("siwei_url",mQuanJingDetailsEntity.getData().get(0).getRtspOtt());

                                Intent intent = new Intent(getContext(), WebActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "2"://点击图文跳到文章界面
                        mViewModel.getHomepageListenAndBookDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<EbookDetailsEntity>() {

                            @Override
                            public void onResult(EbookDetailsEntity mEbookDetailsEntity) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("INTENT_EVENT_KEY_BOOK_DETAILS", mEbookDetailsEntity);
                                bundle.putString("conArgsId", item.getConArgsId());
                                bundle.putInt("conId", item.getCatalogConId());
                                Intent intent = new Intent(getContext(), ReadDetailActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "19"://点击音频跳到音频界面
                        mViewModel.getAudioDetails(item.getContentProper(), item.getCatalogConId(), item.getConArgsId(), new DataCallback<AudioDetailsEntity>() {
                            @Override
                            public void onResult(AudioDetailsEntity mAudioDetailsEntity) {
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(getContext(), AudioTypeActivity.class);
                                // The audio screen gets the whole details object along with the
                                // item's catalog id and argument id.
                                bundle.putSerializable("INTENT_EVENT_KEY_LISTEN_DETAILS", mAudioDetailsEntity);


                                bundle.putInt("conId", item.getCatalogConId());
                                bundle.putString("conArgsId", item.getConArgsId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                }
            }
        });

        trv_redcunture.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The border is shown only while the list holds focus, and hidden when focus
                // leaves it.
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }


    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        
                // getHomepageSubContentData is started only from inside this callback, because it
                // needs the subtitle ids from this response.
                mViewModel.getBoWuGuanCatalogName("ottlb_007","1","10",new DataCallback<HomepageSubCategoryEntity>() {
                    @Override
                    public void onResult(HomepageSubCategoryEntity homepageSubCategoryEntity) {
            Log.e("获取首页下的小标题","红色基因 获取首页下的小标题 = "+new Gson().toJson(homepageSubCategoryEntity));
                        listSubCategoryEntity = homepageSubCategoryEntity.getData();
//        有了小标题后再去请求某个小标题下的内容
                        getHomepageSubContentData(listSubCategoryEntity);

                    }
                });
    }


    //有了小标题后再去请求某个小标题下的内容
    public void getHomepageSubContentData( List<HomepageSubCategoryEntity.DataBean> mSubCategoryEntity){
        // One request is built per subtitle, by its id; an empty subtitle list gives an empty
        // array, the merge then completes at once and setAdapter shows an empty list.
        ApiService apiService = HttpUtils.getInstance("http://api.tvportal.example:8086/rest/2.0/").create(ApiService.class);
//                每个子标题都发起一个请求
                        Observable[] arrOb = new Observable[mSubCategoryEntity.size()];
                for(int i = 0;i<mSubCategoryEntity.size();i++){
                Observable<HomepageHeaderEntity> ob =
                        apiService.getChoiceHeaderData2(
                        //获取顶部标题下的子标题主页的数据
                        mSubCategoryEntity.get(i).getId(), "1", "10");
                arrOb[i] = ob;
                }

                // Requests run on the io scheduler and results arrive on the main thread in the
                // order the requests finish, not in subtitle order. The delay-error merge holds
                // back a failure until every other request has ended, so only one of onError or
                // onComplete ends the stream.
                Observable.mergeArrayDelayError(arrOb)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HomepageHeaderEntity>(){
                                @Override
                                    public void onSubscribe(Disposable d) {
                                        mSubContentDisposable = d;
                                }
                                @Override
                                    public void onNext(HomepageHeaderEntity homepageHeaderEntity) {

                                // 处理每个子标题请求返回的结果，
                                // 方法会多次调用
                                if(homepageHeaderEntity.getData().size()>0){
                                        // The first item's catalog name becomes the section key in
                                        // the map.
                                        columnTitle = homepageHeaderEntity.getData().get(0).getCatalogName();
            Log.e("获取首页下的小标题","红色基因 获取首页下的小标题 = "+columnTitle);
                                        mapCategoryEntity.put(columnTitle, homepageHeaderEntity.getData());
                                     } else {
            Log.e("获取首页下的小标题","红色基因 无内容");
       }
      // Each response in turn overwrites this field; the value that counts is the one setAdapter
      // sets at the end.
      listCategoryEntity = homepageHeaderEntity.getData();
       }
      // If any request fails, the sections that did arrive are shown.
      @Override
          public void onError(Throwable e) {
              Log.e("获取首页下的小标题", "红色基因 加载失败", e);
              ToastUtils.showToast("加载失败，请稍后重试！");
                setAdapter(mapCategoryEntity,listSubCategoryEntity);
     }
       @Override
            public void onComplete() {
                // The list is built once, after the last request has finished.
                setAdapter(mapCategoryEntity,listSubCategoryEntity);
        }
    });     
    }     
    
    @Override
    protected void dataObserver() {
        super.dataObserver();

    }

    /**
     * Walks the subtitles in order and appends each one's items from the map, skipping subtitles
     * without an entry. Example: for subtitles [A, B, C], where B answered first with 2 items,
     * then A with 3 and C with none, mList holds A's 3 items and then B's 2, five in all.
     */
    public void setAdapter(Map<String,List<HomepageHeaderEntity.DataBean>> map,List<HomepageSubCategoryEntity.DataBean> list ){
        List<HomepageHeaderEntity.DataBean> mList = new ArrayList<>();
        for(int i=0; i<list.size();i++){
            List<HomepageHeaderEntity.DataBean> subList = map.get(list.get(i).getName());
            if (subList != null) {
                mList.addAll(subList);
            }
        }
        listCategoryEntity = mList;
        Log.e("获取首页下的小标题","红色基因 mList = "+ new Gson().toJson(mList));

        // The adapter gets both the joined items and the subtitle list, and the same adapter is
        // handed to the title decoration.
        mRedCultureListAdapter = new RedCultureListAdapter(getContext(), mList, list);
        trv_redcunture.setSpacingWithMargins(20, 20);
        trv_redcunture.addItemDecoration(new MetroTitleItemDecoration(mRedCultureListAdapter));
        trv_redcunture.setAdapter(mRedCultureListAdapter);
        mRedCultureListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the merged requests keeps late results from reaching a list whose view is
        // gone.
        if (mSubContentDisposable != null) {
            mSubContentDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected void onStateRefresh() {

    }

    /**
     * Sorts the given list in place by the number in the first two characters of each index key,
     * and returns that same list. For example, keys 03a and 12b compare as 3 and 12, so 03a comes
     * first. A key shorter than two characters, or not starting with two digits, makes substring
     * or parseInt throw. Keys with equal prefixes compare as 0, and since Collections.sort is
     * stable, they keep their relative order.
     */
    public List<OnlineEntity.DataBean> sortList(List<OnlineEntity.DataBean> list) {
        Collections.sort(list, new Comparator<OnlineEntity.DataBean>() {
            @Override
            public int compare(OnlineEntity.DataBean o1, OnlineEntity.DataBean o2) {
                if (Integer.parseInt(o1.getIndexKey().substring(0, 2)) < Integer.parseInt(o2.getIndexKey().substring(0, 2))) {
                    return -1;
                } else if (Integer.parseInt(o1.getIndexKey().substring(0, 2)) == Integer.parseInt(o2.getIndexKey().substring(0, 2))) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        return list;
    }

}
