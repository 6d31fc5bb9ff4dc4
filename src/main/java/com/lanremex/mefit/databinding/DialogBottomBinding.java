/*
 * Gives typed access to the dialog_bottom layout: cancel and confirm Buttons, a FrameLayout
 * content area, a title TextView, and a container LinearLayout. inflate builds the tree and passes
 * the root to bind, which resolves four children by id. Unlike the other fields, the container is
 * not looked up. Both it and getRoot() refer to the same LinearLayout object.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBottomCancelBtn;

  @NonNull
  public final Button dialogBottomConfirmBtn;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout dialogBottomContainerLl;

  @NonNull
  public final FrameLayout dialogBottomContentView;

  @NonNull
  public final TextView dialogBottomTitleTv;

  private DialogBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBottomCancelBtn, @NonNull Button dialogBottomConfirmBtn,
      @NonNull LinearLayout dialogBottomContainerLl,
      @NonNull FrameLayout dialogBottomContentView, @NonNull TextView dialogBottomTitleTv) {
    this.rootView = rootView;
    this.dialogBottomCancelBtn = dialogBottomCancelBtn;
    this.dialogBottomConfirmBtn = dialogBottomConfirmBtn;
    this.dialogBottomContainerLl = dialogBottomContainerLl;
    this.dialogBottomContentView = dialogBottomContentView;
    this.dialogBottomTitleTv = dialogBottomTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, which the container field also
    // depends on. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run cancel, confirm, content and title, and stop at the first null with id
      // naming that view.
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

      // The container is the root layout itself
      LinearLayout dialogBottomContainerLl = (LinearLayout) rootView;

      // The content area is typed as a FrameLayout, so the layout must use a FrameLayout, or a
      // subclass of it, for this id.
      id = R.id.dialog_bottom_content_view;
      FrameLayout dialogBottomContentView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomContentView == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_title_tv;
      TextView dialogBottomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomTitleTv == null) {
        break missingId;
      }

      // The root is cast here a second time, so one non-LinearLayout root fails at the earlier
      // cast before reaching this line.
      return new DialogBottomBinding((LinearLayout) rootView, dialogBottomCancelBtn,
          dialogBottomConfirmBtn, dialogBottomContainerLl, dialogBottomContentView,
          dialogBottomTitleTv);
    }
    // Only the four looked-up views can reach this exception, because the container is never
    // checked by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
