/*
 * Builds a scrolling column of centered words, fixes the view's height at three rows, and treats
 * the word in the middle row as chosen. setSeletion sets seletedIndex and turns the wheel,
 * scrolling updates it and recolors the words, and lifting the finger snaps back to it.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of words (three rows seen, the middle one chosen): scrolling snaps to a word, a tap on a word chooses it.
 */
public class WheelViewMa extends ScrollView {
    private static final int SHOWN = 3;
    private final LinearLayout column;
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private int seletedIndex;

    public WheelViewMa(Context context) {
        this(context, null);
    }

    public WheelViewMa(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Row height is 44 dp in pixels, cut to an int; for example, 88 px at density 2.
        itemHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setItems(List<String> items) {
        this.items = items;
        column.removeAllViews();
        // SHOWN / 2 is 1 in integer division, so one row of padding sits above the first word and
        // below the last, which lets both ends reach the middle row. With 88 px rows, word i is
        // centered when the scroll offset is i * 88.
        column.setPadding(0, itemHeight * (SHOWN / 2), 0, itemHeight * (SHOWN / 2));
        for (int i = 0; i < items.size(); i++) {
            TextView word = new TextView(getContext());
            word.setText(items.get(i));
            word.setGravity(Gravity.CENTER);
            word.setTextSize(16);
            word.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            final int index = i;
            word.setOnClickListener(v -> setSeletion(index));
            column.addView(word);
        }
        // Keeps the earlier choice when it is still in range, else moves to the last word; an
        // empty list gives 0.
        setSeletion(Math.min(seletedIndex, Math.max(items.size() - 1, 0)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always exactly three rows, whatever the parent asks for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * SHOWN, MeasureSpec.EXACTLY));
    }

    /** Chooses the word at {@code index} and turns the wheel to it. */
    public void setSeletion(int index) {
        seletedIndex = index;
        paint();
        // Posted so the scroll waits until the new words are laid out.
        post(() -> smoothScrollTo(0, index * itemHeight));
    }

    public int getSeletedIndex() {
        return seletedIndex;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounds the offset to the nearest row: offset 130 with 88 px rows gives 1.48, so word 1.
        // Only the colors change here; the snap comes when the finger lifts.
        int index = Math.round((float) t / itemHeight);
        if (index != seletedIndex && index >= 0 && index < items.size()) {
            seletedIndex = index;
            paint();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        // 200 ms after the finger lifts, turns the wheel to the chosen row so it rests on a whole
        // word.
        if (ev.getAction() == MotionEvent.ACTION_UP) postDelayed(() -> smoothScrollTo(0, seletedIndex * itemHeight), 200);
        return handled;
    }

    private void paint() {
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(i == seletedIndex ? Color.parseColor("#222222") : Color.parseColor("#AAAAAA"));
        }
    }
}
