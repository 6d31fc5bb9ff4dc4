/*
 * Binds thirteen views of the profile layout into the fragment's fields. These are the avatar
 * image, nickname and step-target text, device battery, info and connection status, points and
 * search text, and several row containers. Lookups happen once in the constructor and throw at the
 * first missing or mistyped id. No click listeners are wired here, so the relative-layout rows are
 * only stored as fields. Unbind clears the target, nulls each field and then calls the base
 * unbind.
 */
package com.lanremex.mefit.function.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment_ViewBinding;

import me.panpf.sketch.SketchImageView;

public class LoopMyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; its null value makes a repeated unbind throw.
   */
  private LoopMyFragment target;

  public LoopMyFragment_ViewBinding(LoopMyFragment target, View source) {
    super(target, source);

    this.target = target;

    // The avatar must be a SketchImageView; a plain ImageView under this id fails the type check
    // and throws IllegalStateException naming iv_head.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.fragment_my_head_img, "field 'iv_head'", SketchImageView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.fragment_my_nickname_tv, "field 'tv_nick_name'", TextView.class);
    target.item_tv_step_target = Utils.findRequiredViewAsType(source, R.id.fragment_my_step_target_tv, "field 'item_tv_step_target'", TextView.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.fragment_my_device_battery_img, "field 'batteryImg'", ImageView.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_device_info_tv, "field 'deviceTv'", TextView.class);
    // The phone-book, watch-face, add-device and call-reminder rows are bound as RelativeLayout
    // fields only. Any click handling for them is not set up by this binding.
    target.phoneBookRl = Utils.findRequiredViewAsType(source, R.id.my_phone_book_rl, "field 'phoneBookRl'", RelativeLayout.class);
    target.watchFaceRl = Utils.findRequiredViewAsType(source, R.id.my_watch_face_rl, "field 'watchFaceRl'", RelativeLayout.class);
    target.addDeviceRl = Utils.findRequiredViewAsType(source, R.id.fragment_my_add_device_rl, "field 'addDeviceRl'", RelativeLayout.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_points_tv, "field 'pointsTv'", TextView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_device_search_tv, "field 'searchTv'", TextView.class);
    target.deviceInfoLl = Utils.findRequiredViewAsType(source, R.id.fragment_my_device_info_ll, "field 'deviceInfoLl'", LinearLayout.class);
    target.connectStatusTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_connect_status_tv, "field 'connectStatusTv'", TextView.class);
    target.callReminderRl = Utils.findRequiredViewAsType(source, R.id.fragment_my_call_reminder_rl, "field 'callReminderRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoopMyFragment target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here, so the fragment keeps no references into the
    // released layout.
    target.iv_head = null;
    target.tv_nick_name = null;
    target.item_tv_step_target = null;
    target.batteryImg = null;
    target.deviceTv = null;
    target.phoneBookRl = null;
    target.watchFaceRl = null;
    target.addDeviceRl = null;
    target.pointsTv = null;
    target.searchTv = null;
    target.deviceInfoLl = null;
    target.connectStatusTv = null;
    target.callReminderRl = null;

    // Base unbind runs after this class's fields are cleared.
    super.unbind();
  }
}
