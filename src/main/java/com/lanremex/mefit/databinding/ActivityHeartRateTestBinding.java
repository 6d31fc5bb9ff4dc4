/*
 * Binds the activity_heart_rate_test layout to typed fields. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind finds ten
 * required child views (two CheckBoxes, five RelativeLayouts and three TextViews) and passes them
 * with the LinearLayout root to the private constructor. Callers reach the views through the
 * public final fields and the tree through getRoot. Any missing id makes bind throw, naming the
 * first one it could not find.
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

public final class ActivityHeartRateTestBinding implements ViewBinding {
  /**
   * Root of the tree; its cast to LinearLayout in bind comes after all ten child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHeartSleep;

  @NonNull
  public final CheckBox cbHeartTest;

  @NonNull
  public final RelativeLayout rlHeartSleep;

  @NonNull
  public final RelativeLayout rlHeartTest;

  @NonNull
  public final RelativeLayout rlHearttestEndTime;

  @NonNull
  public final RelativeLayout rlHearttestRepeatCyc;

  @NonNull
  public final RelativeLayout rlHearttestStartTime;

  @NonNull
  public final TextView tvHearttestEndTime;

  @NonNull
  public final TextView tvHearttestRepeatCyc;

  @NonNull
  public final TextView tvHearttestStartTime;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private ActivityHeartRateTestBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHeartSleep, @NonNull CheckBox cbHeartTest,
      @NonNull RelativeLayout rlHeartSleep, @NonNull RelativeLayout rlHeartTest,
      @NonNull RelativeLayout rlHearttestEndTime, @NonNull RelativeLayout rlHearttestRepeatCyc,
      @NonNull RelativeLayout rlHearttestStartTime, @NonNull TextView tvHearttestEndTime,
      @NonNull TextView tvHearttestRepeatCyc, @NonNull TextView tvHearttestStartTime) {
    this.rootView = rootView;
    this.cbHeartSleep = cbHeartSleep;
    this.cbHeartTest = cbHeartTest;
    this.rlHeartSleep = rlHeartSleep;
    this.rlHeartTest = rlHeartTest;
    this.rlHearttestEndTime = rlHearttestEndTime;
    this.rlHearttestRepeatCyc = rlHearttestRepeatCyc;
    this.rlHearttestStartTime = rlHearttestStartTime;
    this.tvHearttestEndTime = tvHearttestEndTime;
    this.tvHearttestRepeatCyc = tvHearttestRepeatCyc;
    this.tvHearttestStartTime = tvHearttestStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the attach is separate and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_heart_rate_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the view just missed. For
      // example, if both CheckBoxes and rl_heart_sleep are found but rl_heart_test is not, the
      // block exits with id set to R.id.rl_heart_test and the last six ids are skipped.
      id = R.id.cb_heart_sleep;
      // The lookup result takes the declared type, so a view with this id that is not a CheckBox
      // throws ClassCastException rather than returning null.
      CheckBox cbHeartSleep = ViewBindings.findChildViewById(rootView, id);
      if (cbHeartSleep == null) {
        break missingId;
      }

      id = R.id.cb_heart_test;
      CheckBox cbHeartTest = ViewBindings.findChildViewById(rootView, id);
      if (cbHeartTest == null) {
        break missingId;
      }

      id = R.id.rl_heart_sleep;
      RelativeLayout rlHeartSleep = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartSleep == null) {
        break missingId;
      }

      id = R.id.rl_heart_test;
      RelativeLayout rlHeartTest = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartTest == null) {
        break missingId;
      }

      id = R.id.rl_hearttest_end_time;
      RelativeLayout rlHearttestEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlHearttestEndTime == null) {
        break missingId;
      }

      id = R.id.rl_hearttest_repeat_cyc;
      RelativeLayout rlHearttestRepeatCyc = ViewBindings.findChildViewById(rootView, id);
      if (rlHearttestRepeatCyc == null) {
        break missingId;
      }

      id = R.id.rl_hearttest_start_time;
      RelativeLayout rlHearttestStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlHearttestStartTime == null) {
        break missingId;
      }

      id = R.id.tv_hearttest_end_time;
      TextView tvHearttestEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHearttestEndTime == null) {
        break missingId;
      }

      id = R.id.tv_hearttest_repeat_cyc;
      TextView tvHearttestRepeatCyc = ViewBindings.findChildViewById(rootView, id);
      if (tvHearttestRepeatCyc == null) {
        break missingId;
      }

      id = R.id.tv_hearttest_start_time;
      TextView tvHearttestStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHearttestStartTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ActivityHeartRateTestBinding((LinearLayout) rootView, cbHeartSleep, cbHeartTest,
          rlHeartSleep, rlHeartTest, rlHearttestEndTime, rlHearttestRepeatCyc, rlHearttestStartTime,
          tvHearttestEndTime, tvHearttestRepeatCyc, tvHearttestStartTime);
    }
    // getResourceName turns the int id into a readable name like
    // com.lanremex.mefit:id/rl_heart_test for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
