/*
 * Runs the income details screen with the same flow as the records list. onCreate wires the back
 * button and the two date fields, then runs one query right away. The query posts the stored
 * account id, both date stamps and type "0" to carryStorageRecord and logs the reply. Picking a
 * date goes through a single Dialog held in dialog. After the first query, a new one runs only
 * when a date is chosen for the end field.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.TakingRecordsBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_income_records.*
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import retrofit2.HttpException

class WalletIncomeDetailsActivity : AppCompatActivity(), View.OnClickListener {
    val TAG: String = "收入明细"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_income_records)
        tv_header_title.text = "收入明细"
        layout_header_back.setOnClickListener(this)
        begin_time.setOnClickListener(this)
        end_time.setOnClickListener(this)
        initDate()
    }

    /**
     * These properties are declared after onCreate but are still initialized when the object is
     * constructed, so they already hold their values when onCreate runs.
     */
    private var calendar: CalendarView? = null
    var dialog: Dialog? = null
    private var takingRecordsList: MutableList<TakingRecordsBean.DataBean> = mutableListOf()

    private fun initDate() {
        // This first query uses the dates the layout shows at start, since no date has been picked
        // yet.
        carryStorageRecord()
    }



    override fun onClick(v: View?) {
        // Back closes the screen; each date field hands over its own text view with mode 0 for
        // begin or 1 for end.
        when (v!!.id) {
            R.id.layout_header_back -> {
                finish()
            }
            R.id.begin_time->showDialog(begin_time,0)
            R.id.end_time-> showDialog(end_time,1)
        }
    }

    /**
     * 提现记录查询
     */
    private fun carryStorageRecord() {
        val params: MutableMap<String, Any> = HashMap()
        // The account id is read from shared settings under this key and is empty when nothing is
        // stored.
        params["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // Begin and end are the dates picked in the dialog, read back from their text views; a
        // date not yet picked is sent as 0.
        params["beginTime"] = StringUtils.dateStamp(begin_time.text.toString(), "yyyy/MM/dd")
        params["endTime"] = StringUtils.dateStamp(end_time.text.toString(), "yyyy/MM/dd")
        params["type"] = "0"
        Log.e(TAG, "收入明细查询params: " + Gson().toJson(params))
        Api.getApiService()
            .carryStorageRecord(HttpUtils.toRequestBody(Gson().toJson(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TakingRecordsBean> {
                // The Disposable handed in here is not kept, and this class has no onDestroy
                // override.
                override fun onSubscribe(d: Disposable) {}
                // The reply is written to the log only; nothing on screen changes.
                override fun onNext(takingRecordsBean: TakingRecordsBean) {
                    Log.e(TAG, "收入明细查询 " + Gson().toJson(takingRecordsBean))
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "当日提现总额 onError " + e.message)
                    ToastUtil.showToast("接口访问异常")
                    // An HTTP error may carry a server body; reading it with string() can throw
                    // IOException, and that exception is caught and printed.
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
     * 展示选择日期弹窗
     */
    private fun showDialog(timeTv: TextView,time:Int) {
        val dateView: View
        // A dialog left open is shown again unchanged. Closing it, with or without a choice,
        // clears it so the next click builds one for that click's text view and mode.
        if (dialog != null) {
            dialog!!.show()
            return
        } else {
            dateView = View.inflate(this, R.layout.dialog_calendar_layout, null)
            //时间选择
            dialog = Dialog(this)
            val shownDialog = dialog
            // Identity against the captured dialog keeps a late dismiss of an older instance from
            // clearing a newer one.
            dialog!!.setOnDismissListener { if (dialog === shownDialog) dialog = null }
            val window = dialog!!.window
            if (window != null) {
                window.setGravity(Gravity.BOTTOM)
                // The window sits at the bottom of the screen, spans its full width and has a
                // transparent background, so the bg_set background of the inflated view is what
                // shows.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            dateView.setBackgroundResource(R.drawable.bg_set)
            dialog!!.setContentView(dateView)

            //日历日期选择事件
            calendar = dateView.findViewById(R.id.calendar)
            // month arrives zero-based and Calendar.set expects the same, so year y, month 2, day
            // 5 formats to y/03/05 in the clicked field.
            calendar!!.setOnDateChangeListener { view, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                //java  月   从0到11
                calendar.set(year, month, dayOfMonth)
                val timeInMillis = calendar.timeInMillis
                val myFmt = SimpleDateFormat("yyyy/MM/dd")
                val date = Date(timeInMillis)
                timeTv.text = myFmt.format(date)
                // The dialog is closed and the field cleared at once, so the next tap inflates a
                // new calendar.
                dialog!!.dismiss()
                dialog = null
                // Picking a begin date changes only its text; picking an end date reruns the query
                // with both fields.
                if (time==1){//结束查询时间
                    carryStorageRecord()
                }
            }
            dialog!!.show()
        }
    }
}
