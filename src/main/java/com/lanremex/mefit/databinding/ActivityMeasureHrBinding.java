/*
 * Gives typed access to the views of the activity_measure_hr layout through final fields filled
 * once by bind. The two inflate overloads inflate the layout, optionally attach it to a parent and
 * then call bind. bind resolves seven ids beneath the root in a fixed sequence; success builds the
 * binding, and the first unresolved id ends the sequence with a NullPointerException carrying that
 * id's resource name. getRoot returns the LinearLayout root for use as activity content.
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

public final class ActivityMeasureHrBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeHrMeasureResultImg;

  @NonNull
  public final LinearLayout homeHrMeasureResultLl;

  @NonNull
  public final TextView homeHrMeasureResultTipTv;

  @NonNull
  public final TextView homeHrMeasureResultTv;

  @NonNull
  public final RelativeLayout homeMeasureHeartRl;

  @NonNull
  public final ImageView homeStepHeartIv;

  @NonNull
  public final Button toggleHr;

  /**
   * Only bind constructs instances, after verifying each view exists.
   */
  private ActivityMeasureHrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeHrMeasureResultImg, @NonNull LinearLayout homeHrMeasureResultLl,
      @NonNull TextView homeHrMeasureResultTipTv, @NonNull TextView homeHrMeasureResultTv,
      @NonNull RelativeLayout homeMeasureHeartRl, @NonNull ImageView homeStepHeartIv,
      @NonNull Button toggleHr) {
    this.rootView = rootView;
    this.homeHrMeasureResultImg = homeHrMeasureResultImg;
    this.homeHrMeasureResultLl = homeHrMeasureResultLl;
    this.homeHrMeasureResultTipTv = homeHrMeasureResultTipTv;
    this.homeHrMeasureResultTv = homeHrMeasureResultTv;
    this.homeMeasureHeartRl = homeMeasureHeartRl;
    this.homeStepHeartIv = homeStepHeartIv;
    this.toggleHr = toggleHr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means the returned root is always the
    // inflated layout, while a non-null parent still shapes its layout params. Requesting
    // attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_measure_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHrBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each step sets id before looking up, so a break carries the id of exactly the view that was
    // not found; views after it are never searched.
    missingId: {
      id = R.id.home_hr_measure_result_img;
      ImageView homeHrMeasureResultImg = ViewBindings.findChildViewById(rootView, id);
      if (homeHrMeasureResultImg == null) {
        break missingId;
      }

      id = R.id.home_hr_measure_result_ll;
      LinearLayout homeHrMeasureResultLl = ViewBindings.findChildViewById(rootView, id);
      if (homeHrMeasureResultLl == null) {
        break missingId;
      }

      // Looked up by an id that other layouts also use; the search is confined to this root so
      // another layout's view cannot be picked up.
      id = R.id.home_hr_measure_result_tip_tv;
      TextView homeHrMeasureResultTipTv = ViewBindings.findChildViewById(rootView, id);
      if (homeHrMeasureResultTipTv == null) {
        break missingId;
      }

      id = R.id.home_hr_measure_result_tv;
      TextView homeHrMeasureResultTv = ViewBindings.findChildViewById(rootView, id);
      if (homeHrMeasureResultTv == null) {
        break missingId;
      }

      id = R.id.home_measure_heart_rl;
      RelativeLayout homeMeasureHeartRl = ViewBindings.findChildViewById(rootView, id);
      if (homeMeasureHeartRl == null) {
        break missingId;
      }

      id = R.id.home_step_heart_iv;
      ImageView homeStepHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepHeartIv == null) {
        break missingId;
      }

      id = R.id.toggle_hr;
      Button toggleHr = ViewBindings.findChildViewById(rootView, id);
      if (toggleHr == null) {
        break missingId;
      }

      // All lookups succeeded; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ActivityMeasureHrBinding((LinearLayout) rootView, homeHrMeasureResultImg,
          homeHrMeasureResultLl, homeHrMeasureResultTipTv, homeHrMeasureResultTv,
          homeMeasureHeartRl, homeStepHeartIv, toggleHr);
    }
    // Runs only after a break, turning the int id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
