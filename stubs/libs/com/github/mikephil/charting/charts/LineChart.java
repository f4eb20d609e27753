// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served by any registry):
// a line chart view. It draws the x axis (top or bottom) and the enabled y axes with their lines, grid lines
// and labels, then the data through its LineChartRenderer (which the app may replace), and a legend of the
// labelled sets. A tap (and, when enabled, a drag) selects the point nearest the finger's x, draws it as
// highlighted and reports it to the OnChartValueSelectedListener; tapping the selected point again clears
// the selection. It does not zoom, so the zoom settings are only kept.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View implements LineDataProvider {
    /**
     * The description is kept but never drawn here, unlike MPAndroidChart, which draws its text in
     * a corner of the chart while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private final ChartAnimator animator;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;

    private LineChartRenderer renderer;
    private LineData data;
    private Highlight[] highlighted = new Highlight[0];
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    /**
     * These zoom flags are only stored: this stub never zooms, scales or pans, unlike
     * MPAndroidChart, which by default zooms on pinches and double taps and pans a zoomed chart on
     * drags.
     */
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private float downX;
    private float downY;
    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        labelPaint.setTextSize(10 * density);
        animator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidateOnAnimation();
            }
        });
        renderer = new LineChartRenderer(this, animator, viewPortHandler);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = new Highlight[0];
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animator.animateXY(durationMillisX, durationMillisY);
    }

    /** The highlighted points, empty when nothing is selected. */
    public Highlight[] getHighlighted() {
        // With nothing selected this stub gives an empty array, unlike MPAndroidChart, which gives
        // null, so code that checks for null would see a selection that is not there.
        return highlighted;
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Sets the axes' ranges and labels, the plot rectangle and the transformers for the current size. */
    private void prepare() {
        float[] left = data.getBounds(YAxis.AxisDependency.LEFT);
        float[] right = data.getBounds(YAxis.AxisDependency.RIGHT);
        xAxis.calculate(left[0], left[1]);
        axisLeft.calculate(left[2], left[3]);
        axisRight.calculate(right[2], right[3]);

        float textHeight = labelPaint.getFontSpacing();
        float pad = 4 * density;
        float offLeft = pad;
        float offRight = pad;
        float offTop = pad;
        float offBottom = pad;
        if (showsLabels(axisLeft)) {
            offLeft += widestLabel(axisLeft) + pad;
        }
        if (showsLabels(axisRight)) {
            offRight += widestLabel(axisRight) + pad;
        }
        if (showsLabels(xAxis)) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                offBottom += textHeight + pad;
            } else {
                offTop += textHeight + pad;
            }
            // room for the first and the last label, centred on their values
            offLeft = Math.max(offLeft, widestLabel(xAxis) / 2);
            offRight = Math.max(offRight, widestLabel(xAxis) / 2);
        }
        if (showsLabels(axisLeft) || showsLabels(axisRight)) {
            // room for half of the top and the bottom y labels, centred on their values
            offTop = Math.max(offTop, textHeight / 2 + pad);
            offBottom = Math.max(offBottom, textHeight / 2 + pad);
        }
        if (legend.isEnabled() && legendText().length() > 0) {
            offBottom += textHeight + pad;
        }
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        viewPortHandler.restrainViewPort(offLeft, offTop, offRight, offBottom);
        float xRange = xAxis.mAxisMaximum - xAxis.mAxisMinimum;
        leftTransformer.prepareMatrixValuePx(xAxis.mAxisMinimum, xRange,
                axisLeft.mAxisMaximum - axisLeft.mAxisMinimum, axisLeft.mAxisMinimum);
        rightTransformer.prepareMatrixValuePx(xAxis.mAxisMinimum, xRange,
                axisRight.mAxisMaximum - axisRight.mAxisMinimum, axisRight.mAxisMinimum);
    }

    private static boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float widestLabel(AxisBase axis) {
        float widest = 0;
        for (float v : axis.mEntries) {
            widest = Math.max(widest, labelPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return widest;
    }

    private String legendText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            String label = data.getDataSetByIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                text.append(label);
            }
        }
        return text.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            labelPaint.setColor(Color.rgb(247, 189, 51));
            labelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, labelPaint);
            return;
        }
        prepare();
        float top = viewPortHandler.contentTop();
        float bottom = viewPortHandler.contentBottom();
        float leftEdge = viewPortHandler.contentLeft();
        float rightEdge = viewPortHandler.contentRight();
        float gap = 4 * density;

        // x axis: vertical grid lines, the axis line and the labels
        if (xAxis.isEnabled()) {
            boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float lineY = atBottom ? bottom : top;
            labelPaint.setColor(xAxis.getTextColor());
            labelPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : xAxis.mEntries) {
                float[] p = {v, 0};
                leftTransformer.pointValuesToPixel(p);
                if (xAxis.isDrawGridLinesEnabled()) {
                    stroke(xAxis.getGridColor(), xAxis.getGridLineWidth());
                    canvas.drawLine(p[0], top, p[0], bottom, axisPaint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    String text = xAxis.getValueFormatter().getFormattedValue(v);
                    float baseline = atBottom ? lineY + gap - labelPaint.ascent() : lineY - gap - labelPaint.descent();
                    canvas.drawText(text, p[0], baseline, labelPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                stroke(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth());
                canvas.drawLine(leftEdge, lineY, rightEdge, lineY, axisPaint);
            }
        }
        drawYAxis(canvas, axisLeft, leftTransformer, leftEdge, Paint.Align.RIGHT, leftEdge - gap);
        drawYAxis(canvas, axisRight, rightTransformer, rightEdge, Paint.Align.LEFT, rightEdge + gap);

        renderer.drawData(canvas);
        renderer.drawExtras(canvas);
        if (highlighted.length > 0) {
            renderer.drawHighlighted(canvas, highlighted);
        }

        if (legend.isEnabled()) {
            float x = leftEdge;
            float baseline = getHeight() - gap - labelPaint.descent();
            labelPaint.setTextAlign(Paint.Align.LEFT);
            labelPaint.setColor(legend.getTextColor());
            for (int i = 0; i < data.getDataSetCount(); i++) {
                ILineDataSet set = data.getDataSetByIndex(i);
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                float box = labelPaint.getTextSize() * 0.8f;
                axisPaint.setStyle(Paint.Style.FILL);
                axisPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - box, x + box, baseline, axisPaint);
                x += box + gap;
                canvas.drawText(set.getLabel(), x, baseline, labelPaint);
                x += labelPaint.measureText(set.getLabel()) + 3 * gap;
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer transformer, float lineX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) {
            return;
        }
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextAlign(align);
        for (float v : axis.mEntries) {
            float[] p = {xAxis.mAxisMinimum, v};
            transformer.pointValuesToPixel(p);
            if (axis.isDrawGridLinesEnabled()) {
                stroke(axis.getGridColor(), axis.getGridLineWidth());
                canvas.drawLine(viewPortHandler.contentLeft(), p[1], viewPortHandler.contentRight(), p[1], axisPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float baseline = p[1] - (labelPaint.ascent() + labelPaint.descent()) / 2f;
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v), textX, baseline, labelPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            stroke(axis.getAxisLineColor(), axis.getAxisLineWidth());
            canvas.drawLine(lineX, viewPortHandler.contentTop(), lineX, viewPortHandler.contentBottom(), axisPaint);
        }
    }

    private void stroke(int color, float widthDp) {
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(color);
        axisPaint.setStrokeWidth(widthDp * density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (highlightPerDrag && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && highlightPerDrag) {
                    select(event.getX(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (highlightPerTap) {
                        select(event.getX(), true);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the point nearest to pixel x; a tap on the point already selected clears the selection. */
    private void select(float x, boolean tap) {
        prepare();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        float[] bestPx = null;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Transformer transformer = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = {e.getX(), e.getY()};
                transformer.pointValuesToPixel(p);
                float d = Math.abs(p[0] - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = s;
                    bestPx = p;
                }
            }
        }
        if (best == null) {
            highlighted = new Highlight[0];
            invalidate();
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
            return;
        }
        if (highlighted.length == 1 && highlighted[0].getDataSetIndex() == bestSet
                && highlighted[0].getX() == best.getX() && highlighted[0].getY() == best.getY()) {
            if (tap) {
                highlighted = new Highlight[0];
                invalidate();
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            }
            return;
        }
        Highlight h = new Highlight(best.getX(), best.getY(), bestPx[0], bestPx[1], bestSet);
        highlighted = new Highlight[] {h};
        invalidate();
        if (selectionListener != null) {
            selectionListener.onValueSelected(best, h);
        }
    }
}
