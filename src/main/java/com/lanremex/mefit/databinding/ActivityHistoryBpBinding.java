/*
 * Binds the views of the activity_history_bp layout into one object of typed final references, so
 * callers avoid repeated lookups. Either inflate method builds the view tree from the layout
 * resource and passes its root to bind. bind finds each required child by id and constructs the
 * binding only when every one is present; otherwise it throws, naming the first absent id. getRoot
 * hands back the RelativeLayout root for the caller to place on screen.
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

public final class ActivityHistoryBpBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to RelativeLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyCalendarView bpCalendarView;

  @NonNull
  public final SwipeMenuRecyclerView bpHistoryRecyclerView;

  /**
   * Held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View bpTitleLayout;

  @NonNull
  public final LineChart historyBpLineChart;

  @NonNull
  public final TextView historyBpRecentTv;

  @NonNull
  public final ImageView leftDataIv;

  @NonNull
  public final ImageView rightDataIv;

  @NonNull
  public final TextView showDateTimeTv;

  private ActivityHistoryBpBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCalendarView bpCalendarView, @NonNull SwipeMenuRecyclerView bpHistoryRecyclerView,
      @NonNull View bpTitleLayout, @NonNull LineChart historyBpLineChart,
      @NonNull TextView historyBpRecentTv, @NonNull ImageView leftDataIv,
      @NonNull ImageView rightDataIv, @NonNull TextView showDateTimeTv) {
    this.rootView = rootView;
    this.bpCalendarView = bpCalendarView;
    this.bpHistoryRecyclerView = bpHistoryRecyclerView;
    this.bpTitleLayout = bpTitleLayout;
    this.historyBpLineChart = historyBpLineChart;
    this.historyBpRecentTv = historyBpRecentTv;
    this.leftDataIv = leftDataIv;
    this.rightDataIv = rightDataIv;
    this.showDateTimeTv = showDateTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no LayoutParams and leaves it detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false and attaches by hand below. Passing parent
    // still lets the inflater derive the root's LayoutParams, and bind receives the layout root
    // rather than parent. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, which decides which id is reported when
      // several are missing. If history_bp_line_chart and show_date_time_tv are both absent, the
      // error names history_bp_line_chart and every later search is skipped.
      id = R.id.bp_calendar_view;
      MyCalendarView bpCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (bpCalendarView == null) {
        break missingId;
      }

      id = R.id.bp_history_recyclerView;
      SwipeMenuRecyclerView bpHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bpHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.bp_title_layout;
      View bpTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpTitleLayout == null) {
        break missingId;
      }

      id = R.id.history_bp_line_chart;
      LineChart historyBpLineChart = ViewBindings.findChildViewById(rootView, id);
      if (historyBpLineChart == null) {
        break missingId;
      }

      id = R.id.history_bp_recent_tv;
      TextView historyBpRecentTv = ViewBindings.findChildViewById(rootView, id);
      if (historyBpRecentTv == null) {
        break missingId;
      }

      // The same R.id.left_data_iv constant is also looked up by the other history binding. Each
      // search stays under its own rootView, so the two layouts do not collide.
      id = R.id.left_data_iv;
      ImageView leftDataIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDataIv == null) {
        break missingId;
      }

      id = R.id.right_data_iv;
      ImageView rightDataIv = ViewBindings.findChildViewById(rootView, id);
      if (rightDataIv == null) {
        break missingId;
      }

      id = R.id.show_date_time_tv;
      TextView showDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (showDateTimeTv == null) {
        break missingId;
      }

      return new ActivityHistoryBpBinding((RelativeLayout) rootView, bpCalendarView,
          bpHistoryRecyclerView, bpTitleLayout, historyBpLineChart, historyBpRecentTv,
          leftDataIv, rightDataIv, showDateTimeTv);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName renders it
    // in the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
