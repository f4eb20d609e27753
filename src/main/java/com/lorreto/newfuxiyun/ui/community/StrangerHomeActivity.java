/*
 * Shows another user's profile page. It reads the profile id from the launching intent and sends
 * logged-out users to the login screen. When the id matches the logged-in phone number, it opens
 * the user's own home screen instead. For anyone else it loads the profile header, then pages that
 * user's posts into a RecyclerView through pull-to-refresh and load-more, with the next page
 * number kept in index. Follow status is re-queried on each resume. The follow and like buttons
 * update the UI first and then post the change to the server, and a successful follow change
 * re-fetches the counts.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.BaseDataBean;
import com.lorreto.newfuxiyun.ui.community.adapter.Rec4StrangerAdapter;
import com.lorreto.newfuxiyun.ui.community.bean.StangerBean;
import com.lorreto.newfuxiyun.ui.community.bean.StrangerDataBean;
import com.lorreto.newfuxiyun.ui.community.bean.UserTitleBean;
import com.lorreto.newfuxiyun.ui.community.ping.PingFragmentUtil;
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

public class StrangerHomeActivity extends AppCompatActivity {

    private ImageView iv_img;
    TextView name;
    TextView content;
    TextView time;
    TextView tv_guan;
    private View rl_guan;
    private ImageView iv_guan;
    private View ll_1;
    /**
     * Posts loaded so far across all pages; adapter click callbacks resolve their position against
     * this list, so it has to match what the adapter shows.
     */
    List<StangerBean.DataBean.PageDataListBean> list;
    Rec4StrangerAdapter adapter;
    private RecyclerView rv;
    /**
     * Profile id from the "id" intent extra; also sent as createBy when listing posts and as
     * followId for follow calls.
     */
    private String id;
    /**
     * Follow state last shown on the button, written by getGuan and ChangeStateGuan and read when
     * the button is clicked.
     */
    private boolean isGuanzhu;
    /**
     * One-based page number for the next post request: reset to 1 on refresh, incremented on
     * load-more, stepped back when a later page fails.
     */
    private int index = 1;
    /**
     * Assigned only in the branch for another user's profile, so every method that uses it relies
     * on that branch having run.
     */
    SmartRefreshLayout smartRefreshLayout;
    private ImageView iv_finish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stranger_home);

        iv_img = findViewById(R.id.iv_img);
        name = findViewById(R.id.name);
        content = findViewById(R.id.content);
        time = findViewById(R.id.time);
        rl_guan = findViewById(R.id.rl_guan);
        iv_guan = findViewById(R.id.iv_guan);
        tv_guan = findViewById(R.id.tv_guan);
        iv_finish = findViewById(R.id.iv_finish);
        ll_1 = findViewById(R.id.ll_1);

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list = new ArrayList<>();
        rv = findViewById(R.id.rv);
        if (adapter == null) {
            adapter = new Rec4StrangerAdapter(this);
        }
        // Later loads add to this same list and call setContent again with it before notifying the
        // adapter.
        adapter.setContent(list);
        rv.setAdapter(adapter);

        id = getIntent().getStringExtra("id");
        // Without an id nothing can be loaded, so the screen closes; calling finish() inside
        // onCreate also means onResume does not run.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        // Being logged in needs both the flag and a non-empty stored phone number; that stored
        // number also serves as the user's own id.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
            if (id.equals(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))) {
                startActivity(new Intent(this,MyHomeActivity.class));
                finish();
            } else {
                // Footer and header are configured before any load, because getData4Content calls
                // finishRefresh and finishLoadMore on this layout.
                smartRefreshLayout = findViewById(R.id.smart);

                ClassicsFooter classicsFooter = new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale);
                smartRefreshLayout.setRefreshFooter(classicsFooter);
                ClassicsHeader classicsHeader = new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale);
                smartRefreshLayout.setRefreshHeader(classicsHeader);

                // Fills the header, then loads the first page and attaches the refresh and
                // load-more listeners, in that order.
                getUserData(id);
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume makes the button reflect follow changes made on other
        // screens; it is also where the first follow query runs after onCreate.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
            getGuan(id);
        }
    }

    private void getUserData(String id) {
        // Fetches the profile for the header; other result codes or parse errors leave the header
        // empty and attach no refresh listeners, so no posts load.
        HttpUtils.getRequestData4get4SearchUser("userInfo/user-basic-info/getUserInfo?prodCode=fxcloud2.0", id,
            new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String json) {
                    Logger.i("搜索陌生人信息：" + json);
                    if (isSuccess) {
                        try {
                            StrangerDataBean bean = new Gson().fromJson(json, StrangerDataBean.class);
                            if (bean.getResultCode().equals("00000000")) {
                                titleBean = new UserTitleBean();
                                titleBean.setFollow(bean.getData().getFollowNum());
                                titleBean.setFollowMe(bean.getData().getFollowMeNum());
                                titleBean.setImg(bean.getData().getImgUrl());
                                titleBean.setIntro(bean.getData().getIntroduction());
                                titleBean.setName(bean.getData().getNickName());

                                // A background image is loaded only when the URL is non-null and
                                // non-empty; a SimpleTarget is used because the Drawable goes to a
                                // view background rather than an ImageView.
                                if (bean.getData().getBackgroundImg() != null && !"".equals(bean.getData().getBackgroundImg())) {
                                    Glide.with(StrangerHomeActivity.this).load(bean.getData().getBackgroundImg()).centerCrop().into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            ll_1.setBackground(resource);
                                        }
                                    });
                                }

                                // With DiskCacheStrategy.NONE the avatar is not written to disk
                                // cache, so a changed avatar shows on the next load.
                                Glide.with(StrangerHomeActivity.this).load(titleBean.getImg()).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_img);
                                name.setText(titleBean.getName());
                                if (!TextUtils.isEmpty(titleBean.getIntro())) {
                                    content.setText(titleBean.getIntro());
                                } else {
                                    content.setText("暂无简介");
                                }
                                // For example, 12 follows and 3 followers gives "关注 12     粉丝 3".
                                time.setText("关注 " + titleBean.getFollow() + "     粉丝 " + titleBean.getFollowMe());

                                // Listeners are attached only after the header succeeded, so
                                // refresh and load-more never run for a profile that failed to
                                // load.
                                getData4Content(id);
                                smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                                    @Override
                                    public void onRefresh(RefreshLayout refreshLayout) {
                                        // Clearing before the request keeps page 1 from being
                                        // appended after the old items.
                                        index = 1;
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                        getData4Content(id);
                                    }
                                });
                                smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore(RefreshLayout refreshLayout) {
                                        // If this page fails, getData4Content steps index back so
                                        // the next load-more asks for the same page again.
                                        index++;
                                        getData4Content(id);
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

    /**
     * Uses the same endpoint as getUserData but rewrites only the follow/follower line; it runs
     * after a follow change succeeds.
     */
    private void getUserData4guan(String userId) {
        HttpUtils.getRequestData4get4SearchUser("userInfo/user-basic-info/getUserInfo?prodCode=fxcloud2.0", userId,
            new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String json) {
                    Logger.i("搜索陌生人信息：" + json);
                    if (isSuccess) {
                        try {
                            StrangerDataBean bean = new Gson().fromJson(json, StrangerDataBean.class);
                            if (bean.getResultCode().equals("00000000")) {
                                time.setText("关注 " + bean.getData().getFollowNum() + "     粉丝 " + bean.getData().getFollowMeNum());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
    }

    //查询是否关注
    private void getGuan(String id) {
        // A data value of "0" means not following, and any other value means following.
        HttpUtils.getRequestData4get("userBehavior/user-behavior-follow/queryFollowStatus?followId=" + id, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA", "查询关注状态：" + json);
                if (isSuccess) {
                    try {
                        BaseDataBean bean = new Gson().fromJson(json, BaseDataBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            if (bean.getData().equals("0")) {
                                isGuanzhu = false;
                            } else {
                                isGuanzhu = true;
                            }
                            ChangeStateGuan(isGuanzhu);

                            // The listener is replaced on each query and reads the isGuanzhu field
                            // at click time, so it always passes the state currently shown.
                            rl_guan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChangeGuan(isGuanzhu, id);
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

    //修改关注
    private void ChangeGuan(boolean isGuanzhu, String id) {
        // The isGuanzhu parameter shadows the field; this first call only re-applies the current
        // state. The request body is the same whichever state is shown.
        ChangeStateGuan(isGuanzhu);
        Map<String, Object> params = new HashMap<>();
        params.put("followId", id);
        params.put("followStatus", "1");
        params.put("followType", "1");
        params.put("prodCode", "fxcloud2.0");

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(params), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Logger.i("修改关注状态：" + json);
                if (isSuccess) {
                    try {
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            // Uses the captured parameter, so a button showing "已关注" (true)
                            // switches to "关注" (false), and the reverse.
                            ChangeStateGuan(!isGuanzhu);
                            // StrangerHomeActivity.this.id is used because the parameter id
                            // shadows the field; this refreshes the follower count after the
                            // change.
                            getUserData4guan(StrangerHomeActivity.this.id);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //修改关注状态
    private void ChangeStateGuan(boolean isGuanzhu) {
        // Keeps the field and the button's background, text colour, icon and label in step for
        // both states.
        if (!isGuanzhu) {
            this.isGuanzhu = false;
            rl_guan.setBackgroundResource(R.drawable.white_sold_unchecked_bg_r20);
            tv_guan.setTextColor(getResources().getColor(R.color.white));
            iv_guan.setImageResource(R.mipmap.icon_add);
            tv_guan.setText("关注");
        } else {
            this.isGuanzhu = true;
            rl_guan.setBackgroundResource(R.drawable.white_unchecked_bg_r20);
            tv_guan.setTextColor(getResources().getColor(R.color.title_color));
            iv_guan.setImageResource(R.mipmap.icon_ticket);
            tv_guan.setText("已关注");
        }
    }

    UserTitleBean titleBean;

    //获取指定人文章
    private void getData4Content(String id) {
        // Requests page index of this user's posts, 20 rows per page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", index);
        params.put("createBy", id);
        params.put("pageRows", 20);


        Logger.i("搜索陌生人主页params：" + new Gson().toJson(params));
        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Logger.i("搜索陌生人主页：" + json);

                try {
                    // Both spinners are stopped whichever action started the request, so neither
                    // keeps spinning after a response or an error.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    // A failed later page rolls index back, for example from 3 to 2; page 1 is
                    // never lowered.
                    if (!isSuccess && index > 1) {
                        index--;
                    }

                    StangerBean bean = new Gson().fromJson(json, StangerBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                        // An empty or missing page leaves the list unchanged, so repeated
                        // load-more at the end adds nothing.
                        if (bean.getData().getPageDataList() != null && bean.getData().getPageDataList().size() > 0) {
                            list.addAll(bean.getData().getPageDataList());
                            adapter.setContent(list);
                            adapter.notifyDataSetChanged();
                        }

                        // Re-set on each successful response; every callback indexes list with the
                        // adapter position.
                        adapter.setOnClickListener(new Rec4StrangerAdapter.OnClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                Log.i("TTTA", "position:" + position);
                                Intent intent = new Intent(StrangerHomeActivity.this, CommunityContentActivity.class);
                                intent.putExtra("id", list.get(position).getPostId());
                                startActivity(intent);
                            }

                            @Override
                            public void onImgClick(int position) {

                            }

                            @Override
                            public void onPingClick(String postId, int position) {
                                // When the comment dialog is dismissed, the list reloads from page
                                // 1 so the changed post data is shown.
                                PingFragmentUtil.getInstance(StrangerHomeActivity.this, getSupportFragmentManager()).setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                    @Override
                                    public void onMiss(DialogInterface dialog) {
                                        if (list != null) {
                                            list.clear();
                                            adapter.notifyDataSetChanged();
                                            index = 1;
                                            getData4Content(id);
                                        }
                                    }
                                }).show(postId);
                            }

                            @Override
                            public void onLikeClick(String id, int position, ImageView iv, TextView tv) {
                                try {
                                    Log.e("点赞", "list.get(position).getLikeStatus(): " + list.get(position).getLikeStatus());
                                    // The UI and local item toggle before the server call. Status
                                    // "0" becomes liked: praise 5 shows 6 and the status becomes
                                    // "1". Any other status, null included, takes the unlike path:
                                    // 6 becomes 5.
                                    if (list.get(position).getLikeStatus() != null && list.get(position).getLikeStatus().equals("0")) {
                                        //点赞
                                        iv.setImageResource(R.mipmap.shequ_dianzan_icon2);
                                        tv.setText((list.get(position).getPraise() + 1) + "");
                                        list.get(position).setLikeStatus("1");
                                        list.get(position).setPraise(list.get(position).getPraise() + 1);
                                    } else {
                                        iv.setImageResource(R.mipmap.shequ_dianzan_icon);
                                        tv.setText((list.get(position).getPraise() - 1) + "");
                                        list.get(position).setLikeStatus("0");
                                        list.get(position).setPraise(list.get(position).getPraise() - 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("点赞", "onClick: " + e.getMessage());
                                }
                                Log.e("点赞", "getCreateBy: " + list.get(position).getCreateBy());
                                Log.e("点赞", "getPostId: " + list.get(position).getPostId());
                                // Runs even if the local toggle above threw, because it sits
                                // outside the try block.
                                ChangeZan(list.get(position).getCreateBy(), list.get(position).getPostId());
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //修改点赞
    private void ChangeZan(String createBy, String postId) {
        // Sends a like toggle with contentType "2" for the post. The caller has already changed
        // the local state, and nothing here reverts it if the call fails.
        Map<String, Object> params = new HashMap<>();
        params.put("beLikeUserId", createBy);
        params.put("contentId", postId);
        params.put("contentType", "2");
        params.put("prodCode", "fxcloud2.0");

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-likes/insertAndUpdateLike", new Gson().toJson(params), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Logger.i("修改点赞状态：" + json);
                if (isSuccess) {
                    try {
                        new Gson().fromJson(json, BaseBean.class).getResultCode().equals("00000000");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
