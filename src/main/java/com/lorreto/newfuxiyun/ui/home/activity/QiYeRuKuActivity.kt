/*
 * Lists enterprise certification entries and opens a certification info screen for the tapped row.
 * onCreate sets the layout and header title, then initView builds the vertical list with dividers
 * and registers an item-click handler. The header back area closes the screen through onClick. The
 * row data and the title passed to the next screen come from two different sources, matched only
 * by position.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CustomDatas
import com.lorreto.newfuxiyun.bean.ItemDatas
import com.lorreto.newfuxiyun.ui.home.adapter.QiYeRuKuListAdapter
import com.lorreto.newfuxiyun.utils.LinearItemDecoration

/**
 * 企业入库
 */
class QiYeRuKuActivity : AppCompatActivity(), View.OnClickListener {
    private var qiYeRuKuListAdapter: QiYeRuKuListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qiyerenzheng)
        findViewById<TextView>(R.id.tv_header_title).text = "企业认证入库"
        initView()
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
    }

    /**
     * 初始化视图
     */
    fun initView() {
        val qiyeRuKuListRecyclerView = findViewById<RecyclerView>(R.id.recycler_qiyerenz)
        qiyeRuKuListRecyclerView.layoutManager = object :LinearLayoutManager(qiyeRuKuListRecyclerView.context,RecyclerView.VERTICAL,false){
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        qiyeRuKuListRecyclerView.addItemDecoration(LinearItemDecoration(RecyclerView.VERTICAL,1))
        // Rows come from ItemDatas with argument 2, while the click handler reads titles from
        // CustomDatas. CustomDatas.qiyeTitle must hold at least as many entries as there are rows,
        // or a tap throws an index error.
        qiYeRuKuListAdapter = QiYeRuKuListAdapter(qiyeRuKuListRecyclerView.context,ItemDatas.getHomeRecommDatas(2))
        findViewById<RecyclerView>(R.id.recycler_qiyerenz).adapter = qiYeRuKuListAdapter
        qiYeRuKuListAdapter?.setOnItemClickListener(object :QiYeRuKuListAdapter.onItemClickListener
        {
            override fun onItemClick(position: Int) {
                //企业认证入库详情
                var qiyeRuKuDetailsIntent = Intent(App.appContext, QiYeRenZhengInfoActivity::class.java)
                // For example, tapping the first row (position 0) passes qiyeTitle[0] as the
                // "title" extra.
                qiyeRuKuDetailsIntent.putExtra("title",CustomDatas.qiyeTitle[position])
                startActivity(qiyeRuKuDetailsIntent)
            }

        })
    }

    /**
     * Any view other than the header back area is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> { // 返回
                finish()
            }

        }
    }
}
