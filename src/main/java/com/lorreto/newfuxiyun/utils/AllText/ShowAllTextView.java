/*
 * Shows a text cut to a number of lines: setMyText and setMaxShowLines store their value and call
 * fit, which measures the text at the view's inner width with a StaticLayout. When the text needs
 * more lines than allowed, fit keeps the lines before the last allowed one, trims that last line
 * by characters until the suffix fits after it, and appends the suffix with a clickable span on
 * "全文". A width change posts fit again, so the cut follows the view's real size.
 */
package com.lorreto.newfuxiyun.utils.AllText;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most a given number of lines; when it is longer, the last line ends in "...全文", and a
 * tap on "全文" goes to the listener.
 */
public class ShowAllTextView extends AppCompatTextView {
    private static final String MORE = "...";
    private static final String ALL = "全文";
    private String myText;
    /**
     * Integer.MAX_VALUE means no line count ever exceeds it, so the text is never cut until
     * setMaxShowLines is called.
     */
    private int maxShowLines = Integer.MAX_VALUE;
    private ShowAllSpan.OnAllSpanClickListener listener;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyText(String text) {
        myText = text == null ? "" : text;
        fit();
    }

    public void setMaxShowLines(int lines) {
        maxShowLines = lines;
        fit();
    }

    /**
     * No refit is needed: the span's click handler reads this field when tapped.
     */
    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted rather than run here so fit reads the new width once the size change has
        // finished.
        if (w != oldw && myText != null) post(this::fit);
    }

    private void fit() {
        if (myText == null) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first measure the width is zero or less, so the whole text is shown uncut
        // until onSizeChanged calls fit again.
        if (width <= 0) {
            setText(myText);
            return;
        }
        StaticLayout layout = new StaticLayout(myText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxShowLines) {
            setText(myText);
            return;
        }
        // Line indexes start at 0, so maxShowLines - 1 is the last line kept; this needs
        // maxShowLines to be at least 1.
        int start = layout.getLineStart(maxShowLines - 1);
        int end = layout.getLineEnd(maxShowLines - 1);
        // The line's text can end in its own line break, which would push the suffix onto a new
        // line, so it is removed.
        String line = myText.substring(start, end).replace("\n", "");
        // Example: an inner width of 300 px with "...全文" measuring 60 px leaves 240 px for the
        // last line's text.
        int room = width - PaintUtils.getTheTextNeedWidth(getPaint(), MORE + ALL);
        // Drops one character from the end per pass until the line fits the room; if nothing fits
        // it ends empty and only the suffix remains.
        while (line.length() > 0 && PaintUtils.getTheTextNeedWidth(getPaint(), line) > room) {
            line = line.substring(0, line.length() - 1);
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(myText.substring(0, start)).append(line).append(MORE);
        // Marks where "全文" starts, so only that word, not "...", is clickable.
        int at = shown.length();
        shown.append(ALL);
        shown.setSpan(new ShowAllSpan(getContext(), v -> {
            if (listener != null) listener.onClick(v);
        }), at, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(shown);
        // LinkMovementMethod routes taps on the text to its clickable spans; without it the span
        // would not receive the click.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
