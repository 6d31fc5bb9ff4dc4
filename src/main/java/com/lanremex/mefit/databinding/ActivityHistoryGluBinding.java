/*
 * Binds the views of the activity_history_glu layout, whose root is a LinearLayout, into typed
 * final fields: two line charts, text views, image views, nested layouts, a RadioGroup, four
 * RadioButtons and MarqueeTextView instances. inflate creates the tree from the layout resource
 * and always hands it to bind. bind resolves every id under the root in a fixed order. It either
 * returns a binding with all 34 references set or throws, naming the first id it could not find.
 * Instances hold no state beyond these view references and cannot be changed after construction.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

/**
 * Fields are public and final, so callers read views straight from the binding; none can be null
 * once bind has returned.
 */
public final class ActivityHistoryGluBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, narrowing the View return of the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name matches the id after_meaafter_meall_line_chart in camel case. Renaming it means
   * editing the field, the constructor parameter, the local in bind and the constructor call
   * together.
   */
  @NonNull
  public final LineChart afterMeaafterMeallLineChart;

  @NonNull
  public final TextView afterMealAvgDataTv;

  @NonNull
  public final MarqueeTextView afterMealAvgTv;

  /**
   * Typed as RelativeLayout. If the layout changes this view's class, the assignment in bind fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout chartAfterMealLl;

  @NonNull
  public final RelativeLayout chartTitleLl;

  @NonNull
  public final ImageView fastingAverageImg;

  @NonNull
  public final TextView fastingAvgDataTv;

  @NonNull
  public final MarqueeTextView fastingAvgTv;

  @NonNull
  public final LineChart fastingLineChart;

  @NonNull
  public final TextView gluAfterMealDataTv;

  @NonNull
  public final ImageView gluAfterMealEdit;

  @NonNull
  public final TextView gluAfterMealTimeTv;

  @NonNull
  public final TextView gluAfterMealTv;

  @NonNull
  public final LinearLayout gluAverageLl;

  @NonNull
  public final ImageView gluDataEdit;

  @NonNull
  public final TextView gluDataTv;

  /**
   * Distinct from gluShowDateTv; the two ids differ only by the time part, and bind searches
   * glu_show_date_time_tv first because of the name order.
   */
  @NonNull
  public final TextView gluShowDateTimeTv;

  @NonNull
  public final TextView gluShowDateTv;

  @NonNull
  public final TextView gluStatusOrTimeTv;

  @NonNull
  public final TextView gluStatusTv;

  @NonNull
  public final LinearLayout gluTitleLayout;

  @NonNull
  public final ImageView healthHistoryBackImg;

  @NonNull
  public final ImageView healthHistoryCalendarImg;

  @NonNull
  public final ImageView healthHistoryRecordImg;

  @NonNull
  public final MarqueeTextView healthHistoryTitleTv;

  @NonNull
  public final RadioButton historyGluIndicatorDayRb;

  @NonNull
  public final RadioButton historyGluIndicatorMonthRb;

  /**
   * The group and its buttons are held as separate references with nothing here linking them.
   * Listeners and checked state are left to callers.
   */
  @NonNull
  public final RadioGroup historyGluIndicatorRg;

  @NonNull
  public final RadioButton historyGluIndicatorWeekRb;

  @NonNull
  public final RadioButton historyGluIndicatorYearRb;

  @NonNull
  public final ImageView leftArrowIv;

  /**
   * leftDataIv and rightDataIv use the same id constants as the same-named fields of the other
   * history binding. Each bind searches only under its own root.
   */
  @NonNull
  public final ImageView leftDataIv;

  @NonNull
  public final ImageView rightArrowIv;

  @NonNull
  public final ImageView rightDataIv;

  /**
   * Parameter order must match the single call at the end of bind, where 35 arguments are passed
   * by position. Many share a type (ImageView, TextView, RadioButton), so a swap still compiles
   * and binds the wrong view to a field.
   */
  private ActivityHistoryGluBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart afterMeaafterMeallLineChart, @NonNull TextView afterMealAvgDataTv,
      @NonNull MarqueeTextView afterMealAvgTv, @NonNull RelativeLayout chartAfterMealLl,
      @NonNull RelativeLayout chartTitleLl, @NonNull ImageView fastingAverageImg,
      @NonNull TextView fastingAvgDataTv, @NonNull MarqueeTextView fastingAvgTv,
      @NonNull LineChart fastingLineChart, @NonNull TextView gluAfterMealDataTv,
      @NonNull ImageView gluAfterMealEdit, @NonNull TextView gluAfterMealTimeTv,
      @NonNull TextView gluAfterMealTv, @NonNull LinearLayout gluAverageLl,
      @NonNull ImageView gluDataEdit, @NonNull TextView gluDataTv,
      @NonNull TextView gluShowDateTimeTv, @NonNull TextView gluShowDateTv,
      @NonNull TextView gluStatusOrTimeTv, @NonNull TextView gluStatusTv,
      @NonNull LinearLayout gluTitleLayout, @NonNull ImageView healthHistoryBackImg,
      @NonNull ImageView healthHistoryCalendarImg, @NonNull ImageView healthHistoryRecordImg,
      @NonNull MarqueeTextView healthHistoryTitleTv, @NonNull RadioButton historyGluIndicatorDayRb,
      @NonNull RadioButton historyGluIndicatorMonthRb, @NonNull RadioGroup historyGluIndicatorRg,
      @NonNull RadioButton historyGluIndicatorWeekRb,
      @NonNull RadioButton historyGluIndicatorYearRb, @NonNull ImageView leftArrowIv,
      @NonNull ImageView leftDataIv, @NonNull ImageView rightArrowIv,
      @NonNull ImageView rightDataIv) {
    // Plain assignments only; the view tree is not touched, so construction has no side effects on
    // it.
    this.rootView = rootView;
    this.afterMeaafterMeallLineChart = afterMeaafterMeallLineChart;
    this.afterMealAvgDataTv = afterMealAvgDataTv;
    this.afterMealAvgTv = afterMealAvgTv;
    this.chartAfterMealLl = chartAfterMealLl;
    this.chartTitleLl = chartTitleLl;
    this.fastingAverageImg = fastingAverageImg;
    this.fastingAvgDataTv = fastingAvgDataTv;
    this.fastingAvgTv = fastingAvgTv;
    this.fastingLineChart = fastingLineChart;
    this.gluAfterMealDataTv = gluAfterMealDataTv;
    this.gluAfterMealEdit = gluAfterMealEdit;
    this.gluAfterMealTimeTv = gluAfterMealTimeTv;
    this.gluAfterMealTv = gluAfterMealTv;
    this.gluAverageLl = gluAverageLl;
    this.gluDataEdit = gluDataEdit;
    this.gluDataTv = gluDataTv;
    this.gluShowDateTimeTv = gluShowDateTimeTv;
    this.gluShowDateTv = gluShowDateTv;
    this.gluStatusOrTimeTv = gluStatusOrTimeTv;
    this.gluStatusTv = gluStatusTv;
    this.gluTitleLayout = gluTitleLayout;
    this.healthHistoryBackImg = healthHistoryBackImg;
    this.healthHistoryCalendarImg = healthHistoryCalendarImg;
    this.healthHistoryRecordImg = healthHistoryRecordImg;
    this.healthHistoryTitleTv = healthHistoryTitleTv;
    this.historyGluIndicatorDayRb = historyGluIndicatorDayRb;
    this.historyGluIndicatorMonthRb = historyGluIndicatorMonthRb;
    this.historyGluIndicatorRg = historyGluIndicatorRg;
    this.historyGluIndicatorWeekRb = historyGluIndicatorWeekRb;
    this.historyGluIndicatorYearRb = historyGluIndicatorYearRb;
    this.leftArrowIv = leftArrowIv;
    this.leftDataIv = leftDataIv;
    this.rightArrowIv = rightArrowIv;
    this.rightDataIv = rightDataIv;
  }

  /**
   * Covariant override that returns the root as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryGluBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryGluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root itself rather than
    // parent. Passing parent still gives the root LayoutParams from that container.
    View root = inflater.inflate(R.layout.activity_history_glu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here; a null parent with attachToParent true throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view under which these ids are found, not only one produced by inflate. The view
   * itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityHistoryGluBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id name, not on-screen order. When fasting_line_chart
      // and glu_data_tv are both absent, the exception names fasting_line_chart, and the 25
      // searches after it never run.
      id = R.id.after_meaafter_meall_line_chart;
      LineChart afterMeaafterMeallLineChart = ViewBindings.findChildViewById(rootView, id);
      if (afterMeaafterMeallLineChart == null) {
        break missingId;
      }

      id = R.id.after_meal_avg_data_tv;
      TextView afterMealAvgDataTv = ViewBindings.findChildViewById(rootView, id);
      if (afterMealAvgDataTv == null) {
        break missingId;
      }

      id = R.id.after_meal_avg_tv;
      MarqueeTextView afterMealAvgTv = ViewBindings.findChildViewById(rootView, id);
      if (afterMealAvgTv == null) {
        break missingId;
      }

      // A view found under this id but of another class fails at this assignment with
      // ClassCastException, because the generic result is cast to the local's declared type.
      id = R.id.chart_after_meal_ll;
      RelativeLayout chartAfterMealLl = ViewBindings.findChildViewById(rootView, id);
      if (chartAfterMealLl == null) {
        break missingId;
      }

      id = R.id.chart_title_ll;
      RelativeLayout chartTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (chartTitleLl == null) {
        break missingId;
      }

      id = R.id.fasting_average_img;
      ImageView fastingAverageImg = ViewBindings.findChildViewById(rootView, id);
      if (fastingAverageImg == null) {
        break missingId;
      }

      id = R.id.fasting_avg_data_tv;
      TextView fastingAvgDataTv = ViewBindings.findChildViewById(rootView, id);
      if (fastingAvgDataTv == null) {
        break missingId;
      }

      id = R.id.fasting_avg_tv;
      MarqueeTextView fastingAvgTv = ViewBindings.findChildViewById(rootView, id);
      if (fastingAvgTv == null) {
        break missingId;
      }

      id = R.id.fasting_line_chart;
      LineChart fastingLineChart = ViewBindings.findChildViewById(rootView, id);
      if (fastingLineChart == null) {
        break missingId;
      }

      id = R.id.glu_after_meal_data_tv;
      TextView gluAfterMealDataTv = ViewBindings.findChildViewById(rootView, id);
      if (gluAfterMealDataTv == null) {
        break missingId;
      }

      id = R.id.glu_after_meal_edit;
      ImageView gluAfterMealEdit = ViewBindings.findChildViewById(rootView, id);
      if (gluAfterMealEdit == null) {
        break missingId;
      }

      id = R.id.glu_after_meal_time_tv;
      TextView gluAfterMealTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (gluAfterMealTimeTv == null) {
        break missingId;
      }

      id = R.id.glu_after_meal_tv;
      TextView gluAfterMealTv = ViewBindings.findChildViewById(rootView, id);
      if (gluAfterMealTv == null) {
        break missingId;
      }

      id = R.id.glu_average_ll;
      LinearLayout gluAverageLl = ViewBindings.findChildViewById(rootView, id);
      if (gluAverageLl == null) {
        break missingId;
      }

      id = R.id.glu_data_edit;
      ImageView gluDataEdit = ViewBindings.findChildViewById(rootView, id);
      if (gluDataEdit == null) {
        break missingId;
      }

      id = R.id.glu_data_tv;
      TextView gluDataTv = ViewBindings.findChildViewById(rootView, id);
      if (gluDataTv == null) {
        break missingId;
      }

      id = R.id.glu_show_date_time_tv;
      TextView gluShowDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (gluShowDateTimeTv == null) {
        break missingId;
      }

      id = R.id.glu_show_date_tv;
      TextView gluShowDateTv = ViewBindings.findChildViewById(rootView, id);
      if (gluShowDateTv == null) {
        break missingId;
      }

      id = R.id.glu_status_or_time_tv;
      TextView gluStatusOrTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (gluStatusOrTimeTv == null) {
        break missingId;
      }

      id = R.id.glu_status_tv;
      TextView gluStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (gluStatusTv == null) {
        break missingId;
      }

      id = R.id.glu_title_layout;
      LinearLayout gluTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (gluTitleLayout == null) {
        break missingId;
      }

      id = R.id.health_history_back_img;
      ImageView healthHistoryBackImg = ViewBindings.findChildViewById(rootView, id);
      if (healthHistoryBackImg == null) {
        break missingId;
      }

      id = R.id.health_history_calendar_img;
      ImageView healthHistoryCalendarImg = ViewBindings.findChildViewById(rootView, id);
      if (healthHistoryCalendarImg == null) {
        break missingId;
      }

      id = R.id.health_history_record_img;
      ImageView healthHistoryRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (healthHistoryRecordImg == null) {
        break missingId;
      }

      id = R.id.health_history_title_tv;
      MarqueeTextView healthHistoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (healthHistoryTitleTv == null) {
        break missingId;
      }

      id = R.id.history_glu_indicator_day_rb;
      RadioButton historyGluIndicatorDayRb = ViewBindings.findChildViewById(rootView, id);
      if (historyGluIndicatorDayRb == null) {
        break missingId;
      }

      id = R.id.history_glu_indicator_month_rb;
      RadioButton historyGluIndicatorMonthRb = ViewBindings.findChildViewById(rootView, id);
      if (historyGluIndicatorMonthRb == null) {
        break missingId;
      }

      // The group is searched between the month and week buttons only because of the name order;
      // the order matters only for which missing id gets reported.
      id = R.id.history_glu_indicator_rg;
      RadioGroup historyGluIndicatorRg = ViewBindings.findChildViewById(rootView, id);
      if (historyGluIndicatorRg == null) {
        break missingId;
      }

      id = R.id.history_glu_indicator_week_rb;
      RadioButton historyGluIndicatorWeekRb = ViewBindings.findChildViewById(rootView, id);
      if (historyGluIndicatorWeekRb == null) {
        break missingId;
      }

      id = R.id.history_glu_indicator_year_rb;
      RadioButton historyGluIndicatorYearRb = ViewBindings.findChildViewById(rootView, id);
      if (historyGluIndicatorYearRb == null) {
        break missingId;
      }

      id = R.id.left_arrow_iv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      // Same id constant as leftDataIv in the other history binding; the search is limited to this
      // rootView.
      id = R.id.left_data_iv;
      ImageView leftDataIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDataIv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.right_data_iv;
      ImageView rightDataIv = ViewBindings.findChildViewById(rootView, id);
      if (rightDataIv == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if the layout root is another type, after every search has already run.
      return new ActivityHistoryGluBinding((LinearLayout) rootView, afterMeaafterMeallLineChart,
          afterMealAvgDataTv, afterMealAvgTv, chartAfterMealLl, chartTitleLl, fastingAverageImg,
          fastingAvgDataTv, fastingAvgTv, fastingLineChart, gluAfterMealDataTv, gluAfterMealEdit,
          gluAfterMealTimeTv, gluAfterMealTv, gluAverageLl, gluDataEdit, gluDataTv,
          gluShowDateTimeTv, gluShowDateTv, gluStatusOrTimeTv, gluStatusTv, gluTitleLayout,
          healthHistoryBackImg, healthHistoryCalendarImg, healthHistoryRecordImg,
          healthHistoryTitleTv, historyGluIndicatorDayRb, historyGluIndicatorMonthRb,
          historyGluIndicatorRg, historyGluIndicatorWeekRb, historyGluIndicatorYearRb, leftArrowIv,
          leftDataIv, rightArrowIv, rightDataIv);
    }
    // Only a break arrives here, so id holds the first failed lookup. For example, if only
    // glu_status_tv is absent, the message ends in id/glu_status_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so callers get either a binding with every reference set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
