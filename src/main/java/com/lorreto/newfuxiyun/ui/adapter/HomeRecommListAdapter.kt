/*
 * Lists store records (StoreListBean page entries) as rows. Each row shows the shop name, the
 * area, an asset-count line and a cover image that Glide fetches from a fixed server path plus the
 * record's cover field. Two optional callbacks report taps: one for the whole row and one for the
 * row's shop button. Both listeners are plain fields set through their setters, so a setter can be
 * called before or after the adapter is attached. Passing null turns that callback off.
 */
package com.lorreto.newfuxiyun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.StoreListBean

class HomeRecommListAdapter(context: Context, menuList: List<StoreListBean.DataBean.PageDataListBean>) :
    RecyclerView.Adapter<HomeRecommListAdapter.ViewHolder?>() {

    private var mContext: Context? = null
    var inflater: LayoutInflater? = null
    private var homeMenuList: List<StoreListBean.DataBean.PageDataListBean> = ArrayList()
    private var clickListener: onItemClickListener? = null
    private var clickButtonListener: onItemClickButtonListener? = null
    var mCurrent: Int = 0


    init {
        homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_home_recom_list, parent, false)
        return ViewHolder(view, mContext!!)
    }


    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.menuTitle.text = homeMenuList[position].shopName
        holder.tv_address.text = homeMenuList[position].spArea
        // The count is concatenated between a fixed label and a unit string. For example, a record
        // with propertyCount 3 yields the label, then 3, then the unit.
        var number = "文化资产数："+homeMenuList[position].propertyCount+"个"
        holder.tv_goods_num.text = number


        // The cover field is appended to a fixed base path, so it must be a name relative to that
        // path. A failed load falls back to R.mipmap.zhanwei.
        Glide.with(mContext!!)
            .load("http://res.cloud.example:51324/res/"+homeMenuList[position].cover)
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }
        }
        // Unlike the row click, the button tap records mCurrent but does not call
        // notifyDataSetChanged, so no rows are rebound before the button listener runs.
        holder.lookShop.setOnClickListener {
            mCurrent = position
            if (clickButtonListener != null) {
                clickButtonListener!!.onItemButtonClick(position)
            }
        }
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }
    
    fun setOnItemClickButtonListener(clickButtonListener: onItemClickButtonListener?) {
        this.clickButtonListener = clickButtonListener
    }


    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView = itemView.findViewById(R.id.tv_title)
        var lookShop: TextView = itemView.findViewById(R.id.look_shop)
        var iv_cover: ImageView = itemView.findViewById(R.id.iv_cover)
        var tv_address: TextView = itemView.findViewById(R.id.tv_address)
        var tv_goods_num: TextView = itemView.findViewById(R.id.tv_goods_num)
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }


    interface onItemClickButtonListener {
        fun onItemButtonClick(position: Int)
    }

}
