/*
 * Runs a chat screen whose answers stream in line by line from a server. Start-up loads a page of
 * recommendations, and that response builds the message list, first restoring any conversation
 * that onDestroy saved to preferences. A question from the intent or the bus is sent only once
 * that list exists. Sending adds a user entry and a placeholder, then a worker thread reads the
 * event stream and posts each line to the UI thread. There the shared flags startType, isInputting
 * and isAnswerEnd decide whether a chunk replaces, starts or extends the last entry, while the
 * adapter's button drives stop and regenerate through handler messages.
 */
package com.lorreto.newfuxiyun.ui.ai;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.base.BasePresenter;
import com.lorreto.newfuxiyun.base.BaseView;
import com.lorreto.newfuxiyun.bean.AISearchBean;
import com.lorreto.newfuxiyun.bean.Msg;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.ai.adpter.MsgAdapter;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Apart from call, which the worker thread in chatGpt assigns, and request and client, which that
 * thread reads, the fields are read and written only on the UI thread.
 */
public class AIActivity extends BaseActivity implements View.OnClickListener {
    private EditText inputText;
    private RecyclerView msgRecyclerView;
    private List<Msg> msgList = new ArrayList<>();
    /**
     * False until the first streamed chunk of a turn lands; while it is false, that chunk
     * overwrites the last list entry (the placeholder, or the old answer on regenerate), and once
     * it is true a chunk that starts a new message is added instead.
     */
    boolean isInputting = false;
    private MsgAdapter adapter;
    /**
     * True when the next streamed chunk begins a new entry; it turns false after that chunk so
     * later chunks append to the last entry, and the stream's end, error and stop paths set it
     * back to true.
     */
    private boolean startType = true;
    private RelativeLayout ai_order_back_rl;
    private LinearLayout keyboard_img_ll;
    private TextView title_tv;
    private LinearLayout msg_recycle_ll;
    private RecyclerView recycler_search_mode;

    private String messageId;
    /**
     * Gate for sending, checked by sendMessage and the transfer button; the normal path of
     * sendQuestion and every answer chunk clear it, while the end, error, stop and non-data-line
     * paths set it again.
     */
    private boolean isAnswerEnd = true;
    /**
     * Set by a thinking chunk; the next answer chunk uses it to record the think-end status and
     * length on the last entry, then clears it.
     */
    private boolean isThinkingEnd = false;
    /**
     * Also set by thinking chunks, but consumed only by the end-of-answer line, which records the
     * final status and ask-start length.
     */
    private boolean isThinkingAllEnd = false;
    /**
     * Mode index sent with recommendation requests and stored on each new Msg; it starts at 0 and
     * the mode bus event replaces it.
     */
    private int searchMode = 0;
    private List<AISearchBean.DataBean.PageDataListBean> aiRecommResultList;
    private List<AISearchBean.DataBean.PageDataListBean> aiSearchResultList;
    /**
     * Once a mode event has arrived, a recommendations reload appends one entry instead of the
     * greeting pair.
     */
    private Boolean isSelectModel= false;
    /**
     * Makes sendQuestion reuse the last entry instead of adding entries; handler messages 1004 and
     * 1005 clear it.
     */
    private boolean isRegenerate = false;
    /**
     * Set by the stop button so that stream lines already queued on the UI thread end the turn
     * instead of changing the list.
     */
    private boolean isStop = false;
    private List<String> aiModeList = new ArrayList<>();
    /**
     * Set before the saved conversation is parsed, so restoring runs at most once per activity
     * even when parsing fails.
     */
    private Boolean isFirstLoad = false;
    /**
     * Blocks a second bus question until the current answer ends, stops or fails, and each of
     * those resets it.
     */
    private boolean isSelectQuestion = false;
    /**
     * Last remaining-count string from the server, also written to preferences.
     */
    private String useCount = "0";
    /**
     * Question from the launching intent, held until the first adapter exists and cleared when it
     * is sent.
     */
    private String askOnLoad;
    /**
     * Guards the bus subscriptions in onResume, so returning to the screen does not register the
     * observers again.
     */
    private boolean busObserversAdded = false;

    @Override
    public int setContentView() {
        return R.layout.activity_ai;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initView() {
        // 初始化View
        inputText = (EditText) findViewById(R.id.input_text);
        recycler_search_mode = (RecyclerView) findViewById(R.id.recycler_search_mode);
        keyboard_img_ll = (LinearLayout) findViewById(R.id.keyboard_img_ll);
        title_tv = (TextView) findViewById(R.id.title_tv);
        ai_order_back_rl = (RelativeLayout) findViewById(R.id.ai_order_back_rl);
        msg_recycle_ll = (LinearLayout) findViewById(R.id.msg_recycle_ll);
        change_personal_ll = (LinearLayout) findViewById(R.id.change_personal_ll);
        ll_progress = findViewById(R.id.ll_progress);
        progress_bar = findViewById(R.id.progress_bar);
        ai_order_back_rl.setOnClickListener(this);
        keyboard_img_ll.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        title_tv.setText("问问小羲");
        msgRecyclerView = (RecyclerView) findViewById(R.id.msg_recycle_view);
        // A question passed in is asked once the chat list exists, which the suggested questions' answer builds.
        askOnLoad = getIntent().getStringExtra("question");
        // Fills the mode names and requests mode 0 recommendations; the chat list appears only
        // when that request returns the success code.
        modeRecyle();
        ll_progress.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(R.mipmap.progress_gif)
                .into(progress_bar);
        // On a request error the progress view goes away but the list stays hidden.
        msg_recycle_ll.setVisibility(View.GONE);
        // 转人工鉴权
        change_personal_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same gate as sendMessage, so the transfer request cannot start while an
                // answer is still streaming.
                if (isAnswerEnd) {
                    sendQuestion("转人工");
                } else {
                    ToastUtil.INSTANCE.showToast("请等待机器人回答结束，再发起提问");
                }
            }
        });
        // 设置最大行数并启用滚动
        inputText.setMaxLines(4);
        inputText.setHorizontallyScrolling(false);
        // 监听回车按钮的点击事件
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter arrives as IME_NULL with a KeyEvent; an action delivered
                // without an event sends nothing here.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        sendMessage();
                    }
                }
                // Returning false leaves further handling of the action to the framework.
                return false;
            }
        });

        // 处理硬件回车键，禁用默认换行处理
        inputText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    return true; // 阻止默认处理（换行）
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        if (SpUtils.getInstance().getBoolean("AI_IS_SHOW_TIPS")) {
        } else {
            showAiTipsDialog();
        }
        getAiOrderStatus();
    }

    private void getAiOrderStatus() {
        OkGoHttpUtils.getAiOrderStatus(new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long responseCode, String jsonData) {
                Log.e("查询订购状态", "查询订购状态: " + jsonData);
                if (success) {
                    NormalBean response = new Gson().fromJson(jsonData, NormalBean.class);
                    // Only the success code stores the order state; other codes leave the value
                    // stored earlier.
                    if (response.getResultCode().equals("00000000")) {
                        // 查询成功
                        SpUtils.getInstance().put("aiOrderStatus", response.getData());
                    }
                } else {
                    Log.e("订购状态", "接口访问异常");
                }
            }
        });
    }

    private void showAiTipsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AIActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ai_tips, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Button exit_sure = dialogView.findViewById(R.id.exit_sure);
        exit_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.getInstance().put("AI_IS_SHOW_TIPS", true);
                dialog.dismiss();
            }
        });
        // This BOTTOM gravity is replaced by the CENTER set after show, so the dialog ends up
        // centered.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        // Back and outside touches are ignored, so the confirm button is the only way to close the
        // dialog, and that button is also what stores the flag that stops it showing.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void modeRecyle() {
        // The same list instance is handed to every Msg built in this class.
        aiModeList.add("内容");
        aiModeList.add("社区");
        aiModeList.add("数据");
        aiModeList.add("商城");
        int model = 0;
        getAaiRecommList(model);
    }

    private LinearLayout change_personal_ll;

    /**
     * Fetches page 1 of recommendations, ten rows, for a mode and, on success, builds a new chat
     * adapter over msgList. It runs at start-up with mode 0 and again on each mode bus event, and
     * each successful call replaces the adapter and its listeners.
     */
    private void getAaiRecommList(int model) {
        Map map = new HashMap();
        map.put("pageIndex", 1);
        map.put("modeType", String.valueOf(model));
        map.put("pageRows", 10);
        Log.e("ai推荐内容", "params: " + new Gson().toJson(map));
        Api.INSTANCE.getApiService()
                .aiRecommList(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AISearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(AISearchBean response) {
                        Log.e("ai推荐内容", "结果返回: " + new Gson().toJson(response));
                        if (response.getResultCode().equals("00000000")) {
                            ll_progress.setVisibility(View.GONE);
                            msg_recycle_ll.setVisibility(View.VISIBLE);
                            // Stored before any message is built, because every Msg built here and
                            // in sendQuestion receives this list.
                            aiRecommResultList = response.getData().getPageDataList();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(AIActivity.this);
                            msgRecyclerView.setLayoutManager(layoutManager);
                            // Read once per activity, as isFirstLoad guards.
                            String aiMessageListStr = SpUtils.getInstance().getString("AI_MESSAGE_SAVE", "");
                            if (!aiMessageListStr.isEmpty() && !isFirstLoad) {
                                try {
                                    isFirstLoad = true;
                                    JSONArray jsonArray = new JSONArray(aiMessageListStr);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                        String content = jsonObject.getString("content");
                                        String currentTime = jsonObject.getString("currentTime");
                                        int model = jsonObject.getInt("model");
                                        int type = jsonObject.getInt("type");
                                        Log.e("测试流程", "mMsgList thinkEndStatus: " + jsonObject.getInt("thinkEndStatus"));
                                        // Each saved entry must carry content, currentTime, model,
                                        // type and the three think/ask numbers. A missing key
                                        // makes getString or getInt throw, and the catch then ends
                                        // the loop while keeping the entries already added.
                                        // Restored entries get an empty message id.
                                        Msg mMsg = new Msg(currentTime, content, aiModeList, aiRecommResultList, "", type, model);
                                        mMsg.setType(type);
                                        mMsg.setModel(model);
                                        mMsg.setContent(content);
                                        mMsg.setThinkEndLength(jsonObject.getInt("thinkEndLength"));
                                        mMsg.setAskStartLength(jsonObject.getInt("askStartLength"));
                                        mMsg.setThinkEndStatus(jsonObject.getInt("thinkEndStatus"));
                                        msgList.add(mMsg);
                                        Log.e("测试流程", "mMsgList: " + new Gson().toJson(msgList));
                                        // The adapter is rebuilt and a refresh sent for each
                                        // restored entry. If the saved array is empty or its first
                                        // entry fails, adapter stays null, so no listeners attach
                                        // and a pending askOnLoad is not sent.
                                        adapter = new MsgAdapter(AIActivity.this, msgList, new MsgAdapter.onStringOnloadCallBack() {
                                            @Override
                                            public String onloadCallBack(String url) {
                                                return url;
                                            }
                                        });
                                        msgRecyclerView.setAdapter(adapter);
                                        handler.sendEmptyMessage(1000);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("ai问答", "Exception = " + e.getMessage());
                                }
                            } else {
                                // Before any mode event the list gets a greeting plus a type-2
                                // entry carrying the current input text; after a mode event only
                                // that second kind is appended. Both paths reopen sending.
                                if (!isSelectModel) {
                                    Msg msg = new Msg(dateToStr(System.currentTimeMillis()), "我是您的智能助手小羲，有什么地方可以帮助您？", aiModeList, aiRecommResultList, messageId, 2, model);
                                    msgList.add(msg);
                                    msg = new Msg(dateToStr(System.currentTimeMillis()), inputText.getText().toString(), aiModeList, aiRecommResultList, messageId, 2, model);
                                    msgList.add(msg);
                                    isAnswerEnd = true;
                                    isSelectQuestion = false;
                                    handler.sendEmptyMessage(1000);
                                    adapter = new MsgAdapter(AIActivity.this, msgList, new MsgAdapter.onStringOnloadCallBack() {
                                        @Override
                                        public String onloadCallBack(String url) {
                                            return url;
                                        }
                                    });
                                    msgRecyclerView.setAdapter(adapter);
                                } else {
                                    Msg msg = new Msg(dateToStr(System.currentTimeMillis()), inputText.getText().toString(), aiModeList, aiRecommResultList, messageId, 2, model);
                                    msgList.add(msg);
                                    isAnswerEnd = true;
                                    isSelectQuestion = false;
                                    handler.sendEmptyMessage(1000);
                                    adapter = new MsgAdapter(AIActivity.this, msgList,
                                            new MsgAdapter.onStringOnloadCallBack() {
                                                @Override
                                                public String onloadCallBack(String url) {
                                                    return url;
                                                }
                                            });
                                    msgRecyclerView.setAdapter(adapter);
                                }
                            }

                            // Listeners go on the adapter built in this call; earlier adapters are
                            // dropped along with their listeners.
                            if (adapter != null) {
                                adapter.setOnClickListener(new MsgAdapter.OnClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Log.e("消息", "Position: " + position);
                                        // A tap reacts only on entries whose text contains the
                                        // order prompt, and it opens the order screen.
                                        if (msgList.get(position).getContent().contains("如有需要请订购")) {
                                            Intent intent = new Intent(App.Companion.getAppContext(), AIOrderAndRecordsActivity.class);
                                            // The application context is not an Activity, so
                                            // starting a screen from it needs NEW_TASK.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            App.Companion.getAppContext().startActivity(intent);
                                        }
                                    }
                                    @Override
                                    public void onCopy(Msg ak, int position) {
                                        copyContent(msgList.get(position).getContent());
                                    }

                                    @Override
                                    public void onReport(Msg ak, int position) {
                                        // The report sends the id that the stream attached to this
                                        // entry when its answer ended.
                                        String askId = msgList.get(position).getMessageId();
                                        showReportDialog(askId);
                                    }

                                    @Override
                                    public void onStop(TextView textView, int position) {
                                        // The button's label is its state: one label regenerates,
                                        // the other stops.
                                        if (textView.getText().toString().equals("重新生成")) {
                                            isRegenerate = true;
                                            isStop = false;
                                            // Resends the entry just above this answer, which
                                            // sendQuestion placed there as the user's question;
                                            // with isRegenerate set, the first chunk overwrites
                                            // the last entry.
                                            sendQuestion(msgList.get(position - 1).getContent());
                                        } else if (textView.getText().toString().equals("停止生成")) {
                                            // Cancelling makes the blocked read on the worker
                                            // thread throw; its catch keeps the partial answer
                                            // once any chunk has arrived.
                                            if (call != null) {
                                                call.cancel();
                                            }
                                            if (client != null) {
                                                client.dispatcher().cancelAll();
                                            }
                                            client = null;
                                            isRegenerate = false;
                                            isStop = true;
                                            startType = true;
                                            isAnswerEnd = true;
                                            isSelectQuestion = false;
                                            // Switches the button to the regenerate label; lines
                                            // already queued see isStop and end without touching
                                            // the list.
                                            handler.sendEmptyMessage(1004);
                                        }
                                    }

                                    @Override
                                    public void onGoOrder(TextView textView, int position) {
                                        Intent intent = new Intent(App.Companion.getAppContext(), AIOrderAndRecordsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        App.Companion.getAppContext().startActivity(intent);
                                    }
                                });

                                // A long press copies the entry's text, as the copy action does.
                                adapter.setOnItemLongClickListener(new MsgAdapter.OnItemLongClickListener() {

                                    @Override
                                    public void onItemLongClick(View view, int position) {
                                        copyContent(msgList.get(position).getContent());
                                    }
                                });
                            }
                            // Sends the intent question once, only after an adapter exists;
                            // clearing it first keeps later mode reloads from sending it again.
                            if (askOnLoad != null && adapter != null) {
                                inputText.setText(askOnLoad);
                                askOnLoad = null;
                                sendMessage();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ll_progress.setVisibility(View.GONE);
                        ToastUtil.INSTANCE.showToast("接口访问异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Created on the UI thread, so its callback runs there, and chatGpt's worker thread posts
     * lines through it. Codes: 1000 refreshes and scrolls, 1002 moves the cursor to the end, and
     * 1004 and 1005 clear isRegenerate and set the adapter's button label.
     */
    Handler handler = new Handler((msg) -> {
        switch (msg.what) {
            // Refreshes the whole list rather than one row, since a chunk may replace, add or
            // extend the last entry.
            case 1000:
                // 发送消息 刷新有消息的最后一行
                adapter.notifyDataSetChanged();
                msgRecyclerView.scrollToPosition(msgList.size() - 1);
                break;
            case 1002:
                // 字符串插入光标
                inputText.setSelection(inputText.length());
                break;
            case 1004:
                isRegenerate = false;
                adapter.updateBtnTxt("重新生成");
                break;
            case 1005:
                isRegenerate = false;
                adapter.updateBtnTxt("停止生成");
                break;
        }
        return false;
    });

    @Override
    protected void onResume() {
        super.onResume();
        // The remaining count is fetched again on every resume, before the one-time subscriptions
        // below.
        getTryCount();
        inputText.setFocusable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        if (busObserversAdded) {
            return;
        }
        busObserversAdded = true;
        // A mode event records the mode, marks that a mode was chosen, and reloads
        // recommendations, which appends an entry and rebuilds the adapter.
        LiveBus.getDefault().subscribe("UPDATE_AI_XIAOXI_MODE", Integer.class).observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer model) {
                searchMode = model;
                isSelectModel = true;
                getAaiRecommList(searchMode);
            }
        });
        LiveBus.getDefault().subscribe("UPDATE_AI_XIAOXI_QUESTION", String.class).observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(@Nullable String question) {
                // A bus question is typed into the input and sent only if no earlier bus question
                // is still being answered; otherwise the flags keep sending blocked and a wait
                // toast shows.
                if (!isSelectQuestion) {
                    inputText.setText(question);
                    isSelectQuestion = true;
                    sendMessage();
                } else {
                    isInputting = false;
                    isAnswerEnd = false;
                    isStop = false;
                    ToastUtils.showCustomToast(AIActivity.this, "正在输入请稍后");
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    private RelativeLayout ll_progress;
    private ImageView progress_bar;

    /**
     * Asks the server for the remaining count for the stored phone number; failures are ignored
     * and the old value stays.
     */
    private void getTryCount() {
        Api.INSTANCE.getApiService()
                .selectAIremainingTimes(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(NormalBean response) {
                        Log.e("ai问答", "结果返回: " + new Gson().toJson(response));
                        if (response.getResultCode().equals("00000000")) {
                            // A null data field keeps the previous count.
                            if (response.getData() != null) {
                                useCount = response.getData();
                                SpUtils.getInstance().put("UseCount", useCount);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 复制文本
     *
     * @param content
     */
    private void copyContent(String content) {
        // 获取系统剪贴板服务
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个 ClipData 对象
        ClipData clip = ClipData.newPlainText("text", content);
        // 将 ClipData 设置到剪贴板中
        clipboard.setPrimaryClip(clip);
        ToastUtil.INSTANCE.showToast("内容已复制到剪切板");
    }

    /**
     * 举报
     *
     * @param askId
     */
    private void showReportDialog(String askId) {
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // After show, the window is sized to the screen width and half its height; a 1080 by 2400
        // pixel screen gives a 1080 by 1200 dialog.
        AlertDialog.Builder alertMangerDialog = new AlertDialog.Builder(this, R.style.center_Diaglog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_report, null);
        alertMangerDialog.setView(dialogView);
        TextView commit_btn = dialogView.findViewById(R.id.commit_btn);
        EditText content_edit = dialogView.findViewById(R.id.content_edit);
        AlertDialog dialog = alertMangerDialog.create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = displayMetrics.heightPixels / 2;
        dialog.getWindow().setAttributes(layoutParams);
        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Newlines are removed before the empty check, so text made only of line breaks
                // counts as empty, while spaces do not.
                String reportContent = content_edit.getText().toString().replace("\n", "");
                Log.e("举报", "reportContent: " + reportContent);
                if (reportContent.length() > 0) {
                    OkGoHttpUtils.aiReport(askId, reportContent, new onJsonCallBack() {
                        @Override
                        public void onCallBack(boolean success, long responseCode, String jsonData) {
                            if (success) {
                                Log.e("举报", "askId: " + askId);
                                Log.e("举报", "onCallBack: " + new Gson().toJson(jsonData));
                                NormalBean response = new Gson().fromJson(jsonData, NormalBean.class);
                                // The dialog closes only on the success code; any other result or
                                // a failed call leaves it open with no message.
                                if (response.getResultCode().equals("00000000")) {
                                    ToastUtil.INSTANCE.showToast("提交成功");
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.INSTANCE.showToast("输入内容不能为空");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.keyboard_img_ll) {
            sendMessage();
            // The send button also refetches the remaining count, even when the send was refused.
            getTryCount();
        } else if (id == R.id.ai_order_back_rl) {
            finish();
        }
    }

    // 发送消息
    private void sendMessage() {
        String sendCotent = inputText.getText().toString();
        Log.e("ai问答", "sendMessage sendCotent: " + sendCotent);
        // Only the exact empty string is refused; whitespace-only text is sent.
        if (sendCotent.equals("")) {
            ToastUtil.INSTANCE.showToast("发送内容不能为空");
        } else {
            if (isAnswerEnd) {
                sendQuestion(sendCotent);
                // The input is cleared only when the question was actually sent.
                inputText.setText("");
            } else {
                ToastUtil.INSTANCE.showToast("请等待机器人回答结束，再发起提问");
            }
        }
    }

    /**
     * Both paths reset isStop and isInputting and start chatGpt; they differ only in whether new
     * entries are added. Message 1005, one second later, switches the button to the stop label.
     */
    private void sendQuestion(String question) {
        if (isRegenerate) {
            isInputting = false;
            // No new entries are added: the first chunk replaces the last entry, which is the
            // answer being regenerated when that answer is the newest.
            handler.sendEmptyMessageDelayed(1005, 1000);
            isStop = false;
            chatGpt(question);
        } else {
            try {
                // The user's entry and a placeholder answer are added together; with isInputting
                // false, the first streamed chunk replaces the placeholder.
                Msg msg = new Msg(dateToStr(System.currentTimeMillis()), question, aiModeList, aiRecommResultList, messageId, 1, searchMode); // 1 代表用户的消息
                msgList.add(msg);
                msg = new Msg(dateToStr(System.currentTimeMillis()), "正在输入请稍后.......", aiModeList, aiRecommResultList, messageId, 0, searchMode); // 0 代表机器人的消息
                msgList.add(msg);
                isInputting = false;
                isAnswerEnd = false;
                // The inserted range starts at size minus 2: with 3 entries before, the list now
                // holds 5 and rows 3 and 4 are announced.
                adapter.notifyItemRangeInserted(msgList.size() - 2, 2);
                msgRecyclerView.scrollToPosition(msgList.size() - 1); // 滚动到最后一行
                handler.sendEmptyMessageDelayed(1005, 1000);
                isStop = false;
                chatGpt(question);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * dateformat时间转换文本
     *
     * @return
     */
    private String dateToStr(Long currentTime) {
        // The pattern gives year-month-day, two spaces, then 24-hour time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss"); // 将 Date 转换为指定格式的字符串
        return simpleDateFormat.format(currentTime);
    }

    /**
     * Assigned on the worker thread and cancelled from the stop button on the UI thread; each
     * chatGpt run replaces it.
     */
    private Call call;
    private Request request;
    private OkHttpClient client;
    /**
     * Sends one question and streams the reply into msgList. A new client with 60 second connect
     * and read timeouts is built each time, the blocking read runs on its own thread, and each
     * line is posted to the UI thread. With no stored token nothing is sent: a toast shows and the
     * login screen opens.
     */
    public void chatGpt(String msg) {
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS) // 连接超时时间
                .readTimeout(60, TimeUnit.SECONDS) // 读取超时时间
                .build();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // 用 Gson 序列化，保证提问内容中的引号、换行等被正确转义
        Map<String, String> params = new HashMap<>();
        params.put("question", msg);
        // userId is the stored phone number, or empty when none is stored.
        params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(params));
        String token = (String) SpUtils.getInstance().getSharedPreference("LOGIN_TOKIN_3", String.class);
        Log.e("ai问答", "提问参数 " + "{\n" +
                "\"question\": \"" + msg + "\"\n" +
                "}");
        if (token != null) {
            request = new Request.Builder()
                    .post(body)
                    .url("http://api.chat-service.example:51327/ai/ai/v3/question")
                    .header("fxcloud2_api_token", token)
                    .header("Accept", "text/event-stream")
                    .header("Content-Type", "application/json")
                    .build();
            // execute blocks until the whole stream is read, so it runs off the UI thread.
            new Thread(() -> {
                call = client.newCall(request);
                try (Response response = call.execute()) {
                    // Any unsuccessful status throws, so the catch below reports it; a 406 first
                    // posts its own replacement message.
                    if (!response.isSuccessful()) {
                        if (response.code() == 406) {
                            Log.e("ai问答", "response.code() " + response.code());
                            handler.post(() -> {
                                messageId = "连接异常，请重新提问";
                                Msg mMsg = new Msg(dateToStr(System.currentTimeMillis()), "连接异常，请重新提问", aiModeList, aiRecommResultList, messageId, 0, searchMode); // 0 代表机器人的消息
                                msgList.set(msgList.size() - 1, mMsg);
                                startType = true;
                                isAnswerEnd = true;
                                isSelectQuestion = false;
                                handler.sendEmptyMessageDelayed(1004, 1000);
                            });
                        }
                        throw new IOException("Unexpected code " + response);
                    }

                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        throw new IOException("Response body is null");
                    }
                    BufferedSource source = responseBody.source();
                    // readUtf8Line returns each line without its terminator; the loop ends when
                    // the server closes the stream, and a cancelled call throws instead.
                    while (!source.exhausted()) {
                        String line = source.readUtf8Line();
                        Log.e("ai问答", "line " + new Gson().toJson(line));
                        // msgList and the flags belong to the UI thread, which shows them
                        handler.post(() -> {
                            Msg mMsg;
                            // Blank lines separate events in the stream and carry nothing.
                            if (line.isEmpty()) {
                                return;
                            }
                            // After a stop, each remaining queued line ends the turn again and
                            // nothing more is shown.
                            if (isStop) {
                                handler.sendEmptyMessageDelayed(1004, 1000);
                                startType = true;
                                isAnswerEnd = true;
                                isSelectQuestion = false;
                                return;
                            }
                            if (line.startsWith("data:")) {
                                // Drops the five-character prefix, so "data:{...}" leaves "{...}";
                                // a space after the colon would remain, but JSON parsing skips
                                // leading whitespace.
                                String jsonString = line.substring(5); // 去掉前缀 "data:"
                                Log.e("ai问答", "jsonString " + jsonString);
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    String code = jsonObject.getString("resultCode"); // 字符串类型
                                    // Answer chunk: HTML line breaks become newlines.
                                    if (code.equals("00000000")) {
                                        String resultMsg = jsonObject.getString("data").replace("<br/>", "\n");
                                        mMsg = new Msg(dateToStr(System.currentTimeMillis()), resultMsg, aiModeList, aiRecommResultList, messageId, 0, searchMode); // 0 代表机器人的消息
                                        // Message 1005 clears isRegenerate a second after sending,
                                        // so only chunks handled before then take this branch,
                                        // which omits the think-end bookkeeping of the other
                                        // branch.
                                        if (isRegenerate) {
                                            if (startType) {
                                                // The first chunk of a turn replaces the last entry;
                                                // a first chunk that follows a mid-turn reset of
                                                // startType, when isInputting is already true, adds
                                                // a new entry instead.
                                                if (!isInputting) {
                                                    msgList.set(msgList.size() - 1, mMsg);
                                                } else {
                                                    msgList.add(mMsg);
                                                }
                                                // Each chunk schedules a full refresh one second
                                                // later.
                                                handler.sendEmptyMessageDelayed(1000, 1000);
                                                startType = false;
                                                isInputting = true;
                                            } else {
                                                msgList.get(msgList.size() - 1).append(resultMsg);
                                                handler.sendEmptyMessageDelayed(1000, 1000);
                                            }
                                            isAnswerEnd = false;
                                        } else {
                                            if (startType) {
                                                if (!isInputting) {
                                                    msgList.set(msgList.size() - 1, mMsg);
                                                } else {
                                                    msgList.add(mMsg);
                                                }
                                                handler.sendEmptyMessageDelayed(1000, 1000);
                                                startType = false;
                                                isInputting = true;
                                            } else {
                                                msgList.get(msgList.size() - 1).append(resultMsg);
                                                handler.sendEmptyMessageDelayed(1000, 1000);
                                            }
                                            // The first answer chunk after thinking is appended to
                                            // the thinking entry; the status becomes 2 and the
                                            // content length is passed on, so 40 thinking
                                            // characters plus a 5-character chunk gives 45.
                                            if (isThinkingEnd) {
                                                msgList.get(msgList.size() - 1).setThinkEndStatus(2);
                                                isThinkingEnd = false;
                                                msgList.get(msgList.size() - 1).appendThinkEndLength(msgList.get(msgList.size() - 1).getContent().length());
                                            }
                                            isAnswerEnd = false;
                                        }

                                    } else if (code.equals("00000002")) {
                                        // 回答结束，data 为消息 id
                                        String askId = jsonObject.getString("data");
                                        // End of answer: the id is kept for the messages built
                                        // next and attached to the last entry.
                                        messageId = askId;
                                        msgList.get(msgList.size() - 1).appendMessageId(askId);
                                        // If thinking took place, the status moves to 3 and the
                                        // full content length is recorded.
                                        if (isThinkingAllEnd) {
                                            msgList.get(msgList.size() - 1).setThinkEndStatus(3);
                                            msgList.get(msgList.size() - 1).appendAskStartLength(msgList.get(msgList.size() - 1).getContent().length());
                                            isThinkingAllEnd = false;
                                        }
                                        // These resets reopen sending and make the next turn's
                                        // first chunk start fresh; 1004 shows the regenerate
                                        // label.
                                        startType = true;
                                        isAnswerEnd = true;
                                        isSelectQuestion = false;
                                        handler.sendEmptyMessageDelayed(1004, 1000);
                                    } else if (code.equals("00000003")) {
                                        // 思考内容
                                        String thinkContent = jsonObject.getString("data");
                                        // Thinking chunks become type 3 entries and follow the
                                        // same replace, add or append rule as answer chunks.
                                        mMsg = new Msg(dateToStr(System.currentTimeMillis()), thinkContent, aiModeList, aiRecommResultList, messageId, 3, searchMode);
                                        if (startType) {
                                            if (!isInputting) {
                                                msgList.set(msgList.size() - 1, mMsg);
                                            } else {
                                                msgList.add(mMsg);
                                            }
                                            handler.sendEmptyMessageDelayed(1000, 1000);
                                            startType = false;
                                            isInputting = true;
                                        } else {
                                            msgList.get(msgList.size() - 1).append(thinkContent);
                                            handler.sendEmptyMessageDelayed(1000, 1000);
                                        }
                                        // Status 1 is set on every thinking chunk, and both
                                        // thinking flags arm the later status changes.
                                        msgList.get(msgList.size() - 1).setThinkEndStatus(1);
                                        isAnswerEnd = false;
                                        isThinkingAllEnd = true;
                                        isThinkingEnd = true;
                                    } else {
                                        // An unknown result code only makes the next chunk start a
                                        // new entry.
                                        startType = true;
                                    }
                                } catch (Exception e) {
                                    // Malformed JSON ends the turn as if the answer had finished.
                                    e.printStackTrace();
                                    startType = true;
                                    isAnswerEnd = true;
                                    isSelectQuestion = false;
                                    handler.sendEmptyMessageDelayed(1004, 1000);
                                }
                            } else {
                                // 处理非 "data:" 开头的行
                                try {
                                    // A line without the prefix is read as a whole JSON reply; its
                                    // resultMsg is shown and ends the turn.
                                    JSONObject jsonObject = new JSONObject(line);
                                    String resultMsg = jsonObject.getString("resultMsg");
                                    mMsg = new Msg(dateToStr(System.currentTimeMillis()), resultMsg, aiModeList, aiRecommResultList, messageId, 0, searchMode); // 0 代表机器人的消息
                                    if (!isInputting) {
                                        msgList.set(msgList.size() - 1, mMsg);
                                    } else {
                                        msgList.add(mMsg);
                                    }
                                    handler.sendEmptyMessageDelayed(1000, 1000);
                                    startType = false;
                                    isInputting = true;
                                    isAnswerEnd = true;
                                    isSelectQuestion = false;
                                    Log.e("ai问答", "resultMsg " + resultMsg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Read on the worker thread before posting, so the UI thread can tell a
                    // cancelled call from a failed one.
                    boolean canceled = call.isCanceled();
                    handler.post(() -> {
                        if (canceled && isInputting) {
                            // 停止生成：保留已输出的部分回答
                            return;
                        }
                        Log.e("ai问答", "response.code() " + e.getMessage());
                        messageId = "连接超时，请稍后重新提问！";
                        Msg mMsg = new Msg(dateToStr(System.currentTimeMillis()), "连接异常，请重新提问", aiModeList, aiRecommResultList, messageId, 0, searchMode); // 0 代表机器人的消息
                        // Replaces the last entry, whether placeholder or partial answer, with the
                        // connection message, and messageId takes the timeout text.
                        msgList.set(msgList.size() - 1, mMsg);
                        startType = true;
                        isAnswerEnd = true;
                        isSelectQuestion = false;
                        handler.sendEmptyMessageDelayed(1004, 1000);
                    });
                }
            }).start();
        } else {
            ToastUtil.INSTANCE.showToast("请先登录天枢平台！");
            startActivity(new Intent(AIActivity.this, LoginActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saved through Gson so that getAaiRecommList can rebuild the list next launch; an empty
        // list stores an empty string, which skips restoring.
        if (msgList.size() > 0) {
            SpUtils.getInstance().put("AI_MESSAGE_SAVE", new Gson().toJson(msgList));
        } else {
            SpUtils.getInstance().put("AI_MESSAGE_SAVE", "");
        }
    }
}
