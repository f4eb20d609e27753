/*
 * Shows each chapter as a 1-based number in a RecyclerView and highlights one selected row. p
 * holds the highlighted position. A tap stores the position in mCurrent and forwards it to the
 * click listener. It copies the position into p only when that listener is set, then rebinds every
 * row so the old highlight clears. Long presses go to a separate optional listener, and both
 * listeners are attached through the setters.
 */
package com.lorreto.newfuxiyun.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ChaptersBean

class VedioUrlAdapter(context: Context, menuList: List<ChaptersBean.DataBean>) : RecyclerView.Adapter<VedioUrlAdapter.ViewHolder>() {
    var inflater: LayoutInflater? = null
    private var homeMenuList: List<ChaptersBean.DataBean> = mutableListOf()
    private var mContext: Context? = null
    private var clickListener: onItemClickListener? = null
    private var clickLongListener: onItemClickLongListener? = null
    var mCurrent = 0
    /**
     * Highlighted position, starting at the first row; it changes only on a tap while a click
     * listener is registered.
     */
    var p=0

    init {
        homeMenuList = menuList
        mContext = context
        inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VedioUrlAdapter.ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_vedio_url,
                parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        // Rows are labelled position + 1, so position 0 shows "1".
        holder.num.text =(position+1).toString()

        // highlight the selected item
        if (p == position) {
            holder.num.setBackgroundResource(R.drawable.vedio_bg_click)
            holder.iv1.visibility=View.VISIBLE
            holder.num.setTextColor(mContext!!.getColor(R.color.white))

        } else {
            holder.num.setBackgroundResource(R.drawable.vedio_bg)
            holder.iv1.visibility=View.GONE
            holder.num.setTextColor(mContext!!.getColor(R.color.black))
            }
           // Returning true consumes the long press, so the click listener below does not also
           // fire for it.
           holder.itemView.setOnLongClickListener {
              clickLongListener?.onItemLongClick(position)
              true
           }
           // position is the value captured at bind time; the full rebind after each tap
           // reattaches fresh closures.
           holder.itemView.setOnClickListener {
              mCurrent = position
              if (clickListener != null) {
                clickListener!!.onItemClick(mCurrent)
                // Without a click listener p stays unchanged, so the highlight does not move even
                // though mCurrent is updated.
                p=mCurrent
              }

              // Rebinding everything redraws both the old and new selection, e.g. tapping row 3
              // after row 0 returns row 0 to vedio_bg with black text and hides its iv1.
              notifyDataSetChanged()
            }
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener?) {
        this.clickLongListener = clickLongListener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {

        var num: TextView = itemView.findViewById(R.id.num)

        var iv1: ImageView = itemView.findViewById(R.id.iv1)
    }
}
