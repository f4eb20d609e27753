/*
 * Searches users by the text that the activity-scoped SharedViewModel publishes, and lets the
 * viewer open a user's home page or follow them. Unlike the post search, one UserAdapter and one
 * list instance serve every search: each reply clears and refills that list and notifies the
 * adapter. Following goes through ChangeGuan, which posts a JSON request and, on a matching result
 * code, tells the adapter to update the row that still holds the tapped item. A viewer with
 * nothing stored under LOGIN_PHONE_NUMBER_3 is sent to LoginActivity instead.
 */
package com.lorreto.newfuxiyun.ui.community.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.community.StrangerHomeActivity;
import com.lorreto.newfuxiyun.ui.community.adapter.UserAdapter;
import com.lorreto.newfuxiyun.ui.community.bean.UserSearchBean;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//用户fragment
public class UserFragment extends Fragment {
    SharedViewModel model;
    private View inflate;
    SmartRefreshLayout smartRefreshLayout;
    UserAdapter adapter;
    private RecyclerView rv;
    /**
     * The backing list is handed to the adapter on the first pass and then changed only in place,
     * so ChangeGuan can find a tapped item in it again with indexOf.
     */
    List<UserSearchBean.DataBean.PageDataListBean> list;
    private  View tv_noitem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a reused view the adapter and list from the first pass stay in place; only the
        // observer is set up again.
        if (inflate != null) {
            model.getData().observe(getViewLifecycleOwner(), itemData -> {
                //更新ui
                getData4Content(itemData);
            });
            return inflate;
        }
        inflate = inflater.inflate(R.layout.rec_fragment, null);
        rv = inflate.findViewById(R.id.rv);
        tv_noitem = inflate.findViewById(R.id.tv_noitem);
        smartRefreshLayout = inflate.findViewById(R.id.smart);

        model = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Every new search text triggers a user search. The observer is registered on each
        // onCreateView call, bound to the current view.
        model.getData().observe(getViewLifecycleOwner(), itemData -> {
            //更新ui
            getData4Content(itemData);
        });
        adapter = new UserAdapter(getActivity());
        list = new ArrayList<>();
        adapter.setContent(list);

        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        rv.setAdapter(adapter);
        return inflate;
    }

    /**
     * Sends one user search for itemData. The same text goes in both searchField and name, with
     * type "3", 50 rows and page 1; accountId is the viewer's stored string. Only a reply with
     * flag true and result code "00000000" changes the list. Other replies and parse failures
     * leave the previous results and the empty-state view as they were.
     */
    private void getData4Content(String itemData) {
        Map map = new HashMap();
        map.put("pageIndex", 1);
        map.put("searchField", itemData);
        map.put("pageRows", 50);
        map.put("prodCode", "fxcloud2.0");
        map.put("type", "3");
        map.put("pageDataSize", 50);
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("name", itemData);
        //searchField 搜索内容  type 搜索类型  1、昵称 2、账号 3、昵称和账号 pageDataSize 返回数据条数
        //accountId 当前用户id   pageIndex 页码  pageRows 每页最大条数  name 搜索内容  prodCode fxcloud2.0
        HttpUtils.getRequestData4post("userInfo/user-basic-info/searchUserInfo", map, new onJsonBack() {
            @Override
            public void onBack(boolean flag, String json) {
                Log.i("TTTA", "搜索用户：" + json);
                if (flag) {
                    try {
                        final UserSearchBean bean = new Gson().fromJson(json, UserSearchBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            // Clearing and refilling the same list, rather than assigning a new
                            // one, keeps the adapter and any pending ChangeGuan reply pointing at
                            // one shared instance.
                            list.clear();
                            if (bean.getData().getPageDataList() != null) {
                                list.addAll(bean.getData().getPageDataList());
                            }
                            adapter.setContent(list);
                            adapter.notifyDataSetChanged();
                            // Unlike the post search, a null page list counts as empty here and
                            // shows the empty-state view.
                            if (bean.getData().getPageDataList() == null || bean.getData().getPageDataList().size() == 0) {
                                tv_noitem.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            } else {
                                tv_noitem.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                            }

                            // The listener is set again on every reply. Its callbacks read
                            // positions from this reply's bean, which matches list right after the
                            // refill.
                            adapter.setOnClickListener(new UserAdapter.OnClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    Intent intent = new Intent(getActivity(), StrangerHomeActivity.class);
                                    intent.putExtra("id", bean.getData().getPageDataList().get(position).getAccountId());
                                    startActivity(intent);
                                }

                                @Override
                                public void onImgClick(Boolean isGuanzhu, int position) {
                                    // When nothing is stored under LOGIN_PHONE_NUMBER_3, the
                                    // getter returns its "" default, so the viewer is sent to
                                    // LoginActivity instead of following.
                                    if ("".equals(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))) {
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        ChangeGuan(position, bean.getData().getPageDataList().get(position).getAccountId());
                                    }
                                }
                            });

                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            }
        });
    }

    //修改关注状态
    private void ChangeGuan(int position, String accountId) {
        Map map = new HashMap();
        //followType String 1关注用户
        //accountId String 被关注者id (用户id)
        //followStatus  "0"取消关注 "1"关注
        //prodCode String fxcloud2.0
        map.put("followId", accountId);
        map.put("followStatus", "1");
        map.put("followType", "1");
        map.put("prodCode", "fxcloud2.0");
        // Read at tap time, because the same position may hold a different user once a later
        // search refills list.
        final UserSearchBean.DataBean.PageDataListBean item = list.get(position);
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean flag, String json) {
                Logger.i("修改关注状态：" + json);
                if (flag) {
                    try {
                        final BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        if (baseBean.getResultCode().equals("00000000")) {
                            // The tapped item is looked up again, since a newer search may have
                            // refilled the list before this reply.
                            int index = list.indexOf(item);
                            if (index >= 0) {
                                // changePosition gets the current index: for example 3 if a refill
                                // moved the tapped user from position 0 to 3. If the user is no
                                // longer listed, indexOf returns -1 and no row is updated.
                                adapter.changePosition(index);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
