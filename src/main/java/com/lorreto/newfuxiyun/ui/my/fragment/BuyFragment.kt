/*
 * Hosts a tabbed buy-order screen with five AllBuyFragment pages, each given a status label, in a
 * ViewPager whose adapter uses the child fragment manager. The tab strip and the pager are wired
 * to follow each other. Each tab selection also pushes the selected position, as a string, into a
 * SharedViewReadyModel taken from the hosting activity. Half a second after the pages are set up,
 * an empty string is pushed into it as well. The presenter hooks and the other ShopView callbacks
 * are left empty.
 */
package com.lorreto.newfuxiyun.ui.my.fragment

import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter
import com.lorreto.newfuxiyun.ui.shop.SharedViewReadyModel
import com.lorreto.newfuxiyun.ui.shop.ShopPresenter
import com.lorreto.newfuxiyun.ui.shop.ShopView
import com.lorreto.newfuxiyun.ui.shop.adapter.PendingListAdapter
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_buy_order.*

class BuyFragment:BaseFragment<ShopView,ShopPresenter>(),ShopView,View.OnClickListener{
    private var  adapter:ViewpagerAdapter?=null
    private var fragmentList:MutableList<Fragment> =ArrayList()
    // Scoped to the hosting activity, so any other fragment of that activity that asks the
    // provider gets this same instance.
    private var sharedViewReadyModel: SharedViewReadyModel? = null
    private var pendingListAdapter: PendingListAdapter? = null


    // Message 1 pushes an empty string into the shared model, and the safe call skips it while the
    // model is unset. Returning false leaves the message marked as not handled by this callback.
    var handler: Handler = Handler { msg ->
        when (msg.what) {
            1 -> sharedViewReadyModel?.setData("")
        }
        false
    }

    override fun setContentView(): Int {
        return R.layout.activity_buy_order
    }

    override fun initView(view: View) {
        // The two listeners keep tab and page in step both ways: selecting a tab moves the pager,
        // and swiping the pager selects the tab.
        tab_layout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(view_page))
        view_page.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout))
        // 获取共享ViewModel
        sharedViewReadyModel = ViewModelProvider(requireActivity()).get(
            SharedViewReadyModel::class.java
        )

        // 监听TabLayout的切换事件
        tab_layout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            // Selecting tab 2 sends "2". A null tab sends "null", because toString on a null Int?
            // gives that string.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (sharedViewReadyModel!=null) {
                    sharedViewReadyModel!!.setData(tab?.position.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        view_page.setOffscreenPageLimit(0)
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
        // A fresh list is built on each call, and this order fixes which page tab indexes 0 to 4
        // open.
        fragmentList= ArrayList()
        fragmentList.add(AllBuyFragment("全部"))
        fragmentList.add(AllBuyFragment("已完成"))
        fragmentList.add(AllBuyFragment("待付款"))
        fragmentList.add(AllBuyFragment("已取消"))
        fragmentList.add(AllBuyFragment("申请使用"))
        adapter= ViewpagerAdapter(childFragmentManager, fragmentList)
        view_page.adapter=adapter
        // Posted with what = 1, so after 500 ms the handler pushes the empty string.
        handler.sendEmptyMessageDelayed(1,500)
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
