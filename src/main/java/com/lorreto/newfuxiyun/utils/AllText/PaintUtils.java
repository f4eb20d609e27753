/*
 * Measures how many whole pixels a string needs with a given Paint by summing the paint's
 * per-character widths and rounding the total up, so widths 3.2 and 4.5 give 8.
 */
package com.lorreto.newfuxiyun.utils.AllText;

import android.graphics.Paint;

public class PaintUtils {

    /**
     * 获取文本需要的宽度
     *
     * @param paint 文本画笔
     * @param text  文本
     * @return 文本需要的宽度
     */
    public static int getTheTextNeedWidth(Paint paint, String text) {
        int length = text.length();
        float[] widths = new float[length];
        paint.getTextWidths(text, widths);
        float textLength = 0;
        for (int i = 0; i < length; i++) {
            textLength += widths[i];
        }
        return (int) Math.ceil(textLength);
    }
}
