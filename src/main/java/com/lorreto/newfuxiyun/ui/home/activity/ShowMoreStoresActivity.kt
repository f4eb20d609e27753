/*
 * Loads a list of stores from the server and shows it in a vertical RecyclerView, where tapping a
 * row or its button opens ShopstoreDetailsActivity. initData starts selectStoreList, which posts a
 * fixed JSON page request through Api.apiService and handles the StoreListBean on the main thread.
 * The layout manager, divider and adapter are set up only after a successful response. The
 * request's Disposable is kept so onDestroy can cancel it.
 */
package com.lorreto.newfuxiyun.ui.home.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseActivity
import com.lorreto.newfuxiyun.bean.StoreListBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.adapter.HomeRecommListAdapter
import com.lorreto.newfuxiyun.ui.home.HomePresenter
import com.lorreto.newfuxiyun.ui.home.HomeView
import com.lorreto.newfuxiyun.utils.LinearItemDecoration
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Serves as its own HomeView, but onFetchNavIdResult does nothing, because the store list is
 * fetched by a direct Api call and not through HomePresenter.
 */
class ShowMoreStoresActivity : BaseActivity<HomeView, HomePresenter>(), HomeView {
    private var homeRecommListAdapter: HomeRecommListAdapter? = null
    var TAG: String = "更多店铺"

    override fun initData() {
        selectStoreList()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun createView(): HomeView {
        return this
    }

    companion object {
        fun newInstance(): ShowMoreStoresActivity {
            return ShowMoreStoresActivity()
        }
    }


    /**
     * Replaced by the server's pageDataList on each successful response and then handed to a new
     * adapter.
     */
    private var storeList: List<StoreListBean.DataBean.PageDataListBean> = ArrayList()
    /**
     * Set in onSubscribe so onDestroy can dispose the request and keep onNext from touching views
     * of a destroyed activity.
     */
    private var storeListDisposable: Disposable? = null

    private fun selectStoreList() {
        // Paging values are fixed and pageIndex is always 1, so only the first page is ever
        // requested; Gson serializes the map into the request body.
        val map = HashMap<String, Any>()
        map["pageDataSize"] = 100
        map["pageIndex"] = 1
        map["pageOrder"] = "field1;field2:1"
        map["pageRows"] = 10

        Log.e(TAG, "selectStoreList: " + Gson().toJson(map))


        // The network call runs on Schedulers.io() and the observer on the main thread, which
        // onNext needs because it builds views and shows toasts.
        Api.apiService.selectStoreList(HttpUtils.toRequestBody(Gson().toJson(map))).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreListBean> {
                override fun onSubscribe(d: Disposable) {
                    storeListDisposable = d
                }
                override fun onNext(t: StoreListBean) {
                    Log.e(TAG, "店铺列表 " + Gson().toJson(t))
                    // Only a resultCode equal to this exact string counts as success; any other
                    // code toasts the server's resultMsg and leaves the list as it was.
                    if (t.resultCode == "00000000") {

                        storeList = t.data.pageDataList

                        // Until a successful response arrives, the RecyclerView has no layout
                        // manager or adapter and shows nothing.
                        val view = findViewById<View>(R.id.common_recy) as RecyclerView
                        view.layoutManager =
                            object : LinearLayoutManager(view.context, VERTICAL, false) {
                                override fun canScrollHorizontally(): Boolean {
                                    //禁止横向滑动
                                    return false
                                }
                            }
                        view.addItemDecoration(LinearItemDecoration(VERTICAL, 1))
                        homeRecommListAdapter =
                            HomeRecommListAdapter(view.context, storeList)
                        (findViewById<View>(R.id.common_recy) as RecyclerView).adapter =
                            homeRecommListAdapter
                        // The row click and the row button click both start
                        // ShopstoreDetailsActivity with an Intent that carries no extras, so the
                        // tapped position is not passed on.
                        homeRecommListAdapter!!.setOnItemClickListener(object :
                            HomeRecommListAdapter.onItemClickListener {
                            override fun onItemClick(position: Int) {
                                val toIntent = Intent(App.appContext, ShopstoreDetailsActivity::class.java)
                                startActivity(toIntent)
                            }
                        })
                        homeRecommListAdapter!!.setOnItemClickButtonListener(object :
                            HomeRecommListAdapter.onItemClickButtonListener {
                            override fun onItemButtonClick(position: Int) {
                                val toIntent = Intent(App.appContext, ShopstoreDetailsActivity::class.java)
                                startActivity(toIntent)
                            }
                        })
                    } else {
                        ToastUtil.showToast(t.resultMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "店铺列表 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        // Only HttpException carries an HTTP response, and its error body is read
                        // just for logging; string() can throw IOException, which is caught so
                        // that onError does not throw.
                        val body: ResponseBody? = e.response()?.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    override fun setContentView(): Int {
        return R.layout.fragment_assets
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun onFetchNavIdResult(mHomeNavigateBean: NavigationBean) {

    }

    override fun onDestroy() {
        // Disposing before super.onDestroy cancels a request that is still running, and the ?.
        // covers the case where onSubscribe never ran.
        storeListDisposable?.dispose()
        super.onDestroy()
    }


}
