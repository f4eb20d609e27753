/*
 * Fetches and lists the records for one status over a chosen date range, switching among today,
 * week, month and a custom section. Each of the four range labels sets dateFlag, highlights
 * itself, greys the other three and calls carryStorageRecord. That method posts a JSON body built
 * from the stored account id, the status argument and the date fields, waits on an IO thread and
 * fills the RecyclerView on the main thread. The custom label opens a full-screen popup whose
 * year, month and day pickers write into either the start or end text, and confirming stores both
 * as timestamps before querying. Each request's subscription joins one CompositeDisposable that
 * onDestroyView clears, dropping replies that arrive after the view is gone.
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
import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.TakingBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.my.adapter.IncomeTakingRecordsListAdapter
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import retrofit2.HttpException

/**
 * The no-argument constructor is the one used to recreate the fragment, so the status must come
 * from the arguments; building it without them makes the first read of takingStatus throw.
 */
class IncomeTakingRecordsFragment() : Fragment(), View.OnClickListener {

    // Kept in the arguments, so the fragment that the system restores has its status too.
    constructor(takingStatus: String) : this() {
        arguments = Bundle().apply { putString("takingStatus", takingStatus) }
    }

    /**
     * Read from the arguments on every access, and it throws if the key is absent; its value goes
     * into the request body and into each new adapter.
     */
    val takingStatus: String get() = requireArguments().getString("takingStatus")!!

    val TAG = "收益提现明细记录"
    var beginTime = "" //查询开始时间
    var endTime = "" //查询结束时间
    /**
     * One of TODAY, WEEK, MONTH or SECTION. It starts as TODAY to match the label that initDate
     * highlights.
     */
    var dateFlag = "TODAY"
    /**
     * Replaced by the response's own data list rather than copied into, and that same list is
     * handed to the adapter, so clearing it here also empties the rows the adapter shows.
     */
    private var takingRecordsList = mutableListOf<TakingBean.DataBean>()

    var today_time: TextView? = null
    var seven_time: TextView? = null
    var month_time: TextView? = null
    var custom_time: TextView? = null
    private var calendar: CalendarView? = null
    var dialog: Dialog? = null
    var popupWindow: PopupWindow? = null

    var isStartTime = 0 //0 编辑开始时间，1 编辑结束时间
    /**
     * Holds every request subscription so that leaving the view can dispose of all of them at
     * once.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_income_taking_records, null)

        today_time = view.findViewById(R.id.today_time)
        seven_time = view.findViewById(R.id.seven_time)
        month_time = view.findViewById(R.id.month_time)
        custom_time = view.findViewById(R.id.custom_time)
        // These !! lookups must happen before initDate, which reads the same fields.
        today_time!!.setOnClickListener(this)
        seven_time!!.setOnClickListener(this)
        month_time!!.setOnClickListener(this)
        custom_time!!.setOnClickListener(this)

        // Runs before this method returns, while the fragment's view is still null, so the first
        // query skips the notify step; the response handler only touches views later, on the main
        // thread.
        initDate()
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Disposing before the view goes away keeps pending callbacks from reaching requireView
        // once there is no view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Highlights TODAY only. custom_time keeps whatever colour and text it had.
     */
    private fun initDate() {
        today_time!!.setTextColor(this.resources.getColor(R.color.text_blue2))
        seven_time!!.setTextColor(this.resources.getColor(R.color.text_default))
        month_time!!.setTextColor(this.resources.getColor(R.color.text_default))

        carryStorageRecord()
    }

    //收益提现记录
    private fun carryStorageRecord() {

        // The adapter shares this list, so clearing and notifying blanks the old rows while the
        // new request runs; view? covers calls made before the view exists.
        if (takingRecordsList.size > 0){
            takingRecordsList.clear()
            view?.findViewById<RecyclerView>(R.id.rv_taking_records)?.adapter?.notifyDataSetChanged()
        }

        // For SECTION the body holds accountId, status, startTime, endTime and dateFlag. Other
        // flags send only accountId, status and dateFlag, even if older times are still stored.
        var params = HashMap<String, String>()
        with(params) {
            // Falls back to an empty id when nothing is stored under this key.
            put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
            put("status", takingStatus)
            if (dateFlag == "SECTION") {
                put("startTime", beginTime)
                put("endTime", endTime)
            }
            put("dateFlag", dateFlag)
        }
        Log.e(TAG, "收益提现记录查询params: " + Gson().toJson(params))

        // The work is subscribed on the IO scheduler and observed on the main thread, so every
        // view change in the callbacks below runs on the UI thread.
        Api.apiService.queryWithdrawList(HttpUtils.toRequestBody(Gson().toJson(params)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TakingBean> {
                override fun onSubscribe(d: Disposable) {
                    // Adding the Disposable here ties the request to the view's lifetime through
                    // onDestroyView.
                    disposables.add(d)
                }

                override fun onNext(takingListBean: TakingBean) {
                    try {
                        Log.e(TAG, "收益提现记录查询 ${Gson().toJson(takingListBean)}")

                        // Only a reply whose resultCode equals this exact string changes the
                        // screen. Any other code leaves the list cleared and the visibility as it
                        // was.
                        if (takingListBean.resultCode == "00000000") {

                            takingRecordsList = takingListBean.data

                            // A non-empty list hides the tip and gets a fresh layout manager and
                            // adapter on every reply, rather than a notify on the old adapter.
                            if (takingRecordsList.size > 0) {
                                requireView().findViewById<TextView>(R.id.records_tips).visibility = View.GONE
                                requireView().findViewById<RecyclerView>(R.id.rv_taking_records).visibility = View.VISIBLE
                                val layoutManager =
                                    LinearLayoutManager(
                                        App.appContext,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                requireView().findViewById<RecyclerView>(R.id.rv_taking_records).layoutManager =
                                    layoutManager
                                val incomeTakingRecordsListAdapter =
                                    IncomeTakingRecordsListAdapter(App.appContext, takingRecordsList, takingStatus)
                                requireView().findViewById<RecyclerView>(R.id.rv_taking_records).adapter =
                                    incomeTakingRecordsListAdapter
                            } else {
                                // An empty data list shows the tip instead of the RecyclerView.
                                requireView().findViewById<TextView>(R.id.records_tips).visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.rv_taking_records).visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while handling the reply is printed and swallowed,
                        // so the screen stays in whatever state it had reached.
                        e.printStackTrace()
                    }
                }

                // Any failure shows the empty tip. For an HTTP error the error body is also
                // logged, and an IOException while reading that body is caught here too.
                override fun onError(e: Throwable) {
                    requireView().findViewById<TextView>(R.id.records_tips).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rv_taking_records).visibility = View.GONE
                    Log.e(TAG, "收益提现记录查询 onError ${e.message}")
                    if (e is HttpException) {
                        val responseBody = e.response()?.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {

                }
            })

    }

    private fun showDialog(timeTv: TextView) {

        // An existing dialog is shown again as it is, keeping the listener and target TextView it
        // was built with; the field is only nulled after a date is picked.
        if (dialog != null) {
            dialog!!.show()
            return
        }

        val view = View.inflate(requireContext(), R.layout.dialog_calendar_layout, null)
        dialog = Dialog(requireContext())

        val window = dialog!!.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)//可设置dialog的位置
            window.setBackgroundDrawable(ColorDrawable(0))//去掉Dialog默认的padding
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
        }
        view.setBackgroundResource(R.drawable.bg_set)
        dialog!!.setContentView(view)

        calendar = view.findViewById(R.id.calendar)
        calendar!!.setOnDateChangeListener(CalendarView.OnDateChangeListener { view, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // Kotlin's indexed set calls Calendar.set(year, month, day). CalendarView already
            // gives a zero-based month, so no adjustment is needed, and the current time of day is
            // kept.
            calendar[year, month] = dayOfMonth
            val timeInMillis = calendar.timeInMillis
            timeTv.text = SimpleDateFormat("yyyy/MM/dd").format(Date(timeInMillis))
            dialog!!.dismiss()
            // Nulling the field makes the next call build a new dialog bound to the TextView
            // passed then.
            dialog = null
            carryStorageRecord()
        })
        dialog!!.show()
    }

    override fun onClick(view: View?) {

        // view!! assumes the listener is only registered on real views. The first three branches
        // query at once.
        when (view!!.id) {
            R.id.today_time -> {
                dateFlag = "TODAY"
                today_time!!.setTextColor(this.resources.getColor(R.color.text_blue2))
                custom_time!!.setTextColor(this.resources.getColor(R.color.text_default))
                seven_time!!.setTextColor(this.resources.getColor(R.color.text_default))
                month_time!!.setTextColor(this.resources.getColor(R.color.text_default))

                //查询数据
                carryStorageRecord()
            }
            R.id.seven_time -> {
                dateFlag = "WEEK"
                today_time!!.setTextColor(this.resources.getColor(R.color.text_default))
                seven_time!!.setTextColor(this.resources.getColor(R.color.text_blue2))
                custom_time!!.setTextColor(this.resources.getColor(R.color.text_default))
                month_time!!.setTextColor(this.resources.getColor(R.color.text_default))

                //查询数据
                carryStorageRecord()
            }
            R.id.month_time -> {
                dateFlag = "MONTH"
                today_time!!.setTextColor(this.resources.getColor(R.color.text_default))
                seven_time!!.setTextColor(this.resources.getColor(R.color.text_default))
                month_time!!.setTextColor(this.resources.getColor(R.color.text_blue2))
                custom_time!!.setTextColor(this.resources.getColor(R.color.text_default))

                //查询数据
                carryStorageRecord()
            }
            // For the custom range the query waits until the popup's confirm button is tapped.
            R.id.custom_time -> {
                dateFlag = "SECTION"
                custom_time!!.setTextColor(this.resources.getColor(R.color.text_blue2))
                today_time!!.setTextColor(this.resources.getColor(R.color.text_default))
                seven_time!!.setTextColor(this.resources.getColor(R.color.text_default))
                month_time!!.setTextColor(this.resources.getColor(R.color.text_default))

                showResourcePop()
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun showResourcePop() {
        // Each tap builds a new popup and new pickers; only isStartTime and the fields carry over
        // from an earlier one.
        val popView = View.inflate(requireContext(), R.layout.layout_pop_timer, null)
        val startDateText = popView.findViewById<TextView>(R.id.start_date_edit_text)
        val endDateText = popView.findViewById<TextView>(R.id.end_date_edit_text)
        val yearPicker = popView.findViewById<NumberPicker>(R.id.year_picker)
        val monthPicker = popView.findViewById<NumberPicker>(R.id.month_picker)
        val dayPicker = popView.findViewById<NumberPicker>(R.id.day_picker)
        val sureText = popView.findViewById<TextView>(R.id.sure_date_text)

        // The start text begins highlighted, matching writes to it when isStartTime is 0.
        startDateText.setTextColor(this.resources.getColor(R.color.selected_color))
        endDateText.setTextColor(this.resources.getColor(R.color.default_color))

        // Tapping either text switches which one the pickers write into and copies the current
        // picker values into it at once. Month and day are zero-padded so the text parses with
        // yyyy-MM-dd on confirm.
        startDateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isStartTime = 0
                startDateText.setTextColor(requireContext().resources.getColor(R.color.selected_color))
                endDateText.setTextColor(requireContext().resources.getColor(R.color.default_color))

                val year = yearPicker.value
                val month = monthPicker.value
                val day = dayPicker.value
                startDateText.text = String.format("%d-%02d-%02d", year, month, day)
            }
        })
        endDateText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isStartTime = 1
                startDateText.setTextColor(requireContext().resources.getColor(R.color.default_color))
                endDateText.setTextColor(requireContext().resources.getColor(R.color.selected_color))

                val year = yearPicker.value
                val month = monthPicker.value
                val day = dayPicker.value
                endDateText.text = String.format("%d-%02d-%02d", year, month, day)
            }
        })

        //设置日期范围
        yearPicker.minValue = 1970
        // The day limit of 31 here is only a starting value; it is narrowed to the real month
        // length below.
        yearPicker.maxValue = 2099
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        dayPicker.minValue = 1
        dayPicker.maxValue = 31
        //设置默认日期
        val year = StringUtils.dateConvert(System.currentTimeMillis(), "yyyy")
        yearPicker.value = Integer.parseInt(year)
        val month = StringUtils.dateConvert(System.currentTimeMillis(), "MM")
        monthPicker.value = Integer.parseInt(month)
        // The maximum is set before the day value so today's day falls inside the current month's
        // range.
        dayPicker.maxValue = daysInMonth(yearPicker.value, monthPicker.value)
        val day = StringUtils.dateConvert(System.currentTimeMillis(), "dd")
        dayPicker.value = Integer.parseInt(day)

        val currentNum = yearPicker.value
        val currentNumMonth = monthPicker.value
        val currentNumDay = dayPicker.value
        // Only the start text gets today's date here.
        startDateText.text = String.format("%d-%02d-%02d", currentNum, currentNumMonth, currentNumDay)

        // A year or month change recomputes the day limit before reading the pickers. NumberPicker
        // lowers its value when the maximum drops below it, so day 31 becomes 30 when the month
        // moves to April, and the text written here already shows 30.
        yearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            yearPicker.value = newVal
            dayPicker.maxValue = daysInMonth(yearPicker.value, monthPicker.value)
            if (isStartTime == 0) {
                val year1 = yearPicker.value
                val month = monthPicker.value
                val day = dayPicker.value
                startDateText.text = String.format("%d-%02d-%02d", year1, month, day)
            } else {
                val year1 = yearPicker.value
                val month = monthPicker.value
                val day = dayPicker.value
                endDateText.text = String.format("%d-%02d-%02d", year1, month, day)
            }
        }
        monthPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            monthPicker.value = newVal
            dayPicker.maxValue = daysInMonth(yearPicker.value, monthPicker.value)
            if (isStartTime == 0) {
                val year1 = yearPicker.value
                val month = monthPicker.value
                val day = dayPicker.value
                startDateText.text = String.format("%d-%02d-%02d", year1, month, day)
            } else {
                val year1 = yearPicker.value
                val month = monthPicker.value
                val day = dayPicker.value
                endDateText.text = String.format("%d-%02d-%02d", year1, month, day)
            }
        }
        // Changing the day cannot change the month length, so the limit is left alone.
        dayPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            dayPicker.value = newVal
            if (isStartTime == 0) {
                val year1 = yearPicker.value
                val month = monthPicker.value
                val day = dayPicker.value
                startDateText.text = String.format("%d-%02d-%02d", year1, month, day)
            } else {
                val year1 = yearPicker.value
                val month = monthPicker.value
                val day = dayPicker.value
                endDateText.text = String.format("%d-%02d-%02d", year1, month, day)
            }
        }

        // Both texts are parsed with yyyy-MM-dd into numeric timestamps and compared as longs.
        // They are stored in the fields first because carryStorageRecord reads them.
        sureText.setOnClickListener {
            //校验日期是否有冲突
            beginTime = StringUtils.dateStamp(startDateText.text.toString(), "yyyy-MM-dd").toString()
            endTime = StringUtils.dateStamp(endDateText.text.toString(), "yyyy-MM-dd").toString()
            // Equal start and end dates pass.
            if (beginTime.toLong() > endTime.toLong()){
                // When the start is later, editing switches back to the start text, which turns
                // red, and the popup stays open.
                isStartTime = 0
                startDateText.setTextColor(this.resources.getColor(R.color.red))
                endDateText.setTextColor(this.resources.getColor(R.color.default_color))

                ToastUtil.showToast("开始时间不能晚于结束时间")
            }else{
                startDateText.setTextColor(this.resources.getColor(R.color.selected_color))
                // The custom label shows the confirmed range. The query is sent before the popup
                // is dismissed.
                custom_time!!.text = startDateText.text.toString() + " 至 " + endDateText.text.toString()

                //订阅数据
                carryStorageRecord()
                popupWindow!!.dismiss()
            }


        }

        // The popup is focusable and fills the screen, so it takes touches until it is dismissed.
        popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        //背景色
        val colorDrawable = ColorDrawable(this.resources.getColor(R.color.pop_bg))
        // The background is set before the popup is shown.
        popupWindow!!.setBackgroundDrawable(colorDrawable)

        //设置从底部出现
        popupWindow!!.showAtLocation(layoutInflater.inflate(R.layout.fragment_income_taking_records, null), Gravity.BOTTOM, 0, 0)
    }

    /**
     * clear() drops the current time and fields first, and month - 1 converts the picker's
     * one-based month to Calendar's zero-based one. getActualMaximum then gives 29 for a leap-year
     * February and 30 for April.
     */
    private fun daysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
