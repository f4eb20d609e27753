/*
 * Shows a tabbed page whose tabs come from a navigation list fetched at start-up, with one
 * ViewPager page per entry, and keeps a clock label updated every second. initViews wires the
 * views, starts the asynchronous navigation request, starts the clock thread and attaches the tab
 * listeners; the navigation callback then installs the adapter, gives each tab a custom view and
 * selects currentTabIndex, which drives the tab-selected styling. The tableTile list and
 * selectPosition are shared by the selection and focus listeners, which swap text shaders,
 * backgrounds and an underline drawable. The back key opens a confirm dialog, and both confirming
 * and onDestroy notify the bound morescreen peer through MorescreenFun when
 * Constants.BIND_MORESCREEN is set.
 */
package com.lorreto.newfuxiyun.library.morescreen;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.library3.view.CleanRecordsDialog;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.NavigationBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.library.morescreen.activity.search.SearchActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.UserCenterAcivity;
import com.lorreto.newfuxiyun.library.morescreen.adapter.LibraryViewPagerAdapter;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tab.TvTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LibraryMainActivity extends BaseActivity implements View.OnClickListener, BaseFragment.FocusBorderHelper {

    private long mExitTime;
    private ViewPager viewPager;
    private TvTabLayout libraryTabLayout;
    Button btn_search,btn_userCenter,disconnect_morescreen;
    ImageView tv_title_left;
    TextView tvTime,tvWeek,tvMonth;
    private LinearLayout back_ground;
    /**
     * Parallel lists filled from the navigation response, where index i holds the nav id and title
     * of tab i. They stay null until the request succeeds, and the tab listeners index tableTile
     * by tab position.
     */
    List<String> tableNavId,tableTile;
    LibraryViewPagerAdapter viewPagerAdapter ;
    /**
     * Index of the most recently selected tab; the focus listener restyles only this tab.
     */
    private int selectPosition;
    private Fragment fg;
    boolean isExit = false;
    /**
     * Tab to select at start, taken from the intent extra with 0 when absent; it is selected again
     * after the navigation loads and on each GET_TAB_FOCUS event.
     */
    private int currentTabIndex;
    /**
     * Clock thread started in updateTime and interrupted in onDestroy.
     */
    private Thread timeThread;
    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        viewPager=findViewById(R.id.content);
        currentTabIndex = getIntent().getIntExtra("currentTabIndex", 0);
        back_ground = findViewById(R.id.back_ground);
        tv_title_left = findViewById(R.id.tv_title_left);

        libraryTabLayout =findViewById(R.id.library_tab_layout);
        btn_search = findViewById(R.id.btn_search);
        btn_userCenter = findViewById(R.id.btn_userCenter);
        disconnect_morescreen = findViewById(R.id.disconnect_morescreen);
        tvTime = findViewById(R.id.tv_time);
        tvWeek = findViewById(R.id.tv_week);
        tvMonth = findViewById(R.id.tv_month);
        btn_search.setOnClickListener(this);
        btn_userCenter.setOnClickListener(this);
        disconnect_morescreen.setOnClickListener(this);
        // Pressing down from either button moves focus to the view with id tab_layout.
        btn_search.setNextFocusDownId(R.id.tab_layout);
        btn_userCenter.setNextFocusDownId(R.id.tab_layout);
        // The navigation request runs asynchronously and its callback builds the pages and tabs
        // later, while updateTime and setListener run right away.
        getNavigationData();
        updateTime();
        setListener();
        // Lifecycle-bound subscription: any value posted under GET_TAB_FOCUS reselects
        // currentTabIndex, and the posted integer itself is ignored.
        LiveBus.getDefault().subscribe("GET_TAB_FOCUS", int.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        libraryTabLayout.selectTab(currentTabIndex);
                    }
                });
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();

    }

    private void setListener() {

        libraryTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                // Remembered so the focus listener knows which tab to restyle when the tab strip
                // gains or loses focus.
                selectPosition = tab.getPosition();

                viewPager.setCurrentItem(tab.getPosition());
                // getCustomView returns the layout installed in getNavigationData; tabs exist only
                // after setupWithViewPager has created them there.
                TextView tabItemTextView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                RelativeLayout rlLayout = (RelativeLayout) tab.getCustomView().findViewById(R.id.rlayout);

                // The title is set again from tableTile by position, so tableTile must hold an
                // entry for every tab.
                tabItemTextView .setText(tableTile.get(tab.getPosition()));

                setNotTextViewStyles(tabItemTextView);
                rlLayout.setBackgroundResource(R.drawable.library_focused);
                // When bound, the selection is reported with the tab position as a string, so tab
                // 2 sends "2" with its title; otherwise the stored IS_BIND flag is written false
                // and then removed, leaving the key absent.
                if (Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenNav("001", tab.getPosition() + "", tableTile.get(tab.getPosition()));
                } else{
                    SpUtils.getInstance().put(Constants.IS_BIND,false);
                    SpUtils.getInstance().remove(Constants.IS_BIND);
                }
            }

            // Only the title and background are reset here; the text shader set on selection stays
            // until the focus listener or a later selection changes it.
            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {


                //tab未被选择到
                TextView tabItemTextView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                RelativeLayout rlLayout = (RelativeLayout) tab.getCustomView().findViewById(R.id.rlayout);

                tabItemTextView .setText(tableTile.get(tab.getPosition()));

                rlLayout.setBackgroundResource(R.color.transparent);
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {



            }
        });          libraryTabLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts on the remembered selected tab: gaining focus gives it white text, the
                // focused background and no underline, while losing focus switches to main-colour
                // text, the btn_select_bg drawable under the text and a clear background, so the
                // selection stays marked while focus is elsewhere.
                TvTabLayout.Tab tabAt = libraryTabLayout.getTabAt(selectPosition);
                if (tabAt!=null){
                    View customView = tabAt.getView();
                    RelativeLayout rlLayout = (RelativeLayout) tabAt.getCustomView().findViewById(R.id.rlayout);

                    TextView tabItemTextView = (TextView) customView.findViewById(R.id.tab_item_textview);
                    if (hasFocus){
                        setCollectDrawable(R.color.transparent,tabItemTextView);
                        rlLayout.setBackgroundResource(R.drawable.library_focused);
                        setNotTextViewStyles(tabItemTextView);
                    }else {
                        setTextViewStyles(tabItemTextView);
                        setCollectDrawable(R.mipmap.btn_select_bg,tabItemTextView);
                        rlLayout.setBackgroundResource(R.color.transparent);
                    }

                }
            }
        });
    }
    /**
     * setCompoundDrawables draws with the drawable's current bounds, so they are first set to its
     * minimum size; the drawable goes in the bottom slot, under the text.
     */
    private void setCollectDrawable(int drawableRes,TextView collect){
        Drawable drawable = getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collect.setCompoundDrawables(null,null,null,drawable);
    }

    /**
     * Both stops use mainColor, so the gradient paints the text in one solid colour; its span is
     * text size times character count, so 30 px text with 4 characters spans 0 to 120 px, and
     * CLAMP repeats the end colour beyond that.
     */
    private void setTextViewStyles(TextView tabItemTextView) {

        // 创建一个线程颜色渐变的颜色数组
        int[] colors = {getResources().getColor(R.color.mainColor), getResources().getColor(R.color.mainColor)};
        // 在 Gradlient 构索器中设置颜色和位置
        float[] positions = {0f, 0.7f};

        // 创建一个 Gradlient 对象
        Shader gradlient = new LinearGradient(
                0,
                0,
                tabItemTextView.getPaint().getTextSize() * tabItemTextView.getText().length(),
                0,
                colors,
                positions,
                Shader.TileMode.CLAMP
        );
        // A shader on the paint replaces its plain colour when text is drawn; invalidate makes the
        // view redraw with it.
        tabItemTextView.getPaint().setShader(gradlient);
        tabItemTextView.invalidate();
    }

    /**
     * Same construction with white at both stops, giving solid white text.
     */
    private void setNotTextViewStyles(TextView tabItemTextView) {
        // 创建一个颜色渐变的颜色数组
        int[] colors = {getResources().getColor(R.color.white), getResources().getColor(R.color.white)};
        // 在 Gradlient 构造器中设置颜色和位置
        float[] positions = {1f, 1f};

        // 创建一个 Gradlient 对象
        Shader gradlient = new LinearGradient(
                0,
                0,
                tabItemTextView.getPaint().getTextSize() * tabItemTextView.getText().length(),
                0,
                colors,
                positions,
                Shader.TileMode.CLAMP
        );
        tabItemTextView.getPaint().setShader(gradlient);
        tabItemTextView.invalidate();
    }




    @Override
    public int getLayoutId() {
        return R.layout.library_activity_main;
    }

    /**
     * Date and weekday are read once per call and written to tvWeek and tvMonth; only tvTime keeps
     * updating, through the thread started here. Each call starts a new thread and overwrites
     * timeThread.
     */
    public void updateTime() {
        //获取当前时间毫秒值
        Calendar instance = Calendar.getInstance();
        //获取当前时间的年
        int year = instance.get(Calendar.YEAR);
        //获取当前时间的月（默认是0~11 所以+1正常值）
        int month = instance.get(Calendar.MONTH) + 1;
        //获取当前时间的日
        int day = instance.get(Calendar.DATE);
        //获取当前时间的星期 返回值是 1~7分别代表周日到周六（本地环境为中国的话）
        String week = String.valueOf(instance.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(week)) {
            week = "日";
        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week)) {
            week = "二";
        } else if ("4".equals(week)) {
            week = "三";
        } else if ("5".equals(week)) {
            week = "四";
        } else if ("6".equals(week)) {
            week = "五";
        } else if ("7".equals(week)) {
            week = "六";
        }
        //获取小时
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        //获取分钟
        int minute = instance.get(Calendar.MINUTE);
        //获取秒数
        int second = instance.get(Calendar.SECOND);

        // 每秒获取一次时间，来更新界面UI
        timeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // sleep throws InterruptedException when onDestroy interrupts the thread, which
                // leaves the loop and ends the thread.
                try {
                    // 无限循环，直到线程被中断
                    while (true) {
                        // 初始化显示时间的格式
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                        Date date = new Date();
                        String dateStr = dateFormat.format(date);
                        // Message.obtain reuses a pooled message; what 2 is the case the handler
                        // treats as a new time string, applied on the handler's thread instead of
                        // this background one.
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.obj = dateStr;
                        // 向Handler发送消息
                        handler.sendMessage(msg);
                        Thread.sleep(1000 * 1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        timeThread.start();
        tvWeek.setText("星期" + week);


        // Only the day is zero-padded: March 5 gives "3/05" and December 25 gives "12/25"; the
        // first and third branches, and the second and fourth, produce the same text.
        if(month<10&&day<10){
            tvMonth.setText(month+"/0"+day);
        }else if (month<10){
            tvMonth.setText(month+"/"+day);
        } else if (day<10){
            tvMonth.setText(month+"/0"+day);
        }else {
            tvMonth.setText(month+"/"+day);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_search:
                if (Constants.BIND_MORESCREEN){
                    //todo 全局导航标志上传 6搜索 7个人中心
                    MorescreenFun.morescreenNav("001", "6", "搜索");
                }
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.btn_userCenter:
                if (Constants.BIND_MORESCREEN){
                    //todo 全局导航标志上传 6搜索 7个人中心
                    MorescreenFun.morescreenNav("001", "7", "个人中心");
                }
                startActivity(new Intent(this, UserCenterAcivity.class));
                break;

            case R.id.disconnect_morescreen:
                // Same confirmation dialog as the back key opens.
                isExitDialog("您确定要退出多屏吗？");
                break;
            default:
                break;
        }
    }


    /**
     * Parses the raw JSON with Gson and builds tabs only when resultCode equals the expected
     * string and data is non-null; a failed request (result false) does nothing, and a bad code
     * shows a toast.
     */
    private void getNavigationData() {
        // 获取二级分类
        LibraryOkGoHttpUtils.getNavigation(new onJsonCallBack() {
            @Override
            public void onCallBack(boolean result, long requestCode, String backString) {
                if (result) {

                    NavigationBean navigationBean = new Gson().fromJson(backString, NavigationBean.class);

                    if (navigationBean.getResultCode().equals("00000000") && navigationBean.getData() != null) {
                        tableTile = new ArrayList<>();
                        tableNavId = new ArrayList<>();
                        for (int i = 0; i < navigationBean.getData().size(); i++) {
                            tableNavId.add(navigationBean.getData().get(i).getNav_id());
                            tableTile.add(navigationBean.getData().get(i).getNav_name());
                        }
                        // The adapter receives both parallel lists and makes one page per entry.
                        viewPagerAdapter = new LibraryViewPagerAdapter(getSupportFragmentManager(), LibraryMainActivity.this, tableTile, tableNavId);
                        viewPager.setAdapter(viewPagerAdapter);
                        //todo 关键代码，提供联动关联
                        libraryTabLayout.setupWithViewPager(viewPager);

                        // 设置标签自定义布局
                        for (int i = 0; i < libraryTabLayout.getTabCount(); i++) {
                            // setupWithViewPager has just created one tab per adapter page; each
                            // one now gets the adapter's custom view, which the listeners later
                            // search by id.
                            TvTabLayout.Tab tab = libraryTabLayout.getTabAt(i);
                            if (tab != null) {
                                tab.setCustomView(viewPagerAdapter.getTableView(i));
                            }
                        }
                        // Selecting the start tab only after the custom views exist lets
                        // onTabSelected find the views it styles.
                        libraryTabLayout.selectTab(currentTabIndex);

                    } else {
                        ToastUtils.showToast("数据异常");
                    }
                }
            }
        });
    }


    /**
     * 按返回键弹出退出多屏确认框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on both key down and key up, but the dialog opens only on ACTION_DOWN,
        // so one press shows one dialog; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                isExitDialog("您确定要退出多屏吗？");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Empty override, so the default back handling never finishes the activity and leaving
        // goes through the dialog.
        return;
    }

    /**
     * 是否退出多屏弹窗
     */
    private void isExitDialog(String title) {

        new CleanRecordsDialog(this).init( title, new CleanRecordsDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(CleanRecordsDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(CleanRecordsDialog dialog) {
                // When bound, the disconnect message is sent before disconnectMorescreen is
                // called; the activity finishes whether bound or not.
                if (Constants.BIND_MORESCREEN){
                    //todo 断开连接
                    MorescreenFun.sendMorescreenMessage("{\n" +
                            "                \"msg\": \"101\",\n" +
                            "                \"moduleName\": \"断开多屏链接\"\n" +
                            "            }", Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
                    MorescreenFun.disconnectMorescreen(Constants.BIND_MORESCREEN_TOKEN, Constants.BIND_MORESCREEN_SMART);

                }
                finish();
            }

            @Override
            public void onDismiss() {

            }
        },0.3f).show();

    }

    /**
     * Created while the activity is constructed, so its callback runs on that thread and may touch
     * views. what 2 carries the clock text and what 1 makes both buttons focusable again;
     * returning false lets the Handler's own handleMessage run too.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    btn_search.setFocusable(true);
                    btn_userCenter.setFocusable(true);
                    break;
                case 2:
                    String time = (String) msg.obj;
                    tvTime.setText(time);
                    break;
            }
            return false;
        }

    });

    /**
     * Stops the clock thread, clears every pending message (a null token matches all of them) and,
     * if still bound, sends the same disconnect pair as the dialog's confirm.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeThread != null) {
            timeThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        if (Constants.BIND_MORESCREEN){
            //todo 断开连接
            MorescreenFun.sendMorescreenMessage("{\n" +
                    "                \"msg\": \"101\",\n" +
                    "                \"moduleName\": \"断开多屏链接\"\n" +
                    "            }", Constants.BIND_MORESCREEN_SMART, Constants.BIND_MORESCREEN_VCODE);
            MorescreenFun.disconnectMorescreen(Constants.BIND_MORESCREEN_TOKEN, Constants.BIND_MORESCREEN_SMART);

        }
        finish();
    }

}
