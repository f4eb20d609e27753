/*
 * Binds followed-store rows to item_interest_store views: a circular avatar loaded with Glide, the
 * store name and introduction, and two buttons. Taps on those buttons are forwarded with the row
 * position to the onItemClickListener the owning activity supplies. The list is taken in the
 * constructor and only set there, so showing new data requires building a new adapter.
 */
package com.lorreto.newfuxiyun.ui.store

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
import com.lorreto.newfuxiyun.bean.InterestStoreBean

class InterestStoreListAdapter(
    context: Context,
    list: List<InterestStoreBean.DataBean.PageDataListBean>
) : RecyclerView.Adapter<InterestStoreListAdapter.ViewHolder>() {

    var mCurrent: Int = 0
    var inflater: LayoutInflater?

    private var takingRecordsList: List<InterestStoreBean.DataBean.PageDataListBean> = ArrayList<InterestStoreBean.DataBean.PageDataListBean>()
    private val mContext: Context?
    private var type: String? = null
    var lp: ViewGroup.LayoutParams? = null
    /**
     * The listener may be attached after the adapter is set on the RecyclerView. Taps that arrive
     * before then are dropped by the safe calls in onBindViewHolder.
     */
    fun setOnItemClickListener(clickListener: onItemClickListener) {
        this.clickListener = clickListener
    }

    private var clickListener: onItemClickListener? = null


    init {
        inflater = LayoutInflater.from(context)
        mContext = context
        this.takingRecordsList = list
        this.type = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves adding the view to RecyclerView.
        val view = inflater!!.inflate(R.layout.item_interest_store, parent, false)
        return ViewHolder(view, mContext!!)
    }

    override fun getItemCount(): Int {
        return takingRecordsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Full URLs load directly, relative paths get the resource server prefix
        if (takingRecordsList.get(position).imgUrl.toString().contains("http://") || takingRecordsList.get(position).imgUrl.toString().contains("https://"))
            Glide.with(App.appContext)
                .load(takingRecordsList.get(position).imgUrl)
                .circleCrop()
                .error(R.mipmap.touxiang)
                .into(holder.storeAvatarIcon)
        else {
            // A relative path such as "a/b.png" gets the resource-server prefix, giving that
            // prefix followed by "a/b.png". A null imgUrl becomes the text "null" through
            // toString, fails both contains checks and lands here too.
            var urlStr = "http://res.media-host.example:51324/res/" + takingRecordsList.get(position).imgUrl
            Glide.with(App.appContext)
                .load(urlStr)
                .circleCrop()
                .error(R.mipmap.touxiang)
                .into(holder.storeAvatarIcon)
        }


            // A null name or introduction clears the TextView.
            holder.storeName_tv.text = takingRecordsList.get(position).storeName?.toString() ?: ""

        holder.storeDetailsTv.text = takingRecordsList.get(position).storeIntroduction?.toString() ?: ""



        //前往店铺
        holder.goStoreTv.setOnClickListener {
            // The position is captured when the row is bound, and it is the value the activity
            // uses to index its list.
            clickListener?.onGoStoreClick(position)
        }

        holder.cancelInterest.setOnClickListener {
            clickListener?.onCancelClick(position)
        }

    }

    /**
     * Each view is looked up once per holder and reused across rebinds.
     */
    class ViewHolder(itemView: View, mContext: Context) : RecyclerView.ViewHolder(itemView) {
        var storeAvatarIcon: ImageView = itemView.findViewById<ImageView>(R.id.store_avatar_icon)
        var storeName_tv: TextView = itemView.findViewById<TextView>(R.id.shop_name_tv)
        var storeDetailsTv: TextView = itemView.findViewById<TextView>(R.id.storeDetails_tv)

        var cancelInterest: TextView = itemView.findViewById(R.id.cancel_interest_store_tv)
        var goStoreTv: TextView = itemView.findViewById(R.id.go_store_tv)
    }

    /**
     * Implemented by InterestStoreListActivity. Each callback receives the adapter position of the
     * tapped row.
     */
    interface onItemClickListener {
        fun onCancelClick(position: Int)
        fun onGoStoreClick(position: Int)

    }
}
