/*
 * Shows ContentData entries as grid tiles titled from each entry's title. The cover images come
 * from CustomDatas.homeRecommGrid by position, not from the entries themselves. A tap records the
 * position, rebinds all items and then tells the registered listener.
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
import com.lorreto.newfuxiyun.bean.ContentData
import com.lorreto.newfuxiyun.bean.CustomDatas

class ColumnContentAdapter(
    context: Context,
    menuList: List<ContentData>
) :
    RecyclerView.Adapter<ColumnContentAdapter.ViewHolder>() {
    private var homeMenuList: List<ContentData> = ArrayList()
    /**
     * Filled at construction with one random value from 650 to 749 per entry. The binding below
     * sizes covers from the view's measured height instead.
     */
    private var mHeigh: ArrayList<Int>
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    private var clickListener: onItemClickListener? = null
    var lp: ViewGroup.LayoutParams? = null
    var mCurrent = 0

    init {
        this.homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
        mHeigh = ArrayList()
        var i = 0
        val length: Int = menuList.size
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
        holder.setIsRecyclable(false)
        // A view bound before its first layout has height 0, so no cap is set at that point. Once
        // the view is laid out, for example at 700 px, the cover is limited to 500 px.
        if (holder.itemView.height > 200) {
            holder.iv_cover.maxHeight = holder.itemView.height-200
        }
        holder.menuTitle.text = homeMenuList[position].title
        // homeRecommGrid needs at least as many entries as menuList, because both are indexed by
        // the same position.
        Glide.with(mContext!!).load(CustomDatas.homeRecommGrid[position])
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)

        // 点击事件
        holder.itemView.setOnClickListener {
            // The rebind happens before the listener is called, as in the assets grid.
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
    class ViewHolder(itemView: View, mContext: Context) :
        RecyclerView.ViewHolder(itemView) {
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
     * Passing null clears the listener, so a tap only updates mCurrent and rebinds.
     */
    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }
}
