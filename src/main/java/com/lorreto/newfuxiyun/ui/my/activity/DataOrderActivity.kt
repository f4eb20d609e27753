/*
 * Shows buy and sell orders as two fragments in a pager under tabs, using the fragment_shop
 * layout. The fragments, tabList and titleList are field initializers, so they already exist when
 * onCreate calls initView. setTab then attaches the adapter and binds the tabs to the pager.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.home.adapter.ViewPagerAdapter
import com.lorreto.newfuxiyun.ui.my.fragment.BuyFragment
import com.lorreto.newfuxiyun.ui.my.fragment.SellingFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.fragment_shop.*

class DataOrderActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_shop)
        initView()
    }

    private val titleList = arrayOf("买入订单", "卖出订单")

    private val tab1 = BuyFragment()    // 买入
    private val tab2 = SellingFragment() // 卖出
    // Order here sets page order: BuyFragment is page 0 and SellingFragment is page 1, matching
    // titleList.
    var tabList: List<Fragment> = listOf(tab1, tab2)

    private fun initView() {
        layout_header_back.setOnClickListener(this)
        // This listener moves the selected tab when the pager is swiped.
        shop_vp.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(shop_tab))
        setTab()
    }

    // Titles are set on any existing tabs first, and the safe calls skip missing ones.
    // setupWithViewPager then rebuilds the tabs from the adapter, which receives titleList.
    private fun setTab() {
        shop_tab.getTabAt(0)?.text = titleList[0]
        shop_tab.getTabAt(1)?.text = titleList[1]

        shop_vp.adapter = ViewPagerAdapter(supportFragmentManager, tabList, titleList)
        shop_tab.setupWithViewPager(shop_vp)
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.layout_header_back -> finish()
        }
    }
}
