/*
 * Binds the dialog_msg_edit layout: an EditText and a TextView under a LinearLayout root. inflate
 * builds the tree, and bind looks both up by ID, throwing if either is absent.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class DialogMsgEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding stores no entered text; callers read input through this view's getText each time
   * they need it.
   */
  @NonNull
  public final EditText dialogEmailEt;

  @NonNull
  public final TextView dialogMsgTv;

  private DialogMsgEditBinding(@NonNull LinearLayout rootView, @NonNull EditText dialogEmailEt,
      @NonNull TextView dialogMsgTv) {
    this.rootView = rootView;
    this.dialogEmailEt = dialogEmailEt;
    this.dialogMsgTv = dialogMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added to parent here only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_msg_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgEditBinding bind(@NonNull View rootView) {
    int id;
    // Looks up the EditText before the TextView, so the EditText is the one named when both are
    // missing.
    missingId: {
      id = R.id.dialog_email_et;
      EditText dialogEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmailEt == null) {
        break missingId;
      }

      id = R.id.dialog_msg_tv;
      TextView dialogMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsgTv == null) {
        break missingId;
      }

      // Unchecked cast: the layout root must be a LinearLayout.
      return new DialogMsgEditBinding((LinearLayout) rootView, dialogEmailEt, dialogMsgTv);
    }
    // Converts the ID that failed to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
