/*
 * Shows a vertical list of in-site notices and opens a detail screen for the tapped one. onCreate
 * inflates the layout, sets the header title, builds the list in initView and then wires the back
 * button. The activity is its own click listener, and onClick finishes it when the header back
 * area is tapped. The notices list built in initView is shared with the item-click callback, so a
 * position reported by the adapter indexes the same data the rows were drawn from.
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
import com.lorreto.newfuxiyun.bean.ItemDatas
import com.lorreto.newfuxiyun.ui.home.adapter.NotificationListAdapter
import com.lorreto.newfuxiyun.utils.LinearItemDecoration

/**
 * 站内消息
 */
class NoticationActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Nullable holder for the adapter; it is set once in initView and used only there, through a
     * safe call.
     */
    private var notificationListAdapter: NotificationListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notication)
        findViewById<TextView>(R.id.tv_header_title).text = "站内通知"
        initView()
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
    }

    /**
     * 初始化视图
     */
    fun initView() {
        val notificationListRecyclerView = findViewById<RecyclerView>(R.id.recycler_notication)
        notificationListRecyclerView.layoutManager = object :LinearLayoutManager(notificationListRecyclerView.context,RecyclerView.VERTICAL,false){
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        notificationListRecyclerView.addItemDecoration(LinearItemDecoration(RecyclerView.VERTICAL,1))
        // The same list object goes to the adapter and is captured by the click callback below, so
        // row positions and list indexes stay in step.
        val notices = ItemDatas.getHomeRecommDatas(3)
        notificationListAdapter = NotificationListAdapter(notificationListRecyclerView.context,notices)
        findViewById<RecyclerView>(R.id.recycler_notication).adapter = notificationListAdapter
        notificationListAdapter?.setOnItemClickListener(object :NotificationListAdapter.onItemClickListener
        {
            // Hands the tapped row's title and image address on to the detail screen.
            override fun onItemClick(position: Int) {
                //站内信详情
                var notificationDetailsActivity = Intent(App.appContext, NoticationDetailsActivity::class.java)
                    .putExtra("title", notices[position].title).putExtra("imageUrl", notices[position].imgUrl)
                // Started through this activity, so the detail screen opens in the current task
                // and back returns here.
                startActivity(notificationDetailsActivity)
            }

        })
    }

    /**
     * Only the header back area is routed here; any other view id falls through the when and does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> { // 返回
                finish()
            }

        }
    }
}
