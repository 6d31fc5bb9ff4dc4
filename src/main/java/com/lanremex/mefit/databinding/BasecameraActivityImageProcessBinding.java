/*
 * Exposes the single ImageView named gpuimage from the basecamera_activity_image_process layout,
 * whose root is a LinearLayout. inflate inflates the layout and passes its root to bind. bind
 * finds the child and builds the holder, or throws a NullPointerException carrying the child's
 * resource name.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class BasecameraActivityImageProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gpuimage;

  private BasecameraActivityImageProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gpuimage) {
    this.rootView = rootView;
    this.gpuimage = gpuimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasecameraActivityImageProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasecameraActivityImageProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params without attaching it; attaching is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.basecamera_activity_image_process, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasecameraActivityImageProcessBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its resource name for the exception message.
    String missingId;
    missingId:
    {
      ImageView gpuimage = ViewBindings.findChildViewById(rootView, R.id.gpuimage);
      if (gpuimage == null) {
        missingId = rootView.getResources().getResourceName(R.id.gpuimage);
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new BasecameraActivityImageProcessBinding((LinearLayout) rootView, gpuimage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
