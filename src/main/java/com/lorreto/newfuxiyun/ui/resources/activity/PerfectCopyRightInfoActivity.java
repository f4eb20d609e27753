package com.lorreto.newfuxiyun.ui.resources.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CopyrightInfoBean;
import com.lorreto.newfuxiyun.bean.EquityTypeBean;
import com.lorreto.newfuxiyun.bean.ItemBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.OwerInfoBean;
import com.lorreto.newfuxiyun.bean.RenZhengBean;
import com.lorreto.newfuxiyun.bean.SupplementFileBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.home.adapter.SpinnerAdapter;
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.ui.resources.adapter.EquityTypeNewRecyclerAdapter;
import com.lorreto.newfuxiyun.ui.resources.adapter.EquityTypeNewRecyclerAdapter2;
import com.lorreto.newfuxiyun.ui.resources.adapter.InfoListRecyclerAdapter;
import com.lorreto.newfuxiyun.ui.resources.adapter.RadioButtonAdapter;
import com.lorreto.newfuxiyun.ui.resources.adapter.RadioButtonAdapter2;
import com.lorreto.newfuxiyun.utils.SharedPreferencesList;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 作品版权信息完善页面（作品申请表与作品说明书）
 */
public class PerfectCopyRightInfoActivity extends Activity implements View.OnClickListener {
    /**
     * Log tag for most messages in this class; a few calls pass their own tag instead.
     */
    private String TAG = "版权信息完善";
    /**
     * Editable inputs. work_name_tv and the three apply_et_ fields sit on the application page and
     * are read by addOpusInfo and opusInfoParams. The others are description-page inputs read by
     * addBookInfo and bookInsertParams, and they are among the widgets setDescribeWidgetStatus
     * locks in view mode.
     */
    private EditText work_name_tv, opusName, apply_et_telephone, apply_et_name, apply_et_email, publishSite_tv, versionMessage_et,
            moreMessage_content_tv, center_content_tv, opusCharacteristic_tv, opusCreateProcess_et, opusCreateWay_et, opusPecificProcess_et;
    /**
     * Labels that also hold values. Date labels carry yyyy-MM-dd text that later code parses back
     * with StringUtils.dateStamp, treating the placeholder "选择时间" as no date. Address labels carry
     * province-city-district text that validation only tests for emptiness. opusCreateDataTime and
     * firstPublishTime are bound to the layout views tv_time1 and tv_time2.
     */
    private TextView save_register_info, work_firstPublishAddress, work_firstPublishTime,
            opusCreateCity, firstPublishTime, firstPublishAddress, btn_add_copyRight_people, btn_add_author, opusCreateDataTime,
            tv_opusCreateData, worksIssueDate;
    private ImageView close;
    private LinearLayout work_fabiaoDate_ll, work_fabiaoAddress_ll, work_chubanData_ll, work_chubanAddress_ll, work_chubanWeb_ll, work_xukePeople_ll, work_xukeWay_ll, work_xukeData_ll, work_firstPublishTime_ll,
            permi_begin_time_ll, permi_end_time_ll;
    private LinearLayout renzheng_commit_ll, register_info_ll, work_desc_ll, fabiaoDate_ll, fabiaoAddress_ll, worksPublishForm_ll, work_firstReleasedTime_ll, worksIssueDate_ll, worksIssueAddress_ll;
    /**
     * More description-page labels. permi_begin_time and permi_end_time use their own
     * placeholders, "开始时间" and "结束时间", which addBookInfo and bookInsertParams treat as unset.
     * work_opusReleasedType_sp is a plain TextView that mirrors the application page's publish
     * status; it is not a spinner.
     */
    private TextView renzheng_commit_tv, opusIllustrate_tv, opusTypeIllustrate_tv, permi_begin_time, permi_end_time, worksIssueAddress,
            work_firstReleasedTime, work_firstReleasedAddress, work_opusReleasedType_sp;
    /**
     * rg3_1 feeds entitlementGetWay, rg_opusQuality feeds opusQuality and worksPublishForm_rg
     * feeds worksPublishForm, each through label matching in setClickListener.
     */
    private RadioGroup rg3_1, rg_opusQuality, worksPublishForm_rg;
    /**
     * entitlementBelongWay_rl, equityType_rl and opusType_rv are grids built in code.
     * ownerList_ry, authorList_ry and work_ownerList_ry are vertical lists filled from server
     * responses.
     */
    private RecyclerView opusQuality_ry, ownerList_ry, authorList_ry, work_ownerList_ry, entitlementBelongWay_rl,
            equityType_rl, opusType_rv, havaState_rl;
    private CalendarView calendarView;
    /**
     * Cached calendar dialog of showDialog; null means the next call builds a fresh one.
     */
    Dialog dialog;
    /**
     * Editable category adapter. Its click handler marks the tapped cell and stores that position
     * in opusTypeString.
     */
    EquityTypeNewRecyclerAdapter equityTypeRecyclerAdapterNew;
    /**
     * Reused by the date picker's confirm handler. It is created when the dialog is built, so a
     * picked date carries the time of day of that moment.
     */
    Calendar calendar;
    /**
     * Cached date picker; datePickerDialog decides when it is reused or rebuilt.
     */
    DatePickerDialog datePickerDialog;

    /**
     * Arrow icons beside the licence dates; showWorksInfo hides them once the description page is
     * filled.
     */
    private ImageView permi_begin_img, permi_end_img;
    private EditText permissionPersion, permissionUseWay;
    /**
     * Latest draft-saving timer. changeBtnTimer replaces it from inside a tick, and
     * releaseCountDownTimer cancels the instance held here.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 所选作品的id
     */
    long opusId;
    /**
     * createAt is stamped once in onCreate, and updateAt is stamped on each save or submit click;
     * both go into every draft and payload. The date-picker handlers declare a local variable with
     * the same name for the parsed creation date, and that local is not this field.
     */
    long createAt, updateAt;
    /**
     * Creation place picked for the application page, set by the city picker or taken from the
     * server record; the worksIssue triple holds the description page's issue place. Each triple
     * is sent as separate fields, while its label shows the parts joined with hyphens.
     */
    private String cityStr, countyStr, provinceStr,
            /** 作品说明书发行地点： 省-市-县 **/
            worksIssueProvinceStr, worksIssueCityStr, worksIssueCountyStr;
    /**
     * Issue status code from worksIssueStatus_sp: "0" not issued, "1" issued, and "" while the
     * placeholder is selected, which bookInsertParams rejects.
     */
    String worksIssueStatus = "";
    /**
     * 作品说明书出版地点： 省-市-县
     */
    private String worksComeoutProvinceStr, worksComeoutCityStr, worksComeoutCountyStr;
    /**
     * Codes set by the radio and spinner listeners. An empty string means nothing was chosen, and
     * validation refuses to build a payload while a required code is empty.
     */
    String  entitlementGetWay = "", workPermissionState = "", worksPublishForm = "", workOpusPublishType = "";
    /**
     * Creation-nature code "1" to "6", set from the rg_opusQuality labels.
     */
    String opusQuality = "";
    /**
     * Ownership way id 1 to 5, or -1 before any is known. entitlementBelongWay is the value that
     * is sent, and the server record overwrites it. currentEntitlementBelongWay changes only when
     * the user taps a row, which lets entitlementBelongWayList keep the tapped row selected after
     * a reload.
     */
    int entitlementBelongWay = -1, currentEntitlementBelongWay = -1;
    SpinnerAdapter workPermissionStateSpinnerAdapter, workOpusPublishTypeSpinnerAdapter, worksIssueStatusSpinnerAdapter, opusPublishTypeSpinnerAdapter;
    private NestedScrollView nestedScrollView;
    private NestedScrollView work_ns;
    private RelativeLayout progress_copyright_info_rl, daili_code_rl;
    private Spinner work_opusPublishType_sp, opusPublishType_sp, worksIssueStatus_sp, work_permissionState_sp;
    /**
     * Application publish status: "1" published, "0" not published, "" for the placeholder. The
     * application page sends it as opusPublishType, and the description page sends it as
     * opusReleasedType.
     */
    String opusPublishType = "";
    private TextView owner_tips, daili_code,look_daili_code;
    private View ll1;
    private View ll2;
    /**
     * Category cells shared by equityType_rl and opusType_rv, rebuilt from equityTypeTitles.
     */
    private ArrayList<EquityTypeBean> equityTypeList= new ArrayList<>();
    private ArrayList<ItemBean> entitlementBelongWayList= new ArrayList<>();
    private ArrayList<ItemBean> opusQualityList= new ArrayList<>();
    private ArrayList<Integer> opusQualityMap= new ArrayList<>();
    /**
     * Backing lists for the four spinners. Index 0 of each is the "请选择" placeholder, so a list
     * position equals its ItemBean id.
     */
    private ArrayList<ItemBean> opusReleasedTypeList = new ArrayList<>();
    private ArrayList<ItemBean> worksIssueStatusList = new ArrayList<>();
    private ArrayList<ItemBean> opusPublishTypeList = new ArrayList<>();
    private ArrayList<ItemBean> permissionStateList = new ArrayList<>();
    /**
     * Work category as it is sent. It holds either the stored opusType string, which may contain
     * comma-separated indices, or, after a tap, the 0-based grid position as text. For example,
     * tapping "美术" gives "7".
     */
    String opusTypeString = "";
    /**
     * Text form of opusId. It is the draft key in both SharedPreferences stores and is parsed back
     * to a long for supplement-file queries.
     */
    String resourceID = "";
    /**
     * 资源申请状态
     */
    String resource_apply_status = "";
    /**
     * onCreate normalises this to exactly "查看" (view only) or "", so the many equals checks never
     * see null.
     */
    String lookStatus = "";
    private List<CopyrightInfoBean.DataBean> opusPerfectInfoList = new ArrayList<>();
    /**
     * Set false when a tick saves a draft, and set back to true by onFinish or
     * releaseCountDownTimer.
     */
    private Boolean isCountDownFinish = true;
    /**
     * Whole seconds left on the current draft timer; -1 once the timer is released.
     */
    int remainingTime = -1;
    /**
     * Tap counter for the agent-code eye icon. It starts at 1, so the first tap makes it even and
     * reveals the full code, and the second tap makes it odd and masks it again.
     */
    private int clickCount = 1;
    /**
     * Holds the subscriptions whose observers add themselves in onSubscribe, plus the
     * supplement-file queries; onDestroy clears it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Whether supplement material exists for a non-individual ownership way. queryFileById and
     * refreshPerfectFileFlag set it, and opusInfoParams refuses to build the application payload
     * while it is false and the way is not 1.
     */
    private boolean isHavePerfectFile = false;
    private List<OwerInfoBean.DataBean> ownerList;
    /**
     * Last draft produced by saveOpusDataToSp or saveWorksInfoDataToSp after a JSON round trip
     * into the bean.
     */
    CopyrightInfoBean.DataBean copyrightInfoBean;
    /**
     * Eighteen category titles. Position i is shown with id i+1, but the code stored in
     * opusTypeString is i itself.
     */
    String[] equityTypeTitles = new String[]{"文字", "口述", "音乐", "戏剧", "曲艺", "舞蹈", "杂技", "美术", "建筑",
            "摄影", "电影", "工程设计图", "产品设计图", "地图", "示意图", "模型", "类似摄制\n电影方法\n创作作品", "其他作品"};
    /**
     * Scratch reference reused while the category lists are rebuilt.
     */
    EquityTypeBean equityTypeBean;


    /**
     * Reads the extras, normalises lookStatus, then wires the widgets. The order matters: views
     * must be bound before setApplyFormWidgetStatus runs, and lookStatus must be non-null before
     * setSpinnerListener, whose ownership grid calls lookStatus.equals. Loading the data is left
     * to onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_right2_apply);
        initView();

        // Creation stamp sent with every draft and payload of this session.
        createAt = System.currentTimeMillis();
        Intent intent = getIntent();
        // A missing extra gives 0, which then becomes the "0" draft key and the id used in every
        // query.
        opusId = intent.getLongExtra("opusId", 0);
        // May be null; later checks test for null before comparing it with "重新申请".
        resource_apply_status = intent.getStringExtra("resource_apply_status");
        lookStatus = intent.getStringExtra("lookStatus");

        resourceID = String.valueOf(opusId);

        // The screen always opens on the application page; the description page appears only after
        // a successful save.
        register_info_ll.setVisibility(View.VISIBLE);
        work_desc_ll.setVisibility(View.GONE);
        Log.e(TAG, "opusId: " + resourceID);
        // Any value containing "查看", such as a longer label, counts as view mode.
        if (lookStatus != null && lookStatus.contains("查看")) {
            lookStatus = "查看";
        } else {
            lookStatus = "";
        }
        // View mode disables and greys the fixed widgets of both pages before any data arrives.
        // The radio groups are locked later, in showOpusApplyInfo, once their values are known.
        if (lookStatus.equals("查看")) {
            setApplyFormWidgetStatus(false, R.color.txt_gray);
            setDescribeWidgetStatus(false, R.color.txt_gray);
        }
        // The spinner adapters must exist before onResume's responses call setSelection on them.
        setSpinnerListener();
        setClickListener();
        //查询代理码并显示
        getDailiCode();

    }

    /**
     * Binds every widget by id. Taps on close, save, submit, the two add buttons, the four address
     * labels and the four date rows are routed to onClick; ll1 and ll2 get their own listeners in
     * setClickListener. This must run before any other method touches a view field.
     */
    private void initView() {
        daili_code_rl = findViewById(R.id.daili_code_rl);
        daili_code = findViewById(R.id.daili_code);
        look_daili_code = findViewById(R.id.look_daili_code);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        progress_copyright_info_rl = findViewById(R.id.progress_copyright_info_rl);
        work_ns = findViewById(R.id.work_ns);
        rg3_1 = findViewById(R.id.rg3_1);
        entitlementBelongWay_rl = findViewById(R.id.entitlementBelongWay_rl);
        rg_opusQuality = findViewById(R.id.rg_opusQuality);
        opusPublishType_sp = findViewById(R.id.opusPublishType_sp);
        ll1 = findViewById(R.id.ll1);//创作完成时间
        ll2 = findViewById(R.id.ll2);//首次发表时间
        opusCreateDataTime = findViewById(R.id.tv_time1);
        firstPublishTime = findViewById(R.id.tv_time2);
        opusCreateCity = findViewById(R.id.opusCreateCity);
        owner_tips = findViewById(R.id.owner_tips);
        worksPublishForm_rg = findViewById(R.id.worksPublishForm_rg);
        fabiaoDate_ll = findViewById(R.id.fabiaoDate_ll);
        fabiaoAddress_ll = findViewById(R.id.fabiaoAddress_ll);
        worksPublishForm_ll = findViewById(R.id.worksPublishForm_ll);
        havaState_rl = findViewById(R.id.havaState_rl);

        permi_begin_img = findViewById(R.id.permi_begin_img);
        permi_end_img = findViewById(R.id.permi_end_img);
        center_content_tv = findViewById(R.id.center_content_tv); //中心内容
        //著作权人信息
        work_ownerList_ry = findViewById(R.id.work_ownerList_ry);
        //作品说明书
        work_firstPublishAddress = findViewById(R.id.work_firstPublishAddress);
        work_opusReleasedType_sp = findViewById(R.id.work_opusReleasedType_sp); //作品发表状态 TextView
        work_opusPublishType_sp = findViewById(R.id.work_opusPublishType_sp);//作品出版状态
        work_permissionState_sp = findViewById(R.id.work_permissionState_sp);//作品许可使用状态
        work_firstPublishTime_ll = findViewById(R.id.work_firstPublishTime_ll);
        work_firstReleasedTime_ll = findViewById(R.id.work_firstReleasedTime_ll);
        work_firstPublishTime = findViewById(R.id.work_firstPublishTime);
        work_firstReleasedTime = findViewById(R.id.work_firstReleasedTime);
        work_firstReleasedAddress = findViewById(R.id.work_firstReleasedAddress);
        permi_begin_time_ll = findViewById(R.id.permi_begin_time_ll);
        permi_end_time_ll = findViewById(R.id.permi_end_time_ll);
        permi_begin_time = findViewById(R.id.permi_begin_time); //许可开始的时间
        permi_end_time = findViewById(R.id.permi_end_time);//许可结束的时间


        moreMessage_content_tv = findViewById(R.id.moreMessage_content_tv); //地域范围等情况说明
        opusCharacteristic_tv = findViewById(R.id.work_characteristic_tv);//作品特点
        versionMessage_et = findViewById(R.id.versionMessage_et); //创作区别
        publishSite_tv = findViewById(R.id.publishSite_tv); //出版网站
        permissionUseWay = findViewById(R.id.permissionUseWay); //可以使用的方式
        permissionPersion = findViewById(R.id.permissionPersion); //被许可人

        opusType_rv = findViewById(R.id.opusType_rv);
        opusPecificProcess_et = findViewById(R.id.opusPecificProcess_et);
        opusName = findViewById(R.id.opusName);
        tv_opusCreateData = findViewById(R.id.tv_opusCreateData);
        opusCreateWay_et = findViewById(R.id.opusCreateWay_et);
        opusCreateProcess_et = findViewById(R.id.opusCreateProcess_et);

        work_fabiaoDate_ll = findViewById(R.id.work_fabiaoDate_ll);
        work_fabiaoAddress_ll = findViewById(R.id.work_fabiaoAddress_ll);
        work_chubanData_ll = findViewById(R.id.work_chubanData_ll);
        work_chubanAddress_ll = findViewById(R.id.work_chubanAddress_ll);
        work_chubanWeb_ll = findViewById(R.id.work_chubanWeb_ll);
        work_xukePeople_ll = findViewById(R.id.work_xukePeople_ll);
        work_xukeWay_ll = findViewById(R.id.work_xukeWay_ll);
        work_xukeData_ll = findViewById(R.id.work_xukeData_ll);
        worksIssueStatus_sp = findViewById(R.id.worksIssueStatus_sp);
        worksIssueDate = findViewById(R.id.worksIssueDate);
        worksIssueAddress = findViewById(R.id.worksIssueAddress);
        worksIssueAddress_ll = findViewById(R.id.worksIssueAddress_ll);
        worksIssueDate_ll = findViewById(R.id.worksIssueDate_ll);
        firstPublishAddress = findViewById(R.id.firstPublishAddress);


        close = findViewById(R.id.close);
        opusTypeIllustrate_tv = findViewById(R.id.opusTypeIllustrate_tv);
        opusIllustrate_tv = findViewById(R.id.opusIllustrate_tv);
        work_name_tv = findViewById(R.id.work_name_tv);
        apply_et_name = findViewById(R.id.apply_et_name);
        apply_et_telephone = findViewById(R.id.apply_et_telephone);
        apply_et_email = findViewById(R.id.apply_et_email);
        btn_add_author = findViewById(R.id.btn_add_author);
        btn_add_copyRight_people = findViewById(R.id.btn_add_copyRight_people);
        save_register_info = findViewById(R.id.save_register_info);

        register_info_ll = findViewById(R.id.register_info_ll);
        work_desc_ll = findViewById(R.id.work_desc_ll);
        renzheng_commit_ll = findViewById(R.id.renzheng_commit_ll);
        renzheng_commit_tv = findViewById(R.id.renzheng_commit_tv);
        equityType_rl = findViewById(R.id.equityType_rl); //作品所属的权利类别
        opusQuality_ry = findViewById(R.id.opusQuality_ry);//作品的创作性质
        ownerList_ry = findViewById(R.id.ownerList_ry);//著作人信息
        authorList_ry = findViewById(R.id.authorList_ry);
        close.setOnClickListener(this);
        save_register_info.setOnClickListener(this);
        renzheng_commit_ll.setOnClickListener(this);
        btn_add_author.setOnClickListener(this);
        btn_add_copyRight_people.setOnClickListener(this);
        opusCreateCity.setOnClickListener(this);
        firstPublishAddress.setOnClickListener(this);
        work_firstPublishAddress.setOnClickListener(this);
        work_firstPublishTime_ll.setOnClickListener(this);
        permi_begin_time_ll.setOnClickListener(this);
        permi_end_time_ll.setOnClickListener(this);
        worksIssueDate.setOnClickListener(this);
        worksIssueAddress.setOnClickListener(this);
    }

    /**
     * 申请表-固定不让编辑的内容
     *
     * @param enabled
     */
    private void setApplyFormWidgetStatus(Boolean enabled, int color) {
        // Applies enabled and a text colour to the application page's fixed inputs. The publish
        // spinner is dimmed through alpha 0.4 instead of a colour, and the add buttons take the
        // colour as their background. The date rows ll1 and ll2 are disabled as containers, so
        // their click listeners stop opening the picker. onCreate calls this only with false, for
        // view mode.
        work_name_tv.setEnabled(enabled);
        work_name_tv.setTextColor(getResources().getColor(color));
        opusTypeIllustrate_tv.setEnabled(enabled);
        opusTypeIllustrate_tv.setTextColor(getResources().getColor(color));
        opusIllustrate_tv.setEnabled(enabled);
        opusIllustrate_tv.setTextColor(getResources().getColor(color));
        ll1.setEnabled(enabled);
        ll2.setEnabled(enabled);
        opusCreateDataTime.setTextColor(getResources().getColor(color));
        firstPublishTime.setEnabled(enabled);
        opusCreateCity.setEnabled(enabled);
        opusCreateCity.setTextColor(getResources().getColor(color));
        opusPublishType_sp.setEnabled(enabled);
        opusPublishType_sp.setAlpha((float) 0.4);
        firstPublishAddress.setEnabled(enabled);
        firstPublishAddress.setTextColor(getResources().getColor(color));
        btn_add_copyRight_people.setEnabled(enabled);
        btn_add_copyRight_people.setBackgroundColor(getResources().getColor(color));
        btn_add_author.setEnabled(enabled);
        btn_add_author.setBackgroundColor(getResources().getColor(color));
        //申请人信息
        apply_et_name.setEnabled(enabled);
        apply_et_name.setTextColor(getResources().getColor(color));
        apply_et_email.setEnabled(enabled);
        apply_et_email.setTextColor(getResources().getColor(color));
        apply_et_telephone.setEnabled(enabled);
        apply_et_telephone.setTextColor(getResources().getColor(color));

    }

    /**
     * RadioGroup
     *
     * @param radioGroup
     * @param position
     */
    private void setEnableRadioGroup(RadioGroup radioGroup, int position) {
        // Locks a radio group for view mode. Every child is disabled and greyed, and the child at
        // position also gets the icon_unenable drawable, so the stored choice stays visible.
        // position is a 0-based child index; for example, a stored opusQuality of "3" arrives as 2
        // and marks the third button.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // Looks the button up again by the child's id, which assumes every child is a
            // RadioButton with an id.
            RadioButton radioButton = findViewById(radioGroup.getChildAt(i).getId());
            radioGroup.getChildAt(i).setEnabled(false);

            if (position == i) {
                setCollectDrawable(radioButton, R.mipmap.icon_unenable);
                radioButton.setTextColor(getResources().getColor(R.color.txt_gray));
            } else {
                radioButton.setTextColor(getResources().getColor(R.color.txt_gray));
            }
        }
    }

    /**
     * setCollectDrawable
     *
     * @param radioButton
     * @param drawableId
     */
    private void setCollectDrawable(RadioButton radioButton, int drawableId) {
        // setCompoundDrawables needs bounds to draw, so the drawable is first sized to its minimum
        // width and height and then placed on the left of the button.
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 作品说明书-固定不让编辑的内容
     *
     * @param enabled
     */
    private void setDescribeWidgetStatus(Boolean enabled, int color) {
        //1 作品名称
        opusName.setEnabled(enabled);
        // Description-page counterpart of setApplyFormWidgetStatus. It disables and recolours the
        // text inputs, dims the three spinners with alpha 0.4, and disables the licence date rows
        // as containers so the date picker cannot open.
        opusName.setTextColor(getResources().getColor(color));
        tv_opusCreateData.setEnabled(enabled);
        tv_opusCreateData.setTextColor(getResources().getColor(color));
        center_content_tv.setEnabled(enabled);
        center_content_tv.setTextColor(getResources().getColor(color));
        opusCharacteristic_tv.setEnabled(enabled);
        opusCharacteristic_tv.setTextColor(getResources().getColor(color));
        opusCreateProcess_et.setEnabled(enabled);
        opusCreateProcess_et.setTextColor(getResources().getColor(color));
        versionMessage_et.setEnabled(enabled);
        versionMessage_et.setTextColor(getResources().getColor(color));
        opusCreateWay_et.setEnabled(enabled);
        opusCreateWay_et.setTextColor(getResources().getColor(color));
        opusPecificProcess_et.setEnabled(enabled);
        opusPecificProcess_et.setTextColor(getResources().getColor(color));
        worksIssueStatus_sp.setEnabled(enabled);
        worksIssueStatus_sp.setAlpha((float) 0.4);
        worksIssueDate.setEnabled(enabled);
        worksIssueDate.setTextColor(getResources().getColor(color));
        worksIssueAddress.setEnabled(enabled);
        worksIssueAddress.setTextColor(getResources().getColor(color));
        work_firstReleasedTime.setEnabled(enabled);
        work_firstReleasedTime.setTextColor(getResources().getColor(color));
        work_firstReleasedAddress.setEnabled(enabled);
        work_firstReleasedAddress.setTextColor(getResources().getColor(color));
        work_opusPublishType_sp.setEnabled(enabled);
        work_opusPublishType_sp.setAlpha((float) 0.4);
        work_firstPublishTime.setEnabled(enabled);
        work_firstPublishTime.setTextColor(getResources().getColor(color));
        work_firstPublishAddress.setEnabled(enabled);
        work_firstPublishAddress.setTextColor(getResources().getColor(color));
        publishSite_tv.setEnabled(enabled);
        publishSite_tv.setTextColor(getResources().getColor(color));
        work_permissionState_sp.setEnabled(enabled);
        work_permissionState_sp.setAlpha((float) 0.4);
        permissionPersion.setEnabled(enabled);
        permissionPersion.setTextColor(getResources().getColor(color));
        permissionUseWay.setEnabled(enabled);
        permissionUseWay.setTextColor(getResources().getColor(color));

        permi_begin_time_ll.setEnabled(enabled);
        permi_begin_time.setTextColor(getResources().getColor(color));
        permi_end_time_ll.setEnabled(enabled);
        permi_end_time.setTextColor(getResources().getColor(color));
        moreMessage_content_tv.setEnabled(enabled);
        moreMessage_content_tv.setTextColor(getResources().getColor(color));
    }

    /**
     * 自动保存到本地的倒计时
     */
    private void changeBtnTimer() {
        // Starts a 15-second timer that ticks once per second. When a tick reports less than one
        // second left, it saves a draft of whichever page is visible and starts the next timer, so
        // saving repeats while the screen stays resumed.
        mCountDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division. With at most 15000 ms left the value stays
                // within int range; for example, 14300 ms gives 14 and 800 ms gives 0.
                remainingTime = (int) millisUntilFinished / 1000;
                if (remainingTime == 0) {
                    // The replacement timer is created before the save, so mCountDownTimer already
                    // refers to it when releaseCountDownTimer runs later.
                    changeBtnTimer();
                    isCountDownFinish = false;
                    // The application page is checked first. Its draft goes to
                    // "my_opus_perfect_sp" and the description page's draft goes to
                    // "my_works_info_sp", both keyed by resourceID.
                    if (register_info_ll.getVisibility() == View.VISIBLE) {
                        saveOpusDataToSp();
                    } else if (work_desc_ll.getVisibility() == View.VISIBLE) {
                        saveWorksInfoDataToSp();
                    }
                }

            }

            @Override
            public void onFinish() {
                // Marks the cycle as ended; releaseCountDownTimer also calls this directly.
                isCountDownFinish = true;

            }
        };
        mCountDownTimer.start();
    }

    /**
     * 结束倒计时
     */
    private void releaseCountDownTimer() {
        // Stops draft saving. onFinish is called by hand because CountDownTimer.cancel does not
        // call it, and this resets isCountDownFinish. Nulling the field turns a second call, such
        // as onDestroy right after onStop, into a no-op.
        if (mCountDownTimer != null) {
            remainingTime = -1;
            isCountDownFinish = true;
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        // Runs on first show and again on every return, for example from the owner, author or
        // supplement screens. Each time, all three loads and the draft timer restart. The owner
        // and author lists load alongside the record and may arrive in any order.
        super.onResume();
        nestedScrollView.setVisibility(View.GONE);
        progress_copyright_info_rl.setVisibility(View.VISIBLE);
        selectCopyrightInfo();
        selectOwnerInfoList();
        authorInfoList();
        changeBtnTimer();
    }

    /**
     * 保存作品申请表的信息
     */
    private void saveOpusDataToSp() {

        // Writes the application page as a draft. addOpusInfo builds the JSON, Gson parses it into
        // a DataBean, and the bean is stored under resourceID. Every branch ends in the same save;
        // the only difference is that an existing entry for this resource is deleted first.
        if (!SharedPreferencesList.doesSharedPrefsExist(PerfectCopyRightInfoActivity.this, "my_opus_perfect_sp")) {
            // SharedPrefs 不存在，直接保存
            copyrightInfoBean = new Gson().fromJson(addOpusInfo(), CopyrightInfoBean.DataBean.class);
            SharedPreferencesList.saveListToSharedPreferences(this, copyrightInfoBean, "my_opus_perfect_sp",resourceID);
        } else {
            if (SharedPreferencesList.contain(this, "my_opus_perfect_sp",resourceID)) {
                SharedPreferencesList.delete(this, "my_opus_perfect_sp",resourceID);
                copyrightInfoBean = new Gson().fromJson(addOpusInfo(), CopyrightInfoBean.DataBean.class);
                SharedPreferencesList.saveListToSharedPreferences(this, copyrightInfoBean, "my_opus_perfect_sp",resourceID);
            } else {
                copyrightInfoBean = new Gson().fromJson(addOpusInfo(), CopyrightInfoBean.DataBean.class);
                SharedPreferencesList.saveListToSharedPreferences(this, copyrightInfoBean, "my_opus_perfect_sp",resourceID);
            }
        }
    }

    /**
     * Same draft logic as saveOpusDataToSp, for the description page, using addBookInfo and the
     * "my_works_info_sp" store.
     */
    private void saveWorksInfoDataToSp() {
        if (!SharedPreferencesList.doesSharedPrefsExist(PerfectCopyRightInfoActivity.this, "my_works_info_sp")) {
            copyrightInfoBean = new Gson().fromJson(addBookInfo(), CopyrightInfoBean.DataBean.class);
            SharedPreferencesList.saveListToSharedPreferences(this, copyrightInfoBean, "my_works_info_sp",resourceID);
        } else {
            if (SharedPreferencesList.contain(this, "my_works_info_sp",resourceID)) {
                SharedPreferencesList.delete(this, "my_works_info_sp",resourceID);
                copyrightInfoBean = new Gson().fromJson(addBookInfo(), CopyrightInfoBean.DataBean.class);
                SharedPreferencesList.saveListToSharedPreferences(this, copyrightInfoBean, "my_works_info_sp",resourceID);
            } else {
                copyrightInfoBean = new Gson().fromJson(addBookInfo(), CopyrightInfoBean.DataBean.class);
                SharedPreferencesList.saveListToSharedPreferences(this, copyrightInfoBean, "my_works_info_sp",resourceID);
            }
        }
    }

    //查询是否登记过代理，获取代理码
    private void getDailiCode() {
        // Looks up the signed-in user's agent code, identified by the phone number stored under
        // "LOGIN_PHONE_NUMBER_3", and shows it masked when its status allows.
        Map bodyParams = new HashMap();
        bodyParams.put("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

        Log.e(TAG, "获取认证状态 bodyParams: " + new Gson().toJson(bodyParams));
        Api.INSTANCE.getApiService()
                .getRenZhengStatus(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(bodyParams)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RenZhengBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registered so that onDestroy can cancel the request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull RenZhengBean renZhengBean) {
                        try {
                            Log.e(TAG, "获取认证状态中的代理码信息: " + new Gson().toJson(renZhengBean));
                            // 00000000 is the success code that every response handler in this
                            // class tests for.
                            if (renZhengBean.getResultCode().equals("00000000")) {
                                // Only codeStatus "2" shows the row. The masked form is "****"
                                // followed by the four characters at indices 28 to 31, so the code
                                // must be at least 32 characters long here.
                                if (renZhengBean.getData().getCodeStatus() != null && renZhengBean.getData().getCodeStatus().equals("2")) {
                                    daili_code_rl.setVisibility(View.VISIBLE);
                                    String daili = "****" + renZhengBean.getData().getCode().substring(28, 32);
                                    daili_code.setText(daili);
                                } else {
                                    daili_code_rl.setVisibility(View.GONE);
                                }
                                // The toggle is attached even when the row is hidden. It follows
                                // clickCount parity: an even count shows the full code and the
                                // looked icon, and an odd count restores the mask and the look
                                // icon.
                                look_daili_code.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        clickCount++;
                                        if (clickCount % 2 == 0) {
                                            daili_code.setText(renZhengBean.getData().getCode());
                                            look_daili_code.setBackgroundResource(R.mipmap.icon_looked);
                                        } else {
                                            String daili = "****" + renZhengBean.getData().getCode().substring(28, 32);
                                            daili_code.setText(daili);
                                            look_daili_code.setBackgroundResource(R.mipmap.icon_look);
                                        }
                                    }
                                });
                            } else {
                                daili_code_rl.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            // Any exception while handling the response, such as a missing data
                            // object, is rethrown wrapped in a RuntimeException; the response
                            // handlers below use the same pattern.
                            throw new RuntimeException(e);
                        }
                    }

                    // A failed lookup leaves the row as it is.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onStop() {
        // Stops the timer so no drafts are written while the screen is not visible; onResume
        // starts a new one.
        super.onStop();
        releaseCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests registered in compositeDisposable. The insert, update and delete
        // requests do not register their subscriptions there.
        super.onDestroy();
        releaseCountDownTimer();
        compositeDisposable.clear();
    }

    /**
     * 点击监听事件
     */

    private void setClickListener() {
        /**
         * 创作完成日期
         */
        ll1.setOnClickListener(new View.OnClickListener() {
            // Taps on the creation-date row open the picker for opusCreateDataTime, so the rule
            // that the date may not lie in the future applies.
            @Override
            public void onClick(View view) {
                datePickerDialog(opusCreateDataTime);
            }
        });
        /**
         * 首次发表日期
         */
        ll2.setOnClickListener(new View.OnClickListener() {
            // Taps on the first-publish row use the rule that the date may be neither in the
            // future nor before the creation date.
            @Override
            public void onClick(View view) {
                datePickerDialog(firstPublishTime);
            }
        });
        /**
         * 取得方式
         */
        rg3_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The code comes from the checked button's label: "原始" 1, "继承" 2, "承受" 3, "其他" 4.
                // Any other label keeps the previous code. showOpusApplyInfo maps the codes back
                // by button id, so labels and ids must stay in step.
                RadioButton radioButton = findViewById(checkedId);

                if (radioButton.getText().toString().equals("原始")) {
                    entitlementGetWay = "1";
                } else if (radioButton.getText().toString().equals("继承")) {
                    entitlementGetWay = "2";
                } else if (radioButton.getText().toString().equals("承受")) {
                    entitlementGetWay = "3";
                } else if (radioButton.getText().toString().equals("其他")) {
                    entitlementGetWay = "4";
                }
            }
        });
        /**
         * 创作性质
         */
        rg_opusQuality.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Label-to-code mapping for creation nature: "原创" 1, "改编" 2, "汇编" 3, "注释" 4, "整理"
                // 5, "其他" 6. showOpusApplyInfo checks rb_yc to rb_qt for the same codes. A
                // programmatic check also runs this listener, which is how a restored record sets
                // opusQuality.
                RadioButton radioButton = findViewById(checkedId);

                if (radioButton.getText().toString().equals("原创")) {
                    opusQuality = "1";
                } else if (radioButton.getText().toString().equals("改编")) {
                    opusQuality = "2";
                } else if (radioButton.getText().toString().equals("汇编")) {
                    opusQuality = "3";
                } else if (radioButton.getText().toString().equals("注释")) {
                    opusQuality = "4";
                } else if (radioButton.getText().toString().equals("整理")) {
                    opusQuality = "5";
                }else if (radioButton.getText().toString().equals("其他")) {
                    opusQuality = "6";
                }

            }
        });
        /**
         * 作品发表形式
         */
        worksPublishForm_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Publish form: "期刊论文" 0, "学术著作" 1, "会议论文" 2, and any other label 3. Unlike the
                // other groups, these codes start at 0, which is why showOpusApplyInfo passes the
                // code itself as the index to lock.
                AppCompatRadioButton  radioButton = findViewById(checkedId);
                String worksPublishForm_rb = radioButton.getText().toString();
                if (worksPublishForm_rb.equals("期刊论文")) {
                    worksPublishForm = "0";
                } else if (worksPublishForm_rb.equals("学术著作")) {
                    worksPublishForm = "1";
                } else if (worksPublishForm_rb.equals("会议论文")) {
                    worksPublishForm = "2";
                }else {
                    worksPublishForm = "3";
                }

            }
        });
    }

    /**
     * 单选框的数据和选择监听
     */
    private void setSpinnerListener() {
        // Passing -1 leaves id at -1, so the adapter is asked to select index -2, outside the five
        // rows. The real value arrives when showOpusApplyInfo calls entitlementBelongWayList
        // again.
        entitlementBelongWayList(-1);
        // Posted rather than run inline, so the editable category grid is built after this setup
        // finishes on the main thread. showOpusApplyInfo later replaces that grid through
        // addEquityTypeList.
        handler.sendEmptyMessage(1000);
        handler.sendEmptyMessage(1001);
        //创作性质
        addOpusQualityList();
        //作品发行状态
        addWorksIssueStatusList();
        //作品出版状态
        addOpusPublishTypeList();
        //作品使用许可状态
        addPermissionTypeList();
        //作品发表状态
        addOpusReleasedTypeList();

        // The lists above must be filled before the adapters below are created, because each
        // adapter receives its list here.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        opusQuality_ry.setLayoutManager(gridLayoutManager);
        opusQuality_ry.addItemDecoration(new SpaceItemDecoration(5, 10));
        // The application publish spinner shows opusReleasedTypeList, whose positions are 0
        // placeholder, 1 "未发表" and 2 "已发表". showOpusApplyInfo relies on those positions when it
        // calls setSelection.
        opusPublishTypeSpinnerAdapter = new SpinnerAdapter(PerfectCopyRightInfoActivity.this, opusReleasedTypeList, "title", ItemBean.class);
        opusPublishType_sp.setAdapter(opusPublishTypeSpinnerAdapter);
        opusPublishType_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            /**
             * 当选项被选中时执行的操作
             * 情况一：未发表 情况二：已发表
             */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matched by title. "已发表" reveals the first-publish date, address and form rows
                // and sets "1"; "未发表" hides them and sets "0"; the placeholder hides them and
                // clears the code. A Spinner also reports its initial selection, so the code
                // starts as "" until a real choice is made.
                if (opusReleasedTypeList.get(position).title.equals("已发表")) {
                    //首次发表 地点和日期会变成必填项，创作完成时间和地点不变
                    fabiaoDate_ll.setVisibility(View.VISIBLE);
                    fabiaoAddress_ll.setVisibility(View.VISIBLE);
                    worksPublishForm_ll.setVisibility(View.VISIBLE);
                    // Mirrors the status onto the description page's read-only label.
                    work_opusReleasedType_sp.setText("已发表");
                    opusPublishType = "1";
                } else if (opusReleasedTypeList.get(position).title.equals("未发表")) {
                    work_opusReleasedType_sp.setText("未发表");
                    //创作完成时间和地点不变
                    fabiaoDate_ll.setVisibility(View.GONE);
                    fabiaoAddress_ll.setVisibility(View.GONE);
                    worksPublishForm_ll.setVisibility(View.GONE);
                    opusPublishType = "0";
                } else {
                    fabiaoDate_ll.setVisibility(View.GONE);
                    fabiaoAddress_ll.setVisibility(View.GONE);
                    worksPublishForm_ll.setVisibility(View.GONE);
                    opusPublishType = "";
                }
                Log.e(TAG, "作品申请发表状态: " + opusPublishType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        worksIssueStatusSpinnerAdapter = new SpinnerAdapter(PerfectCopyRightInfoActivity.this, worksIssueStatusList, "title", ItemBean.class);
        worksIssueStatus_sp.setAdapter(worksIssueStatusSpinnerAdapter);
        worksIssueStatus_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            /**
             * 当选项被选中时执行的操作
             * 情况一：未发行 情况二：已发行
             */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Issue status: "未发行" hides the issue date and place rows and sets "0", "已发行"
                // shows them and sets "1", and the placeholder hides them and sets "".
                // bookInsertParams asks for the date and place only when the code is "1".
                if (worksIssueStatusList.get(position).title.equals("未发行")) {
                    worksIssueDate_ll.setVisibility(View.GONE);
                    worksIssueAddress_ll.setVisibility(View.GONE);
                    worksIssueStatus = "0";
                } else if (worksIssueStatusList.get(position).title.equals("已发行")) {
                    worksIssueDate_ll.setVisibility(View.VISIBLE);
                    worksIssueAddress_ll.setVisibility(View.VISIBLE);
                    worksIssueStatus = "1";
                } else {
                    worksIssueDate_ll.setVisibility(View.GONE);
                    worksIssueAddress_ll.setVisibility(View.GONE);
                    worksIssueStatus = "";
                }
                Log.e("发行状态","发行状态worksIssueStatus: "+worksIssueStatus);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        workOpusPublishTypeSpinnerAdapter = new SpinnerAdapter(PerfectCopyRightInfoActivity.this, opusPublishTypeList, "title", ItemBean.class);
        work_opusPublishType_sp.setAdapter(workOpusPublishTypeSpinnerAdapter);
        work_opusPublishType_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            /**
             * 当选项被选中时执行的操作
             * 情况一：未出版 情况二：已出版
             */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Publication status on the description page: "已出版" shows the date, place and
                // website rows and sets workOpusPublishType to "1", "未出版" sets "0", and the
                // placeholder sets "". The description page sends this code as opusPublishType, a
                // different value from the application field with that name.
                if (opusPublishTypeList.get(position).title.equals("已出版")) {
                    work_chubanData_ll.setVisibility(View.VISIBLE);
                    work_chubanAddress_ll.setVisibility(View.VISIBLE);
                    work_chubanWeb_ll.setVisibility(View.VISIBLE);
                    workOpusPublishType = "1";
                } else if (opusPublishTypeList.get(position).title.equals("未出版")) {
                    work_chubanData_ll.setVisibility(View.GONE);
                    work_chubanAddress_ll.setVisibility(View.GONE);
                    work_chubanWeb_ll.setVisibility(View.GONE);
                    workOpusPublishType = "0";
                } else {
                    work_chubanData_ll.setVisibility(View.GONE);
                    work_chubanAddress_ll.setVisibility(View.GONE);
                    work_chubanWeb_ll.setVisibility(View.GONE);
                    workOpusPublishType = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        workPermissionStateSpinnerAdapter = new SpinnerAdapter(PerfectCopyRightInfoActivity.this, permissionStateList, "title", ItemBean.class);
        work_permissionState_sp.setAdapter(workPermissionStateSpinnerAdapter);
        work_permissionState_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            /**
             * 当选项被选中时执行的操作
             * 情况一：未许可他人使用 情况二：已许可他人使用
             */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Licence status: "已许可他人使用" shows the licensee, usage and date rows and sets "1",
                // "未许可他人使用" sets "0", and the placeholder sets "". bookInsertParams requires all
                // four licence fields only when the code is "1".
                if (permissionStateList.get(position).title.equals("已许可他人使用")) {
                    work_xukePeople_ll.setVisibility(View.VISIBLE);
                    work_xukeWay_ll.setVisibility(View.VISIBLE);
                    work_xukeData_ll.setVisibility(View.VISIBLE);
                    workPermissionState = "1";

                } else if (permissionStateList.get(position).title.equals("未许可他人使用")) {
                    work_xukePeople_ll.setVisibility(View.GONE);
                    work_xukeWay_ll.setVisibility(View.GONE);
                    work_xukeData_ll.setVisibility(View.GONE);
                    workPermissionState = "0";
                } else {
                    work_xukePeople_ll.setVisibility(View.GONE);
                    work_xukeWay_ll.setVisibility(View.GONE);
                    work_xukeData_ll.setVisibility(View.GONE);
                    workPermissionState = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    private void addOpusQualityList() {//作品创作性质
        // Seven entries with ids 1 to 7, including "翻译". These ids do not follow the codes written
        // to opusQuality, which come from the radio labels in setClickListener.
        opusQualityList.add(new ItemBean(1, "原创"));
        opusQualityList.add(new ItemBean(2, "改编"));
        opusQualityList.add(new ItemBean(3, "翻译"));
        opusQualityList.add(new ItemBean(4, "汇编"));
        opusQualityList.add(new ItemBean(5, "注释"));
        opusQualityList.add(new ItemBean(6, "整理"));
        opusQualityList.add(new ItemBean(7, "其他"));
    }

    /**
     * 作品发表状态
     * 0未发表 1：已发表
     */
    private void addOpusReleasedTypeList() {
        // Position 0 is the placeholder, whose selection clears opusPublishType; the other titles
        // are the strings that onItemSelected compares against.
        opusReleasedTypeList.add(new ItemBean(0, "请选择"));
        opusReleasedTypeList.add(new ItemBean(1, "未发表"));
        opusReleasedTypeList.add(new ItemBean(2, "已发表"));
    }

    /**
     * 作品使用许可状态
     * 未许可他人使用 情况二：已许可他人使用
     */
    private void addPermissionTypeList() {
        // These titles must match, character for character, the strings compared in the licence
        // spinner's listener.
        permissionStateList.add(new ItemBean(0, "请选择"));
        permissionStateList.add(new ItemBean(1, "未许可他人使用"));
        permissionStateList.add(new ItemBean(2, "已许可他人使用"));
    }

    /**
     * 作品出版状态
     * 未出版 情况二：已出版
     */
    private void addOpusPublishTypeList() {
        // These titles must match, character for character, the strings compared in the
        // publication spinner's listener.
        opusPublishTypeList.add(new ItemBean(0, "请选择"));
        opusPublishTypeList.add(new ItemBean(1, "未出版"));
        opusPublishTypeList.add(new ItemBean(2, "已出版"));
    }

    /**
     * 作品发行状态
     * 0、未发行 1、已发行
     */
    private void addWorksIssueStatusList() {
        // These titles must match, character for character, the strings compared in the issue
        // spinner's listener.
        worksIssueStatusList.add(new ItemBean(0, "请选择"));
        worksIssueStatusList.add(new ItemBean(1, "未发行"));
        worksIssueStatusList.add(new ItemBean(2, "已发行"));
    }

    private void entitlementBelongWayList(int id) {
        // Rebuilds the five ownership options and installs the right adapter. A stored 0 is shown
        // as 1. id is 1-based, while the adapters select by 0-based index.
        if (id == 0) {
            id = 1;
        }
        // Cleared first because this runs again for every loaded record; without it, each call
        // would append another set of five rows.
        if (entitlementBelongWayList != null && entitlementBelongWayList.size() > 0) {
            entitlementBelongWayList.clear();
        }
        entitlementBelongWayList.add(new ItemBean(1, "个人作品"));
        entitlementBelongWayList.add(new ItemBean(2, "合作作品"));
        entitlementBelongWayList.add(new ItemBean(3, "法人作品"));
        entitlementBelongWayList.add(new ItemBean(4, "职务作品"));
        entitlementBelongWayList.add(new ItemBean(5, "委托作品"));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        entitlementBelongWay_rl.setLayoutManager(gridLayoutManager);
        // Spacing is added only once, because RecyclerView stacks decorations when
        // addItemDecoration is called repeatedly.
        if (entitlementBelongWay_rl.getItemDecorationCount() == 0) {
            entitlementBelongWay_rl.addItemDecoration(new SpaceItemDecoration(5, 10));
        }
        // View mode installs the display adapter with the stored row selected and no click
        // handler.
        if (lookStatus.equals("查看")) {
            entitlementBelongWay_rl.setEnabled(false);
            RadioButtonAdapter2 radioButtonAdapter2 = new RadioButtonAdapter2(entitlementBelongWayList);
            radioButtonAdapter2.setSelectedItem(id - 1);
            entitlementBelongWay_rl.setAdapter(radioButtonAdapter2);
        } else {

            RadioButtonAdapter radioButtonAdapter = new RadioButtonAdapter(entitlementBelongWayList);
            // In edit mode, a row the user tapped wins over the stored value after a reload.
            // Example: the record holds 1 and the user tapped "职务作品" (id 4). On return,
            // showOpusApplyInfo sets entitlementBelongWay to 1 while current stays 4, so index 3
            // stays selected.
            if (currentEntitlementBelongWay != -1 && currentEntitlementBelongWay != entitlementBelongWay) {
                radioButtonAdapter.setSelectedItem(currentEntitlementBelongWay - 1);
            } else {
                radioButtonAdapter.setSelectedItem(id - 1);
            }
            entitlementBelongWay_rl.setAdapter(radioButtonAdapter);
            radioButtonAdapter.setOnItemClick(new RadioButtonAdapter.OnItemClick() {
                @Override
                public void OnClick(View view, int position) {
                    // Both fields take the tapped id, so the stored value no longer differs from
                    // the tap until the next reload.
                    currentEntitlementBelongWay = entitlementBelongWayList.get(position).id;
                    entitlementBelongWay = entitlementBelongWayList.get(position).id;
                    // Any way other than "个人作品" needs supplement material. The page is saved as a
                    // draft first, then queryFileById opens the supplement screen in add or update
                    // mode.
                    if (!entitlementBelongWayList.get(position).title.equals("个人作品")) {
                        saveOpusDataToSp();
                        queryFileById(entitlementBelongWayList.get(position).id);
                    }
                    Log.e(TAG,"entitlementBelongWay: "+entitlementBelongWay);
                }
            });

        }


    }

    private void queryFileById(int belongWay) {
        // Asks the server whether supplement material exists for this resource and way, then opens
        // AddEntitlementBelongWayActivity with the belongWay and resourceId extras. Failures are
        // only logged, and then no screen opens.
        Disposable disposable = Api.INSTANCE.getApiService()
                .selectCommitFileInfo(Long.parseLong(resourceID), String.valueOf(belongWay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(this, AddEntitlementBelongWayActivity.class);
                        intent.putExtra("belongWay", belongWay);
                        intent.putExtra("resourceId", resourceID);

                        Log.e(TAG, "权利归属补充说明材料_查询data: " + new Gson().toJson(data));
                        String jsonData = new Gson().toJson(data);
                        SupplementFileBean supplementFileBean = new Gson().fromJson(jsonData, SupplementFileBean.class);
                        // isHavePerfectFile records whether material already existed when the
                        // lookup ran (refreshPerfectFileFlag asks again for a stored way).
                        // opusInfoParams refuses a non-individual work while it is false. Both
                        // branches open the same screen; only commitWay differs.
                        if (supplementFileBean.getResultCode().equals("00000000") && supplementFileBean.getData() != null) {
                            isHavePerfectFile = true;
                            intent.putExtra("commitWay", "update");
                            startActivity(intent);
                        } else {
                            isHavePerfectFile = false;
                            intent.putExtra("commitWay", "add");
                            startActivity(intent);
                        }

                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                }, e -> {
                    Log.e(TAG, "权利归属补充说明材料_查询onError: " + e.getMessage());
                });
        compositeDisposable.add(disposable);
    }


    private void refreshPerfectFileFlag(int belongWay) {
        // Same query as queryFileById, but without navigation. It only refreshes isHavePerfectFile
        // for a stored non-individual way, so a reopened record with existing material passes
        // opusInfoParams. Until the answer arrives, the flag keeps its previous value.
        compositeDisposable.add(Api.INSTANCE.getApiService()
                .selectCommitFileInfo(Long.parseLong(resourceID), String.valueOf(belongWay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    SupplementFileBean bean = new Gson().fromJson(new Gson().toJson(data), SupplementFileBean.class);
                    isHavePerfectFile = "00000000".equals(bean.getResultCode()) && bean.getData() != null;
                }, e -> Log.e(TAG, "权利归属补充说明材料_查询onError: " + e.getMessage())));
    }

    private void addEquityTypeList() {
        // Rebuilds the eighteen category cells. When opusTypeArray is set, a cell is checked if
        // its 0-based index equals any entry; for example, "0,7" checks "文字" and "美术". Each entry
        // goes through Integer.parseInt, so every entry must be numeric.
        if (equityTypeList.size() > 0) {
            equityTypeList.clear();
        }

        if(opusTypeArray!=null&&opusTypeArray.length>0){
            for (int i = 0; i < equityTypeTitles.length; i++) {
                equityTypeBean = new EquityTypeBean();
                for(String index:opusTypeArray){
                    equityTypeBean.setId(i+1);
                    equityTypeBean.setTitle(equityTypeTitles[i]);
                    if(i == Integer.parseInt(index)){
                        equityTypeBean.setChecked(true);
                    }
                }

                equityTypeList.add(equityTypeBean);
            }

        }else {
            for (int i = 0; i < equityTypeTitles.length; i++) {
                equityTypeBean = new EquityTypeBean();
                equityTypeBean.setId(i+1);
                equityTypeBean.setTitle(equityTypeTitles[i]);
                equityTypeBean.setChecked(false);
                equityTypeList.add(equityTypeBean);
            }
        }

        Log.e(TAG, "addEquityTypeList: " + new Gson().toJson(equityTypeList));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        equityType_rl.setLayoutManager(gridLayoutManager);
        if (equityType_rl.getItemDecorationCount() == 0) {
            equityType_rl.addItemDecoration(new SpaceItemDecoration(5, 10));
        }
        // View mode uses the display adapter. Otherwise a tap calls isSelect for that position and
        // overwrites opusTypeString with it, replacing any stored value with several entries.
        if (lookStatus.equals("查看")) {
            EquityTypeNewRecyclerAdapter2 equityTypeRecyclerAdapter2 = new EquityTypeNewRecyclerAdapter2(this, equityTypeList);
            equityType_rl.setAdapter(equityTypeRecyclerAdapter2);
        } else {
            equityTypeRecyclerAdapterNew = new EquityTypeNewRecyclerAdapter(this, equityTypeList);
            equityType_rl.setAdapter(equityTypeRecyclerAdapterNew);
            equityTypeRecyclerAdapterNew.setOnItemClick(new EquityTypeNewRecyclerAdapter.OnItemClick() {
                @Override
                public void OnClick(View view, int position) {
                    equityTypeRecyclerAdapterNew.isSelect(true, position);
                    opusTypeString = position + "";
                }
            });
        }

        // The description page shows the same cells, always through the display adapter.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        opusType_rv.setLayoutManager(gridLayoutManager2);
        if (opusType_rv.getItemDecorationCount() == 0) {
            opusType_rv.addItemDecoration(new SpaceItemDecoration(5, 10));
        }
        EquityTypeNewRecyclerAdapter2  equityTypeRecyclerAdapter2 = new EquityTypeNewRecyclerAdapter2(this, equityTypeList);
        opusType_rv.setAdapter(equityTypeRecyclerAdapter2);
    }
    /**
     * Stored opusType split on commas. It is null until a record with a non-empty opusType
     * arrives, and is then kept for later rebuilds within the same screen.
     */
    String[] opusTypeArray;
    /**
     * Main-thread handler created with the activity. Message 1000 builds an unchecked, editable
     * category grid regardless of lookStatus, and that grid stays until addEquityTypeList replaces
     * it after the record loads.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1000) {
                if (equityTypeList.size() > 0) {
                    equityTypeList.clear();
                }
                for (int i = 0; i < equityTypeTitles.length; i++) {
                    equityTypeBean = new EquityTypeBean();
                    equityTypeBean.setId(i+1);
                    equityTypeBean.setTitle(equityTypeTitles[i]);
                    equityTypeBean.setChecked(false);

                    equityTypeList.add(equityTypeBean);
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(PerfectCopyRightInfoActivity.this, 4);
                equityType_rl.setLayoutManager(gridLayoutManager);
                equityType_rl.addItemDecoration(new SpaceItemDecoration(5, 10));
                equityTypeRecyclerAdapterNew = new EquityTypeNewRecyclerAdapter(PerfectCopyRightInfoActivity.this, equityTypeList);
                equityType_rl.setAdapter(equityTypeRecyclerAdapterNew);
                equityTypeRecyclerAdapterNew.setOnItemClick(new EquityTypeNewRecyclerAdapter.OnItemClick() {
                    @Override
                    public void OnClick(View view, int position) {
                        equityTypeRecyclerAdapterNew.isSelect(true, position);
                        opusTypeString = position + "";
                    }
                });
            }
            // Returning false lets the Handler's own handleMessage run as well; that method is not
            // overridden here.
            return false;
        }
    });

    private void showDialog(TextView tv_time) {
        // Bottom-aligned calendar dialog. On each day change it applies the same date rules as
        // datePickerDialog. An accepted date is written to the label and the dialog is discarded;
        // a rejected one shows a toast and leaves the dialog open.
        if (dialog != null) {
            dialog.show();
        } else {
            View view = View.inflate(this, R.layout.dialog_calendar_layout, null);
            // 创建Dialog并设置样式主题
            dialog = new Dialog(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            view.setBackgroundResource(R.drawable.bg_set);
            dialog.setContentView(view);

            calendarView = view.findViewById(R.id.calendar);
            calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                @Override
                public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                    //实现日期到毫秒的转换
                    Calendar localCalendar = Calendar.getInstance();
                    // month is 0-based, as in Calendar. The time of day is the moment
                    // localCalendar was created, so picking today stays at or before the current
                    // time.
                    localCalendar.set(year, month, dayOfMonth);
                    long startTime = localCalendar.getTimeInMillis();
                    // Creation date parsed from the application label; it is the lower bound for
                    // licence-start and first-publish dates.
                    long createAt = StringUtils.dateStamp(opusCreateDataTime.getText().toString(), "yyyy-MM-dd");
                    //结束日期时间
                    if (tv_time == permi_end_time) {
                        try {
                            long beginTime = StringUtils.dateStamp(permi_begin_time.getText().toString(), "yyyy-MM-dd");
                            Log.e(TAG, "beginTime: " + beginTime);
                            // Refused when the parsed licence start is later than the chosen
                            // moment.
                            if (beginTime > startTime) {
                                ToastUtil.INSTANCE.showToast("结束时间不能早于开始时间");
                                return;
                            }

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String date = sdf.format(new Date(Long.valueOf(startTime)));
                            tv_time.setText(date);
                            dialog.dismiss();
                            dialog = null;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //开始日期时间
                    } else if (tv_time == permi_begin_time) {
                        try {
                            Log.e(TAG, "创作时间: " + createAt);
                            if (startTime < createAt) {
                                ToastUtil.INSTANCE.showToast("开始时间不能早于创作时间");
                                return;
                            }
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String time = sdf.format(new Date(Long.valueOf(startTime)));
                            tv_time.setText(time);
                            dialog.dismiss();
                            dialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //创作完成日期时间
                    } else if (tv_time == opusCreateDataTime) {
                        // A creation date may not lie in the future.
                        if (startTime > System.currentTimeMillis()) {
                            ToastUtil.INSTANCE.showToast("不能选择大于今天的时间");
                            return;
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = sdf.format(new Date(Long.valueOf(startTime)));
                        tv_time.setText(time);
                        dialog.dismiss();
                        dialog = null;
                        //首次发表日期时间
                    } else if (tv_time == firstPublishTime || tv_time == work_firstPublishTime) {
                        if (startTime > System.currentTimeMillis()) {
                            ToastUtil.INSTANCE.showToast("不能选择大于今天的时间");
                            return;
                        }
                        // A first-publish date may not precede the creation date.
                        if (startTime < createAt) {
                            ToastUtil.INSTANCE.showToast("不能早于创作时间");
                            return;
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = sdf.format(new Date(Long.valueOf(startTime)));
                        tv_time.setText(time);
                        dialog.dismiss();
                        dialog = null;
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = sdf.format(new Date(Long.valueOf(startTime)));
                        tv_time.setText(time);
                        dialog.dismiss();
                        dialog = null;
                    }

                }
            });
            dialog.show();
        }
    }

    /**
     * Data Picker Dialog
     */
    private void datePickerDialog(TextView tvTime) {
        // The cached dialog is reused only while it still exists. Every accepted date and every
        // cancel nulls it, so the next tap builds a fresh dialog bound to the field passed in.
        if (datePickerDialog != null) {
            datePickerDialog.show();
        } else {
            // Fresh Calendar that supplies the initial date and is reused later in the confirm
            // handler.
            calendar = Calendar.getInstance();
            // No OnDateSetListener is passed; the confirm button gets its own listener below
            // instead.
            datePickerDialog = new DatePickerDialog(this, R.style.FullScreenDialogStyle, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The identity check stops a late cancel of an older dialog from nulling a newer one.
            datePickerDialog.setOnCancelListener(d -> {
                if (datePickerDialog == d) {
                    datePickerDialog = null;
                }
            });

            // 设置对话框位置在底部
            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Shown before the button lookup because AlertDialog creates its buttons when it is
            // shown; getButton would return null before that.
            datePickerDialog.show();

            // 获取确定按钮并设置点击监听
            Button btnConfirm = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE);
            // Replacing the button's listener also removes its automatic dismiss. A rejected date
            // therefore shows a toast and leaves the picker open, while an accepted one dismisses
            // and nulls it explicitly.
            btnConfirm.setOnClickListener(view -> {
                // 获取选中的日期并进行处理
                int year = datePickerDialog.getDatePicker().getYear();
                int month = datePickerDialog.getDatePicker().getMonth();
                int dayOfMonth = datePickerDialog.getDatePicker().getDayOfMonth();
                // 处理选中的日期
                calendar.set(year, month, dayOfMonth);
                // The chosen day at the time of day when calendar was created, so picking today
                // never counts as later than now.
                long startTime = calendar.getTimeInMillis();//当前选择的时间戳
                Log.e(TAG, "当前选择的时间: " + startTime);
                // Local variable that hides the field createAt; it holds the parsed creation-date
                // label, not the session stamp.
                long createAt = StringUtils.dateStamp(opusCreateDataTime.getText().toString(), "yyyy-MM-dd");
                //结束日期时间
                if (tvTime == permi_end_time) {
                    // End date: refused when the parsed licence start is later than the chosen
                    // moment.
                    try {
                        long beginTime = StringUtils.dateStamp(permi_begin_time.getText().toString(), "yyyy-MM-dd");
                        Log.e(TAG, "beginTime: " + beginTime);
                        if (beginTime > startTime) {
                            ToastUtil.INSTANCE.showToast("结束时间不能早于开始时间");
                            return;
                        }

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = sdf.format(new Date(Long.valueOf(startTime)));
                        tvTime.setText(date);
                        datePickerDialog.dismiss();
                        datePickerDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //开始日期时间
                } else if (tvTime == permi_begin_time) {
                    try {
                        Log.e(TAG, "创作时间: " + createAt);
                        // A licence start may not precede the creation date.
                        if (startTime < createAt) {
                            ToastUtil.INSTANCE.showToast("开始时间不能早于创作时间");
                            return;
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String time = sdf.format(new Date(Long.valueOf(startTime)));
                        tvTime.setText(time);
                        datePickerDialog.dismiss();
                        datePickerDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //创作完成日期时间
                } else if (tvTime == opusCreateDataTime) {
                    // A creation date may not lie in the future.
                    if (startTime > System.currentTimeMillis()) {
                        ToastUtil.INSTANCE.showToast("不能选择大于今天的时间");
                        return;
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String time = sdf.format(new Date(Long.valueOf(startTime)));
                    tvTime.setText(time);
                    datePickerDialog.dismiss();
                    datePickerDialog = null;
                    //首次发表日期时间
                } else if (tvTime == firstPublishTime || tvTime == work_firstPublishTime) {
                    // First-publish date, on either page: neither in the future nor before the
                    // creation date.
                    if (startTime > System.currentTimeMillis()) {
                        ToastUtil.INSTANCE.showToast("不能选择大于今天的时间");
                        return;
                    }
                    if (startTime < createAt) {
                        ToastUtil.INSTANCE.showToast("不能早于创作时间");
                        return;
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String time = sdf.format(new Date(Long.valueOf(startTime)));
                    tvTime.setText(time);
                    datePickerDialog.dismiss();
                    datePickerDialog = null;
                } else {
                    // Any other field, such as worksIssueDate, is accepted without checks.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String time = sdf.format(new Date(Long.valueOf(startTime)));
                    tvTime.setText(time);
                    datePickerDialog.dismiss();
                    datePickerDialog = null;
                }

            });
            // Full-width, transparent, bottom-aligned window settings, applied after the dialog is
            // shown.
            Window dialogWindow = datePickerDialog.getWindow();
            if (dialogWindow != null) {
                // 设置宽度和高度
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // 设置背景透明
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                //设置显示的位置
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }


    /**
     * 省市区选择器
     */
    private CityPicker mCP;
    /**
     * Parts of the last pick; each selection overwrites them.
     */
    private String province = "";
    private String city = "";
    /**
     * Application-page first-publish place, filled by the picker or by the record.
     */
    private String worksPublishProvince = "", worksPublishCity = "", worksPublishCounty = "";

    private void getCityPicher(TextView address_tv) {
        // Builds a new province-city-district picker on every call; the caller then shows it. A
        // selection routes the three parts into the triple that belongs to address_tv and displays
        // them joined with hyphens.
        mCP = new CityPicker.Builder(this)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#0CB6CA")
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("xx省")
                .city("xx市")
                .district("xx区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        //监听选择点击事件及返回结果
        mCP.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                String district = citySelected[2];
                String code = citySelected[3];
                // The target triple depends on which label was passed: firstPublishAddress feeds
                // the worksPublish fields, opusCreateCity the creation place, worksIssueAddress
                // the issue place, and work_firstPublishAddress the worksComeout publication
                // place.
                if (address_tv == firstPublishAddress) {
                    worksPublishProvince = province;
                    worksPublishCity = city;
                    worksPublishCounty = district;
                } else if (address_tv == opusCreateCity) {
                    provinceStr = province;
                    cityStr = city;
                    countyStr = district;
                } else if (address_tv == worksIssueAddress) {
                    worksIssueProvinceStr = province;
                    worksIssueCityStr = city;
                    worksIssueCountyStr = district;
                } else if (address_tv == work_firstPublishAddress) {
                    worksComeoutProvinceStr = province;
                    worksComeoutCityStr = city;
                    worksComeoutCountyStr = district;
                }

                // Later code only tests this label text for emptiness; the separate fields are
                // what gets sent.
                address_tv.setText(province + "-" + city + "-" + district);
                Log.e(TAG, "省: " + province);
                Log.e(TAG, "城市: " + city);
                Log.e(TAG, "县: " + district);

            }

            @Override
            public void onCancel() {
                // Cancel hides the picker and drops the reference; the next tap builds a new one.
                if (mCP.isShow()) {
                    mCP.hide();
                    mCP = null;
                }
            }
        });

    }

    /**
     * 作品申请表 作品信息 保存到本地SP
     */
    private String addOpusInfo() {
        // Snapshots the application page for a draft without enforcing required fields. A phone or
        // email that fails its check is stored as "", and a date is included only when its label
        // holds a real date rather than the placeholder.
        Map resultMap = new HashMap();
        resultMap.put("applicantName", apply_et_name.getText().toString());
        if (!CheckMobilePhoneNum(apply_et_telephone.getText().toString())) {
            resultMap.put("contactsPhone", "");
        } else {
            resultMap.put("contactsPhone", apply_et_telephone.getText().toString());
        }

        resultMap.put("createAt", createAt);
        if (isEmailValid(apply_et_email.getText().toString())) {
            resultMap.put("email", apply_et_email.getText().toString());
        } else {
            resultMap.put("email", "");
        }
        // A 0 is raised to 1 here and the field keeps that value, so later validation sees 1; -1
        // is saved unchanged.
        if (entitlementBelongWay == 0) {
            entitlementBelongWay = 1;
        }
        resultMap.put("entitlementBelongWay", entitlementBelongWay);

        resultMap.put("entitlementGetWay", entitlementGetWay);
        /**
         * 申请表 作品发表地点 省市区
         */
        resultMap.put("worksPublishProvince", worksPublishProvince);
        resultMap.put("worksPublishCity", worksPublishCity);
        resultMap.put("worksPublishCounty", worksPublishCounty);
        if (!firstPublishTime.getText().toString().isEmpty() && !firstPublishTime.getText().toString().equals("选择时间")) {
            resultMap.put("firstPublishTime", StringUtils.dateStamp(firstPublishTime.getText().toString(), "yyyy-MM-dd"));
        }
        resultMap.put("opusCreateCounty", countyStr);

        resultMap.put("opusCreateCity", cityStr);
        resultMap.put("opusCreateProvince", provinceStr);
        if (!opusCreateDataTime.getText().toString().isEmpty() && !opusCreateDataTime.getText().toString().equals("选择时间")) {
            resultMap.put("opusCreateData", StringUtils.dateStamp(opusCreateDataTime.getText().toString(), "yyyy-MM-dd"));
        }
        resultMap.put("opusId", opusId);
        resultMap.put("opusIllustrate", opusIllustrate_tv.getText().toString());
        resultMap.put("opusName", work_name_tv.getText().toString());
        resultMap.put("opusName", work_name_tv.getText().toString());
        resultMap.put("opusPublishType", opusPublishType);
        resultMap.put("opusQuality", opusQuality);
        resultMap.put("opusType", opusTypeString);
        resultMap.put("opusTypeIllustrate", opusTypeIllustrate_tv.getText().toString());
        // Time of the last save or submit click, or 0 if there has been none in this session.
        resultMap.put("updateAt", updateAt);

        Log.e(TAG, "作品申请表保存到本地: " + new Gson().toJson(resultMap));
        // Returned as JSON so the caller can parse it into the same bean shape the server returns.
        return new Gson().toJson(resultMap);

    }

    /**
     * 作品申请表params
     */
    String opusInfoParams = "";


    private void opusInfoParams() {
        // Validates the application page in a fixed order and stores the JSON payload in the
        // opusInfoParams field only when every check passes. The first failure shows a toast and
        // returns with the field left empty, which opusInfoInsert and opusInfoUpdate read as
        // failed validation. A true result from StringUtils.noContainsEmoji rejects the field
        // being checked.
        Map opusInfoMap = new HashMap();
        if (work_name_tv.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品名称不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(work_name_tv.getText().toString())) {
                ToastUtils.showCustomToast(this, "作品名称中不能输入表情包");
                return;
            }
            opusInfoMap.put("opusName", work_name_tv.getText().toString());
        }
        // Empty means no category was tapped and none was loaded.
        if (opusTypeString.isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品类别不能为空");
            return;
        } else {
            opusInfoMap.put("opusType", opusTypeString);
        }
        if (opusTypeIllustrate_tv.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品类别说明不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(opusTypeIllustrate_tv.getText().toString())) {
                ToastUtils.showCustomToast(this, "作品类别说明不能输入表情包");
                return;
            }
            opusInfoMap.put("opusTypeIllustrate", opusTypeIllustrate_tv.getText().toString());
        }
        if (opusQuality.isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品创作性质不能为空");
            return;
        } else {
            opusInfoMap.put("opusQuality", opusQuality);
        }
        if (opusIllustrate_tv.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品创作性质说明不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(opusIllustrate_tv.getText().toString())) {
                ToastUtils.showCustomToast(this, "作品创作性质说明不能输入表情包");
                return;
            }
            opusInfoMap.put("opusIllustrate", opusIllustrate_tv.getText().toString());
        }
        // The creation date gates everything after it; without a real date, the method ends at the
        // final else.
        if (!opusCreateDataTime.getText().toString().isEmpty() && !opusCreateDataTime.getText().toString().equals("选择时间")) {
            opusInfoMap.put("opusCreateData", StringUtils.dateStamp(opusCreateDataTime.getText().toString(), "yyyy-MM-dd"));
            // The creation place is checked by its label text, but the three stored parts are what
            // is sent.
            if (opusCreateCity.getText().toString().isEmpty()) {
                ToastUtil.INSTANCE.showToast("创作/制作完成地点不能为空");
                return;
            } else {
                opusInfoMap.put("opusCreateCounty", countyStr);
                opusInfoMap.put("opusCreateCity", cityStr);
                opusInfoMap.put("opusCreateProvince", provinceStr);
                if (opusPublishType.isEmpty()) {
                    ToastUtil.INSTANCE.showToast("发表状态不能为空");
                    return;
                } else {
                    opusInfoMap.put("opusPublishType", opusPublishType);
                    // A published work also needs first-publish place, date and form. An
                    // unpublished work sends none of these and only hides the rows.
                    if (opusPublishType.equals("1")) {
                        if (firstPublishAddress.getText().toString().isEmpty()) {
                            ToastUtil.INSTANCE.showToast("首次发表地点不能为空");
                            return;
                        }
                        opusInfoMap.put("worksPublishProvince", worksPublishProvince);
                        opusInfoMap.put("worksPublishCity", worksPublishCity);
                        opusInfoMap.put("worksPublishCounty", worksPublishCounty);
                        if (firstPublishTime.getText().toString().isEmpty() || firstPublishTime.getText().toString().equals("选择时间")) {
                            ToastUtil.INSTANCE.showToast("首次发表时间不能为空");
                            return;
                        } else {
                            opusInfoMap.put("firstPublishTime", StringUtils.dateStamp(firstPublishTime.getText().toString(), "yyyy-MM-dd"));
                        }
                        /** 作品发表形式
                         * 0：期刊论文 1：学术著作 2：会议论文 3：其他
                         */
                        if (worksPublishForm.isEmpty()) {
                            ToastUtil.INSTANCE.showToast("作品发表形式不能为空");
                            return;
                        } else {
                            opusInfoMap.put("worksPublishForm", worksPublishForm);
                        }
                    } else if (opusPublishType.equals("0")) {
                        fabiaoDate_ll.setVisibility(View.GONE);
                        fabiaoAddress_ll.setVisibility(View.GONE);
                        worksPublishForm_ll.setVisibility(View.GONE);
                    }
                    if (entitlementGetWay.isEmpty()) {
                        ToastUtil.INSTANCE.showToast("权利获取方式不能为空");
                        return;
                    } else {
                        opusInfoMap.put("entitlementGetWay", entitlementGetWay);

                        // Both -1 (never set) and 0 are refused.
                        if (entitlementBelongWay <= 0) {
                            ToastUtil.INSTANCE.showToast("权利归属方式不能为空");
                            return;
                        } else {
                            /**
                             * 选择过非个人作品 没有保存权利归属方式的补充材料
                             */
                            if (!isHavePerfectFile && entitlementBelongWay != 1) {
                                ToastUtils.showCustomToast(this, "没有添加权利归属方式的补充材料");
                                return;
                            }
                            opusInfoMap.put("entitlementBelongWay", entitlementBelongWay);

                            if (apply_et_name.getText().toString().isEmpty()) {
                                ToastUtil.INSTANCE.showToast("申请人名称不能为空");
                                return;
                            } else {
                                if (StringUtils.noContainsEmoji(apply_et_name.getText().toString())) {
                                    ToastUtils.showCustomToast(this, "申请人姓名或名称不能输入表情包");
                                    return;
                                }
                                opusInfoMap.put("applicantName", apply_et_name.getText().toString());
                            }

                            if (apply_et_email.getText().toString().isEmpty()) {
                                ToastUtil.INSTANCE.showToast("邮箱不能为空");
                                return;
                            } else {
                                // The email must pass isEmailValid before the emoji check and
                                // before the phone is examined.
                                if (isEmailValid(apply_et_email.getText().toString())) {
                                    if (StringUtils.noContainsEmoji(apply_et_email.getText().toString())) {
                                        ToastUtils.showCustomToast(this, "邮箱不能输入表情包");
                                        return;
                                    }
                                    opusInfoMap.put("email", apply_et_email.getText().toString());
                                    if (apply_et_telephone.getText().toString().isEmpty()) {
                                        ToastUtil.INSTANCE.showToast("联系人手机不能为空");
                                        return;
                                    }
                                    // The phone must match CheckMobilePhoneNum's 11-digit pattern.
                                    if (!CheckMobilePhoneNum(apply_et_telephone.getText().toString())) {
                                        ToastUtil.INSTANCE.showToast("请输入正确手机号");
                                        return;
                                    } else {
                                        opusInfoMap.put("contactsPhone", apply_et_telephone.getText().toString());
                                    }
                                    opusInfoMap.put("createAt", createAt);
                                    opusInfoMap.put("opusId", opusId);
                                    opusInfoMap.put("updateAt", updateAt);
                                    // The only place the payload is produced; createAt, opusId and
                                    // updateAt are added after every check has passed.
                                    opusInfoParams = new Gson().toJson(opusInfoMap);

                                } else {
                                    ToastUtil.INSTANCE.showToast("邮箱格式不正确");
                                    return;
                                }
                            }

                        }
                    }
                }
            }
        } else {
            ToastUtil.INSTANCE.showToast("创作/制作完成时间不能为空");
            return;
        }

    }

    /**
     * 添加作品申请表Insert
     */
    private void opusInfoInsert() {
        // Clears any old payload so that a failed validation can be detected, then posts a new
        // application record.
        opusInfoParams = "";
        opusInfoParams();
        if (opusInfoParams.isEmpty()) {//校验未通过
            return;
        }
        Api.INSTANCE.getApiService().opusInfoInsert(HttpUtils.INSTANCE.toRequestBody(opusInfoParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NormalBean normalBean) {
                        try {
                            Log.e(TAG, "添加作品申请表成功: " + new Gson().toJson(normalBean));
                            // On success the screen moves to the description page. It loads the
                            // description record, switches the save label to "修改" so the next save
                            // updates, and copies the name, category, creation date and owners
                            // from the application page.
                            if (normalBean.getResultCode().equals("00000000")) {
                                ToastUtil.INSTANCE.showToast("已保存");
                                selectBookInfo();
                                register_info_ll.setVisibility(View.GONE);
                                work_desc_ll.setVisibility(View.VISIBLE);
                                save_register_info.setText("修改");
                                opusName.setText(work_name_tv.getText().toString());
                                Log.d(TAG, "onNext() opusTypeString: " + opusTypeString);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(PerfectCopyRightInfoActivity.this, 4);
                                opusType_rv.setLayoutManager(gridLayoutManager);
                                opusType_rv.addItemDecoration(new SpaceItemDecoration(5, 10));
                                EquityTypeNewRecyclerAdapter2  adapter2 = new EquityTypeNewRecyclerAdapter2(PerfectCopyRightInfoActivity.this, equityTypeList);
                                // opusTypeString must be a single integer here for
                                // Integer.parseInt; a comma-separated stored value would throw and
                                // be rethrown.
                                adapter2.isSelect(true, Integer.parseInt(opusTypeString));
                                opusType_rv.setAdapter(adapter2);
                                tv_opusCreateData.setText(opusCreateDataTime.getText().toString());
                                if (ownerList != null && ownerList.size() > 0) {
                                    work_ownerList_ry.setLayoutManager(new LinearLayoutManager(PerfectCopyRightInfoActivity.this, RecyclerView.VERTICAL, false));
                                    InfoListRecyclerAdapter infoListRecyclerAdapter = new InfoListRecyclerAdapter(PerfectCopyRightInfoActivity.this, ownerList, "著作权");
                                    work_ownerList_ry.setAdapter(infoListRecyclerAdapter);
                                } else {
                                    // With no owners, the owner heading and list are hidden on the
                                    // description page.
                                    owner_tips.setVisibility(View.GONE);
                                    work_ownerList_ry.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.INSTANCE.showToast("保存失败");
                                // Keeps the label at "保存" so the next attempt inserts again.
                                save_register_info.setText("保存");
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network failures are only logged, and the application page stays
                        // visible.
                        Log.e(TAG, "添加作品申请表onError: " + e.getMessage());
                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 作品信息修改
     */
    private void opusInfoUpdate() {
        // Same validation as opusInfoInsert, then updates the existing record. On success it moves
        // to the description page like an insert, but leaves the save label and the description
        // category grid as they are.
        opusInfoParams = "";
        opusInfoParams();
        if (opusInfoParams.isEmpty()) {//校验未通过
            return;
        }
        Log.e(TAG, "作品登记申请表信息修改Params: " + opusInfoParams);
        Api.INSTANCE.getApiService().opusInfoUpdate(HttpUtils.INSTANCE.toRequestBody(opusInfoParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NormalBean normalBean) {
                        try {
                            Log.e(TAG, "作品登记申请表信息修改成功: " + new Gson().toJson(normalBean));
                            if (normalBean.getResultCode().equals("00000000")) {
                                ToastUtil.INSTANCE.showToast("已修改");
                                selectBookInfo();
                                register_info_ll.setVisibility(View.GONE);
                                work_desc_ll.setVisibility(View.VISIBLE);
                                opusName.setText(work_name_tv.getText().toString());
                                tv_opusCreateData.setText(opusCreateDataTime.getText().toString());
                                if (ownerList != null && ownerList.size() > 0) {
                                    work_ownerList_ry.setLayoutManager(new LinearLayoutManager(PerfectCopyRightInfoActivity.this, RecyclerView.VERTICAL, false));
                                    InfoListRecyclerAdapter infoListRecyclerAdapter = new InfoListRecyclerAdapter(PerfectCopyRightInfoActivity.this, ownerList, "著作权");
                                    work_ownerList_ry.setAdapter(infoListRecyclerAdapter);
                                } else {
                                    owner_tips.setVisibility(View.GONE);
                                    work_ownerList_ry.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.INSTANCE.showToast("修改失败");
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "作品登记申请表信息修改onError: " + e.getMessage());
                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 作品说明书 保存到本地SP
     */
    private String addBookInfo() {
        // Snapshots the description page for a draft. Key mapping: work_firstPublishTime is saved
        // as "firstPublishTime", the application date firstPublishTime as "firstReleasedTime", the
        // application status as "opusReleasedType", and workOpusPublishType as "opusPublishType".
        Map bookInfoMap = new HashMap();
        bookInfoMap.put("centralElement", center_content_tv.getText().toString());
        // Stores the application page's first-publish address text under this key.
        bookInfoMap.put("firstPublishAddress", firstPublishAddress.getText().toString());
        bookInfoMap.put("createAt", createAt);
        bookInfoMap.put("worksComeoutProvince", worksComeoutProvinceStr);
        bookInfoMap.put("worksComeoutCity", worksComeoutCityStr);
        bookInfoMap.put("worksComeoutCounty", worksComeoutCountyStr);
        if (!work_firstPublishTime.getText().toString().isEmpty() && !work_firstPublishTime.getText().toString().equals("选择时间")) {
            bookInfoMap.put("firstPublishTime", StringUtils.dateStamp(work_firstPublishTime.getText().toString(), "yyyy-MM-dd"));
        }
        if (!firstPublishTime.getText().toString().isEmpty() && !firstPublishTime.getText().toString().equals("选择时间")) {
            bookInfoMap.put("firstReleasedTime", StringUtils.dateStamp(firstPublishTime.getText().toString(), "yyyy-MM-dd"));
        }

        bookInfoMap.put("moreMessage", moreMessage_content_tv.getText().toString());
        bookInfoMap.put("opusCharacteristic", opusCharacteristic_tv.getText().toString());
        bookInfoMap.put("creativeIntention", opusCreateProcess_et.getText().toString());
        bookInfoMap.put("versionMessage", versionMessage_et.getText().toString());
        bookInfoMap.put("opusCreateWay", opusCreateWay_et.getText().toString());
        bookInfoMap.put("opusName", opusName.getText().toString());
        bookInfoMap.put("opusId", opusId);
        bookInfoMap.put("opusPecificProcess", opusPecificProcess_et.getText().toString());
        bookInfoMap.put("opusReleasedType", opusPublishType);
        bookInfoMap.put("opusPublishType", workOpusPublishType);
        //发行状态
        bookInfoMap.put("worksIssueStatus", worksIssueStatus);
        //发行地点
        bookInfoMap.put("worksIssueProvince", worksIssueProvinceStr);
        bookInfoMap.put("worksIssueCity", worksIssueCityStr);
        bookInfoMap.put("worksIssueCounty", worksIssueCountyStr);


        bookInfoMap.put("opusType", opusTypeString);
        if (!worksIssueDate.getText().toString().isEmpty() && !worksIssueDate.getText().toString().equals("选择时间")) {
            bookInfoMap.put("worksIssueDate", StringUtils.dateStamp(worksIssueDate.getText().toString(), "yyyy-MM-dd"));
        }
        // Licence dates are skipped while their labels still show the "结束时间" or "开始时间"
        // placeholder.
        if (!permi_end_time.getText().toString().isEmpty() && !permi_end_time.getText().toString().equals("结束时间")) {
            bookInfoMap.put("permissionEndTime", StringUtils.dateStamp(permi_end_time.getText().toString(), "yyyy-MM-dd"));
        }
        bookInfoMap.put("permissionPersion", permissionPersion.getText().toString());
        if (!permi_begin_time.getText().toString().isEmpty() && !permi_begin_time.getText().toString().equals("开始时间")) {
            bookInfoMap.put("permissionStarTime", StringUtils.dateStamp(permi_begin_time.getText().toString(), "yyyy-MM-dd"));
        }
        bookInfoMap.put("permissionState", workPermissionState);
        bookInfoMap.put("permissionUseWay", permissionUseWay.getText().toString());
        bookInfoMap.put("worksComeoutWebsite", publishSite_tv.getText().toString());
        bookInfoMap.put("updateAt", updateAt);

        Log.e(TAG, "作品说明书信息添加到SP本地保存: " + new Gson().toJson(bookInfoMap));
        return new Gson().toJson(bookInfoMap);
    }

    /**
     * 作品说明书 提交网络 params
     */
    String bookInsertInfo = "";

    private void bookInsertParams() {
        // Validates the description page in a fixed order and writes bookInsertInfo only when
        // every check passes; the first failure shows a toast and returns with the field left
        // empty. Text is trimmed before the emptiness tests, so input made only of spaces counts
        // as empty.
        Map bookInsertMap = new HashMap();
        if (opusName.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品名称不能为空");

            return;
        } else {
            if (StringUtils.noContainsEmoji(opusName.getText().toString())) {
                ToastUtils.showCustomToast(this, "邮作品名称不能输入表情包");
                return;
            }
            bookInsertMap.put("opusName", opusName.getText().toString());
        }

        // The category is shared with the application page through opusTypeString.
        if (opusTypeString.trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品类别不能为空");
            return;
        } else {
            bookInsertMap.put("opusType", opusTypeString);
        }

        if (center_content_tv.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("中心内容不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(center_content_tv.getText().toString())) {
                ToastUtils.showCustomToast(this, "中心内容不能输入表情包");
                return;
            }
            bookInsertMap.put("centralElement", center_content_tv.getText().toString());
        }

        if (opusCharacteristic_tv.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品特点不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(opusCharacteristic_tv.getText().toString())) {
                ToastUtils.showCustomToast(this, "作品特点不能输入表情包");
                return;
            }
            bookInsertMap.put("opusCharacteristic", opusCharacteristic_tv.getText().toString());
        }
        if (opusCreateProcess_et.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("创作意图不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(opusCreateProcess_et.getText().toString())) {
                ToastUtils.showCustomToast(this, "创作过程不能输入表情包");
                return;
            }
            bookInsertMap.put("creativeIntention", opusCreateProcess_et.getText().toString());
        }
        if (versionMessage_et.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("创作区别不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(versionMessage_et.getText().toString())) {
                ToastUtils.showCustomToast(this, "创作区别中不能输入表情包");
                return;
            }
            bookInsertMap.put("versionMessage", versionMessage_et.getText().toString());
        }
        if (opusCreateWay_et.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("创作方法不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(opusCreateWay_et.getText().toString())) {
                ToastUtils.showCustomToast(this, "创作方法中不能输入表情包");
                return;
            }
            bookInsertMap.put("opusCreateWay", opusCreateWay_et.getText().toString());
        }
        if (opusPecificProcess_et.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("具体过程不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(opusPecificProcess_et.getText().toString())) {
                ToastUtils.showCustomToast(this, "具体过程中不能输入表情包");
                return;
            }
            bookInsertMap.put("opusPecificProcess", opusPecificProcess_et.getText().toString());
        }
        /**
         * 申请表里面不能为空
         */
        if (opusPublishType.isEmpty()) {
            ToastUtil.INSTANCE.showToast("发表状态不能为空");
            return;
        } else {
            // Publish status, date and place come from the application page's widgets, so a
            // published work needs them filled there.
            bookInsertMap.put("opusReleasedType", opusPublishType);
            if (opusPublishType.equals("1")) {
                if (firstPublishTime.getText().toString().trim().isEmpty() || firstPublishTime.getText().toString().equals("选择时间")) {
                    ToastUtil.INSTANCE.showToast("首次发表日期不能为空");
                    return;
                } else {
                    bookInsertMap.put("firstReleasedTime", StringUtils.dateStamp(firstPublishTime.getText().toString(), "yyyy-MM-dd"));
                }

                if (firstPublishAddress.getText().toString().trim().isEmpty()) {
                    ToastUtil.INSTANCE.showToast("发表地点不能为空");
                    return;
                } else {
                    bookInsertMap.put("firstReleasedAddress", firstPublishAddress.getText().toString());
                }
            } else {
                // When the work is not published, the rows are hidden and no release fields are
                // sent.
                work_fabiaoDate_ll.setVisibility(View.GONE);
                work_fabiaoAddress_ll.setVisibility(View.GONE);
                worksPublishForm_ll.setVisibility(View.GONE);
            }
        }


        if (worksIssueStatus.isEmpty()) {
            ToastUtil.INSTANCE.showToast("发行状态不能为空");
            return;
        } else {
            bookInsertMap.put("worksIssueStatus", worksIssueStatus);
            // An issued work needs a date and a place. The place is checked by its label text and
            // sent as the three stored parts.
            if (worksIssueStatus.equals("1")) {
                if (worksIssueDate.getText().toString().trim().isEmpty() || worksIssueDate.getText().toString().trim().equals("选择时间")) {
                    ToastUtil.INSTANCE.showToast("发行日期不能为空");
                    return;
                } else {
                    bookInsertMap.put("worksIssueDate", StringUtils.dateStamp(worksIssueDate.getText().toString().trim(), "yyyy-MM-dd"));
                }

                if (worksIssueAddress.getText().toString().trim().isEmpty()) {
                    ToastUtil.INSTANCE.showToast("发行地点不能为空");
                    return;
                } else {
                    bookInsertMap.put("worksIssueProvince", worksIssueProvinceStr);
                    bookInsertMap.put("worksIssueCity", worksIssueCityStr);
                    bookInsertMap.put("worksIssueCounty", worksIssueCountyStr);
                }
            } else {
                worksIssueDate_ll.setVisibility(View.GONE);
                worksIssueAddress_ll.setVisibility(View.GONE);
            }
        }


        if (workOpusPublishType.isEmpty()) {
            ToastUtil.INSTANCE.showToast("出版状态不能为空");
            return;
        } else {
            bookInsertMap.put("opusPublishType", workOpusPublishType);
            // A published work needs a date, a place and a website. The website must pass
            // isHttpValid and must not contain emoji.
            if (workOpusPublishType.equals("1")) {
                if (work_firstPublishTime.getText().toString().trim().isEmpty() || work_firstPublishTime.getText().toString().trim().equals("选择时间")) {
                    ToastUtil.INSTANCE.showToast("首次出版日期不能为空");
                    return;
                } else {
                    bookInsertMap.put("firstPublishTime", StringUtils.dateStamp(work_firstPublishTime.getText().toString().trim(), "yyyy-MM-dd"));
                }

                if (work_firstPublishAddress.getText().toString().trim().isEmpty()) {
                    ToastUtil.INSTANCE.showToast("出版地点不能为空");
                    return;
                } else {
                    bookInsertMap.put("worksComeoutProvince", worksComeoutProvinceStr);
                    bookInsertMap.put("worksComeoutCity", worksComeoutCityStr);
                    bookInsertMap.put("worksComeoutCounty", worksComeoutCountyStr);
                }
                if (publishSite_tv.getText().toString().trim().isEmpty()) {
                    ToastUtil.INSTANCE.showToast("出版网站不能为空");
                    return;
                } else {
                    if (!isHttpValid(publishSite_tv.getText().toString().trim())) {
                        ToastUtil.INSTANCE.showToast("网站格式不正确");
                        return;
                    }
                    if (StringUtils.noContainsEmoji(publishSite_tv.getText().toString())) {
                        ToastUtils.showCustomToast(this, "出版网站中不能输入表情包");
                        return;
                    }
                    bookInsertMap.put("worksComeoutWebsite", publishSite_tv.getText().toString().trim());
                }
            } else {
                work_chubanData_ll.setVisibility(View.GONE);
                work_chubanAddress_ll.setVisibility(View.GONE);
                work_chubanWeb_ll.setVisibility(View.GONE);
            }
        }
        if (workPermissionState.isEmpty()) {
            ToastUtil.INSTANCE.showToast("许可状态不能为空");
            return;
        } else {
            bookInsertMap.put("permissionState", workPermissionState);
            // A licensed work needs usage, end date, licensee and start date, checked in that
            // order. Each date label must hold a real date, not "选择时间" or its own placeholder.
            if (workPermissionState.equals("1")) {

                if (permissionUseWay.getText().toString().trim().isEmpty()) {
                    ToastUtil.INSTANCE.showToast("许可的使用方法不能为空");
                    return;
                } else {
                    if (StringUtils.noContainsEmoji(permissionUseWay.getText().toString())) {
                        ToastUtils.showCustomToast(this, "许可的使用方法中不能输入表情包");
                        return;
                    }
                    bookInsertMap.put("permissionUseWay", permissionUseWay.getText().toString().trim());
                }

                if (permi_end_time.getText().toString().trim().isEmpty() || permi_end_time.getText().toString().trim().equals("选择时间") || permi_end_time.getText().toString().trim().equals("结束时间")) {
                    ToastUtil.INSTANCE.showToast("许可结束的时间不能为空");
                    return;
                } else {
                    bookInsertMap.put("permissionEndTime", StringUtils.dateStamp(permi_end_time.getText().toString().trim(), "yyyy-MM-dd"));
                }

                if (permissionPersion.getText().toString().trim().isEmpty()) {
                    ToastUtil.INSTANCE.showToast("被许可人不能为空");
                    return;
                } else {
                    bookInsertMap.put("permissionPersion", permissionPersion.getText().toString().trim());
                }

                if (permi_begin_time.getText().toString().trim().isEmpty() || permi_begin_time.getText().toString().trim().equals("选择时间") || permi_begin_time.getText().toString().trim().equals("开始时间")) {
                    ToastUtil.INSTANCE.showToast("许可开始的时间不能为空");
                    return;
                } else {
                    bookInsertMap.put("permissionStarTime", StringUtils.dateStamp(permi_begin_time.getText().toString().trim(), "yyyy-MM-dd"));
                }
            } else {
                work_xukePeople_ll.setVisibility(View.GONE);
                work_xukeWay_ll.setVisibility(View.GONE);
                work_xukeData_ll.setVisibility(View.GONE);
            }
        }

        if (moreMessage_content_tv.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("地域范围等情况说明不能为空");
            return;
        } else {
            if (StringUtils.noContainsEmoji(moreMessage_content_tv.getText().toString())) {
                ToastUtils.showCustomToast(this, "地域范围等情况说明中不能输入表情包");
                return;
            }
            bookInsertMap.put("moreMessage", moreMessage_content_tv.getText().toString().trim());
        }

        // The stamps are added only after every check has passed.
        bookInsertMap.put("createAt", createAt);
        bookInsertMap.put("opusId", opusId);
        bookInsertMap.put("updateAt", updateAt);
        bookInsertInfo = new Gson().toJson(bookInsertMap);
    }

    /**
     * 作品说明书 提交网络
     */
    private void bookInsert() {
        // Resets the payload, validates, and posts a new description record. On success it shows a
        // toast and closes the screen; a non-success code is ignored, and an error is only logged.
        bookInsertInfo = "";
        bookInsertParams();
        Log.e(TAG, "作品说明书信息添加bookInsert: " + bookInsertInfo);
        if (bookInsertInfo.isEmpty()) {//校验未通过
            return;
        }
        Api.INSTANCE.getApiService()
                .bookInsert(HttpUtils.INSTANCE.toRequestBody(bookInsertInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NormalBean normalBean) {
                        try {
                            Log.e(TAG, "作品说明书信息添加成功: " + new Gson().toJson(normalBean));
                            if (normalBean.getResultCode().equals("00000000")) {
                                ToastUtil.INSTANCE.showToast("提交成功，等待审核结果");
                                finish();
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "作品说明书信息添加onError: " + e.getMessage());
                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 作品说明书 提交修改
     */
    private void bookUpdate() {
        // Same as bookInsert, but posts to the update endpoint.
        bookInsertInfo = "";
        bookInsertParams();
        Log.e(TAG, "作品说明书信息修改params: " + bookInsertInfo);
        if (bookInsertInfo.isEmpty()) {//校验未通过
            return;
        }
        Api.INSTANCE.getApiService()
                .bookUpdate(HttpUtils.INSTANCE.toRequestBody(bookInsertInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NormalBean normalBean) {
                        try {
                            Log.e(TAG, "作品说明书信息修改onNext: " + new Gson().toJson(normalBean));
                            if (normalBean.getResultCode().equals("00000000")) {
                                ToastUtil.INSTANCE.showToast("修改成功，等待审核结果");
                                finish();
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "品说明书信息修改onError: " + e.getMessage());
                    }


                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the application record. The save label chosen here decides insert or update in
     * onClick: "查看作品说明书" in view mode, "保存" for a record being re-applied ("重新申请") or for a local
     * draft, otherwise "修改". With no record and no draft, the label is left unchanged.
     */
    private void selectCopyrightInfo() {

        Api.INSTANCE.getApiService().queryOpusCopyrightInfoById(opusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CopyrightInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull CopyrightInfoBean copyrightInfoBean) {
                        try {
                            // The form is revealed once this request answers, here or in onError;
                            // onResume hid it behind the progress view.
                            nestedScrollView.setVisibility(View.VISIBLE);
                            progress_copyright_info_rl.setVisibility(View.GONE);
                            Log.e(TAG, "作品版权申请内容: " + new Gson().toJson(copyrightInfoBean));
                            if (copyrightInfoBean.getResultCode().equals("00000000") && copyrightInfoBean.getData() != null) {
                                showOpusApplyInfo(copyrightInfoBean);
                                if (lookStatus.equals("查看")) {
                                    save_register_info.setText("查看作品说明书");
                                } else if (resource_apply_status != null && !resource_apply_status.isEmpty() && resource_apply_status.equals("重新申请")) {
                                    save_register_info.setText("保存");
                                } else {
                                    save_register_info.setText("修改");
                                }
                            } else {
                                //本地保存过
                                if (SharedPreferencesList.contain(PerfectCopyRightInfoActivity.this, "my_opus_perfect_sp",resourceID)) {
                                    // The draft JSON is wrapped in a synthetic success envelope so
                                    // the same bean and showOpusApplyInfo can read it.
                                    String copyRightData = "{\"resultCode\":\"00000000\",\"resultMsg\":\"success\",\"data\":" + SharedPreferencesList.getListFromSharedPreferences(PerfectCopyRightInfoActivity.this, "my_opus_perfect_sp",resourceID) + "}";
                                    CopyrightInfoBean copyrightInfoBean1 = new Gson().fromJson(copyRightData, CopyrightInfoBean.class);
                                    showOpusApplyInfo(copyrightInfoBean1);
                                    if (lookStatus.equals("查看")) {
                                        save_register_info.setText("查看作品说明书");
                                    } else {
                                        save_register_info.setText("保存");
                                    }
                                }

                            }

                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "根据资源id查询作品版权申请内容onError: " + e.getMessage());
                        nestedScrollView.setVisibility(View.VISIBLE);
                        progress_copyright_info_rl.setVisibility(View.GONE);
                        ToastUtil.INSTANCE.showToast("查询失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void showOpusApplyInfo(CopyrightInfoBean copyrightInfoBean) {
        // Fills the application page from a server record or a draft. Radio groups are restored
        // with check, which fires their listeners and so also restores opusQuality,
        // entitlementGetWay and worksPublishForm. In view mode, each group is then locked with the
        // stored choice marked.
        Log.e(TAG, "回显作品申请表的信息: " + new Gson().toJson(copyrightInfoBean));
        if (copyrightInfoBean.getData().getOpusName() != null) {
            work_name_tv.setText(copyrightInfoBean.getData().getOpusName());
        }

        // A non-empty opusType becomes both opusTypeString and the split array that marks cells.
        // Otherwise the grid is rebuilt with whatever array an earlier record left, if any.
        if (copyrightInfoBean.getData().getOpusType()!=null&&!copyrightInfoBean.getData().getOpusType().isEmpty()) {
            opusTypeString = copyrightInfoBean.getData().getOpusType();
            opusTypeArray = copyrightInfoBean.getData().getOpusType().split(",");
            Log.e(TAG, "opusTypeArray: "+new Gson().toJson(opusTypeArray));
            addEquityTypeList();
        }else {
            addEquityTypeList();
        }

        if (copyrightInfoBean.getData().getOpusQuality() != null && !copyrightInfoBean.getData().getOpusQuality().isEmpty()) {
            if (copyrightInfoBean.getData().getOpusQuality().equals("1")) {
                rg_opusQuality.check(R.id.rb_yc);
            } else if (copyrightInfoBean.getData().getOpusQuality().equals("2")) {
                rg_opusQuality.check(R.id.rb_gb);
            } else if (copyrightInfoBean.getData().getOpusQuality().equals("3")) {
                rg_opusQuality.check(R.id.rb_hb);
            } else if (copyrightInfoBean.getData().getOpusQuality().equals("4")) {
                rg_opusQuality.check(R.id.rb_zs);
            } else if (copyrightInfoBean.getData().getOpusQuality().equals("5")) {
                rg_opusQuality.check(R.id.rb_zl);
            }else if (copyrightInfoBean.getData().getOpusQuality().equals("6")) {
                rg_opusQuality.check(R.id.rb_qt);
            }

            if(lookStatus.equals("查看")) {
                // Codes 1 to 6 map to child indices 0 to 5, and the string must parse as an
                // integer.
                setEnableRadioGroup(rg_opusQuality, Integer.parseInt(copyrightInfoBean.getData().getOpusQuality()) - 1);
            }
        }
        if (copyrightInfoBean.getData().getEntitlementGetWay() != null && !copyrightInfoBean.getData().getEntitlementGetWay().isEmpty()) {
            if (copyrightInfoBean.getData().getEntitlementGetWay().equals("1")) {
                rg3_1.check(R.id.rb_yuanshi);
            } else if (copyrightInfoBean.getData().getEntitlementGetWay().equals("2")) {
                rg3_1.check(R.id.rb_jicheng);
            } else if (copyrightInfoBean.getData().getEntitlementGetWay().equals("3")) {
                rg3_1.check(R.id.rb_chengshou);
            } else if (copyrightInfoBean.getData().getEntitlementGetWay().equals("4")) {
                rg3_1.check(R.id.rb_qita);
            }

            if(lookStatus.equals("查看")) {
                // For example, "3" checks rb_chengshou and locks index 2.
                setEnableRadioGroup(rg3_1, Integer.parseInt(copyrightInfoBean.getData().getEntitlementGetWay()) - 1);
            }
        }
        if (copyrightInfoBean.getData().getWorksPublishForm() != null && !copyrightInfoBean.getData().getWorksPublishForm().isEmpty()) {
            if (copyrightInfoBean.getData().getWorksPublishForm().equals("0")) {
                worksPublishForm_rg.check(R.id.worksPublishForm_rb0);
            } else if (copyrightInfoBean.getData().getWorksPublishForm().equals("1")) {
                worksPublishForm_rg.check(R.id.worksPublishForm_rb1);
            } else if (copyrightInfoBean.getData().getWorksPublishForm().equals("2")) {
                worksPublishForm_rg.check(R.id.worksPublishForm_rb2);
            }else if (copyrightInfoBean.getData().getWorksPublishForm().equals("3")) {
                worksPublishForm_rg.check(R.id.worksPublishForm_rb3);
            }
            if(lookStatus.equals("查看")) {
                // Publish-form codes already start at 0, so nothing is subtracted.
                setEnableRadioGroup(worksPublishForm_rg, Integer.parseInt(copyrightInfoBean.getData().getWorksPublishForm()));
            }
        }
        if (copyrightInfoBean.getData().getEntitlementBelongWay() != null) {
            // Also rebuilds the ownership grid with this value. A non-individual way triggers
            // refreshPerfectFileFlag, so validation knows whether material exists. A null way
            // shows row 1 but leaves entitlementBelongWay unchanged.
            entitlementBelongWay = Integer.parseInt(copyrightInfoBean.getData().getEntitlementBelongWay());
            entitlementBelongWayList(Integer.parseInt(copyrightInfoBean.getData().getEntitlementBelongWay()));
            if (entitlementBelongWay > 1) {
                refreshPerfectFileFlag(entitlementBelongWay);
            }

        } else {
            entitlementBelongWayList(1);
        }

        opusTypeIllustrate_tv.setText(copyrightInfoBean.getData().getOpusTypeIllustrate());
        opusIllustrate_tv.setText(copyrightInfoBean.getData().getOpusIllustrate());
        if (copyrightInfoBean.getData().getOpusCreateData() != null && !copyrightInfoBean.getData().getOpusCreateData().isEmpty()) {
            // The creation date is stored as epoch milliseconds in a string and shown as
            // yyyy-MM-dd on both pages.
            opusCreateDataTime.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getOpusCreateData()), "yyyy-MM-dd"));
            tv_opusCreateData.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getOpusCreateData()), "yyyy-MM-dd"));
        }

        Log.e(TAG, "copyrightInfoBean.getData().getOpusCreateProvince(): " + copyrightInfoBean.getData().getOpusCreateProvince());
        // && binds tighter than ||, so the place is restored when either the province or the city
        // is non-empty.
        if (copyrightInfoBean.getData().getOpusCreateProvince() != null && !copyrightInfoBean.getData().getOpusCreateProvince().isEmpty()
                || copyrightInfoBean.getData().getOpusCreateCity() != null && !copyrightInfoBean.getData().getOpusCreateCity().isEmpty()) {
            countyStr = copyrightInfoBean.getData().getOpusCreateCounty();
            cityStr = copyrightInfoBean.getData().getOpusCreateCity();
            provinceStr = copyrightInfoBean.getData().getOpusCreateProvince();
            opusCreateCity.setText(provinceStr + "-" + cityStr + "-" + countyStr);
        }
        if (copyrightInfoBean.getData().getFirstPublishTime() != null && !copyrightInfoBean.getData().getFirstPublishTime().isEmpty()) {
            firstPublishTime.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getFirstPublishTime()), "yyyy-MM-dd"));
        }
        apply_et_name.setText(copyrightInfoBean.getData().getApplicantName());
        apply_et_email.setText(copyrightInfoBean.getData().getEmail());
        apply_et_telephone.setText(copyrightInfoBean.getData().getContactsPhone());
        // Positions 2 and 1 are "已发表" and "未发表". The code is also assigned directly below rather
        // than waiting for the spinner callback, and a stored "1" restores the first-publish place
        // triple.
        if (copyrightInfoBean.getData().getOpusPublishType() != null) {
            if (copyrightInfoBean.getData().getOpusPublishType().equals("1")) {
                opusPublishType_sp.setSelection(2);
                worksPublishProvince = copyrightInfoBean.getData().getWorksPublishProvince();
                worksPublishCity = copyrightInfoBean.getData().getWorksPublishCity();
                worksPublishCounty = copyrightInfoBean.getData().getWorksPublishCounty();
                firstPublishAddress.setText(worksPublishProvince + "-" + worksPublishCity + "-" + worksPublishCounty);
                fabiaoDate_ll.setVisibility(View.VISIBLE);
                fabiaoAddress_ll.setVisibility(View.VISIBLE);
                worksPublishForm_ll.setVisibility(View.VISIBLE);
            } else if (copyrightInfoBean.getData().getOpusPublishType().equals("0")) {
                opusPublishType_sp.setSelection(1);
                fabiaoDate_ll.setVisibility(View.GONE);
                fabiaoAddress_ll.setVisibility(View.GONE);
                worksPublishForm_ll.setVisibility(View.GONE);
            }
            opusPublishType = copyrightInfoBean.getData().getOpusPublishType();
            Log.e(TAG, "发表状态回显: " + opusPublishType);
        }
    }

    private void selectBookInfo() {
        // Loads the description record after the application has been saved. The submit label
        // chosen here drives onClick: "关闭" in view mode closes the screen, "提交" (re-application or
        // local draft) inserts, and "修改并提交" updates.
        Api.INSTANCE.getApiService().bookInfo(opusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CopyrightInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull CopyrightInfoBean copyrightInfoBean) {
                        try {
                            Log.e(TAG, "作品说明书详情: " + new Gson().toJson(copyrightInfoBean));
                            if (copyrightInfoBean.getResultCode().equals("00000000") && copyrightInfoBean.getData() != null) {
                                showWorksInfo(copyrightInfoBean);
                                if (lookStatus.equals("查看")) {
                                    renzheng_commit_tv.setText("关闭");
                                } else if (resource_apply_status != null && !resource_apply_status.isEmpty() && resource_apply_status.equals("重新申请")) {
                                    renzheng_commit_tv.setText("提交");
                                } else {
                                    renzheng_commit_tv.setText("修改并提交");
                                }
                            } else {
                                //作品说明书本地存储
                                if (SharedPreferencesList.contain(PerfectCopyRightInfoActivity.this, "my_works_info_sp",resourceID)) {
                                    // Same synthetic envelope as the application draft, so
                                    // showWorksInfo reads a draft exactly like a record.
                                    String worksInfoData = "{\"resultCode\":\"00000000\",\"resultMsg\":\"success\",\"data\":" + SharedPreferencesList.getListFromSharedPreferences(PerfectCopyRightInfoActivity.this, "my_works_info_sp",resourceID) + "}";
                                    CopyrightInfoBean copyrightInfoBean1= new Gson().fromJson(worksInfoData, CopyrightInfoBean.class);
                                    showWorksInfo(copyrightInfoBean1);
                                    Log.e(TAG, "作品说明书详情存本地: " + new Gson().toJson(copyrightInfoBean1));
                                    if (lookStatus.equals("查看")) {
                                        renzheng_commit_tv.setText("关闭");
                                    } else {
                                        renzheng_commit_tv.setText("提交");
                                    }
                                }

                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    // Failures are only logged; the description page keeps its current contents.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "查询作品说明书详情onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showWorksInfo(CopyrightInfoBean copyrightInfoBean) {
        // Fills the description page. The name, creation date, first-publish date and address are
        // copied from the application page's widgets, so that page must already be filled; the
        // remaining values come from the record.
        opusName.setText(work_name_tv.getText().toString());
        tv_opusCreateData.setText(opusCreateDataTime.getText().toString());
        center_content_tv.setText(copyrightInfoBean.getData().getCentralElement());
        opusCharacteristic_tv.setText(copyrightInfoBean.getData().getOpusCharacteristic());
        versionMessage_et.setText(copyrightInfoBean.getData().getVersionMessage());
        opusCreateProcess_et.setText(copyrightInfoBean.getData().getCreativeIntention());
        opusCreateWay_et.setText(copyrightInfoBean.getData().getOpusCreateWay());
        opusPecificProcess_et.setText(copyrightInfoBean.getData().getOpusPecificProcess());
        permi_begin_img.setVisibility(View.GONE);
        permi_end_img.setVisibility(View.GONE);
        work_firstReleasedAddress.setText(firstPublishAddress.getText().toString());

        publishSite_tv.setText(copyrightInfoBean.getData().getWorksComeoutWebsite());
        permissionPersion.setText(copyrightInfoBean.getData().getPermissionPersion());
        permissionUseWay.setText(copyrightInfoBean.getData().getPermissionUseWay());
        if (ownerList != null && ownerList.size() > 0) {
            work_ownerList_ry.setLayoutManager(new LinearLayoutManager(PerfectCopyRightInfoActivity.this, RecyclerView.VERTICAL, false));
            InfoListRecyclerAdapter infoListRecyclerAdapter = new InfoListRecyclerAdapter(PerfectCopyRightInfoActivity.this, ownerList, "著作权");
            work_ownerList_ry.setAdapter(infoListRecyclerAdapter);
        }
        // opusPublishType is never null at this point. When it is not "1", the record's
        // opusReleasedType is read and must be non-null.
        if (opusPublishType != null) {
            if (opusPublishType.equals("1")) {
                work_firstReleasedTime.setText(firstPublishTime.getText().toString());
                work_opusReleasedType_sp.setText("已发表");
                work_fabiaoDate_ll.setVisibility(View.VISIBLE);
                work_fabiaoAddress_ll.setVisibility(View.VISIBLE);
            } else if (copyrightInfoBean.getData().getOpusReleasedType().equals("0")) {
                work_opusReleasedType_sp.setText("未发表");
                work_fabiaoDate_ll.setVisibility(View.GONE);
                work_fabiaoAddress_ll.setVisibility(View.GONE);
            }
        }
        if (copyrightInfoBean.getData().getWorksIssueStatus() != null) {
            // Spinner positions 1 and 2 are "未发行" and "已发行"; the issue place triple is restored
            // only for "1".
            if (copyrightInfoBean.getData().getWorksIssueStatus().equals("0")) {
                worksIssueStatus_sp.setSelection(1);
                worksIssueDate_ll.setVisibility(View.GONE);
                worksIssueAddress_ll.setVisibility(View.GONE);
            } else if (copyrightInfoBean.getData().getWorksIssueStatus().equals("1")) {
                worksIssueStatus_sp.setSelection(2);
                // When the status is "1", getWorksIssueDate is read when present and must then be a
                // numeric timestamp.
                if (copyrightInfoBean.getData().getWorksIssueDate() != null && !copyrightInfoBean.getData().getWorksIssueDate().isEmpty()) {
                    worksIssueDate.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getWorksIssueDate()), "yyyy-MM-dd"));
                }
                worksIssueProvinceStr = copyrightInfoBean.getData().getWorksIssueProvince();
                worksIssueCityStr = copyrightInfoBean.getData().getWorksIssueCity();
                worksIssueCountyStr = copyrightInfoBean.getData().getWorksIssueCounty();
                worksIssueAddress.setText(worksIssueProvinceStr + "-" + worksIssueCityStr + "-" + worksIssueCountyStr);
                worksIssueDate_ll.setVisibility(View.VISIBLE);
                worksIssueAddress_ll.setVisibility(View.VISIBLE);
            }
        }

        // This is the record's publication status for the description page, separate from the
        // application status held in opusPublishType.
        if (copyrightInfoBean.getData().getOpusPublishType() != null) {
            if (copyrightInfoBean.getData().getOpusPublishType().equals("0")) {
                work_opusPublishType_sp.setSelection(1);
                work_chubanData_ll.setVisibility(View.GONE);
                work_chubanAddress_ll.setVisibility(View.GONE);
                work_chubanWeb_ll.setVisibility(View.GONE);
            } else if (copyrightInfoBean.getData().getOpusPublishType().equals("1")) {
                work_opusPublishType_sp.setSelection(2);
                worksComeoutProvinceStr = copyrightInfoBean.getData().getWorksComeoutProvince();
                worksComeoutCityStr = copyrightInfoBean.getData().getWorksComeoutCity();
                worksComeoutCountyStr = copyrightInfoBean.getData().getWorksComeoutCounty();
                work_firstPublishAddress.setText(worksComeoutProvinceStr + "-" + worksComeoutCityStr + "-" + worksComeoutCountyStr);
                // When the status is "1", getFirstPublishTime is read when present and must then be a
                // numeric timestamp.
                if (copyrightInfoBean.getData().getFirstPublishTime() != null && !copyrightInfoBean.getData().getFirstPublishTime().isEmpty()) {
                    work_firstPublishTime.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getFirstPublishTime()), "yyyy-MM-dd"));
                }
                work_chubanData_ll.setVisibility(View.VISIBLE);
                work_chubanAddress_ll.setVisibility(View.VISIBLE);
                work_chubanWeb_ll.setVisibility(View.VISIBLE);
            }
        }

        if (copyrightInfoBean.getData().getPermissionState() != null) {
            if (copyrightInfoBean.getData().getPermissionState().equals("1")) {
                work_permissionState_sp.setSelection(2);
                if (copyrightInfoBean.getData().getPermissionStarTime() != null) {
                    // A stored "0" shows the placeholder, which addBookInfo and bookInsertParams
                    // then treat as unset.
                    if (copyrightInfoBean.getData().getPermissionStarTime().equals("0")) {
                        permi_begin_time.setText("开始时间");
                    } else {
                        permi_begin_time.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getPermissionStarTime()), "yyyy-MM-dd"));
                    }
                }

                if (copyrightInfoBean.getData().getPermissionEndTime() != null) {
                    if (copyrightInfoBean.getData().getPermissionEndTime().equals("0")) {
                        permi_end_time.setText("结束时间");
                    } else {
                        permi_end_time.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getPermissionEndTime()), "yyyy-MM-dd"));
                    }
                }

                work_xukePeople_ll.setVisibility(View.VISIBLE);
                work_xukeWay_ll.setVisibility(View.VISIBLE);
                work_xukeData_ll.setVisibility(View.VISIBLE);
            } else if (copyrightInfoBean.getData().getPermissionState().equals("0")) {
                work_permissionState_sp.setSelection(1);
                work_xukePeople_ll.setVisibility(View.GONE);
                work_xukeWay_ll.setVisibility(View.GONE);
                work_xukeData_ll.setVisibility(View.GONE);
            }
        }
        moreMessage_content_tv.setText(copyrightInfoBean.getData().getMoreMessage());
    }

    private void selectOwnerInfoList() {

        Api.INSTANCE.getApiService().ownerInfoList(opusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OwerInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull OwerInfoBean copyrightOwerInfoBean) {
                        try {
                            Log.e(TAG, "著作权人信息列表: " + new Gson().toJson(copyrightOwerInfoBean));
                            if (copyrightOwerInfoBean.getResultCode().equals("00000000")) {
                                ownerList = copyrightOwerInfoBean.getData();
                                ownerList_ry.setLayoutManager(new LinearLayoutManager(PerfectCopyRightInfoActivity.this, RecyclerView.VERTICAL, false));
                                InfoListRecyclerAdapter infoListRecyclerAdapter = new InfoListRecyclerAdapter(PerfectCopyRightInfoActivity.this, ownerList, "著作权");
                                ownerList_ry.setAdapter(infoListRecyclerAdapter);
                                //查看状态不能点击跳转重新修改
                                if (!lookStatus.equals("查看")) {
                                    infoListRecyclerAdapter.setOnItemClick(new InfoListRecyclerAdapter.OnItemClick() {
                                        @Override
                                        public void OnClick(View view, int position) {
                                            Intent intent = new Intent();
                                            intent.setClass(PerfectCopyRightInfoActivity.this, AddCopyRightOrAuthorActivity.class);
                                            intent.putExtra("title", "著权人信息");
                                            intent.putExtra("owerId", ownerList.get(position).getId());
                                            intent.putExtra("opusId", opusId);
                                            intent.putExtra("owerType", "修改");
                                            startActivity(intent);
                                        }
                                    });
                                    infoListRecyclerAdapter.setDeleteOnItemClick(new InfoListRecyclerAdapter.OnDeleteItemClick() {
                                        @Override
                                        public void OnClick(View view, int position) {
                                            ownerDelete(ownerList.get(position).getId());
                                        }
                                    });
                                }

                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "著作权人信息列表onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void ownerDelete(Integer id) {
        // Deletes one owner by id and, on success, reloads the owner list so both the list and
        // ownerList match the server.
        Api.INSTANCE.getApiService().ownerDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NormalBean normalBean) {
                        try {
                            Log.e(TAG, "著作权人信息列表: " + new Gson().toJson(normalBean));
                            if (normalBean.getResultCode().equals("00000000")) {
                                ToastUtil.INSTANCE.showToast("删除成功");
                                selectOwnerInfoList();
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "著作权人信息列表onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void authorInfoList() {
        // Loads the authors. Unlike the owners, the list is not kept in a field, so the click
        // handlers index this response's data directly. Editing and deleting are offered only
        // outside view mode.
        Api.INSTANCE.getApiService().authorInfoList(opusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OwerInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull OwerInfoBean owerInfoBean) {
                        try {
                            Log.e(TAG, "作者信息列表: " + new Gson().toJson(owerInfoBean));
                            if (owerInfoBean.getResultCode().equals("00000000")) {
                                authorList_ry.setLayoutManager(new LinearLayoutManager(PerfectCopyRightInfoActivity.this, RecyclerView.VERTICAL, false));
                                InfoListRecyclerAdapter infoListRecyclerAdapter = new InfoListRecyclerAdapter(PerfectCopyRightInfoActivity.this, owerInfoBean.getData(), "作者");
                                authorList_ry.setAdapter(infoListRecyclerAdapter);

                                //查看状态不能点击跳转重新修改
                                if (!lookStatus.equals("查看")) {
                                    infoListRecyclerAdapter.setOnItemClick(new InfoListRecyclerAdapter.OnItemClick() {
                                        @Override
                                        public void OnClick(View view, int position) {
                                            Intent intent = new Intent();
                                            intent.setClass(PerfectCopyRightInfoActivity.this, AddCopyRightOrAuthorActivity.class);
                                            intent.putExtra("title", "作者信息");
                                            intent.putExtra("authorId", owerInfoBean.getData().get(position).getId());
                                            intent.putExtra("opusId", opusId);
                                            intent.putExtra("authorType", "修改");
                                            startActivity(intent);
                                        }
                                    });
                                    infoListRecyclerAdapter.setDeleteOnItemClick(new InfoListRecyclerAdapter.OnDeleteItemClick() {
                                        @Override
                                        public void OnClick(View view, int position) {
                                            authorDelete(owerInfoBean.getData().get(position).getId());
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "作者信息列表onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void authorDelete(Integer id) {
        // Deletes one author by id and reloads the author list on success.
        Api.INSTANCE.getApiService().authorDelete(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NormalBean normalBean) {
                        try {
                            Log.e(TAG, "删除作者: " + new Gson().toJson(normalBean));
                            if (normalBean.getResultCode().equals("00000000")) {
                                ToastUtil.INSTANCE.showToast("删除成功");
                                authorInfoList();
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "著删除作者onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Central tap router for the views registered in initView.
        switch (v.getId()) {
            case R.id.close:
                // Close finishes the screen from the application page and returns to the
                // application page from the description page.
                if (register_info_ll.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    register_info_ll.setVisibility(View.VISIBLE);
                    work_desc_ll.setVisibility(View.GONE);
                }


                break;
            case R.id.save_register_info:
                // updateAt is stamped before validation. The label decides the request: "保存"
                // inserts, and any other label, including the view-mode "查看作品说明书", goes through
                // opusInfoUpdate. Both scroll views return to the top whatever the outcome.
                updateAt = System.currentTimeMillis();
                if (save_register_info.getText().toString().equals("保存")) {
                    opusInfoInsert();
                } else {
                    opusInfoUpdate();
                }

                nestedScrollView.scrollTo(0, 0);
                work_ns.scrollTo(0, 0);
                break;
            case R.id.renzheng_commit_ll:
                updateAt = System.currentTimeMillis();
                // "提交" inserts the description and "修改并提交" updates it; any other label, such as
                // "关闭", finishes the screen.
                if (renzheng_commit_tv.getText().toString().equals("提交")) {
                    bookInsert();
                } else if (renzheng_commit_tv.getText().toString().equals("修改并提交")) {
                    bookUpdate();
                } else {
                    finish();
                }


                break;
            case R.id.btn_add_copyRight_people:
                Intent intent = new Intent();
                // No owerId extra is passed here, unlike the edit path in selectOwnerInfoList.
                intent.setClass(this, AddCopyRightOrAuthorActivity.class);
                intent.putExtra("title", "著权人信息");
                intent.putExtra("opusId", opusId);
                startActivity(intent);
                break;
            case R.id.btn_add_author:
                Intent intent2 = new Intent();
                intent2.setClass(this, AddCopyRightOrAuthorActivity.class);
                intent2.putExtra("title", "作者信息");
                intent2.putExtra("opusId", opusId);
                startActivity(intent2);
                break;
            case R.id.opusCreateCity:
                //创作、制作完成地点
                getCityPicher(opusCreateCity);
                // getCityPicher assigns mCP just before this line, so show acts on the picker
                // built for this label.
                mCP.show();
                break;
            case R.id.firstPublishAddress:
                //首次发表地点
                getCityPicher(firstPublishAddress);
                mCP.show();
                break;
            case R.id.work_firstPublishAddress:
                //出版地点
                getCityPicher(work_firstPublishAddress);
                mCP.show();
                break;
            case R.id.worksIssueAddress:
                //发行地点
                getCityPicher(worksIssueAddress);
                mCP.show();
                break;
            case R.id.work_firstPublishTime_ll:
                // Date rows reuse the shared datePickerDialog and its rules for each field.
                datePickerDialog(work_firstPublishTime);
                break;
            case R.id.permi_begin_time_ll:
                datePickerDialog(permi_begin_time);
                break;
            case R.id.permi_end_time_ll:
                datePickerDialog(permi_end_time);
                break;

            case R.id.worksIssueDate:
                //发行日期
                datePickerDialog(worksIssueDate);
                break;
        }
    }

    /**
     * 验证邮箱格式是否正确
     *
     * @param email
     * @return
     */
    private boolean isEmailValid(String email) {
        // matches() requires the whole string to fit: a local part of letters, digits and ._%+-,
        // an @, a domain of letters, digits, dots and hyphens, then a dot and a final 2 to 6
        // letters.
        String regex = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}";
        return Pattern.compile(regex).matcher(email).matches();
    }

    private boolean isHttpValid(String http) {
        // Accepts only a bare host name: one or more labels of 1 to 63 letters, digits or hyphens,
        // none starting or ending with a hyphen, each followed by a dot, then an ending of 2 to 6
        // letters. A scheme, port or path fails because ':' and '/' are not allowed.
        String regex = "^((?!-)[A-Za-z0-9-]{1,63}(?<!-)\\.)+[A-Za-z]{2,6}$";
        return Pattern.compile(regex).matcher(http).matches();
    }
    /**
     * 验证手机号码格式是否正确
     *
     * @param mobiles 手机号码
     */
    public static boolean CheckMobilePhoneNum(String mobiles) {
        // The length is checked first, then the pattern: a leading 1, a second digit from 3 to 9,
        // and nine more digits. Eleven digits starting with 12 fail. The argument must not be
        // null.
        if(mobiles.length()!=11){
            return false;
        }
        String regex = "^(1[3-9]\\d{9}$)";
        return Pattern.compile(regex).matcher(mobiles).matches();
    }
}
