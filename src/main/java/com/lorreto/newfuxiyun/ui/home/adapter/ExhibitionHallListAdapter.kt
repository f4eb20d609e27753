/*
 * Shows RedTrueData.DataBeanX entries as exhibition hall rows, with a Glide-loaded nav_icon and
 * the nav_name text. A row tap records its position in mCurrent, redraws the whole list and then
 * reports the position to the listener set through setOnItemClickListener.
 */
package com.lorreto.newfuxiyun.ui.home.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.RedTrueData

class ExhibitionHallListAdapter(context: Context, channelData: ArrayList<RedTrueData.DataBeanXX.DataBeanX>) :
    RecyclerView.Adapter<ExhibitionHallListAdapter.ViewHolder>() {
    var mCurrent = 0
    var lp: ViewGroup.LayoutParams? = null
    private var mContext: Context? = null
    var inflater: LayoutInflater? = null


    private var clickListener: onItemClickListener? = null

    /**
     * Holds the same list object the caller passed in, so later changes to that list appear after
     * a notify call.
     */
    private var channelListData:ArrayList<RedTrueData.DataBeanXX.DataBeanX> = ArrayList()

    init {

        inflater = LayoutInflater.from(context)
        mContext = context
        this.channelListData = channelData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            inflater!!.inflate(R.layout.item_exhibition_hall, parent, false),
            mContext!!
        )
    }
    override fun getItemCount(): Int {
        // Logs the size on every call, and RecyclerView makes this call during each layout pass.
        Log.e("展馆列表", "channelListData!!.size: " + channelListData.size)
        return channelListData.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("展馆列表", "nav_name: " + channelListData[position].nav_name)

        Glide.with(mContext!!)
            .load( channelListData[position].nav_icon)
            .into(holder.iv_ex_hall);
        holder.channel_name_tv.text = channelListData[position].nav_name;
        holder.itemView.setOnClickListener {
            // mCurrent is set before notifyDataSetChanged so that the rebind sees the new
            // selection. The listener is called afterwards with the bind-time position captured by
            // this lambda.
            mCurrent = position
            notifyDataSetChanged()

            clickListener?.onItemClick(position)
        }
    }



    /**
     * 内部接口 定义一个函数暴露给外部用于回调
     */

    interface onItemClickListener {
        fun onItemClick( position: Int )
    }

    /**
     * 外部接口 item的点击事件
     *
     * @param clickListener 实现的接口
     */
    fun setOnItemClickListener( clickListener: onItemClickListener ) {
        this.clickListener = clickListener
    }

    /**
     * 自定义的ViewHolder 持有view并获取控件
     */
    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var iv_ex_hall: ImageView = itemView.findViewById(R.id.iv_ex_hall)
        var channel_name_tv: TextView = itemView.findViewById(R.id.channel_name_tv)
        var looklook: TextView = itemView.findViewById(R.id.looklook)
    }



}
