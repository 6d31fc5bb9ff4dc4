/*
 * Binds the activity_splash_ad layout to its RelativeLayout root and two children: a FrameLayout
 * container and an ImageView. inflate creates the tree and delegates to bind. bind finds both
 * children, in order, and throws with the first missing id's name if either is absent.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivitySplashAdBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Container for the splash ad
   */
  public final FrameLayout splashAdContainer;

  /**
   * Logo image on splash screen
   */
  public final ImageView splashAdLogoImg;

  private ActivitySplashAdBinding(RelativeLayout rootView, FrameLayout splashAdContainer,
      ImageView splashAdLogoImg) {
    this.rootView = rootView;
    this.splashAdContainer = splashAdContainer;
    this.splashAdLogoImg = splashAdLogoImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. attachToParent alone decides whether the
    // root is added to it.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The container is checked first, so if both views are missing the message names
    // splash_ad_container.
    missingId: {
      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.splash_ad_logo_img;
      ImageView splashAdLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (splashAdLogoImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySplashAdBinding((RelativeLayout) rootView, splashAdContainer,
          splashAdLogoImg);
    }
    // Reached only via a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
