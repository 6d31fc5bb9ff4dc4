/*
 * Connects HistoryOfStepActivity to its layout. The constructor fills the activity's title bar,
 * date text, list view, distance and distance-unit texts, calorie text, bar chart, total-step text
 * and calendar view. It routes taps on the date text and on the left and right arrow images to the
 * activity's click(View) through debounced listeners. The three tappable views are also kept
 * privately, so that unbind() can detach their listeners; unbind() is meant to run once.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.ys.module.view.ListViewForScrollView;

public class HistoryOfStepActivity_ViewBinding implements Unbinder {
    private HistoryOfStepActivity target;

    private View showDateTimeTvView;
    private View leftDataIv;
    private View rightDataIv;

    /**
     * Uses the window decor view, so the activity must have set its content view first.
     */
    public HistoryOfStepActivity_ViewBinding(HistoryOfStepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryOfStepActivity_ViewBinding(final HistoryOfStepActivity target, View source) {
        this.target = target;

        View view;
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        // The date text is both a field and a click target, so one untyped lookup serves the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.show_date_time_tv, "field 'tvDate' and method 'click'");
        target.tvDate = Utils.castView(view, R.id.show_date_time_tv, "field 'tvDate'", TextView.class);
        showDateTimeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // These views are display-only. The list view lookup requires the ListViewForScrollView
        // class, and a plain ListView in the layout would throw here.
        target.stepListView = Utils.findRequiredViewAsType(source, R.id.history_step_list_view, "field 'stepListView'", ListViewForScrollView.class);
        target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.day_distance_tv, "field 'tvTotalDistance'", TextView.class);
        target.tvTotalDistanceUnit = Utils.findRequiredViewAsType(source, R.id.day_distance_unit_tv, "field 'tvTotalDistanceUnit'", TextView.class);
        target.tvTotalCalorie = Utils.findRequiredViewAsType(source, R.id.day_calorie_tv, "field 'tvTotalCalorie'", TextView.class);
        target.stepBarChart = Utils.findRequiredViewAsType(source, R.id.history_step_day_bar_chart, "field 'stepBarChart'", BarChart.class);
        target.totalStepTv = Utils.findRequiredViewAsType(source, R.id.history_step_total_step_tv, "field 'totalStepTv'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.step_calendar_view, "field 'mCalendarView'", MyCalendarView.class);
        // The arrows are click-only and are not stored on the activity; the private fields exist
        // just for unbind().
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
        HistoryOfStepActivity target = this.target;
        // A cleared target marks a finished unbind(), so calling it again throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer point into the discarded layout.
        target.tb_title = null;
        target.tvDate = null;
        target.stepListView = null;
        target.tvTotalDistance = null;
        target.tvTotalDistanceUnit = null;
        target.tvTotalCalorie = null;
        target.stepBarChart = null;
        target.totalStepTv = null;
        target.mCalendarView = null;

        // Removes the listeners that captured the activity, then clears the private handles.
        showDateTimeTvView.setOnClickListener(null);
        showDateTimeTvView = null;
        leftDataIv.setOnClickListener(null);
        leftDataIv = null;
        rightDataIv.setOnClickListener(null);
        rightDataIv = null;
    }
}
