/*
 * Lists search history strings in a RecyclerView and marks the row at mCurrent as activated. A tap
 * moves mCurrent to that row and rebinds every row so the mark follows it, then reports the
 * position to the click listener. Long presses go to a separate listener. The list, inflater and
 * context come from the constructor and are set before the RecyclerView calls any adapter method.
 */
package com.lorreto.newfuxiyun.ui.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.R

class SearchHisRecordsAdapter
    (context: Context, menuList: List<String>)
    : RecyclerView.Adapter<SearchHisRecordsAdapter.ViewHolder>() {
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    private var shelfMenuList: List<String>? = null
    // Starts at 0, so the first row is activated before any tap.
    var mCurrent = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_his_record_item, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        // init assigns the list at construction, so it is set by the time the RecyclerView asks
        // for the size.
        return shelfMenuList?.size!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.menuTitle.text = shelfMenuList!!.get(position)

        // Only the row at mCurrent is activated; all other rows are cleared on each bind.
        holder.itemView.setActivated(mCurrent == position)
        holder.itemView.setOnLongClickListener {
            clickLongListener?.onItemLongClick(position)
            true
        }
        holder.itemView.setOnClickListener {
            mCurrent = position
            // A full rebind is needed so the row that was activated before is cleared as well.
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }
        }
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView

        init {
            menuTitle = itemView.findViewById(R.id.tv_title)
        }
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener?) {
        this.clickLongListener = clickLongListener
    }

    private var clickListener: onItemClickListener? = null
    private var clickLongListener: onItemClickLongListener? = null

    fun interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }

    // Replaces the null default with the list the caller passed in.
    init {
        shelfMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }
}
