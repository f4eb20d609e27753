/*
 * Hosts the TV home screen: a ViewPager of content pages tied to a TvTabLayout whose custom tab
 * views are restyled as focus moves, plus search and user-center buttons, a live clock and a
 * first-run agreement dialog. initViews wires the views and subscribes to two LiveBus channels. It
 * then starts a token auto-login, a VIP status query and the clock thread, and the network results
 * are stored through SpUtils under IS_LOGIN, USER_ACCOUNT_ID and IS_ORDER. One Handler brings work
 * back to the main thread: message 1 restores button focus, 2 shows the clock text and 3 runs the
 * first-run check. The back key either forwards a per-tab event to the current page or opens an
 * exit dialog.
 */
package com.lorreto.newfuxiyun.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.ui.adapter.ViewPagerAdapter;
import com.lorreto.newfuxiyun.ui.mine.MineActivity;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataString;
import com.lorreto.newfuxiyun.ui.mine.order.OrderActivity;
import com.lorreto.newfuxiyun.ui.search.SearchActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.view.ExitDialog;
import com.lorreto.newfuxiyun.view.UserHttpsDialog;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.owen.tab.TvTabLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * TabLayout分页栏
 */
public class TabLayoutActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TvTabLayout tabLayout;
    /**
     * Order must match the adapter's page order, because tab styling looks up a tab's label by its
     * position and compares it with these strings.
     */
    private final String[] tabNames = {"红色基因","首页推荐", "美术馆", "文化课", "博物馆", "图书馆","雅昌文化","云商城"};
    /**
     * List copy of tabNames; position-to-label lookup for the select and unselect callbacks.
     */
    List<String> mTabs;
    /**
     * Set on every tab selection and read by onKeyDown to choose which page-specific back event to
     * post.
     */
    private int selectPosition;
    private Fragment fg;

    private long mExitTime;
    private LinearLayout back_ground;
    Button btn_order, btn_userCenter, btn_search;
    TextView tvTime, tvWeek, tvMonth;
    /**
     * Set by IS_GET_REQUEST events. While true, the back key is forwarded to the current page
     * instead of opening the exit dialog.
     */
    boolean isExit = false;
    String packInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

        viewPager = findViewById(R.id.content);
        // The adapter supplies both the fragments and, through getTableView, the custom view for
        // each tab.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        back_ground = (LinearLayout) findViewById(R.id.back_ground);
        tabLayout = findViewById(R.id.tab_layout);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_order = (Button) findViewById(R.id.btn_order);
        btn_userCenter = (Button) findViewById(R.id.btn_userCenter);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvWeek = (TextView) findViewById(R.id.tv_week);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        btn_search.setOnClickListener(this);
        btn_order.setOnClickListener(this);
        // The order button keeps its listener but is hidden, so the layout still reserves its
        // space.
        btn_order.setVisibility(View.INVISIBLE);
        btn_userCenter.setOnClickListener(this);

        //先禁止获取焦点，1秒后再恢复
        btn_search.setFocusable(false);
        btn_userCenter.setFocusable(false);
        // Message 1 makes both buttons focusable again after 1000 ms, so during the first second
        // they cannot take the initial focus.
        handler.sendEmptyMessageDelayed(1, 1000);
        //检测用户是否第一次使用
        handler.sendEmptyMessage(3);
        // A payload of 0 sets isExit, and any other value clears it. Every event also repeats the
        // one-second focus lock on the two buttons.
        LiveBus.getDefault().subscribe("IS_GET_REQUEST", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    isExit = true;
                } else {
                    isExit = false;
                }
                //先禁止获取焦点，1秒后再恢复
                btn_search.setFocusable(false);
                btn_userCenter.setFocusable(false);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        });
        //关联
        tabLayout.setupWithViewPager(viewPager);
        mTabs = new ArrayList<>(Arrays.asList(tabNames));
        // Gives every tab that exists after setupWithViewPager the adapter's custom view. The
        // select and unselect callbacks rely on that view being present.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TvTabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getTableView(i));
            }
        }

        // Posted after 200 ms, so it runs after the listener below is attached. Selecting index 1
        // therefore also applies the selected styling and background.
        tabLayout.postDelayed(() -> tabLayout.selectTab(1), 200);
        tabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                selectPosition = tab.getPosition();
                // Index 0 gets its own background image and every other index shares one. Glide
                // loads it with the application context and sets the drawable on the root layout
                // when ready.
                if (selectPosition == 0) {
                    //红色基因
                    Glide.with(App.getAppContext()).load(R.mipmap.red_gene_bg).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            back_ground.setBackground(resource);
                        }
                    });
                } else {
                    //通用壁纸
                    Glide.with(App.getAppContext()).load(R.mipmap.main_background).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            back_ground.setBackground(resource);
                        }
                    });
                }
                // Keeps the pager in step when selection comes from the tab row rather than from
                // swiping.
                viewPager.setCurrentItem(tab.getPosition());
                View ve = tab.getCustomView().findViewById(R.id.tab_item_textview);
                if (ve != null && ve instanceof TextView) {
                    // "文化课" is drawn as an image: its text is made transparent and the focused
                    // background image is swapped in. Every other label gets the app typeface, a
                    // colour and a gradient shader. "红色基因" and "首页推荐" use 20 px left padding, and
                    // the rest use 10 px.
                    if (mTabs.get(tab.getPosition()).equals("文化课")) {
                        ((TextView) ve).setTextColor(getResources().getColor(R.color.transparent));
                        ve.setBackgroundResource(R.mipmap.wenhuake_focus);
                        ve.setPadding(10, 0, 20, 0);
                    }else if (mTabs.get(tab.getPosition()).equals("红色基因")){
                        ((TextView) ve).setText(mTabs.get(tab.getPosition()));
                        ((TextView) ve).setTypeface(App.typeFace, Typeface.NORMAL);
                        ((TextView) ve).setTextColor(getResources().getColor(R.color.tabTextColor));
                        ve.setPadding(20, 0, 20, 0);
                        setTextViewStyles((TextView) ve);
                    } else if (mTabs.get(tab.getPosition()).equals("首页推荐")){
                        ((TextView) ve).setText(mTabs.get(tab.getPosition()));
                        ((TextView) ve).setTypeface(App.typeFace, Typeface.NORMAL);
                        ((TextView) ve).setTextColor(getResources().getColor(R.color.tabTextColor));
                        ve.setPadding(20, 0, 20, 0);
                        setTextViewStyles((TextView) ve);
                    } else{
                        ((TextView) ve).setText(mTabs.get(tab.getPosition()));
                        ((TextView) ve).setTypeface(App.typeFace, Typeface.NORMAL);
                        ((TextView) ve).setTextColor(getResources().getColor(R.color.tabTextColor));
                        ve.setPadding(10, 0, 20, 0);
                        setTextViewStyles((TextView) ve);
                    }

                }
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                // Reverses the selected styling. "文化课" returns to its normal image. The first two
                // labels drop all padding, while the rest keep 10/20 px. setNotTextViewStyles
                // replaces the gradient with plain white.
                View ve = tab.getCustomView().findViewById(R.id.tab_item_textview);
                if (ve != null && ve instanceof TextView) {
                    if (mTabs.get(tab.getPosition()).equals("文化课")) {
                        ve.setBackgroundResource(R.mipmap.wenhuake_normal);
                        ve.setPadding(10, 0, 20, 0);
                    }else if (mTabs.get(tab.getPosition()).equals("红色基因")){
                        ((TextView) ve).setText(mTabs.get(tab.getPosition()));
                        ((TextView) ve).setTypeface(null);
                        ((TextView) ve).setTextColor(getResources().getColor(R.color.white));
                        ve.setPadding(0, 0, 0, 0);
                        setNotTextViewStyles((TextView) ve);
                    } else if (mTabs.get(tab.getPosition()).equals("首页推荐")){
                        ((TextView) ve).setText(mTabs.get(tab.getPosition()));
                        ((TextView) ve).setTypeface(null);
                        ((TextView) ve).setTextColor(getResources().getColor(R.color.white));
                        ve.setPadding(0, 0, 0, 0);
                        setNotTextViewStyles((TextView) ve);
                    } else{
                        ((TextView) ve).setText(mTabs.get(tab.getPosition()));
                        ((TextView) ve).setTypeface(null);
                        ((TextView) ve).setTextColor(getResources().getColor(R.color.white));
                        ve.setPadding(10, 0, 20, 0);
                        setNotTextViewStyles((TextView) ve);
                    }
                }
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });

        // Lets other components switch tabs by index. The 200 ms post matches the delay used for
        // the initial selection.
        LiveBus.getDefault().subscribe("TV_TAB_REQUEST", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                tabLayout.postDelayed(() -> tabLayout.selectTab(i), 200);
            }
        });
        //自动登录
        autologon();
        //判断用户是否为VIP用户,并相应处理操作
        getIsVIPUser();
        // Date and weekday are written once here. Only the time text keeps updating, through the
        // clock thread.
        updateTime();
    }

    /**
     * The gradient runs horizontally over textSize × character count pixels as an estimate of the
     * text width. For example, 4 characters at 30 px span 120 px: the first colour sits at 0,
     * blends to the second by 70% (84 px), and CLAMP holds it after that.
     */
    private void setTextViewStyles(TextView textView) {
        int[] colorsInt = new int[]{
                getResources().getColor(R.color.tabTextMenuColor1),
                getResources().getColor(R.color.tabTextMenuColor2)};
        float[] position = new float[]{0.0F, 0.7F};
        LinearGradient linearGradient = new LinearGradient(0.0F, 0.0F, (float) (
                textView.getPaint().getTextSize() * textView.getText().length()), 0.0F, colorsInt, position,
                Shader.TileMode.CLAMP);

        // A paint shader takes precedence over the text colour, so the gradient shows even though
        // setTextColor was called just before.
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * Both stops are white, so the shader draws solid white. Setting it replaces the gradient left
     * on the shared paint by setTextViewStyles, which a plain colour change would not override.
     */
    private void setNotTextViewStyles(TextView textView) {
        int[] colorsInt = new int[]{
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white)};
        float[] position = new float[]{1F, 1F};
        LinearGradient linearGradient = new LinearGradient(0.0F, 0.0F, (float) (
                textView.getPaint().getTextSize() * textView.getText().length()), 0.0F, colorsInt, position,
                Shader.TileMode.CLAMP);

        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * 自动登录
     */
    private void autologon() {
        //校验旧Token
        String localToken = (String) SpUtils.getInstance().getSharedPreference("LOGIN_TOKIN", String.class);
        // Logs only whether a token exists, not the token itself.
        Log.e("autologin: ", "hasToken = " + (localToken != null));
        // With no stored token, IS_LOGIN is cleared at once and no request is made.
        if (localToken != null) {
            // A Retrofit instance with a Gson converter and RxJava2 call adapter is built for each
            // call, not shared.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://download.service.example:11999/user/").addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
            ApiService apiService = retrofit.create(ApiService.class);
            Flowable<CommonResultDataString> flowable_cache = apiService.checkToken(localToken);
            // concatArray of one source emits just that source. The request runs on the IO
            // scheduler and the callbacks run on the main thread, so SpUtils writes happen there.
            Flowable.concatArray(flowable_cache).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<CommonResultDataString>() {
                @Override
                public void onSuccess(CommonResultDataString commonResultDataString) {
                    // Success needs both the fixed result code and the message "SUCCESS". Any
                    // other response marks the user logged out.
                    if (commonResultDataString.getResultCode().equals("00000000") && commonResultDataString.getResultMsg().equals("SUCCESS")) {
                        Log.e("自动登录成功", commonResultDataString.toString());
                        // The returned data is a token that replaces the stored one. It is decoded
                        // as a JWT to read its accountId claim, which getIsVIPUser later reads
                        // back.
                        if (commonResultDataString.getData() != null) {
                            SpUtils.getInstance().put("LOGIN_TOKIN", commonResultDataString.getData());
                            JWT jwt = new JWT(commonResultDataString.getData());
                            Claim claim = jwt.getClaim("accountId");
                            //获取当前登录用户账号id
                            String stringAccountId = claim.asString();
                            SpUtils.getInstance().put("USER_ACCOUNT_ID", stringAccountId);
                        }
                        //登录成功，设置登录状态
                        SpUtils.getInstance().put("IS_LOGIN", true);
                    } else {
                        Log.e("自动登录-token校验失败", commonResultDataString.toString());
                        SpUtils.getInstance().put("IS_LOGIN", false);
                    }
                }

                @Override
                public void onFailure(String message, int code) {
                    // Network or server failure shows a toast and also marks the user logged out.
                    ToastUtils.showToast("登录失效，请重新登录！");
                    SpUtils.getInstance().put("IS_LOGIN", false);
                }
            });
        } else {
            SpUtils.getInstance().put("IS_LOGIN", false);
        }
    }

    public void updateTime() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is mapped to the matching
        // Chinese weekday character.
        String weekday = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weekday)) {
            weekday = "日";
        } else if ("2".equals(weekday)) {
            weekday = "一";
        } else if ("3".equals(weekday)) {
            weekday = "二";
        } else if ("4".equals(weekday)) {
            weekday = "三";
        } else if ("5".equals(weekday)) {
            weekday = "四";
        } else if ("6".equals(weekday)) {
            weekday = "五";
        } else if ("7".equals(weekday)) {
            weekday = "六";
        }
        int hour = cal.get(Calendar.HOUR_OF_DAY); //时
        int minute = cal.get(Calendar.MINUTE); //分
        int second = cal.get(Calendar.SECOND); //秒

        //创建子线程，每秒刷新一次时间
        timeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        // The loop repeats until the thread is interrupted.
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                        //获取当前时间
                        Date curDate = new Date(System.currentTimeMillis());
                        String time = formatter.format(curDate);
                        // The worker thread cannot touch views, so the formatted time is sent as
                        // message 2 and shown by the handler on the main thread.
                        handler.sendMessage(handler.obtainMessage(2, time));
                        // onDestroy's interrupt usually arrives here during the sleep. The
                        // InterruptedException ends the loop.
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        timeThread.start();
        tvWeek.setText("星期" + weekday);
        // Zero-pads month and day separately. For example, month 3 and day 12 give the year
        // followed by "—03—12".
        if (month < 10 && day < 10) {
            tvMonth.setText(year + "—0" + month + "—0" + day);
        } else if (month < 10) {
            tvMonth.setText(year + "—0" + month + "—" + day);
        } else if (day < 10) {
            tvMonth.setText(year + "—" + month + "—0" + day);
        } else {
            tvMonth.setText(year + "—" + month + "—" + day);
        }
    }

    /**
     * 判断用户是否为VIP用户
     */
    private void getIsVIPUser() {
        //1.判断是否是VIP用户
        String localAccountId = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class);
        // Read synchronously. autologon's callback runs on the main thread and cannot run before
        // initViews returns, so this uses an account id saved on an earlier launch, which may be
        // null on the first one.
        Log.e("用户信息", "localAccountId = " + localAccountId);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.service.example/pay/").addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        ApiService apiService = retrofit.create(ApiService.class);
        Flowable<CommonResultDataString> flowable_cache = apiService.getIsVIPUser(localAccountId);
        Flowable.concatArray(flowable_cache).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<CommonResultDataString>() {
            @Override
            public void onSuccess(CommonResultDataString commonResultDataString) {
                // Unlike autologon, this success check expects the message "ok" along with the
                // same result code.
                if (commonResultDataString.getResultCode().equals("00000000") && commonResultDataString.getResultMsg().equals("ok")) {
                    // Only data "1" stores IS_ORDER as true. Every other response, and any
                    // failure, stores false.
                    if (commonResultDataString.getData().equals("1")) {
                        //VIP用户
                        SpUtils.getInstance().put("IS_ORDER", true);
                    } else {//非VIP用户
                        SpUtils.getInstance().put("IS_ORDER", false);
                    }
                } else {
                    SpUtils.getInstance().put("IS_ORDER", false);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                //默认用户不是VIP用户
                SpUtils.getInstance().put("IS_ORDER", false);
                // A failed query leaves the user treated as non-VIP rather than keeping any
                // earlier IS_ORDER value.
                Log.e("vip_user_failure", "查询用户是否是VIP失败!" + message);
            }
        });
    }

    // 1：恢复按钮焦点，2：刷新时间，3：检测是否首次运行
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    btn_search.setFocusable(true);
                    btn_userCenter.setFocusable(true);
                    break;
                case 2:
                    // Case 2 carries the formatted time string from the clock thread in msg.obj.
                    tvTime.setText((String) msg.obj);
                    break;
                case 3:
                    //使用SharedPreferences来记录是否首次运行
                    sharedPreferences = getSharedPreferences("isFirstRun", MODE_PRIVATE);
                    //判断是否第一次运行
                    isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
                    // The flag is set to false as soon as the dialog is shown, so a later launch
                    // skips it unless the dialog's cancel button stores true again.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (isFirstRun) {
                        //弹出窗-用户协议
                        showHttpsDialog();
                        editor.putBoolean("isFirstRun", false);
                        //提交修改
                        editor.commit();
                    }
                    break;
            }
            // Returning false lets Handler's own handleMessage run as well after this callback.
            return false;
        }
    });
    /**
     * Set only by message 3 and read by onBackPressed.
     */
    boolean isFirstRun;
    /**
     * Kept so onDestroy can interrupt the clock loop.
     */
    private Thread timeThread;
    /**
     * Created only on a first run, by showHttpsDialog.
     */
    UserHttpsDialog userHttpsDialog;
    SharedPreferences sharedPreferences;

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the clock loop so it no longer posts time messages.
        if (timeThread != null) {
            timeThread.interrupt();
        }
        // Drops queued focus, clock and first-run messages so none reach the views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    public void onBackPressed() {
        super.onBackPressed();
        if (isFirstRun) {
            if (userHttpsDialog.isShowing()) {
                userHttpsDialog.show();
            }
        }
    }

    private void showHttpsDialog() {
        // Made non-cancelable, so only the dialog's own buttons close it.
        userHttpsDialog = new UserHttpsDialog(this);
        userHttpsDialog.setCancelable(false);
        userHttpsDialog.init("服务协议和隐私政策", new UserHttpsDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(UserHttpsDialog dialog) {
                // Declining stores the flag as true again so the agreement reappears next launch,
                // then finishes the activity and ends the process.
                SharedPreferences sharedPreferences = TabLayoutActivity.this.getSharedPreferences("isFirstRun", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isFirstRun", true);
                //提交修改
                editor.commit();
                finish();
                System.exit(0);
            }

            @Override
            public void suerOnclick(UserHttpsDialog dialog) {
                // Accepting only dismisses, because message 3 has already stored the flag as
                // false.
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {
            }
        }, 0.3f).show();
    }

    private void showBackDialog() {
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.init("您确定要退出伏羲云吗？", new ExitDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(ExitDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(ExitDialog dialog) {
                // Confirming exit kills the whole process rather than just finishing this
                // activity.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onDismiss() {
            }
        }, 0.3f).show();
    }

    @Override
    public void onClick(View v) {
        // Each button opens its own activity, started from the application context.
        switch (v.getId()) {
            case R.id.btn_order:
                Intent pintent = new Intent();
                pintent.setClass(App.getAppContext(), OrderActivity.class);
                startActivity(pintent);
                break;
            case R.id.btn_search:
                startActivity(new Intent(App.getAppContext(), SearchActivity.class));
                break;
            case R.id.btn_userCenter:
                startActivity(new Intent(App.getAppContext(), MineActivity.class));
                break;
        }
    }

    /**
     * 监听back键(复写onKeyDown即可)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When a page has set isExit through IS_GET_REQUEST, back is passed to that page as a
            // per-position event carrying 0, and no dialog is shown.
            if (isExit) {
                if (selectPosition == 0) {
                    LiveBus.getDefault().postEvent("RED_BACK_IS_GET_REQUEST", 0);
                } else if (selectPosition == 1) {
                    LiveBus.getDefault().postEvent("BACK_IS_GET_REQUEST", 0);
                } else if (selectPosition == 2) {
                    LiveBus.getDefault().postEvent("ART_BACK_IS_GET_REQUEST", 0);
                } else if (selectPosition == 3) {
                    LiveBus.getDefault().postEvent("CULTURE_BACK_IS_GET_REQUEST", 0);
                } else if (selectPosition == 4) {
                    LiveBus.getDefault().postEvent("MUSEUM_BACK_IS_GET_REQUEST", 0);
                } else if (selectPosition == 5) {
                    LiveBus.getDefault().postEvent("BOOK_BACK_IS_GET_REQUEST", 0);
                } else if (selectPosition == 6) {
                    LiveBus.getDefault().postEvent("YACHANG_BACK_IS_GET_REQUEST", 0);
                } else if (selectPosition == 7) {
                    LiveBus.getDefault().postEvent("YACHANG_BACK_IS_GET_REQUEST", 0);
                }
            } else {
                showBackDialog();
            }
            // Back key-down is consumed in both branches.
            return true;
        }
        // Every other key is reported as unhandled without calling the superclass.
        return false;
    }

}
