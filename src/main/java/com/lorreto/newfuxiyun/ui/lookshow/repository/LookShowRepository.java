/*
 * Issues the panoramic-video requests through apiService and reports each outcome by posting data
 * under a Constant event key, followed by a state code. getCategory fans out one request per
 * subcategory and merges the responses. getYouXiaoQi posts no data; it compares the returned end
 * time with the device clock and writes a static flag. getContentDetails posts under whatever key
 * its caller passes in.
 */
package com.lorreto.newfuxiyun.ui.lookshow.repository;

import android.util.Log;

import com.lorreto.newfuxiyun.base.BaseRepository;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.state.StateConstants;
import com.lorreto.newfuxiyun.ui.lookshow.bean.LookShowEntity;
import com.lorreto.newfuxiyun.ui.lookshow.bean.LookShowSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineDetailEntity;
import com.lorreto.newfuxiyun.ui.online.bean.TimeEntity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every call subscribes on the io scheduler, delivers on the main thread, and registers its
 * subscription through addDisposable. ERROR_STATE also stands for empty input, and NOT_DATA_STATE
 * for a non-success result code (only in getCategory).
 */
public class LookShowRepository extends BaseRepository {

    /**
     * 全景视频栏目二级栏目封面名称
     */
    public void getLookShowSubCategory(int catalogId, int busiDomain) {
        // Any response that parses counts as success here; the result code is not checked, unlike
        // in getCategory.
        addDisposable(apiService.getLookShowSubCategory(catalogId, busiDomain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<LookShowSubCategoryEntity>() {
                    @Override
                    public void onSuccess(LookShowSubCategoryEntity bean) {
                        postData(Constant.EVENT_KEY_LOOKSHOW_SUB_CATEGORY, bean);
                        postState(StateConstants.SUCCESS_STATE);
                    }

                    @Override
                    protected void onNoNetWork() {
                        // The base RxSubscriber handling runs first, and only then is
                        // NET_WORK_STATE posted.
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
    /**
     * Checks whether the service period for busiDomain has ended and records the answer in
     * Constant.EVENT_KEY_ENDTIME.
     */
    public void getYouXiaoQi(int busiDomain) {
        addDisposable(apiService.getTimeData(busiDomain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<TimeEntity>() {
                    @Override
                    public void onSuccess(TimeEntity bean) {

                        // Both the result code and the message must match. Otherwise only a log
                        // line is written and EVENT_KEY_ENDTIME keeps its previous value. The
                        // success branch reads getData().get(0), so data must have an entry there.
                        if (bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS")) {

                            Date date = new Date(System.currentTimeMillis());
                            long now = date.getTime();
                            // The comparison is strict and assumes getEndTime is in epoch
                            // milliseconds like now. Example: endTime 5000 with now 5001 gives 0
                            // (expired); with now 5000 it gives 1.
                            if (now > bean.getData().get(0).getEndTime()) {

                                // 0 marks the period as expired and 1 marks it as still usable.
                                // Code that reads this static flag sees the old value until this
                                // response arrives.
                                Constant.EVENT_KEY_ENDTIME = 0;
                                Log.e("devlog", "已过期" + now);
                            } else {
                                Constant.EVENT_KEY_ENDTIME = 1;
                                Log.e("devlog", "继续使用" + now);

                            }

                        } else {
                            // This branch checks for null or empty data before indexing, logging
                            // the result code in that case and the first end time otherwise.
                            Log.e("devlog", "else=========" + (bean.getData() == null || bean.getData().isEmpty()
                                    ? bean.getResultCode() : bean.getData().get(0).getEndTime()));
                        }
                    }

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // Posts the literal "1" rather than a StateConstants value, so observers
                        // must match on that string.
                        postState("1");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // A failure is only logged: no state is posted and EVENT_KEY_ENDTIME is
                        // left unchanged.
                        Log.e("devlog", "onFailure=========" + msg);

                    }
                }));
    }

    public void getCategory(List<LookShowSubCategoryEntity.DataBean> data) {
        // The array is sized from the list, so a null list throws here before any request is
        // built.
        Flowable<LookShowEntity>[] flowables = new Flowable[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // Each body is built by string concatenation with busiDomain fixed at 6. Example: an
            // entry with catalogId 12 yields the body {"busiDomain": 6, "catalogId": 12}.
            Flowable<LookShowEntity> flowable = apiService.getLookShowCategory(
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            "{\n" +
                                    "  \"busiDomain\": 6,\n" +
                                    "  \"catalogId\": " + data.get(i).getCatalogId() + "\n" +
                                    "}"));
            flowables[i] = flowable;
        }
        // An empty list posts ERROR_STATE and returns before any request is made.
        if (flowables.length < 1) {
            postState(StateConstants.ERROR_STATE);
            return;
        }
        // mergeArray runs all requests at once. Responses arrive in completion order, not list
        // order, and each one posts on its own, so SUCCESS_STATE can be posted several times. An
        // error from any request ends the whole merged stream.
        addDisposable(Flowable.mergeArray(flowables).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<LookShowEntity>() {
                    @Override
                    public void onSuccess(LookShowEntity bean) {
                        // A non-success code posts NOT_DATA_STATE for that response only; the
                        // other merged responses still arrive and can post SUCCESS_STATE
                        // afterwards.
                        if (bean.getResultCode().equals("00000000")) {
                            // Every cover result goes under the same key, so an observer receives
                            // one LookShowEntity per subcategory and must tell them apart by
                            // content.
                            postData(Constant.EVENT_KEY_LOOKSHOW_CATEGORY_IMAGE, bean);
                            postState(StateConstants.SUCCESS_STATE);
                        } else {
                            postState(StateConstants.NOT_DATA_STATE);
                        }
                    }

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    /**
     * 全景视频栏目封面图片
     */
    public void getLookShowCategory(RequestBody requestBody) {
        // The caller builds the body. The result goes under the same key getCategory uses, with no
        // result-code check.
        addDisposable(apiService.getLookShowCategory(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<LookShowEntity>() {
                    @Override
                    public void onSuccess(LookShowEntity bean) {
                        postData(Constant.EVENT_KEY_LOOKSHOW_CATEGORY_IMAGE, bean);
                        postState(StateConstants.SUCCESS_STATE);
                    }

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }


    /**
     * 全景视频内容详情内页
     */
    public void getContentDetails(int catalogConId, String eventKey) {
        // catalogConId is concatenated into the JSON body. The result is posted under the
        // eventKey passed in.
        addDisposable(apiService.getOnlineDetails(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\n" +
                                "  \"catalogConId\": " + catalogConId + "\n" +
                                "}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<OnlineDetailEntity>() {
                    @Override
                    public void onSuccess(OnlineDetailEntity bean) {
                        Log.e("传递数据", "传递数据");
                        // Posting under the caller's eventKey lets different screens share this
                        // request and still receive only their own detail result.
                        postData(eventKey, bean);
                        postState(StateConstants.SUCCESS_STATE);
                        Log.e("devlog", "获取全景内容详情 = " + bean.toString());
                    }

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

}
