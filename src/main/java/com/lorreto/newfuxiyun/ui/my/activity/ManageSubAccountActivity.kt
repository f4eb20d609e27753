/*
 * Lists the sub-accounts bound to the logged-in user and lets the user remove them. Each time the
 * screen resumes, getBindAccountList posts the stored username as JSON. Its onNext either fills
 * the RecyclerView or shows the empty add-account panel. A delete tap on a row passes that row's
 * bindId to showDeleteAccountDialog, whose confirm button calls deleteBindAccountList. A
 * successful delete calls getBindAccountList again, so the list is rebuilt from the server.
 * Requests run on the IO scheduler and results are handled on the main thread.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.BindAccountListBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.my.adapter.ManageAccountListAdapter
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.NormalDialog
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.HashMap

import retrofit2.HttpException

class ManageSubAccountActivity: AppCompatActivity(),View.OnClickListener {
    val TAG = "管理子账号"

    /**
     * Holds the latest confirmation dialog; every call to showDeleteAccountDialog replaces it with
     * a new NormalDialog.
     */
    var deleteDialog: NormalDialog? = null

    /**
     * The list query adds its subscription here in onSubscribe, so onDestroy can cancel a query
     * that is still pending.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_account)
        findViewById<TextView>(R.id.tv_header_title).text = "绑定子账号"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.add_sub_account).setOnClickListener(this)
        // The empty-state panel and the text button both open AddSubAccountActivity; onNext shows
        // only one of them at a time.
        findViewById<TextView>(R.id.add_bind_account_tv).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume rather than onCreate means an account added in AddSubAccountActivity
        // shows up as soon as the user comes back.
        getBindAccountList()
    }

    override fun onDestroy() {
        // Clearing before super disposes pending list queries, so their onNext never touches the
        // views of a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_header_back -> finish()
            R.id.add_sub_account -> startActivity(Intent(this, AddSubAccountActivity::class.java))
            R.id.add_bind_account_tv ->startActivity(Intent(this, AddSubAccountActivity::class.java))
        }
    }

    /**
     * 查询绑定列表
     */
    private fun getBindAccountList() {
        val maps = HashMap<String, String>()
        // An absent stored value gives an empty username, and the request is still sent with it.
        maps["username"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // The body is a one-field JSON object, for example {"username": <stored value>}, wrapped
        // by HttpUtils.toRequestBody.
        Api.getApiService().getBindAccountList(HttpUtils.toRequestBody(Gson().toJson(maps)))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BindAccountListBean> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)

                }

                override fun onNext(bindAccountListBean: BindAccountListBean) {
                    Log.e(TAG, "查询子账户列表 " + Gson().toJson(bindAccountListBean))
                    // Any other resultCode falls through to the same empty-state layout as an
                    // empty list, so a rejected query looks like having no accounts.
                    if (bindAccountListBean.resultCode == "00000000"){
                        if (bindAccountListBean.data!=null && bindAccountListBean.data.size>0){
                            findViewById<LinearLayout>(R.id.add_sub_account).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.rv_sub_account_list).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.add_bind_account_tv).visibility = View.VISIBLE
                            // A new layout manager and adapter are built on every response, so
                            // each reload replaces the previous adapter instead of updating it.
                            val linearLayoutManager = LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false)
                            findViewById<RecyclerView>(R.id.rv_sub_account_list).layoutManager = linearLayoutManager
                            val bindAccountAdapter = ManageAccountListAdapter(App.getAppContext(), bindAccountListBean.data)
                            findViewById<RecyclerView>(R.id.rv_sub_account_list).adapter = bindAccountAdapter
                            bindAccountAdapter.setOnItemClickListener(object : ManageAccountListAdapter.onItemClickListener {
                                // Plain row taps are received but do nothing.
                                override fun onItemClick(position: Int) {
                                }

                                override fun onItemDeleteClick(position: Int) {
                                    // The listener closes over this response's list, so position
                                    // indexes the same data this adapter was built from; a later
                                    // reload installs a new adapter and listener.
                                    val deleteBindId = bindAccountListBean.data[position].bindId
                                    showDeleteAccountDialog(deleteBindId)
                                }
                            })
                        }else{
                            findViewById<LinearLayout>(R.id.add_sub_account).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.rv_sub_account_list).visibility = View.GONE
                            findViewById<TextView>(R.id.add_bind_account_tv).visibility = View.GONE
                        }
                    }else{
                        findViewById<LinearLayout>(R.id.add_sub_account).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_sub_account_list).visibility = View.GONE
                        findViewById<TextView>(R.id.add_bind_account_tv).visibility = View.GONE
                    }
                }

                // Every error shows a generic toast; for an HTTP error response the error body is
                // also read and logged, and an IOException while reading it is only printed.
                override fun onError(throwable: Throwable) {
                    Log.e(TAG, "查询子账户列表 onError " + throwable.message)
                    ToastUtil.showToast("接口访问异常")
                    if (throwable is HttpException) {
                        val errBody = throwable.response()?.errorBody()
                        try {
                            Log.e(TAG, errBody?.string() ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onComplete() {

                }
            })


    }

    /**
     * 确认删除子账户
     */
    fun showDeleteAccountDialog(deleteBindId: String) {
        // Not cancelable, so back or an outside tap cannot close it; the user must choose 否 or 是.
        deleteDialog = NormalDialog(this)
        deleteDialog!!.setCancelable(false)
        deleteDialog!!.init("是否确认删除该账号，删除后将解除绑定关系！", "否", "是", 2, object : NormalDialog.DialogOnClickListener {
            override fun sureOnclick(dialog: NormalDialog) {
                // The delete request starts first and the dialog closes at once, without waiting
                // for the server's answer.
                deleteBindAccountList(deleteBindId)
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: NormalDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {

            }
        }, 0.3f).show()
    }

    /**
     * 删除子账户
     */
    private fun deleteBindAccountList(bindId: String) {
        val maps = HashMap<String, String>()
        maps["bindId"] = bindId
        // The body carries both fields, for example {"bindId": <row bindId>, "username": <stored
        // value>}.
        maps["username"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        Api.getApiService().deleteBindAccount(HttpUtils.toRequestBody(Gson().toJson(maps)))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(deleteBean: NormalBean) {
                    Log.e(TAG, "删除 " + Gson().toJson(deleteBean))
                    // On success the list is queried again, so the removed row disappears; if it
                    // was the last one, the screen switches to the empty add-account panel.
                    if (deleteBean.resultCode == "00000000"){
                        ToastUtils.showCustomToast(this@ManageSubAccountActivity,"删除成功")
                        getBindAccountList()
                    }else{
                        // On failure the list is left as it is and no reload happens.
                        ToastUtils.showCustomToast(this@ManageSubAccountActivity,"删除失败")
                    }
                }

                // Handles errors the same way as the list query: a toast, plus a logged error body
                // for HTTP errors.
                override fun onError(throwable: Throwable) {
                    Log.e(TAG, "删除 onError " + throwable.message)
                    ToastUtil.showToast("接口访问异常")
                    if (throwable is HttpException) {
                        val errBody = throwable.response()?.errorBody()
                        try {
                            Log.e(TAG, errBody?.string() ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onComplete() {

                }
            })


    }



}
