/*
 * Shows the account's new-follow list page by page, in a RecyclerView inside a SmartRefreshLayout.
 * getContent asks for page index, appends the parsed rows to list and notifies the adapter.
 * Pull-to-refresh resets index to 1 and empties list first, while load-more raises index before
 * fetching. When a response fails to parse, index is stepped back, so the next load-more asks for
 * the same page again.
 */
package com.lorreto.newfuxiyun.ui.community.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.message.adapter.NewAdapter;
import com.lorreto.newfuxiyun.ui.community.message.bean.NewListBean;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFragment extends Fragment {

    private View rootView;
    private RecyclerView rv;
    /**
     * Holds all rows loaded so far across pages; refresh empties it and each fetch appends to it.
     */
    List<NewListBean.DataDTO.PageDataListDTO> list;
    private NewAdapter adapter;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The 1-based page number sent as pageIndex: the first load asks for 1, then each load-more
     * asks for 2, 3 and so on.
     */
    int index = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zan, null);
        rv = rootView.findViewById(R.id.rv);

        smartRefreshLayout = rootView.findViewById(R.id.smart);
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(footer);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshHeader(header);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting and clearing before the fetch makes the refreshed list start from page
                // 1 instead of adding to the old rows.
                index = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getContent();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                index++;
                getContent();
            }
        });

        list = new ArrayList<>();
        adapter = new NewAdapter(getActivity());
        adapter.setContent(list);
        rv.setAdapter(adapter);

        getContent();


        return rootView;
    }

    private void getContent() {
        Map<String, Object> map_ = new HashMap<>();
        map_.put("pageRows", 10);
        map_.put("pageIndex", index);
        map_.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

        HttpUtils.getRequestData4Json("userBehavior/MessageCenter/followList", new Gson().toJson(map_), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Logger.i("获取新增关注列表：" + data);
                // Stays false unless parsing, the append and the notify all complete; both finish
                // calls then report it.
                boolean ok = false;
                try {
                    NewListBean dataBean = new Gson().fromJson(data, NewListBean.class);
                    // A missing data or page-list field throws here and takes the failure path.
                    list.addAll(dataBean.getData().getPageDataList());
                    adapter.notifyDataSetChanged();
                    ok = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Undoes the load-more increment while keeping index at least 1: failing on
                    // page 3 leaves index at 2, so the next load-more asks for 3 again.
                    if (index > 1) {
                        index--;
                    }
                }
                // The same callback ends refresh, load-more and the first load, so both finish
                // calls run; isSuccess is ignored and only parsing decides ok.
                smartRefreshLayout.finishRefresh(ok);
                smartRefreshLayout.finishLoadMore(ok);
            }
        });
    }
}
