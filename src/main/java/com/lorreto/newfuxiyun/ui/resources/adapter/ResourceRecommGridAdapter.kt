/*
 * Shows a fixed grid of six recommendation tiles whose images and titles come from the CustomDatas
 * arrays by position, not from the menuList passed to the constructor. Tapping a tile stores its
 * position in mCurrent, rebinds all rows and then informs the listener.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CustomDatas

class ResourceRecommGridAdapter(context: Context, menuList: List<String>) :
    RecyclerView.Adapter<ResourceRecommGridAdapter.ViewHolder>() {
    private val mContext: Context
    private var homeMenuList: List<String> = menuList
    private val mHeigh: ArrayList<Int> = ArrayList()
    var lp: ViewGroup.LayoutParams? = null
    var inflater: LayoutInflater?
    private var clickListener: onItemClickListener? = null
    /**
     * Position of the last tapped tile; starts at 0 and is written only by the click handler set
     * in onBindViewHolder.
     */
    var mCurrent : Int = 0

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    init {
        mContext = context
        inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            inflater!!.inflate(R.layout.item_recomm_recy, parent, false),
            mContext
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each position indexes both CustomDatas arrays, so each must hold at least six entries or
        // binding throws; if an image fails to load, the zhanwei mipmap is shown instead.
        Glide.with(App.getAppContext()).load(CustomDatas.ziyuanImg[position])
            .error(R.mipmap.zhanwei).into(holder.ziyuanImg)
        holder!!.menuTitle!!.setText(CustomDatas.ziyuanTitle[position])

        holder!!.itemView.setOnClickListener(View.OnClickListener {
            mCurrent=position
            // Rebinds every row before the listener runs.
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        })


    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    override fun getItemCount(): Int {
        return 6
    }

    class ViewHolder @JvmOverloads constructor(itemView: View, mContext: Context) : RecyclerView.ViewHolder(
        itemView) {
        var menuTitle: TextView
        var ziyuanImg: ImageView

        init {
            menuTitle = itemView.findViewById(R.id.tv_title)
            ziyuanImg = itemView.findViewById(R.id.iv_content)

        }
    }
}
