/*
 * Shows up to six RedData entries and picks a video card or a book card for each one from its
 * asset_type. setContactList swaps in a new list and rebinds everything. getItemViewType picks the
 * layout and onCreateViewHolder inflates the matching holder. onBindViewHolder repeats the same
 * type test, so its cast to FirstViewHolder or SecViewHolder matches the holder that was created.
 * Covers load through Glide with the application context, and a tap records the position in
 * mCurrent, rebinds, then calls the registered listener.
 */
package com.lorreto.newfuxiyun.ui.column.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.RedData

class ContentAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clickListener: onItemClickListener? = null
    private var mContactList: List<RedData> = ArrayList()
    var contentType = 0

    var mCurrent = 0
    /**
     * Replaces the whole list and refreshes every row, so it suits full reloads rather than
     * single-item changes.
     */
    fun setContactList(contactList: ArrayList<RedData>, contentType: Int) {
        mContactList = contactList
        notifyDataSetChanged()
    }
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder compare
     * against these same values.
     */
    val VIDEO_ITEM: Int = 1
    val BOOK_ITEM: Int = 2

    // Asset types "0" and "3" use the video layout, all others the book layout
    override fun getItemViewType(position: Int): Int {
        var view: Int? = null
        // For example, asset_type "3" yields VIDEO_ITEM (1) and inflates item_classic_content,
        // while "1" yields BOOK_ITEM (2) and item_book_content.
        view = if (mContactList[position].asset_type.equals("0") || mContactList[position].asset_type.equals("3")) {
            VIDEO_ITEM
        } else {
            BOOK_ITEM

        }

        return view
    }
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIDEO_ITEM) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.item_classic_content, parent, false)
            FirstViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.item_book_content, parent, false)
            SecViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mContactList[position]
        // The type is worked out again here rather than read from the holder. It still matches the
        // holder's class because both come from the same asset_type check for this position.
        val type = getItemViewType(position)

        if (type == VIDEO_ITEM) {
            val holder: FirstViewHolder = holder as FirstViewHolder
            Glide.with(App.appContext)
                .load(data.img)
                .into(holder.contactImg1!!)
            holder.contactName1?.text = data.title
        } else if (type == BOOK_ITEM) {
            val holder: SecViewHolder = holder as SecViewHolder
            Glide.with(App.appContext)
                .load(data.img)
                .into(holder.iv_book_cover!!)
            holder.contactName2?.text = data.title
        }
        // The lambda captures the position at bind time, and the listener receives that index into
        // mContactList.
        holder.itemView.setOnClickListener {
            mCurrent = position
            this.notifyDataSetChanged()
            clickListener?.onItemClick(position)
        }
    }

    // Shows at most six items
    override fun getItemCount(): Int {
        Log.e("selectAllClassic", "mContactList.size: ${mContactList.size}")

        // A list of 10 entries returns 6, so positions 6 to 9 are never bound; a list of 4 returns
        // 4.
        if (mContactList.size > 5) {
            return 6
        }
        return mContactList.size
    }

    class FirstViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var contactImg1: ImageView? = view.findViewById<ImageView>(R.id.iv_content_cover)
        var contactName1: TextView? = view.findViewById<TextView>(R.id.tv_content_title)
    }

    class SecViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iv_book_cover: ImageView? = view.findViewById<ImageView>(R.id.iv_book_cover)
        var contactName2: TextView? = view.findViewById<TextView>(R.id.tv_book_title)
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
}
