package com.lorreto.newfuxiyun.ui.resources.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.EquityTypeBean
import com.lorreto.newfuxiyun.bean.ItemBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.CopyrightInfoBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.home.adapter.SpinnerAdapter
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.ui.resources.adapter.EntitlementHaveRecyclerAdapter
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.lljjcoder.citypickerview.widget.CityPicker

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

/**
 * 添加著作权人或作者信息
 */
class AddCopyRightOrAuthorActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Log tag shared by every log call in the activity except the error log of
     * getOwnerInfoDetails.
     */
    private val TAG: String = "著作权人信息添加"
    /**
     * Both ids come from the intent and are -1 when the extra is absent; each is passed to its
     * detail query and sent as "id" only in edit mode.
     */
    private var owerId: Int = -1
    private var authorId: Int = -1

    var entitlementHaveSpinnerAdapter: SpinnerAdapter<ItemBean>? = null
    private val entitlementHaveList = ArrayList<ItemBean>()
    /**
     * Comma-separated rights ids from 1 to 17, each being a haveState position plus one. The lone
     * "," means nothing is chosen: ownerInsert rejects it, and addEntitlementHaveList checks no
     * box for it because both pieces of its split are empty. Item clicks rewrite it with a
     * trailing comma, e.g. "2,5,".
     */
    var entitlementHaveState = ","  //权利拥有状态
    /**
     * Filled from the intent in onCreate; only the exact text "修改" selects edit mode, and any
     * other value means add mode.
     */
    var owerType = ""
    var authorType = ""

    /**
     * Set by the radio listeners in setListener and empty until their group is checked;
     * ownerInsert refuses to save while any of them is blank. signStatusParam holds the radio text
     * itself, while isAuthorParam and isOwnerParam hold "0" or "1".
     */
    var signStatusParam = ""
    var isAuthorParam = ""
    var isOwnerParam = ""
    /**
     * Only the owner-detail request is added here, and onDestroy clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Defaults to 0 when the extra is missing, and is sent in every save body.
     */
    private var opusId: Long = 0
    private var signStatus = 0

    /**
     * opusOwnerType mirrors the text of the checked owner-type radio button. nationality starts as
     * "中国" in onCreate and becomes "境外" for any other country.
     */
    private var opusOwnerType: String? = null
    private var nationality: String? = null
    /**
     * Set only by the city picker's onSelected and null until a place is picked; ownerInsert sends
     * them as they are.
     */
    var province: String? = null
    var city: String? = null
    private var entitlementHaveState_sp: Spinner? = null
    /**
     * haveStateBean is scratch space for building havaStateList. havaStateList backs the grid
     * adapter, and its checked flags are the source of entitlementHaveState after each click.
     */
    var haveStateBean: EquityTypeBean? = null
    private val havaStateList = ArrayList<EquityTypeBean>()
    /**
     * True only while the spinner sits on "全部"; ownerInsert then sends "0" in place of the id
     * list.
     */
    var isSelectAll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_right_or_author)
        entitlementHaveState_sp = findViewById(R.id.entitlementHaveState_sp)
        // The title extra is both the header text and the switch between the owner and author
        // forms.
        findViewById<TextView>(R.id.tv_header_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.type_tv).text = intent.getStringExtra("title")
        opusId = intent.getLongExtra("opusId", 0)
        owerId = intent.getIntExtra("owerId", -1)
        authorId = intent.getIntExtra("authorId", -1)
        // Concatenating with "" turns a missing extra into the text "null", so these fields are
        // never null and a missing value just means add mode.
        owerType = "" + intent.getStringExtra("owerType")
        authorType = "" + intent.getStringExtra("authorType")
        // The same title comparison is repeated in onClick, so both must keep matching for the
        // owner form to save through ownerInsert.
        if (intent.getStringExtra("title") == "著权人信息") {
            findViewById<LinearLayout>(R.id.zzr_info_ll).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.author_info_ll).visibility = View.GONE
            //查询著作权人信息详情
            if (owerType == "修改") {
                findViewById<TextView>(R.id.save_info_btn).text = "修改"
                // The callback of this request is posted to the main thread, so it cannot run
                // until onCreate returns. By then the spinner adapter and the radio listeners set
                // below are in place.
                getOwnerInfoDetails()
            } else {
                findViewById<TextView>(R.id.save_info_btn).text = "保存"
            }
        } else {
            findViewById<LinearLayout>(R.id.zzr_info_ll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.author_info_ll).visibility = View.VISIBLE
            //查询作者信息详情
            if (authorType == "修改") {
                findViewById<TextView>(R.id.save_info_btn).text = "修改"
                selectAuthorInfo()
            } else {
                findViewById<TextView>(R.id.save_info_btn).text = "保存"
            }
        }
        //初始化数据
        addEntitlementHaveStateList()
        //监听
        setListener()

        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.save_info_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.province_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.city_tv).setOnClickListener(this)

        // Default nationality; it changes only when the country picker reports a change.
        nationality = "中国"
        findViewById<CountryCodePicker>(R.id.ccp).setOnCountryChangeListener {
            // Any country whose name is not "中国" counts as abroad. Province and city then read
            // "境外" and are greyed and disabled, so the city picker can no longer be opened.
            if (findViewById<CountryCodePicker>(R.id.ccp).selectedCountryName != "中国") {
                nationality = "境外"
                findViewById<TextView>(R.id.province_tv).text = "境外"
                findViewById<TextView>(R.id.city_tv).text = "境外"
                findViewById<TextView>(R.id.province_tv).setTextColor(resources.getColor(R.color.gray))
                findViewById<TextView>(R.id.city_tv).setTextColor(resources.getColor(R.color.gray))
                findViewById<TextView>(R.id.province_tv).isEnabled = false
                findViewById<TextView>(R.id.city_tv).isEnabled = false
            } else {
                // Switching back to "中国" clears the place texts so that a province and city must
                // be picked again.
                nationality = findViewById<CountryCodePicker>(R.id.ccp).selectedCountryName
                findViewById<TextView>(R.id.province_tv).text = ""
                findViewById<TextView>(R.id.city_tv).text = ""
                findViewById<TextView>(R.id.province_tv).setTextColor(resources.getColor(R.color.title_color))
                findViewById<TextView>(R.id.city_tv).setTextColor(resources.getColor(R.color.title_color))
                findViewById<TextView>(R.id.province_tv).isEnabled = true
                findViewById<TextView>(R.id.city_tv).isEnabled = true
            }
            hideSoftKeyBoard(findViewById<CountryCodePicker>(R.id.ccp)) //隐藏键盘
        }
        // The default check is made before the listener below is attached, so the listener does
        // not run; the matching card type, hint and length cap are set by hand here instead.
        findViewById<RadioGroup>(R.id.opusOwnerType_rg).check(R.id.zrr)
        findViewById<TextView>(R.id.cardType_tv).text = "身份证"
        opusOwnerType = "自然人"
        findViewById<EditText>(R.id.cardNum_et).setHint("请输入身份证号码")
        findViewById<EditText>(R.id.cardNum_et).text = Editable.Factory.getInstance().newEditable("")
        // ID numbers are capped at 18 characters here, and business licence numbers at 20 in the
        // listener. The text is cleared on every type change, so a number typed for one type never
        // carries over to the other.
        findViewById<EditText>(R.id.cardNum_et).filters = arrayOf(InputFilter.LengthFilter(18))
        findViewById<RadioGroup>(R.id.opusOwnerType_rg)
            .setOnCheckedChangeListener { group, checkedId ->
                opusOwnerType = findViewById<AppCompatRadioButton>(checkedId).text.toString()
                if (opusOwnerType == "自然人") {
                    findViewById<TextView>(R.id.cardType_tv).text = "身份证"
                    findViewById<EditText>(R.id.cardNum_et).setHint("请输入身份证号码")
                    findViewById<EditText>(R.id.cardNum_et).text =
                        Editable.Factory.getInstance().newEditable("")
                    findViewById<EditText>(R.id.cardNum_et).filters =
                        arrayOf(InputFilter.LengthFilter(18))
                } else if (opusOwnerType == "法人") {
                    findViewById<TextView>(R.id.cardType_tv).text = "营业执照"
                    findViewById<EditText>(R.id.cardNum_et).setHint("请输入营业执照号码")
                    findViewById<EditText>(R.id.cardNum_et).text =
                        Editable.Factory.getInstance().newEditable("")
                    findViewById<EditText>(R.id.cardNum_et).filters =
                        arrayOf(InputFilter.LengthFilter(20))
                }
                Log.e(TAG, "著作权人信息添加: $opusOwnerType")
            }
    }

    /**
     * 查询著作权人信息
     */
    private fun getOwnerInfoDetails() {
        // Fills the owner form from the stored record. Of the request errors, only HTTP 503 shows
        // a toast; the rest are only logged.
        Log.i(TAG, "著作权人信息詳情 ")
        val disposable =
            Api.getApiService().ownerInfoDetails(owerId).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers
                    .mainThread()
            ).subscribe(
                {
                    try {
                        val json = Gson().toJson(it)
                        Log.i(TAG, "著作权人信息詳情 $json")
                        // The response is written back to JSON and parsed as CopyrightInfoBean, so it
                        // is read through that bean's field names whatever type ownerInfoDetails
                        // declares. Only resultCode "00000000" with non-null data fills the form.
                        // Any other code leaves the form empty without a message.
                        val ownerInfoBean = Gson().fromJson(json, CopyrightInfoBean::class.java)
                        when (ownerInfoBean.resultCode) {
                            "00000000" -> {
                                if (ownerInfoBean.data != null) {
                                    findViewById<EditText>(R.id.opusOwnerName_et).setText(
                                        Editable.Factory.getInstance().newEditable(ownerInfoBean.data!!.opusOwnerName))
                                    findViewById<EditText>(R.id.opusOwnerMessage_et).setText(
                                        Editable.Factory.getInstance()
                                            .newEditable(ownerInfoBean.data!!.opusOwnerMessage)
                                    )
                                    findViewById<EditText>(R.id.signName).setText(
                                        Editable.Factory.getInstance().newEditable(ownerInfoBean.data!!.signName)
                                    )
                                    findViewById<TextView>(R.id.province_tv).text =
                                        ownerInfoBean.data!!.province
                                    findViewById<TextView>(R.id.city_tv).text =
                                        ownerInfoBean.data!!.city
                                    // Changing the checked type runs the listener set in onCreate,
                                    // which empties the card-number field and swaps its length
                                    // cap, so the card number is filled in after it.
                                    if (ownerInfoBean.data!!.opusOwnerType == "自然人") {
                                        findViewById<RadioGroup>(R.id.opusOwnerType_rg).check(R.id.zrr)
                                    } else if (ownerInfoBean.data!!.opusOwnerType == "法人") {
                                        findViewById<RadioGroup>(R.id.opusOwnerType_rg).check(R.id.fr)
                                    }
                                    findViewById<EditText>(R.id.cardNum_et).setText(
                                        Editable.Factory.getInstance().newEditable(ownerInfoBean.data!!.cardNum)
                                    )

                                    // A non-empty stored state sends what=1 with index 1 ("全部")
                                    // when it is "0", and index 2 ("部分") otherwise. A null or
                                    // empty state sends what=1001 for an unchecked grid. For
                                    // example, stored "3,7," stays in entitlementHaveState, and
                                    // index 2 then checks boxes 3 and 7; stored "0" is replaced by
                                    // the full id list once index 1 is selected.
                                    var message: Message
                                    //权利拥有状态
                                    if (ownerInfoBean.data!!.entitlementHaveState != null) {
                                        if (ownerInfoBean.data!!.entitlementHaveState!!.isNotEmpty()) {
                                            entitlementHaveState =
                                                ownerInfoBean.data!!.entitlementHaveState.toString()
                                            message = Message()
                                            message.what = 1
                                            val bundle = Bundle()
                                            if (entitlementHaveState == "0") {
                                                bundle.putInt("selectionIndex", 1)
                                            } else {
                                                bundle.putInt("selectionIndex", 2)
                                            }
                                            message.obj = bundle
                                            handler!!.sendMessage(message)
                                        } else { //没有权利拥有状态
                                            message = Message()
                                            message.what = 1001
                                            handler!!.sendMessage(message)
                                        }
                                    } else { //没有权利拥有状态
                                        message = Message()
                                        message.what = 1001
                                        handler!!.sendMessage(message)
                                    }
                                    //签署人状况
                                    if (ownerInfoBean.data!!.signStatus != null) {
                                        if (ownerInfoBean.data!!.signStatus!!.isNotEmpty()) {
                                            if (ownerInfoBean.data!!.signStatus == "本名") {
                                                findViewById<RadioGroup>(R.id.signStatus_rg).check(
                                                    R.id.signStatus_rb0
                                                )
                                            } else if (ownerInfoBean.data!!.signStatus == "别名") {
                                                findViewById<RadioGroup>(R.id.signStatus_rg).check(
                                                    R.id.signStatus_rb1
                                                )
                                            } else {
                                                findViewById<RadioGroup>(R.id.signStatus_rg).check(
                                                    R.id.signStatus_rb2
                                                )
                                            }
                                        }
                                    }
                                    //是否是作者
                                    if (ownerInfoBean.data!!.isAuthor != null) {
                                        if (ownerInfoBean.data!!.isAuthor!!.isNotEmpty()) {
                                            if (ownerInfoBean.data!!.isAuthor == "0") {
                                                findViewById<RadioGroup>(R.id.isAuthor_rg).check(
                                                    R.id.isAuthor_rb0
                                                )
                                            } else if (ownerInfoBean.data!!.isAuthor == "1") {
                                                findViewById<RadioGroup>(R.id.isAuthor_rg).check(
                                                    R.id.isAuthor_rb1
                                                )
                                            }
                                        }
                                    }
                                    //是否是著作权人
                                    if (ownerInfoBean.data!!.isOwner != null) {
                                        if (ownerInfoBean.data!!.isOwner!!.isNotEmpty()) {
                                            if (ownerInfoBean.data!!.isOwner == "0") {
                                                findViewById<RadioGroup>(R.id.isOwner_rg).check(
                                                    R.id.isOwner_rb0
                                                )
                                            } else if (ownerInfoBean.data!!.isOwner == "1") {
                                                findViewById<RadioGroup>(R.id.isOwner_rg).check(
                                                    R.id.isOwner_rb1
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // An exception here only prints its trace, and the fields already filled
                        // keep their values.
                        e.printStackTrace()
                    }
                },
                { e ->
                    Log.i("拦截", "error.code() ${e.message}")
                    if (e is HttpException) {
                        if (e.code() == 503) {
                            ToastUtil.showToast("服务器暂时无法处理请求，请稍后再试")
                        }

                    }

                }
            )
        compositeDisposable.add(disposable)
    }

    private fun setListener() {
        findViewById<EditText>(R.id.opusOwnerName_et).requestFocus() //让编辑框获取焦点
        // Each listener turns the text of the checked button into the value ownerInsert sends, so
        // renaming a radio label changes what is sent or leaves the value unset.
        findViewById<RadioGroup>(R.id.signStatus_rg)
            .setOnCheckedChangeListener { group, checkedId ->
                var signStatus = findViewById<AppCompatRadioButton>(checkedId).text.toString()
                // The button text is stored as-is and sent as signStatus.
                signStatusParam = signStatus
                //本名 别名 不具名
                if (signStatusParam == "本名") {
                    this.signStatus = 0
                } else if (signStatusParam == "别名") {
                    this.signStatus = 1
                } else if (signStatusParam == "不具名") {
                    this.signStatus = 2
                }
            }
        findViewById<RadioGroup>(R.id.isAuthor_rg)
            .setOnCheckedChangeListener { group, checkedId ->
                var isAuthor = findViewById<AppCompatRadioButton>(checkedId).text.toString()
                // Labels other than "非作者" and "作者" leave isAuthorParam unchanged.
                if (isAuthor == "非作者") {
                    isAuthorParam = "0"
                } else if (isAuthor == "作者") {
                    isAuthorParam = "1"
                }
            }
        findViewById<RadioGroup>(R.id.isOwner_rg)
            .setOnCheckedChangeListener { group, checkedId ->
                var isOwner = findViewById<AppCompatRadioButton>(checkedId).text.toString()
                if (isOwner == "非著作权人") {
                    isOwnerParam = "0"
                } else if (isOwner == "著作权人") {
                    isOwnerParam = "1"
                }
            }
    }

    /**
     * 权利拥有状态
     */
    private fun addEntitlementHaveStateList() {
        // Position 0 is "请选择", 1 is "全部" and 2 is "部分". onItemSelected tests position 1, and the
        // handler's selectionIndex values 1 and 2 point at these positions, so reordering the list
        // breaks both.
        entitlementHaveList.add(ItemBean(0, "请选择"))
        entitlementHaveList.add(ItemBean(1, "全部"))
        entitlementHaveList.add(ItemBean(2, "部分"))
        entitlementHaveSpinnerAdapter = SpinnerAdapter(
            this, entitlementHaveList, "title", ItemBean::class
                .java
        )
        entitlementHaveState_sp!!.adapter = entitlementHaveSpinnerAdapter
        setInitInfo()
    }

    /**
     * 设置选中的所有权利拥有状态
     */
    private fun setInitInfo() {
        // Replaces any earlier listener; handler case 1001 calls this again after rebuilding the
        // grid.
        entitlementHaveState_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            /**
             * <p>Callback method to be invoked when an item in this view has been
             * selected. This callback is invoked only when the newly selected
             * position is different from the previously selected position or if
             * there was no selected item.</p>
             *
             * Implementers can call getItemAtPosition(position) if they need to access the
             * data associated with the selected item.
             *
             * @param parent The AdapterView where the selection happened
             * @param view The view within the AdapterView that was clicked
             * @param position The position of the view in the adapter
             * @param id The row id of the item that is selected
             */
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.e(TAG, "iiiiiiiiiiiiiiiiiiiiiiiiii: $position")
                // "全部" stores all 17 ids, one per haveState title. Leaving it for another position
                // resets that exact list to ",", so a partial choice starts empty, while any other
                // list is kept. For example, picking 全部 and then 部分 gives "," and an unchecked
                // grid. The grid is then rebuilt from the result.
                if (position == 1) {
                    isSelectAll = true
                    entitlementHaveState = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17"
                } else {
                    isSelectAll = false
                    if (entitlementHaveState == "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17") {
                        entitlementHaveState = ","
                    }
                }
                Log.e(TAG, "权利拥有状况: $entitlementHaveState")
                //初始化数据
                addEntitlementHaveList()
            }

            /**
             * Callback method to be invoked when the selection disappears from this
             * view. The selection can disappear for instance when touch is activated
             * or when the adapter becomes empty.
             *
             * @param parent The AdapterView that now contains no selected item.
             */
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }


    /**
     * 权利拥有
     */
    var haveState: Array<String> = arrayOf(
        "复制权", "发表权", "署名权", "修改权", "保护作品\n完整权", "发行权", "出租权",
        "展览权", "表演权", "放映权", "广播权", "信息网络\n传播权", "摄制权", "改编权", "翻译权", "汇编权", "其他"
    )
    /**
     * haveState labels map to rights ids by position plus one, so 复制权 is 1 and 其他 is 17; "\n"
     * breaks long labels over two lines in the 4-column grid. haveStateArray holds the latest
     * split of entitlementHaveState.
     */
    var haveStateArray: Array<String>? = null
    /**
     * Assigned by getCityPicher, which onClick always calls just before show(), so the field is
     * set before use.
     */
    lateinit var mCP: CityPicker

    /**
     * 权利拥有状态
     */
    var handler: Handler? = Handler(Handler.Callback { msg ->
        when (msg.what) {
            // Case 1 only moves the spinner, and the selection listener then rebuilds the grid
            // from entitlementHaveState.
            1 -> {
                val bundle: Bundle = msg.obj as Bundle
                val position = bundle.getInt("selectionIndex")
                entitlementHaveState_sp!!.setSelection(position)
            }

            // Case 1001 fills havaStateList with all 17 rights unchecked, sets a new adapter and
            // item spacing, and then reattaches the spinner listener.
            1001 -> {
                if (havaStateList.size > 0) {
                    havaStateList.clear()
                }
                //初始化数据
                for (i in haveState.indices) {
                    haveStateBean = EquityTypeBean()
                    haveStateBean!!.id = (i + 1)
                    haveStateBean!!.title = haveState[i]
                    haveStateBean!!.checked = false
                    havaStateList.add(haveStateBean!!)
                }
                //设置布局管理器为4列，纵向
                val gridLayoutManager = GridLayoutManager(this, 4)
                //设置布局管理器
                findViewById<RecyclerView>(R.id.havaState_rl).layoutManager = gridLayoutManager
                findViewById<RecyclerView>(R.id.havaState_rl).addItemDecoration(
                    SpaceItemDecoration(5, 10)
                )
                //设置adapter
                val equityTypeAdapter = EntitlementHaveRecyclerAdapter(this, havaStateList)
                //设置Adapter
                findViewById<RecyclerView>(R.id.havaState_rl).adapter = equityTypeAdapter
                setInitInfo()
            }
        }
        // Returning false passes the message on to Handler.handleMessage as well, which is not
        // overridden here.
        false
    })

    /**
     * 添加权利拥有状态
     */
    private fun addEntitlementHaveList() {
        // Every call rebuilds havaStateList from entitlementHaveState and installs a fresh
        // adapter, so checks that are not in the string are dropped. For example, "2,5," splits
        // into "2", "5" and "".
        haveStateArray = entitlementHaveState.split(",").toTypedArray()
        if (havaStateList.size > 0) {
            havaStateList.clear()
        }
        if (haveStateArray == null || haveStateArray!!.isEmpty()) {
            //初始化数据
            for (i in haveState.indices) {
                haveStateBean = EquityTypeBean()
                haveStateBean!!.id = (i + 1)
                haveStateBean!!.title = haveState[i]
                haveStateBean!!.checked = false
                havaStateList.add(haveStateBean!!)
            }
        } else {
            for (i in haveState.indices) {
                haveStateBean = EquityTypeBean()
                // A title is checked when any piece of the split equals its position plus one, and
                // empty pieces are skipped. With "2,5,", index 1 (发表权) and index 4 (保护作品 完整权) are
                // checked.
                for (value in haveStateArray!!) {
                    haveStateBean!!.id = (i + 1)
                    haveStateBean!!.title = haveState[i]
                    if (value.isNotEmpty()) {
                        //相等选中
                        if (i == value.toInt() - 1) {
                            haveStateBean!!.checked = true
                        }
                    }
                }
                havaStateList.add(haveStateBean!!)
            }
        }
        //设置布局管理器为4列，纵向
        val gridLayoutManager = GridLayoutManager(this, 4)
        //设置布局管理器
        findViewById<RecyclerView>(R.id.havaState_rl).layoutManager = gridLayoutManager
        //设置adapter
        val equityTypeAdapter = EntitlementHaveRecyclerAdapter(this, havaStateList)
        //设置Adapter
        findViewById<RecyclerView>(R.id.havaState_rl).adapter = equityTypeAdapter
        equityTypeAdapter.setOnItemClick(object : EntitlementHaveRecyclerAdapter.OnItemClick {
            override fun OnClick(v: View?, position: Int) {
                // After the toggle, entitlementHaveState is rebuilt from every checked flag in
                // list order, with each id followed by a comma. Unchecking every box leaves "",
                // which ownerInsert rejects.
                havaStateList[position].checked = !havaStateList[position].checked
                equityTypeAdapter.isSelect(position)

                //拼接所有选中项的id
                val sb: StringBuilder = StringBuilder()
                for (i: Int in havaStateList.indices)
                    if (havaStateList[i].checked) {
                        sb.append(havaStateList[i].id.toString() + ",")
                    }
                entitlementHaveState = sb.toString()
            }
        })
    }

    /**
     * Builds a new CityPicker on each call; the TextView argument is only used to hide the
     * keyboard.
     */
    private fun getCityPicher(provinceTv: TextView) {
        //隐藏键盘
        hideSoftKeyBoard(provinceTv)

        mCP = CityPicker.Builder(this).textSize(20).title("地址选择").backgroundPop(
            -0x60000000
        ).titleBackgroundColor("#0CB6CA").titleTextColor("#000000").backgroundPop(-0x60000000)
            .confirTextColor("#000000").cancelTextColor("#000000").province("xx省").city("xx市")
            .district("xx区").textColor(Color.parseColor("#000000"))
            .provinceCyclic(true).cityCyclic(false).districtCyclic(false).visibleItemsCount(7).itemPadding(
                10
            ).onlyShowProvinceAndCity(false).build()

        mCP.setOnCityItemClickListener(object : CityPicker.OnCityItemClickListener {
            // citySelected positions 0 and 1 are the province and city, which are stored and also
            // shown in both text views.
            override fun onSelected(vararg citySelected: String?) {
                //省份
                province = citySelected[0]

                //城市
                city = citySelected[1]

                //地区
                val district = citySelected[2]

                val code = citySelected[3]
                findViewById<TextView>(R.id.province_tv).text = province
                findViewById<TextView>(R.id.city_tv).text = city
            }

            //取消
            override fun onCancel() {
                // Cancel only hides the picker; province and city keep their earlier values.
                if (mCP.isShow) {
                    mCP.hide()
                }
            }
        })
    }


    /**
     * 隐藏键盘
     */
    private fun hideSoftKeyBoard(view: View) {
        // The flag value 0 asks for no special hide behaviour; the token of the given view
        // identifies the window whose input goes away.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view.windowToken, 0
        )
    }

    /**
     * 保存著作权人信息
     */
    private fun ownerInsert() {
        // Checks run in a fixed order, and the first failure shows a toast and returns before any
        // request is made, so at most one message appears per tap.
        if (findViewById<EditText>(R.id.cardNum_et).text.toString().isEmpty()
            || findViewById<TextView>(R.id.cardType_tv).text.toString().isEmpty()
            || findViewById<EditText>(R.id.opusOwnerMessage_et).text.toString().isEmpty()
            || findViewById<EditText>(R.id.opusOwnerName_et).text.toString().isEmpty()
            || opusOwnerType!!.isEmpty()
        ) {
            ToastUtil.showToast("填写信息不能为空")
            return
        } else {
            val maps = HashMap<String, Any?>()
            //证件类型是身份证
            if ((findViewById<TextView>(R.id.cardType_tv).text.toString() == "身份证")) {
                if (!(StringUtils.isValidChineseId(findViewById<EditText>(R.id.cardNum_et).text.toString()))) {
                    ToastUtil.showToast("请输入正确的证件号")
                    return
                } else if (StringUtils.noContainsEmoji(findViewById<EditText>(R.id.cardNum_et).text.toString())) {
                    ToastUtils.showCustomToast(this, "证件号中不能输入表情包")
                    return
                } else {
                    maps.put("cardNum", findViewById<EditText>(R.id.cardNum_et).text.toString())
                }
            } else {
                //营业执照
                if (StringUtils.containsChineseAndSpecialChar(findViewById<EditText>(R.id.cardNum_et).text.toString())) {
                    ToastUtil.showToast("请输入正确的营业执照号码")
                    return
                } else if (StringUtils.noContainsEmoji(findViewById<EditText>(R.id.cardNum_et).text.toString())) {
                    ToastUtils.showCustomToast(this, "营业执照号码中不能输入表情包")
                    return
                } else {
                    maps.put("cardNum", findViewById<EditText>(R.id.cardNum_et).text.toString())
                }
            }
            // This catches both an untouched grid (",") and a grid with every box unchecked ("").
            if (entitlementHaveState.isEmpty() || entitlementHaveState == ",") {
                ToastUtil.showToast("权利拥有状况不能为空")
                return
            }
            // "全部" is sent as "0", the same value getOwnerInfoDetails maps back to spinner
            // position 1. Otherwise the list is sent with its trailing comma, e.g. "2,5,".
            if (isSelectAll) {
                maps.put("entitlementHaveState", "0")
            } else {
                maps.put("entitlementHaveState", entitlementHaveState)
            }
            if (findViewById<EditText>(R.id.signName).text.toString().trim().isEmpty()) {
                ToastUtil.showToast("签署人名字不能为空")
                return
            } else if (StringUtils.noContainsEmoji(findViewById<EditText>(R.id.signName).text.toString())) {
                ToastUtils.showCustomToast(this, "签署人名字中不能输入表情包")
                return
            } else {
                maps.put("signName", findViewById<EditText>(R.id.signName).text.toString())
            }
            if (signStatusParam.trim { it <= ' ' }.isEmpty()) {
                ToastUtil.showToast("未选中签署人情况")
                return
            } else {
                maps.put("signStatus", signStatusParam)
            }
            if (isAuthorParam.trim { it <= ' ' }.isEmpty()) {
                ToastUtil.showToast("未选中是否是作者")
                return
            } else {
                maps.put("isAuthor", isAuthorParam)
            }
            if (isOwnerParam.trim { it <= ' ' }.isEmpty()) {
                ToastUtil.showToast("未选中是否是著作权人")
                return
            } else {
                maps.put("isOwner", isOwnerParam)
            }
            // In edit mode the record id goes into the body and ownerUpdate is called in place of
            // ownerInsert; the rest of the body is the same.
            if (owerType == "修改") {
                maps.put("id", owerId)
            }
            maps.put("opusId", opusId)
            if (StringUtils.noContainsEmoji(findViewById<EditText>(R.id.opusOwnerName_et).text.toString())) {
                ToastUtils.showCustomToast(this, "著作权人姓名中不能输入表情包")
                return

            } else {
                maps.put("opusOwnerName", findViewById<EditText>(R.id.opusOwnerName_et).text.toString())
            }
            // cardType is the text shown in cardType_tv, which the owner-type listener keeps in
            // step with opusOwnerType.
            maps.put("opusOwnerType", opusOwnerType)
            maps.put("cardType", findViewById<TextView>(R.id.cardType_tv).text.toString())
            maps.put("nationality", nationality)
            maps.put("province", province)
            maps.put("city", city)
            if (StringUtils.noContainsEmoji(findViewById<EditText>(R.id.opusOwnerMessage_et).text.toString())) {
                ToastUtils.showCustomToast(this, "著作权人简介中不能输入表情包")
                return
            } else {
                maps.put("opusOwnerMessage", findViewById<EditText>(R.id.opusOwnerMessage_et).text.toString())
            }

            // The body is the whole map serialized by Gson and wrapped by HttpUtils.toRequestBody.
            Log.e(TAG, "著作权人信息添加: " + Gson().toJson(maps))
            if (owerType == "修改") {
                Api.getApiService().ownerUpdate(HttpUtils.toRequestBody(Gson().toJson(maps)))
                    .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers
                            .mainThread()
                    ).subscribe(object : Observer<NormalBean> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(normalBean: NormalBean) {
                            try {
                                Log.e(TAG, "修改成功: " + Gson().toJson(normalBean))
                                // Only resultCode "00000000" closes the screen. Any other code
                                // shows a failure toast and keeps the form for another try, and
                                // onError only logs.
                                if (normalBean.resultCode == "00000000") {
                                    ToastUtil.showToast("修改成功")
                                    finish()
                                } else {
                                    ToastUtil.showToast("修改失败，请稍后重试")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(e: Throwable) {
                            Log.e(TAG, "著作权人信息修改onError: " + e.message)
                        }

                        override fun onComplete() {}
                    })
            } else {
                Api.getApiService().ownerInsert(HttpUtils.toRequestBody(Gson().toJson(maps)))
                    .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers
                            .mainThread()
                    ).subscribe(object : Observer<NormalBean> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(normalBean: NormalBean) {
                            try {
                                Log.e(TAG, "成功: " + Gson().toJson(normalBean))
                                // Same outcome handling as the update branch, with "保存" wording in
                                // the toasts.
                                if (normalBean.resultCode == "00000000") {
                                    ToastUtil.showToast("保存成功")
                                    finish()
                                } else {
                                    ToastUtil.showToast("保存失败，请稍后重试")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(e: Throwable) {
                            Log.e(TAG, "著作权人信息添加onError: " + e.message)
                        }

                        override fun onComplete() {}
                    })
            }
        }
    }

    /**
     * 保存作者信息
     */
    private fun authorInsert() {
        // Only the name and sign fields are required. Neither is trimmed, so text made only of
        // spaces passes this check.
        if ((findViewById<EditText>(R.id.opusAuthorSign_et).text.toString().isEmpty()
                    || findViewById<EditText>(R.id.opusAuthorName_et).text.toString().isEmpty())
        ) {
            ToastUtil.showToast("填写信息不能为空")
            return
        } else {
            val maps = HashMap<String, Any?>()
            // Edit mode adds the record id, and the request below goes to authorUpdate in place of
            // authorInsert.
            if (authorType == "修改") {
                maps.put("id", authorId)
            }
            maps.put("opusId", opusId)
            maps.put("opusAuthorSign", findViewById<EditText>(R.id.opusAuthorSign_et).text.toString())
            maps.put("opusAuthorName", findViewById<EditText>(R.id.opusAuthorName_et).text.toString())
            Log.e(TAG, "作者信息添加: " + Gson().toJson(maps))
            if (authorType == "修改") {
                Api.getApiService().authorUpdate(HttpUtils.toRequestBody(Gson().toJson(maps)))
                    .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers
                            .mainThread()
                    ).subscribe(object : Observer<NormalBean> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(normalBean: NormalBean) {
                            try {
                                Log.e(TAG, "作者信息修改成功: " + Gson().toJson(normalBean))
                                // Only resultCode "00000000" closes the screen; other codes show a
                                // toast and keep the form.
                                if (normalBean.resultCode == "00000000") {
                                    ToastUtil.showToast("保存成功")
                                    finish()
                                } else {
                                    ToastUtil.showToast("保存失败，请稍后重试")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(e: Throwable) {
                            Log.e(TAG, "作者信息添加onError: " + e.message)
                        }

                        override fun onComplete() {}
                    })
            } else {
                Api.getApiService().authorInsert(HttpUtils.toRequestBody(Gson().toJson(maps)))
                    .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers
                            .mainThread()
                    ).subscribe(object : Observer<NormalBean> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(normalBean: NormalBean) {
                            try {
                                // Same outcome handling as the update branch.
                                if (normalBean.resultCode == "00000000") {
                                    ToastUtil.showToast("保存成功")
                                    finish()
                                } else {
                                    ToastUtil.showToast("保存失败，请稍后重试")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(e: Throwable) {
                            Log.e(TAG, "作者信息添加onError: " + e.message)
                        }

                        override fun onComplete() {}
                    })
            }
        }
    }


    /**
     * 查询作者信息详情
     */
    private fun selectAuthorInfo() {
        // The author detail is read into CopyrightInfoBean too. Only opusAuthorName and opusAuthorSign
        // are used, and only for resultCode "00000000".
        Api.getApiService().authorInfoDetails(authorId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CopyrightInfoBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(normalBean: CopyrightInfoBean) {
                    try {
                        val data = normalBean.data
                        when (normalBean.resultCode) {
                            "00000000" -> {
                                // A null data with a success code leaves both author fields as
                                // they were.
                                if (data != null) {
                                    findViewById<EditText>(R.id.opusAuthorName_et).setText(
                                        Editable.Factory
                                            .getInstance()
                                            .newEditable(data.opusAuthorName)
                                    )
                                    findViewById<EditText>(R.id.opusAuthorSign_et).setText(Editable.Factory
                                        .getInstance().newEditable(
                                            data.opusAuthorSign
                                        ))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Errors are only logged, and the author fields stay empty.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "作者信息onError: " + e.message)
                }

                override fun onComplete() {}
            })
    }

    override fun onClick(v: View?) {
        // Only the four views registered in onCreate reach here. Both place views open a picker
        // built with province_tv, and the picker fills both texts.
        when (v!!.id) {
            R.id.layout_header_back -> finish()
            R.id.save_info_btn -> {
                Log.e(TAG, "title: " + intent.getStringExtra("title"))
                // Must match the title test in onCreate, which chose the form that is visible.
                if (intent.getStringExtra("title") == "著权人信息") {
                    ownerInsert()
                } else {
                    authorInsert()
                }
            }

            R.id.province_tv -> {
                getCityPicher(findViewById<TextView>(R.id.province_tv))
                mCP.show()
            }

            R.id.city_tv -> {
                getCityPicher(findViewById<TextView>(R.id.province_tv))
                mCP.show()
            }
        }
    }

    override fun onDestroy() {
        // Clearing disposes the owner-detail subscription so that its callback no longer runs
        // after destroy. The save and author-detail observers ignore their Disposable, so they are
        // not cancelled here.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
