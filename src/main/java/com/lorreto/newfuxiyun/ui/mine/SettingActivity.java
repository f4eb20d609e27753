/*
 * Settings screen for a TV focus UI. It fills a grid with one entry per settings image and moves a
 * focus border as items are selected. Clicks are routed by position to the privacy agreement page,
 * the about page or a logout confirmation popup. The logout popup clears the stored login keys and
 * the shared account id, then shows a result dialog. initViews sets up the data before the
 * listeners, and the popup field is assigned before either of its buttons can be pressed.
 */
package com.lorreto.newfuxiyun.ui.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.ImgDatas;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.mine.about.AboutActivity;
import com.lorreto.newfuxiyun.ui.mine.adapter.SettingAdapter;
import com.lorreto.newfuxiyun.ui.mine.entity.MineBean;
import com.lorreto.newfuxiyun.ui.mine.entity.MineData;
import com.lorreto.newfuxiyun.ui.mine.login.UserPrivacyAgreementActivity;
import com.lorreto.newfuxiyun.ui.view.ExitLoginDialog;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.view.ExitDialog;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

public class SettingActivity extends BaseLifecycleActivity<HomepageViewModel> {
    @BindView(R.id.trv_mine)
    TvRecyclerView trvMine;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    SettingAdapter settingAdapter;
    /**
     * Holds the logout popup. Its button listeners read this field; it is assigned after they are
     * attached but before the popup is shown, so it is set by the time either button is pressed.
     */
    PopupWindow bigImagePopup;
    ExitLoginDialog exitLoginDialog;
    ArrayList<MineData> arrayList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        initData();
        initListener();
    }

    /**
     * Builds one MineData per entry of ImgDatas.settingImgs, in the same order, so list position i
     * maps to image i. For example, the first entry gets the label 设置数据1 and the index "0".
     */
    private void initData() {
        MineBean mineBean = new MineBean();
        arrayList = new ArrayList<>();
        for (int i = 0; i < ImgDatas.settingImgs.length; i++) {
            MineData mineData = new MineData();
            mineData.setContent("设置数据" + (i+1));
            mineData.setImage(ImgDatas.settingImgs[i]);
            mineData.setIndex(i+"");
            arrayList.add(mineData);
        }
        mineBean.setData(arrayList);
        // Applies a spacing of 20 in both directions between grid items.
        trvMine.setSpacingWithMargins(20, 20);
        settingAdapter = new SettingAdapter(this);
        settingAdapter.setDatas(arrayList);
        trvMine.setAdapter(settingAdapter);
    }

    public void initListener() {

        trvMine.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            // On selection, passes the selected item view, 1.0f and 10 to the base class
            // onMoveFocusBorder.
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                //焦点
                onMoveFocusBorder(itemView, 1.0f, 10);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                Intent intent = new Intent();
                // Click routing is by position only: 0 opens the privacy agreement page with
                // Constant.privacyUrl under agreement_content_url, 1 opens the about page with
                // Constant.aboutUsUrl under http_content_url, 2 shows the logout popup, and any
                // other position does nothing. Reordering the image list changes which entry
                // triggers which action.
                switch (position) {
                    case 0:
                        intent = new Intent(SettingActivity.this, UserPrivacyAgreementActivity.class);
                        intent.putExtra("agreement_content_url", Constant.privacyUrl);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(SettingActivity.this, AboutActivity.class);
                        intent.putExtra("http_content_url", Constant.aboutUsUrl);
                        startActivity(intent);
                        break;
                    case 2:
                        showDisCountPopu();
                        break;

                }


            }


        });

        // The focus border follows the list's own focus callback: it is shown when the list gains
        // focus and hidden when it loses it.
        trvMine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mFocusBorder.setVisible(hasFocus);
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    /**
     * Cancel only closes the popup. Confirm logs out only when IS_LOGIN is true; otherwise it
     * shows a not-logged-in toast and leaves the popup open.
     */
    protected void showDisCountPopu() {
        View linerLayout = getLayoutInflater().inflate(R.layout.dialog_disaccount, null);
        Button exit_cancel = linerLayout.findViewById(R.id.exit_cancel);
        exit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigImagePopup.dismiss();

            }
        });
        Button exit_true = linerLayout.findViewById(R.id.exit_true);
        exit_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout sets IS_LOGIN to false and removes the token, nickname, password and
                // account id keys. Constant.accountId is also emptied, so code reading the
                // in-memory value no longer sees the old account.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")){
                    SpUtils.getInstance().put("IS_LOGIN", false);
                    SpUtils.getInstance().remove("LOGIN_TOKIN");
                    SpUtils.getInstance().remove("LOGIN_NICK_NICKNAME");
                    SpUtils.getInstance().remove("LOGIN_PASSWORD");
                    SpUtils.getInstance().remove("USER_ACCOUNT_ID");
                    Constant.accountId = "";
                    bigImagePopup.dismiss();
                    showDisAccountDialog("注销成功");
                }else {
                    ToastUtils.showToast("您还没有登录");
                }
            }
        });
        // The popup is 900 by 680 pixels, and the true flag makes it focusable so it receives
        // remote key events while open.
        bigImagePopup = new PopupWindow(linerLayout, 900, 680, true);
        ColorDrawable cd = new ColorDrawable(0xffffffff);
        bigImagePopup.setBackgroundDrawable(cd);
        // Shown centered with no offset.
        bigImagePopup.showAtLocation(getLayoutInflater().inflate(R.layout.fragment_mine, null),
                Gravity.CENTER, 0, 0);

    }
    /**
     * Shows the result message in an ExitDialog. Its confirm callback does nothing and cancel
     * closes it; 0.3f is passed through to ExitDialog.init unchanged.
     */
    private void showDisAccountDialog(String title) {
        ExitDialog customDialog = new ExitDialog(SettingActivity.this);
        customDialog.init(title, new ExitDialog.DialogOnClickListener() {
            @Override
            public void suerOnclick(ExitDialog customDialog) {

            }

            @Override
            public void cancelOnclick(ExitDialog customDialog) {
                customDialog.dismiss();
            }

            @Override
            public void onDismiss() {


            }
        }, 0.3f);
        customDialog.show();
    }
}
