/*
 * Shows the logged-in account's income summary for today, this week, this month or a custom date
 * range. The first load in onCreate and each tab tap go through getData. getData posts a date type
 * and the account id, and sends the start and end times only for type "3". It then fills the text
 * views from the MygetDetailBean parsed in the request callback. showResourcePop builds a
 * full-screen popup with three NumberPickers that serve both the start and the end field.
 * isStartTime decides which of the two fields the pickers write to. The confirm button checks the
 * range and then calls getData with type "3" and the two timestamps.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.my.activity.bean.MygetDetailBean;
import com.lorreto.newfuxiyun.ui.shop.ShopStoreActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Myget4DetailActivity extends AppCompatActivity {


    View iv_header_back;

    TextView tv_header_title;

    TextView type_today;

    TextView type_week;

    TextView type_month;

    ImageView iv_user;
    TextView tv_shopname;
    View iv_instructions;

    TextView totalIncome;
    View iv_icon;
    TextView undrawnFund;
    TextView withdrawingFund;
    TextView totalOrderFund;
    TextView orderNum;
    TextView buyerNum;
    TextView tv_gostore;

    TextView tv_time;


    /**
     * Holds the most recent popup, so the confirm button in that popup can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Set only when the popup's confirm button is pressed, by parsing the two field texts with the
     * "yyyy-MM-dd" pattern; a value of 0 is treated as no date chosen.
     */
    private Long beginTime, endTime;
    private String beginTime_str, endTime_str;
    /**
     * Caches the avatar address; once it is set, later responses skip loading the avatar again.
     */
    String url;
    NormalDialog normalDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myget4_detail);
        iv_header_back = findViewById(R.id.iv_header_back);
        tv_header_title = findViewById(R.id.tv_header_title);
        type_today = findViewById(R.id.type_today);
        type_week = findViewById(R.id.type_week);
        type_month = findViewById(R.id.type_month);
        iv_user = findViewById(R.id.iv_user);
        tv_shopname = findViewById(R.id.tv_shopname);
        iv_instructions = findViewById(R.id.iv_instructions);
        iv_instructions.setOnClickListener(v -> {
            showDialog();

        });

        totalIncome = findViewById(R.id.totalIncome);
        iv_icon = findViewById(R.id.iv_icon);
        undrawnFund = findViewById(R.id.undrawnFund);
        withdrawingFund = findViewById(R.id.withdrawingFund);
        totalOrderFund = findViewById(R.id.totalOrderFund);
        orderNum = findViewById(R.id.orderNum);
        buyerNum = findViewById(R.id.buyerNum);
        tv_gostore = findViewById(R.id.tv_gostore);
        tv_time = findViewById(R.id.tv_time);
        tv_header_title.setText("我的收益");
        iv_header_back.setOnClickListener(v -> {
            finish();
        });
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResourcePop();
            }
        });


        // The screen opens on today's figures; the two zero times are ignored because only type
        // "3" sends them.
        getData("0",0L,0L);
        // Each tab reloads its period and restyles all three tabs: the chosen one gets blue text
        // and the light blue background, and the other two get grey text with their background
        // removed by resource 0.
        type_today.setOnClickListener(v -> {
            //加载今日收益
            getData("0",0L,0L);
            type_today.setTextColor(Color.parseColor("#0980FF"));
            type_today.setBackgroundResource(R.drawable.bg_liteblue_r4);

            type_week.setTextColor(Color.parseColor("#767676"));
            type_week.setBackgroundResource(0);
            type_month.setTextColor(Color.parseColor("#767676"));
            type_month.setBackgroundResource(0);
        });

        type_week.setOnClickListener(v -> {
            //加载本周收益
            getData("1",0L,0L);
            type_week.setTextColor(Color.parseColor("#0980FF"));
            type_week.setBackgroundResource(R.drawable.bg_liteblue_r4);
            type_today.setTextColor(Color.parseColor("#767676"));
            type_today.setBackgroundResource(0);
            type_month.setTextColor(Color.parseColor("#767676"));
            type_month.setBackgroundResource(0);
        });

        type_month.setOnClickListener(v -> {
            //加载本月收益
            getData("2",0L,0L);
            type_month.setTextColor(Color.parseColor("#0980FF"));
            type_month.setBackgroundResource(R.drawable.bg_liteblue_r4);
            type_today.setTextColor(Color.parseColor("#767676"));
            type_today.setBackgroundResource(0);
            type_week.setTextColor(Color.parseColor("#767676"));
            type_week.setBackgroundResource(0);
        });

    }


    private void showDialog() {
        normalDialog = new NormalDialog(this);
        // Both buttons dismiss the same dialog through the normalDialog field; the 2 and 0.0F are
        // passed to NormalDialog unchanged.
        normalDialog.init("您申请的提现金额已受理，平台正在处理中，请注意查收微信钱包的到账金额。", "说明", "确定", 2, new NormalDialog.DialogOnClickListener() {
            @Override
            public void sureOnclick(NormalDialog dialog) {
                normalDialog.dismiss();
            }

            @Override
            public void cancelOnclick(NormalDialog dialog) {
                normalDialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        },0.0F);
        normalDialog.show();

    }
    /**
     * The tabs pass "0", "1" and "2" and the popup passes "3"; startTime and endTime are read only
     * for "3".
     */
    private void getData(String dateType,Long startTime,Long endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        // The account id is read from shared preferences under this key, and an empty string is
        // sent when the key is absent.
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        if (dateType.equals("3")){
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }else {
            // For any tab type the custom range label goes back to its grey placeholder, so
            // leaving a custom range clears the shown dates.
            tv_time.setText("自定义时间");
            tv_time.setTextColor(Color.parseColor("#767676"));
            iv_icon.setVisibility(View.VISIBLE);
        }
        // The callback updates views only when successful is true; on failure the screen keeps its
        // previous figures.
        HttpUtils.getRequestData4post("trade/myIncome/incomeData", map, (successful, content) -> {
            Logger.i("收益数据：" + content);
            if (successful) {
                // Any exception in parsing or in reading getData() is caught and printed. Fields
                // already set before the exception keep their new text.
                try {
                    MygetDetailBean mygetDetailBean = new Gson().fromJson(content, MygetDetailBean.class);
                    tv_shopname.setText(mygetDetailBean.getData().getShopName());
                    // Amounts are shown with a yuan sign and concatenated exactly as returned,
                    // while counts are turned into text by appending "".
                    totalIncome.setText("￥"+mygetDetailBean.getData().getTotalIncome());
                    undrawnFund.setText("￥"+mygetDetailBean.getData().getUndrawnFund());
                    withdrawingFund.setText("￥"+mygetDetailBean.getData().getWithdrawingFund());
                    totalOrderFund.setText("￥"+mygetDetailBean.getData().getTotalOrderFund());
                    orderNum.setText(mygetDetailBean.getData().getOrderNum()+"");
                    buyerNum.setText(mygetDetailBean.getData().getBuyerNum()+"");

                    // The listener is replaced on every successful response, so the store button
                    // always opens the shop id from the latest data.
                    tv_gostore.setOnClickListener(v -> {
                        Intent intent = new Intent(this, ShopStoreActivity.class);
                        intent.putExtra("storeAccountId", mygetDetailBean.getData().getShopId());
                        startActivity(intent);
                    });

                    if (TextUtils.isEmpty(url)){

                        if (mygetDetailBean.getData().getShopAvatar().contains("http://") || mygetDetailBean.getData().getShopAvatar().contains("https://")){
                            url=mygetDetailBean.getData().getShopAvatar();
                        }else {
                            url= "http://res.example:51324/res/"+mygetDetailBean.getData().getShopAvatar();
                        }
                        // circleCrop draws the avatar as a circle inside iv_user.
                        Glide.with(this)
                                .load(url)
                                .circleCrop()
                                .into(iv_user);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 0 means the pickers edit the start date and 1 means they edit the end date. The field
     * outlives each popup and is reset to 0 when a new one opens.
     */
    private int isStartTime = 0;
    /**
     * Limits the day picker to the real length of the chosen month. clear() drops the time-of-day
     * fields, the month is shifted down by 1 because Calendar months start at 0, and day 1 always
     * exists. For 2024 and month 2 the maximum is 29; for 2023 it is 28. NumberPicker then lowers
     * a day value that is above the new maximum, so 31 becomes 29.
     */
    private void updateDayMax(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
    private void showResourcePop(){
        // Each new popup starts in start-date mode, which matches the start field's selected
        // colour set below.
        isStartTime = 0;
        View view = View.inflate(this, R.layout.layout_pop_timer, null);
        TextView startDateEditText = view.findViewById(R.id.start_date_edit_text);
        TextView endDateEditText = view.findViewById(R.id.end_date_edit_text);
        NumberPicker yearPicker = view.findViewById(R.id.year_picker);
        NumberPicker monthPicker = view.findViewById(R.id.month_picker);
        NumberPicker dayPicker = view.findViewById(R.id.day_picker);
        TextView sureDateText = view.findViewById(R.id.sure_date_text);
        startDateEditText.setTextColor(ContextCompat.getColor(this, R.color.selected_color));
        endDateEditText.setTextColor(ContextCompat.getColor(this, R.color.default_color));

        // Tapping the start field switches the pickers to it and also copies the current picker
        // date into it. The end field works the same way with isStartTime set to 1.
        startDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = 0;
                startDateEditText.setTextColor(ContextCompat.getColor(Myget4DetailActivity.this, R.color.selected_color));
                endDateEditText.setTextColor(ContextCompat.getColor(Myget4DetailActivity.this, R.color.default_color));
                int year = yearPicker.getValue();
                int month = monthPicker.getValue();
                int day = dayPicker.getValue();
                startDateEditText.setText(String.format("%d-%02d-%02d", year, month, day));

            }
        });
        endDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = 1;
                startDateEditText.setTextColor(ContextCompat.getColor(Myget4DetailActivity.this, R.color.default_color));
                endDateEditText.setTextColor(ContextCompat.getColor(Myget4DetailActivity.this, R.color.selected_color));
                int year = yearPicker.getValue();
                int month = monthPicker.getValue();
                int day = dayPicker.getValue();
                endDateEditText.setText(String.format("%d-%02d-%02d", year, month, day));
            }
        });

        // The range is set before setValue because NumberPicker keeps its value inside min and
        // max. The day maximum starts at 31 and then follows the selected year and month.
        yearPicker.setMinValue(1970);
        yearPicker.setMaxValue(2099);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);

        // Today's date comes from three formatted readings of the clock; Integer.parseInt turns a
        // value such as "05" into 5.
        String currentYear = StringUtils.dateConvert(System.currentTimeMillis(),"yyyy");
        String currentMonth = StringUtils.dateConvert(System.currentTimeMillis(),"MM");
        String currentDay = StringUtils.dateConvert(System.currentTimeMillis(),"dd");
        yearPicker.setValue(Integer.parseInt(currentYear));
        monthPicker.setValue(Integer.parseInt(currentMonth));
        dayPicker.setValue(Integer.parseInt(currentDay));
        // The day range is fitted to the current month before any listener can fire.
        updateDayMax(yearPicker, monthPicker, dayPicker);

        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();

        // Only the start field is prefilled. The end field gets a picker date only after it is
        // tapped or after the pickers move in end mode.
        startDateEditText.setText(String.format("%d-%02d-%02d", year, month, day));
        // A year change can alter February's length, so the day maximum is recomputed first, then
        // the date is written to the field chosen by isStartTime.
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker.setValue(newVal);
                updateDayMax(yearPicker, monthPicker, dayPicker);
                if (isStartTime == 0) {

                    int year = picker.getValue();
                    int month = monthPicker.getValue();
                    int day = dayPicker.getValue();

                    startDateEditText.setText(String.format("%d-%02d-%02d", year, month, day));
                } else {
                    int year = picker.getValue();
                    int month = monthPicker.getValue();
                    int day = dayPicker.getValue();
                    endDateEditText.setText(String.format("%d-%02d-%02d", year, month, day));
                }
            }
        });
        // A month change recomputes the day maximum in the same way, so moving from March 31 to
        // April clamps the day to 30 before the text is written.
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker.setValue(newVal);
                updateDayMax(yearPicker, monthPicker, dayPicker);
                if (isStartTime == 0) {

                    int year = yearPicker.getValue();
                    int month = picker.getValue();
                    int day = dayPicker.getValue();

                    startDateEditText.setText(String.format("%d-%02d-%02d", year, month, day));
                } else {

                    int year = yearPicker.getValue();
                    int month = picker.getValue();
                    int day = dayPicker.getValue();
                    endDateEditText.setText(String.format("%d-%02d-%02d", year, month, day));
                }
            }
        });
        // A day change needs no maximum update, because the month's length depends only on year
        // and month.
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker.setValue(newVal);
                if (isStartTime == 0) {

                    int year = yearPicker.getValue();
                    int month = monthPicker.getValue();
                    int day = picker.getValue();

                    startDateEditText.setText(String.format("%d-%02d-%02d", year, month, day));
                } else {

                    int year = yearPicker.getValue();
                    int month = monthPicker.getValue();
                    int day = picker.getValue();
                    endDateEditText.setText(String.format("%d-%02d-%02d", year, month, day));
                }
            }
        });
        sureDateText.setOnClickListener(v -> {
            beginTime = StringUtils.dateStamp(startDateEditText.getText().toString(), "yyyy-MM-dd");
            endTime = StringUtils.dateStamp(endDateEditText.getText().toString(), "yyyy-MM-dd");
            beginTime_str = startDateEditText.getText().toString() + "";
            endTime_str = endDateEditText.getText().toString() + "";
            // A missing start date also puts the pickers back into start-date mode.
            if (beginTime == 0) {
                isStartTime = 0;
                Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (endTime == 0) {
                Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // Equal dates are rejected as well: a start and end both on 2024-05-01 give equal
            // timestamps and show the toast.
            if (endTime <= beginTime) {
                Toast.makeText(this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                return;
            }
            // On a valid range the label shows "start 至 end", type "3" is loaded with both
            // timestamps, and the popup closes.
            startDateEditText.setTextColor(ContextCompat.getColor(this, R.color.selected_color));
            tv_time.setText(beginTime_str + " 至 " + endTime_str);
            getData("3",beginTime,endTime);
            popupWindow.dismiss();
        });
        // The popup fills the parent in both directions and is focusable; the background drawable
        // is taken from a colour resource.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.color.pop_bg);
        popupWindow.setBackgroundDrawable(drawable);
        View rootView = getLayoutInflater().inflate(R.layout.fragment_income_taking_records, null);
        // The popup is placed with bottom gravity and no offset; with its full-parent size it
        // covers the screen.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
}
