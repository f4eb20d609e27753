/*
 * Shows a ranked list of hot search entries in a RecyclerView, one row per ItemBean title. Rows 0
 * to 2 swap the rank number for a badge image loaded through Glide and use black titles. Later
 * rows show their 1-based rank as text in the title color resource. The constructor stores the
 * context, inflater and list that every create and bind call relies on. Taps and long presses are
 * reported by position to listeners set through the two setters.
 */
package com.lorreto.newfuxiyun.ui.search.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ItemBean
import org.jetbrains.anko.textColor

class HotSearchResultAdapter
    (context: Context, menuList: List<ItemBean>)
    : RecyclerView.Adapter<HotSearchResultAdapter.ViewHolder>() {
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    private var homeMenuList: List<ItemBean> = ArrayList()
    // Position of the last tapped row, updated in the click handler.
    var mCurrent = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater!!.inflate(R.layout.layout_search_hot, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marks this holder as not recyclable, so RecyclerView keeps it out of its pool for other
        // positions.
        holder.setIsRecyclable(false)
        // the first three entries show a rank badge instead of the number
        when (position) {
            // Every branch sets both the number and badge visibility and the title color, so a row
            // keeps none of these from another position.
            0 -> {
                holder.hotNumber.setVisibility(View.GONE)

                holder.iv_cover.setVisibility(View.VISIBLE)

                // If the badge resource fails to load, Glide shows R.mipmap.zhanwei instead.
                Glide.with(mContext!!).load(R.mipmap.search_hot_top1).error(R.mipmap.zhanwei)
                    .into(holder.iv_cover)

                holder.menuTitle.textColor = Color.BLACK

            }
            1 -> {
                holder.hotNumber.setVisibility(View.GONE)

                holder.iv_cover.setVisibility(View.VISIBLE)

                Glide.with(mContext!!).load(R.mipmap.search_hot_top2).error(R.mipmap.zhanwei)
                    .into(holder.iv_cover)

                holder.menuTitle.textColor = Color.BLACK

            }
            2 -> {
                holder.hotNumber.setVisibility(View.GONE)

                holder.iv_cover.setVisibility(View.VISIBLE)

                Glide.with(mContext!!).load(R.mipmap.search_hot_top3).error(R.mipmap.zhanwei)
                    .into(holder.iv_cover)

                holder.menuTitle.textColor = Color.BLACK

            }
            else -> {
                holder.hotNumber.setVisibility(View.VISIBLE)
                // Rank text is position + 1, so position 3 shows "4", continuing after the three
                // badge rows.
                holder.hotNumber.text = (position + 1).toString()

                holder.iv_cover.setVisibility(View.GONE)

                // The color is resolved through the item view's context, so it follows that
                // context's theme and resources.
                holder.menuTitle.textColor = ContextCompat.getColor(holder.itemView.context, R.color.title)

            }
        }
        holder.menuTitle.text = homeMenuList[position].title
        // Returning true consumes the long press, so no normal click follows it.
        holder.itemView.setOnLongClickListener { clickLongListener?.onItemLongClick(position); true }
        holder.itemView.setOnClickListener {
            mCurrent = position
            // All rows are rebound before the listener is told about the tap.
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick(position)
            }
        }
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {

        var iv_cover: ImageView
        var hotNumber: TextView
        var menuTitle: TextView

        init {
            iv_cover = itemView.findViewById(R.id.iv_cover)
            hotNumber = itemView.findViewById(R.id.hot_number)
            menuTitle = itemView.findViewById(R.id.tv_title)
        }

    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener?) {
        this.clickLongListener = clickLongListener
    }

    private var clickListener: onItemClickListener? = null
    private var clickLongListener: onItemClickLongListener? = null

    // Declared as fun interfaces so that callers can pass Kotlin lambdas.
    fun interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }

    // Runs after the property initializers above it, so the empty default list is replaced by
    // menuList.
    init {
        homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }
}
