/*
 * Binds the temperature-history screen's layout to typed view references. inflate builds the view
 * tree from activity_history_of_temp and hands its root to bind. bind looks up eleven required
 * children by ID and wraps them, with the root, in a holder whose fields are all final. Callers
 * may also call bind directly on a tree they inflated themselves, but that tree's root must be a
 * RelativeLayout and must contain every listed ID, or bind throws.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.lanremex.mefit.R;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityHistoryOfTempBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns, so this root, not any child field, is
   * what a caller adds to a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView historyTempAverTv;

  @NonNull
  public final MyCalendarView historyTempCalendarView;

  @NonNull
  public final ImageView historyTempDateLeftImg;

  @NonNull
  public final ImageView historyTempDateRightImg;

  @NonNull
  public final TextView historyTempDateTv;

  @NonNull
  public final LineChart historyTempLineChart;

  @NonNull
  public final TextView historyTempMaxTv;

  @NonNull
  public final TextView historyTempMinTv;

  @NonNull
  public final SwipeMenuRecyclerView historyTempRecyclerView;

  @NonNull
  public final TextView historyTemperatureRecentTv;

  /**
   * Typed as plain View, so only View members are reachable without a cast; bind checks only that
   * some view carries this ID.
   */
  @NonNull
  public final View hrTitleLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityHistoryOfTempBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyTempAverTv, @NonNull MyCalendarView historyTempCalendarView,
      @NonNull ImageView historyTempDateLeftImg, @NonNull ImageView historyTempDateRightImg,
      @NonNull TextView historyTempDateTv, @NonNull LineChart historyTempLineChart,
      @NonNull TextView historyTempMaxTv, @NonNull TextView historyTempMinTv,
      @NonNull SwipeMenuRecyclerView historyTempRecyclerView,
      @NonNull TextView historyTemperatureRecentTv, @NonNull View hrTitleLayout) {
    this.rootView = rootView;
    this.historyTempAverTv = historyTempAverTv;
    this.historyTempCalendarView = historyTempCalendarView;
    this.historyTempDateLeftImg = historyTempDateLeftImg;
    this.historyTempDateRightImg = historyTempDateRightImg;
    this.historyTempDateTv = historyTempDateTv;
    this.historyTempLineChart = historyTempLineChart;
    this.historyTempMaxTv = historyTempMaxTv;
    this.historyTempMinTv = historyTempMinTv;
    this.historyTempRecyclerView = historyTempRecyclerView;
    this.historyTemperatureRecentTv = historyTemperatureRecentTv;
    this.hrTitleLayout = hrTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryOfTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryOfTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become params for that container, but
    // attach is always false. With true, LayoutInflater would return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_history_of_temp, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; parent
    // may be omitted only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryOfTempBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as an early exit: each failed lookup breaks out of it, which skips the
    // constructor call and falls through to the exception below.
    missingId:
    {
      // id is set before each lookup so that after a break it still holds the ID that failed.
      // Lookups run in this order, so only the first missing view is reported: if both the chart
      // and the max text are absent, the message names history_temp_line_chart.
      id = R.id.history_temp_aver_tv;
      TextView historyTempAverTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTempAverTv == null) {
        break missingId;
      }

      id = R.id.history_temp_calendar_view;
      MyCalendarView historyTempCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (historyTempCalendarView == null) {
        break missingId;
      }

      id = R.id.history_temp_date_left_img;
      ImageView historyTempDateLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (historyTempDateLeftImg == null) {
        break missingId;
      }

      id = R.id.history_temp_date_right_img;
      ImageView historyTempDateRightImg = ViewBindings.findChildViewById(rootView, id);
      if (historyTempDateRightImg == null) {
        break missingId;
      }

      id = R.id.history_temp_date_tv;
      TextView historyTempDateTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTempDateTv == null) {
        break missingId;
      }

      id = R.id.history_temp_line_chart;
      LineChart historyTempLineChart = ViewBindings.findChildViewById(rootView, id);
      if (historyTempLineChart == null) {
        break missingId;
      }

      id = R.id.history_temp_max_tv;
      TextView historyTempMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTempMaxTv == null) {
        break missingId;
      }

      id = R.id.history_temp_min_tv;
      TextView historyTempMinTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTempMinTv == null) {
        break missingId;
      }

      id = R.id.history_temp_recyclerView;
      SwipeMenuRecyclerView historyTempRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyTempRecyclerView == null) {
        break missingId;
      }

      id = R.id.history_temperature_recent_tv;
      TextView historyTemperatureRecentTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTemperatureRecentTv == null) {
        break missingId;
      }

      id = R.id.hr_title_layout;
      View hrTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrTitleLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if the
      // supplied root is not a RelativeLayout.
      return new ActivityHistoryOfTempBinding((RelativeLayout) rootView, historyTempAverTv,
          historyTempCalendarView, historyTempDateLeftImg, historyTempDateRightImg,
          historyTempDateTv, historyTempLineChart, historyTempMaxTv, historyTempMinTv,
          historyTempRecyclerView, historyTemperatureRecentTv, hrTitleLayout);
    }
    // Turns the numeric ID into its resource name, ending in id/ plus the layout's ID, so the
    // message names the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
