/*
 * Shows one tab of data-trade resources, filtered by the apply type given to the constructor, and
 * handles the actions on each row. On every resume it copies applyType into tradeStatus and asks
 * the ProductPresenter for the list with the current keyword. selectResourceTrade turns a
 * ResourceDataBean into a new DataTradeStatusAdapter or an empty-state tip. Two LiveBus channels
 * (a fix-resource signal and a search keyword) and pull-to-refresh start the same reload. Row taps
 * either open ResourceFixPriceActivity with the tapped item or start a revoke flow, and status
 * taps fetch a failure reason over Api and show it in a dialog.
 */
package com.lorreto.newfuxiyun.ui.resources.newfrag

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ResultFailedBean
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.NavigationBean
import com.lorreto.newfuxiyun.event.LiveBus
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.resources.ProductPresenter
import com.lorreto.newfuxiyun.ui.resources.ProductView
import com.lorreto.newfuxiyun.ui.resources.activity.ResourceFixPriceActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.DataTradeStatusAdapter
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.EditViewDialog
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * @description: 数据状态
 */
class DataTradeStatusFragment(applyType: String) :
    BaseFragment<ProductView, ProductPresenter>(), ProductView, View.OnClickListener {
    /**
     * Status value this tab lists. It is set once from the constructor argument and copied into
     * tradeStatus on every resume.
     */
    var applyType = ""
    private val TAG = "数据交易"
    private var revokeDialog: EditViewDialog? = null
    var applyDetailsDialog: ApplyDetailsDialog? = null
    /**
     * Null until the first onResume sets it from applyType. Every reload call unwraps it with !!.
     */
    var tradeStatus: String? = null
    /**
     * Rows behind the current adapter. Each successful result replaces the whole list, and every
     * click handler and dialog callback reads it by position.
     */
    private var tradeStatusList: MutableList<ResourceDataBean.DataBean> = ArrayList()
    /**
     * Keyword filter sent with every reload. It stays empty until a search event arrives and is
     * kept across resumes, so later reloads reuse the last keyword.
     */
    var resourceName = ""
    /**
     * Guards the fix-resource subscription. That subscription is bound to the fragment's own
     * lifecycle, which lasts across resumes, so registering it on each onResume would stack
     * duplicate observers.
     */
    private var fixObserverAdded = false
    /**
     * View lifecycle owner the search observer was last bound to. A recreated view brings a new
     * owner and the old observer goes away with the old view, so comparing by reference
     * re-subscribes once per view.
     */
    private var searchObserverOwner: LifecycleOwner? = null

    init {
        this.applyType = applyType
    }

    override fun createPresenter(): ProductPresenter {
        return ProductPresenter()
    }

    /**
     * Returns this fragment as the ProductView paired with the presenter created above.
     */
    override fun createView(): ProductView {
        return this
    }

    override fun initData() {
        Log.e(TAG, "initData:applyType $applyType")
    }

    override fun setContentView(): Int {
        return R.layout.fragment_data_trade
    }

    override fun initView(view: View) {
    }


    override fun onResume() {
        super.onResume()
        // Resets the status on each resume, so the tab always reloads its own applyType.
        tradeStatus = applyType
        Log.e(TAG, "onResume:tradeStatus $tradeStatus")
        // Reloads on every resume, including on return from ResourceFixPriceActivity, with
        // whatever keyword was last searched.
        presenter!!.selectAllConfirmRes(tradeStatus!!, resourceName)

        //接收消息后的刷新
        if (!fixObserverAdded) LiveBus.getDefault()
            .subscribe("UPDATE_FIX_RESOURCE", Int::class.java)
            .observe(this, object : Observer<Int?> {
                override fun onChanged(t: Int?) {
                    // Only the value 0 triggers a reload. It queries the literal status 未定价 rather
                    // than tradeStatus, whatever tab this fragment shows.
                    if (t == 0) {
                        presenter!!.selectAllConfirmRes("未定价", resourceName)
                    }
                }
            })
        // Set after the check, so the subscription above runs on the first resume only.
        fixObserverAdded = true

        if (searchObserverOwner !== viewLifecycleOwner) LiveBus.getDefault()
            .subscribe("EVENT_KEY_SEARCH_DATA_TRADE_KEYWORD", String::class.java)
            .observe(viewLifecycleOwner, object : Observer<String?> {
                override fun onChanged(keyword: String?) {
                    // Stored before the reload so that refresh, revoke and resume reloads keep
                    // filtering by this keyword.
                    resourceName = keyword!!
                    Log.e(TAG, "搜索字段 $keyword")
                    presenter!!.selectAllConfirmRes(tradeStatus!!, resourceName)
                }
            })
        searchObserverOwner = viewLifecycleOwner
    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setRefreshHeader(ClassicsHeader(requireContext()))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setRefreshFooter(ClassicsFooter(requireContext()))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // There is no paging here: load-more just closes the footer after a 2000 ms
                    // delay without fetching.
                    refreshLayout.finishLoadMore(2000)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh requeries the same status and keyword, scrolls the list to
                    // the top and closes the header after 2000 ms, independent of when the
                    // response arrives.
                    presenter!!.selectAllConfirmRes(tradeStatus!!, resourceName)

                    val rv_data_trade = requireView().findViewById<RecyclerView>(R.id.rv_data_trade)
                    rv_data_trade.smoothScrollToPosition(0)
                    refreshLayout.finishRefresh(2000)
                }
            })
    }

    override fun onClick(v: View?) {}
    override fun onShowMoreResult(showMoreBean: ShowMoreBean) {}
    override fun onFetchNavIdResult(mHomeNavigateBean: NavigationBean) {}
    /**
     * Consumes the list response for this view, and only the success code 00000000 changes the
     * screen. An empty data list hides the refresh layout and shows the tip text, while a
     * non-empty one installs a fresh adapter with new click listeners. Any exception, such as
     * requireView finding no view, is caught and printed.
     */
    override fun selectResourceTrade(resourceDataBean: ResourceDataBean) {
        try {
            // The list is emptied only on a success code. On a non-success code nothing
            // happens, and the views keep whatever they last showed.
            if (tradeStatusList.size > 0 && resourceDataBean.resultCode == "00000000") {
                tradeStatusList.clear()
            }
            Log.e(TAG, "成功: " + Gson().toJson(resourceDataBean))
            if (resourceDataBean.resultCode == "00000000") {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.content_tips_tv).visibility = View.GONE

                // The field now points to the response's list, so the clear above emptied the
                // previous list object, not this one. The handlers below read the new list by
                // position.
                tradeStatusList = resourceDataBean.getData()
                if (tradeStatusList.size > 0) {
                    // A new adapter and both listeners are created on every successful non-empty
                    // load, replacing the previous ones.
                    val dataTradeStatusAdapter =
                        DataTradeStatusAdapter(activity, tradeStatusList, tradeStatus)
                    requireView().findViewById<RecyclerView>(R.id.rv_data_trade)
                        .setAdapter(dataTradeStatusAdapter)
                    // Action depends on the item's publish status
                    dataTradeStatusAdapter.setOnClickListener { view, position ->
                        if (tradeStatusList[position].getPublishStatus() == "0" || tradeStatusList[position].getPublishStatus() == "3") {
                            val intent = Intent(context, ResourceFixPriceActivity::class.java)
                            // NEW_TASK is set because the activity is started from the application
                            // context, which has no task of its own.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("title", "定价")
                            val bundle = Bundle()
                            bundle.putSerializable("resourceData", tradeStatusList[position])
                            intent.putExtras(bundle)
                            App.getAppContext().startActivity(intent)
                        } else if (tradeStatusList[position].getPublishStatus() == "2") {
                            val resourceId = tradeStatusList[position].getResourceId()
                            showRevokeDialog(resourceId)
                        } else if (tradeStatusList[position].getPublishStatus() == "3") {
                            val intent = Intent(context, ResourceFixPriceActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("title", "重新定价")
                            val bundle = Bundle()
                            bundle.putSerializable("resourceData", tradeStatusList[position])
                            intent.putExtras(bundle)
                            App.getAppContext().startActivity(intent)
                        } else if (tradeStatusList[position].getPublishStatus() == "4" || tradeStatusList[position].getPublishStatus() == "7" || tradeStatusList[position].getPublishStatus() == "8") {
                            val intent = Intent(context, ResourceFixPriceActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra("title", "重新委托")
                            val bundle = Bundle()
                            bundle.putSerializable("resourceData", tradeStatusList[position])
                            intent.putExtras(bundle)
                            App.getAppContext().startActivity(intent)
                        } else if (tradeStatusList[position].getPublishStatus() == "5") {
                            val resourceId = tradeStatusList[position].getResourceId()
                            showRevokeDialog(resourceId)
                        } else if (tradeStatusList[position].getPublishStatus() == "6") {
                            val resourceId = tradeStatusList[position].getResourceId()
                            showRevokeDialog(resourceId)
                        }
                    }

                    // Status-area taps act only for 3, which fetches the pricing failure reason,
                    // and 6, which fetches the revoke failure reason. Both show the reply in the
                    // details dialog for the same position.
                    dataTradeStatusAdapter.setOnClickStatusListener { view, position ->
                        if (tradeStatusList[position].getPublishStatus() == "3") {
                            val accountId = tradeStatusList[position].getAccountId()
                            selectVerifyLog(
                                accountId,
                                tradeStatusList[position].getResourceId().toString(),
                                position
                            )
                        } else if (tradeStatusList[position].getPublishStatus() == "6") {
                            val accountId = tradeStatusList[position].getAccountId()
                            selectAudit(
                                accountId,
                                tradeStatusList[position].getResourceId().toString(),
                                position
                            )
                        }
                    }
                } else {
                    // On success with an empty list, the refresh layout is hidden and the tip is
                    // shown. The success branch above reverses this on the next non-empty load.
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.content_tips_tv).visibility =
                        View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queries the row's verification record on the io scheduler and handles the reply on the main
     * thread. A network error toasts 网络异常, a non-success code toasts 数据异常, and a success with null
     * data shows nothing. Otherwise the remark opens the details dialog titled 定价失败.
     */
    private fun selectVerifyLog(accountId: String, resourceId: String, position: Int) {
        Api.getApiService().selectVerifyLog(accountId, resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<ResultFailedBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    ToastUtil.showToast("网络异常")
                }
                override fun onComplete() {}
                override fun onNext(normalListBean: ResultFailedBean) {
                    try {
                        Log.e(TAG, "查询定价失败原因: " + Gson().toJson(normalListBean))
                        if (normalListBean.resultCode == "00000000") {
                            if (normalListBean.data != null) {
                                showApplyDetailsDialog(
                                    "定价失败",
                                    normalListBean.data.remark,
                                    position
                                )
                            }
                        } else {
                            ToastUtil.showToast("数据异常")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same flow as selectVerifyLog but calls selectAudit and titles the dialog 撤销失败. Only the two
     * ids are logged before the call.
     */
    private fun selectAudit(accountId: String, resourceId: String, position: Int) {
        Log.e(TAG, "撤销失败原因accountId: $accountId")
        Log.e(TAG, "撤销失败原因resourceId: $resourceId")
        Api.getApiService().selectAudit(accountId, resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<ResultFailedBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    ToastUtil.showToast("网络异常")
                }
                override fun onComplete() {}
                override fun onNext(normalListBean: ResultFailedBean) {
                    try {
                        Log.e(TAG, "撤销失败原因: " + Gson().toJson(normalListBean))
                        if (normalListBean.resultCode == "00000000") {
                            if (normalListBean.data != null) {
                                showApplyDetailsDialog(
                                    "撤销失败",
                                    normalListBean.data.remark,
                                    position
                                )
                            }
                        } else {
                            ToastUtil.showToast("数据异常")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Builds a new non-cancelable details dialog on each call, overwriting applyDetailsDialog.
     * Cancel and close just dismiss it, and confirm opens the pricing screen titled 定价 for the
     * row.
     */
    private fun showApplyDetailsDialog(title: String, remark: String, position: Int) {
        applyDetailsDialog = ApplyDetailsDialog(requireContext())
        applyDetailsDialog!!.setCancelable(false)
        applyDetailsDialog!!.init(
            title,
            remark,
            object : ApplyDetailsDialog.DialogOnClickListener {
                override fun cancelOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }

                override fun closeOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }

                override fun sureOnclick(dialog: ApplyDetailsDialog) {
                    val intent = Intent(context, ResourceFixPriceActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("title", "定价")
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "resourceData",
                        tradeStatusList[position] as Serializable
                    )
                    intent.putExtras(bundle)
                    App.getAppContext().startActivity(intent)
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            }, 0.3f
        )
        applyDetailsDialog!!.show()
    }

    /**
     * Asks for a revoke reason in a non-cancelable input dialog. The resourceId comes from the
     * tapped row and is captured by the confirm callback.
     */
    private fun showRevokeDialog(resourceId: Long) {
        revokeDialog = EditViewDialog(requireContext())
        revokeDialog!!.setCancelable(false)
        revokeDialog!!.init(
            "撤销原因",
            "取消",
            "确定",
            object : EditViewDialog.DialogOnClickListener {
                override fun cancelOnclick(dialog: EditViewDialog) {
                    dialog.dismiss()
                }

                override fun sureOnclick(dialog: EditViewDialog, data: String) {
                    // An empty reason keeps the dialog open and only toasts, so nothing is sent. A
                    // reason made only of spaces passes this check.
                    if (data.isEmpty()) {
                        ToastUtil.showToast("请填写撤销原因")
                        return
                    }
                    revokeResourceMessage(resourceId, data)
                    // The revoke request is asynchronous, so this reload can be answered before
                    // the server handles the revoke. The success path in revokeResourceMessage
                    // reloads again.
                    presenter!!.selectAllConfirmRes(tradeStatus!!, resourceName)
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            }, 0.3f
        )
        revokeDialog!!.show()
    }

    /**
     * Posts the revoke as a JSON body built from the params map. For example, resourceId 42 with
     * reason 重复 yields the stored accountId, revokeReason 重复, resourceId 42 and revokeTime as the
     * current epoch milliseconds.
     */
    private fun revokeResourceMessage(id: Long, data: String) {
        val params = HashMap<String, Any>()
        // The account id comes from the stored login value and falls back to an empty string when
        // nothing is saved.
        params["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        params["revokeReason"] = data
        params["resourceId"] = id
        params["revokeTime"] = System.currentTimeMillis()
        Log.e(TAG, "撤销params: " + Gson().toJson(params))

        Api.getApiService().revokeResourceMessage(HttpUtils.toRequestBody(Gson().toJson(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {}
                // Network failures here are only logged. The user gets no toast, unlike in the two
                // lookup calls.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {}
                override fun onNext(normalBean: NormalBean) {
                    try {
                        Log.e(TAG, "撤销成功: " + Gson().toJson(normalBean))
                        // Only the success code toasts and reloads. Any other code is just logged
                        // above.
                        if (normalBean.resultCode == "00000000") {
                            ToastUtil.showToast("已撤销待审核")
                            presenter!!.selectAllConfirmRes(tradeStatus!!, resourceName)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
