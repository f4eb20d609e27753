// Stand-in for kelin's banner com.kelin.banner.view.BannerView (not served by any registry): a banner on the
// served ViewPager that shows each BannerEntry's own view with its title and subtitle below, turns to the next
// page every few seconds while it is on screen, and reports taps to the OnPageClickListener.
package com.kelin.banner.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.kelin.banner.BannerEntry;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    private static final long TURN_MS = 5000;

    public interface OnPageClickListener {
        void onPageClick(BannerEntry entry, int index);
    }

    private final List<BannerEntry> entries = new ArrayList<>();
    private final ViewPager pager;
    private final TextView title;
    private final TextView subTitle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (entries.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % entries.size(), true);
            }
        }
    };
    private OnPageClickListener pageClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setBackgroundColor(0x80000000);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        subTitle = new TextView(context);
        subTitle.setTextColor(Color.LTGRAY);
        texts.addView(title);
        texts.addView(subTitle);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTexts(position);
                schedule();
            }
        });
        showTexts(0);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public void setEntries(List<? extends BannerEntry> list) {
        List<BannerEntry> fresh = list == null ? new ArrayList<BannerEntry>() : new ArrayList<BannerEntry>(list);
        if (sameAs(fresh)) {
            return;
        }
        entries.clear();
        entries.addAll(fresh);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        showTexts(0);
        schedule();
    }

    private boolean sameAs(List<BannerEntry> fresh) {
        if (fresh.size() != entries.size()) {
            return false;
        }
        for (int i = 0; i < fresh.size(); i++) {
            if (!entries.get(i).same(fresh.get(i))) {
                return false;
            }
        }
        return true;
    }

    private void showTexts(int position) {
        BannerEntry entry = position < entries.size() ? entries.get(position) : null;
        CharSequence t = entry == null ? null : entry.getTitle();
        CharSequence s = entry == null ? null : entry.getSubTitle();
        title.setText(t);
        title.setVisibility(TextUtils.isEmpty(t) ? GONE : VISIBLE);
        subTitle.setText(s);
        subTitle.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
        ((View) title.getParent()).setVisibility(TextUtils.isEmpty(t) && TextUtils.isEmpty(s) ? GONE : VISIBLE);
    }

    private void schedule() {
        handler.removeCallbacks(turn);
        if (entries.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(turn, TURN_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final BannerEntry entry = entries.get(position);
            View page = entry.onCreateView(container);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(entry, position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
