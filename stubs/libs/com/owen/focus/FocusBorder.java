// Stand-in for com.owen.focus.FocusBorder (TvFocusBorder library, not served by any registry): a coloured border
// with a soft shadow, drawn over an activity around the view that has the focus; onFocus moves it to a view and
// scales that view by the given options (the view before it goes back to its size).
package com.owen.focus;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

public interface FocusBorder {

    /** Puts the border around the view and scales the view as the options say. */
    void onFocus(View focusView, Options options);

    void setVisible(boolean visible);

    /** How the focused view is shown: its scale and the border's corner radius (px). */
    class Options {
        final float scaleX;
        final float scaleY;
        final float roundRadius;

        Options(float scaleX, float scaleY, float roundRadius) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.roundRadius = roundRadius;
        }
    }

    class OptionsFactory {
        private OptionsFactory() {
        }

        public static Options get(float scaleX, float scaleY) {
            return new Options(scaleX, scaleY, 0f);
        }

        public static Options get(float scaleX, float scaleY, float roundRadius) {
            return new Options(scaleX, scaleY, roundRadius);
        }
    }

    /**
     * Only a colour border can be built here; the library's Builder also offers asDrawable(),
     * which builds the border from a drawable resource.
     */
    class Builder {
        public ColorBuilder asColor() {
            return new ColorBuilder();
        }
    }

    /** A border drawn in a colour; widths are given with a TypedValue unit (TypedValue.COMPLEX_UNIT_DIP is 1). */
    class ColorBuilder {
        private int borderColorRes;
        private int borderUnit = TypedValue.COMPLEX_UNIT_DIP;
        private float borderWidth = 2f;
        private int shadowColorRes;
        private int shadowUnit = TypedValue.COMPLEX_UNIT_DIP;
        private float shadowWidth;

        public ColorBuilder borderColorRes(int colorRes) {
            borderColorRes = colorRes;
            return this;
        }

        public ColorBuilder borderWidth(int unit, float width) {
            borderUnit = unit;
            borderWidth = width;
            return this;
        }

        public ColorBuilder shadowColorRes(int colorRes) {
            shadowColorRes = colorRes;
            return this;
        }

        public ColorBuilder shadowWidth(int unit, float width) {
            shadowUnit = unit;
            shadowWidth = width;
            return this;
        }

        /** Adds the border over the activity's window. */
        public FocusBorder build(Activity activity) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            ColorFocusBorderView border = new ColorFocusBorderView(activity, this);
            decor.addView(border, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return border;
        }
    }

    /** The view that draws the border; it takes no focus and no touches. */
    final class ColorFocusBorderView extends View implements FocusBorder {
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float shadowWidth;
        private final int[] location = new int[2];
        private final int[] ownLocation = new int[2];
        private final RectF rect = new RectF();
        private View focusView;
        private Options options = OptionsFactory.get(1f, 1f);

        private final ViewTreeObserver.OnScrollChangedListener onScroll = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                invalidate();
            }
        };
        private final ViewTreeObserver.OnGlobalLayoutListener onLayout = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                invalidate();
            }
        };

        ColorFocusBorderView(Context context, ColorBuilder builder) {
            super(context);
            setFocusable(false);
            setClickable(false);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            float borderWidth = TypedValue.applyDimension(builder.borderUnit, builder.borderWidth,
                    context.getResources().getDisplayMetrics());
            shadowWidth = TypedValue.applyDimension(builder.shadowUnit, builder.shadowWidth,
                    context.getResources().getDisplayMetrics());
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(builder.borderColorRes != 0
                    ? ContextCompat.getColor(context, builder.borderColorRes) : 0xFFFFFFFF);
            shadowPaint.setStyle(Paint.Style.STROKE);
            shadowPaint.setStrokeWidth(borderWidth);
            shadowPaint.setColor(builder.shadowColorRes != 0
                    ? ContextCompat.getColor(context, builder.shadowColorRes) : borderPaint.getColor());
            if (shadowWidth > 0) {
                shadowPaint.setMaskFilter(new BlurMaskFilter(shadowWidth, BlurMaskFilter.Blur.OUTER));
            }
        }

        @Override
        public void onFocus(View view, Options options) {
            if (focusView != null && focusView != view) {
                focusView.animate().scaleX(1f).scaleY(1f).start();
            }
            focusView = view;
            this.options = options != null ? options : OptionsFactory.get(1f, 1f);
            if (view != null) {
                view.animate().scaleX(this.options.scaleX).scaleY(this.options.scaleY).start();
            }
            bringToFront();
            invalidate();
        }

        @Override
        public void setVisible(boolean visible) {
            setVisibility(visible ? VISIBLE : INVISIBLE);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            getViewTreeObserver().addOnScrollChangedListener(onScroll);
            getViewTreeObserver().addOnGlobalLayoutListener(onLayout);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnScrollChangedListener(onScroll);
            getViewTreeObserver().removeOnGlobalLayoutListener(onLayout);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (focusView == null || !focusView.isAttachedToWindow() || !focusView.isShown()) {
                return;
            }
            // the view's place before its scale; it scales about its centre
            if (focusView.getParent() instanceof View) {
                View parent = (View) focusView.getParent();
                parent.getLocationInWindow(location);
                location[0] += focusView.getLeft() - parent.getScrollX();
                location[1] += focusView.getTop() - parent.getScrollY();
            } else {
                focusView.getLocationInWindow(location);
            }
            getLocationInWindow(ownLocation);
            float width = focusView.getWidth() * options.scaleX;
            float height = focusView.getHeight() * options.scaleY;
            float centerX = location[0] - ownLocation[0] + focusView.getWidth() / 2f;
            float centerY = location[1] - ownLocation[1] + focusView.getHeight() / 2f;
            rect.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
            if (shadowWidth > 0) {
                canvas.drawRoundRect(rect, options.roundRadius, options.roundRadius, shadowPaint);
            }
            canvas.drawRoundRect(rect, options.roundRadius, options.roundRadius, borderPaint);
        }
    }
}
