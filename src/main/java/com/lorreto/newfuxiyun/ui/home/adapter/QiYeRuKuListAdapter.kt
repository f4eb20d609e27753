/*
 * Builds the enterprise-entry list rows. homeMenuList only sets how many rows exist, while each
 * row's type title, intro text and icon come from the CustomDatas.qiyeTitle, qiyeIntro and
 * qiyeIconId collections at the same index. A badge view is hidden or shown depending on the
 * position. Clicks and long clicks are reported by position to the listeners registered through
 * the setters, and a click also stores the position in mCurrent and rebinds every row.
 */
package com.lorreto.newfuxiyun.ui.home.adapter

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

class QiYeRuKuListAdapter(context: Context, menuList: List<ItemBean>) :
    RecyclerView.Adapter<QiYeRuKuListAdapter.ViewHolder>() {

    private var homeMenuList: List<ItemBean> = ArrayList()
    var mCurrent: Int = 0
    private var clickListener: onItemClickListener? = null
    private var clickLongListener: onItemClickLongListener? = null
    var  inflater:LayoutInflater? = null
    private val mContext : Context
    init {
        this.homeMenuList = menuList
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = inflater!!.inflate(R.layout.layout_qiyeruku_list,parent,false)
        return ViewHolder(view,mContext)
    }

    override fun getItemCount(): Int {
        return homeMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)

        // The badge rule goes by index: 0 hides it, 1 shows it with the layout's own text and
        // background, and 2 shows it with a fixed text and the completed background. For index 3
        // and above no branch runs, so the badge keeps its existing state.
        when (position) {
            0 -> {
                holder.renzheng_type.visibility = View.GONE
            }
            1 -> {
                holder.renzheng_type.visibility = View.VISIBLE
            }
            2 ->{
                holder.renzheng_type.visibility = View.VISIBLE
                holder.renzheng_type.text = "已完成"
                holder.renzheng_type.setBackgroundResource(R.mipmap.qiye_wancheng_icon)
            }
        }

        // Indexing the CustomDatas collections by position requires each of them to hold at least
        // getItemCount() entries, or binding that row throws an index exception.
        holder.qiye_type.text = CustomDatas.qiyeTitle[position]
        holder.qiye_zuoyong.text = CustomDatas.qiyeIntro[position]

        // If Glide cannot load the icon, the zhanwei mipmap is shown instead.
        Glide.with(mContext)
            .load(CustomDatas.qiyeIconId[position])
            .error(R.mipmap.zhanwei)
            .into(holder.iv_cover)

        holder.itemView.setOnLongClickListener { clickLongListener?.onItemLongClick(position); true }

        holder.itemView.setOnClickListener {
            mCurrent = position
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener!!.onItemClick( position)
            }
        }
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener?) {
        this.clickLongListener = clickLongListener
    }

    class ViewHolder(itemView: View,mContext:Context) : RecyclerView.ViewHolder(itemView) {
        var qiye_type :TextView
        var qiye_zuoyong :TextView
        var iv_cover: ImageView
        var renzheng_type:TextView

        init {
            iv_cover = itemView.findViewById(R.id.iv_cover)
            qiye_type = itemView.findViewById(R.id.qiye_type)
            qiye_zuoyong = itemView.findViewById(R.id.qiye_zuoyong)
            renzheng_type = itemView.findViewById(R.id.renzheng_type)
        }
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }
}
