/*
 * Binds the views of the activity_measure_bo layout, whose root is a LinearLayout, into final
 * public fields. The inflate overloads create the view tree and pass it to bind, which resolves
 * six child views by id in a fixed order. Either all six are found and a binding is built, or an
 * exception names the first absent id, so a binding never holds a null view.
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

public final class ActivityMeasureBoBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; its type matches the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeBoMeasureResultLl;

  @NonNull
  public final TextView homeHrMeasureResultTipTv;

  @NonNull
  public final TextView homeHrMeasureResultTv;

  @NonNull
  public final RelativeLayout homeMeasureBoRl;

  @NonNull
  public final ImageView homeStepHeartIv;

  @NonNull
  public final Button measureBoStartBtn;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityMeasureBoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeBoMeasureResultLl, @NonNull TextView homeHrMeasureResultTipTv,
      @NonNull TextView homeHrMeasureResultTv, @NonNull RelativeLayout homeMeasureBoRl,
      @NonNull ImageView homeStepHeartIv, @NonNull Button measureBoStartBtn) {
    this.rootView = rootView;
    this.homeBoMeasureResultLl = homeBoMeasureResultLl;
    this.homeHrMeasureResultTipTv = homeHrMeasureResultTipTv;
    this.homeHrMeasureResultTv = homeHrMeasureResultTv;
    this.homeMeasureBoRl = homeMeasureBoRl;
    this.homeStepHeartIv = homeStepHeartIv;
    this.measureBoStartBtn = measureBoStartBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for activity content: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to compute layout params here; attaching happens in the
    // next step so that addView receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_measure_bo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order; the first null ends the block and leaves id set to that view, so
    // only one missing view is ever reported per call.
    missingId: {
      id = R.id.home_bo_measure_result_ll;
      LinearLayout homeBoMeasureResultLl = ViewBindings.findChildViewById(rootView, id);
      if (homeBoMeasureResultLl == null) {
        break missingId;
      }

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

      id = R.id.home_measure_bo_rl;
      RelativeLayout homeMeasureBoRl = ViewBindings.findChildViewById(rootView, id);
      if (homeMeasureBoRl == null) {
        break missingId;
      }

      id = R.id.home_step_heart_iv;
      ImageView homeStepHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepHeartIv == null) {
        break missingId;
      }

      id = R.id.measure_bo_start_btn;
      Button measureBoStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (measureBoStartBtn == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a LinearLayout.
      return new ActivityMeasureBoBinding((LinearLayout) rootView, homeBoMeasureResultLl,
          homeHrMeasureResultTipTv, homeHrMeasureResultTv, homeMeasureBoRl, homeStepHeartIv,
          measureBoStartBtn);
    }
    // Converts the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
