/*
 * Shows a history screen with a menu of four categories above a grid of records fetched from the
 * server, grouped by whether each record was created today, yesterday or earlier. initView fills
 * the menu, requests the first category and wires the listeners. Each menu click resets the
 * selection state, drops the grid adapter and requests records for the chosen content property.
 * The fetch callback sorts records into a map keyed by day label and builds the grid adapter and a
 * title decoration from it. The edit, select-all and delete controls share deleteDataCount,
 * idLists and the per-group index lists, and a successful delete clears them.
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
import android.widget.TextView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.HisRecordsBean;
import com.lorreto.newfuxiyun.bean.ItemDatas;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.mine.adapter.AllHistoryRecirdsAdapter;
import com.lorreto.newfuxiyun.ui.mine.adapter.HistoryMenuAdapter;
import com.lorreto.newfuxiyun.ui.mine.adapter.HistoryRecordsAdapter;
import com.lorreto.newfuxiyun.ui.mine.adapter.HistoryYestedayRecordsAdapter;
import com.lorreto.newfuxiyun.ui.mine.entity.AAABean;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;

public class HistoryRecordsFragment2 extends BaseFragment {
    private static final String TAG = "历史记录";
    @BindView(R.id.collect_menu)
    TvRecyclerView2 collect_menu;
    HistoryMenuAdapter mHistoryMenuAdapter;
    private HistoryRecordsAdapter mHistoryRecordsAdapter;

    /**
     * Content property sent with every fetch and delete request. The initial "0" is the value menu
     * position 0 sets, so the first load and a click on the first tab ask for the same data.
     */
    String contentProper = "0";
    int currentMenuIndex = 0;

    int spanCount = 4;
    /**
     * Each fetch sends this row count together with pageIndex. Nothing shown changes pageIndex, so
     * every request asks for page 1 with 200 rows.
     */
    int pageRows = 200;
    int pageIndex = 1;
    /**
     * Records from the last successful fetch. Select-all reads it for the ids, and delete compares
     * against its size. It is replaced with an empty list at the start of each fetch, so until the
     * response arrives those handlers see zero records.
     */
    List<HisRecordsBean.DataBean.PageDataListBean> pageDataListBeans;
    @BindView(R.id.all_his_records)
    TvRecyclerView2 all_his_records;
    @BindView(R.id.edit_hisRecord)
    LinearLayout editHisRecord;

    @Override
    public void initView(Bundle savedInstanceState) {

        loadManager.showSuccess();

        // Writes this screen's label into the shared static log fields and blanks the two lower
        // levels, so values left by an earlier screen don't remain.
        Constant.Log_First = "历史记录";
        Constant.Log_Seconed = "";
        Constant.Log_Third = "";
        mHistoryMenuAdapter = new HistoryMenuAdapter(getContext());

        /**
         * 初始化菜单
         */
        mHistoryMenuAdapter.setDatas(ItemDatas.getMenuDatas(4));
        collect_menu.setSpacingWithMargins(10,20);
        collect_menu.setAdapter(mHistoryMenuAdapter);

        // Highlights the first menu item to match the request below, which uses property "0", the
        // same value a click on position 0 sends.
        mHistoryMenuAdapter.changeSelected(0);
        mHistoryMenuAdapter.notifyDataSetChanged();
        // The three group lists start empty. The select-all and edit handlers skip a group
        // whenever its list is empty, so these must be non-null before any click arrives.
        todayList = new ArrayList<>();
        yestodayList = new ArrayList<>();
        gengzaoList = new ArrayList<>();
        // First load: selector "1", property "0" and no keyword.
        getHisRecordData("1", "0", "");
        // Listeners go on after the adapters and lists above exist, because the handlers read all
        // of them.
        setInitListener();
    }

    @Override
    protected void onStateRefresh() {

    }

    /**
     * One day label per fetched record, in response order. It is rebuilt at the start of every
     * callback, including failed ones.
     */
    private List<String> dateTypeTitle;
    /**
     * Label of the group the record being processed goes into.
     */
    String key;

    /**
     * Groups converted records by day label. HashMap does not keep insertion order, so the order
     * of its keys when iterated is not tied to the order the groups first appear in the response.
     */
    HashMap<String,List<AAABean>> mapSave = new HashMap<String,List<AAABean>>();
    /**
     * Every converted record, in response order, across all groups.
     */
    List<AAABean> list = new ArrayList<>();
    /**
     * Wraps mapSave in a one-element list, and the grid adapter is built from this list.
     */
    List<HashMap<String,List<AAABean>>> listAll = new ArrayList<>();

    /**
     * 获取历史数据
     */
    private void getHisRecordData(String selector, String contentProperty, String queryKeyWord) {
        // The three collections are cleared in place rather than replaced, so anything still
        // referring to these objects sees them empty before the new response fills them again.
        if (list != null && list.size() > 0) {
            list.clear();
        }
        if (listAll != null && listAll.size() > 0) {
            listAll.clear();
        }
        if (mapSave != null && mapSave.size() > 0) {
            mapSave.clear();
        }
        pageDataListBeans = new ArrayList<>();
        // Only refreshes when a grid adapter already exists. On the first load, and after a menu
        // click nulls contentAdapter, there is none yet.
        if (all_his_records.getAdapter() != null) {
            all_his_records.getAdapter().notifyDataSetChanged();
        }
        // The callback runs after the response arrives. In between, pageDataListBeans is the empty
        // list set above.
        OkGoHttpUtils.getHis(getContext(), selector, contentProperty, queryKeyWord,pageRows,pageIndex,new onJsonCallBack() {
            @Override
            public void onCallBack(boolean hasSuccess, long time, String json) {
                dateTypeTitle = new ArrayList<>();
                if (hasSuccess) {
                    HisRecordsBean bean = new Gson().fromJson(json, HisRecordsBean.class);
                    // Continues only with the expected result code, non-null data and at least one
                    // record. Otherwise the grid keeps the emptied state from above and the
                    // loading-more flag is left alone.
                    if (bean.getResultCode().equals("00000000") && bean.getData() != null && bean.getData().getPageDataList().size() > 0) {
                        pageDataListBeans = bean.getData().getPageDataList();
                        // First pass: one label per record, kept in dateTypeTitle.
                        for (int i = 0; i < pageDataListBeans.size(); i++) {
                            dateTypeTitle.add(getTodayOrYesterday(pageDataListBeans.get(i).getCreateTime()));
                        }

                        // Second pass classifies each record again and converts it.
                        // getTodayOrYesterday returns only 今天, 昨天 or 更早, so exactly one branch
                        // matches each record.
                        for (int i = 0; i < pageDataListBeans.size(); i++) {
                            // The record becomes an AAABean: contentId becomes assetId and
                            // contentType becomes dataType. Image, name, last play time, chapter
                            // id and free flag are copied under the same names.
                            if (getTodayOrYesterday(pageDataListBeans.get(i).getCreateTime()).equals("今天")) {
                                key = "今天";
                                AAABean aaaBean = new AAABean();
                                aaaBean.setAssetId(pageDataListBeans.get(i).getContentId());
                                aaaBean.setContentImg(pageDataListBeans.get(i).getContentImg());
                                aaaBean.setContentName(pageDataListBeans.get(i).getContentName());
                                aaaBean.setDataType(pageDataListBeans.get(i).getContentType());
                                aaaBean.setLastPlayTime(pageDataListBeans.get(i).getLastPlayTime());
                                aaaBean.setChaptId(pageDataListBeans.get(i).getChaptId());
                                aaaBean.setIsFree(pageDataListBeans.get(i).getIsFree());
                                list.add(aaaBean);
                                // Every branch adds the record to the list kept under its own key,
                                // so each key that occurs maps to its records in response order.
                                if (!mapSave.containsKey(key)) {
                                    mapSave.put(key, new ArrayList<AAABean>());
                                }
                                mapSave.get(key).add(aaaBean);
                            } else if (getTodayOrYesterday(pageDataListBeans.get(i).getCreateTime()).equals("昨天")) {
                                // Same conversion as the 今天 branch, filed under 昨天.
                                key = "昨天";

                                AAABean aaaBean = new AAABean();
                                aaaBean.setAssetId(pageDataListBeans.get(i).getContentId());
                                aaaBean.setContentImg(pageDataListBeans.get(i).getContentImg());
                                aaaBean.setContentName(pageDataListBeans.get(i).getContentName());
                                aaaBean.setDataType(pageDataListBeans.get(i).getContentType());
                                aaaBean.setLastPlayTime(pageDataListBeans.get(i).getLastPlayTime());
                                aaaBean.setChaptId(pageDataListBeans.get(i).getChaptId());
                                aaaBean.setIsFree(pageDataListBeans.get(i).getIsFree());
                                list.add(aaaBean);
                                if (!mapSave.containsKey(key)) {
                                    mapSave.put(key, new ArrayList<AAABean>());
                                }
                                mapSave.get(key).add(aaaBean);

                            } else if (getTodayOrYesterday(pageDataListBeans.get(i).getCreateTime()).equals("更早")) {
                                // Same conversion again, filed under 更早, which also covers records
                                // dated after today.
                                key = "更早";

                                AAABean aaaBean = new AAABean();
                                aaaBean.setAssetId(pageDataListBeans.get(i).getContentId());
                                aaaBean.setContentImg(pageDataListBeans.get(i).getContentImg());
                                aaaBean.setContentName(pageDataListBeans.get(i).getContentName());
                                aaaBean.setDataType(pageDataListBeans.get(i).getContentType());
                                aaaBean.setLastPlayTime(pageDataListBeans.get(i).getLastPlayTime());
                                aaaBean.setChaptId(pageDataListBeans.get(i).getChaptId());
                                aaaBean.setIsFree(pageDataListBeans.get(i).getIsFree());
                                list.add(aaaBean);
                                if (!mapSave.containsKey(key)) {
                                    mapSave.put(key, new ArrayList<AAABean>());
                                }
                                mapSave.get(key).add(aaaBean);


                            }
                        }
                        // Added once per successful response after the clear above, so listAll
                        // holds at most one map.
                        listAll.add(mapSave);
                        Log.e("总条数", "onCallBack: "+new Gson().toJson(listAll) );

                        // contentAdapter is null on the first load and after every menu click, so
                        // those paths build a new layout manager, adapter and header decoration. A
                        // repeat fetch in the same category, such as the reload after deleting
                        // everything, only notifies the existing adapter.
                        if (contentAdapter == null) {
                            MetroGridLayoutManager metroGridLayoutManager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                            all_his_records.setLayoutManager(metroGridLayoutManager);
                            // Built from the application context and the wrapped map. The adapter
                            // then also receives the earlier-group list through setDatas.
                            contentAdapter = new AllHistoryRecirdsAdapter(App.getAppContext(),listAll);
                            contentAdapter.setDatas(gengzaoList);
                            // RecyclerView draws every decoration that has been added, so the
                            // previous title decoration is removed before a new one goes on.
                            // Otherwise headers would be drawn twice.
                            if (titleDecoration != null) {
                                all_his_records.removeItemDecoration(titleDecoration);
                            }
                            // The decoration takes the adapter it labels, so it is rebuilt every
                            // time the adapter is.
                            titleDecoration = new MetroTitleItemDecoration(contentAdapter);
                            all_his_records.addItemDecoration(titleDecoration);
                            all_his_records.setAdapter(contentAdapter);
                            contentAdapter.notifyDataSetChanged();
                        } else {
                            contentAdapter.notifyDataSetChanged();
                        }
                        // Ends any loading-more state the grid was in, once the new data is in
                        // place.
                        all_his_records.setLoadingMore(false);
                    }
                }
            }
        });
    }

    List<AAABean> todayList;
    List<AAABean> yestodayList;
    List<AAABean> gengzaoList;
    HistoryYestedayRecordsAdapter todayAdapter;
    HistoryYestedayRecordsAdapter yestodayAdapter;
    HistoryYestedayRecordsAdapter gengzaoAdapter;
    AllHistoryRecirdsAdapter contentAdapter;
    MetroTitleItemDecoration titleDecoration;


    public static List<String> removeDuplicate(List<String> list) {
        // A LinkedHashSet keeps the first occurrence of each string in its original order, and the
        // given list is refilled in place and returned. For example, [今天, 昨天, 今天] becomes [今天,
        // 昨天]. An empty list stays empty, and a null list throws NullPointerException from addAll.
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }
    /**
     * 将毫秒时间戳转为yyyy-MM-dd格式的日期字符串
     */
    public static String dateToStr(Long date) {

        // The Long is unboxed here, so a null argument throws NullPointerException. Formatting
        // uses the default time zone, so 0 gives "1970-01-01" in zones east of UTC but
        // "1969-12-31" in zones west of it.
        Date d = new Date(date);
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        return s.format(d);

    }

    /**
     * 判断毫秒时间戳属于今天、昨天还是更早
     */
    public static String getTodayOrYesterday(long intSecond) {
        // Day numbers come from adding the zone's offset at each instant, daylight saving
        // included, and dividing by 86,400,000 ms. With UTC+8 (28,800,000 ms), a record at 16:00
        // UTC on the epoch day gives (57,600,000 + 28,800,000) / 86,400,000 = 1, so it counts as
        // the next local day. A difference of 0 is 今天 and -1 is 昨天. Anything else, including a
        // future day, is 更早.
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        long now = System.currentTimeMillis();
        long currentTimeRounded = (now + timeZone.getOffset(now)) / (24*60*60*1000);
        long uploadTimeRounded = (intSecond + timeZone.getOffset(intSecond)) / (24*60*60*1000);
        // The result compares calendar days, not elapsed time. A record at 23:00 local yesterday,
        // checked at 01:00 local today, gives a difference of -1 and is labelled 昨天, although only
        // two hours have passed.
        long diffDays = uploadTimeRounded - currentTimeRounded;
        String relativeDate = "";
        if(diffDays == 0){
            relativeDate = "今天";
        } else if (diffDays == -1) {
            relativeDate = "昨天";
        } else {
            relativeDate = "更早";
        }
        return relativeDate;
    }


    /**
     * Number of records chosen for deletion. The delete button sends a request only while it is
     * above zero. Select-all sets it to the loaded record count, and deselect, exiting edit, a
     * menu click or a successful delete set it back to 0.
     */
    int deleteDataCount = 0;
    /**
     * Parity of edit-button clicks: odd means edit mode is on, even means it is off.
     */
    int clickCount = 0;
    /**
     * Parity of select-all clicks: odd means everything is selected. A menu click resets it to 0.
     */
    int clickSelectAll = 0;
    boolean isEdit = false;

    /**
     * Content ids sent with the delete request. Select-all fills it from pageDataListBeans.
     */
    List<String> idLists = new ArrayList<>();
    /**
     * Positions passed to each group adapter's removeHisItem after a partial delete, one list per
     * group.
     */
    List<Integer> todayIndexLists = new ArrayList<>();
    List<Integer> yestodayIndexLists = new ArrayList<>();
    List<Integer> gengzaoIndexLists = new ArrayList<>();
    /**
     * 删除历史记录
     */
    private void deleteHisRecord(String proper, List<String> idLists) {
        // Sends the current content property and the chosen ids. The callback updates the screen
        // only on success.
        OkGoHttpUtils.getDeleteRecord(proper, idLists, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean hasSuccess, long result, String json) {
                if (hasSuccess) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Success needs the expected result code, the SUCCESS message and a
                        // non-zero data value. A missing key makes getString or getInt throw
                        // JSONException, which the catch below swallows, so the selection is left
                        // as it was.
                        if (jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getInt("data") != 0) {
                            ToastUtils.showToast("删除成功");
                            delete_his_record.setText("删除");

                            // When the ids cover every loaded record, as after select-all, the
                            // current category is fetched again and the select-all icon reset.
                            // Otherwise each group adapter that exists removes the positions
                            // recorded for it.
                            if (idLists.size() == pageDataListBeans.size()) {
                                setListenerDrawable(R.mipmap.icon_all_select);
                                getHisRecordData("1", contentProper, "");
                            }else {
                                if (todayAdapter != null) {
                                    Log.e("总条数", "today 删除下标: "+new Gson().toJson(todayIndexLists) );
                                    todayAdapter.removeHisItem(todayIndexLists);
                                }
                                if (yestodayAdapter != null) {
                                    Log.e("总条数", "yestoday 删除下标: "+new Gson().toJson(yestodayIndexLists) );
                                    yestodayAdapter.removeHisItem(yestodayIndexLists);
                                }
                                if (gengzaoAdapter != null) {
                                    Log.e("总条数", "gengzao 删除下标: "+new Gson().toJson(gengzaoIndexLists) );
                                    gengzaoAdapter.removeHisItem(gengzaoIndexLists);
                                }
                            }
                            // The count and the selection lists below are reset on both paths, so
                            // the next delete starts with nothing selected.
                            deleteDataCount = 0;


                            // The parameter idLists hides the field, so the field is reached
                            // through the outer-class reference. The delete button passes the
                            // field itself, so both refer to the same list here.
                            if (HistoryRecordsFragment2.this.idLists != null && HistoryRecordsFragment2.this.idLists.size() > 0) {
                                HistoryRecordsFragment2.this.idLists.clear();
                            }

                            if (todayIndexLists != null &&todayIndexLists.size() > 0 ) {
                                todayIndexLists.clear();
                            }
                            if (yestodayIndexLists != null &&yestodayIndexLists.size() > 0 ) {
                                yestodayIndexLists.clear();
                            }
                            if (gengzaoIndexLists != null &&gengzaoIndexLists.size() > 0) {
                                gengzaoIndexLists.clear();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @BindView(R.id.all_select)
    TextView all_select;
    @BindView(R.id.delete_his_record)
    TextView delete_his_record;
    @BindView(R.id.his_bottom_fl)
    FrameLayout his_bottom_fl;

    Handler handler = new Handler(message -> {
        switch (message.what) {
            case 1:

                break;
            case 2:

                break;
        }
        return false;
    });

    @BindView(R.id.history_text)
    TextView history_text;

    private void setListenerDrawable(int drawable) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first, or nothing would show. The first argument is the left slot, so the icon sits to
        // the left of the text.
        Drawable rightDrawable = getResources().getDrawable(drawable);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        all_select.setCompoundDrawables(rightDrawable, null, null, null);
    }



    private void setInitListener() {
        // Select-all toggles between selecting and clearing on alternate clicks.
        all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSelectAll++;
                // Even clicks clear: the count goes to zero, the id and index lists are emptied,
                // and every item in each non-empty group is unselected.
                if (clickSelectAll % 2 == 0) {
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


                    setListenerDrawable(R.mipmap.icon_all_select);
                    // Each group is touched only when its backing list has items, which guards the
                    // use of its adapter.
                    if (todayList != null && todayList.size() > 0) {
                        for (int i = 0; i < todayAdapter.getMyHisList().size(); i++) {
                            todayAdapter.getMyHisList().get(i).setSelect(false);
                        }
                        todayAdapter.notifyDataSetChanged();
                    }
                    if (yestodayList != null && yestodayList.size() > 0) {
                        for (int i = 0; i < yestodayAdapter.getMyHisList().size(); i++) {
                            yestodayAdapter.getMyHisList().get(i).setSelect(false);
                        }
                        yestodayAdapter.notifyDataSetChanged();
                    }

                    if (gengzaoList != null && gengzaoList.size() > 0) {
                        for (int i = 0; i < gengzaoAdapter.getMyHisList().size(); i++) {
                            gengzaoAdapter.getMyHisList().get(i).setSelect(false);
                        }
                        gengzaoAdapter.notifyDataSetChanged();
                    }


                } else {
                    // Odd clicks select: every item in each non-empty group is marked, then every
                    // loaded record is counted and its contentId appended to idLists. With 3
                    // records the button reads 删除(3).
                    setListenerDrawable(R.mipmap.icon_all_select_focus);
                    if (todayList != null && todayList.size() > 0) {
                        for (int i = 0; i < todayAdapter.getMyHisList().size(); i++) {
                            todayAdapter.getMyHisList().get(i).setSelect(true);
                        }
                        todayAdapter.notifyDataSetChanged();
                    }
                    if (yestodayList != null && yestodayList.size() > 0) {
                        for (int i = 0; i < yestodayAdapter.getMyHisList().size(); i++) {
                            yestodayAdapter.getMyHisList().get(i).setSelect(true);
                        }
                        yestodayAdapter.notifyDataSetChanged();
                    }
                    if (gengzaoList != null && gengzaoList.size() > 0) {
                        for (int i = 0; i < gengzaoAdapter.getMyHisList().size(); i++) {
                            gengzaoAdapter.getMyHisList().get(i).setSelect(true);
                        }
                        gengzaoAdapter.notifyDataSetChanged();
                    }
                    deleteDataCount = pageDataListBeans.size();
                    for (int i = 0; i < deleteDataCount; i++) {
                        idLists.add(pageDataListBeans.get(i).getContentId());
                    }
                    delete_his_record.setText("删除(" + deleteDataCount + ")");

                }

            }
        });

        delete_his_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a click only shows a toast and sends no request.
                if (deleteDataCount > 0) {
                    Log.e("总条数", "删除id: "+new Gson().toJson(idLists) );
                    deleteHisRecord(contentProper, idLists);
                } else ToastUtils.showToast("无删除数据");
            }
        });

        editHisRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode can only be toggled while records are loaded. Otherwise a toast is
                // shown and clickCount stays the same, so the parity is not disturbed.
                if (pageDataListBeans != null && pageDataListBeans.size() > 0) {
                    clickCount++;
                    // Even clicks leave edit mode: the select-all icon and labels are reset,
                    // delete icons are hidden, every item is unselected and the bottom bar is
                    // hidden.
                    if (clickCount % 2 == 0) {
                        setListenerDrawable(R.mipmap.icon_all_select);
                        deleteDataCount = 0;

                        history_text.setText("编辑");
                        delete_his_record.setText("删除");
                        isEdit = false;


                        if (todayList != null && todayList.size() > 0) {
                            todayAdapter.isShowDeleteIcon(false);
                        }
                        if (yestodayList != null && yestodayList.size() > 0) {
                            yestodayAdapter.isShowDeleteIcon(false);
                        }
                        if (gengzaoList != null && gengzaoList.size() > 0) {
                            gengzaoAdapter.isShowDeleteIcon(false);
                        }

                        if (todayList != null && todayList.size() > 0) {
                            for (int i = 0; i < todayAdapter.getMyHisList().size(); i++) {
                                todayAdapter.getMyHisList().get(i).setSelect(false);
                            }
                            todayAdapter.notifyDataSetChanged();
                        }
                        if (yestodayList != null && yestodayList.size() > 0) {
                            for (int i = 0; i < yestodayAdapter.getMyHisList().size(); i++) {
                                yestodayAdapter.getMyHisList().get(i).setSelect(false);
                            }
                            yestodayAdapter.notifyDataSetChanged();
                        }
                        if (gengzaoList != null && gengzaoList.size() > 0) {
                            for (int i = 0; i < gengzaoAdapter.getMyHisList().size(); i++) {
                                gengzaoAdapter.getMyHisList().get(i).setSelect(false);
                            }
                            gengzaoAdapter.notifyDataSetChanged();
                        }

                        his_bottom_fl.setVisibility(View.GONE);
                    } else {
                        // Odd clicks enter edit mode: the label switches to 取消, delete icons show
                        // in each non-empty group and the bottom action bar becomes visible.
                        history_text.setText("取消");
                        isEdit = true;

                        if (todayList != null && todayList.size() > 0) {
                            todayAdapter.isShowDeleteIcon(true);
                        }
                        if (yestodayList != null && yestodayList.size() > 0) {
                            yestodayAdapter.isShowDeleteIcon(true);
                        }
                        if (gengzaoList != null && gengzaoList.size() > 0) {
                            gengzaoAdapter.isShowDeleteIcon(true);
                        }

                        his_bottom_fl.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showToast("暂无可编辑的数据");
                }
            }
        });

        collect_menu.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {


            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {

                // Switching category drops any selection and nulls contentAdapter, so the next
                // fetch rebuilds the grid and its title decoration for the new data.
                if (idLists != null && idLists.size() > 0) {
                    idLists.clear();
                }
                deleteDataCount = 0;
                clickSelectAll = 0;
                delete_his_record.setText("删除");
                setListenerDrawable(R.mipmap.icon_all_select);
                contentAdapter = null;

                // Mapping: position 0 sends property "0", 1 sends "2", 2 sends "4" and 3 sends
                // "3", with spanCount 4, 5, 5 and 4. Any other position only moves the highlight
                // and resets the selection, with no fetch.
                mHistoryMenuAdapter.changeSelected(position);
                if (position == 0) {
                    spanCount = 4;
                    contentProper = "0";
                    getHisRecordData("1", contentProper, "");

                } else if (position == 1) {
                    spanCount = 5;
                    contentProper = "2";
                    getHisRecordData("1", contentProper, "");
                } else if (position == 2) {
                    spanCount = 5;
                    contentProper = "4";
                    getHisRecordData("1", contentProper, "");


                } else if (position == 3) {
                    spanCount = 4;
                    contentProper = "3";
                    getHisRecordData("1", contentProper, "");
                }
            }
        });
    }

    private void gotoDetails(String asset_id, String asset_type) {
        // Both extras are set before the switch, so every branch that starts an activity passes
        // assetId and assetType. A null asset_type makes the switch throw NullPointerException.
        Intent intent = new Intent();
        intent.putExtra("assetId", asset_id);
        intent.putExtra("assetType", asset_type);
        switch (asset_type) {
            case "0":
            case "1":
                intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                startActivity(intent);
                break;
            case "2":
            case "5":
            case "7":
                intent.setClass(App.getAppContext(), BookReadActivity.class);
                startActivity(intent);
                break;
            case "3":
                // Type "3" needs a details request before the target activity can be chosen.
                getContentDetails(asset_id, asset_type);
                break;
            case "4":
                intent.setClass(App.getAppContext(), PDFReadActivity.class);
                startActivity(intent);
                break;
            // Any type not listed above only shows a toast.
            default:
                ToastUtils.showToast("未知内容！");
        }
    }

    ContentDetailsBean.DataBean detailsData;
    private void getContentDetails(String asset_id, String asset_type) {
        // The callback parses the response without checking hasSuccess. The activity it opens
        // receives assetId and assetType taken from the response, not the arguments.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.media-service.example:51317/api/data/asset", asset_id, asset_type, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean hasSuccess, long time, String json) {
                Log.i(TAG, "getContentDetails: " + json);
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(json, ContentDetailsBean.class);
                // The constant is compared first, so a null result code falls through to the 暂无详情
                // toast instead of throwing.
                if ("00000000".equals(contentDetailsBean.getResultCode()) && contentDetailsBean.getData().getD3d() != null) {
                    detailsData = contentDetailsBean.getData();
                    String d3dType = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", detailsData.getAsset_id());
                    bundle.putString("assetType", detailsData.getAsset_type());
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    // A d3d type of "1" opens ArtShowDetailsActivity, and every other value opens
                    // D3dDetailsActivity. Both get the same bundle.
                    if (d3dType.equals("1")) {
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }


    @Override
    public int getLayoutResId() {
        // Layout that holds the menu, the record grid, the edit button and the bottom bar bound
        // above.
        return R.layout.fragment_historyrecord2;
    }

}
