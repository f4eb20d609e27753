/*
 * Loads resource records for the logged-in account and shows them in a vertical list with
 * pull-to-refresh, as a page built on the shared base fragment with a shopping-cart presenter and
 * view. Each onResume shows the progress overlay and calls selectConfirmResMsg. That method posts
 * a JSON body through RxJava and handles the reply on the main thread. A successful reply replaces
 * the list, builds a new layout manager and adapter, and sets the refresh listener to repeat the
 * request. The adapter's text callback opens a dialog whose confirm action starts
 * PerfectCopyRightInfoActivity, and all request subscriptions share one CompositeDisposable that
 * is cleared with the view.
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
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCopyRightInfoActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.CopyrightPerfectListAdapter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartPresenter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartView
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.NormalDialog
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

/**
 * 待完善
 */
class TobeCopyrightPerfectFragment() :
    BaseFragment<ShoppingCartView, ShoppingCartPresenter>(), ShoppingCartView, View.OnClickListener {
    private val TAG = "待完善"
    /**
     * Replaced by each successful reply's data and handed to the adapter. The refresh listener
     * clears it in place, which also empties what the adapter is showing.
     */
    private var confirmStatusList = mutableListOf<ResourceDataBean.DataBean>()//确权中
    private var confirmStatusArray = mutableListOf<String>()//确权中集合
    private lateinit var copyrightPerfectListAdapter: CopyrightPerfectListAdapter<ResourceDataBean.DataBean>
    var servicePhoneDialog: NormalDialog? = null
    /**
     * Collects each request's Disposable from onSubscribe. clear() disposes them but keeps the
     * container usable, so the next onResume can add to it again.
     */
    private val disposables = CompositeDisposable()
    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    override fun createView(): ShoppingCartView {
        // The fragment implements ShoppingCartView itself, so it is returned as the view.
        return this
    }

    override fun setContentView(): Int {
        return R.layout.fragment_copyright_apply
    }

    /**
     * Views are found through requireView() rather than the view argument, so this relies on the
     * fragment's view already being set when the base class calls it.
     */
    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.selectAllStore).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_sure).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_cancel).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Shown before every request. It is hidden in onNext, and in onError for non-HTTP errors
        // and for HTTP codes that pass checkCode.
        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).setVisibility(View.VISIBLE)
        selectConfirmResMsg()
    }

    override fun onDestroyView() {
        // Disposing before super stops pending replies from reaching views that are being torn
        // down.
        disposables.clear()
        super.onDestroyView()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onFetchDataResult(t: String) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_edit_sure -> {
            }
            R.id.btn_edit_cancel -> {
            }
        }
    }


    /**
     * 获取确权中资源列表信息
     */
    private fun selectConfirmResMsg() {
        confirmStatusArray.add("1") //各种状态码
        val params: MutableMap<String, Any> = HashMap()
        // accountId is read from SpUtils under the key shown, and falls back to the given default
        // when nothing is stored.
        params["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // An Array<String>, which Gson writes as a JSON array, so the body carries
        // "ownershipStatus":["5","6","7"].
        params["ownershipStatus"] = arrayOf("5", "6", "7")

        Log.e(TAG, "selectResourceMessage: " + Gson().toJson(params))

        // subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) brings
        // every callback back to where views may be touched.
        Api.getApiService().selectConfirmResMsg(HttpUtils.toRequestBody(Gson().toJson(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceDataBean> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(resourceDataBean: ResourceDataBean) {
                    // Exceptions from view updates are caught and printed. For example,
                    // requireView() throws once the view is gone, and this keeps that from
                    // crashing the app.
                    try {
                        if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl) != null) {
                            requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).setVisibility(View.GONE)
                        }
                        Logger.i("确权待完善: " + Gson().toJson(resourceDataBean))
                        // Only this exact resultCode string counts as success. Any other code
                        // shows a toast and leaves the current list and adapter as they were.
                        if (resourceDataBean.resultCode == "00000000") {
                            confirmStatusList = resourceDataBean.data

                            // Returns early when the layout has no recycler_apply_data, after
                            // confirmStatusList has already been replaced.
                            if (requireView().findViewById<View?>(R.id.recycler_apply_data) == null) {
                                return
                            }
                            val recyclerview1 =
                                requireView().findViewById<RecyclerView>(R.id.recycler_apply_data)
                            // A new layout manager and adapter are created on every successful
                            // reply, so each refresh rebuilds the list instead of updating the old
                            // adapter.
                            recyclerview1.layoutManager =
                                object : LinearLayoutManager(recyclerview1.context, VERTICAL, false) {
                                    override fun canScrollHorizontally(): Boolean {
                                        /**
                                         * 禁止水平滚动
                                         */
                                        return false
                                    }
                                }

                            // confirmStatusList is passed twice, once as the item data and once as
                            // a later argument. The radio callback does nothing, while the text
                            // callback opens showTipsDialog.
                            copyrightPerfectListAdapter =
                                CopyrightPerfectListAdapter(
                                    recyclerview1.context,
                                    R.layout.layout_copyright_item_1, confirmStatusList,
                                    object : onItemClickRadioListener {
                                        override fun onItemClick(position: Int) {
                                        }
                                    },
                                    confirmStatusList, object : onTvListener{
                                        override fun onTvClick(position: Int) {
                                            showTipsDialog()
                                        }
                                    }
                                )
                            requireView().findViewById<RecyclerView>(R.id.recycler_apply_data).adapter =
                                copyrightPerfectListAdapter
                            //下拉刷新
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                .setOnRefreshListener {
                                    confirmStatusList.clear()
                                    selectConfirmResMsg()
                                    copyrightPerfectListAdapter.notifyDataSetChanged()
                                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh(true)
                                }
                        } else {
                            ToastUtil.showToast("接口访问异常")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only the error message is logged, without the stack trace.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    if (e is HttpException) {
                        val code = e.code()
                        // Only HTTP errors whose code passes checkCode hide the progress view;
                        // other HTTP errors leave it shown.
                        if (ErrorHttpException.checkCode(code)) {
                            if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl) != null) {
                                requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).setVisibility(View.GONE)
                            }
                            // Receives the context and the HTTP status code so ErrorHttpException
                            // can react to the specific code.
                            ErrorHttpException.connectException(requireContext(), code)
                        }
                    } else {
                        // Any non-HTTP failure always hides the overlay and shows the same toast
                        // used for a bad resultCode.
                        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).setVisibility(View.GONE)
                        ToastUtil.showToast("接口访问异常")
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Creates a new NormalDialog on every call and stores it in servicePhoneDialog, replacing any
     * earlier one. Because it is not cancelable, only its two callbacks close it: confirm starts
     * PerfectCopyRightInfoActivity and then dismisses, while cancel only dismisses.
     */
    fun showTipsDialog() {
        servicePhoneDialog = NormalDialog(requireContext())
        servicePhoneDialog?.setCancelable(false)
        servicePhoneDialog!!.init(
            "版权申请信息较多，您可以选择到电脑端(https://portal.example:51443/login)继续申请或者手机端操作", "返回", "继续操作", 2,
            object : NormalDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: NormalDialog) {
                    startActivity(Intent(context, PerfectCopyRightInfoActivity::class.java))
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

    companion object {
        /**
         * Puts the flag in the arguments bundle under "isEdit", where it survives the fragment
         * being recreated.
         */
        fun newInstance(isEditContent: Boolean): TobeCopyrightPerfectFragment {
            val args = Bundle()
            val fragment = TobeCopyrightPerfectFragment()
            args.putBoolean("isEdit", isEditContent)//是否处于编辑状态
            fragment.arguments = args
            return fragment
        }
    }

    interface onItemClickRadioListener{
        fun onItemClick(position: Int)
    }
    /**
     * Text-click callback passed to the adapter. Here every position opens the same tips dialog.
     */
    interface onTvListener{
        fun onTvClick(position: Int)
    }


}
