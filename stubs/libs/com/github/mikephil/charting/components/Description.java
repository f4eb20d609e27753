// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served by any
// registry): the chart's description; this chart gives it no text, so only whether it is enabled is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
