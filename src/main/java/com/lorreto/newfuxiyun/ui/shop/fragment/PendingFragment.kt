/*
 * Shows a vertical, non-scrolling-sideways list of items from ItemDatas.getHomeRecommDatas(4)
 * inside the fragment_product layout, with that layout's header hidden. All setup happens in
 * initView, and initData, initListener, onClick and the ShopView callbacks are empty. Because of
 * that, the presenter created here produces results that change nothing on screen.
 */
package com.lorreto.newfuxiyun.ui.shop.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.IntegralBean
import com.lorreto.newfuxiyun.bean.ItemDatas
import com.lorreto.newfuxiyun.ui.shop.ShopPresenter
import com.lorreto.newfuxiyun.ui.shop.ShopView
import com.lorreto.newfuxiyun.ui.shop.adapter.PendingListAdapter
import com.lorreto.newfuxiyun.utils.LinearItemDecoration

class PendingFragment : BaseFragment<ShopView, ShopPresenter>(), ShopView, View.OnClickListener {


    override fun setContentView(): Int {
        return R.layout.fragment_product
    }

    private var pendingListAdapter: PendingListAdapter? = null

    override fun initView(view: View) {
        // The shared layout's header is hidden here, so only the list shows.
        requireView().findViewById<View>(R.id.layout_home_header).visibility = View.GONE
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_txt_rec)
        // An anonymous LinearLayoutManager is used so canScrollHorizontally can be forced to
        // false, and with VERTICAL and no reverse layout the list scrolls top to bottom only.
        recyclerView.layoutManager = object : LinearLayoutManager(
                recyclerView.context, VERTICAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        // This decoration is added on each initView call, so it stacks if the view is set up
        // again.
        recyclerView.addItemDecoration(LinearItemDecoration(1, 1))
        pendingListAdapter = PendingListAdapter(
                recyclerView.context,
                ItemDatas.getHomeRecommDatas(4)
        )
        // This finds the same RecyclerView as recyclerView above and attaches the adapter after
        // the layout manager and decoration are in place.
        requireView().findViewById<RecyclerView>(R.id.recycler_txt_rec).adapter = pendingListAdapter
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun createPresenter(): ShopPresenter {
        return ShopPresenter()
    }

    override fun createView(): ShopView {
        return this
    }

    override fun onClick(v: View?) {
    }

    override fun onFetchDataResult(t: String) {

    }

    override fun onFetchSellectJiFenResult(result: IntegralBean) {
    }

    override fun onFetchAllCollectResult(result: AllCollectBean) {
    }


}
