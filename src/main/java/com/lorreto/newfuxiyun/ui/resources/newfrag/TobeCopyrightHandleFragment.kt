/*
 * Lists resources waiting to be handled for the stored account. Every onResume shows a progress
 * overlay and posts a request to selectConfirmResMsg, which runs on the io scheduler and delivers
 * on the main thread. When the result code matches, the response data becomes the list, and a new
 * HandledListAdapter plus a pull-to-refresh listener are installed. Tapping a row's text callback
 * opens a dialog that cannot be cancelled, and confirming it starts PerfectCopyRightInfoActivity.
 * Each subscription is added to requestDisposables, and clearing that in onDestroyView stops
 * responses from reaching a view that is gone.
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
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCopyRightInfoActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.HandledListAdapter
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

class TobeCopyrightHandleFragment : BaseFragment<ShoppingCartView, ShoppingCartPresenter>(),ShoppingCartView,View.OnClickListener {
    private val TAG = "待办理"

    /**
     * Replaced by the data of each successful response, and passed to the adapter without copying,
     * so the adapter and the fragment share one list.
     */
    private var confirmStatusList = mutableListOf<ResourceDataBean.DataBean>()
    private lateinit var  handledListAdapter:HandledListAdapter<ResourceDataBean.DataBean>
    private var confirmStatusArray = mutableListOf<String>()
    var servicePhoneDialog: NormalDialog? = null
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so a view created
     * later can still add new requests.
     */
    private val requestDisposables = CompositeDisposable()

    companion object {
        // Stores the flag under "isEdit" in the arguments Bundle. Nothing in this class reads it
        // back.
        fun newInstance(isEditContent: Boolean): TobeCopyrightHandleFragment {
            val fragment = TobeCopyrightHandleFragment()
            val bundle = Bundle()
            bundle.putBoolean("isEdit",isEditContent)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onClick(v: View?) {
        // Both branches are empty, and btn_edit_cancel, although registered in initView, matches
        // no branch, so none of these clicks does anything.
        when (v?.id) {
            R.id.selectAllStore -> {

            }
            R.id.btn_edit_sure -> {

            }
        }
    }
    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    override fun createView(): ShoppingCartView {
        return this
    }

    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.selectAllStore).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_sure).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_cancel).setOnClickListener(this)
    }
    override fun initData() {

    }
    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        // The overlay is shown before every request and is hidden in onNext or onError.
        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.VISIBLE
        selectConfirmResMsg()
    }

    override fun onDestroyView() {
        // Pending requests are disposed before the view goes away, so their callbacks do not touch
        // a destroyed view.
        requestDisposables.clear()
        super.onDestroyView()
    }

    override fun onFetchDataResult(t: String) {

    }
    override fun setContentView(): Int {
        return R.layout.fragment_copyright_apply
    }

    private fun selectConfirmResMsg() {
        confirmStatusArray.add("6")
        // The body is serialised by Gson. ownershipStatus is a one-element array, so it becomes a
        // JSON array, for example {"accountId":"…","ownershipStatus":["12"]}. accountId falls back
        // to "" when nothing is stored under the key.
        val map: MutableMap<String, Any> = HashMap()
        map["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        map["ownershipStatus"] = arrayOf("12")
        Log.e(TAG, "selectResourceMessage: " + Gson().toJson(map))
        Api.apiService
            .selectConfirmResMsg(HttpUtils.toRequestBody(Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceDataBean> {
                override fun onSubscribe(d: Disposable) {
                    requestDisposables.add(d)
                }
                override fun onNext(resourceDataBean: ResourceDataBean) {
                    // An exception thrown while handling the response, including requireView
                    // failing when no view exists, is printed and swallowed.
                    try {
                        if(requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl)!=null) {
                            requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.GONE
                        }
                        Logger.i("确权待办理: "+Gson().toJson(resourceDataBean))
                        // Only this result code counts as success. Any other code shows a toast
                        // and leaves the list and adapter as they were.
                        if (resourceDataBean.resultCode == "00000000") {
                            confirmStatusList = resourceDataBean.data
                            // If the recycler is missing, the method stops here, so no adapter and
                            // no refresh listener are set up.
                            if (requireView().findViewById<RecyclerView>(R.id.recycler_apply_data) == null) return

                            requireView().findViewById<RecyclerView>(R.id.recycler_apply_data).apply {
                                // A vertical layout manager that also refuses horizontal
                                // scrolling.
                                layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                                    override fun canScrollHorizontally(): Boolean {
                                        return false
                                    }
                                }
                                // A new adapter is built on every success, receiving the same list
                                // twice. The radio callback does nothing, and the text callback
                                // opens the dialog whatever the position.
                                handledListAdapter = HandledListAdapter(
                                    context,
                                    R.layout.layout_copyright_handle,
                                    confirmStatusList,
                                    object : onItemClickRadioListener {
                                        override fun onItemClick(position: Int) {

                                        }
                                    },
                                    confirmStatusList,
                                    object : onTvListener {
                                        override fun onTvClick(position: Int) {
                                            showTipsDialog()
                                        }
                                    }
                                )
                                requireView().findViewById<RecyclerView>(R.id.recycler_apply_data).adapter = handledListAdapter
                            }

                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).apply {
                                // The listener is set again on each success. It clears the list,
                                // starts a new asynchronous request, and then at once notifies the
                                // adapter and ends the refresh animation, so the list shows empty
                                // until the new response installs a fresh adapter.
                                setOnRefreshListener {
                                    confirmStatusList.clear()
                                    selectConfirmResMsg()
                                    handledListAdapter.notifyDataSetChanged()
                                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh(true)
                                }
                            }
                        } else {
                            ToastUtil.showToast("接口访问异常")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors are logged and the overlay shown in onResume is hidden.
                    Log.e(TAG, "onError: " + e.message)
                    // Uses view?. instead of requireView, so nothing happens and nothing throws
                    // when the view is gone.
                    view?.findViewById<RelativeLayout>(R.id.progress_copyright_rl)?.visibility = View.GONE
                }

                override fun onComplete() {}
            })
    }
    /**
     * Implemented inline when the adapter is built, and left empty there.
     */
    interface onItemClickRadioListener {
        /**
         * 接口回調
         */
        fun onItemClick(position: Int)
    }

    interface onTvListener {
        fun onTvClick(position: Int)
    }


    /**
     * Builds a new dialog on each call and keeps it in servicePhoneDialog. With cancelling turned
     * off, only its two buttons close it. The confirm button starts PerfectCopyRightInfoActivity
     * and then dismisses the dialog, and the other button only dismisses it.
     */
    fun showTipsDialog() {
        servicePhoneDialog = NormalDialog(requireContext())
        servicePhoneDialog!!.setCancelable(false)
        servicePhoneDialog!!.init("版权申请信息较多，您可以选择到到电脑端" +
                "(https://console.example:51443/login)继续申请或者手机端操作",
            "返回", "继续操作", 2, object : NormalDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: NormalDialog) {
                    startActivity(Intent(context,
                        PerfectCopyRightInfoActivity::class.java))
                    dialog.dismiss()
                }

                override fun cancelOnclick(dialog: NormalDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {
                }
            }, 0.3f).show()
    }


}
