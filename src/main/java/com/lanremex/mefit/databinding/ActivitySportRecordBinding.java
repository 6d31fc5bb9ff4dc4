/*
 * Gives typed access to the views of the activity_sport_record layout. The inflate overloads
 * inflate that layout without letting the inflater attach it, add it to the parent only when
 * asked, and then hand the new tree to bind. bind looks up each required child by ID in a fixed
 * order. It then either builds an instance through the private constructor or throws a
 * NullPointerException naming the first ID it could not find. An instance holds nothing but final
 * references to the root and those children, so it only ever reflects the view tree it was built
 * from.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CircleProgressView;
import com.ys.module.view.MarqueeTextView;

/**
 * Every field is assigned exactly once in the private constructor, and bind is the only caller of
 * that constructor in this class, so code holding an instance can read any field without a null
 * check.
 */
public final class ActivitySportRecordBinding implements ViewBinding {
  /**
   * The tree passed to bind, cast to LinearLayout there; getRoot hands back this same object,
   * never one of the children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cycling, indoor, run and walking groups each declare the same seven views in the same
   * order: a farthest value and its unit, a LinearLayout container, a total distance, a total
   * duration and its unit, and a total unit.
   */
  @NonNull
  public final TextView sportRecordCyclingFarthestTv;

  @NonNull
  public final TextView sportRecordCyclingFarthestUnitTv;

  @NonNull
  public final LinearLayout sportRecordCyclingLl;

  @NonNull
  public final TextView sportRecordCyclingTotalDistanceTv;

  @NonNull
  public final TextView sportRecordCyclingTotalDurationTv;

  @NonNull
  public final TextView sportRecordCyclingTotalDurationUnitTv;

  @NonNull
  public final TextView sportRecordCyclingTotalUnitTv;

  @NonNull
  public final TextView sportRecordIndoorFarthestTv;

  @NonNull
  public final TextView sportRecordIndoorFarthestUnitTv;

  @NonNull
  public final LinearLayout sportRecordIndoorLl;

  @NonNull
  public final TextView sportRecordIndoorTotalDistanceTv;

  @NonNull
  public final TextView sportRecordIndoorTotalDurationTv;

  @NonNull
  public final TextView sportRecordIndoorTotalDurationUnitTv;

  @NonNull
  public final TextView sportRecordIndoorTotalUnitTv;

  @NonNull
  public final TextView sportRecordRunFarthestTv;

  @NonNull
  public final TextView sportRecordRunFarthestUnitTv;

  @NonNull
  public final LinearLayout sportRecordRunLl;

  @NonNull
  public final TextView sportRecordRunTotalDistanceTv;

  @NonNull
  public final TextView sportRecordRunTotalDurationTv;

  @NonNull
  public final TextView sportRecordRunTotalDurationUnitTv;

  @NonNull
  public final TextView sportRecordRunTotalUnitTv;

  /**
   * Between the run and walking groups sit views without a sport prefix: the step views and
   * overall totals, including total burned and total times, which have no per-sport counterpart.
   */
  @NonNull
  public final TextView sportRecordStatisticsTv;

  @NonNull
  public final TextView sportRecordStepAimTv;

  /**
   * Typed to CircleProgressView, so the element with this ID in the layout must be that class or a
   * subclass; otherwise the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleProgressView sportRecordStepProgressView;

  @NonNull
  public final RelativeLayout sportRecordTodayStepRl;

  @NonNull
  public final TextView sportRecordTodayStepTv;

  @NonNull
  public final TextView sportRecordTotalBurnedTv;

  @NonNull
  public final TextView sportRecordTotalDistanceTv;

  @NonNull
  public final TextView sportRecordTotalDistanceUnitTv;

  @NonNull
  public final TextView sportRecordTotalDurationTv;

  @NonNull
  public final TextView sportRecordTotalTimesTv;

  @NonNull
  public final TextView sportRecordWalkingFarthestTv;

  @NonNull
  public final TextView sportRecordWalkingFarthestUnitTv;

  @NonNull
  public final LinearLayout sportRecordWalkingLl;

  @NonNull
  public final TextView sportRecordWalkingTotalDistanceTv;

  @NonNull
  public final TextView sportRecordWalkingTotalDurationTv;

  @NonNull
  public final TextView sportRecordWalkingTotalDurationUnitTv;

  @NonNull
  public final TextView sportRecordWalkingTotalUnitTv;

  /**
   * Same typing rule as above, here for MarqueeTextView, which comes from the com.ys.module.view
   * package rather than from this app or the platform.
   */
  @NonNull
  public final MarqueeTextView sportRecordWeeklyTv;

  /**
   * Parameters after the root follow the field order, which is alphabetical by view ID, and bind
   * supplies a non-null view for each of the 40.
   */
  private ActivitySportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sportRecordCyclingFarthestTv,
      @NonNull TextView sportRecordCyclingFarthestUnitTv, @NonNull LinearLayout sportRecordCyclingLl,
      @NonNull TextView sportRecordCyclingTotalDistanceTv,
      @NonNull TextView sportRecordCyclingTotalDurationTv,
      @NonNull TextView sportRecordCyclingTotalDurationUnitTv,
      @NonNull TextView sportRecordCyclingTotalUnitTv,
      @NonNull TextView sportRecordIndoorFarthestTv,
      @NonNull TextView sportRecordIndoorFarthestUnitTv, @NonNull LinearLayout sportRecordIndoorLl,
      @NonNull TextView sportRecordIndoorTotalDistanceTv,
      @NonNull TextView sportRecordIndoorTotalDurationTv,
      @NonNull TextView sportRecordIndoorTotalDurationUnitTv,
      @NonNull TextView sportRecordIndoorTotalUnitTv, @NonNull TextView sportRecordRunFarthestTv,
      @NonNull TextView sportRecordRunFarthestUnitTv, @NonNull LinearLayout sportRecordRunLl,
      @NonNull TextView sportRecordRunTotalDistanceTv,
      @NonNull TextView sportRecordRunTotalDurationTv,
      @NonNull TextView sportRecordRunTotalDurationUnitTv,
      @NonNull TextView sportRecordRunTotalUnitTv, @NonNull TextView sportRecordStatisticsTv,
      @NonNull TextView sportRecordStepAimTv,
      @NonNull CircleProgressView sportRecordStepProgressView,
      @NonNull RelativeLayout sportRecordTodayStepRl, @NonNull TextView sportRecordTodayStepTv,
      @NonNull TextView sportRecordTotalBurnedTv, @NonNull TextView sportRecordTotalDistanceTv,
      @NonNull TextView sportRecordTotalDistanceUnitTv,
      @NonNull TextView sportRecordTotalDurationTv, @NonNull TextView sportRecordTotalTimesTv,
      @NonNull TextView sportRecordWalkingFarthestTv,
      @NonNull TextView sportRecordWalkingFarthestUnitTv,
      @NonNull LinearLayout sportRecordWalkingLl,
      @NonNull TextView sportRecordWalkingTotalDistanceTv,
      @NonNull TextView sportRecordWalkingTotalDurationTv,
      @NonNull TextView sportRecordWalkingTotalDurationUnitTv,
      @NonNull TextView sportRecordWalkingTotalUnitTv,
      @NonNull MarqueeTextView sportRecordWeeklyTv) {
    // Each parameter goes to the field of the same name. Adding or removing a view means changing
    // the field, this parameter list, the lookup in bind and the argument list at the construction
    // call together. Keep them in matching positions: many neighbouring parameters share a type,
    // so a swap would still compile.
    this.rootView = rootView;
    this.sportRecordCyclingFarthestTv = sportRecordCyclingFarthestTv;
    this.sportRecordCyclingFarthestUnitTv = sportRecordCyclingFarthestUnitTv;
    this.sportRecordCyclingLl = sportRecordCyclingLl;
    this.sportRecordCyclingTotalDistanceTv = sportRecordCyclingTotalDistanceTv;
    this.sportRecordCyclingTotalDurationTv = sportRecordCyclingTotalDurationTv;
    this.sportRecordCyclingTotalDurationUnitTv = sportRecordCyclingTotalDurationUnitTv;
    this.sportRecordCyclingTotalUnitTv = sportRecordCyclingTotalUnitTv;
    this.sportRecordIndoorFarthestTv = sportRecordIndoorFarthestTv;
    this.sportRecordIndoorFarthestUnitTv = sportRecordIndoorFarthestUnitTv;
    this.sportRecordIndoorLl = sportRecordIndoorLl;
    this.sportRecordIndoorTotalDistanceTv = sportRecordIndoorTotalDistanceTv;
    this.sportRecordIndoorTotalDurationTv = sportRecordIndoorTotalDurationTv;
    this.sportRecordIndoorTotalDurationUnitTv = sportRecordIndoorTotalDurationUnitTv;
    this.sportRecordIndoorTotalUnitTv = sportRecordIndoorTotalUnitTv;
    this.sportRecordRunFarthestTv = sportRecordRunFarthestTv;
    this.sportRecordRunFarthestUnitTv = sportRecordRunFarthestUnitTv;
    this.sportRecordRunLl = sportRecordRunLl;
    this.sportRecordRunTotalDistanceTv = sportRecordRunTotalDistanceTv;
    this.sportRecordRunTotalDurationTv = sportRecordRunTotalDurationTv;
    this.sportRecordRunTotalDurationUnitTv = sportRecordRunTotalDurationUnitTv;
    this.sportRecordRunTotalUnitTv = sportRecordRunTotalUnitTv;
    this.sportRecordStatisticsTv = sportRecordStatisticsTv;
    this.sportRecordStepAimTv = sportRecordStepAimTv;
    this.sportRecordStepProgressView = sportRecordStepProgressView;
    this.sportRecordTodayStepRl = sportRecordTodayStepRl;
    this.sportRecordTodayStepTv = sportRecordTodayStepTv;
    this.sportRecordTotalBurnedTv = sportRecordTotalBurnedTv;
    this.sportRecordTotalDistanceTv = sportRecordTotalDistanceTv;
    this.sportRecordTotalDistanceUnitTv = sportRecordTotalDistanceUnitTv;
    this.sportRecordTotalDurationTv = sportRecordTotalDurationTv;
    this.sportRecordTotalTimesTv = sportRecordTotalTimesTv;
    this.sportRecordWalkingFarthestTv = sportRecordWalkingFarthestTv;
    this.sportRecordWalkingFarthestUnitTv = sportRecordWalkingFarthestUnitTv;
    this.sportRecordWalkingLl = sportRecordWalkingLl;
    this.sportRecordWalkingTotalDistanceTv = sportRecordWalkingTotalDistanceTv;
    this.sportRecordWalkingTotalDurationTv = sportRecordWalkingTotalDurationTv;
    this.sportRecordWalkingTotalDurationUnitTv = sportRecordWalkingTotalDurationUnitTv;
    this.sportRecordWalkingTotalUnitTv = sportRecordWalkingTotalUnitTv;
    this.sportRecordWeeklyTv = sportRecordWeeklyTv;
  }

  /**
   * ViewBinding's getRoot, narrowed to LinearLayout; it returns the same view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout parameters from a parent and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent has two roles: the inflater uses it to build layout parameters for the root, and it
   * receives the root when attachToParent is true. With attachToParent true and a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever the caller asked. With true, LayoutInflater.inflate returns
    // the parent instead of the inflated root, and bind needs the layout's own root to cast it and
    // search beneath it.
    View root = inflater.inflate(R.layout.activity_sport_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or a freshly attached tree, since it only searches beneath
    // root.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout or an equivalent tree, because
   * findChildViewById searches beneath it for each of the 39 IDs. The lookups run in field order,
   * so when several views are missing the message names the earliest one. For example, with both
   * sport_record_cycling_ll and sport_record_weekly_tv absent, the exception reports
   * sport_record_cycling_ll.
   */
  @NonNull
  public static ActivitySportRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The label marks a plain block, not a loop. A break jumps past its closing brace to the error
    // path, and the only other way out is the return at its end.
    missingId: {
      // Setting id before each lookup is what lets the error path name the view that failed; a
      // lookup added without this assignment would report the previous ID instead.
      id = R.id.sport_record_cycling_farthest_tv;
      TextView sportRecordCyclingFarthestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordCyclingFarthestTv == null) {
        break missingId;
      }

      id = R.id.sport_record_cycling_farthest_unit_tv;
      TextView sportRecordCyclingFarthestUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordCyclingFarthestUnitTv == null) {
        break missingId;
      }

      // Container lookups target LinearLayout, so the element with this ID must be a LinearLayout
      // or a subclass, or the assignment throws ClassCastException.
      id = R.id.sport_record_cycling_ll;
      LinearLayout sportRecordCyclingLl = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordCyclingLl == null) {
        break missingId;
      }

      id = R.id.sport_record_cycling_total_distance_tv;
      TextView sportRecordCyclingTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordCyclingTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_record_cycling_total_duration_tv;
      TextView sportRecordCyclingTotalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordCyclingTotalDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_record_cycling_total_duration_unit_tv;
      TextView sportRecordCyclingTotalDurationUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordCyclingTotalDurationUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_cycling_total_unit_tv;
      TextView sportRecordCyclingTotalUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordCyclingTotalUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_indoor_farthest_tv;
      TextView sportRecordIndoorFarthestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordIndoorFarthestTv == null) {
        break missingId;
      }

      id = R.id.sport_record_indoor_farthest_unit_tv;
      TextView sportRecordIndoorFarthestUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordIndoorFarthestUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_indoor_ll;
      LinearLayout sportRecordIndoorLl = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordIndoorLl == null) {
        break missingId;
      }

      id = R.id.sport_record_indoor_total_distance_tv;
      TextView sportRecordIndoorTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordIndoorTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_record_indoor_total_duration_tv;
      TextView sportRecordIndoorTotalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordIndoorTotalDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_record_indoor_total_duration_unit_tv;
      TextView sportRecordIndoorTotalDurationUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordIndoorTotalDurationUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_indoor_total_unit_tv;
      TextView sportRecordIndoorTotalUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordIndoorTotalUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_run_farthest_tv;
      TextView sportRecordRunFarthestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordRunFarthestTv == null) {
        break missingId;
      }

      id = R.id.sport_record_run_farthest_unit_tv;
      TextView sportRecordRunFarthestUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordRunFarthestUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_run_ll;
      LinearLayout sportRecordRunLl = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordRunLl == null) {
        break missingId;
      }

      id = R.id.sport_record_run_total_distance_tv;
      TextView sportRecordRunTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordRunTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_record_run_total_duration_tv;
      TextView sportRecordRunTotalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordRunTotalDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_record_run_total_duration_unit_tv;
      TextView sportRecordRunTotalDurationUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordRunTotalDurationUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_run_total_unit_tv;
      TextView sportRecordRunTotalUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordRunTotalUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_statistics_tv;
      TextView sportRecordStatisticsTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordStatisticsTv == null) {
        break missingId;
      }

      id = R.id.sport_record_step_aim_tv;
      TextView sportRecordStepAimTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordStepAimTv == null) {
        break missingId;
      }

      id = R.id.sport_record_step_progress_view;
      CircleProgressView sportRecordStepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordStepProgressView == null) {
        break missingId;
      }

      // The same type rule applies here with RelativeLayout as the target.
      id = R.id.sport_record_today_step_rl;
      RelativeLayout sportRecordTodayStepRl = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordTodayStepRl == null) {
        break missingId;
      }

      id = R.id.sport_record_today_step_tv;
      TextView sportRecordTodayStepTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordTodayStepTv == null) {
        break missingId;
      }

      id = R.id.sport_record_total_burned_tv;
      TextView sportRecordTotalBurnedTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordTotalBurnedTv == null) {
        break missingId;
      }

      id = R.id.sport_record_total_distance_tv;
      TextView sportRecordTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_record_total_distance_unit_tv;
      TextView sportRecordTotalDistanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordTotalDistanceUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_total_duration_tv;
      TextView sportRecordTotalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordTotalDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_record_total_times_tv;
      TextView sportRecordTotalTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordTotalTimesTv == null) {
        break missingId;
      }

      id = R.id.sport_record_walking_farthest_tv;
      TextView sportRecordWalkingFarthestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordWalkingFarthestTv == null) {
        break missingId;
      }

      id = R.id.sport_record_walking_farthest_unit_tv;
      TextView sportRecordWalkingFarthestUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordWalkingFarthestUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_walking_ll;
      LinearLayout sportRecordWalkingLl = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordWalkingLl == null) {
        break missingId;
      }

      id = R.id.sport_record_walking_total_distance_tv;
      TextView sportRecordWalkingTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordWalkingTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_record_walking_total_duration_tv;
      TextView sportRecordWalkingTotalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordWalkingTotalDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_record_walking_total_duration_unit_tv;
      TextView sportRecordWalkingTotalDurationUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordWalkingTotalDurationUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_record_walking_total_unit_tv;
      TextView sportRecordWalkingTotalUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordWalkingTotalUnitTv == null) {
        break missingId;
      }

      // Last of the 39 lookups; reaching the return below means every required view was found.
      id = R.id.sport_record_weekly_tv;
      MarqueeTextView sportRecordWeeklyTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordWeeklyTv == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly. A root of any other type therefore
      // fails here with a ClassCastException rather than with the missing-view message.
      return new ActivitySportRecordBinding((LinearLayout) rootView, sportRecordCyclingFarthestTv,
          sportRecordCyclingFarthestUnitTv, sportRecordCyclingLl, sportRecordCyclingTotalDistanceTv,
          sportRecordCyclingTotalDurationTv, sportRecordCyclingTotalDurationUnitTv,
          sportRecordCyclingTotalUnitTv, sportRecordIndoorFarthestTv,
          sportRecordIndoorFarthestUnitTv, sportRecordIndoorLl, sportRecordIndoorTotalDistanceTv,
          sportRecordIndoorTotalDurationTv, sportRecordIndoorTotalDurationUnitTv,
          sportRecordIndoorTotalUnitTv, sportRecordRunFarthestTv, sportRecordRunFarthestUnitTv,
          sportRecordRunLl, sportRecordRunTotalDistanceTv, sportRecordRunTotalDurationTv,
          sportRecordRunTotalDurationUnitTv, sportRecordRunTotalUnitTv, sportRecordStatisticsTv,
          sportRecordStepAimTv, sportRecordStepProgressView, sportRecordTodayStepRl,
          sportRecordTodayStepTv, sportRecordTotalBurnedTv, sportRecordTotalDistanceTv,
          sportRecordTotalDistanceUnitTv, sportRecordTotalDurationTv, sportRecordTotalTimesTv,
          sportRecordWalkingFarthestTv, sportRecordWalkingFarthestUnitTv, sportRecordWalkingLl,
          sportRecordWalkingTotalDistanceTv, sportRecordWalkingTotalDurationTv,
          sportRecordWalkingTotalDurationUnitTv, sportRecordWalkingTotalUnitTv, sportRecordWeeklyTv);
    }
    // Runs only after a break from the block. Resources.getResourceName turns the numeric ID into
    // its package:type/entry name, for example one ending in id/sport_record_weekly_tv, so the
    // message stays readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
