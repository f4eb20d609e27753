/*
 * Shows a list of strings as layout_vip_service rows, writing each string into both the title and
 * the content view. A row tap stores its position in mCurrent, rebinds all rows, then calls the
 * registered onItemClickListener. changeSelected separately tracks a position in current.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R

class VipOrderSeviceListAdapter(context: Context, menuList: List<String>) : RecyclerView.Adapter<VipOrderSeviceListAdapter.ViewHolder>(){
    private var itemList: List<String>
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    private var clickListener: onItemClickListener? = null
    var current = 0
    var mCurrent = 0
    var lp: ViewGroup.LayoutParams? = null
    private var mContext: Context = context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_vip_service, parent, false)
        return ViewHolder(view, mContext)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
           val itemStr= itemList[position]
        // Both views get the same text because each item is a single String.
        holder.service_title_tv.setText(itemStr)
        holder.service_cotent_tv.setText(itemStr)
        // The position is captured at bind time and passed to the listener after the full refresh.
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }

    }

    /**
     * Refreshes only when the position differs. With current 0, changeSelected(0) does nothing,
     * while changeSelected(2) sets current to 2 and rebinds every row.
     */
    fun changeSelected(positon: Int) { //刷新方法
        if (positon != current) {
            current = positon
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

     class ViewHolder(itemView: View, mContext: Context): RecyclerView.ViewHolder(itemView){
        var service_title_tv: TextView = itemView.findViewById(R.id.service_title_tv)
        var service_cotent_tv: TextView = itemView.findViewById(R.id.service_cotent_tv)



    }
    /**
     * Assigns the constructor's list after the property initializers have run.
     */
    init {
        this.itemList = menuList
    }
}
