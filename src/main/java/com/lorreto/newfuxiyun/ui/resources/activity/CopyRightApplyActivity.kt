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
import com.lorreto.newfuxiyun.ui.resources.newfrag.CopyrightCompleteFragment
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeCopyrightApplyFragment
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeCopyrightHandleFragment
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeCopyrightPerfectFragment
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeCopyrightSignFragment
import com.google.android.material.tabs.TabLayout

class CopyRightApplyActivity : AppCompatActivity(), View.OnClickListener {
    var adapter: ViewpagerAdapter? = null
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_copy_right_apply)
        initView()
        initData()
    }

    fun initView() {
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.all_order_ll).setOnClickListener(this)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        // Tapping a tab moves the pager to that index, and the listener added below moves the
        // selected tab on swipe. Indices line up only if the layout's tabs follow the fragment
        // order.
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.view_page)))
        val viewpager = findViewById<ViewPager>(R.id.view_page)
        viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tab_layout)))
    }

    fun initData() {
        fragmentList = arrayListOf<Fragment>()
        fragmentList.add(TobeCopyrightApplyFragment()) //待申请
        fragmentList.add(TobeCopyrightPerfectFragment()) //待完善
        fragmentList.add(TobeCopyrightSignFragment()) //待签名
        fragmentList.add(TobeCopyrightHandleFragment()) //待办理
        fragmentList.add(CopyrightCompleteFragment()) //已完成
        adapter = ViewpagerAdapter(supportFragmentManager, fragmentList)
        val viewpager = findViewById<ViewPager>(R.id.view_page)
        viewpager.adapter = adapter

    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_header_back -> {
                finish()
            }

            R.id.all_order_ll -> {

                //跳转全部类型
                val it = Intent(this, AllCopyrightOrderActivity::class.java)
                startActivity(it)
            }


        }

    }
}
