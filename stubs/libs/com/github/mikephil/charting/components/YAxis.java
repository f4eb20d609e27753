// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served by any registry):
// a vertical axis, on the left or on the right of the plot; a data set is drawn against one of the two.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }
}
