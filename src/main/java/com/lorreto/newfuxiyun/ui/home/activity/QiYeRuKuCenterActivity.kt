/*
 * Shows the operations center list and opens the store info screen from one of its rows; the list
 * length depends on the global certification status. initView first picks listCount from
 * Constants.RENZHENG_STATUS. It then builds the vertical list from
 * ItemDatas.getRenzhengCenterDatas with that count and attaches a click handler. The back arrow in
 * the header finishes the activity through onClick.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ItemDatas
import com.lorreto.newfuxiyun.ui.home.adapter.QiYeRuKuCenterAdapter
import com.lorreto.newfuxiyun.ui.store.StoreInfoActivity
import com.lorreto.newfuxiyun.utils.Constants
import com.lorreto.newfuxiyun.utils.LinearItemDecoration

/**
 * 运营中心
 */
class QiYeRuKuCenterActivity : AppCompatActivity(), View.OnClickListener {
    private var qiYeRuKuCenterAdapter: QiYeRuKuCenterAdapter? = null
    /**
     * Row count passed to the data source; it stays 8 unless the status check in initView lowers
     * it.
     */
    var listCount =8
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qyrk_center)
        initView()
        findViewById<ImageView>(R.id.iv_header_back).setOnClickListener(this)
    }

    /**
     * 初始化视图
     */
    fun initView() {
        // Status "1" or "3" gives 2 rows, "2" gives 5, and any other value keeps the default of 8.
        if(Constants.RENZHENG_STATUS=="1"){
            listCount =2
        }else if(Constants.RENZHENG_STATUS=="2"){
            listCount =5
        }else if(Constants.RENZHENG_STATUS=="3"){
            listCount =2
        }
        val qiyeRuKuListRecyclerView = findViewById<RecyclerView>(R.id.recycler_qiyerenz_center)
        qiyeRuKuListRecyclerView.layoutManager = object :LinearLayoutManager(qiyeRuKuListRecyclerView.context,RecyclerView.VERTICAL,false){
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        qiyeRuKuListRecyclerView.addItemDecoration(LinearItemDecoration(RecyclerView.VERTICAL,1))
        qiYeRuKuCenterAdapter = QiYeRuKuCenterAdapter(qiyeRuKuListRecyclerView.context,ItemDatas.getRenzhengCenterDatas(listCount))
        findViewById<RecyclerView>(R.id.recycler_qiyerenz_center).adapter = qiYeRuKuCenterAdapter
        qiYeRuKuCenterAdapter?.setOnItemClickListener(object :QiYeRuKuCenterAdapter.onItemClickListener
        {
            override fun onItemClick(position: Int) {
                //企业认证入中心
                if (position==1){
                    // Built with this activity as the context, so the store screen opens in the
                    // current task.
                    var qiyeCenterIntent = Intent(this@QiYeRuKuCenterActivity, StoreInfoActivity::class.java)
                    startActivity(qiyeCenterIntent)
                }

            }

        })
    }

    /**
     * Here the header back control is an ImageView, and only its id is handled.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_header_back -> { // 返回
                finish()
            }

        }
    }
}
