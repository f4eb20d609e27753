/*
 * Lists taking types as rows, each with a name and a selection icon. The row whose index equals
 * selectBankIndex shows the checked icon, and every other row shows the unchecked one. Selection
 * is set from outside through isSelect, which stores the index and rebinds every row. A tap only
 * records the position in mCurrent, rebinds, and reports the position to the listener, so the
 * checked icon moves only when some caller then passes that index to isSelect.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CustomTakingBean

class SelectTakingCardListAdapter(context: Context, list: List<CustomTakingBean>) : RecyclerView.Adapter<SelectTakingCardListAdapter.ViewHolder>(){

    var takingCardList: List<CustomTakingBean> = list
    var inflater: LayoutInflater? = null
    /**
     * Starts at 0, so the first row is checked before any call to isSelect. A null value or an
     * index outside the list leaves every row unchecked.
     */
    var selectBankIndex:Int? = 0
    private var mContext: Context? = null
    init {
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    private var clickListener: onItemClickListener? = null

    var mCurrent = 0
    var mAccountType: Int? = null

    var lp: ViewGroup.LayoutParams?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = inflater!!.inflate(R.layout.item_taking_type_textview, parent, false)
        return ViewHolder(view, mContext!!)
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var cardNameTv: TextView

        var isSelectBank: ImageView
        init {
            cardNameTv = itemView.findViewById(R.id.cardNameTv)
            isSelectBank = itemView.findViewById(R.id.isSelectBank)
        }
    }


    override fun getItemCount(): Int {
        return takingCardList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.cardNameTv.text = takingCardList[position].takingTypeName
        // With selectBankIndex at 2, rows 0, 1 and 3 get the unchecked icon and row 2 gets the
        // checked one.
        if (selectBankIndex == null || selectBankIndex != position){
            holder.isSelectBank.setBackgroundResource(R.mipmap.icon_unselect)
        }else{
            holder.isSelectBank.setBackgroundResource(R.mipmap.icon_examine_01)
        }
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
    }

    /**
     * Rebinds the whole list so that both the previously checked row and the newly checked row
     * redraw.
     */
    fun isSelect(index: Int){
        selectBankIndex = index
        notifyDataSetChanged()
    }

    interface onItemClickListener{
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(clickListener: onItemClickListener){
        this.clickListener = clickListener
    }


}
