/*
 * Binds the views of the activity_device_ota layout, whose root is a LinearLayout, to seven typed
 * final fields. The inflate overloads inflate the layout without attaching it, optionally add it
 * to a parent, and then hand off to bind. bind looks up each required child by id in the order the
 * fields are declared. It returns a binding only if every child exists; otherwise it throws with
 * the name of the first missing id.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

/**
 * A view binding class for the layout activity_device_ota.xml.
 */
public final class ActivityDeviceOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceOtaDesTv;

  @NonNull
  public final TextView deviceOtaFileProgressTv;

  @NonNull
  public final ProgressBar deviceOtaProgress;

  @NonNull
  public final TextView deviceOtaProgressTv;

  @NonNull
  public final ImageView deviceOtaStatesImg;

  @NonNull
  public final TextView deviceOtaTipsTv;

  @NonNull
  public final Button deviceOtaUpdateBtn;

  /**
   * Reachable only through bind, so a constructed binding always holds seven non-null children
   * found under one root.
   */
  private ActivityDeviceOtaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceOtaDesTv, @NonNull TextView deviceOtaFileProgressTv,
      @NonNull ProgressBar deviceOtaProgress, @NonNull TextView deviceOtaProgressTv,
      @NonNull ImageView deviceOtaStatesImg, @NonNull TextView deviceOtaTipsTv,
      @NonNull Button deviceOtaUpdateBtn) {
    this.rootView = rootView;
    this.deviceOtaDesTv = deviceOtaDesTv;
    this.deviceOtaFileProgressTv = deviceOtaFileProgressTv;
    this.deviceOtaProgress = deviceOtaProgress;
    this.deviceOtaProgressTv = deviceOtaProgressTv;
    this.deviceOtaStatesImg = deviceOtaStatesImg;
    this.deviceOtaTipsTv = deviceOtaTipsTv;
    this.deviceOtaUpdateBtn = deviceOtaUpdateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself when that is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind needs; passing
    // attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.activity_device_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOtaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup; a null result breaks out of this block with id
    // naming the view that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.device_ota_des_tv;
      TextView deviceOtaDesTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtaDesTv == null) {
        break missingId;
      }

      id = R.id.device_ota_file_progress_tv;
      TextView deviceOtaFileProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtaFileProgressTv == null) {
        break missingId;
      }

      id = R.id.device_ota_progress;
      ProgressBar deviceOtaProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtaProgress == null) {
        break missingId;
      }

      id = R.id.device_ota_progress_tv;
      TextView deviceOtaProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtaProgressTv == null) {
        break missingId;
      }

      id = R.id.device_ota_states_img;
      ImageView deviceOtaStatesImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtaStatesImg == null) {
        break missingId;
      }

      id = R.id.device_ota_tips_tv;
      TextView deviceOtaTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtaTipsTv == null) {
        break missingId;
      }

      id = R.id.device_ota_update_btn;
      Button deviceOtaUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtaUpdateBtn == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityDeviceOtaBinding((LinearLayout) rootView, deviceOtaDesTv,
          deviceOtaFileProgressTv, deviceOtaProgress, deviceOtaProgressTv, deviceOtaStatesImg,
          deviceOtaTipsTv, deviceOtaUpdateBtn);
    }
    // Runs only after a break, and builds the message from the resource name of the failed id. For
    // example, a layout without device_ota_update_btn reports that id's full name after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
