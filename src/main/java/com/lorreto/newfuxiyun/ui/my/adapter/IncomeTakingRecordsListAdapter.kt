/*
 * Lists income withdrawal records from a list of TakingBean.DataBean in item_income_taking_records
 * rows. Each row has the same fixed title. The amount is divided by 100 and shown after a minus
 * sign, and createTime is formatted as a date. Tapping a row stores its position in mCurrent,
 * redraws every row, and then tells the listener set through setOnItemClickListener.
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
 * 收益提现记录的adapter
 */
class IncomeTakingRecordsListAdapter(
    context: Context,
    list: MutableList<TakingBean.DataBean>,
    private var type: String
) : RecyclerView.Adapter<IncomeTakingRecordsListAdapter.ViewHolder>() {

    private var mContext: Context? ;  //上下文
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
    fun setOnItemClickListener(clickListener: IncomeTakingRecordsListAdapter.onItemClickListener?) {
        this.clickListener = clickListener
    }

    override fun getItemCount(): Int {
        return takingRecordsList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title_type_tv.text = "收益提现"
        // Division binds before the string +, so the amount is divided as a Double and then
        // appended: 1234 shows as "-12.34" and 500 as "-5.0".
        holder.taking_amount_tv.text = "-" + takingRecordsList[position].amount.toDouble() / 100
        // createTime goes through toLong before formatting; the time text is rewritten on every
        // bind, so a recycled row never keeps an older time.
        holder.taking_time.text = StringUtils.dateConvert(takingRecordsList[position].createTime.toLong(),"yyyy年MM月dd日 HH:mm:ss")

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCurrent = position
                notifyDataSetChanged()
                // If no listener is set, a tap only updates mCurrent and redraws.
                clickListener?.onItemClick(position)
            }
        })
    }
    /**
     * 静态容器类
     */
    class ViewHolder( itemView: View,mContext: Context) : RecyclerView.ViewHolder( itemView) {
        /**
         * The shared layout also holds income_order_tv, which this holder never looks up, so that
         * view keeps whatever state the layout gives it.
         */
        var title_type_tv: TextView
        var taking_amount_tv: TextView
        var taking_time: TextView

        init {
            title_type_tv = itemView.findViewById(R.id.title_type_tv)
            taking_amount_tv = itemView.findViewById(R.id.taking_amount_tv)
            taking_time = itemView.findViewById(R.id.taking_time)
        }
    }

}
