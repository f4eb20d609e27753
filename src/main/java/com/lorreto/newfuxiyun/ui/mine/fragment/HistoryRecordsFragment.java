/*
 * Shows the user's browsing history on a tabbed screen. Each fetch asks for one page of up to
 * pageRows records for the chosen tab and splits them into today, yesterday and earlier grids by
 * local calendar day. getHisRecordData clears the six section lists, sends the request and, in its
 * callback, fills the lists and builds a HistoryYestedayRecordsAdapter for each section that has
 * records. The menu listener sets spanCount, contentProper and hisDataType before calling it,
 * because that callback reads them. In edit mode, item clicks and select-all collect asset ids in
 * idLists, and deleteHisRecord sends them, then reloads or removes items by saved positions;
 * outside edit mode a click opens a detail screen chosen by the record's content type.
 */
package com.lorreto.newfuxiyun.ui.mine.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseRecordFragment;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.HisRecordsBean;
import com.lorreto.newfuxiyun.bean.ItemDatas;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.mine.adapter.HistoryMenuAdapter;
import com.lorreto.newfuxiyun.ui.mine.adapter.HistoryRecordsAdapter;
import com.lorreto.newfuxiyun.ui.mine.adapter.HistoryYestedayRecordsAdapter;
import com.lorreto.newfuxiyun.ui.mine.entity.AAABean;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Selection state lives in several fields that must change together: deleteDataCount, idLists and
 * the three per-section position lists. The delete reply, cancel-all, leaving edit mode and
 * switching tabs each clear all of them at once.
 */
public class HistoryRecordsFragment extends BaseRecordFragment {

    private static final String TAG = "历史记录";

    @BindView(R.id.collect_menu)
    TvRecyclerView2 collect_menu;
    /**
     * Fed five menu items in initView; the menu listener maps click positions 0 to 4 onto the five
     * history tabs.
     */
    HistoryMenuAdapter mHistoryMenuAdapter;
    private HistoryRecordsAdapter mHistoryRecordsAdapter;
    @BindView(R.id.delete_his_record)
    TextView delete_his_record;
    @BindView(R.id.edit_hisRecord)
    LinearLayout editHisRecord;
    @BindView(R.id.his_bottom_fl)
    FrameLayout his_bottom_fl;
    @BindView(R.id.all_select)
    TextView all_select;
    @BindView(R.id.history_text)
    TextView history_text;
    @BindView(R.id.not_history_tip)
    LinearLayout not_history_tip;
    @BindView(R.id.search_content_scoll)
    ScrollView search_content_scoll;

    @BindView(R.id.ll_today)
    LinearLayout ll_today;
    @BindView(R.id.today)
    RecyclerView today;//今天
    /**
     * Rebuilt on every successful reply where either today list has records and ll_today is bound;
     * until then it stays null, which is why later code checks a list size before touching it.
     */
    HistoryYestedayRecordsAdapter todayAdapter;

    @BindView(R.id.ll_yestoday)
    LinearLayout ll_yestoday;
    @BindView(R.id.yestoday)
    RecyclerView yestoday;//昨天
    HistoryYestedayRecordsAdapter yestodayAdapter;

    @BindView(R.id.ll_gengzao)
    LinearLayout ll_gengzao;
    @BindView(R.id.gengzao)
    RecyclerView gengzao;//更早
    HistoryYestedayRecordsAdapter gengzaoAdapter;

    /**
     * Sent as the content filter with both the fetch and the delete request; the 文物 and 字画 tabs
     * both send "3".
     */
    String contentProper = "0";//内容属性（0 影视 2 电子书 3 文物 4 期刊）
    int currentMenuIndex = 0;//item
    private List<String> dateTypeTitle;
    /**
     * Read when the grids are built inside the reply callback, so it must be set before the
     * request that uses it.
     */
    int spanCount = 4;//列数
    /**
     * Every fetch asks for page pageIndex of up to 200 records; this class never changes
     * pageIndex, so only the first page is fetched.
     */
    int pageRows = 200;
    int pageIndex = 1;
    /**
     * Request counter: each fetch takes the next value, and a reply whose captured value no longer
     * matches is dropped.
     */
    int hisRequestSeq = 0;

    /**
     * Selects which list pair feeds the grids: "字画" picks the art lists, every other value picks
     * the plain lists.
     */
    String hisDataType = "视频";//数据类型

    /**
     * Holds the records of the last non-empty reply; it is emptied at the start of each fetch, so
     * after a reply with no records the edit toggle finds it empty.
     */
    List<HisRecordsBean.DataBean.PageDataListBean> pageDataListBeans;
    /**
     * Records with contentType "3" and artType "1" go into the art lists, all others into the
     * plain lists, each split by day.
     */
    List<AAABean> todayList;
    List<AAABean> artTodayList;
    List<AAABean> yestodayList;
    List<AAABean> artYestodayList;
    List<AAABean> gengzaoList;
    List<AAABean> artGengzaoList;
    /**
     * The delete button sends a request only while this is above zero.
     */
    int deleteDataCount = 0;//被选中数据总量
    /**
     * Parity flag for the edit toggle: an odd count means edit mode is on.
     */
    int clickCount = 0;
    /**
     * Parity flag for select-all: an odd count means all shown records are selected.
     */
    int clickSelectAll = 0;
    boolean isEdit = false;
    /**
     * Asset ids sent to the delete request; item clicks and select-all fill it.
     */
    List<String> idLists = new ArrayList<>();
    /**
     * Adapter positions selected by item clicks, one list per section, used when a delete removes
     * items without reloading.
     */
    List<Integer> todayIndexLists = new ArrayList<>();
    List<Integer> yestodayIndexLists = new ArrayList<>();
    List<Integer> gengzaoIndexLists = new ArrayList<>();
    ContentDetailsBean.DataBean detailsData;
    /**
     * Handler(Callback) posts to the Looper of the thread that builds the fragment, so the view
     * switch runs later from the queue, not inline. Message 1000 shows the empty tip and hides the
     * list; 1001 does the reverse. Returning false also passes the message to the default
     * handleMessage.
     */
    Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 1000:// 暂无
                not_history_tip.setVisibility(View.VISIBLE);
                search_content_scoll.setVisibility(View.GONE);
                break;
            case 1001:// 有数据
                if (search_content_scoll != null && not_history_tip != null) {
                    search_content_scoll.setVisibility(View.VISIBLE);
                    not_history_tip.setVisibility(View.GONE);
                }

                break;
        }
        return false;
    });

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_historyrecord;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        // Writes this screen's label into static fields of Constant; the values stay there after
        // this fragment until another writer changes them.
        Constant.module = "历史记录";
        Constant.channel = "历史记录";
        Constant.special = "历史记录";
        Constant.Log_First = "历史记录";
        Constant.Log_Seconed = "";
        Constant.Log_Third = "";

        mHistoryMenuAdapter = new HistoryMenuAdapter(getContext());
        // Five entries, matching positions 0 to 4 handled in the menu listener.
        mHistoryMenuAdapter.setDatas(ItemDatas.getMenuDatas(5));
        collect_menu.setSpacingWithMargins(10, 20);
        collect_menu.setAdapter(mHistoryMenuAdapter);
        // Starts on tab 0, which matches the defaults contentProper "0", spanCount 4 and
        // hisDataType "视频".
        mHistoryMenuAdapter.changeSelected(0);
        mHistoryMenuAdapter.notifyDataSetChanged();

        // The lists must exist before the first reply, because the callback appends to them
        // without a null check.
        todayList = new ArrayList<>();
        artTodayList = new ArrayList<>();
        yestodayList = new ArrayList<>();
        artYestodayList = new ArrayList<>();
        gengzaoList = new ArrayList<>();
        artGengzaoList = new ArrayList<>();
        //请求历史浏览数据
        getHisRecordData("1", "0", "");
        // Listeners are bound after the request is sent; the reply arrives later through the
        // callback.
        setInitListener();
    }

    /**
     * contentProper 内容属性（0 影视 2 电子书 3 文物 4 期刊）
     */
    private void getHisRecordData(String queryType, String contentProper, String createTime) {
        // The previous reply's records are dropped before the new request, so the new adapters
        // never show rows from another tab.
        if (pageDataListBeans != null && pageDataListBeans.size() > 0) {
            pageDataListBeans.clear();
        }
        if (todayList != null && todayList.size() > 0) {
            todayList.clear();
        }
        if (yestodayList != null && yestodayList.size() > 0) {
            yestodayList.clear();
        }
        if (gengzaoList != null && gengzaoList.size() > 0) {
            gengzaoList.clear();
        }
        if (artTodayList != null && artTodayList.size() > 0) {
            artTodayList.clear();
        }
        if (artYestodayList != null && artYestodayList.size() > 0) {
            artYestodayList.clear();
        }
        if (artGengzaoList != null && artGengzaoList.size() > 0) {
            artGengzaoList.clear();
        }
        // Example: switching to tab 1 and then tab 2 makes the values 2 and 3; when reply 2
        // arrives, 2 != 3, so it is ignored and tab 1 records never land in tab 2's lists.
        final int requestSeq = ++hisRequestSeq;
        // Every call in this class passes queryType "1"; contentProper narrows the records to the
        // current tab's content type.
        OkGoHttpUtils.getHis(getContext(), queryType, contentProper, "", pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long code, String json) {
                if (requestSeq != hisRequestSeq) {
                    return;
                }
                dateTypeTitle = new ArrayList<>();
                // When isSuccess is false the callback changes no view and no list.
                if (isSuccess) {
                    Gson gson = new Gson();
                    //1.解析JSON数据
                    HisRecordsBean hisRecordsBean = gson.fromJson(json, HisRecordsBean.class);
                    // A reply is used only when the result code matches, data is present and the
                    // page list has at least one record; otherwise message 1000 shows the empty
                    // tip.
                    if (hisRecordsBean.getResultCode().equals("00000000") && hisRecordsBean.getData() != null && hisRecordsBean.getData().getPageDataList().size() > 0) {
                        pageDataListBeans = hisRecordsBean.getData().getPageDataList();
                        // Shows the list area before the sections below are filled and made
                        // visible.
                        handler.sendEmptyMessage(1001);
                        for (int j = 0; j < pageDataListBeans.size(); j++) {
                            dateTypeTitle.add(getTodayOrYesterday(pageDataListBeans.get(j).getCreateTime()));
                            // getArtType is null-checked before equals, so records without an art
                            // type fall through to the plain lists.
                            if (pageDataListBeans.get(j).getContentType().equals("3") && pageDataListBeans.get(j).getArtType() != null && pageDataListBeans.get(j).getArtType().equals("1")) {
                                // getTodayOrYesterday always returns one of three labels, so each
                                // record is copied into exactly one of the six lists. The three
                                // branches copy the same seven fields and differ only in the
                                // target list.
                                if (getTodayOrYesterday(pageDataListBeans.get(j).getCreateTime()).equals("今天")) {
                                    AAABean bean = new AAABean();
                                    bean.setAssetId(pageDataListBeans.get(j).getContentId());
                                    bean.setContentImg(pageDataListBeans.get(j).getContentImg());
                                    bean.setContentName(pageDataListBeans.get(j).getContentName());
                                    bean.setDataType(pageDataListBeans.get(j).getContentType());
                                    bean.setLastPlayTime(pageDataListBeans.get(j).getLastPlayTime());
                                    bean.setChaptId(pageDataListBeans.get(j).getChaptId());
                                    bean.setIsFree(pageDataListBeans.get(j).getIsFree());
                                    artTodayList.add(bean);
                                } else if (getTodayOrYesterday(pageDataListBeans.get(j).getCreateTime()).equals("昨天")) {
                                    AAABean bean = new AAABean();
                                    bean.setAssetId(pageDataListBeans.get(j).getContentId());
                                    bean.setContentImg(pageDataListBeans.get(j).getContentImg());
                                    bean.setContentName(pageDataListBeans.get(j).getContentName());
                                    bean.setDataType(pageDataListBeans.get(j).getContentType());
                                    bean.setLastPlayTime(pageDataListBeans.get(j).getLastPlayTime());
                                    bean.setChaptId(pageDataListBeans.get(j).getChaptId());
                                    bean.setIsFree(pageDataListBeans.get(j).getIsFree());
                                    artYestodayList.add(bean);
                                } else if (getTodayOrYesterday(pageDataListBeans.get(j).getCreateTime()).equals("更早")) {
                                    AAABean bean = new AAABean();
                                    bean.setAssetId(pageDataListBeans.get(j).getContentId());
                                    bean.setContentImg(pageDataListBeans.get(j).getContentImg());
                                    bean.setContentName(pageDataListBeans.get(j).getContentName());
                                    bean.setDataType(pageDataListBeans.get(j).getContentType());
                                    bean.setLastPlayTime(pageDataListBeans.get(j).getLastPlayTime());
                                    bean.setChaptId(pageDataListBeans.get(j).getChaptId());
                                    bean.setIsFree(pageDataListBeans.get(j).getIsFree());
                                    artGengzaoList.add(bean);
                                }
                            } else {
                                // Same day split as above, for records that are not art type "1".
                                if (getTodayOrYesterday(pageDataListBeans.get(j).getCreateTime()).equals("今天")) {
                                    AAABean bean = new AAABean();
                                    bean.setAssetId(pageDataListBeans.get(j).getContentId());
                                    bean.setContentImg(pageDataListBeans.get(j).getContentImg());
                                    bean.setContentName(pageDataListBeans.get(j).getContentName());
                                    bean.setDataType(pageDataListBeans.get(j).getContentType());
                                    bean.setLastPlayTime(pageDataListBeans.get(j).getLastPlayTime());
                                    bean.setChaptId(pageDataListBeans.get(j).getChaptId());
                                    bean.setIsFree(pageDataListBeans.get(j).getIsFree());
                                    todayList.add(bean);
                                } else if (getTodayOrYesterday(pageDataListBeans.get(j).getCreateTime()).equals("昨天")) {
                                    AAABean bean = new AAABean();
                                    bean.setAssetId(pageDataListBeans.get(j).getContentId());
                                    bean.setContentImg(pageDataListBeans.get(j).getContentImg());
                                    bean.setContentName(pageDataListBeans.get(j).getContentName());
                                    bean.setDataType(pageDataListBeans.get(j).getContentType());
                                    bean.setLastPlayTime(pageDataListBeans.get(j).getLastPlayTime());
                                    bean.setChaptId(pageDataListBeans.get(j).getChaptId());
                                    bean.setIsFree(pageDataListBeans.get(j).getIsFree());
                                    yestodayList.add(bean);
                                } else if (getTodayOrYesterday(pageDataListBeans.get(j).getCreateTime()).equals("更早")) {
                                    AAABean bean = new AAABean();
                                    bean.setAssetId(pageDataListBeans.get(j).getContentId());
                                    bean.setContentImg(pageDataListBeans.get(j).getContentImg());
                                    bean.setContentName(pageDataListBeans.get(j).getContentName());
                                    bean.setDataType(pageDataListBeans.get(j).getContentType());
                                    bean.setLastPlayTime(pageDataListBeans.get(j).getLastPlayTime());
                                    bean.setChaptId(pageDataListBeans.get(j).getChaptId());
                                    bean.setIsFree(pageDataListBeans.get(j).getIsFree());
                                    gengzaoList.add(bean);
                                }
                            }
                        }
                        // The section is shown when either its plain or its art list has records;
                        // the adapter is handed only the list the current tab uses.
                        if ((artTodayList != null && artTodayList.size() > 0) || (todayList != null && todayList.size() > 0)) {
                            // The grid is built only when the container is bound; if it is null,
                            // todayAdapter keeps its previous value.
                            if (ll_today != null) {
                                ll_today.setVisibility(View.VISIBLE);
                                // A new layout manager is made each time so the current tab's
                                // column count (4, 5 or 3) takes effect.
                                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
                                today.setLayoutManager(layoutManager);
                                // The anonymous subclass adds the click handling; the adapter also
                                // receives contentProper and hisDataType.
                                todayAdapter = new HistoryYestedayRecordsAdapter(getContext(), hisDataType.equals("字画") ? artTodayList : todayList, contentProper, hisDataType) {
                                    @Override
                                    public void onItemClick(int position) {
                                        super.onItemClick(position);
                                        if (isEdit) {//编辑
                                            // Any toggle in edit mode puts the select-all icon
                                            // back to its plain look.
                                            setListenerDrawable(R.mipmap.icon_all_select);
                                            // Toggles the clicked record; the position list,
                                            // idLists and deleteDataCount are updated in step with
                                            // the flag.
                                            if (todayAdapter.getMyHisList().get(position).isSelect()) {
                                                todayAdapter.getMyHisList().get(position).setSelect(false);
                                                deleteDataCount--;
                                                // Integer.valueOf makes this List.remove(Object),
                                                // which removes the stored position; passing an int
                                                // would remove by index instead.
                                                todayIndexLists.remove(Integer.valueOf(position));
                                                // List.remove(Object) drops only the first entry
                                                // equal to this asset id.
                                                idLists.remove(todayAdapter.getMyHisList().get(position).getAssetId());
                                            } else {
                                                todayIndexLists.add(position);
                                                idLists.add(todayAdapter.getMyHisList().get(position).getAssetId());
                                                deleteDataCount++;
                                                todayAdapter.getMyHisList().get(position).setSelect(true);
                                            }
                                            // The label shows the running count; for example three
                                            // selected records give "删除(3)".
                                            delete_his_record.setText("删除(" + deleteDataCount + ")");
                                            todayAdapter.notifyDataSetChanged();
                                        } else {//不是编辑
                                            // Outside edit mode, opens the record from the same
                                            // list the adapter was given, so the position points
                                            // at the same record.
                                            if (hisDataType.equals("字画")) {
                                                gotoDetails(artTodayList.get(position).getAssetId(), artTodayList.get(position).getDataType());
                                            } else {
                                                gotoDetails(todayList.get(position).getAssetId(), todayList.get(position).getDataType());
                                            }
                                        }
                                    }
                                };
                                today.setAdapter(todayAdapter);
                            }
                        } else {
                            if (ll_today != null) {
                                ll_today.setVisibility(View.GONE);
                            }
                        }
                        // Same building steps as the today section, for records from the previous
                        // local day.
                        if ((artYestodayList != null && artYestodayList.size() > 0) || (yestodayList != null && yestodayList.size() > 0)) {
                            if (ll_yestoday != null) {
                                ll_yestoday.setVisibility(View.VISIBLE);
                                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
                                yestoday.setLayoutManager(layoutManager);
                                yestodayAdapter = new HistoryYestedayRecordsAdapter(getContext(), hisDataType.equals("字画") ? artYestodayList : yestodayList, contentProper, hisDataType) {
                                    @Override
                                    public void onItemClick(int position) {
                                        super.onItemClick(position);
                                        // Same toggle logic as the today section, applied to the
                                        // yesterday position list.
                                        if (isEdit) {//编辑
                                            setListenerDrawable(R.mipmap.icon_all_select);
                                            if (yestodayAdapter.getMyHisList().get(position).isSelect()) {
                                                yestodayAdapter.getMyHisList().get(position).setSelect(false);
                                                deleteDataCount--;
                                                yestodayIndexLists.remove(Integer.valueOf(position));
                                                idLists.remove(yestodayAdapter.getMyHisList().get(position).getAssetId());
                                            } else {
                                                yestodayAdapter.getMyHisList().get(position).setSelect(true);
                                                deleteDataCount++;
                                                yestodayIndexLists.add(position);
                                                idLists.add(yestodayAdapter.getMyHisList().get(position).getAssetId());
                                            }
                                            delete_his_record.setText("删除(" + deleteDataCount + ")");
                                            yestodayAdapter.notifyDataSetChanged();
                                        } else {//不是编辑
                                            // Opens the record from the list this tab's adapter
                                            // shows.
                                            if (hisDataType.equals("字画")) {
                                                gotoDetails(artYestodayList.get(position).getAssetId(), artYestodayList.get(position).getDataType());
                                            } else {
                                                gotoDetails(yestodayList.get(position).getAssetId(), yestodayList.get(position).getDataType());
                                            }
                                        }
                                    }
                                };
                                yestoday.setAdapter(yestodayAdapter);
                            }
                        } else {
                            if (ll_yestoday != null) {
                                ll_yestoday.setVisibility(View.GONE);
                            }
                        }
                        // Same building steps, for every record older than yesterday and for any
                        // dated after today.
                        if ((artGengzaoList != null && artGengzaoList.size() > 0) || (gengzaoList != null && gengzaoList.size() > 0)) {
                            if (ll_gengzao != null) {
                                ll_gengzao.setVisibility(View.VISIBLE);
                                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
                                gengzao.setLayoutManager(layoutManager);
                                gengzaoAdapter = new HistoryYestedayRecordsAdapter(getContext(), hisDataType.equals("字画") ? artGengzaoList : gengzaoList, contentProper, hisDataType) {
                                    @Override
                                    public void onItemClick(int position) {
                                        super.onItemClick(position);
                                        if (isEdit) {//编辑
                                            setListenerDrawable(R.mipmap.icon_all_select);
                                            if (gengzaoAdapter.getMyHisList().get(position).isSelect()) {
                                                gengzaoAdapter.getMyHisList().get(position).setSelect(false);
                                                deleteDataCount--;
                                                // Logs the earlier-section position list as JSON
                                                // before the position is taken out.
                                                Log.e("总条数", "if: "+new Gson().toJson(gengzaoIndexLists));
                                                // Integer.valueOf removes the stored position rather
                                                // than the element at that index.
                                                gengzaoIndexLists.remove(Integer.valueOf(position));
                                                idLists.remove(gengzaoAdapter.getMyHisList().get(position).getAssetId());
                                            } else {
                                                gengzaoAdapter.getMyHisList().get(position).setSelect(true);
                                                deleteDataCount++;
                                                gengzaoIndexLists.add(position);
                                                idLists.add(gengzaoAdapter.getMyHisList().get(position).getAssetId());
                                            }
                                            delete_his_record.setText("删除(" + deleteDataCount + ")");
                                            gengzaoAdapter.notifyDataSetChanged();
                                        } else {//不是编辑
                                            // Opens the record from the list this tab's adapter
                                            // shows.
                                            if (hisDataType.equals("字画")) {
                                                gotoDetails(artGengzaoList.get(position).getAssetId(), artGengzaoList.get(position).getDataType());
                                            } else {
                                                gotoDetails(gengzaoList.get(position).getAssetId(), gengzaoList.get(position).getDataType());
                                            }
                                        }
                                    }
                                };
                                gengzao.setAdapter(gengzaoAdapter);
                            }
                        } else {
                            if (ll_gengzao != null) {
                                ll_gengzao.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // An empty or rejected reply shows the empty tip through the handler.
                        handler.sendEmptyMessage(1000);
                    }
                }
            }
        });
    }


    /**
     * Left empty: this screen does no work on a state refresh.
     */
    @Override
    protected void onStateRefresh() {
    }

    /**
     * 获取年月日  格式为：yyyy-MM-dd
     *
     * @param time 时间戳
     **/
    public static String dateToStr(Long time) {
        // A new SimpleDateFormat is made on each call, so no instance is shared between callers.
        // It formats in the default time zone; format(Object) accepts the Long as milliseconds,
        // and a null time throws.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);
    }

    /**
     * 判断某个时间是否属于今天或昨天
     *
     * @param date 要判断的时间戳
     * @return 今天、昨天或者更早
     */
    public static String getTodayOrYesterday(long date) {
        String value = "";
        // Uses the device's default time zone, so the day split follows local calendar days.
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        long now = System.currentTimeMillis();
        // Shifts the instant by the zone offset in force at that instant, then integer-divides by
        // 86,400,000 ms, giving a local day number; despite the names, both values count days.
        long todaySeconds = (now + timeZone.getOffset(now)) / (24 * 3600 * 1000);
        // Example for a UTC+8 zone (offset 28,800,000): instant 0 gives 28,800,000 / 86,400,000 =
        // 0, day 0, while 57,600,000 gives 86,400,000 / 86,400,000 = 1, already the next local
        // day. Taking each instant's own offset keeps daylight-saving changes in step.
        long targetDateSeconds = (date + timeZone.getOffset(date)) / (24 * 3600 * 1000);
        // Example: today is day 20000; a record on day 19999 gives -1 and "昨天", one on day 19990
        // gives "更早", and a record dated tomorrow (diff 1) also falls into "更早".
        long diff = targetDateSeconds - todaySeconds;
        if (diff == 0) {
            value = "今天";
        } else if (diff == -1) {
            value = "昨天";
        } else {
            value = "更早";
        }
        return value;
    }

    /**
     * @param type 内容属性（0 影视 2 电子书 3 文物 4 期刊）
     * @param list 请求数据列表
     */
    private void deleteHisRecord(String type, List<String> list) {
        // The reply is parsed with org.json; when isSuccess is false nothing changes and the
        // selection is kept.
        OkGoHttpUtils.getDeleteRecord(type, list, (isSuccess, s, json) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // All three checks must hold: the result code, the message "SUCCESS" and a
                    // non-zero data value. With data 0 nothing happens and the selection stays. A
                    // missing key makes getString or getInt throw, which the catch below handles.
                    if (jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getInt("data") != 0) {
                        ToastUtils.showToast("删除成功");
                        delete_his_record.setText("删除");
                        // When every record shown on this tab is selected, the whole list is fetched
                        // again. Otherwise each section drops the positions collected while
                        // editing. Those position lists are filled only by item clicks.
                        if (idLists.size() == shownRecordCount()) {//全部删除，重新获取数据
                            // The reload rebuilds every list and adapter, so the position lists
                            // cleared below are not needed on this path.
                            setListenerDrawable(R.mipmap.icon_all_select);
                            getHisRecordData("1", contentProper, "");
                        } else {
                            // Each adapter is null-checked because a section that never had
                            // records has no adapter; removeHisItem receives the positions
                            // collected by item clicks.
                            if (todayAdapter != null) {
                                todayAdapter.removeHisItem(todayIndexLists);
                            }
                            if (yestodayAdapter != null) {
                                yestodayAdapter.removeHisItem(yestodayIndexLists);
                            }
                            if (gengzaoAdapter != null) {
                                gengzaoAdapter.removeHisItem(gengzaoIndexLists);
                            }
                        }
                        // The selection resets after both paths; isEdit, clickCount and the bottom
                        // bar are left as they were, so the screen stays in edit mode.
                        deleteDataCount = 0;
                        if (idLists != null && idLists.size() > 0) {
                            idLists.clear();
                        }
                        if (todayIndexLists != null && todayIndexLists.size() > 0) {
                            todayIndexLists.clear();
                        }
                        if (yestodayIndexLists != null && yestodayIndexLists.size() > 0) {
                            yestodayIndexLists.clear();
                        }
                        if (gengzaoIndexLists != null && gengzaoIndexLists.size() > 0) {
                            gengzaoIndexLists.clear();
                        }
                    }
                } catch (Exception exception) {
                    // A malformed reply is only printed to the log; the user sees no message.
                    exception.printStackTrace();
                }
            }
        });
    }

    private void setListenerDrawable(int paramInt) {
        Drawable drawable = getResources().getDrawable(paramInt);
        // setCompoundDrawables draws with the drawable's own bounds, so without this line it would
        // have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Places the icon on the left of the select-all label.
        all_select.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Returns the art list when the tab is "字画", otherwise the plain list, matching the list each
     * adapter was given.
     */
    private List<AAABean> shownList(List<AAABean> plainList, List<AAABean> artList) {
        return hisDataType.equals("字画") ? artList : plainList;
    }

    /**
     * Counts only what the current tab shows; for example 2 today, 0 yesterday and 5 earlier gives
     * 7, which deleteHisRecord compares with the size of idLists.
     */
    private int shownRecordCount() {
        return shownList(todayList, artTodayList).size() + shownList(yestodayList, artYestodayList).size() + shownList(gengzaoList, artGengzaoList).size();
    }

    private void setInitListener() {
        // Each press flips between selecting and clearing every shown record, tracked by the
        // parity of clickSelectAll.
        all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSelectAll++;
                // An even count means this press clears the selection: counters, ids and positions
                // are reset, then every adapter flag is turned off.
                if ((clickSelectAll % 2) == 0) {//取消全选
                    deleteDataCount = 0;
                    delete_his_record.setText("删除");
                    if (idLists != null && idLists.size() > 0) {
                        idLists.clear();
                    }
                    if (todayIndexLists != null && todayIndexLists.size() > 0) {
                        todayIndexLists.clear();
                    }
                    if (yestodayIndexLists != null && yestodayIndexLists.size() > 0) {
                        yestodayIndexLists.clear();
                    }
                    if (gengzaoIndexLists != null && gengzaoIndexLists.size() > 0) {
                        gengzaoIndexLists.clear();
                    }
                    // Plain icon signals that nothing is selected.
                    setListenerDrawable(R.mipmap.icon_all_select);//全选样式
                    // todayAdapter is built whenever the list this tab shows for the section was
                    // non-empty when the reply was handled. The list check therefore keeps the
                    // adapter from being used before it exists.
                    if (shownList(todayList, artTodayList).size() > 0) {
                        for (int i = 0; i < todayAdapter.getMyHisList().size(); i++) {
                            todayAdapter.getMyHisList().get(i).setSelect(false);
                        }
                        todayAdapter.notifyDataSetChanged();
                    }
                    if (shownList(yestodayList, artYestodayList).size() > 0) {
                        for (int i = 0; i < yestodayAdapter.getMyHisList().size(); i++) {
                            yestodayAdapter.getMyHisList().get(i).setSelect(false);
                        }
                        yestodayAdapter.notifyDataSetChanged();
                    }
                    if (shownList(gengzaoList, artGengzaoList).size() > 0) {
                        for (int i = 0; i < gengzaoAdapter.getMyHisList().size(); i++) {
                            gengzaoAdapter.getMyHisList().get(i).setSelect(false);
                        }
                        gengzaoAdapter.notifyDataSetChanged();
                    }
                } else {//全选
                    // An odd count means select all: the focused icon is shown and every shown
                    // record is flagged.
                    setListenerDrawable(R.mipmap.icon_all_select_focus);//全选样式
                    if (shownList(todayList, artTodayList).size() > 0) {
                        for (int i = 0; i < todayAdapter.getMyHisList().size(); i++) {
                            todayAdapter.getMyHisList().get(i).setSelect(true);
                        }
                        todayAdapter.notifyDataSetChanged();
                    }
                    if (shownList(yestodayList, artYestodayList).size() > 0) {
                        for (int i = 0; i < yestodayAdapter.getMyHisList().size(); i++) {
                            yestodayAdapter.getMyHisList().get(i).setSelect(true);
                        }
                        yestodayAdapter.notifyDataSetChanged();
                    }
                    if (shownList(gengzaoList, artGengzaoList).size() > 0) {
                        for (int i = 0; i < gengzaoAdapter.getMyHisList().size(); i++) {
                            gengzaoAdapter.getMyHisList().get(i).setSelect(true);
                        }
                        gengzaoAdapter.notifyDataSetChanged();
                    }
                    // Select-all fills the id list from the records that this tab shows. It adds
                    // nothing to the per-section position lists.
                    // Deletion after it relies on the id count matching the shown record count, so
                    // that deleteHisRecord reloads instead of removing by position.
                    idLists.clear();
                    // Collects ids in today, yesterday, earlier order; for example 2 + 0 + 5
                    // records give seven ids and the label "删除(7)".
                    for (List<AAABean> shown : Arrays.asList(shownList(todayList, artTodayList), shownList(yestodayList, artYestodayList), shownList(gengzaoList, artGengzaoList))) {
                        for (AAABean bean : shown) {
                            idLists.add(bean.getAssetId());
                        }
                    }
                    deleteDataCount = idLists.size();
                    delete_his_record.setText("删除(" + deleteDataCount + ")");
                }

            }
        });
        // Sends the selected ids with the current tab's contentProper only when something is
        // selected; otherwise it shows a toast.
        delete_his_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDataCount > 0) {
                    deleteHisRecord(contentProper, idLists);
                } else {
                    ToastUtils.showToast("无删除数据");
                }
            }
        });
        // Toggles edit mode on each press, tracked by the parity of clickCount.
        editHisRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is refused while the last fetch produced no records; the toast below
                // explains why.
                if (pageDataListBeans != null && pageDataListBeans.size() > 0) {
                    clickCount++;
                    // An even count leaves edit mode: the selection, the select-all parity and
                    // every adapter flag are reset, and delete icons are hidden.
                    if ((clickCount % 2) == 0) {//不编辑
                        setListenerDrawable(R.mipmap.icon_all_select);//默认全选样式
                        deleteDataCount = 0;
                        // Resetting clickSelectAll makes the next select-all press select rather
                        // than clear.
                        clickSelectAll = 0;
                        idLists.clear();
                        todayIndexLists.clear();
                        yestodayIndexLists.clear();
                        gengzaoIndexLists.clear();
                        history_text.setText("编辑");
                        delete_his_record.setText("删除");
                        isEdit = false;
                        // The list checks keep adapters that were never built from being called.
                        if (shownList(todayList, artTodayList).size() > 0) {
                            todayAdapter.isShowDeleteIcon(isEdit);//不是编辑
                        }
                        if (shownList(yestodayList, artYestodayList).size() > 0) {
                            yestodayAdapter.isShowDeleteIcon(isEdit);//不是编辑
                        }
                        if (shownList(gengzaoList, artGengzaoList).size() > 0) {
                            gengzaoAdapter.isShowDeleteIcon(isEdit);//不是编辑
                        }
                        if (shownList(todayList, artTodayList).size() > 0) {
                            for (int i = 0; i < todayAdapter.getMyHisList().size(); i++) {
                                todayAdapter.getMyHisList().get(i).setSelect(false);
                            }
                            todayAdapter.notifyDataSetChanged();
                        }
                        if (shownList(yestodayList, artYestodayList).size() > 0) {
                            for (int i = 0; i < yestodayAdapter.getMyHisList().size(); i++) {
                                yestodayAdapter.getMyHisList().get(i).setSelect(false);
                            }
                            yestodayAdapter.notifyDataSetChanged();
                        }
                        if (shownList(gengzaoList, artGengzaoList).size() > 0) {
                            for (int i = 0; i < gengzaoAdapter.getMyHisList().size(); i++) {
                                gengzaoAdapter.getMyHisList().get(i).setSelect(false);
                            }
                            gengzaoAdapter.notifyDataSetChanged();
                        }
                        // Hides the bottom bar when edit mode ends.
                        his_bottom_fl.setVisibility(View.GONE);
                    } else {//编辑
                        // The toggle's label becomes "取消" while edit mode is on.
                        history_text.setText("取消");
                        isEdit = true;
                        // Delete icons appear only in sections whose adapter exists.
                        if (shownList(todayList, artTodayList).size() > 0) {
                            todayAdapter.isShowDeleteIcon(isEdit);
                        }
                        if (shownList(yestodayList, artYestodayList).size() > 0) {
                            yestodayAdapter.isShowDeleteIcon(isEdit);
                        }
                        if (shownList(gengzaoList, artGengzaoList).size() > 0) {
                            gengzaoAdapter.isShowDeleteIcon(isEdit);
                        }
                        // Shows the bottom bar for edit mode.
                        his_bottom_fl.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showToast("暂无可编辑的数据");
                }

            }
        });
        collect_menu.setOnItemListener(new SimpleOnItemListener2() {
            // Moving focus alone does not switch tabs; only a click does.
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                //清空数据
                if (idLists != null && idLists.size() > 0) {
                    idLists.clear();
                }
                if (todayIndexLists != null && todayIndexLists.size() > 0) {
                    todayIndexLists.clear();
                }
                if (yestodayIndexLists != null && yestodayIndexLists.size() > 0) {
                    yestodayIndexLists.clear();
                }
                if (gengzaoIndexLists != null && gengzaoIndexLists.size() > 0) {
                    gengzaoIndexLists.clear();
                }
                deleteDataCount = 0;
                currentMenuIndex = position;//记录当前菜单
                // Highlights the clicked menu entry.
                mHistoryMenuAdapter.changeSelected(position);//改變颜色
                history_text.setText("编辑");
                his_bottom_fl.setVisibility(View.GONE);
                // Both parity counters restart, so the next edit press turns edit mode on and the
                // next select-all press selects.
                clickCount = 0;
                clickSelectAll = 0;
                isEdit = false;
                delete_his_record.setText("删除");
                setListenerDrawable(R.mipmap.icon_all_select);
                // Hides delete icons on existing adapters before the new fetch replaces them;
                // these checks look at the plain lists.
                if (todayList != null && todayList.size() > 0) {
                    todayAdapter.isShowDeleteIcon(isEdit);//不是编辑
                }
                if (yestodayList != null && yestodayList.size() > 0) {
                    yestodayAdapter.isShowDeleteIcon(isEdit);//不是编辑
                }
                if (gengzaoList != null && gengzaoList.size() > 0) {
                    gengzaoAdapter.isShowDeleteIcon(isEdit);//不是编辑
                }
                // spanCount, contentProper and hisDataType are set before getHisRecordData because
                // its callback reads them when building the grids. Positions outside 0 to 4 reset
                // the state but send no request.
                if (position == 0) {//视频 4
                    spanCount = 4;
                    contentProper = "0";
                    hisDataType = "视频";
                    getHisRecordData("1", contentProper, "");
                } else if (position == 1) {//电子书 5
                    spanCount = 5;
                    contentProper = "2";
                    hisDataType = "电子书";
                    getHisRecordData("1", contentProper, "");
                } else if (position == 2) {//期刊 5
                    spanCount = 5;
                    contentProper = "4";
                    hisDataType = "期刊";
                    getHisRecordData("1", contentProper, "");
                } else if (position == 3) {//文物 4
                    spanCount = 4;
                    contentProper = "3";
                    hisDataType = "文物";
                    getHisRecordData("1", contentProper, "");
                } else if (position == 4) {//字画 3
                    // Three columns for the 字画 tab, which shows the art lists.
                    spanCount = 3;
                    contentProper = "3";
                    hisDataType = "字画";
                    getHisRecordData("1", contentProper, "");
                }
            }
        });
    }

    /**
     * Every detail screen receives the asset id and type as extras.
     */
    private void gotoDetails(String assId, String dataType) {
        Intent intent = new Intent();
        intent.putExtra("assetId", assId);
        intent.putExtra("assetType", dataType);
        // Content types map to screens: "0" and "1" open the video screen, "2", "5" and "7" the
        // book reader, "4" the PDF reader, and "3" is decided by a details request.
        switch (dataType) {
            case "0": // 视频
            case "1":
                intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                startActivity(intent);
                break;
            case "2": // 书籍
            case "5":
            case "7":
                intent.setClass(App.getAppContext(), BookReadActivity.class);
                startActivity(intent);
                break;
            case "3":
                // Type "3" cannot be routed yet; the details reply says whether to open the image
                // screen or the 3D screen.
                getContentDetails(assId, dataType);
                break;
            case "4":// 期刊跳转PDF
                intent.setClass(App.getAppContext(), PDFReadActivity.class);
                startActivity(intent);
                break;

            default:
                // Any other type only shows a toast and opens nothing.
                ToastUtils.showToast("未知内容！");
                break;
        }
    }

    // 获取详情数据
    private void getContentDetails(String assId, String dataType) {
        // Asks a fixed endpoint for the asset's details; the screen to open depends on the reply.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.media.example:51317/api/data/asset", assId, dataType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long code, String json) {
                // Logs the raw reply under this screen's tag.
                Log.i(TAG, "getContentDetails: " + json);
                ContentDetailsBean bean = new Gson().fromJson(json, ContentDetailsBean.class);
                // The constant-first equals tolerates a null result code; the reply is used only
                // when a d3d part is present.
                if ("00000000".equals(bean.getResultCode()) && bean.getData().getD3d() != null) {
                    // The details are kept in a field; only the asset id and type are passed on.
                    detailsData = bean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", detailsData.getAsset_id());
                    bundle.putString("assetType", detailsData.getAsset_type());
                    // The source extra is always the same fixed string on this path.
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    // typed "1" opens the image detail screen; any other value opens the 3D
                    // screen.
                    if (typed.equals("1")) {/*1.图片*/
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {/*3D*/
                        intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    // A rejected reply or one without a d3d part only shows a toast.
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }
}
