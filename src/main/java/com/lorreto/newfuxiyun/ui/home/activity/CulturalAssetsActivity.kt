/*
 * Shows a cultural-assets screen with a header, a two-column grid of six items from
 * ItemDatas.getHomeRecommDatas and a search box. onCreate sets the layout before initView, and
 * initView binds the views and then calls initData. Every view is found by id, so both steps
 * depend on the layout already being inflated. Tapping any grid item opens AssetsDetailsActivity,
 * and the search key on the keyboard hides the search-records layout.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ItemDatas
import com.lorreto.newfuxiyun.ui.adapter.HomeRecommGridAdapter
import com.lorreto.newfuxiyun.ui.adapter.SpacesItemDecoration
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity

//文化资产专区
class CulturalAssetsActivity : AppCompatActivity(), View.OnClickListener {
    private var tv_header_title: TextView? = null
    private var edtSearchText: EditText? = null//搜索框
    private var searchText: String? = null//搜索
    /**
     * Assigned only in initData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var decoration: SpacesItemDecoration//item间距
    private var homeRecommGridAdapter: HomeRecommGridAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cultural_assets)
        initView()
    }

    /**
     * Must run after setContentView: without the layout, findViewById returns null and the
     * tv_header_title!! on the next lines throws.
     */
    fun initView() {
        edtSearchText = findViewById(R.id.et_searchText)
        tv_header_title = findViewById(R.id.tv_header_title)
        tv_header_title!!.text = "文化资产专区"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        initData()
    }

    fun initData() {
        val culturalAsset = findViewById<RecyclerView>(R.id.cultural_asset_recy)
        // The span count is 2, so the six items fill three rows; only vertical scrolling is
        // allowed.
        val layoutManager = object : GridLayoutManager(culturalAsset!!.context, 2) {
            override fun canScrollHorizontally(): Boolean {
                //禁止横向滑动
                return false
            }

            override fun canScrollVertically(): Boolean {
                //允许纵向滑动
                return true
            }
        }
        culturalAsset!!.layoutManager = layoutManager
        homeRecommGridAdapter = HomeRecommGridAdapter(
            culturalAsset.context,
            ItemDatas.getHomeRecommDatas(6)
        )
        val cultural_asset_recy = findViewById<RecyclerView>(R.id.cultural_asset_recy)
        cultural_asset_recy.adapter = homeRecommGridAdapter!!
        // The position argument is ignored, so every item opens the same resourceId.
        this.homeRecommGridAdapter!!.setOnItemClickListener(object :
            HomeRecommGridAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(App.appContext, AssetsDetailsActivity::class.java)
                intent.putExtra("resourceId", "10001002")
                startActivity(intent);
            }
        })
        // Each initData call adds another decoration, so calling it twice would double the
        // spacing.
        decoration = SpacesItemDecoration(20)
        findViewById<RecyclerView>(R.id.cultural_asset_recy).addItemDecoration(decoration)

        // Returning true consumes the search action; any other action returns false so the default
        // editor handling still runs.
        edtSearchText!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                findViewById<LinearLayout>(R.id.searchRecords_ll).visibility = View.GONE
                edtSearchText!!.text.length
                true
            } else {
                false
            }
        }
    }


    /**
     * Only the back layout is registered with this listener, so other ids fall through the when
     * without effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }
        }
    }

}
