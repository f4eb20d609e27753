/*
 * Binds a list of recharge-record beans into item_taking_records rows. Each row's title, amount
 * sign, colour and price lines are chosen from the record's direction, payType and packageName. A
 * record with direction "1" and a payType is shown as a spend: a payType label, a "-" amount, and
 * both order and paid prices. Every other record is shown as income with a "+" amount, labelled by
 * its package name or, for direction "0", by a refund label. Tapping a row stores its position in
 * mCurrent, rebinds all rows, then calls the registered onItemClickListener.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.RechargeListBean
import com.lorreto.newfuxiyun.utils.StringUtils

/**
 * The constructor's list is only assigned by reference in init, so getItemCount and binding read
 * whatever that list holds when RecyclerView asks.
 */
class TakingRecordsListAdapter(context: Context, list: List<RechargeListBean.DataBean.PageDataListBean>, type: String) : RecyclerView.Adapter<TakingRecordsListAdapter.ViewHolder>(){
    private var takingRecordsList: List<RechargeListBean.DataBean.PageDataListBean>
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    private var clickListener: onItemClickListener? = null
    var mCurrent = 0
    var lp: ViewGroup.LayoutParams? = null
    private var mContext: Context = context
    private var type:String =type


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.item_taking_records, parent, false)
        return ViewHolder(view, mContext)
    }

    override fun getItemCount(): Int {
        return takingRecordsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Spend branch: it needs direction exactly "1" and a non-null payType, so a direction-"1"
        // record with a null payType falls to the else branch and shows a "+" amount. For example,
        // payType "2", orderAmount 100 and amount 80 give the package-purchase label, "订单金额：100元",
        // "实付金额：80元" and "-80".
        if (takingRecordsList[position].direction=="1"&&takingRecordsList[position].payType!=null){
            if (takingRecordsList[position].payType=="0"){
                holder.title_type_tv.text="申请存证"
            }else if (takingRecordsList[position].payType=="1"){
                holder.title_type_tv.text="开通店铺"
            }else if (takingRecordsList[position].payType=="2"){
                holder.title_type_tv.text="购买小羲套餐"
            }else if (takingRecordsList[position].payType=="3"){
                holder.title_type_tv.text="商城"
            }else if (takingRecordsList[position].payType=="4"){
                holder.title_type_tv.text="申请版权"
            }
            // Set back to VISIBLE because the else branch hides this view and holders are reused
            // across rows.
            holder.pay_price_tv.visibility = View.VISIBLE
            holder.order_price_tv.text = "订单金额：" + takingRecordsList[position].orderAmount+"元"
            holder.pay_price_tv.text = "实付金额：" + takingRecordsList[position].amount+"元"
            holder.taking_amount_tv.text = "-" + takingRecordsList[position].amount
            // This colour comes from App.appContext resources, while the other branch reads its
            // colour through mContext.
            holder.taking_amount_tv.setTextColor(App.appContext.resources.getColor(R.color.text_blue2))
        }else{

            // A non-empty packageName marks a recharge and takes precedence over direction, giving
            // "充值：" followed by the name.
            if (takingRecordsList[position].packageName!=null&&takingRecordsList[position].packageName.length>0){

                holder.title_type_tv.text = "充值：" +takingRecordsList[position].packageName
                holder.taking_amount_tv.setTextColor(mContext.resources.getColor(R.color.ai_coloe_03))
            }else{
                // Without a package name, only direction "0" gets a title: a refund label for
                // payType "0" to "4" that mirrors the spend label with 退款 appended.
                if (takingRecordsList[position].direction=="0"){
                    if (takingRecordsList[position].payType=="0"){
                        holder.title_type_tv.text="申请存证退款"
                    }else if (takingRecordsList[position].payType=="1"){
                        holder.title_type_tv.text="开通店铺退款"
                    }else if (takingRecordsList[position].payType=="2"){
                        holder.title_type_tv.text="购买小羲套餐退款"
                    }else if (takingRecordsList[position].payType=="3"){
                        holder.title_type_tv.text="商城退款"
                    }else if (takingRecordsList[position].payType=="4"){
                        holder.title_type_tv.text="申请版权退款"
                    }
                }
                holder.taking_amount_tv.setTextColor(mContext.resources.getColor(R.color.ai_coloe_03))
            }
            // Every record in this branch shows a "+" amount and a single 支付金额 line built from
            // orderAmount. For example, amount 50 and orderAmount 50 give "+50" and "支付金额：50元".
            holder.taking_amount_tv.text = "+" + takingRecordsList[position].amount
            holder.order_price_tv.text = "支付金额：" + takingRecordsList[position].orderAmount+"元"
            // Hidden so that a reused holder does not keep the paid-price line from an earlier
            // spend row.
            holder.pay_price_tv.visibility=View.GONE
        }
        // The order number and time are filled for every record, whichever branch ran above.
        holder.order_number_tv.setText("订单编号：" + takingRecordsList[position].orderId)
        holder.taking_time.setText(StringUtils.dateConvert(takingRecordsList[position].recordAt, "yyyy/MM/dd HH:mm:ss"))
        // The lambda captures the position at bind time, and notifyDataSetChanged rebinds every
        // row before the listener receives that position.
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }

    }

    /**
     * Passing null removes the listener, so a click then only updates mCurrent and refreshes the
     * list.
     */
    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

     class ViewHolder(itemView: View, mContext: Context): RecyclerView.ViewHolder(itemView){
        var img_iv: ImageView = itemView.findViewById(R.id.img_iv)
        var title_type_tv: TextView = itemView.findViewById(R.id.title_type_tv)
        var taking_time: TextView = itemView.findViewById(R.id.taking_time)
        var order_price_tv: TextView = itemView.findViewById(R.id.order_price_tv)
        var pay_price_tv: TextView = itemView.findViewById(R.id.pay_price_tv)
        var taking_amount_tv: TextView = itemView.findViewById(R.id.taking_amount_tv)
        var order_number_tv: TextView = itemView.findViewById(R.id.order_number_tv)



    }
    /**
     * Runs after the property initializers above, so takingRecordsList has its value before any
     * RecyclerView callback.
     */
    init {
        this.takingRecordsList = list
    }
}
