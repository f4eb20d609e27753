/*
 * Shows wallet records for one status, filtered by a begin date and an end date that the user
 * picks from a bottom calendar dialog. When the view is created, the two date labels are filled
 * with the start of the month and today, and a query runs at once. Each date pick rewrites one
 * label and runs the query again. The query reads both dates from the labels and sends them, with
 * the user id and a direction derived from the status, to rechargeRecordsList on the io scheduler.
 * On the main thread it then either fills the RecyclerView with a new adapter or shows the empty
 * tip.
 */
package com.lorreto.newfuxiyun.ui.my.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.RechargeListBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.my.adapter.TakingRecordsListAdapter
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.HttpException

class WalletTakingRecordsFragment() : Fragment(), View.OnClickListener  {

    // Kept in the arguments, so the fragment that the system restores has its status too.
    constructor(takingStatus: String) : this() {
        arguments = Bundle().apply { putString("takingStatus", takingStatus) }
    }

    val TAG = "余额明细记录"
    /**
     * Throws if the fragment has no arguments or the key is absent, so the fragment must be built
     * through the String constructor. The value picks the direction parameter and is passed on to
     * the list adapter.
     */
    val takingStatus: String get() = requireArguments().getString("takingStatus")!! //提现状态
    var dialog: Dialog? = null
    private var calendar: CalendarView? = null
    var begin_time: TextView? = null
    var end_time: TextView? = null
    /**
     * beginTime receives a copy of the begin label's first text. The query reads neither field and
     * takes its dates from the labels directly.
     */
    private var beginTime: String? = null //开始时间
    private var endTime: String? = null //结束时间
    /**
     * Each successful response replaces this list with the server's list rather than adding to it.
     */
    private var takingRecordsList: MutableList<RechargeListBean.DataBean.PageDataListBean> =
        ArrayList()

    fun getBeginTime(): String? {
        return beginTime
    }

    fun setBeginTime(beginTime: String?) {
        this.beginTime = beginTime
    }

    fun getEndTime(): String? {
        return endTime
    }

    fun setEndTime(endTime: String?) {
        this.endTime = endTime
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.activity_taking_records, null)
        begin_time = view.findViewById<TextView>(R.id.begin_time)
        end_time = view.findViewById<TextView>(R.id.end_time)
        //设置当前开始时间是当月1号到当前时间
        begin_time!!.setText(StringUtils.dateConvert(StringUtils.getStartOfMonth(), "yyyy/MM/dd"))
        end_time!!.setText(
            StringUtils.dateConvert(
                System.currentTimeMillis(),
                "yyyy/MM/dd"
            )
        )
        beginTime = begin_time!!.text.toString()
        Log.e(TAG, "beginTime: $beginTime")
        begin_time!!.setOnClickListener(this)
        end_time!!.setOnClickListener(this)
        // The request starts before the view is returned. Its result is delivered later on the
        // main thread, once requireView() can reach the views.
        initDate()
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initDate() {
        carryStorageRecord()
    }

    /**
     * 余额明细列表查询
     */
    private fun carryStorageRecord() {

        if (takingRecordsList.size > 0) {
            takingRecordsList.clear()
        }
        // Paging is fixed: only page 1 is requested, with pageRows 10 and pageDataSize 100.
        val map = HashMap<String, Any>().apply {
            put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
            put("pageRows", 10)
            put("pageOrder","field1;field2:1")
            put("pageIndex", 1)
            put("pageDataSize", 100)
            // The begin and end dates shown in the two labels, as the picks set them.
            put("beginTime", StringUtils.dateStamp(begin_time!!.text.toString(), "yyyy/MM/dd"))
            put("endTime", StringUtils.dateStamp(end_time!!.text.toString(), "yyyy/MM/dd"))
            //0是充值，1是提现
            if (takingStatus== "1"){
                // Status "1" sends direction "0" and status "2" sends "1". Any other status sends
                // no direction key at all.
                put("direction", "0")
            }else if (takingStatus== "2"){
                put("direction", "1")
            }
        }
        Log.e(TAG, "充值记录查询params: ${Gson().toJson(map)}")
        Api.apiService.rechargeRecordsList(HttpUtils.toRequestBody(Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RechargeListBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(rechargeListBean: RechargeListBean) {
                    try {
                        Log.e(
                            TAG,
                            "充值记录查询查询 ${Gson().toJson(rechargeListBean)}"
                        )
                        // Any other result code leaves the list and the views as they were and
                        // tells the user nothing.
                        if (rechargeListBean.getResultCode() == "00000000") {
                            takingRecordsList = rechargeListBean.getData().getPageDataList()
                            if (takingRecordsList.size > 0) {
                                // The null checks cover layouts that lack either view.
                                // requireView() throws once the view is gone, and the catch below
                                // prints that exception.
                                if (requireView().findViewById<TextView>(R.id.records_tips) != null) {
                                    requireView().findViewById<TextView>(R.id.records_tips)
                                        .setVisibility(View.GONE)
                                }
                                if (requireView().findViewById<RecyclerView>(R.id.rv_taking_records) != null) {
                                    requireView().findViewById<RecyclerView>(R.id.rv_taking_records)
                                        .setVisibility(View.VISIBLE)
                                }
                                // A new layout manager and adapter are attached on every
                                // successful load, so the list always shows the latest response.
                                val manager = LinearLayoutManager(
                                    App.appContext,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                                requireView().findViewById<RecyclerView>(R.id.rv_taking_records).setLayoutManager(
                                    manager
                                )
                                val adapter = TakingRecordsListAdapter(
                                    App.appContext,
                                    takingRecordsList,
                                    takingStatus
                                )
                                requireView().findViewById<RecyclerView>(R.id.rv_taking_records).setAdapter(adapter)
                            } else {
                                // An empty page shows the tip and hides the list. These lookups
                                // have no null checks, so a missing view throws and lands in the
                                // catch.
                                requireView().findViewById<TextView>(R.id.records_tips)
                                    .setVisibility(View.VISIBLE)
                                requireView().findViewById<RecyclerView>(R.id.rv_taking_records).setVisibility(
                                    View.GONE
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Any failure of the call shows a toast. For an HTTP error status, the server's
                // error body is also logged, and an IOException while reading it is printed.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "当日提现总额 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException) {
                        val body = e.response()?.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Opens a bottom-aligned calendar dialog whose picked date is written into timeTv in
     * yyyy/MM/dd form.
     */
    @SuppressLint("SimpleDateFormat")
    private fun showDialog(timeTv: TextView) {
        // The dialog is kept until it closes. Closing clears it, so the next tap builds a new one
        // for the tapped label.
        if (dialog != null) {
            dialog!!.show()
            return
        }
        val view: View =
            View.inflate(requireContext(), R.layout.dialog_calendar_layout, null)
        dialog = Dialog(requireContext())
        val shownDialog = dialog
        // Clears the field only if it still points at this dialog, so dismissing an older dialog
        // cannot drop a newer one.
        dialog!!.setOnDismissListener { if (dialog === shownDialog) dialog = null }
        val window = dialog!!.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM) // 此处可以设置dialog显示的位置
            // A ColorDrawable of color 0 is fully transparent, so only the view's bg_set
            // background shows.
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //此处可以设置dialog宽高
        }
        view.setBackgroundResource(R.drawable.bg_set)
        dialog!!.setContentView(view)
        calendar = view.findViewById(R.id.calendar)
        calendar!!.setOnDateChangeListener { calendarView, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // CalendarView months are zero-based like Calendar's, so month goes in unchanged. The
            // time of day stays at the current time, and the format drops it.
            calendar[year, month] = dayOfMonth
            val timeInMillis = calendar.timeInMillis
            val format = SimpleDateFormat("yyyy/MM/dd")
            timeTv.setText(format.format(Date(timeInMillis)))
            dialog!!.dismiss()
            // Clearing the field here means the next tap builds a new dialog bound to the label
            // tapped then.
            dialog = null
            // Reruns the query with both labels, the one just changed included.
            carryStorageRecord()
        }
        dialog!!.show()
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        // v!! throws on a null view. Only the two date labels are routed, and each opens a dialog
        // that writes into that label.
        when (v!!.getId()) {
            R.id.end_time -> showDialog(end_time!!)
            R.id.begin_time -> showDialog(begin_time!!)
        }
    }
}
