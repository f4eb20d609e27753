/*
 * Shows a list of strings as rows, with exactly one row marked as selected through the view's
 * activated state. mCurrent holds the selected index, and onBindViewHolder compares each position
 * against it. A tap moves the selection, rebinds every row and then tells the click listener. A
 * long press goes only to the long-click listener and leaves the selection alone.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R

class TagsAdapter (context: Context, menuList: ArrayList<String>?) : RecyclerView.Adapter<TagsAdapter.ViewHolder>() {
    private var shelfMenuList: ArrayList<String> = ArrayList()
    var inflater: LayoutInflater? = LayoutInflater.from(context);
    /**
     * The index of the selected row. It starts at 0, so the first row is selected before any tap.
     * It is never range-checked, and a value at or past the list size leaves no row activated.
     */
    var mCurrent =0
    private var mContext: Context? = context

    init {
        // A null list leaves the empty list in place, so getItemCount returns 0. Otherwise the
        // adapter uses the caller's list object.
        if(menuList!= null){
            shelfMenuList = menuList!!;
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = inflater!!.inflate(R.layout.layout_his_record_item, parent, false)
        return  ViewHolder(itemView,mContext!!);
    }

    override fun getItemCount(): Int {
        return shelfMenuList.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The holder is marked as not recyclable, so RecyclerView does not reuse it for other
            // positions.
            holder.setIsRecyclable(false);
            holder.menuTitle.text = shelfMenuList.get(position);
            holder.itemView.setActivated(mCurrent == position);
            holder.itemView.setOnLongClickListener{
                clickLongListener?.onItemLongClick(position)
                // Returning true consumes the long press, so the tap handler below does not also
                // fire.
                true
            }
            holder.itemView.setOnClickListener {
                // The selection is stored and the whole list is rebound before the listener runs,
                // so the listener already sees the new mCurrent. For example, tapping row 2 while
                // row 0 is selected sets mCurrent to 2, and only row 2 binds as activated.
                mCurrent = position
                notifyDataSetChanged()
                clickListener?.onItemClick(position)
            }

    }

    /**
     * 接口回調
     */
    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }
    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener?) {
        this.clickLongListener = clickLongListener
    }

    /**
     * Both listeners are null until set, so the safe calls make taps and long presses no-ops.
     */
    private var clickListener: onItemClickListener? = null
    private var clickLongListener: onItemClickLongListener? = null
    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
         var menuTitle: TextView = itemView.findViewById(R.id.tv_title)

    }
}
