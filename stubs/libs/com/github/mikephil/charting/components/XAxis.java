// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (not served by any registry):
// the horizontal axis, drawn at the top or the bottom of the plot.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
