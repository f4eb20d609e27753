/*
 * Drives a search screen that shows saved search history, sends keyword searches through
 * ColumnPresenter and lays out the results. On entry, initData restores the history from SpUtils,
 * fills the box from an optional "keyWord" extra and queries with the current cateType. The search
 * button, the category tabs and history items all call the same presenter method with the box text
 * and cateType; tab clicks change cateType and d3dType first. Results arrive in
 * searchColumnDataToCategoryId, which sorts them into per-type lists and shows either a grouped
 * vertical list (all categories) or a single grid, whose clicks open a viewer chosen by
 * asset_type.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.content.Intent
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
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
import com.lorreto.newfuxiyun.ui.column.ColumnPresenter
import com.lorreto.newfuxiyun.ui.column.ColumnView
import com.lorreto.newfuxiyun.ui.column.ContentDetailActivity
import com.lorreto.newfuxiyun.ui.column.adapter.ColumnTitleAdapter
import com.lorreto.newfuxiyun.ui.column.adapter.ContentGridAdapter
import com.lorreto.newfuxiyun.ui.column.adapter.ContentGridAdapter2
import com.lorreto.newfuxiyun.ui.community.HisBean
import com.lorreto.newfuxiyun.ui.search.adapter.SearchHisRecordsAdapter
import com.lorreto.newfuxiyun.utils.SpUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * 类描述：搜索页面，可以进行搜索到数据的跳转
 * */
class HomeSearchActivity : BaseActivity<ColumnView, ColumnPresenter>(), ColumnView, View.OnClickListener {

    private var navId: String? = null
    /**
     * Built by showColumnList from each kept nav id followed by a semicolon, e.g. ids 5 then 7
     * give "5;7;". It is sent as the id in the "show all" branch of the grouped list's
     * more-listener.
     */
    private var allNavId: String? = null
    private var mClassicList: String? = null
    private lateinit var columnTitleAdapter: ColumnTitleAdapter
    /**
     * Input to showColumnList; only entries whose nav_type is "0" are carried over.
     */
    var childrenBeans: MutableList<ColumnBean.DataBeanX> = ArrayList()
    /**
     * Output of showColumnList: fresh beans holding only the nav id and name of each kept entry.
     */
    var columnTitleList: MutableList<ColumnBean.DataBeanX> = ArrayList()
    /**
     * Every request asks for up to 100 rows, and because pageIndex is a val, always for page 1.
     */
    private val pageRows: Int =100
    private val pageIndex: Int = 1
    /**
     * Passed with !! as the category id in the more-listener queries; it starts as an empty
     * string, not null.
     */
    private var categoryId: String? = ""
    /**
     * Holds the keyword last set from the intent or a history click; the queries themselves read
     * the EditText, not this field.
     */
    private var resourceSearch: String? = ""
    private var isAllClassic:Boolean?=false
    /**
     * Label of the selected tab, passed with !! to ContentGridAdapter. Every path that sets
     * cateType to a single code also sets this, so it is non-null whenever the single-grid branch
     * runs.
     */
    var d3dType: String? = null
    /**
     * Tab labels filled by setTab. Their order is relied on elsewhere: changeSelected(0) in
     * initData and the fixed indexes 1 to 5 in the more-listener assume this exact order.
     */
    val dataList = ArrayList<String>()
    /**
     * Semicolon-separated category codes sent with each search. The value "0;2;3;4" also chooses
     * the grouped layout when results arrive. The "文物" and "字画" tabs both send "3"; the result
     * handler splits that type by the typed field.
     */
    private var cateType: String? = "0;2;3;4" //分类（0视频、2电子书、3.文物、4杂志)
    private lateinit var searchHisRecordsAdapter: SearchHisRecordsAdapter
    /**
     * Full raw history, oldest first and with duplicates kept; the whole list is written back as
     * JSON on each new search.
     */
    private var searchHisRecordsList: ArrayList<String>? = null
    /**
     * Column count for the single-category grid, reset from cateType on every result.
     */
    var spanCount = 2

    /**
     * Never cleared, so each showColumnList call appends to the ids earlier calls already joined.
     */
    private val stringBuilder: StringBuilder = StringBuilder() //用于拼接栏目id
    /**
     * Raw page from the last successful search; the single grid is built from it and both
     * item-click handlers index into it by position.
     */
    private var allResultList: MutableList<RedGeneMenuContent.DataBean.PageDataListBean> = ArrayList()
    /**
     * Section titles for the grouped view, rebuilt on every result in the fixed order video,
     * ebook, relic, painting, periodical, with empty sections left out.
     */
    private var titleList:MutableList<String> = ArrayList()
    private var videoResultList: MutableList<RedData> = ArrayList()
    private var ebookResultList: MutableList<RedData> = ArrayList()
    /**
     * Holds asset_type "3" items whose typed is "0"; type "3" items with any other typed go to
     * d3dZhResultList.
     */
    private var d3dResultList: MutableList<RedData> = ArrayList()
    private var d3dZhResultList: MutableList<RedData> = ArrayList()
    private var pdfResultList: MutableList<RedData> = ArrayList()

    /**
     * Appends, so it must run only once; a second call would duplicate every tab. The order here
     * defines the tab indexes used by changeSelected.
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
     * Only the header back button is registered with this listener; it closes the screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }
        }
    }

    // 创建并关联Presenter 因为在BaseActivity中给出了泛型接口，这里必须根据提示重写这两个方法
    override fun createPresenter(): ColumnPresenter {
        return ColumnPresenter()
    }

    /**
     * Returning this makes the activity itself the ColumnView that receives the presenter's
     * callbacks.
     */
    override fun createView(): ColumnView {
        return this
    }

    override fun initView() {

    }

    override fun setContentView(): Int {
        return R.layout.activity_home_search
    }

    /**
     * Order matters: the history list is created before getSearchHistoryResult may replace it, a
     * search is issued, and only then are the tabs filled and their adapter built.
     */
    override fun initData() {
        // Starts empty so a user with no saved history can still add entries;
        // getSearchHistoryResult swaps in the stored list when one exists.
        searchHisRecordsList = ArrayList()
        val bundle = intent.extras
        navId = bundle?.getString("navId")
        mClassicList = bundle?.getString("columnList")
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        cateType = "0;2;3;4" //分类（0视频、2电子书、3.文物、4杂志)
        // 进入页面首先获取搜索历史记录
        getSearchHistoryResult()
        // 获取从分类列表页到搜索页面的搜索关键字
        val intent = intent
        // With a keyword extra the box is filled first; the query below reads the box back, so
        // that text is what gets sent.
        if (intent.getStringExtra("keyWord") != null) {
            resourceSearch = intent.getStringExtra("keyWord")
            findViewById<EditText>(R.id.et_search_content).setText(
                Editable.Factory.getInstance().newEditable(resourceSearch)
            )
            // Runs with the all-category codes set just above, so this first result always takes
            // the grouped layout.
            presenter!!.searchColumnDataToCategoryId4search(
                pageRows,
                pageIndex,
                cateType!!,
                findViewById<EditText>(R.id.et_search_content).text.toString()
            )

        } else {
            // 没有传入搜索关键字
            d3dType = "全部"
            // 按关键字查询
            presenter!!.searchColumnDataToCategoryId4search(
                pageRows,
                pageIndex,
                cateType!!,
                findViewById<EditText>(R.id.et_search_content).text.toString()
            )
        }
        Log.i("TTTA", "navId：$navId")
        // dataList must be filled before ColumnTitleAdapter is constructed a few lines below.
        setTab()

        //搜索按钮：保存搜索记录并按关键字搜索
        findViewById<TextView>(R.id.tv_search_close).setOnClickListener {
            // Only non-empty text is saved to history, but the search below is sent even when the
            // box is empty.
            if (findViewById<EditText>(R.id.et_search_content).text.toString().isNotEmpty()) {
                onAddSearchHistoryResult(findViewById<EditText>(R.id.et_search_content).text.toString())
            }
            if(isAllClassic==true){
                presenter!!.searchColumnDataToCategoryId4search(
                    pageRows,
                    pageIndex,
                    cateType!!,
                    findViewById<EditText>(R.id.et_search_content).text.toString()
                )
            }else{
                presenter!!.searchColumnDataToCategoryId4search(
                    pageRows,
                    pageIndex,
                    cateType!!,
                    findViewById<EditText>(R.id.et_search_content).text.toString()
                )
            }
        }

        // 分类tab
        val rvColumn = findViewById<RecyclerView>(R.id.rv_column)
        // Vertical scrolling is refused so the tab row only scrolls sideways.
        rvColumn.layoutManager = object : LinearLayoutManager(rvColumn.context, HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        columnTitleAdapter = ColumnTitleAdapter(rvColumn.context, dataList)
        rvColumn.adapter = columnTitleAdapter
        // Highlights the first tab, matching the all-category cateType set in initData.
        columnTitleAdapter.changeSelected(0)
        columnTitleAdapter.setOnItemClickListener(object : ColumnTitleAdapter.onItemClickListener {

            // Maps the tapped label to its category code and d3dType, highlights it, then searches
            // the current box text. Example: tapping "字画" sets cateType "3" and d3dType "字画", the
            // same code as "文物".
            override fun onItemClick(position: Int) {
                if (dataList[position] == "全部") {
                    cateType = "0;2;3;4"
                    d3dType = "全部"
                } else if (dataList[position] == "视频") {
                    cateType = "0"
                    d3dType = "视频"
                } else if (dataList[position] == "电子书") {
                    cateType = "2"
                    d3dType = "电子书"
                } else if (dataList[position] == "期刊") {
                    cateType = "4"
                    d3dType = "期刊"
                } else if (dataList[position] == "文物") {
                    cateType = "3"
                    d3dType = "文物"
                } else if (dataList[position] == "字画") {
                    cateType = "3"
                    d3dType = "字画"
                }
                columnTitleAdapter.changeSelected(position)

                if(isAllClassic==true){
                    Log.i("TTTA","进到上面")
                    presenter!!.searchColumnDataToCategoryId4search(
                        pageRows,
                        pageIndex,
                        cateType!!,
                        findViewById<EditText>(R.id.et_search_content).text.toString()
                    )
                }else{
                    Log.i("TTTA","进到下面")
                    presenter!!.searchColumnDataToCategoryId4search(
                        pageRows,
                        pageIndex,
                        cateType!!,
                        findViewById<EditText>(R.id.et_search_content).text.toString()
                    )
                }
            }

        })

    }

    // 搜索后将搜索内容保存到本地SpUtils
    private fun onAddSearchHistoryResult(searchKeyword: String) {
        // Appends the keyword to the full list and overwrites SEARCH_HIS_RECORD with the whole
        // list as HisBean JSON. The on-screen history row is only built in getSearchHistoryResult,
        // which runs from initData, so a new entry appears the next time that runs.
        val hisBean = HisBean()
        // The !! relies on initData having created or restored this list before any search button
        // click.
        searchHisRecordsList!!.add(searchKeyword)
        hisBean.setBeanLis(searchHisRecordsList)
        // gson.tojson() 用于将Java对象编码为Json字符串
        SpUtils.getInstance().put("SEARCH_HIS_RECORD", Gson().toJson(hisBean))
        // 输出一个日志，用于打印最新结果
        Log.e("hisResult", "添加搜索记录: ${Gson().toJson(hisBean)}")
    }

    // 获取搜索历史记录
    private fun getSearchHistoryResult() {
        // 获取到sp搜索历史记录中保存到sp的内容
        val hisResult = SpUtils.getInstance().getString("SEARCH_HIS_RECORD", "")
        Log.e("hisResult", "查询搜索记录: ${Gson().toJson(hisResult)}")

        // An empty string means nothing is stored, so the history row is hidden.
        if (hisResult.isNotEmpty()) {
            // 成功获取到搜索历史记录
            searchHisRecordsList = Gson().fromJson(hisResult, HisBean::class.java).getBeanLis()
            // 去掉列表的重复记录
            val deDuplicateList: MutableList<String> = ArrayList(LinkedHashSet(searchHisRecordsList!!))
            // 倒序排列
            deDuplicateList.reverse()
            // 只获取前十四个记录(最多显示14个搜索历史记录)
            val historyList = deDuplicateList.subList(0, Math.min(deDuplicateList.size, 14))
            val rvHistory = findViewById<RecyclerView>(R.id.recycler_search_history_records)
            rvHistory.layoutManager =
                object : LinearLayoutManager(this, HORIZONTAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false //limit recyclerView vertical scroll
                    }
                }
            searchHisRecordsAdapter = SearchHisRecordsAdapter(this, historyList)
            rvHistory.adapter = searchHisRecordsAdapter
            searchHisRecordsAdapter.setOnItemClickListener(object : SearchHisRecordsAdapter.onItemClickListener{
                override fun onItemClick(position: Int) {
                    // A history click searches with the current cateType and does not add another
                    // history entry.
                    resourceSearch = historyList[position]
                    findViewById<EditText>(R.id.et_search_content).setText(
                        Editable.Factory.getInstance().newEditable(historyList[position])
                    )
                    presenter!!.searchColumnDataToCategoryId4search(
                        pageRows,
                        pageIndex,
                        cateType!!,
                        findViewById<EditText>(R.id.et_search_content).text.toString()
                    )
                }
            })
            // 展示内容列表
            findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.VISIBLE
            // 展示搜索历史记录表格
            findViewById<LinearLayout>(R.id.searchRecords_ll).visibility = View.VISIBLE
        } else {
            // 展示内容列表
            findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.VISIBLE
            // 隐藏搜索历史记录栏
            findViewById<LinearLayout>(R.id.searchRecords_ll).visibility = View.GONE
        }
        Log.e("搜索记录", "hisResult: ${Gson().toJson(hisResult)}")
    }

    /**
     * Clears both the stored key and the in-memory list, so the next saved search starts a new
     * history; the row is only hidden, not rebuilt.
     */
    override fun initListener() {
        // 清空历史搜索记录
        findViewById<ImageView>(R.id.delete_search_his).setOnClickListener {
            // Sp清除所有历史记录
            SpUtils.getInstance().remove("SEARCH_HIS_RECORD")
            searchHisRecordsList?.clear()
            // 隐藏搜索历史记录栏
            findViewById<LinearLayout>(R.id.searchRecords_ll).visibility = View.GONE
        }
    }

    /**
     * Keeps children with nav_type "0", copying only their id and name into new beans, and joins
     * their ids into allNavId. Example: children with nav_types "0","1","0" and ids 5,6,7 add two
     * titles and give "5;7;".
     */
    private fun showColumnList() {
        for (i in childrenBeans.indices) {
            val data = childrenBeans[i]
            val bean = ColumnBean.DataBeanX()
            if (childrenBeans[i].getNav_type() == "0") {
                bean.setNav_id(childrenBeans[i].getNav_id())
                bean.setNav_name(childrenBeans[i].getNav_name())
                columnTitleList.add(bean)
                // 将所有栏目 id 保存起来
                allNavId = stringBuilder.append(childrenBeans[i].getNav_id() + ";").toString()
            }
        }
    }


    override fun getColumnData(data: TopicIdBean) {

    }

    override fun onFetchDataResult(data: RedTrueData) {

    }

    // 搜索结果回调，按类型分组展示
    override fun searchColumnDataToCategoryId(data: RedGeneMenuContent) {
        val baseMsg: String = "json:" + Gson().toJson(data)
        Logger.i(baseMsg)
        // Any other result code returns before anything is cleared, so the previous results stay
        // on screen.
        if (data.getResultCode() != "00000000")
            return
        if(videoResultList.size>0){
            videoResultList.clear()
        }
        if(ebookResultList.size>0){
            ebookResultList.clear()
        }
        if(d3dResultList.size>0){
            d3dResultList.clear()
        }
        if(d3dZhResultList.size>0){
            d3dZhResultList.clear()
        }
        if(pdfResultList.size>0){
            pdfResultList.clear()
        }
        // The response list replaces the field, so the grid and click handlers see this page from
        // here on.
        allResultList = data.getData().getPageDataList()
        // An empty page shows the tip text and hides the results list.
        if(allResultList.size>0){
            findViewById<TextView>(R.id.content_tips).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.content_tips).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.GONE
        }
        if(titleList.size>0){
            titleList.clear()
        }
                    // Items with an asset_type other than "0", "2", "3" or "4" land in no bucket
                    // but remain in allResultList, so only the single grid can show them.
                    for (index2 in allResultList.indices) {
                        if (allResultList[index2].asset_type == "0"){
                            val redData = RedData()
                            redData.title = allResultList[index2].getTitle()
                            redData.img = allResultList[index2].getCover()
                            redData.asset_id = allResultList[index2].getAsset_id()
                            redData.asset_type = allResultList[index2].getAsset_type()
                            videoResultList.add(redData)
                        }else if(allResultList[index2].asset_type == "2"){
                            val redData = RedData()
                            redData.title = allResultList[index2].getTitle()
                            redData.img = allResultList[index2].getCover()
                            redData.asset_id = allResultList[index2].getAsset_id()
                            redData.asset_type = allResultList[index2].getAsset_type()
                            ebookResultList.add(redData)
                        } else if(allResultList[index2].asset_type == "3"){
                            val redData = RedData()
                            if(allResultList[index2].typed == "0") {
                                redData.title = allResultList[index2].getTitle()
                                redData.img = allResultList[index2].getCover()
                                redData.asset_id = allResultList[index2].getAsset_id()
                                redData.asset_type = allResultList[index2].getAsset_type()
                                d3dResultList.add(redData)
                            }else{
                                redData.title = allResultList[index2].getTitle()
                                redData.img = allResultList[index2].getCover()
                                redData.asset_id = allResultList[index2].getAsset_id()
                                redData.asset_type = allResultList[index2].getAsset_type()
                                d3dZhResultList.add(redData)
                            }
                        }else if(allResultList[index2].asset_type == "4"){
                            val redData = RedData()
                            redData.title = allResultList[index2].getTitle()
                            redData.img = allResultList[index2].getCover()
                            redData.asset_id = allResultList[index2].getAsset_id()
                            redData.asset_type = allResultList[index2].getAsset_type()
                            pdfResultList.add(redData)
                        }
                    }
        // Adds one title per non-empty bucket. Example: two ebooks and one periodical give
        // ["电子书","期刊"], so the grouped view shows those two sections in that order.
        if(videoResultList.size>0){
            titleList.add("视频")
        }else{
            titleList.remove("视频")
        }
        if(ebookResultList.size>0){
            titleList.add("电子书")
        }else{
            titleList.remove("电子书")
        }
        if(d3dResultList.size>0){
            titleList.add("文物")
        }else{
            titleList.remove("文物")
        }
        if(d3dZhResultList.size>0){
            titleList.add("字画")
        }else{
            titleList.remove("字画")
        }

        if(pdfResultList.size>0){
            titleList.add("期刊")
        }else{
            titleList.remove("期刊")
        }
        Log.e("titleList", "allClassic: ${Gson().toJson(titleList)}" )
        //联合一块获取（0视频、2电子书、3.文物、4杂志)
        if(cateType == "0;2;3;4"){
            allClassic()
        }else{//单个获取
            // Video and type "3" results use two columns; every other single code, here "2" or
            // "4", uses three.
            if(cateType == "0"){
                spanCount = 2
            }else if (cateType == "3"){
                spanCount = 2
            }else{
                spanCount = 3
            }
            val layoutManager = GridLayoutManager(App.appContext, spanCount)
            val rv = findViewById<RecyclerView>(R.id.rv_classic_content)

            rv.layoutManager = layoutManager
            Log.i("TTTA","allResultList:${allResultList.size}")
            // The grid receives allResultList unfiltered together with d3dType, so both the "文物"
            // and "字画" tabs hand it the same type "3" page.
            val contentGridAdapter =
                ContentGridAdapter(
                    App.appContext,
                    allResultList,
                d3dType!!
                )
            rv.adapter = contentGridAdapter
            contentGridAdapter.setOnItemClickListener(object :
                ContentGridAdapter.onItemClickListener {
                // Position indexes allResultList, the list this adapter was given. Asset_type "0"
                // opens VideoActivity, "2" BookReadActivity, "4" PDFReadActivity, anything else
                // ContentDetailActivity, each with asset_id and asset_type extras.
                override fun onItemClick(position: Int) {
                    val intent = Intent()
                    intent.putExtra("asset_id", allResultList[position].getAsset_id())
                    intent.putExtra("asset_type", allResultList[position].getAsset_type())
                    if (allResultList[position].getAsset_type() == "0"){//视频
                        intent.setClass(App.appContext, VideoActivity::class.java)
                        startActivity(intent)
                    }else if (allResultList[position].getAsset_type() == "2"){//电子书
                        intent.setClass(App.appContext, BookReadActivity::class.java)
                        startActivity(intent)
                    }else if (allResultList[position].getAsset_type() == "4"){//PDF
                        intent.setClass(App.appContext, PDFReadActivity::class.java)
                        startActivity(intent)
                    }else{//文物、字画
                        intent.setClass(App.appContext, ContentDetailActivity::class.java)
                        startActivity(intent)
                    }

                }
            })
        }

    }

    override fun searchColumnDataToYachang(data: YaCulturalBean) {
        TODO("Not yet implemented")
    }

    // 打开书籍信息
    override fun onFetchBookDetailsResult(result: BookDetailsBean) {
        TODO("Not yet implemented")
    }

    // 书籍章节信息
    override fun Chapter(mEpubChapterBean: EpubChapterBean) {
        TODO("Not yet implemented")
    }

    /**
     * Replaces the results list's layout and adapter with a vertical list whose sections come from
     * titleList and the five bucket lists filled just before this is called.
     */
    private fun allClassic(){
        val linearLayoutManager = LinearLayoutManager(App.appContext,
            LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_classic_content).layoutManager = linearLayoutManager

        val contentAdapter: ContentGridAdapter2 =ContentGridAdapter2(
            App.appContext,
            titleList,
            videoResultList,
            ebookResultList,
            d3dResultList,
            d3dZhResultList,
            pdfResultList
        )
        findViewById<RecyclerView>(R.id.rv_classic_content).adapter = contentAdapter
        contentAdapter.setOnItemClickListener(object :
            ContentGridAdapter2.onItemClickListener {
            // Reads the item at this position from allResultList and routes it by asset_type,
            // using the same targets as the single grid.
            override fun onItemClick(position: Int) {
                //item的点击动作

                val intent = Intent()
                intent.putExtra("asset_id", allResultList[position].getAsset_id())
                intent.putExtra("asset_type", allResultList[position].getAsset_type())
                if (allResultList[position].getAsset_type() == "0"){//视频
                    intent.setClass(App.appContext, VideoActivity::class.java)
                    startActivity(intent)
                }else if (allResultList[position].getAsset_type() == "2"){//电子书
                    intent.setClass(App.appContext, BookReadActivity::class.java)
                    startActivity(intent)
                }else if (allResultList[position].getAsset_type() == "4"){//PDF
                    intent.setClass(App.appContext, PDFReadActivity::class.java)
                    startActivity(intent)
                }else{//文物、字画
                    intent.setClass(App.appContext, ContentDetailActivity::class.java)
                    intent.putExtra("asset_id", allResultList[position].getAsset_id())
                    intent.putExtra("asset_type", allResultList[position].getAsset_type())
                    startActivity(intent)
                }

            }
        })
        contentAdapter.setOnItemClickMoreListener(object :
            ContentGridAdapter2.onItemClickMoreListener {
            // A section's more action maps its title to a category code, d3dType and the matching
            // tab index in dataList order, then requests that category by categoryId. Any other
            // title resets to all categories and sends allNavId with !!.
            override fun onItemClick(position: Int) {
                if (titleList[position] == "视频") {//(0视频、2电子书、3.文物、4杂志)
                    cateType = "0"
                    d3dType = "视频"
                    columnTitleAdapter.changeSelected(1)
                    presenter!!.searchColumnDataToCategoryId(pageRows, pageIndex,categoryId!!,cateType!!)
                } else if (titleList[position] == "电子书") {//(0视频、2电子书、3.文物、4杂志)
                    cateType = "2"
                    d3dType = "电子书"
                    columnTitleAdapter.changeSelected(2)
                    presenter!!.searchColumnDataToCategoryId(pageRows, pageIndex,categoryId!!,cateType!!)
                } else if (titleList[position] == "期刊") {//(0视频、2电子书、3.文物、4杂志)
                    cateType = "4"
                    d3dType = "期刊"
                    columnTitleAdapter.changeSelected(3)
                    presenter!!.searchColumnDataToCategoryId(pageRows, pageIndex,categoryId!!,cateType!!)
                } else if (titleList[position] == "文物") {//(0视频、2电子书、3.文物、4杂志)
                    cateType = "3"
                    d3dType = "文物"
                    columnTitleAdapter.changeSelected(4)
                    presenter!!.searchColumnDataToCategoryId(pageRows, pageIndex,categoryId!!,cateType!!)
                } else if (titleList[position] == "字画") {//(0视频、2电子书、3.文物、4杂志)
                    cateType = "3"
                    d3dType = "字画"
                    columnTitleAdapter.changeSelected(5)
                    presenter!!.searchColumnDataToCategoryId(pageRows, pageIndex,categoryId!!,cateType!!)
                } else {
                    cateType = "0;2;3;4"
                    d3dType = "全部"
                    columnTitleAdapter.changeSelected(0)
                    presenter!!.searchColumnDataToCategoryId(pageRows, pageIndex,allNavId!!,cateType!!)
                }

            }
        })
    }

}
