/*
 * Binds the layout_bottom_pop layout, a LinearLayout holding two buttons and three texts, to typed
 * fields. The inflate methods create the view tree and pass it to bind. bind finds the five
 * children by id in a fixed order and builds the binding only when all of them exist. A missing
 * child ends bind with a NullPointerException naming the first absent id.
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

public final class LayoutBottomPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two buttons are plain Button fields; this class adds no click handling, so any listener
   * must be set on them by the caller.
   */
  @NonNull
  public final Button bottomPopCancelBtn;

  @NonNull
  public final Button bottomPopConfirmBtn;

  @NonNull
  public final TextView bottomPopDesTv;

  @NonNull
  public final TextView bottomPopMsgTv;

  @NonNull
  public final TextView bottomPopTitleTv;

  private LayoutBottomPopBinding(@NonNull LinearLayout rootView, @NonNull Button bottomPopCancelBtn,
      @NonNull Button bottomPopConfirmBtn, @NonNull TextView bottomPopDesTv,
      @NonNull TextView bottomPopMsgTv, @NonNull TextView bottomPopTitleTv) {
    this.rootView = rootView;
    this.bottomPopCancelBtn = bottomPopCancelBtn;
    this.bottomPopConfirmBtn = bottomPopConfirmBtn;
    this.bottomPopDesTv = bottomPopDesTv;
    this.bottomPopMsgTv = bottomPopMsgTv;
    this.bottomPopTitleTv = bottomPopTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root the parent's layout params, and it
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.layout_bottom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run the buttons first, then the des, msg and title texts. If only
    // bottom_pop_title_tv is missing, the four earlier lookups succeed and id ends on the title
    // text's id.
    missingId: {
      id = R.id.bottom_pop_cancel_btn;
      Button bottomPopCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopCancelBtn == null) {
        break missingId;
      }

      id = R.id.bottom_pop_confirm_btn;
      Button bottomPopConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopConfirmBtn == null) {
        break missingId;
      }

      id = R.id.bottom_pop_des_tv;
      TextView bottomPopDesTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopDesTv == null) {
        break missingId;
      }

      id = R.id.bottom_pop_msg_tv;
      TextView bottomPopMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopMsgTv == null) {
        break missingId;
      }

      id = R.id.bottom_pop_title_tv;
      TextView bottomPopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopTitleTv == null) {
        break missingId;
      }

      return new LayoutBottomPopBinding((LinearLayout) rootView, bottomPopCancelBtn,
          bottomPopConfirmBtn, bottomPopDesTv, bottomPopMsgTv, bottomPopTitleTv);
    }
    // Resource name of the id that broke the block, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
