package com.lorreto.newfuxiyun.fragment;

import android.os.AsyncTask;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.lorreto.newfuxiyun.utils.ToastUtils;

/** Reads the QR code in a picture in the background, and shows the text it holds. */
public class QrCodeAsyncTask extends AsyncTask<BinaryBitmap, Void, String> {

    @Override
    protected String doInBackground(BinaryBitmap... bitmaps) {
        try {
            return new MultiFormatReader().decode(bitmaps[0]).getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String text) {
        ToastUtils.showToast(text != null ? text : "未识别到二维码");
    }
}
