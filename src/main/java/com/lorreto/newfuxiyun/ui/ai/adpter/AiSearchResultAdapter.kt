/*
 * Binds a list of ContentData into a RecyclerView, showing each title after its one-based
 * position, so position 0 shows "1." followed by its title. A tap stores the tapped position in
 * mCurrent, rebinds all rows with notifyDataSetChanged, then passes the position to the listener
 * set through setOnItemClickListener. showIcon sets mCurrent and rebinds the same way for callers
 * outside the adapter.
 */
package com.lorreto.newfuxiyun.ui.ai.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ContentData

class AiSearchResultAdapter : RecyclerView.Adapter<AiSearchResultAdapter.ViewHolder> {
    var searchMode: Int = 0
    private var aiSearchList: List<ContentData>? = null
    var inflater: LayoutInflater? = null
    private var clickListener: onItemClickListener? = null
    var mCurrent = 0
    private var mContext: Context? = null

    /**
     * The context and list passed here must be set before any other call, because inflation,
     * holder creation and the item count dereference them with !!.
     */
    constructor(context: Context, searchMode: Int, menuList: List<ContentData>) : super() {
        this.searchMode = searchMode
        this.aiSearchList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiSearchResultAdapter.ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_ai_search_textview, parent, false)
        val viewHolder = ViewHolder(view,mContext!!)
        return viewHolder
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var content_title: TextView = itemView.findViewById(R.id.content_title)

    }

    override fun getItemCount(): Int {
        return aiSearchList!!.size
    }

    override fun onBindViewHolder(holder: AiSearchResultAdapter.ViewHolder, position: Int) {
        // Rows are marked non-recyclable, so a holder is not reused for another position.
        holder.setIsRecyclable(false)
        val num: String = (position+1).toString()
        holder.content_title.setText(num +"."+ aiSearchList!![position].title)
        holder.itemView.setOnClickListener {
            // The position is the one captured when this row was bound, and the full rebind runs
            // before the listener is told.
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }

        }

    }

    fun showIcon(index: Int) {
        mCurrent = index
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
