/*
 * Binds the activity_temperature_test layout to typed fields: a CheckBox, three RelativeLayout
 * rows and three TextViews named for start time, end time and repeat cycle. Control goes from
 * either inflate overload to bind. bind finds each view by id and only then calls the private
 * constructor. A missing view, or a root that is not a LinearLayout, makes bind throw. Instances
 * keep the references to one view tree and add no listeners or state of their own.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityTemperatureTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox temperatureTestCb;

  /**
   * Each time row has its RelativeLayout and its TextView as separate fields with distinct ids, so
   * the layout must declare both for bind to succeed.
   */
  @NonNull
  public final RelativeLayout temperatureTestCycRl;

  @NonNull
  public final RelativeLayout temperatureTestEndTimeRl;

  @NonNull
  public final TextView temperatureTestEndTimeTv;

  @NonNull
  public final TextView temperatureTestRepeatCycTv;

  @NonNull
  public final RelativeLayout temperatureTestStartTimeRl;

  @NonNull
  public final TextView temperatureTestStartTimeTv;

  private ActivityTemperatureTestBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox temperatureTestCb, @NonNull RelativeLayout temperatureTestCycRl,
      @NonNull RelativeLayout temperatureTestEndTimeRl, @NonNull TextView temperatureTestEndTimeTv,
      @NonNull TextView temperatureTestRepeatCycTv,
      @NonNull RelativeLayout temperatureTestStartTimeRl,
      @NonNull TextView temperatureTestStartTimeTv) {
    this.rootView = rootView;
    this.temperatureTestCb = temperatureTestCb;
    this.temperatureTestCycRl = temperatureTestCycRl;
    this.temperatureTestEndTimeRl = temperatureTestEndTimeRl;
    this.temperatureTestEndTimeTv = temperatureTestEndTimeTv;
    this.temperatureTestRepeatCycTv = temperatureTestRepeatCycTv;
    this.temperatureTestStartTimeRl = temperatureTestStartTimeRl;
    this.temperatureTestStartTimeTv = temperatureTestStartTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false. The root is left detached, and its layout_
    // attributes are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the returned view as this layout's root rather than parent. Attaching is done
    // explicitly below, which requires a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_temperature_test, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A null lookup breaks out of the block with id still set, skipping the constructor. The
    // return inside the block is the only way to finish without throwing.
    missingId: {
      // Example: if temperature_test_end_time_tv is absent, the first three lookups succeed, the
      // fourth breaks with id at that value, and the last three are never tried.
      id = R.id.temperature_test_cb;
      CheckBox temperatureTestCb = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTestCb == null) {
        break missingId;
      }

      id = R.id.temperature_test_cyc_rl;
      RelativeLayout temperatureTestCycRl = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTestCycRl == null) {
        break missingId;
      }

      id = R.id.temperature_test_end_time_rl;
      RelativeLayout temperatureTestEndTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTestEndTimeRl == null) {
        break missingId;
      }

      id = R.id.temperature_test_end_time_tv;
      TextView temperatureTestEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTestEndTimeTv == null) {
        break missingId;
      }

      id = R.id.temperature_test_repeat_cyc_tv;
      TextView temperatureTestRepeatCycTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTestRepeatCycTv == null) {
        break missingId;
      }

      id = R.id.temperature_test_start_time_rl;
      RelativeLayout temperatureTestStartTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTestStartTimeRl == null) {
        break missingId;
      }

      id = R.id.temperature_test_start_time_tv;
      TextView temperatureTestStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTestStartTimeTv == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityTemperatureTestBinding((LinearLayout) rootView, temperatureTestCb,
          temperatureTestCycRl, temperatureTestEndTimeRl, temperatureTestEndTimeTv,
          temperatureTestRepeatCycTv, temperatureTestStartTimeRl, temperatureTestStartTimeTv);
    }
    // Converts the failed id to its package:type/entry resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
