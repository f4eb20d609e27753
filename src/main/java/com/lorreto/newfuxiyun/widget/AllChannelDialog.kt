/*
 * Shows the home tab titles in a three-column grid inside a dialog. Each constructor calls
 * initView, which inflates the layout and sets the grid manager and spacing decoration. The
 * four-argument constructor first stores the titles and the tab-switch listener, so the lazily
 * built adapter is attached only in that case. Builder collects the titles and listener, then
 * creates the dialog with the full-screen style. The listener must be set on the Builder before
 * create is called.
 */
package com.lorreto.newfuxiyun.widget

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.adapter.AllChannelAdapter
import com.lorreto.newfuxiyun.ui.home.HomeFragment
import com.lorreto.newfuxiyun.utils.DisplayUtils
import com.lorreto.newfuxiyun.utils.GridItemDecoration

/**
 * Class: AllChannelDialog
 * Package:com.lorreto.newfuxiyun.widget
 * Description: 全部频道弹窗
 */
class AllChannelDialog : Dialog {

    private var gridDecoration: GridItemDecoration? = null
    private var recyclerAllChannel: RecyclerView? = null
    private var list: List<String> = ArrayList()

    //懒加载频道适配器
    private val channelAdapter: AllChannelAdapter by lazy {
        // The listener is force-unwrapped here. This holds because the adapter is first read in
        // initView, only after the null check. The dialog itself is passed in as the adapter's
        // first argument.
        AllChannelAdapter(
            this,
            R.layout.layout_channel_dialog_item,
            list,
            onViewPagerSetCurrentListener!!
        )
    }
    /**
     * Set only by the four-argument constructor. With the one-argument constructor it stays null,
     * so no adapter is attached and the grid shows nothing.
     */
    private var onViewPagerSetCurrentListener: HomeFragment.OnViewPagerSetCurrentListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context,
        homeTabFragmentTitles: List<String>,
        themeStyle: Int,
        onViewPagerSetCurrentListener: HomeFragment.OnViewPagerSetCurrentListener
    ) : super(context, themeStyle) {
        this.onViewPagerSetCurrentListener = onViewPagerSetCurrentListener
        // Both fields are assigned before initView runs. That way the lazy adapter, created inside
        // initView, gets the real titles and listener rather than the initial empty list.
        this.list = homeTabFragmentTitles
        initView()
    }

    fun initView() {
        setContentView(R.layout.layout_all_channel_dialog)
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val wight = screenWidth / 16
        recyclerAllChannel = findViewById<RecyclerView>(R.id.recycler_all_channel)
        val gridLayoutManager =
            GridLayoutManager(context, 3)
        recyclerAllChannel!!.layoutManager = gridLayoutManager

        // Convert padding values from dp to px
        val paddingLeft = DisplayUtils.dp2px(context, 20f)
        val paddingTop = DisplayUtils.dp2px(context, 10f)

        // The 20dp and 10dp values are converted to pixels first, and the same paddingTop value is
        // passed as both of the last two arguments.
        gridDecoration = GridItemDecoration(context, paddingLeft, paddingTop, paddingTop)

        recyclerAllChannel!!.addItemDecoration(gridDecoration!!)

        if (onViewPagerSetCurrentListener != null) {
            recyclerAllChannel!!.adapter = channelAdapter
        }
    }


    class Builder constructor(
        private val context: Context,
        private var homeTabFragmentTitles: List<String>
    ) {
        private var onViewPagerSetCurrentListener: HomeFragment.OnViewPagerSetCurrentListener? =
            null
        private var onCloseClickListener: OnCloseClickListener? = null
        fun setOnCloseClickListener(onCloseClickListener: OnCloseClickListener): Builder {
            this.onCloseClickListener = onCloseClickListener
            return this
        }

        fun setOnViewPagerSetCurrentListener(onViewPagerSetCurrentListener: HomeFragment.OnViewPagerSetCurrentListener): Builder {
            this.onViewPagerSetCurrentListener = onViewPagerSetCurrentListener
            return this
        }

        /**
         * Force-unwraps the tab listener, so setOnViewPagerSetCurrentListener must be called
         * before create.
         */
        fun create(): AllChannelDialog {
            return AllChannelDialog(
                context,
                homeTabFragmentTitles,
                R.style.FullScreenDialogStyle,
                onViewPagerSetCurrentListener!!
            )
        }

    }


    interface OnCloseClickListener {
        fun onCloseClick(dialog: AllChannelDialog)
    }
}
