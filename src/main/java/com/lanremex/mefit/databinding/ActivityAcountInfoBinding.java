/*
 * Ties the activity_acount_info layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id and passes them, with the root, to the
 * private constructor. Because bind is the only path to that constructor, every field is non-null
 * once an instance exists. A layout lacking any of the ids makes bind throw instead of returning a
 * partial binding, and the root must be a LinearLayout.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityAcountInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInfoAccountTv;

  @NonNull
  public final TextView accountInfoConfirmBtn;

  @NonNull
  public final TextView accountInfoPasswordTv;

  @NonNull
  public final LinearLayout codeErrorLl;

  /**
   * Same object as rootView; bind takes it from the root itself rather than looking it up among
   * the children.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout loginSkipLl;

  @NonNull
  public final TextView tvSaveAccount;

  private ActivityAcountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountInfoAccountTv, @NonNull TextView accountInfoConfirmBtn,
      @NonNull TextView accountInfoPasswordTv, @NonNull LinearLayout codeErrorLl,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout loginSkipLl,
      @NonNull TextView tvSaveAccount) {
    this.rootView = rootView;
    this.accountInfoAccountTv = accountInfoAccountTv;
    this.accountInfoConfirmBtn = accountInfoConfirmBtn;
    this.accountInfoPasswordTv = accountInfoPasswordTv;
    this.codeErrorLl = codeErrorLl;
    this.llRoot = llRoot;
    this.loginSkipLl = loginSkipLl;
    this.tvSaveAccount = tvSaveAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, so layout_ attributes on
    // the layout's root element have no effect until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, which bind
    // needs; with true, LayoutInflater would return the parent instead. A given parent still
    // decides which LayoutParams type the root receives.
    View root = inflater.inflate(R.layout.activity_acount_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcountInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Any lookup that finds nothing breaks out of this block, skipping the constructor and leaving
    // id set to the view that was not found.
    missingId: {
      id = R.id.account_info_account_tv;
      final TextView accountInfoAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoAccountTv == null) {
        break missingId;
      }

      id = R.id.account_info_confirm_btn;
      final TextView accountInfoConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoConfirmBtn == null) {
        break missingId;
      }

      id = R.id.account_info_password_tv;
      final TextView accountInfoPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoPasswordTv == null) {
        break missingId;
      }

      id = R.id.code_error_ll;
      final LinearLayout codeErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (codeErrorLl == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only below the root and this view is
      // the root. The cast throws ClassCastException at once if the root is not a LinearLayout,
      // before the remaining lookups run.
      final LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.login_skip_ll;
      final LinearLayout loginSkipLl = ViewBindings.findChildViewById(rootView, id);
      if (loginSkipLl == null) {
        break missingId;
      }

      id = R.id.tv_save_account;
      final TextView tvSaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAccount == null) {
        break missingId;
      }

      return new ActivityAcountInfoBinding((LinearLayout) rootView, accountInfoAccountTv,
          accountInfoConfirmBtn, accountInfoPasswordTv, codeErrorLl, llRoot, loginSkipLl, tvSaveAccount);
    }
    // Example: if account_info_password_tv is absent, id still holds its value here. The message
    // then ends with its resource name in the package:type/entry form that
    // Resources.getResourceName gives. Only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
