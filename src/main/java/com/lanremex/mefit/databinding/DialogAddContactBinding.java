/*
 * Gives typed access to the dialog_add_contact layout: a LinearLayout root holding two EditText
 * fields, one for the contact name and one for the number. inflate builds the tree and passes its
 * root to bind. bind looks up the name field first and the number field second, and constructs the
 * binding only when both exist. The fields only reference the views, so reading the entered text
 * goes through those EditText references.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class DialogAddContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogAddContactNameEt;

  @NonNull
  public final EditText dialogAddContactNumEt;

  private DialogAddContactBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogAddContactNameEt, @NonNull EditText dialogAddContactNumEt) {
    this.rootView = rootView;
    this.dialogAddContactNameEt = dialogAddContactNameEt;
    this.dialogAddContactNumEt = dialogAddContactNumEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout params, for example for use as
    // dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the layout root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddContactBinding bind(@NonNull View rootView) {
    int id;
    // The name field is checked first. If both fields are missing, only the name field's id is
    // reported, because the block exits at the first null.
    missingId: {
      id = R.id.dialog_add_contact_name_et;
      EditText dialogAddContactNameEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddContactNameEt == null) {
        break missingId;
      }

      id = R.id.dialog_add_contact_num_et;
      EditText dialogAddContactNumEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddContactNumEt == null) {
        break missingId;
      }

      // The cast assumes the dialog_add_contact root is a LinearLayout.
      return new DialogAddContactBinding((LinearLayout) rootView, dialogAddContactNameEt,
          dialogAddContactNumEt);
    }
    // Reports the missing field by resource name instead of its numeric id, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
