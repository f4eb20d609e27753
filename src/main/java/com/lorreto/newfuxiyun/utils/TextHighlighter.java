/*
 * Colours every non-overlapping match of a keyword in a TextView's text, using red when no colour
 * is given.
 */
package com.lorreto.newfuxiyun.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextHighlighter {
    public static void highlightText(TextView textView, String text, String keyword, Integer color) {
        // Null text, or a null or empty keyword, just sets the plain text; an empty keyword would
        // match at the same index forever in the loop below.
        if (text == null || keyword == null || keyword.isEmpty()) {
            textView.setText(text);
            return;
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        int highlightColor = color != null ? color : Color.RED;

        int start = text.indexOf(keyword);
        while (start >= 0) {
            int end = start + keyword.length();
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes from the match's end, so overlaps are skipped: "aa" in "aaa"
            // colours only 0 to 2.
            start = text.indexOf(keyword, end);
        }
        textView.setText(spannableString);
    }

    // 如果只需要高亮，默认颜色为红色
    public static void highlightText(TextView textView, String text, String keyword) {
        highlightText(textView, text, keyword, null);
    }
}
