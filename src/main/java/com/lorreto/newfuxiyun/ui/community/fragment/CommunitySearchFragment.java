/*
 * Runs a community post search each time the activity-scoped SharedViewModel publishes new text,
 * and shows the results in a RecyclerView or in an empty-state view. onCreateView inflates the
 * layout once and keeps it in a field, so later calls reuse the same view and only attach a new
 * observer. Each observed string goes to getData4Content, which posts a search for page 1 with 20
 * rows. Its callback builds a new RecAdapter from the reply and wires the clicks to open a post or
 * its author's home page.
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

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity;
import com.lorreto.newfuxiyun.ui.community.StrangerHomeActivity;
import com.lorreto.newfuxiyun.ui.community.adapter.RecAdapter;
import com.lorreto.newfuxiyun.ui.community.bean.CommunityHomeBean;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.Map;

//搜索页社区fragment
public class CommunitySearchFragment extends Fragment {
    /**
     * Cached root view. It is non-null after the first onCreateView, which makes later calls skip
     * inflation and setup.
     */
    private View inflate;
    SmartRefreshLayout smartRefreshLayout;
    RecAdapter adapter;
    private RecyclerView rv;
    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()), so search text set
     * elsewhere in that activity reaches this fragment.
     */
    SharedViewModel model;
    private View tv_noitem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view means the view lookups and refresh styling already ran; only the observer
        // is registered again for the new view lifecycle.
        if (inflate != null) {
            model.getData().observe(getViewLifecycleOwner(), itemData -> getData4Content(itemData));
            return inflate;
        }
        // Set only on the first pass. The cached-view branch above reads model and depends on it
        // having been assigned here.
        model = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        model.getData().observe(getViewLifecycleOwner(), itemData -> {
            //更新ui
            getData4Content(itemData);
        });

        // Inflated with no parent, so the view is not attached here; the fragment manager adds the
        // returned view to the container.
        inflate = inflater.inflate(R.layout.rec_fragment, null);
        rv = inflate.findViewById(R.id.rv);
        tv_noitem = inflate.findViewById(R.id.tv_noitem);
        smartRefreshLayout = inflate.findViewById(R.id.smart);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        return inflate;
    }

    /**
     * Sends the search for one string and replaces the shown list with the reply. Each successful
     * call creates a fresh adapter, so results from an earlier search are dropped rather than
     * merged. createBy carries the string stored under LOGIN_PHONE_NUMBER_3, or an empty string
     * when nothing is stored.
     */
    private void getData4Content(String itemData) {
        Map map = new HashMap();
        map.put("pageIndex", 1);
        map.put("searchField", itemData);
        map.put("pageRows", 20);
        map.put("createBy", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("fxyCommunity/post/getPostSearch", map, new onJsonBack() {
            @Override
            public void onBack(boolean flag, String json) {
                Log.i("TTTA", "搜索帖子：" + json);
                try {
                    final CommunityHomeBean bean = new Gson().fromJson(json, CommunityHomeBean.class);
                    // Any other result code, or a body that fails to parse, shows the empty-state
                    // view in place of the previous results.
                    if (bean.getResultCode().equals("00000000")) {
                        adapter = new RecAdapter(getActivity());
                        adapter.setContent(bean.getData().getPageDataList());
                        rv.setAdapter(adapter);
                        // A null page list makes this test false and falls into the else branch,
                        // which keeps the list visible. Only a non-null, empty list shows the
                        // empty-state view.
                        if (bean.getData().getPageDataList() != null && bean.getData().getPageDataList().size() == 0) {
                            tv_noitem.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        } else {
                            tv_noitem.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }
                        // The listeners close over this reply's bean, so a tap at position p opens
                        // item p of the list from this same search.
                        adapter.setOnClickListener(new RecAdapter.OnClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                // The post id travels under the "id" extra for
                                // CommunityContentActivity.
                                intent.putExtra("id", bean.getData().getPageDataList().get(position).getPostId());
                                startActivity(intent);
                            }

                            @Override
                            public void onImgClick(int position) {
                                Intent intent = new Intent(getActivity(), StrangerHomeActivity.class);
                                // Here "id" carries the post's createBy value, its author, for
                                // StrangerHomeActivity.
                                intent.putExtra("id", bean.getData().getPageDataList().get(position).getCreateBy());
                                startActivity(intent);
                            }
                        });
                    } else {
                        tv_noitem.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_noitem.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }
        });
    }
}
