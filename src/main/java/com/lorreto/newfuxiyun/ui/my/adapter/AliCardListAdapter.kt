/*
 * Shows one Alipay account as a single card row in a RecyclerView. The adapter holds one
 * AlipayInfoBean.DataBean and reports exactly one item, so the position is always 0. Binding fills
 * the shared bank-card layout with Alipay artwork and with the bean's number and name. A tap
 * stores the position in mCurrent, rebinds the list and then passes the position to the listener
 * set through setOnItemClickListener.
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
import com.lorreto.newfuxiyun.bean.AlipayInfoBean

class AliCardListAdapter(context: Context, list: AlipayInfoBean.DataBean) : RecyclerView.Adapter<AliCardListAdapter.ViewHolder>() {
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    var aliList: AlipayInfoBean.DataBean? = list
    private var clickListener: onItemClickListener? = null
    private var mContext: Context? = null
    /**
     * Last tapped position; it starts at 0, which is the only row.
     */
    var mCurrent = 0
    var mAccountType: Int? = null
    var lp: ViewGroup.LayoutParams? = null

    init {
        mContext = context
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        // The view is inflated with attachToRoot false, so RecyclerView adds it to the parent
        // itself.
        val view = inflater!!.inflate(R.layout.item_bank_card, viewGroup, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        // Fixed at one row, whatever the bean contains.
        return 1
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.account_type_bg.setBackgroundResource(R.mipmap.bg_ali)
        viewHolder.iv_zg_bank.setBackgroundResource(R.mipmap.icon_ali)
        // The account number goes in the card-number slot and the account name in the bank-name
        // slot of the shared layout.
        viewHolder.bank_card_num_tv.text = aliList!!.alipayNum
        viewHolder.bank_name_tv.text = aliList!!.alipayName
        viewHolder.bank_type_tv.text = "支付宝"
        //监听对应的事件
        viewHolder.itemView.setOnClickListener {
            mCurrent = position
            // Rebinds every visible row before the listener runs.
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
        // Replaces any earlier listener; passing null turns off click forwarding.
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
