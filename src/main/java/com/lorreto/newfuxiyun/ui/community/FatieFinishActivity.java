/*
 * Shows a finished post (title, content and a cover image with rounded corners) and lets the user
 * share it to Douyin or Weibo. onCreate reads the title, the content and two image lists from the
 * launching Intent into fields, and the share methods read those fields later. The Weibo path
 * builds a link that carries the post fields, loads a 100x100 thumbnail on a background AsyncTask,
 * turns it into PNG bytes and then sends a webpage message through the static IWBAPI. The Douyin
 * path turns the local paths in imgList into FileProvider URIs and sends them as an image or mix
 * share. When there are no images it sends a text share instead.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TextObject;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.bean.UrlBean;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public class FatieFinishActivity extends AppCompatActivity {

    private ImageView iv_title;
    private TextView tv_title, tv_content;
    String title, content;
    View share_dy, share_wb;
    private ArrayList<UrlBean> photoList;
    private ArrayList<String> imgList;
    /**
     * Static, yet replaced on every onCreate; the static share2WB uses it, so a Weibo share needs
     * onCreate to have run first.
     */
    private static IWBAPI mWBAPI;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatie_finish);
        iv_title = findViewById(R.id.iv_title);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        share_dy = findViewById(R.id.share_dy);
        share_wb = findViewById(R.id.share_wb);
        // Set before the click listeners are registered, so the Weibo click handler and share2WB
        // find it set.
        mWBAPI = WBAPIFactory.createWBAPI(this);
        findViewById(R.id.guanli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the caller that the user chose to leave through this button, then closes
                // the screen.
                setResult(RESULT_OK);
                finish();
            }
        });
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // photoList holds UrlBean items, and the first item's URL supplies both the cover and the
        // Weibo thumbnail. If reading the extra throws, an empty list is used. If the extra is
        // absent, the field stays null, which the check below and shareWB both accept.
        try {
            photoList = (ArrayList<UrlBean>) getIntent().getSerializableExtra("img");
        } catch (Exception e) {
            photoList = new ArrayList<>();
            e.printStackTrace();
        }
        try {
            // imgList holds local file paths that share2DY converts to content URIs for Douyin.
            imgList = (ArrayList<String>) getIntent().getSerializableExtra("img2");
        } catch (Exception e) {
            imgList = new ArrayList<>();
            e.printStackTrace();
        }
        tv_title.setText(title);
        tv_content.setText(content);

        // With no photos the Douyin button is hidden and a bundled default image is shown. Both
        // branches center-crop the cover and round its corners by 20 px.
        if (photoList == null || photoList.size() <= 0) {
            share_dy.setVisibility(View.GONE);
            Glide.with(FatieFinishActivity.this).load(R.mipmap.bg_default).centerCrop()
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20))))
                    .into(iv_title);
        } else {
            share_dy.setVisibility(View.VISIBLE);
            Glide.with(FatieFinishActivity.this).load(photoList.get(0).getImgUrl()).centerCrop()
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20))))
                    .into(iv_title);
        }


        share_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Used only to check that Douyin is installed; share2DY creates its own instance.
                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(FatieFinishActivity.this);
                if (!douYinOpenApi.isAppInstalled()) {
                    Toast.makeText(FatieFinishActivity.this, "请安装最新版抖音", Toast.LENGTH_SHORT).show();
                } else {
                    share2DY();
                }
            }
        });

        share_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isAppInstalled = mWBAPI.isWBAppInstalled();
                if (!isAppInstalled) {
                    Toast.makeText(FatieFinishActivity.this, "请安装最新微博", Toast.LENGTH_SHORT).show();
                } else {
                    shareWB();
                }
            }
        });
    }

    private void shareWB(){
        // 没有可用图片时使用默认图片
        String img = photoList == null || photoList.isEmpty() || TextUtils.isEmpty(photoList.get(0).getImgUrl())
                ? "https://res.app.example:51324/res/mall/202408/22/019177b7182b0000.png"
                : photoList.get(0).getImgUrl();
        Uri.Builder builder = new Uri.Builder();
        Uri uri = builder.scheme("lorreto")
                .authority("picture")
                .appendQueryParameter("id","id")
                .appendQueryParameter("title",title)
                .appendQueryParameter("content",content.length()>=20?content.substring(0,18):content)
                .appendQueryParameter("img",img)
                .build();
        // Returns at once; the Weibo share itself starts only after the thumbnail finishes
        // loading.
        initNetWorkImage(this,FatieFinishActivity.this,title,content,img
        ,"http://www.share.example/share/index.html#/share?Url="+uri.toString());
    }

    /**
     * imgData may be null when the thumbnail failed to load; it is then passed on as a null
     * thumbData.
     */
    private static void share2WB(Activity activity,String title,String content,byte[] imgData,String url) {
        // 1. 初始化微博的分享消息
        // 用于传递分享消息的载体
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // 创建网页分享对象
        WebpageObject webpage = new WebpageObject();
        // A random UUID gives each shared webpage its own identify value.
        webpage.identify = UUID.randomUUID().toString();
        webpage.title = title;   // 网页标题
        webpage.description = content;  // 网页描述
        webpage.thumbData = imgData;  // 分享的标题图
        webpage.actionUrl = url;  // 网页链接
        Log.i("TTTA","微博分享的网页："+webpage.actionUrl);
        webpage.defaultText = "分享网页";     // 默认文案

        // 2. 添加多媒体消息到微博消息
        weiboMessage.mediaObject = webpage;

        // 3. 发起微博分享
        mWBAPI.shareMessage(activity, weiboMessage, false);
    }

    /**
     * The Glide call blocks the worker thread until a 100x100 bitmap is decoded. A load error or
     * an interrupt is printed and yields null. onPostExecute runs on the main thread and hands the
     * result to share2WB, so the share always goes ahead, with or without a thumbnail.
     */
    static void initNetWorkImage(Activity activity, Context context,String title,String content,String img,String url){
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    return Glide.with(context)
                            .asBitmap()
                            .load(img)
                            .submit(100, 100)
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // needRecycle is false, so the bitmap is left unrecycled after compression.
                share2WB(activity,title,content,bitmap == null ? null : bmpToByteArray(bitmap,false),url);
            }
        }.execute();
    }

    /**
     * Compresses to PNG, which is lossless, so the quality value 85 has no effect. When
     * needRecycle is true the bitmap is recycled only after compress has written every byte into
     * the stream.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        // 将Bitmap转换为字节数组
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = outputStream.toByteArray();
        try {
            // 关闭输出流
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Fills a Share.Request from the title, content and imgList fields, choosing the media type
     * from what the installed Douyin supports.
     */
    private void share2DY(){
        Share.Request request = new Share.Request();
        request.newShare = true;
        final ShareParam shareParam = new ShareParam();
        request.shareParam = shareParam;
        shareParam.titleObject = new TitleObject();
        // The post title becomes the short title, and the post content becomes the full title
        // text.
        shareParam.titleObject.shortTitle = title;
        shareParam.titleObject.title = content;
        HashtagTitleMarker markerBeyond = new HashtagTitleMarker();
        markerBeyond.name = "伏羲云";
        // Attaches the hashtag marker at offset 0 of the title.
        markerBeyond.start = 0;
        shareParam.titleObject.addMarker(markerBeyond);
        ArrayList<String> mImageList = new ArrayList<>();
        // Each path must lie under a directory configured for this FileProvider authority, or
        // getUriForFile throws IllegalArgumentException. Read permission is granted to the Douyin
        // package before the URI is sent, so Douyin can open the file.
        for (String path :
                imgList) {
            Uri uri = FileProvider.getUriForFile(this,
                    "com.lorreto.newfuxiyun.fileProvider", new File(path));
            grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mImageList.add(uri.toString());
        }
        //设置分享资源
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
        if (mImageList.size() > 0) {
            Log.i("TTTA", "分享Uri转成String:" + mImageList.get(0));
            //设置图片到请求参数
            ImageObject imageObject = new ImageObject();
            imageObject.mImagePaths = mImageList;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = imageObject;
            request.mMediaContent = mediaContent;

            // When mix share is supported, the ImageObject set just above is replaced by a
            // MixObject with the same URIs.
            if (douYinOpenApi.isAppSupportMixShare()) {
                //设置mix到请求参数，替换之前设置的资源
                MixObject mixObject = new MixObject();
                mixObject.mMediaPaths = mImageList;
                MediaContent mixMediaContent = new MediaContent();
                mixMediaContent.mMediaObject = mixObject;
                request.mMediaContent = mixMediaContent;
            }
        } else {
            // With no local images, a text share with fixed text is sent instead.
            TextObject textObject = new TextObject();
            textObject.text = "测试";
            //设置分享资源
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = textObject;
            request.mMediaContent = mediaContent;
        }
        // shareToPublish is set only when the installed app reports support for it.
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            //设置shareToPublish参数
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }
}
