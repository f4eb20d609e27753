/*
 * Lists items on sale, each with a title, a cover loaded by Glide from the bean's icon, and a
 * button. Unlike in the pending list, the button keeps the layout's own text and background. Row
 * taps and button taps go to two separately registered callbacks with the row position, and both
 * store that position in mCurrent. The data list is held by reference, so changes to it show once
 * the caller notifies the adapter.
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
 * 出售
 */
class SellingListAdapter(context: Context, menuList: List<ItemBean>) :
    RecyclerView.Adapter<SellingListAdapter.ViewHolder>() {
    /**
     * Position of the last tapped row or button; a row tap also rebinds every row.
     */
    var mCurrent = 0
    private var homeMenuList: List<ItemBean> = ArrayList()
    var inflater: LayoutInflater? = null

    private var mContext: Context? = null

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var sellingOrPending: TextView = itemView.findViewById(R.id.selling_or_pending)
        var iv_cover: ImageView = itemView.findViewById(R.id.iv_cover)
        var menuTitle: TextView = itemView.findViewById(R.id.tv_title)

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
        // Opting out of recycling gives each row its own holder, so its listeners keep the
        // position they were bound with.
        holder.setIsRecyclable(false)
        holder.menuTitle.setText(homeMenuList.get(position).title)
        // If the icon fails to load, the placeholder image is shown.
        Glide
            .with(mContext!!)
            .load(homeMenuList.get(position).icon)
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
        // Records the position without notifying, so a button tap redraws no rows.
        holder.sellingOrPending.setOnClickListener {
            mCurrent = position
            clickButtonListener?.onItemButtonClick(position)
        }
    }

    /**
     * Either listener may be null, in which case a tap only updates mCurrent.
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
