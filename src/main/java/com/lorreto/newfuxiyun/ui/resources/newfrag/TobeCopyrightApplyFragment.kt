/*
 * Shows the resources that the query returns for the account id stored in SpUtils, lets the user
 * select some, and opens an order screen with the selected rows. onResume resets the selection and
 * calls selectConfirmResMsg. On success, that call replaces confirmStatusList and builds a new
 * adapter whose item-click listener toggles rows and sets their price. shopIdList holds the
 * selected rows and isAllChecked tracks the select-all icon, and controlAllChecked keeps the two
 * in step after every change. initData loads the agreement URL ahead of time, so the agreement row
 * can open it later.
 */
package com.lorreto.newfuxiyun.ui.resources.newfrag

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.base.XieYiBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.CommunityWebActivity
import com.lorreto.newfuxiyun.ui.resources.activity.ConfirmOrderActivity
import com.lorreto.newfuxiyun.ui.resources.activity.QQOrderActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.CopyrightStayApplyListAdapter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartPresenter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartView
import com.lorreto.newfuxiyun.utils.ResourcesCallback
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.view.NormalDialog
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

class TobeCopyrightApplyFragment : BaseFragment<ShoppingCartView, ShoppingCartPresenter>(),
    ResourcesCallback,
    ShoppingCartView, View.OnClickListener {
    val TAG = "待申请"
    private var recycler_apply_data: RecyclerView? = null
    private var text_tips_rl: RelativeLayout? = null
    private var apply_ll: RelativeLayout? = null
    private var progress_copyright_rl: RelativeLayout? = null
    private var confirm_status = "0"
    /**
     * Rows currently displayed. Each successful response replaces this reference, and the adapter
     * is built over the new list.
     */
    var confirmStatusList: MutableList<ResourceDataBean.DataBean> = ArrayList()
    /**
     * Selected rows, holding the same objects as confirmStatusList. It is passed whole as a
     * Serializable extra, so its elements must be serializable when the intent is sent.
     */
    var shopIdList: ArrayList<ResourceDataBean.DataBean> = ArrayList()
    /**
     * Assigned only when a response contains at least one row. Paths that reach it before any rows
     * have loaded would fail.
     */
    lateinit var copyrightStayApplyListAdapter: CopyrightStayApplyListAdapter<ResourceDataBean.DataBean>
    /**
     * The row most recently clicked in the list.
     */
    lateinit var resourceListBean: ResourceDataBean.DataBean

    /**
     * Mirrors the select-all icon. The select-all click reads it to decide whether to select
     * everything or nothing.
     */
    private var isAllChecked = false
    private var confirmStatusArray: MutableList<String> = ArrayList()
    /**
     * Holds the list request so that onDestroyView can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()
    var servicePhoneDialog: NormalDialog? = null

    /**
     * Stays null until getPayHttp succeeds with a download URL. The agreement row passes whatever
     * value it has at click time.
     */
    var payHttpUrl: String? = null

    override fun setContentView(): Int {
        return R.layout.fragment_copyright_apply
    }

    override fun initView(view: View) {
        apply_ll = view.findViewById(R.id.apply_ll)
        progress_copyright_rl = view.findViewById(R.id.progress_copyright_rl)
        recycler_apply_data = view.findViewById(R.id.recycler_apply_data)
        text_tips_rl = view.findViewById(R.id.text_tips_rl)
        // The four click targets all route to onClick through this fragment.
        requireView().findViewById<RelativeLayout>(R.id.selectAllStore_rl).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_sure).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_cancel).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.pay_http_ll).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tips1).text = "数据确权需要支付服务费，请您阅读"
        requireView().findViewById<TextView>(R.id.tips_tv).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The spinner is shown on every resume. Both the success handler and the error handler of
        // selectConfirmResMsg hide it again.
        progress_copyright_rl!!.visibility = View.VISIBLE
        selectConfirmResMsg()
    }

    override fun onDestroyView() {
        // Clearing before super disposes the pending request, so its callbacks cannot touch views
        // that are being destroyed.
        compositeDisposable.clear()
        super.onDestroyView()
    }


    override fun initData() {
        // The agreement URL is fetched once here rather than on each resume.
        getPayHttp()
    }

    override fun initListener() {
        // Makes the agreement row visible; it is clickable through the listener set in initView.
        requireView().findViewById<RelativeLayout>(R.id.pay_http_ll).visibility = View.VISIBLE
    }


    /**
     * Left empty; this screen takes no action on it.
     */
    override fun onFetchDataResult(t: String) {
    }


    override fun calculationPrice() {
    }

    /**
     * Called by the adapter and by isSelectAllStore. It scans every row for a matching resourceId
     * and skips rows whose id is null. It adds a checked row to shopIdList if the row is not
     * already there, then refreshes the select-all icon once the scan ends.
     */
    override fun checkedStore(storeId: Long, isChecked: Boolean) {
        for (shopObject in confirmStatusList) {
            val sId = shopObject.resourceId
            if (sId != null) {
                if (storeId == sId) {
                    shopObject.isCheckResource = isChecked
                    // The whole list is redrawn for each matching row.
                    copyrightStayApplyListAdapter.notifyDataSetChanged()
                    if (!shopIdList.contains(shopObject) && isChecked) {
                        shopIdList.add(shopObject)
                    } else if (shopIdList.contains(shopObject)) {
                        shopIdList.remove(shopObject)
                    }
                }
            }
        }
        controlAllChecked()
    }

    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    override fun createView(): ShoppingCartView {
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            /**
             * 全选      */
            R.id.selectAllStore_rl -> {
                // The selection is cleared first, so choosing "select all" rebuilds shopIdList
                // from an empty list instead of adding duplicates.
                if (shopIdList.size > 0) {
                    shopIdList.clear()
                }
                // Acts as a toggle: when everything is already selected the click clears all rows,
                // otherwise it selects them all.
                if (isAllChecked) {
                    isSelectAllStore(false)
                } else {
                    isSelectAllStore(true)
                }
            }
            /**
             *取消选择      */
            R.id.btn_edit_cancel -> {
                // Deselects every row; checkedStore removes each row from shopIdList.
                isSelectAllStore(false)
            }
            R.id.btn_edit_sure -> {
                // With nothing selected, the user gets a toast and no screen opens.
                if (shopIdList.size > 0) {
                    val intent = Intent(context, QQOrderActivity::class.java)
                    // The activity is started from the application context rather than an
                    // Activity, and Android requires the NEW_TASK flag in that case.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    bundle.putString("isList", "1")
                    bundle.putSerializable("resourceListData", shopIdList)
                    intent.putExtras(bundle)
                    App.getAppContext().startActivity(intent)
                    Logger.i("shopIdList: " + Gson().toJson(shopIdList))
                } else {
                    ToastUtil.showToast("请选择资源")
                }
            }
            R.id.pay_http_ll -> {
                // Opens the agreement page in the in-app web screen, using payHttpUrl as it stands
                // when clicked.
                val intent = Intent(context, CommunityWebActivity::class.java)
                intent.putExtra("title", "支付协议")
                intent.putExtra("URL", payHttpUrl)
                startActivity(intent)
            }
        }
    }

    /**
     * Builds a dialog the user cannot dismiss by cancelling. Its confirm button sends the same
     * "isList" and "resourceListData" extras as the confirm button in onClick, but to
     * ConfirmOrderActivity.
     */
    private fun showTipsDialog() {
        servicePhoneDialog = NormalDialog(requireContext())
        servicePhoneDialog?.setCancelable(false)
        servicePhoneDialog?.init(
            "版权申请信息较多，您可以选择到到电脑端（https://portal.example:51443/login）" +
                    "继续申请或者手机端操作",
            "返回",
            "继续操作",
            2,
            object : NormalDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: NormalDialog) {
                    val intent = Intent(context, ConfirmOrderActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    bundle.putString("isList", "1")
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
            },
            0.3f
        )
        servicePhoneDialog?.show()
    }

    /**
     * Asynchronous GET for the agreement. payHttpUrl is set only when the request succeeds, the
     * body parses, the result code is "00000000", and data and downUrl are both present.
     */
    private fun getPayHttp() {
        HttpUtils.getRequestData4get(
            "apk/agreement-manage/v1/getAppProtocolById?id=1024002156799332362&prodCode=fxcloud2.0"
        ) { success, result ->
            Logger.i("获取用户协议：" + result)
            if (success) {
                try {
                    val filePathBean = Gson().fromJson(result, XieYiBean::class.java)
                    if (filePathBean.getResultCode() == "00000000") {
                        if (filePathBean.data != null) {
                            if (filePathBean.data.downUrl != null) {
                                payHttpUrl = filePathBean.data.downUrl
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A parse failure is only printed, so payHttpUrl keeps its previous value.
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Turns the icon on and sets isAllChecked only when every displayed row is selected and the
     * list is not empty. For example, 3 rows with 3 selected gives true, 3 rows with 2 selected
     * gives false, and 0 rows with 0 selected also gives false because of the size check.
     */
    fun controlAllChecked() {
        isAllChecked = if (shopIdList.size == confirmStatusList.size && confirmStatusList.size != 0) {
            requireView().findViewById<ImageView>(R.id.selectAllStore).setBackgroundResource(R.mipmap.bg_ticket_black)
            true
        } else {
            requireView().findViewById<ImageView>(R.id.selectAllStore).setBackgroundResource(R.mipmap.frame_normal)
            false
        }
    }


    /**
     * Sets the icon first, then pushes the new state to the adapter and to checkedStore for every
     * row. checkedStore calls controlAllChecked once per row, and isAllChecked is then set to the
     * requested value at the end.
     */
    private fun isSelectAllStore(isSelectAll: Boolean) {
        if (isSelectAll) {
            requireView().findViewById<ImageView>(R.id.selectAllStore).setBackgroundResource(R.mipmap.bg_ticket_black)
        } else {
            requireView().findViewById<ImageView>(R.id.selectAllStore).setBackgroundResource(R.mipmap.frame_normal)
        }
        for (shopObject in confirmStatusList) {
            val sId = shopObject.resourceId
            copyrightStayApplyListAdapter.controlGoods(sId, isSelectAll)
            checkedStore(sId, isSelectAll)
        }
        isAllChecked = isSelectAll
        // The count label reflects shopIdList after the loop. Selecting all of 4 rows, starting
        // from the cleared list, shows 4.
        requireView().findViewById<TextView>(R.id.tvSelectNum).text = "已选择" + shopIdList.size + "项"
    }

    /**
     * Passed to the adapter; position is an index into confirmStatusList.
     */
    interface onItemClickRadioListener {
        fun onItemClick(position: Int)
    }

    interface onTvListener {
        fun onTvClick(position: Int)
    }

    /**
     * Resets the selection and the displayed rows before querying. isSelectAllStore runs only when
     * something was selected, which means rows, and therefore the adapter, already existed.
     */
    private fun selectConfirmResMsg() {
        if (shopIdList.size > 0) {
            shopIdList.clear()
            isSelectAllStore(false)
        }
        if (confirmStatusList.size > 0) {
            confirmStatusList.clear()
        }

        if (confirmStatusArray.size > 0) {
            confirmStatusArray.clear()
        }
        confirmStatusArray.add("0")

        val params: MutableMap<String, Any> = HashMap()
        params["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // The filter is sent as a one-element array.
        params["ownershipStatus"] = arrayOf("4")
        Log.e(TAG, "selectResourceMessage: " + Gson().toJson(params))
        // The request runs on an io thread and its result is delivered on the main thread, where
        // the views are updated.
        val disposable = Api.getApiService()
            .selectConfirmResMsg(com.lorreto.newfuxiyun.network.HttpUtils.toRequestBody(Gson().toJson(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resourceDataBeanBaseResqonse: ResourceDataBean ->

                try {
                    // Serializing and parsing the response again produces a separate
                    // ResourceDataBean from the one the request delivered.
                    val data = Gson().toJson(resourceDataBeanBaseResqonse)
                    val resourceDataBean = Gson().fromJson(data, ResourceDataBean::class.java)
                    Logger.i("查询确权待申请数据成功: " + Gson().toJson(resourceDataBean))
                    // The spinner is hidden before the result code is checked, so it also
                    // disappears on a non-success code.
                    progress_copyright_rl?.visibility = View.GONE
                    if (resourceDataBean.resultCode == "00000000") {
                        // 成功响应 处理业务接口响应的code码
                        confirmStatusList = resourceDataBean.data
                        if (confirmStatusList.size > 0) {
                            apply_ll!!.visibility = View.VISIBLE
                            recycler_apply_data!!.visibility = View.VISIBLE
                            text_tips_rl!!.visibility = View.GONE
                            val context = recycler_apply_data!!.context
                            recycler_apply_data!!.layoutManager =
                                object : LinearLayoutManager(context, 1, false) {
                                    override fun canScrollHorizontally(): Boolean {
                                        return false
                                    }
                                }

                            val onItemClickRadioListener: onItemClickRadioListener =
                                object :
                                    onItemClickRadioListener {
                                    override fun onItemClick(position: Int) {
                                        resourceListBean = confirmStatusList[position]
                                        if (resourceListBean.resourceType == "1") {
                                            resourceListBean.copyrightPrice =
                                                SpUtils.getInstance()
                                                    .getString("PRICE_IMAGE", "")
                                                    .toDouble()
                                        } else if (resourceListBean.resourceType == "2") {
                                            resourceListBean.copyrightPrice =
                                                SpUtils.getInstance()
                                                    .getString("PRICE_VOICE", "")
                                                    .toDouble()
                                        } else if (resourceListBean.resourceType == "3") {
                                            resourceListBean.copyrightPrice =
                                                SpUtils.getInstance()
                                                    .getString("PRICE_VIDEO", "")
                                                    .toDouble()
                                        } else if (resourceListBean.resourceType == "4") {
                                            resourceListBean.copyrightPrice =
                                                SpUtils.getInstance()
                                                    .getString("PRICE_EBOOK", "")
                                                    .toDouble()
                                        } else if (resourceListBean.resourceType == "5") {
                                            resourceListBean.copyrightPrice =
                                                SpUtils.getInstance()
                                                    .getString("PRICE_D3D", "")
                                                    .toDouble()
                                        }
                                        // Flips the row's selection, then mirrors the new state
                                        // into the adapter and into shopIdList, avoiding
                                        // duplicates on add.
                                        resourceListBean.isCheckResource =
                                            !resourceListBean.isCheckResource
                                        copyrightStayApplyListAdapter.notifyDataSetChanged()
                                        if (resourceListBean.isCheckResource) {
                                            copyrightStayApplyListAdapter.controlGoods(
                                                resourceListBean.resourceId, true
                                            )
                                            if (!shopIdList.contains(resourceListBean)) {
                                                shopIdList.add(resourceListBean)
                                            }
                                        } else {
                                            copyrightStayApplyListAdapter.controlGoods(
                                                resourceListBean.resourceId, false
                                            )
                                            if (shopIdList.contains(resourceListBean)) {
                                                shopIdList.remove(resourceListBean)
                                            }
                                        }
                                        // Recomputes the select-all icon and the count label after
                                        // every single-row change.
                                        controlAllChecked()
                                        Log.e(TAG, "onItemClick: " + Gson().toJson(shopIdList))
                                        requireView().findViewById<TextView>(R.id.tvSelectNum).text =
                                            "已选择" + shopIdList.size + "项"

                                    }
                                }
                            // The adapter calls back into this fragment, for example through
                            // checkedStore.
                            val resourcesCallback: ResourcesCallback = this
                            // Text clicks are accepted but do nothing.
                            val onTvListener: onTvListener = object : onTvListener {
                                override fun onTvClick(position: Int) {}
                            }
                            // A new adapter is built on every successful load, and
                            // confirmStatusList is passed in both list positions.
                            copyrightStayApplyListAdapter =
                                CopyrightStayApplyListAdapter(
                                    context, R.layout.layout_copyright_stay_apply_item,
                                    confirmStatusList, onItemClickRadioListener, resourcesCallback,
                                    confirmStatusList,onTvListener
                                )
                            recycler_apply_data!!.adapter = copyrightStayApplyListAdapter
                            if (requireView().findViewById<SmartRefreshLayout?>(R.id.smartRefresh) != null) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                    ?.setOnRefreshListener { refreshLayout: RefreshLayout ->
                                        confirmStatusList.clear()
                                        selectConfirmResMsg()
                                        copyrightStayApplyListAdapter.notifyDataSetChanged()
                                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                            .finishRefresh(true)
                                    }
                            }
                        } else {
                            // An empty result hides the list and the action bar and shows the tips
                            // view instead.
                            recycler_apply_data!!.visibility = View.GONE
                            apply_ll!!.visibility = View.GONE
                            text_tips_rl!!.visibility = View.VISIBLE
                        }
                    } else {
                        // A non-success result code leaves the old views as they were and only
                        // shows a toast.
                        ToastUtil.showToast("接口访问异常")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast("接口访问异常")
                }

            }, { throwable: Throwable? ->
                if (throwable is HttpException && throwable.code() == 503) {
                    ToastUtil.showToast("服务器暂时无法处理请求，请稍后再试")
                    progress_copyright_rl?.visibility = View.GONE
                } else {
                    ToastUtil.showToast("请求异常，请稍后再试")
                    progress_copyright_rl?.visibility = View.GONE
                }
            })
        compositeDisposable.add(disposable)

    }

    /**
     * Runs selectConfirmResMsg once, five seconds after being called.
     */
    private fun retryAfterDelay() {
        Observable.timer(5, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe { selectConfirmResMsg() }
    }
}
