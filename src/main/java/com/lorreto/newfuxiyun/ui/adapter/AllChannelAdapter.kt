/*
 * Lays out channel titles as equal tiles inside an AllChannelDialog. When a tile is tapped, it
 * sends the tile's position through the listener and then closes the dialog.
 */
package com.lorreto.newfuxiyun.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.home.HomeFragment
import com.lorreto.newfuxiyun.utils.DisplayUtils
import com.lorreto.newfuxiyun.widget.AllChannelDialog

class AllChannelAdapter(dialog: AllChannelDialog, layoutResId: Int, list: List<String>, onViewPagerSetCurrentListener: HomeFragment.OnViewPagerSetCurrentListener) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {
    private var dialog: AllChannelDialog? = null
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val screenWidth: Int = DisplayUtils.getScreenWidth(mContext)
        val layout_channel_item: LinearLayout = helper?.getView<LinearLayout>(R.id.layout_channel_item)!!
        val iv_title = helper?.getView<TextView>(R.id.iv_title)

        //为图片设置根据屏幕算出来的宽高
        val params = layout_channel_item!!.layoutParams
        // Four tiles fit across the screen at a 4:3 ratio. On a screen 1080 px wide, each tile is
        // 270 wide and 3240/16 = 202 high after integer division.
        params.width = screenWidth / 4
        params.height = screenWidth * 3 / 16
        layout_channel_item!!.layoutParams = params
        layout_channel_item!!.setOnClickListener(View.OnClickListener {
            // layoutPosition is read when the tap happens, so the position sent is the tile's
            // current one.
            onViewPagerSetCurrentListener!!.onViewPagerSetCurrent(helper!!.layoutPosition)
            dialog!!.dismiss()
        })
        if (item != null && iv_title != null) {
            iv_title!!.text = item
        }
    }

    private var onViewPagerSetCurrentListener: HomeFragment.OnViewPagerSetCurrentListener? = null

    /**
     * This block runs after both field initializers above, so it replaces their null defaults. If
     * it were placed above the listener field, that field's initializer would set the listener
     * back to null.
     */
    init {
        this.dialog = dialog
        this.onViewPagerSetCurrentListener = onViewPagerSetCurrentListener
    }
}
