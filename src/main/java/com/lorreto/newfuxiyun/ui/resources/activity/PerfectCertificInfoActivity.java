package com.lorreto.newfuxiyun.ui.resources.activity;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.view.Window;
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
import com.lorreto.newfuxiyun.ui.resources.adapter.EntitlementHaveRecyclerAdapter;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PerfectCertificInfoActivity extends Activity implements View.OnClickListener {
    private String TAG = "存证信息完善";

    private LinearLayout work_fabiaoDate_ll;//发表时间 布局
    private LinearLayout work_fabiaoAddress_ll;//发表地点 布局
    private LinearLayout work_chubanData_ll;//出版日期 布局
    private LinearLayout work_chubanAddress_ll;//出版地点 布局
    private LinearLayout work_chubanWeb_ll;//出版网站 布局
    private LinearLayout work_xukePeople_ll;//许可人 布局
    private LinearLayout work_xukeWay_ll;//许可使用方式 布局
    private LinearLayout work_xukeData_ll;//许可期限 布局
    private Spinner worksIssueStatus_sp;//发行状态
    private TextView worksIssueDate;//发行日期
    private TextView worksIssueAddress;//发行地点
    private LinearLayout worksIssueAddress_ll;//发行地点 布局
    private LinearLayout worksIssueDate_ll;//发行日期 布局

    private ImageView close;//关闭
    private ImageView permi_begin_img;
    private ImageView permi_end_img;
    private Spinner entitlementHaveState_sp;//权利拥有状况 Spinner 下拉列表
    private LinearLayout permi_begin_time_ll;//许可开始时间 布局
    private LinearLayout permi_end_time_ll;//许可结束时间 布局
    private RelativeLayout progress_copyright_info_rl;
    private TextView opusCreateCity;//作品创作或者制片完成地点
    private TextView look_daili_code;//查看代理码
    private EditText apply_et_name;// 申请人名称
    private EditText apply_et_telephone;// 联系人手机
    private EditText apply_et_email;//邮箱
    private EditText center_content_tv;// 中心内容
    private TextView btn_add_author;//添加作者
    private TextView btn_add_copyRight_people;//添加著作权人
    private RelativeLayout daili_code_rl;//代理码 布局
    private TextView daili_code;//代理码
    private TextView permi_begin_time;// 许可开始时间
    private TextView permi_end_time;//许可结束时间
    private EditText moreMessage_content_tv;//地域范围等情况说明
    private NestedScrollView work_ns;
    private EditText opusName;//作品名称
    private EditText opusCreateWay_et;//创作方法
    private EditText versionMessage_et;//版本信息
    private NestedScrollView nestedScrollView;
    private EditText opusPecificProcess_et;//创作过程 具体过程
    private EditText opusCreateProcess_et;//创作过程
    private RecyclerView opusType_rv;//作品类别
    private TextView firstPublishAddress;//首次发表地点
    private TextView tv_opusCreateData;//创作完成时间
    private RadioGroup isOwner_rg;//是否是著作权人
    private RadioGroup isAuthor_rg;//是否是作者
    private RecyclerView entitlementBelongWay_rl;
    private RadioGroup rg_opusQuality;//作品创作性质
    private View ll1;// 创作完成时间
    private View ll2;// 首次发表时间

    private RecyclerView opusQuality_ry;//作品创作性质 recyclerView

    private RadioGroup rg3_1;

    private TextView opusCreateDataTime;//创作完成时间 内容
    private TextView firstPublishTime;//首次发表时间 内容
    private RecyclerView equityType_rl;//作品类别 recyclerView
    /**
     * Cached calendar dialog for showDialog. A non-null value is simply shown again, and each
     * accepted date dismisses it and sets it back to null so the next call builds a new one.
     */
    Dialog dialog;
    private LinearLayout work_desc_ll;
    private LinearLayout register_info_ll;
    private RadioGroup worksPublishForm_rg;
    private CalendarView calendarView;
    private LinearLayout worksPublishForm_ll;
    private RadioGroup signStatus_rg;//签名状态
    private LinearLayout fabiaoDate_ll;
    private LinearLayout fabiaoAddress_ll;
    private TextView save_register_info;
    private TextView renzheng_commit_tv;
    private EditText signName;//签名
    private EditText opusCharacteristic_tv;//作品特点
    private TextView opusTypeIllustrate_tv;//作品类别说明
    private EditText work_name_tv;//作品名称
    private TextView opusIllustrate_tv;//作品创作性质说明
    private EditText permissionPersion;//新增 被许可人
    private EditText permissionUseWay;//新增 许可使用方式
    private EditText publishSite_tv;//出版网站
    private TextView work_opusReleasedType_sp;//发表状态
    private Spinner work_opusPublishType_sp;//出版状态
    private Spinner work_permissionState_sp;//许可状态
    private TextView work_firstPublishTime;//首次发表时间 内容
    private LinearLayout work_firstPublishTime_ll;//首次发表时间 布局
    private TextView work_firstReleasedAddress;//新增 首次发表地点
    private TextView work_firstReleasedTime;//新增 首次发表时间
    private LinearLayout work_firstReleasedTime_ll;//新增 首次发表布局
    private RecyclerView work_ownerList_ry;
    private RecyclerView authorList_ry;
    private RecyclerView ownerList_ry;
    private RecyclerView havaState_rl;
    private Spinner opusPublishType_sp;
    SpinnerAdapter opusPublishTypeSpinnerAdapter;
    SpinnerAdapter worksIssueStatusSpinnerAdapter;
    SpinnerAdapter workOpusPublishTypeSpinnerAdapter;
    SpinnerAdapter workPermissionStateSpinnerAdapter;
    SpinnerAdapter entitlementHaveSpinnerAdapter;
    EquityTypeNewRecyclerAdapter equityTypeRecyclerAdapterNew;
    /**
     * Rows of the 作品类别 grid. Row ids run 1 to 18, but the code kept in opusTypeString is the
     * 0-based adapter position, so 文字 has id 1 and code "0".
     */
    ArrayList<EquityTypeBean> equityTypeList = new ArrayList<>();
    /**
     * Rows of the 权利拥有状况 grid. Their 1-based ids, 1 to 17, are what the tap handler in
     * addEntitlementHaveList joins into entitlementHaveState.
     */
    ArrayList<EquityTypeBean> havaStateList = new ArrayList<>();
    ArrayList<ItemBean> entitlementBelongWayList = new ArrayList<>();
    ArrayList<ItemBean> opusQualityList = new ArrayList();
    ArrayList<Integer> opusQualityMap = new ArrayList();
    ArrayList<ItemBean> opusReleasedTypeList = new ArrayList();
    ArrayList<ItemBean> worksIssueStatusList = new ArrayList();
    ArrayList<ItemBean> opusPublishTypeList = new ArrayList();
    ArrayList<ItemBean> entitlementHaveList = new ArrayList();
    ArrayList<ItemBean> permissionStateList = new ArrayList();
    /**
     * Every code below starts as the empty string, which the validators read as "not chosen yet"
     * and reject with a toast. Listeners and echo methods replace them with codes such as "0" or
     * "1".
     */
    String opusQuality = "";
    String opusPublishType = "";
    String worksIssueStatus = "";
    String workOpusPublishType = "";
    String entitlementGetWay = "";
    /**
     * Stays -1 until a way is tapped or a stored way is echoed. opusInfoParams rejects any value
     * of 0 or less, while addOpusInfo rewrites 0 to 1 before saving a draft.
     */
    int entitlementBelongWay = -1;
    String workPermissionState = "";
    String worksPublishForm = "";
    String signStatusParam = "";
    /**
     * Set by isAuthor_rg to "0" for 非作者 or "1" for 作者. The same two codes are read back in
     * showWorksInfo as radio button positions.
     */
    String isAuthorParam = "";
    String isOwnerParam = "";
    String opusTypeString = "";
    /**
     * Comma-joined 1-based ids of the checked rights, each followed by a comma, e.g. "1,3,". A
     * lone comma means nothing is checked; String.split turns it into an empty array because
     * trailing empty strings are dropped.
     */
    String entitlementHaveState = ",";
    private EquityTypeBean haveStateBean;
    private EquityTypeBean equityTypeBean;
    Calendar calendar;
    /**
     * Set once in onCreate and sent unchanged as createAt in every draft and request body built by
     * this screen.
     */
    long createAt;
    private CityPicker mCP;
    /**
     * Stays 0 until onClick stamps it just before a save or submit, so drafts written by the
     * autosave timer before any click carry updateAt 0.
     */
    private long updateAt;
    String resourceID = "";//资源id
    String resource_apply_status = "";//资源申请状态
    /**
     * After onCreate this is either "查看" (read-only mode) or "", never null, because several
     * methods call lookStatus.equals on it.
     */
    String lookStatus = "";//查看状态
    private List<CopyrightInfoBean.DataBean> opusPerfectInfoList = new ArrayList();
    private CountDownTimer mCountDownTimer;
    /**
     * Set to false when the timer's last-second branch runs and back to true in onFinish,
     * including the manual onFinish call in releaseCountDownTimer.
     */
    private Boolean isCountDownFinish = true;
    /**
     * Numeric form kept alongside signStatusParam. The request bodies send signStatusParam, the
     * label text, rather than this number.
     */
    private int signStatus = 0;//签名状态 0:本名 1:别名 2:不具名
    /**
     * Holds the subscriptions whose onSubscribe adds them here. onDestroy disposes all of them, so
     * their callbacks stop touching views after the activity is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 1: 回显权利拥有状况下拉选项
     * 1000: 初始化作品类别列表
     * 1001: 初始化权利拥有状况列表
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what 1 carries a Bundle with selectionIndex. Selecting that spinner row fires its
            // OnItemSelectedListener, which rewrites entitlementHaveState and rebuilds the rights
            // grid through addEntitlementHaveList.
            if (msg.what == 1) {
                int selectionIndex = ((Bundle) msg.obj).getInt("selectionIndex");
                entitlementHaveState_sp.setSelection(selectionIndex);
            } else if (msg.what == 1000) {
                // Clearing before refilling keeps a second 1000 message from appending another 18
                // rows to the same list object.
                if (equityTypeList.size() > 0) {
                    equityTypeList.clear();
                }
                for (int i = 0; i < equityTypeNames.length; i++) {
                    equityTypeBean = new EquityTypeBean();
                    // Ids are 1-based, e.g. 文字 gets 1 and 其他作品 gets 18. The click handler below
                    // stores the 0-based position instead.
                    equityTypeBean.setId((i + 1));
                    equityTypeBean.setTitle(equityTypeNames[i]);
                    equityTypeBean.setChecked(false);
                    equityTypeList.add(equityTypeBean);
                }
                // Four columns, so the 18 categories take five rows, the last holding two cells.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(PerfectCertificInfoActivity.this, 4);
                equityType_rl.setLayoutManager(gridLayoutManager);
                equityType_rl.addItemDecoration(new SpaceItemDecoration(5, 10));
                equityTypeRecyclerAdapterNew = new EquityTypeNewRecyclerAdapter(PerfectCertificInfoActivity.this, equityTypeList);
                equityType_rl.setAdapter(equityTypeRecyclerAdapterNew);
                equityTypeRecyclerAdapterNew.setOnItemClick(new EquityTypeNewRecyclerAdapter.OnItemClick() {
                    @Override
                    public void OnClick(View view, int pos) {
                        // pos is the 0-based row, so tapping 音乐 stores "2". addEquityTypeList
                        // later compares stored codes against that same 0-based index when it
                        // rebuilds the grid.
                        equityTypeRecyclerAdapterNew.isSelect(true, pos);
                        opusTypeString = pos + "";
                    }
                });
            } else if (msg.what == 1001) {
                // Same clear-then-fill pattern for the 17 rights, each starting unchecked.
                if (havaStateList.size() > 0) {
                    havaStateList.clear();
                }
                for (int i = 0; i < haveState.length; i++) {
                    haveStateBean = new EquityTypeBean();
                    haveStateBean.setId((i + 1));
                    haveStateBean.setTitle(haveState[i]);
                    haveStateBean.setChecked(false);
                    havaStateList.add(haveStateBean);
                }
                GridLayoutManager haveStateGridLayoutManager = new GridLayoutManager(PerfectCertificInfoActivity.this, 4);
                havaState_rl.setLayoutManager(haveStateGridLayoutManager);
                // The guard stops repeated 1001 messages, such as the one sent from
                // showOpusApplyInfo, from stacking decorations and widening the gaps between
                // cells.
                if (havaState_rl.getItemDecorationCount() == 0) {
                    havaState_rl.addItemDecoration(new SpaceItemDecoration(5, 10));
                }
                // No click listener is attached here, so this grid only displays.
                // addEntitlementHaveList, run from the spinner listener, later replaces it with an
                // adapter that handles taps.
                EntitlementHaveRecyclerAdapter havaStateRecyclerAdapter = new EntitlementHaveRecyclerAdapter(PerfectCertificInfoActivity.this, havaStateList);
                havaState_rl.setAdapter(havaStateRecyclerAdapter);
            }
            // Returning false lets Handler.dispatchMessage continue to the Handler's own
            // handleMessage, which does nothing for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_right2_apply);//完善作品信息页面
        // initView must run before anything else here, because every later step dereferences the
        // views it looks up.
        initView();
        // Creation timestamp in epoch milliseconds, captured once per activity instance.
        createAt = System.currentTimeMillis();//创建时间
        /**
         * 获取点击的某一个 item的id
         */
        Intent intent = getIntent();
        // A missing extra yields 0, which then becomes resourceID "0" for every query, draft key
        // and queryFile call.
        opusId = intent.getLongExtra("opusId", 0);

        resource_apply_status = intent.getStringExtra("resource_apply_status");
        lookStatus = intent.getStringExtra("lookStatus");
        // The string form of opusId is the key for both local draft stores and the argument to
        // queryFile.
        resourceID = String.valueOf(opusId);
        // The screen always opens on the application section; the description section is reached
        // after a successful save or update.
        register_info_ll.setVisibility(View.VISIBLE);
        work_desc_ll.setVisibility(View.GONE);
        Log.e(TAG, "opusId: " + resourceID);
        // Normalising here must happen before setSpinnerListener, because entitlementBelongWayList
        // calls lookStatus.equals and would throw on a null extra. Any value containing 查看 counts
        // as read-only.
        if (lookStatus != null && lookStatus.contains("查看")) {
            lookStatus = "查看";
        } else {
            lookStatus = "";
        }
        // In read-only mode both sections are disabled and greyed before any data arrives; the
        // setText calls made later during echo still work on disabled views.
        if (lookStatus.equals("查看")) {
            setApplyFormWidgetStatus(false, R.color.txt_gray);//设置部件状态
            setDescribeWidgetStatus(false, R.color.txt_gray);
        }
        // Both setup calls run before onResume starts its queries. The check() and setSelection
        // calls made while echoing data therefore reach listeners that are already attached and
        // restore the code fields.
        setSpinnerListener();//设置下拉菜单和下拉列表
        setClickListener();// 点击 事件
    }

    /**
     * Looks up every widget in activity_copy_right2_apply and registers this activity as the click
     * listener for the ids handled in onClick. ll1, ll2 and the radio groups get their own
     * listeners later in setClickListener.
     */
    private void initView() {
        daili_code_rl = findViewById(R.id.daili_code_rl);//代理码
        daili_code = findViewById(R.id.daili_code);//代理码
        look_daili_code = findViewById(R.id.look_daili_code);//查看或者隐藏代理码
        nestedScrollView = findViewById(R.id.ns_sc);
        progress_copyright_info_rl = findViewById(R.id.progress_copyright_info_rl);
        work_ns = findViewById(R.id.work_ns);
        rg3_1 = findViewById(R.id.rg3_1);//布局 RadioGroup 权利获取方式
        entitlementBelongWay_rl = findViewById(R.id.entitlementBelongWay_rl);//权利归属方式 布局
        rg_opusQuality = findViewById(R.id.rg_opusQuality);//RadioGroup 作品当创作性质
        opusPublishType_sp = findViewById(R.id.opusPublishType_sp);//发表状态
        entitlementHaveState_sp = findViewById(R.id.entitlementHaveState_sp);
        ll1 = findViewById(R.id.ll1);//创作完成时间
        ll2 = findViewById(R.id.ll2);//首次发表时间
        opusCreateDataTime = findViewById(R.id.tv_time1);//创作完成时间
        firstPublishTime = findViewById(R.id.tv_time2);//首次发表时间
        opusCreateCity = findViewById(R.id.opusCreateCity);
        worksPublishForm_rg = findViewById(R.id.worksPublishForm_rg);//作品发表形式 RadioGroup
        signStatus_rg = findViewById(R.id.signStatus_rg);//签名 RadioGroup
        isAuthor_rg = findViewById(R.id.isAuthor_rg);//是否是作者 RadioGroup
        isOwner_rg = findViewById(R.id.isOwner_rg);//是否是著作权人 RadioGroup
        fabiaoDate_ll = findViewById(R.id.fabiaoDate_ll);//发表日期 布局
        fabiaoAddress_ll = findViewById(R.id.fabiaoAddress_ll);//首次发表地点 布局
        worksPublishForm_ll = findViewById(R.id.worksPublishForm_ll);//作品发表形式 布局
        havaState_rl = findViewById(R.id.havaState_rl);//权利现状  recycerView
        permi_begin_img = findViewById(R.id.permi_begin_img);//许可时间 向下图标
        permi_end_img = findViewById(R.id.permi_end_img);//许可时间 向下图标
        center_content_tv = findViewById(R.id.center_content_tv);//中心内容
        work_ownerList_ry = findViewById(R.id.work_ownerList_ry);//著作权人列表
        work_firstPublishAddress = findViewById(R.id.work_firstPublishAddress);//首次出版地点
        work_opusReleasedType_sp = findViewById(R.id.work_opusReleasedType_sp);//发表状态
        work_opusPublishType_sp = findViewById(R.id.work_opusPublishType_sp);//出版状态 Spinner
        work_permissionState_sp = findViewById(R.id.work_permissionState_sp);//许可状态 Spinner
        work_firstPublishTime_ll = findViewById(R.id.work_firstPublishTime_ll);//首次发表时间 布局
        work_firstReleasedTime_ll = findViewById(R.id.work_firstReleasedTime_ll);//新增 首次发表时间 布局
        work_firstPublishTime = findViewById(R.id.work_firstPublishTime);//首次发表时间 内容
        work_firstReleasedTime = findViewById(R.id.work_firstReleasedTime);//新增 首次发表时间 内容
        work_firstReleasedAddress = findViewById(R.id.work_firstReleasedAddress);//新增 首次发表地点
        permi_begin_time_ll = findViewById(R.id.permi_begin_time_ll);//许可开始时间
        permi_end_time_ll = findViewById(R.id.permi_end_time_ll);//许可结束时间
        permi_begin_time = findViewById(R.id.permi_begin_time);//许可开始时间 内容
        permi_end_time = findViewById(R.id.permi_end_time);//许可结束时间 内容
        moreMessage_content_tv = findViewById(R.id.moreMessage_content_tv);
        opusCharacteristic_tv = findViewById(R.id.work_characteristic_tv);
        versionMessage_et = findViewById(R.id.versionMessage_et);
        publishSite_tv = findViewById(R.id.publishSite_tv);//出版网站
        permissionUseWay = findViewById(R.id.permissionUseWay);//新增 许可使用方式
        permissionPersion = findViewById(R.id.permissionPersion);//新增 被许可人
        opusType_rv = findViewById(R.id.opusType_rv);//作品类别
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
        worksIssueStatus_sp = findViewById(R.id.worksIssueStatus_sp);//发行状态 Spinner
        worksIssueDate = findViewById(R.id.worksIssueDate);//发行日期
        worksIssueAddress = findViewById(R.id.worksIssueAddress);//发行地点
        worksIssueAddress_ll = findViewById(R.id.worksIssueAddress_ll);//发行地点 布局
        worksIssueDate_ll = findViewById(R.id.worksIssueDate_ll);//发行日期 布局
        signName = findViewById(R.id.signName);
        firstPublishAddress = findViewById(R.id.firstPublishAddress);
        close = findViewById(R.id.close);
        opusTypeIllustrate_tv = findViewById(R.id.opusTypeIllustrate_tv);
        opusIllustrate_tv = findViewById(R.id.opusIllustrate_tv);
        work_name_tv = findViewById(R.id.work_name_tv);//作品名称
        apply_et_name = findViewById(R.id.apply_et_name);
        apply_et_telephone = findViewById(R.id.apply_et_telephone);
        apply_et_email = findViewById(R.id.apply_et_email);
        btn_add_author = findViewById(R.id.btn_add_author);
        btn_add_copyRight_people = findViewById(R.id.btn_add_copyRight_people);
        save_register_info = findViewById(R.id.save_register_info);//保存登记信息
        register_info_ll = findViewById(R.id.register_info_ll);
        work_desc_ll = findViewById(R.id.work_desc_ll);
        renzheng_commit_ll = findViewById(R.id.renzheng_commit_ll);
        renzheng_commit_tv = findViewById(R.id.renzheng_commit_tv);
        equityType_rl = findViewById(R.id.equityType_rl);
        opusQuality_ry = findViewById(R.id.opusQuality_ry);
        ownerList_ry = findViewById(R.id.ownerList_ry);
        authorList_ry = findViewById(R.id.authorList_ry);
        // Each view registered here needs a matching case in onClick; a click on any other id
        // falls through the switch and does nothing.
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
     * Enables or disables the application section's inputs and recolours them. onCreate passes
     * false with txt_gray for read-only mode. The spinner, ll1 and ll2 only change enabled state,
     * and the two add buttons get a background colour instead of a text colour.
     */
    private void setApplyFormWidgetStatus(Boolean flag, int color) {
        work_name_tv.setEnabled(flag);//作品名称
        work_name_tv.setTextColor(getResources().getColor(color));
        opusTypeIllustrate_tv.setEnabled(flag);//作品类别说明
        opusTypeIllustrate_tv.setTextColor(getResources().getColor(color));
        opusIllustrate_tv.setEnabled(flag);//作品创作性质说明
        opusIllustrate_tv.setTextColor(getResources().getColor(color));
        ll1.setEnabled(flag);//创作完成时间
        ll2.setEnabled(flag);//首次发表时间
        opusCreateDataTime.setTextColor(getResources().getColor(color));//创作完成时间
        firstPublishTime.setEnabled(flag);//首次发表时间
        opusCreateCity.setEnabled(flag);//作品创作或者制片完成地点
        opusCreateCity.setTextColor(getResources().getColor(color));//完成地点
        opusPublishType_sp.setEnabled(flag);//是否发表
        firstPublishAddress.setEnabled(flag);//首次发表地点
        firstPublishAddress.setTextColor(getResources().getColor(color));//首次发表地点
        btn_add_copyRight_people.setEnabled(flag);//著作权人
        btn_add_copyRight_people.setBackgroundColor(getResources().getColor(color));//著作权人
        btn_add_author.setEnabled(flag);//添加作者
        btn_add_author.setBackgroundColor(getResources().getColor(color));//添加作者
        apply_et_name.setEnabled(flag);//申请人名称
        apply_et_name.setTextColor(getResources().getColor(color));//申请人名称
        apply_et_email.setEnabled(flag);//邮箱
        apply_et_email.setTextColor(getResources().getColor(color));//邮箱
        apply_et_telephone.setEnabled(flag);//手机号
        apply_et_telephone.setTextColor(getResources().getColor(color));//手机号
    }

    /**
     * 设置 RadioGroup 不可点击状态
     *
     * @param radioGroup
     * @param position
     */
    private void setEnableRadioGroup(@NonNull RadioGroup radioGroup, int position) {

        // Each child is looked up by its id so it can be typed as RadioButton, so every child must
        // be a RadioButton with an id. All children become disabled. Only index position gets the
        // selected icon and black text, e.g. position 1 in rg3_1 highlights 继承; an out-of-range
        // position leaves every button grey.
        RadioButton rb = null;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            rb = findViewById(radioGroup.getChildAt(i).getId());
            radioGroup.getChildAt(i).setEnabled(false);
            if (position == i) {
                setCollectDrawable(rb, R.mipmap.icon_select_select);
                rb.setTextColor(getResources().getColor(R.color.black));
            } else {
                rb.setTextColor(getResources().getColor(R.color.txt_gray));
            }
        }
    }

    /**
     * 设置选中状态的图标
     *
     * @param textView
     * @param id
     */
    private void setCollectDrawable(RadioButton textView, int id) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to its minimum size and it is then placed on the left.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Read-only counterpart for the description section. The permission time rows are disabled
     * through their containers, since those carry the click listeners, while the TextViews inside
     * only change colour.
     */
    private void setDescribeWidgetStatus(Boolean flag, int color) {
        opusName.setEnabled(flag);//作品名称
        opusName.setTextColor(getResources().getColor(color));//作品名称
        tv_opusCreateData.setEnabled(flag);//创作完成时间
        tv_opusCreateData.setTextColor(getResources().getColor(color));//创作完成时间
        center_content_tv.setEnabled(flag);//中心内容
        center_content_tv.setTextColor(getResources().getColor(color));//中心内容
        opusCharacteristic_tv.setEnabled(flag);//作品特点
        opusCharacteristic_tv.setTextColor(getResources().getColor(color));//作品特点
        signName.setEnabled(flag);//签名
        signName.setTextColor(getResources().getColor(color));//签名
        opusCreateProcess_et.setEnabled(flag);//创作过程
        opusCreateProcess_et.setTextColor(getResources().getColor(color));//创作过程
        versionMessage_et.setEnabled(flag);//版本创作
        versionMessage_et.setTextColor(getResources().getColor(color));//版本创作
        opusCreateWay_et.setEnabled(flag);//作品创作方法
        opusCreateWay_et.setTextColor(getResources().getColor(color));//创作方法
        opusPecificProcess_et.setEnabled(flag);//具体过程
        opusPecificProcess_et.setTextColor(getResources().getColor(color));//具体过程
        worksIssueStatus_sp.setEnabled(flag);//发行状态 Spinner
        worksIssueDate.setEnabled(flag);//发行日期
        worksIssueDate.setTextColor(getResources().getColor(color));
        worksIssueAddress.setEnabled(flag);//发行地点
        worksIssueAddress.setTextColor(getResources().getColor(color));
        work_firstReleasedTime.setEnabled(flag);//新增 首次发表时间
        work_firstReleasedTime.setTextColor(getResources().getColor(color));//新增 首次发表时间
        work_firstReleasedAddress.setEnabled(flag);//新增 首次发表地点
        work_firstReleasedAddress.setTextColor(getResources().getColor(color));//新增 首次发表地点
        work_opusPublishType_sp.setEnabled(flag);//出版状态 Spinner
        work_firstPublishTime.setEnabled(flag);//首次发表时间 内容
        work_firstPublishTime.setTextColor(getResources().getColor(color));//首次发表时间 内容
        work_firstPublishAddress.setEnabled(flag);//首次出版地点
        work_firstPublishAddress.setTextColor(getResources().getColor(color));//首次出版地点
        publishSite_tv.setEnabled(flag);//出版网站
        publishSite_tv.setTextColor(getResources().getColor(color));///出版网站
        work_permissionState_sp.setEnabled(flag);//许可状态 Spinner
        permissionPersion.setEnabled(flag);//新增 被许可人
        permissionPersion.setTextColor(getResources().getColor(color));//新增 被许可人
        permissionUseWay.setEnabled(flag);//新增 许可使用方式
        permissionUseWay.setTextColor(getResources().getColor(color));//新增 许可使用方式
        permi_begin_time_ll.setEnabled(flag);//许可开始时间
        permi_begin_time.setTextColor(getResources().getColor(color));//许可开始时间 内容
        permi_end_time_ll.setEnabled(flag);//许可结束时间
        permi_end_time.setTextColor(getResources().getColor(color));//许可结束时间 内容
        moreMessage_content_tv.setEnabled(flag);//地域范围等
        moreMessage_content_tv.setTextColor(getResources().getColor(color));//地域范围等
    }


    /**
     * Autosave loop made of 15-second timers that tick every second. A tick acts only when the
     * remaining whole seconds reach 0; it then chains a fresh timer and stores the visible section
     * as a local draft.
     */
    private void changeBtnTimer() {

        mCountDownTimer = new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {

                // hour holds the remaining whole seconds: 14999 ms gives 14 and 850 ms gives 0.
                // The cast applies before the division, which gives the same result while values
                // stay under 15000.
                int hour = (int) millisUntilFinished / 1000;

                if (hour == 0) {
                    // The next timer is created first, so mCountDownTimer now refers to the new
                    // one and releaseCountDownTimer cancels the timer that is actually running.
                    changeBtnTimer();
                    isCountDownFinish = false;
                    // Only the section on screen is saved: the application goes to
                    // my_opus_perfect_sp and the description to my_works_info_sp, both keyed by
                    // resourceID.
                    if (register_info_ll.getVisibility() == View.VISIBLE) {
                        saveOpusDataToSp();
                    } else if (work_desc_ll.getVisibility() == View.VISIBLE) {
                        saveWorksInfoDataToSp();
                    }
                }
            }

            public void onFinish() {

                // Runs when a timer ends on its own or when releaseCountDownTimer calls it by
                // hand.
                isCountDownFinish = true;
            }
        }.start();
        // 保存数据 用户重新进入填写
    }

    /**
     * cancel stops further ticks but does not call onFinish, so onFinish is invoked directly to
     * reset isCountDownFinish. Nulling the field turns the second call, from onDestroy after
     * onStop, into a no-op.
     */
    private void releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }

    /**
     * Runs on every return to this screen, for example from AddCopyRightOrAuthorActivity, so the
     * form and both people lists are reloaded. The form stays hidden behind the progress view
     * until selectCopyrightInfo gets its answer or its error.
     */
    @Override
    protected void onResume() {
        super.onResume();
        nestedScrollView.setVisibility(View.GONE);
        progress_copyright_info_rl.setVisibility(View.VISIBLE);
        selectCopyrightInfo();// 查询登记信息详情
        selectOwnerInfoList();//著作权人列表
        authorInfoList();//作者列表
        changeBtnTimer();
    }

    private void saveOpusDataToSp() {
        boolean isExists = SharedPreferencesList.doesSharedPrefsExist(PerfectCertificInfoActivity.this, "my_opus_perfect_sp");
        // The first save creates the store; afterwards an existing entry for this resourceID is
        // deleted before the new one is written.
        if (!isExists) {// SP 中没有集合 第一次保存集合调用的方法
            copyrightInfoBean = new Gson().fromJson(addOpusInfo(), CopyrightInfoBean.DataBean.class);//获取参数
            SharedPreferencesList.saveListToSharedPreferences(PerfectCertificInfoActivity.this,
                    copyrightInfoBean, "my_opus_perfect_sp", resourceID);
        } else {// SP 本地有集合 先判断集合在添加进去
            // Deleting first leaves a single stored draft for this resourceID, replaced on each
            // autosave.
            if (SharedPreferencesList.contain(PerfectCertificInfoActivity.this, "my_opus_perfect_sp", resourceID)) {
                SharedPreferencesList.delete(PerfectCertificInfoActivity.this, "my_opus_perfect_sp", resourceID);
                copyrightInfoBean = new Gson().fromJson(addOpusInfo(), CopyrightInfoBean.DataBean.class);//获取参数
                SharedPreferencesList.saveListToSharedPreferences(PerfectCertificInfoActivity.this,
                        copyrightInfoBean, "my_opus_perfect_sp", resourceID);// 存本地
            } else {
                copyrightInfoBean = new Gson().fromJson(addOpusInfo(), CopyrightInfoBean.DataBean.class);//获取参数
                SharedPreferencesList.saveListToSharedPreferences(PerfectCertificInfoActivity.this,
                        copyrightInfoBean, "my_opus_perfect_sp", resourceID);// 存本地
            }
        }
    }


    /**
     * Same draft logic for the description section: addBookInfo feeds my_works_info_sp, which
     * selectBookInfo falls back to when the server has no description.
     */
    private void saveWorksInfoDataToSp() {
        boolean isExists = SharedPreferencesList.doesSharedPrefsExist(PerfectCertificInfoActivity.this, "my_works_info_sp");
        if (!isExists) {// SP 中没有集合 第一次保存集合调用的方法
            copyrightInfoBean = new Gson().fromJson(addBookInfo(), CopyrightInfoBean.DataBean.class);//获取参数
            SharedPreferencesList.saveListToSharedPreferences(PerfectCertificInfoActivity.this,
                    copyrightInfoBean, "my_works_info_sp", resourceID);
        } else {// SP 本地有集合 先判断集合在添加进去
            if (SharedPreferencesList.contain(PerfectCertificInfoActivity.this, "my_works_info_sp", resourceID)) {
                SharedPreferencesList.delete(PerfectCertificInfoActivity.this, "my_works_info_sp", resourceID);
                copyrightInfoBean = new Gson().fromJson(addBookInfo(), CopyrightInfoBean.DataBean.class);//获取参数
                SharedPreferencesList.saveListToSharedPreferences(PerfectCertificInfoActivity.this,
                        copyrightInfoBean, "my_works_info_sp", resourceID);// 存本地
            } else {
                copyrightInfoBean = new Gson().fromJson(addBookInfo(), CopyrightInfoBean.DataBean.class);//获取参数
                SharedPreferencesList.saveListToSharedPreferences(PerfectCertificInfoActivity.this,
                        copyrightInfoBean, "my_works_info_sp", resourceID);// 存本地
            }
        }
    }

    /**
     * Fetches the certification status for the username stored under LOGIN_PHONE_NUMBER_3. When
     * codeStatus is "2" it shows the agency code row with a masked value, and the eye button then
     * toggles between the full and masked code.
     */
    private void getDailiCode() {

        Map<String, Object> map = new HashMap<>();
        // The stored login value is sent as username; a missing value gives "", and the request is
        // still sent.
        map.put("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        Log.e(TAG, "获取认证状态 bodyParams: " + new Gson().toJson(map));
        Api.INSTANCE.getApiService().getRenZhengStatus(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RenZhengBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull RenZhengBean renZhengBean) {
                        try {
                            Log.e(TAG, "获取认证状态中的代理码信息: " + new Gson().toJson(renZhengBean));
                            // Any result code other than the success code hides the row.
                            if (renZhengBean.getResultCode().equals("00000000")) {//成功

                                // The null check comes first because codeStatus may be absent;
                                // only "2" reveals the row.
                                if (renZhengBean.getData().getCodeStatus() != null && renZhengBean.getData().getCodeStatus().equals("2")) {
                                    daili_code_rl.setVisibility(View.VISIBLE);
                                    // Shows four asterisks plus characters 28 to 31 of the code,
                                    // so the code must be at least 32 characters long or substring
                                    // throws.
                                    String phone = "****" + renZhengBean.getData().getCode().substring(28, 32);
                                    daili_code.setText(phone);
                                } else {
                                    daili_code_rl.setVisibility(View.GONE);
                                }
                                look_daili_code.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // clickCount starts at 1, so the first tap makes it 2
                                        // (even) and reveals the full code; the second makes it 3
                                        // and masks it again.
                                        clickCount++;
                                        if (clickCount % 2 == 0) {
                                            daili_code.setText(renZhengBean.getData().getCode());
                                            look_daili_code.setBackgroundResource(R.mipmap.icon_looked);
                                        } else {
                                            String phone = "****" + renZhengBean.getData().getCode().substring(28, 32);
                                            daili_code.setText(phone);
                                            look_daili_code.setBackgroundResource(R.mipmap.icon_look);
                                        }
                                    }
                                });
                            } else {
                                daili_code_rl.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any exception from the handling above is rethrown unchecked rather
                            // than swallowed.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Tap counter for the agency code toggle; its parity picks masked or full display.
     */
    private int clickCount = 1;

    /**
     * Stops the autosave once the screen is no longer visible; onResume starts a new chain when
     * the user returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releaseCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        // Disposing after the timer release ends the subscriptions collected in
        // compositeDisposable, so their callbacks no longer touch this activity's views.
        super.onDestroy();
        releaseCountDownTimer();
        compositeDisposable.dispose();
    }

    /**
     * 点击事件
     */
    private void setClickListener() {

        // ll1 and ll2 open the date picker for the creation time and the first publish time. The
        // picker's rules depend on which TextView it is given: the creation time may not be in the
        // future, and the publish time may be neither in the future nor before the creation time.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(opusCreateDataTime);
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(firstPublishTime);
            }
        });

        // Maps the checked button's label to the 权利获取方式 code: 原始 1, 继承 2, 承受 3, 其他 4. Matching is
        // by text, so a label outside these four leaves entitlementGetWay unchanged.
        rg3_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // check() calls from showOpusApplyInfo land here too, so echoing a stored code
                // also restores entitlementGetWay.
                RadioButton radio = findViewById(checkedId);
                if (radio.getText().toString().equals("原始")) {
                    entitlementGetWay = "1";
                } else if (radio.getText().toString().equals("继承")) {
                    entitlementGetWay = "2";
                } else if (radio.getText().toString().equals("承受")) {
                    entitlementGetWay = "3";
                } else if (radio.getText().toString().equals("其他")) {
                    entitlementGetWay = "4";
                }
            }
        });

        // Label-to-code map for 作品创作性质: 原创 1, 改编 2, 汇编 3, 注释 4, 整理 5, 其他 6. showOpusApplyInfo
        // checks buttons by these same codes and, in read-only mode, highlights position code
        // minus one.
        rg_opusQuality.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radio = findViewById(checkedId);
                if (radio.getText().toString().equals("原创")) {
                    opusQuality = "1";
                } else if (radio.getText().toString().equals("改编")) {
                    opusQuality = "2";
                } else if (radio.getText().toString().equals("汇编")) {
                    opusQuality = "3";
                } else if (radio.getText().toString().equals("注释")) {
                    opusQuality = "4";
                } else if (radio.getText().toString().equals("整理")) {
                    opusQuality = "5";
                } else if (radio.getText().toString().equals("其他")) {
                    opusQuality = "6";
                }
            }
        });

        // 期刊论文 gives "0", 学术著作 "1" and 会议论文 "2". Any other label gives "3", matching
        // worksPublishForm_rb3 in showOpusApplyInfo.
        worksPublishForm_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//作品发表形式 RadioGroup
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                AppCompatRadioButton radio = findViewById(checkedId);
                String radioSelectText = radio.getText().toString();

                if (radioSelectText.equals("期刊论文")) {
                    worksPublishForm = "0";
                } else if (radioSelectText.equals("学术著作")) {
                    worksPublishForm = "1";
                } else if (radioSelectText.equals("会议论文")) {
                    worksPublishForm = "2";
                } else {
                    // The fallback means any button added to this group without its own branch is
                    // also sent as "3".
                    worksPublishForm = "3";
                }
            }
        });

        // signStatusParam keeps the label text itself, which is what the request bodies send and
        // what showWorksInfo compares against. signStatus holds the matching 0, 1 or 2.
        signStatus_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//签名 RadioGroup
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                AppCompatRadioButton radio = findViewById(checkedId);
                // An empty label, or one outside the three, leaves signStatusParam as that text
                // and signStatus unchanged.
                signStatusParam = radio.getText().toString();
                if (signStatusParam.equals("本名")) {
                    signStatus = 0;
                } else if (signStatusParam.equals("别名")) {
                    signStatus = 1;
                } else if (signStatusParam.equals("不具名")) {
                    signStatus = 2;
                }
            }
        });

        // "0" for 非作者 and "1" for 作者. bookInsertParams rejects the submission while this is still
        // empty.
        isAuthor_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//是否是作者 RadioGroup
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                AppCompatRadioButton radio = findViewById(checkedId);
                String radioSelectText = radio.getText().toString();
                if (radioSelectText.equals("非作者")) {
                    isAuthorParam = "0";
                } else if (radioSelectText.equals("作者")) {
                    isAuthorParam = "1";
                }
            }
        });
        // Same pattern for 著作权人: "0" or "1", required by bookInsertParams.
        isOwner_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//是否是著作权人 RadioGroup
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                AppCompatRadioButton radio = findViewById(checkedId);
                String radioSelectText = radio.getText().toString();
                if (radioSelectText.equals("非著作权人")) {
                    isOwnerParam = "0";
                } else if (radioSelectText.equals("著作权人")) {
                    isOwnerParam = "1";
                }
            }
        });
    }

    /**
     * 设置集合 以及RecyclerView 列表SpinnerAdapter 下拉菜单
     */

    private void setSpinnerListener() {
        //权利归属方式
        entitlementBelongWayList(-1);
        //作品类别 和 权利拥有状况
        handler.sendEmptyMessage(1000);
        // Both messages are posted to the main looper, so the grids are built only after onCreate
        // returns. showOpusApplyInfo may rebuild them later from server data.
        handler.sendEmptyMessage(1001);

        // The lists must be filled before the SpinnerAdapters below are built around them. Every
        // spinner list starts with 请选择 at index 0, so positions 1 and 2 are the real choices.
        addOpusQualityList();//作品创作性质
        addWorksIssueStatusList();//lower 发行Spinner
        addOpusPublishTypeList();//lower 出版Spinner
        addPermissionTypeList();//lower 许可状态Spinner
        addOpusReleasedTypeList();//lower 发表Spinner
        addEntitlementHaveStateList();

        /**
         * 作品性质 recyclerView
         */
        GridLayoutManager opusQualitygridLayoutManager = new GridLayoutManager(this, 6);
        // Only the layout and spacing are set for the 作品创作性质 grid here; no adapter is attached in
        // this method.
        opusQuality_ry.setLayoutManager(opusQualitygridLayoutManager);
        opusQuality_ry.addItemDecoration(new SpaceItemDecoration(5, 10));

        /**
         *1. 发表状态
         */
        opusPublishTypeSpinnerAdapter = new SpinnerAdapter(PerfectCertificInfoActivity.this, opusReleasedTypeList, "title", ItemBean.class);
        // Rows are 0 请选择, 1 未发表, 2 已发表. 已发表 sets opusPublishType "1" and reveals the date, address
        // and form rows; 未发表 sets "0" and hides them; 请选择 clears the code so validation fails.
        // work_opusReleasedType_sp, a label in the description section, mirrors the choice.
        opusPublishType_sp.setAdapter(opusPublishTypeSpinnerAdapter);
        opusPublishType_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rows are matched by title text, not position, so the titles must stay identical
                // to those in addOpusReleasedTypeList.
                if (opusReleasedTypeList.get(position).title.equals("已发表")) {
                    fabiaoDate_ll.setVisibility(View.VISIBLE);
                    fabiaoAddress_ll.setVisibility(View.VISIBLE);
                    worksPublishForm_ll.setVisibility(View.VISIBLE);
                    work_opusReleasedType_sp.setText("已发表");
                    opusPublishType = "1";
                } else if (opusReleasedTypeList.get(position).title.equals("未发表")) {
                    work_opusReleasedType_sp.setText("未发表");
                    fabiaoDate_ll.setVisibility(View.GONE);
                    fabiaoAddress_ll.setVisibility(View.GONE);
                    worksPublishForm_ll.setVisibility(View.GONE);
                    opusPublishType = "0";
                } else {
                    // 请选择 leaves the label in the description section untouched but clears the
                    // code.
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
        /**
         * 2. 发行状态
         */
        worksIssueStatusSpinnerAdapter = new SpinnerAdapter(PerfectCertificInfoActivity.this, worksIssueStatusList, "title", ItemBean.class);
        // Rows are 0 请选择, 1 未发行, 2 已发行, mapped to worksIssueStatus "", "0" and "1". Only 已发行
        // reveals the issue date and address rows that bookInsertParams then requires.
        worksIssueStatus_sp.setAdapter(worksIssueStatusSpinnerAdapter);
        worksIssueStatus_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Title comparison again; showWorksInfo selects row 1 for a stored "0" and row 2
                // for "1".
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
                Log.e("发行状态", "发行状态worksIssueStatus: " + worksIssueStatus);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        /**
         * 3.出版状态
         */
        workOpusPublishTypeSpinnerAdapter = new SpinnerAdapter(PerfectCertificInfoActivity.this, opusPublishTypeList, "title", ItemBean.class);
        // Rows are 0 请选择, 1 未出版, 2 已出版, mapped to workOpusPublishType "", "0" and "1". 已出版 reveals
        // the date, address and website rows that bookInsertParams checks.
        work_opusPublishType_sp.setAdapter(workOpusPublishTypeSpinnerAdapter);
        work_opusPublishType_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This code is sent as opusPublishType from the description section, separate from
                // the application section's opusPublishType field.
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
        /**
         * 4.许可状态
         */
        workPermissionStateSpinnerAdapter = new SpinnerAdapter(PerfectCertificInfoActivity.this, permissionStateList, "title", ItemBean.class);
        // Rows are 0 请选择, 1 未许可他人使用, 2 已许可他人使用, mapped to workPermissionState "", "0" and "1".
        // Only 已许可 reveals the licensee, use and period rows required by bookInsertParams.
        work_permissionState_sp.setAdapter(workPermissionStateSpinnerAdapter);
        work_permissionState_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matching uses the full titles from addPermissionTypeList.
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
        /**
         * 5.权利拥有状况
         */
        entitlementHaveSpinnerAdapter = new SpinnerAdapter(PerfectCertificInfoActivity.this, entitlementHaveList, "title", ItemBean.class);
        // Row 1 (全部) marks every right: isSelectAll is set and the state becomes ids 1 to 17,
        // which the request bodies replace with "0". Any other row clears isSelectAll and resets
        // the state to "," only if it was that full list, so ticks made earlier survive a switch
        // to 部分.
        entitlementHaveState_sp.setAdapter(entitlementHaveSpinnerAdapter);
        entitlementHaveState_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position, not title, decides here, so 全部 must stay at index 1 of
                // entitlementHaveList.
                if (position == 1) {
                    isSelectAll = true;
                    entitlementHaveState = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17";
                } else {
                    isSelectAll = false;
                    // Example: switching from 全部 to 部分 turns the 17-id list back into ",", while a
                    // state of "2,5," stays as it is.
                    if (entitlementHaveState.equals("1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17")) {
                        entitlementHaveState = ",";
                    }
                }

                // The grid is rebuilt from entitlementHaveState after every change, so choosing 全部
                // shows all 17 rights checked.
                addEntitlementHaveList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 添加数据源
     */

    private void addOpusReleasedTypeList() {
        // Index order matters: showOpusApplyInfo selects row 2 for a stored "1" and row 1 for "0".
        opusReleasedTypeList.add(new ItemBean(0, "请选择"));
        opusReleasedTypeList.add(new ItemBean(1, "未发表"));
        opusReleasedTypeList.add(new ItemBean(2, "已发表"));
    }

    /**
     * showWorksInfo selects row 2 for a stored permission state "1" and row 1 for "0", so the
     * order must stay as written.
     */
    private void addPermissionTypeList() {
        permissionStateList.add(new ItemBean(0, "请选择"));
        permissionStateList.add(new ItemBean(1, "未许可他人使用"));
        permissionStateList.add(new ItemBean(2, "已许可他人使用"));
    }

    /**
     * showWorksInfo selects row 1 for 未出版 ("0") and row 2 for 已出版 ("1").
     */
    private void addOpusPublishTypeList() {
        opusPublishTypeList.add(new ItemBean(0, "请选择"));
        opusPublishTypeList.add(new ItemBean(1, "未出版"));
        opusPublishTypeList.add(new ItemBean(2, "已出版"));
    }

    /**
     * showWorksInfo selects row 1 for stored status "0" and row 2 for "1".
     */
    private void addWorksIssueStatusList() {
        worksIssueStatusList.add(new ItemBean(0, "请选择"));
        worksIssueStatusList.add(new ItemBean(1, "未发行"));
        worksIssueStatusList.add(new ItemBean(2, "已发行"));
    }

    /**
     * Handler message 1 selects row 1 for a stored "0" and row 2 for anything else; the spinner
     * listener keys on position 1.
     */
    private void addEntitlementHaveStateList() {
        entitlementHaveList.add(new ItemBean(0, "请选择"));
        entitlementHaveList.add(new ItemBean(1, "全部"));
        entitlementHaveList.add(new ItemBean(2, "部分"));
    }

    /**
     * 权利归属 recyclerView
     */
    private void entitlementBelongWayList(int code) {
        // Builds the five-way 权利归属方式 grid with index code minus one preselected; a stored 0 is
        // treated as 1, so 个人作品 is shown. For example, code 4 preselects 职务作品 at index 3.
        if (code == 0) {
            code = 1;
        }
        // Cleared before refilling because this runs again each time showOpusApplyInfo echoes
        // stored data.
        if (entitlementBelongWayList != null && entitlementBelongWayList.size() > 0) {
            entitlementBelongWayList.clear();
        }
        entitlementBelongWayList.add(new ItemBean(1, "个人作品"));
        entitlementBelongWayList.add(new ItemBean(2, "合作作品"));
        entitlementBelongWayList.add(new ItemBean(3, "法人作品"));
        entitlementBelongWayList.add(new ItemBean(4, "职务作品"));
        entitlementBelongWayList.add(new ItemBean(5, "委托作品"));
        // Three columns place the five ways in two rows.
        GridLayoutManager entitlementBelongWaygridLayoutManager = new GridLayoutManager(this, 3);
        entitlementBelongWay_rl.setLayoutManager(entitlementBelongWaygridLayoutManager);
        if (entitlementBelongWay_rl.getItemDecorationCount() == 0) {
            entitlementBelongWay_rl.addItemDecoration(new SpaceItemDecoration(5, 10));
        }
        // Read-only mode uses RadioButtonAdapter2 and attaches no click listener, so the stored
        // way can be seen but not changed.
        if (lookStatus.equals("查看")) {
            entitlementBelongWay_rl.setEnabled(false);
            final RadioButtonAdapter2 enAdapter2 = new RadioButtonAdapter2(entitlementBelongWayList);
            enAdapter2.setSelectedItem(code - 1);
            entitlementBelongWay_rl.setAdapter(enAdapter2);
        } else {
            // The editable adapter reports taps through OnItemClick; selecting a row does not by
            // itself change entitlementBelongWay until that callback runs.
            final RadioButtonAdapter enAdapter = new RadioButtonAdapter(entitlementBelongWayList);
            enAdapter.setSelectedItem(code - 1);
            entitlementBelongWay_rl.setAdapter(enAdapter);
            enAdapter.setOnItemClick(new RadioButtonAdapter.OnItemClick() {
                @Override
                public void OnClick(View view, int pos) {
                    // Stores the item's 1-based id rather than the position, e.g. tapping 合作作品
                    // stores 2.
                    entitlementBelongWay = entitlementBelongWayList.get(pos).id;
                    // Every way other than 个人作品 needs supplementary material. The draft is saved
                    // first and queryFileById then opens the material screen; returning from it
                    // triggers onResume, which reloads the form from the server or the draft.
                    if (!entitlementBelongWayList.get(pos).title.equals("个人作品")) {
                        saveOpusDataToSp();
                        queryFileById(entitlementBelongWayList.get(pos).id);
                    }
                    Log.e(TAG, "entitlementBelongWay: " + entitlementBelongWay);
                }
            });
        }
    }


    /**
     * 根据权利方式查询补充材料列表
     */
    boolean isHavePerfectFile = false;

    /**
     * Looks up supplementary material for this resource and then opens
     * AddEntitlementBelongWayActivity with the chosen way and the resource id. code is only
     * forwarded to that screen; the query itself is keyed by resourceID alone.
     */
    private void queryFileById(int code) {
        Disposable disposable = Api.INSTANCE.getApiService().queryFile(resourceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    try {

                        // The screen opens from inside the success callback, so it appears only
                        // after the query answers, whatever the result code.
                        Intent intent_login = new Intent();
                        intent_login.setClass(this, AddEntitlementBelongWayActivity.class);
                        intent_login.putExtra("belongWay", code);
                        intent_login.putExtra("resourceId", resourceID);
                        // commitWay tells the next screen whether material already exists:
                        // "update" when the response carries data and "add" otherwise.
                        intent_login.putExtra("commitWay", data.getData() != null ? "update" : "add");
                        startActivity(intent_login);
                        Log.e(TAG, "权利归属补充说明材料_查询data: " + new Gson().toJson(data));
                        // Set when the response holds material. opusInfoParams requires it for
                        // every entitlementBelongWay other than 1.
                        isHavePerfectFile = "00000000".equals(data.getResultCode()) && data.getData() != null;
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        SupplementFileBean supplementFileBean = new Gson().fromJson(json, SupplementFileBean.class);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }, error -> {
                    // Errors are only logged, so a failed query opens no screen and leaves
                    // isHavePerfectFile unchanged.
                    Log.e(TAG, "权利归属补充说明材料_查询onError: " + error.getMessage());
                });
        // Registered so onDestroy can stop the callback from opening a screen after this activity
        // is gone.
        compositeDisposable.add(disposable);
    }


    /**
     * 作品类别 recyclerView
     */
    private void addEquityTypeList() {
        // Rebuilds the 作品类别 grid, checking the rows whose 0-based index appears in opusTypeArray.
        // With opusTypeArray ["2"] only 音乐 is checked. Each code must parse as an integer, or
        // Integer.parseInt throws.
        if (equityTypeList.size() > 0) {
            equityTypeList.clear();
        }
        // opusTypeArray is set only by showOpusApplyInfo, so before any echo the grid is built
        // with every row unchecked.
        if (opusTypeArray != null && opusTypeArray.length > 0) {//有作品类别

            for (int i = 0; i < equityTypeNames.length; i++) {
                equityTypeBean = new EquityTypeBean();
                for (String code : opusTypeArray) {
                    equityTypeBean.setId((i + 1));
                    equityTypeBean.setTitle(equityTypeNames[i]);
                    // Codes are compared against the 0-based index i, matching how the tap handler
                    // stores pos; code "0" checks 文字.
                    if (i == Integer.parseInt(code)) {
                        equityTypeBean.setChecked(true);
                    }
                }
                equityTypeList.add(equityTypeBean);
            }

        } else {
            // Fallback when there are no stored categories: all 18 rows unchecked.
            for (int i = 0; i < equityTypeNames.length; i++) {
                equityTypeBean = new EquityTypeBean();
                equityTypeBean.setId((i + 1));
                equityTypeBean.setTitle(equityTypeNames[i]);
                equityTypeBean.setChecked(false);
                equityTypeList.add(equityTypeBean);
            }
        }
        Log.e(TAG, "addEquityTypeList: " + new Gson().toJson(equityTypeList));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        equityType_rl.setLayoutManager(gridLayoutManager);
        // The guard stops the decoration count from growing each time echo data arrives.
        if (equityType_rl.getItemDecorationCount() == 0) {
            equityType_rl.addItemDecoration(new SpaceItemDecoration(5, 10));
        }
        // In read-only mode the display-only adapter is used and opusTypeString keeps the stored
        // value.
        if (lookStatus.equals("查看")) {
            EquityTypeNewRecyclerAdapter2 equityTypeRecyclerAdapterNew2 = new EquityTypeNewRecyclerAdapter2(PerfectCertificInfoActivity.this, equityTypeList);
            equityType_rl.setAdapter(equityTypeRecyclerAdapterNew2);
        } else {
            // The editable adapter is stored in the field so the click callback can call isSelect
            // on the current instance.
            equityTypeRecyclerAdapterNew = new EquityTypeNewRecyclerAdapter(PerfectCertificInfoActivity.this, equityTypeList);
            equityType_rl.setAdapter(equityTypeRecyclerAdapterNew);
            equityTypeRecyclerAdapterNew.setOnItemClick(new EquityTypeNewRecyclerAdapter.OnItemClick() {
                @Override
                public void OnClick(View view, int pos) {
                    equityTypeRecyclerAdapterNew.isSelect(true, pos);
                    opusTypeString = pos + "";
                }
            });
        }
        /**
         * 作品类别的 解释 recyclerView
         */

        GridLayoutManager opusTypegridLayoutManager = new GridLayoutManager(this, 4);
        // Second grid with the same four-column layout, shown elsewhere in the layout.
        opusType_rv.setLayoutManager(opusTypegridLayoutManager);
        if (opusType_rv.getItemDecorationCount() == 0) {
            opusType_rv.addItemDecoration(new SpaceItemDecoration(5, 10));
        }
        // opusType_rv shows the same equityTypeList objects through the display-only adapter, so
        // both grids share one set of checked flags.
        EquityTypeNewRecyclerAdapter2 equityTypeRecyclerAdapterNew2 = new EquityTypeNewRecyclerAdapter2(PerfectCertificInfoActivity.this, equityTypeList);
        opusType_rv.setAdapter(equityTypeRecyclerAdapterNew2);
    }

    private void addEntitlementHaveList() {
        // Split drops trailing empty strings, so "1,3," gives ["1","3"] and a lone "," gives an
        // empty array, which takes the all-unchecked branch. A stored "0" matches no row here; the
        // spinner listener first expands it to ids 1 to 17.
        haveStateArray = entitlementHaveState.split(",");

        if (havaStateList.size() > 0) {
            havaStateList.clear();
        }
        // The null check is defensive; split never returns null, so only the length matters.
        if (haveStateArray != null && haveStateArray.length > 0) {//有权利拥有状况
            for (int i = 0; i < haveState.length; i++) {
                haveStateBean = new EquityTypeBean();
                for (String code : haveStateArray) {
                    haveStateBean.setId((i + 1));
                    haveStateBean.setTitle(haveState[i]);
                    // Codes are 1-based ids, so i == code - 1: "1,4," checks 复制权 and 修改权. Each
                    // code must be numeric.
                    if (i == Integer.parseInt(code) - 1) {
                        haveStateBean.setChecked(true);
                    }
                }
                havaStateList.add(haveStateBean);
            }
        } else {
            for (int i = 0; i < haveState.length; i++) {
                haveStateBean = new EquityTypeBean();
                haveStateBean.setId((i + 1));
                haveStateBean.setTitle(haveState[i]);
                haveStateBean.setChecked(false);
                havaStateList.add(haveStateBean);
            }
        }
        GridLayoutManager haveStateGridLayoutManager = new GridLayoutManager(PerfectCertificInfoActivity.this, 4);
        havaState_rl.setLayoutManager(haveStateGridLayoutManager);
        // Read-only mode shows the checked rights without a tap handler.
        if (lookStatus.equals("查看")) {
            EquityTypeNewRecyclerAdapter2 havaStateRecyclerAdapter2 = new EquityTypeNewRecyclerAdapter2(PerfectCertificInfoActivity.this, havaStateList);
            havaState_rl.setAdapter(havaStateRecyclerAdapter2);
        } else {
            EntitlementHaveRecyclerAdapter havaStateRecyclerAdapter = new EntitlementHaveRecyclerAdapter(PerfectCertificInfoActivity.this, havaStateList);
            havaState_rl.setAdapter(havaStateRecyclerAdapter);

            havaStateRecyclerAdapter.setOnItemClick(new EntitlementHaveRecyclerAdapter.OnItemClick() {
                @Override
                public void OnClick(View view, int pos) {
                    // A tap toggles the row's own checked flag before the adapter is told which
                    // position changed.
                    if (havaStateList.get(pos).getChecked()) {
                        havaStateList.get(pos).setChecked(false);
                    } else {
                        havaStateList.get(pos).setChecked(true);
                    }
                    havaStateRecyclerAdapter.isSelect(pos);
                    // The state is rebuilt from every checked row in grid order, each id followed
                    // by a comma. Checking 发表权 and then 复制权 yields "1,2,", not "2,1,".
                    StringBuilder res = new StringBuilder();
                    for (int j = 0; j < havaStateList.size(); j++) {
                        if (havaStateList.get(j).getChecked()) {
                            res.append(havaStateList.get(j).getId() + ",");
                            entitlementHaveState = res.toString();
                        }
                    }
                    // With nothing checked the state falls back to ",", which opusInfoParams
                    // rejects once commas are removed.
                    entitlementHaveState = res.length() > 0 ? res.toString() : ",";
                }
            });
        }
    }

    private void addOpusQualityList() {//作品创作性质

        // Seven labels for the 作品创作性质 choices, with ids 1 to 7 in the order listed.
        opusQualityList.add(new ItemBean(1, "原创"));
        opusQualityList.add(new ItemBean(2, "改编"));
        opusQualityList.add(new ItemBean(3, "翻译"));
        opusQualityList.add(new ItemBean(4, "汇编"));
        opusQualityList.add(new ItemBean(5, "注释"));
        opusQualityList.add(new ItemBean(6, "整理"));
        opusQualityList.add(new ItemBean(7, "其他"));
    }

    /**
     * 创作时间 发表时间 弹出框
     */
    private void showDialog(TextView tv_time) {

        // Calendar-view date picker. An existing dialog is shown again as it was built; otherwise
        // a bottom-aligned, full-width dialog is created whose date rules match datePickerDialog's
        // for the same target TextView.
        if (dialog != null) {
            dialog.show();
            return;
        }
        //设置布局
        View view = View.inflate(this, R.layout.dialog_calendar_layout, null);
        // The Dialog is created once per pick and dropped on a successful choice, so its listener
        // captures tv_time from this call.
        dialog = new Dialog(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        view.setBackgroundResource(R.drawable.bg_set);
        dialog.setContentView(view);
        calendarView = view.findViewById(R.id.calendar);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // Starts from the current moment and overwrites year, month (0-11) and day, so the
                // time of day stays the current one.
                Calendar baseCalendar = Calendar.getInstance();/**初始化日历刻度*/
                baseCalendar.set(Calendar.YEAR, year);//年
                baseCalendar.set(Calendar.MONTH, month);//月 0-11
                baseCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);//日
                long timeInMillis = baseCalendar.getTimeInMillis();
                // The creation date is read from the application section's label; the begin-time
                // and first-publish checks compare against it.
                long createDataStamp = StringUtils.dateStamp(opusCreateDataTime.getText().toString(), "yyyy-MM-dd");
                // Reference comparison picks the rule set, so the exact TextView field passed in
                // decides which checks apply.
                if (tv_time == permi_end_time) {
                    try {
                        long beginTime = StringUtils.dateStamp(permi_begin_time.getText().toString(), "yyyy-MM-dd");
                        Log.e(TAG, "beginTime: " + beginTime);
                        if (beginTime > timeInMillis) {
                            ToastUtil.INSTANCE.showToast("结束时间不能早于开始时间");
                            return;
                        } else {
                            @SuppressLint("SimpleDateFormat")
                            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                            tv_time.setText(today);
                            // Dismissing and nulling together make the next showDialog build a
                            // fresh dialog for its own target.
                            dialog.dismiss();
                            dialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (tv_time == permi_begin_time) {//许可开始时间
                    // A permission start date earlier than the creation date is rejected with a
                    // toast, and the dialog stays open.
                    try {
                        Log.e(TAG, "创作时间: " + createDataStamp);
                        if (timeInMillis < createDataStamp) {
                            ToastUtil.INSTANCE.showToast("开始时间不能早于创作时间");
                            return;
                        } else {
                            @SuppressLint("SimpleDateFormat")
                            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                            tv_time.setText(today);
                            dialog.dismiss();
                            dialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (tv_time == opusCreateDataTime) {
                    // The creation date may be today but not later; a rejected day keeps the
                    // dialog open.
                    if (timeInMillis > System.currentTimeMillis()) {
                        ToastUtil.INSTANCE.showToast("不能选择大于今天的时间");
                        return;
                    } else {
                        @SuppressLint("SimpleDateFormat")
                        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                        tv_time.setText(today);
                        dialog.dismiss();
                        dialog = null;
                    }
                } else if (tv_time == firstPublishTime || tv_time == work_firstPublishTime) {
                    // First publish and first 出版 dates must lie between the creation date and now.
                    if (timeInMillis > System.currentTimeMillis()) {
                        ToastUtil.INSTANCE.showToast("不能选择大于今天的时间");
                        return;
                    } else if (timeInMillis < createDataStamp) {
                        ToastUtil.INSTANCE.showToast("不能早于创作时间");
                        return;
                    } else {
                        @SuppressLint("SimpleDateFormat")
                        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                        tv_time.setText(today);
                        dialog.dismiss();
                        dialog = null;
                    }
                } else {
                    // Any other target, such as worksIssueDate, accepts every date.
                    @SuppressLint("SimpleDateFormat")
                    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                    tv_time.setText(today);
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    DatePickerDialog datePickerDialog;

    private void datePickerDialog(@NonNull TextView tv_time) {

        // An existing dialog is shown again; the dismiss listener clears the field, so later calls
        // build a fresh dialog tied to their own TextView.
        if (datePickerDialog != null) {
            datePickerDialog.show();
            return;
        }
        // calendar is kept in a field, and the confirm handler below reuses this instance when it
        // sets the picked date.
        calendar = Calendar.getInstance();
        // Opens on today. The null callback means the default date-set path does nothing; only the
        // replaced positive button acts.
        datePickerDialog = new DatePickerDialog(this, R.style.FullScreenDialogStyle, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The identity check keeps a late dismiss of an older dialog from clearing a newer one
        // held in the field.
        datePickerDialog.setOnDismissListener(d -> {
            if (datePickerDialog == d) {
                datePickerDialog = null;
            }
        });
        Window window1 = datePickerDialog.getWindow();
        window1.setGravity(Gravity.BOTTOM);
        // show() must come first, because getButton only returns the positive button once the
        // dialog has been created by showing it.
        datePickerDialog.show();
        // The reference is used immediately, so this relies on the show() call above having run.
        Button button = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE);//[确定]按钮
        // Replacing the button's own click listener removes the automatic dismiss. A rejected date
        // keeps the dialog open with a toast, and every accepted branch dismisses it explicitly.
        button.setOnClickListener(v -> {
            int year = datePickerDialog.getDatePicker().getYear();
            int month = datePickerDialog.getDatePicker().getMonth();//0-11
            int dayOfMonth = datePickerDialog.getDatePicker().getDayOfMonth();
            //month 0-11
            calendar.set(year, month, dayOfMonth);
            // calendar came from getInstance, so the time of day is the moment the dialog opened.
            // Picking today gives a value just below System.currentTimeMillis() and passes the
            // future-date check.
            long timeInMillis = calendar.getTimeInMillis();
            Log.e(TAG, "当前选择的时间: " + timeInMillis);
            // Computed for every target, though only the begin-time and first-publish branches use
            // it.
            long createDataStamp = StringUtils.dateStamp(opusCreateDataTime.getText().toString(), "yyyy-MM-dd");
            // The end date is rejected when the shown start date is later; a start one day after
            // the picked end gives the toast and keeps the dialog open.
            if (tv_time == permi_end_time) {
                try {
                    long beginTime = StringUtils.dateStamp(permi_begin_time.getText().toString(), "yyyy-MM-dd");
                    Log.e(TAG, "beginTime: " + beginTime);
                    if (beginTime > timeInMillis) {
                        ToastUtil.INSTANCE.showToast("结束时间不能早于开始时间");
                        return;
                    } else {
                        @SuppressLint("SimpleDateFormat")
                        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                        tv_time.setText(today);
                        datePickerDialog.dismiss();
                        datePickerDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tv_time == permi_begin_time) {//许可开始时间
                // The start of a permission may not fall before the creation date shown in the
                // application section.
                try {
                    Log.e(TAG, "创作时间: " + createDataStamp);
                    if (timeInMillis < createDataStamp) {
                        ToastUtil.INSTANCE.showToast("开始时间不能早于创作时间");
                        return;
                    } else {
                        @SuppressLint("SimpleDateFormat")
                        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                        tv_time.setText(today);
                        datePickerDialog.dismiss();
                        datePickerDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tv_time == opusCreateDataTime) {
                // The creation date accepts today and earlier days only.
                if (timeInMillis > System.currentTimeMillis()) {
                    ToastUtil.INSTANCE.showToast("不能选择大于今天的时间");
                    return;
                } else {
                    @SuppressLint("SimpleDateFormat")
                    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                    tv_time.setText(today);
                    datePickerDialog.dismiss();
                    datePickerDialog = null;
                }
            } else if (tv_time == firstPublishTime || tv_time == work_firstPublishTime) {
                // Both first-publish fields share a window: not in the future and not before the
                // creation date.
                if (timeInMillis > System.currentTimeMillis()) {
                    ToastUtil.INSTANCE.showToast("不能选择大于今天的时间");
                    return;
                } else if (timeInMillis < createDataStamp) {
                    ToastUtil.INSTANCE.showToast("不能早于创作时间");
                    return;
                } else {
                    @SuppressLint("SimpleDateFormat")
                    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                    tv_time.setText(today);
                    datePickerDialog.dismiss();
                    datePickerDialog = null;
                }
            } else {
                // Targets without a rule, such as worksIssueDate, take any picked day.
                @SuppressLint("SimpleDateFormat")
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis));
                tv_time.setText(today);
                datePickerDialog.dismiss();
                datePickerDialog = null;
            }
        });
        // Window settings applied after show() make the dialog full width, bottom aligned and
        // transparent around the picker.
        Window window = datePickerDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置dialog的宽和高
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //设置window背景
            window.setGravity(Gravity.BOTTOM);//在底部显示
        }
    }

    /**
     * Hold the last picker selection for whichever target was chosen; each target also copies them
     * into its own trio below.
     */
    String province = "";
    String city = "";
    //首次发表地点
    private String worksPublishProvince = "";
    /**
     * Together with worksPublishProvince and worksPublishCounty, set by the picker on
     * firstPublishAddress or by echoed server data, and sent as the first-publication place.
     */
    private String worksPublishCity = "";
    private String worksPublishCounty = "";
    /**
     * 18 labels; "\n" breaks a long label across lines in its grid cell. The order defines both
     * the 1-based row ids and the 0-based codes kept in opusTypeString.
     */
    String[] equityTypeNames = {"文字", "口述", "音乐", "戏剧", "曲艺", "舞蹈", "杂技", "美术", "建筑", "摄影", "电影", "工程设计图", "产品设计图", "地图", "示意图", "模型", "类似摄制\n电影方法\n创作作品", "其他作品"};
    /**
     * 17 labels whose order defines ids 1 to 17, the same range as the full list string that 全部
     * stores in entitlementHaveState.
     */
    String[] haveState = {"复制权", "发表权", "署名权", "修改权", "保护作品\n完整权", "发行权", "出租权", "展览权", "表演权", "放映权", "广播权", "信息网络\n传播权", "摄制权", "改编权", "翻译权", "汇编权", "其他"};
    /**
     * Parsed form of entitlementHaveState, recomputed at the start of every addEntitlementHaveList
     * call.
     */
    String[] haveStateArray;//权利拥有状态
    /**
     * Set from the stored opusType by showOpusApplyInfo; addEquityTypeList checks rows by these
     * codes.
     */
    String[] opusTypeArray;//作品类别

    /**
     * True only while the spinner row 全部 is selected; the request bodies then send
     * entitlementHaveState as "0" instead of the id list.
     */
    Boolean isSelectAll = false;


    /**
     * 获取省市区地址
     */
    private void getCityPicher(TextView textView) {
        // 添加默认的配置，不需要自己定义
        mCP = new CityPicker.Builder(this).textSize(20)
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

            // Each getCityPicher call builds a new picker bound to one TextView, and onClick shows
            // it at once. On selection, the province, city and district are copied into the field
            // trio owned by that TextView, and the label becomes "province-city-district".
            @Override
            public void onSelected(String... citySelected) {
                // The first three values are province, city and district; the array must hold at
                // least four entries, since index 3 is read too.
                province = citySelected[0]; //省份
                city = citySelected[1]; //城市
                String district = citySelected[2]; //区县
                String code = citySelected[3]; //邮编
                // Reference comparison routes the selection: first-publication, creation, issue or
                // 出版 place. Any other TextView only gets the label.
                if (textView == firstPublishAddress) {
                    worksPublishProvince = province;
                    worksPublishCity = city;
                    worksPublishCounty = district;
                } else if (textView == opusCreateCity) {
                    provinceStr = province;
                    cityStr = city;
                    countyStr = district;
                } else if (textView == worksIssueAddress) {
                    worksIssueProvinceStr = province;
                    worksIssueCityStr = city;
                    worksIssueCountyStr = district;
                } else if (textView == work_firstPublishAddress) {
                    worksComeoutProvinceStr = province;
                    worksComeoutCityStr = city;
                    worksComeoutCountyStr = district;
                }
                // The label is what the validators test for emptiness; the trio fields are what
                // the request bodies send.
                textView.setText(province + "-" + city + "-" + district);
                Log.e(TAG, "省: " + province);
                Log.e(TAG, "城市: " + city);
                Log.e(TAG, "县: " + district);
            }

            @Override
            public void onCancel() {

                // Cancel hides the picker if it is showing and drops it; the next tap builds a new
                // one.
                if (mCP.isShow()) {
                    mCP.hide();
                    mCP = null;
                }
            }
        });
    }

    //opusCreateCity

    private String provinceStr;//省份
    /**
     * This trio, with provinceStr, is set by the picker on opusCreateCity or by echoed server
     * data, and sent as opusCreateProvince, opusCreateCity and opusCreateCounty.
     */
    private String cityStr;//城市
    private String countyStr;//区域

    //发行
    private String worksIssueProvinceStr;//省份
    /**
     * Issue-place trio, filled by the picker on worksIssueAddress or by showWorksInfo, and sent
     * only when the issue status is "1".
     */
    private String worksIssueCityStr;//城市
    private String worksIssueCountyStr;//区域
    //出版
    private String worksComeoutProvinceStr;//省份
    /**
     * 出版-place trio, filled by the picker on work_firstPublishAddress or by showWorksInfo when the
     * stored 出版 status is "1".
     */
    private String worksComeoutCityStr;//城市
    private String worksComeoutCountyStr;//区域

    /**
     * Submit row of the description section; onClick reads renzheng_commit_tv inside it to pick
     * insert or update.
     */
    private LinearLayout renzheng_commit_ll;//提交并修改布局
    /**
     * Label for the first 出版 place; a tap opens the city picker bound to it.
     */
    private TextView work_firstPublishAddress;//首次出版地点

    private String addOpusInfo() {
        // Builds draft JSON for the application section without validating. An invalid phone or
        // email is stored as "", and dates are added only when their label is not the 选择时间
        // placeholder. The result is parsed into a DataBean, so the keys must match that bean's
        // fields.
        Map<String, Object> map = new HashMap<>();
        map.put("applicantName", apply_et_name.getText().toString());
        // A 10-digit entry, or any input CheckMobilePhoneNum refuses, is saved as "" so the draft
        // never restores a rejected value.
        if (!CheckMobilePhoneNum(apply_et_telephone.getText().toString())) {
            map.put("contactsPhone", "");
        } else {
            map.put("contactsPhone", apply_et_telephone.getText().toString());
        }

        map.put("createAt", createAt);
        // An email failing isEmailValid is stored as "" instead of being kept.
        if (isEmailValid(apply_et_email.getText().toString())) {
            map.put("email", apply_et_email.getText().toString());
        } else {
            map.put("email", "");
        }
        // A way of 0 is saved as 1 and also written back to the field, so later validation sees
        // 个人作品.
        if (entitlementBelongWay == 0) {
            entitlementBelongWay = 1;
            map.put("entitlementBelongWay", entitlementBelongWay);
        } else {
            map.put("entitlementBelongWay", entitlementBelongWay);
        }
        map.put("entitlementGetWay", entitlementGetWay);
        // 全部 is stored as "0", the same form showOpusApplyInfo maps back to spinner row 1.
        if (isSelectAll) {
            map.put("entitlementHaveState", "0");
        } else {
            map.put("entitlementHaveState", entitlementHaveState);
        }
        map.put("worksPublishProvince", worksPublishProvince);//首次发表地点
        map.put("worksPublishCity", worksPublishCity);
        map.put("worksPublishCounty", worksPublishCounty);
        // Dates become epoch milliseconds through StringUtils.dateStamp with the yyyy-MM-dd
        // pattern the pickers write.
        if (!firstPublishTime.getText().toString().isEmpty() && !firstPublishTime.getText().toString().equals("选择时间")) {
            map.put("firstPublishTime", StringUtils.dateStamp(firstPublishTime.getText().toString(), "yyyy-MM-dd"));
        }
        map.put("opusCreateCounty", countyStr);//作品完成
        map.put("opusCreateCity", cityStr);
        map.put("opusCreateProvince", provinceStr);

        if (!opusCreateDataTime.getText().toString().isEmpty() && !opusCreateDataTime.getText().toString().equals("选择时间")) {
            map.put("opusCreateData", StringUtils.dateStamp(opusCreateDataTime.getText().toString(), "yyyy-MM-dd"));
        }

        map.put("opusId", opusId);
        map.put("opusIllustrate", opusIllustrate_tv.getText().toString());
        map.put("opusName", work_name_tv.getText().toString());
        map.put("opusName", work_name_tv.getText().toString());
        map.put("opusPublishType", opusPublishType);
        map.put("opusQuality", opusQuality);
        map.put("opusType", opusTypeString);
        map.put("opusTypeIllustrate", opusTypeIllustrate_tv.getText().toString());
        map.put("updateAt", updateAt);

        Log.e(TAG, "作品申请表保存到本地: " + new Gson().toJson(map));
        return new Gson().toJson(map);
    }


    /**
     * 作品登记申请表信息参数
     */
    String opusInfoParams = "";

    /**
     * Validates the application section top to bottom; the first failure shows a toast and
     * returns, leaving opusInfoParams as the empty string its callers set beforehand. Only when
     * every check passes is the JSON body stored.
     */
    private void opusInfoParams() {
        Map<String, Object> map = new HashMap<>();
        if (work_name_tv.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品名称不能为空");
            return;
        }
        map.put("opusName", work_name_tv.getText().toString());

        // opusTypeString is set by the category grid or by echoed data; an empty value means no
        // category was chosen.
        if (opusTypeString.isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品类别不能为空");
            return;
        }
        map.put("opusType", opusTypeString);

        if (opusTypeIllustrate_tv.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品类别说明不能为空");
            return;
        }
        map.put("opusTypeIllustrate", opusTypeIllustrate_tv.getText().toString());

        // opusQuality is filled only by rg_opusQuality's listener, so an untouched group fails
        // here.
        if (opusQuality.isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品创作性质不能为空");
            return;
        }
        map.put("opusQuality", opusQuality);

        if (opusIllustrate_tv.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品创作性质说明不能为空");
            return;
        }
        map.put("opusIllustrate", opusIllustrate_tv.getText().toString());

        // The creation time counts as empty while it still shows the 选择时间 placeholder.
        if (!opusCreateDataTime.getText().toString().isEmpty() && !opusCreateDataTime.getText().toString().equals("选择时间")) {
            map.put("opusCreateData", StringUtils.dateStamp(opusCreateDataTime.getText().toString(), "yyyy-MM-dd"));
        } else {
            ToastUtil.INSTANCE.showToast("创作/制作完成时间不能为空");
            return;
        }
        // Only the label is checked; the province, city and county fields come from the picker or
        // the echoed data and are sent as they are.
        if (opusCreateCity.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("创作/制作完成地点不能为空");
            return;
        }
        map.put("opusCreateCounty", countyStr);//作品完成
        map.put("opusCreateCity", cityStr);
        map.put("opusCreateProvince", provinceStr);

        // "" means the spinner still shows 请选择.
        if (opusPublishType.isEmpty()) {
            ToastUtil.INSTANCE.showToast("发表状态不能为空");
            return;
        }
        map.put("opusPublishType", opusPublishType);
        // A published work must also give a place, a date and a form; an unpublished one has those
        // rows hidden below.
        if (opusPublishType.equals("1")) {
            //存储发表类型状态
            if (firstPublishAddress.getText().toString().isEmpty()) {
                ToastUtil.INSTANCE.showToast("首次发表地点不能为空");
                return;
            }
            map.put("worksPublishProvince", worksPublishProvince);
            map.put("worksPublishCity", worksPublishCity);
            map.put("worksPublishCounty", worksPublishCounty);

            if (firstPublishTime.getText().toString().isEmpty() || firstPublishTime.getText().toString().equals("选择时间")) {
                ToastUtil.INSTANCE.showToast("首次发表时间不能为空");
                return;
            }
            map.put("firstPublishTime", StringUtils.dateStamp(firstPublishTime.getText().toString(), "yyyy-MM-dd"));
            if (worksPublishForm.isEmpty()) {
                ToastUtil.INSTANCE.showToast("作品发表形式不能为空");
                return;
            }
            map.put("worksPublishForm", worksPublishForm);
        } else if (opusPublishType.equals("0")) {
            // For "0" nothing extra is added to the body; the rows are hidden again so the screen
            // matches the sent data.
            fabiaoDate_ll.setVisibility(View.GONE);
            fabiaoAddress_ll.setVisibility(View.GONE);
            worksPublishForm_ll.setVisibility(View.GONE);
        }

        // Set only by rg3_1's listener, either on a tap or from an echoed check().
        if (entitlementGetWay.isEmpty()) {
            ToastUtil.INSTANCE.showToast("权利获取方式不能为空");
            return;
        }
        map.put("entitlementGetWay", entitlementGetWay);

        // -1 (never chosen) and 0 both fail here.
        if (entitlementBelongWay <= 0) {
            ToastUtil.INSTANCE.showToast("权利归属方式不能为空");
            return;
        }

        // Every way other than 1 (个人作品) needs isHavePerfectFile. A queryFile response that holds
        // material sets it, asked when the way is tapped or when a stored way is shown.
        if (!isHavePerfectFile && entitlementBelongWay != 1) {//非个人作品需要补充材料
            ToastUtils.showCustomToast(PerfectCertificInfoActivity.this, "没有添加权利归属方式的补充材料");
            return;
        }
        map.put("entitlementBelongWay", entitlementBelongWay);

        // "," and ",," both count as empty once the commas are removed.
        if (entitlementHaveState.replace(",", "").isEmpty()) {
            ToastUtil.INSTANCE.showToast("权利拥有状况不能为空");
            return;
        }
        // 全部 is sent as "0"; otherwise the comma list is sent with its trailing comma, e.g.
        // "1,3,".
        if (isSelectAll) {
            map.put("entitlementHaveState", "0");
        } else {
            map.put("entitlementHaveState", entitlementHaveState);
        }


        if (apply_et_name.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("申请人名称不能为空");
            return;
        }
        map.put("applicantName", apply_et_name.getText().toString());

        // An empty email and a malformed one get different toasts; only a value passing
        // isEmailValid reaches the body.
        if (apply_et_email.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("邮箱不能为空");
            return;
        } else if (isEmailValid(apply_et_email.getText().toString())) {
            map.put("email", apply_et_email.getText().toString());
        } else {
            ToastUtil.INSTANCE.showToast("邮箱格式不正确");
            return;
        }

        // The phone must be 11 digits starting with 1 and then a digit from 3 to 9; see
        // CheckMobilePhoneNum.
        if (apply_et_telephone.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("联系人手机不能为空");
            return;
        } else if (!CheckMobilePhoneNum(apply_et_telephone.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }
        map.put("contactsPhone", apply_et_telephone.getText().toString());

        // opusId and the two timestamps are added last, as they need no validation.
        map.put("createAt", createAt);
        map.put("opusId", opusId);
        map.put("updateAt", updateAt);

        // Writing the field last is what signals success to opusInfoInsert and opusInfoUpdate.
        opusInfoParams = new Gson().toJson(map);
    }

    /**
     * 新增作品登记申请表
     */
    private void opusInfoInsert() {
        // Clearing first matters: opusInfoParams writes only on success, so an older body would
        // otherwise survive a failed validation and be sent.
        opusInfoParams = "";
        opusInfoParams();
        if (opusInfoParams.isEmpty()) {//校验未通过
            return;
        }

        // The insert is sent only after the body passed validation.
        Api.INSTANCE.getApiService().certificateOpusInfoInsert(HttpUtils.INSTANCE.toRequestBody(opusInfoParams))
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
                            // On success the description section is loaded and shown, and the save
                            // label changes to 修改 so the next save in onClick calls
                            // opusInfoUpdate.
                            if (normalBean.getResultCode().equals("00000000")) {//请求成功
                                ToastUtil.INSTANCE.showToast("已保存");
                                selectBookInfo();
                                register_info_ll.setVisibility(View.GONE);
                                work_desc_ll.setVisibility(View.VISIBLE);
                                save_register_info.setText("修改");
                            } else {
                                // A non-success code keeps the label 保存, so the next tap tries the
                                // insert again.
                                ToastUtil.INSTANCE.showToast("保存失败");
                                save_register_info.setText("保存");
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network errors are only logged; the screen keeps the application section
                        // open.
                        Log.e(TAG, "添加作品申请表onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 修改作品登记申请表信息
     */
    private void opusInfoUpdate() {
        // Same reset-then-validate pattern as opusInfoInsert, calling the update endpoint instead.
        opusInfoParams = "";
        opusInfoParams();
        Log.e(TAG, "作品登记申请表信息修改Params: " + opusInfoParams);
        if (opusInfoParams.isEmpty()) {//校验未通过
            return;
        }
        Api.INSTANCE.getApiService().certificateOpusInfoUpdate(HttpUtils.INSTANCE.toRequestBody(opusInfoParams))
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
                            // On success the description section is loaded and shown; the label
                            // stays 修改.
                            if (normalBean.getResultCode().equals("00000000")) {//请求成功
                                ToastUtil.INSTANCE.showToast("已修改");
                                selectBookInfo();
                                register_info_ll.setVisibility(View.GONE);
                                work_desc_ll.setVisibility(View.VISIBLE);
                            } else {
                                // A failed update leaves the application section visible for
                                // another try.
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
     * Request body for the description section; empty means validation failed or has not run.
     */
    private String bookInsertInfo = "";

    private String addBookInfo() {
        // Unvalidated draft of the description section. Keys differ from the widgets:
        // opusReleasedType comes from the application's 发表 code, opusPublishType from the 出版
        // spinner, firstPublishTime from the 出版 date and firstReleasedTime from the application's
        // first publish date.
        Map<String, Object> map = new HashMap<>();
        map.put("centralElement", center_content_tv.getText().toString());
        map.put("signName", signName.getText().toString());
        map.put("signStatus", signStatusParam);
        map.put("isAuthor", isAuthorParam);
        map.put("isOwner", isOwnerParam);
        map.put("firstPublishAddress", firstPublishAddress.getText().toString());
        map.put("createAt", createAt);
        map.put("worksComeoutProvince", worksComeoutProvinceStr);
        map.put("worksComeoutCity", worksComeoutCityStr);
        map.put("worksComeoutCounty", worksComeoutCountyStr);
        // The 出版 date is saved under firstPublishTime, the same key showWorksInfo reads back for
        // work_firstPublishTime.
        if (!work_firstPublishTime.getText().toString().isEmpty() && !work_firstPublishTime.getText().toString().equals("选择时间")) {
            map.put("firstPublishTime", StringUtils.dateStamp(work_firstPublishTime.getText().toString(), "yyyy-MM-dd"));
        }
        // The application's first publish date is saved under firstReleasedTime.
        if (!firstPublishTime.getText().toString().isEmpty() && !firstPublishTime.getText().toString().equals("选择时间")) {
            map.put("firstReleasedTime", StringUtils.dateStamp(firstPublishTime.getText().toString(), "yyyy-MM-dd"));
        }

        map.put("moreMessage", moreMessage_content_tv.getText().toString());
        map.put("opusCharacteristic", opusCharacteristic_tv.getText().toString());
        map.put("opusCreateProcess", opusCreateProcess_et.getText().toString());
        map.put("versionMessage", versionMessage_et.getText().toString());
        map.put("opusCreateWay", opusCreateWay_et.getText().toString());
        map.put("opusName", opusName.getText().toString());
        map.put("opusId", opusId);
        map.put("opusPecificProcess", opusPecificProcess_et.getText().toString());

        // opusReleasedType reuses the application section's 发表 code, since the description section
        // only shows it as a label.
        map.put("opusReleasedType", opusPublishType);
        map.put("opusPublishType", workOpusPublishType);
        map.put("worksIssueStatus", worksIssueStatus);
        map.put("worksIssueProvince", worksIssueProvinceStr);//发行地址
        map.put("worksIssueCity", worksIssueCityStr);//发行地址
        map.put("worksIssueCounty", worksIssueCountyStr);//发行地址
        map.put("opusType", opusTypeString);//作品类别
        if (!worksIssueDate.getText().toString().isEmpty() && !worksIssueDate.getText().toString().equals("选择时间")) {
            map.put("worksIssueDate", StringUtils.dateStamp(worksIssueDate.getText().toString(), "yyyy-MM-dd"));//发行日期
        }
        // The permission labels use their own placeholders, 结束时间 and 开始时间, which are skipped like
        // 选择时间.
        if (!permi_end_time.getText().toString().isEmpty() && !permi_end_time.getText().toString().equals("结束时间")) {
            map.put("permissionEndTime", StringUtils.dateStamp(permi_end_time.getText().toString(), "yyyy-MM-dd"));//结束时间
        }
        map.put("permissionPersion", permissionPersion.getText().toString());//被许可人
        if (!permi_begin_time.getText().toString().isEmpty() && !permi_begin_time.getText().toString().equals("开始时间")) {
            map.put("permissionStarTime", StringUtils.dateStamp(permi_begin_time.getText().toString(), "yyyy-MM-dd"));//开始时间
        }
        map.put("permissionState", workPermissionState);
        map.put("permissionUseWay", permissionUseWay.getText().toString());//许可使用方式
        map.put("worksComeoutWebsite", publishSite_tv.getText().toString());//出版网站
        map.put("updateAt", updateAt);

        Log.e(TAG, "作品说明书信息添加到SP本地保存: " + new Gson().toJson(map));
        return new Gson().toJson(map);
    }

    /**
     * Validates the description section in screen order and stops at the first gap with a toast;
     * bookInsertInfo is set only at the end. The conditional blocks require extra fields only for
     * 已发表, 已发行, 已出版 and 已许可, and otherwise hide those rows.
     */
    private void bookInsertParams() {
        Map<String, Object> map = new HashMap<>();
        // trim() makes whitespace-only input count as empty here, unlike most checks in
        // opusInfoParams.
        if (opusName.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品名称不能为空");
            return;
        }
        map.put("opusName", opusName.getText().toString());

        if (signName.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("签署人名字不能为空");
            return;
        }
        map.put("signName", signName.getText().toString());

        // signStatusParam holds the chosen label, so only an untouched group is empty.
        if (signStatusParam.trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("未选中签署人情况");
            return;
        }
        map.put("signStatus", signStatusParam);

        if (isAuthorParam.trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("未选中是否是作者");
            return;
        }
        map.put("isAuthor", isAuthorParam);

        if (isOwnerParam.trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("未选中是否是著作权人");
            return;
        }
        map.put("isOwner", isOwnerParam);

        // The category comes from the application section's grid, so a description cannot be
        // submitted before a category is chosen there.
        if (opusTypeString.trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品类别不能为空");
            return;
        }
        map.put("opusType", opusTypeString);

        if (center_content_tv.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("中心内容不能为空");
            return;
        }
        map.put("centralElement", center_content_tv.getText().toString());

        if (opusCharacteristic_tv.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("作品特点不能为空");
            return;
        }
        map.put("opusCharacteristic", opusCharacteristic_tv.getText().toString());

        if (opusCreateProcess_et.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("创作过程不能为空");
            return;
        }
        map.put("opusCreateProcess", opusCreateProcess_et.getText().toString());

        if (versionMessage_et.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("创作区别不能为空");
            return;
        }
        map.put("versionMessage", versionMessage_et.getText().toString());

        if (opusCreateWay_et.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("创作方法不能为空");
            return;
        }
        map.put("opusCreateWay", opusCreateWay_et.getText().toString());

        if (opusPecificProcess_et.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("具体过程不能为空");
            return;
        }
        map.put("opusPecificProcess", opusPecificProcess_et.getText().toString());

        // The 发表 status is taken from the application section, which owns the spinner.
        if (opusPublishType.isEmpty()) {
            ToastUtil.INSTANCE.showToast("发表状态不能为空");
            return;
        }
        map.put("opusReleasedType", opusPublishType);
        // For "1" the first publish date and place from the application section are sent as
        // firstReleasedTime and firstReleasedAddress.
        if (opusPublishType.equals("1")) {
            //存储发表类型状态

            if (firstPublishTime.getText().toString().trim().isEmpty() || firstPublishTime.getText().toString().equals("选择时间")) {
                ToastUtil.INSTANCE.showToast("首次发表日期不能为空");
                return;
            }
            map.put("firstReleasedTime", StringUtils.dateStamp(firstPublishTime.getText().toString(), "yyyy-MM-dd"));
            if (firstPublishAddress.getText().toString().trim().isEmpty()) {
                ToastUtil.INSTANCE.showToast("发表地点不能为空");
                return;
            }
            map.put("firstReleasedAddress", firstPublishAddress.getText().toString());
        } else {
            // Unpublished works send no release fields and the related rows of both sections are
            // hidden.
            work_fabiaoDate_ll.setVisibility(View.GONE);
            work_fabiaoAddress_ll.setVisibility(View.GONE);
            worksPublishForm_ll.setVisibility(View.GONE);
        }
        if (worksIssueStatus.isEmpty()) {
            ToastUtil.INSTANCE.showToast("发行状态不能为空");
            return;
        }
        map.put("worksIssueStatus", worksIssueStatus);//发行状态
        // Only 已发行 ("1") requires an issue date and place.
        if (worksIssueStatus.equals("1")) {
            // Both the empty label and the 选择时间 placeholder count as no date.
            if (worksIssueDate.getText().toString().trim().isEmpty() || worksIssueDate.getText().toString().trim().equals("选择时间")) {
                ToastUtil.INSTANCE.showToast("发行日期不能为空");
                return;
            }
            map.put("worksIssueDate", StringUtils.dateStamp(worksIssueDate.getText().toString().trim(), "yyyy-MM-dd"));//发行日期
            if (worksIssueAddress.getText().toString().trim().isEmpty()) {
                ToastUtil.INSTANCE.showToast("发行地点不能为空");
                return;
            }
            map.put("worksIssueProvince", worksIssueProvinceStr);//发行地址
            map.put("worksIssueCity", worksIssueCityStr);//发行地址
            map.put("worksIssueCounty", worksIssueCountyStr);//发行地址
        } else {
            worksIssueDate_ll.setVisibility(View.GONE);
            worksIssueAddress_ll.setVisibility(View.GONE);
        }
        if (workOpusPublishType.isEmpty()) {
            ToastUtil.INSTANCE.showToast("出版状态不能为空");
            return;
        }
        map.put("opusPublishType", workOpusPublishType);//opusPublishType
        // Only 已出版 ("1") requires the 出版 date, place and website.
        if (workOpusPublishType.equals("1")) {
            if (work_firstPublishTime.getText().toString().trim().isEmpty() || work_firstPublishTime.getText().toString().trim().equals("选择时间")) {
                ToastUtil.INSTANCE.showToast("首次出版日期不能为空");
                return;
            }
            // The 出版 date goes under firstPublishTime, separate from the release date sent as
            // firstReleasedTime.
            map.put("firstPublishTime", StringUtils.dateStamp(work_firstPublishTime.getText().toString().trim(), "yyyy-MM-dd"));
            if (work_firstPublishAddress.getText().toString().trim().isEmpty()) {
                ToastUtil.INSTANCE.showToast("出版地点不能为空");
                return;
            }
            map.put("worksComeoutProvince", worksComeoutProvinceStr);
            map.put("worksComeoutCity", worksComeoutCityStr);
            map.put("worksComeoutCounty", worksComeoutCountyStr);
            // The website must be present and then pass isHttpValid.
            if (publishSite_tv.getText().toString().trim().isEmpty()) {
                ToastUtil.INSTANCE.showToast("出版网站不能为空");
                return;
            } else if (!isHttpValid(publishSite_tv.getText().toString().trim())) {
                // A value with a scheme, a slash or a port fails isHttpValid, which accepts a bare
                // host name only.
                ToastUtil.INSTANCE.showToast("网站格式不正确");
                return;
            }
            map.put("worksComeoutWebsite", publishSite_tv.getText().toString().trim());//出版网站
        } else {
            work_chubanData_ll.setVisibility(View.GONE);
            work_chubanAddress_ll.setVisibility(View.GONE);
            work_chubanWeb_ll.setVisibility(View.GONE);
        }
        if (workPermissionState.isEmpty()) {
            ToastUtil.INSTANCE.showToast("许可状态不能为空");
            return;
        }
        map.put("permissionState", workPermissionState);//permissionState
        // Only 已许可 ("1") requires the use method, both dates and the licensee.
        if (workPermissionState.equals("1")) {
            if (permissionUseWay.getText().toString().trim().isEmpty()) {
                ToastUtil.INSTANCE.showToast("许可的使用方法不能为空");
                return;
            }
            map.put("permissionUseWay", permissionUseWay.getText().toString().trim());//permissionUseWay
            // 选择时间 and 结束时间 both count as an empty end date.
            if (permi_end_time.getText().toString().trim().isEmpty() || permi_end_time.getText().toString().trim().equals("选择时间") || permi_end_time.getText().toString().trim().equals("结束时间")) {
                ToastUtil.INSTANCE.showToast("许可结束的时间不能为空");
                return;
            }
            map.put("permissionEndTime", StringUtils.dateStamp(permi_end_time.getText().toString().trim(), "yyyy-MM-dd"));//permissionEndTime
            if (permissionPersion.getText().toString().trim().isEmpty()) {
                ToastUtil.INSTANCE.showToast("被许可人不能为空");
                return;
            }
            map.put("permissionPersion", permissionPersion.getText().toString().trim());//permissionPersion
            if (permi_begin_time.getText().toString().trim().isEmpty() || permi_begin_time.getText().toString().trim().equals("选择时间") || permi_begin_time.getText().toString().trim().equals("开始时间")) {
                ToastUtil.INSTANCE.showToast("许可开始的时间不能为空");
                return;
            }
            map.put("permissionStarTime", StringUtils.dateStamp(permi_begin_time.getText().toString().trim(), "yyyy-MM-dd"));//permissionStarTime
        } else {
            work_xukePeople_ll.setVisibility(View.GONE);
            work_xukeWay_ll.setVisibility(View.GONE);
            work_xukeData_ll.setVisibility(View.GONE);
        }
        // Required whatever the status choices above were.
        if (moreMessage_content_tv.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("地域范围等情况说明不能为空");
            return;
        }
        map.put("moreMessage", moreMessage_content_tv.getText().toString().trim());//moreMessage

        // Identifiers and timestamps are added last, after every check has passed.
        map.put("createAt", createAt);
        map.put("opusId", opusId);
        map.put("updateAt", updateAt);
        bookInsertInfo = new Gson().toJson(map);
    }

    /**
     * 添加作品说明书信息
     */
    private void bookInsert() {

        // Reset first so a failed validation leaves the body empty and nothing is sent.
        bookInsertInfo = "";
        bookInsertParams();
        Log.e(TAG, "作品说明书信息添加bookInsert: " + bookInsertInfo);
        if (bookInsertInfo.isEmpty()) {//校验未通过
            return;
        }
        Api.INSTANCE.getApiService().certificateBookInsert(HttpUtils.INSTANCE.toRequestBody(bookInsertInfo))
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
                            // Only the success code closes the screen; any other code leaves it
                            // open without a message.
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
     * 修改作品说明书信息
     */
    private void bookUpdate() {

        // Same reset-then-validate pattern as bookInsert, using the update endpoint.
        bookInsertInfo = "";
        bookInsertParams();
        Log.e(TAG, "作品说明书信息修改params: " + bookInsertInfo);
        if (bookInsertInfo.isEmpty()) {//校验未通过
            return;
        }
        Api.INSTANCE.getApiService().certificateBookUpdate(HttpUtils.INSTANCE.toRequestBody(bookInsertInfo))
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
                            // A successful update closes the screen; nothing else changes here.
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
     * 根据资源Id 查询作品版权申请登记信息
     */
    private void selectCopyrightInfo() {
        // Loads the stored application for opusId. Whatever the outcome, the progress view is
        // swapped for the form, as the existing onResume note expects.
        Api.INSTANCE.getApiService().queryOpusCertificateInfoById(opusId)   //传递参数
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
                            // The form is shown before parsing, so a response without data still
                            // reveals the empty form.
                            nestedScrollView.setVisibility(View.VISIBLE);
                            progress_copyright_info_rl.setVisibility(View.GONE);

                            Log.e(TAG, "作品版权申请内容: " + new Gson().toJson(copyrightInfoBean));
                            // Data is echoed only when the result code is the success code and
                            // data is present; otherwise the local draft is tried.
                            if (copyrightInfoBean.getResultCode().equals("00000000") && copyrightInfoBean.getData() != null) { //返回00000000 说明成功，并且拿到数据
                                showOpusApplyInfo(copyrightInfoBean);//回显数据 申请表信息

                                // 重新申请 keeps the label 保存, so onClick inserts a new application;
                                // any other status, or none, gives 修改 and routes the next save to
                                // the update.
                                if (resource_apply_status != null && !resource_apply_status.isEmpty()) {
                                    if (resource_apply_status.equals("重新申请")) {
                                        save_register_info.setText("保存");
                                    } else {
                                        save_register_info.setText("修改");
                                    }
                                } else {
                                    save_register_info.setText("修改");
                                }
                            } else {//没有查询到数据 查询本地是否有数据
                                // With no server data the local draft is restored and the label
                                // set to 保存, so the next save becomes an insert.
                                if (SharedPreferencesList.contain(PerfectCertificInfoActivity.this, "my_opus_perfect_sp", resourceID)) {
                                    String json = "{\"resultCode\":\"00000000\",\"resultMsg\":\"success\",\"data\":" + SharedPreferencesList.getListFromSharedPreferences(PerfectCertificInfoActivity.this, "my_opus_perfect_sp", resourceID) + "}";
                                    CopyrightInfoBean t = new Gson().fromJson(json, CopyrightInfoBean.class);
                                    showOpusApplyInfo(t);//回显数据 申请表信息
                                    save_register_info.setText("保存");
                                }
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "根据资源id查询作品版权申请内容onError: " + e.getMessage());
                        // On error the form is still revealed, with only a toast, so the user can
                        // fill it from scratch.
                        nestedScrollView.setVisibility(View.VISIBLE);
                        progress_copyright_info_rl.setVisibility(View.GONE);
                        ToastUtil.INSTANCE.showToast("查询失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 回显数据
     */
    private void showOpusApplyInfo(@NonNull CopyrightInfoBean copyrightInfoBean) {
        // Pushes stored application data into widgets. check() and setSelection calls fire the
        // listeners from setClickListener and setSpinnerListener, which set the code fields again.
        // Codes must be numeric strings wherever Integer.parseInt is applied.
        Log.e(TAG, "回显作品申请表的信息: " + new Gson().toJson(copyrightInfoBean));

        if (copyrightInfoBean.getData().getOpusName() != null) {
            work_name_tv.setText(copyrightInfoBean.getData().getOpusName());//作品名称
        }
        // Keeps the stored comma list as opusTypeString and checks the matching rows; without a
        // stored type the grid is rebuilt unchecked.
        if (copyrightInfoBean.getData().getOpusType() != null && !copyrightInfoBean.getData().getOpusType().isEmpty()) {
            opusTypeString = copyrightInfoBean.getData().getOpusType();
            opusTypeArray = copyrightInfoBean.getData().getOpusType().split(",");
            Log.e(TAG, "opusTypeArray: " + new Gson().toJson(opusTypeArray));
            addEquityTypeList();

        } else {
            addEquityTypeList();
        }
        // Quality codes 1 to 6 map to fixed radio ids; other values check nothing.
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
            } else if (copyrightInfoBean.getData().getOpusQuality().equals("6")) {
                rg_opusQuality.check(R.id.rb_qt);
            }
            if (lookStatus.equals("查看")) {
                // In read-only mode code 1 to 6 becomes position 0 to 5, e.g. "3" highlights the
                // third button.
                setEnableRadioGroup(rg_opusQuality, Integer.parseInt(copyrightInfoBean.getData().getOpusQuality()) - 1);
            }
        }
        // Get-way codes 1 to 4 map to 原始, 继承, 承受 and 其他; read-only mode highlights position code
        // minus one.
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
            if (lookStatus.equals("查看")) {
                // Each stored code must be numeric for parseInt.
                setEnableRadioGroup(rg3_1, Integer.parseInt(copyrightInfoBean.getData().getEntitlementGetWay()) - 1);
            }
        }
        // Publish-form codes 0 to 3 match the four radio ids in order.
        if (copyrightInfoBean.getData().getWorksPublishForm() != null && !copyrightInfoBean.getData().getWorksPublishForm().isEmpty()) {
            if (copyrightInfoBean.getData().getWorksPublishForm().equals("0")) {
                worksPublishForm_rg.check(R.id.worksPublishForm_rb0);
            } else if (copyrightInfoBean.getData().getWorksPublishForm().equals("1")) {
                worksPublishForm_rg.check(R.id.worksPublishForm_rb1);

            } else if (copyrightInfoBean.getData().getWorksPublishForm().equals("2")) {
                worksPublishForm_rg.check(R.id.worksPublishForm_rb2);
            } else if (copyrightInfoBean.getData().getWorksPublishForm().equals("3")) {
                worksPublishForm_rg.check(R.id.worksPublishForm_rb3);
            }
            if (lookStatus.equals("查看")) {
                // worksPublishForm codes 0 to 3 already equal the positions, so nothing is
                // subtracted.
                setEnableRadioGroup(worksPublishForm_rg, Integer.parseInt(copyrightInfoBean.getData().getWorksPublishForm()));
            }
        }
        if (copyrightInfoBean.getData().getEntitlementBelongWay() != null) {
            // Parsed once into the field and again for the grid; a non-numeric value throws.
            entitlementBelongWay = Integer.parseInt(copyrightInfoBean.getData().getEntitlementBelongWay());
            entitlementBelongWayList(Integer.parseInt(copyrightInfoBean.getData().getEntitlementBelongWay()));
            // A way above 1 needs supplementary material, so its presence is queried to restore
            // isHavePerfectFile; unlike queryFileById, no screen is opened here.
            if (entitlementBelongWay > 1) {
                compositeDisposable.add(Api.INSTANCE.getApiService().queryFile(resourceID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> isHavePerfectFile = "00000000".equals(data.getResultCode()) && data.getData() != null, error -> Log.e(TAG, "权利归属补充说明材料_查询onError: " + error.getMessage())));
            }
        } else {
            // Without a stored way, 个人作品 is preselected, but entitlementBelongWay keeps its
            // earlier value.
            entitlementBelongWayList(1);
        }
        // The explanation fields are set straight from the data, so a null clears the label.
        opusTypeIllustrate_tv.setText(copyrightInfoBean.getData().getOpusTypeIllustrate());//作品类别说明
        opusIllustrate_tv.setText(copyrightInfoBean.getData().getOpusIllustrate());//作品创作性质说明
        if (copyrightInfoBean.getData().getOpusCreateData() != null && !copyrightInfoBean.getData().getOpusCreateData().isEmpty()) {

            // Stored dates are epoch-millisecond strings converted to yyyy-MM-dd for the labels.
            opusCreateDataTime.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getOpusCreateData()), "yyyy-MM-dd"));//创作完成时间
        }
        // The place label is built when either province or city is present, and the three
        // creation-place fields are refreshed from the data.
        if ((copyrightInfoBean.getData().getOpusCreateProvince() != null && !copyrightInfoBean.getData().getOpusCreateProvince().isEmpty()
        ) || copyrightInfoBean.getData().getOpusCreateCity() != null && !copyrightInfoBean.getData().getOpusCreateCity().isEmpty()) {
            opusCreateCity.setText(copyrightInfoBean.getData().getOpusCreateProvince() + "-" + copyrightInfoBean.getData().getOpusCreateCity() + "-" + copyrightInfoBean.getData().getOpusCreateCounty());//完成地点
            provinceStr = copyrightInfoBean.getData().getOpusCreateProvince();
            cityStr = copyrightInfoBean.getData().getOpusCreateCity();
            countyStr = copyrightInfoBean.getData().getOpusCreateCounty();
        }
        // The first publish date is filled whenever present, even if the stored status is not "1".
        if (copyrightInfoBean.getData().getFirstPublishTime() != null && !copyrightInfoBean.getData().getFirstPublishTime().isEmpty()) {
            firstPublishTime.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getFirstPublishTime()), "yyyy-MM-dd"));
        }
        // Applicant, email and phone are copied as stored; validation happens only on save.
        apply_et_name.setText(copyrightInfoBean.getData().getApplicantName());//申请人名称
        apply_et_email.setText(copyrightInfoBean.getData().getEmail());//邮箱号
        apply_et_telephone.setText(copyrightInfoBean.getData().getContactsPhone());//手机号
        // Spinner positions follow addOpusReleasedTypeList. opusPublishType is copied afterwards,
        // so it holds the stored code even before the spinner's listener runs.
        if (copyrightInfoBean.getData().getOpusPublishType() != null) {
            //是否发表
            if (copyrightInfoBean.getData().getOpusPublishType().equals("1")) {
                opusPublishType_sp.setSelection(2);
                worksPublishProvince = copyrightInfoBean.getData().getWorksPublishProvince();
                worksPublishCity = copyrightInfoBean.getData().getWorksPublishCity();
                worksPublishCounty = copyrightInfoBean.getData().getWorksPublishCounty();
                firstPublishAddress.setText(worksPublishProvince + "-" + worksPublishCity + "-" + worksPublishCounty);//首次发表地址
                fabiaoDate_ll.setVisibility(View.VISIBLE);
                fabiaoAddress_ll.setVisibility(View.VISIBLE);
                worksPublishForm_ll.setVisibility(View.VISIBLE);
            } else if (copyrightInfoBean.getData().getOpusPublishType().equals("0")) {
                opusPublishType_sp.setSelection(1);
                fabiaoDate_ll.setVisibility(View.GONE);
                fabiaoAddress_ll.setVisibility(View.GONE);
                worksPublishForm_ll.setVisibility(View.GONE);
            }
            // Any other stored value is also copied here, and the spinner keeps its previous row.
            opusPublishType = copyrightInfoBean.getData().getOpusPublishType();
            Log.e(TAG, "发表状态回显: " + opusPublishType);
        }


        /**
         * 权利现状
         */
        if (copyrightInfoBean.getData().getEntitlementHaveState() != null && !copyrightInfoBean.getData().getEntitlementHaveState().isEmpty()) {
            // A stored "0" means all rights: row 1 lets the spinner listener expand it into ids 1
            // to 17, while any other value selects row 2 and keeps the stored list. The selection
            // is posted through the handler instead of being set directly.
            entitlementHaveState = copyrightInfoBean.getData().getEntitlementHaveState();
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            // Example: "0" selects 全部 and checks all 17 rows; "2,6," selects 部分 and checks 发表权 and
            // 发行权.
            if (entitlementHaveState.equals("0")) {//0:全部
                bundle.putInt("selectionIndex", 1);
                message.obj = bundle;
                handler.sendMessage(message);
            } else {
                bundle.putInt("selectionIndex", 2);
                message.obj = bundle;
                handler.sendMessage(message);
            }
        } else {
            // Without a stored state, an unchecked rights grid is rebuilt through message 1001.
            handler.sendEmptyMessage(1001);
        }
    }

    /**
     * 查询登记信息详情
     * 根据作品资源的id 查询作品说明书信息
     */
    CopyrightInfoBean.DataBean copyrightInfoBean;

    /**
     * Loads the stored description, first called after a successful application save. The labels
     * 提交 and 修改并提交 route onClick to bookInsert or bookUpdate.
     */
    private void selectBookInfo() {
        Api.INSTANCE.getApiService().certificateInfo(opusId)   //传递参数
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
                            // Server data wins; the local draft is consulted only when it is
                            // missing.
                            if (copyrightInfoBean.getResultCode().equals("00000000") && copyrightInfoBean.getData() != null) { //返回00000000 说明成功，并且拿到数据
                                showWorksInfo(copyrightInfoBean);//回显作品信息
                                if (resource_apply_status != null && !resource_apply_status.isEmpty()) {
                                    if (resource_apply_status.equals("重新申请")) {
                                        renzheng_commit_tv.setText("提交");
                                    } else {
                                        renzheng_commit_tv.setText("修改并提交");
                                    }
                                } else {
                                    renzheng_commit_tv.setText("修改并提交");
                                }

                            } else {
                                // The draft is wrapped the same way as in selectCopyrightInfo and
                                // labelled 提交, so the first submit becomes an insert.
                                if (SharedPreferencesList.contain(PerfectCertificInfoActivity.this, "my_works_info_sp", resourceID)) {
                                    String json = "{\"resultCode\":\"00000000\",\"resultMsg\":\"success\",\"data\":" + SharedPreferencesList.getListFromSharedPreferences(PerfectCertificInfoActivity.this, "my_works_info_sp", resourceID) + "}";
                                    CopyrightInfoBean t = new Gson().fromJson(json, CopyrightInfoBean.class);
                                    showWorksInfo(t);
                                    Log.e(TAG, "作品说明书详情存本地: " + new Gson().toJson(t));
                                    renzheng_commit_tv.setText("提交");
                                }
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "查询作品说明书详情onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 作品说明书的回显信息
     *
     * @param copyrightInfoBean
     */

    private void showWorksInfo(@NonNull CopyrightInfoBean copyrightInfoBean) {

        // Fills the description section. Several values are copied from application widgets
        // (creation date, first publish place and time), so it has to run after showOpusApplyInfo
        // has filled them.
        opusName.setText(copyrightInfoBean.getData().getOpusName());//作品名称
        signName.setText(copyrightInfoBean.getData().getSignName());//签名
        // The creation date is shared with the application section rather than read from the
        // description data.
        tv_opusCreateData.setText(opusCreateDataTime.getText().toString());
        center_content_tv.setText(copyrightInfoBean.getData().getCentralElement());//中心内容
        opusCharacteristic_tv.setText(copyrightInfoBean.getData().getOpusCharacteristic());//opusCharacteristic
        versionMessage_et.setText(copyrightInfoBean.getData().getVersionMessage());//versionMessage
        opusCreateProcess_et.setText(copyrightInfoBean.getData().getOpusCreateProcess());//opusCreateProcess
        opusCreateWay_et.setText(copyrightInfoBean.getData().getOpusCreateWay());//创作方式 opusCreateWay
        opusPecificProcess_et.setText(copyrightInfoBean.getData().getOpusPecificProcess());//具体过程 opusPecificProcess
        // The drop-down arrows next to the permission times are hidden whenever description data
        // is shown.
        permi_begin_img.setVisibility(View.GONE);
        permi_end_img.setVisibility(View.GONE);
        // The first publish place is copied from the application label.
        work_firstReleasedAddress.setText(firstPublishAddress.getText().toString());//首次发表地点
        publishSite_tv.setText(copyrightInfoBean.getData().getWorksComeoutWebsite());//出版网站
        permissionPersion.setText(copyrightInfoBean.getData().getPermissionPersion());//被许可人
        permissionUseWay.setText(copyrightInfoBean.getData().getPermissionUseWay());//permissionUseWay
        // ownerList comes from selectOwnerInfoList; if that answer has not arrived yet, this list
        // keeps its previous content.
        if (ownerList != null && ownerList.size() > 0) {
            work_ownerList_ry.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            InfoListRecyclerAdapter ownerListRecyclerAdapter = new InfoListRecyclerAdapter(PerfectCertificInfoActivity.this, ownerList, "著作权");
            work_ownerList_ry.setAdapter(ownerListRecyclerAdapter);
        }
        // The sign status is stored as label text. Anything other than 本名 or 别名 selects the third
        // button, and position tracks it for read-only highlighting.
        if (copyrightInfoBean.getData().getSignStatus() != null && !copyrightInfoBean.getData().getSignStatus().isEmpty()) {
            int position = 0;
            if (copyrightInfoBean.getData().getSignStatus().equals("本名")) {
                signStatus_rg.check(R.id.signStatus_rb0);
                position = 0;
            } else if (copyrightInfoBean.getData().getSignStatus().equals("别名")) {
                signStatus_rg.check(R.id.signStatus_rb1);
                position = 1;
            } else {
                signStatus_rg.check(R.id.signStatus_rb2);
                position = 2;
            }
            // Read-only mode disables the whole group and highlights the stored choice.
            if (lookStatus.equals("查看")) {
                setEnableRadioGroup(signStatus_rg, position);
            }
        }
        if (copyrightInfoBean.getData().getIsAuthor() != null && !copyrightInfoBean.getData().getIsAuthor().isEmpty()) {
            if (copyrightInfoBean.getData().getIsAuthor().equals("0")) {
                isAuthor_rg.check(R.id.isAuthor_rb0);
            } else if (copyrightInfoBean.getData().getIsAuthor().equals("1")) {
                isAuthor_rg.check(R.id.isAuthor_rb1);
            }
            if (lookStatus.equals("查看")) {
                // isAuthor codes 0 and 1 equal the button positions.
                setEnableRadioGroup(isAuthor_rg, Integer.parseInt(copyrightInfoBean.getData().getIsAuthor()));
            }
        }
        if (copyrightInfoBean.getData().getIsOwner() != null && !copyrightInfoBean.getData().getIsOwner().isEmpty()) {
            if (copyrightInfoBean.getData().getIsOwner().equals("0")) {
                isOwner_rg.check(R.id.isOwner_rb0);
            } else if (copyrightInfoBean.getData().getIsOwner().equals("1")) {
                isOwner_rg.check(R.id.isOwner_rb1);
            }
            if (lookStatus.equals("查看")) {
                setEnableRadioGroup(isOwner_rg, Integer.parseInt(copyrightInfoBean.getData().getIsOwner()));
            }
        }
        // The 发表 label follows the application's opusPublishType when it is "1"; otherwise the
        // stored opusReleasedType decides.
        if (opusPublishType != null) {//发表状态
            if (opusPublishType.equals("1")) {
                work_firstReleasedTime.setText(firstPublishTime.getText().toString());//首次发表时间
                work_opusReleasedType_sp.setText("已发表");
                work_fabiaoDate_ll.setVisibility(View.VISIBLE);
                work_fabiaoAddress_ll.setVisibility(View.VISIBLE);
            } else if (copyrightInfoBean.getData().getOpusReleasedType().equals("0")) {
                // Unpublished works hide the release rows in this section.
                work_opusReleasedType_sp.setText("未发表");
                work_fabiaoDate_ll.setVisibility(View.GONE);
                work_fabiaoAddress_ll.setVisibility(View.GONE);
            }
        }
        // The issue status restores spinner rows and, for "1", the date and the address trio.
        if (copyrightInfoBean.getData().getWorksIssueStatus() != null) {//发行状态 worksIssueStatus
            if (copyrightInfoBean.getData().getWorksIssueStatus().equals("0")) {
                // Rows follow addWorksIssueStatusList: 1 is 未发行 and 2 is 已发行. A status of "1"
                // reads worksIssueDate when present, which must be numeric for Long.parseLong.
                worksIssueStatus_sp.setSelection(1);
                worksIssueDate_ll.setVisibility(View.GONE);
                worksIssueAddress_ll.setVisibility(View.GONE);
            } else if (copyrightInfoBean.getData().getWorksIssueStatus().equals("1")) {
                // Row 2 is 已发行; its listener sets worksIssueStatus to "1" when the selection is
                // applied.
                worksIssueStatus_sp.setSelection(2);
                if (copyrightInfoBean.getData().getWorksIssueDate() != null && !copyrightInfoBean.getData().getWorksIssueDate().isEmpty()) {
                    worksIssueDate.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getWorksIssueDate()), "yyyy-MM-dd"));
                }
                worksIssueProvinceStr = copyrightInfoBean.getData().getWorksIssueProvince();//发行地址
                worksIssueCityStr = copyrightInfoBean.getData().getWorksIssueCity();//发行地址
                worksIssueCountyStr = copyrightInfoBean.getData().getWorksIssueCounty();//发行地址
                worksIssueAddress.setText(worksIssueProvinceStr + "-" + worksIssueCityStr + "-" + worksIssueCountyStr);//发行地址
                worksIssueDate_ll.setVisibility(View.VISIBLE);
                worksIssueAddress_ll.setVisibility(View.VISIBLE);
            }
        }
        // The 出版 status uses rows 1 and 2 like the other spinners; "1" also restores the 出版 place
        // trio and date.
        if (copyrightInfoBean.getData().getOpusPublishType() != null) {//出版状态
            if (copyrightInfoBean.getData().getOpusPublishType().equals("0")) {
                work_opusPublishType_sp.setSelection(1);
                work_chubanData_ll.setVisibility(View.GONE);
                work_chubanAddress_ll.setVisibility(View.GONE);
                work_chubanWeb_ll.setVisibility(View.GONE);
            } else if (copyrightInfoBean.getData().getOpusPublishType().equals("1")) {
                // The 出版 place label is rebuilt from the three stored parts.
                work_opusPublishType_sp.setSelection(2);
                worksComeoutProvinceStr = copyrightInfoBean.getData().getWorksComeoutProvince();
                worksComeoutCityStr = copyrightInfoBean.getData().getWorksComeoutCity();
                worksComeoutCountyStr = copyrightInfoBean.getData().getWorksComeoutCounty();
                work_firstPublishAddress.setText(worksComeoutProvinceStr + "-" + worksComeoutCityStr + "-" + worksComeoutCountyStr);//出版地址
                // The 出版 date is read from firstPublishTime, the key addBookInfo writes it under.
                if (copyrightInfoBean.getData().getFirstPublishTime() != null && !copyrightInfoBean.getData().getFirstPublishTime().isEmpty()) {
                    work_firstPublishTime.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getFirstPublishTime()), "yyyy-MM-dd"));//首次出版时间
                }
                work_chubanData_ll.setVisibility(View.VISIBLE);
                work_chubanAddress_ll.setVisibility(View.VISIBLE);
                work_chubanWeb_ll.setVisibility(View.VISIBLE);
            }
        }
        // Permission state "1" restores the dates and shows the licence rows; "0" hides them.
        if (copyrightInfoBean.getData().getPermissionState() != null) {
            if (copyrightInfoBean.getData().getPermissionState().equals("1")) {//permissionState
                work_permissionState_sp.setSelection(2);
                if (copyrightInfoBean.getData().getPermissionStarTime() != null ) {

                    // A stored time of "0" restores the placeholder text instead of a date, so
                    // validation still treats it as empty.
                    if (copyrightInfoBean.getData().getPermissionStarTime().equals("0")) {
                        permi_begin_time.setText("开始时间");
                    } else {
                        permi_begin_time.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getPermissionStarTime()), "yyyy-MM-dd"));
                    }
                }
                if ( copyrightInfoBean.getData().getPermissionEndTime() != null) {
                    if (copyrightInfoBean.getData().getPermissionEndTime().equals("0")) {
                        permi_end_time.setText("结束时间");
                    } else {
                        permi_end_time.setText(StringUtils.dateConvert(Long.parseLong(copyrightInfoBean.getData().getPermissionEndTime()), "yyyy-MM-dd"));//许可结束时间
                    }
                }

                work_xukePeople_ll.setVisibility(View.VISIBLE);
                work_xukeWay_ll.setVisibility(View.VISIBLE);
                work_xukeData_ll.setVisibility(View.VISIBLE);
            } else if (copyrightInfoBean.getData().getPermissionState().equals("0")) {
                // Row 1 is 未许可他人使用.
                work_permissionState_sp.setSelection(1);
                work_xukePeople_ll.setVisibility(View.GONE);
                work_xukeWay_ll.setVisibility(View.GONE);
                work_xukeData_ll.setVisibility(View.GONE);
            }
        }
        // Set last, whatever the status fields contained.
        moreMessage_content_tv.setText(copyrightInfoBean.getData().getMoreMessage());
    }

    /**
     * 查询著作权人信息列表
     * 根据 作品id
     * 获取著作权人列表
     */
    long opusId;
    /**
     * Shared between selectOwnerInfoList and showWorksInfo; replaced on each successful load.
     */
    private List<OwerInfoBean.DataBean> ownerList;

    private void selectOwnerInfoList() {
        Api.INSTANCE.getApiService().certificateOwnerInfoList(opusId)   //传递参数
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
                            Log.e(TAG, "著作权人信息列表: " + new Gson().toJson(owerInfoBean));
                            // On a non-success code the previous list and adapter stay in place.
                            if (owerInfoBean.getResultCode().equals("00000000")) { //返回00000000 说明成功，并且拿到数据
                                ownerList = owerInfoBean.getData();
                                ownerList_ry.setLayoutManager(new LinearLayoutManager(PerfectCertificInfoActivity.this, RecyclerView.VERTICAL, false));
                                InfoListRecyclerAdapter ownerListRecyclerAdapter = new InfoListRecyclerAdapter(PerfectCertificInfoActivity.this, ownerList, "著作权");
                                ownerList_ry.setAdapter(ownerListRecyclerAdapter);
                                ownerListRecyclerAdapter.setOnItemClick(new InfoListRecyclerAdapter.OnItemClick() {
                                    @Override
                                    public void OnClick(View view, int pos) {
                                        // The id comes from ownerList at the tapped position, i.e.
                                        // the list from the latest successful load.
                                        ownerDelete(ownerList.get(pos).getId());
                                    }
                                });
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

    /**
     * 删除著作权人
     */
    private void ownerDelete(Integer oid) {

        // Deletes one owner by id; only the success code triggers a toast and a reload, and errors
        // are just logged.
        Api.INSTANCE.getApiService().certificateOwnerDelete(oid)   //传递参数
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
                            // The reload replaces ownerList, so positions used by later taps match
                            // the fresh data.
                            if (normalBean.getResultCode().equals("00000000")) { //返回00000000 说明成功，并且拿到数据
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

    /**
     * 查询作者信息列表
     */
    private void authorInfoList() {
        // Same flow as the owner list, but the data stays local to this callback; a tap deletes
        // the author at that position.
        Api.INSTANCE.getApiService().certificateAuthorInfoList(opusId)   //传递参数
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
                            if (owerInfoBean.getResultCode().equals("00000000")) { //返回00000000 说明成功，并且拿到数据

                                authorList_ry.setLayoutManager(new LinearLayoutManager(PerfectCertificInfoActivity.this, RecyclerView.VERTICAL, false));
                                // The data list is handed straight to the adapter without a null
                                // check.
                                InfoListRecyclerAdapter authorListRecyclerAdapter = new InfoListRecyclerAdapter(PerfectCertificInfoActivity.this, owerInfoBean.getData(), "作者");
                                authorList_ry.setAdapter(authorListRecyclerAdapter);
                                authorListRecyclerAdapter.setOnItemClick(new InfoListRecyclerAdapter.OnItemClick() {
                                    @Override
                                    public void OnClick(View view, int pos) {
                                        // The tap reads the same response object, so positions
                                        // refer to the list currently shown.
                                        authorDelete(owerInfoBean.getData().get(pos).getId());
                                    }
                                });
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

    /**
     * 删除作者
     */
    private void authorDelete(Integer oid) {

        // Deletes one author by id; success shows a toast and reloads the author list.
        Api.INSTANCE.getApiService().certificateAuthorDelete(oid)   //传递参数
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
                            // Only the success code reloads; other codes change nothing on screen.
                            if (normalBean.getResultCode().equals("00000000")) { //返回00000000 说明成功，并且拿到数据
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
        // Dispatches on the ids registered in initView; unknown ids fall through.
        switch (v.getId()) {
            case R.id.renzheng_commit_ll://修改或者提交
                // The timestamp is set before validation, so even a rejected attempt updates
                // updateAt.
                updateAt = System.currentTimeMillis();
                // The label, set by selectBookInfo or its draft fallback, picks insert or update;
                // any other label does nothing.
                if (renzheng_commit_tv.getText().toString().equals("提交")) {
                    bookInsert();
                } else if (renzheng_commit_tv.getText().toString().equals("修改并提交")) {
                    bookUpdate();
                }
                break;
            case R.id.save_register_info://保存作品登记申请表信息
                updateAt = System.currentTimeMillis();
                // 保存 inserts; any other label, including 修改, updates.
                if (save_register_info.getText().toString().equals("保存")) {
                    opusInfoInsert();
                } else {
                    opusInfoUpdate();
                }
                // Both sections scroll back to the top after every save attempt, including one
                // stopped by validation.
                nestedScrollView.scrollTo(0, 0);
                work_ns.scrollTo(0, 0);

                break;
            case R.id.close:
                // Close finishes the screen from the application section but only steps back to it
                // from the description section.
                if (register_info_ll.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    register_info_ll.setVisibility(View.VISIBLE);
                    work_desc_ll.setVisibility(View.GONE);
                }
                break;
            // Adding people happens in AddCopyRightOrAuthorActivity; returning triggers onResume,
            // which reloads both lists.
            case R.id.btn_add_author://新增作者信息
                Intent intent0 = new Intent();
                intent0.setClass(this, AddCopyRightOrAuthorActivity.class);
                intent0.putExtra("title", "作者信息");
                intent0.putExtra("opusId", opusId);
                startActivity(intent0);
                break;
            case R.id.btn_add_copyRight_people://新增著作权人
                Intent intent1 = new Intent();
                intent1.setClass(this, AddCopyRightOrAuthorActivity.class);
                intent1.putExtra("title", "著权人信息");
                intent1.putExtra("opusId", opusId);
                startActivity(intent1);
                break;
            // getCityPicher builds a picker bound to the target, and show() must follow it, since
            // mCP is replaced on each call.
            case R.id.opusCreateCity://作品创作性质完成地点
                getCityPicher(opusCreateCity);
                mCP.show();
                break;
            case R.id.firstPublishAddress://首次发表地点
                getCityPicher(firstPublishAddress);
                mCP.show();
                break;
            case R.id.work_firstPublishAddress://首次出版地点
                getCityPicher(work_firstPublishAddress);
                mCP.show();
                break;
            case R.id.worksIssueAddress://发行地点
                getCityPicher(worksIssueAddress);
                mCP.show();
                break;
            // The first 出版 date uses the DatePickerDialog rules shared with firstPublishTime.
            case R.id.work_firstPublishTime_ll://首次出版时间
                datePickerDialog(work_firstPublishTime);
                break;
            // The permission start and end pickers validate against the creation date and against
            // each other.
            case R.id.permi_begin_time_ll://开始 许可时间
                datePickerDialog(permi_begin_time);
                break;
            case R.id.permi_end_time_ll://结束 许可时间
                datePickerDialog(permi_end_time);
                break;
            // The issue date has no date rules and accepts any day.
            case R.id.worksIssueDate://发行日期
                datePickerDialog(worksIssueDate);
                break;
        }
    }

    /**
     * 验证邮箱格式
     *
     * @param email
     * @return
     */
    private boolean isEmailValid(String email) {
        // Whole-string match: a local part of letters, digits and ._%+-, then an @, a domain of
        // letters, digits, dots or hyphens, a dot and a 2-6 letter ending. A seven-letter ending
        // fails.
        String emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}";
        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * 验证网站
     *
     * @param email
     * @return
     */
    private boolean isHttpValid(String email) {
        // Accepts only a host name: one or more labels of 1-63 letters, digits or hyphens, none
        // starting or ending with a hyphen, each followed by a dot, then a 2-6 letter ending.
        String emailPattern = "^((?!-)[A-Za-z0-9-]{1,63}(?<!-)\\.)+[A-Za-z]{2,6}$";
        Pattern pattern = Pattern.compile(emailPattern);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * 验证手机号格式
     *
     * @param mobile
     * @return
     */
    public static boolean CheckMobilePhoneNum(String mobile) {

        // Length is checked first, so only 11-character input reaches the regex; a null argument
        // throws.
        if (mobile.length() != 11) {
            return false;
        } else {
            // The pattern is 1, then 3-9, then nine digits: an 11-digit number starting with 13
            // passes and one starting with 12 fails.
            String regex = "^(1[3-9]\\d{9}$)";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(mobile);
            return m.matches();
        }
    }
}
