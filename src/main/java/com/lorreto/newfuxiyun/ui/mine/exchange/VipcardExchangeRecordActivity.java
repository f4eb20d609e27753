/*
 * Shows the signed-in user's VIP card exchange records in a TV focus list. initViews marks the
 * load state successful, reads the stored phone number, wires focus handling and then requests the
 * records. The request's callback builds an adapter and attaches it to the list. The focus border
 * shared from BaseActivity follows the selected item and is visible only while the list holds
 * focus, and the back button closes the screen.
 */
package com.lorreto.newfuxiyun.ui.mine.exchange;

import android.os.Bundle;
import android.view.View;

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

public class VipcardExchangeRecordActivity  extends BaseActivity {

    @BindView(R.id.exchange_list)
    TvRecyclerView2 exchange_list;

    /**
     * Starts empty and is filled from shared preferences in initViews before the request, so the
     * request sends whatever value is stored under the login phone key.
     */
    String userPhoneNumber="";

    List<PayRecordEntity.DataBean> mDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_exchange_record;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        userPhoneNumber=(String)SpUtils.getInstance().getSharedPreference("LOGIN_PHONE_NUMBER",String.class);
        // Listeners are set before the request so the list reacts to focus as soon as the adapter
        // arrives.
        setListener();
        getExchangeRecord();
    }

    @Override
    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }

    private void setListener() {
        exchange_list.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Moves the shared focus border onto the selected item; the two numbers are passed
                // straight to the base class helper.
                onMoveFocusBorder(itemView, 1f, 5f);

                // For positions 0, 1 and 2 the list scrolls back to the top, so moving up into the
                // first rows shows the head of the list rather than a partial offset.
                if (position <= 2) {
                    exchange_list.smoothScrollToPositionWithOffset(0, 0);
                }
            }
            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {

            }
        });

        exchange_list.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }

    /**
     * 兑换记录
     * */
    private void getExchangeRecord() {
        OkGoHttpUtils.getExchangeRecords(userPhoneNumber, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long code, String data) {

                // When isSuccess is false nothing is shown or toasted, and the list stays empty.
                if(isSuccess){
                    VipCardExchangebean vipCardExchangebean= new Gson().fromJson(data, VipCardExchangebean.class);
                    // Only the result code "00000000" leads to the list; any other code shows the
                    // server's result message as a toast.
                    if(vipCardExchangebean.getResultCode().equals("00000000")){
                      // A new adapter is created for each response, so a repeated call replaces
                      // the list rather than appending to it.
                      VipcardsExRecordsAdapter vipcardsExRecordsAdapter=new VipcardsExRecordsAdapter(VipcardExchangeRecordActivity.this);
                        exchange_list.setSpacingWithMargins(15, 15);
                        vipcardsExRecordsAdapter.setDatas(vipCardExchangebean.getData().getPageDataList());
                        exchange_list.setAdapter(vipcardsExRecordsAdapter);
                        vipcardsExRecordsAdapter.notifyDataSetChanged();

                    }else{
                        ToastUtils.showToast(vipCardExchangebean.getResultMsg());
                    }
                }
            }
        });
    }


    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler; any other id falls through without
        // action.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }

    }
}
