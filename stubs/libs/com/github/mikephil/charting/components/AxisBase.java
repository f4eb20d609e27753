// Stand-in for MPAndroidChart's axis base (not served by any registry): an axis line, grid lines and labels
// between a minimum and a maximum (taken from the data unless set), labelled about labelCount times at a
// round step, through a ValueFormatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private int gridColor = Color.LTGRAY;
    private float gridLineWidth = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private Float customMinimum;
    private Float customMaximum;
    private ValueFormatter valueFormatter;

    /** The range in use, set by the chart from the data and the custom limits before each drawing. */
    public float mAxisMinimum;
    public float mAxisMaximum;
    /** The values that get a label and a grid line, set by the chart with the range. */
    public float[] mEntries = new float[0];

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        customMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = max;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter();
        }
        return valueFormatter;
    }

    /** Sets the range from the data's dataMin..dataMax and the custom limits, and the labelled values. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum != null ? customMinimum : dataMin;
        float max = customMaximum != null ? customMaximum : dataMax;
        if (max <= min) {
            if (customMaximum == null) {
                max = min + 1f;
            } else {
                min = max - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        double step = roundStep((max - min) / labelCount);
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-6; v += step) {
            n++;
        }
        mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + i * step;
            mEntries[i] = (float) (Math.abs(v) < step * 1e-6 ? 0 : v);
        }
    }

    /** The 1, 2 or 5 times a power of ten nearest to raw. */
    static double roundStep(double raw) {
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = raw / magnitude;
        double nice = digit < 1.5 ? 1 : digit < 3.5 ? 2 : digit < 7.5 ? 5 : 10;
        return nice * magnitude;
    }
}
