/*
 * Wraps the inflated activity_new_login layout, exposing eight child views as typed final fields
 * over a ConstraintLayout root. inflate produces the view tree and delegates to bind, which
 * resolves each id in turn and builds the instance only when all eight exist. A missing id ends
 * binding at once with a NullPointerException that names it. Callers get the root from getRoot and
 * work with the fields directly.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityNewLoginBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to that type; a layout whose top element
   * is a different class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emailLoginRl;

  @NonNull
  public final RelativeLayout googleLoginRl;

  @NonNull
  public final LinearLayout loginSkipLl;

  /**
   * The only CheckBox in the set; any state read from it comes straight from the inflated view, as
   * this class stores no copy.
   */
  @NonNull
  public final CheckBox privacyUserCb;

  @NonNull
  public final LinearLayout privacyUserRl;

  @NonNull
  public final RelativeLayout rlQqLogin;

  @NonNull
  public final RelativeLayout rlWechatLogin;

  @NonNull
  public final TextView userPrivacyTv;

  /**
   * Only bind constructs instances, and only with every argument already checked non-null.
   */
  private ActivityNewLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emailLoginRl, @NonNull RelativeLayout googleLoginRl,
      @NonNull LinearLayout loginSkipLl, @NonNull CheckBox privacyUserCb,
      @NonNull LinearLayout privacyUserRl, @NonNull RelativeLayout rlQqLogin,
      @NonNull RelativeLayout rlWechatLogin, @NonNull TextView userPrivacyTv) {
    this.rootView = rootView;
    this.emailLoginRl = emailLoginRl;
    this.googleLoginRl = googleLoginRl;
    this.loginSkipLl = loginSkipLl;
    this.privacyUserCb = privacyUserCb;
    this.privacyUserRl = privacyUserRl;
    this.rlQqLogin = rlQqLogin;
    this.rlWechatLogin = rlWechatLogin;
    this.userPrivacyTv = userPrivacyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container, so the new tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the returned view is the layout
    // root; the parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first failed lookup breaks out with its id in id, so later lookups are never tried.
    missingId: {
      id = R.id.email_login_rl;
      RelativeLayout emailLoginRl = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginRl == null) {
        break missingId;
      }

      id = R.id.google_login_rl;
      RelativeLayout googleLoginRl = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginRl == null) {
        break missingId;
      }

      id = R.id.login_skip_ll;
      LinearLayout loginSkipLl = ViewBindings.findChildViewById(rootView, id);
      if (loginSkipLl == null) {
        break missingId;
      }

      id = R.id.privacy_user_cb;
      // A view of another type under privacy_user_cb fails the assignment with ClassCastException
      // instead of reaching the missing-view report.
      CheckBox privacyUserCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyUserCb == null) {
        break missingId;
      }

      id = R.id.privacy_user_rl;
      LinearLayout privacyUserRl = ViewBindings.findChildViewById(rootView, id);
      if (privacyUserRl == null) {
        break missingId;
      }

      id = R.id.rl_qq_login;
      RelativeLayout rlQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlQqLogin == null) {
        break missingId;
      }

      id = R.id.rl_wechat_login;
      RelativeLayout rlWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatLogin == null) {
        break missingId;
      }

      id = R.id.user_privacy_tv;
      TextView userPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyTv == null) {
        break missingId;
      }

      // Runs only after all eight lookups passed; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new ActivityNewLoginBinding((ConstraintLayout) rootView, emailLoginRl, googleLoginRl,
          loginSkipLl, privacyUserCb, privacyUserRl, rlQqLogin, rlWechatLogin, userPrivacyTv);
    }
    // Resolves id to its full resource name, such as com.lanremex.mefit:id/rl_qq_login, so the
    // exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
