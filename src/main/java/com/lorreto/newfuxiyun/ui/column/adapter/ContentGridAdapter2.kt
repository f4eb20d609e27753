/*
 * Builds a vertical list of category sections, one row per entry in titleList, each row holding a
 * title, a nested grid of items and a "more" area. onBindViewHolder matches the row's title text
 * against five fixed labels and picks that category's result list, grid column count, the type
 * code handed to ContentAdapter and the item count above which "more" is shown. Taps on a grid
 * item go to gotoDetails, which picks the target activity from the item's asset_type. Taps on the
 * row or its "more" area record mCurrent, rebind every row, then notify the matching registered
 * listener.
 */
package com.lorreto.newfuxiyun.ui.column.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.RedData
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent
import com.lorreto.newfuxiyun.ui.column.ContentDetailActivity
import com.lorreto.newfuxiyun.ui.home.activity.BookReadActivity
import com.lorreto.newfuxiyun.ui.home.activity.PDFReadActivity
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration

/**
 * titleList decides both the number and the order of sections, and each of the five result lists
 * feeds exactly one label; the lists are kept as passed in, not copied.
 */
class ContentGridAdapter2(
    context: Context,
    titleList: List<String>,
    videoResultList: List<RedData>,
    ebookResultList: List<RedData>,
    d3dResultList: List<RedData>,
    d3dZhResultList: List<RedData>,
    pdfResultList: List<RedData>) : RecyclerView.Adapter<ContentGridAdapter2.ViewHolder>() {
    private var titleList: List<String> = ArrayList()
    private var contentList: List<RedGeneMenuContent.DataBean.PageDataListBean> = ArrayList()
    private var videoResultList: List<RedData> = ArrayList() //视频数据
    private var ebookResultList: List<RedData> = ArrayList() //电子书数据
    private var d3dResultList: List<RedData> = ArrayList() //文物3D数据
    private var d3dZhResultList: List<RedData> = ArrayList() //字画3D数据
    private var pdfResultList: List<RedData> = ArrayList() //期刊数据
    /**
     * Position of the last tapped row, written by both row click handlers just before the full
     * refresh.
     */
    var mCurrent: Int = 0  //选中位置
    var lp: ViewGroup.LayoutParams? = null
    private var clickListener: onItemClickListener? = null
    private var clickMoreListener: onItemClickMoreListener? = null
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    /**
     * The inflater is built once here for onCreateViewHolder, and mContext is kept for starting
     * activities in gotoDetails, so both are non-null before any bind.
     */
    init {
        inflater = LayoutInflater.from(context)
        mContext = context
        this.titleList = titleList
        this.videoResultList = videoResultList
        this.ebookResultList = ebookResultList
        this.d3dResultList = d3dResultList
        this.d3dZhResultList = d3dZhResultList
        this.pdfResultList = pdfResultList

    }
    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }
    fun setOnItemClickMoreListener(clickMoreListener: onItemClickMoreListener?) {
        this.clickMoreListener = clickMoreListener
    }
    /**
     * Both listener types receive the outer section position, not the position of an item inside
     * the nested grid.
     */
    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
    interface onItemClickMoreListener {
        fun onItemClick(position: Int)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored, so every section shares the same row layout and differs only in
        // what onBindViewHolder sets.
        val view = inflater!!.inflate(R.layout.item_recyle_title, parent, false)
        return ViewHolder(view,mContext!!)
    }
    override fun getItemCount(): Int {
        // A section counts even when its list is empty; such a row stays in the list with its
        // title hidden.
        return titleList.size
    }
    /**
     * The context argument is accepted but not stored.
     */
    class ViewHolder(itemView: View,mContext:Context) : RecyclerView.ViewHolder(itemView) {
        var contentTitle: TextView=itemView.findViewById(R.id.title_item)
        var rv_all_content: RecyclerView =itemView.findViewById(R.id.rv_all_content)
        var isShowMoreContent: TextView=itemView.findViewById(R.id.isShowMoreContent)
        var moreContent_rl: RelativeLayout=itemView.findViewById(R.id.moreContent_rl)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // A fresh inner adapter is made on every bind, so a reused holder never keeps the previous
        // category's items or click target.
        val adapter = ContentAdapter(App.appContext)
        // 复用的条目先清掉之前加上的间距装饰，避免重复叠加
        while (holder.rv_all_content.itemDecorationCount > 0) {
            holder.rv_all_content.removeItemDecorationAt(0)
        }
        // The title text is set before the label check, so a title that matches none of the five
        // labels still shows, but its grid keeps whatever layout manager and adapter an earlier
        // bind left on this holder.
        holder.contentTitle.setText(titleList.get(position))
        //先设置只有视频才有的数据
        if(titleList.get(position).equals("视频")) {
            // An empty list hides only the title; the grid still gets the empty list and simply
            // shows nothing.
            if (videoResultList.size == 0) holder.contentTitle.setVisibility(View.GONE)
            else holder.contentTitle.setVisibility(View.VISIBLE)
            // Two columns, so the threshold is two full rows: with 5 videos "more" shows, with 4
            // it stays hidden.
            if (videoResultList.size > 4) holder.isShowMoreContent.setVisibility(View.VISIBLE)
            else holder.isShowMoreContent.setVisibility(View.GONE)
            val manager= GridLayoutManager(App.appContext, 2)
            holder.rv_all_content.setLayoutManager(manager)//设置为网格布局
            // The cast throws ClassCastException unless the caller passed an ArrayList; the second
            // argument is the per-category code, here 0, with 2 for e-books, 3 for periodicals and
            // 4 for both 3D lists.
            adapter.setContactList(videoResultList as ArrayList<RedData>, 0)
            holder.rv_all_content.setAdapter(adapter)
            adapter.setOnItemClickListener(object : ContentAdapter.onItemClickListener {
                override fun onItemClick(position: Int) {
                    // The inner position indexes the same list given to the inner adapter, so it
                    // is valid for gotoDetails.
                    gotoDetails(videoResultList as ArrayList<RedData>, position)
                }
            })
        //先设置只有电子书才有的数据
        } else if (titleList.get(position).equals("电子书")) {
            if (ebookResultList.size == 0) holder.contentTitle.setVisibility(View.GONE)
            else holder.contentTitle.setVisibility(View.VISIBLE)
            // Three columns, so the threshold is again two full rows: 7 e-books show "more", 6 do
            // not.
            if (ebookResultList.size > 6) holder.isShowMoreContent.setVisibility(View.VISIBLE)
            else holder.isShowMoreContent.setVisibility(View.GONE)

            val manager= GridLayoutManager(App.appContext, 3)
            holder.rv_all_content.setLayoutManager(manager)//设置为网格布局
            adapter.setContactList(ebookResultList as ArrayList<RedData>, 2)
            holder.rv_all_content.setAdapter(adapter)
            adapter.setOnItemClickListener(object : ContentAdapter.onItemClickListener {
                override fun onItemClick(position: Int) {
                    gotoDetails(ebookResultList as ArrayList<RedData>, position)
                }
            })
            //先设置只有期刊才有的数据
        }else if (titleList.get(position).equals("期刊")) {
            if (pdfResultList.size == 0) holder.contentTitle.setVisibility(View.GONE)
            else holder.contentTitle.setVisibility(View.VISIBLE)
            if (pdfResultList.size > 6) holder.isShowMoreContent.setVisibility(View.VISIBLE)
            else holder.isShowMoreContent.setVisibility(View.GONE)

            val manager= GridLayoutManager(App.appContext, 3)
            holder.rv_all_content.setLayoutManager(manager)//设置为网格布局
            // Only periodicals, relics and paintings get the 10/10 spacing; the removal loop at
            // the top of the bind keeps a reused holder from stacking a second copy.
            holder.rv_all_content.addItemDecoration(SpaceItemDecoration(10, 10))
            adapter.setContactList(pdfResultList as ArrayList<RedData>, 3)
            holder.rv_all_content.setAdapter(adapter)
            adapter.setOnItemClickListener(object : ContentAdapter.onItemClickListener {
                override fun onItemClick(position: Int) {
                    gotoDetails(pdfResultList as ArrayList<RedData>, position)
                }
            })
            //先设置只有文物才有的数据
        } else if (titleList.get(position).equals("文物")) {
            if (d3dResultList.size == 0) holder.contentTitle.setVisibility(View.GONE)
            else holder.contentTitle.setVisibility(View.VISIBLE)
            if (d3dResultList.size > 4) holder.isShowMoreContent.setVisibility(View.VISIBLE)
            else holder.isShowMoreContent.setVisibility(View.GONE)

            val manager= GridLayoutManager(App.appContext, 2)
            holder.rv_all_content.setLayoutManager(manager)//设置为网格布局
            holder.rv_all_content.addItemDecoration(SpaceItemDecoration(10, 10))
            adapter.setContactList(d3dResultList as ArrayList<RedData>, 4)
            holder.rv_all_content.setAdapter(adapter)
            adapter.setOnItemClickListener(object : ContentAdapter.onItemClickListener {
                override fun onItemClick(position: Int) {
                    gotoDetails(d3dResultList as ArrayList<RedData>, position)
                }
            })

        } else if (titleList.get(position).equals("字画")) {
            if (d3dZhResultList.size == 0) holder.contentTitle.setVisibility(View.GONE)
            else holder.contentTitle.setVisibility(View.VISIBLE)
            if (d3dZhResultList.size > 4) holder.isShowMoreContent.setVisibility(View.VISIBLE)
            else holder.isShowMoreContent.setVisibility(View.GONE)

            val manager= GridLayoutManager(App.appContext, 2)
            holder.rv_all_content.setLayoutManager(manager)//设置为网格布局
            holder.rv_all_content.addItemDecoration(SpaceItemDecoration(10, 10))
            // Paintings share code 4 with relics, so both 3D categories are handled the same way
            // inside ContentAdapter.
            adapter.setContactList(d3dZhResultList as ArrayList<RedData>, 4)
            holder.rv_all_content.setAdapter(adapter)
            adapter.setOnItemClickListener(object : ContentAdapter.onItemClickListener {
                override fun onItemClick(position: Int) {
                    gotoDetails(d3dZhResultList as ArrayList<RedData>, position)
                }
            })
        }

        // position is the value captured at bind time; notifyDataSetChanged rebinds every row,
        // recreating all inner adapters, before the listener runs.
        holder.itemView.setOnClickListener(View.OnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        })

        // Same sequence as the row click, but it reports to the "more" listener, so a caller can
        // treat the two taps differently.
        holder.moreContent_rl.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickMoreListener?.onItemClick(position)
        }
    }

    /**
     * position must be a valid index into allResultList. The new-task flag lets the start succeed
     * even when mContext is not an activity. Mapping: asset_type "0" opens VideoActivity, "2"
     * BookReadActivity, "4" PDFReadActivity; any other value, e.g. "3", falls through to
     * ContentDetailActivity. asset_id and asset_type are attached as extras in every case.
     */
    fun gotoDetails(allResultList: ArrayList<RedData>, position: Int) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("asset_id", allResultList[position].asset_id)
        intent.putExtra("asset_type", allResultList[position].asset_type)
        if (allResultList[position].asset_type.equals("0")) {
            intent.setClass(App.appContext, VideoActivity::class.java)
            mContext!!.startActivity(intent)
        } else if (allResultList[position].asset_type.equals("2")) {
            intent.setClass(App.appContext, BookReadActivity::class.java)
            mContext!!.startActivity(intent)
        } else if (allResultList[position].asset_type.equals("4")) {
            intent.setClass(App.appContext, PDFReadActivity::class.java)
            mContext!!.startActivity(intent)
        } else {
            intent.setClass(App.appContext, ContentDetailActivity::class.java)
            mContext!!.startActivity(intent)
        }
    }
}
