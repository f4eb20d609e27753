/*
 * Shows a fixed list of bank card payment limits in item_bank_card_pay_records rows. No data
 * source is read. Tapping a row stores its position in mCurrent, redraws every row, and then
 * reports the position to the listener set through setOnItemClickListener.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R

/**
 * 银行卡支付限额列表的adapter
 */
class BankCardPayListAdapter(context: Context,) : RecyclerView.Adapter<BankCardPayListAdapter.ViewHolder>() {

    private var mContext: Context? ;  //上下文
    var inflater: LayoutInflater? ;
    private var clickListener:onItemClickListener? = null
    var mCurrent = 0  //被点击的position
    var lp: ViewGroup.LayoutParams? = null

    init {
        this.mContext = context
        inflater = LayoutInflater.from(context)
    }

    /**
     * 定义的一个点击监听
     */
    interface onItemClickListener{
        fun onItemClick(position : Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater is assigned in init, so the non-null assertion holds here; attachToRoot is
        // false because RecyclerView attaches the row itself.
        val itemView: View = inflater!!.inflate(R.layout.item_bank_card_pay_records, parent, false)
        return ViewHolder(itemView, mContext!!)
    }

    /**
     * 设置点击监听
     */
    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    override fun getItemCount(): Int {
        // There are always five rows, and each one is bound with the same text.
        return 5
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bank_pay_price_tv.text = "6259"
        holder.bank_pay_type_tv.text = "单笔支付限额"

        //点击事件
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            // If no listener is set, or null was passed to setOnItemClickListener, a tap only
            // updates mCurrent and redraws.
            clickListener?.onItemClick(position)
        }

    }
    /**
     * 静态容器类
     */
    class ViewHolder( itemView: View,mContext:Context) : RecyclerView.ViewHolder(itemView) {
        var bank_pay_type_tv: TextView
        var bank_pay_price_tv: TextView
        init {
            bank_pay_type_tv = itemView.findViewById(R.id.bank_pay_type_tv)
            bank_pay_price_tv = itemView.findViewById(R.id.bank_pay_price_tv)
        }
    }

}
