/*
 * Binds the three views of the activity_measure_temp layout, an image, a result text and a start
 * button, under a LinearLayout root. inflate builds the tree and bind resolves the three ids in
 * order, throwing on the first one absent, so a returned binding always has all three views.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityMeasureTempBinding implements ViewBinding {
  /**
   * Typed to match the LinearLayout cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tempMeasureAnimImg;

  @NonNull
  public final TextView tempMeasureResultTv;

  @NonNull
  public final Button tempMeasureStartBtn;

  /**
   * Private; bind is the sole caller.
   */
  private ActivityMeasureTempBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tempMeasureAnimImg, @NonNull TextView tempMeasureResultTv,
      @NonNull Button tempMeasureStartBtn) {
    this.rootView = rootView;
    this.tempMeasureAnimImg = tempMeasureAnimImg;
    this.tempMeasureResultTv = tempMeasureResultTv;
    this.tempMeasureStartBtn = tempMeasureStartBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, as used for activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that addView below attaches the layout root itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_measure_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureTempBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null result breaks out with id naming the missing view; e.g. if only
    // temp_measure_start_btn is absent, the first two lookups succeed and the error names that
    // button.
    missingId: {
      id = R.id.temp_measure_anim_img;
      ImageView tempMeasureAnimImg = ViewBindings.findChildViewById(rootView, id);
      if (tempMeasureAnimImg == null) {
        break missingId;
      }

      id = R.id.temp_measure_result_tv;
      TextView tempMeasureResultTv = ViewBindings.findChildViewById(rootView, id);
      if (tempMeasureResultTv == null) {
        break missingId;
      }

      id = R.id.temp_measure_start_btn;
      Button tempMeasureStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (tempMeasureStartBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMeasureTempBinding((LinearLayout) rootView, tempMeasureAnimImg,
          tempMeasureResultTv, tempMeasureStartBtn);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
