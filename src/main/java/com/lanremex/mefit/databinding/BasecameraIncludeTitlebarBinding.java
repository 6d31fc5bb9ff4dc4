/*
 * Exposes the CameraTitleBar child of the basecamera_include_titlebar layout, whose root is a
 * LinearLayout. inflate inflates the layout and passes its root to bind. bind looks up the
 * titleBar id and returns the holder, or throws a NullPointerException naming that resource.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.function.camera.views.CameraTitleBar;

public final class BasecameraIncludeTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraTitleBar titleBar;

  private BasecameraIncludeTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull CameraTitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasecameraIncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasecameraIncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params;
    // attaching waits for the flag.
    View root = inflater.inflate(R.layout.basecamera_include_titlebar, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasecameraIncludeTitlebarBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its resource name for the exception message.
    String missingId;
    missingId:
    {
      CameraTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        missingId = rootView.getResources().getResourceName(R.id.titleBar);
        break missingId;
      }
      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new BasecameraIncludeTitlebarBinding((LinearLayout) rootView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
