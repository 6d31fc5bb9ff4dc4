/*
 * Connects HistoryOfHrActivity to its layout. It fills the activity's fields for the right arrow
 * image, title bar, date text, recycler view, the max, average and min texts, the calendar view
 * and the line chart. It hooks the right arrow, the date text and the left arrow to the activity's
 * click(View) through debounced listeners. Those three views are also held privately, so that
 * unbind(), which may run only once, can remove their listeners.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HistoryOfHrActivity_ViewBinding implements Unbinder {
    private HistoryOfHrActivity target;

    private View rightDataIv;
    private View showDateTimeTvView;
    private View leftDataIv;

    /**
     * Uses the window decor view as the search root, so setContentView must already have run.
     */
    public HistoryOfHrActivity_ViewBinding(HistoryOfHrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryOfHrActivity_ViewBinding(final HistoryOfHrActivity target, View source) {
        this.target = target;

        View view;
        // The right arrow is bound first here, both as right_data_iv and as a click target. The
        // order only decides which lookup throws first on a layout that lacks several ids.
        view = Utils.findRequiredView(source, R.id.right_data_iv, "field 'right_data_iv' and method 'click'");
        target.right_data_iv = Utils.castView(view, R.id.right_data_iv, "field 'right_data_iv'", ImageView.class);
        rightDataIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        // The date text is found once and serves as both the tvDate field and a click target.
        view = Utils.findRequiredView(source, R.id.show_date_time_tv, "field 'tvDate' and method 'click'");
        target.tvDate = Utils.castView(view, R.id.show_date_time_tv, "field 'tvDate'", TextView.class);
        showDateTimeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // These views are display-only: typed lookups with no listener, so no private copy is
        // kept.
        target.hrRecyclerView = Utils.findRequiredViewAsType(source, R.id.hr_history_ecyclerView, "field 'hrRecyclerView'", SwipeMenuRecyclerView.class);
        target.tvMaxHr = Utils.findRequiredViewAsType(source, R.id.max_hr_tv, "field 'tvMaxHr'", TextView.class);
        target.tvAvgHr = Utils.findRequiredViewAsType(source, R.id.avg_hr_tv, "field 'tvAvgHr'", TextView.class);
        target.tvMinHr = Utils.findRequiredViewAsType(source, R.id.min_hr_tv, "field 'tvMinHr'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.hr_calendar_view, "field 'mCalendarView'", MyCalendarView.class);
        target.hrLineChart = Utils.findRequiredViewAsType(source, R.id.history_hr_line_chart, "field 'hrLineChart'", LineChart.class);
        // The left arrow is click-only; the activity gets no field for it and sees it only as the
        // View argument of click.
        view = Utils.findRequiredView(source, R.id.left_data_iv, "method 'click'");
        leftDataIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryOfHrActivity target = this.target;
        // A second unbind() throws here, because the first one cleared target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field assigned in the constructor.
        target.right_data_iv = null;
        target.tb_title = null;
        target.tvDate = null;
        target.hrRecyclerView = null;
        target.tvMaxHr = null;
        target.tvAvgHr = null;
        target.tvMinHr = null;
        target.mCalendarView = null;
        target.hrLineChart = null;

        // Removes each listener, and with it the captured activity reference, then clears the
        // private handle.
        rightDataIv.setOnClickListener(null);
        rightDataIv = null;
        showDateTimeTvView.setOnClickListener(null);
        showDateTimeTvView = null;
        leftDataIv.setOnClickListener(null);
        leftDataIv = null;
    }
}
