package com.lorreto.newfuxiyun.ui.community.ping;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time of a comment as the list shows it: how long ago, or the date once it is older than a week.
 */
public class TimeFormatter {
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    public static String formatTimestamp(long time) {
        long ago = System.currentTimeMillis() - time;
        if (ago < MINUTE) return "刚刚";
        if (ago < HOUR) return ago / MINUTE + "分钟前";
        if (ago < DAY) return ago / HOUR + "小时前";
        if (ago < 7 * DAY) return ago / DAY + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
