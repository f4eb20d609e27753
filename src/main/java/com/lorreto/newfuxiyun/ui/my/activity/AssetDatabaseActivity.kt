/*
 * Hosts two asset fragments in a ViewPager linked to a TabLayout, and sends the search keyword to
 * a LiveBus key chosen by the current tab. initView links the tabs and pager in both directions
 * and registers this activity as a page listener. initData then fills the pager and attaches the
 * search action. currentTab, which onPageSelected updates, picks the event key and also controls
 * whether the tips row is shown.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.event.LiveBus
import com.lorreto.newfuxiyun.ui.my.fragment.BuyAssetsFragment
import com.lorreto.newfuxiyun.ui.my.fragment.OneselfAssetsFragment
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_asset_database.*

class AssetDatabaseActivity:AppCompatActivity(),View.OnClickListener ,ViewPager.OnPageChangeListener{

    // Fragments are held in pager order, so index 0 is OneselfAssetsFragment and index 1 is
    // BuyAssetsFragment, matching currentTab.
    private var fragmentList: MutableList<Fragment> = ArrayList()
    var adapter:ViewpagerAdapter?=null
    //当前tabIndex
    private var currentTab = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_asset_database)
        initView()
        initData()
    }

    fun initView(){
        layout_header_back.setOnClickListener(this)
        et_search_content.setOnClickListener(this)
        tv_header_title.text = "数据资产库"

        // These two listeners keep tab and page in step: picking a tab moves the pager, and
        // swiping the pager moves the tab selection.
        tab_layout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(view_page))
        view_page.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout))

        // This activity also listens so that onPageSelected can track currentTab.
        view_page.addOnPageChangeListener(this)
    }

    fun initData(){
        // This replaces the list created at field initialization before the adapter sees it.
        fragmentList = java.util.ArrayList()
        fragmentList.add(OneselfAssetsFragment())
        fragmentList.add(BuyAssetsFragment())
        adapter = ViewpagerAdapter(supportFragmentManager, fragmentList)
        view_page.adapter = adapter
        // Only the IME search action is consumed by returning true, and any other action returns
        // false so the default handling still runs.
        et_search_content.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed before posting, and an empty keyword is posted too.
                if(currentTab == 0){
                    LiveBus.getDefault().postEvent("EVENT_KEY_ONESELF_SEARCH_KEYWORD",et_search_content.text.toString().trim())
                }else{
                    LiveBus.getDefault().postEvent("EVENT_KEY_BUY_SEARCH_KEYWORD",et_search_content.text.toString().trim())
                }

                true
            } else false
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.layout_header_back -> finish()
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    // Page 1 shows the tips row and any other page hides it.
    override fun onPageSelected(position: Int) {
        currentTab = position
        if (position == 1){
            data_asset_tips_ll.visibility = View.VISIBLE
        }else{
            data_asset_tips_ll.visibility = View.GONE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
