/*
 * Hosts the product order list as six tabbed pages in a ViewPager and tells a SharedViewReadyModel
 * which tab is showing. TabLayout and ViewPager are linked in both directions by the two stock
 * listeners, and a separate tab listener writes the selected position into the model. onCreate
 * runs initView and initData before the model exists, so the safe calls turn earlier writes into
 * no-ops. A delayed message from initData sends a refresh signal once the model is in place.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter
import com.lorreto.newfuxiyun.ui.shop.SharedViewReadyModel
import com.lorreto.newfuxiyun.ui.shop.fragment.MyOrderAllFragment
import com.google.android.material.tabs.TabLayout

class ProductOrderActivity : AppCompatActivity(), View.OnClickListener{

    private var fragmentList: MutableList<Fragment> = mutableListOf()
    var adapter:ViewpagerAdapter? = null
    /**
     * Runs on the looper of the thread that builds the activity, the main thread, and message 1
     * pushes a refresh into the shared model. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    var handler = Handler { msg ->
        if (msg.what == 1) {
            //发送刷新数据
            sharedViewReadyModel?.setData("")
        }
        false
    }
    //创建ViewModel实例 可以通过ViewModelProvider的get()方法来获取
    private var sharedViewReadyModel: SharedViewReadyModel? = null

    //启动一个页面 在onCreate中做本页面的初始化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_order)
        initView()
        initData()
        //创建ViewModel实例 可以通过ViewModelProvider的get()方法来获取
        sharedViewReadyModel = ViewModelProvider(this)[SharedViewReadyModel::class.java]
    }

    //为本页面设置view 加载控件的显示 设置ViewClick事件
    fun initView() {
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)

        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.view_page)))
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Sends the tab index as text; for example, the third tab sends "2".
                sharedViewReadyModel?.setData(tab?.position.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        findViewById<ViewPager>(R.id.view_page).offscreenPageLimit = 0
        findViewById<ViewPager>(R.id.view_page).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tab_layout)))

    }

    //为本页面控件填充数据
    fun initData() {
        fragmentList = mutableListOf()
        // Page order must match tab order. Index 0 takes no argument and indices 1 to 5 take "0"
        // through "4", so tab 2 shows the fragment built with "1".
        fragmentList.add(MyOrderAllFragment())
        fragmentList.add(MyOrderAllFragment("0"))
        fragmentList.add(MyOrderAllFragment("1"))
        fragmentList.add(MyOrderAllFragment("2"))
        fragmentList.add(MyOrderAllFragment("3"))
        fragmentList.add(MyOrderAllFragment("4"))
        adapter = ViewpagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.view_page).adapter = adapter

        // Because the message is posted, it runs only after onCreate has assigned
        // sharedViewReadyModel.
        handler.sendEmptyMessageDelayed(1, 500)
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.layout_header_back -> this.finish()
        }
    }
}
