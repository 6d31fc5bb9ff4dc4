/*
 * Binds the privacy policy layout, which keeps no child views, only its LinearLayout root. inflate
 * passes the new root to bind, which only rejects null and casts.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanremex.mefit.R;

/**
 * Privacy policy page
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityPrivacyPolicyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the new root; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts without a type check of its own, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new ActivityPrivacyPolicyBinding((LinearLayout) rootView);
  }
}
