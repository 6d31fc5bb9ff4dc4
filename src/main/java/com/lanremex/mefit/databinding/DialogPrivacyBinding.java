/*
 * Binds the dialog_privacy layout, exposing two TextViews under a LinearLayout root. inflate
 * builds the tree, and bind finds both by ID or throws.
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

/**
 * 隐私政策
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once by the constructor and never reassigned, so a holder always points at the views
   * it was bound with.
   */
  @NonNull
  public final TextView welcomeAgreementTv;

  @NonNull
  public final TextView welcomePrivacyTv;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView welcomeAgreementTv, @NonNull TextView welcomePrivacyTv) {
    this.rootView = rootView;
    this.welcomeAgreementTv = welcomeAgreementTv;
    this.welcomePrivacyTv = welcomePrivacyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; when attachToParent is true it is added to parent
    // here, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // The agreement text is looked up first, so its ID is the one reported when neither view
    // exists.
    missingId: {
      id = R.id.welcome_agreement_tv;
      TextView welcomeAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAgreementTv == null) {
        break missingId;
      }

      id = R.id.welcome_privacy_tv;
      TextView welcomePrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomePrivacyTv == null) {
        break missingId;
      }

      // Both views were found; the unchecked cast requires this layout's root to be a
      // LinearLayout.
      return new DialogPrivacyBinding((LinearLayout) rootView, welcomeAgreementTv,
          welcomePrivacyTv);
    }
    // Turns the failing ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
