/*
 * Drives a two-step verification screen for the logged-in user: on creation it fetches the user's
 * ID-card analysis result and picks which panel to show. An empty `usn` means the re-entry form
 * (`ll_step1`) is shown, prefilled from the server. A present `usn` leads to the agent-code panel
 * (`ll_step2`) or a status message, depending on `codeStatus`. The date, wheel and city pickers
 * write into TextViews, and `Commit` reads those TextViews back, so the views are the form's only
 * state. A successful `Commit` re-runs `getData` to move to the next state; a successful `Bind`
 * closes the screen.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.QQRenZhengBean;
import com.lorreto.newfuxiyun.ui.community.WheelViewMa;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.TextHighlighter;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.PDF4AssestDialog;
import com.lorreto.newfuxiyun.widget.Edialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class USNActivity extends AppCompatActivity {
    private TextView tv_tip;
    private TextView tv_pdf;
    private TextView tv_time;
    private ImageView iv1,iv2;
    private View ll_step1;
    private View ll_step2;
    private TextView tv_commit;
    private TextView tv_bind;
    /**
     * Replaced with a new instance on every `openPdf` call.
     */
    PDF4AssestDialog dialog;
    private View rl_home;
    private TextView tv_home;
    /**
     * Its text is read only when the bind button is clicked, not when the listener is attached.
     */
    private EditText tv_daili;
    private ImageView iv_idcard_front;
    private ImageView iv_idcard_back;
    /**
     * Built once in `onCreate` and reused by every click on `rl_city`.
     */
    private CityPicker picker;
    private View rl_birth;
    private TextView tv_birth;
    private View rl_sex;
    private TextView tv_sex;
    private View rl_ethnic;
    private TextView tv_ethnic;
    private View rl_city;
    private TextView tv_city;
    /**
     * `tv_id`, `tv_phone` and `tv_name` are only filled from the server response; `Commit` does
     * not send them.
     */
    private TextView tv_id;
    private TextView tv_phone;
    private TextView tv_name;
    private View rl_time;
    /**
     * Written only in the not-yet-bound branch of `getData`.
     */
    private TextView tv_tip2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usnactivity);
        // The header back icon closes the screen without saving anything.
        findViewById(R.id.left_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_time = findViewById(R.id.rl_time);
        tv_pdf = findViewById(R.id.tv_pdf);
        tv_time = findViewById(R.id.tv_time);
        ll_step1 = findViewById(R.id.ll_step1);
        ll_step2 = findViewById(R.id.ll_step2);
        tv_commit = findViewById(R.id.tv_commit);
        rl_home= findViewById(R.id.rl_home);
        tv_home = findViewById(R.id.tv_home);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        tv_daili = findViewById(R.id.tv_daili);
        tv_bind = findViewById(R.id.tv_bind);
        tv_tip = findViewById(R.id.tv_tip);
        tv_tip2 = findViewById(R.id.tv_tip2);
        iv_idcard_front = findViewById(R.id.iv_idcard_front);
        iv_idcard_back = findViewById(R.id.iv_idcard_back);
        rl_birth = findViewById(R.id.rl_birth);
        tv_birth = findViewById(R.id.tv_birth);
        rl_sex = findViewById(R.id.rl_sex);
        tv_sex = findViewById(R.id.tv_sex);
        rl_ethnic = findViewById(R.id.rl_ethnic);
        tv_ethnic = findViewById(R.id.tv_ethnic);
        rl_city = findViewById(R.id.rl_city);
        tv_city = findViewById(R.id.tv_city);
        tv_id = findViewById(R.id.tv_id);
        tv_phone = findViewById(R.id.tv_phone);
        tv_name = findViewById(R.id.tv_name);
        // The detail-address row stays hidden until a region is picked. `Commit` appends `tv_home`
        // to `tv_city`, so the two together form the submitted address.
        rl_home.setVisibility(View.GONE);
        tv_pdf.setOnClickListener(view -> {
            openPdf();
        });
        // The province wheel wraps around while the city and district wheels do not. With
        // `onlyShowProvinceAndCity(false)` all three levels are shown, seven rows at a time.
        picker = new CityPicker.Builder(this)
                .textSize(18)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#DDF7FF")
                .titleTextColor("#006C90")
                .confirTextColor("#006C90")
                .cancelTextColor("#006C90")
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
        picker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Joins the first three picked names with no separator; for example "A", "B", "C"
                // gives "ABC". This assumes the callback passes at least three values.
                tv_city.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                rl_home.setVisibility(View.VISIBLE);
            }
            @Override
            public void onCancel() {
                // Hides only when showing, so a cancel on an already hidden picker does nothing.
                if(picker.isShow()){
                    picker.hide();
                }
            }
        });
        // Mode 0 makes the picked date go to `tv_time`, the value later sent as `expirationDate`.
        rl_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(0);
            }
        });
        // Mode 1 makes the picked date go to `tv_birth`.
        rl_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(1);
            }
        });
        // Wheel mode 0 offers the two sex options; any other mode offers the ethnic list.
        rl_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog(0);
            }
        });
        rl_ethnic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog(1);
            }
        });
        rl_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.show();
            }
        });
        // Runs after every view and listener is bound, because the response callback writes to
        // these fields.
        getData();
    }
    /**
     * Any exception while building or showing the dialog is printed and swallowed, so a failure
     * leaves the screen as it was. Both the cancel button and the dismiss callback close the
     * dialog and ignore errors from doing so.
     */
    private void openPdf() {
        try {
            dialog = new PDF4AssestDialog(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.init(new PDF4AssestDialog.DialogOnClickListener() {
                @Override
                public void cancelOnclick(PDF4AssestDialog dialog) {
                    try {
                        dialog.dismiss();
                    }catch (Exception e){
                    }
                }
                @Override
                public void downImgOnclick(PDF4AssestDialog dialog, PDFView pdfView, TextView textView) {
                }
                @Override
                public void lookImgOnclick(PDF4AssestDialog dialog) {
                }
                @Override
                public void onDismiss() {
                    try {
                        dialog.dismiss();
                    }catch (Exception e){
                    }
                }
            }, 0f);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends the stored phone number, or "" if none is stored, both as a form field and in the
     * query string. The result code and the `usn`/`codeStatus` fields then choose one of five
     * display states.
     */
    private void getData() {
        Map<String,String> keyParams = new HashMap<>();
        keyParams.put("username",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        HttpUtils.getRequestData4post( "account/t-personal-user-cer/idCardAnalysisUsn" + "?username=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), keyParams, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA","获取身份证信息："+json);
                // If the request fails at transport level, the screen closes. If it succeeds with
                // any result code other than "00000000", no view is changed.
                if(isSuccess){
                    QQRenZhengBean bean = new Gson().fromJson(json,QQRenZhengBean.class);
                    if(bean.getResultCode().equals("00000000")){
                        // A non-empty `usn` marks step one as finished, and `codeStatus` decides
                        // step two. A null or empty `usn` falls to the re-entry branch at the
                        // bottom.
                        if(bean.getData().getUsn()!=null&&!"".equals(bean.getData().getUsn())){
                            iv1.setImageResource(R.mipmap.data_icon_finish);
                            // A null or empty status means no code has been submitted yet. Any
                            // non-empty status other than "1", "2" or "3" changes none of the
                            // views below.
                            if(bean.getData().getCodeStatus()!=null&&!"".equals(bean.getData().getCodeStatus())){
                                //绑定代理码
                                if(bean.getData().getCodeStatus().equals("1")){
                                    //等待绑定结果
                                    tv_tip.setText("请耐心等待绑定结果\n绑定成功后可申请版权");
                                    // Status "1" hides both panels, so the user can only read the
                                    // tip and wait.
                                    iv2.setImageResource(R.mipmap.icon_quequan_1_ing);
                                    ll_step2.setVisibility(View.GONE);
                                    ll_step1.setVisibility(View.GONE);
                                }else if(bean.getData().getCodeStatus().equals("3")){
                                    //绑定失败
                                    tv_tip.setText("绑定失败\n请重新申请代理码");
                                    // Colours only the "绑定失败" part of the tip text.
                                    TextHighlighter.highlightText(tv_tip, "绑定失败\n请重新申请代理码", "绑定失败");
                                    iv2.setImageResource(R.mipmap.icon_quequan_1_error);
                                    ll_step2.setVisibility(View.VISIBLE);
                                    ll_step1.setVisibility(View.GONE);
                                    // The same `tv_bind` button is reused, relabelled for a retry.
                                    tv_bind.setText("重新绑定代理码");
                                    tv_bind.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // `usn` comes from this response, captured by the
                                            // listener; the code is whatever is typed when the
                                            // button is pressed.
                                            Bind(bean.getData().getUsn(),tv_daili.getText().toString());
                                        }
                                    });
                                }else if(bean.getData().getCodeStatus().equals("2")){
                                    //绑定成功
                                    iv2.setImageResource(R.mipmap.data_icon_finish);
                                    // Status "2" hides both panels and shows the finished icon for
                                    // step two.
                                    ll_step2.setVisibility(View.GONE);
                                    ll_step1.setVisibility(View.GONE);
                                }
                            }else{
                                //尚未绑定  去绑定代理码
                                tv_tip.setText("首次版权申请需绑定代理码，绑定成功后才可完善作品信息");
                                // The first-time branch shows the code panel and hides the
                                // re-entry form.
                                ll_step2.setVisibility(View.VISIBLE);
                                ll_step1.setVisibility(View.GONE);
                                iv2.setImageResource(R.mipmap.icon_quequan_2_ing);
                                tv_bind.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bind(bean.getData().getUsn(),tv_daili.getText().toString());
                                    }
                                });
                                // Colours only the "超过3小时" fragment inside `tv_tip2`.
                                TextHighlighter.highlightText(tv_tip2, "请在3小时内提交代理码，超过3小时未提交需重新申请代理码。", "超过3小时");
                            }
                        }else{
                            //认证失败
                            TextHighlighter.highlightText(tv_tip, "认证失败，请重新填写信息\n失败原因:信息错误", "认证失败，请重新填写信息");
                            ll_step1.setVisibility(View.VISIBLE);
                            ll_step2.setVisibility(View.GONE);
                            tv_id.setText(bean.getData().getIdCard());
                            tv_phone.setText(bean.getData().getCellphone());
                            tv_name.setText(bean.getData().getPersonName());
                            Glide.with(USNActivity.this).load(bean.getData().getFrontOfId()).into(iv_idcard_front);
                            Glide.with(USNActivity.this).load(bean.getData().getBackOfId()).into(iv_idcard_back);
                            // The end date goes to the editable date row. The begin date is not
                            // displayed and is passed straight to `Commit` below.
                            tv_time.setText(bean.getData().getEndTime());
                            tv_birth.setText(bean.getData().getBirth());
                            tv_sex.setText(bean.getData().getSex());
                            tv_ethnic.setText(bean.getData().getEthnic());
                            tv_city.setText(bean.getData().getAddress());
                            tv_commit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // `beginTime` is taken from this response and sent unchanged
                                    // as `issueDate`.
                                    Commit(bean.getData().getBeginTime());
                                }
                            });
                        }
                    }

                }else{
                    finish();
                }
            }

        });
    }
    /**
     * Builds the submission from the current text of the picker rows, so whatever the pickers last
     * wrote is sent. `userId` uses the same stored key as `getData`'s username. On a "00000000"
     * result, `getData` is called again so the screen moves to the next state. Other results give
     * no feedback.
     */
    private void Commit(String time) {
        Map<String,String> keyParams = new HashMap<>();
        keyParams.put("userId",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        keyParams.put("sex",tv_sex.getText().toString());
        keyParams.put("ethnic",tv_ethnic.getText().toString());
        keyParams.put("birthDate",tv_birth.getText().toString());
        // City and detail address are joined with no separator; `tv_home` is empty unless typed.
        keyParams.put("address",tv_city.getText().toString()+tv_home.getText().toString());
        keyParams.put("issueDate",time);
        keyParams.put("expirationDate",tv_time.getText().toString());
        HttpUtils.getRequestData4post( "account/userCopyright/usnInfoCer", keyParams, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA","重新上传身份认证信息："+json);
                if(isSuccess){
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    if(bean.getResultCode().equals("00000000")){
                        getData();
                    }
                }
            }

        });
    }
    /**
     * Only a successful transport result with code "00000000" shows the toast and closes the
     * screen. Every other outcome leaves the screen unchanged without a message.
     */
    private void Bind(String usn,String code) {
        Map<String,String> keyParams = new HashMap<>();
        keyParams.put("userId",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        keyParams.put("usn",usn);
        keyParams.put("code",code);
        HttpUtils.getRequestData4post( "account/userCopyright/usnBindCode", keyParams, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA","绑定代理码"+json);
                if(isSuccess){
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    if(bean.getResultCode().equals("00000000")){
                        Toast.makeText(USNActivity.this, "提交绑定成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }

        });

    }
    /**
     * Opens a bottom-anchored date picker starting on today's date. No date listener is given;
     * instead the positive button's click is replaced after `show()`, because
     * `AlertDialog.getButton` returns null before the dialog is shown. Replacing the listener also
     * stops the automatic dismiss, so it is dismissed explicitly.
     */
    private void datePickerDialog(int type) {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // 创建DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,R.style.FullScreenDialogStyle
                , null // 不设置日期监听，由确认按钮处理
                ,year
                , month
                , dayOfMonth);

        // 设置从底部弹出
        datePickerDialog.getWindow().setGravity(Gravity.BOTTOM);

        datePickerDialog.show();
        // 确认按钮：读取所选日期
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            // `DatePicker` months are zero-based, so 1 is added; a picked index of 2 is formatted
            // as "03".
            String selectedDate = formatDate(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth() + 1, datePickerDialog.getDatePicker().getDayOfMonth());
            // Any mode other than 0 or 1 writes nothing but still closes the dialog.
            if(type==0){
                tv_time.setText(selectedDate);
            }else if(type==1){
                tv_birth.setText(selectedDate);
            }
            datePickerDialog.dismiss();
        });
        // 设置布局参数，确保DatePickerDialog在底部弹出
        Window window = datePickerDialog.getWindow();
        // Full width with a transparent background keeps the bottom-anchored picker flush with the
        // screen edge.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
        }
    }
    private String formatDate(int year, int month, int day) {
        // Only month and day are zero-padded to two digits; for example month 3, day 7 yields the
        // year, then "-03-07".
        return year + "-" + String.format(Locale.getDefault(), "%02d-%02d", month, day);
    }
    /**
     * Shared across calls to `createDialog`; each call overwrites them with its own freshly
     * inflated views.
     */
    WheelViewMa wheelViewMa;
    private Edialog contentDialog;
    private View icon_sure;
    private View icon_close;
    View contentView;
    /**
     * The dialog object is created once and reused, but its content view is re-inflated on every
     * call. This way the confirm listener captures this call's list and mode rather than an
     * earlier one.
     */
    private void createDialog(int type) {
        if (contentDialog == null) {
            contentDialog = new Edialog(this);
        }
        contentView = View.inflate(this, R.layout.dialog_fatie, null);
        wheelViewMa = contentView.findViewById(R.id.WheelViewMa);
        List<String> list = new ArrayList<>();
        // Mode 0 gives two choices; any other mode gives the 56-entry ethnic list below.
        if(type==0){
            list.add("男");
            list.add("女");
        }else{
            list.add("汉");
            list.add("蒙古");
            list.add("回");
            list.add("藏");
            list.add("维吾尔");
            list.add("苗");
            list.add("彝");
            list.add("壮");
            list.add("布依");
            list.add("朝鲜");
            list.add("满");
            list.add("侗");
            list.add("瑶");
            list.add("白");
            list.add("土家");
            list.add("哈尼");
            list.add("哈萨克");
            list.add("傣");
            list.add("黎");
            list.add("傈僳");
            list.add("佤");
            list.add("畲");
            list.add("高山");
            list.add("拉祜");
            list.add("水");
            list.add("东乡");
            list.add("纳西");
            list.add("景颇");
            list.add("柯尔克孜");
            list.add("土");
            list.add("达斡尔");
            list.add("仫佬");
            list.add("羌");
            list.add("布朗");
            list.add("撒拉");
            list.add("毛南");
            list.add("仡佬");
            list.add("锡伯");
            list.add("阿昌");
            list.add("普米");
            list.add("塔吉克");
            list.add("怒");
            list.add("乌孜别克");
            list.add("俄罗斯");
            list.add("鄂温克");
            list.add("德昂");
            list.add("保安");
            list.add("裕固");
            list.add("京");
            list.add("塔塔尔");
            list.add("独龙");
            list.add("鄂伦春");
            list.add("赫哲");
            list.add("门巴");
            list.add("珞巴");
            list.add("基诺");
        }

        wheelViewMa.setItems(list);
        // The wheel is reset to the first entry each time, so confirming without scrolling picks
        // "男" or "汉".
        wheelViewMa.setSeletion(0);
        Window dialogWindow = contentDialog.getWindow();
        if (null != dialogWindow) {
            //设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置Dialog背景
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            //设置Dialog宽高
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        icon_close = contentView.findViewById(R.id.icon_close);
        icon_sure = contentView.findViewById(R.id.icon_sure);
        icon_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==0){
                    // The wheel's selected index is mapped back through the same list given to
                    // `setItems`.
                    tv_sex.setText(list.get(wheelViewMa.getSeletedIndex()));
                }else{
                    tv_ethnic.setText(list.get(wheelViewMa.getSeletedIndex()));
                }
                if (contentDialog != null) {
                    contentDialog.dismiss();
                }
            }
        });
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDialog != null) {
                    contentDialog.dismiss();
                }
            }
        });
        // Replaces whatever content the reused dialog held from a previous call before it is
        // shown.
        contentDialog.setContentView(contentView);
        contentDialog.show();
    }
}
