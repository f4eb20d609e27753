// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served by any registry):
// when enabled, the chart draws a colour mark and the label of each data set that has one, below the plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
