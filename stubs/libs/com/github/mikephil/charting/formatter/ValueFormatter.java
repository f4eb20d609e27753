// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served by any
// registry): turns an axis or data value into its label; by default the number with at most two decimals.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
