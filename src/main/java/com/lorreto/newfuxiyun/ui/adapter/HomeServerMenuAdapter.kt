/*
 * Fills a fixed-size grid of service menu cells from ItemBean entries. For each cell it sets the
 * background resource, the title, the title colour and a Glide-loaded icon. Titles equal to one
 * specific string are drawn in R.color.babyblue and every other title in black, which sets those
 * cells apart. Taps and long presses go to two separately registered listeners, and each listener
 * receives only the position.
 */
package com.lorreto.newfuxiyun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ItemBean

/**
 * desc : Home menu Adapter
 */
class HomeServerMenuAdapter(context: Context, menuList: List<ItemBean>) :
    RecyclerView.Adapter<HomeServerMenuAdapter.ViewHolder?>() {
    private var mContext: Context? = null
    var inflater: LayoutInflater? = null
    private var homeMenuList: List<ItemBean> = ArrayList()
    private var clickListener: onItemClickListener? = null
    private var clickLongListener: onItemClickLongListener? = null
    var mCurrent = 0

    init {
        homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener?) {
        this.clickLongListener = clickLongListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_home_server, parent, false)
        return ViewHolder(view, mContext!!)
    }


    // The home server menu always shows a fixed number of slots
    override fun getItemCount(): Int {
        return 12
    }

    /**
     * Each bind reads homeMenuList[position] for the background, title and icon, so the list needs
     * an entry for every slot that getItemCount reports.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.homeSeverBg.setBackgroundResource(homeMenuList[position].bgId)
        holder.menuTitle.text = homeMenuList[position].title
        // The comparison is by string content, and the else branch sets black explicitly, so each
        // bind decides the title colour itself.
        if (homeMenuList[position].title.equals("敬请期待")){
            holder.menuTitle.setTextColor(mContext!!.resources.getColor(R.color.babyblue))
        }else{
            holder.menuTitle.setTextColor(mContext!!.resources.getColor(R.color.black))
        }
        Glide.with(mContext!!)
            .load(homeMenuList[position].icon)
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)
        // Returning true consumes the long press, so it is not followed by a click.
        holder.itemView.setOnLongClickListener {
            // The ?. call skips the callback when no long-press listener is set, yet the press is
            // still consumed.
            clickLongListener?.onItemLongClick(position)
            true
        }
        // A normal tap stores the position in mCurrent, rebinds all cells, then notifies the click
        // listener if one is registered.
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }
        }
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView = itemView.findViewById(R.id.tv_title)
        var iv_cover: ImageView = itemView.findViewById(R.id.iv_cover)
        var homeSeverBg: RelativeLayout = itemView.findViewById(R.id.home_sever_bg)

    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }




}
