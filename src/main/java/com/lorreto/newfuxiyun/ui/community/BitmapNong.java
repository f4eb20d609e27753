/*
 * Shares a web page link to WeChat. share2Wx checks that WeChat is installed and shows a toast and
 * stops if it is not. It then builds a web page message from the shared address, title and
 * description and passes it to initNetWorkImage. initNetWorkImage loads the thumbnail with Glide
 * on a background thread and sends the request once loading ends, so the share goes out even when
 * the image fails to load.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutionException;

public class BitmapNong {

    public static void share2Wx(Context context, String Url, String title, String decString, String bitmapUrl, int scene) {
        IWXAPI  api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请安装最新版微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // The Url argument is appended unchanged after "Url=" in the fragment part of the fixed
        // share page address.
        webpage.webpageUrl = "http://www.sharing.example/share/index.html#/share?Url=" + Url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = decString;
        initNetWorkImage(api, context, bitmapUrl, scene, msg);


    }


    public static void initNetWorkImage(IWXAPI api, Context context, String bitmapUrl, int scene, WXMediaMessage msg) {

        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {

                try {
                    // submit(100, 100).get() blocks this background thread until Glide returns a
                    // 100 by 100 bitmap; either caught exception falls through to return null.
                    return Glide.with(context)
                            .asBitmap()
                            .load(bitmapUrl)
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
                // A null or recycled bitmap leaves thumbData unset, so the page is shared without
                // a thumbnail.
                if (bitmap != null&&!bitmap.isRecycled()) {
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, false);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = scene;

                api.sendReq(req);
            }
        }.execute();
    }


    private static String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, so "webpage" at time 1234 gives
        // "webpage1234"; a null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
