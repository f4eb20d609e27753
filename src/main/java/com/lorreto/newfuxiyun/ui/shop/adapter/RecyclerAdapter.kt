/*
 * Binds a list of resource entries to cards that show the resource name and a preview image loaded
 * with Glide; the price view is hidden. A tap on a card passes its adapter position to the single
 * registered listener, if there is one.
 */
package com.lorreto.newfuxiyun.ui.shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ResourceListBean

import java.util.ArrayList

class RecyclerAdapter(private val textList: ArrayList<ResourceListBean.DataBean.PageDataListBean>)
    : RecyclerView.Adapter<RecyclerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return textList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = textList[position]



        // The preview path is appended to a fixed server prefix. Loading through the application
        // context ties the request to the app's lifecycle rather than to the hosting screen, and a
        // failed load shows the placeholder.
        Glide
            .with(App.appContext)
            .load("http://media.example:51324/res/"+textList.get(position).previewAddressUrl)
            .error(R.mipmap.zhanwei)
            .into(holder.ziyuan_img)

        holder.title.text = bean.resourceName
        // Price is hidden for every row in this list.
        holder.tv_goods_price.visibility = View.GONE
        // Captures the position at bind time, so it refers to the list as it was when this row was
        // bound.
        holder.itemView.setOnClickListener {
            clickListener?.onItemClick(position)
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.mine_title)
        val tv_goods_price: TextView = itemView.findViewById(R.id.tv_goods_price)

        val ziyuan_img: ImageView = itemView.findViewById(R.id.ziyuan_img)

    }

    private var clickListener: onItemClickListener? = null

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
