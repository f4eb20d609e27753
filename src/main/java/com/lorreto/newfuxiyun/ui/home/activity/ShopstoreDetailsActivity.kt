/*
 * Shows one store's details. On creation it requests the store from the API, and when the result
 * code means success it fills in the header image, name, area and item count, keeps the returned
 * property list and builds the two goods tabs. The request runs on the IO scheduler and its
 * callbacks run on the main thread, and the Disposable it hands back is kept so onDestroy can
 * cancel it. Selecting a tab swaps which of the two RecyclerViews is visible and rebuilds a
 * two-column grid over asstsList, whose item clicks open AssetsDetailsActivity with the clicked
 * property's id.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.StoreBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.adapter.AssetsGridAdapter
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException

/**
 * Describe：店铺详情
 */
class ShopstoreDetailsActivity: AppCompatActivity(), View.OnClickListener{

    var TAG = "店铺详情"
    /**
     * The order matters: the tab listener shows company goods for index 0 and partner goods for
     * index 1.
     */
    private var tabTitles: MutableList<String> = mutableListOf("企业商品", "合伙人商品")
    private var assetsGridAdapter : AssetsGridAdapter? = null
    /**
     * This list is empty until a successful response replaces it, and the click handlers read this
     * field when a click happens.
     */
    private var asstsList: MutableList<StoreBean.DataBean.PropertyListBean> = ArrayList()
    /**
     * Set in onSubscribe and disposed in onDestroy, so a late response does not update the views
     * of a destroyed activity.
     */
    private var storeDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_details)
        initView()
        initListener()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.shop_details_back).setOnClickListener(this)
        // The call returns at once, so the tabs and grid appear only after the response arrives.
        queryStoreDetail()

    }

    @SuppressLint("SuspiciousIndentation")
    private fun addDetailsTab() {
        // Tabs are added only when there are none, so a second successful response does not add a
        // duplicate pair. On the first pass both titles are added and the company goods grid is
        // shown.
        if (findViewById<TabLayout>(R.id.store_details_tab).tabCount==0){
            for (title in tabTitles) {
                findViewById<TabLayout>(R.id.store_details_tab).newTab().apply {
                    text=title
                }.also { tab-> findViewById<TabLayout>(R.id.store_details_tab).addTab(tab) }
            }
//            显示企业商品
            showCompanyGoods()
        }
    }

    private fun initListener() {
        findViewById<TabLayout>(R.id.store_details_tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is ignored, and any position other than 0 or 1 does nothing.
                val tabPosition = tab?.position ?: return
                when (tabPosition) {
                    0 -> {
//                显示企业商品
                        showCompanyGoods()
                    }
                    1 -> {
//                显示合伙人商品
                        showPartnerGoods()
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    @SuppressLint("SuspiciousIndentation")
    private fun showCompanyGoods(){
        // Only one grid is visible at a time; showPartnerGoods sets the opposite pair.
        findViewById<RecyclerView>(R.id.shop_details_recomm1).visibility=View.VISIBLE
        findViewById<RecyclerView>(R.id.shop_details_recomm2).visibility=View.GONE
        val context = this
//    RecyclerView列表布局
        findViewById<RecyclerView>(R.id.shop_details_recomm1).layoutManager= GridLayoutManager(context, 2)
//    父布局包裹子布局的空隙
        if (findViewById<RecyclerView>(R.id.shop_details_recomm1).itemDecorationCount == 0)
        // The decoration is added only while none exists, so switching tabs again and again does
        // not stack extra spacing.
        findViewById<RecyclerView>(R.id.shop_details_recomm1).addItemDecoration(SpaceItemDecoration(10, 20))
//    RecyclerView数据适配
        assetsGridAdapter = AssetsGridAdapter(context,asstsList)
        // A new adapter is built on every tab switch, wrapping whatever list asstsList holds at
        // that moment.
        findViewById<RecyclerView>(R.id.shop_details_recomm1).adapter=assetsGridAdapter
//    RecyclerView条目监听点击事件
        assetsGridAdapter!!.setOnItemClickListener(object : AssetsGridAdapter.onItemClickListener{
            override fun onItemClick(position: Int) {
                val intent =Intent(App.getAppContext(), AssetsDetailsActivity::class.java)
                // position indexes asstsList as read at click time.
                intent.putExtra("resourceId", asstsList[position].propertyId)
                startActivity(intent)
            }

        })

    }

    @SuppressLint("SuspiciousIndentation")
    private fun showPartnerGoods(){
        findViewById<RecyclerView>(R.id.shop_details_recomm1).visibility=View.GONE
        findViewById<RecyclerView>(R.id.shop_details_recomm2).visibility=View.VISIBLE
        val context = this
//    RecyclerView列表布局
        findViewById<RecyclerView>(R.id.shop_details_recomm2).layoutManager= GridLayoutManager(context, 2)
//    父布局包裹子布局的空隙
        if (findViewById<RecyclerView>(R.id.shop_details_recomm2).itemDecorationCount == 0)
        // Same spacing guard as the company grid, applied to the second RecyclerView.
        findViewById<RecyclerView>(R.id.shop_details_recomm2).addItemDecoration(SpaceItemDecoration(10, 20))
//    RecyclerView数据适配
        assetsGridAdapter = AssetsGridAdapter(context,asstsList)
        // The partner grid is fed from the same asstsList as the company grid.
        findViewById<RecyclerView>(R.id.shop_details_recomm2).adapter=assetsGridAdapter
//    RecyclerView条目监听点击事件
        assetsGridAdapter!!.setOnItemClickListener(object : AssetsGridAdapter.onItemClickListener{
            override fun onItemClick(position: Int) {
            val intent =Intent(App.getAppContext(), AssetsDetailsActivity::class.java)
                intent.putExtra("resourceId", asstsList[position].propertyId)
                startActivity(intent)
            }
        })

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.shop_details_back -> finish()
        }
    }

    override fun onDestroy() {
        storeDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * 查询店铺详情
     */
    private fun queryStoreDetail(){
        // Requests a fixed store id; subscribeOn moves the call onto the IO pool and observeOn
        // delivers the results on the main thread.
        Api.getApiService().queryStoreDetail("16774633728216700")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreBean> {
                override fun onSubscribe(d: Disposable) {
                    storeDisposable = d
                }

                @SuppressLint("SuspiciousIndentation", "SetTextI18n")
                override fun onNext(t: StoreBean) {
                    Log.e(TAG, "查询店铺详情 ${Gson().toJson(t.data.propertyList)}")
                    // Only this result code counts as success. Any other code shows resultMsg as a
                    // toast and leaves the views unchanged.
                    if (t.resultCode == "00000000") {

            // The cover path is appended to a fixed media base, and if loading fails the shop_bg
            // image is shown instead.
            Glide.with(this@ShopstoreDetailsActivity).load("http://media.example:51324/res/" + t.data.cover).error(R.mipmap.shop_bg).into(findViewById<ImageView>(R.id.shop_image))
            findViewById<TextView>(R.id.shop_name).text=t.data.shopName
            findViewById<TextView>(R.id.shop_address).text=t.data.spArea
            // For example, a propertyCount of 12 shows 商品数：12个.
            findViewById<TextView>(R.id.shop_number).text="商品数：${t.data.propertyCount}个"
            // The field now points to a new list object rather than refilling the old one, so an
            // adapter built before this point keeps the earlier list.
            asstsList=t.data.propertyList

            addDetailsTab()

                    } else {
                        ToastUtil.showToast(t.resultMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "查询店铺详情 onError ${e.message}")
                    ToastUtil.showToast("接口访问异常")
                    // For HTTP errors the error body is read and logged. Reading it can throw an
                    // IOException, which is only printed.
                    if (e is HttpException) {
                        val responseBody = e.response()!!.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }

                }

                override fun onComplete() {

                }

            })
    }

}
