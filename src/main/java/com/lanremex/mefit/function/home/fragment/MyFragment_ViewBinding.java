/*
 * Binds the views of MyFragment's layout to the fragment's fields and routes taps on eighteen rows
 * and images to its single click(View) method, passing along the tapped view. The constructor
 * first hands the same target and root view to the base class binding, then looks up each view by
 * resource id. Each found view is stored in a target field, or only in this class for click-only
 * views, and then given a debouncing listener. unbind() undoes this once: it nulls the target's
 * fields, detaches every listener, then lets the base class clear its own bindings.
 */
package com.lanremex.mefit.function.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment_ViewBinding;

import me.panpf.sketch.SketchImageView;

public class MyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by the first unbind(); a null here marks the bindings as
   * released, and a second unbind() then throws.
   */
  private MyFragment target;

  /**
   * Views kept here only so unbind() can remove their listeners; the first seven also have a typed
   * field in the target, while the rest (userRlView onward) have no other reference in this
   * binding.
   */
  private View phoneBookRlView;

  private View watchFaceRlView;

  private View addDeviceRlView;

  private View callReminderRlView;

  private View permissionRlView;

  private View raiseToWakeRlView;

  private View paymentRlView;

  private View userRlView;

  private View setStepTargetView;

  private View aboutRlView;

  private View deviceStateRlView;

  private View notificationRlView;

  private View scanDeviceRlView;

  private View skinSettingRlView;

  private View earnPointsImgView;

  private View setUnitRlView;

  private View personalDataView;

  private View setFindDeviceView;

  /**
   * Every id looked up below must exist under source with a compatible class; a missing id makes
   * Utils throw an IllegalStateException quoting the field or method description string, and a
   * wrong class fails the same way at the cast.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // The base class binds its own fields from the same root before any lookup in this class runs.
    super(target, source);

    this.target = target;

    // Reused for each click-bound lookup: it holds the found view long enough to cast it, save it
    // and attach the listener.
    View view;
    // Display-only views are found and cast in one step and get no listener.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.fragment_my_head_img, "field 'headImg'", SketchImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.fragment_my_nickname_tv, "field 'tv_nick_name'", TextView.class);
    target.item_tv_step_target = Utils.findRequiredViewAsType(source, R.id.fragment_my_step_target_tv, "field 'item_tv_step_target'", TextView.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.fragment_my_device_battery_img, "field 'batteryImg'", ImageView.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_device_info_tv, "field 'deviceTv'", TextView.class);
    target.deviceIconImg = Utils.findRequiredViewAsType(source, R.id.fragment_my_device_icon_img, "field 'deviceIconImg'", ImageView.class);
    target.connectStatusIv = Utils.findRequiredViewAsType(source, R.id.connect_status_iv, "field 'connectStatusIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.connect_status_tv, "field 'statusTv'", TextView.class);
    // For views that are both a field and a click target, the untyped lookup comes first so one
    // View instance is cast into the field, saved for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.my_phone_book_rl, "field 'phoneBookRl' and method 'click'");
    target.phoneBookRl = Utils.castView(view, R.id.my_phone_book_rl, "field 'phoneBookRl'", RelativeLayout.class);
    phoneBookRlView = view;
    // The debouncing wrapper drops rapid repeat taps, then forwards the tapped view to click(),
    // which all eighteen click targets here share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_watch_face_rl, "field 'watchFaceRl' and method 'click'");
    target.watchFaceRl = Utils.castView(view, R.id.my_watch_face_rl, "field 'watchFaceRl'", RelativeLayout.class);
    watchFaceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_add_device_rl, "field 'addDeviceRl' and method 'click'");
    // The field is typed LinearLayout, so the element with this id must be a LinearLayout or a
    // subclass, or castView throws.
    target.addDeviceRl = Utils.castView(view, R.id.fragment_my_add_device_rl, "field 'addDeviceRl'", LinearLayout.class);
    addDeviceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_device_search_tv, "field 'searchTv'", TextView.class);
    // Typed as RelativeLayout, so the layout element with this id must match that class.
    target.deviceInfoLl = Utils.findRequiredViewAsType(source, R.id.fragment_my_device_info_ll, "field 'deviceInfoLl'", RelativeLayout.class);
    target.connectStatusTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_connect_status_tv, "field 'connectStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_my_call_reminder_rl, "field 'callReminderRl' and method 'click'");
    target.callReminderRl = Utils.castView(view, R.id.fragment_my_call_reminder_rl, "field 'callReminderRl'", RelativeLayout.class);
    callReminderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_permission_rl, "field 'permissionRl' and method 'click'");
    target.permissionRl = Utils.castView(view, R.id.my_permission_rl, "field 'permissionRl'", RelativeLayout.class);
    permissionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Fetched as a plain View, so any element type satisfies this lookup.
    target.decorationView = Utils.findRequiredView(source, R.id.fragment_my_top_decoration_view, "field 'decorationView'");
    target.earnPointsRl = Utils.findRequiredViewAsType(source, R.id.fragment_my_earn_points_rl, "field 'earnPointsRl'", RelativeLayout.class);
    target.pointsLl = Utils.findRequiredViewAsType(source, R.id.fragment_my_points_ll, "field 'pointsLl'", LinearLayout.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_points_tv, "field 'pointsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hand_bright_switch, "field 'raiseToWakeRl' and method 'click'");
    target.raiseToWakeRl = Utils.castView(view, R.id.rl_hand_bright_switch, "field 'raiseToWakeRl'", RelativeLayout.class);
    raiseToWakeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_payment_rl, "field 'paymentRl' and method 'click'");
    target.paymentRl = Utils.castView(view, R.id.fragment_my_payment_rl, "field 'paymentRl'", RelativeLayout.class);
    paymentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mySelfStartCb = Utils.findRequiredViewAsType(source, R.id.my_self_start_cb, "field 'mySelfStartCb'", CheckBox.class);
    // From here on, views are bound only for clicks: the target gets no field, so the reference
    // saved here is the only handle unbind() has to detach the listener.
    view = Utils.findRequiredView(source, R.id.fragment_my_user_rl, "method 'click'");
    userRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_set_step_target, "method 'click'");
    setStepTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_about_rl, "method 'click'");
    aboutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_state, "method 'click'");
    deviceStateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_notification_rl, "method 'click'");
    notificationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_scan_device_rl, "method 'click'");
    scanDeviceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_skin_setting_rl, "method 'click'");
    skinSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_earn_points_img, "method 'click'");
    earnPointsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_set_unit_rl, "method 'click'");
    setUnitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personalData, "method 'click'");
    personalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_find_device, "method 'click'");
    setFindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Guards against a second call: the first call nulled target, so repeating unbind() throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the guard still trips on a later call even if one of
    // those steps fails.
    this.target = null;

    // Drops the fragment's references to every view bound here, so the fragment no longer holds
    // them.
    target.headImg = null;
    target.tv_nick_name = null;
    target.item_tv_step_target = null;
    target.batteryImg = null;
    target.deviceTv = null;
    target.deviceIconImg = null;
    target.connectStatusIv = null;
    target.statusTv = null;
    target.phoneBookRl = null;
    target.watchFaceRl = null;
    target.addDeviceRl = null;
    target.searchTv = null;
    target.deviceInfoLl = null;
    target.connectStatusTv = null;
    target.callReminderRl = null;
    target.permissionRl = null;
    target.decorationView = null;
    target.earnPointsRl = null;
    target.pointsLl = null;
    target.pointsTv = null;
    target.raiseToWakeRl = null;
    target.paymentRl = null;
    target.mySelfStartCb = null;

    // Each anonymous listener captures target, so removing it cuts the path from the view back to
    // the fragment before the saved reference is dropped.
    phoneBookRlView.setOnClickListener(null);
    phoneBookRlView = null;
    watchFaceRlView.setOnClickListener(null);
    watchFaceRlView = null;
    addDeviceRlView.setOnClickListener(null);
    addDeviceRlView = null;
    callReminderRlView.setOnClickListener(null);
    callReminderRlView = null;
    permissionRlView.setOnClickListener(null);
    permissionRlView = null;
    raiseToWakeRlView.setOnClickListener(null);
    raiseToWakeRlView = null;
    paymentRlView.setOnClickListener(null);
    paymentRlView = null;
    userRlView.setOnClickListener(null);
    userRlView = null;
    setStepTargetView.setOnClickListener(null);
    setStepTargetView = null;
    aboutRlView.setOnClickListener(null);
    aboutRlView = null;
    deviceStateRlView.setOnClickListener(null);
    deviceStateRlView = null;
    notificationRlView.setOnClickListener(null);
    notificationRlView = null;
    scanDeviceRlView.setOnClickListener(null);
    scanDeviceRlView = null;
    skinSettingRlView.setOnClickListener(null);
    skinSettingRlView = null;
    earnPointsImgView.setOnClickListener(null);
    earnPointsImgView = null;
    setUnitRlView.setOnClickListener(null);
    setUnitRlView = null;
    personalDataView.setOnClickListener(null);
    personalDataView = null;
    setFindDeviceView.setOnClickListener(null);
    setFindDeviceView = null;

    // The base class clears its own bindings last, after this class's fields and listeners are
    // gone.
    super.unbind();
  }
}
