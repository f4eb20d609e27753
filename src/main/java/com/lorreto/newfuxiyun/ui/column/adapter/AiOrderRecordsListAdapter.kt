/*
 * Lists the user's AI orders, filling each row with a validity period, the ordered package name
 * and the order number. Binding applies no per-row selection styling, so current and
 * changeSelected only cause a redraw. A tap stores its position in mCurrent, redraws all rows and
 * passes the position to the registered listener.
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
import com.lorreto.newfuxiyun.bean.AiOrderRecordsBaen
import com.lorreto.newfuxiyun.utils.StringUtils

//ai订购记录列表适配器
class AiOrderRecordsListAdapter(context: Context,
    menuList: List<AiOrderRecordsBaen.DataBean>
) : RecyclerView.Adapter<AiOrderRecordsListAdapter.ViewHolder>() {
    var mCurrent = 0
    private var itemList: List<AiOrderRecordsBaen.DataBean> = ArrayList()
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    private var clickListener: onItemClickListener? = null
    var lp: ViewGroup.LayoutParams? = null
    var current = 0

    /**
     * Redraws only when the position actually changes; binding does not read current.
     */
    fun changeSelected(positon: Int) {
        if (positon != current) {
            current = positon
            notifyDataSetChanged()
        }
    }

    /**
     * Fills inflater and mContext at construction, so the non-null assertions in
     * onCreateViewHolder hold.
     */
    init {
        inflater = LayoutInflater.from(context)
        mContext = context
        itemList = menuList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater!!.inflate(
            R.layout.layout_ai_order_records_item,
            parent, false
        )
        return AiOrderRecordsListAdapter.ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: AiOrderRecordsBaen.DataBean = itemList[position]
        // Only startAt is checked, but endAt is converted as well, so a row with a start time
        // needs an end time too. Each timestamp goes through toLong() and StringUtils.dateConvert
        // with the same year-month-day pattern, and the two results are joined by a dash. With no
        // startAt, the validity line is left unwritten.
        if (bean.startAt != null)
        holder.ai_order_end_time.text = "有效期："+StringUtils.dateConvert(bean.startAt.toLong(),"yyyy年MM月dd日")+"-"+StringUtils.dateConvert(bean.endAt.toLong(),"yyyy年MM月dd日")
        holder.ai_order_package_name.text = "订购："+bean.authName
        holder.ai_order_num.text = "订单编号："+bean.orderId
        // The number text is set even when orderId is null, but the view is then hidden. Setting
        // VISIBLE in the other branch restores the view on a holder reused from a row that had no
        // order number.
        if (bean.orderId == null){
            holder.ai_order_num.visibility = View.GONE
        }else{
            holder.ai_order_num.visibility = View.VISIBLE
        }

        // Captures the bound position; the redraw runs before the listener is notified.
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

        var ai_order_package_name: TextView = itemView.findViewById<View>(
            R.id.ai_order_package_name
        ) as TextView

        var ai_order_end_time: TextView = itemView.findViewById<View>(
            R.id.ai_order_end_time
        ) as TextView

        var ai_order_num: TextView = itemView.findViewById<View>(R.id.ai_order_num) as TextView

    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks, while taps still record and
     * redraw.
     */
    fun setOnItemClickListener(listener: AiOrderRecordsListAdapter.onItemClickListener?) {
        clickListener = listener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
