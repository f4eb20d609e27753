/*
 * Shows the signed-in account's income screen: headline totals, a line chart of the income trend
 * and links to the withdrawal and record screens. The "isOpen" intent extra picks the layout. When
 * it is false, only a prompt is shown, and it sends the user to login, a store screen, an
 * authentication screen or a face screen, based on a status request. When it is true, onCreate
 * starts the overview and weekly trend requests and sets up the chart. getData2 fills the shared
 * title list and dataSet, and tapping a point reads both back in updatePopupContent to show a
 * popup above that point.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RenZhengBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.my.activity.chart.ChartBean;
import com.lorreto.newfuxiyun.ui.my.activity.chart.CustomHighlightRenderer;
import com.lorreto.newfuxiyun.ui.my.activity.chart.IncomeBean;
import com.lorreto.newfuxiyun.ui.resources.activity.AuthenticationActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.ui.store.StoreInfoActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MygetActivity extends AppCompatActivity implements View.OnClickListener {

    private LineChart lineChart;
    /**
     * Rebuilt on every successful trend response; updatePopupContent uses it to turn a selected
     * Entry back into its list position.
     */
    LineDataSet dataSet;
    /**
     * Created lazily on the first point selection and reused afterwards, so it is null until a
     * point has been tapped.
     */
    PopupWindow popupWindow;
    View popupView;
    View iv_header_back;
    TextView type_week, tv_header_title, totalIncome;
    TextView type_month, income_taking_tv, withdrawingFund, undrawnFund, yesterdayAdd;
    LinearLayout income_details_ll, income_taking_records_ll;
    /**
     * Full date strings as returned by the trend request, one per data point, in the same order as
     * the income values.
     */
    ArrayList<String> title;//日期
    /**
     * Short MM/dd axis labels, read by the X formatter at positions 0 to 6.
     */
    ArrayList<String> Xtitle;//日期
    View tv_lei, iv_instructions, to_open, NSV;
    Boolean isOpen;
    LinearLayout ll_no;
    NormalDialog normalDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myget);

        // Defaults to false when the extra is absent, which shows the "not opened" prompt instead
        // of the income content.
        isOpen = getIntent().getBooleanExtra("isOpen", false);

        iv_header_back = findViewById(R.id.iv_header_back);
        tv_header_title = findViewById(R.id.tv_header_title);
        type_week = findViewById(R.id.type_week);
        ll_no = findViewById(R.id.ll_no);
        to_open = findViewById(R.id.to_open);
        NSV = findViewById(R.id.NSV);
        tv_header_title.setText("我的收益");
        iv_header_back.setOnClickListener(v -> finish());

        // Views used only by the income content are looked up inside this branch, so they stay
        // null when the prompt is shown.
        if (isOpen) {
            ll_no.setVisibility(View.GONE);
            NSV.setVisibility(View.VISIBLE);
            type_month = findViewById(R.id.type_month);
            tv_lei = findViewById(R.id.tv_lei);
            iv_instructions = findViewById(R.id.iv_instructions);
            income_taking_tv = findViewById(R.id.income_taking_tv);
            income_details_ll = findViewById(R.id.income_details_ll);
            income_taking_records_ll = findViewById(R.id.income_taking_records_ll);
            income_taking_tv.setOnClickListener(this);
            income_details_ll.setOnClickListener(this);
            income_taking_records_ll.setOnClickListener(this);

            //收益分成明细
            tv_lei.setOnClickListener(v -> startActivity(new Intent(MygetActivity.this, Myget4DetailActivity.class)));

            //点击问号
            iv_instructions.setOnClickListener(v -> {
                showDialog();
            });
            // Its response is only logged and does not change this screen.
            getIsShopOpen();
            type_week.setOnClickListener(v -> {
                try {
                    // This throws while popupWindow is still null, before any point has been
                    // selected; the exception is caught and printed so the period switch still
                    // goes ahead.
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                type_week.setTextColor(Color.parseColor("#0980FF"));
                type_month.setTextColor(Color.parseColor("#999999"));
                // Date type "1" asks for the weekly trend and "2" for the monthly one; getData2
                // lays out its X positions differently for each.
                getData2("1");
            });
            type_month.setOnClickListener(v -> {
                try {
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                type_month.setTextColor(Color.parseColor("#0980FF"));
                type_week.setTextColor(Color.parseColor("#999999"));
                getData2("2");
            });

            //收益数据
            getData();
            // The screen opens on the weekly view, matching the blue colour that type_week is
            // expected to carry in the layout.
            getData2("1");


            lineChart = findViewById(R.id.chart);

            // 禁用描述和缩放
            lineChart.getDescription().setEnabled(false);
            lineChart.setPinchZoom(false);
            lineChart.setTouchEnabled(true);
            lineChart.setDoubleTapToZoomEnabled(false); // 禁用双击缩放
            lineChart.setHighlightPerTapEnabled(true);
            lineChart.setHighlightPerDragEnabled(true);
            // 禁用显示线名
            lineChart.getLegend().setEnabled(false);

            // 配置X轴
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            // Data points sit at X values 0 to 60, so this range leaves margin on both sides of
            // the first and last point.
            xAxis.setAxisMinimum(-10f);
            xAxis.setAxisMaximum(63f);


            xAxis.setAxisLineColor(getResources().getColor(R.color.gray2));
            xAxis.setAxisLineWidth(1f);
            xAxis.setGridColor(getResources().getColor(R.color.gray2));
            xAxis.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
            xAxis.setGridLineWidth(1f); // 设置垂直网格线的宽度
            xAxis.setDrawGridLines(true); // 确保绘制网格线

            // 配置Y轴
            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setAxisLineColor(getResources().getColor(R.color.gray2));
            leftAxis.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
            leftAxis.setGridLineWidth(1f); // 设置水平网格线的宽度
            leftAxis.setDrawGridLines(false); // 不绘制水平网格线
            // This is the left axis again, so enabling it keeps the left axis visible while the
            // right one is turned off below.
            YAxis rightAxis = lineChart.getAxisLeft();
            rightAxis.setEnabled(true);
            // 禁用右侧Y轴
            lineChart.getAxisRight().setEnabled(false);
            lineChart.getAxisRight().setDrawAxisLine(false); // 禁用右侧轴线
            lineChart.getAxisRight().setDrawLabels(false); // 禁用右侧标签
            lineChart.getAxisRight().setDrawGridLines(false); // 禁用右侧网格线


            // Replaces the chart's default renderer with CustomHighlightRenderer, built from the
            // chart's own animator and viewport handler.
            lineChart.setRenderer(new CustomHighlightRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()));
            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Each new highlight from a tap or drag moves or opens the single shared
                    // popup.
                    showPopupAbovePoint(e, h);
                }

                @Override
                public void onNothingSelected() {
                    //什么都不做
                }
            });
        } else {
            ll_no.setVisibility(View.VISIBLE);
            NSV.setVisibility(View.GONE);
            // Only the "go open" button is wired here; the chart and the income requests are never
            // set up on this path.
            to_open.setOnClickListener(v -> toOpen());
        }
    }

    private void toOpen() {
        // The stored login flag decides the path: without it the user goes to login and this
        // screen closes.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
            getRenZhengStatus();
        } else {
            startActivity(new Intent(MygetActivity.this, LoginActivity.class));
            finish();
        }

    }

    private void getRenZhengStatus() {

        Map<String, String> map = new HashMap<>();
        // The stored phone number is sent as the username; when it is absent an empty string is
        // sent.
        map.put("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        String jsonString = new Gson().toJson(map);

        Api.INSTANCE.getApiService().getRenZhengStatus(HttpUtils.INSTANCE.toRequestBody(jsonString))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RenZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RenZhengBean renZhengBean) {
                        // Result code "00000000" is the verified case; any other code sends the
                        // user to the face screen after a toast.
                        if (renZhengBean.getResultCode().equals("00000000")) {//已实名
                            // An openInfoStatus of 1 goes to the store info screen, and any other
                            // value goes to authentication; every branch closes this screen.
                            if (renZhengBean.getData().getOpenInfoStatus() == 1) {
                                startActivity(new Intent(MygetActivity.this, StoreInfoActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(MygetActivity.this, AuthenticationActivity.class));
                                finish();
                            }
                        } else {//未实名
                            ToastUtils.showCustomToast(MygetActivity.this, "请先实名认证");
                            startActivity(new Intent(MygetActivity.this, FaceHomeActivity.class));
                            finish();
                        }

                    }

                    // On a network or parsing error nothing happens and the user stays on the
                    // prompt.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showDialog() {
        normalDialog = new NormalDialog(this);
        // An informational dialog; both buttons only dismiss it.
        normalDialog.init("您申请的提现金额已受理，平台正在处理中，请注意查收微信钱包的到账金额。", "说明", "确定",
                2, new NormalDialog.DialogOnClickListener() {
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

                }, 0);
        normalDialog.show();
    }

    //收益趋势
    private void getData2(String dateType) {
        // The body carries the period type and the account id taken from the stored phone number.
        Map<String, String> map = new HashMap<>();
        map.put("dateType", dateType);
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4post("trade/myIncome/trendChart", map, new com.lorreto.newfuxiyun.utils.http.onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String response) {
                Logger.i("收益趋势：" + response);
                if (isSuccess) {
                    try {
                        ChartBean bean = new Gson().fromJson(response, ChartBean.class);
                        // Stored in the field so popups can later show the full date of a tapped
                        // point.
                        title = (ArrayList<String>) bean.getData().getDateTime();
                        Xtitle = new ArrayList<>();

                        //纵坐标
                        List<Float> datas = bean.getData().getIncome();
                        // Collections.max throws on an empty income list; the catch below then
                        // skips the chart update and leaves the old chart in place.
                        double maxValue = Collections.max(datas);
                        double roundedValue = roundUpToTen(maxValue);
                        // The Y axis top is the largest income rounded up to a multiple of 100,
                        // with 100 as the minimum; for example, a maximum of 42.5 gives 100 and
                        // 237.5 gives 300.
                        if (roundedValue < 100) {
                            roundedValue = 100;
                        }

                        YAxis rightAxis = lineChart.getAxisLeft();

                        rightAxis.setAxisMinimum(0f);
                        rightAxis.setLabelCount(5);
                        rightAxis.setAxisMaximum((float) roundedValue);

                        // 创建数据集
                        ArrayList<Entry> data = new ArrayList<>();
                        // Weekly view: every date gets a label, and point i sits at X = i*10, so
                        // seven points fall on 0, 10, ... 60, which is exactly where the formatter
                        // prints labels.
                        if (dateType.equals("1")) {
                            for (String string : title) {
                                String formattedDate = formatDateWithoutYear(string);
                                Xtitle.add(formattedDate);
                            }

                            CustomXAxisValueFormatterX formatter = new CustomXAxisValueFormatterX(Xtitle);
                            lineChart.getXAxis().setValueFormatter(formatter);
                            for (int i = 0; i < datas.size(); i++) {
                                data.add(new Entry(i * 10, datas.get(i)));
                            }
                        } else {
                            for (int i = 0; i < title.size(); i++) {
                                // Monthly view: point i sits at X = i*2, so the point with i = 5k
                                // falls on X = 10k. Keeping only every fifth date makes label k
                                // match that point; for example, point 10 at X = 20 is labelled
                                // with title[10].
                                if (i % 5 == 0) {  // 每隔5个点显示一个日期
                                    String formattedDate = formatDateWithoutYear(title.get(i));
                                    Xtitle.add(formattedDate);
                                }
                            }
                            // Today's MM/dd is appended after the sampled dates. With 30 dates,
                            // labels 0 to 5 come from dates 0, 5 ... 25, and today becomes label 6
                            // at X = 60.
                            Xtitle.add(CurrentTime(System.currentTimeMillis()));

                            CustomXAxisValueFormatterX formatter = new CustomXAxisValueFormatterX(Xtitle);
                            lineChart.getXAxis().setValueFormatter(formatter);
                            for (int i = 0; i < datas.size(); i++) {
                                data.add(new Entry(i * 2, datas.get(i)));
                            }
                        }


                        // 创建线条数据集
                        dataSet = new LineDataSet(data, "");
                        dataSet.setDrawValues(false); // 禁用数据点上的值
                        dataSet.setLineWidth(2f); // 线条宽度
                        dataSet.setCircleRadius(4f); // 数据点的大小
                        dataSet.setCircleHoleRadius(2f);
                        // 设置高亮线的宽度和颜色
                        dataSet.setHighlightLineWidth(2f);
                        dataSet.setHighlightEnabled(true);
                        // A transparent highlight colour hides the library's own crosshair lines,
                        // so a selection shows only what the custom renderer and the popup draw.
                        dataSet.setHighLightColor(getResources().getColor(R.color.transparent)); // 设置高亮线的颜色
                        dataSet.setDrawHighlightIndicators(true);

                        // 设置数据点的形式
                        dataSet.setColor(getResources().getColor(R.color.blue2)); // 线条颜色
                        dataSet.setCircleColor(getResources().getColor(R.color.blue2)); // 数据点颜色
                        dataSet.setCircleHoleColor(getResources().getColor(R.color.white)); // 数据点内圈颜色

                        // 设置数据点的显示形式
                        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                        dataSet.setDrawFilled(false);

                        // 将数据集添加到数据对象中
                        LineData lineData = new LineData(dataSet);

                        // 设置数据
                        lineChart.setData(lineData);
                        lineChart.animateXY(1000, 1000); // 动画
                        // 刷新图表
                        lineChart.invalidate();
                    } catch (Exception e) {
                        // A malformed response or a missing data block lands here, and the chart
                        // keeps whatever it showed before.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 向上取整到100的倍数
     *
     * @param value
     * @return
     */
    public static double roundUpToTen(double value) {
        // Divides by 100, takes the ceiling, then scales back up, so 237.5 becomes 2.375, then
        // 3.0, then 300.0, and an exact 200 stays 200.
        double divided = value / 100.0;
        Log.i("TTTA", "divided:" + divided);
        double ceilDivided = Math.ceil(divided);
        Log.i("TTTA", "ceiled:" + ceilDivided);
        return ceilDivided * 100.0;
    }

    /**
     * Formats the given epoch milliseconds as MM/dd in the default time zone, returning an empty
     * string if formatting throws.
     */
    public static String CurrentTime(Long timestamp) {
        try {
            //设置时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
            //Date类型转成指定格式字符串
            Date date = new Date(timestamp);
            String format = sdf.format(date);
            //返回当前时间字符串
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Turns a yyyy-MM-dd string into MM/dd, for example 2-digit month and day only; any input that
     * fails to parse, including null, is returned as it came in.
     */
    public static String formatDateWithoutYear(String dateString) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormat.parse(dateString);

            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd");
            return outputFormat.format(date);
        } catch (Exception e) {
            return dateString;
        }
    }

    /**
     * Maps axis positions to labels held in its own list, separate from the activity's title field
     * of the same name.
     */
    public class CustomXAxisValueFormatterX extends ValueFormatter {
        private ArrayList<String> title;

        public CustomXAxisValueFormatterX(ArrayList<String> title) {
            this.title = title;
        }


        @Override
        public String getFormattedValue(float value) {
            // Only values that truncate to 0, 10 ... 60 get a label, taken from list positions 0
            // to 6; every other axis position prints an empty string.
            int index = (int) value;
            if (index == 0) {
                return title.get(0);
            } else if (index == 10) {
                return title.get(1);
            } else if (index == 20) {
                return title.get(2);
            } else if (index == 30) {
                return title.get(3);
            } else if (index == 40) {
                return title.get(4);
            } else if (index == 50) {
                return title.get(5);
            } else if (index == 60) {
                return title.get(6);
            }
            return "";
        }
    }

    /**
     * The overview views are looked up here rather than in onCreate, so this must run before the
     * response callback fills them.
     */
    private void getData() {
        totalIncome = findViewById(R.id.totalIncome);
        yesterdayAdd = findViewById(R.id.yesterdayAdd);
        undrawnFund = findViewById(R.id.undrawnFund);
        withdrawingFund = findViewById(R.id.withdrawingFund);
        // The account id is passed in the query string, with an empty value when no phone number
        // is stored.
        String url = "trade/myIncome/incomeOverview?accountId=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "");
        //收益总览
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get(url, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String response) {
                Log.i("TTTA", "获取收益总览:" + response);
                if (isSuccess) {
                    try {
                        IncomeBean bean = new Gson().fromJson(response, IncomeBean.class);
                        totalIncome.setText(bean.getData().getTotalIncome() + "");
                        // The daily change is always shown with a leading plus sign, whatever
                        // value arrives.
                        yesterdayAdd.setText("+" + bean.getData().getYesterdayAdd());
                        undrawnFund.setText(bean.getData().getUndrawnFund() + "");
                        withdrawingFund.setText(bean.getData().getWithdrawingFund() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //自定义弹窗的展示位置
    private void showPopupAbovePoint(Entry e, Highlight h) {
        // Highlight pixel positions are relative to the chart, so the chart's screen position is
        // added to place the popup in screen coordinates.
        int[] location = new int[2];
        lineChart.getLocationOnScreen(location);

        // 获取图表在屏幕上的坐标
        int xPos = location[0];
        int yPos = location[1];

        // The popup and its view are built once and then reused, so only their text and position
        // change on later taps.
        if (popupWindow == null) {
            popupView = createPopupView();
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // Not touchable, so the popup does not take touch events away from the chart under it
            // while a finger drags across points.
            popupWindow.setTouchable(false);
        } else {
            popupView = popupWindow.getContentView();
        }

        // 更新弹窗内容
        updatePopupContent(popupView, e);

        // 计算弹窗的宽度和高度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = popupView.getMeasuredWidth();
        int height = popupView.getMeasuredHeight();
        // 计算弹窗的位置
        int popupX = (int) h.getXPx() + xPos - width / 2;
        int popupY = (int) (h.getYPx() - height + yPos); // 在点的上方

        // 显示或更新弹窗
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(lineChart, Gravity.NO_GRAVITY, popupX, popupY);
        } else {
            popupWindow.update(popupX, popupY, -1, -1);
        }
    }

    private void updatePopupContent(View popupView, Entry e) {
        TextView timeTextView = (TextView) popupView.getTag(R.id.time);
        TextView contentTextView = (TextView) popupView.getTag(R.id.content);
        // The index of the selected entry in the current data set picks the matching full date
        // from title, so both lists must come from the same response.
        int intValue = dataSet.getEntryIndex(e);
        if (this.title != null && this.title.size() > 0) {
            timeTextView.setText(this.title.get(intValue));
        }

        // Shows the point's Y value as a float after a currency sign, for example "￥ 12.5".
        contentTextView.setText("￥ " + e.getY());
    }

    private View createPopupView() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.myget_pop, null);
        TextView title = popupView.findViewById(R.id.time);
        TextView contentTextView = popupView.findViewById(R.id.content);
        // The two TextViews are stored as tags on the root view so updatePopupContent can reach
        // them without searching the view tree.
        popupView.setTag(R.id.time, title);
        popupView.setTag(R.id.content, contentTextView);
        return popupView;
    }

    private void getIsShopOpen() {
        // The reply is written to the log only; no UI depends on it.
        String url = "app/dataSup/queryByAccountId/v2?accountId=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "");
        //判断是否已开通店铺
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4getAndNoToast(url, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String response) {
                Log.i("TTTA", "查询是否开通店铺：" + response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses a visible popup before the activity's window is torn down, since the popup is
        // attached to that window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // These ids are registered only in the open branch of onCreate; each one opens its own
        // screen and leaves this one on the back stack.
        switch (v.getId()) {
            case R.id.income_taking_tv:
                //去提现
                startActivity(new Intent(this, GoTakingActivity.class));
                break;

            case R.id.income_details_ll:
                //收益明细
                startActivity(new Intent(MygetActivity.this, IncomeDetailsRecordsActivity.class));
                break;

            case R.id.income_taking_records_ll:
                //提现记录
                startActivity(new Intent(MygetActivity.this, IncomeTakingRecordsActivity.class));
                break;
        }
    }
}
