/*
 * Hosts a ViewPager of ContentColumnFragment pages, one per fixed category title, with a TabLayout
 * linked to it. onCreate reads navigation values from the intent extras, then initView wires the
 * back button and calls setTab. setTab maps each title to a category code and creates a fragment
 * from navId, that code and the column list. It then hands the fragments and titles to the adapter
 * and links the tabs and listeners. onPageSelected recomputes the code for the selected title.
 */
package com.lorreto.newfuxiyun.ui.column

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.lorreto.newfuxiyun.ui.adapter.HomeVpAdapter
import com.lorreto.newfuxiyun.ui.column.fragment.ContentColumnFragment
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter
import com.google.android.material.tabs.TabLayout

class ColumnListActivity : AppCompatActivity(),View.OnClickListener , TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener {

    private var fragmentList: List<Fragment> = ArrayList<Fragment>()
    private val vpAdapter: HomeVpAdapter by lazy { HomeVpAdapter(supportFragmentManager) }

    private var menuCurrentIndex: Int = 0
    private var topicId: String? = null
    private var navId: String? = null
    var adapter: ViewpagerAdapter? = null
    private var navName: String? = null
    private var label: String? = null
    val dataList = ArrayList<String>()
    private var cateType:String? = null
    private var mClassicList:String? = null

    //tab自定义内容相关===================================================
    private var homeTabFragmentList: MutableList<Fragment> = ArrayList()
    private var homeTabFragmentTitles: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lorreto.newfuxiyun.R.layout.activity_column_list)
        // Extras are required, and navId and columnList must also be present, because setTab
        // dereferences both with !!.
        val extras = intent.extras!!
        menuCurrentIndex = extras.getInt("currentIndex")
        topicId = extras.getString("topicId")
        navId = extras.getString("navId")
        navName = extras.getString("navName")
        label = extras.getString("label")
        mClassicList = extras.getString("columnList")

        initView()

    }

    private fun initView() {
        findViewById<LinearLayout>(com.lorreto.newfuxiyun.R.id.layout_header_back).setOnClickListener(this)
        setTab()

    }

    /**
     * Titles and fragments are appended in the same order, so tab i shows fragment i. For example,
     * "视频" at index 1 gets code "0". dataList is never cleared, so running this twice would append
     * duplicate tabs.
     */
    private fun setTab() {
        dataList.add("全部")
        dataList.add("视频")
        dataList.add("电子书")
        dataList.add("期刊")
        dataList.add("文物")
        dataList.add("字画")

        for (i in dataList.indices) {
            homeTabFragmentTitles.add(dataList[i])
        }
        for (item in dataList) {
            when(item){
                "全部" ->{
                    // "全部" joins codes 0, 2, 3 and 4 with semicolons, and both "文物" and "字画" map
                    // to code 3.
                    cateType = "0;2;3;4"
                }
                "字画" ->{
                    cateType = "3"
                }
                "文物" ->{
                    cateType = "3"
                }
                "期刊" ->{
                    cateType = "4"
                }
                "视频" ->{
                    cateType = "0"
                }
                "电子书" ->{
                    cateType = "2"
                }
            }
            // cateType is a shared field that is overwritten on each pass, so each fragment gets
            // the code set just above it.
            homeTabFragmentList.add(ContentColumnFragment.newInstance(navId!!,cateType!!,mClassicList!!))
        }
        vpAdapter.setData(homeTabFragmentList, homeTabFragmentTitles)
        findViewById<ViewPager>(com.lorreto.newfuxiyun.R.id.vp_column)!!.setAdapter(vpAdapter)
        // Setting the page limit to the page count, six here, keeps every page's fragment alive
        // instead of only the neighbours of the current page.
        findViewById<ViewPager>(com.lorreto.newfuxiyun.R.id.vp_column)!!.offscreenPageLimit = homeTabFragmentList.size
        // The TabLayout builds one tab per adapter page and keeps tab and page selection in step
        // in both directions.
        findViewById<TabLayout>(com.lorreto.newfuxiyun.R.id.tabLayout_column)!!
            .setupWithViewPager(findViewById(com.lorreto.newfuxiyun.R.id.vp_column))
        findViewById<TabLayout>(com.lorreto.newfuxiyun.R.id.tabLayout_column)!!.addOnTabSelectedListener(this)
        findViewById<ViewPager>(com.lorreto.newfuxiyun.R.id.vp_column)!!.addOnPageChangeListener(this)
    }


    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab!!.position
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Applies the same title-to-code mapping as setTab, keyed by the title at the selected
     * position, and stores the result in cateType.
     */
    override fun onPageSelected(position: Int) {
        if (dataList[position].equals("全部")){
            cateType = "0;2;3;4"
        }else if (dataList[position].equals("视频")){
            cateType = "0"
        }else if (dataList[position].equals("电子书")){
            cateType = "2"
        }else if (dataList[position].equals("期刊")){
            cateType = "4"
        }else if (dataList[position].equals("文物")){
            cateType = "3"
        }else if (dataList[position].equals("字画")){
            cateType = "3"
        }

         ContentColumnFragment.newInstance(navId!!,cateType!!,mClassicList!!)



    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    /**
     * Only the header back layout registers this listener, in initView, so any other id falls
     * through without effect.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            com.lorreto.newfuxiyun.R.id.layout_header_back -> finish()
        }
    }

    //设置接口回调
    interface OnViewPagerSetCurrentListener : Parcelable {
        //定义一个方法
        fun onViewPagerSetCurrent(position: Int)
    }

}
