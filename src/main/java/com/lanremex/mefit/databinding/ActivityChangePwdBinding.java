/*
 * Binds the activity_change_pwd layout to typed fields: three EditText password inputs for old,
 * new and confirm, each paired with a CheckBox, plus a submit Button and a title view. inflate
 * builds the tree and passes it to bind. bind finds the eight children in a fixed order and stops
 * at the first one missing. The private constructor runs only after every lookup succeeds, so each
 * field of a returned binding is non-null.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The old, new and confirm inputs each have a CheckBox field beside them, matched by the
   * change_pwd_*_visible_cb ids.
   */
  @NonNull
  public final EditText changePwdConfirmPwdEt;

  @NonNull
  public final CheckBox changePwdConfirmVisibleCb;

  @NonNull
  public final EditText changePwdNewPwdEt;

  @NonNull
  public final CheckBox changePwdNewVisibleCb;

  @NonNull
  public final EditText changePwdOldPwdEt;

  @NonNull
  public final CheckBox changePwdOldVisibleCb;

  @NonNull
  public final Button changePwdSubmitBtn;

  /**
   * Typed as plain View, so any subclass method needs a cast by the caller.
   */
  @NonNull
  public final View changePwdTitle;

  /**
   * Six of the eight parameters are pairs of EditText and CheckBox. Swapping two of the same type
   * here or in bind compiles but binds the wrong views.
   */
  private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText changePwdConfirmPwdEt, @NonNull CheckBox changePwdConfirmVisibleCb,
      @NonNull EditText changePwdNewPwdEt, @NonNull CheckBox changePwdNewVisibleCb,
      @NonNull EditText changePwdOldPwdEt, @NonNull CheckBox changePwdOldVisibleCb,
      @NonNull Button changePwdSubmitBtn, @NonNull View changePwdTitle) {
    this.rootView = rootView;
    this.changePwdConfirmPwdEt = changePwdConfirmPwdEt;
    this.changePwdConfirmVisibleCb = changePwdConfirmVisibleCb;
    this.changePwdNewPwdEt = changePwdNewPwdEt;
    this.changePwdNewVisibleCb = changePwdNewVisibleCb;
    this.changePwdOldPwdEt = changePwdOldPwdEt;
    this.changePwdOldVisibleCb = changePwdOldVisibleCb;
    this.changePwdSubmitBtn = changePwdSubmitBtn;
    this.changePwdTitle = changePwdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build the root's layout params only. Attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is confirm pair, new pair, old pair, submit, then title. If
   * change_pwd_old_pwd_et and change_pwd_title are both missing, the message names
   * change_pwd_old_pwd_et, because only the first gap is reported.
   */
  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.change_pwd_confirm_pwd_et;
      // The cast to EditText happens on assignment, so a different view class under this id throws
      // ClassCastException rather than failing the null check.
      EditText changePwdConfirmPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (changePwdConfirmPwdEt == null) {
        break missingId;
      }

      id = R.id.change_pwd_confirm_visible_cb;
      CheckBox changePwdConfirmVisibleCb = ViewBindings.findChildViewById(rootView, id);
      if (changePwdConfirmVisibleCb == null) {
        break missingId;
      }

      id = R.id.change_pwd_new_pwd_et;
      EditText changePwdNewPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (changePwdNewPwdEt == null) {
        break missingId;
      }

      id = R.id.change_pwd_new_visible_cb;
      CheckBox changePwdNewVisibleCb = ViewBindings.findChildViewById(rootView, id);
      if (changePwdNewVisibleCb == null) {
        break missingId;
      }

      id = R.id.change_pwd_old_pwd_et;
      EditText changePwdOldPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (changePwdOldPwdEt == null) {
        break missingId;
      }

      id = R.id.change_pwd_old_visible_cb;
      CheckBox changePwdOldVisibleCb = ViewBindings.findChildViewById(rootView, id);
      if (changePwdOldVisibleCb == null) {
        break missingId;
      }

      id = R.id.change_pwd_submit_btn;
      Button changePwdSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePwdSubmitBtn == null) {
        break missingId;
      }

      id = R.id.change_pwd_title;
      View changePwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePwdTitle == null) {
        break missingId;
      }

      // Reached only with all eight views found. The root cast requires the layout to start with a
      // LinearLayout.
      return new ActivityChangePwdBinding((LinearLayout) rootView, changePwdConfirmPwdEt,
          changePwdConfirmVisibleCb, changePwdNewPwdEt, changePwdNewVisibleCb, changePwdOldPwdEt,
          changePwdOldVisibleCb, changePwdSubmitBtn, changePwdTitle);
    }
    // id is still the one from the failed lookup. getResourceName gives its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
