/*
 * Exposes the logo ImageView of the activity_welcome layout, whose root is a RelativeLayout,
 * through a typed field. inflate inflates the layout and passes its root to bind. bind looks up
 * welcome_logo_img and returns the holder, or throws a NullPointerException carrying that id's
 * resource name.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView welcomeLogoImg;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView welcomeLogoImg) {
    this.rootView = rootView;
    this.welcomeLogoImg = welcomeLogoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the inflated root; attaching
    // happens separately, under attachToParent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its resource name for the exception message.
    String missingId;
    missingId:
    {
      ImageView welcomeLogoImg = ViewBindings.findChildViewById(rootView, R.id.welcome_logo_img);
      if (welcomeLogoImg == null) {
        missingId = rootView.getResources().getResourceName(R.id.welcome_logo_img);
        break missingId;
      }
      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, welcomeLogoImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
