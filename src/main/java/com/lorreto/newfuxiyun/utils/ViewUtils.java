/*
 * Reports whether a click comes less than one second after the previous call; lastClickTime is
 * static, so all instances share one timer.
 */
package com.lorreto.newfuxiyun.utils;

// 处理快速点击的工具类
/**
 * false 非快速点击
 * true 快速点击
 */
public class ViewUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    public boolean isFastClick() {
        boolean isFastClick = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            isFastClick = true;
        }
        lastClickTime = curClickTime;
        return isFastClick;
    }
}
