// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): the chart legend (only switched off by the app, so never drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
