/*
 * Binds the activity_capture layout, a RelativeLayout root with a title view and a SurfaceView, to
 * typed fields. inflate hands the inflated tree to bind, which looks up capture_title and then
 * preview_view. It constructs the binding only when both are found.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so callers must cast it to reach any subclass methods.
   */
  @NonNull
  public final View captureTitle;

  @NonNull
  public final SurfaceView previewView;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView, @NonNull View captureTitle,
      @NonNull SurfaceView previewView) {
    this.rootView = rootView;
    this.captureTitle = captureTitle;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root itself. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.capture_title;
      View captureTitle = ViewBindings.findChildViewById(rootView, id);
      if (captureTitle == null) {
        break missingId;
      }

      // Runs only after capture_title was found, so a missing title is reported even if this view
      // is also absent.
      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root cast requires the layout to be rooted in a RelativeLayout.
      return new ActivityCaptureBinding((RelativeLayout) rootView, captureTitle, previewView);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
