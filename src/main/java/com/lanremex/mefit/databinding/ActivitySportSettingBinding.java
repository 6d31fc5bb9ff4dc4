/*
 * Gives typed access to the two views of the activity_sport_setting layout, a CheckBox and an
 * ImageView under a LinearLayout root. inflate inflates without attaching, adds the root to the
 * parent only on request, and calls bind. bind looks both views up by ID and either builds the
 * binding or throws a NullPointerException naming the first missing ID.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivitySportSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox sportSettingScreenOnCb;

  @NonNull
  public final ImageView sportSettingScreenOnImg;

  /**
   * Private, and bind is its only caller here, so both fields are non-null in every instance.
   */
  private ActivitySportSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox sportSettingScreenOnCb, @NonNull ImageView sportSettingScreenOnImg) {
    this.rootView = rootView;
    this.sportSettingScreenOnCb = sportSettingScreenOnCb;
    this.sportSettingScreenOnImg = sportSettingScreenOnImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, LayoutInflater.inflate would return the parent rather than this layout's root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_sport_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The checkbox is looked up first, so if both views are missing the message names
      // sport_setting_screen_on_cb.
      id = R.id.sport_setting_screen_on_cb;
      CheckBox sportSettingScreenOnCb = ViewBindings.findChildViewById(rootView, id);
      if (sportSettingScreenOnCb == null) {
        break missingId;
      }

      id = R.id.sport_setting_screen_on_img;
      ImageView sportSettingScreenOnImg = ViewBindings.findChildViewById(rootView, id);
      if (sportSettingScreenOnImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySportSettingBinding((LinearLayout) rootView, sportSettingScreenOnCb,
          sportSettingScreenOnImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
