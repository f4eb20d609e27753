/*
 * Lists AI modes as buttons, each styled by its position from parallel resource arrays in
 * CustomDatas, and marks one of them as selected. mCurrent is the single selected index: it starts
 * at the first item, and either showIcon or a tap changes it and redraws the whole list so only
 * that row shows its top image. A tap then reports the position to the listener set with
 * setOnItemClickListener.
 */
package com.lorreto.newfuxiyun.ui.ai.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.CustomDatas

class AiModeAdapter(context: Context, menuList: List<String>) :
    RecyclerView.Adapter<AiModeAdapter.ViewHolder?>() {
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    private var aiModeList: List<String>? = null
    var mCurrent = 0 //选中的position
    private var clickListener: onItemClickListener? = null
    private var mContext: Context? = null

    init {
        aiModeList = menuList
        mContext = context
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        //定义控件实体类
        var aiButtonBg: LinearLayout
        var mode_img: ImageView
        var mode_name: TextView
        var mode_top_img: ImageView

        init {
            //初始化根据Id找到相应的控件
            aiButtonBg = itemView.findViewById(R.id.aiButtonBg)
            mode_name = itemView.findViewById(R.id.mode_name)
            mode_top_img = itemView.findViewById(R.id.mode_top_img)
            mode_img = itemView.findViewById(R.id.mode_img)
        }
    }

    /**
     * Changes the selection without calling the click listener; unlike a tap, nothing outside the
     * adapter is told.
     */
    fun showIcon(index: Int) {
        //当前view设为显示
        mCurrent = index
        //刷新适配器
        notifyDataSetChanged()
    }


    /**
     * 列表项点击事件
     */
    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * 设置Item的点击回调（点击）
     */
    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater!!.inflate(R.layout.item_ai_textview, parent, false)
        return ViewHolder(view, mContext!!)
    }


    /**
     * item总个数
     */
    override fun getItemCount(): Int {
        return aiModeList!!.size
    }

    /**
     * 填充view内容
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are kept out of the recycle pool, so each bound row keeps its own views and
        // click listener.
        holder.setIsRecyclable(false)
        holder.mode_name.text = aiModeList!![position]
        // Each CustomDatas array is indexed by row position, so every array needs at least as many
        // entries as aiModeList, or binding throws.
        holder.mode_name.setTextColor(mContext!!.resources.getColor(CustomDatas.aiModeColorId[position]))
        holder.aiButtonBg.setBackgroundResource(CustomDatas.aiModeBackgroundId[position])
        Glide.with(mContext!!).load(CustomDatas.aiModeIconId[position]).into(holder.mode_img)
        if (mCurrent == position) {
            Glide.with(mContext!!).load(CustomDatas.aiModeSelectId[position])
                .into(holder.mode_top_img)
            holder.mode_top_img.visibility = View.VISIBLE
        } else {
            holder.mode_top_img.visibility = View.GONE
        }

        // The listener captures position at bind time. The full redraw rebinds every row, so the
        // old selection loses its top image before the callback runs.
        holder.itemView.setOnClickListener(View.OnClickListener { view: View? ->
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        })
    }
}
