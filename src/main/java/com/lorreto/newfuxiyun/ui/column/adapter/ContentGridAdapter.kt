/*
 * Lays out a grid of RedGeneMenuContent page entries passed in at construction. Asset types "0"
 * and "3" get a video card and all others get a book card. The view type from getItemViewType
 * decides both which holder onCreateViewHolder inflates and which cast onBindViewHolder makes, so
 * all three must use the same VIDEO_ITEM and BOOK_ITEM codes. Each bound item loads its cover
 * through Glide with the application context and sets its title. A tap stores the position in
 * mCurrent, rebinds all items, then notifies the registered listener. Every entry in contentList
 * is shown, with no cap on the count.
 */
package com.lorreto.newfuxiyun.ui.column.adapter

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
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent

class ContentGridAdapter(context: Context, contentList: List<RedGeneMenuContent.DataBean.PageDataListBean>, contentType:String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is fixed at construction; no method here replaces it, so new content needs a new
     * adapter.
     */
    private var contentList: List<RedGeneMenuContent.DataBean.PageDataListBean> = contentList
    var inflater: LayoutInflater? = LayoutInflater.from(context)
    var d3dType: String? = contentType;
    var mCurrent:Int=0
    private var clickListener: onItemClickListener? = null

    private var mContext:Context?=null

    init {
        mContext=context
    }
    override fun getItemCount(): Int {
        return contentList.size
    }

    // Asset types "0" and "3" use the video layout, all others the book layout
    override fun getItemViewType(position: Int): Int {
        var view: Int? = null
        // For example, asset_type "0" yields VIDEO_ITEM (1) and the item_classic_content card,
        // while "2" yields BOOK_ITEM (2) and item_book_content.
        view = if (contentList[position].asset_type.equals("0") || contentList[position].asset_type.equals("3")) {
            VIDEO_ITEM
        } else {
            BOOK_ITEM

        }
        return view
    }
    val VIDEO_ITEM: Int = 1
    val BOOK_ITEM: Int = 2
    var lp:ViewGroup.LayoutParams?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIDEO_ITEM) {
            // Inflates from mContext, the constructor context, rather than through the inflater
            // field.
            val view: View = LayoutInflater.from(mContext)
                .inflate(R.layout.item_classic_content, parent, false)
            FirstViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.item_book_content, parent, false)
            SecViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = contentList[position]
        // The type is worked out again from the same asset_type test used by onCreateViewHolder,
        // which keeps the cast below consistent with the holder's class.
        val type = getItemViewType(position)
        if (type == VIDEO_ITEM) {
            val holder: FirstViewHolder = holder as FirstViewHolder
            // Both video-card views are force-unwrapped, so item_classic_content must provide
            // iv_content_cover and tv_content_title or binding throws.
            Glide.with(App.appContext)
                .load(contentList.get(position).cover)
                .into(holder.contactImg1!!)
            holder.contactName1!!.text = contentList.get(position).title

        } else if (type == BOOK_ITEM) {
            val holder: SecViewHolder = holder as SecViewHolder
            Glide.with(App.appContext)
                .load(contentList.get(position).cover)
                .into(holder.iv_book_cover!!)
            holder.contactName2?.text = contentList.get(position).title
        }
        // The position is captured at bind time, and the listener's index refers to contentList.
        holder.itemView.setOnClickListener {
            mCurrent = position
            this.notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
    }

    class FirstViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var contactImg1: ImageView? = view.findViewById<ImageView>(R.id.iv_content_cover)
        var contactName1: TextView? = view.findViewById<TextView>(R.id.tv_content_title)
    }

    class SecViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iv_book_cover: ImageView? = view.findViewById<ImageView>(R.id.iv_book_cover)
        var contactName2: TextView? = view.findViewById<TextView>(R.id.tv_book_title)
    }


    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }
}
