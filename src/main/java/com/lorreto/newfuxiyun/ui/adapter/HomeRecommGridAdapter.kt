/*
 * Shows a list of ItemBean entries as recommended-grid cells. Each cell gets its title from the
 * bean and a cover image that Glide loads from CustomDatas.homeRecommGrid at the same index. The
 * caller passes the list and context once, at construction, and may register a click listener.
 * After a tap, the adapter rebinds every row and then reports the tapped position through that
 * listener.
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
import com.lorreto.newfuxiyun.bean.CustomDatas
import com.lorreto.newfuxiyun.bean.ItemBean

class HomeRecommGridAdapter(context: Context, menuList: List<ItemBean>) :
    RecyclerView.Adapter<HomeRecommGridAdapter.ViewHolder?>() {

    private var mContext: Context? = null
    var inflater: LayoutInflater? = null
    private var homeMenuList: List<ItemBean> = ArrayList()
    private var clickListener: onItemClickListener? = null
    var mCurrent: Int = 0
    var lp: ViewGroup.LayoutParams? = null


    init {
        homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_home_recom_grid, parent, false)
        return ViewHolder(view, mContext!!)
    }


    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    /**
     * The position indexes both homeMenuList and CustomDatas.homeRecommGrid, so the second must
     * hold at least getItemCount() entries or binding throws. A failed image load shows
     * R.mipmap.zhanwei instead.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.menuTitle.text = homeMenuList[position].title

        Glide.with(mContext!!)
            .load(CustomDatas.homeRecommGrid[position])
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)
        // The listener runs after notifyDataSetChanged, so it sees mCurrent already set to the
        // tapped position, and a null listener simply skips the callback.
        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }
        }
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }


    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView = itemView.findViewById(R.id.tv_title)
        var iv_cover: ImageView = itemView.findViewById(R.id.iv_cover)
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }


}
