/*
 * Lists income detail records from a list of TakingBean.DataBean, with one
 * item_income_taking_records row per entry. Each row shows the resource name, the income price
 * after a plus sign, the order number and the formatted ledger time. Tapping a row stores its
 * position in mCurrent, calls notifyDataSetChanged, and then calls the listener set through
 * setOnItemClickListener.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.TakingBean
import com.lorreto.newfuxiyun.utils.StringUtils

/**
 * 收益明细记录的adapter
 */
class IncomeDetailsRecordsListAdapter(
    context: Context,
    list: MutableList<TakingBean.DataBean>,
    private var type: String
) : RecyclerView.Adapter<IncomeDetailsRecordsListAdapter.ViewHolder>() {

    private var mContext: Context? ;  //上下文
    /**
     * This holds the caller's list object itself, not a copy, so the caller's later changes appear
     * once the adapter is notified.
     */
    private var takingRecordsList:List<TakingBean.DataBean>;
    var inflater: LayoutInflater? ;
    private var clickListener:onItemClickListener? = null
    var mCurrent = 0  //被点击的position
    var lp: ViewGroup.LayoutParams? = null

    init {
        this.takingRecordsList = list
        this.mContext = context
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * 定义的一个点击监听
     */
    interface onItemClickListener{
        fun onItemClick(position : Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = inflater!!.inflate(R.layout.item_income_taking_records, parent, false)
        return ViewHolder(itemView, mContext!!)
    }

    /**
     * 设置点击监听
     */
    fun setOnItemClickListener(clickListener: IncomeDetailsRecordsListAdapter.onItemClickListener?) {
        this.clickListener = clickListener
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so onBindViewHolder is never asked to index into it.
        return takingRecordsList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title_type_tv.text = takingRecordsList[position].resourceName
        // The price is joined to the string unchanged, so an incomePrice of 12.5 shows as "+12.5";
        // no division by 100 is done here, unlike in IncomeTakingRecordsListAdapter.
        holder.taking_amount_tv.text = "+" + takingRecordsList[position].incomePrice
        // IncomeTakingRecordsListAdapter uses the same layout and never touches this view; here it
        // is made visible on every bind before the order number is shown.
        holder.income_order_tv.visibility = View.VISIBLE
        holder.income_order_tv.text = "订单编号：" + takingRecordsList[position].resourceOrderNo
        // When ledgerTime is null, the time text is cleared so a recycled view does not keep
        // what it showed last.
        if (takingRecordsList[position].ledgerTime != null){
            // The non-null assertion holds because the check just above read the same element.
            holder.taking_time.text = StringUtils.dateConvert(takingRecordsList[position].ledgerTime!!,"yyyy年MM月dd日 HH:mm:ss")
        } else {
            holder.taking_time.text = ""
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCurrent = position
                notifyDataSetChanged()
                // The listener runs after notifyDataSetChanged and gets the position this row had
                // when it was bound.
                clickListener?.onItemClick(position)
            }
        })
    }
    /**
     * 静态容器类
     */
    class ViewHolder( itemView: View,mContext: Context) : RecyclerView.ViewHolder( itemView) {
        var title_type_tv: TextView
        var taking_amount_tv: TextView
        var taking_time: TextView
        var income_order_tv: TextView


        init {
            title_type_tv = itemView.findViewById(R.id.title_type_tv)
            taking_amount_tv = itemView.findViewById(R.id.taking_amount_tv)
            taking_time = itemView.findViewById(R.id.taking_time)
            income_order_tv = itemView.findViewById(R.id.income_order_tv)

        }
    }

}
