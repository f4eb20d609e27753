/*
 * Shows a list of file paths in a RecyclerView, each as just its last path segment, with a close
 * icon on every row. Deleting takes two steps: the close icon only reports the row's position to
 * the listener set through `setOnItemClickListener`, and the list changes only when `deleteItem`
 * is called.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R

class FileNameAdapter(context: Context) : RecyclerView.Adapter<FileNameAdapter.ViewHolder>() {
    var inflater: LayoutInflater? = null
    private var mContext: Context? = null
    private var clickDeleteListener: onDeleteItemClickListener? = null
    private var shelfMenuList: ArrayList<String> = ArrayList()

    init {
        inflater = LayoutInflater.from(context)
        mContext = context
    }

    /**
     * The caller's list itself is kept, not copied, so later changes to it show up on the next
     * bind. A null argument is ignored. No refresh is triggered here.
     */
    fun setData(menuList: ArrayList<String>?) {
        if (menuList != null) {
            shelfMenuList = menuList
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater!!.inflate(R.layout.layout_file_name_item, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Show only the file name part of the path
        if (shelfMenuList[position].isNotEmpty()){
            // For example, "/sdcard/a/b.txt" has its last '/' at index 9, so the text becomes
            // "b.txt". A path with no '/' gives -1, and `substring(0)` shows the whole string; an
            // empty entry leaves the text unchanged.
            val last = shelfMenuList[position].lastIndexOf('/')
            holder.menuTitle.text = shelfMenuList[position].substring(last+1)
        }
        // The `position` captured here is the one at bind time, so the listener receives that
        // value even if rows have shifted since.
        holder.close_word.setOnClickListener {
            if (clickDeleteListener != null) clickDeleteListener!!.onItemClick(
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return shelfMenuList.size
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView
        var close_word: ImageView

        init {
            close_word = itemView.findViewById(R.id.close_word)
            menuTitle = itemView.findViewById(R.id.tv_title)
        }
    }

    fun setOnItemClickListener(clickDeleteListener: onDeleteItemClickListener?) {
        this.clickDeleteListener = clickDeleteListener
    }

    interface onDeleteItemClickListener {
        fun onItemClick(position: Int)
    }

    //删除Item
    fun deleteItem(position: Int) {
        // This removes the first element equal to the one at `position`; when paths are
        // duplicated, that may be an earlier equal string, which leaves the same remaining
        // contents.
        shelfMenuList.remove(shelfMenuList[position])
        notifyItemRemoved(position)
        this.notifyDataSetChanged()
    }
}
