/*
 * Wraps the activity_history_of_step layout, resolving sixteen child views, including a BarChart,
 * a ListViewForScrollView and a MyCalendarView, into public final fields alongside the
 * RelativeLayout root. The two inflate overloads create the view tree and pass it to bind, while
 * bind alone can also wrap a tree inflated elsewhere. bind checks the ids in declaration order
 * and, at the first one not found, leaves its labeled block and throws a NullPointerException
 * naming that id, so no partly filled instance is ever built. Callers use getRoot for the whole
 * tree and the fields for individual views.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.lanremex.mefit.R;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.ys.module.view.ListViewForScrollView;

/** ViewBinding implementation for {@code R.layout.activity_history_of_step} screen layout. */
public final class ActivityHistoryOfStepBinding implements ViewBinding {
  /**
   * The root handed to bind, kept as a RelativeLayout because bind casts it; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataTypeDistance;

  @NonNull
  public final LinearLayout dataTypeKcal;

  @NonNull
  public final TextView dayCalorieTv;

  @NonNull
  public final TextView dayCalorieUnitTv;

  @NonNull
  public final TextView dayDistanceTv;

  @NonNull
  public final TextView dayDistanceUnitTv;

  @NonNull
  public final TextView historyCalorieNameTv;

  @NonNull
  public final TextView historyDistanceNameTv;

  @NonNull
  public final BarChart historyStepDayBarChart;

  /**
   * Typed ListViewForScrollView, so the view with history_step_list_view must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ListViewForScrollView historyStepListView;

  @NonNull
  public final TextView historyStepTotalStepTv;

  @NonNull
  public final ImageView leftDataIv;

  @NonNull
  public final ImageView rightDataIv;

  @NonNull
  public final TextView showDateTimeTv;

  @NonNull
  public final MyCalendarView stepCalendarView;

  /**
   * Plain View: step_title_layout may be any view type.
   */
  @NonNull
  public final View stepTitleLayout;

  /**
   * Private, reached only through bind once all sixteen lookups have returned non-null values.
   */
  private ActivityHistoryOfStepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataTypeDistance, @NonNull LinearLayout dataTypeKcal,
      @NonNull TextView dayCalorieTv, @NonNull TextView dayCalorieUnitTv,
      @NonNull TextView dayDistanceTv, @NonNull TextView dayDistanceUnitTv,
      @NonNull TextView historyCalorieNameTv, @NonNull TextView historyDistanceNameTv,
      @NonNull BarChart historyStepDayBarChart, @NonNull ListViewForScrollView historyStepListView,
      @NonNull TextView historyStepTotalStepTv, @NonNull ImageView leftDataIv,
      @NonNull ImageView rightDataIv, @NonNull TextView showDateTimeTv,
      @NonNull MyCalendarView stepCalendarView, @NonNull View stepTitleLayout) {
    this.rootView = rootView;
    this.dataTypeDistance = dataTypeDistance;
    this.dataTypeKcal = dataTypeKcal;
    this.dayCalorieTv = dayCalorieTv;
    this.dayCalorieUnitTv = dayCalorieUnitTv;
    this.dayDistanceTv = dayDistanceTv;
    this.dayDistanceUnitTv = dayDistanceUnitTv;
    this.historyCalorieNameTv = historyCalorieNameTv;
    this.historyDistanceNameTv = historyDistanceNameTv;
    this.historyStepDayBarChart = historyStepDayBarChart;
    this.historyStepListView = historyStepListView;
    this.historyStepTotalStepTv = historyStepTotalStepTv;
    this.leftDataIv = leftDataIv;
    this.rightDataIv = rightDataIv;
    this.showDateTimeTv = showDateTimeTv;
    this.stepCalendarView = stepCalendarView;
    this.stepTitleLayout = stepTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryOfStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryOfStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent, when present, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_history_of_step, parent, false);
    // Attachment is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryOfStepBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup; the error path relies on it after a break.
    int id;
    // Each failed lookup breaks out of this block, skipping every later lookup and the
    // constructor.
    missingId: {
      // First lookup: if data_type_distance is absent, id is R.id.data_type_distance and none of
      // the other fifteen ids is checked.
      id = R.id.data_type_distance;
      LinearLayout dataTypeDistance = ViewBindings.findChildViewById(rootView, id);
      if (dataTypeDistance == null) {
        break missingId;
      }

      id = R.id.data_type_kcal;
      LinearLayout dataTypeKcal = ViewBindings.findChildViewById(rootView, id);
      if (dataTypeKcal == null) {
        break missingId;
      }

      id = R.id.day_calorie_tv;
      TextView dayCalorieTv = ViewBindings.findChildViewById(rootView, id);
      if (dayCalorieTv == null) {
        break missingId;
      }

      id = R.id.day_calorie_unit_tv;
      TextView dayCalorieUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (dayCalorieUnitTv == null) {
        break missingId;
      }

      id = R.id.day_distance_tv;
      TextView dayDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (dayDistanceTv == null) {
        break missingId;
      }

      id = R.id.day_distance_unit_tv;
      TextView dayDistanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (dayDistanceUnitTv == null) {
        break missingId;
      }

      id = R.id.history_calorie_name_tv;
      TextView historyCalorieNameTv = ViewBindings.findChildViewById(rootView, id);
      if (historyCalorieNameTv == null) {
        break missingId;
      }

      id = R.id.history_distance_name_tv;
      TextView historyDistanceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (historyDistanceNameTv == null) {
        break missingId;
      }

      // The generic lookup returns the type of the local it is assigned to, so a view of another
      // class under this id fails its cast here rather than returning null.
      id = R.id.history_step_day_bar_chart;
      BarChart historyStepDayBarChart = ViewBindings.findChildViewById(rootView, id);
      if (historyStepDayBarChart == null) {
        break missingId;
      }

      id = R.id.history_step_list_view;
      ListViewForScrollView historyStepListView = ViewBindings.findChildViewById(rootView, id);
      if (historyStepListView == null) {
        break missingId;
      }

      id = R.id.history_step_total_step_tv;
      TextView historyStepTotalStepTv = ViewBindings.findChildViewById(rootView, id);
      if (historyStepTotalStepTv == null) {
        break missingId;
      }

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

      id = R.id.step_calendar_view;
      MyCalendarView stepCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (stepCalendarView == null) {
        break missingId;
      }

      id = R.id.step_title_layout;
      View stepTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout fails this
      // cast.
      return new ActivityHistoryOfStepBinding((RelativeLayout) rootView, dataTypeDistance,
          dataTypeKcal, dayCalorieTv, dayCalorieUnitTv, dayDistanceTv, dayDistanceUnitTv,
          historyCalorieNameTv, historyDistanceNameTv, historyStepDayBarChart, historyStepListView,
          historyStepTotalStepTv, leftDataIv, rightDataIv, showDateTimeTv, stepCalendarView,
          stepTitleLayout);
    }
    // Looks up the full resource name of the id that failed, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required id; the message carries the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
