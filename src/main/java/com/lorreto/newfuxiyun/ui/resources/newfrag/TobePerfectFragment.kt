/*
 * Shows a vertical list of certificate-information records whose confirm status is "1", fetched
 * again every time the fragment resumes. onResume shows the progress overlay and calls
 * selectConfirmResMsg, which posts the account id and status filter as JSON, runs the request on
 * the IO scheduler and handles the reply on the main thread. A reply with the accepted result code
 * replaces confirmStatusList, builds a new PayedListAdapter over it and wires pull-to-refresh to
 * repeat the request. The adapter's onTvClick callback opens showTipsDialog, whose confirm button
 * starts PerfectCertificInfoActivity. Each request subscription goes into disposables, which
 * onDestroyView clears.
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

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.ErrorHttpException
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCertificInfoActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.PayedListAdapter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartPresenter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartView
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.NormalDialog
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class TobePerfectFragment : BaseFragment<ShoppingCartView, ShoppingCartPresenter>(),
    ShoppingCartView, View.OnClickListener {
    /**
     * Holds the dialog built by the latest showTipsDialog call; each call replaces it with a new
     * instance.
     */
    var servicePhoneDialog: NormalDialog? = null
    override fun setContentView(): Int {
        return R.layout.fragment_copyright_apply
    }

    private val TAG = "待完善"
    /**
     * lateinit: assigned only inside a successful onNext, and the refresh listener that uses it is
     * registered in that same branch after the assignment.
     */
    private lateinit var payedListAdapter: PayedListAdapter<ResourceDataBean.DataBean>
    /**
     * Replaced by the reply's data list on success; the same list is passed to the adapter in two
     * constructor arguments, so clearing it empties what the adapter shows.
     */
    private var confirmStatusList: MutableList<ResourceDataBean.DataBean> = ArrayList()
    /**
     * Filter sent as confirmStatus; rebuilt at the start of every request so repeated calls never
     * pile up duplicate entries.
     */
    private val confirmStatusArray: MutableList<String> = ArrayList()
    /**
     * Collects every request subscription so all of them can be disposed together when the view
     * goes away.
     */
    private val disposables = CompositeDisposable()

    override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * Registers this fragment as the click listener for the select-all icon and the confirm and
     * cancel buttons; onClick reacts only to selectAllStore.
     */
    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.selectAllStore).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.btn_edit_sure).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_cancel).setOnClickListener(this)
    }

    override fun onFetchDataResult(t: String) {
    }

    override fun onResume() {
        super.onResume()
        // The overlay stays visible until onNext or onError hides it, so each resume, including a
        // return from PerfectCertificInfoActivity, shows loading and then reloads the list.
        requireView()
            .findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.VISIBLE
        selectConfirmResMsg()
    }

    override fun onDestroyView() {
        // Clearing before super disposes any pending request, so its callbacks do not run after
        // the view is destroyed.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selectAllStore -> {
            }
        }
    }

    override fun createPresenter(): ShoppingCartPresenter = ShoppingCartPresenter()

    override fun createView(): ShoppingCartView = this


    companion object {
        /**
         * 创建版权申请页面
         */
        fun newInstance(isEditContent: Boolean): TobePerfectFragment {
            val fragment = TobePerfectFragment()
            val bundle = Bundle()
            // Stores the flag under the key "isEdit"; this class does not read it back itself.
            bundle.putBoolean("isEdit", isEditContent)
            fragment.arguments = bundle
            return fragment
        }


    }

    /**
     * 待完善的申请信息
     */
    private fun selectConfirmResMsg() {
        // Reset first so the filter holds exactly one entry no matter how many times refresh calls
        // this method.
        confirmStatusArray.clear()
        confirmStatusArray.add("1") //待完善
        val params: MutableMap<String, Any> = HashMap()
        params["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        params["confirmStatus"] = confirmStatusArray

        Log.e(TAG, "selectResourceMessage: " + Gson().toJson(params))

        // The map serializes to a body such as {"accountId":<stored id>,"confirmStatus":["1"]};
        // subscribeOn puts the network call on the IO pool and observeOn delivers the callbacks on
        // the main thread.
        Api.getApiService()
            .selectCertificateInfo(
                HttpUtils.toRequestBody(
                    Gson().toJson(
                        params
                    )
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceDataBean> {
                override fun onSubscribe(d: Disposable) {
                    // Adding the subscription here is what lets onDestroyView cancel a request
                    // still in flight.
                    disposables.add(d)
                }
                override fun onNext(resourceDataBean: ResourceDataBean) {

                    // The overlay is hidden before the result code is checked, so it disappears on
                    // both the accepted and the rejected code.
                    if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl) != null) {
                        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
                            View.GONE
                    }

                    Log.e(TAG, "成功: " + Gson().toJson(resourceDataBean))
                    // Only this exact resultCode fills the list; any other value shows a toast and
                    // leaves the current list and adapter unchanged.
                    if (resourceDataBean.resultCode == "00000000") {
                        // Requires data to be non-null; the !! throws when the reply carries no
                        // list.
                        confirmStatusList = resourceDataBean.data!!

                        if (requireView().findViewById<RecyclerView>(R.id.recycler_apply_data) == null){
                            return
                        }
                        requireView().findViewById<RecyclerView>(R.id.recycler_apply_data)!!
                            .apply {
                                // Overriding canScrollHorizontally stops the list from scrolling
                                // sideways even when a row is wider than the screen.
                                layoutManager =
                                    object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                                        override fun canScrollHorizontally(): Boolean {
                                            return false
                                        }
                                    }

                                // A fresh adapter is built on every accepted reply instead of
                                // updating the previous one.
                                payedListAdapter = PayedListAdapter(
                                    context,
                                    R.layout.layout_copyright_item,
                                    confirmStatusList,
                                    object :
                                        onItemClickRadioListener {
                                        override fun onItemClick(position: Int) {
                                        }
                                    },
                                    confirmStatusList,
                                    object : TobeApplyFragment.onTvListener {
                                        override fun onTvClick(position: Int) {
                                            showTipsDialog()
                                        }
                                    }
                                )
                                adapter = payedListAdapter
                            }

                        // Re-registered on each accepted reply. A refresh empties the list, starts
                        // a new request, notifies the adapter so the rows vanish, and ends the
                        // refresh animation at once, before the new reply arrives.
                        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                            .setOnRefreshListener {

                                confirmStatusList.clear()
                                selectConfirmResMsg()
                                payedListAdapter.notifyDataSetChanged()
                                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                    .finishRefresh(true)
                            }

                    } else {
                        ToastUtil.showToast("接口访问异常")
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    // HTTP errors hide the progress overlay and get reported only when checkCode
                    // accepts them; non-HTTP failures hide it and show a toast.
                    if (e is HttpException) {
                        if (ErrorHttpException.checkCode(e.code())) {
                            if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl) != null) {
                                requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
                                    View.GONE
                            }
                            // connectException receives the context and the HTTP status code and
                            // handles how that error is presented.
                            ErrorHttpException.connectException(
                                requireContext(),
                                e.code()
                            )
                        }
                    } else {
                        // For a non-HTTP failure the overlay is always hidden and a generic error
                        // toast is shown.
                        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
                            View.GONE
                        ToastUtil.showToast("接口访问异常")
                    }
                }

                override fun onComplete() {}
            })
    }

    //  逆向选择点击事件
    interface onItemClickRadioListener {
        /**
         * Called with the tapped row's position; the implementation passed to the adapter in this
         * class does nothing.
         */
        fun onItemClick(position: Int)
    }


    /**
     *  申请使用弹框
     */
    fun showTipsDialog() {
        servicePhoneDialog = NormalDialog(requireContext())
        // Marked not cancelable, so it closes through the dismiss calls in the two button handlers
        // below.
        servicePhoneDialog!!.setCancelable(false)
        servicePhoneDialog!!.init(
            "版权申请信息较多，您可以选择到到电脑端(https://portal.example:51443/login)继续申请或者手机端操作",
            "返回",
            "继续操作",
            2,
            object : NormalDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: NormalDialog) {

                    // The activity is started before the dialog is dismissed; cancelOnclick only
                    // dismisses.
                    startActivity(Intent(context, PerfectCertificInfoActivity::class.java))
                    dialog.dismiss()
                }

                override fun cancelOnclick(dialog: NormalDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            },
            0.3f
        ).show()

    }


}
