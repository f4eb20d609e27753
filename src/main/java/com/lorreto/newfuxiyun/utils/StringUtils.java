package com.lorreto.newfuxiyun.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates, prices, times and the input checks of the forms.
 */
public class StringUtils {

    /** A time in milliseconds as text in the given pattern. */
    public static String dateConvert(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Like dateConvert(long, String) for a time in milliseconds given as text. */
    public static String dateConvert(String millis, String pattern) {
        return dateConvert(Long.parseLong(millis.trim()), pattern);
    }

    /** The time in milliseconds of a date written in the given pattern, or 0 when it doesn't parse. */
    public static long dateStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Midnight of the first day of the current month, in milliseconds. */
    public static long getStartOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A price with two decimals, e.g. "12.5" gives "12.50"; throws NumberFormatException on other text. */
    public static String formatPrice(String price) {
        return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A play time in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatMusicTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** True when the text contains an emoji (the forms refuse it then). */
    public static boolean noContainsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }

    /** A bank card number: 12 to 19 digits. */
    public static boolean validateCardNumber(String number) {
        return number != null && number.matches("\\d{12,19}");
    }

    /** An 18-character resident ID number with a correct check character. */
    public static boolean isValidChineseId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
    }

    /** True when the text holds a Chinese character or anything but letters and digits. */
    public static boolean containsChineseAndSpecialChar(String text) {
        return text != null && !text.matches("[A-Za-z0-9]*");
    }

    /** Only digits, at least one. */
    public static boolean isNumericContent(String text) {
        return text != null && text.matches("\\d+");
    }

    /** A timestamp in seconds (10 digits) or milliseconds (13 digits). */
    public static boolean isTimestampByRegex(String text) {
        return text != null && text.matches("\\d{10}|\\d{13}");
    }

    /** An ID number with all but its first 6 and last 4 characters hidden. */
    public static String maskIdCard(String id) {
        if (id == null || id.length() <= 10) {
            return id;
        }
        StringBuilder masked = new StringBuilder(id.substring(0, 6));
        for (int i = 6; i < id.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(id.substring(id.length() - 4)).toString();
    }

    /** Opens the folder in a file manager, if the device has one. */
    public static void openFolder(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), "resource/folder");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
