package com.lorreto.newfuxiyun.ui.resources.newfrag

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.base.XieYiBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.CommunityWebActivity
import com.lorreto.newfuxiyun.ui.resources.activity.CertificateApplyOrderActivity
import com.lorreto.newfuxiyun.ui.resources.activity.ResourcePerfectActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.StayApplyListAdapter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartPresenter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartView
import com.lorreto.newfuxiyun.utils.ResourcesCallback
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.view.NormalDialog
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

/**
 * Acts as its own presenter view, as the ResourcesCallback handed to the list adapter, and as the
 * click listener for the bottom bar controls.
 */
class TobeApplyFragment : BaseFragment<ShoppingCartView, ShoppingCartPresenter>(),
    ShoppingCartView, ResourcesCallback, View.OnClickListener {
    private var recycler_apply_data: RecyclerView? = null //待申请版权信息
    val TAG = "待申请"
    private var confirm_status = "0"
    private var apply_ll: RelativeLayout? = null
    private var progress_copyright_rl: RelativeLayout? = null
    private var text_tips_rl: RelativeLayout? = null
    /**
     * Decides what the next tap on the select-all area does: true means that tap clears every
     * selection, false means it selects every loaded item.
     */
    private var isAllChecked = false
    var servicePhoneDialog: NormalDialog? = null
    /**
     * Target of the agreement link; it stays null until getPayHttp receives a successful reply
     * that carries a downUrl.
     */
    var payHttpUrl: String? = null

    //待申请
    var confirmStatusList: MutableList<ResourceDataBean.DataBean> = ArrayList()
    /**
     * Set to the row the user last tapped, inside the row click handler built in
     * selectConfirmResMsg.
     */
    lateinit var resourceListBean: ResourceDataBean.DataBean
    /**
     * Rebuilt on every successful non-empty query. It is only touched in loops over
     * confirmStatusList or in adapter callbacks, and that list is non-empty only after a reply has
     * also built this adapter.
     */
    lateinit var stayApplyListAdapter: StayApplyListAdapter<ResourceDataBean.DataBean>

    override fun setContentView(): Int {
        return R.layout.fragment_copyright_apply
    }


    override fun initView(view: View) {
        // The four bottom-bar controls wired below all go to onClick, which dispatches by view id.
        apply_ll = view.findViewById<View>(R.id.apply_ll) as RelativeLayout
        progress_copyright_rl = view.findViewById<View>(R.id.progress_copyright_rl) as RelativeLayout
        recycler_apply_data = view.findViewById<View>(R.id.recycler_apply_data) as RecyclerView
        text_tips_rl = view.findViewById<RelativeLayout>(R.id.text_tips_rl)
        requireView().findViewById<RelativeLayout>(R.id.selectAllStore_rl).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_sure).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_cancel).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.pay_http_ll).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Shows the loading overlay before the query; both the success and error paths of
        // selectConfirmResMsg hide it again. The reload runs on every resume, so returning from an
        // activity started here shows fresh data.
        progress_copyright_rl!!.visibility = View.VISIBLE
        selectConfirmResMsg()
    }

    override fun onDestroyView() {
        // clear() disposes the pending query so its callbacks do not touch views being destroyed,
        // while leaving the container usable for the next onResume after the view is recreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun initData() {
        // Unlike the list query, which repeats on every resume, the agreement address is requested
        // only when initData runs.
        getPayHttp()
    }

    override fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.pay_http_ll).visibility = View.VISIBLE
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setRefreshHeader(ClassicsHeader(requireContext()))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setRefreshFooter(ClassicsFooter(requireContext()))
        // Pull-down reruns the same query as onResume, and the header closes after 2000 ms whether
        // or not the reply has arrived. Load-more fetches nothing, since no paging parameters are
        // ever sent, and only closes the footer after 1000 ms.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                selectConfirmResMsg()
                recycler_apply_data!!.smoothScrollToPosition(0)
                refreshLayout.finishRefresh(2000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
//加载更多
                refreshLayout.finishLoadMore(1000)
            }
        })
    }

    /**
     * Items currently ticked, in the order they were ticked; this exact list is what btn_edit_sure
     * and the dialog put into the order activity's extras.
     */
    val shopIdList = ArrayList<ResourceDataBean.DataBean>()
    /**
     * Sets isCheckResource on each item matching resourceId, then updates shopIdList. The add
     * branch needs the item absent and state true; every other case removes it if present, so a
     * call with true for an already listed item takes it out. That is why the select-all path in
     * onClick empties shopIdList before calling isSelectAllStore(true). Ends by refreshing the
     * select-all icon.
     */
    override fun checkedStore(resourceId: Long, state: Boolean) {
        for (dataBean in confirmStatusList) {
            if (dataBean.resourceId != null && resourceId == dataBean.resourceId) {
                dataBean.isCheckResource = state
                stayApplyListAdapter.notifyDataSetChanged()
                if (!shopIdList.contains(dataBean) && state) {
                    shopIdList.add(dataBean)
                } else {
                    if (shopIdList.contains(dataBean)) shopIdList.remove(dataBean)
                }
            }
        }
        controlAllChecked()
    }

    // 控制全选按钮状态
    fun controlAllChecked() {
        // All-checked holds only when every loaded item is in shopIdList and there is at least
        // one. For example, 3 of 3 gives the black ticket icon and true, while 2 of 3 or 0 of 0
        // gives the plain frame and false. Only sizes are compared, so it relies on the contains
        // checks before each add to keep shopIdList free of duplicates.
        isAllChecked = if (shopIdList.size == confirmStatusList.size && confirmStatusList.size != 0) {
            requireView().findViewById<ImageView>(R.id.selectAllStore).setBackgroundResource(R.mipmap.bg_ticket_black)
            true
        } else {
            requireView().findViewById<ImageView>(R.id.selectAllStore).setBackgroundResource(R.mipmap.frame_normal)
            false
        }
    }

    /**
     * Left empty here; prices are only set per item, in the row click handler.
     */
    override fun calculationPrice() {
    }

    /**
     * Sets the icon first, then runs controlGoods and checkedStore for every loaded item, which
     * may redraw the icon through controlAllChecked. The final isAllChecked assignment overrides
     * whatever controlAllChecked concluded. Example: with four loaded items and shopIdList
     * emptied, true ends with shopIdList at size 4 and the label counting 4, while false leaves it
     * at 0.
     */
    private fun isSelectAllStore(state: Boolean) {
        if (state) {
            requireView().findViewById<ImageView>(R.id.selectAllStore).setBackgroundResource(R.mipmap.bg_ticket_black)
        } else {
            requireView().findViewById<ImageView>(R.id.selectAllStore).setBackgroundResource(R.mipmap.frame_normal)
        }
        for (dataBean in confirmStatusList) {
            // Each loaded item needs a non-null resourceId here, otherwise the !! throws.
            stayApplyListAdapter.controlGoods(dataBean.resourceId!!, state)
            checkedStore(dataBean.resourceId!!, state)
        }
        isAllChecked = state
        requireView().findViewById<TextView>(R.id.tvSelectNum).text = "已选择" + shopIdList.size + "项"//商品编辑界面中当选择商品时展示
    }

    /**
     * This presenter-view result hook is left empty; the list request is made directly in
     * selectConfirmResMsg.
     */
    override fun onFetchDataResult(t: String) {
    }

    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    override fun createView(): ShoppingCartView {
        return this
    }

    //查询待申请的确权数据
    private fun selectConfirmResMsg() {
        // Any ticked items are unticked before reloading. shopIdList is emptied first, then
        // isSelectAllStore(false) walks the old confirmStatusList to reset each flag and the icon.
        // This order matters because the old list is only cleared on the next line.
        if (shopIdList.size > 0) {
            shopIdList.clear()
            isSelectAllStore(false)
        }
        if (confirmStatusList.size > 0) confirmStatusList.clear()
        if (confirmStatusArray.size > 0) confirmStatusArray.clear()

        // confirmStatus is sent as a one-element list holding "0". The array is emptied just
        // above, so repeated loads never send duplicates.
        confirmStatusArray.add("0")

        val paramsMap: MutableMap<String, Any> = HashMap()
        // The account id comes from the stored login value and is an empty string if none was
        // saved.
        paramsMap["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        paramsMap["confirmStatus"] = confirmStatusArray
        Log.e(TAG, "selectResourceMessage: ${Gson().toJson(paramsMap)}")

        compositeDisposable.add(Api.apiService.selectCertificateInfo(com.lorreto.newfuxiyun.network.HttpUtils.toRequestBody(Gson().toJson(paramsMap)))
            .subscribeOn(Schedulers.io()) // 在子线程中执行网络请求
            .observeOn(AndroidSchedulers.mainThread()) // 在主线程中处理响应
            .subscribe({
                try {
                    // Round-trips the reply through Gson to turn whatever object the service
                    // returned into a ResourceDataBean. Any exception in this block is printed by
                    // the catch below and otherwise ignored.
                    val json = Gson().toJson(it)
                    val resourceDataBean = Gson().fromJson(json, ResourceDataBean::class.java)
                    Logger.i("查询确权数据成功: ${Gson().toJson(resourceDataBean)}")
                    progress_copyright_rl?.visibility = View.GONE
                    // Only resultCode "00000000" counts as success; any other code shows a toast
                    // and leaves the current views as they are.
                    if (resourceDataBean.resultCode == "00000000") {
                        //版权确认-回显版权证书申请信息
                        confirmStatusList = resourceDataBean.data
                        if (confirmStatusList.size > 0) {
                            apply_ll!!.visibility = View.VISIBLE
                            recycler_apply_data!!.visibility = View.VISIBLE
                            text_tips_rl!!.visibility = View.GONE

                            // The layout manager and adapter are rebuilt on every successful
                            // non-empty load, with horizontal scrolling switched off.
                            recycler_apply_data!!.layoutManager = object : LinearLayoutManager(recycler_apply_data!!.context, RecyclerView.VERTICAL, false) {
                                override fun canScrollHorizontally(): Boolean {
                                    return false
                                }
                            }
                            stayApplyListAdapter = StayApplyListAdapter(recycler_apply_data!!.context, R.layout.layout_copyright_stay_apply_item, confirmStatusList, object : onItemClickRadioListener {
                                override fun onItemClick(position: Int) {
                                    resourceListBean = confirmStatusList[position]
                                    if (resourceListBean.resourceType == "1")
                                        resourceListBean.copyrightPrice = SpUtils.getInstance().getString("PRICE_IMAGE","").toDouble()
                                    else if (resourceListBean.resourceType == "2")
                                        resourceListBean.copyrightPrice = SpUtils.getInstance().getString("PRICE_VOICE","").toDouble()
                                    else if (resourceListBean.resourceType == "3")
                                        resourceListBean.copyrightPrice = SpUtils.getInstance().getString("PRICE_VIDEO","").toDouble()
                                    else if (resourceListBean.resourceType == "4")
                                        resourceListBean.copyrightPrice = SpUtils.getInstance().getString("PRICE_EBOOK","").toDouble()
                                    else if (resourceListBean.resourceType == "5")
                                    resourceListBean.copyrightPrice = SpUtils.getInstance().getString("PRICE_D3D","").toDouble()

                                    // The flag is flipped first, then controlGoods and shopIdList
                                    // follow the new value, so a second tap on the same row undoes
                                    // the first. The count label ends showing shopIdList.size.
                                    resourceListBean.isCheckResource = !resourceListBean.isCheckResource
                                    stayApplyListAdapter.notifyDataSetChanged()
                                    if (resourceListBean.isCheckResource) {
                                        stayApplyListAdapter.controlGoods(resourceListBean.resourceId!!, true)
                                        if (!shopIdList.contains(resourceListBean)) shopIdList.add(resourceListBean!!)
                                    } else {
                                        stayApplyListAdapter.controlGoods(resourceListBean.resourceId!!, false)
                                        if (shopIdList.contains(resourceListBean)) shopIdList.remove(resourceListBean!!)
                                    }
                                    controlAllChecked() // 控制全选按钮状态
                                    Log.e(TAG, "onItemClick: ${Gson().toJson(shopIdList)}")
                                    requireView().findViewById<TextView>(R.id.tvSelectNum).text = "已选择" + shopIdList.size + "项"//商品编辑界面中当选择商品时展示
                                }
                            }, this@TobeApplyFragment, confirmStatusList, object : onTvListener {
                                override fun onTvClick(position: Int) {
                                }
                            })
                            // A details tap opens ResourcePerfectActivity with the item's status
                            // and its id, converted to a string, under resourceID.
                            stayApplyListAdapter!!.setOnDetailsClickListener(object : StayApplyListAdapter.onDetailsClickListener {
                                override fun onItemClick(resourceId: Long, resourceStatus: String) {
                                    Log.e(TAG, "onItemClick resourceId: $resourceId")
                                    val intent = Intent()
                                    intent.setClass(requireContext(), ResourcePerfectActivity::class.java)
                                    intent.putExtra("resourceStatus", resourceStatus)
                                    intent.putExtra("resourceID", resourceId.toString())
                                    startActivity(intent)
                                }
                            })
                            stayApplyListAdapter!!.setOnLookCoverClickListener(object : StayApplyListAdapter.onLookCoverClickListener {
                                override fun onItemClick(resourceCover: String, resourceType: String) {
                                    // A cover tap prefixes the cover path with the media server
                                    // base, then shows the preview popup.
                                    showResourcePop("http://media.example:51324/res/$resourceCover", resourceType)
                                }
                            })
                            // Attaching the new adapter replaces any previous one.
                            recycler_apply_data!!.adapter = stayApplyListAdapter
                        } else {
                            // An empty reply hides the list and bottom bar and shows the tips area
                            // instead.
                            recycler_apply_data!!.visibility = View.GONE
                            apply_ll!!.visibility = View.GONE
                            text_tips_rl!!.visibility = View.VISIBLE
                        }
                    } else ToastUtil.showToast("接口访问异常")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { error ->
                if (error is HttpException) {
                    // Every failure hides the overlay. Only HTTP 503 gets its own message; all
                    // other HTTP codes and non-HTTP errors share the generic one.
                    if (error.code() == 503) {
                        // 服务器暂时无法处理请求
                        ToastUtil.showToast("服务器暂时无法处理请求，请稍后再试")
                        progress_copyright_rl?.visibility = View.GONE
                    } else {
                        ToastUtil.showToast("请求异常，请稍后再试")
                        progress_copyright_rl?.visibility = View.GONE
                    }

                } else {
                    ToastUtil.showToast("请求异常，请稍后再试")
                    progress_copyright_rl?.visibility = View.GONE
                }
            }))
    }

    /**
     * Emits once after five seconds on the timer, then calls selectConfirmResMsg from the io
     * scheduler.
     */
    private fun retryAfterDelay() {
        Observable.timer(5, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe {
                // 在延迟后再次发起请求
                selectConfirmResMsg()
            }
    }

    /**
     * Body list for the confirmStatus parameter, emptied and refilled in selectConfirmResMsg.
     */
    private var confirmStatusArray: MutableList<String> = ArrayList()
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selectAllStore_rl -> {
                // Emptying first lets checkedStore add each item exactly once when selecting all,
                // and makes a deselect start from an empty list; isAllChecked then picks the
                // direction.
                if (shopIdList.size > 0) shopIdList.clear()
                if (isAllChecked) {
                    isSelectAllStore(false)
                } else {
                    isSelectAllStore(true)
                }
            }
            R.id.btn_edit_cancel -> {
                // Cancel unticks every loaded item and sets the label to zero.
                isSelectAllStore(false)
            }

            R.id.btn_edit_sure -> {
                // Only proceeds with at least one ticked item; otherwise a toast asks the user to
                // choose resources.
                if (shopIdList.size > 0) {
                    val intent = Intent(context, CertificateApplyOrderActivity::class.java)
                    // The activity is started from the application context, which Android only
                    // allows with FLAG_ACTIVITY_NEW_TASK set.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    bundle.putString("isList", "1") //isList状态表示是确权信息跳转的购物车
                    // shopIdList is an ArrayList, which implements Serializable. The DataBean
                    // elements must be serializable too for the extra to be written.
                    bundle.putSerializable("resourceListData", shopIdList)
                    intent.putExtras(bundle)
                    App.getAppContext().startActivity(intent)
                    Logger.i("shopIdList: ${Gson().toJson(shopIdList)}")
                } else {
                    ToastUtil.showToast("请选择资源")
                }
            }

            R.id.pay_http_ll -> {
                // Opens the agreement page in CommunityWebActivity with payHttpUrl as URL, which
                // is null if getPayHttp has not yet succeeded.
                val intent = Intent(context, CommunityWebActivity::class.java)
                intent!!.putExtra("title", "支付协议")
                intent!!.putExtra("URL", payHttpUrl)
                startActivity(intent!!)
            }
        }
    }

    private fun showTipsDialog() {
        // The dialog cannot be cancelled. Its confirm button starts the same order activity with
        // the same extras as btn_edit_sure, then dismisses; the other button only dismisses.
        servicePhoneDialog = NormalDialog(requireContext())
        servicePhoneDialog!!.setCancelable(false)
        servicePhoneDialog!!.init("版权申请信息较多，您可以选择到到电脑端（https://console.example:51443/login）继续申请或者手机端操作", "返回", "继续操作", 2, object : NormalDialog.DialogOnClickListener {

            override fun sureOnclick(dialog: NormalDialog) {
                val intent = Intent(context, CertificateApplyOrderActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val bundle = Bundle()
                bundle.putString("isList", "1") //isList状态表示是确权信息跳转的购物车
                bundle.putSerializable("resourceListData", shopIdList)
                intent.putExtras(bundle)
                App.getAppContext().startActivity(intent)
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: NormalDialog) {
                dialog.dismiss()

            }

            override fun onDismiss() {

            }
        }, 0.3f)
        servicePhoneDialog!!.show()
    }

    private fun getPayHttp() {
        // This GET's callback reports a success flag and the raw body. A failed call, a parse
        // error or a missing downUrl leaves payHttpUrl as it was.
        HttpUtils.getRequestData4get("apk/agreement-manage/v1/getAppProtocolById?id=1024002156799332362&prodCode=fxcloud2.0") { success, response ->
            Logger.i("获取用户协议：${response}")
            try {
                if (success) {
                    val xiyiBean = Gson().fromJson(response, XieYiBean::class.java)
                    if (xiyiBean.resultCode == "00000000" && xiyiBean.data?.downUrl != null) {
                        payHttpUrl = xiyiBean.data!!.downUrl
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Row tap callback that the adapter calls with the row's position in confirmStatusList.
     */
    interface onItemClickRadioListener {
        fun onItemClick(position: Int)
    }


    /**
     * Position callback handed to the adapter; this fragment supplies an empty implementation.
     */
    interface onTvListener {
        fun onTvClick(position: Int)
    }

    /**
     * Builds a full-screen, focusable popup for a cover address. Type "1" shows the PhotoView and
     * type "3" the video area; other types keep the layout's default visibility. The same address
     * is set on the VideoView, which starts at once with the play button hidden, and is also
     * loaded by Glide at original size into the PhotoView.
     */
    fun showResourcePop(contentAddress: String, resourceType: String) {
        ToastUtil.showToast("加载中，请稍后")
        val view = View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)
        val ll_close = view.findViewById<RelativeLayout>(R.id.ll_close)
        val videoView_rl = view.findViewById<RelativeLayout>(R.id.videoView_rl)
        val videoView = view.findViewById<VideoView>(R.id.videoView)
        val playBtn = view.findViewById<ImageView>(R.id.playBtn)
        val photoView = view.findViewById<PhotoView>(R.id.image)

        if (resourceType == "1") {
            photoView.visibility = View.VISIBLE
            videoView_rl.visibility = View.GONE
        } else if (resourceType == "3") {
            photoView.visibility = View.GONE
            videoView_rl.visibility = View.VISIBLE
        }
        //声明资源
        videoView.setVideoURI(Uri.parse(contentAddress))
        videoView.start()
        playBtn.visibility = View.GONE
        photoView.enable()
        Glide.with(this)
            .load(contentAddress)
            .transform(RoundedCorners(1))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .centerCrop()
            .into(photoView)
        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        //点击外部关闭。该属性一定得设置，不然有些特性不支持，比如说点击外部取消
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // The close area dismisses the popup. The play button and a tap on the video both toggle
        // between playing and paused, hide the photo, and show the play button only while paused.
        ll_close.setOnClickListener(View.OnClickListener { popupWindow.dismiss() })

        //播放暂停按钮
        playBtn.setOnClickListener { view ->
            photoView.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            if (videoView.isPlaying) {
                playBtn.visibility = View.VISIBLE
                videoView.pause()
            } else {
                playBtn.visibility = View.GONE
                videoView.start()
            }
        }


        //点击视频切换播放/暂停
        videoView.setOnClickListener { view ->
            photoView.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            if (videoView.isPlaying) {
                playBtn.visibility = View.VISIBLE
                videoView.pause()
            } else {
                playBtn.visibility = View.GONE
                videoView.start()
            }
        }
        // Shown centred with no offset.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    private val compositeDisposable = CompositeDisposable()

}
