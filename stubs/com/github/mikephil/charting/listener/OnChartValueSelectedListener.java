// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): tap selection callback.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    /** 点击选中了一个数据点 */
    void onValueSelected(Entry e, Highlight h);

    /** 点击空白处或再次点击已选中的点 */
    void onNothingSelected();
}
