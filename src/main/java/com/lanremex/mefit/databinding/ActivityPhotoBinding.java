/*
 * Wraps the inflated activity_photo layout, exposing a CameraView and three ImageViews over a
 * RelativeLayout root. inflate produces the view tree and calls bind, which resolves the four ids
 * in order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.camera.CameraView;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The element under camera_view must be a CameraView or a subclass; another class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView flashImg;

  @NonNull
  public final ImageView switchImg;

  @NonNull
  public final ImageView takePhoneImg;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageView flashImg, @NonNull ImageView switchImg, @NonNull ImageView takePhoneImg) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flashImg = flashImg;
    this.switchImg = switchImg;
    this.takePhoneImg = takePhoneImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; the inflater never attaches, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups stop at the first absent id, which stays in id for the report.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.flash_img;
      ImageView flashImg = ViewBindings.findChildViewById(rootView, id);
      if (flashImg == null) {
        break missingId;
      }

      id = R.id.switch_img;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
        break missingId;
      }

      id = R.id.take_phone_img;
      ImageView takePhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (takePhoneImg == null) {
        break missingId;
      }

      // Built only when all four views exist; the cast requires a RelativeLayout root.
      return new ActivityPhotoBinding((RelativeLayout) rootView, cameraView, flashImg, switchImg,
          takePhoneImg);
    }
    // Gives the full resource name, e.g. com.lanremex.mefit:id/flash_img, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
