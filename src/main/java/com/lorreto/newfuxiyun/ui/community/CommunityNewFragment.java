/*
 * Community tab that shows four CommunityRecommendFragment pages in a ViewPager kept in step with
 * a TabLayout, and sends header taps to the AI screen, search, the user's home page or a posting
 * flow. The root view is inflated once and cached, so later onCreateView calls reuse it along with
 * its listeners and pages. Before posting, a logged-in user with a stored phone number is checked
 * for real-name status over HTTP, then either prompted to verify or sent to FatieActivity for a
 * result. A RESULT_OK from that screen is pushed to the activity-scoped SharedViewModel. The time
 * the fragment stays visible is measured between onHiddenChanged calls and reported when it is
 * hidden.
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
import com.lorreto.newfuxiyun.ui.ai.AIActivity;
import com.lorreto.newfuxiyun.ui.community.fragment.CommunityRecommendFragment;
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

/**
 * 社区Fragment
 */

public class CommunityNewFragment extends Fragment {

    /**
     * Cached inflated layout; a non-null value means every view lookup, listener and page below
     * has already been set up.
     */
    private View rootView;
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private ViewpagerAdapter adapter;
    private View AI_xiaoxi;
    private View iv_interest, tv_search_edit, userInfoLayout;
    private View view2;
    /**
     * Kept as a field so the dialog callbacks can dismiss the instance that was shown.
     */
    NormalDialog normalDialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view skips the whole setup, so the ViewModel, listeners and pages
        // are never rebuilt or added twice.
        if (rootView!=null){
            return rootView;
        }
        // Scoped to the host activity rather than this fragment, so it outlives recreated fragment
        // views.
        model = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // startTime is set here only on the first view creation, because later calls return the cached
        // view early. onHiddenChanged resets it each time the fragment is shown again.
        startTime = System.currentTimeMillis();
        rootView = inflater.inflate(R.layout.fragment_community,null);
        tableLayout = rootView.findViewById(R.id.tabview);
        viewPager = rootView.findViewById(R.id.viewpager);
        AI_xiaoxi = rootView.findViewById(R.id.AI_xiaoxi);
        view2 = rootView.findViewById(R.id.view2);
        AI_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
                    Intent intent = new Intent(getActivity(), AIActivity.class);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nextInt(101) yields 0 to 100 inclusive, sent as a string so observers of data3
                // receive a new value on each tap, though the same number can repeat.
                model.setData3(""+new Random().nextInt(101));
            }
        });
        iv_interest = rootView.findViewById(R.id.iv_interest);
        userInfoLayout = rootView.findViewById(R.id.ll1);
        tv_search_edit = rootView.findViewById(R.id.tv_search_edit);
        fragmentList = new ArrayList<>();
        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the login flag and a non-empty stored phone number are required, because
                // getUser sends that number as the username query parameter.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")&&!SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","").equals("")){
                    getUser();
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }
        });
        iv_interest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyHomeActivity.class));
            }
        });
        // These two listeners connect tabs and pages in both directions: selecting a tab moves the
        // pager, and swiping the pager selects the tab.
        tableLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));
        tv_search_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),CommunitySearchActivity.class));
            }
        });
        // Must run after viewPager is found, since it sets the pager's adapter.
        initData();
        return rootView;
    }

    /**
     * Any response with isOK false, whatever its cause, shows the real-name prompt; only isOK true
     * opens the post screen. Exceptions thrown inside the callback are printed and swallowed.
     */
    private void getUser() {
        HttpUtils.getRequestData4getAndNoToast("account/t-personal-user-cer/v1/real?username=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String data) {
                Logger.i("用户实名："+data);
                try {
                    if (!isOK) {
                        normalDialog = new NormalDialog(getActivity());
                        normalDialog.init("请先实名", "取消", "去实名", 0, new NormalDialog.DialogOnClickListener() {
                            @Override
                            public void sureOnclick(NormalDialog dialog) {
                                // The verification screen is started from the application context,
                                // which is not an Activity, so Android requires
                                // FLAG_ACTIVITY_NEW_TASK.
                                Intent intent = new Intent(App.Companion.getAppContext(), FaceHomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.Companion.getAppContext().startActivity(intent);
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
                    } else {
                        // Request code 0 is the value onActivityResult checks for.
                        startActivityForResult(new Intent(getActivity(), FatieActivity.class), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TTTA", "onActivityResult:" + requestCode + "/resultCode:" + resultCode);
        // An empty setData tells observers of the shared model that the post screen finished
        // successfully.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            model.setData("");
        }
    }

    /**
     * Assigned in the first onCreateView; it is null before that.
     */
    SharedViewModel model;

    /**
     * The four pages take the arguments "0" to "3", and their list order is the tab order. This
     * runs once because the view is cached.
     */
    private void initData() {
        fragmentList.add(new CommunityRecommendFragment("0"));
        fragmentList.add(new CommunityRecommendFragment("1"));
        fragmentList.add(new CommunityRecommendFragment("2"));
        fragmentList.add(new CommunityRecommendFragment("3"));
        adapter = new ViewpagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

    }

    //入参：开始时间 、结束时间

    long startTime=0;
    /**
     * Reports a visibility window labelled 社区 as start and end timestamps in milliseconds; a reply
     * is parsed only when isOK, and only result code 00000000 is logged.
     */
    private void  opusModelInfoInsert(Long startTime,Long endTime){
        HttpUtils.opusModelInfoInsert(startTime, endTime, "社区", new onJsonBack() {
            @Override
            public void onBack(boolean isOK, String data) {
                if (isOK) {
                    NormalBean normalBean = new Gson().fromJson(data, NormalBean.class);
                    if (normalBean.getResultCode().equals("00000000")) {
                        Log.i("流量数据收集","社区");
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reporting happens only when the fragment is being hidden and the XIEYI_OK flag is true.
        // For example, shown at 1000 ms and hidden at 6000 ms gives opusModelInfoInsert(1000,
        // 6000).
        if (hidden&& SpUtils.getInstance().getBoolean("XIEYI_OK")) {
            long endTime = System.currentTimeMillis();
            opusModelInfoInsert(startTime,endTime);
        }
        if (!hidden) {
            // Restarts the window each time the fragment becomes visible, so the next report
            // covers only that showing.
            startTime = System.currentTimeMillis();
        }
    }

}
