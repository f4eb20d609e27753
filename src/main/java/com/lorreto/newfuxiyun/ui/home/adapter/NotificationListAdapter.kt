/*
 * Binds a list of ItemBean entries into notification rows, each showing the entry's title and an
 * icon taken from CustomDatas.notifyIconId at the same position. Rows are inflated through the
 * inflater created at construction. Each bind wires click and long-click handlers that report the
 * bound position to whichever listeners were registered through the two setters. A click first
 * stores the position in mCurrent and requests a full rebind, then forwards the position.
 */
package com.lorreto.newfuxiyun.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CustomDatas
import com.lorreto.newfuxiyun.bean.ItemBean

class NotificationListAdapter(context: Context, menuList: List<ItemBean>) :
    RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    /**
     * Supplies only the titles and the row count, so notifyIconId must have an entry for every
     * index below this size.
     */
    private var homeMenuList: List<ItemBean> = ArrayList()
    var mCurrent: Int = 0
    private var clickListener: onItemClickListener? = null
    private var clickLongListener: onItemClickLongListener? = null
    var  inflater:LayoutInflater? = null
    private val mContext : Context
    init {
        this.homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = inflater!!.inflate(R.layout.layout_notification_list,parent,false)
        return ViewHolder(view,mContext)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are marked non-recyclable, so RecyclerView does not hand this row's views over
        // to another position.
        holder.setIsRecyclable(false)
        holder.menuTitle.text = homeMenuList[position].title
        Glide.with(mContext)
            .load(CustomDatas.notifyIconId[position])
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)

        // Returning true consumes the long press, so the plain click handler does not also fire
        // for it.
        holder.itemView.setOnLongClickListener { clickLongListener?.onItemLongClick(position); true }

        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick( position)
            }
        }
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener?) {
        this.clickLongListener = clickLongListener
    }

    class ViewHolder(itemView: View,mContext:Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView
        var iv_cover: ImageView

        init {
            iv_cover = itemView.findViewById(R.id.iv_cover)
            menuTitle = itemView.findViewById(R.id.notify_title)
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }
}
