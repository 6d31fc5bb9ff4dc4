/*
 * Inflates the activity_history_of_hr layout, or accepts an already inflated root, and resolves
 * twelve child views by id into public final fields, so callers reach them without their own
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind looks the ids up one at a time in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. An instance therefore exists only
 * when every view was found under the given root.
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

/** ViewBinding implementation for {@code R.layout.activity_history_of_hr} screen layout. */
public final class ActivityHistoryOfHrBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts whatever root it receives to that
   * class, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avgHrTv;

  @NonNull
  public final LineChart historyHrLineChart;

  @NonNull
  public final TextView historyHrRecentTv;

  @NonNull
  public final MyCalendarView hrCalendarView;

  @NonNull
  public final SwipeMenuRecyclerView hrHistoryEcyclerView;

  /**
   * Held as a plain View, so a view of any type carrying hr_title_layout satisfies the lookup.
   */
  @NonNull
  public final View hrTitleLayout;

  @NonNull
  public final ImageView leftDataIv;

  @NonNull
  public final TextView maxHrTv;

  @NonNull
  public final TextView minHrTv;

  @NonNull
  public final TextView notHrDataTv;

  @NonNull
  public final ImageView rightDataIv;

  @NonNull
  public final TextView showDateTimeTv;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null, which is
   * what makes the NonNull field annotations hold.
   */
  private ActivityHistoryOfHrBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgHrTv,
      @NonNull LineChart historyHrLineChart, @NonNull TextView historyHrRecentTv,
      @NonNull MyCalendarView hrCalendarView, @NonNull SwipeMenuRecyclerView hrHistoryEcyclerView,
      @NonNull View hrTitleLayout, @NonNull ImageView leftDataIv, @NonNull TextView maxHrTv,
      @NonNull TextView minHrTv, @NonNull TextView notHrDataTv, @NonNull ImageView rightDataIv,
      @NonNull TextView showDateTimeTv) {
    this.rootView = rootView;
    this.avgHrTv = avgHrTv;
    this.historyHrLineChart = historyHrLineChart;
    this.historyHrRecentTv = historyHrRecentTv;
    this.hrCalendarView = hrCalendarView;
    this.hrHistoryEcyclerView = hrHistoryEcyclerView;
    this.hrTitleLayout = hrTitleLayout;
    this.leftDataIv = leftDataIv;
    this.maxHrTv = maxHrTv;
    this.minHrTv = minHrTv;
    this.notHrDataTv = notHrDataTv;
    this.rightDataIv = rightDataIv;
    this.showDateTimeTv = showDateTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryOfHrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryOfHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params while
    // leaving attachment to the explicit addView below; a true attachToParent therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_history_of_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryOfHrBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.avg_hr_tv;
      TextView avgHrTv = ViewBindings.findChildViewById(rootView, id);
      if (avgHrTv == null) {
        break missingId;
      }

      // Example: if avg_hr_tv is found but history_hr_line_chart is not, id equals
      // R.id.history_hr_line_chart when the break leaves the block, and the exception names that
      // resource.
      id = R.id.history_hr_line_chart;
      LineChart historyHrLineChart = ViewBindings.findChildViewById(rootView, id);
      if (historyHrLineChart == null) {
        break missingId;
      }

      id = R.id.history_hr_recent_tv;
      TextView historyHrRecentTv = ViewBindings.findChildViewById(rootView, id);
      if (historyHrRecentTv == null) {
        break missingId;
      }

      id = R.id.hr_calendar_view;
      MyCalendarView hrCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (hrCalendarView == null) {
        break missingId;
      }

      id = R.id.hr_history_ecyclerView;
      SwipeMenuRecyclerView hrHistoryEcyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hrHistoryEcyclerView == null) {
        break missingId;
      }

      id = R.id.hr_title_layout;
      View hrTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrTitleLayout == null) {
        break missingId;
      }

      id = R.id.left_data_iv;
      ImageView leftDataIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDataIv == null) {
        break missingId;
      }

      id = R.id.max_hr_tv;
      TextView maxHrTv = ViewBindings.findChildViewById(rootView, id);
      if (maxHrTv == null) {
        break missingId;
      }

      id = R.id.min_hr_tv;
      TextView minHrTv = ViewBindings.findChildViewById(rootView, id);
      if (minHrTv == null) {
        break missingId;
      }

      id = R.id.not_hr_data_tv;
      TextView notHrDataTv = ViewBindings.findChildViewById(rootView, id);
      if (notHrDataTv == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new ActivityHistoryOfHrBinding((RelativeLayout) rootView, avgHrTv, historyHrLineChart,
          historyHrRecentTv, hrCalendarView, hrHistoryEcyclerView, hrTitleLayout, leftDataIv,
          maxHrTv, minHrTv, notHrDataTv, rightDataIv, showDateTimeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
