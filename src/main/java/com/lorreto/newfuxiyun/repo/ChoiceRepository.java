/*
 * Fetches data for the choice (精选) page and republishes it as events. Each network method builds
 * an RxJava chain that runs the API call on the io scheduler, delivers the result on the Android
 * main thread, and registers the subscription through addDisposable from BaseRepository. Results
 * go out through postData under a Constant event key, and load status goes out through postState
 * with a StateConstants value. The header request is the only one here that checks for empty data
 * and also posts SUCCESS_STATE; the other requests post data on success and ERROR_STATE on
 * failure. Two methods make no request and only write to the log.
 */
package com.lorreto.newfuxiyun.repo;

import android.util.Log;

import com.lorreto.newfuxiyun.base.BaseRepository;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.entity.ChoiceHeaderEntity;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.state.StateConstants;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.lorreto.newfuxiyun.ui.video.entity.ContentDetailEntity;
import com.lorreto.newfuxiyun.ui.video.entity.SubCategoryEntity;
import com.lorreto.newfuxiyun.ui.online.bean.OnlineDetailEntity;
import com.lorreto.newfuxiyun.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ChoiceRepository.class
 * 精选页面数据仓库
 */
public class ChoiceRepository extends BaseRepository {
    /**
     * 获取【精选】头部6张图
     */
    public void getChoiceHeaderData(RequestBody body) {
        // The body is passed through unchanged, so the caller builds the request JSON. Because of
        // observeOn, the callbacks below, and so every postState and postData call, run on the
        // main thread.
        addDisposable(apiService.getChoiceHeaderData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<ChoiceHeaderEntity>() {
                    // Unlike the other no-network handlers in this class, this one does not call
                    // super.onNoNetWork(), so the base handling is skipped and only the state post
                    // and the log line run.
                    @Override
                    protected void onNoNetWork() {
                        postState(StateConstants.NET_WORK_STATE);
                        Logger.e("精选头部6张图", "没网");
                    }
                    @Override
                    public void onSuccess(ChoiceHeaderEntity choiceHeaderEntity) {
                        if (choiceHeaderEntity.getData() == null) {
                            // 请求接口但未拿到数据
                            postState(StateConstants.ERROR_STATE);
                            return;
                        }
                        // Data is posted before SUCCESS_STATE, so the data event goes out before
                        // the success state.
                        postData(Constant.EVENT_KEY_CHOICE_INDEX, choiceHeaderEntity);
                        postState(StateConstants.SUCCESS_STATE);
                    }
                    @Override
                    public void onFailure(String msg, int errCode) {
                        // msg and errCode are dropped, so every failure maps to the same
                        // ERROR_STATE.
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }



    /**
     * 仅打印第一个子分类的 id
     */

    public void getChoiceSubContentData(List<HomepageSubCategoryEntity.DataBean> choiceHeaderEntity) {
          // Only the first element is read; an empty list logs nothing and a
          // null list throws NullPointerException.
          if (choiceHeaderEntity.isEmpty()) {
              return;
          }
          // Concatenating with "" turns the id into the String that Log.e needs; the message goes
          // out at error level under the tag getChoiceSubContentData.
          Log.e("getChoiceSubContentData", "" + choiceHeaderEntity.get(0).getId());

    }

    /**
     * 获取【精选】二级菜单数据
     */
    public void getChoiceCatalogName(int busiDomain, int parentId) {
        // busiDomain and parentId go straight to the API call, and the result is published under
        // EVENT_KEY_CHOICE_CATALOG_NAME.
        addDisposable(apiService.getChoiceCatalogName(busiDomain, parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<SubCategoryEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        // The base no-network handling runs first, before this class posts
                        // NET_WORK_STATE.
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                        Logger.e("精选", "没网");
                    }
                    @Override
                    public void onSuccess(SubCategoryEntity subCategoryEntity) {
                        // Only the data event is posted, so listeners that watch state alone get
                        // nothing from a successful call here.
                        postData(Constant.EVENT_KEY_CHOICE_CATALOG_NAME, subCategoryEntity);
                    }

                    @Override
                    public void onFailure(String msg, int errCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    /**
     * 首页二级菜单，目前仅打印日志
     */
    public void getHomepageCatalogName(String keyCode, String page, String pageCount, String area,
                                       String busiDomain, String smart, String termi) {
        Log.e("HomepageCatalogName", "getHomepageCatalogName ");

    }

    /**
     * 获取精选视频详情数据
     */
    public void getChoiceVideoDetails(int catalogConId) {
        // The JSON body is built by string concatenation; for catalogConId 42 it reads
        // {"catalogConId": 42} with a newline after the brace and two spaces of indent. Because
        // the id is an int, it needs no quoting or escaping. The panorama and book requests below
        // use the same body shape.
        addDisposable(apiService.getContentDetails(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\n" +
                                "  \"catalogConId\": " + catalogConId + "\n" +
                                "}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<ContentDetailEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    // Every successful response is posted unchecked, with no null-data test and no
                    // SUCCESS_STATE.
                    @Override
                    public void onSuccess(ContentDetailEntity contentDetailEntity) {
                        postData(Constant.EVENT_KEY_CHOICE_CONTENT_DETAILS, contentDetailEntity);
                    }

                    @Override
                    public void onFailure(String msg, int errCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
    /**
     * 获取【精选】全景视频详情数据
     */
    public void getChoicePanoramaDetails(int catalogConId) {
        // Same one-field body as getChoiceVideoDetails, but it is sent to getPanoramaDetails and
        // the response is parsed as OnlineDetailEntity rather than ContentDetailEntity.
        addDisposable(apiService.getPanoramaDetails(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\n" +
                                "  \"catalogConId\": " + catalogConId + "\n" +
                                "}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<OnlineDetailEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(OnlineDetailEntity onlineDetailEntity) {
                        // Published under its own key, apart from the video details, so listeners
                        // can tell the two responses apart.
                        postData(Constant.EVENT_KEY_CHOICE_PANORAMA_DETAILS, onlineDetailEntity);
                    }

                    @Override
                    public void onFailure(String msg, int errCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }

    /**
     * 获取【精选】有声书详情数据
     */
    public void getChoiceListenAndBookDetails(int catalogConId) {
        // Sent to getBookDetails; the response has the same ContentDetailEntity type as the video
        // details and is kept apart only by its event key,
        // EVENT_KEY_CHOICE_BOOK_AND_LISTEN_DETAILS.
        addDisposable(apiService.getBookDetails(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        "{\n" +
                                "  \"catalogConId\": " + catalogConId + "\n" +
                                "}"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RxSubscriber<ContentDetailEntity>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        postState(StateConstants.NET_WORK_STATE);
                    }

                    @Override
                    public void onSuccess(ContentDetailEntity contentDetailEntity) {
                        postData(Constant.EVENT_KEY_CHOICE_BOOK_AND_LISTEN_DETAILS, contentDetailEntity);
                    }

                    @Override
                    public void onFailure(String msg, int errCode) {
                        postState(StateConstants.ERROR_STATE);
                    }
                }));
    }
}
