/*
 * Hosts three fragments in a ViewPager whose pages stay in step with a TabLayout, and opens the
 * full order list screen from a header button. initView wires the clicks and the two-way tab and
 * page listeners. initData then builds the fragment list and hands it to the pager adapter.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter
import com.lorreto.newfuxiyun.ui.resources.newfrag.ResourceApplyFragment
import com.lorreto.newfuxiyun.ui.resources.newfrag.ResourceCompleteFragment
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeApplyFragment
import com.google.android.material.tabs.TabLayout

/**
 * 存证申请
 */
class CertificateApplyActivity : AppCompatActivity(), View.OnClickListener {
    private var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Null until initData creates it from fragmentList.
     */
    var adapter: ViewpagerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_certificate_apply)
        initView()
        initData()
    }

    fun initView() {
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.all_order_ll).setOnClickListener(this)
        //tabLayout与ViewPager联动
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(
                findViewById(R.id.view_page)
            )
        )
        // Together with the tab listener above, swipes update the selected tab and tab taps set
        // the pager's page. Tabs are not created in code, so each tab matches a fragment only by
        // its position.
        findViewById<ViewPager>(R.id.view_page).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                findViewById(
                    R.id.tab_layout
                )
            )
        )
    }

    fun initData() {
        // A fresh list keeps a repeated call from adding a second set of fragments to the same
        // list.
        fragmentList = ArrayList()

        // The order in which fragments are added is the page order, so it must match the order of
        // the tabs.
        fragmentList.add(TobeApplyFragment())
        fragmentList.add(ResourceApplyFragment())
        fragmentList.add(ResourceCompleteFragment())
        adapter = ViewpagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.view_page).adapter = adapter

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> finish()
            R.id.all_order_ll -> startActivity(Intent(this, AllResourceOrderActivity::class.java))
        }
    }


}
