/*
 * Shows asset entries as a grid of cover images with their names, loading each cover with Glide
 * from the entry's resourceFaceUrl. Each position gets a random height when the adapter is built,
 * and that height caps its cover, so tiles differ in height. A tap records the position, rebinds
 * every item and then tells the registered listener.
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
import com.lorreto.newfuxiyun.bean.StoreBean

class AssetsGridAdapter(
    context: Context,
    menuList: List<StoreBean.DataBean.PropertyListBean>
) : RecyclerView.Adapter<AssetsGridAdapter.ViewHolder>() {

    private var homeMenuList: List<StoreBean.DataBean.PropertyListBean> = ArrayList()
    /**
     * Holds one height per entry, computed as 650 + random()*100 and truncated, so each value is
     * from 650 to 749. The heights are fixed at construction, so a tile keeps its height across
     * rebinds.
     */
    private var mHeigh: ArrayList<Int>
    var inflater: LayoutInflater? = null
    var mCurrent = 0
    private var mContext: Context? = null
    private var clickListener: onItemClickListener? = null
    var lp: ViewGroup.LayoutParams? = null

    init {
        homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
        mHeigh = ArrayList()
        var i = 0
        val length = menuList.size
        while (i < length) {
            mHeigh.add((650 + Math.random() * 100).toInt())
            i++
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_home_recom_grid, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is kept out of the recycle pool, so its view is never reused for another
        // position.
        holder.setIsRecyclable(false)
        // This leaves 200px under the cover. The cap comes from the height stored for this
        // position at construction.
        holder.iv_cover.maxHeight = mHeigh[position]-200
        holder.menuTitle.text = homeMenuList[position].propertyName
        // If the load fails, the zhanwei drawable is shown instead.
        Glide.with(mContext!!)
            .load(homeMenuList[position].resourceFaceUrl)
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)
        holder.itemView.setOnClickListener {
            // mCurrent keeps the last tapped position. notifyDataSetChanged rebinds every item
            // before the listener runs.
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
    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(
        itemView
    ) {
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

    /**
     * Passing null removes the listener; after that, a tap only updates mCurrent and rebinds.
     */
    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }
}
