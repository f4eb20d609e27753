// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served by any registry): the
// lines a chart draws, with the range of their values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The data set at index, or null where there is none. */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet set : dataSets) {
            n += set.getEntryCount();
        }
        return n;
    }

    /** {xMin, xMax, yMin, yMax} of the sets drawn against axis (x over all sets), or null without entries. */
    public float[] getBounds(YAxis.AxisDependency axis) {
        float[] b = null;
        float[] x = null;
        for (ILineDataSet set : dataSets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            if (x == null) {
                x = new float[] {set.getXMin(), set.getXMax()};
            } else {
                x[0] = Math.min(x[0], set.getXMin());
                x[1] = Math.max(x[1], set.getXMax());
            }
            if (set.getAxisDependency() != axis) {
                continue;
            }
            if (b == null) {
                b = new float[] {0, 0, set.getYMin(), set.getYMax()};
            } else {
                b[2] = Math.min(b[2], set.getYMin());
                b[3] = Math.max(b[3], set.getYMax());
            }
        }
        if (x == null) {
            return null;
        }
        if (b == null) {
            b = new float[] {0, 0, 0, 1};
        }
        b[0] = x[0];
        b[1] = x[1];
        return b;
    }
}
