/*
 * Shows five pages of data-trade resources, one DataTradeStatusFragment per pricing status, kept
 * in step with a tab strip. It also offers a search box whose keyword is broadcast rather than
 * handled here. onCreate runs initView, which sets click handlers, the title and the two-way
 * tab/pager link, then initData, which builds the pages and the adapter and installs the editor
 * listener. On the search key the trimmed text is posted on LiveBus under
 * EVENT_KEY_SEARCH_DATA_TRADE_KEYWORD, so it reaches whatever subscribes to that key.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.event.LiveBus
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter
import com.lorreto.newfuxiyun.ui.resources.newfrag.DataTradeStatusFragment
import com.lorreto.newfuxiyun.ui.search.SearchActivity
import com.google.android.material.tabs.TabLayout

class DataTradeActivity : AppCompatActivity(), View.OnClickListener,
    TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    var adapter: ViewpagerAdapter? = null
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_trade)
        initView()
        initData()
    }
    fun initView(){
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<View>(R.id.back_bt).setOnClickListener(this)
        findViewById<View>(R.id.trade_bt_to_search).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "数据交易"

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout_data_trade)
        // Tab taps move the pager and swipes move the tab. Positions match only while the layout's
        // tabs follow the order in initData.
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.vp_data_trade)))
        val viewpager = findViewById<ViewPager>(R.id.vp_data_trade)
        viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tabLayout_data_trade)))
    }
    fun initData(){
        fragmentList = arrayListOf<Fragment>()
        // The label passed in is the page's status, and insertion order fixes positions, e.g.
        // position 2 is 定价成功.
        fragmentList.add(DataTradeStatusFragment("未定价")) //未定价
        fragmentList.add(DataTradeStatusFragment("审核中")) //审核中
        fragmentList.add(DataTradeStatusFragment("定价成功")) //定价成功
        fragmentList.add(DataTradeStatusFragment("定价失败")) //定价失败
        fragmentList.add(DataTradeStatusFragment("资源撤销")) //资源撤销
        adapter = ViewpagerAdapter(supportFragmentManager, fragmentList)
        val viewpager = findViewById<ViewPager>(R.id.vp_data_trade)
        viewpager.adapter = adapter

        val et = findViewById<EditText>(R.id.trade_et_search_content)
        et.setOnEditorActionListener { _, actionId, _ ->
            if ((actionId == EditorInfo.IME_ACTION_SEARCH)){
                // The text is trimmed first, so "  abc " posts "abc", and an empty box still posts
                // an empty string.
                LiveBus.getDefault().postEvent("EVENT_KEY_SEARCH_DATA_TRADE_KEYWORD",et.text.toString().trim())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.back_bt, R.id.layout_header_back->{
                finish()
            }
            R.id.trade_bt_to_search->{
                // Opens SearchActivity, which is separate from the search box above; that box only
                // posts an event.
                val intent = Intent(this,SearchActivity::class.java)
                startActivity(intent)
            }
        }

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
