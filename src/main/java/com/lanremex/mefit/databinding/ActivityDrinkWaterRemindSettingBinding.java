/*
 * Binds the twelve child views of the activity_drink_water_remind_setting layout to final fields
 * under a LinearLayout root. The inflate overloads produce the layout and pass its root to bind.
 * bind looks up each ID in declaration order and builds the instance only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent ID. Callers read the public
 * fields directly; nothing here changes them after construction.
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
import com.ys.module.view.MarqueeTextView;

/**
 * 喝水提醒设置
 */
public final class ActivityDrinkWaterRemindSettingBinding implements ViewBinding {
  /**
   * The layout's root, available only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both check boxes are plain CheckBox fields, so their checked state is read and set through the
   * standard widget API.
   */
  @NonNull
  public final CheckBox cbNoDisturbing;

  @NonNull
  public final CheckBox cbSedentarySwitch;

  @NonNull
  public final TextView itemTvSedentaryEndTime;

  @NonNull
  public final TextView itemTvSedentaryStartTime;

  @NonNull
  public final TextView itemTvSedentaryTime;

  @NonNull
  public final RelativeLayout rlNoDisturbingSwitch;

  @NonNull
  public final RelativeLayout rlSedentaryEndTime;

  @NonNull
  public final RelativeLayout rlSedentaryRepeatTime;

  @NonNull
  public final RelativeLayout rlSedentaryStartTime;

  @NonNull
  public final RelativeLayout rlSedentarySwitch;

  @NonNull
  public final RelativeLayout rlSedentaryTime;

  /**
   * Typed as the module's MarqueeTextView. A plain TextView under tv_report_value would make bind
   * fail with a ClassCastException rather than return.
   */
  @NonNull
  public final MarqueeTextView tvReportValue;

  /**
   * Takes the twelve views already checked by bind and assigns them without further checks.
   */
  private ActivityDrinkWaterRemindSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNoDisturbing, @NonNull CheckBox cbSedentarySwitch,
      @NonNull TextView itemTvSedentaryEndTime, @NonNull TextView itemTvSedentaryStartTime,
      @NonNull TextView itemTvSedentaryTime, @NonNull RelativeLayout rlNoDisturbingSwitch,
      @NonNull RelativeLayout rlSedentaryEndTime,
      @NonNull RelativeLayout rlSedentaryRepeatTime,
      @NonNull RelativeLayout rlSedentaryStartTime,
      @NonNull RelativeLayout rlSedentarySwitch, @NonNull RelativeLayout rlSedentaryTime,
      @NonNull MarqueeTextView tvReportValue) {
    this.rootView = rootView;
    this.cbNoDisturbing = cbNoDisturbing;
    this.cbSedentarySwitch = cbSedentarySwitch;
    this.itemTvSedentaryEndTime = itemTvSedentaryEndTime;
    this.itemTvSedentaryStartTime = itemTvSedentaryStartTime;
    this.itemTvSedentaryTime = itemTvSedentaryTime;
    this.rlNoDisturbingSwitch = rlNoDisturbingSwitch;
    this.rlSedentaryEndTime = rlSedentaryEndTime;
    this.rlSedentaryRepeatTime = rlSedentaryRepeatTime;
    this.rlSedentaryStartTime = rlSedentaryStartTime;
    this.rlSedentarySwitch = rlSedentarySwitch;
    this.rlSedentaryTime = rlSedentaryTime;
    this.tvReportValue = tvReportValue;
  }

  /**
   * Returns the same LinearLayout instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityDrinkWaterRemindSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkWaterRemindSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. The parent only shapes the root's layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_drink_water_remind_setting, parent, false);
    // If attachToParent is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a missing view is reported after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkWaterRemindSettingBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the ID of the failed lookup is still in scope after
    // break.
    int id;
    missingId: {
      // Each step sets id, looks the view up and breaks on null, so later IDs are never checked
      // once one is missing.
      id = R.id.cb_no_disturbing;
      CheckBox cbNoDisturbing = ViewBindings.findChildViewById(rootView, id);
      if (cbNoDisturbing == null) {
        break missingId;
      }

      id = R.id.cb_sedentary_switch;
      CheckBox cbSedentarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbSedentarySwitch == null) {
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

      id = R.id.item_tv_sedentary_time;
      TextView itemTvSedentaryTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvSedentaryTime == null) {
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

      id = R.id.rl_sedentary_repeat_time;
      RelativeLayout rlSedentaryRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSedentaryRepeatTime == null) {
        break missingId;
      }

      id = R.id.rl_sedentary_start_time;
      RelativeLayout rlSedentaryStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSedentaryStartTime == null) {
        break missingId;
      }

      id = R.id.rl_sedentary_switch;
      RelativeLayout rlSedentarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSedentarySwitch == null) {
        break missingId;
      }

      id = R.id.rl_sedentary_time;
      RelativeLayout rlSedentaryTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSedentaryTime == null) {
        break missingId;
      }

      // Last lookup; the constructor call below is reached only if this one and all eleven before
      // it returned views.
      id = R.id.tv_report_value;
      MarqueeTextView tvReportValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportValue == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was given a different
      // kind of view.
      return new ActivityDrinkWaterRemindSettingBinding((LinearLayout) rootView, cbNoDisturbing,
          cbSedentarySwitch, itemTvSedentaryEndTime, itemTvSedentaryStartTime, itemTvSedentaryTime,
          rlNoDisturbingSwitch, rlSedentaryEndTime, rlSedentaryRepeatTime, rlSedentaryStartTime,
          rlSedentarySwitch, rlSedentaryTime, tvReportValue);
    }
    // Only a break reaches here. getResourceName gives the full name, package:id/entry, used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
