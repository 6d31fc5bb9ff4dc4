/*
 * Connects HistoryGluActivity to the views of its inflated layout. The constructor looks up each
 * view by resource id and stores the display views (texts, a layout, a radio group and two line
 * charts) into the activity's fields. It also attaches a debounced click listener to thirteen
 * views, and every one of them forwards to the activity's click(View). The clickable views are
 * kept in private fields as well, so that unbind() can detach their listeners later. The expected
 * lifecycle is one construction after the layout exists, then one unbind(); a second unbind()
 * throws.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lanremex.mefit.R;

public class HistoryGluActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays non-null from construction until unbind(), which uses
     * null as its sign that the bindings were already cleared.
     */
    private HistoryGluActivity target;

    /**
     * Each of these private fields holds a view that received a click listener, so unbind() can
     * remove that listener later. Only the back image is also exposed on the activity; the rest
     * are reachable through these fields alone.
     */
    private View backImgView;
    private View leftDataIv;
    private View rightDataIv;
    private View leftArrowIv;
    private View rightArrowIv;
    private View gluDataEdit;
    private View gluAfterMealEdit;
    private View indicatorDayRb;
    private View indicatorWeekRb;
    private View indicatorMonthRb;
    private View indicatorYearRb;
    private View calendarImg;
    private View recordImg;

    /**
     * Binds against the activity's window decor view, so it must run after the content view is
     * set; otherwise the first required lookup throws.
     */
    public HistoryGluActivity_ViewBinding(HistoryGluActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order. Each required lookup throws IllegalStateException, naming the
     * field or method from its description string, when the id is absent or the view has the wrong
     * class. A failure partway through leaves the earlier fields already assigned.
     */
    public HistoryGluActivity_ViewBinding(final HistoryGluActivity target, View source) {
        this.target = target;

        View view;
        // The back image is both a field and a click target, so the view is found once untyped,
        // cast for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.health_history_back_img, "field 'backImg' and method 'click'");
        target.backImg = Utils.castView(view, R.id.health_history_back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such
        // listeners and re-enables it on the next main-thread post, so a second tap on any of
        // these views in the same frame is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured by this listener, so the view
                // keeps the activity reachable until unbind() removes the listener.
                target.click(v);
            }
        });
        // These views are display-only: they are stored on the activity after a type check, get no
        // listener and need no private copy.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.health_history_title_tv, "field 'titleTv'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.glu_title_layout, "field 'titleLayout'", LinearLayout.class);
        target.fastingDateTv = Utils.findRequiredViewAsType(source, R.id.glu_show_date_time_tv, "field 'fastingDateTv'", TextView.class);
        target.fastingStatusTimeTv = Utils.findRequiredViewAsType(source, R.id.glu_status_or_time_tv, "field 'fastingStatusTimeTv'", TextView.class);
        target.fastingDataTv = Utils.findRequiredViewAsType(source, R.id.glu_data_tv, "field 'fastingDataTv'", TextView.class);
        target.fastingLineChart = Utils.findRequiredViewAsType(source, R.id.fasting_line_chart, "field 'fastingLineChart'", LineChart.class);
        target.mealDateTv = Utils.findRequiredViewAsType(source, R.id.glu_show_date_tv, "field 'mealDateTv'", TextView.class);
        target.indicatorRg = Utils.findRequiredViewAsType(source, R.id.history_glu_indicator_rg, "field 'indicatorRg'", RadioGroup.class);
        target.mealStatusTimeTv = Utils.findRequiredViewAsType(source, R.id.glu_after_meal_time_tv, "field 'mealStatusTimeTv'", TextView.class);
        target.mealDataTv = Utils.findRequiredViewAsType(source, R.id.glu_after_meal_data_tv, "field 'mealDataTv'", TextView.class);
        target.mealLineChart = Utils.findRequiredViewAsType(source, R.id.after_meaafter_meall_line_chart, "field 'mealLineChart'", LineChart.class);
        target.fastingAvgDataTv = Utils.findRequiredViewAsType(source, R.id.fasting_avg_data_tv, "field 'fastingAvgDataTv'", TextView.class);
        target.afterMealAvgDataTv = Utils.findRequiredViewAsType(source, R.id.after_meal_avg_data_tv, "field 'afterMealAvgDataTv'", TextView.class);
        // Click-only views: the activity never receives a reference to them, so the private field
        // is the only handle unbind() has for detaching the listener.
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
        view = Utils.findRequiredView(source, R.id.left_arrow_iv, "method 'click'");
        leftArrowIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_arrow_iv, "method 'click'");
        rightArrowIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.glu_data_edit, "method 'click'");
        gluDataEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.glu_after_meal_edit, "method 'click'");
        gluAfterMealEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The four period radio buttons report taps through the same click(View) handler as the
        // other buttons; the radio group itself is bound only as a plain field above.
        view = Utils.findRequiredView(source, R.id.history_glu_indicator_day_rb, "method 'click'");
        indicatorDayRb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_glu_indicator_week_rb, "method 'click'");
        indicatorWeekRb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_glu_indicator_month_rb, "method 'click'");
        indicatorMonthRb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_glu_indicator_year_rb, "method 'click'");
        indicatorYearRb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_history_calendar_img, "method 'click'");
        calendarImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_history_record_img, "method 'click'");
        recordImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the nulling below can still
        // reach the activity while this binding already counts as cleared.
        HistoryGluActivity target = this.target;
        // A second unbind() lands here, because the first one set target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references into the layout being torn down.
        target.backImg = null;
        target.titleTv = null;
        target.titleLayout = null;
        target.fastingDateTv = null;
        target.fastingStatusTimeTv = null;
        target.fastingDataTv = null;
        target.fastingLineChart = null;
        target.mealDateTv = null;
        target.indicatorRg = null;
        target.mealStatusTimeTv = null;
        target.mealDataTv = null;
        target.mealLineChart = null;
        target.fastingAvgDataTv = null;
        target.afterMealAvgDataTv = null;

        // The listeners capture the activity, so removing each one breaks the view-to-activity
        // chain; the private field is then cleared too.
        backImgView.setOnClickListener(null);
        backImgView = null;
        leftDataIv.setOnClickListener(null);
        leftDataIv = null;
        rightDataIv.setOnClickListener(null);
        rightDataIv = null;
        leftArrowIv.setOnClickListener(null);
        leftArrowIv = null;
        rightArrowIv.setOnClickListener(null);
        rightArrowIv = null;
        gluDataEdit.setOnClickListener(null);
        gluDataEdit = null;
        gluAfterMealEdit.setOnClickListener(null);
        gluAfterMealEdit = null;
        indicatorDayRb.setOnClickListener(null);
        indicatorDayRb = null;
        indicatorWeekRb.setOnClickListener(null);
        indicatorWeekRb = null;
        indicatorMonthRb.setOnClickListener(null);
        indicatorMonthRb = null;
        indicatorYearRb.setOnClickListener(null);
        indicatorYearRb = null;
        calendarImg.setOnClickListener(null);
        calendarImg = null;
        recordImg.setOnClickListener(null);
        recordImg = null;
    }
}
