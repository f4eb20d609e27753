/*
 * Shows the signed-in account's income records for a chosen period and lets the user open one
 * record's details. Four period labels set dateType and highlight the chosen label. Today, seven
 * days and thirty days reload at once through carryIncomeRecord, which posts the account id and
 * period to queryIncomeList on an IO thread and fills the RecyclerView on the main thread. The
 * custom label instead opens a popup of year, month and day pickers that edit either a start or an
 * end date, tracked by isStartTime; its confirm button turns both into timestamps in beginTime and
 * endTime before querying. Every request subscription goes into one CompositeDisposable that is
 * cleared when the activity is destroyed.
 */
package com.lorreto.newfuxiyun.ui.my.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.TakingBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.my.adapter.IncomeDetailsRecordsListAdapter
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Calendar

import retrofit2.HttpException

class IncomeDetailsRecordsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Used both as the log tag and as the header title text set in initView.
     */
    val TAG = "收益明细"
    /**
     * beginTime and endTime hold timestamps as strings; only the popup's confirm button sets them,
     * and they are sent only when dateType is "3".
     */
    var beginTime = ""
    var endTime = ""
    /**
     * Period code sent as-is, per the click branches: "0" same day, "1" seven days, "2" thirty
     * days, "3" custom range.
     */
    var dateType = ""
    /**
     * Replaced wholesale by the server data on each successful response; the adapter and the item
     * click handler both index into it by position.
     */
    private var takingRecordsList: MutableList<TakingBean.DataBean> = mutableListOf()
    var today_time : TextView? = null
    var seven_time : TextView? = null
    var month_time : TextView? = null
    var custom_time : TextView? = null
     var popupWindow:PopupWindow? = null
    /**
     * 0 while the pickers edit the start date, 1 while they edit the end date; as a field it keeps
     * its value between popup openings.
     */
    var isStartTime = 0
    private val disposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_income_details_records)
        initView()
    }

    override fun onDestroy() {
        // Disposing the pending requests stops onNext or onError from touching the views of a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Must run after setContentView because every view here is looked up by id.
     */
    fun initView() {
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = TAG
        today_time = findViewById(R.id.today_time)
        seven_time = findViewById(R.id.seven_time)
        month_time = findViewById(R.id.month_time)
        custom_time = findViewById(R.id.custom_time)
        today_time!!.setOnClickListener(this)
        seven_time!!.setOnClickListener(this)
        month_time!!.setOnClickListener(this)
        custom_time!!.setOnClickListener(this)
        // Starts in the same state the today branch of onClick sets: code "0" with the today label
        // highlighted.
        dateType = "0"
        today_time!!.setTextColor(resources.getColor(R.color.text_blue2))
        carryIncomeRecord()
    }

    /**
     * Each period branch colours its own label blue and the other three default before acting. The
     * custom branch only opens the popup, so dateType is already "3" while the list still shows
     * the previous period's records.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.layout_header_back->{//返回
                finish()
            }
            R.id.custom_time->{//自定义
                dateType = "3"
                custom_time!!.setTextColor(resources.getColor(R.color.text_blue2))
                today_time!!.setTextColor(resources.getColor(R.color.text_default))
                seven_time!!.setTextColor(resources.getColor(R.color.text_default))
                month_time!!.setTextColor(resources.getColor(R.color.text_default))
                showResourcePop()
            }
            R.id.today_time->{//当天
                dateType = "0"
                today_time!!.setTextColor(resources.getColor(R.color.text_blue2))
                custom_time!!.setTextColor(resources.getColor(R.color.text_default))
                seven_time!!.setTextColor(resources.getColor(R.color.text_default))
                month_time!!.setTextColor(resources.getColor(R.color.text_default))
                carryIncomeRecord()
            }
            R.id.seven_time->{//7天
                dateType = "1"
                seven_time!!.setTextColor(resources.getColor(R.color.text_blue2))
                custom_time!!.setTextColor(resources.getColor(R.color.text_default))
                today_time!!.setTextColor(resources.getColor(R.color.text_default))
                month_time!!.setTextColor(resources.getColor(R.color.text_default))
                carryIncomeRecord()
            }
            R.id.month_time->{//30天
                dateType = "2"
                custom_time!!.setTextColor(resources.getColor(R.color.text_default))
                today_time!!.setTextColor(resources.getColor(R.color.text_default))
                seven_time!!.setTextColor(resources.getColor(R.color.text_default))
                month_time!!.setTextColor(resources.getColor(R.color.text_blue2))
                carryIncomeRecord()
            }
        }
    }

    private fun carryIncomeRecord(){
        // Empties the shown list first so old records vanish while the request is in flight;
        // notify only reaches an adapter after an earlier non-empty response has installed one.
        if (takingRecordsList.size > 0){
            takingRecordsList.clear()
            findViewById<RecyclerView>(R.id.rv_taking_records)?.adapter?.notifyDataSetChanged()
        }
        val params = HashMap<String, String>()
        // Account id read from SpUtils under that key, empty string if it is absent.
        params["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        // Only the custom period sends a range; the others send just accountId and dateType, for
        // example dateType "1".
        if (dateType == "3"){
            params["startTime"] = beginTime
            params["endTime"] = endTime
        }
        params["dateType"] = dateType
        Log.e(TAG, "收益明细params: ${Gson().toJson(params)}")
        // The map is sent as a JSON body; results are observed on the main thread so onNext can
        // change views directly.
        Api.apiService.queryIncomeList(HttpUtils.toRequestBody(Gson().toJson(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TakingBean> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onNext(takingListBean: TakingBean) {
                    try {
                        Log.e(TAG, "收益明细 ${Gson().toJson(takingListBean)}")
                        // Any other resultCode is ignored silently: the list stays cleared and the
                        // tips view keeps its previous visibility.
                        if (takingListBean.resultCode == "00000000"){
                            // Reassigning rather than copying keeps the click handler's positions
                            // aligned with the list the new adapter shows.
                            takingRecordsList = takingListBean.data
                            if (takingRecordsList.size > 0){
                                if (findViewById<TextView>(R.id.records_tips) != null){
                                    findViewById<TextView>(R.id.records_tips).visibility = View.GONE
                                }
                                if (findViewById<RecyclerView>(R.id.rv_taking_records) != null){
                                    findViewById<RecyclerView>(R.id.rv_taking_records).visibility = View.VISIBLE
                                }
                                // A new layout manager and adapter are built on every response
                                // instead of updating the existing ones.
                                val manager = LinearLayoutManager(App.getAppContext(), LinearLayoutManager.VERTICAL, false)
                                findViewById<RecyclerView>(R.id.rv_taking_records).layoutManager = manager
                                val adapter = IncomeDetailsRecordsListAdapter(App.getAppContext(),takingRecordsList,"")
                                findViewById<RecyclerView>(R.id.rv_taking_records).adapter = adapter
                                adapter.setOnItemClickListener(object : IncomeDetailsRecordsListAdapter.onItemClickListener{
                                    override fun onItemClick(position: Int) {
                                        val intent = Intent(this@IncomeDetailsRecordsActivity, WalletTakingDetailsActivity::class.java)
                                        intent.putExtra("title","收益详情")
                                        intent.putExtra("takingStatus",1)
                                        // The tapped record's itemId is passed as recordId, along
                                        // with takingStatus 1 and a title, to the details screen.
                                        intent.putExtra("recordId",takingRecordsList[position].itemId)
                                        startActivity(intent)
                                    }
                                })
                            }else{
                                // An empty data list shows the tips view and hides the
                                // RecyclerView.
                                findViewById<TextView>(R.id.records_tips).visibility = View.VISIBLE
                                findViewById<RecyclerView>(R.id.rv_taking_records).visibility = View.GONE
                            }
                        }
                    }catch (e:Exception){
                        // A failure while handling the response is only printed; no toast is
                        // shown.
                        e.printStackTrace()
                    }
                }

                // Every failure shows the same toast; for an HttpException the error body is also
                // read and logged, and reading it may throw the IOException caught below.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "当日提现总额 onError ${e.message}")
                    ToastUtil.showToast("接口访问异常")
                    if (e is HttpException){
                        val error = e.response()?.errorBody()
                        try {
                            Log.e(TAG, error?.string().toString())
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
     * Builds a new popup on each call. The pickers start at the current date and the start field
     * is filled from them; the end field is not set here, so it stays as the layout defines it
     * until the user taps it or moves a picker while editing the end date.
     */
    private fun showResourcePop() {
        val conentView: View = View.inflate(this, R.layout.layout_pop_timer, null)
        val start_date_edit_text = conentView.findViewById<TextView>(R.id.start_date_edit_text)//开始日期
        val end_date_edit_text = conentView.findViewById<TextView>(R.id.end_date_edit_text)//结束日期
        val year_picker = conentView.findViewById<NumberPicker>(R.id.year_picker)//年
        val month_picker = conentView.findViewById<NumberPicker>(R.id.month_picker)//月
        val day_picker = conentView.findViewById<NumberPicker>(R.id.day_picker)//日
        val sure_date_text = conentView.findViewById<TextView>(R.id.sure_date_text)//完成
        start_date_edit_text.setTextColor(resources.getColor(R.color.selected_color))
        end_date_edit_text.setTextColor(resources.getColor(R.color.default_color))
        // Tapping a date field makes it the one the pickers edit and writes the current picker
        // values into it, for example month 3 and day 7 give "-03-07" through %02d.
        start_date_edit_text.setOnClickListener {
            isStartTime = 0
            start_date_edit_text.setTextColor(resources.getColor(R.color.selected_color))
            end_date_edit_text.setTextColor(resources.getColor(R.color.default_color))
            val select_year = year_picker.value
            val select_month = month_picker.value
            val select_day = day_picker.value
            start_date_edit_text.text = String.format("%d-%02d-%02d", select_year, select_month, select_day)
        }
        end_date_edit_text.setOnClickListener {
            isStartTime = 1
            start_date_edit_text.setTextColor(resources.getColor(R.color.default_color))
            end_date_edit_text.setTextColor(resources.getColor(R.color.selected_color))
            val select_year = year_picker.value
            val select_month = month_picker.value
            val select_day = day_picker.value
            end_date_edit_text.text = String.format("%d-%02d-%02d", select_year, select_month, select_day)
        }
        // year 设置最小值和最大值
        year_picker.minValue = 1970
        // Years are limited to 1970–2099; the day limit of 31 is narrowed once the year and month
        // are known.
        year_picker.maxValue = 2099
        // month 设置最小值和最大值
        month_picker.minValue = 1
        month_picker.maxValue = 12
        // day 设置最小值和最大值
        day_picker.minValue = 1
        day_picker.maxValue = 31
        // 设置当前值
        val curYear = StringUtils.dateConvert(System.currentTimeMillis(), "yyyy")
        year_picker.value = curYear.toInt()
        val curMonth = StringUtils.dateConvert(System.currentTimeMillis(), "MM")
        month_picker.value = curMonth.toInt()
        // The day limit is set from the current year and month before the day is assigned, so
        // today's day always fits.
        day_picker.maxValue = daysInMonth(year_picker.value, month_picker.value)
        val curDay = StringUtils.dateConvert(System.currentTimeMillis(), "dd")
        day_picker.value = curDay.toInt()

        start_date_edit_text.text = String.format("%d-%02d-%02d", year_picker.value, month_picker.value, day_picker.value)
        // A year or month change recomputes the day limit and rewrites whichever field isStartTime
        // selects. NumberPicker lowers a value above a new maximum, so day 31 becomes 30 when the
        // month moves to 4.
        year_picker.setOnValueChangedListener { picker, oldVal, newVal ->
            year_picker.value = newVal
            day_picker.maxValue = daysInMonth(year_picker.value, month_picker.value)
            if (isStartTime == 0){
                val year = year_picker.value
                val month = month_picker.value
                val day = day_picker.value
                start_date_edit_text.text = String.format("%d-%02d-%02d", year, month, day)
            }else{
                val year = year_picker.value
                val month = month_picker.value
                val day = day_picker.value
                end_date_edit_text.text = String.format("%d-%02d-%02d", year, month, day)
            }
        }
        month_picker.setOnValueChangedListener { picker, oldVal, newVal ->
            month_picker.value = newVal
            day_picker.maxValue = daysInMonth(year_picker.value, month_picker.value)
            if (isStartTime == 0){
                val year = year_picker.value
                val month = month_picker.value
                val day = day_picker.value
                start_date_edit_text.text = String.format("%d-%02d-%02d", year, month, day)
            }else{
                val year = year_picker.value
                val month = month_picker.value
                val day = day_picker.value
                end_date_edit_text.text = String.format("%d-%02d-%02d", year, month, day)
            }
        }
        // A day change leaves the range alone and only rewrites the selected field.
        day_picker.setOnValueChangedListener { picker, oldVal, newVal ->
            day_picker.value = newVal
            if (isStartTime == 0){
                val year = year_picker.value
                val month = month_picker.value
                val day = day_picker.value
                start_date_edit_text.text = String.format("%d-%02d-%02d", year, month, day)
            }else{
                val year = year_picker.value
                val month = month_picker.value
                val day = day_picker.value
                end_date_edit_text.text = String.format("%d-%02d-%02d", year, month, day)
            }
        }
        // Both fields are parsed as yyyy-MM-dd and compared as numbers. A start date later than
        // the end date turns the start field red, switches editing back to it and keeps the popup
        // open; equal dates are accepted.
        sure_date_text.setOnClickListener {
            beginTime = StringUtils.dateStamp(start_date_edit_text.text.toString(),"yyyy-MM-dd").toString()
            endTime = StringUtils.dateStamp(end_date_edit_text.text.toString(),"yyyy-MM-dd").toString()
            if (beginTime.toLong() > endTime.toLong()){
                isStartTime = 0
                start_date_edit_text.setTextColor(resources.getColor(R.color.red))
                end_date_edit_text.setTextColor(resources.getColor(R.color.default_color))
                ToastUtil.showToast("开始时间不能晚于结束时间")
            }else{
                start_date_edit_text.setTextColor(resources.getColor(R.color.selected_color))
                // The custom label shows the confirmed range as "start 至 end".
                custom_time!!.text = start_date_edit_text.text.toString() + " 至 " + end_date_edit_text.text
                carryIncomeRecord()
                // The request is started before dismissing; its result arrives asynchronously on
                // the main thread.
                popupWindow!!.dismiss()
            }
        }
        // A focusable, full-screen popup over a pop_bg backdrop.
        popupWindow = PopupWindow(conentView,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        val color = resources.getColor(R.color.pop_bg)
        val dw = ColorDrawable(color)
        popupWindow!!.setBackgroundDrawable(dw)
        popupWindow!!.showAtLocation(
            layoutInflater.inflate(R.layout.fragment_income_taking_records,null), Gravity.BOTTOM, 0, 0
        )
    }

    /**
     * Calendar months are zero-based, so month 2 is set as index 1 and returns 29 in a leap year;
     * month 4 becomes index 3 and returns 30.
     */
    private fun daysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        // Setting day 1 keeps the set from rolling into the next month before the actual maximum
        // is read.
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
