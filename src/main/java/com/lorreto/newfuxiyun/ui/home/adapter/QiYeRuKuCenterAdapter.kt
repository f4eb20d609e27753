/*
 * Renders a verification-center menu in which each ItemBean supplies a title, and the first two
 * rows also get a status line. That line's text and colour depend on the row's position and, for
 * the first row, on the global Constants.RENZHENG_STATUS. The list passed in decides only the
 * titles and the row count. Statuses are read from shared state at bind time, so a change to
 * RENZHENG_STATUS shows up only on the next rebind, such as the notifyDataSetChanged that a row
 * click triggers. Click and long-click events are forwarded by position to the listeners set
 * through the two setters.
 */
package com.lorreto.newfuxiyun.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ItemBean
import com.lorreto.newfuxiyun.utils.Constants

class QiYeRuKuCenterAdapter(context: Context, menuList: List<ItemBean>) :
    RecyclerView.Adapter<QiYeRuKuCenterAdapter.ViewHolder>() {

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
        var view = inflater!!.inflate(R.layout.item_renzheng_center,parent,false)
        return ViewHolder(view,mContext)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.itemCenterTitle.text = homeMenuList[position].title

        // Only positions 0 and 1 touch the status view, so rows from index 2 on keep whatever
        // status text the layout gives them.
        if (position == 0) {
            // Status "1" clears the text but still sets green, "2" shows a fixed green text and
            // "3" a fixed red one. Any other value leaves the first row's status unchanged.
            if (Constants.RENZHENG_STATUS == "1") {
                holder.itemCenterStatus.text = ""
                holder.itemCenterStatus.setTextColor(mContext.resources.getColor(R.color.text_green))
            } else if (Constants.RENZHENG_STATUS == "2") {
                holder.itemCenterStatus.text = "认证成功"
                holder.itemCenterStatus.setTextColor(mContext.resources.getColor(R.color.text_green))
            } else if (Constants.RENZHENG_STATUS =="3") {
                holder.itemCenterStatus.text = "待缴费"
                holder.itemCenterStatus.setTextColor(mContext.resources.getColor(R.color.text_red_mene))
            }
        } else if (position == 1) {
            // The second row always shows the same red status, whatever RENZHENG_STATUS holds.
            holder.itemCenterStatus.text = "待完善资料"
            holder.itemCenterStatus.setTextColor(mContext.resources.getColor(R.color.text_red_mene))
        }

        holder.itemView.setOnLongClickListener {
            clickLongListener?.onItemLongClick(position)
            true
        }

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
        var itemCenterTitle: TextView
        var itemCenterStatus: TextView

        init {
            itemCenterTitle = itemView.findViewById(R.id.item_center_title)
            itemCenterStatus = itemView.findViewById(R.id.item_center_status)
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }
}
