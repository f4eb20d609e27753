/*
 * Lists exhibition halls for one topic and routes taps to deeper screens. initData reads the
 * TopicName and TopicValue extras, parses the value as a Long and asks the ColumnPresenter for
 * that column's content. The list is only built when a result reaches onFetchDataResult. That
 * method collects the channels of entries whose ad_type is "3", shows them in a vertical
 * RecyclerView and keeps the JSON of the entry it used. On a tap, nav_type "0" opens
 * ContentColumnListActivity, and nav_type "1" opens another ExhibitionHallActivity for that
 * nav_id, so halls can nest. The other ColumnView callbacks throw NotImplementedError if they are
 * called.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseActivity
import com.lorreto.newfuxiyun.bean.BookDetailsBean
import com.lorreto.newfuxiyun.bean.EpubChapterBean
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.bean.RedTrueData
import com.lorreto.newfuxiyun.bean.RedTrueData.DataBeanXX
import com.lorreto.newfuxiyun.bean.TopicIdBean
import com.lorreto.newfuxiyun.bean.YaCulturalBean
import com.lorreto.newfuxiyun.config.Constant
import com.lorreto.newfuxiyun.ui.column.ColumnPresenter
import com.lorreto.newfuxiyun.ui.column.ColumnView
import com.lorreto.newfuxiyun.ui.column.ContentColumnListActivity
import com.lorreto.newfuxiyun.ui.home.adapter.ExhibitionHallListAdapter
import com.lorreto.newfuxiyun.widget.MarqueeTextView
import com.google.gson.Gson

class ExhibitionHallActivity : BaseActivity<ColumnView, ColumnPresenter>(), ColumnView, View.OnClickListener {
    /**
     * Parsed from the TopicValue string extra; a value that is not numeric makes toLong throw
     * NumberFormatException.
     */
    private var tabNavId: Long? = null
    private var tabNavName: String? = null
    /**
     * Rebuilt on every successful result; the adapter and the click handler index into this same
     * list by position.
     */
    private var channelData: ArrayList<DataBeanXX.DataBeanX>? = null
    val TAG = "展馆列表"
    /**
     * Holds the Gson JSON of the last ad_type "3" entry and is passed on as the "columnList"
     * extra.
     */
    var cloumnJson:String?=null

    override fun onClick(v: View?) {
        // The v!! throws if onClick is ever called with a null view.
        if (v!!.id == R.id.layout_black_header_back) {
            finish()
        }
    }
    override fun createPresenter(): ColumnPresenter {
        return ColumnPresenter()
    }

    override fun createView():ColumnView {
        return this
    }

    override fun getColumnData(data: TopicIdBean) {
        TODO("Not yet implemented")
    }

    override fun searchColumnDataToCategoryId(data: RedGeneMenuContent) {
        TODO("Not yet implemented")
    }

    override fun searchColumnDataToYachang(data: YaCulturalBean) {
        TODO("Not yet implemented")
    }

    override fun onFetchBookDetailsResult(result: BookDetailsBean) {
        TODO("Not yet implemented")
    }

    override fun Chapter(mEpubChapterBean: EpubChapterBean) {
        TODO("Not yet implemented")
    }

    /**
     * Nothing changes unless resultCode is "00000000" and data is non-empty; a failed or empty
     * result leaves the previous list on screen.
     */
    override fun onFetchDataResult(data: RedTrueData) {
        if (data.resultCode == "00000000") {
            if (data.data!=null ){
                if (data.data.size >0){
                    channelData =  ArrayList<DataBeanXX.DataBeanX>()
                    if (data.data == null) {
                        return
                    }
                    val size = data.data.size
                    // Only entries with ad_type "3" add their channels, and each of them
                    // overwrites cloumnJson, so with several such entries the last one is passed
                    // on. An entry with null data is skipped.
                    for (i in 0 until size) {
                        // Each element is cast to DataBeanXX; an element of any other type throws
                        // ClassCastException.
                        val ad_type = (data.data.get(i) as DataBeanXX).ad_type
                        if ((data.data.get(i) as DataBeanXX).data == null) {
                            continue
                        }
                        if (ad_type == "3") {
                            cloumnJson = Gson().toJson(data.data.get(i))
                            val size1 = (data.data.get(i) as DataBeanXX).data.size
                            for (j in 0 until size1) {
                                channelData!!.add((data.data.get(i) as DataBeanXX).data.get(j))
                            }
                        }
                    }
                    Log.e(TAG, "onFetchDataResult: "+Gson().toJson(channelData) )
                    // The layout manager and adapter are replaced on each result instead of
                    // updating the existing adapter.
                    val layoutManager = LinearLayoutManager(App.appContext, LinearLayoutManager.VERTICAL,false)
                    findViewById<RecyclerView>(R.id.rv_exhibitionHall).layoutManager=layoutManager
                    var adapter=ExhibitionHallListAdapter(App.appContext,channelData!!)
                    findViewById<RecyclerView>(R.id.rv_exhibitionHall).adapter=adapter
                    adapter.setOnItemClickListener(object : ExhibitionHallListAdapter.onItemClickListener{
                        override fun onItemClick(position: Int) {
                            val intent = Intent()
                            val bundle = Bundle()
                            // Any nav_type other than "0" or "1" makes the tap a no-op.
                            if (channelData!![position].nav_type == "0"){
                                // These shared Constant fields are written before the launch, so
                                // they hold the values of the most recent category tap.
                                Constant.module = "分类模块"
                                Constant.special = "分类"
                                bundle.putString("columnList",cloumnJson)
                                intent.setClass(App.appContext, ContentColumnListActivity::class.java)
                                // Sends the position minus 4: position 6 sends 2, and positions 0
                                // to 3 send negative values.
                                intent.putExtra("currentIndex", position-4)
                                intent.putExtra("navId", channelData!![position].nav_id)
                                intent.putExtra("navName", channelData!![position].nav_name)
                                intent.putExtra("topicId", channelData!![position].topic_id)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            } else if(channelData!![position].nav_type == "1") {
                                // The new instance's initData reads these same two extras; the
                                // bundle added below is empty on this path.
                                intent.setClass(App.appContext, ExhibitionHallActivity::class.java)
                                intent.putExtra("TopicName", channelData!![position].nav_name)
                                intent.putExtra("TopicValue", channelData!![position].nav_id)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }

                    })
                }
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_exhibition_hall
    }

    override fun initView() {
        findViewById<MarqueeTextView>(R.id.tv_black_header_title).setText("展馆列表")
    }

    override fun initData() {
        // With no extras, no request is made and the list stays empty.
        val bundle = intent.extras
        if (bundle != null ){
            tabNavName = bundle.getString("TopicName");
            // A missing TopicValue makes the !! throw NullPointerException.
            tabNavId = bundle.getString("TopicValue")!!.toLong()
            Log.e(TAG, "tabNavId: "+tabNavId )
            presenter!!.getColumnContentData(tabNavId!!)
        }
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.layout_black_header_back).setOnClickListener(this)
    }

}
