/*
 * Connects HistoryOfSleepActivity to its layout. The constructor fills the activity's title bar,
 * date text, pie chart, total and awake time texts, deep and light time texts, three percentage
 * texts and calendar view. It wires the date text and the left and right arrow images to the
 * activity's click(View) through debounced listeners. Only the date text is both a field and a
 * listener target; the arrows are held just in private fields, so that unbind() can detach them.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.calendar.MyCalendarView;

public class HistoryOfSleepActivity_ViewBinding implements Unbinder {
    private HistoryOfSleepActivity target;

    private View showDateTimeTvView;
    private View leftDataIv;
    private View rightDataIv;

    /**
     * Binds against the window decor view, which holds the layout only after the content view is
     * set.
     */
    public HistoryOfSleepActivity_ViewBinding(HistoryOfSleepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryOfSleepActivity_ViewBinding(final HistoryOfSleepActivity target, View source) {
        this.target = target;

        View view;
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        // The date text is found once, cast to TextView for tvDate, and kept for its click
        // listener.
        view = Utils.findRequiredView(source, R.id.show_date_time_tv, "field 'tvDate' and method 'click'");
        target.tvDate = Utils.castView(view, R.id.show_date_time_tv, "field 'tvDate'", TextView.class);
        showDateTimeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The pie chart, time texts, percentage texts and calendar view are display-only: each
        // lookup checks the type and attaches nothing. A missing id or a wrong view class throws
        // at this point.
        target.pieSleep = Utils.findRequiredViewAsType(source, R.id.history_sleep_pie, "field 'pieSleep'", PieChart.class);
        target.tvTotalSleepTime = Utils.findRequiredViewAsType(source, R.id.total_sleep_time_tv, "field 'tvTotalSleepTime'", TextView.class);
        target.tvTotalAwakeTime = Utils.findRequiredViewAsType(source, R.id.total_wwakw_time_tv, "field 'tvTotalAwakeTime'", TextView.class);
        target.tvDeepTime = Utils.findRequiredViewAsType(source, R.id.sleep_deep_time_tv, "field 'tvDeepTime'", TextView.class);
        target.tvLightTime = Utils.findRequiredViewAsType(source, R.id.sleep_light_time_tv, "field 'tvLightTime'", TextView.class);
        target.lightPercentTv = Utils.findRequiredViewAsType(source, R.id.light_tv, "field 'lightPercentTv'", TextView.class);
        target.deepPercentTv = Utils.findRequiredViewAsType(source, R.id.deep_tv, "field 'deepPercentTv'", TextView.class);
        target.awakePercentTv = Utils.findRequiredViewAsType(source, R.id.awake_tv, "field 'awakePercentTv'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.sleep_calendar_view, "field 'mCalendarView'", MyCalendarView.class);
        // Both arrows are click-only, so the activity sees them only as the View passed to click
        // and must tell them apart from that view.
        view = Utils.findRequiredView(source, R.id.left_data_iv, "method 'click'");
        leftDataIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_data_iv, "method 'click'");
        rightDataIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryOfSleepActivity target = this.target;
        // target being null means unbind() already ran, so a repeat call throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field the constructor assigned.
        target.tb_title = null;
        target.tvDate = null;
        target.pieSleep = null;
        target.tvTotalSleepTime = null;
        target.tvTotalAwakeTime = null;
        target.tvDeepTime = null;
        target.tvLightTime = null;
        target.lightPercentTv = null;
        target.deepPercentTv = null;
        target.awakePercentTv = null;
        target.mCalendarView = null;

        // Detaching the listeners releases the activity that each one captured, and the private
        // handles are then dropped.
        showDateTimeTvView.setOnClickListener(null);
        showDateTimeTvView = null;
        leftDataIv.setOnClickListener(null);
        leftDataIv = null;
        rightDataIv.setOnClickListener(null);
        rightDataIv = null;
    }
}
