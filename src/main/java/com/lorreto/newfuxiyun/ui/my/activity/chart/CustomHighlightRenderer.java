/*
 * Replaces the line chart's default highlight drawing. For each highlight it finds the matching
 * entry and converts its value to pixel coordinates. It then redraws the data-set circles and
 * paints two translucent blue rings centred on that point, so the selected value appears inside a
 * soft halo.
 */
package com.lorreto.newfuxiyun.ui.my.activity.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomHighlightRenderer extends LineChartRenderer {

    private float mHighlightRadius = 10f; // 自定义高亮点半径

    public CustomHighlightRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();

        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());

            // Highlights whose data set is missing or has highlighting turned off are skipped.
            if (set == null || !set.isHighlightEnabled())
                continue;

            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            // An x with no matching entry draws nothing for that highlight.
            if (e != null) {
                Transformer trans = mChart.getTransformer(set.getAxisDependency());

                // 将数据点的坐标转换为像素坐标
                float[] pts = new float[] { e.getX(), e.getY() * mAnimator.getPhaseY() };
                // y was scaled by the animation phase above, so the halo follows the line while it
                // animates in: at phase 0.5 a value of 80 converts as 40.
                trans.pointValuesToPixel(pts);

                // 自定义绘制高亮点
                drawCustomHighlight(c, pts[0], pts[1], set);
            }
        }
    }

    private void drawCustomHighlight(Canvas c, float x, float y, ILineDataSet set) {
        // Circles are drawn first so the rings are painted over them.
        drawCircles(c,set,x,y);
        drawPulseEffect(c, x, y);
    }
    // 绘制脉冲效果
    private void drawPulseEffect(Canvas c, float x, float y) {

        Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL); // 填充圆

        // 设置圆点的颜色
        centerPaint.setColor(Color.parseColor("#3796FD"));

        Paint pulsePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        pulsePaint2.setStyle(Paint.Style.FILL);

        pulsePaint2.setColor(Color.parseColor("#333796FD"));

        Paint pulsePaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        pulsePaint3.setStyle(Paint.Style.FILL);
        pulsePaint3.setColor(Color.parseColor("#1A3796FD"));

        // Radius 22 at alpha 0x33 and radius 32 at alpha 0x1A use the same blue; inside radius 22
        // both layers overlap and look darker.
        c.drawCircle(x, y, 22f, pulsePaint2);
        c.drawCircle(x, y, 32f, pulsePaint3);

    }
    private void drawCircles(Canvas c, ILineDataSet set, float x, float y) {

        // Draws the circles of every data set through the base renderer; the set, x and y
        // arguments are not passed on.
        super.drawCircles(c);

    }
}
