/*
 * Loads community posts page by page from fxyCommunity/post/getPost, 20 rows per request, and
 * appends each page to one list that a RecAdapter shows. The status argument picks the forumType
 * sent, and "0" sends none. Pull-to-refresh and a getData event from the activity-scoped
 * SharedViewModel restart at page 1, while load-more raises index and fetches the next page. A
 * getData3 value that differs from the last one seen scrolls the list to the top. When the post
 * detail screen returns RESULT_OK, the list is refilled with every loaded page in one larger
 * request.
 */
package com.lorreto.newfuxiyun.ui.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity;
import com.lorreto.newfuxiyun.ui.community.StrangerHomeActivity;
import com.lorreto.newfuxiyun.ui.community.adapter.RecAdapter;
import com.lorreto.newfuxiyun.ui.community.bean.CommunityHomeBean;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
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

public class CommunityRecommendFragment extends Fragment {
    RecAdapter adapter;
    private View inflate;
    private RecyclerView rv;
    private SharedViewModel sharedViewReadyModel;
    /**
     * Starts as "102". A getData3 value that equals it after trimming causes no scroll.
     */
    private String lastTabKey = "102";
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Used when the system re-creates the fragment, which then takes status from the saved
     * arguments. If no arguments were ever set, requireArguments in onCreateView throws
     * IllegalStateException.
     */
    public CommunityRecommendFragment() {
    }

    /**
     * The 1-based number of the last page requested. getData4Content4Page also uses it to size its
     * reload.
     */
    private int index = 1;

    public CommunityRecommendFragment(String status) {
        // Kept in the arguments, so the fragment that the system restores has its status too.
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every onCreateView. A missing key gives null, which makes status.equals in
        // getData4Content throw; the outer catch there catches it.
        status = requireArguments().getString("status");

        sharedViewReadyModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Registered on every view creation, before the cached view is returned, and tied to the
        // view lifecycle, so a destroyed view's observer is removed. rv is the RecyclerView from
        // the first inflation.
        sharedViewReadyModel.getData3().observe(getViewLifecycleOwner(), s -> {
            //切换到动态回到顶部 判断最后一次点击的名称是否与当前tab一样,一样不做处理
            if (lastTabKey.equals(s.trim())) {
                return;
            } else {
                lastTabKey = s;
                //平滑滚动到顶部
                ((LinearLayoutManager) rv.getLayoutManager()).smoothScrollToPosition(rv, new RecyclerView.State(), 0);
            }
        });


        // The getData observer below is registered only on the first creation, bound to the
        // fragment's own lifecycle so that it outlives the first view.
        if (inflate != null) {
            return inflate;
        }
        // Resets to page 1 and empties the list before refetching, so the fetched page replaces
        // what was shown instead of joining it. The adapter is notified only when the response
        // arrives.
        sharedViewReadyModel.getData().observe(this, s -> {
            index = 1;
            list.clear();
            getData4Content(status);
        });


        // Cached in inflate for the early return above, so the adapter, list and listeners below
        // are created once per fragment instance.
        inflate = inflater.inflate(R.layout.rec_fragment, null);
        rv = inflate.findViewById(R.id.rv);
        smartRefreshLayout = inflate.findViewById(R.id.smart);
        //设置底部上拉动画样式
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying at once blanks the screen until the new page 1 arrives.
                index = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData4Content(status);
            }
        });

        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request and stepped back if the request fails.
                index++;
                getData4Content(status);

            }
        });

        // Must exist before the first getData4Content call below. The refresh and load-more
        // listeners read list only when they fire, and by then it is set.
        list = new ArrayList<>();
        adapter = new RecAdapter(getActivity());
        adapter.setContent(list);
        rv.setAdapter(adapter);

        getData4Content(status);

        return inflate;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shared by every load and both click handlers. Pages are appended in order, so adapter
     * positions index straight into it.
     */
    List<CommunityHomeBean.DataBean.PageDataListBean> list;


    /**
     * Posts one page request. For example, index 3 and status "2" send {pageIndex: 3, forumType:
     * "2", pageRows: 20}, while status "0" leaves out forumType.
     */
    private void getData4Content(String status) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("pageIndex", index);
            if (!status.equals("0")) {
                params.put("forumType", status);
            }
            params.put("pageRows", 20);
            HttpUtils.getRequestData4post("fxyCommunity/post/getPost", params, new onJsonBack() {
                @Override
                public void onBack(boolean success, String message) {


                    Logger.i("首页帖子：" + message);
                    // Both indicators are closed on every response, success or not, so no spinner
                    // is left running.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    // Only a false success steps index back, and the index > 1 check keeps it at
                    // least 1. A response with success true but another result code keeps the
                    // raised index.
                    if (!success && index > 1) {
                        index--;
                    }

                    if (success) {

                        try {
                            // Malformed JSON or a null result code throws here, and the catch
                            // below drops that page.
                            CommunityHomeBean get = new Gson().fromJson(message, CommunityHomeBean.class);
                            // Only "00000000" counts as success. Otherwise, or when success is
                            // false, the list stays unchanged.
                            if (get.getResultCode().equals("00000000")) {

                                //设置数据
                                if (list != null) {
                                    // Appends rather than replaces. Refresh, the getData observer
                                    // and onActivityResult clear the list first when they want a
                                    // fresh one; a null page list throws here and is caught.
                                    list.addAll(get.getData().getPageDataList());
                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();

                                }


                                // Set again after each successful page. The handlers read list at
                                // click time, so they see the rows present when a row is tapped.
                                adapter.setOnClickListener(new RecAdapter.OnClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        try {
                                            // Covers the empty list that refresh leaves until data
                                            // returns. A position past the end still throws and is
                                            // caught below.
                                            if (list.size() == 0) {
                                                return;
                                            }
                                            //跳转到帖子详情
                                            Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                            intent.putExtra("id", list.get(position).getPostId());
                                            // Request code 10001 is the one onActivityResult
                                            // checks before reloading.
                                            startActivityForResult(intent, 10001);

                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }



                                    }

                                    @Override
                                    public void onImgClick(int position) {
                                        try {
                                            if (list.size() == 0) {
                                                return;
                                            }
                                            //跳转到用户主页
                                            Intent intent = new Intent(getActivity(), StrangerHomeActivity.class);
                                            intent.putExtra("id", list.get(position).getCreateBy());
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();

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
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * Reloads every page loaded so far in one request: pageIndex stays 1 and pageRows is 20 times
     * index, so index 3 asks for 60 rows. index itself is left unchanged.
     */
    private void getData4Content4Page(String status) {
        try {

            Map<String, Object> params = new HashMap<>();
            params.put("pageIndex", 1);
            if (!status.equals("0")) {
                params.put("forumType", status);
            }
            params.put("pageRows", 20 * index);
            HttpUtils.getRequestData4post("fxyCommunity/post/getPost", params, new onJsonBack() {
                @Override
                public void onBack(boolean success, String message) {


                    Logger.i("首页帖子：" + message);

                    if (success) {

                        try {
                            CommunityHomeBean get = new Gson().fromJson(message, CommunityHomeBean.class);
                            if (get.getResultCode().equals("00000000")) {

                                // Unlike getData4Content, the indicators are finished only on
                                // result code "00000000", and index is never stepped back here.
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                                //设置数据
                                if (list != null) {
                                    // The caller has already cleared list, so this refills it with
                                    // all rows up to the current page.
                                    list.addAll(get.getData().getPageDataList());
                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();

                                }


                                adapter.setOnClickListener(new RecAdapter.OnClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        try {
                                            if (list.size() == 0) {
                                                return;
                                            }
                                            //跳转到帖子详情
                                            Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                            intent.putExtra("id", list.get(position).getPostId());
                                            startActivityForResult(intent, 10001);

                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }



                                    }

                                    @Override
                                    public void onImgClick(int position) {
                                        try {
                                            if (list.size() == 0) {
                                                return;
                                            }
                                            //跳转到用户主页
                                            Intent intent = new Intent(getActivity(), StrangerHomeActivity.class);
                                            intent.putExtra("id", list.get(position).getCreateBy());
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();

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
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the list as it is.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // Cleared without notifying the adapter; the adapter is notified once the reloaded
            // rows are added.
            list.clear();
            getData4Content4Page(status);
        }
    }


}
