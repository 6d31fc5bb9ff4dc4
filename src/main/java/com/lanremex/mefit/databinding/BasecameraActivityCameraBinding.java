/*
 * Exposes the back ImageView and the JCameraView of the basecamera_activity_camera layout, whose
 * root is a RelativeLayout. inflate inflates the layout and delegates to bind. bind looks up the
 * two children in order and builds the holder, or throws a NullPointerException naming the first
 * missing id.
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
import com.lanremex.mefit.function.camera.lib.JCameraView;

public final class BasecameraActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraBackImg;

  @NonNull
  public final JCameraView jcameraview;

  private BasecameraActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cameraBackImg, @NonNull JCameraView jcameraview) {
    this.rootView = rootView;
    this.cameraBackImg = cameraBackImg;
    this.jcameraview = jcameraview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasecameraActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasecameraActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; whether the root joins it depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.basecamera_activity_camera, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasecameraActivityCameraBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id in `id`.
    int id;
    // With camera_back_img found but jcameraview absent, the second break leaves id =
    // R.id.jcameraview, so the message names that view. If both are absent, only camera_back_img
    // is reported.
    missingId: {
      id = R.id.camera_back_img;
      ImageView cameraBackImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraBackImg == null) {
        break missingId;
      }

      id = R.id.jcameraview;
      JCameraView jcameraview = ViewBindings.findChildViewById(rootView, id);
      if (jcameraview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new BasecameraActivityCameraBinding((RelativeLayout) rootView, cameraBackImg,
          jcameraview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
