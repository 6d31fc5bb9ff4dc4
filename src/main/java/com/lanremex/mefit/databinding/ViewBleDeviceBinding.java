/*
 * Binds the view_ble_device layout, a LinearLayout root with two text views, to typed fields so
 * callers can fill them without searching the tree. The inflate methods create the tree and call
 * bind. bind looks up ble_device_mac_tv first and then ble_device_name_tv, returning a binding
 * only when both exist.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ViewBleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleDeviceMacTv;

  @NonNull
  public final TextView bleDeviceNameTv;

  private ViewBleDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView bleDeviceMacTv,
      @NonNull TextView bleDeviceNameTv) {
    this.rootView = rootView;
    this.bleDeviceMacTv = bleDeviceMacTv;
    this.bleDeviceNameTv = bleDeviceNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to, so the returned view is the
    // layout's own root for bind to cast.
    View root = inflater.inflate(R.layout.view_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBleDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this lookup comes first, a layout lacking both texts is reported as missing
      // ble_device_mac_tv.
      id = R.id.ble_device_mac_tv;
      TextView bleDeviceMacTv = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceMacTv == null) {
        break missingId;
      }

      id = R.id.ble_device_name_tv;
      TextView bleDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bleDeviceNameTv == null) {
        break missingId;
      }

      return new ViewBleDeviceBinding((LinearLayout) rootView, bleDeviceMacTv, bleDeviceNameTv);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
