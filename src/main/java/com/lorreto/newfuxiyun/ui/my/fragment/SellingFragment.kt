/*
 * Hosts a tabbed sell-order screen with four AllSellFragment pages, each given a status label, in
 * a ViewPager through a ViewpagerAdapter on the child fragment manager. initView cross-wires the
 * tab strip and the pager so that each follows the other. Nothing is shared with other fragments,
 * and the ShopView callbacks and click handler are empty.
 */
package com.lorreto.newfuxiyun.ui.my.fragment

import android.view.View

import androidx.fragment.app.Fragment

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter
import com.lorreto.newfuxiyun.ui.shop.ShopPresenter
import com.lorreto.newfuxiyun.ui.shop.ShopView
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_sell_order.*

class SellingFragment : BaseFragment<ShopView, ShopPresenter>(), ShopView, View.OnClickListener {

    private var adapter: ViewpagerAdapter? = null
    private var fragmentList: MutableList<Fragment> = ArrayList()
    override fun setContentView(): Int {
        return R.layout.activity_sell_order
    }

    override fun initView(view: View) {
        // Selecting a tab moves the pager, and swiping the pager selects the matching tab, so tab
        // index i stays paired with page index i.
        tab_layout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(view_page))
        view_page.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout))
    }

    override fun onFetchDataResult(t: String) {
    }

    override fun onClick(v: View?) {
    }


    fun getAdapter(): ViewpagerAdapter? {
        return adapter
    }

    fun setAdapter(adapter: ViewpagerAdapter?) {
        this.adapter = adapter
    }

    override fun initData() {
        // A new list is built on each call, and the add order fixes page positions 0 to 3.
        fragmentList = ArrayList()
        fragmentList.add(AllSellFragment("全部"))
        fragmentList.add(AllSellFragment("待支付"))
        fragmentList.add(AllSellFragment("已完成"))
        fragmentList.add(AllSellFragment("已取消"))
        adapter = ViewpagerAdapter(childFragmentManager, fragmentList)
        view_page.adapter = adapter
    }

    override fun createPresenter(): ShopPresenter {
        return ShopPresenter()
    }

    override fun createView(): ShopView {
        return this
    }

    override fun initListener() {
    }

    override fun onFetchAllCollectResult(result: AllCollectBean) {
    }

    override fun onFetchSellectJiFenResult(result: IntegralBean) {
    }

}
