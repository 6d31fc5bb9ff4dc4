/*
 * Binds the fragment_my layout to typed, final view references so callers reach each of its views
 * without repeated lookups. Both inflate overloads lead into bind. bind looks up every listed id
 * under the root, stops at the first one it cannot find and throws an error naming it, and
 * otherwise passes all found views to the private constructor. The constructor stores them once in
 * public final fields, so a binding either holds every view or is never created. The root must be
 * a LinearLayout, and each found view must match its field's declared type, or bind fails with a
 * ClassCastException.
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

import me.panpf.sketch.SketchImageView;

/**
 * Holds only references and keeps no other state. It never re-queries the hierarchy, so if views
 * are later removed or replaced in the tree, these fields still point at the instances that were
 * present when bind ran.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view handed to bind, not the
   * result of a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and assigned exactly once in the constructor, from a lookup
   * that bind has already checked for null; that check is what backs the NonNull annotations. None
   * is optional, so a layout variant that lacks any of these ids cannot be bound.
   */
  @NonNull
  public final ImageView connectStatusIv;

  @NonNull
  public final TextView connectStatusTv;

  @NonNull
  public final RelativeLayout fragmentMyAboutRl;

  @NonNull
  public final TextView fragmentMyAboutTv;

  /**
   * Typed LinearLayout, as are fragmentMyPointsLl, fragmentMyScanDeviceRl and
   * fragmentMyUserInfoLl. The field type, not the name, decides which members are reachable
   * without a cast and which class bind checks the found view against.
   */
  @NonNull
  public final LinearLayout fragmentMyAddDeviceRl;

  /**
   * Typed with MarqueeTextView rather than TextView. bind's assignment therefore checks that the
   * view in the layout is that class or a subclass of it, and fails with a ClassCastException
   * otherwise.
   */
  @NonNull
  public final MarqueeTextView fragmentMyBackgroundPermissionTv;

  @NonNull
  public final ImageView fragmentMyCallReminderImg;

  @NonNull
  public final RelativeLayout fragmentMyCallReminderRl;

  @NonNull
  public final TextView fragmentMyCallReminderTv;

  /**
   * Distinct from connectStatusTv: each comes from its own id, fragment_my_connect_status_tv
   * versus connect_status_tv. Setting text on one leaves the other unchanged.
   */
  @NonNull
  public final TextView fragmentMyConnectStatusTv;

  @NonNull
  public final ImageView fragmentMyDeviceBatteryImg;

  @NonNull
  public final ImageView fragmentMyDeviceIconImg;

  @NonNull
  public final RelativeLayout fragmentMyDeviceInfoLl;

  @NonNull
  public final TextView fragmentMyDeviceInfoTv;

  @NonNull
  public final TextView fragmentMyDeviceSearchTv;

  @NonNull
  public final TextView fragmentMyDialTv;

  @NonNull
  public final ImageView fragmentMyEarnPointsImg;

  @NonNull
  public final RelativeLayout fragmentMyEarnPointsRl;

  /**
   * Typed as MarqueeTextView, not as a checkable widget; the only CheckBox held in this binding is
   * mySelfStartCb.
   */
  @NonNull
  public final MarqueeTextView fragmentMyHandBrightSwitch;

  /**
   * The only field typed SketchImageView. Replacing it with a plain ImageView in the layout would
   * make bind throw on the cast.
   */
  @NonNull
  public final SketchImageView fragmentMyHeadImg;

  @NonNull
  public final TextView fragmentMyNicknameTv;

  @NonNull
  public final ImageView fragmentMyPaymentImg;

  @NonNull
  public final RelativeLayout fragmentMyPaymentRl;

  @NonNull
  public final TextView fragmentMyPaymentTv;

  @NonNull
  public final MarqueeTextView fragmentMyPermissionTv;

  @NonNull
  public final TextView fragmentMyPhoneBookTv;

  @NonNull
  public final LinearLayout fragmentMyPointsLl;

  @NonNull
  public final MarqueeTextView fragmentMyPointsTv;

  @NonNull
  public final LinearLayout fragmentMyScanDeviceRl;

  @NonNull
  public final MarqueeTextView fragmentMySelfStartTv;

  @NonNull
  public final RelativeLayout fragmentMySetStepTarget;

  @NonNull
  public final MarqueeTextView fragmentMySetStepTargetTv;

  @NonNull
  public final RelativeLayout fragmentMySetUnitRl;

  @NonNull
  public final MarqueeTextView fragmentMySetUnitTv;

  @NonNull
  public final ImageView fragmentMySkinSettingImg;

  @NonNull
  public final RelativeLayout fragmentMySkinSettingRl;

  @NonNull
  public final TextView fragmentMySkinSettingTv;

  @NonNull
  public final ImageView fragmentMyStepTargetNext;

  @NonNull
  public final TextView fragmentMyStepTargetTv;

  /**
   * Held as a plain View, like viewStatusBar, so only View members such as visibility, size and
   * background are available without a cast.
   */
  @NonNull
  public final View fragmentMyTopDecorationView;

  @NonNull
  public final ImageView fragmentMyUnitNext;

  @NonNull
  public final TextView fragmentMyUnitTv;

  @NonNull
  public final LinearLayout fragmentMyUserInfoLl;

  @NonNull
  public final RelativeLayout fragmentMyUserRl;

  @NonNull
  public final ImageView ivAboutSetting;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivHandBrightSwitch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivStepTarget;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final ImageView myNotificationImg;

  @NonNull
  public final RelativeLayout myNotificationRl;

  @NonNull
  public final ImageView myPermissionImg;

  @NonNull
  public final ImageView myPermissionNext;

  @NonNull
  public final RelativeLayout myPermissionRl;

  @NonNull
  public final ImageView myPhoneBookImg;

  @NonNull
  public final RelativeLayout myPhoneBookRl;

  /**
   * The only CheckBox in this binding. Binding never changes its checked state; it starts as the
   * layout defines it.
   */
  @NonNull
  public final CheckBox mySelfStartCb;

  @NonNull
  public final ImageView mySelfStartImg;

  @NonNull
  public final ImageView myWatchFaceImg;

  @NonNull
  public final RelativeLayout myWatchFaceRl;

  /**
   * Its resource id is spelled personalData rather than in snake_case, so the field name and the
   * id entry name are identical.
   */
  @NonNull
  public final TextView personalData;

  @NonNull
  public final RelativeLayout rlDeviceState;

  @NonNull
  public final RelativeLayout rlHandBrightSwitch;

  @NonNull
  public final RelativeLayout rlSetFindDevice;

  /**
   * Last field in the alphabetical id order that bind also follows. Adding a view means adding a
   * field, a constructor parameter and its assignment, a lookup, and a constructor argument, each
   * in matching positions.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. Many neighbouring parameters share a type, for example the runs of ImageView and
   * RelativeLayout. bind's call must therefore keep exactly this order: swapping two same-typed
   * arguments would still compile but wire fields to the wrong views.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView connectStatusIv,
      @NonNull TextView connectStatusTv, @NonNull RelativeLayout fragmentMyAboutRl,
      @NonNull TextView fragmentMyAboutTv, @NonNull LinearLayout fragmentMyAddDeviceRl,
      @NonNull MarqueeTextView fragmentMyBackgroundPermissionTv,
      @NonNull ImageView fragmentMyCallReminderImg,
      @NonNull RelativeLayout fragmentMyCallReminderRl, @NonNull TextView fragmentMyCallReminderTv,
      @NonNull TextView fragmentMyConnectStatusTv, @NonNull ImageView fragmentMyDeviceBatteryImg,
      @NonNull ImageView fragmentMyDeviceIconImg, @NonNull RelativeLayout fragmentMyDeviceInfoLl,
      @NonNull TextView fragmentMyDeviceInfoTv, @NonNull TextView fragmentMyDeviceSearchTv,
      @NonNull TextView fragmentMyDialTv, @NonNull ImageView fragmentMyEarnPointsImg,
      @NonNull RelativeLayout fragmentMyEarnPointsRl,
      @NonNull MarqueeTextView fragmentMyHandBrightSwitch,
      @NonNull SketchImageView fragmentMyHeadImg, @NonNull TextView fragmentMyNicknameTv,
      @NonNull ImageView fragmentMyPaymentImg, @NonNull RelativeLayout fragmentMyPaymentRl,
      @NonNull TextView fragmentMyPaymentTv, @NonNull MarqueeTextView fragmentMyPermissionTv,
      @NonNull TextView fragmentMyPhoneBookTv, @NonNull LinearLayout fragmentMyPointsLl,
      @NonNull MarqueeTextView fragmentMyPointsTv, @NonNull LinearLayout fragmentMyScanDeviceRl,
      @NonNull MarqueeTextView fragmentMySelfStartTv,
      @NonNull RelativeLayout fragmentMySetStepTarget,
      @NonNull MarqueeTextView fragmentMySetStepTargetTv, @NonNull RelativeLayout fragmentMySetUnitRl,
      @NonNull MarqueeTextView fragmentMySetUnitTv, @NonNull ImageView fragmentMySkinSettingImg,
      @NonNull RelativeLayout fragmentMySkinSettingRl, @NonNull TextView fragmentMySkinSettingTv,
      @NonNull ImageView fragmentMyStepTargetNext, @NonNull TextView fragmentMyStepTargetTv,
      @NonNull View fragmentMyTopDecorationView, @NonNull ImageView fragmentMyUnitNext,
      @NonNull TextView fragmentMyUnitTv, @NonNull LinearLayout fragmentMyUserInfoLl,
      @NonNull RelativeLayout fragmentMyUserRl, @NonNull ImageView ivAboutSetting,
      @NonNull ImageView ivFind, @NonNull ImageView ivHandBrightSwitch,
      @NonNull ImageView ivSetting, @NonNull ImageView ivStepTarget, @NonNull ImageView ivUnit,
      @NonNull ImageView myNotificationImg, @NonNull RelativeLayout myNotificationRl,
      @NonNull ImageView myPermissionImg, @NonNull ImageView myPermissionNext,
      @NonNull RelativeLayout myPermissionRl, @NonNull ImageView myPhoneBookImg,
      @NonNull RelativeLayout myPhoneBookRl, @NonNull CheckBox mySelfStartCb,
      @NonNull ImageView mySelfStartImg, @NonNull ImageView myWatchFaceImg,
      @NonNull RelativeLayout myWatchFaceRl, @NonNull TextView personalData,
      @NonNull RelativeLayout rlDeviceState, @NonNull RelativeLayout rlHandBrightSwitch,
      @NonNull RelativeLayout rlSetFindDevice, @NonNull View viewStatusBar) {
    // Each parameter goes straight into its field with no wrapping or checking, so the fields
    // refer to the same view objects that sit in the hierarchy.
    this.rootView = rootView;
    this.connectStatusIv = connectStatusIv;
    this.connectStatusTv = connectStatusTv;
    this.fragmentMyAboutRl = fragmentMyAboutRl;
    this.fragmentMyAboutTv = fragmentMyAboutTv;
    this.fragmentMyAddDeviceRl = fragmentMyAddDeviceRl;
    this.fragmentMyBackgroundPermissionTv = fragmentMyBackgroundPermissionTv;
    this.fragmentMyCallReminderImg = fragmentMyCallReminderImg;
    this.fragmentMyCallReminderRl = fragmentMyCallReminderRl;
    this.fragmentMyCallReminderTv = fragmentMyCallReminderTv;
    this.fragmentMyConnectStatusTv = fragmentMyConnectStatusTv;
    this.fragmentMyDeviceBatteryImg = fragmentMyDeviceBatteryImg;
    this.fragmentMyDeviceIconImg = fragmentMyDeviceIconImg;
    this.fragmentMyDeviceInfoLl = fragmentMyDeviceInfoLl;
    this.fragmentMyDeviceInfoTv = fragmentMyDeviceInfoTv;
    this.fragmentMyDeviceSearchTv = fragmentMyDeviceSearchTv;
    this.fragmentMyDialTv = fragmentMyDialTv;
    this.fragmentMyEarnPointsImg = fragmentMyEarnPointsImg;
    this.fragmentMyEarnPointsRl = fragmentMyEarnPointsRl;
    this.fragmentMyHandBrightSwitch = fragmentMyHandBrightSwitch;
    this.fragmentMyHeadImg = fragmentMyHeadImg;
    this.fragmentMyNicknameTv = fragmentMyNicknameTv;
    this.fragmentMyPaymentImg = fragmentMyPaymentImg;
    this.fragmentMyPaymentRl = fragmentMyPaymentRl;
    this.fragmentMyPaymentTv = fragmentMyPaymentTv;
    this.fragmentMyPermissionTv = fragmentMyPermissionTv;
    this.fragmentMyPhoneBookTv = fragmentMyPhoneBookTv;
    this.fragmentMyPointsLl = fragmentMyPointsLl;
    this.fragmentMyPointsTv = fragmentMyPointsTv;
    this.fragmentMyScanDeviceRl = fragmentMyScanDeviceRl;
    this.fragmentMySelfStartTv = fragmentMySelfStartTv;
    this.fragmentMySetStepTarget = fragmentMySetStepTarget;
    this.fragmentMySetStepTargetTv = fragmentMySetStepTargetTv;
    this.fragmentMySetUnitRl = fragmentMySetUnitRl;
    this.fragmentMySetUnitTv = fragmentMySetUnitTv;
    this.fragmentMySkinSettingImg = fragmentMySkinSettingImg;
    this.fragmentMySkinSettingRl = fragmentMySkinSettingRl;
    this.fragmentMySkinSettingTv = fragmentMySkinSettingTv;
    this.fragmentMyStepTargetNext = fragmentMyStepTargetNext;
    this.fragmentMyStepTargetTv = fragmentMyStepTargetTv;
    this.fragmentMyTopDecorationView = fragmentMyTopDecorationView;
    this.fragmentMyUnitNext = fragmentMyUnitNext;
    this.fragmentMyUnitTv = fragmentMyUnitTv;
    this.fragmentMyUserInfoLl = fragmentMyUserInfoLl;
    this.fragmentMyUserRl = fragmentMyUserRl;
    this.ivAboutSetting = ivAboutSetting;
    this.ivFind = ivFind;
    this.ivHandBrightSwitch = ivHandBrightSwitch;
    this.ivSetting = ivSetting;
    this.ivStepTarget = ivStepTarget;
    this.ivUnit = ivUnit;
    this.myNotificationImg = myNotificationImg;
    this.myNotificationRl = myNotificationRl;
    this.myPermissionImg = myPermissionImg;
    this.myPermissionNext = myPermissionNext;
    this.myPermissionRl = myPermissionRl;
    this.myPhoneBookImg = myPhoneBookImg;
    this.myPhoneBookRl = myPhoneBookRl;
    this.mySelfStartCb = mySelfStartCb;
    this.mySelfStartImg = mySelfStartImg;
    this.myWatchFaceImg = myWatchFaceImg;
    this.myWatchFaceRl = myWatchFaceRl;
    this.personalData = personalData;
    this.rlDeviceState = rlDeviceState;
    this.rlHandBrightSwitch = rlHandBrightSwitch;
    this.rlSetFindDevice = rlSetFindDevice;
    // Last assignment. Nothing here sets a listener, text or visibility, so every view starts in
    // the state the layout gave it.
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout. This holds because bind cast
   * the root before constructing the binding. The result is the top of the bound hierarchy, not
   * one of its children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes in the XML are dropped. Whoever later adds the view decides its size.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null together with false, because the three-argument overload calls addView on the
    // parent whenever attaching is requested.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attaching branch calls addView
   * on it directly.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. Passing the
    // parent still lets LayoutInflater build layout params from the root's layout_ attributes.
    // Passing false makes inflate return the layout's own root instead of the parent, and that
    // root is what bind must receive to find the children and cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching is done by hand afterwards, so the view keeps the layout params produced during
    // inflation and is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id or wrong view type surfaces from here. When attaching was requested, the root
    // has already been added to the parent by this point, so a failure leaves it attached.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants contain every required id, including a view inflated
   * elsewhere from this layout. The root itself is cast to LinearLayout only at the end, so a
   * wrong root type throws ClassCastException after all lookups succeed, not the missing-view
   * error.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Labelled block: each failed check breaks out of it with id still holding the id just looked
    // up. The return is the only way out other than a break, so reaching the lines after the block
    // always means a view was missing.
    missingId: {
      // Lookups run in alphabetical order of id names, so when several views are absent only the
      // alphabetically first one is reported. For example, with both connect_status_iv and
      // view_status_bar missing, the error names connect_status_iv.
      id = R.id.connect_status_iv;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // Its generic result is assigned to an ImageView local, so a view of another class under
      // this id throws ClassCastException instead of being reported as missing.
      ImageView connectStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusIv == null) {
        break missingId;
      }

      id = R.id.connect_status_tv;
      TextView connectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_about_rl;
      RelativeLayout fragmentMyAboutRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAboutRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_about_tv;
      TextView fragmentMyAboutTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAboutTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_add_device_rl;
      LinearLayout fragmentMyAddDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAddDeviceRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_background_permission_tv;
      MarqueeTextView fragmentMyBackgroundPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyBackgroundPermissionTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_call_reminder_img;
      ImageView fragmentMyCallReminderImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyCallReminderImg == null) {
        break missingId;
      }

      id = R.id.fragment_my_call_reminder_rl;
      RelativeLayout fragmentMyCallReminderRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyCallReminderRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_call_reminder_tv;
      TextView fragmentMyCallReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyCallReminderTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_connect_status_tv;
      TextView fragmentMyConnectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyConnectStatusTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_device_battery_img;
      ImageView fragmentMyDeviceBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyDeviceBatteryImg == null) {
        break missingId;
      }

      id = R.id.fragment_my_device_icon_img;
      ImageView fragmentMyDeviceIconImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyDeviceIconImg == null) {
        break missingId;
      }

      id = R.id.fragment_my_device_info_ll;
      RelativeLayout fragmentMyDeviceInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyDeviceInfoLl == null) {
        break missingId;
      }

      id = R.id.fragment_my_device_info_tv;
      TextView fragmentMyDeviceInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyDeviceInfoTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_device_search_tv;
      TextView fragmentMyDeviceSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyDeviceSearchTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_dial_tv;
      TextView fragmentMyDialTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyDialTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_earn_points_img;
      ImageView fragmentMyEarnPointsImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyEarnPointsImg == null) {
        break missingId;
      }

      id = R.id.fragment_my_earn_points_rl;
      RelativeLayout fragmentMyEarnPointsRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyEarnPointsRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_hand_bright_switch;
      MarqueeTextView fragmentMyHandBrightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHandBrightSwitch == null) {
        break missingId;
      }

      // The SketchImageView lookup behaves like the others: a missing or differently typed view
      // here stops the whole binding, not just this field.
      id = R.id.fragment_my_head_img;
      SketchImageView fragmentMyHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadImg == null) {
        break missingId;
      }

      id = R.id.fragment_my_nickname_tv;
      TextView fragmentMyNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyNicknameTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_payment_img;
      ImageView fragmentMyPaymentImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyPaymentImg == null) {
        break missingId;
      }

      id = R.id.fragment_my_payment_rl;
      RelativeLayout fragmentMyPaymentRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyPaymentRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_payment_tv;
      TextView fragmentMyPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyPaymentTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_permission_tv;
      MarqueeTextView fragmentMyPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyPermissionTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_phone_book_tv;
      TextView fragmentMyPhoneBookTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyPhoneBookTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_points_ll;
      LinearLayout fragmentMyPointsLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyPointsLl == null) {
        break missingId;
      }

      id = R.id.fragment_my_points_tv;
      MarqueeTextView fragmentMyPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyPointsTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_scan_device_rl;
      LinearLayout fragmentMyScanDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyScanDeviceRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_self_start_tv;
      MarqueeTextView fragmentMySelfStartTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySelfStartTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_set_step_target;
      RelativeLayout fragmentMySetStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySetStepTarget == null) {
        break missingId;
      }

      id = R.id.fragment_my_set_step_target_tv;
      MarqueeTextView fragmentMySetStepTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySetStepTargetTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_set_unit_rl;
      RelativeLayout fragmentMySetUnitRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySetUnitRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_set_unit_tv;
      MarqueeTextView fragmentMySetUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySetUnitTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_skin_setting_img;
      ImageView fragmentMySkinSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySkinSettingImg == null) {
        break missingId;
      }

      id = R.id.fragment_my_skin_setting_rl;
      RelativeLayout fragmentMySkinSettingRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySkinSettingRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_skin_setting_tv;
      TextView fragmentMySkinSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySkinSettingTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_step_target_next;
      ImageView fragmentMyStepTargetNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyStepTargetNext == null) {
        break missingId;
      }

      id = R.id.fragment_my_step_target_tv;
      TextView fragmentMyStepTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyStepTargetTv == null) {
        break missingId;
      }

      // Declared as plain View, so this check only tests that the id is present; any widget
      // carrying this id passes.
      id = R.id.fragment_my_top_decoration_view;
      View fragmentMyTopDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyTopDecorationView == null) {
        break missingId;
      }

      id = R.id.fragment_my_unit_next;
      ImageView fragmentMyUnitNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyUnitNext == null) {
        break missingId;
      }

      id = R.id.fragment_my_unit_tv;
      TextView fragmentMyUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyUnitTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_user_info_ll;
      LinearLayout fragmentMyUserInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyUserInfoLl == null) {
        break missingId;
      }

      id = R.id.fragment_my_user_rl;
      RelativeLayout fragmentMyUserRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyUserRl == null) {
        break missingId;
      }

      id = R.id.iv_about_setting;
      ImageView ivAboutSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutSetting == null) {
        break missingId;
      }

      id = R.id.iv_find;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.iv_hand_bright_switch;
      ImageView ivHandBrightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivHandBrightSwitch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_step_target;
      ImageView ivStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTarget == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.my_notification_img;
      ImageView myNotificationImg = ViewBindings.findChildViewById(rootView, id);
      if (myNotificationImg == null) {
        break missingId;
      }

      id = R.id.my_notification_rl;
      RelativeLayout myNotificationRl = ViewBindings.findChildViewById(rootView, id);
      if (myNotificationRl == null) {
        break missingId;
      }

      id = R.id.my_permission_img;
      ImageView myPermissionImg = ViewBindings.findChildViewById(rootView, id);
      if (myPermissionImg == null) {
        break missingId;
      }

      id = R.id.my_permission_next;
      ImageView myPermissionNext = ViewBindings.findChildViewById(rootView, id);
      if (myPermissionNext == null) {
        break missingId;
      }

      id = R.id.my_permission_rl;
      RelativeLayout myPermissionRl = ViewBindings.findChildViewById(rootView, id);
      if (myPermissionRl == null) {
        break missingId;
      }

      id = R.id.my_phone_book_img;
      ImageView myPhoneBookImg = ViewBindings.findChildViewById(rootView, id);
      if (myPhoneBookImg == null) {
        break missingId;
      }

      id = R.id.my_phone_book_rl;
      RelativeLayout myPhoneBookRl = ViewBindings.findChildViewById(rootView, id);
      if (myPhoneBookRl == null) {
        break missingId;
      }

      // A layout that replaces this box with another compound button, such as a Switch, would fail
      // here, since the assignment checks for the CheckBox class.
      id = R.id.my_self_start_cb;
      CheckBox mySelfStartCb = ViewBindings.findChildViewById(rootView, id);
      if (mySelfStartCb == null) {
        break missingId;
      }

      id = R.id.my_self_start_img;
      ImageView mySelfStartImg = ViewBindings.findChildViewById(rootView, id);
      if (mySelfStartImg == null) {
        break missingId;
      }

      id = R.id.my_watch_face_img;
      ImageView myWatchFaceImg = ViewBindings.findChildViewById(rootView, id);
      if (myWatchFaceImg == null) {
        break missingId;
      }

      id = R.id.my_watch_face_rl;
      RelativeLayout myWatchFaceRl = ViewBindings.findChildViewById(rootView, id);
      if (myWatchFaceRl == null) {
        break missingId;
      }

      // If this id were absent, the error would end with a name in the package:id/personalData
      // form, taken from getResourceName after the fixed message prefix.
      id = R.id.personalData;
      TextView personalData = ViewBindings.findChildViewById(rootView, id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.rl_device_state;
      RelativeLayout rlDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceState == null) {
        break missingId;
      }

      id = R.id.rl_hand_bright_switch;
      RelativeLayout rlHandBrightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlHandBrightSwitch == null) {
        break missingId;
      }

      id = R.id.rl_set_find_device;
      RelativeLayout rlSetFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlSetFindDevice == null) {
        break missingId;
      }

      // Last required view. Once this check passes, every local is non-null, which is the
      // condition the constructor's NonNull parameters rely on.
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only here, after every lookup. The argument
      // order mirrors the constructor's parameter list exactly.
      return new FragmentMyBinding((LinearLayout) rootView, connectStatusIv, connectStatusTv,
          fragmentMyAboutRl, fragmentMyAboutTv, fragmentMyAddDeviceRl,
          fragmentMyBackgroundPermissionTv, fragmentMyCallReminderImg, fragmentMyCallReminderRl,
          fragmentMyCallReminderTv, fragmentMyConnectStatusTv, fragmentMyDeviceBatteryImg,
          fragmentMyDeviceIconImg, fragmentMyDeviceInfoLl, fragmentMyDeviceInfoTv,
          fragmentMyDeviceSearchTv, fragmentMyDialTv, fragmentMyEarnPointsImg, fragmentMyEarnPointsRl,
          fragmentMyHandBrightSwitch, fragmentMyHeadImg, fragmentMyNicknameTv, fragmentMyPaymentImg,
          fragmentMyPaymentRl, fragmentMyPaymentTv, fragmentMyPermissionTv, fragmentMyPhoneBookTv,
          fragmentMyPointsLl, fragmentMyPointsTv, fragmentMyScanDeviceRl, fragmentMySelfStartTv,
          fragmentMySetStepTarget, fragmentMySetStepTargetTv, fragmentMySetUnitRl, fragmentMySetUnitTv,
          fragmentMySkinSettingImg, fragmentMySkinSettingRl, fragmentMySkinSettingTv,
          fragmentMyStepTargetNext, fragmentMyStepTargetTv, fragmentMyTopDecorationView,
          fragmentMyUnitNext, fragmentMyUnitTv, fragmentMyUserInfoLl, fragmentMyUserRl,
          ivAboutSetting, ivFind, ivHandBrightSwitch, ivSetting, ivStepTarget, ivUnit,
          myNotificationImg, myNotificationRl, myPermissionImg, myPermissionNext, myPermissionRl,
          myPhoneBookImg, myPhoneBookRl, mySelfStartCb, mySelfStartImg, myWatchFaceImg, myWatchFaceRl,
          personalData, rlDeviceState, rlHandBrightSwitch, rlSetFindDevice, viewStatusBar);
    }
    // Reached only through a break, so id holds the first id whose view was missing.
    // getResourceName turns that integer into its package:type/entry name, for example one ending
    // in id/view_status_bar, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the id name. Each bind call reports a single
    // missing view, never a list of all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
