/*
 * Hosts the community screen as the CommunityView for a CommunityPresenter. It inflates its
 * layout, opens the search screen when the search row is tapped, and asks the presenter for
 * navigation ids during data setup. The presenter sends its results back through the three
 * callbacks below, which reach this fragment because createView returns the fragment itself.
 */
package com.lorreto.newfuxiyun.ui.community

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.StoreListBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean
import com.lorreto.newfuxiyun.ui.adapter.HomeRecommListAdapter
import com.lorreto.newfuxiyun.ui.search.SearchActivity

import java.util.ArrayList

class CommunityFragment: BaseFragment<CommunityView,CommunityPresenter>(),CommunityView {

    companion object {
        fun newInstance(): CommunityFragment {
            return CommunityFragment()
        }
    }


    private var homeRecommListAdapter: HomeRecommListAdapter? = null
    var TAG = "社区"
    private var storeList: List<StoreListBean.DataBean.PageDataListBean> = ArrayList()

    override fun initData() {
        // The presenter is non-null-asserted here, so it must already exist when initData runs, or
        // this call throws.
        presenter!!.getLibraryNavIdData()

    }

    override fun initListener() {
        // view!! requires the fragment's view to exist, and the layout from setContentView must
        // contain search_ll, or the lookup fails.
        view!!.findViewById<LinearLayout>(R.id.search_ll).setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }

    }

    override fun createPresenter(): CommunityPresenter {
        return CommunityPresenter()
    }

    override fun createView(): CommunityView {
        return this
    }

    override fun setContentView(): Int {
        return R.layout.fragment_product
    }

    override fun initView(view: View) {

    }

    override fun onShowMoreResult(showMoreBean: ShowMoreBean) {
        if(showMoreBean.resultCode == "00000000"){
            showMoreBean.data

        }
    }

    override fun onFetchNavIdResult(mHomeNavigateBean: com.lorreto.newfuxiyun.bean.NavigationBean) {

    }

    override fun onFetchLibraryDataResult(libraryResultData: LibraryHomeBean) {

    }


}
