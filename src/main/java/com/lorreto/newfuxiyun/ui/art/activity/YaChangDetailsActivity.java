/*
 * Shows one artwork's details from the launching intent's extras: its title, an author line, and
 * the work image loaded with Glide. The full-screen button checks the shared Constant values
 * before showing anything. If EVENT_KEY_ENDTIME is zero it only shows a toast. If passage contains
 * "发射器" it opens ShowArtWebActivity with big_pic. Otherwise it asks through an ExitDialog whether
 * touch is supported, then either opens that same activity or shows big_pic as a QR code. The
 * intro button sends the descriptive extras on to WorkInfoActivity.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.view.ExitDialog;
import com.lorreto.newfuxiyun.view.WXPayQrcodeDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.just.agentweb.AgentWeb;

import java.util.HashMap;
import java.util.Map;

public class YaChangDetailsActivity extends AppCompatActivity {

    Button btn_back;
    TextView content_title;
    TextView author_name;
    ImageView content_url;
    TextView show_all_screen,work_intro;
    private AgentWeb agentWeb;
    private String sourceStr,authorName,work_name,work_pic,big_pic,workDescription,size,quality,years;


    /**
     * Read from the "position" extra, which defaults to 0 when absent, and only passed on to
     * WorkInfoActivity.
     */
    int parentPosition = 0; //上级点击事件的位置

    /**
     * Shared by createQRCodeBitmap, which writes its result here, and the dialog callback that
     * displays it.
     */
    Bitmap bitmap;
    /**
     * One bundle reused across intro clicks; each click overwrites the same keys, so repeated
     * clicks send identical values.
     */
    Bundle bundleInfo = new Bundle(); //用于传作品信息给作品信息界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yachang_details);
        initViews();
    }

    private void initViews() {
        btn_back = findViewById(R.id.btn_back);
        content_title = findViewById(R.id.content_title);
        author_name = findViewById(R.id.author_name);
        content_url = findViewById(R.id.content_url);
        show_all_screen = findViewById(R.id.show_all_screen);
        work_intro = findViewById(R.id.work_intro);

        // Listeners are attached before the fields are read, which is harmless because no click
        // can arrive until onCreate has returned and every field is filled.
        setListener();
        // The launching intent must carry extras; getString returns null for any key that is
        // missing.
        Bundle extras = getIntent().getExtras();
        sourceStr = extras.getString("source");
        authorName = extras.getString("author_name");
        work_name = extras.getString("work_name");
        work_pic = extras.getString("work_pic");
        big_pic = extras.getString("big_pic");
        workDescription = extras.getString("workDescription");
        size = extras.getString("size");
        quality = extras.getString("quality");
        years = extras.getString("years");
        parentPosition = extras.getInt("position");


        content_title.setText(work_name);
        //没作者，不显示 作者
        if (authorName != null && !authorName.isEmpty()) {
            author_name.setText("作者：" + authorName);
        } else {
            author_name.setVisibility(View.INVISIBLE);
        }

        // Gives the full-screen button the initial focus when the screen opens.
        show_all_screen.requestFocus();
        //加载作品图片，保持原始尺寸并居中适配
        Glide.with(App.getAppContext())
                .load(work_pic)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .into(content_url);
    }


    private void setListener() {
        show_all_screen.setOnClickListener(new View.OnClickListener() { //点击全屏显示
            @Override
            public void onClick(View view) {
                // A zero EVENT_KEY_ENDTIME stops the flow here, so neither the web view nor the
                // dialog is reached.
                if (Constant.EVENT_KEY_ENDTIME == 0) {
                    ToastUtils.showToast("您暂时没有观看权限，请联系管理员！");
                } else {
                    // A passage containing "发射器" skips the touch question and always opens the web
                    // view.
                    if (Constant.passage.contains("发射器")) {
                        Intent intent = new Intent(App.getAppContext(), ShowArtWebActivity.class);
                        intent.putExtra("arts_pic_url", big_pic);
                        startActivity(intent);
                    }else {
                        showDialog();
                    }
                }
            }
        });

        //点击作品简介
        work_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    bundleInfo.putString("source", sourceStr);
                    bundleInfo.putString("workDescription", workDescription);
                    bundleInfo.putString("size", size);
                    bundleInfo.putString("quality", quality);
                    bundleInfo.putString("years", years);
                    bundleInfo.putString("author_name", authorName);
                    bundleInfo.putInt("position", parentPosition);
                    Intent intent = new Intent();
                    intent.putExtras(bundleInfo);
                    intent.setClass(App.getAppContext(), WorkInfoActivity.class);
                    startActivity(intent);
            }
        });


        btn_back.setOnClickListener(new View.OnClickListener() { //点击返回
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showDialog() {
        ExitDialog dailog = new ExitDialog(this);
        // The sure callback opens the web view and the cancel callback builds the QR code; each
        // dismisses the dialog first.
        dailog.init("是否支持触控操作？","支持", "不支持",new ExitDialog.DialogOnClickListener() {
                @Override
                public void cancelOnclick(ExitDialog dialog) {
                    dialog.dismiss();
                    try {
                        // Encodes the big_pic URL into a 400×400 image; createQRCodeBitmap catches
                        // its own errors, so this catch sees only failures from showing the
                        // dialog.
                        bitmap = createQRCodeBitmap(big_pic, 400, 400);
                        showQrCodeDialog(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void suerOnclick(ExitDialog dialog) {
                    dialog.dismiss();
                    Intent intent = new Intent(App.getAppContext(), ShowArtWebActivity.class);
                    intent.putExtra("arts_pic_url", big_pic);
                    startActivity(intent);
                }

                @Override
                public void onDismiss() {
                }
            }, 0.3f).show();
        }



    /**
     * 生成二维码bitmap
     *
     * @param content 内容
     * @param width 宽
     * @param height 高
     * @return 生成的bitmap
     */
    public Bitmap createQRCodeBitmap(String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest ZXing correction level and lets the code still be read with
            // roughly 30% of it damaged.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Margin counts quiet-zone modules around the symbol, not pixels.
            hints.put(EncodeHintType.MARGIN, 2);
            // QRCodeWriter scales the modules up to fill the requested width and height, so the
            // matrix matches the pixel array one to one.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major buffer: for width 400, the point x=3, y=2 goes to index 2*400+3 = 803.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set bits become opaque black and clear bits opaque white, with full
                        // alpha in the top byte.
                        pixels[y * width + x] = 0xFF000000;
                    } else {
                        pixels[y * width + x] = 0xFFFFFFFF;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because rows in the array are packed with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the field, so the caller gets the same object stored in bitmap.
        return bitmap;
    }

    //展示图片弹框
    private void showQrCodeDialog(Bitmap bitmap) { //接口回调方式
        WXPayQrcodeDialog dialog = new WXPayQrcodeDialog(this);
        // Only the cancel callback does anything, and it just dismisses the dialog.
        dialog.init(bitmap, new WXPayQrcodeDialog.DialogOnClickListener() {
                @Override
                public void cancelOnclick(WXPayQrcodeDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void suerOnclick(WXPayQrcodeDialog dialog) {

                }

                @Override
                public void onDismiss() {
                }
            }, 0.3f).show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.destroy();
        }
    }

}
