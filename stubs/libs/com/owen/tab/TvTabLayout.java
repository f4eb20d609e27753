// Stand-in for com.owen.tab.TvTabLayout (TvTabLayout library, not served by any registry): a horizontally scrolling
// row of tabs, each showing its text or a custom view. A tab is selected by selectTab, by a click, by taking the
// D-pad focus, or by the page of a ViewPager it is set up with; listeners hear of selected, unselected and
// reselected tabs.
package com.owen.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TvTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final TvTabLayout parent;
        private final FrameLayout view;
        private CharSequence text;
        private View customView;
        private int position = -1;

        Tab(TvTabLayout parent) {
            this.parent = parent;
            view = new FrameLayout(parent.getContext());
            view.setFocusable(true);
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tab.this.parent.selectTab(position);
                }
            });
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && Tab.this.parent.selected != Tab.this) {
                        Tab.this.parent.selectTab(position);
                    }
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            if (customView == null) {
                TextView label = view.getChildCount() > 0 && view.getChildAt(0) instanceof TextView
                        ? (TextView) view.getChildAt(0) : null;
                if (label == null) {
                    view.removeAllViews();
                    label = new TextView(view.getContext());
                    label.setGravity(Gravity.CENTER);
                    int padding = (int) (12 * view.getResources().getDisplayMetrics().density);
                    label.setPadding(padding, padding / 2, padding, padding / 2);
                    view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
                label.setText(text);
            }
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        /** Shows the view in place of the tab's text. */
        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.removeAllViews();
            if (customView != null) {
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                view.addView(customView);
            } else if (text != null) {
                setText(text);
            }
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        /** The tab's own view in the row (it holds the text or the custom view). */
        public View getView() {
            return view;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Selects the tab at index (nothing where there is no such tab) and tells the listeners. */
    public void selectTab(int index) {
        Tab tab = getTabAt(index);
        if (tab == null) {
            return;
        }
        if (tab == selected) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = selected;
        selected = tab;
        if (previous != null) {
            previous.view.setSelected(false);
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        tab.view.setSelected(true);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        final View tabView = tab.view;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(0, tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2), 0);
            }
        });
    }

    /** Makes one tab for each page of the pager (titled by its page title) and keeps tab and page together. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        tabs.clear();
        strip.removeAllViews();
        selected = null;
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getTabAt(position) != selected) {
                    selectTab(position);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
    }
}
