/*
 * Binds the views of the activity_measure_bp layout so callers reach its two value text views,
 * result container, tip text, image and button through final fields. Either inflate overload
 * inflates the layout and hands the result to bind; bind can also be called on a tree inflated
 * elsewhere. bind searches only under the given root, checks the seven ids in order and throws on
 * the first one it cannot resolve, so a returned binding never holds null views.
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

public final class ActivityMeasureBpBinding implements ViewBinding {
  /**
   * Matches the LinearLayout cast performed in bind; returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeBpMeasureHighTv;

  @NonNull
  public final TextView homeBpMeasureLowTv;

  @NonNull
  public final LinearLayout homeBpMeasureResultLl;

  /**
   * The same id, home_hr_measure_result_tip_tv, is also bound by other layouts; no clash arises
   * because bind only searches inside its own root.
   */
  @NonNull
  public final TextView homeHrMeasureResultTipTv;

  @NonNull
  public final RelativeLayout homeMeasureBpRl;

  @NonNull
  public final ImageView homeStepBpIv;

  @NonNull
  public final Button toggleBp;

  /**
   * Private so callers cannot build a binding with null or mismatched views.
   */
  private ActivityMeasureBpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeBpMeasureHighTv, @NonNull TextView homeBpMeasureLowTv,
      @NonNull LinearLayout homeBpMeasureResultLl, @NonNull TextView homeHrMeasureResultTipTv,
      @NonNull RelativeLayout homeMeasureBpRl, @NonNull ImageView homeStepBpIv,
      @NonNull Button toggleBp) {
    this.rootView = rootView;
    this.homeBpMeasureHighTv = homeBpMeasureHighTv;
    this.homeBpMeasureLowTv = homeBpMeasureLowTv;
    this.homeBpMeasureResultLl = homeBpMeasureResultLl;
    this.homeHrMeasureResultTipTv = homeHrMeasureResultTipTv;
    this.homeMeasureBpRl = homeMeasureBpRl;
    this.homeStepBpIv = homeStepBpIv;
    this.toggleBp = toggleBp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the parent only contributes layout params; the manual
    // addView below then attaches the root itself. With attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_measure_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBpBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Any lookup returning null breaks here with id naming that view; the order decides which view
    // is reported, e.g. if home_bp_measure_low_tv and toggle_bp are both absent, the message names
    // home_bp_measure_low_tv.
    missingId: {
      id = R.id.home_bp_measure_high_tv;
      TextView homeBpMeasureHighTv = ViewBindings.findChildViewById(rootView, id);
      if (homeBpMeasureHighTv == null) {
        break missingId;
      }

      id = R.id.home_bp_measure_low_tv;
      TextView homeBpMeasureLowTv = ViewBindings.findChildViewById(rootView, id);
      if (homeBpMeasureLowTv == null) {
        break missingId;
      }

      id = R.id.home_bp_measure_result_ll;
      LinearLayout homeBpMeasureResultLl = ViewBindings.findChildViewById(rootView, id);
      if (homeBpMeasureResultLl == null) {
        break missingId;
      }

      id = R.id.home_hr_measure_result_tip_tv;
      TextView homeHrMeasureResultTipTv = ViewBindings.findChildViewById(rootView, id);
      if (homeHrMeasureResultTipTv == null) {
        break missingId;
      }

      id = R.id.home_measure_bp_rl;
      RelativeLayout homeMeasureBpRl = ViewBindings.findChildViewById(rootView, id);
      if (homeMeasureBpRl == null) {
        break missingId;
      }

      id = R.id.home_step_bp_iv;
      ImageView homeStepBpIv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepBpIv == null) {
        break missingId;
      }

      id = R.id.toggle_bp;
      Button toggleBp = ViewBindings.findChildViewById(rootView, id);
      if (toggleBp == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ActivityMeasureBpBinding((LinearLayout) rootView, homeBpMeasureHighTv,
          homeBpMeasureLowTv, homeBpMeasureResultLl, homeHrMeasureResultTipTv, homeMeasureBpRl,
          homeStepBpIv, toggleBp);
    }
    // Resolves the failing id to its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
