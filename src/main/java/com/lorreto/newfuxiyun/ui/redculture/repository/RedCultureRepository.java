/*
 * Runs red-culture requests as RxJava Flowables from apiService and reports back through postData
 * and postState instead of return values. Each method builds a request, subscribes on the IO
 * scheduler, observes on the Android main thread and registers the subscription with
 * addDisposable. The RxSubscriber callbacks then post data followed by a state, or only a state on
 * failure or no network. getCategory sends one request per sub-category and merges them.
 * getYouXiaoQi posts no data and writes its verdict into the static Constant.EVENT_KEY_ENDTIME.
 */
package com.lorreto.newfuxiyun.ui.redculture.repository;

import android.util.Log;

import com.lorreto.newfuxiyun.base.BaseRepository;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.state.StateConstants;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineDetailEntity;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineEntity;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.online.bean.TimeEntity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ERROR_STATE is also posted for an empty sub-category list, SUCCESS_STATE after data is posted,
 * and NOT_DATA_STATE when getCategory gets a result code other than "00000000".
 */
public class RedCultureRepository extends BaseRepository {

    /**
     * 获取在线子分类
     */
    public void getOnlineSubCategory(int catalogId, int busiDomain) {
        // Both IDs go to apiService unchanged, with no checks here.
        final Flowable<OnlineSubCategoryEntity> onlineCategory =
                apiService.getOnlineSubCategory(catalogId, busiDomain);

        // subscribeOn runs the request on the IO pool and observeOn delivers the callbacks on the
        // main thread, so postData and postState are called from the main thread.
        addDisposable(onlineCategory.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<OnlineSubCategoryEntity>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(OnlineSubCategoryEntity categoryEntity) {
                        // Data is posted before the state, so an observer that reacts to
                        // SUCCESS_STATE finds the entity already posted under
                        // EVENT_KEY_ONLINE_SUB_CATEGORY. The result code is not checked here.
                        postData(Constant.EVENT_KEY_ONLINE_SUB_CATEGORY, categoryEntity);
                        postState(StateConstants.SUCCESS_STATE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    /**
     * 获取有效期时间
     */
    public void getYouXiaoQi(int busiDomain) {
        final Flowable<TimeEntity> timeData =
                apiService.getTimeData(busiDomain);

        addDisposable(timeData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<TimeEntity>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState("1");
                    }

                    @Override
                    public void onSuccess(TimeEntity beans) {
                        // Both the code and the message must match. If only one of them matches,
                        // control falls through to the logging branch.
                        if (beans.getResultCode().equals("00000000") && beans.getResultMsg().equals("SUCCESS")) {
                            // time is the current epoch milliseconds, so it is compared with
                            // endTime as if endTime were in the same unit.
                            Date date = new Date(System.currentTimeMillis());
                            long time = date.getTime();
                            // Only the first entry's endTime is used. Example: a time of 1000
                            // against an endTime of 999 gives 0 (expired). An endTime equal to the
                            // time gives 1, because the test is strictly greater.
                            if (time > beans.getData().get(0).getEndTime()) {
                                // Nothing is posted here, so the outcome can only be seen by
                                // reading this static field after the callback has run.
                                Constant.EVENT_KEY_ENDTIME = 0;
                                Log.e("devtag", "已过期"+time);
                            } else {
                                Constant.EVENT_KEY_ENDTIME = 1;
                                Log.e("devtag", "继续使用"+time);
                            }
                        } else {
                            // This branch reads the first data entry only when the list is not
                            // empty, and logs the result code otherwise.
                            Log.e("devtag", "else=========" + (beans.getData() == null || beans.getData().isEmpty()
                                    ? beans.getResultCode() : beans.getData().get(0).getEndTime()));
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A failure only logs: no state is posted and EVENT_KEY_ENDTIME keeps its
                        // previous value.
                        Log.e("devtag", "onFailure=========" + msg);
                    }
                }));
    }

    /**
     * 获取分类内容
     */
    public void getCategory(List<OnlineSubCategoryEntity.DataBean> subCategoryList) {
        // One request per sub-category, in list order. A null list throws at size().
        Flowable<OnlineEntity>[] categorys = new Flowable[subCategoryList.size()];
        for (int i = 0; i < subCategoryList.size(); i++) {
            // busiDomain is fixed at 6 in the body, and each catalogId is joined into the JSON
            // text by string concatenation. For a catalogId of 12, the body is an object with
            // busiDomain 6 and catalogId 12.
            categorys[i] = apiService.getOnlineCategory(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    "{\n" +
                            "  \"busiDomain\": 6,\n" +
                            "  \"catalogId\": " + subCategoryList.get(i).getCatalogId() + "\n" +
                            "}"
            ));
        }
        // Checked after the loop so that an empty list posts ERROR_STATE and returns before any
        // merge.
        // Merging zero sources would complete without emitting anything.
        if (categorys.length < 1) {
            postState(StateConstants.ERROR_STATE);
            return;
        }
        // mergeArray subscribes to every request at once and emits each OnlineEntity as it
        // arrives, so results come in completion order, not list order. An error from any source
        // ends the merged stream, and later results are dropped.
        addDisposable(Flowable
                .mergeArray(categorys)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<OnlineEntity>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(OnlineEntity bean) {
                        // Unlike getOnlineCategory, this checks the result code before posting. A
                        // mismatch posts NOT_DATA_STATE and no data.
                        if (bean.getResultCode().equals("00000000")) {
                            // Every matching result is posted under the same key, so observers get
                            // one post per sub-category rather than one combined list.
                            postData(Constant.EVENT_KEY_ONLINE_CATEGORY_IMAGE, bean);
                            postState(StateConstants.SUCCESS_STATE);
                        } else {
                            postState(StateConstants.NOT_DATA_STATE);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);

                    }
                }));
    }

    /**
     * 获取分类背景图url地址
     */
    public void getOnlineCategory(RequestBody body) {
        // The caller builds the whole request body. Unlike getCategory, this method sets neither
        // busiDomain nor catalogId.
        final Flowable<OnlineEntity> onlineCategory =
                apiService.getOnlineCategory(body);

        addDisposable(onlineCategory.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<OnlineEntity>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(OnlineEntity categoryEntity) {
                        // Posts under the same key that getCategory uses, but with no result-code
                        // check.
                        postData(Constant.EVENT_KEY_ONLINE_CATEGORY_IMAGE, categoryEntity);
                        postState(StateConstants.SUCCESS_STATE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    /**
     * 获取全景内容详情
     */
    public void getContentDetails(int catalogConId, String eventKey) {
        // catalogConId is the only field in the body and is joined into the JSON text. For 42, the
        // body is an object with catalogConId 42.
        final Flowable<OnlineDetailEntity> onlineDetails =
                apiService.getOnlineDetails(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\n" + "  \"catalogConId\": " + catalogConId + "\n" + "}"));

        addDisposable(onlineDetails.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<OnlineDetailEntity>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(OnlineDetailEntity beans) {
                        Log.e("传递数据", "传递数据");
                        // Posted under the event key passed in by the caller, so observers must
                        // use that key.
                        postData(eventKey, beans);
                        postState(StateConstants.SUCCESS_STATE);
                        Log.e("devtag", "获取全景内容详情 = " + beans.toString());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

}
