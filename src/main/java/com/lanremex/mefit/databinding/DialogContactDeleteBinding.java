/*
 * Binds the dialog_contact_delete layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up two buttons and one content text, then wraps them with
 * the LinearLayout root in a holder whose fields never change. Callers install getRoot as the
 * dialog content and reach the children through the public final fields. A missing child stops
 * binding with a NullPointerException that names its ID.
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

public final class DialogContactDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBottomCancelBtn;

  @NonNull
  public final Button dialogBottomConfirmBtn;

  @NonNull
  public final TextView dialogContentTv;

  private DialogContactDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomCancelBtn, @NonNull Button dialogBottomConfirmBtn,
      @NonNull TextView dialogContentTv) {
    this.rootView = rootView;
    this.dialogBottomCancelBtn = dialogBottomCancelBtn;
    this.dialogBottomConfirmBtn = dialogBottomConfirmBtn;
    this.dialogContentTv = dialogContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout itself rather
    // than the parent, while a non-null parent still supplies layout params. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactDeleteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried, so leaving this labeled block early reports the first
    // view not found. Lookups run cancel, confirm, content, so if both buttons are missing only
    // the cancel ID is named.
    missingId: {
      id = R.id.dialog_bottom_cancel_btn;
      Button dialogBottomCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_confirm_btn;
      Button dialogBottomConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomConfirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-ID error.
      return new DialogContactDeleteBinding((LinearLayout) rootView, dialogBottomCancelBtn,
          dialogBottomConfirmBtn, dialogContentTv);
    }
    // Reached only through a break. getResourceName turns the number into a readable name, so a
    // missing content view gives a message ending in id/dialog_content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
