/*
 * Shows an AI welcome screen. On start it requests recommended questions for mode 0, builds a
 * horizontal mode selector and, while a preference flag is unset, shows a tips dialog. Tapping a
 * mode sends that item's position as the modeType of a new request. Each request stores its mode
 * in currentModeType, and a reply is applied only if its mode is still current, so a late reply
 * for an earlier mode cannot replace the list. Recommended questions and the two entry views open
 * follow-up screens; the entry views require a stored login flag.
 */
package com.lorreto.newfuxiyun.ui.ai;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.base.BasePresenter;
import com.lorreto.newfuxiyun.base.BaseView;
import com.lorreto.newfuxiyun.bean.AISearchBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.ai.adpter.AiModeAdapter;
import com.lorreto.newfuxiyun.ui.ai.adpter.AiRecomAnswerAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AiWelcomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Vertical list of recommended questions; it gets a fresh layout manager and adapter on every
     * accepted reply.
     */
    private RecyclerView recycler_search_ai;
    private RecyclerView recycler_search_mode;
    /**
     * Mode labels in selector order; an item's index is the modeType sent to the server.
     */
    private List<String> aiModeList;
    /**
     * Replaced wholesale by each accepted reply; the question click handler reads this field,
     * which always holds the list the current adapter was built with.
     */
    private List<AISearchBean.DataBean.PageDataListBean> aiRecommResultList;
    private TextView ai_data_search, answer_xiaoxi;
    /**
     * Mode of the latest request. onNext compares its captured mode with this and drops
     * mismatches: tapping mode 2 then mode 3 leaves 3 here, so a later reply for 2 is ignored.
     */
    private int currentModeType;

    @Override
    public int setContentView() {
        return R.layout.activity_ai_welcome;
    }

    @Override
    public void initView() {
        recycler_search_ai = findViewById(R.id.recycler_search_ai);
        recycler_search_mode = findViewById(R.id.recycler_search_mode);
        ai_data_search = findViewById(R.id.ai_data_search);
        answer_xiaoxi = findViewById(R.id.answer_xiaoxi);

        ai_data_search.setOnClickListener(this);
        answer_xiaoxi.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    /**
     * Mode 0 is the first selector label, so the first request matches the leftmost mode.
     */
    @Override
    public void initData() {
        //获取推荐问题
        getAaiRecommList(0);
        //模式切换列表
        modeRecyle();

        // The flag is written as true only by the dialog's button, so until that button is tapped
        // the dialog returns on every start of this screen.
        boolean isShowTips = SpUtils.getInstance().getBoolean("AI_IS_SHOW_TIPS");
        if (!isShowTips) {
            showAiTipsDialog();
        }
    }

    /**
     * Always asks for page 1 with 10 rows; modeType is sent as a string while the paging values
     * stay integers.
     */
    private void getAaiRecommList(int modeType) {
        currentModeType = modeType;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", 1);
        params.put("modeType", String.valueOf(modeType));
        params.put("pageRows", 10);
        Log.e("数据搜索", "params: " + new Gson().toJson(params));
        // The request runs on the io scheduler and the reply is delivered on the main thread,
        // since onNext touches the RecyclerView.
        Api.INSTANCE.getApiService().aiRecommList(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AISearchBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AISearchBean searchBean) {
                Log.e("数据搜索", "结果返回: " + new Gson().toJson(searchBean));
                // Applies the reply only if its mode is still current and resultCode equals the
                // expected code; otherwise the shown list is left as it was.
                if (modeType == currentModeType && searchBean.getResultCode().equals("00000000")) {
                    aiRecommResultList = searchBean.getData().getPageDataList();

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AiWelcomeActivity.this, RecyclerView.VERTICAL, false);
                    recycler_search_ai.setLayoutManager(linearLayoutManager);
                    AiRecomAnswerAdapter aiRecomAnswerAdapter = new AiRecomAnswerAdapter(AiWelcomeActivity.this, aiRecommResultList);
                    recycler_search_ai.setAdapter(aiRecomAnswerAdapter);
                    aiRecomAnswerAdapter.setOnItemClickListener(new AiRecomAnswerAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(AiWelcomeActivity.this, AIActivity.class);
                            // Passes the tapped question's text to AIActivity under "question".
                            intent.putExtra("question", aiRecommResultList.get(position).getQuestion());
                            startActivity(intent);
                        }
                    });
                }
            }

            // On failure nothing changes; the list keeps whatever the last accepted reply set.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the fixed four-entry mode selector; its item positions 0 to 3 are the modeType values
     * used by getAaiRecommList.
     */
    private void modeRecyle() {
        aiModeList = new ArrayList<>();
        aiModeList.add("内容");
        aiModeList.add("社区");
        aiModeList.add("商城");
        aiModeList.add("数据");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recycler_search_mode.setLayoutManager(linearLayoutManager);
        AiModeAdapter aiModeAdapter = new AiModeAdapter(this, aiModeList);
        recycler_search_mode.setAdapter(aiModeAdapter);
        aiModeAdapter.setOnItemClickListener(new AiModeAdapter.onItemClickListener() {
            // The tapped item is marked before the request starts, so the selector updates even if
            // the request fails.
            @Override
            public void onItemClick(int position) {
                //刷新展示icon,并获取推荐列表
                aiModeAdapter.showIcon(position);
                getAaiRecommList(position);
            }
        });
    }

    /**
     * Inflates dialog_ai_tips into a dialog whose only exit is the exit_sure button.
     */
    private void showAiTipsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_ai_tips, null);
        builder.setView(view);
        Dialog dialog = builder.create();
        Button back = view.findViewById(R.id.exit_sure);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before dismissing, so the dialog is not shown again after this
                // tap.
                SpUtils.getInstance().put("AI_IS_SHOW_TIPS", true);
                dialog.dismiss();
            }
        });

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        // Set window layout params after show
        Window window = dialog.getWindow();
        // Width, background and gravity are applied after show(); the transparent background lets
        // the inflated layout's own shape show, and this later gravity call sets the centred
        // position that applies.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER); // 居中显示
        }

        // 设置对话框外部不可点击
        dialog.setCancelable(false);
        // With both set false, neither the back key nor an outside touch closes the dialog,
        // leaving the button as the way out.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        // Both entry views check the same IS_LOGIN_3 flag; without it they open LoginActivity
        // instead of their target screen.
        int id = view.getId();
        if (id == R.id.answer_xiaoxi) {
            boolean isLogin = SpUtils.getInstance().getBoolean("IS_LOGIN_3");
            if (isLogin) {
                Intent intent = new Intent(AiWelcomeActivity.this, AIActivity.class);
                intent.putExtra("title", "问问小羲");
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (id == R.id.ai_data_search) {
            boolean isLogin = SpUtils.getInstance().getBoolean("IS_LOGIN_3");
            if (isLogin) {
                Intent intent = new Intent(AiWelcomeActivity.this, AiDataSearchActivity.class);
                intent.putExtra("title", "数据搜索");
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter or view, so both factory methods return null.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
