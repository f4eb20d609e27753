/*
 * Lists items awaiting sale, each with a title, a cover loaded by Glide that falls back to a
 * placeholder, and a status button. The button's text and background are chosen only by the row's
 * position. Taps go to two separate callbacks, one for the whole row and one for the status
 * button, and each receives the row position. Both kinds of tap store that position in mCurrent. A
 * callback left null is simply skipped.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ItemBean

import java.util.ArrayList

/**
 * 待售
 */
class PendingListAdapter(context: Context, menuList: List<ItemBean>) :
    RecyclerView.Adapter<PendingListAdapter.ViewHolder>() {
    /**
     * Position of the last row or status button tapped.
     */
    var mCurrent = 0
    private var homeMenuList: List<ItemBean> = ArrayList()
    var inflater: LayoutInflater? = null

    private var mContext: Context? = null

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var sellingOrPending: TextView = itemView.findViewById(R.id.selling_or_pending)
        var iv_cover: ImageView = itemView.findViewById(R.id.iv_cover)
        var menuTitle: TextView = itemView.findViewById(R.id.tv_title)
        var delete_img: ImageView = itemView.findViewById(R.id.delete_img)

    }

    init {
        homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_selling_list, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Opted out of recycling so the per-position status styling, and the delete icon made
        // visible for row 2, do not leak into other rows.
        holder.setIsRecyclable(false)
        holder.menuTitle.setText(homeMenuList.get(position).title)
        Glide
            .with(mContext!!)
            .load(homeMenuList.get(position).icon)
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)
        // Positions 0 and 3 read ready to list, 1 reads under review, and 2 reads review failed
        // with the delete icon shown. Any position from 4 on keeps the layout's default text and
        // background.
        when (position) {
            0 -> {
                holder.sellingOrPending.setText("立即上架")
                holder.sellingOrPending.setBackgroundResource(R.mipmap.pending_btn_icon1)
            }
            1 -> {
                holder.sellingOrPending.setText("审核中")
                holder.sellingOrPending.setBackgroundResource(R.mipmap.pending_btn_icon2)
            }
            2 -> {
                holder.delete_img.visibility = View.VISIBLE
                holder.sellingOrPending.setText("审核失败")
                holder.sellingOrPending.setBackgroundResource(R.mipmap.selling_btn_icon)
            }
            3 -> {
                holder.sellingOrPending.setText("立即上架")
                holder.sellingOrPending.setBackgroundResource(R.mipmap.pending_btn_icon1)
            }
        }
        // A row tap rebinds every row before calling the listener, whereas the button tap below
        // records the position without a rebind.
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
        holder.sellingOrPending.setOnClickListener {
            mCurrent = position
            clickButtonListener?.onItemButtonClick(position)
        }
    }

    /**
     * Null until set; a tap with no listener only updates mCurrent.
     */
    private var clickListener: onItemClickListener? = null

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener

    }

    private var clickButtonListener: onItemClickButtonListener? = null

    fun setOnItemClickButtonListener(clickButtonListener: onItemClickButtonListener?) {
        this.clickButtonListener = clickButtonListener

    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    interface onItemClickButtonListener {
        fun onItemButtonClick(position: Int)
    }
}
