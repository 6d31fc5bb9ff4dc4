/*
 * Gives typed access to the login screen's views. inflate builds activity_login and passes its
 * root to bind. bind resolves fourteen children by ID and returns them, with the RelativeLayout
 * root, in a single holder whose fields never change. Unlike the other fields, loginContainerRl is
 * not looked up: it is the root itself, cast once partway through bind. A tree that lacks any
 * required ID makes bind throw, naming the first missing one.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as loginContainerRl; both refer to the root of the inflated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoginIndicator;

  @NonNull
  public final ImageView ivSignUpIndicator;

  @NonNull
  public final ImageView loginAccountDeleteImg;

  @NonNull
  public final EditText loginAccountEt;

  @NonNull
  public final Button loginBtn;

  /**
   * Not a separate child: bind stores the root here, so listeners or styling set on it apply to
   * the same view getRoot returns.
   */
  @NonNull
  public final RelativeLayout loginContainerRl;

  /**
   * The lookup result is assigned to a MarqueeTextView, so if the layout declared a different
   * class for this ID, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final MarqueeTextView loginForgetPasswordTv;

  @NonNull
  public final LinearLayout loginOrRegisterLl;

  @NonNull
  public final EditText loginPwdEt;

  @NonNull
  public final CheckBox loginPwdVisibleCb;

  @NonNull
  public final MarqueeTextView loginThirdEmailImg;

  @NonNull
  public final View loginTitle;

  @NonNull
  public final CheckBox privacyUserCb;

  @NonNull
  public final LinearLayout privacyUserRl;

  @NonNull
  public final TextView userPrivacyTv;

  /**
   * Sixteen parameters, taken in the order bind passes them. Several share a type (three
   * ImageViews, two EditTexts, two CheckBoxes, two MarqueeTextViews, two LinearLayouts), so an
   * ordering slip would still compile.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoginIndicator,
      @NonNull ImageView ivSignUpIndicator, @NonNull ImageView loginAccountDeleteImg,
      @NonNull EditText loginAccountEt, @NonNull Button loginBtn,
      @NonNull RelativeLayout loginContainerRl, @NonNull MarqueeTextView loginForgetPasswordTv,
      @NonNull LinearLayout loginOrRegisterLl, @NonNull EditText loginPwdEt,
      @NonNull CheckBox loginPwdVisibleCb, @NonNull MarqueeTextView loginThirdEmailImg,
      @NonNull View loginTitle, @NonNull CheckBox privacyUserCb, @NonNull LinearLayout privacyUserRl,
      @NonNull TextView userPrivacyTv) {
    this.rootView = rootView;
    this.ivLoginIndicator = ivLoginIndicator;
    this.ivSignUpIndicator = ivSignUpIndicator;
    this.loginAccountDeleteImg = loginAccountDeleteImg;
    this.loginAccountEt = loginAccountEt;
    this.loginBtn = loginBtn;
    this.loginContainerRl = loginContainerRl;
    this.loginForgetPasswordTv = loginForgetPasswordTv;
    this.loginOrRegisterLl = loginOrRegisterLl;
    this.loginPwdEt = loginPwdEt;
    this.loginPwdVisibleCb = loginPwdVisibleCb;
    this.loginThirdEmailImg = loginThirdEmailImg;
    this.loginTitle = loginTitle;
    this.privacyUserCb = privacyUserCb;
    this.privacyUserRl = privacyUserRl;
    this.userPrivacyTv = userPrivacyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned view is the layout root that bind needs;
    // attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw after
    // it with id still set to the failing ID.
    missingId:
    {
      id = R.id.iv_login_indicator;
      ImageView ivLoginIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIndicator == null) {
        break missingId;
      }

      id = R.id.iv_sign_up_indicator;
      ImageView ivSignUpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpIndicator == null) {
        break missingId;
      }

      id = R.id.login_account_delete_img;
      ImageView loginAccountDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountDeleteImg == null) {
        break missingId;
      }

      id = R.id.login_account_et;
      EditText loginAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountEt == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // No lookup here: the container is the root view itself. The cast runs before the remaining
      // lookups, so a root that is not a RelativeLayout fails with ClassCastException rather than
      // a missing-ID error. id still holds R.id.login_btn at this point but is read only after a
      // break.
      RelativeLayout loginContainerRl = (RelativeLayout) rootView;

      id = R.id.login_forget_password_tv;
      MarqueeTextView loginForgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.login_or_register_ll;
      LinearLayout loginOrRegisterLl = ViewBindings.findChildViewById(rootView, id);
      if (loginOrRegisterLl == null) {
        break missingId;
      }

      id = R.id.login_pwd_et;
      EditText loginPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdEt == null) {
        break missingId;
      }

      id = R.id.login_pwd_visible_cb;
      CheckBox loginPwdVisibleCb = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdVisibleCb == null) {
        break missingId;
      }

      id = R.id.login_third_email_img;
      MarqueeTextView loginThirdEmailImg = ViewBindings.findChildViewById(rootView, id);
      if (loginThirdEmailImg == null) {
        break missingId;
      }

      id = R.id.login_title;
      View loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.privacy_user_cb;
      CheckBox privacyUserCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyUserCb == null) {
        break missingId;
      }

      id = R.id.privacy_user_rl;
      LinearLayout privacyUserRl = ViewBindings.findChildViewById(rootView, id);
      if (privacyUserRl == null) {
        break missingId;
      }

      id = R.id.user_privacy_tv;
      TextView userPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacyTv == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored in loginContainerRl.
      return new ActivityLoginBinding((RelativeLayout) rootView, ivLoginIndicator,
          ivSignUpIndicator, loginAccountDeleteImg, loginAccountEt, loginBtn, loginContainerRl,
          loginForgetPasswordTv, loginOrRegisterLl, loginPwdEt, loginPwdVisibleCb,
          loginThirdEmailImg, loginTitle, privacyUserCb, privacyUserRl, userPrivacyTv);
    }
    // Example: if login_pwd_et and privacy_user_cb are both absent, the password lookup runs first
    // and breaks, so only login_pwd_et appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
