/*
 * Lists the signed-in user's posts fetched with status "0" through a Rec4MyAdapter, reloaded by
 * pull-to-refresh. The view is inflated once and cached; the first pass starts a load and
 * registers the refresh listener. Each load posts a page-1 request, replaces the adapter when the
 * result code matches and ends the refresh animation. Tapping a row opens CommunityContentActivity
 * for that post with status "0"; image taps do nothing.
 */
package com.lorreto.newfuxiyun.ui.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity;
import com.lorreto.newfuxiyun.ui.community.adapter.Rec4MyAdapter;
import com.lorreto.newfuxiyun.ui.community.bean.StangerBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

//我的首页待审核fragment
public class MyHomeWeiFragment extends Fragment {
    private View inflate;
    SmartRefreshLayout smartRefreshLayout;
    Rec4MyAdapter adapter;
    private RecyclerView rv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflate != null) {
            return inflate;
        }
        inflate = inflater.inflate(R.layout.rec_fragment, null);
        rv = inflate.findViewById(R.id.rv);

        smartRefreshLayout = inflate.findViewById(R.id.smart);
        // The reply callback uses both rv and smartRefreshLayout, so they are assigned before this
        // call.
        getData4Content();

        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData4Content();
            }
        });

        return inflate;
    }

    /**
     * Posts page 1 with 20 rows and status "0" for the creator stored under LOGIN_PHONE_NUMBER_3,
     * or an empty string when unset. A result code other than "00000000" leaves the current list
     * unchanged and shows no message.
     */
    private void getData4Content() {
        Map map = new HashMap();
        map.put("pageIndex", 1);
        map.put("createBy", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("pageRows", 20);
        map.put("status", "0");
        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", map, new onJsonBack() {
            @Override
            public void onBack(boolean flag, String json) {
                Logger.i("搜索自己待审核主页：" + json);
                try {
                    final StangerBean bean = new Gson().fromJson(json, StangerBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                        adapter = new Rec4MyAdapter(getActivity());
                        adapter.setContent(bean.getData().getPageDataList());
                        rv.setAdapter(adapter);

                        // The click handler reads from this reply's bean, so a position maps to
                        // the list exactly as it was loaded.
                        adapter.setOnClickListener(new Rec4MyAdapter.OnClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                intent.putExtra("id", bean.getData().getPageDataList().get(position).getPostId());
                                intent.putExtra("status", "0");
                                startActivity(intent);
                            }

                            @Override
                            public void onImgClick(int position) {

                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The reply can arrive after the fragment has left its activity. getActivity()
                    // then returns null, and the toast is skipped rather than built without a
                    // context.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                }
                // Placed after the try block, so the refresh header is dismissed on both success
                // and failure.
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
