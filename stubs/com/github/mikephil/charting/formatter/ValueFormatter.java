// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): turns axis and data values into text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
