/*
 * Shows the TV home screen: a vertical TvRecyclerView menu on the left and, in the R.id.content
 * container, the Fragment for the selected entry. initViews builds one HomeMenuBean per label from
 * the parallel text and pic arrays. The item listener then keeps the adapter highlight, the
 * activated view and the focus border in step with the selection. Each new selection detaches the
 * Fragment on show and either reattaches one found by its position tag or instantiates the class
 * named in fragments at that position, so each menu position keeps a single instance. Back opens
 * an exit dialog instead of closing at once.
 */
package com.lorreto.newfuxiyun.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.HomeMenuBean;
import com.lorreto.newfuxiyun.fragment.ArtFragment;
import com.lorreto.newfuxiyun.fragment.BookFragment;
import com.lorreto.newfuxiyun.fragment.CloudMallFragment;
import com.lorreto.newfuxiyun.fragment.CultureFragment;
import com.lorreto.newfuxiyun.fragment.HomeFragment;
import com.lorreto.newfuxiyun.fragment.MuseumFragment;
import com.lorreto.newfuxiyun.fragment.RedFragment;
import com.lorreto.newfuxiyun.ui.adapter.HomeMenuAdapter;
import com.lorreto.newfuxiyun.view.ExitDialog;
import com.owen.focus.FocusBorder;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * HomepageActivity.java
 * 左边菜单按钮，右边显示内容的界面
 */
public class HomepageActivity extends BaseActivity implements BaseFragment.FocusBorderHelper {

    private HomeMenuAdapter menuAdapter;
    private TvRecyclerView home_menu;
    private LinearLayout homageBg;
    /**
     * Indexed in parallel with pic and fragments by menu position. The loop in initViews runs over
     * text.length, so pic and fragments need at least as many entries.
     */
    private String[] text = new String[]{"红色基因", "首页推荐", "美术馆", "文化课", "博物馆", "图书馆", "雅昌文化", "云商城"};


    /**
     * On message 100, selects the menu entry whose position index holds as a decimal string; for
     * example, "3" selects the fourth entry. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                home_menu.setSelection(Integer.parseInt(index));
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_homepage;
    }


    private String index;

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        homageBg = (LinearLayout) findViewById(R.id.homageBg);
        home_menu = (TvRecyclerView) findViewById(R.id.home_menu);
        home_menu.setSpacingWithMargins(6, 0);
        List<HomeMenuBean> beans = new ArrayList<>();
        for (int i = 0; i < text.length; i++) {
            HomeMenuBean bean = new HomeMenuBean();
            bean.setContent(text[i]);
            bean.setPic(pic[i]);
            beans.add(bean);
        }
        menuAdapter = new HomeMenuAdapter(this);
        menuAdapter.setDatas(beans);
        home_menu.setAdapter(menuAdapter);
        // Marks index 1, the entry paired with HomeFragment, as selected in the adapter at start.
        // No Fragment is added until onItemSelected fires.
        menuAdapter.changeSelected(1);
        home_menu.setFocusable(false);
        home_menu.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mFocusBorder.setVisible(true);
            }
        });
        home_menu.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                currentSelectMenu = position;
                menuAdapter.changeSelected(position);
                home_menu.setFocusable(false);
                // lastView holds the previously activated item, so only one menu view stays
                // activated at a time.
                if (lastView != null) {
                    lastView.setActivated(false);
                }
                itemView.setActivated(true);
                lastView = itemView;
                onMoveFocusBorder(itemView, 1.0f, 10f);
                // Reselecting the view already on show updates the highlight and border above but
                // leaves the content Fragment untouched.
                if (shownItemView != null && shownItemView == itemView) {
                    return;
                }
                shownItemView = itemView;
                // 每次切换都先 detach 上个 Fragment
                if (mFragment != null) {
                    // Detaching in its own committed transaction keeps the Fragment in the manager
                    // under its tag. A later findFragmentByTag for that position then finds it and
                    // reattaches it instead of creating a new one.
                    FragmentTransaction mFt = getSupportFragmentManager().beginTransaction();
                    mFt.detach(mFragment);
                    mFt.commit();
                }

                // Each tag is the position as a string; for example, position 2 gives tag "2",
                // which maps to ArtFragment.
                mFragment = getSupportFragmentManager().findFragmentByTag("" + position);
                FragmentTransaction mFt = getSupportFragmentManager().beginTransaction();
                if (mFragment == null) {
                    if (position < 0) {
                        // Returning here leaves the transaction begun above uncommitted and
                        // mFragment null.
                        return;
                    }
                    // 如果 Fragment 还没有 added ，则进行添加到 Activity 中
                    mFragment = Fragment.instantiate(HomepageActivity.this, fragments[position]);
                    mFt.add(R.id.content, mFragment, String.valueOf(position));
                } else {
                    // 如果 Fragment 已经被 added ，重新 attach 它
                    mFt.attach(mFragment);
                }
                mFt.commit();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }
        });

    }

    private View shownItemView;
    private int currentSelectMenu = 0;

    // 首页各标签对应的 Fragment 类名
    private final String[] fragments = new String[]{
            RedFragment.class.getName(),
            HomeFragment.class.getName(),
            ArtFragment.class.getName(),
            CultureFragment.class.getName(),
            MuseumFragment.class.getName(),
            BookFragment.class.getName(),
            MuseumFragment.class.getName(),
            CloudMallFragment.class.getName()
    };
    Fragment mFragment;
    private View lastView;

    @Override
    public void onBackPressed() {
        showBackDialog();
    }


    private void showBackDialog() {
        new ExitDialog(this).init("您确定要退出图书馆吗", new ExitDialog.DialogOnClickListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void cancelOnclick(ExitDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(ExitDialog dialog) {
                // finish() closes the activity, then System.exit(0) ends the whole process. Cancel
                // only dismisses the dialog.
                finish();
                System.exit(0);
            }
        },0.3f).show();
    }

    private int[] pic = new int[]{
            R.mipmap.icon_home_menu,
            R.mipmap.icon_home_menu,
            R.mipmap.icon_home_menu,
            R.mipmap.icon_home_menu,
            R.mipmap.icon_home_menu,
            R.mipmap.icon_home_menu,
            R.mipmap.icon_home_menu,
            R.mipmap.icon_home_menu,
    };

    /**
     * Through BaseFragment.FocusBorderHelper, hosted fragments reach the same border that this
     * activity moves in onMoveFocusBorder.
     */
    @Override
    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }
}
