/*
 * Binds the activity_setting layout, whose root is a RelativeLayout, to eight typed child views.
 * The inflate overloads create the tree and delegate to bind. bind resolves the children one at a
 * time in a fixed order and builds the instance only when all of them are present. Otherwise it
 * throws a NullPointerException that carries the resource name of the first absent child, so a
 * mismatch between this class and the layout shows up at bind time rather than later, when a field
 * is used.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivitySettingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Version arrow image
   */
  public final ImageView ivVesionNext;

  /**
   * Version info row relative layout
   */
  public final RelativeLayout rlVesion;

  /**
   * Cancel account row relative layout
   */
  public final RelativeLayout settingCancelAccountRl;

  /**
   * Feedback row relative layout
   */
  public final RelativeLayout settingFeedbackRl;

  /**
   * New version indicator image
   */
  public final ImageView settingNewAppVersionImg;

  /**
   * Privacy row relative layout
   */
  public final RelativeLayout settingPrivacyRl;

  /**
   * Register TextView
   */
  public final TextView tvRegister;

  /**
   * Version name display
   */
  public final TextView tvVesionName;

  /**
   * Private, so bind is the only way in. Argument order must match the call in bind exactly,
   * because several neighbouring parameters share a type (three RelativeLayouts, two TextViews)
   * and a swap would still compile.
   */
  private ActivitySettingBinding(RelativeLayout rootView, ImageView ivVesionNext,
      RelativeLayout rlVesion, RelativeLayout settingCancelAccountRl,
      RelativeLayout settingFeedbackRl, ImageView settingNewAppVersionImg,
      RelativeLayout settingPrivacyRl, TextView tvRegister, TextView tvVesionName) {
    this.rootView = rootView;
    this.ivVesionNext = ivVesionNext;
    this.rlVesion = rlVesion;
    this.settingCancelAccountRl = settingCancelAccountRl;
    this.settingFeedbackRl = settingFeedbackRl;
    this.settingNewAppVersionImg = settingNewAppVersionImg;
    this.settingPrivacyRl = settingPrivacyRl;
    this.tvRegister = tvRegister;
    this.tvVesionName = tvVesionName;
  }

  /**
   * Returns the same RelativeLayout that bind received, with no lookup. This is the view a caller
   * passes to setContentView or adds to a container.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attach. The root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching is done by hand on the next lines, so
    // that bind runs on the layout's own root whatever parent is given.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A labelled block replaces eight nested ifs. Any null lookup breaks out with id pointing at
    // that view, and falling off the end is impossible because the last statement inside returns.
    missingId: {
      id = R.id.iv_vesion_next;
      ImageView ivVesionNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVesionNext == null) {
        break missingId;
      }

      id = R.id.rl_vesion;
      RelativeLayout rlVesion = ViewBindings.findChildViewById(rootView, id);
      if (rlVesion == null) {
        break missingId;
      }

      id = R.id.setting_cancel_account_rl;
      RelativeLayout settingCancelAccountRl = ViewBindings.findChildViewById(rootView, id);
      if (settingCancelAccountRl == null) {
        break missingId;
      }

      id = R.id.setting_feedback_rl;
      RelativeLayout settingFeedbackRl = ViewBindings.findChildViewById(rootView, id);
      if (settingFeedbackRl == null) {
        break missingId;
      }

      id = R.id.setting_new_app_version_img;
      ImageView settingNewAppVersionImg = ViewBindings.findChildViewById(rootView, id);
      if (settingNewAppVersionImg == null) {
        break missingId;
      }

      id = R.id.setting_privacy_rl;
      RelativeLayout settingPrivacyRl = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyRl == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake_case ids around it. The field name and the R.id
      // constant must both stay in step with the layout if it is renamed.
      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_vesion_name;
      TextView tvVesionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVesionName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching getRoot's return type. A
      // different root type fails here with ClassCastException.
      return new ActivitySettingBinding((RelativeLayout) rootView, ivVesionNext, rlVesion,
          settingCancelAccountRl, settingFeedbackRl, settingNewAppVersionImg, settingPrivacyRl,
          tvRegister, tvVesionName);
    }
    // For example, a layout lacking setting_privacy_rl gets through five lookups and then throws
    // with a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
