/*
 * Runs a chat-style search screen in which each prompt, query and result list is appended to
 * msgList and rendered by MessageAdapter. The last Msg argument marks the entry kind as used here:
 * 2 for prompts and the mode picker, 1 for the user's query and 0 for search results. The search
 * board (searchMode) changes through the LiveBus topic "UPDATE_AI_SEARCH_MODE". Sending a query
 * calls dataContentSearch, which posts a JSON request through RxJava off the main thread and turns
 * the reply into ContentData entries. Every append is followed by handler message 1000, which
 * refreshes the list and scrolls to its end.
 */
package com.lorreto.newfuxiyun.ui.ai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.AISearchBean;
import com.lorreto.newfuxiyun.bean.ContentData;
import com.lorreto.newfuxiyun.bean.Msg;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.ai.adpter.MessageAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiDataSearchActivity extends AppCompatActivity {
    private RelativeLayout ai_search_back_rl;
    private TextView title_tv, currentTime;
    private EditText inputText;
    private TextView sendButton;
    private RecyclerView msgRecyclerView;
    /**
     * The same list object is handed to MessageAdapter, so entries are only appended and then
     * announced through the handler.
     */
    private List<Msg> msgList = new ArrayList<>();
    private MessageAdapter adapter;
    /**
     * Board selector sent with each search: 0 content, 1 posts, 2 resources, 3 commodities; it
     * starts at 0 and is updated only by the LiveBus observer.
     */
    int searchMode = 0;
    private boolean modeObserverAdded = false;
    /**
     * Holds every search subscription so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * modeRecyle replaces this list, so the greeting built in onCreate before that call keeps the
     * original empty list, not the four labels.
     */
    private List<String> aiModeList = new ArrayList<>();
    /**
     * Both stay null until the first successful search and then hold the latest results, which are
     * passed into every Msg created afterwards.
     */
    List<AISearchBean.DataBean.PageDataListBean> aiSearchResultList;
    List<ContentData> aiContentDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; the platform rejects window features requested after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ai_search);
        ai_search_back_rl = (RelativeLayout) findViewById(R.id.ai_search_back_rl);
        currentTime = (TextView) findViewById(R.id.currentTime);
        title_tv = (TextView) findViewById(R.id.title_tv);
        inputText = (EditText) findViewById(R.id.input_text);
        sendButton = (TextView) findViewById(R.id.keyboard_img);
        msgRecyclerView = (RecyclerView) findViewById(R.id.msg_recycle_view);
        title_tv.setText("数据搜索");


        ai_search_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        currentTime.setText(dateToStr(System.currentTimeMillis()));
        //首次进入，默认内容
        Msg msg = new Msg(dateToStr(System.currentTimeMillis()), "请选择您想要咨询的板块，我将为您查找。", aiModeList, aiSearchResultList, aiContentDataList, 2);
        msgList.add(msgList.size(), msg);
        //板块选择框默认设置
        modeRecyle();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        msgRecyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(this, msgList);
        msgRecyclerView.setAdapter(adapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = inputText.getText().toString();
                // Only a completely empty field is ignored; whitespace-only text is still sent.
                if (!"".equals(content)) {//发送的搜索内容
                    Msg msg = new Msg(dateToStr(System.currentTimeMillis()), content, aiModeList, aiSearchResultList, aiContentDataList, 1);
                    msgList.add(msg);
                    //调用接口进行数据查询

                    dataContentSearch(content);
                    handler.sendEmptyMessage(1000);
                    inputText.setText("");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen; the flag keeps the mode observer from being
        // registered more than once.
        if (modeObserverAdded) {
            return;
        }
        modeObserverAdded = true;
        //监听搜索模式切换
        LiveBus.getDefault().subscribe("UPDATE_AI_SEARCH_MODE", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode_search) {
                // A mode outside 0–3 leaves content as the current input text, so that text is
                // echoed as the prompt.
                searchMode = mode_search;
                String content = inputText.getText().toString();
                if (searchMode == 0) {//内容搜索
                    content = "您已选中内容板块，请输入你的问题吧！";
                } else if (searchMode == 1) {//社区搜索
                    content = "您已选中社区板块，请输入你的问题吧！";
                } else if (searchMode == 2) {//数据搜索
                    content = "您已选中数据板块，请输入你的问题吧！";
                } else if (searchMode == 3) {//商城搜索
                    content = "您已选中商城板块，请输入你的问题吧！";
                }
                Msg msg = new Msg(dateToStr(System.currentTimeMillis()), content, aiModeList, aiSearchResultList, aiContentDataList, 2);
                msgList.add(msg);
                handler.sendEmptyMessage(1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests keeps their callbacks from touching this activity's views
        // after destruction.
        disposables.clear();
        super.onDestroy();
    }

    private void dataContentSearch(String content) {
        final int requestMode = searchMode;
        Map<String, Object> params = new HashMap<>();
        // Every search asks for the first page of 10 rows; no further pages are requested.
        params.put("pageIndex", 1);
        params.put("searchMode", String.valueOf(searchMode));
        params.put("search",content);
        params.put("pageRows", 10);

        Log.e("数据搜索", "params: " + new Gson().toJson(params));

        // The request runs on the io scheduler, and its callbacks run on the main thread so they
        // can modify views and msgList.
        Api.INSTANCE.getApiService().aiSearch(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<AISearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AISearchBean aiSearchBean) {
                        Log.e("数据搜索", "结果返回: " + new Gson().toJson(aiSearchBean));
                        // A non-success code adds nothing to the chat, and onError is empty, so
                        // failed searches stay silent.
                        if (aiSearchBean.getResultCode().equals("00000000")) {
                            aiSearchResultList = aiSearchBean.getData().getPageDataList();
                            aiContentDataList = new ArrayList<>();
                            for (int i = 0; i < aiSearchResultList.size(); i++) {
                                ContentData contentData = new ContentData();
                                // The mode in effect when the request was sent is used.
                                // Only mode 0 copies asset_type, and a mode
                                // above 3 leaves each ContentData empty.
                                if (requestMode == 0) {//0为内容，1：帖子，2：资源，3：商品
                                    contentData.setAsset_id(aiSearchResultList.get(i).getAsset_id());
                                    contentData.setAsset_type(aiSearchResultList.get(i).getAsset_type());
                                    contentData.setTitle(aiSearchResultList.get(i).getTitle());
                                } else if (requestMode == 1) {//帖子
                                    contentData.setAsset_id(aiSearchResultList.get(i).getPostId());
                                    contentData.setTitle(aiSearchResultList.get(i).getPostTitle());
                                } else if (requestMode == 2) {//资源
                                    contentData.setAsset_id(aiSearchResultList.get(i).getResourceId());
                                    contentData.setTitle(aiSearchResultList.get(i).getResourceName());
                                } else if (requestMode == 3) {//商品
                                    contentData.setAsset_id(aiSearchResultList.get(i).getCommodityId());
                                    contentData.setTitle(aiSearchResultList.get(i).getCommodityName());
                                }
                                aiContentDataList.add(contentData);
                            }
                            Log.e("数据搜索", "aiContentDataList: " + new Gson().toJson(aiContentDataList));
                            //添加数据到聊天窗口
                            Msg msg = new Msg(dateToStr(System.currentTimeMillis()), content, aiModeList, aiSearchResultList, aiContentDataList, 0);
                            msgList.add(msgList.size(), msg);
                            handler.sendEmptyMessage(1000);
                            // The send handler already clears the field, so this only clears it
                            // when the user has since typed the same text again.
                            if (content.equals(inputText.getText().toString())) {
                                inputText.setText("");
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
     * Fills the four board labels in mode order 0–3 and appends a picker entry holding them and
     * the current input text.
     */
    private void modeRecyle() {
        aiModeList = new ArrayList<>();
        aiModeList.add("内容");
        aiModeList.add("社区");
        aiModeList.add("数据");
        aiModeList.add("商城");
        Msg msg = new Msg(dateToStr(System.currentTimeMillis()), inputText.getText().toString(), aiModeList, aiSearchResultList, aiContentDataList, 2);
        msgList.add(msgList.size(), msg);
        handler.sendEmptyMessage(1000);
    }

    /**
     * Created during field initialisation on the main thread, so messages are handled there. What
     * 1000 redraws the whole list and jumps to the newest entry.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    adapter.notifyDataSetChanged();
                    msgRecyclerView.scrollToPosition(msgList.size() - 1);
                    break;
            }
            return false;
        }
    });

    //    将long 转成String
    private String dateToStr(long msglongs) {
        // Builds a new formatter in the default time zone on each call; the pattern puts a colon
        // between the date and the time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");
        Long mtime = msglongs;
        // Format.format accepts the boxed Long as milliseconds since the epoch.
        String msgtime = format.format(mtime);
        return msgtime;
    }
}
