/*
 * Renders column navigation entries by name and marks two separate selections. The tapped row gets
 * the activated state from mCurrent, while a row whose id or name equals mSelect gets the title
 * colour. changeSelected sets mSelect from outside, and each tap redraws the list and reports its
 * position to the listener.
 */
package com.lorreto.newfuxiyun.ui.column.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ColumnBean

//栏目菜单适配器
class ClassicAdapter(
    context: Context,
    private val shelfMenuList: List<ColumnBean.DataBeanX>
) :
    RecyclerView.Adapter<ClassicAdapter.ViewHolder>() {
    var mCurrent = 0
    var mSelect: String? = null
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    private var clickListener: onItemClickListener? = null

    class ViewHolder(
        itemView: View,
        mContext: Context
    ) :
        RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView

        init {
            menuTitle = itemView.findViewById<View>(R.id.tv_title) as TextView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_his_record_item, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return shelfMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marking the holder non-recyclable keeps it out of the shared pool, so it is not handed
        // to another position.
        holder.setIsRecyclable(false)
        holder.menuTitle.setText(shelfMenuList[position].nav_name)
        holder.itemView.isActivated = mCurrent == position
        // mSelect may hold either an id or a name: a match on nav_id or on nav_name gives
        // title_color, and any other value gives read_menu_bg_black.
        if (mSelect == shelfMenuList[position].nav_id) {
            holder.menuTitle.setTextColor(mContext!!.resources.getColor(R.color.title_color))
        } else if (mSelect.equals(shelfMenuList[position].nav_name)) {
            holder.menuTitle.setTextColor(mContext!!.resources.getColor(R.color.title_color))
        } else {
            holder.menuTitle.setTextColor(mContext!!.resources.getColor(R.color.read_menu_bg_black))
        }
        // Sets mCurrent before the redraw, so the tapped row is activated when the listener runs.
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }
        }
    }

    /**
     * Compares against the stored string, so a repeated call skips the full redraw.
     */
    fun changeSelected(positon: String) {
        if (positon != mSelect) {
            mSelect = positon
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(listener: onItemClickListener?) {
        clickListener = listener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Runs during construction, so inflater and mContext are set before onCreateViewHolder asserts
     * them non-null.
     */
    init {
        inflater = LayoutInflater.from(context)
        mContext = context
    }
}
