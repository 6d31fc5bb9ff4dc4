/*
 * Binds the activity_glu_input layout to typed fields. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind finds fifteen
 * required child views by id, one of them the app's own GluRulerWheel, and gives them with the
 * root to the private constructor. Callers then use the public final fields and getRoot instead of
 * searching the tree. A missing view stops bind with an exception naming it, so no instance is
 * built with a field left unset.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.GluRulerWheel;

public final class ActivityGluInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout afterMeal1Ll;

  @NonNull
  public final TextView afterMeal1Tv;

  @NonNull
  public final TextView afterMeal2Tv;

  @NonNull
  public final TextView afterMeal3Tv;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView fastingTv;

  @NonNull
  public final TextView gluDataTv;

  /**
   * Plain View type, so the lookup accepts whatever class the layout places under
   * glu_title_layout.
   */
  @NonNull
  public final View gluTitleLayout;

  @NonNull
  public final ImageView measureTimeIv;

  @NonNull
  public final RelativeLayout measureTimeLl;

  @NonNull
  public final TextView measureTimeTv;

  @NonNull
  public final RelativeLayout recordDateLl;

  @NonNull
  public final TextView recordDateTv;

  @NonNull
  public final ImageView sectDateIv;

  /**
   * Declared with the app's GluRulerWheel class, so the layout must use that class under
   * select_glu_ruler_view or the lookup fails with ClassCastException.
   */
  @NonNull
  public final GluRulerWheel selectGluRulerView;

  /**
   * Private. bind supplies every argument only after checking it is non-null, and the parameter
   * order matches the lookup order in bind.
   */
  private ActivityGluInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout afterMeal1Ll,
      @NonNull TextView afterMeal1Tv, @NonNull TextView afterMeal2Tv,
      @NonNull TextView afterMeal3Tv, @NonNull Button confirmButton, @NonNull TextView fastingTv,
      @NonNull TextView gluDataTv, @NonNull View gluTitleLayout, @NonNull ImageView measureTimeIv,
      @NonNull RelativeLayout measureTimeLl, @NonNull TextView measureTimeTv,
      @NonNull RelativeLayout recordDateLl, @NonNull TextView recordDateTv,
      @NonNull ImageView sectDateIv, @NonNull GluRulerWheel selectGluRulerView) {
    this.rootView = rootView;
    this.afterMeal1Ll = afterMeal1Ll;
    this.afterMeal1Tv = afterMeal1Tv;
    this.afterMeal2Tv = afterMeal2Tv;
    this.afterMeal3Tv = afterMeal3Tv;
    this.confirmButton = confirmButton;
    this.fastingTv = fastingTv;
    this.gluDataTv = gluDataTv;
    this.gluTitleLayout = gluTitleLayout;
    this.measureTimeIv = measureTimeIv;
    this.measureTimeLl = measureTimeLl;
    this.measureTimeTv = measureTimeTv;
    this.recordDateLl = recordDateLl;
    this.recordDateTv = recordDateTv;
    this.sectDateIv = sectDateIv;
    this.selectGluRulerView = selectGluRulerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGluInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGluInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent just to create layout params and does not attach. Attaching is
    // done next, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_glu_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGluInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before looking it up, so a break carries the id just missed. For
      // example, if the four after-meal views and confirm_button are found but fasting_tv is
      // absent, the block exits with id equal to R.id.fasting_tv and the remaining nine ids are
      // not tried.
      id = R.id.after_meal_1_ll;
      LinearLayout afterMeal1Ll = ViewBindings.findChildViewById(rootView, id);
      if (afterMeal1Ll == null) {
        break missingId;
      }

      id = R.id.after_meal_1_tv;
      TextView afterMeal1Tv = ViewBindings.findChildViewById(rootView, id);
      if (afterMeal1Tv == null) {
        break missingId;
      }

      id = R.id.after_meal_2_tv;
      TextView afterMeal2Tv = ViewBindings.findChildViewById(rootView, id);
      if (afterMeal2Tv == null) {
        break missingId;
      }

      id = R.id.after_meal_3_tv;
      TextView afterMeal3Tv = ViewBindings.findChildViewById(rootView, id);
      if (afterMeal3Tv == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // The result is assigned as Button, so a view with this id of an unrelated class throws
      // ClassCastException here instead of giving null.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fasting_tv;
      TextView fastingTv = ViewBindings.findChildViewById(rootView, id);
      if (fastingTv == null) {
        break missingId;
      }

      id = R.id.glu_data_tv;
      TextView gluDataTv = ViewBindings.findChildViewById(rootView, id);
      if (gluDataTv == null) {
        break missingId;
      }

      id = R.id.glu_title_layout;
      View gluTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (gluTitleLayout == null) {
        break missingId;
      }

      id = R.id.measure_time_iv;
      ImageView measureTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (measureTimeIv == null) {
        break missingId;
      }

      id = R.id.measure_time_ll;
      RelativeLayout measureTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (measureTimeLl == null) {
        break missingId;
      }

      id = R.id.measure_time_tv;
      TextView measureTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (measureTimeTv == null) {
        break missingId;
      }

      id = R.id.record_date_ll;
      RelativeLayout recordDateLl = ViewBindings.findChildViewById(rootView, id);
      if (recordDateLl == null) {
        break missingId;
      }

      id = R.id.record_date_tv;
      TextView recordDateTv = ViewBindings.findChildViewById(rootView, id);
      if (recordDateTv == null) {
        break missingId;
      }

      id = R.id.sect_date_iv;
      ImageView sectDateIv = ViewBindings.findChildViewById(rootView, id);
      if (sectDateIv == null) {
        break missingId;
      }

      id = R.id.select_glu_ruler_view;
      GluRulerWheel selectGluRulerView = ViewBindings.findChildViewById(rootView, id);
      if (selectGluRulerView == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups are non-null; the cast of rootView to LinearLayout
      // is the last check.
      return new ActivityGluInputBinding((LinearLayout) rootView, afterMeal1Ll, afterMeal1Tv,
          afterMeal2Tv, afterMeal3Tv, confirmButton, fastingTv, gluDataTv, gluTitleLayout,
          measureTimeIv, measureTimeLl, measureTimeTv, recordDateLl, recordDateTv, sectDateIv,
          selectGluRulerView);
    }
    // The name comes back in package:type/entry form, e.g. com.lanremex.mefit:id/fasting_tv, and
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
