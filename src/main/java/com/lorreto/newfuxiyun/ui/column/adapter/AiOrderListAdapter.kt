/*
 * Shows each AI package as a card with its name and price, drawing one position in a highlighted
 * vertical style and every other position in a plain horizontal style. The highlighted position is
 * current, and only changeSelected changes it. A tap stores its position in mCurrent, redraws
 * every row and then passes the position to the listener registered through
 * setOnItemClickListener. The item list is taken once, at construction.
 */
package com.lorreto.newfuxiyun.ui.column.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.AIPackageBean

//ai合集商品菜单适配器
class AiOrderListAdapter(
    context: Context,
    menuList: List<AIPackageBean.DataBean>
) : RecyclerView.Adapter<AiOrderListAdapter.ViewHolder>() {
    /**
     * Position of the last tapped row, set in the click handler; row styling reads current
     * instead.
     */
    var mCurrent = 0
    private var itemList: List<AIPackageBean.DataBean> = ArrayList()
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    private var clickListener: onItemClickListener? = null
    var lp: ViewGroup.LayoutParams? = null
    var current = 0

    /**
     * Redraws only when the requested position differs from current; a position that matches no
     * row leaves every row plain.
     */
    fun changeSelected(positon: Int) {
        if (positon != current) {
            current = positon
            notifyDataSetChanged()
        }
    }

    /**
     * Runs during construction, before any holder is created, so the non-null assertions on
     * inflater and mContext in onCreateViewHolder hold.
     */
    init {
        inflater = LayoutInflater.from(context)
        mContext = context
        itemList = menuList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater!!.inflate(
            R.layout.layout_ai_order_item,
            parent, false
        )
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: AIPackageBean.DataBean = itemList[position]
        // The selected row gets smaller text, tighter padding, a stacked layout and the bg_order
        // image; other rows get larger text, wider padding, a side-by-side layout and the white
        // rounded background. Both branches set all four properties, so a reused holder keeps
        // nothing from its earlier row.
        if (current == position) {
            holder.ai_order_time.textSize = 15F
            holder.ai_order_item_bg.setPadding(0, 50, 0, 50)
            holder.ai_order_item_bg.orientation = LinearLayout.VERTICAL
            holder.ai_order_item_bg.setBackgroundResource(R.mipmap.bg_order)
        } else {
            holder.ai_order_time.textSize = 18F
            holder.ai_order_item_bg.setPadding(40, 70, 40, 70)
            holder.ai_order_item_bg.orientation = LinearLayout.HORIZONTAL
            holder.ai_order_item_bg.setBackgroundResource(R.drawable.bg_border_radius_white)
        }
        holder.ai_order_time.text = bean.packageName
        holder.ai_order_price.text = bean.price.toDouble().toString() + "元"
        // The handler captures the position bound here; the full redraw runs before the listener
        // is told.
        holder.itemView.setOnClickListener(View.OnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }
        })
    }

    class ViewHolder(
        itemView: View,
        mContext: Context
    ) :
        RecyclerView.ViewHolder(itemView) {

        var ai_order_item_bg: LinearLayout = itemView.findViewById<View>(
            R.id.ai_order_item_bg
        ) as LinearLayout

        var ai_order_time: TextView = itemView.findViewById<View>(
            R.id.ai_order_time
        ) as TextView

        var ai_order_price: TextView = itemView.findViewById<View>(
            R.id.ai_order_price
        ) as TextView


    }

    fun setOnItemClickListener(listener: onItemClickListener?) {
        clickListener = listener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
