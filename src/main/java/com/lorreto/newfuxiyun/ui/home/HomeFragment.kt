/*
 * Shows the home screen: a TabLayout and a ViewPager whose pages, one ColumnFragment per
 * navigation entry, are built from a navigation list fetched through HomePresenter. initView binds
 * the views and click handlers, then initData asks the presenter for the list. The reply comes
 * back in onFetchNavIdResult, which hands it to setFragmentView to fill the adapter and wire up
 * the tabs. The tabs, the all-channel dialog and a callback given to each page can all move the
 * ViewPager, and the selected tab's text is written to Constant. Each time the fragment is shown
 * and then hidden, it times that span and reports it through HttpUtils.
 */
package com.lorreto.newfuxiyun.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.lorreto.newfuxiyun.LoginActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.config.Constant
import com.lorreto.newfuxiyun.ui.adapter.HomeVpAdapter
import com.lorreto.newfuxiyun.ui.ai.AIActivity
import com.lorreto.newfuxiyun.ui.column.fragment.ColumnFragment
import com.lorreto.newfuxiyun.ui.home.activity.HomeSearchActivity
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel4Home
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.widget.AllChannelDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.util.Random

/**
 * Acts as its own HomeView, so the presenter's reply comes back to this fragment; it also listens
 * to its own menu button, tab changes and page changes.
 */
class HomeFragment : BaseFragment<HomeView, HomePresenter>(), HomeView,
    View.OnClickListener, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    companion object {
        @Volatile
        private var instance: HomeFragment? = null
        /**
         * Double-checked lock: every caller gets the same HomeFragment, created on the first call
         * and again once the last one was destroyed with its screen.
         */
        fun getInstance(): HomeFragment {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = HomeFragment()
                    }
                }
            }
            return instance!!
        }
    }
    /**
     * TabLayout
     */
    private var tabLayout: TabLayout? = null

    /**
     * 显示菜单按钮
     */
    private var menuImg: ImageView? = null

    /**
     * ViewPager
     */
    public var vpContent: ViewPager? = null

    /*AI小栗*/
    private var AI_xiaoxi: View? = null

    private var view2: View? = null
    private var tv_search_edit: View? = null

    private var searchView: CardView? = null

    /**
     * Taken from the host activity's ViewModelProvider, so any fragment of the same activity that
     * asks for SharedViewModel4Home gets this same instance.
     */
    private var viewModle: SharedViewModel4Home? = null

    var TAG = "首页"

    override fun initView(view: View) {
        // This start time is replaced whenever the fragment is shown again; because
        // isStartInsertHome starts false, nothing is reported until onHiddenChanged(false) has
        // run.
        startTime = System.currentTimeMillis()

        tabLayout = view.findViewById(R.id.tabLayout)
        menuImg = view.findViewById(R.id.iv_tab_menu)
        vpContent = view.findViewById(R.id.vp_content)
        AI_xiaoxi = view.findViewById(R.id.AI_xiaoxi)
        view2 = view.findViewById(R.id.view2)
        tv_search_edit = view.findViewById(R.id.layout_search)

        AI_xiaoxi?.setOnClickListener {
            // Opens the AI screen only when the "IS_LOGIN_3" preference is true; otherwise it
            // sends the user to the login screen.
            if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                startActivity(
                    Intent(activity, AIActivity::class.java)
                )
            } else {
                startActivity(
                    Intent(
                        context,
                        LoginActivity::class.java
                    )
                )
            }
        }

        viewModle = ViewModelProvider(requireActivity()).get(SharedViewModel4Home::class.java)

        view2?.setOnClickListener {
            // nextInt(101) yields 0 to 100 inclusive, so the value pushed is a string such as "0",
            // "57" or "100".
            viewModle?.setData(Random().nextInt(101).toString())
        }

        // The non-null assertion throws if the layout has no layout_search view.
        tv_search_edit!!.setOnClickListener {
            this.startActivity(
                Intent(
                    activity,
                    HomeSearchActivity::class.java
                )
            )
        }

    }
    /**
     * ViewPager 适配器
     */
    private val vpAdapter  by lazy { HomeVpAdapter(childFragmentManager) }
    /**
     * Keeps the full navigation list as received, including any "云商城" entry; onPageSelected
     * indexes into it by page position.
     */
    var dataList: List<NavigationBean.DataBean>? = null
    /**
     * Pages and their tab titles, appended together in setFragmentView; both lists must keep the
     * same length and order so that each title matches its page.
     */
    private var homeTabFragmentList = ArrayList<Fragment>()
    private var homeTabFragmentTitles = ArrayList<String>()

    /**
     * Built on the first open and reused on later opens.
     */
    private var dialog: AllChannelDialog? = null

    /**
     * True from the moment the fragment is shown until that span has been handled on hide.
     */
    private var isStartInsertHome = false
    //开始时间
    private var startTime: Long? = 0

    override fun initData() {
        //获取首页导航
        menuImg!!.setOnClickListener(this)
        // The result arrives later in onFetchNavIdResult; menuImg must already be bound by
        // initView, or the line above throws.
        presenter!!.getLibraryNavIdData()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun createView(): HomeView {
        return this
    }

    /**
     * 获取首页title
     */
    override fun onFetchNavIdResult(mHomeNavigateBean: NavigationBean) {
        // Both the result code and the message must match; any other reply only shows a toast and
        // leaves the tabs unbuilt.
        if (mHomeNavigateBean.resultCode == "00000000" && mHomeNavigateBean.resultMsg == "SUCCESS") {
            //首页导航列表
            dataList = mHomeNavigateBean.data as MutableList<NavigationBean.DataBean>?
            if (dataList!!.size > 1) {
                //如果多个导航才显示menu进入全部导航界面
                menuImg!!.visibility = View.VISIBLE

            } else {
                // Example: a list with one entry has size 1, so the menu is hidden; an empty list
                // hides it as well.
                menuImg!!.visibility = View.GONE
            }
            Log.e("HomeFragment", "onFetchHomeNavDataResult" + Gson().toJson(dataList))
            setFragmentView(dataList!!)
        } else {
            ToastUtil.showToast("接口异常")
        }
    }

    /**
     * Makes two passes over the same list: the first renames entries and collects titles, the
     * second creates one page per entry. Both passes skip "云商城", so titles and pages stay in step.
     */
    private fun setFragmentView(mHomeNavigateBeanList: List<NavigationBean.DataBean>) {
        mHomeNavigateBeanList.forEachIndexed { index, dataBean ->
            if (dataBean.nav_name!!.contains("首页推荐")) {
                // The rename changes the bean itself, so the same object that is later passed to
                // ColumnFragment carries "精选" as its name.
                dataBean.nav_name = "精选"
            }
            dataBean.nav_name?.let {
//                        本頁面不需要云商城的導航欄目
                if (it != "云商城") {
                    homeTabFragmentTitles.add(it)
                }

            }

        }
        Log.e("HomeFragment", "homeTabFragmentTitles" + Gson().toJson(homeTabFragmentTitles))
        mHomeNavigateBeanList.forEachIndexed { index, dataBean ->
            if (dataBean.nav_name != "云商城") {
                // index is the position in the full list, counted before "云商城" entries are
                // skipped; with entries [A, 云商城, B], B gets index 2 but sits on page 1.
                homeTabFragmentList.add(
                    ColumnFragment.newInstance(
                        dataBean,
                        index,
                        object : OnViewPagerSetCurrentListener {
                            override fun onViewPagerSetCurrent(position: Int) {
                                // Lets the page move the ViewPager to another position.
                                vpContent!!.currentItem = position
                            }

                            override fun describeContents(): Int {
                                return 0
                            }

                            override fun writeToParcel(dest: Parcel, flags: Int) {
                            }
                        })
                )
            }
        }
        // The lazy adapter is created here on first use, with childFragmentManager, so the pages
        // are managed under this fragment.
        with(vpAdapter) {
            setData(homeTabFragmentList, homeTabFragmentTitles)
            vpContent!!.adapter = this
        }

        //根据ViewPager绑定TabLayout
        with(tabLayout!!) {
            //默认选中第二个tab
            postDelayed({
                // Runs 100 ms later, after setupWithViewPager below has created the tabs; with
                // fewer than two tabs, getTabAt(1) is null and nothing is selected.
                getTabAt(1)?.select()
            }, 100)
            // Builds the tabs from the adapter attached above, so the adapter must be set before
            // this call.
            setupWithViewPager(vpContent)
            addOnTabSelectedListener(this@HomeFragment)
            vpContent!!.addOnPageChangeListener(this@HomeFragment)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab!!.position
    }

    /**
     * tab选中
     */
    @SuppressLint("LogNotTimber")
    override fun onTabSelected(tab: TabLayout.Tab?) {
        Log.e("onPageSelected", "tab!!.text.toString() " + tab!!.text)
        // Both shared static fields are overwritten on every selection, so they hold the text of
        // the tab selected most recently.
        Constant.channel = tab.text.toString()
        Constant.Log_First  = tab.text.toString()
    }

    /**
     * 滑动时
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * 滑动结束时
     */
    @SuppressLint("LogNotTimber")
    override fun onPageSelected(position: Int) {
        Log.e("onPageSelected", "onPageSelected $position")

        ColumnFragment.newInstance(
            dataList!![position],
            position,
            object : OnViewPagerSetCurrentListener {
                override fun onViewPagerSetCurrent(position: Int) {
                    vpContent!!.currentItem = position
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                }
            }
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun initListener() {

    }

    override fun setContentView(): Int {
        return R.layout.fragment_home
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the menu button is registered with this listener, in initData.
            R.id.iv_tab_menu -> {
                openDialog()
            }
        }
    }

    /**
     * 打开全部导航的弹窗
     */
    private fun openDialog() {
        // The dialog and its listeners are built once; later opens reuse it with the title list it
        // was given the first time.
        if (dialog == null) {
            dialog = AllChannelDialog.Builder(requireContext(), homeTabFragmentTitles)
                .setOnViewPagerSetCurrentListener(
                    object : OnViewPagerSetCurrentListener {
                        override fun onViewPagerSetCurrent(position: Int) {
                            // Choosing a channel moves the ViewPager, and the TabLayout follows
                            // because it was set up with that ViewPager.
                            vpContent!!.currentItem = position
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                        }
                    }
                )
                .setOnCloseClickListener(
                    object : AllChannelDialog.OnCloseClickListener {
                        override fun onCloseClick(diag: AllChannelDialog) {
                            diag.dismiss()
                        }
                    }
                )
                .create()
        }
        // The window settings are applied again on every open: a white, full-screen panel aligned
        // to the top that uses the DialogBottomPopUpAndDownStyle animations.
        dialog!!.window!!.apply {
            val layoutParams = attributes
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            layoutParams!!.gravity = Gravity.TOP
            // Assigning the modified params back through attributes is what applies the gravity
            // change to the window.
            attributes = layoutParams
            setWindowAnimations(R.style.DialogBottomPopUpAndDownStyle)
        }
        dialog!!.show()
    }

    /**
     * @param create_time_start 开始时间
     * @param create_time_end 结束时间
     */
    private fun opusModelInfoInsert(create_time_start: Long, create_time_end: Long) {
        // Posts the span in milliseconds since the epoch with the label "内容"; when the request
        // succeeds and the parsed resultCode matches, the reply is only logged, and nothing is
        // done on failure.
        HttpUtils.opusModelInfoInsert(
            create_time_start,
            create_time_end,
            "内容"
        ) { isOk, json ->
            if (isOk && Gson().fromJson(json, NormalBean::class.java).resultCode == "00000000") {
                Log.i(
                    "流量数据收集",
                    "内容"
                )
            }
        }
    }

    /**
     * 界面隐藏
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Reports only if the fragment was shown since the last report. startTime is reset
            // whenever the fragment is shown, so each report spans from that display to now.
            if (isStartInsertHome) {
                // The report goes out only when the "XIEYI_OK" preference is true, but the flag is
                // cleared either way, so a span that was skipped is not sent later.
                if (SpUtils.getInstance().getBoolean("XIEYI_OK")) {
                    opusModelInfoInsert(
                        startTime!!,
                        System.currentTimeMillis()
                    )
                }
                isStartInsertHome = false
            }
        } else {
            startTime = System.currentTimeMillis()
            isStartInsertHome = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the singleton only if it still points to this fragment, so destroying an older
        // instance does not drop a newer one.
        if (instance === this) instance = null
    }

    /**
     * Extends Parcelable; every implementation in this fragment writes no fields to the parcel and
     * returns 0 from describeContents.
     */
    interface OnViewPagerSetCurrentListener : Parcelable {
       fun onViewPagerSetCurrent(position: Int)
    }
}
