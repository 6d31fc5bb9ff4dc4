/*
 * Binds the activity_cancel_account layout, a LinearLayout holding one TextView and one Button, to
 * typed fields. Both inflate overloads end in bind, which finds cancel_account_id_tv and then
 * cancel_account_submit_btn. It throws on the first one missing and builds the binding only when
 * both exist.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAccountIdTv;

  @NonNull
  public final Button cancelAccountSubmitBtn;

  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAccountIdTv, @NonNull Button cancelAccountSubmitBtn) {
    this.rootView = rootView;
    this.cancelAccountIdTv = cancelAccountIdTv;
    this.cancelAccountSubmitBtn = cancelAccountSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so nothing is attached and no parent is
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so the root is added once. That step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_account_id_tv;
      TextView cancelAccountIdTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountIdTv == null) {
        break missingId;
      }

      // If both views are absent, the TextView is reported, because its lookup runs first.
      id = R.id.cancel_account_submit_btn;
      Button cancelAccountSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountSubmitBtn == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, cancelAccountIdTv,
          cancelAccountSubmitBtn);
    }
    // id still names the lookup that failed. The message uses its resource name, in the form
    // package:id/cancel_account_submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
