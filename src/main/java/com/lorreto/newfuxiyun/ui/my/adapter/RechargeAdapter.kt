/*
 * Lists recharge packages as selectable tiles, each showing the stored value amount and the
 * package name. The tile at mCurrent gets a bordered background. A null list from the caller
 * leaves the adapter with its own empty list. A tap moves mCurrent to that tile, rebinds all rows
 * so the highlight follows, then tells the click listener. A long press goes only to the
 * long-press listener. The two listeners are set separately, and either may be absent.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.PackageListBean

class RechargeAdapter(context: Context, menuList: ArrayList<PackageListBean.DataBean>?) : RecyclerView.Adapter<RechargeAdapter.ViewHolder>() {
    private var shelfMenuList: ArrayList<PackageListBean.DataBean> = ArrayList()
    var inflater: LayoutInflater? = null

    private var mContext: Context? = null
    init {
        if (menuList != null) {
            this.shelfMenuList = menuList
        }
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    private var clickListener: onItemClickListener? = null
    private var clickLongListener: onItemClickLongListener? = null

    /**
     * Index of the highlighted tile. Because it starts at 0, the first package is highlighted
     * before any tap, and with an empty list no tile matches.
     */
    var mCurrent = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = inflater!!.inflate(R.layout.layout_charge_list_item, parent,false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return shelfMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Views bound here are not kept for reuse, so rows that scroll off are dropped rather than
        // recycled into other positions.
        holder.setIsRecyclable(false)

        // The amount is converted to a Double before printing, so an amount of 50 shows as 50.0
        // followed by 元.
        holder.menuTitle.text = shelfMenuList[position].storedValueAmount.toDouble().toString() +"元"
        holder.packageName.text = shelfMenuList[position].packageName.toString()
        // Every bind sets one of the two backgrounds explicitly, so no row keeps the highlight
        // from an earlier bind.
        if (mCurrent == position) {
            holder.charge_bg_ll.setBackgroundResource(R.drawable.bg_border_radius_white_and_black)
        } else {
            holder.charge_bg_ll.setBackgroundResource(R.drawable.bg_border_radius_white)
        }
        // Long presses go to the long-press listener and are consumed
        holder.itemView.setOnLongClickListener {
            clickLongListener?.onItemLongClick(position)
            true
        }
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }

    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView
        var charge_bg_ll: RelativeLayout
        var packageName: TextView

        init {
            charge_bg_ll = itemView.findViewById(R.id.charge_bg_ll)
            menuTitle = itemView.findViewById(R.id.tv_title)
            packageName = itemView.findViewById(R.id.tv_title2)
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }

    fun setOnItemClickListener(clickListener: onItemClickListener) {
        this.clickListener = clickListener
    }

    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener) {
        this.clickLongListener = clickLongListener
    }

}
