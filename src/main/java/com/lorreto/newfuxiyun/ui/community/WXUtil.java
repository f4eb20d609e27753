/*
 * Static helpers for the WeChat SDK: opening a customer-service chat and converting bitmaps, input
 * streams and strings to bytes or ints.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class WXUtil {
    private static final String TAG = "SDK_Sample.Util";

    private static final int MAX_DECODE_PICTURE_SIZE = 1920 * 1440;

    /**
     * 拉起微信客服
     */
    public static void getWxGuest(Context activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(
                activity, "YOUR_WX_APP_ID");
        // The request is sent only when the installed WeChat reports at least this SDK level;
        // otherwise the method does nothing.
        if (
                api.getWXAppSupportAPI() >= 671090490
        ) {
            WXOpenCustomerServiceChat.Req req =
                    new WXOpenCustomerServiceChat.Req();
            // 企业ID
            req.corpId = "YOUR_CORP_ID";
            // 客服URL
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        }
    }


    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. Recycling afterwards is fine
        // because the bytes are already written.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] inputStreamToByte(InputStream is) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            // Copies one byte at a time until read() returns -1. It returns null on any exception
            // and leaves the stream open.
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns def for null, empty or unparsable input; for example "12" gives 12 and "abc" gives
     * def.
     */
    public static int parseInt(String intString, int def) {
        int ret = def;
        try {
            if (intString != null && intString.length() > 0) {
                ret = Integer.parseInt(intString);
            }
        } catch (Exception e) {
        }
        return ret;
    }
}
