/*
 * Shows a plain list of column titles with two independent markers. The activated state follows
 * the tapped index in mCurrent, and the title colour follows whichever entry equals mSelect. The
 * hosting screen sets mSelect through changeSelected, and a tap sets mCurrent, redraws all rows
 * and hands the position to the listener.
 */
package com.lorreto.newfuxiyun.ui.column.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R

//栏目菜单适配器
class ColumnAdapter(
    context: Context,
    private val shelfMenuList: List<String>
) :
    RecyclerView.Adapter<ColumnAdapter.ViewHolder>() {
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
        val view: View = inflater!!.inflate(
            R.layout.layout_his_record_item,
            parent, false
        )
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return shelfMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders stay out of the recycle pool, so the state set here is not carried to another
        // position.
        holder.setIsRecyclable(false)
        holder.menuTitle.text = shelfMenuList[position]
        holder.itemView.isActivated = mCurrent == position
        // Matching is by text, so if two entries share a title, both get title_color.
        if (mSelect == shelfMenuList[position]) {
            holder.menuTitle.setTextColor(mContext!!.resources.getColor(R.color.title_color))
        } else {
            holder.menuTitle.setTextColor(mContext!!.resources.getColor(R.color.read_menu_bg_black))
        }
        //设置点击事件
        holder.itemView.setOnClickListener(View.OnClickListener {
            // The index is stored before notifyDataSetChanged, so the rebind activates the tapped
            // row.
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }
        })
    }

    /**
     * The same string means no redraw; a new one recolours the rows on the next bind.
     */
    fun changeSelected(positon: String) {
        if (positon != mSelect) {
            mSelect = positon
            notifyDataSetChanged()
        }
    }

    /**
     * A null listener is allowed; taps still update mCurrent and redraw.
     */
    fun setOnItemClickListener(listener: onItemClickListener?) {
        clickListener = listener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    init {
        inflater = LayoutInflater.from(context)
        mContext = context
    }
}
