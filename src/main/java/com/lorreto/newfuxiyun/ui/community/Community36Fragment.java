/*
 * Hosts the community screen: a TabLayout kept in step with a ViewPager of three child fragments,
 * plus header buttons for messages, search, the personal home page and posting. The view is
 * inflated and wired only on the first onCreateView, then cached in rootView and reused. Posting
 * needs a login and a server-side real-name check (getUser); when the post screen returns
 * RESULT_OK, an empty string is pushed through the activity-scoped SharedViewModel. Time spent
 * visible is measured from startTime and reported in onHiddenChanged when the fragment is hidden.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.ui.community.bean.StrangerDataBean;
import com.lorreto.newfuxiyun.ui.community.fragment.CommunityFaFragment;
import com.lorreto.newfuxiyun.ui.community.fragment.CommunityGuanFragment;
import com.lorreto.newfuxiyun.ui.community.fragment.CommunityKanFragment;
import com.lorreto.newfuxiyun.ui.community.message.MessageActivity;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Community36Fragment extends Fragment {

    private ViewpagerAdapter adapter;
    /**
     * Shared instance handed out by getInstance; onDestroy clears it only when the destroyed
     * fragment is this same object.
     */
    private static Community36Fragment instance;
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private View rootView;
    private View AI_xiaoxi;
    private View ll1;
    private View view2;
    private View iv_interest;
    private List<Fragment> fragmentList;
    private View tv_search_edit;
    /**
     * Set by getUserData: true only when the profile's publishStatus is "1".
     */
    private boolean hasAdmin;
    SharedViewModel model;
    NormalDialog normalDialog;

    public static Community36Fragment getInstance() {
        if (instance == null) {
            instance = new Community36Fragment();
        }
        return instance;
    }

    /**
     * Start of the current visible period; set when the view is first built and again each time
     * the fragment is shown.
     */
    long startTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole setup runs once per fragment object; later calls return the cached view
        // without re-inflating or re-adding listeners.
        if (rootView == null) {
            // Scoped to the host activity, so other fragments of the same activity get this same
            // SharedViewModel.
            model = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
            startTime = System.currentTimeMillis();
            rootView = inflater.inflate(R.layout.fragment_community_36, null);
            tableLayout = rootView.findViewById(R.id.table_layout);
            viewPager = rootView.findViewById(R.id.view_pager);
            AI_xiaoxi = rootView.findViewById(R.id.AI_xiaoxi2);
            view2 = rootView.findViewById(R.id.view2);
            AI_xiaoxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }

                }
            });
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pushes a random number from 0 to 100 as text, for example "42", so repeated
                    // clicks usually send different values.
                    model.setData3(new Random().nextInt(101) + "");
                }
            });
            iv_interest = rootView.findViewById(R.id.iv_interest);
            ll1 = rootView.findViewById(R.id.ll1);
            tv_search_edit = rootView.findViewById(R.id.tv_search_edit);

            fragmentList = new ArrayList<>();
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posting needs both the login flag and a non-empty stored phone number;
                    // getUser then checks real-name status before opening the post screen.
                    if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                        getUser();
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }


                }
            });
            iv_interest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MyHomeActivity.class));

                }
            });
            // These two listeners sync the tabs and the pager both ways: a selected tab moves the
            // pager, and a swiped page selects the tab.
            tableLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));

            // TabLayout adds this listener next to the pager listener added above, so selecting a
            // tab still moves the pager.
            tableLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Choosing the tab titled "关注" while logged out opens the login screen; the
                    // tab stays selected.
                    if (tab.getText().equals("关注")) {//跳转页面
                        if (!SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {//跳转页面，判断是否登陆
                            Intent intent = new Intent(App.Companion.getAppContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            tv_search_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(new Intent(getActivity(), CommunitySearchActivity.class));

                }
            });
            initData();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void getUser() {


        // The query is keyed by the stored phone number, and isOk alone is read as verified;
        // FatieActivity is started with request code 0, which onActivityResult matches.
        HttpUtils.getRequestData4getAndNoToast("account/t-personal-user-cer/v1/real?username=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String result) {
                Logger.i("用户实名：" + result);
                try {
                    if (isOk) {

                        startActivityForResult(new Intent(getActivity(), FatieActivity.class), 0);

                    } else {//不是实名用户，就弹窗跳转实名页面

                        // Not verified: a dialog offers the real-name flow, which starts
                        // FaceHomeActivity from the application context and so needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        normalDialog = new NormalDialog(getActivity());
                        normalDialog.init("请先实名", "取消", "去实名",
                                0, new NormalDialog.DialogOnClickListener() {
                                    @Override
                                    public void sureOnclick(NormalDialog dialog) {


                                        Intent callIntent = new Intent(App.Companion.getAppContext(), FaceHomeActivity.class);
                                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.Companion.getAppContext().startActivity(callIntent);
                                        normalDialog.dismiss();

                                    }

                                    @Override
                                    public void cancelOnclick(NormalDialog dialog) {
                                        normalDialog.dismiss();
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }


                                }, 0).show();


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TTTA", "onActivityResult:" + requestCode + "/resultCode:" + resultCode);
        // Only a result from the post screen (request code 0) with RESULT_OK notifies observers of
        // the shared model.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            model.setData("");
        }
    }


    /**
     * List order fixes the tab positions: follow feed at 0, CommunityFaFragment at 1,
     * CommunityKanFragment at 2.
     */
    private void initData() {
        fragmentList.add(new CommunityGuanFragment());
        fragmentList.add(new CommunityFaFragment());
        fragmentList.add(new CommunityKanFragment());


        adapter = new ViewpagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Opens on the second page; getTabAt(1) returns null unless the TabLayout has at least two
        // tabs.
        tableLayout.getTabAt(1).select();

    }

    private void getUserData() {
        // hasAdmin changes only on a "00000000" result: it becomes true when publishStatus is "1"
        // and false when reading it throws; failed requests and other result codes leave it as it
        // was.
        HttpUtils.getRequestData4get4SearchUser("userInfo/user-basic-info/getUserInfo?prodCode=fxcloud2.0", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String result) {
                Logger.i("搜索自己信息：" + result);
                if (isOk) {
                    try {
                        StrangerDataBean strangerDataBean = new Gson().fromJson(result, StrangerDataBean.class);
                        if (strangerDataBean.getResultCode().equals("00000000")) {

                            try {
                                hasAdmin = strangerDataBean.getData().getPublishStatus().equals("1");
                            } catch (Exception e) {
                                e.printStackTrace();
                                hasAdmin = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    private void opusModelInfoInsert(Long startTime, Long endTime) {
        // Reports one visible period under the label "社区"; a success only writes a log line.
        HttpUtils.opusModelInfoInsert(startTime, endTime, "社区", new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String result) {
                if (isOk) {
                    NormalBean normalBean = new Gson().fromJson(result, NormalBean.class);
                    if (normalBean.getResultCode().equals("00000000")) {
                        Log.i("流量数据收集", "社区");
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


        // Hiding reports from startTime to now, only when the "XIEYI_OK" flag is set; showing
        // restarts the clock. Shown at 1000 and hidden at 6000 reports (1000, 6000).
        if (hidden) {
            if (SpUtils.getInstance().getBoolean("XIEYI_OK")) {
                //结束时间
                long endTime = System.currentTimeMillis();
                opusModelInfoInsert(startTime, endTime);
            }
        } else {
            startTime = System.currentTimeMillis();
        }

    }

}
