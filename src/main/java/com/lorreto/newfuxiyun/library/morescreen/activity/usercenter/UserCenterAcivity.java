/*
 * Shows a four-entry user menu in a TV list and sends each click to a toast or to another
 * activity. onItemClick branches on the clicked position, so the userCenterText order must match
 * those branches. How the first two entries behave depends on Constants.areaSource. Navigation and
 * back steps also call a MorescreenFun hook when Constants.BIND_MORESCREEN is set.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter.UserCenterAdapter;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserCenterAcivity extends BaseActivity {

    @BindView(R.id.trv_userCenter)
    TvRecyclerView trvUserCenter;
    @BindView(R.id.btn_user_welfare)
    Button btn_user_welfare;
    @BindView(R.id.btn_user_back)
    Button btn_user_back;
    UserCenterAdapter mineAdapter;
    private List<String> userCenterTextList;
    /**
     * Index 0 to 3 map to the branches in onItemClick, so reordering or inserting an entry changes
     * what each position opens.
     */
    public String[] userCenterText = {"开通会员","订购记录","历史记录", "我的收藏"};

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        setListener();
        userCenterTextList = new ArrayList<>();
        for (int i=0;i<userCenterText.length; i++){
            // Adding at index i appends, because the list size equals i at every step.
            userCenterTextList.add(i, userCenterText[i]);
        }
        trvUserCenter.setSpacingWithMargins(20,20);
        mineAdapter = new UserCenterAdapter(this);
        mineAdapter.setDatas(userCenterTextList);
        trvUserCenter.setAdapter(mineAdapter);
    }

    @Override
    public void onBackPressed() {
        // The base call runs before the hook, so the hook still fires while the activity is
        // closing.
        super.onBackPressed();
        if (Constants.BIND_MORESCREEN){
            MorescreenFun.morescreenBack("102","返回");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_center;
    }
    private void setListener() {
        btn_user_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button sends the hook itself, because finish does not go through
                // onBackPressed.
                if (Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenBack("102","返回");
                }
                finish();
            }
        });
        btn_user_welfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenBase("144","福利中心");
                }
                Intent intent = new Intent();
                intent.setClass(UserCenterAcivity.this,UserWelfareActivity.class);
                startActivity(intent);
            }
        });

        trvUserCenter.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                onMoveFocusBorder(itemView, 1.0f, 10f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // The clicked entry is marked in the adapter before routing, whatever branch
                // follows.
                mineAdapter.changeSelected(position);
                Intent intent = new Intent();
                // Position 0 opens nothing; it only shows a toast whose text depends on whether
                // areaSource is "0931".
                if (position ==0){
                    if (Constants.areaSource.equals("0931")){
                        ToastUtils.showToast("暂未提供线上订购方式");
                    }else {
                        ToastUtils.showToast("请在电视端操作订购");
                    }

                }else if (position ==1){
                    // Order records open only for areaSource "0851"; "0931" gets a toast, and any
                    // other area does nothing.
                    if (Constants.areaSource.equals("0851")){
                        if (Constants.BIND_MORESCREEN){
                            MorescreenFun.morescreeOrderRecords("118","订购记录");
                        }
                        intent.setClass(UserCenterAcivity.this,OrderRecordsActivity.class);
                        startActivity(intent);
                    }else if (Constants.areaSource.equals("0931")){
                        ToastUtils.showToast("暂无订购记录");
                    }
                }else if (position ==2){
                    if (Constants.BIND_MORESCREEN){
                        MorescreenFun.morescreeRecords("119",0,"历史记录");
                    }
                    // Positions 2 and 3 open the same records screen and pick its tab through the
                    // "tabIndex" extra, 0 or 1.
                    intent.setClass(UserCenterAcivity.this,UserRecordsActivity.class);
                    intent.putExtra("tabIndex",0);
                    startActivity(intent);
                }else if (position ==3){
                    if (Constants.BIND_MORESCREEN){
                        MorescreenFun.morescreeRecords("119",1,"收藏记录");
                    }
                    intent.setClass(UserCenterAcivity.this,UserRecordsActivity.class);
                    intent.putExtra("tabIndex",1);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Only defers to the base class.
        super.onDestroy();
    }
}
