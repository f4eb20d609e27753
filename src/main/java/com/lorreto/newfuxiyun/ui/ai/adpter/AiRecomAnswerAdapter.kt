/*
 * Shows recommended questions as a text list with one activated row and separate tap and
 * long-press callbacks. mCurrent starts at the first row; a tap moves it, redraws every row so
 * only that row is activated, then reports the position. A long press only reports the position
 * and leaves the selection unchanged.
 */
package com.lorreto.newfuxiyun.ui.ai.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.AISearchBean

class AiRecomAnswerAdapter(context: Context, menuList: List<AISearchBean.DataBean.PageDataListBean>) :
    RecyclerView.Adapter<com.lorreto.newfuxiyun.ui.ai.adpter.AiRecomAnswerAdapter.ViewHolder?>() {
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    private var shelfMenuList: List<AISearchBean.DataBean.PageDataListBean>? = null
    var mCurrent = 0 //选中的position
    private var clickListener: onItemClickListener? = null
    private var mContext: Context? = null
    private var clickLongListener: onItemClickLongListener? = null

    init {
        shelfMenuList = menuList
        mContext = context
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        //定义控件实体类
        var menuTitle: TextView

        init {
            //初始化根据Id找到相应的控件
            menuTitle = itemView.findViewById(R.id.content_title)
        }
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
     * 列表项长按点击事件
     */
    interface onItemClickLongListener {
        fun onItemLongClick(position: Int)
    }

    /**
     * 设置Item的点击回调（长按点击）
     */
    fun setOnItemClickLongListener(clickLongListener: onItemClickLongListener?) {
        this.clickLongListener = clickLongListener
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater!!.inflate(R.layout.layout_normal_textview, parent, false)
        return ViewHolder(view, mContext!!)
    }


    /**
     * item总个数
     */
    override fun getItemCount(): Int {
        return shelfMenuList!!.size
    }

    /**
     * 填充view内容
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are kept out of the recycle pool, so each row keeps the listeners set here.
        holder.setIsRecyclable(false)
        holder.menuTitle.text = shelfMenuList!![position].question
        // Activation is recomputed on every bind, so after notifyDataSetChanged only the row at
        // mCurrent stays activated.
        holder.itemView.isActivated = mCurrent == position

        // 长按事件交给长按监听，并被消费
        holder.itemView.setOnLongClickListener { clickLongListener?.onItemLongClick(position); true }
        // For example, tapping row 2 while row 0 is selected sets mCurrent to 2, rebinds all rows
        // so only row 2 is activated, then calls onItemClick(2).
        holder.itemView.setOnClickListener(View.OnClickListener { view: View? ->
            mCurrent = position
            notifyDataSetChanged()
            clickListener?.onItemClick(position)
        })
    }
}
