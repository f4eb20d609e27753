/*
 * Hosts two tabs, for selling and awaiting listing, each a child fragment paged by a ViewPager
 * that is linked to a TabLayout. It plugs into the base MVP setup by returning a new ShopPresenter
 * and itself as the ShopView, and its three result callbacks are empty. The layout id comes from
 * setContentView. initView builds the tabs only after the view exists, since every lookup goes
 * through requireView.
 */
package com.lorreto.newfuxiyun.ui.shop

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.ui.home.adapter.ViewPagerAdapter
import com.lorreto.newfuxiyun.ui.my.activity.DataOrderActivity
import com.lorreto.newfuxiyun.ui.my.fragment.BuyFragment
import com.lorreto.newfuxiyun.ui.my.fragment.SellingFragment
import com.google.android.material.tabs.TabLayout

class ShopFragment: BaseFragment<ShopView, ShopPresenter>(),ShopView, View.OnClickListener {

    /**
     * Order matters: titleList[i] labels tabList[i], and both go to the pager adapter together.
     */
    private val titleList = arrayOf("正在卖", "待上架")

    private val tab1 = SellingFragment()
    private val tab2 = BuyFragment()


    /**
     * Both fragment instances are created along with this ShopFragment object and reused for its
     * lifetime.
     */
    var tabList: List<Fragment> = listOf(tab1,tab2)


    override fun setContentView(): Int {
        return R.layout.fragment_shop
    }

    override fun initView(view: View) {
        // Keeps the tab indicator in step when the user swipes the pager.
        requireView().findViewById<ViewPager>(R.id.shop_vp).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById<TabLayout>(R.id.shop_tab)))
        setTab()
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    fun setTab(){
        // These labels are set before the adapter exists. setupWithViewPager below rebuilds the
        // tabs from the adapter, so the adapter's titles are what ends up shown. getTabAt returns
        // null when the tab is missing, which the safe call skips.
        requireView().findViewById<TabLayout>(R.id.shop_tab).getTabAt(0)?.setText(titleList[0])
        requireView().findViewById<TabLayout>(R.id.shop_tab).getTabAt(1)?.setText(titleList[1])
        // childFragmentManager is used because the pages are nested inside this fragment.
        requireView().findViewById<ViewPager>(R.id.shop_vp).adapter = ViewPagerAdapter(childFragmentManager, tabList, titleList) //给ViewPager设置适配器
        requireView().findViewById<TabLayout>(R.id.shop_tab).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.shop_vp)) //将TabLayout和ViewPager关联起来
    }

    /**
     * Header, share and record taps either finish the host activity or open other screens. Both
     * record ids open DataOrderActivity.
     */
    override fun onClick(v: View?) {
        val id: Int? = v?.id
        if (id == R.id.layout_header_back) {
            requireActivity().finish()
        }
        if (id == R.id.detail_share){
            startActivity(Intent(activity, ShopCreateActivity::class.java))
        }
        if (id == R.id.inviteRecords_tv){
            startActivity(Intent(activity, DataOrderActivity::class.java))
        }
        if (id == R.id.franchisee_tv){
            startActivity(Intent(activity, DataOrderActivity::class.java))
        }
    }

    override fun createPresenter(): ShopPresenter {
        return ShopPresenter()
    }

    override fun createView(): ShopView {
        return this
    }

    override fun onFetchDataResult(t: String) {

    }

    override fun onFetchAllCollectResult(result: AllCollectBean) {
    }

    override fun onFetchSellectJiFenResult(result: IntegralBean) {
    }
}
