/*
 * Shows label strings in a RecyclerView, each row with a title and a close icon. Row taps are
 * reported by position to an onDeleteItemClickListener, and the owner can then call deleteItem to
 * drop the label and refresh. setData swaps in the list. The "+自定义标签" entry is drawn without a
 * close icon.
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

class LabelsAdapter(context: Context) : RecyclerView.Adapter<LabelsAdapter.ViewHolder?>() {

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private var clickDeleteListener: onDeleteItemClickListener? = null
    var inflater: LayoutInflater?
    private var mContext: Context?
    private var shelfMenuList: ArrayList<String> = ArrayList()

    interface onDeleteItemClickListener {
        fun onItemClick(position: Int)
    }


    // can be used to clear data when refresh
    fun setData(menuList: ArrayList<String>?) {
        // A null list keeps the current one. The caller's list is kept by reference, and nothing
        // is notified, so the caller must refresh the view itself.
        if (menuList != null) {
            shelfMenuList = menuList;
        }
    }

    fun setOnItemClickListener(clickDeleteListener: onDeleteItemClickListener?) {
        this.clickDeleteListener = clickDeleteListener
    }

    fun deleteItem(position: Int) {
        // Removes the first element equal to the one at position, so with duplicate labels an
        // earlier copy is the one removed.
        shelfMenuList.remove(shelfMenuList[position])
        notifyItemRemoved(position)
        // Rebinding every row refreshes the position captured in each row's click listener after
        // the shift.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var menuTitle: TextView
        var close_word: ImageView

        init {
            close_word = itemView.findViewById<ImageView>(R.id.close_word)
            menuTitle = itemView.findViewById<TextView>(R.id.tv_title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val view = inflater!!.inflate(R.layout.layout_labels_item, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return shelfMenuList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (shelfMenuList[position] == "+自定义标签") {
            holder.close_word.visibility = View.GONE
        } else {
            holder.close_word.visibility = View.VISIBLE
        }
        // An empty label leaves the title with whatever text the recycled holder last had.
        if (shelfMenuList[position].isNotEmpty()) {
            holder.menuTitle.text = shelfMenuList[position]
        }
        holder.itemView.setOnClickListener {
            if (clickDeleteListener != null) {
                // position is the value captured when this row was bound.
                clickDeleteListener!!.onItemClick(position)
            }
        }
    }

    init {
        // The inflater is built from the constructor's context.
        inflater = LayoutInflater.from(context)
        mContext = context;
    }
}
