/*
 * Shows each ItemBean as a checkbox row and writes every toggle back into that bean's isChecked
 * flag, so the caller reads the selection from the list it passed in. Row labels come from
 * CustomDatas.equityTypeName at the same position. onBindViewHolder first attaches the change
 * listener, which restyles the row and records the choice, then restores the saved state into the
 * checkbox.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CustomDatas
import com.lorreto.newfuxiyun.bean.ItemBean

import java.util.ArrayList

/**
 * 权益类型选择列表，勾选状态写回对应的 ItemBean
 */
class EquityMenuAdapter(context: Context, menuList: List<ItemBean>) :
    RecyclerView.Adapter<EquityMenuAdapter.ViewHolder>() {
    var mCurrent = 0
    private var homeMenuList: List<ItemBean> = ArrayList()
    var inflater: LayoutInflater? = null

    private var mContext: Context? = null

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: CheckBox = itemView.findViewById(R.id.name_tv)
        var itemTitleLl: LinearLayout = itemView.findViewById(R.id.item_title_ll)

    }

    init {
        homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.item_checkbox, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are kept out of the recycle pool, so a checkbox listener bound for one position
        // is never carried over to another row.
        holder.setIsRecyclable(false)
        // Labels come from equityTypeName, not from the bean, so that list needs at least as many
        // entries as homeMenuList.
        holder.menuTitle.text = CustomDatas.equityTypeName.get(position)

        holder.menuTitle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                holder.itemTitleLl.setBackgroundResource(R.mipmap.item_bg_select)
                holder.menuTitle.setTextColor(mContext!!.resources.getColor(R.color.txt_red))
                homeMenuList.get(position).isChecked = true
            } else {
                holder.itemTitleLl.setBackgroundResource(R.mipmap.item_bg)
                holder.menuTitle.setTextColor(mContext!!.resources.getColor(R.color.txt_gray))
                homeMenuList.get(position).isChecked = false
            }
        }
        // This is set after the listener, so a restored state that differs from the view's current
        // one fires the listener and applies the matching background and text colour. Anything
        // other than true shows as unchecked.
        holder.menuTitle.isChecked = homeMenuList.get(position).isChecked == true
    }

}
