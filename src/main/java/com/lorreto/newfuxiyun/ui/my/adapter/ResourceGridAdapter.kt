/*
 * Shows a list of plain strings, one text row each, and forwards the tapped position to a single
 * optional listener. Binding only sets the row text. A tap stores the position in mCurrent,
 * rebinds every row, and then calls the listener.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R

class ResourceGridAdapter(context: Context, menuList: List<String>) : RecyclerView.Adapter<ResourceGridAdapter.ViewHolder>() {
    private var homeMenuList: List<String> = ArrayList()
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    init {
        // The caller's list is held by reference, so changes the caller makes to it appear only
        // after the adapter is notified.
        this.homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    private var clickListener: onItemClickListener? = null
    private var mHeigh: ArrayList<Int> = ArrayList()

    var mCurrent = 0

    var lp: ViewGroup.LayoutParams?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = inflater!!.inflate(R.layout.item_textview, parent,false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.menuTitle.text = homeMenuList[position]
        // The handler captures the position from this bind, and the rebind after
        // notifyDataSetChanged refreshes it.
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView){
        var menuTitle: TextView

        init {
            menuTitle = itemView.findViewById(R.id.name_tv)
        }
    }

    interface onItemClickListener{
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(clickListener: onItemClickListener){
        this.clickListener = clickListener
    }

}
