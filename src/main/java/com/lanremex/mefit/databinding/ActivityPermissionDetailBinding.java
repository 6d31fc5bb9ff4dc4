/*
 * Wraps the inflated activity_permission_detail layout, exposing six child views (a LinearLayout,
 * an image and four TextViews) as typed final fields over a LinearLayout root. inflate creates the
 * view tree and passes it to bind. bind resolves each id in a set order and constructs the
 * instance only when all six are found. A missing id raises a NullPointerException carrying its
 * resource name, so the layout has to keep these ids and view types.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityPermissionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout permissionDetailGoSettingLl;

  @NonNull
  public final TextView permissionDetailGoSettingTv;

  @NonNull
  public final ImageView permissionDetailImg;

  @NonNull
  public final TextView permissionDetailReadPrivacyTv;

  @NonNull
  public final TextView permissionDetailReasonDesTv;

  @NonNull
  public final TextView permissionDetailReasonTitleTv;

  /**
   * Private; bind calls it only once every lookup has returned non-null, so no field is ever null.
   */
  private ActivityPermissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout permissionDetailGoSettingLl,
      @NonNull TextView permissionDetailGoSettingTv, @NonNull ImageView permissionDetailImg,
      @NonNull TextView permissionDetailReadPrivacyTv,
      @NonNull TextView permissionDetailReasonDesTv,
      @NonNull TextView permissionDetailReasonTitleTv) {
    this.rootView = rootView;
    this.permissionDetailGoSettingLl = permissionDetailGoSettingLl;
    this.permissionDetailGoSettingTv = permissionDetailGoSettingTv;
    this.permissionDetailImg = permissionDetailImg;
    this.permissionDetailReadPrivacyTv = permissionDetailReadPrivacyTv;
    this.permissionDetailReasonDesTv = permissionDetailReasonDesTv;
    this.permissionDetailReasonTitleTv = permissionDetailReasonTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root; a given
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_permission_detail, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, or addView is called on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break exits with the failing id still in id, skips the constructor and reaches the throw.
    missingId: {
      id = R.id.permission_detail_go_setting_ll;
      LinearLayout permissionDetailGoSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailGoSettingLl == null) {
        break missingId;
      }

      id = R.id.permission_detail_go_setting_tv;
      TextView permissionDetailGoSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailGoSettingTv == null) {
        break missingId;
      }

      id = R.id.permission_detail_img;
      ImageView permissionDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailImg == null) {
        break missingId;
      }

      id = R.id.permission_detail_read_privacy_tv;
      TextView permissionDetailReadPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailReadPrivacyTv == null) {
        break missingId;
      }

      id = R.id.permission_detail_reason_des_tv;
      TextView permissionDetailReasonDesTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailReasonDesTv == null) {
        break missingId;
      }

      id = R.id.permission_detail_reason_title_tv;
      TextView permissionDetailReasonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailReasonTitleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root must be a LinearLayout for the cast
      // to hold.
      return new ActivityPermissionDetailBinding((LinearLayout) rootView,
          permissionDetailGoSettingLl, permissionDetailGoSettingTv, permissionDetailImg,
          permissionDetailReadPrivacyTv, permissionDetailReasonDesTv,
          permissionDetailReasonTitleTv);
    }
    // For example, a missing title view is reported as
    // com.lanremex.mefit:id/permission_detail_reason_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
