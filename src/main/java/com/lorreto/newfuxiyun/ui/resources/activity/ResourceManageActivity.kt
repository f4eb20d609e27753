/*
 * Shows two tabs of resources, pending and completed, with each tab title carrying a count fetched
 * from the server. Loading starts with a request for status "1"; its reply stores the first count
 * and issues a request for status "2", whose reply stores the second count and rebuilds the pager
 * and tabs. A loading overlay is shown on creation and hidden when a reply, failure or error is
 * handled. Each request's subscription goes into a shared container that is cleared on destroy,
 * and a bus event can restart the chain.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.event.LiveBus
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.ErrorHttpException
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.bean.ResourceDataListBean
import com.lorreto.newfuxiyun.ui.home.adapter.ViewPagerAdapter
import com.lorreto.newfuxiyun.ui.resources.newfrag.ResourceManageFragment
import com.lorreto.newfuxiyun.utils.SpUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observer as RxObserver
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

import retrofit2.HttpException

class ResourceManageActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Both counts start at zero and are only read by initData when it builds the tab titles.
     */
    var resourcePerfectCount = 0; //待完善资源个数
    var resourcePerfectedCount = 0;//已完善资源个数
    private var fragmentList: MutableList<Fragment> = ArrayList();
    private var tabFragmentTitles: MutableList<String> = ArrayList();
    var adapter: ViewPagerAdapter? = null;
    /**
     * Guards onResume so the bus observer is registered only once even though onResume runs on
     * every return to the screen.
     */
    private var busSubscribed = false
    /**
     * Holds every request subscription so onDestroy can dispose pending requests before their
     * callbacks reach the views.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resource_manage)
        initView()
        // Only the first step is started here; the status "2" request is issued from that reply's
        // handler.
        selectResourceMessage("1");//1-待完善，
    }

    override fun onResume() {
        super.onResume()
        if (busSubscribed) return
        busSubscribed = true
        // This subscribes once, on the first resume, with this activity as owner. A "1" restarts
        // the two-step count chain, which rebuilds the tabs.
        LiveBus.getDefault().subscribe("REFRESH_DATA_STATUS", String::class.java).observe(this,
            androidx.lifecycle.Observer<String?> {

                Log.e("数据加工", "tttttttt: $it")
                if (it == "1") {
                    selectResourceMessage("1")
                }
            })
    }
    override fun onDestroy() {
        // Cleared before super so no in-flight reply runs findViewById on a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    fun initView() {
        findViewById<RelativeLayout>(R.id.progress_rl).visibility = View.VISIBLE
        Glide.with(this).load(R.mipmap.progress_gif).into(findViewById<ImageView>(R.id.loading_img))
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "数据加工"
        // The two listeners link tab taps to page changes and swipes back to tab selection in both
        // directions.
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.view_page)))
        findViewById<ViewPager>(R.id.view_page).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tab_layout)))

    }

    /**
     * Titles embed the current counts, so with 3 pending and 5 completed the tabs read 待完善(3) and
     * 已完善(5). Titles and fragments are added in the same order, so index 0 is the pending list in
     * both.
     */
    fun initData() {
        tabFragmentTitles = ArrayList<String>();
        tabFragmentTitles.add("待完善(" + resourcePerfectCount + ")");
        tabFragmentTitles.add("已完善(" + resourcePerfectedCount + ")");
        fragmentList = ArrayList<Fragment>()
        fragmentList.add(ResourceManageFragment("待完善"));
        fragmentList.add(ResourceManageFragment("已完善"));
        // Each call builds new fragments and a new adapter, replacing whatever the pager showed
        // before.
        adapter = ViewPagerAdapter(
            supportFragmentManager,
            fragmentList,
            tabFragmentTitles.toTypedArray()
        );
        findViewById<ViewPager>(R.id.view_page).adapter = adapter;
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout);
        tabLayout.setupWithViewPager(findViewById<ViewPager>(R.id.view_page));
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> finish()
        }
    }

    /**
     * Sends the login phone number stored in preferences (empty when none is stored) and the
     * status as a JSON body; the request runs on the io scheduler and replies arrive on the main
     * thread.
     */
    fun selectResourceMessage( resourceStatus: String) {//资源状态（1-待完善，2-已完善）
        val hashMap: MutableMap<String?, String?> = HashMap<String?, String?>();
        hashMap["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","");
        hashMap["resourceStatus"] = resourceStatus

        Api.getApiService().selectResourceMessage(HttpUtils.toRequestBody(Gson().toJson(hashMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<ResourceDataListBean> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(resourceDataBean: ResourceDataListBean) {
                    try {
                        Log.e("resourceCount", "onNext: " + Gson().toJson(resourceDataBean))
                        // A reply counts as a success only when both the result code and the
                        // message match.
                        if (resourceDataBean.resultCode.equals("00000000") && resourceDataBean.resultMsg.equals("SUCCESS")) {
                            if (resourceStatus.equals("1")) {
                                // A null data or a non-numeric total throws here, and the catch
                                // below logs it and hides the overlay.
                                resourcePerfectCount = resourceDataBean.data!!.total.toInt()
                                selectResourceMessage("2");
                            } else {
                                resourcePerfectedCount = resourceDataBean.data!!.total.toInt()

                                // Tabs are built only after the second reply, so both titles carry
                                // fresh counts.
                                initData()
                            }
                            // The loading overlay is hidden once the reply is handled.
                            findViewById<RelativeLayout>(R.id.progress_rl).visibility = View.GONE
                        } else {
                            // On a non-success reply the tabs are built with whatever counts are
                            // held, which is zero for both on a first load that fails at step one.
                            initData()
                            findViewById<RelativeLayout>(R.id.progress_rl).visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        // When handling throws, initData is not reached, so the pager keeps its
                        // previous tabs or stays empty.
                        Log.e("resourceCount", "onNext: ", e)
                        findViewById<RelativeLayout>(R.id.progress_rl).visibility = View.GONE
                    }
                }

                // On a transport or HTTP error the tabs are not rebuilt; only an HttpException
                // whose code passes checkCode is passed to connectException, and other errors just
                // hide the overlay.
                override fun onError(e: Throwable) {
                    findViewById<RelativeLayout>(R.id.progress_rl).visibility = View.GONE
                    if (e is HttpException) {
                        if (ErrorHttpException.checkCode(e.code())) {
                            ErrorHttpException.connectException(
                                this@ResourceManageActivity,
                                e.code()
                            )
                        }
                    }
                }

                // Nothing is needed on completion because all handling happens in onNext.
                override fun onComplete() {}
            })
    }

}
