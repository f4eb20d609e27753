/*
 * Lists agreements as plain text rows, one per AllHttpBean.DataBean, and shows each agreementName
 * in the title colour. A tap stores its position in mCurrent, rebinds the list and passes the
 * position to the listener if one is set. showIcon sets mCurrent from outside and rebinds without
 * calling the listener.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.AllHttpBean

class AllHttpResultAdapter(context: Context,menuList: List<AllHttpBean.DataBean>) :
    RecyclerView.Adapter<AllHttpResultAdapter.ViewHolder>() {
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Both the row count and the row text come from this list, so an empty list shows no rows.
     */
    private var aiSearchList: List<AllHttpBean.DataBean> = menuList
    private var clickListener: onItemClickListener? = null
    private var mContext: Context? = null
    var mCurrent = 0

    init {
        mContext = context
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_normal_textview, viewGroup, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return aiSearchList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Marks this holder as not recyclable, so RecyclerView keeps it out of its reuse pool.
        viewHolder.setIsRecyclable(false)
        viewHolder.content_title.text =  aiSearchList[position].agreementName
        // The colour is read from resources on every bind.
        viewHolder.content_title.setTextColor(mContext!!.resources.getColor(R.color.title_color))
        // 监听对应的事件
        viewHolder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
    }

    /**
     * Lets a caller choose the current index, for example 2, without a tap; the listener is not
     * told.
     */
    fun showIcon(index : Int){
        mCurrent = index
        notifyDataSetChanged()
    }

    /**
     * 设置点击监听
     *
     * @param clickListener
     */
    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        // Replaces any earlier listener; passing null stops forwarding.
        this.clickListener = clickListener
    }

    class ViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        var content_title: TextView
        init {
            content_title = itemView.findViewById(R.id.content_title)
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
