/*
 * Shows a two-column staggered grid filled with six items from ItemDatas.getHomeRecommDatas, plus
 * a back button that finishes the activity. initData runs from onCreate after setContentView,
 * which it depends on because it looks up common_recy. A tap on any grid item opens
 * StoreDetailsActivity.
 */
package com.lorreto.newfuxiyun.ui.store

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ItemDatas
import com.lorreto.newfuxiyun.ui.adapter.HomeRecommGridAdapter

class StoreActivity : AppCompatActivity(), View.OnClickListener {
    private var homeRecommGridAdapter: HomeRecommGridAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store)

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)

        initData()
    }

    fun initData() {
        val layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.common_recy)!!.layoutManager = layoutManager

        // The adapter is kept in a field so the click listener can be attached right after it is
        // set on the RecyclerView.
        homeRecommGridAdapter = HomeRecommGridAdapter(this, ItemDatas.getHomeRecommDatas(6))
        findViewById<RecyclerView>(R.id.common_recy)!!.adapter = homeRecommGridAdapter

        homeRecommGridAdapter!!.setOnItemClickListener(object  : HomeRecommGridAdapter.onItemClickListener{
            override fun onItemClick(position: Int) {
                // The position is ignored, so every item opens the same StoreDetailsActivity with
                // no extras.
                startActivity(Intent(this@StoreActivity,StoreDetailsActivity::class.java))
            }

        })
    }

    override fun onClick(v: View?) {
        // Only ll_back registers this listener, so any other id falls through and does nothing.
        when(v!!.id){
            R.id.ll_back ->{
                finish()
            }
        }
    }
}
