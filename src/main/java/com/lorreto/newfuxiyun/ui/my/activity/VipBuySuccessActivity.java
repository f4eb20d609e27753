/*
 * Shows either an order-success screen or a usage-instructions screen, chosen by the boolean
 * "isBuy" intent extra. It offers three actions: saving one of two bundled QR images to the shared
 * image collection, opening one of two WeChat mini programs, and copying a fixed link. onCreate
 * binds every view and listener first, then applies the mode. The bitmap and saveImgName fields
 * are overwritten at the start of each save and read only within that call, and api is replaced on
 * each launch.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.OutputStream;

public class VipBuySuccessActivity extends AppCompatActivity {
    private IWXAPI api;
    /**
     * Last decoded QR image; assigned at the start of saveBitmapToGallery and read only later in
     * that same call.
     */
    Bitmap bitmap;
    private View go_wx;
    private View goto_wx;
    private LinearLayout goto_wx_ll;
    private boolean isBuy;
    private View iv_copy;
    private View iv_header_back;
    private View rl_1;
    private View save_qrcode;
    private View save_qrcode2;
    private TextView tv_header_title;
    private View tv_title;
    /**
     * Display-name prefix for the next saved image, chosen together with bitmap from the QR index.
     */
    String saveImgName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy_success);
        // A missing extra reads as false, so an intent without it opens the instructions mode.
        this.isBuy = getIntent().getBooleanExtra("isBuy", false);
        this.tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        this.iv_header_back = findViewById(R.id.iv_header_back);
        this.save_qrcode = findViewById(R.id.save_qrcode);
        this.save_qrcode2 = findViewById(R.id.save_qrcode2);
        this.iv_copy = findViewById(R.id.iv_copy);
        this.goto_wx_ll = (LinearLayout) findViewById(R.id.goto_wx_ll);
        this.go_wx = findViewById(R.id.go_wx);
        this.goto_wx = findViewById(R.id.goto_wx);
        this.tv_title = findViewById(R.id.tv_title);
        // The two save buttons differ only in the index passed: 0 for the first QR image, 1 for
        // the second.
        this.save_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipBuySuccessActivity.this.saveBitmapToGallery(VipBuySuccessActivity.this, 0);
            }
        });
        this.save_qrcode2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipBuySuccessActivity.this.saveBitmapToGallery(VipBuySuccessActivity.this, 1);
            }
        });
        this.go_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipBuySuccessActivity.this.launchWeChatMiniProgram("YOUR_MINI_PROGRAM_ID_1");
            }
        });
        // goto_wx and its row goto_wx_ll open the same second mini program, so a tap on the button
        // or anywhere on the row behaves the same.
        this.goto_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipBuySuccessActivity.this.launchWeChatMiniProgram("YOUR_MINI_PROGRAM_ID_2");
            }
        });
        this.goto_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipBuySuccessActivity.this.launchWeChatMiniProgram("YOUR_MINI_PROGRAM_ID_2");
            }
        });
        this.iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipBuySuccessActivity.this.copyTextToClipboard();
            }
        });
        this.iv_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipBuySuccessActivity.this.finish();
            }
        });
        // rl_1 is looked up here, after the listeners; it must stay before the branch below, which
        // sets its visibility in both modes.
        this.rl_1 = findViewById(R.id.rl_1);
        // The return keeps the instruction-mode settings below from overriding the purchase mode.
        if (this.isBuy) {
            this.tv_header_title.setText("订购成功");
            this.rl_1.setVisibility(View.VISIBLE);
            this.tv_title.setVisibility(View.VISIBLE);
            return;
        }
        this.tv_header_title.setText("使用说明");
        this.rl_1.setVisibility(View.GONE);
        this.tv_title.setVisibility(View.GONE);
    }

    /**
     * Creates and registers a fresh API instance on every call and keeps the latest one in api. An
     * empty path opens the mini program's default page, and the type selects the release build.
     */
    public void launchWeChatMiniProgram(String userName) {
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        this.api.registerApp("YOUR_WECHAT_APP_ID");
        // The request targets the mini program id given by the caller; both callers in onCreate
        // pass fixed ids.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = "";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // sendReq only hands the request to WeChat; this class registers no handler for a
        // response.
        this.api.sendReq(req);
    }

    /**
     * Always copies the same fixed link.
     */
    public void copyTextToClipboard() {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", "https://portal.example/cloud/ai-portal/#/index/index"));
        Toast.makeText(this, "已复制链接", Toast.LENGTH_SHORT).show();
    }

    /**
     * qrCodeIndex == 0 saves the first QR image; any other value saves the second. The prefix set here is
     * reused in both name fields below.
     */
    private void saveBitmapToGallery(Context context, int qrCodeIndex) {
        if (qrCodeIndex == 0) {
            // Each call decodes the resource again, so two taps produce two separate bitmaps and
            // two gallery entries.
            this.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_buy_qrcode);
            this.saveImgName = "cnc_qr_yunchuang_";
        } else {
            this.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.liantong_qr_vip);
            this.saveImgName = "cnc_qr_vip_";
        }
        ContentValues contentValues = new ContentValues();
        // The name is the prefix plus the current time in milliseconds, with no extension added:
        // index 1 at time t gives "cnc_qr_vip_" followed by the digits of t. The MIME type tells
        // the media store that the content is PNG.
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, this.saveImgName + System.currentTimeMillis());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "会员");
        ContentResolver contentResolver = context.getContentResolver();
        // insert returns null when no row can be created; then nothing is written and no toast is
        // shown.
        Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (imageUri != null) {
            try {
                OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                // The quality value 100 has no effect here because PNG compression is lossless and
                // ignores it.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                // The scan broadcast asks the media scanner to index the new entry so gallery apps
                // list it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Failures are logged, the partial entry is removed and an error toast is shown.
                e.printStackTrace();
                contentResolver.delete(imageUri, null, null);
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
