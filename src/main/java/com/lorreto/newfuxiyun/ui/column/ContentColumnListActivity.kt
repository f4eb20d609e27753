/*
 * Shows one column's content list. The starting column, its sibling columns and a pre-selected
 * category come in through the Intent, and the screen queries the presenter for matching assets.
 * Two horizontal strips drive each query: a sub-column strip (rv_classic) picks the category id,
 * and a type tab strip (rv_column) picks cateType and typed. A search button adds a keyword to the
 * query. The result comes back through searchColumnDataToCategoryId. In "全部" mode it is split into
 * per-type lists shown in sections by allClassic; otherwise it is shown as one grid. A tap opens a
 * viewer chosen by asset_type.
 */
package com.lorreto.newfuxiyun.ui.column

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseActivity
import com.lorreto.newfuxiyun.bean.BookDetailsBean
import com.lorreto.newfuxiyun.bean.ColumnBean
import com.lorreto.newfuxiyun.bean.EpubChapterBean
import com.lorreto.newfuxiyun.bean.RedData
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.bean.RedTrueData
import com.lorreto.newfuxiyun.bean.TopicIdBean
import com.lorreto.newfuxiyun.bean.YaCulturalBean
import com.lorreto.newfuxiyun.config.Constant
import com.lorreto.newfuxiyun.ui.column.adapter.ClassicAdapter
import com.lorreto.newfuxiyun.ui.column.adapter.ColumnTitleAdapter
import com.lorreto.newfuxiyun.ui.column.adapter.ContentGridAdapter
import com.lorreto.newfuxiyun.ui.column.adapter.ContentGridAdapter2
import com.lorreto.newfuxiyun.ui.home.activity.BookReadActivity
import com.lorreto.newfuxiyun.ui.home.activity.PDFReadActivity
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Acts as both the View and the owner of its presenter. Every query goes through getPresenter()
 * cast to ColumnPresenter, and every result comes back through the ColumnView callbacks below.
 */
class ContentColumnListActivity : BaseActivity<ColumnView, ColumnPresenter>(), ColumnView, View.OnClickListener {
    /**
     * Sub-column entries parsed from the "columnList" extra. initData inserts a synthetic "全部"
     * entry at index 0, so the server entries start at index 1.
     */
    var childrenBeans: MutableList<ColumnBean.DataBeanX> = ArrayList()
    /**
     * Entries shown in the rv_classic strip: the nav_type "0" entries of childrenBeans, in the
     * same order. Adapter positions index straight into this list.
     */
    var columnTitleList: MutableList<ColumnBean.DataBeanX> = ArrayList<ColumnBean.DataBeanX>()
    private var columnTitleAdapter: ColumnTitleAdapter? = null
    /**
     * Page size sent with every query; pageIndex is reset to 1 before each one, so only the first
     * page of up to 1000 items is requested.
     */
    private val pageRows = 1000
    private var pageIndex = 1
    /**
     * Semicolon-joined ids of every nav_type "0" sub-column, "全部" included. It is used as the
     * category argument whenever the "全部" sub-column is selected.
     */
    private var allNavId: String? = null
    private var categoryId: String? = null
    private var navId: String? = null
    private var label: String? = null
    private var topicId: String? = null
    private var d3dType: String? = null
    private var navName: String? = null
    private var mClassicList: String? = null
    private var menuCurrentIndex: Int = 0
    /**
     * True only after the "全部" sub-column was tapped. It makes the type tabs and search query
     * allNavId instead of categoryId.
     */
    private var isAllClassic = false
    /**
     * Labels of the type tabs, in the order setTab adds them. The changeSelected indices used in
     * allClassic (0 to 5) refer to these positions.
     */
    val dataList = ArrayList<String>()
    private var cateType = "0;2;3;4"// 0视频2电子书3文物4期刊
    /**
     * Sent as the last query argument. It is "0" or "1" only for the two cultural-relic tabs,
     * which share cateType "3", and "-1" for every other tab.
     */
    private var typed: String = "-1"// 文物0，字画1
    /**
     * Kept as a field, so every append in showColumnList adds to the same text that allNavId is
     * read from.
     */
    private val stringBuilder = StringBuilder()
    /**
     * Raw items of the last successful response. Item-click handlers in both display modes index
     * into this list by adapter position.
     */
    private var allResultList = listOf<RedGeneMenuContent.DataBean.PageDataListBean>()
    /**
     * Names of the type sections that have content in the last response, in the order the
     * ContentGridAdapter2 sections get them.
     */
    private var titleList = mutableListOf<String>()
    /**
     * The five lists below are cleared and refilled on every successful response. In "全部" mode
     * they are given to ContentGridAdapter2 together with titleList.
     */
    private var videoResultList = mutableListOf<RedData>()//视频列表
    private var ebookResultList = mutableListOf<RedData>()//电子书列表
    private var d3dResultList = mutableListOf<RedData>()//文物
    private var d3dZhResultList = mutableListOf<RedData>()//字画
    private var pdfResultList = mutableListOf<RedData>()//期刊

    /**
     * Reads the extras, builds both strips and sends the first query. The order matters:
     * showColumnList needs the "全部" entry already inserted, and the rv_column adapter is created
     * only after setTab has filled dataList. Any missing extra or a columnList without at least
     * one entry makes the !! or [1] access throw.
     */
    override fun initData() {
        menuCurrentIndex = intent.extras!!.getInt("currentIndex")
        topicId = intent.extras!!.getString("topicId")
        navId = intent.extras!!.getString("navId")
        navName = intent.extras!!.getString("navName")
        label = intent.extras!!.getString("label");
        mClassicList = intent.extras!!.getString("columnList")
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        cateType = "0;2;3;4"
        // mClassicList must hold JSON that Gson can map onto ColumnBean; its data list becomes
        // childrenBeans.
        val columnBean = Gson().fromJson(mClassicList, ColumnBean::class.java) //解析数据
        childrenBeans = columnBean.data
        val dataBeanX = ColumnBean.DataBeanX()
        dataBeanX.nav_name = "全部"
        // This id is also the one passed to classicAdapter.changeSelected when position 0 is
        // tapped, so it must match for the "全部" entry to show as selected.
        dataBeanX.nav_id = "000000000000000000"
        dataBeanX.nav_type = "0"
        this.childrenBeans.add(0, dataBeanX)
        showColumnList()
        (getPresenter() as ColumnPresenter).getColumnData(childrenBeans[1].topic_id)
        categoryId = navId
        Log.i("TTTA", "进入：" + categoryId)
        (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(pageRows, pageIndex, categoryId!!, cateType)
        setTab()
        // Search restarts at page 1 and keeps the current cateType. It sends the EditText text as
        // the keyword, using allNavId or categoryId depending on which sub-column is active.
        findViewById<TextView>(R.id.tv_search_close).setOnClickListener {
            pageIndex = 1
            if(isAllClassic){
                (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(pageRows, pageIndex, allNavId!!, cateType,findViewById<EditText>(R.id.et_search_content).text.toString())
            }else{
                (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(pageRows, pageIndex, categoryId!!, cateType,findViewById<EditText>(R.id.et_search_content).text.toString())
            }

        }
        findViewById<RecyclerView>(R.id.rv_column).run {
            // The tab strip scrolls only sideways; vertical scrolling is turned off so the row
            // does not react to vertical drags.
            layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) { //设置横向滚动关闭垂直滚动
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            columnTitleAdapter = ColumnTitleAdapter(context, dataList)
            adapter = columnTitleAdapter
            columnTitleAdapter!!.changeSelected(0)
            columnTitleAdapter!!.setOnItemClickListener(object : ColumnTitleAdapter.onItemClickListener {
                // Maps the tapped label to its query codes. For example, "字画" gives cateType "3"
                // and typed "1", and "文物" gives "3" and "0", so both relic tabs hit the same asset
                // type and differ only by typed. The highlight moves before the request is sent.
                override fun onItemClick(position: Int) {
                    pageIndex = 1
                    when (dataList[position]) {
                        "全部" -> {
                            cateType = "0;2;3;4"
                            typed = "-1"
                            d3dType = "全部"
                            setD3dType(d3dType)
                        }
                        "视频" -> {
                            cateType = "0"
                            typed = "-1"
                            d3dType = "视频"
                            setD3dType(d3dType)
                        }
                        "电子书" -> {
                            cateType = "2"
                            typed = "-1"
                            d3dType = "电子书"
                            setD3dType(d3dType)
                        }

                        "期刊" -> {
                            cateType = "4"
                            typed = "-1"
                            d3dType = "期刊"
                            setD3dType(d3dType)
                        }

                        "文物" -> {
                            cateType = "3"
                            typed = "0"
                            d3dType = "文物"
                            setD3dType(d3dType)
                        }
                        "字画" -> {
                            cateType = "3"
                            typed = "1"
                            d3dType = "字画"
                            setD3dType(d3dType)
                        }
                    }
                    columnTitleAdapter!!.changeSelected(position)

                    // The same tab change is applied to whichever category scope is active: the
                    // joined id list after "全部" was picked, or the single categoryId otherwise.
                    if (isAllClassic) {
                        Log.i("TTTA","进到上面")
                        (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                            pageRows,
                            pageIndex,
                            allNavId!!,
                            cateType,
                            null,
                            typed
                        )
                    } else {
                        Log.i("TTTA","进到下面")
                        (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                            pageRows,
                            pageIndex,
                            categoryId!!,
                            cateType,
                            null,
                            typed
                        )
                    }
                }
            })
        }
    }

    /**
     * Tab order here fixes the position numbers that the section "more" handlers in allClassic
     * pass to changeSelected: 全部 0, 视频 1, 电子书 2, 期刊 3, 文物 4, 字画 5.
     */
    private fun setTab() {
        dataList.add("全部")
        dataList.add("视频")
        dataList.add("电子书")
        dataList.add("期刊")
        dataList.add("文物")
        dataList.add("字画")
    }

    /**
     * Filters the sub-columns and builds allNavId. For example, ids A (type "0"), B (type "1") and
     * C (type "0") give columnTitleList [全部, A, C] and allNavId "000000000000000000;A;C;". The
     * inserted "全部" entry has nav_type "0", so it always lands at position 0 of the strip.
     */
    private fun showColumnList() {
        Constant.Log_Third = navName
        for (i in childrenBeans.indices) {
            val dataBeanX = childrenBeans[i]
            val dataBeanX1 = ColumnBean.DataBeanX()
            if (childrenBeans[i].nav_type == "0") {
                dataBeanX1.nav_id = childrenBeans[i].nav_id
                dataBeanX1.nav_name = childrenBeans[i].nav_name
                columnTitleList.add(dataBeanX1)
                // Each pass appends to the shared stringBuilder, so allNavId ends up holding every
                // matching id, each followed by a semicolon.
                allNavId = stringBuilder.append(childrenBeans[i].nav_id + ";").toString()
            }
        }
        findViewById<RecyclerView>(R.id.rv_classic).run {
            layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val classicAdapter = ClassicAdapter(context, columnTitleList)
            adapter = classicAdapter
            // cateType is still the all-types value when this runs from initData, so titleList
            // starts with all five section names. The first successful response rebuilds it.
            if(cateType == "0;2;3;4"){
                titleList.add("视频")
                titleList.add("电子书")
                titleList.add("文物")
                titleList.add("字画")
                titleList.add("期刊")
            }
            classicAdapter.setOnItemClickListener(object : ClassicAdapter.onItemClickListener {
                // Position 0 is the synthetic "全部" entry. It switches to allNavId scope and keeps
                // the current type filter. Any other position narrows the query to that
                // sub-column's own nav_id.
                override fun onItemClick(position: Int) {
                    pageIndex = 1
                    if (position == 0) {
                        classicAdapter.changeSelected("000000000000000000")
                        isAllClassic = true
                        categoryId = allNavId
                        Log.i("TTTA", "allNavId: $allNavId")
                        (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                            pageRows,
                            pageIndex,
                            allNavId!!,
                            cateType,
                            null,
                            typed
                        )
                    } else {
                        isAllClassic = false
                        categoryId = columnTitleList[position].nav_id
                        classicAdapter.changeSelected(columnTitleList[position].nav_id)
                        (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                            pageRows,
                            pageIndex,
                            columnTitleList[position].nav_id,
                            cateType,
                            null,
                            typed
                        )
                    }
                }
            })
            // Highlights the sub-column passed in as navId at startup. isAllClassic stays false,
            // so later queries use categoryId until "全部" is tapped.
            classicAdapter.changeSelected(navId!!)
        }
    }

    fun getD3dType(): String? {
        return d3dType
    }

    /**
     * Callers assign the field first and then pass that same value here, so this call leaves
     * d3dType unchanged.
     */
    fun setD3dType(d3dType: String?) {
        this.d3dType = d3dType
    }

    /**
     * Handles every query result. Nothing on screen changes unless resultCode equals the literal
     * checked here. On a match it shows the empty-tips text or the list, re-buckets the items,
     * rebuilds titleList, and then lays out either the sectioned view or a single grid, depending
     * on cateType.
     */
    override fun searchColumnDataToCategoryId(data: RedGeneMenuContent) {
        Constant.Log_Third = navName
        Logger.i("json:" + Gson().toJson(data))
        if (data.resultCode == "00000000"){
            //视频列表
            if (videoResultList.size > 0) {
                videoResultList.clear()
            }
            if (ebookResultList.size > 0) {
                ebookResultList.clear()
            }
            if (d3dResultList.size > 0) {
                d3dResultList.clear()
            }
            if (d3dZhResultList.size > 0) {
                d3dZhResultList.clear()
            }
            if (pdfResultList.size > 0) {
                pdfResultList.clear()
            }

            // An empty pageDataList hides the list and shows content_tips; the bucketing below
            // then leaves every list empty and titleList empty.
            allResultList = data.data.pageDataList
            if (allResultList.size > 0) {
                findViewById<TextView>(R.id.content_tips).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.VISIBLE
            } else { // 无数据时
                findViewById<TextView>(R.id.content_tips).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.GONE
            }

            if(titleList.size > 0){
                titleList?.clear()
            }

            // Buckets items by asset_type: "0" video, "2" e-book, "4" periodical, and "3" split
            // further by typed. Items with any other asset_type land in no list, so they do not
            // appear in the "全部" sections.
            for (i in allResultList!!.indices) {
                if (allResultList!![i].asset_type == "0") {// 视频
                    val redData = RedData()
                    redData.title = allResultList!![i].title
                    redData.img = allResultList!![i].cover
                    redData.asset_id = allResultList!![i].asset_id
                    redData.asset_type = allResultList!![i].asset_type
                    videoResultList.add(redData)
                } else if (allResultList!![i].asset_type == "2") {
                    val redData = RedData()
                    redData.title = allResultList!![i].title
                    redData.img = allResultList!![i].cover
                    redData.asset_id = allResultList!![i].asset_id
                    redData.asset_type = allResultList!![i].asset_type
                    ebookResultList.add(redData)
                } else if (allResultList!![i].asset_type == "3") {
                    val redData = RedData()
                    // typed "0" or "2" goes to the relic list. Every other typed value, "1"
                    // included, goes to the calligraphy-and-painting list.
                    if(allResultList!![i].typed == "0" || allResultList!![i].typed == "2"){
                        redData.title = allResultList!![i].title
                        redData.img = allResultList!![i].cover
                        redData.asset_id = allResultList!![i].asset_id
                        redData.asset_type = allResultList!![i].asset_type
                        d3dResultList.add(redData)
                    }else{
                        redData.title = allResultList!![i].title
                        redData.img = allResultList!![i].cover
                        redData.asset_id = allResultList!![i].asset_id
                        redData.asset_type = allResultList!![i].asset_type
                        d3dZhResultList.add(redData)
                    }
                } else if (allResultList!![i].asset_type == "4") {
                    val redData = RedData()
                    redData.title = allResultList!![i].title
                    redData.img = allResultList!![i].cover
                    redData.asset_id = allResultList!![i].asset_id
                    redData.asset_type = allResultList!![i].asset_type
                    pdfResultList.add(redData)
                }
            }

            // titleList was just cleared, so each block either adds its name or its remove finds
            // nothing. For example, two videos and one periodical give ["视频", "期刊"].
            if(videoResultList.size > 0){
                titleList.add("视频")
            }else{
                titleList.remove("视频")
            }

            if(ebookResultList.size > 0){
                titleList.add("电子书")
            }else{
                titleList.remove("电子书")
            }

            if(d3dResultList.size > 0){
                titleList.add("文物")
            }else{
                titleList.remove("文物")
            }

            if(d3dZhResultList.size > 0){
                titleList.add("字画")
            }else{
                titleList.remove("字画")
            }

            if(pdfResultList.size > 0){
                titleList.add("期刊")
            }else{
                titleList.remove("期刊")
            }

            Log.e("titleList", "allClassic: "+Gson().toJson(titleList) )

            // The sectioned layout is used only while the all-types tab is active. Every
            // single-type tab goes through the grid branch.
            if(cateType == "0;2;3;4") { // 全部
                allClassic()
            } else { // 非全部
                var adapter: RecyclerView.Adapter<*>? = null
                // Video and relic items (cateType "0" or "3") use two columns; e-books and
                // periodicals use three.
                if(cateType == "0"){ // 视频
                    spanCount = 2
                }else if(cateType == "3"){ // 文物
                    spanCount = 2
                }else{ // 其他
                    spanCount = 3
                }
                findViewById<RecyclerView>(R.id.rv_classic_content).layoutManager =
                    GridLayoutManager(App.appContext, spanCount)

                Log.i("TTTA", "allResultList:" + allResultList.size)
                // d3dType is set on every path that moves cateType away from the all-types value,
                // so it is non-null whenever this branch runs.
                adapter = ContentGridAdapter(App.appContext, allResultList, d3dType!!)
                findViewById<RecyclerView>(R.id.rv_classic_content).adapter = adapter
                // Opens a viewer by asset_type: "0" VideoActivity, "2" BookReadActivity, "4"
                // PDFReadActivity, and anything else ContentDetailActivity. Each gets asset_id and
                // asset_type as extras.
                adapter.setOnItemClickListener(object: ContentGridAdapter.onItemClickListener {
                    override fun onItemClick(position: Int) {
                        val intent = Intent()
                        intent.putExtra("asset_id", allResultList[position].asset_id)
                        intent.putExtra("asset_type", allResultList[position].asset_type)
                        if (allResultList[position].asset_type == "0") {
                            intent.setClass(App.appContext, VideoActivity::class.java)
                            startActivity(intent)
                        }else if (allResultList[position].asset_type == "2") {
                            intent.setClass(App.appContext, BookReadActivity::class.java)
                            startActivity(intent)
                        }else if (allResultList[position].asset_type == "4") {
                            intent.setClass(App.appContext, PDFReadActivity::class.java)
                            startActivity(intent)
                        }else{
                            intent.setClass(App.appContext, ContentDetailActivity::class.java)
                            startActivity(intent)
                        }
                    }
                })
            }
        }
    }

    override fun searchColumnDataToYachang(data: YaCulturalBean) {
        TODO("Not yet implemented")
    }

    override fun onFetchDataResult(data: RedTrueData) {
    }

    override fun onFetchBookDetailsResult(result: BookDetailsBean) {
        TODO("Not yet implemented")
    }

    override fun Chapter(mEpubChapterBean: EpubChapterBean) {
        TODO("Not yet implemented")
    }

    /**
     * Builds the sectioned view for "全部" mode. It passes titleList and the five bucket lists to
     * ContentGridAdapter2 and wires two listeners: an item tap that opens a viewer, and a section
     * "more" tap that switches to that type's tab and queries again.
     */
    fun allClassic(){
        findViewById<RecyclerView>(R.id.rv_classic_content).layoutManager =
            LinearLayoutManager(App.appContext,LinearLayoutManager.VERTICAL,false)
        val adapter = ContentGridAdapter2(App.appContext, titleList, videoResultList, ebookResultList, d3dResultList, d3dZhResultList, pdfResultList)
        findViewById<RecyclerView>(R.id.rv_classic_content).adapter = adapter
        adapter.setOnItemClickListener(object: ContentGridAdapter2.onItemClickListener {
            // The position reported by ContentGridAdapter2 is used directly as an index into
            // allResultList. The target activity is chosen by the same asset_type rules as the
            // grid branch.
            override fun onItemClick(position: Int) {
                val intent = Intent()
                intent.putExtra("asset_id", allResultList[position].asset_id)
                intent.putExtra("asset_type", allResultList[position].asset_type)
                if (allResultList[position].asset_type == "0") {
                    intent.setClass(App.appContext, VideoActivity::class.java)
                    startActivity(intent)
                }else if (allResultList[position].asset_type == "2") {
                    intent.setClass(App.appContext, BookReadActivity::class.java)
                    startActivity(intent)
                }else if (allResultList[position].asset_type == "4") {
                    intent.setClass(App.appContext, PDFReadActivity::class.java)
                    startActivity(intent)
                }else{
                    intent.setClass(App.appContext, ContentDetailActivity::class.java)
                    intent.putExtra("asset_id", allResultList[position].asset_id)
                    intent.putExtra("asset_type", allResultList[position].asset_type)
                    startActivity(intent)
                }

            }
        })
        // Maps the tapped section name to its tab. It sets the same cateType and typed codes as
        // the tab strip and highlights the matching tab index from setTab. The query uses
        // categoryId even when isAllClassic is true.
        adapter.setOnItemClickMoreListener(object: ContentGridAdapter2.onItemClickMoreListener {
            override fun onItemClick(position: Int) {
                pageIndex = 1
                if(titleList[position] == "视频"){
                    cateType = "0"
                    typed = "-1"
                    d3dType = "视频"
                    setD3dType(d3dType)
                    columnTitleAdapter!!.changeSelected(1)
                    (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                        pageRows,
                        pageIndex,
                        categoryId!!,
                        cateType,
                        null,
                        typed
                    )
                }else if(titleList[position] == "电子书"){
                    cateType = "2"
                    typed = "-1"
                    d3dType = "电子书"
                    setD3dType(d3dType)
                    columnTitleAdapter!!.changeSelected(2)
                    (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                        pageRows,
                        pageIndex,
                        categoryId!!,
                        cateType,
                        null,
                        typed
                    )
                }else if(titleList[position] == "期刊"){
                    cateType = "4"
                    typed = "-1"
                    d3dType = "期刊"
                    setD3dType(d3dType)
                    columnTitleAdapter!!.changeSelected(3)
                    (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                        pageRows,
                        pageIndex,
                        categoryId!!,
                        cateType,
                        null,
                        typed
                    )
                }else if(titleList[position] == "文物"){
                    cateType = "3"
                    typed = "0"
                    d3dType = "文物"
                    setD3dType(d3dType)
                    columnTitleAdapter!!.changeSelected(4)
                    (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                        pageRows,
                        pageIndex,
                        categoryId!!,
                        cateType,
                        null,
                        typed
                    )
                }else if(titleList[position] == "字画"){
                    cateType = "3"
                    typed = "1"
                    d3dType = "字画"
                    setD3dType(d3dType)
                    columnTitleAdapter!!.changeSelected(5)
                    (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                        pageRows,
                        pageIndex,
                        categoryId!!,
                        cateType,
                        null,
                        typed
                    )
                }else{
                    // Reached for any name not matched above. It resets to all types, highlights
                    // tab 0 and queries allNavId, no matter which sub-column is selected.
                    cateType = "0;2;3;4"
                    typed = "-1"
                    d3dType = "全部"
                    setD3dType(d3dType)
                    columnTitleAdapter!!.changeSelected(0)
                    (getPresenter() as ColumnPresenter).searchColumnDataToCategoryId(
                        pageRows,
                        pageIndex,
                        allNavId!!,
                        cateType,
                        null,
                        typed
                    )
                }
            }
        })

    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun setContentView(): Int {
        return R.layout.fragment_rec_content
    }

    /**
     * Only the header back button is registered with this listener in initData; it closes the
     * activity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }
            else -> {}
        }
    }

    override fun getColumnData(data: TopicIdBean) {

    }
    override fun createPresenter(): ColumnPresenter {
        return ColumnPresenter()
    }

    override fun createView(): ColumnView {
        return this
    }

    /**
     * Column count for the single-type grid. It is overwritten with 2 or 3 before each grid layout
     * manager is built.
     */
    var spanCount = 2
}
