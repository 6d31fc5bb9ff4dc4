/*
 * Gives typed access to the power lower layout: a checkbox switch, two time TextViews and the
 * three RelativeLayout rows named for a no-disturbing switch and sedentary start and end times.
 * Both inflate methods hand their root to bind, which finds the six children by id under a
 * LinearLayout root. bind either returns a complete binding or throws NullPointerException naming
 * the first child it could not find.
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

public final class ActivityPowerLowerBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox through the generic lookup in bind, so a differently typed view with this id
   * fails with ClassCastException.
   */
  public final CheckBox cbSwitch;

  public final TextView itemTvSedentaryEndTime;

  public final TextView itemTvSedentaryStartTime;

  /**
   * Row container, bound separately from cbSwitch, so click handling on the row and on the
   * checkbox can be set independently.
   */
  public final RelativeLayout rlNoDisturbingSwitch;

  public final RelativeLayout rlSedentaryEndTime;

  public final RelativeLayout rlSedentaryStartTime;

  private ActivityPowerLowerBinding(LinearLayout rootView, CheckBox cbSwitch,
      TextView itemTvSedentaryEndTime, TextView itemTvSedentaryStartTime,
      RelativeLayout rlNoDisturbingSwitch, RelativeLayout rlSedentaryEndTime,
      RelativeLayout rlSedentaryStartTime) {
    this.rootView = rootView;
    this.cbSwitch = cbSwitch;
    this.itemTvSedentaryEndTime = itemTvSedentaryEndTime;
    this.itemTvSedentaryStartTime = itemTvSedentaryStartTime;
    this.rlNoDisturbingSwitch = rlNoDisturbingSwitch;
    this.rlSedentaryEndTime = rlSedentaryEndTime;
    this.rlSedentaryStartTime = rlSedentaryStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerLowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerLowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_power_lower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerLowerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run from cbSwitch to rlSedentaryStartTime. With both cb_switch and
    // rl_sedentary_end_time missing, id still holds cb_switch at the break, and that is the name
    // in the error.
    missingId: {
      id = R.id.cb_switch;
      CheckBox cbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.item_tv_sedentary_end_time;
      TextView itemTvSedentaryEndTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvSedentaryEndTime == null) {
        break missingId;
      }

      id = R.id.item_tv_sedentary_start_time;
      TextView itemTvSedentaryStartTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvSedentaryStartTime == null) {
        break missingId;
      }

      id = R.id.rl_no_disturbing_switch;
      RelativeLayout rlNoDisturbingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDisturbingSwitch == null) {
        break missingId;
      }

      id = R.id.rl_sedentary_end_time;
      RelativeLayout rlSedentaryEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSedentaryEndTime == null) {
        break missingId;
      }

      id = R.id.rl_sedentary_start_time;
      RelativeLayout rlSedentaryStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSedentaryStartTime == null) {
        break missingId;
      }

      // Only reached once all six lookups found a view.
      return new ActivityPowerLowerBinding((LinearLayout) rootView, cbSwitch, itemTvSedentaryEndTime,
          itemTvSedentaryStartTime, rlNoDisturbingSwitch, rlSedentaryEndTime,
          rlSedentaryStartTime);
    }
    // Resolves the id kept from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
