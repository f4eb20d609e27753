/*
 * Lets the user set the price and entrustment terms for one resource and submit them for review.
 * onCreate binds the views and calls setListener before setData. This order matters because the
 * radio-group checks made in setData and in the detail response only update the shared fields if
 * those listeners are already attached. setData reads the resource from the intent, starts the
 * request for its stored terms, and builds the trade-type spinner and the rights grid. The radio
 * groups, spinner and grid write the string fields feeType, dealType, entrustType and equityType,
 * which priceResMsg checks and posts as JSON once the disclaimer box is ticked. onResume fetches
 * the disclaimer address again each time, and a successful submit broadcasts an update event and
 * closes the screen.
 */
package com.lorreto.newfuxiyun.ui.resources.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.XieYiBean;
import com.lorreto.newfuxiyun.bean.EquityTypeBean;
import com.lorreto.newfuxiyun.bean.ItemBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.ResourceDataBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.CommunityWebActivity;
import com.lorreto.newfuxiyun.ui.home.adapter.SpinnerAdapter;
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.ui.resources.adapter.EntitlementHaveRecyclerAdapter;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 资源定价页面
 */
public class ResourceFixPriceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One picker is shared by both date rows; a reused dialog keeps the target field and mode
     * captured when it was built.
     */
    DatePickerDialog datePickerDialog;
    Calendar calendar;
    private LinearLayout layout_header_back;
    /**
     * Log tag for every Log.e call here.
     */
    private String TAG = "资源定价";
    private LinearLayout weituo_tips_ll;
    private TextView goods_price, isShowRule;

    private Spinner trade_way_sp;
    private ArrayList<ItemBean> categoryTypeTypeList = new ArrayList<>();
    private ArrayList<ItemBean> classicTypeList = new ArrayList<>();
    /**
     * Spinner entries in which each item's position equals its id (0 to 4);
     * getResourceMessageByIds relies on this when it maps a stored deal type to a spinner
     * position.
     */
    private ArrayList<ItemBean> tradeTypeList = new ArrayList<>();
    /**
     * Rebuilt from scratch by each addEquityTypeList call and shared with the grid adapter, whose
     * clicks toggle these items in place.
     */
    private ArrayList<EquityTypeBean> equityTypeList = new ArrayList<>();
    private LinearLayout fenlei_ll, isFree_ll, weituo_type_ll, entitlement_type_ll;
    private RecyclerView equityType_rl;
    private RelativeLayout rl1, rl_goods_price;
    private TextView tv_header_title;
    private RelativeLayout look_resourceInfo;
    private ImageView resource_cover, img_down;
    private TextView resource_Name, resource_Type;
    private SpinnerAdapter tradeSpinnerAdapter;
    private EntitlementHaveRecyclerAdapter equityTypeRecyclerAdapter;
    /**
     * Scratch reference reused while building equityTypeList; after a build it points at the last
     * item added.
     */
    EquityTypeBean equityTypeBean;
    /**
     * Form state sent by priceResMsg, all as strings. feeType is "1" for free and "2" for paid,
     * and dealType is the selected spinner id. entrustType is "1", "2" or "3" from the entrustment
     * radio group, and equityType is a comma-ended list of checked right ids such as "1,3,".
     */
    private String dealType = "", entrustType = "", feeType = "1", equityType = "";
    private TextView begin_time, end_time, resource_fix_rule_tv;
    private LinearLayout readAndAgree_ll, begin_time_ll, end_time_ll;
    private RadioGroup rg_pay, weituo_type_rg;
    private LinearLayout retract_info_ll;
    private RelativeLayout retract_rl, show_timer;
    private EditText shouquan_time;
    private String title = "";
    /**
     * Resource passed in through the intent; it supplies the id, type, name and preview path,
     * while the stored price terms come from the network.
     */
    private ResourceDataBean.DataBean resourceData;
    private Long resourceId;
    private TextView readAndAgree, mianzeHttp_tv;
    /**
     * Assigned only by taps on readAndAgree_ll; submission is refused while it is false.
     */
    private Boolean isAgreeHttp = false;
    /**
     * mianzeHttpUrl stays empty until getMianZeHttp succeeds; resourceType is the display label
     * chosen from the resource type code.
     */
    private String mianzeHttpUrl = "", resourceType = "";
    private TextView commit_resource_info;
    /**
     * Once addTypeList runs, this holds the same thirteen labels as equityTypeNames, in the same
     * order.
     */
    private ArrayList<String> equityTypeString = new ArrayList<>();
    /**
     * Thirteen right labels in which an item's id is its index plus one, so stored ids "1" to "13"
     * map back to a label by subtracting one.
     */
    String[] equityTypeNames = {"复制权", "发行权", "出租权", "展览权", "表演权", "放映权", "汇编权", "广播权", "摄制权", "改编权", "翻译权", "信息网络\n传播权", "其他"};
    /**
     * Tap counters read by parity. click starts at 1, so the first tap makes it 2 (even) and ticks
     * the agreement; clickRetract toggles the rules panel the same way.
     */
    int click = 1;
    int clickRetract = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_a_price);
        layout_header_back = (LinearLayout) findViewById(R.id.layout_header_back);
        isFree_ll = (LinearLayout) findViewById(R.id.isFree_ll);
        fenlei_ll = (LinearLayout) findViewById(R.id.fenlei_ll);
        weituo_type_ll = (LinearLayout) findViewById(R.id.weituo_type_ll);
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        entitlement_type_ll = (LinearLayout) findViewById(R.id.entitlement_type_ll);
        weituo_tips_ll = (LinearLayout) findViewById(R.id.weituo_tips_ll);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        look_resourceInfo = (RelativeLayout) findViewById(R.id.look_resourceInfo);
        resource_cover = (ImageView) findViewById(R.id.resource_cover);
        img_down = (ImageView) findViewById(R.id.img_down);
        isShowRule = (TextView) findViewById(R.id.isShowRule);
        resource_Name = (TextView) findViewById(R.id.resourceName);
        resource_Type = (TextView) findViewById(R.id.resourceType);
        shouquan_time = (EditText) findViewById(R.id.shouquan_time);
        resource_fix_rule_tv = (TextView) findViewById(R.id.resource_fix_rule_tv);
        begin_time_ll = (LinearLayout) findViewById(R.id.begin_time_ll);
        end_time_ll = (LinearLayout) findViewById(R.id.end_time_ll);
        readAndAgree_ll = (LinearLayout) findViewById(R.id.readAndAgree_ll);
        readAndAgree = (TextView) findViewById(R.id.readAndAgree);
        retract_rl = (RelativeLayout) findViewById(R.id.retract_rl);
        rg_pay = (RadioGroup) findViewById(R.id.rg_pay);
        retract_info_ll = (LinearLayout) findViewById(R.id.retract_info_ll);
        weituo_type_rg = (RadioGroup) findViewById(R.id.weituo_type_rg);
        rl_goods_price = (RelativeLayout) findViewById(R.id.rl_goods_price);
        goods_price = (TextView) findViewById(R.id.goods_price);
        trade_way_sp = (Spinner) findViewById(R.id.trade_way_sp);
        equityType_rl = (RecyclerView) findViewById(R.id.equityType_rl);
        show_timer = (RelativeLayout) findViewById(R.id.show_timer);
        begin_time = (TextView) findViewById(R.id.begin_time);
        end_time = (TextView) findViewById(R.id.end_time);
        mianzeHttp_tv = (TextView) findViewById(R.id.mianzeHttp_tv);
        commit_resource_info = (TextView) findViewById(R.id.commit_resource_info);
        begin_time_ll.setOnClickListener(this);
        end_time_ll.setOnClickListener(this);
        mianzeHttp_tv.setOnClickListener(this);
        commit_resource_info.setOnClickListener(this);
        readAndAgree_ll.setOnClickListener(this);
        look_resourceInfo.setOnClickListener(this);
        retract_rl.setOnClickListener(this);
        // setListener must run before setData, because the radio-group checks made in setData and
        // in the detail response rely on those listeners to set entrustType, feeType and section
        // visibility.
        setListener();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the disclaimer address is fetched again each
        // time.
        getMianZeHttp();
    }

    @Override
    protected void onDestroy() {
        // Disposing the detail subscription stops its onNext from touching the views of a
        // destroyed activity.
        if (resourceDisposable != null) {
            resourceDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Right ids split from the server's stored equityType string; this stays null until the detail
     * response arrives.
     */
    private String[] opusTypeArray;
    /**
     * Set in onSubscribe of the detail request so onDestroy can dispose it.
     */
    private Disposable resourceDisposable;

    private void setData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // The caller must supply a serializable "resourceData" extra, because the next lines read
        // from it directly.
        resourceData = (ResourceDataBean.DataBean) intent.getSerializableExtra("resourceData");
        Log.e(TAG, "resourceData:" + new Gson().toJson(resourceData));
        resourceId = resourceData.getResourceId();
        tv_header_title.setText("定价");

        // Checking this button fires the weituo_type_rg listener, so entrustType and the timer and
        // tips views take their first values from this button's label.
        weituo_type_rg.check(R.id.yjx);
        // Asynchronous: the rest of setData runs first, and the response later overwrites the
        // defaults set here.
        getResourceMessageByIds();
        addTradeTypeList();

        tradeSpinnerAdapter = new SpinnerAdapter(ResourceFixPriceActivity.this, tradeTypeList, "title", ItemBean.class);
        trade_way_sp.setAdapter(tradeSpinnerAdapter);
        trade_way_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the item's id, so position 0, the prompt entry, yields "0", which
                // priceResMsg rejects for paid submits.
                dealType = String.valueOf(tradeTypeList.get(position).id);
                // Id 2 is transfer; it hides rl1, and priceResMsg skips the licence-year checks
                // for it.
                if (tradeTypeList.get(position).id == 2) {
                    rl1.setVisibility(View.GONE);
                } else {
                    rl1.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        addTypeList();
        // The detail response is delivered on the main thread, so it cannot arrive before onCreate
        // returns; opusTypeArray is still null here and this first grid is built with nothing
        // checked.
        addEquityTypeList();
    }

    /**
     * Entries are a prompt (0), ordinary licence (1), transfer (2), exclusive licence (3) and sole
     * licence (4).
     */
    private void addTradeTypeList() {
        tradeTypeList.add(new ItemBean(0, "请选择"));
        tradeTypeList.add(new ItemBean(1, "授权.普通授权"));
        tradeTypeList.add(new ItemBean(2, "转让"));
        tradeTypeList.add(new ItemBean(3, "授权.排他授权"));
        tradeTypeList.add(new ItemBean(4, "授权.独占授权"));
    }

    /**
     * Each call appends another thirteen labels, in the same order as equityTypeNames.
     */
    private void addTypeList() {
        equityTypeString.add("复制权");
        equityTypeString.add("发行权");
        equityTypeString.add("出租权");
        equityTypeString.add("展览权");
        equityTypeString.add("表演权");
        equityTypeString.add("放映权");
        equityTypeString.add("汇编权");
        equityTypeString.add("广播权");
        equityTypeString.add("摄制权");
        equityTypeString.add("改编权");
        equityTypeString.add("翻译权");
        equityTypeString.add("信息网络\n传播权");
        equityTypeString.add("其他");
    }

    private void addEquityTypeList() {
        // Clearing first lets the method run again after the detail response without doubling the
        // grid.
        if (equityTypeList.size() > 0) {
            equityTypeList.clear();
        }

        // Example: a stored equityType of "1,3," splits into ["1","3"], since split drops the
        // trailing empty string. The items with ids 1 and 3 then start checked and the rest start
        // unchecked.
        if (opusTypeArray != null && opusTypeArray.length > 0) {
            for (int i = 0; i < equityTypeNames.length; i++) {
                equityTypeBean = new EquityTypeBean();
                // Each item is compared with every stored token. A digit token checks the item
                // when the token minus one equals its index, and a blank or non-digit token sets
                // the item unchecked.
                for (String t : opusTypeArray) {
                    equityTypeBean.setId(i + 1);
                    equityTypeBean.setTitle(equityTypeNames[i]);

                    if (t.isEmpty() || !TextUtils.isDigitsOnly(t.trim())) {
                        equityTypeBean.setChecked(false);
                    } else {
                        if (i == Integer.parseInt(t) - 1) {
                            equityTypeBean.setChecked(true);
                        }
                    }
                }
                equityTypeList.add(equityTypeBean);
            }
        } else {
            // No stored rights, so all thirteen items start unchecked.
            for (int i = 0; i < equityTypeNames.length; i++) {
                equityTypeBean = new EquityTypeBean();
                equityTypeBean.setId(i + 1);
                equityTypeBean.setTitle(equityTypeNames[i]);
                equityTypeBean.setChecked(false);
                equityTypeList.add(equityTypeBean);
            }

        }
        Log.e(TAG, "addEquityTypeList: " + new Gson().toJson(equityTypeList));
        // Four columns, so the thirteen items fill three full rows plus one item on a fourth row.
        GridLayoutManager manager = new GridLayoutManager(ResourceFixPriceActivity.this, 4);
        equityType_rl.setLayoutManager(manager);

        int space = 10;
        // The method runs more than once on the same RecyclerView, and the count check keeps the
        // spacing decoration from being added on each call.
        if (equityType_rl.getItemDecorationCount() == 0) {
            equityType_rl.addItemDecoration(new SpaceItemDecoration(0, space));
        }

        // Each call creates a new adapter bound to the freshly built list, replacing the previous
        // adapter and its click listener.
        equityTypeRecyclerAdapter = new EntitlementHaveRecyclerAdapter(ResourceFixPriceActivity.this, equityTypeList);
        equityType_rl.setAdapter(equityTypeRecyclerAdapter);

        equityTypeRecyclerAdapter.setOnItemClick(new EntitlementHaveRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View v, int position) {
                // Toggles the item in place in equityTypeList, the same list the adapter holds,
                // then passes the position to the adapter's isSelect.
                if (equityTypeList.get(position).getChecked()) {
                    equityTypeList.get(position).setChecked(false);
                } else {
                    equityTypeList.get(position).setChecked(true);
                }

                equityTypeRecyclerAdapter.isSelect(position);

                StringBuilder stringBuilder = new StringBuilder();

                // equityType is rebuilt from every checked item, each id followed by a comma. With
                // ids 2 and 5 checked it becomes "2,5,", and unchecking all leaves it empty, which
                // priceResMsg refuses for paid submits.
                if (!equityType.isEmpty()) {
                    equityType = "";
                }

                for (int i = 0; i < equityTypeList.size(); i++) {
                    if (equityTypeList.get(i).getChecked()) {
                        stringBuilder.append(equityTypeList.get(i).getId() + ",");
                        equityType = stringBuilder.toString();
                    }
                    Log.e(TAG, equityTypeList.get(i).getChecked() + " equityType: " + equityType);
                }


            }

        });

    }


    private void setListener() {
        //头部返回
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only logs the parsed price; the price rules are enforced in priceResMsg.
        goods_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    try {
                        double price = Double.parseDouble(s.toString());
                        Log.e(TAG, " price: " + price);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, " price: " + s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        shouquan_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns and turns the text red at 100 and above, so 100 is flagged and 99 is not;
                // the same limit blocks submission in priceResMsg.
                if (!s.toString().isEmpty()) {
                    int yearTime = Integer.parseInt(s.toString());
                    Log.e(TAG, " yearTime: " + yearTime);
                    if (yearTime >= 100) {
                        ToastUtil.INSTANCE.showToast("授权年限最多不能超多100年");
                        shouquan_time.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        shouquan_time.setTextColor(getResources().getColor(R.color.title_color));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rg_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Branches on the button's label, not its id. "付费" (paid) sets feeType to "2" and
                // shows the price, deal, rights and info sections; "免费" (free) sets "1", clears
                // the price and years, and hides those sections.
                AppCompatRadioButton rb = findViewById(checkedId);

                String text = rb.getText().toString();
                Log.e(TAG, "text: " + text);
                if (text.equals("付费")) {
                    feeType = "2";
                    rl_goods_price.setVisibility(View.VISIBLE);
                    weituo_type_ll.setVisibility(View.VISIBLE);
                    fenlei_ll.setVisibility(View.VISIBLE);
                    rl1.setVisibility(View.VISIBLE);
                    retract_info_ll.setVisibility(View.VISIBLE);
                    entitlement_type_ll.setVisibility(View.VISIBLE);
                } else if (text.equals("免费")) {
                    feeType = "1";
                    goods_price.setText("");
                    rl_goods_price.setVisibility(View.GONE);
                    weituo_type_ll.setVisibility(View.VISIBLE);
                    fenlei_ll.setVisibility(View.GONE);
                    shouquan_time.setText("");
                    rl1.setVisibility(View.GONE);
                    retract_info_ll.setVisibility(View.GONE);
                    entitlement_type_ll.setVisibility(View.GONE);
                } else {
                    // Any other label hides the paid sections but leaves feeType unchanged.
                    rl_goods_price.setVisibility(View.GONE);
                    weituo_type_ll.setVisibility(View.VISIBLE);
                    fenlei_ll.setVisibility(View.GONE);
                    rl1.setVisibility(View.GONE);
                    entitlement_type_ll.setVisibility(View.GONE);
                }
            }
        });
        weituo_type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Also keyed by label. "一次性委托" gives entrustType "2" and shows the tips, "阶段性委托"
                // gives "3" and shows the begin and end date rows, and any other label gives "1".
                AppCompatRadioButton rb = findViewById(checkedId);

                String text = rb.getText().toString();
                if (text.equals("一次性委托")) {
                    entrustType = "2";
                    show_timer.setVisibility(View.GONE);
                    weituo_tips_ll.setVisibility(View.VISIBLE);
                } else if (text.equals("阶段性委托")) {
                    entrustType = "3";
                    show_timer.setVisibility(View.VISIBLE);
                    weituo_tips_ll.setVisibility(View.GONE);
                } else {
                    entrustType = "1";
                    show_timer.setVisibility(View.GONE);
                    weituo_tips_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Marks the price red and shows the message through the custom toast helper.
     */
    private void priceErrorTips(String text) {
        goods_price.setTextColor(getResources().getColor(R.color.red));
        ToastUtils.showCustomToast(this, text);
    }

    private void datePickerDialog(TextView timeSelect, String data) {
        // A dialog still held is shown again as it is. It is set to null after a valid date is
        // written or when the dialog is cancelled, so the next open builds a new one starting on today.
        if (null != datePickerDialog) {
            datePickerDialog.show();
        } else {
            //获取一个日历对象
            calendar = Calendar.getInstance();
            // With a null date-set listener, all handling is left to the positive-button override
            // below; the picker opens on today's date.
            datePickerDialog = new DatePickerDialog(ResourceFixPriceActivity.this, R.style.FullScreenDialogStyle,
                    null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setOnCancelListener(dialog -> {
                datePickerDialog = null;
                calendar = null;
            });
            //时间选择器
            datePickerDialog.getWindow().setGravity(Gravity.BOTTOM);
            // show() must come first, because AlertDialog creates its buttons only when shown and
            // getButton would return null before that.
            datePickerDialog.show();
            // Replacing the button's listener keeps the dialog open when a date fails a check; it
            // closes only through the explicit dismiss calls below.
            datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                int year = datePickerDialog.getDatePicker().getYear();
                int month = datePickerDialog.getDatePicker().getMonth();
                int day = datePickerDialog.getDatePicker().getDayOfMonth();
                // calendar keeps the current time of day, so the picked moment is the chosen day
                // at the present clock time.
                calendar.set(year, month, day);
                long time = calendar.getTimeInMillis();
                // Any mode other than "end" applies the begin-date rule.
                if (!data.equals("end")) {
                        // Both sides are formatted to yyyy/MM/dd and parsed back, which drops the
                        // time of day, so today is accepted and only earlier days are refused.
                        if (StringUtils.dateStamp(StringUtils.dateConvert(time, "yyyy/MM/dd"), "yyyy/MM/dd") < StringUtils.dateStamp(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy/MM/dd"), "yyyy/MM/dd")) {
                        ToastUtil.INSTANCE.showToast("开始时间不能早于今天");
                    } else {
                        timeSelect.setText((new SimpleDateFormat("yyyy/MM/dd")).format(new Date(time)));
                        datePickerDialog.dismiss();
                        datePickerDialog = null;
                        calendar = null;
                    }
                } else {

                    try {
                        // Compares against the begin field's text as parsed; if any step here
                        // throws, the trace is printed and the dialog stays open.
                        long begintime = StringUtils.dateStamp(begin_time.getText().toString(), "yyyy/MM/dd");
                        Log.e(TAG, "begin: " + begintime);
                        if (begintime > time) {
                            //明明结束委托时间小于开始委托时间
                            ToastUtil.INSTANCE.showToast("结束时间不能早于开始时间");
                        } else {

                            timeSelect.setText((new SimpleDateFormat("yyyy/MM/dd")).format(new Date(time)));
                            datePickerDialog.dismiss();
                            datePickerDialog = null;
                            calendar = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // Applied after show(): the picker window is made full width with a transparent
            // background and placed at the bottom.
            Window window = datePickerDialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); // 修改宽度
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast, sending
     * nothing; only when every check passes is the map posted as JSON.
     */
    private void priceResMsg() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("resourceId", resourceId);
        hashMap.put("feeType", feeType);
        // The price, deal, years and rights checks apply to paid submits only; a free submit
        // carries just resourceId, feeType, entrustType and any entrustment dates.
        if (feeType.equals("2")) {
            // A lone "." is refused before Double.parseDouble sees it. "0.5" passes this check but
            // is then refused as below 1, while "1" is accepted.
            if (goods_price.getText().toString().isEmpty() || goods_price.getText().toString().equals(".")) {
                ToastUtil.INSTANCE.showToast("价格不能是空");
                return;
            } else if (Double.parseDouble(goods_price.getText().toString()) < 1) {
                goods_price.setTextColor(getResources().getColor(R.color.title_color));
                ToastUtil.INSTANCE.showToast("价格不能小于1元");
                return;
            }

            hashMap.put("targetOffer", Double.valueOf(goods_price.getText().toString()));

            // dealType stays "" until the spinner reports a selection, and "0" is the prompt
            // entry.
            if (dealType.isEmpty() || dealType.equals("0")) {
                ToastUtil.INSTANCE.showToast("请选择交易方式");
                return;
            }
            Log.e(TAG, "委托类型entrustType: " + entrustType);
            hashMap.put("dealType", dealType);
            // Transfer (dealType "2") sends no empowerLife; every other deal type needs between 1
            // and 99 years.
            if (!dealType.equals("2")) {
                if (shouquan_time.getText().toString().isEmpty()) {
                    ToastUtil.INSTANCE.showToast("授权年限不能是空");
                    return;
                } else if (Integer.parseInt(shouquan_time.getText().toString()) < 1) {
                    ToastUtil.INSTANCE.showToast("授权年限不能是0");
                    return;
                } else if (Integer.parseInt(shouquan_time.getText().toString()) >= 100) {
                    ToastUtil.INSTANCE.showToast("最大授权年限不能超过100年");
                    return;
                }

                hashMap.put("empowerLife", Integer.parseInt(shouquan_time.getText().toString()));
            }

            // If the user never touched the grid, equityType may still hold the server's stored
            // value.
            if (equityType.isEmpty()) {
                ToastUtil.INSTANCE.showToast("没有选择权益类型");
                return;
            } else {
                hashMap.put("equityType", equityType);
            }
        }


        hashMap.put("entrustType", entrustType);
        // Only staged entrustment ("3") sends dates, and the placeholder labels "开始时间" and "结束时间"
        // count as empty.
        if (entrustType.equals("3")) {
            if (begin_time.getText().toString().isEmpty() || begin_time.getText().toString().equals("开始时间")) {
                ToastUtil.INSTANCE.showToast("开始委托时间不能是空");
                return;
            } else if (end_time.getText().toString().isEmpty() || end_time.getText().toString().equals("结束时间")) {
                ToastUtil.INSTANCE.showToast("结束委托时间不能是空");
                return;
            } else {
                // Today's date with the clock time removed by the same format-and-parse round
                // trip, so a date equal to today is allowed.
                long today = StringUtils.dateStamp(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy/MM/dd"), "yyyy/MM/dd");
                if (!begin_time.getText().toString().isEmpty() && StringUtils.dateStamp(begin_time.getText().toString(), "yyyy/MM/dd") < today) {
                    ToastUtil.INSTANCE.showToast("开始委托时间不能早于今天");
                    return;
                } else if (!end_time.getText().toString().isEmpty() && StringUtils.dateStamp(end_time.getText().toString(), "yyyy/MM/dd") < today) {
                    ToastUtil.INSTANCE.showToast("结束委托时间不能早于今天");
                    return;
                } else {
                    // The dates are sent as the displayed yyyy/MM/dd text.
                    hashMap.put("entrustBeginTime", begin_time.getText().toString());
                    hashMap.put("entrustEndTime", end_time.getText().toString());
                }
            }
        }


        Log.e(TAG, "资源定价: " + new Gson().toJson(hashMap));
        Api.INSTANCE.getApiService()
                .priceResMsg(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(hashMap)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean it) {
                        try {
                            Log.e(TAG, "成功: " + new Gson().toJson(it));
                            // Only the result code checked here counts as success; any other code
                            // produces no toast and leaves the screen open.
                            if (it.getResultCode().equals("00000000")) {
                                // Posts on the UPDATE_FIX_RESOURCE channel before finishing, so
                                // subscribers elsewhere can react to the submitted terms.
                                LiveBus.getDefault().postEvent("UPDATE_FIX_RESOURCE", 0);

                                ToastUtil.INSTANCE.showToast("已提交，等待审核");
                                finish();
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response is rethrown unchecked.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // After a network or parse failure the form stays as filled, so the user
                        // can submit again.
                        ToastUtil.INSTANCE.showToast("提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the stored terms for this resource and prefills the form. The body is a JSON array
     * holding the one id, so id 42 is sent as "[42]".
     */
    private void getResourceMessageByIds() {
        Api.INSTANCE.getApiService()
                .getResourceMessageByIds(HttpUtils.INSTANCE.toRequestBody("[" + resourceId + "]"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResourceDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        resourceDisposable = d;
                    }

                    @Override
                    public void onNext(ResourceDataBean it) {
                        try {
                            Log.e(TAG, "成功: " + new Gson().toJson(it));
                            if (it.getResultCode().equals("00000000")) {

                                // Only the first element of the response data is used.
                                resource_Name.setText(it.getData().get(0).getResourceName());

                                // The stored price is shown only for paid resources that have an
                                // offer; otherwise the paid-only sections are hidden.
                                if (it.getData().get(0).getTargetOffer() != null && it.getData().get(0).getFeeType().equals("2")) {
                                    goods_price.setText(it.getData().get(0).getTargetOffer() + "");
                                    rl_goods_price.setVisibility(View.VISIBLE);
                                } else {
                                    rl_goods_price.setVisibility(View.GONE);
                                    weituo_type_ll.setVisibility(View.VISIBLE);
                                    fenlei_ll.setVisibility(View.GONE);
                                    rl1.setVisibility(View.GONE);
                                    entitlement_type_ll.setVisibility(View.GONE);
                                }
                                // An empowerLife of 0 is shown as an empty field rather than "0".
                                if (it.getData().get(0).getEmpowerLife() == 0) {
                                    shouquan_time.setText("");
                                } else {
                                    shouquan_time.setText(it.getData().get(0).getEmpowerLife() + "");
                                }
                                // Checking rg_pay runs its listener, which sets feeType and
                                // section visibility again; an unknown fee type is treated as
                                // free.
                                if (it.getData().get(0).getFeeType().equals("1")) {
                                    rg_pay.check(R.id.MyRadioFree);
                                } else if (it.getData().get(0).getFeeType().equals("2")) {
                                    rg_pay.check(R.id.MyRadioPay);
                                } else {
                                    rg_pay.check(R.id.MyRadioFree);
                                }


                                // Loads the cover with Glide from a fixed address prefix plus the
                                // intent resource's preview path.
                                Glide.with(ResourceFixPriceActivity.this).load("http://res2.picture-store.example:51324/res/" + resourceData.getPreviewAddressUrl()).into(resource_cover);
                                String resName = resourceData.getResourceName();
                                resource_Name.setText(resName);
                                // The type comes from the intent's resource, not the response.
                                // Because this runs after rg_pay.check, types "2", "3" and "5" end
                                // up paid with the free/paid choice hidden, even if stored as
                                // free; types "1" and "4" keep the choice.
                                if (resourceData.getResourceType().equals("1")) {
                                    resourceType = "图片";
                                    isFree_ll.setVisibility(View.VISIBLE);
                                } else if (resourceData.getResourceType().equals("2")) {
                                    resourceType = "音频";
                                    feeType = "2";
                                    isFree_ll.setVisibility(View.GONE);
                                    retract_info_ll.setVisibility(View.VISIBLE);
                                    rl_goods_price.setVisibility(View.VISIBLE);
                                    weituo_type_ll.setVisibility(View.VISIBLE);
                                    fenlei_ll.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    entitlement_type_ll.setVisibility(View.VISIBLE);
                                } else if (resourceData.getResourceType().equals("3")) {
                                    resourceType = "视频";
                                    feeType = "2";
                                    isFree_ll.setVisibility(View.GONE);
                                    rl_goods_price.setVisibility(View.VISIBLE);
                                    retract_info_ll.setVisibility(View.VISIBLE);

                                    weituo_type_ll.setVisibility(View.VISIBLE);
                                    fenlei_ll.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    entitlement_type_ll.setVisibility(View.VISIBLE);
                                } else if (resourceData.getResourceType().equals("4")) {
                                    resourceType = "电子文档";
                                    isFree_ll.setVisibility(View.VISIBLE);
                                } else if (resourceData.getResourceType().equals("5")) {
                                    resourceType = "三维数据";
                                    feeType = "2";
                                    isFree_ll.setVisibility(View.GONE);
                                    rl_goods_price.setVisibility(View.VISIBLE);
                                    retract_info_ll.setVisibility(View.VISIBLE);

                                    weituo_type_ll.setVisibility(View.VISIBLE);
                                    fenlei_ll.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    entitlement_type_ll.setVisibility(View.VISIBLE);
                                }
                                // An unlisted type leaves resourceType at its previous value,
                                // which is empty on first load.
                                resource_Type.setText(resourceType);
                                // Stored entrust type "1" checks ycx and "2" checks yjx. Each
                                // check runs the weituo_type_rg listener, which sets entrustType
                                // from that button's label.
                                if (it.getData().get(0).getEntrustType().equals("1")) {
                                    weituo_type_rg.check(R.id.ycx);
                                    show_timer.setVisibility(View.GONE);
                                    weituo_tips_ll.setVisibility(View.VISIBLE);
                                } else if (it.getData().get(0).getEntrustType().equals("2")) {
                                    weituo_type_rg.check(R.id.yjx);
                                } else if (it.getData().get(0).getEntrustType().equals("3")) {
                                    weituo_type_rg.check(R.id.jdx);
                                    show_timer.setVisibility(View.VISIBLE);
                                    weituo_tips_ll.setVisibility(View.GONE);

                                    // Stored times may be millisecond timestamps, which are
                                    // converted to yyyy/MM/dd, or already-formatted text, which is
                                    // shown as is.
                                    if (StringUtils.isTimestampByRegex(it.getData().get(0).getEntrustBeginTime()))
                                        begin_time.setText(StringUtils.dateConvert(Long.parseLong(it.getData().get(0).getEntrustBeginTime()), "yyyy/MM/dd"));
                                    else
                                        begin_time.setText(it.getData().get(0).getEntrustBeginTime());

                                    if (StringUtils.isTimestampByRegex(it.getData().get(0).getEntrustEndTime()))
                                        end_time.setText(StringUtils.dateConvert(Long.parseLong(it.getData().get(0).getEntrustEndTime()), "yyyy/MM/dd"));
                                    else
                                        end_time.setText(it.getData().get(0).getEntrustEndTime());
                                }
                                // Deal types "1" to "4" map to the same spinner positions, and the
                                // spinner's selection listener then sets dealType and rl1
                                // visibility.
                                if (it.getData().get(0).getDealType().equals("1")) {
                                    trade_way_sp.setSelection(1);
                                } else if (it.getData().get(0).getDealType().equals("2")) {
                                    trade_way_sp.setSelection(2);
                                } else if (it.getData().get(0).getDealType().equals("3")) {
                                    trade_way_sp.setSelection(3);
                                } else if (it.getData().get(0).getDealType().equals("4")) {
                                    trade_way_sp.setSelection(4);
                                }
                                // Keeps the stored string as equityType so an untouched grid still
                                // submits it, and rebuilds the grid with those ids checked.
                                if (it.getData().get(0).getEquityType() != null && !it.getData().get(0).getEquityType().isEmpty()) {
                                    equityType = it.getData().get(0).getEquityType();
                                    opusTypeArray = it.getData().get(0).getEquityType().split(",");
                                    addEquityTypeList();
                                } else {
                                    addEquityTypeList();
                                }
                            } else {
                                // On a non-success code the grid is rebuilt with opusTypeArray
                                // unchanged.
                                addEquityTypeList();
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the form keeps its defaults and the first,
                        // unchecked rights grid.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.look_resourceInfo:
                intent = new Intent();
                intent.setClass(ResourceFixPriceActivity.this, ResourcePerfectActivity.class);
                // Needed because the activity is started from the application context, which is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 添加Flag
                // Opens the detail screen in view mode ("查看"), passing the status and the id as a
                // string.
                intent.putExtra("resourceStatus", resourceData.getResourceStatus());
                intent.putExtra("resourceID", String.valueOf(resourceData.getResourceId())); // 传递参数
                intent.putExtra("lookType", "查看"); // 传递参数
                App.Companion.getAppContext().startActivity(intent);
                break;
            case R.id.begin_time_ll:
                datePickerDialog(begin_time, "begin");
                break;
            case R.id.end_time_ll:
                datePickerDialog(end_time, "end");
                break;
            case R.id.readAndAgree_ll:
                // Each tap flips the agreement: an even count ticks it and sets isAgreeHttp, and
                // an odd count clears it.
                click++;
                if (click % 2 == 0) {
                    readAndAgree.setBackgroundResource(R.drawable.icon_radio_select);
                    isAgreeHttp = true;
                } else {
                    readAndAgree.setBackgroundResource(R.drawable.icon_radio_nomal);
                    isAgreeHttp = false;
                }
                break;
            case R.id.mianzeHttp_tv:
                intent = new Intent(this, CommunityWebActivity.class);
                intent.putExtra("title", "免责条款");
                // mianzeHttpUrl is empty until getMianZeHttp has succeeded at least once.
                intent.putExtra("URL", mianzeHttpUrl);
                startActivity(intent);
                break;
            case R.id.commit_resource_info:
                // The agreement gates submission, and priceResMsg then runs its own checks.
                if (isAgreeHttp) {
                    priceResMsg();
                } else {
                    ToastUtil.INSTANCE.showToast("您还未同意委托免责条款");
                }
                break;
            case R.id.retract_rl:
                // The first tap makes the count even and collapses the rules text, showing the
                // down arrow and "展开" (expand); the next tap expands it again with "收起"
                // (collapse).
                clickRetract++;
                if (clickRetract % 2 == 0) {
                    resource_fix_rule_tv.setVisibility(View.GONE);
                    img_down.setBackgroundResource(R.mipmap.icon_img_down);
                    isShowRule.setText("展开");
                } else {
                    img_down.setBackgroundResource(R.mipmap.icon_img_up);
                    resource_fix_rule_tv.setVisibility(View.VISIBLE);
                    isShowRule.setText("收起");
                }
                break;
        }
    }


    /**
     * Fetches the disclaimer agreement by a fixed id and product code, and keeps its download
     * address for the disclaimer link.
     */
    private void getMianZeHttp() {
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get("apk/agreement-manage/v1/getAppProtocolById?id=1028645464276340798&prodCode=fxcloud2.0", (isSuccess, json) -> {
            Logger.i("委托免责条款：" + json);
            if (isSuccess) {
                try {
                    XieYiBean xieYiBean = new Gson().fromJson(json, XieYiBean.class);
                    // The address changes only when the code matches and both data and downUrl are
                    // present; otherwise the previous value stays.
                    if (xieYiBean.getResultCode().equals("00000000") && xieYiBean.getData()!=null && xieYiBean.getData().getDownUrl() != null) {
                        mianzeHttpUrl = xieYiBean.getData().getDownUrl();
                    }
                } catch (Exception e) {
                    // A malformed body is printed and ignored, leaving mianzeHttpUrl as it was.
                    e.printStackTrace();
                }
            }
        });
    }

}
