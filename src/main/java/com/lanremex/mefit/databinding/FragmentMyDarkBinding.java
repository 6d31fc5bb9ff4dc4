/*
 * Builds typed references to the views of the fragment_my_dark layout so callers can use them
 * without their own findViewById calls. The two inflate overloads inflate the layout and hand its
 * root to bind, and bind can also be called directly on a view that was inflated elsewhere. bind
 * looks up every required child by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that id. When every lookup succeeds, the private constructor
 * stores the views in final fields. After that, nothing in the class changes them.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private, so every field holds a view
 * that was actually found. Each field points into one inflated hierarchy, and keeping a binding
 * keeps that hierarchy reachable.
 */
public final class FragmentMyDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentMyAboutRl;

  @NonNull
  public final TextView fragmentMyAboutTv;

  @NonNull
  public final RelativeLayout fragmentMyAddDeviceRl;

  @NonNull
  public final TextView fragmentMyAddDeviceTv;

  @NonNull
  public final MarqueeTextView fragmentMyBackgroundPermissionTv;

  @NonNull
  public final ImageView fragmentMyCallReminderImg;

  @NonNull
  public final RelativeLayout fragmentMyCallReminderRl;

  @NonNull
  public final TextView fragmentMyCallReminderTv;

  @NonNull
  public final TextView fragmentMyConnectStatusTv;

  @NonNull
  public final ImageView fragmentMyDeviceBatteryImg;

  @NonNull
  public final ImageView fragmentMyDeviceIconImg;

  @NonNull
  public final LinearLayout fragmentMyDeviceInfoLl;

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

  @NonNull
  public final SketchImageView fragmentMyHeadImg;

  @NonNull
  public final TextView fragmentMyNicknameTv;

  @NonNull
  public final ImageView fragmentMyPermissionArrowImg;

  @NonNull
  public final MarqueeTextView fragmentMyPermissionTv;

  @NonNull
  public final TextView fragmentMyPhoneBookTv;

  @NonNull
  public final LinearLayout fragmentMyPointsLl;

  @NonNull
  public final MarqueeTextView fragmentMyPointsTv;

  @NonNull
  public final RelativeLayout fragmentMyScanDeviceRl;

  @NonNull
  public final RelativeLayout fragmentMySetStepTarget;

  @NonNull
  public final MarqueeTextView fragmentMySetStepTargetTv;

  @NonNull
  public final ImageView fragmentMySkinSettingImg;

  @NonNull
  public final RelativeLayout fragmentMySkinSettingRl;

  @NonNull
  public final TextView fragmentMySkinSettingTv;

  @NonNull
  public final TextView fragmentMyStepTargetTv;

  @NonNull
  public final View fragmentMyTopDecorationView;

  @NonNull
  public final LinearLayout fragmentMyUserInfoLl;

  @NonNull
  public final RelativeLayout fragmentMyUserRl;

  @NonNull
  public final ImageView ivAboutSetting;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final ImageView ivStepTarget;

  @NonNull
  public final ImageView myAddDeviceImg;

  @NonNull
  public final ImageView myNotificationImg;

  @NonNull
  public final RelativeLayout myNotificationRl;

  @NonNull
  public final ImageView myPermissionImg;

  @NonNull
  public final RelativeLayout myPermissionRl;

  @NonNull
  public final ImageView myPhoneBookImg;

  @NonNull
  public final RelativeLayout myPhoneBookRl;

  @NonNull
  public final ImageView myWatchFaceImg;

  @NonNull
  public final RelativeLayout myWatchFaceRl;

  @NonNull
  public final RelativeLayout rlDeviceState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final View viewStatusBar;

  /**
   * Every parameter is positional, and many share a type, such as the RelativeLayout and TextView
   * groups. Swapping two arguments of the same type in the call from bind would still compile but
   * would wire fields to the wrong views. The order here must therefore match the call in bind
   * exactly.
   */
  private FragmentMyDarkBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentMyAboutRl, @NonNull TextView fragmentMyAboutTv,
      @NonNull RelativeLayout fragmentMyAddDeviceRl, @NonNull TextView fragmentMyAddDeviceTv,
      @NonNull MarqueeTextView fragmentMyBackgroundPermissionTv,
      @NonNull ImageView fragmentMyCallReminderImg, @NonNull RelativeLayout fragmentMyCallReminderRl,
      @NonNull TextView fragmentMyCallReminderTv, @NonNull TextView fragmentMyConnectStatusTv,
      @NonNull ImageView fragmentMyDeviceBatteryImg, @NonNull ImageView fragmentMyDeviceIconImg,
      @NonNull LinearLayout fragmentMyDeviceInfoLl, @NonNull TextView fragmentMyDeviceInfoTv,
      @NonNull TextView fragmentMyDeviceSearchTv, @NonNull TextView fragmentMyDialTv,
      @NonNull ImageView fragmentMyEarnPointsImg, @NonNull RelativeLayout fragmentMyEarnPointsRl,
      @NonNull SketchImageView fragmentMyHeadImg, @NonNull TextView fragmentMyNicknameTv,
      @NonNull ImageView fragmentMyPermissionArrowImg, @NonNull MarqueeTextView fragmentMyPermissionTv,
      @NonNull TextView fragmentMyPhoneBookTv, @NonNull LinearLayout fragmentMyPointsLl,
      @NonNull MarqueeTextView fragmentMyPointsTv, @NonNull RelativeLayout fragmentMyScanDeviceRl,
      @NonNull RelativeLayout fragmentMySetStepTarget,
      @NonNull MarqueeTextView fragmentMySetStepTargetTv, @NonNull ImageView fragmentMySkinSettingImg,
      @NonNull RelativeLayout fragmentMySkinSettingRl, @NonNull TextView fragmentMySkinSettingTv,
      @NonNull TextView fragmentMyStepTargetTv, @NonNull View fragmentMyTopDecorationView,
      @NonNull LinearLayout fragmentMyUserInfoLl, @NonNull RelativeLayout fragmentMyUserRl,
      @NonNull ImageView ivAboutSetting, @NonNull ImageView ivDeviceState,
      @NonNull ImageView ivStepTarget, @NonNull ImageView myAddDeviceImg,
      @NonNull ImageView myNotificationImg, @NonNull RelativeLayout myNotificationRl,
      @NonNull ImageView myPermissionImg, @NonNull RelativeLayout myPermissionRl,
      @NonNull ImageView myPhoneBookImg, @NonNull RelativeLayout myPhoneBookRl,
      @NonNull ImageView myWatchFaceImg, @NonNull RelativeLayout myWatchFaceRl,
      @NonNull RelativeLayout rlDeviceState, @NonNull TextView tvDeviceName,
      @NonNull View viewStatusBar) {
    // The fields are final, so these assignments are the only time they are set.
    this.rootView = rootView;
    this.fragmentMyAboutRl = fragmentMyAboutRl;
    this.fragmentMyAboutTv = fragmentMyAboutTv;
    this.fragmentMyAddDeviceRl = fragmentMyAddDeviceRl;
    this.fragmentMyAddDeviceTv = fragmentMyAddDeviceTv;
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
    this.fragmentMyHeadImg = fragmentMyHeadImg;
    this.fragmentMyNicknameTv = fragmentMyNicknameTv;
    this.fragmentMyPermissionArrowImg = fragmentMyPermissionArrowImg;
    this.fragmentMyPermissionTv = fragmentMyPermissionTv;
    this.fragmentMyPhoneBookTv = fragmentMyPhoneBookTv;
    this.fragmentMyPointsLl = fragmentMyPointsLl;
    this.fragmentMyPointsTv = fragmentMyPointsTv;
    this.fragmentMyScanDeviceRl = fragmentMyScanDeviceRl;
    this.fragmentMySetStepTarget = fragmentMySetStepTarget;
    this.fragmentMySetStepTargetTv = fragmentMySetStepTargetTv;
    this.fragmentMySkinSettingImg = fragmentMySkinSettingImg;
    this.fragmentMySkinSettingRl = fragmentMySkinSettingRl;
    this.fragmentMySkinSettingTv = fragmentMySkinSettingTv;
    this.fragmentMyStepTargetTv = fragmentMyStepTargetTv;
    this.fragmentMyTopDecorationView = fragmentMyTopDecorationView;
    this.fragmentMyUserInfoLl = fragmentMyUserInfoLl;
    this.fragmentMyUserRl = fragmentMyUserRl;
    this.ivAboutSetting = ivAboutSetting;
    this.ivDeviceState = ivDeviceState;
    this.ivStepTarget = ivStepTarget;
    this.myAddDeviceImg = myAddDeviceImg;
    this.myNotificationImg = myNotificationImg;
    this.myNotificationRl = myNotificationRl;
    this.myPermissionImg = myPermissionImg;
    this.myPermissionRl = myPermissionRl;
    this.myPhoneBookImg = myPhoneBookImg;
    this.myPhoneBookRl = myPhoneBookRl;
    this.myWatchFaceImg = myWatchFaceImg;
    this.myWatchFaceRl = myWatchFaceRl;
    this.rlDeviceState = rlDeviceState;
    this.tvDeviceName = tvDeviceName;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to LinearLayout, which is safe only
   * because bind already cast the root to that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container. The layout is inflated without a parent, so
   * the layout_* attributes on the layout's root element are not turned into LayoutParams until
   * some later parent assigns them.
   */
  @NonNull
  public static FragmentMyDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false keeps the three-argument path from calling addView, which would need
    // a non-null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With attachToParent true, a null
   * parent reaches addView and throws NullPointerException.
   */
  @NonNull
  public static FragmentMyDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. It therefore
    // returns the layout's own root rather than the parent, and that root is what bind needs.
    // Passing the parent still lets the inflater build LayoutParams that fit its class.
    View root = inflater.inflate(R.layout.fragment_my_dark, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation and before binding, gives the same result as inflating
      // with attachToRoot true, while root still refers to the layout's root view.
      parent.addView(root);
    }
    // Binding runs on the fresh root, so a layout that lacks any required id fails here, at
    // creation time, rather than later when a field is used.
    return bind(root);
  }

  /**
   * Accepts any view, but it succeeds only for a hierarchy that contains every id below with a
   * compatible view class and has a LinearLayout at its root. For an unrelated view, it fails with
   * NullPointerException at the first id it cannot find.
   */
  @NonNull
  public static FragmentMyDarkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. Each step writes id before searching, and no later step runs after a failure.
    // The value read below is therefore always the failing id.
    int id;
    // The labeled block replaces many separate throw sites. Any missing view breaks out to the
    // single error path after the block, and reaching the return inside the block means every
    // lookup succeeded.
    missingId: {
      id = R.id.fragment_my_about_rl;
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root element would not be found. A null result means the id is absent and triggers
      // the break.
      RelativeLayout fragmentMyAboutRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAboutRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_about_tv;
      // The checks run in declaration order, and the first failure wins. If both
      // fragment_my_about_tv and view_status_bar were absent, the break at this step would fire
      // first, and only fragment_my_about_tv would be reported.
      TextView fragmentMyAboutTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAboutTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_add_device_rl;
      RelativeLayout fragmentMyAddDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAddDeviceRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_add_device_tv;
      TextView fragmentMyAddDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAddDeviceTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_background_permission_tv;
      // The generic result is cast to MarqueeTextView at this assignment. A view of another class
      // under this id throws ClassCastException here, which happens before the null check and is
      // not reported through the missing-id path.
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
      // The found view may be nested at any depth below the root, not only among its direct
      // children, because the search descends through each child's own subtree.
      LinearLayout fragmentMyDeviceInfoLl = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fragment_my_head_img;
      // The SketchImageView assignment casts the same way as the MarqueeTextView lookups, so a
      // type mismatch surfaces as ClassCastException rather than as a missing view.
      SketchImageView fragmentMyHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadImg == null) {
        break missingId;
      }

      id = R.id.fragment_my_nickname_tv;
      TextView fragmentMyNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyNicknameTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_permission_arrow_img;
      ImageView fragmentMyPermissionArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyPermissionArrowImg == null) {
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
      RelativeLayout fragmentMyScanDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyScanDeviceRl == null) {
        break missingId;
      }

      id = R.id.fragment_my_set_step_target;
      // The variable has no type suffix in its name, but the lookup still requires a
      // RelativeLayout at this id.
      RelativeLayout fragmentMySetStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySetStepTarget == null) {
        break missingId;
      }

      id = R.id.fragment_my_set_step_target_tv;
      MarqueeTextView fragmentMySetStepTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMySetStepTargetTv == null) {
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

      id = R.id.fragment_my_step_target_tv;
      TextView fragmentMyStepTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyStepTargetTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_top_decoration_view;
      // A plain View target means this step can fail only when the id is absent, never on class.
      View fragmentMyTopDecorationView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyTopDecorationView == null) {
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
      // The ids from here on use a different naming scheme from the fragment_my_ ones above, but
      // the lookup and the failure handling are identical.
      ImageView ivAboutSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutSetting == null) {
        break missingId;
      }

      id = R.id.iv_device_state;
      ImageView ivDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceState == null) {
        break missingId;
      }

      id = R.id.iv_step_target;
      ImageView ivStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTarget == null) {
        break missingId;
      }

      id = R.id.my_add_device_img;
      ImageView myAddDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (myAddDeviceImg == null) {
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

      id = R.id.rl_device_state;
      RelativeLayout rlDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // This is the last check. Passing it means all required views exist, and control falls
      // through to the constructor call.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed. A hierarchy
      // that has all the ids but a different root class therefore fails here with
      // ClassCastException, not with the missing-view message. The arguments follow the
      // constructor's parameter order one for one.
      return new FragmentMyDarkBinding((LinearLayout) rootView, fragmentMyAboutRl, fragmentMyAboutTv,
          fragmentMyAddDeviceRl, fragmentMyAddDeviceTv, fragmentMyBackgroundPermissionTv,
          fragmentMyCallReminderImg, fragmentMyCallReminderRl, fragmentMyCallReminderTv,
          fragmentMyConnectStatusTv, fragmentMyDeviceBatteryImg, fragmentMyDeviceIconImg,
          fragmentMyDeviceInfoLl, fragmentMyDeviceInfoTv, fragmentMyDeviceSearchTv, fragmentMyDialTv,
          fragmentMyEarnPointsImg, fragmentMyEarnPointsRl, fragmentMyHeadImg, fragmentMyNicknameTv,
          fragmentMyPermissionArrowImg, fragmentMyPermissionTv, fragmentMyPhoneBookTv,
          fragmentMyPointsLl, fragmentMyPointsTv, fragmentMyScanDeviceRl, fragmentMySetStepTarget,
          fragmentMySetStepTargetTv, fragmentMySkinSettingImg, fragmentMySkinSettingRl,
          fragmentMySkinSettingTv, fragmentMyStepTargetTv, fragmentMyTopDecorationView,
          fragmentMyUserInfoLl, fragmentMyUserRl, ivAboutSetting, ivDeviceState, ivStepTarget,
          myAddDeviceImg, myNotificationImg, myNotificationRl, myPermissionImg, myPermissionRl,
          myPhoneBookImg, myPhoneBookRl, myWatchFaceImg, myWatchFaceRl, rlDeviceState, tvDeviceName,
          viewStatusBar);
    }
    // Reached only by a break, so id names the lookup that returned null. getResourceName turns
    // the numeric id into a readable name of the form package:id/entry, for example an entry of
    // fragment_my_about_rl when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as a NullPointerException carrying the resource name. Callers that
    // want to handle a missing view must catch this type, because no other exception is thrown for
    // absent ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
