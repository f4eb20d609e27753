/*
 * Shows menu entries as picture-and-title items from layout_home_menu, with separate listeners for
 * tap and long press. The list comes from the constructor or is replaced later by setDatas, which
 * converts HomeMenuBean items into ItemBean. Each change to the list or to the selection rebinds
 * all items. mCurrent holds the selected position, set either by a tap or by changeSelected.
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
import com.lorreto.newfuxiyun.bean.HomeMenuBean
import com.lorreto.newfuxiyun.bean.ItemBean

class HomeMenuAdapter(
    context: Context,
    menuList: List<ItemBean>
) : RecyclerView.Adapter<HomeMenuAdapter.ViewHolder>() {

    private var homeMenuList: List<ItemBean> = ArrayList()
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    private var clickListener: onItemClickListener? = null
    /**
     * Stays null until setOnItemClickLongListener is called; long presses are still consumed while
     * it is null.
     */
    private var clickLongListener // 长按点击事件
            : onItemClickLongListener? = null
    var mCurrent = 0;

    init {
        this.homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    /** The TV home page's menu, filled later with setDatas. */
    constructor(context: Context) : this(context, ArrayList())

    /** Shows the TV home page's entries: each one's text under its picture. */
    fun setDatas(datas: List<HomeMenuBean>) {
        // Each HomeMenuBean becomes an ItemBean built from 0 and its content, with pic as the
        // icon, so two beans give two entries in the same order. The old list is replaced, not
        // merged.
        homeMenuList = datas.map { ItemBean(0, it.content).apply { icon = it.pic } }
        notifyDataSetChanged()
    }

    /**
     * Moves the selection without a tap and without calling the click listener.
     */
    fun changeSelected(position: Int) {
        mCurrent = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_home_menu, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is kept out of the recycle pool, so each item keeps its own view.
        holder.setIsRecyclable(false)
        holder.menuTitle.text = homeMenuList[position].title
        // If the load fails, the zhanwei drawable is shown instead.
        Glide.with(mContext!!).load(homeMenuList[position].icon)
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)

        // Returning true consumes the long press, so it does not also fire the click handler
        // below.
        holder.itemView.setOnLongClickListener { clickLongListener?.onItemLongClick(position); true }
        // 点击事件
        holder.itemView.setOnClickListener {
            // The selection is updated and all items are rebound before the listener hears of the
            // tap.
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }
        }
    }

    /**
     * 自定义ViewHolder
     */
    class ViewHolder(
        itemView: View,
        mContext: Context
    ) : RecyclerView.ViewHolder(itemView) {
        var iv_cover: ImageView
        var menuTitle: TextView
        init {
            iv_cover = itemView.findViewById<View>(R.id.iv_cover) as ImageView
            menuTitle = itemView.findViewById<View>(R.id.tv_title) as TextView
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Passing null stops long presses from being reported.
     */
    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener?) {
        this.clickLongListener = clickLongListener
    }
}
