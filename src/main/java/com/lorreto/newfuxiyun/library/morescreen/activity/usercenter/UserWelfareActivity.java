/*
 * Shows a page of styled titles and an image fetched as base64 text for the current account id.
 * initViews styles the seven title views, starts getQrcode and wires the back button. The reply is
 * parsed into a NormalBean, and its payload is posted as a message. The handler then decodes it
 * with stringToBitmap into the image view. Back by button or by key also calls the MorescreenFun
 * back hook when Constants.BIND_MORESCREEN is set.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;

public class UserWelfareActivity extends BaseActivity {

    @BindView(R.id.fuxiyun_qr_image)
    ImageView fuxiyun_qr_image;
    @BindView(R.id.btn_wal_back)
    Button btn_wal_back;
    @BindView(R.id.view_title)
    TextView viewTitle;
    @BindView(R.id.fuxiyun_title)
    TextView fuxiyunTitle;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.title5)
    TextView title5;


    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        App.setTextViewStyles(viewTitle);
        App.setTextViewStyles(fuxiyunTitle);
        App.setTextViewStyles(title1);
        App.setTextViewStyles(title2);
        App.setTextViewStyles(title3);
        App.setTextViewStyles(title4);
        App.setTextViewStyles(title5);
        getQrcode();
        btn_wal_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenBack("102","返回");
                }
                // The hook is sent here because finish does not pass through onBackPressed.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Constants.BIND_MORESCREEN){
            MorescreenFun.morescreenBack("102","返回");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_welfare;
    }

    /**
     * Created with no looper while the activity is being built, so handleMessage runs on the main
     * thread, where the image view may be changed. Only messages with what 1 are acted on.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what ==1){
                // The payload is turned into a String and decoded; if decoding fails, the null
                // bitmap is passed to setImageBitmap as it is.
                fuxiyun_qr_image.setImageBitmap(stringToBitmap(""+msg.obj));
            }
            super.handleMessage(msg);
        }
    };
    private void getQrcode() {
        // The request address carries Constants.accountId as a query value, and the reply text is
        // parsed as JSON below.
        LibraryOkGoHttpUtils.getQrCodeImage("http://www.qr-portal.example:8888/portal/index.html?smartCard="+Constants.accountId+"&authCode=0",
                new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long dataT, String response) {
                NormalBean normalBean  = new Gson().fromJson(response, NormalBean.class);
                // Returns without posting when parsing yields null or the data text is missing, so
                // the image view keeps what it had.
                if (normalBean == null || normalBean.getData() == null) {
                    return;
                }
                // The text goes to the handler in a message instead of touching the view from this
                // callback.
                Message msg =new Message();
                msg.what =1;
                // Keeps the base64 text after the first comma (a data URL's header dropped). A
                // data string with no comma is taken whole.
                msg.obj = normalBean.getData().substring(normalBean.getData().indexOf(",") + 1);
                handler.sendMessage(msg);
            }
        });
    }

    //字符串转图片
    public Bitmap stringToBitmap(String string) {
        // Returns null when the text is not valid base64 (the exception is caught and printed) or
        // when the bytes do not form a decodable image.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onStart() {
        // Only defers to the base class.
        super.onStart();
    }
}
