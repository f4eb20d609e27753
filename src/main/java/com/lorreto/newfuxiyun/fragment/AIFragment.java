/*
 * Fragment with three buttons for the AI feature: order, trial and online customer service. On
 * setup it wires all three buttons to onClick and asks the server for the AI order status, caching
 * the answer as a boolean preference. In onClick, the order button opens the order screen or the
 * login screen, depending on a stored login flag. The trial button opens the trial screen. The
 * customer service button opens a chat through the WeChat SDK when the installed client is new
 * enough.
 */
package com.lorreto.newfuxiyun.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.Msg;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.nlp.AIOrderActivity;
import com.lorreto.newfuxiyun.ui.ai.adpter.MsgAdapter;
import com.lorreto.newfuxiyun.ui.ai.AIActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class AIFragment extends BaseFragment implements View.OnClickListener {
    private List<Msg> msgList = new ArrayList<>();
    private MsgAdapter adapter;

    @BindView(R.id.ai_order)
    TextView aiOrder;
    @BindView(R.id.ai_try_user)
    TextView aiTryUser;
    @BindView(R.id.ai_online_kf)
    TextView aiOnlineKf;



    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        loadManager.showSuccess();
        aiOrder.setOnClickListener(this);
        aiTryUser.setOnClickListener(this);
        aiOnlineKf.setOnClickListener(this);


        // The reply is parsed as a NormalBean. The flag is stored as true only when the result
        // code matches the expected success code, the message is SUCCESS and data is "1". Any
        // other successful reply stores false, and a failed request leaves the stored value
        // unchanged.
        OkGoHttpUtils.selectAIOrderStatus(new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSucceed, long code, String json) {
                Log.e("订购状态", "onCallBack: Json" + json);
                if (isSucceed) {
                    NormalBean normalBean = new Gson().fromJson(json, NormalBean.class);
                    String resultCode = normalBean.getResultCode();
                    String resultMsg = normalBean.getResultMsg();
                    String data = normalBean.getData();
                    if (resultCode.equals("00000000")&& resultMsg.equals("SUCCESS") && data.equals("1")) {
                          SpUtils.getInstance().put("AI_IS_ORDER", true);

                        } else {
                            SpUtils.getInstance().put("AI_IS_ORDER", false);

                        }
                    }
                }


        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ai;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ai_order://AI订购
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    // Fragment.startActivity launches from the host activity, so the application
                    // context here only names the target class and no new-task flag is needed.
                    startActivity(new Intent(App.getAppContext(), AIOrderActivity.class));
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));

                }

                break;
            case R.id.ai_try_user://AI试用
                Intent intent = new Intent(getContext(), AIActivity.class);

                // This intent is started from the application context rather than an activity,
                // which needs FLAG_ACTIVITY_NEW_TASK; without it Android throws an exception.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getAppContext().startActivity(intent);
                break;
            case R.id.ai_online_kf://在线客服
                IWXAPI api = WXAPIFactory.createWXAPI(App.getAppContext(), "YOUR_WX_APP_ID");
                // Asks the installed WeChat client which API level it supports. The chat request
                // is sent only when that level reaches the threshold below; otherwise a toast says
                // the current version cannot open a customer service chat.
                int wxSdkVersion = api.getWXAppSupportAPI();
                // minimum WeChat API level that can open a customer service chat
                if (wxSdkVersion >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                    api.sendReq(req);

                } else {
                    ToastUtils.showToast("当前版本不支持拉起客服会话");
                }
                break;
            default:
                break;
        }
    }
}
