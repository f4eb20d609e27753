/*
 * Shows one column screen with two horizontal tab rows above a content list. initData parses the
 * column list passed in the Intent as JSON and puts a made-up 全部 entry in front of it.
 * showColumnList then builds the upper row, and setTab fills the lower row of type labels. Each
 * tab click or "more" click sets the shared cateType and d3dType strings, then asks the presenter
 * for data, either by category id and type filter or by column name. The presenter answers through
 * the ColumnView callbacks of the same names, which refill allResultList and rebuild the content
 * RecyclerView's layout manager and adapter. A request must be sent only after cateType and
 * d3dType are set, because the callback reads them to choose the layout and the adapter label.
 */
package com.lorreto.newfuxiyun.ui.column

import android.content.Intent
import android.util.Log
import android.view.View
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

class YaContentColumnListActivity : BaseActivity<ColumnView, ColumnPresenter>(), ColumnView,
    View.OnClickListener {

    /**
     * Column id taken from the Intent; initData uses it as the first categoryId, and
     * showColumnList uses it to highlight the upper row at start.
     */
    private var navId : String? = null
    /**
     * Holds the semicolon-joined nav ids of the nav_type "0" entries, copied from stringBuilder in
     * showColumnList; for example, ids a and b give "a;b;".
     */
    private var allNavId : String? = null
    private var topicId : String? = null
    private var categoryId : String? = null
    private var navName : String? = null
    private var label : String? = null
    /**
     * Raw JSON of a ColumnBean, read from the "columnList" extra and parsed once in initData.
     */
    private var mClassicList : String? = null
    /**
     * Parsed column entries, with the made-up 全部 entry inserted at index 0.
     */
    var childrenBeans = mutableListOf<ColumnBean.DataBeanX>()
    /**
     * Entries shown in the upper tab row; positions from ClassicAdapter clicks index into this
     * list.
     */
    var columnTitleList : MutableList<ColumnBean.DataBeanX> = ArrayList()
    /**
     * Every category-id search passes this page size and page number 1, so only the first page is
     * ever requested.
     */
    private val pageRows = 100
    private val pageIndex = 1
    private lateinit var columnTitleAdapter : ColumnTitleAdapter
    private var menuCurrentIndex : Int = 0
    /**
     * Set to true when position 0 (the 全部 entry) of the upper row is clicked, and to false for any
     * other position.
     */
    private var isAllClassic = false
    /**
     * Type labels for the lower tab row, filled by setTab; the hard-coded indices given to
     * columnTitleAdapter.changeSelected depend on their order.
     */
    val dataList = ArrayList<String>()
    /**
     * Semicolon-separated asset type filter sent with category searches. "0;2;3;4" selects the
     * grouped view in searchColumnDataToCategoryId, and a single value selects a flat grid.
     */
    private var cateType : String = "0;2;3;4"
    /**
     * Never reset, so a second call to showColumnList would append the ids again.
     */
    private val stringBuilder = StringBuilder()
    /**
     * Items behind the content list; click handlers index it by adapter position, so it must match
     * what the current adapter shows.
     */
    private var allResultList : MutableList<RedGeneMenuContent.DataBean.PageDataListBean> = ArrayList()
    /**
     * Section headings for the grouped view, one for each non-empty bucket below.
     */
    private var titleList : MutableList<String> = ArrayList()
    /**
     * Buckets filled from allResultList by asset_type: 0 goes to video, 2 to ebook, 3 with typed 0
     * or 2 to d3d, any other 3 to d3dZh, and 4 to pdf.
     */
    private var videoResultList : MutableList<RedData> = ArrayList()
    private var ebookResultList : MutableList<RedData> = ArrayList()
    private var d3dResultList : MutableList<RedData> = ArrayList()
    private var d3dZhResultList : MutableList<RedData> = ArrayList()
    private var pdfResultList : MutableList<RedData> = ArrayList()
    /**
     * Number of grid columns: 2 for filters "0" and "3", and 3 otherwise;
     * searchColumnDataToYachang reuses whatever value was set last.
     */
    var spanCount = 2
    /**
     * Label handed to ContentGridAdapter; initData sets "0" or "3", and tab clicks set a type
     * label such as 字画.
     */
    var d3dType = ""
    override fun createPresenter(): ColumnPresenter  = ColumnPresenter()

    override fun createView(): ColumnView = this

    override fun setContentView(): Int  = R.layout.fragment_rec_content

    override fun initView() {

    }

    override fun initData() {
        val intent = intent.extras
        // The !! throws if the activity starts without extras, so every later read of the extras
        // relies on them being present.
        menuCurrentIndex = intent?.getInt("currentIndex")!!
        topicId = intent.getString("topicId")
        navId = intent.getString("navId")
        navName = intent.getString("navName")
        label = intent.getString("label")
        mClassicList = intent.getString("columnList")
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        cateType = "0;2;3;4"

        // Parsing needs valid ColumnBean JSON in the extra; the data list of the result becomes
        // childrenBeans, which the next steps modify in place.
        val mClassicListBean : ColumnBean = Gson().fromJson(mClassicList, ColumnBean::class.java)
        childrenBeans = mClassicListBean.data
        // The made-up entry has nav_type "0", so showColumnList keeps it and places it at
        // upper-row position 0, the position the click handler treats as "all".
        val childrenBean1 = ColumnBean.DataBeanX()
        childrenBean1.nav_name = "全部"
        childrenBean1.nav_id = "000000000000000000"
        childrenBean1.nav_type = "0"
        childrenBeans.add(0,childrenBean1)
        showColumnList()
        // Index 1 is the first entry that came from the Intent, because of the insert above; at
        // least one parsed entry is needed to avoid IndexOutOfBoundsException.
        getPresenter()!!.getColumnData(childrenBeans[1].topic_id)
        categoryId = navId
        // Spaces are stripped before the comparison, so "视 频" also matches; the video column loads
        // by category id with all types, and every other column loads by name.
        if(navName!!.replace(" ", "") == "视频"){
            d3dType = "0"
            getPresenter()!!.searchColumnDataToCategoryId(pageRows,pageIndex,
                categoryId!!,cateType)
        }else{
            d3dType = "3"
            getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))
        }
        // This runs before columnTitleAdapter is created below, so the adapter receives all six
        // labels.
        setTab()
        //搜索关闭
        findViewById<TextView>(R.id.tv_search_close).setOnClickListener {
            if (isAllClassic == true){
                getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))

            }else{
                getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))
            }
        }

        //tab切换
        findViewById<RecyclerView>(R.id.rv_column).layoutManager = ContentColumnLayoutManager(findViewById<RecyclerView>(R.id.rv_column).context)
        columnTitleAdapter = ColumnTitleAdapter(findViewById<RecyclerView>(R.id.rv_column).context,dataList)
        findViewById<RecyclerView>(R.id.rv_column).adapter = columnTitleAdapter
        // Index 5 is 字画 in the order that setTab uses.
        columnTitleAdapter.changeSelected(5)
        columnTitleAdapter.setOnItemClickListener(object : ColumnTitleAdapter.onItemClickListener{
            override fun onItemClick(position: Int) {
                // Each label maps to a type filter, and 文物 and 字画 share filter "3" and differ only
                // in d3dType; a label not listed here keeps the previous values.
                if (dataList[position] == "全部"){
                    cateType = "0;2;3;4"
                    d3dType = "全部"
                }else if (dataList[position] == "视频"){
                    cateType = "0"
                    d3dType = "视频"
                }else if (dataList[position] == "电子书"){
                    cateType = "2"
                    d3dType = "电子书"
                }else if (dataList[position] == "期刊"){
                    cateType = "4"
                    d3dType = "期刊"
                }else if (dataList[position] == "文物"){
                    cateType = "3"
                    d3dType = "文物"
                }else if (dataList[position] == "字画"){
                    cateType = "3"
                    d3dType = "字画"
                }
                columnTitleAdapter.changeSelected(position)


                // Only the 文物 and 字画 labels reload, by column name; every other label hides the
                // list and shows content_tips without sending any request.
                if (cateType == "3" || d3dType == "字画"){
                    if (cateType == "0" && d3dType == "视频") {
                        findViewById<TextView>(R.id.content_tips).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.GONE
                    }else {
                        if (isAllClassic == true){
                            Log.i("内容分类","进到上面 $navName")
                            getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))
                        }else{
                            Log.i("内容分类","进到下面 $navName")
                            getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))
                        }
                    }
                }else{
                    findViewById<TextView>(R.id.content_tips).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.GONE
                }
            }
        })

    }




    override fun initListener() {}

    override fun onFetchBookDetailsResult(result: BookDetailsBean) {
        TODO("Not yet implemented")
    }

    override fun onFetchDataResult(data: RedTrueData) {
    }

    override fun Chapter(mEpubChapterBean: EpubChapterBean) {
        TODO("Not yet implemented")
    }

    override fun getColumnData(data: TopicIdBean) {}

    /**
     * Acts only when resultCode equals "00000000"; any other code leaves the lists and views
     * untouched. On success it empties the buckets, takes the new page list, sorts the items into
     * buckets, rebuilds titleList and draws either the grouped view or a flat grid.
     */
    override fun searchColumnDataToCategoryId(data: RedGeneMenuContent) {
        if (data.resultCode == "00000000") {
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
            allResultList = data.data.pageDataList
            if (allResultList.size > 0) {
                findViewById<TextView>(R.id.content_tips).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(R.id.content_tips).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.GONE
            }
            if (titleList.size > 0){
                titleList.clear()
            }
            // Example: items with asset_type 0, 3 with typed "1", and 4 put one entry each into
            // the video, d3dZh and pdf buckets. Types other than 0, 2, 3 and 4 stay in
            // allResultList but go into no bucket.
            for (i in 0 until allResultList.size) {
                if (allResultList[i].asset_type == "0") {
                    val redDataBean = RedData()
                    redDataBean.title = allResultList[i].title
                    redDataBean.img = allResultList[i].cover
                    redDataBean.asset_id = allResultList[i].asset_id
                    redDataBean.asset_type = allResultList[i].asset_type
                    videoResultList.add(redDataBean)

                } else if (allResultList[i].asset_type == "2") {
                    val redDataBean = RedData()
                    redDataBean.title = allResultList[i].title
                    redDataBean.img = allResultList[i].cover
                    redDataBean.asset_id = allResultList[i].asset_id
                    redDataBean.asset_type = allResultList[i].asset_type
                    ebookResultList.add(redDataBean)

                } else if (allResultList[i].asset_type == "3") {
                    val redDataBean = RedData()
                    if (allResultList[i].typed == "0" || allResultList[i].typed == "2") {
                        redDataBean.title = allResultList[i].title
                        redDataBean.img = allResultList[i].cover
                        redDataBean.asset_id = allResultList[i].asset_id
                        redDataBean.asset_type = allResultList[i].asset_type
                        d3dResultList.add(redDataBean)

                    } else {
                        redDataBean.title = allResultList[i].title
                        redDataBean.img = allResultList[i].cover
                        redDataBean.asset_id = allResultList[i].asset_id
                        redDataBean.asset_type = allResultList[i].asset_type
                        d3dZhResultList.add(redDataBean)

                    }

                } else if (allResultList[i].asset_type == "4") {
                    val redDataBean = RedData()
                    redDataBean.title = allResultList[i].title
                    redDataBean.img = allResultList[i].cover
                    redDataBean.asset_id = allResultList[i].asset_id
                    redDataBean.asset_type = allResultList[i].asset_type
                    pdfResultList.add(redDataBean)

                }
            }

            // Because titleList was cleared above, it ends with one heading per non-empty bucket
            // in the fixed order 视频, 电子书, 文物, 字画, 期刊; for example, only video and pdf results give
            // [视频, 期刊].
            if (videoResultList.size > 0){
                titleList.add("视频")
            }else{
                titleList.remove("视频")
            }
            if (ebookResultList.size > 0){
                titleList.add("电子书")
            }else{
                titleList.remove("电子书")
            }
            if (d3dResultList.size > 0){
                titleList.add("文物")
            }else{
                titleList.remove("文物")
            }
            if (d3dZhResultList.size > 0){
                titleList.add("字画")
            }else{
                titleList.remove("字画")
            }
            if (pdfResultList.size > 0){
                titleList.add("期刊")
            }else{
                titleList.remove("期刊")
            }

            Log.e("titleList", "allClassic: ${Gson().toJson(titleList)}")
            // The all-types filter shows sections built from the buckets; a single type shows
            // allResultList as a flat grid.
            if (cateType == "0;2;3;4"){
                allClassic()
            }else{
                // Example: filter "0" or "3" gives 2 columns, and "2" or "4" gives 3.
                if (cateType == "0"){
                    spanCount = 2
                }else {
                    if (cateType == "3"){
                        spanCount = 2
                    }else{
                        spanCount = 3
                    }

                }
                findViewById<RecyclerView>(R.id.rv_classic_content).layoutManager = GridLayoutManager(
                    App.appContext,spanCount)
                Log.i("TTTA", "allResultList:" + allResultList.size)
                val contentGridAdapter = ContentGridAdapter(
                    App.appContext,
                    allResultList,
                    d3dType
                )
                findViewById<RecyclerView>(R.id.rv_classic_content).adapter = contentGridAdapter
                // Opens a screen chosen by asset_type: 0 opens video, 2 opens book reading, 4
                // opens PDF, and anything else opens ContentDetailActivity, each with asset_id and
                // asset_type as extras.
                contentGridAdapter.setOnItemClickListener(object : ContentGridAdapter.onItemClickListener{
                    override fun onItemClick(position: Int) {
                        val intent = Intent()
                        intent.putExtra("asset_id", allResultList[position].asset_id)
                        intent.putExtra("asset_type",allResultList[position].asset_type)
                        if (allResultList[position].asset_type == "0"){
                            intent.setClass(App.appContext, VideoActivity::class.java)
                            startActivity(intent)
                        }else if (allResultList[position].asset_type == "2"){
                            intent.setClass(App.appContext, BookReadActivity::class.java)
                            startActivity(intent)
                        }else if (allResultList[position].asset_type == "4"){
                            intent.setClass(App.appContext,PDFReadActivity::class.java)
                            startActivity(intent)
                        }else{
                            intent.setClass(App.appContext,ContentDetailActivity::class.java)
                            startActivity(intent)
                        }
                    }
                })
            }

        }
    }

    //生成分类名称的数据
    private fun showColumnList(){
        // Called once from initData after the 全部 entry is inserted. It copies the id and name of
        // each nav_type "0" entry into columnTitleList and then attaches the upper-row adapter and
        // its click handling.
        Constant.Log_Third = navName
        for (i in 0 until childrenBeans.size) {
            val columnBean = childrenBeans[i]
            val columnBean1 = ColumnBean.DataBeanX()
            if (childrenBeans[i].nav_type == "0") {
                columnBean1.nav_id = childrenBeans[i].nav_id
                columnBean1.nav_name = childrenBeans[i].nav_name
                columnTitleList.add(columnBean1)
                // allNavId gets the builder's whole contents each time, so after the loop it holds
                // every kept id with a ";" after each.
                allNavId = stringBuilder.append(childrenBeans[i].nav_id + ";").toString()
            }
        }
        findViewById<RecyclerView>(R.id.rv_classic).layoutManager = ClassicLayoutManager(findViewById<RecyclerView>(R.id.rv_classic).context)
        val classicAdapter = ClassicAdapter(findViewById<RecyclerView>(R.id.rv_classic).context,columnTitleList)
        findViewById<RecyclerView>(R.id.rv_classic).adapter = classicAdapter

        // initData has just set cateType to the all-types value, so titleList starts with all five
        // headings until a category search rebuilds it.
        if (cateType == "0;2;3;4"){
            titleList.add("视频")
            titleList.add("电子书")
            titleList.add("文物")
            titleList.add("字画")
            titleList.add("期刊")
        }

        classicAdapter.setOnItemClickListener(object : ClassicAdapter.onItemClickListener{
            // The clicked name becomes navName without spaces. Position 0 searches by name, a 视频
            // column searches by its nav_id with the current filter, and any other column searches
            // by name.
            override fun onItemClick(position: Int) {
                navName = columnTitleList[position].nav_name!!.replace(" ", "")
                Log.i("内容分类","navName: ${columnTitleList[position].nav_name}")
                if (position == 0){
                    // The highlight is matched by the id given to the made-up 全部 entry in
                    // initData.
                    classicAdapter.changeSelected("000000000000000000")
                    isAllClassic = true
                    getPresenter()!!.searchColumnDataToYachang(navName.toString())
                }else{
                    isAllClassic = false
                    classicAdapter.changeSelected(columnTitleList[position].nav_name)
                    if (navName == "视频"){
                        getPresenter()!!.searchColumnDataToCategoryId(pageRows,pageIndex,
                            columnTitleList[position].nav_id,cateType)
                    }else{
                        getPresenter()!!.searchColumnDataToYachang(navName.toString())
                    }
                }

            }
        })

        // The first highlight uses the Intent's navId, and the !! throws if it is missing.
        classicAdapter.changeSelected(navId!!)
    }

    /**
     * Turns the name-search response into PageDataListBean items and shows them as a grid.
     * allResultList is emptied before msg is checked, and only a "successful" response refills it
     * and rebuilds the views.
     */
    override fun searchColumnDataToYachang(data: YaCulturalBean) {
        Logger.i("内容分类 = " + Gson().toJson(data))
        if (allResultList.size > 0){
            allResultList.clear()
        }
        if (data.msg.equals("successful")){
            for (i in 0 until data.data.size) {
                // Each record is mapped into the shape that ContentGridAdapter reads: author_info
                // goes to tags, and every item gets asset_type "3".
                val dataBean = RedGeneMenuContent.DataBean.PageDataListBean()
                dataBean.title = data.data[i].work_name
                dataBean.cover = data.data[i].work_pic
                dataBean.summary = data.data[i].description
                dataBean.fullImg = data.data[i].big_pic
                dataBean.authors = data.data[i].author_name
                dataBean.tags = data.data[i].author_info
                dataBean.asset_type = "3"
                allResultList.add(dataBean)
            }

            Log.i("内容分类","else========:" + allResultList.size)
            Log.i("内容分类","cateType========:" + cateType)
            if (allResultList.size > 0){
                findViewById<TextView>(R.id.content_tips).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.VISIBLE

            }else{
                findViewById<TextView>(R.id.content_tips).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_classic_content).visibility = View.GONE

            }
            // No new spanCount is worked out here, so the value from initialization or from the
            // last category search applies.
            findViewById<RecyclerView>(R.id.rv_classic_content).layoutManager = GridLayoutManager(
                App.appContext,spanCount)
            val contentGridAdapter = ContentGridAdapter(
                App.appContext,
                allResultList,
                d3dType
            )
            findViewById<RecyclerView>(R.id.rv_classic_content).adapter = contentGridAdapter

            // These items have no asset_id set, so the detail screen gets their fields as extras,
            // together with a fixed source and a fixed asset_id.
            contentGridAdapter.setOnItemClickListener(object : ContentGridAdapter.onItemClickListener{
                override fun onItemClick(position: Int) {
                    Log.i("内容分类","position========:" + position)
                    val intent = Intent()
                    intent.setClass(App.appContext,ContentDetailActivity::class.java)
                    intent.putExtra("source","雅昌文化")
                    intent.putExtra("asset_id","100000000000000000")
                    intent.putExtra("title",allResultList[position].title)
                    intent.putExtra("cover",allResultList[position].cover)
                    intent.putExtra("description",allResultList[position].summary)
                    intent.putExtra("fullImg",allResultList[position].fullImg)
                    intent.putExtra("author_name",allResultList[position].authors)
                    intent.putExtra("author_info",allResultList[position].tags)
                    startActivity(intent)

                }

            })
        }



    }
    /**
     * Draws the grouped view: a vertical list whose ContentGridAdapter2 gets titleList and the
     * five buckets, and whose item clicks and "more" clicks lead to other screens or to a new
     * filter.
     */
    fun allClassic(){
        findViewById<RecyclerView>(R.id.rv_classic_content).layoutManager = LinearLayoutManager(
            App.appContext, LinearLayoutManager.VERTICAL, false)
        val contentAdapter = ContentGridAdapter2(
            App.appContext,
            titleList,videoResultList,ebookResultList,d3dResultList,d3dZhResultList,pdfResultList)
        findViewById<RecyclerView>(R.id.rv_classic_content).adapter = contentAdapter
        contentAdapter.setOnItemClickListener(object : ContentGridAdapter2.onItemClickListener{
            // The reported position indexes allResultList, and the screen is chosen by asset_type
            // in the same way as in the flat grid.
            override fun onItemClick(position: Int) {
                val intent = Intent()
                intent.putExtra("asset_id", allResultList[position].asset_id)
                intent.putExtra("asset_type",allResultList[position].asset_type)
                if (allResultList[position].asset_type == "0"){
                    intent.setClass(App.appContext, VideoActivity::class.java)
                    startActivity(intent)
                }else if (allResultList[position].asset_type == "2"){
                    intent.setClass(App.appContext, BookReadActivity::class.java)
                    startActivity(intent)
                }else if (allResultList[position].asset_type == "4"){
                    intent.setClass(App.appContext,PDFReadActivity::class.java)
                    startActivity(intent)
                }else{
                    intent.setClass(App.appContext,ContentDetailActivity::class.java)
                    intent.putExtra("asset_id", allResultList[position].asset_id)
                    intent.putExtra("asset_type",allResultList[position].asset_type)
                    startActivity(intent)
                }
            }
        })
        // A section's "more" click turns its heading into a filter and highlights the matching
        // index in dataList (视频 1, 电子书 2, 期刊 3, 文物 4, 字画 5); 视频 reloads by categoryId, and every
        // other heading reloads by navName.
        contentAdapter.setOnItemClickMoreListener(object : ContentGridAdapter2.onItemClickMoreListener{
            override fun onItemClick(position: Int) {
                if (titleList[position] == "视频"){
                    cateType = "0"
                    d3dType = "视频"
                    columnTitleAdapter.changeSelected(1)
                    getPresenter()!!.searchColumnDataToCategoryId(pageRows,pageIndex,
                        categoryId!!,cateType)
                }else if (titleList[position] == "电子书"){
                    cateType = "2"
                    d3dType = "电子书"
                    columnTitleAdapter.changeSelected(2)
                    getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))
                }else if (titleList[position] == "期刊"){
                    cateType = "4"
                    d3dType = "期刊"
                    columnTitleAdapter.changeSelected(3)
                    getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))
                }else if (titleList[position] == "文物"){
                    cateType = "3"
                    d3dType = "文物"
                    columnTitleAdapter.changeSelected(4)
                    getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))
                }else if (titleList[position] == "字画"){
                    cateType = "3"
                    d3dType = "字画"
                    columnTitleAdapter.changeSelected(5)
                    getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))
                }else{
                    cateType = "0;2;3;4"
                    d3dType = "全部"
                    columnTitleAdapter.changeSelected(0)
                    getPresenter()!!.searchColumnDataToYachang(navName!!.replace(" ", ""))
                }
            }
        })
    }
    /**
     * Only the header back layout registers this listener, and it closes the screen.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.layout_header_back -> {
                finish()
            }
        }
    }
    /**
     * The order of these labels fixes the indices that changeSelected receives in initData and in
     * allClassic.
     */
    private fun setTab(){
        dataList.add("全部")
        dataList.add("视频")
        dataList.add("电子书")
        dataList.add("期刊")
        dataList.add("文物")
        dataList.add("字画")
    }
}
