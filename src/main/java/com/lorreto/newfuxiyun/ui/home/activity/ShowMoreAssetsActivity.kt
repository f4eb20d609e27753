/*
 * Shows six recommendation items from ItemDatas in a two-column grid that scrolls only vertically,
 * with SpacesItemDecoration(20) between cells, using the fragment_assets layout. Every item click
 * opens AssetsDetailsActivity with the same fixed resourceId, whatever the position. The activity
 * plugs into BaseActivity as its own HomeView with a HomePresenter; initView, initListener and the
 * navigation callback have empty bodies.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseActivity
import com.lorreto.newfuxiyun.bean.ItemDatas
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean
import com.lorreto.newfuxiyun.ui.adapter.HomeRecommGridAdapter
import com.lorreto.newfuxiyun.ui.adapter.SpacesItemDecoration
import com.lorreto.newfuxiyun.ui.home.HomePresenter
import com.lorreto.newfuxiyun.ui.home.HomeView
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity

import kotlinx.android.synthetic.main.fragment_assets.*

class ShowMoreAssetsActivity : BaseActivity<HomeView, HomePresenter>(), HomeView {
    override fun initView() {
    }
    override fun initListener() {
    }

    override fun initData() {
        // An anonymous GridLayoutManager that turns horizontal scrolling off and keeps vertical
        // scrolling on.
        common_recy.layoutManager = object : GridLayoutManager(common_recy.context, 2) {

            override fun canScrollHorizontally(): Boolean {
                return false
            }
            override fun canScrollVertically(): Boolean {
                return true
            }
        }

        // Asks for six items, which fill three rows of two.
        val homeRecommDatas = ItemDatas.getHomeRecommDatas(6)
        homeRecommGridAdapter = HomeRecommGridAdapter(common_recy.context, homeRecommDatas)
        common_recy.adapter = homeRecommGridAdapter
        homeRecommGridAdapter!!.setOnItemClickListener(object : HomeRecommGridAdapter.onItemClickListener{
            override fun onItemClick(position: Int) {
                val intent =Intent(App.getAppContext(), AssetsDetailsActivity::class.java)
                // The clicked position is not used, so every cell opens the same resource.
                intent.putExtra("resourceId", "10001002")
                startActivity(intent)
            }
        })


        decoration = SpacesItemDecoration(20)
        // The decoration is also kept in a field, which is declared below.
        common_recy.addItemDecoration(decoration!!)

    }
    override fun setContentView() = R.layout.fragment_assets
    private var homeRecommGridAdapter : HomeRecommGridAdapter? = null
    private var decoration: SpacesItemDecoration? = null

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun createView(): HomeView {
        // The presenter reports back to this activity itself.
        return this
    }

    // The navigation result is ignored here.
    override fun onFetchNavIdResult(mHomeNavigateBean: NavigationBean) {

    }

    companion object {
        fun newInstance(): ShowMoreAssetsActivity {
            return ShowMoreAssetsActivity()
        }
    }
    lateinit var dataTypeList: List<LibraryHomeBean.DataBeanX>

}
