// Stand-in for HBanner's com.lake.banner.HBanner (not served by any registry): an image and video banner on
// the served ViewPager. Each ViewItemBean is a page (an image through the ImageLoader, a VIDEO through the
// video loader), shown for the item's time before the next page when start() was called and there is more
// than one; a tap reports the page to the OnBannerListener. Banner style 0 shows no indicator, any other
// style a "page/count" label.
package com.lake.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lake.banner.listener.OnBannerListener;
import com.lake.banner.loader.ImageLoader;
import com.lake.banner.loader.VideoViewLoaderInterface;
import com.lake.banner.loader.ViewItemBean;

import java.util.ArrayList;
import java.util.List;

public class HBanner extends FrameLayout {
    private final List<ViewItemBean> items = new ArrayList<>();
    private final BannerPager pager;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
            }
        }
    };

    private int bannerStyle;
    private boolean cache;
    private String cachePath;
    private int videoGravity;
    private int imageGravity;
    private ImageLoader imageLoader;
    private VideoViewLoaderInterface videoLoader;
    private int pageBackgroundColor = Color.TRANSPARENT;
    private boolean showTitle;
    private boolean started;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public HBanner(Context context) {
        this(context, null);
    }

    public HBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new BannerPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setBackgroundColor(0x80000000);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(2 * pad, pad, 2 * pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        lp.setMargins(pad, pad, pad, pad);
        addView(indicator, lp);
        indicator.setVisibility(GONE);
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Transformer.Default, the only one, is the pager's own slide. */
    public HBanner setBannerAnimation(Transformer transformer) {
        // The transformer argument is ignored in this stub, so pages always use ViewPager's plain
        // slide, whereas the library's HBanner sets the chosen transformer on its pager.
        return this;
    }

    public HBanner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        updateIndicator();
        return this;
    }

    public HBanner setCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public HBanner setCachePath(String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    public HBanner setVideoGravity(int videoGravity) {
        this.videoGravity = videoGravity;
        return this;
    }

    public HBanner setImageGravity(int imageGravity) {
        this.imageGravity = imageGravity;
        return this;
    }

    public HBanner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HBanner setVideoLoader(VideoViewLoaderInterface videoLoader) {
        this.videoLoader = videoLoader;
        return this;
    }

    public HBanner setPageBackgroundColor(int color) {
        this.pageBackgroundColor = color;
        return this;
    }

    public HBanner setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public HBanner setViewPagerIsScroll(boolean scroll) {
        pager.scrollable = scroll;
        return this;
    }

    public HBanner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public HBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    /** Starts the turning of the pages. */
    public HBanner start() {
        started = true;
        pager.getAdapter().notifyDataSetChanged();
        showPage(pager.getCurrentItem());
        return this;
    }

    /** Replaces the pages with list and shows the first. */
    public void update(List<ViewItemBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        showPage(0);
    }

    private void showPage(int position) {
        handler.removeCallbacks(next);
        updateIndicator();
        if (videoLoader != null) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getTag() instanceof VideoView) {
                    VideoView video = (VideoView) page.getTag();
                    Object pos = video.getTag();
                    if (pos instanceof Integer && (Integer) pos == position) {
                        videoLoader.onResume(video);
                    } else {
                        videoLoader.onStop(video);
                    }
                }
            }
        }
        if (started && items.size() > 1 && position < items.size() && isAttachedToWindow()) {
            handler.postDelayed(next, Math.max(items.get(position).getTime(), 500));
        }
    }

    private void updateIndicator() {
        if (bannerStyle != 0 && items.size() > 1) {
            indicator.setText((pager.getCurrentItem() + 1) + "/" + items.size());
            indicator.setVisibility(VISIBLE);
        } else {
            indicator.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showPage(pager.getCurrentItem());
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private View makePage(final int position) {
        ViewItemBean item = items.get(position);
        Context context = getContext();
        FrameLayout page = new FrameLayout(context);
        page.setBackgroundColor(pageBackgroundColor);
        View content;
        if (item.getType() == ViewItemBean.VIDEO && videoLoader != null) {
            VideoView video = videoLoader.createView(context, videoGravity);
            video.setTag(position);
            videoLoader.onPrepared(context, item.getUrl(), video, cache ? cachePath : null);
            videoLoader.displayView(context, video);
            page.setTag(video);
            content = video;
        } else if (imageLoader != null) {
            ImageView image = imageLoader.createView(context, imageGravity);
            imageLoader.displayView(context, item.getUrl(), image);
            content = image;
        } else {
            content = new ImageView(context);
        }
        page.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (showTitle && item.getTitle() != null) {
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextColor(Color.WHITE);
            title.setBackgroundColor(0x80000000);
            page.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerListener != null) {
                    bannerListener.OnBannerClick(position);
                }
            }
        };
        page.setOnClickListener(click);
        if (!(content instanceof VideoView)) {
            content.setOnClickListener(click);
        }
        return page;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = makePage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            if (videoLoader != null && page.getTag() instanceof VideoView) {
                videoLoader.onDestroy((VideoView) page.getTag());
            }
            container.removeView(page);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /** The pager; swiping only when the banner allows it. */
    private static class BannerPager extends ViewPager {
        boolean scrollable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
