/*
 * Binds the login-safety layout, whose root is a LinearLayout, to three required child views.
 * inflate builds activity_login_safe and passes its root to bind. bind checks login_safe_bind_rl,
 * then login_safe_change_pwd_rl, then login_safe_title, and throws naming the first one it cannot
 * find.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityLoginSafeBinding implements ViewBinding {
  /**
   * Unlike the other holders in this package, the root is a LinearLayout, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout loginSafeBindRl;

  @NonNull
  public final RelativeLayout loginSafeChangePwdRl;

  /**
   * Typed as View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View loginSafeTitle;

  private ActivityLoginSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout loginSafeBindRl, @NonNull RelativeLayout loginSafeChangePwdRl,
      @NonNull View loginSafeTitle) {
    this.rootView = rootView;
    this.loginSafeBindRl = loginSafeBindRl;
    this.loginSafeChangePwdRl = loginSafeChangePwdRl;
    this.loginSafeTitle = loginSafeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root; attaching, when requested,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSafeBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.login_safe_bind_rl;
      RelativeLayout loginSafeBindRl = ViewBindings.findChildViewById(rootView, id);
      if (loginSafeBindRl == null) {
        break missingId;
      }

      id = R.id.login_safe_change_pwd_rl;
      RelativeLayout loginSafeChangePwdRl = ViewBindings.findChildViewById(rootView, id);
      if (loginSafeChangePwdRl == null) {
        break missingId;
      }

      id = R.id.login_safe_title;
      View loginSafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginSafeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when all three IDs are present.
      return new ActivityLoginSafeBinding((LinearLayout) rootView, loginSafeBindRl,
          loginSafeChangePwdRl, loginSafeTitle);
    }
    // Reached only through a break, so id is the ID of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
