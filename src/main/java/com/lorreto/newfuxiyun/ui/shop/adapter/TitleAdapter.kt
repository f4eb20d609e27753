/*
 * Shows a list of title strings and tracks two separate row indices: mCurrent marks the activated
 * row and changes when a row is tapped, while mSelect picks the highlighted text colour and
 * changes only through changeSelected. Every change to either index redraws all rows, and a tap
 * also reports its position to the registered listener.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R

class TitleAdapter(context: Context, menuList: List<String>) :
    RecyclerView.Adapter<TitleAdapter.ViewHolder>() {

    private var shelfMenuList: List<String> = ArrayList()
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    /**
     * Index of the activated row, starting at 0, so the first row is activated until another row
     * is tapped.
     */
    var mCurrent = 0
    /**
     * Stays null until changeSelected is called, and while it is null every row uses the normal
     * text colour.
     */
    var mSelect: Int? = null
    private var clickListener: onItemClickListener? = null

    init {
        shelfMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.item_column_title, parent, false)
        return ViewHolder(
                view,
                mContext!!
        )
    }

    override fun getItemCount(): Int {
        return shelfMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // This holder is kept out of the recycle pool, so the position captured by its click
        // handler stays with this row.
        holder.setIsRecyclable(false)
        holder.menuTitle.text = shelfMenuList[position]
        // Only one row is activated at a time, for example with mCurrent 2, rows 0, 1 and 3 are
        // not.
        holder.itemView.isActivated = mCurrent == position
        holder.tvView.visibility = View.GONE
        if (mSelect != null && mSelect == position) {
            holder.menuTitle.setTextColor(mContext?.resources!!.getColor(R.color.title_color))
        } else {
            holder.menuTitle.setTextColor(mContext?.resources!!.getColor(R.color.read_menu_bg_black))
        }

        holder.itemView.setOnClickListener {
            // The full refresh clears the activated state from the old row, and the listener runs
            // afterwards so it sees the updated mCurrent.
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
    }

    fun changeSelected(positon: Int) {
        // Passing the current selection again skips the refresh, and the index is not checked
        // against the list size.
        if (mSelect == null || positon != mSelect) {
            mSelect = positon
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView
        var tvView: View

        init {
            menuTitle = itemView.findViewById(R.id.tv_title)
            tvView = itemView.findViewById(R.id.tv_view)
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
