/*
 * Binds a list of EpubChapterBean.DataBean chapters into RecyclerView rows, each showing the
 * chapter title and a free or VIP icon, and forwards row taps to a registered onItemClickListener.
 * The owner passes the list in the constructor and registers a listener with
 * setonItemClickListener. It may also call updateCurrent to store a selected index and redraw
 * every row.
 */
package com.lorreto.newfuxiyun.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.EpubChapterBean

class ChapterAdapter : RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    /**
     * Selected index written by updateCurrent; starts at 0.
     */
    var mCurrent = 0
    private var mContext: Context? = null
    private var chapterBeanList: List<EpubChapterBean.DataBean> = ArrayList()
    var inflater: LayoutInflater? = null
    private var clickListener: onItemClickListener? = null

    constructor(context: Context, chapterList: List<EpubChapterBean.DataBean>) {
        chapterBeanList = chapterList
        inflater = LayoutInflater.from(context)
        mContext = context
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Uses the inflater and context captured in the constructor; the !! cannot fail because
        // the constructor always sets both.
        return ViewHolder(inflater!!.inflate(R.layout.layout_catalog_item, parent, false), mContext!!)
    }


    override fun getItemCount(): Int {
        return chapterBeanList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        //取消item重用
        holder.setIsRecyclable(false)
        holder.tv_title.text =chapterBeanList!![position].title;

        // A chapt_free equal to the string "0" selects the free icon, and any other value selects
        // the VIP icon; zhanwei is shown if the icon fails to load.
        if (chapterBeanList!![position].chapt_free == "0") {
            Glide.with(mContext!!)
                .load(R.mipmap.icon_free)
                .error(R.mipmap.zhanwei)
                .into(holder.isFree)
        } else {
            Glide.with(mContext!!)
                .load(R.mipmap.icon_vip)
                .error(R.mipmap.zhanwei)
                .into(holder.isFree)
        }

        // The lambda captures the position at bind time, and with no listener registered a tap
        // does nothing.
        holder.itemView.setOnClickListener { clickListener?.onItemClick(position) }
    }


    /**
     * 外部接口 item的点击事件
     *
     * @param clickListener 实现的接口
     */
    fun setonItemClickListener(clickListener: onItemClickListener) {
        this.clickListener = clickListener
    }


    /**
     * 自定义的ViewHolder 持有view并获取控件
     */
    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var isFree: ImageView
        var tv_title: TextView

        init {
            isFree = itemView.findViewById(R.id.isFree)
            tv_title = itemView.findViewById(R.id.tv_title)
        }
    }

    /**
     * 内部接口 定义一个函数暴露给外部用于回调
     */

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * 更新当前选中的条目下
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateCurrent(current: Int) {
        this.mCurrent = current
        // Rebinds every row, not only the rows for the old and new selection.
        notifyDataSetChanged()
    }


}
