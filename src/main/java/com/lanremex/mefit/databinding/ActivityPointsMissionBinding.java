/*
 * Binds the points mission layout, whose root is a RelativeLayout, to nineteen typed view fields.
 * Most of them come in pairs of an award TextView and a go TextView per named mission, plus two
 * task-count texts, a new-user container, an empty view and a title view. Both inflate methods
 * feed their root into bind. bind checks each required child by id in a fixed order and either
 * returns a binding with all fields set or throws NullPointerException carrying the resource name
 * of the first absent view. Callers read the public fields directly, since there are no accessors
 * apart from getRoot.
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
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * Points mission page
 */
public final class ActivityPointsMissionBinding implements ViewBinding {
  /**
   * bind casts to RelativeLayout, so inflating a layout with a different root type throws
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Complete profile mission reward
   */
  public final TextView pointsMissionCompleteProfileAwardTv;

  /**
   * Pairs with the award text above; each "go" view is looked up right after its award view in
   * bind.
   */
  public final TextView pointsMissionCompleteProfileGoTv;

  /**
   * Daily task count
   */
  public final TextView pointsMissionDailyTaskNumTv;

  /**
   * DIY dial mission reward
   */
  public final TextView pointsMissionDiyDialAwardTv;

  /**
   * Go view of the DIY dial pair; lookup order in bind keeps award before go for every pair.
   */
  public final TextView pointsMissionDiyDialGoTv;

  /**
   * Empty / loading view
   */
  public final QMUIEmptyView pointsMissionEmptyView;

  /**
   * Exchange dial mission reward
   */
  public final TextView pointsMissionExchangeDialAwardTv;

  /**
   * Go view of the exchange dial pair.
   */
  public final TextView pointsMissionExchangeDialGoTv;

  /**
   * First video pair, award half.
   */
  public final TextView pointsMissionFirstVideoAwardTv;

  /**
   * First video pair, go half.
   */
  public final TextView pointsMissionFirstVideoGoTv;

  /**
   * Keep workout pair, award half.
   */
  public final TextView pointsMissionKeepWorkoutAwardTv;

  /**
   * Keep workout pair, go half.
   */
  public final TextView pointsMissionKeepWorkoutGoTv;

  /**
   * Container typed only as LinearLayout; its children are not bound here, so any view inside it
   * without its own field must be found by the caller.
   */
  public final LinearLayout pointsMissionNewUserLl;

  /**
   * Novice task count
   */
  public final TextView pointsMissionNoviceTaskNumTv;

  /**
   * Realtime test mission reward
   */
  public final TextView pointsMissionRealtimeTestAwardTv;

  /**
   * Realtime test pair, go half.
   */
  public final TextView pointsMissionRealtimeTestGoTv;

  /**
   * Title bar
   */
  public final View pointsMissionTitleLayout;

  /**
   * Video pair, award half; a separate pair from the first video views above.
   */
  public final TextView pointsMissionVideoAwardTv;

  /**
   * Video pair, go half; the last view bind checks, so it is named in the error only when all
   * eighteen others were found.
   */
  public final TextView pointsMissionVideoGoTv;

  /**
   * Nineteen view arguments after the root, in the same order as the fields; swapping two of the
   * same type here would compile and quietly bind the wrong views.
   */
  private ActivityPointsMissionBinding(RelativeLayout rootView,
      TextView pointsMissionCompleteProfileAwardTv, TextView pointsMissionCompleteProfileGoTv,
      TextView pointsMissionDailyTaskNumTv, TextView pointsMissionDiyDialAwardTv,
      TextView pointsMissionDiyDialGoTv, QMUIEmptyView pointsMissionEmptyView,
      TextView pointsMissionExchangeDialAwardTv, TextView pointsMissionExchangeDialGoTv,
      TextView pointsMissionFirstVideoAwardTv, TextView pointsMissionFirstVideoGoTv,
      TextView pointsMissionKeepWorkoutAwardTv, TextView pointsMissionKeepWorkoutGoTv,
      LinearLayout pointsMissionNewUserLl, TextView pointsMissionNoviceTaskNumTv,
      TextView pointsMissionRealtimeTestAwardTv, TextView pointsMissionRealtimeTestGoTv,
      View pointsMissionTitleLayout, TextView pointsMissionVideoAwardTv,
      TextView pointsMissionVideoGoTv) {
    this.rootView = rootView;
    this.pointsMissionCompleteProfileAwardTv = pointsMissionCompleteProfileAwardTv;
    this.pointsMissionCompleteProfileGoTv = pointsMissionCompleteProfileGoTv;
    this.pointsMissionDailyTaskNumTv = pointsMissionDailyTaskNumTv;
    this.pointsMissionDiyDialAwardTv = pointsMissionDiyDialAwardTv;
    this.pointsMissionDiyDialGoTv = pointsMissionDiyDialGoTv;
    this.pointsMissionEmptyView = pointsMissionEmptyView;
    this.pointsMissionExchangeDialAwardTv = pointsMissionExchangeDialAwardTv;
    this.pointsMissionExchangeDialGoTv = pointsMissionExchangeDialGoTv;
    this.pointsMissionFirstVideoAwardTv = pointsMissionFirstVideoAwardTv;
    this.pointsMissionFirstVideoGoTv = pointsMissionFirstVideoGoTv;
    this.pointsMissionKeepWorkoutAwardTv = pointsMissionKeepWorkoutAwardTv;
    this.pointsMissionKeepWorkoutGoTv = pointsMissionKeepWorkoutGoTv;
    this.pointsMissionNewUserLl = pointsMissionNewUserLl;
    this.pointsMissionNoviceTaskNumTv = pointsMissionNoviceTaskNumTv;
    this.pointsMissionRealtimeTestAwardTv = pointsMissionRealtimeTestAwardTv;
    this.pointsMissionRealtimeTestGoTv = pointsMissionRealtimeTestGoTv;
    this.pointsMissionTitleLayout = pointsMissionTitleLayout;
    this.pointsMissionVideoAwardTv = pointsMissionVideoAwardTv;
    this.pointsMissionVideoGoTv = pointsMissionVideoGoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the root has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent, and bind receives
    // the right view. The manual addView below needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_points_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so at a break it names the view that was just missed;
    // the code after the block depends on that.
    missingId: {
      id = R.id.points_mission_complete_profile_award_tv;
      TextView pointsMissionCompleteProfileAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionCompleteProfileAwardTv == null) {
        break missingId;
      }

      id = R.id.points_mission_complete_profile_go_tv;
      TextView pointsMissionCompleteProfileGoTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionCompleteProfileGoTv == null) {
        break missingId;
      }

      id = R.id.points_mission_daily_task_num_tv;
      TextView pointsMissionDailyTaskNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionDailyTaskNumTv == null) {
        break missingId;
      }

      id = R.id.points_mission_diy_dial_award_tv;
      TextView pointsMissionDiyDialAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionDiyDialAwardTv == null) {
        break missingId;
      }

      id = R.id.points_mission_diy_dial_go_tv;
      TextView pointsMissionDiyDialGoTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionDiyDialGoTv == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts the found view to QMUIEmptyView. A
      // view with this id but another class throws ClassCastException instead of breaking out with
      // the missing-id message.
      id = R.id.points_mission_empty_view;
      QMUIEmptyView pointsMissionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionEmptyView == null) {
        break missingId;
      }

      id = R.id.points_mission_exchange_dial_award_tv;
      TextView pointsMissionExchangeDialAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionExchangeDialAwardTv == null) {
        break missingId;
      }

      id = R.id.points_mission_exchange_dial_go_tv;
      TextView pointsMissionExchangeDialGoTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionExchangeDialGoTv == null) {
        break missingId;
      }

      id = R.id.points_mission_first_video_award_tv;
      TextView pointsMissionFirstVideoAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionFirstVideoAwardTv == null) {
        break missingId;
      }

      id = R.id.points_mission_first_video_go_tv;
      TextView pointsMissionFirstVideoGoTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionFirstVideoGoTv == null) {
        break missingId;
      }

      id = R.id.points_mission_keep_workout_award_tv;
      TextView pointsMissionKeepWorkoutAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionKeepWorkoutAwardTv == null) {
        break missingId;
      }

      id = R.id.points_mission_keep_workout_go_tv;
      TextView pointsMissionKeepWorkoutGoTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionKeepWorkoutGoTv == null) {
        break missingId;
      }

      id = R.id.points_mission_new_user_ll;
      LinearLayout pointsMissionNewUserLl = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionNewUserLl == null) {
        break missingId;
      }

      id = R.id.points_mission_novice_task_num_tv;
      TextView pointsMissionNoviceTaskNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionNoviceTaskNumTv == null) {
        break missingId;
      }

      id = R.id.points_mission_realtime_test_award_tv;
      TextView pointsMissionRealtimeTestAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionRealtimeTestAwardTv == null) {
        break missingId;
      }

      id = R.id.points_mission_realtime_test_go_tv;
      TextView pointsMissionRealtimeTestGoTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionRealtimeTestGoTv == null) {
        break missingId;
      }

      // Typed as plain View, so whatever view carries this id is accepted without a class check.
      id = R.id.points_mission_title_layout;
      View pointsMissionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionTitleLayout == null) {
        break missingId;
      }

      id = R.id.points_mission_video_award_tv;
      TextView pointsMissionVideoAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionVideoAwardTv == null) {
        break missingId;
      }

      id = R.id.points_mission_video_go_tv;
      TextView pointsMissionVideoGoTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsMissionVideoGoTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, which is what lets the
      // constructor skip its own checks.
      return new ActivityPointsMissionBinding((RelativeLayout) rootView,
          pointsMissionCompleteProfileAwardTv, pointsMissionCompleteProfileGoTv,
          pointsMissionDailyTaskNumTv, pointsMissionDiyDialAwardTv, pointsMissionDiyDialGoTv,
          pointsMissionEmptyView, pointsMissionExchangeDialAwardTv, pointsMissionExchangeDialGoTv,
          pointsMissionFirstVideoAwardTv, pointsMissionFirstVideoGoTv,
          pointsMissionKeepWorkoutAwardTv, pointsMissionKeepWorkoutGoTv, pointsMissionNewUserLl,
          pointsMissionNoviceTaskNumTv, pointsMissionRealtimeTestAwardTv,
          pointsMissionRealtimeTestGoTv, pointsMissionTitleLayout, pointsMissionVideoAwardTv,
          pointsMissionVideoGoTv);
    }
    // Runs only after a break; getResourceName converts the int id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
