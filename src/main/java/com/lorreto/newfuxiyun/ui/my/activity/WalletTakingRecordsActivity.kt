/*
 * Builds a three-page wallet records screen with tabs. onCreate sets the layout and then runs
 * initView and initData. initView wires the header back button and links the TabLayout and
 * ViewPager so each one follows the other. initData creates three WalletTakingRecordsFragment
 * pages with the arguments "0", "1" and "2" and attaches them through a ViewpagerAdapter.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.my.fragment.WalletTakingRecordsFragment
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter
import com.google.android.material.tabs.TabLayout

class WalletTakingRecordsActivity : AppCompatActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {
    val TAG = "卡明细"
    private var fragmentList = mutableListOf<Fragment>()
    var adapter: ViewpagerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_taking_records)
        initView()
        // initData runs after initView, so the tab and page listeners are already registered when
        // the adapter is set.
        initData()
    }

    fun initView() {
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "我的钱包"

        val tabLayout: TabLayout = findViewById<TabLayout>(R.id.tab_layout)
        // Selecting a tab moves the ViewPager to that tab's index.
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.view_page)))
        // Swiping the pager selects the matching tab, which keeps the two in step.
        findViewById<ViewPager>(R.id.view_page).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    }

    fun initData() {
        fragmentList = ArrayList<Fragment>()
        // Pages appear in list order, so the fragment with "0" is the first page and the one with
        // "2" is the last.
        fragmentList.add(WalletTakingRecordsFragment("0"))
        fragmentList.add(WalletTakingRecordsFragment("1"))
        fragmentList.add(WalletTakingRecordsFragment("2"))
        adapter = ViewpagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.view_page).adapter = adapter
    }

    override fun onClick(v: View?) {
        // Only the header back button is handled; a null view or any other id does nothing.
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
