/*
 * Pairs a tab bar with a ViewPager of four child pages: AllFragment followed by three separate
 * SettlementFragment instances. initView wires the tabs and the pager to follow each other, and
 * initData fills and attaches the pager adapter. Both depend on requireView, so they can only run
 * once the view exists. The click handler and the ShopView result callbacks are left empty.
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
import com.google.android.material.tabs.TabLayout

/**
 *description:代售订单
 */
class SellingFragment : BaseFragment<ShopView, ShopPresenter>(), ShopView, View.OnClickListener {


    /**
     * This holds the pager pages in tab order, and initData replaces it.
     */
    private var fragmentList: MutableList<Fragment> = java.util.ArrayList()
    var adapter: ViewpagerAdapter? = null

    override fun setContentView(): Int {
        return R.layout.activity_sell_order
    }

    override fun initView(view: View) {
        // A tab tap moves the pager to the matching page.
        requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(requireView().findViewById<ViewPager>(R.id.view_page)))
        // A swipe moves the tab selection, so the two widgets stay in step both ways.
        requireView().findViewById<ViewPager>(R.id.view_page).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById<TabLayout>(R.id.tab_layout)))
    }

    override fun initData() {
        fragmentList = ArrayList()
        fragmentList.add(AllFragment())
        fragmentList.add(SettlementFragment())
        fragmentList.add(SettlementFragment())
        fragmentList.add(SettlementFragment())
        // The pages belong to this fragment's childFragmentManager, so they are created and
        // destroyed along with this fragment.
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
