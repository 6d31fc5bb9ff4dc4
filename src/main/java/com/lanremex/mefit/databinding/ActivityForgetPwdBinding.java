/*
 * Binds the activity_forget_pwd layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up nine
 * required child views by id and hands them, with the root, to the private constructor. Callers
 * then reach each view through a public final field and the whole tree through getRoot. bind
 * throws rather than return an object with any field left null.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to LinearLayout only after all child
   * lookups succeed, so a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView forgetPwdAccountDeleteImg;

  @NonNull
  public final EditText forgetPwdAccountEt;

  @NonNull
  public final EditText forgetPwdConfirmPwdEt;

  @NonNull
  public final CheckBox forgetPwdConfirmVisibleCb;

  @NonNull
  public final EditText forgetPwdDeviceNameEt;

  @NonNull
  public final EditText forgetPwdNewPwdEt;

  /**
   * Typed as plain View, so any view class under forget_pwd_title satisfies the lookup.
   */
  @NonNull
  public final View forgetPwdTitle;

  @NonNull
  public final CheckBox forgetPwdVisibleCb;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView forgetPwdAccountDeleteImg, @NonNull EditText forgetPwdAccountEt,
      @NonNull EditText forgetPwdConfirmPwdEt, @NonNull CheckBox forgetPwdConfirmVisibleCb,
      @NonNull EditText forgetPwdDeviceNameEt, @NonNull EditText forgetPwdNewPwdEt,
      @NonNull View forgetPwdTitle, @NonNull CheckBox forgetPwdVisibleCb) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.forgetPwdAccountDeleteImg = forgetPwdAccountDeleteImg;
    this.forgetPwdAccountEt = forgetPwdAccountEt;
    this.forgetPwdConfirmPwdEt = forgetPwdConfirmPwdEt;
    this.forgetPwdConfirmVisibleCb = forgetPwdConfirmVisibleCb;
    this.forgetPwdDeviceNameEt = forgetPwdDeviceNameEt;
    this.forgetPwdNewPwdEt = forgetPwdNewPwdEt;
    this.forgetPwdTitle = forgetPwdTitle;
    this.forgetPwdVisibleCb = forgetPwdVisibleCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching
    // happens on the next lines, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the view just missed.
      // For example, if btn_submit is found but forget_pwd_account_delete_img is not, the block
      // exits holding R.id.forget_pwd_account_delete_img and no later id is checked.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.forget_pwd_account_delete_img;
      ImageView forgetPwdAccountDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdAccountDeleteImg == null) {
        break missingId;
      }

      id = R.id.forget_pwd_account_et;
      EditText forgetPwdAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdAccountEt == null) {
        break missingId;
      }

      id = R.id.forget_pwd_confirm_pwd_et;
      EditText forgetPwdConfirmPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdConfirmPwdEt == null) {
        break missingId;
      }

      id = R.id.forget_pwd_confirm_visible_cb;
      CheckBox forgetPwdConfirmVisibleCb = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdConfirmVisibleCb == null) {
        break missingId;
      }

      id = R.id.forget_pwd_device_name_et;
      EditText forgetPwdDeviceNameEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdDeviceNameEt == null) {
        break missingId;
      }

      id = R.id.forget_pwd_new_pwd_et;
      EditText forgetPwdNewPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdNewPwdEt == null) {
        break missingId;
      }

      id = R.id.forget_pwd_title;
      View forgetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTitle == null) {
        break missingId;
      }

      id = R.id.forget_pwd_visible_cb;
      CheckBox forgetPwdVisibleCb = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdVisibleCb == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, btnSubmit,
          forgetPwdAccountDeleteImg, forgetPwdAccountEt, forgetPwdConfirmPwdEt,
          forgetPwdConfirmVisibleCb, forgetPwdDeviceNameEt, forgetPwdNewPwdEt, forgetPwdTitle,
          forgetPwdVisibleCb);
    }
    // getResourceName gives the package:type/entry form, such as com.lanremex.mefit:id/btn_submit,
    // so the message shows the missing name instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
