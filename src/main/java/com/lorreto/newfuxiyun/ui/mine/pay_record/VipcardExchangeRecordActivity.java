/*
 * Lists the VIP card exchange records for the phone number saved at login. initViews styles the
 * five header labels with a local gradient, reads the number from shared preferences, wires the
 * list's focus handling, then asks OkGoHttpUtils for the records. The JSON callback is parsed with
 * Gson into VipCardExchangebean. On the success code, the page's data list fills a new
 * VipcardsExRecordsAdapter; otherwise the server's message is shown as a toast. The screen
 * inflates the same layout as PayRecordActivity, and the back button closes it through @OnClick.
 */
package com.lorreto.newfuxiyun.ui.mine.pay_record;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.VipCardExchangebean;
import com.lorreto.newfuxiyun.entity.PayRecordEntity;
import com.lorreto.newfuxiyun.ui.mine.adapter.VipcardsExRecordsAdapter;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.focus.FocusBorder;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.List;

public class VipcardExchangeRecordActivity extends BaseActivity{
    @BindView(R.id.exchange_list)
    TvRecyclerView2 exchange_list;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.item_chanpinbao)
    TextView item_chanpinbao;
    @BindView(R.id.item_jiage)
    TextView item_jiage;
    @BindView(R.id.item_shichang)
    TextView item_shichang;
    @BindView(R.id.item_time)
    TextView item_time;
    List<PayRecordEntity.DataBean> mDataBean;
    /**
     * Starts as an empty string and is replaced in initViews by the value stored under
     * LOGIN_PHONE_NUMBER.
     */
    String userPhoneNumber="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_payrecord;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        setTextViewStyles(item_name);
        setTextViewStyles(item_chanpinbao);
        setTextViewStyles(item_jiage);
        setTextViewStyles(item_shichang);
        setTextViewStyles(item_time);
        // Must be read before getExchangeRecord, which sends this number as the query key.
        userPhoneNumber = (String) SpUtils.getInstance().getSharedPreference("LOGIN_PHONE_NUMBER", String.class);
        setListener();
        getExchangeRecord();
    }

    private void setTextViewStyles(TextView textView) {
        int colorStart = getResources().getColor(R.color.text_light_color);
        int colorend = getResources().getColor(R.color.text_dark_color);
        // The width is text size times character count. For example, 24px times 5 characters gives
        // 120px, with the colour going from light at 0 to dark at 84px (0.7) and clamped dark
        // after that.
        LinearGradient backGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0,
                new int[]{colorStart, colorend},
                new float[]{0, 0.7f}, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(backGradient);
        textView.invalidate();
    }

    @Override
    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }

    private void setListener() {
        exchange_list.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Moves the base class's focus border onto the selected row, with scale 1.0 and
                // the value 5 passed through.
                onMoveFocusBorder(itemView, 1.0f, 5);
                // Positions 0, 1 and 2 all scroll the list back to row 0 with zero offset, so the
                // top of the list stays visible. Later positions scroll normally.
                if (position<=2){
                    exchange_list.smoothScrollToPositionWithOffset(0,0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {

            }

        });
        exchange_list.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The border is visible only while the list holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }

    /**
     *@Description:查询用户兑换记录
     */
    private void getExchangeRecord() {
        // The callback gives a success flag, an update time and the raw JSON body. Only the flag
        // and the JSON are used.
        OkGoHttpUtils.getExchangeRecords(userPhoneNumber, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean succ, long updateTimes, String json) {
                Log.e("查询兑换记录", "onCallBack: "+json );

                // When succ is false, nothing is parsed and the user sees nothing.
                if (succ) {
                    VipCardExchangebean vipCardExchangebean = new Gson().fromJson(json, VipCardExchangebean.class);
                    // Only the result code is tested here, while the payment screens also require
                    // the message "ok".
                    if (vipCardExchangebean.getResultCode().equals("00000000")) {
                        VipcardsExRecordsAdapter exRecordsAdapter = new VipcardsExRecordsAdapter(VipcardExchangeRecordActivity.this);
                        exchange_list.setSpacingWithMargins(15, 15);
                        // Rows come from data.pageDataList of the parsed response, handed to a
                        // freshly made adapter before it is attached.
                        exRecordsAdapter.setDatas(vipCardExchangebean.getData().getPageDataList());
                        exchange_list.setAdapter(exRecordsAdapter);
                        exRecordsAdapter.notifyDataSetChanged();
                    } else {
                        // Any other result code shows the server's result message as a toast.
                        ToastUtils.showToast(vipCardExchangebean.getResultMsg());
                    }
                }
            }
        });

    }
    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only btn_back is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
