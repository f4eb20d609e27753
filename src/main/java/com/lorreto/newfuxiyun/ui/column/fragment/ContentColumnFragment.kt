/*
 * Shows one content category as a horizontal row of tabs above a content list, with data fetched
 * through ColumnPresenter. initData parses the JSON tab list passed in by newInstance, puts an
 * "all" tab in front, builds the tab row and asks for the first page of the initial navId. Each
 * search response arrives in searchColumnDataToCategoryId, which sorts items into per-type lists
 * by asset_type. It then draws either a grouped vertical list (allClassic) or a flat grid,
 * depending on selectAllClassic, which the last tab click set. Item clicks open the video, book or
 * PDF screen by asset_type, reading allResultList, so the listeners always see the latest
 * response.
 */
package com.lorreto.newfuxiyun.ui.column.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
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
import com.lorreto.newfuxiyun.ui.column.adapter.ClassicAdapter
import com.lorreto.newfuxiyun.ui.column.adapter.ContentGridAdapter
import com.lorreto.newfuxiyun.ui.column.adapter.ContentGridAdapter2
import com.lorreto.newfuxiyun.ui.home.activity.BookReadActivity
import com.lorreto.newfuxiyun.ui.home.activity.PDFReadActivity
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_rec_content.*

/**
 * 内容详细分类
 */
class ContentColumnFragment : BaseFragment<ColumnView, ColumnPresenter>(), ColumnView, View.OnClickListener {

    // Raw JSON of the tab list; initData parses it into a ColumnBean.
    private var mClassicList: String?= null
    // Replaced by the argument in initData; it picks the grid column count and whether a non-"all"
    // tab shows the grouped view.
    private var cateType: String? ="0"
    // Category of the first search and the tab highlighted at start.
    private var navId: String? = null

    companion object {
        /**
         * Stores the three values as fragment arguments so initData can read them back after the
         * fragment is created.
         */
        fun newInstance(navId: String,
            cateType: String,classicList: String):ContentColumnFragment {
            val fragment = ContentColumnFragment()
            val bundle = Bundle()
            // The value is a String, so getString in initData returns it even though it is stored
            // with putSerializable.
            bundle.putSerializable("classicList", classicList)
            bundle.putString("cateType", cateType)
            bundle.putString("navId", navId)
            fragment.arguments = bundle
            Log.e("getColumnData", "11111111cateType: $cateType")
            return fragment
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_rec_content
    }

    // Parsed tab entries, with the synthetic "all" entry inserted at index 0 by initData.
    var childrenBeans: MutableList<ColumnBean.DataBeanX> = ArrayList()
    // Only entries with nav_type "0"; ClassicAdapter positions index into this list.
    var columnTitleList: MutableList<ColumnBean.DataBeanX> = ArrayList()

    // Semicolon-joined ids of every kept tab, sent as the category when tab 0 is clicked.
    private var allNavId: String?= null
    private var categoryId: String? = null
    //页面分页大小
    private val pageRows = 120
    //页码
    private val pageIndex = 1
    // Order matters: showColumnList needs the synthetic entry already in childrenBeans, and both
    // presenter calls come after the tab row exists. A missing classicList makes the Gson parse
    // return null and the !! throw.
    override fun initData() {
        cateType = arguments?.getString("cateType")
        mClassicList = arguments?.getString("classicList")
        navId = arguments?.getString("navId")
        Log.e("getColumnData", "22222222222: $cateType")
        var mClassicEntity = Gson().fromJson(mClassicList, ColumnBean::class.java)
        childrenBeans = mClassicEntity!!.data as MutableList<ColumnBean.DataBeanX>

        // The synthetic entry has nav_type "0" so showColumnList keeps it, and it lands at
        // position 0, which the click listener treats as "all".
        var mDataBeanX = ColumnBean.DataBeanX()
        mDataBeanX.nav_name = "全部"
        mDataBeanX.nav_id = "000000000000000000"
        mDataBeanX.nav_type = "0"
        childrenBeans.add(0,mDataBeanX)
        showColumnList()
        // Index 1 is the first entry from the JSON, because index 0 is now the inserted tab; the
        // JSON must hold at least one entry.
        presenter!!.getColumnData(childrenBeans[1].topic_id)
        categoryId = navId
        // selectAllClassic is still "1" here, so the first response is drawn as a grid.
        presenter!!.searchColumnDataToCategoryId(pageRows, pageIndex, categoryId!!,cateType!!)
    }

    // Field-level, so ids keep accumulating if showColumnList runs more than once.
    private val stringBuilder: StringBuilder = StringBuilder()
    private var allResultList: MutableList<RedGeneMenuContent.DataBean.PageDataListBean> =
        ArrayList<RedGeneMenuContent.DataBean.PageDataListBean>()

    override fun initView(view: View) {
    }

    private var titleList: MutableList<String> = ArrayList()
    // "0" selects the grouped list in allClassic, "1" the flat grid; any other value leaves the
    // content list unchanged.
    private var selectAllClassic: String? = "1"
    private fun showColumnList() {
        for (i in childrenBeans.indices) {
            val dataBeanX = ColumnBean.DataBeanX()
            if (childrenBeans[i].nav_type == "0") {
                dataBeanX.nav_id = childrenBeans[i].nav_id
                dataBeanX.nav_name = childrenBeans[i].nav_name
                columnTitleList.add(dataBeanX)
                // For tabs all, A and B (all nav_type "0"), allNavId becomes the synthetic id
                // followed by ";A;B;".
                allNavId = stringBuilder.append(childrenBeans[i].nav_id+";").toString()
            }
        }
        // Vertical scrolling is turned off, so the tab row scrolls only sideways.
        val llManager = object : LinearLayoutManager(rv_classic.context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv_classic.layoutManager = llManager
        val classicAdapter = ClassicAdapter(rv_classic.context, columnTitleList)
        rv_classic.adapter = classicAdapter
        classicAdapter.setOnItemClickListener(object : ClassicAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                // Tab 0 sends one search with allNavId here; other tabs search with their own id below.
                // Each response goes through searchColumnDataToCategoryId.
                if (position == 0){
                    // Section headings for the grouped view; only this branch fills titleList.
                    titleList.clear()
                    titleList.add("视频")
                    titleList.add("电子书")
                    titleList.add("文物")
                    titleList.add("期刊")
                    selectAllClassic ="0"
                    classicAdapter.changeSelected("000000000000000000")
                    presenter!!.searchColumnDataToCategoryId(pageRows, pageIndex, allNavId!!,cateType!!)
                    return
                }else{
                    // Exact string match, so only the combined type string gives the grouped view
                    // for a single tab.
                    if (cateType == "0;2;3;4"){
                        selectAllClassic = "0"
                    }else{
                        selectAllClassic = "1"
                    }
                    classicAdapter.changeSelected(columnTitleList[position].nav_id)
                }
                presenter!!.searchColumnDataToCategoryId(pageRows, pageIndex, columnTitleList[position].nav_id,cateType!!)
            }
        })
        // Highlights the tab that matches the navId of the first search.
        classicAdapter.changeSelected(navId!!)
    }

    override fun initListener() {
    }

    override fun onClick(v: View?) {
    }

    override fun createView(): ColumnView {
        return this
    }

    override fun createPresenter(): ColumnPresenter {
        return ColumnPresenter()
    }

    override fun onFetchDataResult(data: RedTrueData) {
    }

    // Nothing is done with the result beyond the success check.
    override fun getColumnData(topicIdBean: TopicIdBean) {
        if (topicIdBean.resultCode == "00000000") {
        }
    }

    // Grid column count, recomputed on each grid response.
    var spanCount = 2

    // Handles every category search, from initData and from each tab click, and redraws the
    // content list.
    override fun searchColumnDataToCategoryId(data: RedGeneMenuContent) {
        if (data.resultCode == "00000000") {
            allResultList = (data.data.pageDataList)
            videoResultList.clear()
            ebookResultList.clear()
            d3dResultList.clear()
            pdfResultList.clear()
            // Items with an asset_type other than 0, 2, 3 or 4 go to no type list but still appear
            // in the grid, which uses allResultList.
            for (i in 0 until allResultList.size) {
                if (allResultList[i].asset_type == "0") {
                    val redData = RedData()
                    redData.title = allResultList[i].title
                    redData.img = allResultList[i].cover
                    redData.asset_id = allResultList[i].asset_id
                    redData.asset_type = allResultList[i].asset_type
                    // The type lists are cleared above, so they hold only this response's
                    // entries.
                    videoResultList.add(redData)
                } else if (allResultList[i].asset_type == "2") {
                    val redData = RedData()
                    redData.title = allResultList[i].title
                    redData.img = allResultList[i].cover
                    redData.asset_id = allResultList[i].asset_id
                    redData.asset_type = allResultList[i].asset_type
                    ebookResultList.add(redData)
                } else if (allResultList[i].asset_type == "3") {
                    val redData = RedData()
                    redData.title = allResultList[i].title
                    redData.img = allResultList[i].cover
                    redData.asset_id = allResultList[i].asset_id
                    redData.asset_type = allResultList[i].asset_type
                    d3dResultList.add(redData)
                }else if (allResultList[i].asset_type == "4") {
                    val redData = RedData()
                    redData.title = allResultList[i].title
                    redData.img = allResultList[i].cover
                    redData.asset_id = allResultList[i].asset_id
                    redData.asset_type = allResultList[i].asset_type
                    pdfResultList.add(redData)
                }
            }
            Log.e("selectAllClassic", "selectAllClassic: $selectAllClassic")
            if (selectAllClassic == "0"){
                allClassic()
            }else if (selectAllClassic == "1"){
                // cateType "0" or "3" gives 2 columns; any other value, such as "2" or "0;2;3;4",
                // gives 3.
                spanCount = if (cateType!! != "0") {
                    if (cateType!! != "3") {
                        3
                    } else {
                        2
                    }
                } else {
                    2
                }
                // A new layout manager and adapter replace the previous ones on each response.
                val manager = GridLayoutManager(App.appContext, spanCount)
                rv_classic_content.layoutManager = manager
                // Only one spacing decoration, otherwise the gaps grow on every reload
                if (rv_classic_content.itemDecorationCount == 0) {
                    rv_classic_content.addItemDecoration(
                        SpaceItemDecoration(
                            10,
                            10
                        )
                    )
                }
                // The grid shows allResultList itself, so a click position is also an index into
                // allResultList.
                val adapter = ContentGridAdapter(
                    App.appContext,
                    allResultList, ""
                )
                rv_classic_content.adapter = adapter
                adapter.setOnItemClickListener(object : ContentGridAdapter.onItemClickListener {
                    override fun onItemClick(position: Int) {
                        val intent = Intent()
                        intent.putExtra("asset_id", allResultList[position].asset_id)
                        intent.putExtra("asset_type", allResultList[position].asset_type)
                        // Type "3" items and other types start no screen.
                        if (allResultList[position].asset_type == "0") {
                            intent.setClass(App.appContext, VideoActivity::class.java)
                            startActivity(intent)
                        } else if (allResultList[position].asset_type == "2") {
                            intent.setClass(App.appContext, BookReadActivity::class.java)
                            startActivity(intent)
                        } else if (allResultList[position].asset_type == "4") {
                            intent.setClass(App.appContext, PDFReadActivity::class.java)
                            startActivity(intent)
                        }
                    }
                })
            }

        }
    }


    // Only logs the response as JSON; any error while serializing is printed and ignored.
    override fun searchColumnDataToYachang(data: YaCulturalBean) {
        try {
            Log.e("内容分类","searchColumnDataToYachang: ${Gson().toJson(data)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun Chapter(mEpubChapterBean: EpubChapterBean) {
        TODO("Not yet implemented")
    }


    // Per-type buckets filled by searchColumnDataToCategoryId and handed to ContentGridAdapter2 by
    // allClassic.
    private var videoResultList: MutableList<RedData> = ArrayList()

    private var ebookResultList: MutableList<RedData> = ArrayList()

    private var d3dResultList: MutableList<RedData> = ArrayList()

    // Nothing in this fragment adds to this list, so it reaches ContentGridAdapter2 empty.
    private var d3dZhResultList: MutableList<RedData> = ArrayList()

    private var pdfResultList: MutableList<RedData> = ArrayList()
    // Draws the grouped view: a vertical list whose adapter gets the section headings from
    // titleList and the per-type lists from the latest response.
    fun allClassic(){
        val manager = LinearLayoutManager(App.appContext, LinearLayoutManager.VERTICAL,false)
        rv_classic_content.layoutManager = manager
        val adapter = ContentGridAdapter2(
            App.appContext,
            titleList,videoResultList,ebookResultList,d3dResultList, d3dZhResultList,pdfResultList
        )
        rv_classic_content.adapter = adapter
        adapter.setOnItemClickListener(object : ContentGridAdapter2.onItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent()
                // The position reported by ContentGridAdapter2 is used directly as an index into
                // allResultList.
                intent.putExtra("asset_id", allResultList[position].asset_id)
                intent.putExtra("asset_type", allResultList[position].asset_type)
                if (allResultList[position].asset_type == "0") {
                    intent.setClass(App.appContext, VideoActivity::class.java)
                    startActivity(intent)
                } else if (allResultList[position].asset_type == "2") {
                    intent.setClass(App.appContext, BookReadActivity::class.java)
                    startActivity(intent)
                } else if (allResultList[position].asset_type == "4") {
                    intent.setClass(App.appContext, PDFReadActivity::class.java)
                    startActivity(intent)
                }
            }
        })
    }

    override fun onFetchBookDetailsResult(result: BookDetailsBean) {
        TODO("Not yet implemented")
    }
}
