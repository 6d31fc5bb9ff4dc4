/*
 * Binds the views of the device settings screen to typed fields, so calling code can reach each
 * one without doing its own id lookups. Control enters through inflate, which builds the view tree
 * from R.layout.activity_device_setting and hands its root to bind. Code that already holds the
 * tree can call bind directly. bind looks up sixty child views by id in a fixed order and stops at
 * the first one that is missing, throwing with that id's resource name. If every view is found,
 * bind passes them all to the private constructor, and the resulting object only holds those
 * references.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
 * Holds one final reference for each view with an id in the device settings layout, plus the
 * layout's root. Instances come only from bind, directly or through inflate, so every field is
 * non-null once an object exists. The object does no lookups after construction, so a view removed
 * from the tree later stays referenced here.
 */
public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot. bind casts whatever root it
   * receives to LinearLayout, so the layout's top-level element has to stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSettingHourUnit;

  @NonNull
  public final CheckBox cbVibration;

  @NonNull
  public final RelativeLayout deviceInfoLayout;

  @NonNull
  public final LinearLayout deviceSettingConnectLl;

  /**
   * Typed CheckBox, so callers can read and set its checked state directly. The RelativeLayout
   * with the matching power-saving prefix is a separate field and a separate lookup.
   */
  @NonNull
  public final CheckBox deviceSettingPowerSavingCb;

  @NonNull
  public final RelativeLayout deviceSettingPowerSavingRl;

  /**
   * Declared as ImageView despite its suffix, so only ImageView methods are available through this
   * field. Changing its type here also means changing the type in bind's lookup.
   */
  @NonNull
  public final ImageView deviceSettingPowerSavingTv;

  @NonNull
  public final ImageView deviceSettingTemperatureImg;

  @NonNull
  public final RelativeLayout deviceSettingTemperatureTestRl;

  @NonNull
  public final RelativeLayout fragmentMyOtaRl;

  @NonNull
  public final ImageView ivAboutSettingOta;

  @NonNull
  public final ImageView ivAlarmRemind;

  @NonNull
  public final ImageView ivBand;

  @NonNull
  public final ImageView ivDisturbMode;

  @NonNull
  public final ImageView ivDrinkRemind;

  @NonNull
  public final ImageView ivHeartRateSwitch;

  @NonNull
  public final ImageView ivMessageRemind;

  @NonNull
  public final ImageView ivRemoteControl;

  @NonNull
  public final ImageView ivSedentaryRemind;

  @NonNull
  public final ImageView ivSetFindDevice;

  @NonNull
  public final ImageView ivSettingEquipmentUpdate;

  @NonNull
  public final ImageView ivSettingHourUnit;

  @NonNull
  public final ImageView ivSettingLanguage;

  @NonNull
  public final ImageView ivSettingRestoreFactory;

  /**
   * One of two image views on the restore-factory row. Both are looked up and required
   * independently, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivSettingRestoreFactoryNext;

  @NonNull
  public final ImageView ivSettingSystemTime;

  @NonNull
  public final ImageView ivSettingTemperatureUnit;

  @NonNull
  public final ImageView ivSettingUnit;

  @NonNull
  public final ImageView ivSettingWearingWay;

  @NonNull
  public final ImageView ivSleepMonitoringSwitch;

  @NonNull
  public final ImageView ivVibrationSwitch;

  @NonNull
  public final RelativeLayout rlAlarmRemind;

  @NonNull
  public final RelativeLayout rlDisturbMode;

  @NonNull
  public final RelativeLayout rlDrinkWater;

  @NonNull
  public final RelativeLayout rlHeartRateSwitch;

  @NonNull
  public final RelativeLayout rlMessageRemind;

  @NonNull
  public final RelativeLayout rlRemoteControl;

  @NonNull
  public final RelativeLayout rlSedentaryRemind;

  @NonNull
  public final RelativeLayout rlSettingEquipmentUpdate;

  @NonNull
  public final RelativeLayout rlSettingHourUnit;

  @NonNull
  public final RelativeLayout rlSettingLanguage;

  @NonNull
  public final RelativeLayout rlSettingRestoreFactory;

  @NonNull
  public final RelativeLayout rlSettingSystemTime;

  @NonNull
  public final RelativeLayout rlSettingTemperatureUnit;

  @NonNull
  public final RelativeLayout rlSettingUnit;

  @NonNull
  public final RelativeLayout rlSettingWearingWay;

  @NonNull
  public final RelativeLayout rlSleepMonitoringSwitch;

  @NonNull
  public final RelativeLayout rlVibrationSwitch;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSettingFindDevice1;

  @NonNull
  public final TextView tvSettingFindDevice2;

  @NonNull
  public final TextView tvSettingLanguage1;

  @NonNull
  public final TextView tvSettingLanguage2;

  @NonNull
  public final TextView tvSettingRestoreFactory1;

  /**
   * The only field whose type comes from outside the platform and androidx. The element in the
   * layout must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvSettingRestoreFactoryShutdown2;

  @NonNull
  public final TextView tvSettingTemperatureUnit;

  @NonNull
  public final TextView tvSettingUnit;

  @NonNull
  public final TextView tvSettingWearingWay1;

  @NonNull
  public final TextView tvSettingWearingWay2;

  @NonNull
  public final TextView tvUnbandleDevice;

  /**
   * Private, so bind is the only place instances are built. Its argument order must match the
   * argument list in bind exactly, because many neighbouring parameters share a type. Swapping two
   * ImageView arguments would compile but wire the wrong views.
   */
  private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSettingHourUnit, @NonNull CheckBox cbVibration,
      @NonNull RelativeLayout deviceInfoLayout, @NonNull LinearLayout deviceSettingConnectLl,
      @NonNull CheckBox deviceSettingPowerSavingCb,
      @NonNull RelativeLayout deviceSettingPowerSavingRl,
      @NonNull ImageView deviceSettingPowerSavingTv,
      @NonNull ImageView deviceSettingTemperatureImg,
      @NonNull RelativeLayout deviceSettingTemperatureTestRl,
      @NonNull RelativeLayout fragmentMyOtaRl, @NonNull ImageView ivAboutSettingOta,
      @NonNull ImageView ivAlarmRemind, @NonNull ImageView ivBand,
      @NonNull ImageView ivDisturbMode, @NonNull ImageView ivDrinkRemind,
      @NonNull ImageView ivHeartRateSwitch, @NonNull ImageView ivMessageRemind,
      @NonNull ImageView ivRemoteControl, @NonNull ImageView ivSedentaryRemind,
      @NonNull ImageView ivSetFindDevice, @NonNull ImageView ivSettingEquipmentUpdate,
      @NonNull ImageView ivSettingHourUnit, @NonNull ImageView ivSettingLanguage,
      @NonNull ImageView ivSettingRestoreFactory, @NonNull ImageView ivSettingRestoreFactoryNext,
      @NonNull ImageView ivSettingSystemTime, @NonNull ImageView ivSettingTemperatureUnit,
      @NonNull ImageView ivSettingUnit, @NonNull ImageView ivSettingWearingWay,
      @NonNull ImageView ivSleepMonitoringSwitch, @NonNull ImageView ivVibrationSwitch,
      @NonNull RelativeLayout rlAlarmRemind, @NonNull RelativeLayout rlDisturbMode,
      @NonNull RelativeLayout rlDrinkWater, @NonNull RelativeLayout rlHeartRateSwitch,
      @NonNull RelativeLayout rlMessageRemind, @NonNull RelativeLayout rlRemoteControl,
      @NonNull RelativeLayout rlSedentaryRemind, @NonNull RelativeLayout rlSettingEquipmentUpdate,
      @NonNull RelativeLayout rlSettingHourUnit, @NonNull RelativeLayout rlSettingLanguage,
      @NonNull RelativeLayout rlSettingRestoreFactory, @NonNull RelativeLayout rlSettingSystemTime,
      @NonNull RelativeLayout rlSettingTemperatureUnit, @NonNull RelativeLayout rlSettingUnit,
      @NonNull RelativeLayout rlSettingWearingWay, @NonNull RelativeLayout rlSleepMonitoringSwitch,
      @NonNull RelativeLayout rlVibrationSwitch, @NonNull TextView tvDeviceName,
      @NonNull TextView tvSettingFindDevice1, @NonNull TextView tvSettingFindDevice2,
      @NonNull TextView tvSettingLanguage1, @NonNull TextView tvSettingLanguage2,
      @NonNull TextView tvSettingRestoreFactory1,
      @NonNull MarqueeTextView tvSettingRestoreFactoryShutdown2,
      @NonNull TextView tvSettingTemperatureUnit, @NonNull TextView tvSettingUnit,
      @NonNull TextView tvSettingWearingWay1, @NonNull TextView tvSettingWearingWay2,
      @NonNull TextView tvUnbandleDevice) {
    // Plain assignments with no checks. Non-null values come from bind's early exit on any missing
    // view, not from anything in the constructor.
    this.rootView = rootView;
    this.cbSettingHourUnit = cbSettingHourUnit;
    this.cbVibration = cbVibration;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceSettingConnectLl = deviceSettingConnectLl;
    this.deviceSettingPowerSavingCb = deviceSettingPowerSavingCb;
    this.deviceSettingPowerSavingRl = deviceSettingPowerSavingRl;
    this.deviceSettingPowerSavingTv = deviceSettingPowerSavingTv;
    this.deviceSettingTemperatureImg = deviceSettingTemperatureImg;
    this.deviceSettingTemperatureTestRl = deviceSettingTemperatureTestRl;
    this.fragmentMyOtaRl = fragmentMyOtaRl;
    this.ivAboutSettingOta = ivAboutSettingOta;
    this.ivAlarmRemind = ivAlarmRemind;
    this.ivBand = ivBand;
    this.ivDisturbMode = ivDisturbMode;
    this.ivDrinkRemind = ivDrinkRemind;
    this.ivHeartRateSwitch = ivHeartRateSwitch;
    this.ivMessageRemind = ivMessageRemind;
    this.ivRemoteControl = ivRemoteControl;
    this.ivSedentaryRemind = ivSedentaryRemind;
    this.ivSetFindDevice = ivSetFindDevice;
    this.ivSettingEquipmentUpdate = ivSettingEquipmentUpdate;
    this.ivSettingHourUnit = ivSettingHourUnit;
    this.ivSettingLanguage = ivSettingLanguage;
    this.ivSettingRestoreFactory = ivSettingRestoreFactory;
    this.ivSettingRestoreFactoryNext = ivSettingRestoreFactoryNext;
    this.ivSettingSystemTime = ivSettingSystemTime;
    this.ivSettingTemperatureUnit = ivSettingTemperatureUnit;
    this.ivSettingUnit = ivSettingUnit;
    this.ivSettingWearingWay = ivSettingWearingWay;
    this.ivSleepMonitoringSwitch = ivSleepMonitoringSwitch;
    this.ivVibrationSwitch = ivVibrationSwitch;
    this.rlAlarmRemind = rlAlarmRemind;
    this.rlDisturbMode = rlDisturbMode;
    this.rlDrinkWater = rlDrinkWater;
    this.rlHeartRateSwitch = rlHeartRateSwitch;
    this.rlMessageRemind = rlMessageRemind;
    this.rlRemoteControl = rlRemoteControl;
    this.rlSedentaryRemind = rlSedentaryRemind;
    this.rlSettingEquipmentUpdate = rlSettingEquipmentUpdate;
    this.rlSettingHourUnit = rlSettingHourUnit;
    this.rlSettingLanguage = rlSettingLanguage;
    this.rlSettingRestoreFactory = rlSettingRestoreFactory;
    this.rlSettingSystemTime = rlSettingSystemTime;
    this.rlSettingTemperatureUnit = rlSettingTemperatureUnit;
    this.rlSettingUnit = rlSettingUnit;
    this.rlSettingWearingWay = rlSettingWearingWay;
    this.rlSleepMonitoringSwitch = rlSleepMonitoringSwitch;
    this.rlVibrationSwitch = rlVibrationSwitch;
    this.tvDeviceName = tvDeviceName;
    this.tvSettingFindDevice1 = tvSettingFindDevice1;
    this.tvSettingFindDevice2 = tvSettingFindDevice2;
    this.tvSettingLanguage1 = tvSettingLanguage1;
    this.tvSettingLanguage2 = tvSettingLanguage2;
    this.tvSettingRestoreFactory1 = tvSettingRestoreFactory1;
    this.tvSettingRestoreFactoryShutdown2 = tvSettingRestoreFactoryShutdown2;
    this.tvSettingTemperatureUnit = tvSettingTemperatureUnit;
    this.tvSettingUnit = tvSettingUnit;
    this.tvSettingWearingWay1 = tvSettingWearingWay1;
    this.tvSettingWearingWay2 = tvSettingWearingWay2;
    this.tvUnbandleDevice = tvUnbandleDevice;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the view an activity would
   * hand to setContentView. It is narrowed from the ViewBinding interface's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * does not build layout params for the root from its layout attributes, so the caller sets them
   * when adding the root to a container.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The full inflate path. parent may be null only when attachToParent is false, because attaching
   * calls addView on it.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when attachToParent is true. With a non-null parent,
    // the root still gets layout params generated from that parent. The layout root comes back
    // here rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    // The attach is done by hand after inflating. If attachToParent is true and parent is null,
    // the addView call throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Fills every field from an existing view tree. It runs sixty lookups in field order, each
   * followed by a null check that leaves the labelled block at the first miss. Because id is
   * assigned before each lookup, it still holds the failing id when control reaches the throw
   * below. If no lookup fails, the return inside the block is taken, and the code after the block
   * is reached only on a miss.
   */
  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labelled block used as a single exit for failure. Each break missingId skips straight to
    // the code after the block, so the constructor is never called with a null view.
    missingId: {
      id = R.id.cb_setting_hour_unit;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children and returns
      // null when nothing matches. The generic result is assigned straight to CheckBox, so a view
      // of another type under this id throws ClassCastException instead of returning null.
      CheckBox cbSettingHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (cbSettingHourUnit == null) {
        break missingId;
      }

      id = R.id.cb_vibration;
      CheckBox cbVibration = ViewBindings.findChildViewById(rootView, id);
      if (cbVibration == null) {
        break missingId;
      }

      // Required like every other lookup, so a layout variant that lacks this container makes the
      // whole bind fail, not just this field.
      id = R.id.device_info_layout;
      RelativeLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      // The only lookup typed as LinearLayout other than the root. The layout element must be a
      // LinearLayout or a subclass of it.
      id = R.id.device_setting_connect_ll;
      LinearLayout deviceSettingConnectLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingConnectLl == null) {
        break missingId;
      }

      id = R.id.device_setting_power_saving_cb;
      CheckBox deviceSettingPowerSavingCb = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingPowerSavingCb == null) {
        break missingId;
      }

      id = R.id.device_setting_power_saving_rl;
      RelativeLayout deviceSettingPowerSavingRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingPowerSavingRl == null) {
        break missingId;
      }

      id = R.id.device_setting_power_saving_tv;
      ImageView deviceSettingPowerSavingTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingPowerSavingTv == null) {
        break missingId;
      }

      id = R.id.device_setting_temperature_img;
      ImageView deviceSettingTemperatureImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTemperatureImg == null) {
        break missingId;
      }

      id = R.id.device_setting_temperature_test_rl;
      RelativeLayout deviceSettingTemperatureTestRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTemperatureTestRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_ota_rl;
      RelativeLayout fragmentMyOtaRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyOtaRl == null) {
        break missingId;
      }

      // From here the ImageView lookups run in alphabetical order of field name, matching the
      // field and constructor order. A new view should go into all three places at the same
      // position.
      id = R.id.iv_about_setting_ota;
      ImageView ivAboutSettingOta = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutSettingOta == null) {
        break missingId;
      }

      id = R.id.iv_alarm_remind;
      ImageView ivAlarmRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmRemind == null) {
        break missingId;
      }

      id = R.id.iv_band;
      ImageView ivBand = ViewBindings.findChildViewById(rootView, id);
      if (ivBand == null) {
        break missingId;
      }

      id = R.id.iv_disturb_mode;
      ImageView ivDisturbMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDisturbMode == null) {
        break missingId;
      }

      id = R.id.iv_drink_remind;
      ImageView ivDrinkRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkRemind == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_switch;
      ImageView ivHeartRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateSwitch == null) {
        break missingId;
      }

      id = R.id.iv_message_remind;
      ImageView ivMessageRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageRemind == null) {
        break missingId;
      }

      id = R.id.iv_remote_control;
      ImageView ivRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteControl == null) {
        break missingId;
      }

      id = R.id.iv_sedentary_remind;
      ImageView ivSedentaryRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivSedentaryRemind == null) {
        break missingId;
      }

      id = R.id.iv_set_find_device;
      ImageView ivSetFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivSetFindDevice == null) {
        break missingId;
      }

      id = R.id.iv_setting_equipment_update;
      ImageView ivSettingEquipmentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingEquipmentUpdate == null) {
        break missingId;
      }

      id = R.id.iv_setting_hour_unit;
      ImageView ivSettingHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingHourUnit == null) {
        break missingId;
      }

      id = R.id.iv_setting_language;
      ImageView ivSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLanguage == null) {
        break missingId;
      }

      id = R.id.iv_setting_restore_factory;
      ImageView ivSettingRestoreFactory = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRestoreFactory == null) {
        break missingId;
      }

      id = R.id.iv_setting_restore_factory_next;
      ImageView ivSettingRestoreFactoryNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingRestoreFactoryNext == null) {
        break missingId;
      }

      id = R.id.iv_setting_system_time;
      ImageView ivSettingSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSystemTime == null) {
        break missingId;
      }

      id = R.id.iv_setting_temperature_unit;
      ImageView ivSettingTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.iv_setting_unit;
      ImageView ivSettingUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingUnit == null) {
        break missingId;
      }

      id = R.id.iv_setting_wearing_way;
      ImageView ivSettingWearingWay = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingWearingWay == null) {
        break missingId;
      }

      id = R.id.iv_sleep_monitoring_switch;
      ImageView ivSleepMonitoringSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepMonitoringSwitch == null) {
        break missingId;
      }

      id = R.id.iv_vibration_switch;
      ImageView ivVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrationSwitch == null) {
        break missingId;
      }

      // The RelativeLayout rows follow the image views. Each row is checked separately from the
      // image view that shares part of its name, so both must exist in the layout.
      id = R.id.rl_alarm_remind;
      RelativeLayout rlAlarmRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmRemind == null) {
        break missingId;
      }

      id = R.id.rl_disturb_mode;
      RelativeLayout rlDisturbMode = ViewBindings.findChildViewById(rootView, id);
      if (rlDisturbMode == null) {
        break missingId;
      }

      id = R.id.rl_drink_water;
      RelativeLayout rlDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (rlDrinkWater == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate_switch;
      RelativeLayout rlHeartRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartRateSwitch == null) {
        break missingId;
      }

      id = R.id.rl_message_remind;
      RelativeLayout rlMessageRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageRemind == null) {
        break missingId;
      }

      id = R.id.rl_remote_control;
      RelativeLayout rlRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoteControl == null) {
        break missingId;
      }

      id = R.id.rl_sedentary_remind;
      RelativeLayout rlSedentaryRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlSedentaryRemind == null) {
        break missingId;
      }

      id = R.id.rl_setting_equipment_update;
      RelativeLayout rlSettingEquipmentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingEquipmentUpdate == null) {
        break missingId;
      }

      id = R.id.rl_setting_hour_unit;
      RelativeLayout rlSettingHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingHourUnit == null) {
        break missingId;
      }

      id = R.id.rl_setting_language;
      RelativeLayout rlSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingLanguage == null) {
        break missingId;
      }

      id = R.id.rl_setting_restore_factory;
      RelativeLayout rlSettingRestoreFactory = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingRestoreFactory == null) {
        break missingId;
      }

      id = R.id.rl_setting_system_time;
      RelativeLayout rlSettingSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingSystemTime == null) {
        break missingId;
      }

      id = R.id.rl_setting_temperature_unit;
      RelativeLayout rlSettingTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.rl_setting_unit;
      RelativeLayout rlSettingUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingUnit == null) {
        break missingId;
      }

      id = R.id.rl_setting_wearing_way;
      RelativeLayout rlSettingWearingWay = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingWearingWay == null) {
        break missingId;
      }

      id = R.id.rl_sleep_monitoring_switch;
      RelativeLayout rlSleepMonitoringSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSleepMonitoringSwitch == null) {
        break missingId;
      }

      id = R.id.rl_vibration_switch;
      RelativeLayout rlVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlVibrationSwitch == null) {
        break missingId;
      }

      // The text view lookups come last. A miss among them still discards every view already
      // found, because those locals do not outlive the block.
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_setting_find_device1;
      TextView tvSettingFindDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingFindDevice1 == null) {
        break missingId;
      }

      id = R.id.tv_setting_find_device2;
      TextView tvSettingFindDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingFindDevice2 == null) {
        break missingId;
      }

      id = R.id.tv_setting_language1;
      TextView tvSettingLanguage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLanguage1 == null) {
        break missingId;
      }

      id = R.id.tv_setting_language2;
      TextView tvSettingLanguage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLanguage2 == null) {
        break missingId;
      }

      id = R.id.tv_setting_restore_factory1;
      TextView tvSettingRestoreFactory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingRestoreFactory1 == null) {
        break missingId;
      }

      // The lookup for the custom marquee view. Its declared type must match the class used in the
      // layout, as the generic lookup checks it only at assignment.
      id = R.id.tv_setting_restore_factory_shutdown2;
      MarqueeTextView tvSettingRestoreFactoryShutdown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingRestoreFactoryShutdown2 == null) {
        break missingId;
      }

      id = R.id.tv_setting_temperature_unit;
      TextView tvSettingTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_setting_unit;
      TextView tvSettingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUnit == null) {
        break missingId;
      }

      id = R.id.tv_setting_wearing_way1;
      TextView tvSettingWearingWay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWearingWay1 == null) {
        break missingId;
      }

      id = R.id.tv_setting_wearing_way2;
      TextView tvSettingWearingWay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWearingWay2 == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all sixty children were found and the
      // constructor call below runs.
      id = R.id.tv_unbandle_device;
      TextView tvUnbandleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbandleDevice == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed. A root of another type
      // therefore throws ClassCastException only once the tree is otherwise complete, not as a
      // missing-view error.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, cbSettingHourUnit,
          cbVibration, deviceInfoLayout, deviceSettingConnectLl, deviceSettingPowerSavingCb,
          deviceSettingPowerSavingRl, deviceSettingPowerSavingTv, deviceSettingTemperatureImg,
          deviceSettingTemperatureTestRl, fragmentMyOtaRl, ivAboutSettingOta, ivAlarmRemind, ivBand,
          ivDisturbMode, ivDrinkRemind, ivHeartRateSwitch, ivMessageRemind, ivRemoteControl,
          ivSedentaryRemind, ivSetFindDevice, ivSettingEquipmentUpdate, ivSettingHourUnit,
          ivSettingLanguage, ivSettingRestoreFactory, ivSettingRestoreFactoryNext,
          ivSettingSystemTime, ivSettingTemperatureUnit, ivSettingUnit, ivSettingWearingWay,
          ivSleepMonitoringSwitch, ivVibrationSwitch, rlAlarmRemind, rlDisturbMode, rlDrinkWater,
          rlHeartRateSwitch, rlMessageRemind, rlRemoteControl, rlSedentaryRemind,
          rlSettingEquipmentUpdate, rlSettingHourUnit, rlSettingLanguage, rlSettingRestoreFactory,
          rlSettingSystemTime, rlSettingTemperatureUnit, rlSettingUnit, rlSettingWearingWay,
          rlSleepMonitoringSwitch, rlVibrationSwitch, tvDeviceName, tvSettingFindDevice1,
          tvSettingFindDevice2, tvSettingLanguage1, tvSettingLanguage2, tvSettingRestoreFactory1,
          tvSettingRestoreFactoryShutdown2, tvSettingTemperatureUnit, tvSettingUnit,
          tvSettingWearingWay1, tvSettingWearingWay2, tvUnbandleDevice);
    }
    // Reached only by a break. id still holds the identifier of the lookup that returned null. For
    // example, if the view with R.id.iv_band is absent, id is R.id.iv_band, and getResourceName
    // returns its full name in package:type/entry form. If id is not a resource identifier,
    // getResourceName throws its own NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the missing id's resource name.
    // Callers that catch missing views must catch this type, because bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
