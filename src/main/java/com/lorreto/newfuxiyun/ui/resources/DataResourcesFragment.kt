/*
 * Builds the data-resources home screen: a two-column grid of video resources, a store or
 * real-name-verification card, a payment banner and a set of shortcut tiles. The grid list, user
 * info, verification status and the agreement link are fetched on every onResume and
 * pull-to-refresh through initData. Server state is kept in fields and in SpUtils, mainly the
 * real-name flag, the store-open flag and STORE_NAME. Click handlers read that state to decide
 * whether to open a feature screen, the login screen, or a server check. The calls run in a fixed
 * chain: getRenZhengStatus calls selectByStoreStatus only for a verified user, and
 * selectByStoreStatus calls getPaidOrder only when a store is found.
 */
package com.lorreto.newfuxiyun.ui.resources

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.LoginActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.ItemBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.NormalV1ListBean
import com.lorreto.newfuxiyun.bean.RenZhengBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.StoreInfoBean
import com.lorreto.newfuxiyun.base.XieYiBean
import com.lorreto.newfuxiyun.bean.UserInfoBean
import com.lorreto.newfuxiyun.bean.VideoListBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.CommunityWebActivity
import com.lorreto.newfuxiyun.ui.ai.AIActivity
import com.lorreto.newfuxiyun.ui.resources.activity.AuthenticationActivity
import com.lorreto.newfuxiyun.ui.resources.activity.CertificateApplyActivity
import com.lorreto.newfuxiyun.ui.resources.activity.DataTradeActivity
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity
import com.lorreto.newfuxiyun.ui.resources.activity.ResourceManageActivity
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.Chunk2Activity
import com.lorreto.newfuxiyun.ui.resources.adapter.VideoResourceAdapter
import com.lorreto.newfuxiyun.ui.search.SearchActivity
import com.lorreto.newfuxiyun.ui.shop.AllCarActivity
import com.lorreto.newfuxiyun.ui.shop.ShopStoreActivity
import com.lorreto.newfuxiyun.ui.store.EditStoreInfoActivity
import com.lorreto.newfuxiyun.ui.store.StoreInfoActivity
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.widget.GuideDialog
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.HttpException

/**
 * Acts as its own ProductView and as the click listener for every tile wired in initView, so all
 * taps arrive in onClick and are routed by view id.
 */
class DataResourcesFragment : BaseFragment<ProductView, ProductPresenter>(), ProductView,
    View.OnClickListener {
    companion object {
        /**
         * Volatile so a thread's unlocked first check in getInstance sees an instance that another
         * thread has just stored.
         */
        @Volatile
        private var instance: DataResourcesFragment? = null

        /**
         * Returns one shared fragment, created on first call and again once the last one was
         * destroyed with its screen. The second null check inside the lock stops two threads from
         * each creating one.
         */
        fun getInstance(): DataResourcesFragment {
            if (instance == null) {
                synchronized(this@Companion) {
                    if (instance == null) {
                        instance = DataResourcesFragment()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Not read by any code shown here.
     */
    var itemBean: ItemBean? = null
    /**
     * Replaced as a whole by every successful allResource response and then handed to a new
     * adapter, so the list on screen is always the latest response and never an appended page.
     */
    var mList: ArrayList<VideoListBean.DataBean>? = null
    private lateinit var adapter: VideoResourceAdapter
    private lateinit var mRecycler: RecyclerView
    private lateinit var tab_ll: LinearLayout
    /**
     * Log tag shared by the request callbacks below.
     */
    private var TAG: String? = "数据模块"
    /**
     * True only between onHiddenChanged(false) and the next hide; it guards against sending one
     * visible span twice.
     */
    private var isStartInsertData = false
    /**
     * Start of the current visible span; first set in initView and reset each time the fragment is
     * shown again.
     */
    private var startTime: Long = 0
    private lateinit var screenOut: TextView
    private var page = 1
    private var totalPages = 1
    private var resourceType: String? = null
    private var dealType: String? = null//交易类型
    private var entrustType: String? = null
    /**
     * Avatar path from the last successful store query; it may be an absolute URL or a relative
     * name that header_img prefixes before showing it.
     */
    private var storeAvatar = ""
    private var currentModelIndex = 0
    /**
     * Agreement page URL filled in by gethezuoHttp; it stays null until that request succeeds, and
     * personal_store_rl passes it on as it stands.
     */
    private var hezuoUrl: String? = null
    private var isTipHaveStorename = false//提示开通店铺
    /**
     * Set only by getRenZhengStatus; it gates the store tiles and go_store_tv.
     */
    private var isAuditStatus: Boolean = false//是否已实名认证
    /**
     * Set by selectByStoreStatus; the tiles also need a non-empty STORE_NAME before they skip the
     * server check.
     */
    private var isOpenStoreStatus: Boolean = false//是否开通店铺
    /**
     * Chooses between StoreInfoActivity and AuthenticationActivity when a verified user opens the
     * store tile without a store.
     */
    private var isOpenAccountStatus: Boolean = false//是否开通个人账户
    private var currentStoreStatus: String? = ""
    /**
     * Only finds views and wires listeners; no data is loaded here, because onResume calls
     * initData for that.
     */
    override fun initView(view: View) {
        // Starts the first visible span; onHiddenChanged resets this value later.
        startTime = System.currentTimeMillis()
        tab_ll = view.findViewById(R.id.tab_ll)
        screenOut = view.findViewById(R.id.screenOut)
        mRecycler = view.findViewById(R.id.rv_video)

        //搜索栏
        requireView().findViewById<EditText>(R.id.et_search_data).isClickable = false
        // With clicks and focus both off, the search box never opens the keyboard, and the
        // listener on it acts as a button that opens SearchActivity.
        requireView().findViewById<EditText>(R.id.et_search_data).isFocusable = false

        requireView().findViewById<LinearLayout>(R.id.tradingTypeSpinner).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.jiaoyiTypeSpinner).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.et_search_data).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mine_renzheng).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.renzheng_info_tv).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.copy_right_apply_rl).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.go_store_tv).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.personal_store_rl).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.data_upload_rl).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.data_process_rl).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.data_trade_rl).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.data_shop_car).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.pay_status_btn).setOnClickListener(this)
        requireView().findViewById<View>(R.id.to_top_view).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.header_img).setOnClickListener(this)
        // The AI entry has its own lambda, but it follows the same login gate as the onClick
        // branches: a logged-out user goes to LoginActivity.
        requireView().findViewById<ImageView>(R.id.AI_xiaoxi).setOnClickListener {
            if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                startActivity(Intent(activity, AIActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }

    /**
     * Shows the feature guide once per install: showGuideDialog saves "1" under
     * GuideDialogShowCount before showing, so later calls find the flag and return.
     */
    fun showGuide() {
        if (!(SpUtils.getInstance().getString("GuideDialogShowCount", "") == "1")) {
            showGuideDialog(
                Gravity.BOTTOM,
                0,
                250,
                1,
                0
            )
        }
    }

    /**
     * Holds the dialog currently shown by the guide chain; each step replaces it with the newly
     * built dialog.
     */
    private var guideDialog: GuideDialog? = null
    fun getGuideDialog(): GuideDialog? {
        return guideDialog
    }

    fun setGuideDialog(guideDialog: GuideDialog?) {
        this.guideDialog = guideDialog
    }

    /**
     * 高级功能介绍
     */
    private fun showGuideDialog(
        mGgravity: Int,
        screenX: Int,
        screenY: Int,
        status: Int,
        level: Int
    ) {
        // Written before the dialog is built, so a crash or an early exit still counts as shown.
        SpUtils.getInstance().put("GuideDialogShowCount", "1")
        guideDialog = GuideDialog(requireContext()).apply {
            // Not cancelable, so leaving the chain happens only through the dialog's own buttons.
            setCancelable(false)
            init(
                mGgravity,
                screenX,
                screenY,
                status,
                level,
                object : GuideDialog.DialogOnClickListener {
                    // Cancel on any step restarts the chain at level 1, whatever the current level
                    // is.
                    override fun cancelOnclick(dialog: GuideDialog) {
                        dialog.dismiss()
                        showGuideDialog(
                            Gravity.TOP,
                            -200,
                            180,
                            2,
                            1
                        )
                    }

                    override fun cancelLevelOnclick(dialog: GuideDialog) {
                        if (level == 1) {
                            dialog.dismiss()
                            showGuideDialog(
                                Gravity.TOP,
                                250,
                                200,
                                2,
                                2
                            )
                        } else if (level == 2) {
                            dialog.dismiss()
                            showGuideDialog(
                                Gravity.TOP,
                                -200,
                                480,
                                2,
                                3
                            )
                        } else if (level == 3) {
                            dialog.dismiss()
                            showGuideDialog(
                                Gravity.TOP,
                                250,
                                480,
                                2,
                                4
                            )
                        } else if (level == 4) {
                            dialog.dismiss()
                            showGuideDialog(
                                Gravity.LEFT,
                                80,
                                -50,
                                2,
                                5
                            )
                        } else if (level == 5) {
                            dialog.dismiss()
                            showGuideDialog(
                                Gravity.RIGHT,
                                50,
                                -50,
                                2,
                                6
                            )
                        } else if (level == 6) {
                            dialog.dismiss()
                            showGuideDialog(
                                Gravity.LEFT,
                                60,
                                180,
                                2,
                                7
                            )
                        } else {
                            dialog.dismiss()
                        }
                    }

                    // Skip ends the chain at once from any step.
                    override fun jumpOnclick(dialog: GuideDialog) {
                        dialog.dismiss()
                    }
                })
        }
        guideDialog?.show()
    }

    /**
     * Re-runs every request on each resume, so returning from verification, store setup or payment
     * screens shows fresh state.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Runs the requests without waiting for one another; only the verification request goes on to
     * chain the store and payment checks.
     */
    override fun initData() {
        // Cleared so that the automatic store query started below never shows the no-store toast;
        // only checkStoreStatus sets it back to true.
        isTipHaveStorename = false
        val metrics = requireContext().resources.displayMetrics
        val width = metrics.widthPixels
        gethezuoHttp()
        allResource()

        // Stores the width in pixels for other screens to read.
        SpUtils.getInstance().put("SCREEN_WIDTH", width)
        //适配分屏
        when {
            // Example: a width of 1600 px or more lays out the tab row horizontally, and 1599 px
            // or less stacks it vertically; this is checked again on each resume, so split-screen
            // changes take effect.
            width >= 1600 -> {
                tab_ll.orientation = LinearLayout.HORIZONTAL
            }
            else -> {
                tab_ll.orientation = LinearLayout.VERTICAL
            }
        }
        // A logged-out user skips all account requests and sees the verification entry instead of
        // the store card.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
            getUserInfo()
            getRenZhengStatus()//获取实名认证状态
        } else {
            requireView().findViewById<LinearLayout>(R.id.show_store_status).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mine_renzheng_ll).visibility =
                View.VISIBLE
        }
    }

    /**
     * Loads the resource grid. On success with a non-empty list it builds a new 2-column staggered
     * layout manager and a new adapter each time, so refresh and load-more both replace the whole
     * grid. Nothing is disposed on subscribe.
     */
    private fun allResource() {
        Api.getApiService().getVideoManageById()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<VideoListBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(resourceDataBean: VideoListBean) {
                    Log.i("TTTA", "条件查询资源: " + Gson().toJson(resourceDataBean))
                    try {
                        // The string "00000000" is the success code used by every response in this
                        // screen.
                        if (resourceDataBean.resultCode == "00000000" && resourceDataBean.data != null) {
                            mList = resourceDataBean.data as ArrayList<VideoListBean.DataBean>
                            if ((mList as ArrayList<VideoListBean.DataBean>).size > 0) {
                                // Stops before touching the views when the tips view is not found
                                // in the current layout.
                                if (requireView().findViewById<TextView>(R.id.assets_content_tips_tv) == null) return
                                requireView().findViewById<TextView>(R.id.assets_content_tips_tv).visibility =
                                    View.GONE
                                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                                    View.VISIBLE
                                //设置为2列
                                val layoutManager = StaggeredGridLayoutManager(
                                    2,
                                    StaggeredGridLayoutManager.VERTICAL
                                )
                                mRecycler.layoutManager = layoutManager;
                                adapter = VideoResourceAdapter(mList!!)
                                mRecycler.adapter = adapter
                                // Set after the adapter is attached; GAP_HANDLING_NONE keeps items
                                // from moving between columns while scrolling.
                                layoutManager.gapStrategy =
                                    StaggeredGridLayoutManager.GAP_HANDLING_NONE;//防止item切换
                                // Listeners from earlier loads are removed before the new one is
                                // added.
                                mRecycler.clearOnScrollListeners()
                                mRecycler.addOnScrollListener(ScrollListener(layoutManager))
                                adapter.setOnItemClickListener(ItemClickListener(this@DataResourcesFragment))
                            } else {
                                requireView().findViewById<TextView>(R.id.assets_content_tips_tv).visibility =
                                    View.VISIBLE
                                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                                    View.GONE
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.assets_content_tips_tv).visibility =
                                View.VISIBLE
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                                View.GONE
                        }
                    } catch (E: java.lang.Exception) {
                        E.printStackTrace()
                    }
                }

                // A network error only logs; the grid and the empty-state tip keep whatever they
                // showed before.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {}

            })
    }

    /**
     * Sets up pull-to-refresh and load-more on the SmartRefreshLayout; both end their animation
     * after a fixed 2000 ms, not when the requests finish.
     */
    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshHeader(ClassicsHeader(requireContext()))
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setRefreshFooter(ClassicsFooter(requireContext()))
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {

                    // Pull-to-refresh repeats the whole resume load, including the account chain.
                    initData()

                    mRecycler.smoothScrollToPosition(0);//让列表自动滚动到顶部

                    refreshlayout.finishRefresh(2000)

                }

                // Load-more calls allResource with no page argument, so it fetches the same list
                // again and rebuilds the adapter.
                override fun onLoadMore(refreshlayout: RefreshLayout) {
                    allResource()
                    refreshlayout.finishLoadMore(2000)
                }

            })

    }

    /**
     * Presenter and view come back to BaseFragment, which pairs them; this fragment passes itself
     * as the view.
     */
    override fun createPresenter() = ProductPresenter()

    override fun createView() = this

    /**
     * ProductView callbacks with no effect on this screen.
     */
    override fun selectResourceTrade(resourceDataBean: ResourceDataBean) {

    }

    override fun onFetchNavIdResult(mHomeNavigateBean: NavigationBean) {
    }

    override fun onShowMoreResult(showMoreBean: ShowMoreBean) {
        if (showMoreBean.resultCode == "00000000") {
            showMoreBean.data
        }
    }


    /**
     * Routes every tile click. Most branches check IS_LOGIN_3 first and send a logged-out user to
     * LoginActivity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Scrolls both the outer NestedScrollView and the inner RecyclerView, since the grid
            // is nested inside the scroll view.
            R.id.to_top_view -> {
                requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
                    .smoothScrollTo(0, 0)

                mRecycler.scrollToPosition(0)
            }
            R.id.pay_status_btn -> {
                // Opens StoreInfoActivity with isXu=true from the payment banner button.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    val intent = Intent(context, StoreInfoActivity::class.java)
                    intent.putExtra("isXu", true)
                    startActivity(intent)
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            R.id.et_search_data -> {
                startActivity(Intent(context, SearchActivity::class.java))
            }
            R.id.header_img -> {
                if (storeAvatar.contains("http://") || storeAvatar.contains("https://")) {
                    showResourcePop(storeAvatar)
                } else {
                    showResourcePop(
                        "http://res.media-host.example:51324/res/" + storeAvatar
                    )
                }
            }
            R.id.data_shop_car -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(activity, AllCarActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            // A click on the view with this numeric id opens search only for a logged-in user,
            // otherwise login.
            2131297028 -> {
                //搜索（需登录）
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, SearchActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            // The verification card and its text link both lead to FaceHomeActivity behind the
            // same login gate.
            R.id.mine_renzheng -> {
                //实名认证
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, FaceHomeActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            R.id.renzheng_info_tv -> {
                //实名认证
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(context, FaceHomeActivity::class.java))
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            // The store-gated tiles share one pattern: a cached open store with a saved STORE_NAME
            // opens the target at once and returns. Otherwise checkStoreStatus asks the server
            // again. A successful check only updates state and the store card, so the target opens
            // on the next tap.
            R.id.copy_right_apply_rl -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (isOpenStoreStatus) {
                        val storeNaem = SpUtils.getInstance().getString("STORE_NAME", "")
                        if (storeNaem.isNotEmpty() && storeNaem.isNotEmpty()) {
                            startActivity(
                                Intent(
                                    activity,
                                    CertificateApplyActivity::class.java
                                )
                            )
                            return
                        }
                    }
                    checkStoreStatus()
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            // Store tile decision order: verification first, then the agreement flag
            // AGREE_HEZUO_HTTP, then an existing store, which opens edit. Without a store,
            // isOpenAccountStatus picks StoreInfoActivity or AuthenticationActivity.
            R.id.personal_store_rl -> {
                //数字商店
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (!isAuditStatus) {
                        ToastUtils.showCustomToast(requireActivity(), "请先实名认证")
                        startActivity(Intent(context, FaceHomeActivity::class.java))
                    } else {//是否同意合作协议
                        // Opens the agreement page with hezuoUrl until AGREE_HEZUO_HTTP is true in
                        // SpUtils.
                        if (!SpUtils.getInstance().getBoolean("AGREE_HEZUO_HTTP")) {
                            val intent = Intent(context, CommunityWebActivity::class.java)
                            intent.putExtra("title", "商户入驻合作协议")
                            intent.putExtra("URL", hezuoUrl)
                            startActivity(intent)
                        } else {
                            if (isOpenStoreStatus) {
                                val storeNaem =
                                    SpUtils.getInstance().getString("STORE_NAME", "")
                                if (storeNaem.isNotEmpty() && storeNaem.isNotEmpty()) {
                                    startActivity(
                                        Intent(
                                            context,
                                            EditStoreInfoActivity::class.java
                                        )
                                    )
                                    return
                                }
                            }
                            if (isOpenAccountStatus) {//判断是开通对公店铺还是个人店铺
                                startActivity(Intent(context, StoreInfoActivity::class.java))
                            } else {
                                startActivity(
                                    Intent(
                                        context,
                                        AuthenticationActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            R.id.data_upload_rl -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (isOpenStoreStatus) {
                        val storeNaem = SpUtils.getInstance().getString("STORE_NAME", "")
                        if (storeNaem.isNotEmpty() && storeNaem.isNotEmpty()) {
                            startActivity(Intent(activity, Chunk2Activity::class.java))
                            return
                        }
                    }
                    checkStoreStatus()
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            R.id.data_process_rl -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (isOpenStoreStatus) {
                        val storeNaem = SpUtils.getInstance().getString("STORE_NAME", "")
                        if (storeNaem.isNotEmpty() && storeNaem.isNotEmpty()) {
                            startActivity(Intent(activity, ResourceManageActivity::class.java))
                            return
                        }
                    }
                    checkStoreStatus()
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            R.id.data_trade_rl -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (isOpenStoreStatus) {
                        val storeNaem = SpUtils.getInstance().getString("STORE_NAME", "")
                        if (storeNaem.isNotEmpty() && storeNaem.isNotEmpty()) {
                            startActivity(Intent(activity, DataTradeActivity::class.java))
                            return
                        }
                    }
                    checkStoreStatus()
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            // No login check here; this text sits inside the store card, which selectByStoreStatus
            // shows only after a store is found. The account id passed on is the saved login phone
            // number.
            R.id.go_store_tv -> {
                if (!isAuditStatus) {
                    ToastUtils.showCustomToast(requireActivity(), "还未实名认证")
                } else if (isOpenStoreStatus) {
                    val storeNaem = SpUtils.getInstance().getString("STORE_NAME", "")
                    if (storeNaem.isNotEmpty() && storeNaem.isNotEmpty()) {
                        val intent = Intent(activity, ShopStoreActivity::class.java)
                        intent.putExtra(
                            "storeAccountId",
                            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
                        )
                        startActivity(intent)
                    } else {
                        ToastUtils.showCustomToast(requireActivity(), "需开通店铺方可使用此功能")
                    }
                } else {
                    ToastUtils.showCustomToast(requireActivity(), "需开通店铺方可使用此功能")
                }
            }
        }
    }

    /**
     * Manual store check for the gated tiles. An unverified user gets a toast and no request.
     * Otherwise the toast flag is raised so a missing store is reported, and the store query runs.
     */
    private fun checkStoreStatus() {
        if (!isAuditStatus) {
            ToastUtils.showCustomToast(requireActivity(), "还未实名认证")
            return
        } else {
            // initData sets this back to false, so the automatic query from getRenZhengStatus
            // stays silent.
            isTipHaveStorename = true
        }
        Log.e(TAG, "校验开通店铺状态")
        selectByStoreStatus()
    }

    /**
     * 获取实名认证状态
     */
    private fun getRenZhengStatus() {
        //请求参数：
        val bodyParams = HashMap<String, String>()

        val  username = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        bodyParams["username"] = username

        Log.e(TAG, "获取认证状态 bodyParams: " + Gson().toJson(bodyParams))
        Api.getApiService().getRenZhengStatus(HttpUtils.toRequestBody(Gson().toJson(bodyParams)))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RenZhengBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(renZhengBean: RenZhengBean) {
                    Log.e(TAG, "获取认证状态: " + Gson().toJson(renZhengBean))
                    try {
                        if (renZhengBean.resultCode == "00000000") {
                            val auditStatus = renZhengBean.data.auditStatus
                            // A null or any other auditStatus value counts as unverified and also
                            // clears the account flag; the store card is left as it was.
                            if (auditStatus != null && auditStatus == 1) {
                                isAuditStatus = true
                                SpUtils.getInstance().put(
                                    "identityType",
                                    renZhengBean.data.cerType
                                )
                                // Only an openInfoStatus of exactly 1 counts as an opened account;
                                // null or any other value gives false.
                                isOpenAccountStatus = renZhengBean.data.openInfoStatus == 1
                                selectByStoreStatus()//请求服务器校验是否开通店铺
                            } else {
                                isAuditStatus = false
                                isOpenAccountStatus = false
                            }
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.pay_status_rl).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.show_store_status).visibility =
                                View.GONE
                            requireView().findViewById<LinearLayout>(R.id.mine_renzheng_ll).visibility =
                                View.VISIBLE
                            isOpenAccountStatus = false
                            isAuditStatus = false
                        }
                    } catch (E: java.lang.Exception) {
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Asks whether the logged-in account has an approved store. The success flag of the callback
     * is not checked; a null or malformed result fails in Gson or on data access and lands in the
     * catch, which treats it as no store.
     */
    private fun selectByStoreStatus() {//校验开通店铺状态
        Log.e(
            TAG,
            "LOGIN_PHONE_NUMBER:" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        )
        val url =
            "app/dataSup/queryByAccountId/v2?accountId=" + SpUtils.getInstance().getString(
                "LOGIN_PHONE_NUMBER_3", ""
            )

        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4getAndNoToast(
            url
        ) { success: Boolean, result: String? ->
            Log.e(TAG, "查询是否开通店铺总json:$result")
            try {
                val data: StoreInfoBean = Gson().fromJson(result, StoreInfoBean::class.java)
                // The success code is the only sign of an approved store; it drives the store
                // card, the cached STORE_NAME that the tiles check, and the follow-up payment
                // check.
                if (data.resultCode == "00000000") {//有店铺且通过审核
                    requireView().findViewById<RelativeLayout>(R.id.pay_status_rl).visibility =
                        View.GONE
                    SpUtils.getInstance().put(
                        "STORE_NAME",
                        data.data.storeName
                    )
                    requireView().findViewById<LinearLayout>(R.id.show_store_status).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.mine_renzheng_ll).visibility =
                        View.GONE
                    isOpenStoreStatus = true
                    // Saved for header_img; the same absolute-or-relative rule decides how it is
                    // loaded below.
                    storeAvatar = data.data.storeAvatar
                    if (data.data.storeAvatar.contains("http://") || data.data.storeAvatar.contains("https://")) {
                        // Loaded with the application context and no disk cache, so a changed
                        // avatar at the same address is fetched again; circleCrop makes it round.
                        Glide.with(App.getAppContext())
                            .load(data.data.storeAvatar)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .circleCrop()
                            .into(requireView().findViewById<ImageView>(R.id.header_img))
                    } else {
                        Glide.with(App.getAppContext())
                            .load(
                                "http://res.media-host.example:51324/res/" + data.data.storeAvatar
                            )
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .circleCrop()
                            .into(requireView().findViewById<ImageView>(R.id.header_img))
                    }
                    requireView().findViewById<TextView>(R.id.store_name).text =
                        data.data.storeName

                    // Started only after a store is confirmed, since the payment banner belongs to
                    // the store card.
                    getPaidOrder()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.show_store_status).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.mine_renzheng_ll).visibility =
                        View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.pay_status_rl)?.visibility =
                        View.GONE
                    isOpenStoreStatus = false
                    // Clearing STORE_NAME makes every gated tile fall back to checkStoreStatus on
                    // the next tap.
                    SpUtils.getInstance().put("STORE_NAME", "")
                    // Toast only for a check started by a tap; the automatic check after
                    // verification keeps this flag false, because initData reset it.
                    if (isTipHaveStorename) {
                        ToastUtils.showCustomToast(requireActivity(), "需开通店铺方可使用此功能")
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                isOpenStoreStatus = false
                SpUtils.getInstance().put("STORE_NAME", "")
                if (isTipHaveStorename) {//手动点击才提示
                    ToastUtils.showCustomToast(requireActivity(), "需开通店铺方可使用此功能")
                }
            }
        }

    }

    //已缴认证费
    private fun getPaidOrder() {
        Api.getApiService().paidOrderV1(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalV1ListBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(normalListBean: NormalV1ListBean) {
                    Log.e(TAG, "是否已缴认证费: " + Gson().toJson(normalListBean))
                    try {
                        if (normalListBean.resultCode == "00000000") {
                            if (normalListBean.data != null) {
                                if (normalListBean.data.isExistOrder != "0") {
                                    requireView().findViewById<RelativeLayout>(R.id.pay_status_rl)?.visibility =
                                        View.GONE
                                } else {
                                    if (normalListBean.data.authenticEndTime == null) {
                                        requireView().findViewById<RelativeLayout>(R.id.pay_status_rl)?.visibility =
                                            View.GONE
                                    } else {
                                        val endTime =
                                            StringUtils.dateStamp(normalListBean.data.authenticEndTime, "yyyy.MM.dd")
                                        // Today goes through dateConvert and dateStamp with the
                                        // same yyyy.MM.dd pattern as the end time, so both stamps
                                        // are built the same way before they are compared.
                                        val currentTime = StringUtils.dateStamp(
                                            StringUtils.dateConvert(
                                                System.currentTimeMillis(),
                                                "yyyy.MM.dd"
                                            ), "yyyy.MM.dd"
                                        )

                                        // Today on or after the end day shows the red banner with
                                        // the pay-now label.
                                        if (currentTime >= endTime) {//未续费提醒
                                            requireView().findViewById<RelativeLayout>(R.id.pay_status_rl)?.visibility =
                                                View.VISIBLE
                                            requireView().findViewById<TextView>(R.id.pay_status_tv).text =
                                                resources.getText(R.string.daoqi_tips)
                                                    .toString()
                                            requireView().findViewById<TextView>(R.id.pay_status_btn).text =
                                                "立即缴费"
                                            requireView().findViewById<RelativeLayout>(R.id.pay_status_rl).setBackgroundResource(
                                                R.color.bg_Red
                                            )
                                            requireView().findViewById<TextView>(R.id.pay_status_tv).setTextColor(
                                                resources.getColor(
                                                    R.color.tv_Red
                                                )
                                            )
                                            requireView().findViewById<TextView>(R.id.pay_status_btn).setTextColor(
                                                resources.getColor(
                                                    R.color.tv_Red
                                                )
                                            )
                                            Glide.with(requireContext())
                                                .load(R.mipmap.disaccount_tips)
                                                .fitCenter()
                                                .into(requireView().findViewById<ImageView>(R.id.pay_status_iv))
                                        } else {
                                            // 1296000000 ms is 15 × 86,400,000 ms, so endTime2 is
                                            // 15 days before the end; that value is also passed
                                            // through the yyyy.MM.dd pattern.
                                            val endTime2 =
                                                StringUtils.dateStamp(
                                                    StringUtils.dateConvert(
                                                        endTime - 1296000000,
                                                        "yyyy.MM.dd"
                                                    ),
                                                    "yyyy.MM.dd"
                                                )
                                            // Example: with the end on day D, a day from D−15 up
                                            // to D−1 shows the orange renew banner, D or later is
                                            // caught above as expired, and before D−15 hides the
                                            // banner.
                                            if (currentTime >= endTime2 && currentTime < endTime) {//剩余半个月 缴纳续费费用提醒
                                                requireView().findViewById<TextView>(R.id.pay_status_tv).text =
                                                    resources.getText(R.string.xufei_tips)
                                                        .toString()
                                                requireView().findViewById<TextView>(R.id.pay_status_btn).text =
                                                    "立即续费"
                                                requireView().findViewById<RelativeLayout>(R.id.pay_status_rl).setBackgroundResource(
                                                    R.color.orange_bg
                                                )
                                                requireView().findViewById<TextView>(R.id.pay_status_tv).setTextColor(
                                                    resources.getColor(
                                                        R.color.orange_tx
                                                    )
                                                )
                                                requireView().findViewById<TextView>(R.id.pay_status_btn).setTextColor(
                                                    resources.getColor(
                                                        R.color.orange_tx
                                                    )
                                                )
                                                Glide.with(requireContext())
                                                    .load(R.mipmap.icon_jingao)
                                                    .fitCenter()
                                                    .into(requireView().findViewById<ImageView>(R.id.pay_status_iv))
                                                requireView().findViewById<RelativeLayout>(R.id.pay_status_rl)?.visibility =
                                                    View.VISIBLE
                                            } else {//已缴费
                                                requireView().findViewById<RelativeLayout>(R.id.pay_status_rl)?.visibility =
                                                    View.GONE
                                            }
                                        }

                                    }
                                }
                            } else {
                                requireView().findViewById<RelativeLayout>(R.id.pay_status_rl)?.visibility =
                                    View.GONE
                            }
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.pay_status_rl)?.visibility =
                                View.GONE
                        }
                    } catch (E: java.lang.Exception) {
                        E.printStackTrace()
                    }
                }

                // Errors only log, so the banner keeps the state from the last successful call.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "是否已缴认证费onError: " + e.message)
                }

                override fun onComplete() {

                }
            })
    }


    //获取用户信息
    private fun getUserInfo() {
        Api.getApiService().getUserInfo("fxcloud2.0").subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserInfoBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: UserInfoBean) {
                    Log.e(TAG, "查看用户资料 " + Gson().toJson(t))
                    try {
                        // Both values are saved only when the name is non-null; an empty name
                        // keeps the previously saved name, while the avatar is still replaced.
                        if (t.resultCode == "00000000" && t.data != null && t.data.name != null) {
                            SpUtils.getInstance().put("USER_AVATAR", t.data.imgUrl)
                            try {
                                if (t.data.name.isNotEmpty()) {
                                    SpUtils.getInstance()
                                        .put("PERSOPN_NAME_3", t.data.name)
                                }
                            } catch (E: Exception) {
                                E.printStackTrace()
                            }
                        }
                    } catch (E: Exception) {
                        E.printStackTrace()
                    }
                }

                // Shows a generic toast, then logs the HTTP error body when Retrofit gives one;
                // reading the body can throw IOException, which is caught.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "查看用户资料 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        val body: ResponseBody? = e.response()?.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }
            })
    }

    //商户入驻合作协议
    private fun gethezuoHttp() {
        val url = "apk/agreement-manage/v1/getAppProtocolById?id=1057364410542198826&prodCode=fxcloud2.0"
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get(
            url
        ) { success, result ->
            Logger.i("获取合作协议：$result")
            if (!success) return@getRequestData4get
            try {
                val tData = Gson().fromJson(
                    result,
                    XieYiBean::class.java
                )
                if (tData.resultCode == "00000000") {
                    hezuoUrl = tData.data.downUrl
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 查看图标
     */
    private fun showResourcePop(logoImg: String) {
        // This inflated layout is never attached; it only serves as the anchor view that
        // showAtLocation needs.
        val rootView = layoutInflater.inflate(R.layout.activity_assets_details, null)
        val view =
            View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)
        val llClose = view!!.findViewById<RelativeLayout>(R.id.ll_close)
        val image = view.findViewById<PhotoView>(R.id.image)
        image.enable()//启动图片缩放功能
        // SIZE_ORIGINAL loads the full-resolution image so zooming stays sharp.
        Glide.with(this)
            .load(logoImg)
            .transform(RoundedCorners(1))
            .override(Target.SIZE_ORIGINAL)
            .centerCrop()
            .into(image)

        // Focusable true lets the popup take key and touch focus; the close area below is the
        // explicit way out.
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow.setBackgroundDrawable(
            ColorDrawable(Color.WHITE)
        )
        //点击关闭
        llClose.setOnClickListener {
            popupWindow.dismiss()
        }
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    /**
     * Reports one visible span for this module. Failed requests are ignored. A non-success code
     * only skips the log, while a malformed result would throw out of the callback.
     */
    private fun opusModelInfoInsert(startTime: Long, endTime: Long) {
        com.lorreto.newfuxiyun.utils.http.HttpUtils.opusModelInfoInsert(startTime, endTime, "数据") { success, result ->
            if (!success) return@opusModelInfoInsert
            val resultBean = Gson().fromJson(result, NormalBean::class.java)
            if (resultBean.resultCode == "00000000") {
                Log.i("流量数据收集", "数据")
            }
        }
    }

    /**
     * Measures time on screen between show and hide: showing records the start, and hiding sends
     * start and end once. The report is sent only after XIEYI_OK has been saved as true, but the
     * span is closed either way.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (isStartInsertData) {
                if (SpUtils.getInstance().getBoolean("XIEYI_OK")) {
                    val endTime = System.currentTimeMillis()
                    opusModelInfoInsert(startTime, endTime)
                }
                isStartInsertData = false
            }
        } else {
            isStartInsertData = true
            startTime = System.currentTimeMillis()
        }
    }

    /**
     * Clears the shared instance only when it is this one, so a newer instance from getInstance is
     * not dropped when an older one is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    /**
     * Layout that every findViewById call in this class looks in.
     */
    override fun setContentView() = R.layout.fragment_data
}
