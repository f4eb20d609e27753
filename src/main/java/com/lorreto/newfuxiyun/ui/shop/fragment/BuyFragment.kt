/*
 * Shows four pages under a tab bar: AllFragment first, then three separate SettlementFragment
 * instances. initView links the tabs and the ViewPager, and initData builds the page list and
 * attaches the adapter. Both steps call requireView, so they need the fragment's view to exist.
 * The ShopView callbacks and onClick are empty, so presenter results change nothing on screen.
 */
package com.lorreto.newfuxiyun.ui.shop.fragment

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.ui.order.SettlementFragment
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter
import com.lorreto.newfuxiyun.ui.shop.ShopPresenter
import com.lorreto.newfuxiyun.ui.shop.ShopView
import com.lorreto.newfuxiyun.ui.shop.adapter.PendingListAdapter
import com.google.android.material.tabs.TabLayout

class BuyFragment : BaseFragment<ShopView, ShopPresenter>(), ShopView, View.OnClickListener {


    private var fragmentList: MutableList<Fragment> = java.util.ArrayList()
    var adapter: ViewpagerAdapter? = null
    private var pendingListAdapter: PendingListAdapter? = null

    override fun setContentView(): Int {
        return R.layout.activity_buy_order
    }

    override fun initView(view: View) {
        // Selecting a tab moves the pager to the matching page.
        requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(requireView().findViewById<ViewPager>(R.id.view_page)))
        // Swiping the pager moves the tab indicator, and together with the tab listener above it
        // keeps both widgets in step in either direction.
        requireView().findViewById<ViewPager>(R.id.view_page).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById<TabLayout>(R.id.tab_layout)))
    }

    override fun initData() {
        // Each call replaces the list with new fragment instances, so running initData again
        // builds a new set of pages.
        fragmentList = ArrayList()
        fragmentList.add(AllFragment())
        fragmentList.add(SettlementFragment())
        fragmentList.add(SettlementFragment())
        fragmentList.add(SettlementFragment())
        // Pages are managed by childFragmentManager, so their lifecycle follows this fragment and
        // not the hosting activity.
        adapter = ViewpagerAdapter(childFragmentManager, fragmentList)
        (requireView().findViewById<ViewPager>(R.id.view_page)).adapter = adapter
    }

    override fun initListener() {
    }

    override fun createPresenter(): ShopPresenter {
        return ShopPresenter()
    }

    override fun createView(): ShopView {
        return this
    }

    override fun onClick(v: View?) {
    }

    override fun onFetchDataResult(t: String) {
    }

    override fun onFetchSellectJiFenResult(result: IntegralBean) {
    }

    override fun onFetchAllCollectResult(result: AllCollectBean) {
    }


}
