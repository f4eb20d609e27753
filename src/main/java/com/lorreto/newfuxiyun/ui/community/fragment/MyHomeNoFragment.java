/*
 * Lists the signed-in user's own posts fetched with status "2" and lets the user reopen one in
 * FatieActivity or view it in detail. onCreateView builds the view once, starts the first load and
 * hooks pull-to-refresh to that same load. Each refresh therefore re-fetches page 1 and swaps in a
 * new Rec4MyNoAdapter. Every reply, parsed or not, ends the refresh animation.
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
import com.lorreto.newfuxiyun.ui.community.FatieActivity;
import com.lorreto.newfuxiyun.ui.community.adapter.Rec4MyNoAdapter;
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

//我的首页的未审核通过fragment
public class MyHomeNoFragment extends Fragment {
    private View inflate;
    SmartRefreshLayout smartRefreshLayout;
    Rec4MyNoAdapter adapter;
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
        // The reply callback uses rv and smartRefreshLayout, so both are assigned before this
        // first load is started.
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
     * Requests page 1 with up to 20 of the user's posts with status "2", keyed by the stored
     * LOGIN_PHONE_NUMBER_3 string. A result code equal to "00000000" replaces the adapter. Any
     * other code leaves the previous list on screen with no message, while an exception during
     * parsing or binding shows a toast.
     */
    private void getData4Content() {
        Map map = new HashMap();
        map.put("pageIndex", 1);
        map.put("createBy", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("pageRows", 20);
        map.put("status", "2");
        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", map, new onJsonBack() {
            @Override
            public void onBack(boolean flag, String json) {
                Logger.i("搜索自己审核不通过的帖子：" + json);
                try {
                    final StangerBean bean = new Gson().fromJson(json, StangerBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                        adapter = new Rec4MyNoAdapter(getActivity());
                        adapter.setContent(bean.getData().getPageDataList());
                        rv.setAdapter(adapter);

                        adapter.setOnClickListener(new Rec4MyNoAdapter.OnClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), FatieActivity.class);
                                intent.putExtra("id", bean.getData().getPageDataList().get(position).getPostId());
                                // The whole list item is passed under "error_bean" through a
                                // Serializable cast, so its class must implement Serializable or
                                // the cast throws and the catch block shows the failure toast.
                                intent.putExtra("error_bean", (Serializable) bean.getData().getPageDataList().get(position));
                                // FatieActivity gets the post id, the item itself and status "0";
                                // the detail screen below gets "2" instead, the same value used in
                                // the request filter.
                                intent.putExtra("status", "0");
                                startActivity(intent);
                            }

                            @Override
                            public void onImgClick(int position) {
                                Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                intent.putExtra("id", bean.getData().getPageDataList().get(position).getPostId());
                                intent.putExtra("status", "2");
                                // Request code 10001 identifies this launch when the detail screen
                                // returns a result.
                                startActivityForResult(intent, 10001);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(inflate.getContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                // Runs after both the success and the failure paths, so a pull-to-refresh stops
                // its spinner once any reply arrives.
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
