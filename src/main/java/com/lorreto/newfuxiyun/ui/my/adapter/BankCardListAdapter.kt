/*
 * Shows the user's bank cards as a RecyclerView list, one row per BankListBean.DataBean, using the
 * same card layout as the Alipay adapter. Each row gets the bank background and icon, the card
 * number, the cardType value in the name slot and a fixed savings-card label. A tap stores the
 * position in mCurrent, rebinds the list and passes the position to the listener set through
 * setOnItemClickListener.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.BankListBean

class BankCardListAdapter(context: Context, list: List<BankListBean.DataBean>) : RecyclerView.Adapter<BankCardListAdapter.ViewHolder>() {
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Must be non-null when the RecyclerView asks for the count or binds a row, because both use
     * it with !!; an empty list shows no rows.
     */
    var bankList: List<BankListBean.DataBean>? = list
    private var clickListener: onItemClickListener? = null
    private var mContext: Context? = null
    /**
     * Last tapped position; it stays 0 until a row is tapped.
     */
    var mCurrent = 0
    var lp: ViewGroup.LayoutParams? = null

    init {
        mContext = context
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.item_bank_card, viewGroup, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return bankList!!.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.account_type_bg.setBackgroundResource(R.drawable.bg_solid_bank)
        viewHolder.iv_zg_bank.setBackgroundResource(R.mipmap.icon_zg_bank)
        viewHolder.bank_card_num_tv.text = bankList!![position].cardNum
        // The cardType value fills the bank-name text view.
        viewHolder.bank_name_tv.text = bankList!![position].cardType
        viewHolder.bank_type_tv.text = "储蓄卡"
        //监听对应的事件
        viewHolder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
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

    /**
     * Looks up all five views once, when the holder is created; the context argument is not kept.
     */
    class ViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        var bank_name_tv: TextView
        var bank_card_num_tv: TextView
        var bank_type_tv: TextView
        var iv_zg_bank: ImageView
        var account_type_bg: RelativeLayout

        init {
            bank_name_tv = itemView.findViewById(R.id.bank_name_tv)
            bank_card_num_tv = itemView.findViewById(R.id.bank_card_num_tv)
            bank_type_tv = itemView.findViewById(R.id.bank_type_tv)
            iv_zg_bank = itemView.findViewById(R.id.iv_zg_bank)
            account_type_bg = itemView.findViewById(R.id.account_type_bg)
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
