/*
 * Renders a row of column titles from a fixed string list and tracks two separate positions.
 * mCurrent is set when a title is tapped and shows as the item's activated state. mSelect is set
 * from outside through changeSelected and shows as the highlight color plus the indicator view. A
 * tap stores the position, rebinds every item, then passes the position to the registered
 * onItemClickListener, which may in turn call changeSelected.
 */
package com.lorreto.newfuxiyun.ui.column.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R

class ColumnTitleAdapter(context: Context, menuList: List<String>) :
    RecyclerView.Adapter<ColumnTitleAdapter.ViewHolder>() {
        private  var mContext:Context?=null
    private var clickListener: onItemClickListener? = null
    private var shelfMenuList: List<String> = menuList
    var mCurrent = 0
    /**
     * Null until changeSelected is first called, so no title is highlighted at start.
     */
    var mSelect: Int? = null
    var inflater: LayoutInflater? = context.run { LayoutInflater.from(context) }

    init {
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var itemView = inflater!!.inflate(R.layout.item_column_title, parent, false)
        // The inflater and mContext both come from the constructor's context, so these non-null
        // assertions hold for any adapter built through the constructor.
        return ViewHolder(itemView,mContext!!)
    }

    override fun getItemCount(): Int {
        return shelfMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.menuTitle.text = shelfMenuList[position]
        holder.itemView.isActivated = mCurrent == position
        // The selected title is highlighted and shows its indicator view
        if (mSelect != null && mSelect == position) {
            holder.menuTitle.setTextColor(mContext!!.resources!!.getColor(R.color.title_color))
            holder.tvView.visibility=View.VISIBLE
        } else {
            holder.menuTitle.setTextColor(mContext!!.resources!!.getColor(R.color.read_menu_bg_black))
            holder.tvView.visibility=View.GONE
        }
        // The listener runs after notifyDataSetChanged, so mCurrent is already updated when the
        // callback reads it or calls changeSelected.
        holder.itemView.setOnClickListener {
            mCurrent = position
            this.notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
    }
    fun changeSelected(positon: Int) {
        // Repeating the same position skips the full rebind. For example, calling
        // changeSelected(2) twice refreshes the list once, and afterwards only position 2 gets
        // title_color and a visible tv_view.
        if (positon != mSelect) {
            mSelect = positon
            this.notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View,mContext: Context) : RecyclerView.ViewHolder(itemView) {

        var menuTitle: TextView = itemView.findViewById(R.id.tv_title)
        var tvView: View = itemView.findViewById(R.id.tv_view)
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }
}
