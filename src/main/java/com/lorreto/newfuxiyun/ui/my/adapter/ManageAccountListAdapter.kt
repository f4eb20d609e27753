/*
 * Shows a list of bound sub-accounts, one row per bean with its notes name and phone number, and
 * reports row taps and delete taps to a single listener that may be unset. The constructor keeps
 * the caller's list by reference, and each bind reads it by position, so whoever changes that list
 * must also notify the adapter. Both tap handlers record the position in mCurrent, rebind every
 * row, then call the listener.
 */
package com.lorreto.newfuxiyun.ui.my.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.BindAccountListBean

class ManageAccountListAdapter(context: Context, list: List<BindAccountListBean.DataBean>) : RecyclerView.Adapter<ManageAccountListAdapter.ViewHolder>(){

    var inflater: LayoutInflater? = null
    /**
     * Never null after construction. getItemCount and onBindViewHolder unwrap it with !!, so they
     * would throw if it were set to null.
     */
    var accountList: List<BindAccountListBean.DataBean>? = null
    private var mContext: Context? = null
    init {
        inflater = LayoutInflater.from(context)
        mContext = context
        accountList = list
    }

    private var clickListener: onItemClickListener? = null

    var mCurrent = 0
    var mAccountType: Int? = null

    var lp: ViewGroup.LayoutParams?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = inflater!!.inflate(R.layout.item_sub_account, parent,false)
        return ViewHolder(view, mContext!!)
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView){
        var sub_account_name_tv: TextView
        var sub_phone_tv: TextView
        var delete_sub_account_tv: LinearLayout
        init {
            sub_account_name_tv = itemView.findViewById(R.id.sub_account_name_tv)
            sub_phone_tv = itemView.findViewById(R.id.sub_phone_tv)
            delete_sub_account_tv = itemView.findViewById(R.id.delete_sub_account_tv)
        }

    }


    override fun getItemCount(): Int {
        return accountList!!.size
    }

    /**
     * Both click handlers capture the position passed to this bind, so they report that index
     * until the row is bound again.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.sub_account_name_tv.text = accountList!![position].notesName
        holder.sub_phone_tv.text = accountList!![position].cellphone
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
        // A delete tap only reports the position. The adapter removes nothing itself, so any
        // removal and the matching notify are left to the listener.
        holder.delete_sub_account_tv.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemDeleteClick(position)
        }
    }

    interface onItemClickListener{
        fun onItemClick(position: Int)
        fun onItemDeleteClick(position: Int)
    }

    fun setOnItemClickListener(clickListener: onItemClickListener){
        this.clickListener = clickListener
    }

}
